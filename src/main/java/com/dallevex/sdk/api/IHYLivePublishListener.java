package com.dallevex.sdk.api;

import java.util.Map;

/**
 * 功能：该接口提供了媒体推流的回调接口，用以通知SDK推流情况
 */
public interface IHYLivePublishListener {
    /**
     * Used by onRtmpPublishStatus. The int results of the other status callbacks are documented as
     * values of this enum, so reordering it changes what those numbers mean.
     */
    enum PublishStatus {
        kConnectSuccess,        //连接成功
        kBadUrl,                //坏的URL，不能通过RTMP连接
        kConnectError,          //RTMP传输错误
        kInvalidStream,         //无效的流名
        kWaitTimeout,           //RTMP传输中异常断开超时
        kSendError,             //发送数据错误
        kNetStateGood,          //网络恢复良好
        kNetStateBad            //网络状态差
    }

    /**
     * 功能：视频设备初始化结果
     * @param result: 初始化结果
     */
    void onVideoPublishReady(int result);

    /**
     * 功能：音频设备初始化结果
     * @param result: 返回的码值,返回0为成功,其余为失败
     */
    void onAudioPublishReady(int result);

    /**
     * 功能：视频推流状态
     * @param result: 设备的推流状态,参见枚举PublishStatus
     */
    void onVideoPublishStatus(int result);

    /**
     * 功能：音频推流状态
     * @param result: 设备的推流状态,参见枚举PublishStatus
     */
    void onAudioPublishStatus(int result);

    /**
     * 功能：rtmp推流断开后的重连通知
     */
    void onRtmpNeedReconnection();

    /**
     * 功能：rtmp推流状态
     * @param publishStatus: 推流状态，参见枚举PublishStatus
     */
    void onRtmpPublishStatus(IHYLivePublishListener.PublishStatus publishStatus);

    /**
     * 功能：软编码初始化错误的回调
     * @param errorInfo: 错误信息
     */
    void onEncoderException(String errorInfo);

    /**
     * 功能：外设接入或拔出时的通知
     */
    void onExternalDevicePlug();

    /**
     * 功能：从媒体模块通知当前音频的捕获音量大小
     * @param volume: 音量大小
     */
    void onAudioCaptureVolume(int volume);

    /**
     * 功能：用以通知视频的最新码率
     * @param bitrate: 视频码率
     */
    void onVideoBitrateChange(int bitrate);

    /**
     * 功能：用以通知视频的最新上行流量
     * @param uploadFlow: 上行流量
     */
    void onUploadFlow(int uploadFlow);

    /**
     * 功能：上传测试报告回调
     * @param result: 测试结果
     */
    void onUploadTestReport(int result);

    /**
     * 功能：请求关键帧的回调
     */
    void onVideoRequireAnIFrame();

    /**
     * 功能：上报云流媒体任务的状态信息
     * @param taskId:       任务Id：云流任务唯一标识
     * @param taskStatus:   任务状态
     * @param taskErrorCode:任务错误码
     * @param taskPgmInfo:  任务其他配置信息
     */
    void onCloudStreamTaskRes(String taskId, int taskStatus, int taskErrorCode, Map<String, String> taskPgmInfo);

    /**
     * 功能：设置清晰度列表结果回调
     * @param errorCode: 错误码
     */
    void onSetVpListResult(int errorCode);

    /**
     * 功能：通知链路的类型以及变化的数值
     * @param type:  链路类型
     * @param value: 变化的值
     */
    void onVideoLinkInfoNotify(int type, int value);

    /**
     * 功能：清晰度变化的通知
     * @param definition: 清晰度，枚举类型YCBitRateType
     * @param mark:       清晰度变化的标志(0表示清晰度变化成功)
     */
    void onClarityConfigChange(int definition, int mark);

    /**
     * 功能：编码后的视频数据回调
     * @param streamType: 数据流类型
     * @param id:         参数值
     * @param clockSkew:  时间戳
     * @param index:      帧序号
     * @param encData:    编码后的视频数据
     */
    void onEncodedVideoData(int streamType, long id, long clockSkew, int index, byte[] encData);

    /**
     * 功能：编码后的音频数据回调
     * @param mStreamType: 数据流类型
     * @param clockSkew:   时间戳
     * @param encData:     编码后的音频数据
     */
    void onEncodedAudioData(int mStreamType, long clockSkew, byte[] encData);
}
