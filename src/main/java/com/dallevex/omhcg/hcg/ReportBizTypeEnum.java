package com.dallevex.omhcg.hcg;

import java.io.Serializable;

/**
 * 举报分区
 */
public final class ReportBizTypeEnum implements Serializable
{
    /**
     * 用户头像
     */
    public static final int _USER_AVATAR = 1;

    /**
     * 用户名
     */
    public static final int _USER_NICKNAME = 2;

    /**
     * 用户自定义签名
     */
    public static final int _USER_BIO = 3;

    /**
     * IM 文字
     */
    public static final int _IM_TEXT = 4;

    /**
     * IM 多媒体
     */
    public static final int _IM_IMAGE = 5;

}
