/*
 * Gives every callback of IHYLivePlayerListener an empty body, so a caller subclasses it and
 * overrides only the events it needs while the rest are silently dropped. Nothing here stores
 * state or calls other code, and each method returns at once. Only onPlayStatus, onError,
 * onPlayEvent, onStartAutoStreamSwitch and onSwitchStreamResult receive the HYLivePlayer, so a
 * listener shared by several players can tell them apart only on those. The other callbacks carry
 * no player reference.
 */
package com.dallevex.sdk.api;

import com.dallevex.sdk.live.MediaEvent;
import com.dallevex.sdk.live.YCMessage;
import java.util.List;
import java.util.Map;

/**
 * 功能：播放监听的空实现，按需重写
 */
public class HYLivePlayerListenerAdapter implements IHYLivePlayerListener {

    @Override
    public void onPlayStatus(HYLivePlayer hyLivePlayer, int status) {
    }

    /**
     * Errors are ignored by default; a subclass that has to react to failures must override this,
     * because nothing here logs or rethrows them.
     */
    @Override
    public void onError(HYLivePlayer hyLivePlayer, HYConstant.LivePlayerError error) {
    }

    @Override
    public void onPlayEvent(HYLivePlayer hyLivePlayer, HYConstant.LivePlayerPlayEventType eventType) {
    }

    @Override
    public void onTransTimeInfo(int type, Map<Integer, Integer> requestInfoList) {
    }

    @Override
    public void onStatistic(String streamName, String[] ipArray, String[] infoValue) {
    }

    @Override
    public void onVideoMetaInfoNotify(int key, int value) {
    }

    @Override
    public void onAudioFirstRender(int delayTime) {
    }

    /**
     * With the empty body, decoded audio bytes that reach this adapter are discarded; override it
     * to consume them.
     */
    @Override
    public void onDecodedAudioData(int bitsPerSample, int sampleRate, int channels, byte[] audioData) {
    }

    @Override
    public void onDecodedVideoData(HYConstant.HYDecodedVideoData videoData) {
    }

    @Override
    public void onVoiceRenderVolume(long uid, int volume) {
    }

    @Override
    public void onAudioRenderVolume(long uid, int volume) {
    }

    @Override
    public void onStartAutoStreamSwitch(HYLivePlayer hyLivePlayer, int fromCodeRate, int toCodeRate) {
    }

    @Override
    public void onSwitchStreamResult(HYLivePlayer hyLivePlayer, boolean success, YCMessage.SwitchStreamResult.ErrorCode reason, boolean auto, int codeRate) {
    }

    @Override
    public void onRecorderStatus(int status, int result, int elapse, String filePaths) {
    }

    @Override
    public void onRecorderRecord(int result, String error_msg, int recordTime) {
    }

    @Override
    public void onSetVpListResult(int errorCode, String errorMsg) {
    }

    @Override
    public void onVideoLinkInfoNotify(int linkType, int linkValue) {
    }

    @Override
    public void onVideoStageTime(int stageId, long stageTime) {
    }

    @Override
    public void onVideoCodeType(int codeType) {
    }

    @Override
    public void onVideoDecodeSlowNotify(int codecType, int width, int height, int frameRate, int decodeCost) {
    }

    @Override
    public void onVideoFrameLossNotify(int defDis, int def, int ldef, int def_bitrate, int ldef_fps, int mediaElapseTime) {
    }

    @Override
    public void onVideoSendAbnormality(int abnormal_count, long push_flow_total, long push_time_elapsed, int codeType, int videoWH, Map<Byte, Integer> runtimeConfig, Map<Byte, String> exceptionCount) {
    }

    @Override
    public void onVideoP2PStatInfo(int ab_flow, int ab_pkt, int ab_drop, long ab_time, int ab_time_loss_rate, int ab_recv_pkt, int ab_drop_cdn, Map<String, Integer> ab_size_cdn, Map<String, Integer> ab_time_cdn, Map<Integer, Long> ab_avg_enc_fps, Map<String, String> extra_info) {
    }

    /**
     * The empty default never touches the maps or strings it is given, so null arguments do no
     * harm until a subclass reads them.
     */
    @Override
    public void onVideoViewerStat(long userCount, Map<Integer, Integer> userInfo, Map<Long, YCMessage.StreamStatInfo> statList, String streamInfo, String deviceInfo, int itemCount, int itemSize, String curWebRtcVersion) {
    }

    @Override
    public void onMixAudioVolume(Map<Long, Integer> volumeList) {
    }

    @Override
    public void onNoVideoInfo(int type) {
    }

    @Override
    public void onFlvOverHttpStatus(int type, int dataSize, int retcode, int requestId, byte[] dataVec, int errorDesc) {
    }

    /**
     * The list is ignored by default, whether it is null, empty or full.
     */
    @Override
    public void onHYStreamDelayReport(List<MediaEvent.HYStreamDelayStatics> hyStreamDelayStatics) {
    }
}
