/*
 * Lists fixed int codes 0 through 7 for message kinds as public constants. The class holds no
 * instance fields or methods and only groups these values.
 */
package com.dallevex.omhcg.hcg;

import java.io.Serializable;

public final class IMMsgType implements Serializable {
    public static final int _TEXT_MSG = 0;// 文字消息
    public static final int _EMOJI_MSG = 1;// 表情消息
    public static final int _IMG_MSG = 2;// 图片消息
    public static final int _VIDEO_MSG = 3;// 视频消息
    public static final int _VOICE_MSG = 4;// 语音消息
    public static final int _BATTLE_MSG = 5;// 对战信息
    public static final int _LIKE_MSG = 6;// 点赞
    public static final int _TEMPLATE_MSG = 7;// 模板消息
}
