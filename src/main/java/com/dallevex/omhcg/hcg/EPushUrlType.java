package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * Picks which push address a client registers with. The numbering starts at 0, not 1.
 */
public final class EPushUrlType implements Serializable
{
    final public static int _EPUSH_APP = 0;//GCID登陆App 推送地址
    final public static int _EPUSH_OBS = 1;//yyId 登陆demo 或嵌入式demo 推送地址
}
