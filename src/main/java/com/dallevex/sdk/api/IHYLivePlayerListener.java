package com.dallevex.sdk.api;

import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.YCMessage;

import java.util.List;
import java.util.Map;

/**
 * 功能：该接口提供了媒体播放的回调接口，用以通知SDK拉流情况
 */
public interface IHYLivePlayerListener {

    /**
     * 功能：拉流返回的结果
     * @param hyLivePlayer:    HYLivePlayer对象
     * @param status:          HY_SUCCESS表示拉流成功，HY_ERROR表示拉流失败，此时错误信息通过onError回调,其他表示在等待过程中, kPlayStatus
     */
    void onPlayStatus(HYLivePlayer hyLivePlayer, int status);

    /**
     * 功能：拉流过程中出现的错误
     * @param hyLivePlayer: HYLivePlayer对象
     * @param error:        错误信息,LivePlayerError
     */
    void onError(HYLivePlayer hyLivePlayer, HYConstant.LivePlayerError error);

    /**
     * 功能：拉流过程中的事件
     * @param hyLivePlayer: HYLivePlayer对象
     * @param eventType:    事件类型，参考LivePlayerPlayEventType
     */
    void onPlayEvent(HYLivePlayer hyLivePlayer, HYConstant.LivePlayerPlayEventType eventType);

    /**
     * 功能：请求频道打点信息
     * @param type:            请求类型
     * @param requestInfoList: 打点信息
     */
    void onTransTimeInfo(int type, Map<Integer, Integer> requestInfoList);

    /**
     * 功能：数据统计回调
     * @param streamName:  房间流名
     * @param ipArray:     拉流的服务器IP
     * @param infoValue:   拉流信息
     */
    void onStatistic(String streamName, String[] ipArray, String[] infoValue);

    /**
     * 功能：关键信息统计回调
     * @param key:   关键信息key
     * @param value: 关键信息value
     */
    void onVideoMetaInfoNotify(int key, int value);

    /**
     * 功能：拉流成功后第一帧渲染回调
     */
    void onAudioFirstRender(int delayTime);

    /**
     * 功能：解码后音频数据回调
     * @param bitsPerSample: 每个样本的位数
     * @param sampleRate:    采样率
     * @param channels:      通道数
     * @param audioData:     音频数据
     */
    void onDecodedAudioData(int bitsPerSample, int sampleRate, int channels, byte[] audioData);

    /**
     * 功能：解码后视频数据回调
     * @param videoData: 视频数据
     */
    void onDecodedVideoData(HYConstant.HYDecodedVideoData videoData);

    /**
     * 功能：语音房间音量变化通知
     * @param uid:    发言者uid
     * @param volume: 音量大小
     */
    void onVoiceRenderVolume(long uid, int volume);

    /**
     * 功能：当前播放的音频音量回调
     * @param uid:    用户uid
     * @param volume: 音量
     */
    void onAudioRenderVolume(long uid, int volume);

    /**
     * 功能：发生码率自动切换
     * @param hyLivePlayer: HYLivePlayer对象
     * @param fromCodeRate: 切换前码率
     * @param toCodeRate:   切换后码率
     */
    void onStartAutoStreamSwitch(HYLivePlayer hyLivePlayer, int fromCodeRate, int toCodeRate);

    /**
     * 功能：码率切换结果回调
     * @param hyLivePlayer: HYLivePlayer对象
     * @param success:      结果成功或失败
     * @param reason:       错误原因
     * @param auto:         是否自动切换
     * @param codeRate:     当前码率
     */
    void onSwitchStreamResult(HYLivePlayer hyLivePlayer, boolean success, YCMessage.SwitchStreamResult.ErrorCode reason, boolean auto, int codeRate);

    /**
     * 功能：录制状态回调
     * @param status:    YCRecordStatus 表示录制状态值
     * @param result:    录制结果
     * @param elapse:    录制时长
     * @param filePaths: 录制文件路径
     */
    void onRecorderStatus(int status, int result, int elapse, String filePaths);

    /**
     * 功能：录制状态改变的回调
     * @param result:      录制结果 0代表成功  ，其他表示失败
     * @param error_msg:   录制失败的信息
     * @param recordTime:  录制时长
     */
    void onRecorderRecord(int result, String error_msg, int recordTime);

    /**
     * 功能：设置清晰度列表结果回调
     * @param errorCode: 设置结果 0 代表成功
     * @param errorMsg:  错误信息
     */
    void onSetVpListResult(int errorCode, String errorMsg);

    /**
     * 功能：通知vp到通道链路的类型以及变化的数值
     * @param linkType:  链路类型
     * @param linkValue: 链路类型变化的值
     */
    void onVideoLinkInfoNotify(int linkType, int linkValue);

    /**
     * 功能：阶段时间统计
     * @param stageId:   阶段id
     * @param stageTime: 阶段耗时
     */
    void onVideoStageTime(int stageId, long stageTime);

    /**
     * 功能：视频编码类型回调
     * @param codeType: 编码类型
     */
    void onVideoCodeType(int codeType);

    /**
     * 功能：视频解码缓慢通知
     */
    void onVideoDecodeSlowNotify(int codecType, int width, int height, int frameRate, int decodeCost);

    /**
     * 功能：视频帧丢失的上报统计
     */
    void onVideoFrameLossNotify(int defDis, int def, int ldef, int def_bitrate, int ldef_fps, int mediaElapseTime);

    /**
     * 功能：上报发送异常
     * @param abnormal_count:      异常发生次数
     * @param push_flow_total:     上行总流量
     * @param push_time_elapsed:   上行总流逝时间
     * @param codeType:            编码类型
     * @param videoWH:             分辨率
     * @param runtimeConfig:       当前的配置
     * @param exceptionCount:      每一种 config 各发生异常的次数统计
     */
    void onVideoSendAbnormality(int abnormal_count, long push_flow_total, long push_time_elapsed, int codeType,
                                int videoWH, Map<Byte, Integer> runtimeConfig, Map<Byte, String> exceptionCount);

//    p2p 统计上报
    void onVideoP2PStatInfo(int ab_flow, int ab_pkt, int ab_drop,
                            long ab_time, int ab_time_loss_rate, int ab_recv_pkt,
                            int ab_drop_cdn, Map<String, Integer> ab_size_cdn,
                            Map<String, Integer> ab_time_cdn, Map<Integer, Long> ab_avg_enc_fps,
                            Map<String, String> extra_info);

    /**
     * 功能：播放多个用户情况回调
     * @param userCount: 播放的用户数
     * @param userInfo:  每个用户的信息
     */
    void onVideoViewerStat(long userCount, Map<Integer, Integer> userInfo, Map<Long, YCMessage.StreamStatInfo> statList, String streamInfo,
                           String deviceInfo, int itemCount, int itemSize, String curWebRtcVersion);

    /**
     * 功能：混合音流情况下各流的音量回调
     * @param volumeList: uid与音量的对应表
     */
    void onMixAudioVolume(Map<Long, Integer> volumeList);

    /**
     * 功能：无视频信息通知
     * @param type: 类型
     */
    void onNoVideoInfo(int type);

    /**
     * 功能：拉流服务器返回的http返回数据
     * @param type:      http内容type
     * @param dataSize:  数据大小
     * @param retcode:   返回码
     * @param requestId: 请求Id
     * @param dataVec:   数据包
     * @param errorDesc: 网络接口返回的错误描述信息
     */
    void onFlvOverHttpStatus(int type, int dataSize, int retcode, int requestId, byte[] dataVec, int errorDesc);

    /**
     * Reports delay figures for the stream as a list of entries.
     */
    void onHYStreamDelayReport(List<MediaEvent.HYStreamDelayStatics> hyStreamDelayStatics);
}
