/*
 * User event codes: 1 online, 2 offline, and 3 marking a log upload, not a presence change.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class EUserEventType implements Serializable
{
    final public static int _ONLINE = 1;// * 上线*/
    final public static int _OFFLINE = 2; //* 下线*/
    final public static int _LOGUPLOAD = 3; //* 日志上传标记*/
}
