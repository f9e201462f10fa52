/*
 * Protocol error codes 1 to 4 name specific request failures, with 99 as the catch-all for
 * anything else.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class ETErrCode implements Serializable
{
    public final static int _ERR_PKTILLEGAL = 1;    //非法请求
    public final static int _ERR_NOLOGIN = 2;    //未登陆
    public final static int _ERR_NOSUB = 3;    //未订阅房间
    public final static int _ERR_REPEATLOGIN = 4;    //重复登陆
    public final static int _ERR_UNKNOWN = 99;
}
