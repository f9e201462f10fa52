package com.dallevex.sdk.api;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.voiceRoom.HYVoiceRoomDownloadStream;
import com.dallevex.sdk.voiceRoom.HYVoiceRoomListener;
import com.dallevex.sdk.voiceRoom.HYVoiceRoomUploadStream;

/**
 * 功能：该类封装了SDK的语音房接口，用户可以通过该类提供的接口，实现登录语音房、使用麦克风连麦、发送语聊、收听语聊信息、设置房间音量等功能
 */
public class HYVoiceRoom{
    private static final String TAG = "HYSDK/HYVoiceRoom";

    private HYVoiceRoomDownloadStream mDownloadStream;
    private HYVoiceRoomUploadStream mUpStream;
    private IHYVoiceRoomListener mListener;

    /**
     * 功能：创建HYVoiceRoom类对象
     * @param roomId: 指定语音房roomId
     * @return 返回HYVoiceRoom类对象
     */
    public static HYVoiceRoom create(long roomId) {
        return new HYVoiceRoom(roomId);
    }

    private HYVoiceRoom(long roomId) {
        // The hashCode makes the name unique per instance, so two rooms with the same roomId get
        // different stream ids.
        String streamName = " [HYVoiceRoom-" + roomId + "@" +
                hashCode() + "]";
        long streamId = HYMedia.getInstance().generateStreamId(streamName, 0);
        // The download and upload streams share one stream id.
        mDownloadStream = HYVoiceRoomDownloadStream.create(roomId, streamId, this);
        mUpStream = HYVoiceRoomUploadStream.create(roomId, streamId, this);
        mListener = new HYVoiceRoomListener();
    }
    /**
     * 功能：释放HYVoiceRoom类对象
     */
    public void release() {
        // After release the streams are null, and every method except logout and setListener then
        // throws NullPointerException.
        mDownloadStream.release();
        mUpStream.release();
        mDownloadStream = null;
        mUpStream = null;
        mListener = null;
    }

    /**
     * 功能：登录语音房间
     * @param loginInfo: 登录语音房间使用的用户信息结构体
     * @param listener:  登录语音房结果回调接口
     */
    public void login(HYConstant.HYVoiceRoomLoginConfig loginInfo, IHYVoiceRoomListener listener) {
        // Replaces any listener set earlier through setListener.
        mListener = listener;
        mDownloadStream.login(loginInfo, listener);
    }

    /**
     * 功能：登出语音房间
     */
    public void logout() {
        // Null checks let logout run after release without throwing.
        if (mUpStream != null) {
            mUpStream.closeAudioModule();
            mUpStream.closeAudioUploadChannel();
        }
        if (mDownloadStream != null)
            mDownloadStream.logout();
    }

    /**
     * 功能：打开麦克风检测模式，主要用来检测麦克风音量，设备是否工作良好
     * @param uploadConfig: 上行音频通道配置
     * @param listener:     事件监听回调接口
     */
    public void checkMic(HYConstant.HYAudioUploadChannelConfig uploadConfig, IHYVoiceRoomListener listener) {
        // The listener goes to the download stream too, so it gets the download stream's callbacks
        // during the test.
        mDownloadStream.setLister(listener);
        mUpStream.openAudioModule(uploadConfig, listener, HYVoiceRoomUploadStream.MicTesTMode.checkMicMode.getValue());
    }

    /**
     * 功能：打开麦克风测试模式，关闭测试模式时调用stopMicTest
     * @param uploadConfig: 上行音频通道配置
     * @param listener:     事件监听回调接口
     */
    public void startMicTest(HYConstant.HYAudioUploadChannelConfig uploadConfig, IHYVoiceRoomListener listener){
        mDownloadStream.setLister(listener);
        mUpStream.openAudioModule(uploadConfig, listener, HYVoiceRoomUploadStream.MicTesTMode.audioTestMode.getValue());
    }

    /**
     * 功能：停止检测麦克风模式.与startMicTest和checkMic配合使用
     */
    public void stopMicTest(){
        // Only closes the audio module; the upload channel, if open, stays as it is.
        mUpStream.closeAudioModule();
    }

    /**
     * 功能：设置耳返开关
     * @param enabled: 是否开启耳返（在主播连接耳机后可以听到自己的声音）
     */
    public void enableEarBack(boolean enabled) {
        mUpStream.enableEarBack(enabled);
    }

    /**
     * 功能：设置耳返音量
     * @param earBackVolume: 耳返音量
     */
    public void setEarBackVolume(int earBackVolume) {
        mUpStream.setPlaybackVolume(earBackVolume);
    }

    /**
     * 功能：设置事件监听回调接口
     * @param listener: 事件监听回调接口
     */
    public void setListener(IHYVoiceRoomListener listener) {
        // Only later calls that read mListener, such as openAudioUploadChannel, use this listener;
        // streams already given a listener keep theirs.
        mListener = listener;
    }

    /**
     * 功能：启动自动音量增益技术(AGC)
     * @param enabled: 是否开启自动音量增益
     */
    public void enableAutoGain(boolean enabled) {
        // Acts on the shared HYMedia instance, so it affects all rooms, not only this one.
        HYMedia.getInstance().EnableAutoGainControl(enabled);
    }

    /**
     * 功能：降噪开关(ANS)
     * @param enabled: 是否开启降噪
     */
    public void enableNoiseSuppression(boolean enabled) {
        HYMedia.getInstance().SetDenoise(enabled);
    }

    /**
     * 功能：禁止具体某个用户语聊
     * @param roomId:    房间Id
     * @param remoteUid: 被禁止的远端用户uid
     * @param mute:      是否禁止
     */
    public void muteSpecificUser(long roomId, long remoteUid, boolean mute) {
        mDownloadStream.muteSpecificUser(roomId, remoteUid, mute);
    }

    /**
     * 功能：禁止所有用户语聊
     * @param mute: 是否禁止
     */
    public void muteAllUsers(boolean mute) {
        mDownloadStream.muteAllUsers(mute);
    }

    /**
     * 功能：设置某个用户音量
     * @param roomId:    房间Id
     * @param remoteUid: 被设置音量的远端用户uid
     * @param volume:    设置的音量
     */
    public void setSpecificUserVolume(long roomId, long remoteUid, int volume) {
        mDownloadStream.setSpecificUserVolume(roomId, remoteUid, volume);
    }

    /**
     * 功能：设置房间音量
     * @param volume: 设置的音量
     */
    public void setRoomVolume(int volume) {
        mDownloadStream.setRoomVolume(volume);
    }

    /**
     * 功能：开启关闭麦克风
     * @param enabled: 是否启动麦克风
     */
    public void openMic(boolean enabled) {
        mUpStream.openMic(enabled);
    }

    /**
     * 功能：调整麦克风音量
     * @param volume: 设置的音量
     */
    public void setMicVolume(int volume) {
        mUpStream.setMicVolume(volume);
    }

    /**
     * 功能：打开上行音频通道，以音频的方式连麦
     * @param uploadConfig: 上行音频通道配置
     */
    public void openAudioUploadChannel(HYConstant.HYAudioUploadChannelConfig uploadConfig) {
        // The module is opened with the test mode value and the stored listener, which is null if
        // neither login nor setListener was called after construction.
        mUpStream.openAudioModule(uploadConfig, mListener, HYVoiceRoomUploadStream.MicTesTMode.audioTestMode.getValue());
        mUpStream.openAudioUploadChannel();
    }

    /**
     * 功能：关闭上行音频通道
     */
    public void closeAudioUploadChannel() {
        // The order is the reverse of opening: the module is closed first, then the channel.
        mUpStream.closeAudioModule();
        mUpStream.closeAudioUploadChannel();
    }

    /**
     * 功能：推送PCM音频数据
     * @param pcmData:     输入PCM音频数据
     * @param inFrameSize: PCM音频数据帧大小
     * @return true:成功, false:失败
     */
    public boolean pushRawAudioData(byte[] pcmData, long inFrameSize) {
        return mUpStream.pushRawAudioData(pcmData, inFrameSize);
    }

    /**
     * 功能：推送编码音频数据
     * @param encodedData: 输入编码音频数据
     * @param AudioType:   音频编解码类型
     * @param inFrameSize: 编码音频数据帧大小
     * @return true:成功, false:失败
     */
    public boolean pushEncodedAudioData(byte[] encodedData, HYConstant.AUDIO_ENCODE_TYPE AudioType, long inFrameSize){
        return mUpStream.pushEncodedAudioData(encodedData, AudioType, inFrameSize);
    }
}
