package com.dallevex.sdk.api;

/**
 * 功能：语音房事件回调接口
 */
public interface IHYVoiceRoomListener {
    /**
     * 功能：登录语音房结果
     * @param result: 0成功
     */
    void onLoginResult(int result);

    /**
     * 功能：房间内用户的音量
     */
    void onUserVolume(long uid, int volume);

    /**
     * 功能：房间内用户被禁言或解除禁言
     */
    void onUserMute(long uid, boolean mute);

    /**
     * 功能：麦克风状态
     * @param state: 1打开, 2关闭
     */
    void onMicState(int state);

    /**
     * 功能：麦克风采集音量
     */
    void onCaptureVolume(int volume);

    /**
     * 功能：上行音频通道结果
     * @param result: 0成功
     */
    void onUploadResult(int result);
}
