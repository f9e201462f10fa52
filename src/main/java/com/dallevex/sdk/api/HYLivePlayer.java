/*
 * Plays one live stream on top of the shared HYMedia layer. It sends numbered configuration,
 * start, switch and stop requests to that layer, and outside audio mode it drives an HYMediaPlayer
 * for decoding and rendering. It also turns the layer's numbered messages into listener callbacks.
 * Media messages, media-player callbacks and listener changes all pass through the player's own
 * HandlerThread, so the listener is called from that one thread. The expected order is create,
 * then setConfig (which resolves the stream id and pushes configs), then startPlay or
 * startPlayLinkMic, optionally switchStream, then stopPlay and release. The stream id, backup
 * stream ids, speaker id and mute flag are shared by the public calls and the message handler, and
 * together they decide which messages belong to this player.
 */
package com.dallevex.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;
import com.dallevex.sdk.live.video.harddecode.HYMDataSource;
import com.dallevex.sdk.live.video.harddecode.HYMVideoLayout;
import com.dallevex.sdk.live.video.harddecode.HYMediaConfig;
import com.dallevex.sdk.live.video.harddecode.HYMediaPlayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 播放器
 */
public class HYLivePlayer {
    /**
     * Every log line also appends mDescription, so several players writing to one log can be told
     * apart.
     */
    private static final String TAG = "HYSDK/HYMediaPlayer";

    /**
     * Started in the constructor and quit in release; its looper runs mMsgHandler.
     */
    private HandlerThread mHandleThread;
    /**
     * Registered with HYMedia in the constructor so media messages land in handle. It also carries
     * posted listener changes and media-player callbacks, which keeps them all on one thread.
     */
    private Handler mMsgHandler;
    private final String tagMute = "mute";
    private final String tagFadein = "fadein";
    /**
     * Set once by release; afterwards configuration, start and view calls are ignored.
     */
    private AtomicBoolean mIsRelease = new AtomicBoolean(false);
    /**
     * Taken from HYMedia in the constructor and sent with each configuration request.
     */
    private int mAppId = 0;
    /**
     * Name of the private link-mic stream; stopPlay passes it when leaving a HY_PRIVATE stream.
     */
    private String mStreamName = "";
    private long mSid = 0L;
    /**
     * Id of the stream this player owns. It is 0 until setConfig (for a non-private type),
     * startPlayLinkMic or setStreamId assigns one. Messages for other ids are dropped, except ids
     * in mBackupStreamIds for the handlers that use isMyStreamId.
     */
    private long mStreamId = 0L;
    private long mUserGroupId = 0L;
    /**
     * Audio speaker uid, taken from the audio-arrive message. While it is still 0, setMute stores
     * the flag without sending it.
     */
    private long mSpeakerId = 0L;
    /**
     * Only init reads this, so it must be set through setOnUiBegin before setConfig to be
     * forwarded.
     */
    private long mUIBeginTime = 0L;
    private HYConstant.LINK_MIC_TYPE mType = HYConstant.LINK_MIC_TYPE.LINK_MIC_STANDARD;

    /**
     * Stored when video arrives and cleared when it stops; getVideoWidth and getVideoHeight read
     * the packed resolution from it.
     */
    private Map<Byte, Integer> mMetaDatas;

    /**
     * Decides the stop path in stopPlay: HY_PRIVATE leaves the stream, and every other type stops
     * it.
     */
    private HYConstant.STREAM_MODE_TYPE mStreamType = HYConstant.STREAM_MODE_TYPE.UNKNOWN_STREAM;

    /**
     * Null when the player was created in audio mode; each video method checks this and then does
     * nothing.
     */
    private HYMediaPlayer mMediaPlayer;
    /**
     * Binds the media player to the current stream id. It is created anew on each start and gets
     * the stream's user group id once video arrives.
     */
    private HYMDataSource mDataSource;
    /**
     * Kept even before any speaker is known, and resent whenever audio arrives.
     */
    private boolean mMuteAudioStream = false;

    private String mPlayUrl = "";

    /**
     * True between a start call and stopPlay. It blocks a second start and blocks setConfig while
     * playing.
     */
    private AtomicBoolean mIsStart = new AtomicBoolean(false);
    /**
     * Written only on the handler thread (see setPlayerListener), which is the same thread that
     * reads it in handle.
     */
    private HYLivePlayerListenerAdapter mPlayListener;

    /**
     * The decoder flags in it are read again by init, startPlayLinkMic and getVideoRenderPts.
     */
    private HYPlayerInitParam mInitParam;

    /**
     * Null until setConfig; the start, switch and link-mic calls read it without a null check.
     */
    private HYLivePlayerConfig mConfig;

    private final HYMedia mMedia;

    /**
     * Last render volume of this stream from message 216; returned by getSpeakVolume.
     */
    private int mSpeakeVolume = 0;

    private String mAppSysName;

    private String mDescription;

    /**
     * Ids of streams prepared by switchStream or announced by an auto bitrate switch. Messages
     * carrying them count as this player's own until a successful switch trims the set.
     */
    private Set<Long> mBackupStreamIds = new HashSet<>();

    /**
     * Runs on the handler thread. Each case casts message.obj to the payload type of its code and
     * first drops messages for other streams. Cases that compare mStreamId directly ignore backup
     * streams. Cases using isMyStreamId also accept ids in mBackupStreamIds, so statistics of a
     * stream being switched to still reach the listener.
     */
    public void handle(Message message) {
        switch (message.what) {
            case 102: {
                YCMessage.VideoStreamInfo msg = (YCMessage.VideoStreamInfo) message.obj;
                // Only the current stream counts here, not backup streams.
                if (mStreamId != msg.streamId) {
                    break;
                }
                switch (msg.state) {
                    case 1: {
                        YCLog.info(TAG, "onPlayEvent:" + HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE + mDescription);
                        // Metadata is stored before the data-source check below, so width and
                        // height stay readable even if that check returns early.
                        mMetaDatas = msg.metaDatas;
                        // Without a data source (audio mode, or not yet started) the method
                        // returns here and the arrive event is not reported.
                        if (mDataSource == null) {
                            return;
                        }
                        // Replaces the app id that the start path set as group id with the group
                        // id carried by the stream.
                        mDataSource.setGroupId(msg.userGroupId);
                        if (mPlayListener != null) {
                            mPlayListener.onPlayEvent(this, HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_ARRIVE);
                        }
                        break;
                    }
                    case 2: {
                        YCLog.info(TAG, "onPlayEvent:" + HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START + mDescription);

                        if (mPlayListener != null) {
                            mPlayListener.onPlayEvent(this, HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_START);
                        }
                        break;
                    }
                    case 3: {
                        YCLog.info(TAG, "onPlayEvent:" + HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_STOP + mDescription);
                        if (mPlayListener != null) {
                            mPlayListener.onPlayEvent(this, HYConstant.LivePlayerPlayEventType.VIDEO_STREAM_STOP);
                        }
                        // After this, getVideoWidth and getVideoHeight return 0 until video
                        // arrives again.
                        mMetaDatas = null;
                        break;
                    }
                    case 4: {
                        if (mPlayListener != null) {
                            mPlayListener.onPlayEvent(this, HYConstant.LivePlayerPlayEventType.STREAM_BROKEN_NOTIFY);
                        }
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 103: {
                YCMessage.VideoRenderInfo msg = (YCMessage.VideoRenderInfo) message.obj;
                if (mStreamId != msg.streamId) {
                    break;
                }
                // Only state 1 is reported; other render states are ignored.
                if (msg.state == 1 && mPlayListener != null) {
                    mPlayListener.onPlayEvent(this, HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_STOP);
                }
                break;
            }
            case 101: {
                YCMessage.VideoLinkInfo msg = (YCMessage.VideoLinkInfo) message.obj;
                if (mStreamId != msg.streamID) {
                    break;
                }
                // Stays PLAY_EVENT_UNKNOW when the state matches none of the cases below.
                HYConstant.LivePlayerPlayEventType eventType = HYConstant.LivePlayerPlayEventType.PLAY_EVENT_UNKNOW;
                switch (msg.state) {
                    case 0: {
                        eventType = HYConstant.LivePlayerPlayEventType.STREAM_LINK_CONNECT;
                        break;
                    }
                    case 1: {
                        eventType = HYConstant.LivePlayerPlayEventType.STREAM_LINK_CONNECTED;
                        if (mPlayListener != null) {
                            // The address is passed only on the connected state, and only when a
                            // listener is set.
                            mPlayListener.onVideoLinkInfoNotify(msg.ip, msg.port);
                            YCLog.info(TAG, "onVideoLinkInfoNotity, state: " + msg.state
                                    + ", ip:" + msg.ip + ", port:" + (int) msg.port);
                        }
                        break;
                    }
                    case 2: {
                        eventType = HYConstant.LivePlayerPlayEventType.STREAM_LINK_DISCONNECTED;
                        break;
                    }
                    case 3: {
                        eventType = HYConstant.LivePlayerPlayEventType.STREAM_LINK_SERVER_REJECT;
                        break;
                    }
                    default:
                        break;
                }
                // States above 3 produce no event. States 0 to 3 are reported with the event
                // chosen above.
                if (mPlayListener != null && msg.state <= 3) {
                    mPlayListener.onPlayEvent(this, eventType);
                }
                break;
            }
            case 108: {
                YCMessage.VideoMetaInfo msg = (YCMessage.VideoMetaInfo) message.obj;
                if (isMyStreamId(msg.streamId) && mPlayListener != null) {
                    mPlayListener.onVideoMetaInfoNotify(msg.bitRate, msg.frameRate);
                }
                break;
            }
            case 109: {
                YCMessage.NoVideoInfo msg = (YCMessage.NoVideoInfo) message.obj;
                if (isMyStreamId(msg.streamId) && mPlayListener != null) {
                    mPlayListener.onNoVideoInfo(msg.reason);
                }
                break;
            }
            case 110: {//视频解码慢统计上报
                YCMessage.VideoDecodeSlowInfo msg = (YCMessage.VideoDecodeSlowInfo) message.obj;
                if (isMyStreamId(msg.streamId) && mPlayListener != null) {
                    mPlayListener.onVideoDecodeSlowNotify(msg.bitRate, msg.frameRate,
                            msg.decodeRate, msg.width, msg.height);
                }
                break;
            }
            case 111: {// 视频丢帧信息上报
                YCMessage.VideoFrameLossInfo msg = (YCMessage.VideoFrameLossInfo) message.obj;
                if (isMyStreamId(msg.streamId) && mPlayListener != null) {
                    mPlayListener.onVideoFrameLossNotify(msg.duration, msg.frameRate,
                            msg.playCnt, msg.netLossCnt, msg.discardCnt, msg.rawFrameEmptyCnt);
                }
                break;
            }
            case 202: {
                YCMessage.AudioSpeakerInfo msg = (YCMessage.AudioSpeakerInfo) message.obj;
                if (mStreamId != msg.streamId) {
                    break;
                }
                switch (msg.state) {
                    case 1: {
                        // Once the speaker is known, setMute sends its requests, and the
                        // render-volume case (216) can name the speaker.
                        mSpeakerId = msg.uid;
                        // Re-sends the mute wish on every audio arrival, so a setMute call made
                        // before audio existed takes effect now.
                        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetUidMute(mStreamId, mMuteAudioStream ? 1 : 0));
                        YCLog.info(TAG, "onPlayEvent:" + HYConstant.LivePlayerPlayEventType.AUDIO_STREAM_ARRIVE + " streamId:" + mStreamId + mDescription);

                        if (mPlayListener != null) {
                            mPlayListener.onPlayEvent(this, HYConstant.LivePlayerPlayEventType.AUDIO_STREAM_ARRIVE);
                        }
                        break;
                    }
                    case 2: {
                        YCLog.info(TAG, "onPlayEvent:" + HYConstant.LivePlayerPlayEventType.AUDIO_STREAM_STOP + " streamId:" + mStreamId + mDescription);

                        if (mPlayListener != null) {
                            mPlayListener.onPlayEvent(this, HYConstant.LivePlayerPlayEventType.AUDIO_STREAM_STOP);
                        }
                        break;
                    }
                    default:
                        break;
                }
                break;
            }
            case 204: {
                YCMessage.AudioVolumeInfo msg = (YCMessage.AudioVolumeInfo) message.obj;
                if (isMyStreamId(msg.streamId) && mPlayListener != null) {
                    mPlayListener.onAudioRenderVolume(msg.uid, msg.volume);
                }
                break;
            }
            case 216: {
                YCMessage.AudioRenderVolumeInfo msg = (YCMessage.AudioRenderVolumeInfo) message.obj;
                if (mStreamId != msg.streamId) {
                    break;
                }
                // Cached for getSpeakVolume even when no listener is set.
                mSpeakeVolume = msg.volume;
                if (mPlayListener != null) {
                    mPlayListener.onVoiceRenderVolume(mSpeakerId, msg.volume);
                }
                break;
            }
            case 123: { //拉流统计数据
                YCMessage.VideoViewerStatInfo msg = (YCMessage.VideoViewerStatInfo) message.obj;
                if (isMyStreamId(msg.streamID) && mPlayListener != null) {
                    mPlayListener.onVideoViewerStat(msg.uid, msg.statMap, msg.streamMap, msg.streamName,
                            msg.streamHost, msg.mBitRate, msg.timeInterval, msg.streamUrl);
                }
                break;
            }
            case 214:
                // Logged only; no callback is made.
                YCLog.info(TAG, "onNoAvailableVPInfo: " + mDescription);
                break;
            case 503: {
                YCMessage.SetVpListResult result = (YCMessage.SetVpListResult) message.obj;
                if (!isMyStreamId(result.streamId)) {
                    break;
                }
                if (mPlayListener != null) {
                    mPlayListener.onSetVpListResult(result.status, result.streamName);
                }
                YCLog.info(TAG, "onSetVpListResult streamId:" + mStreamId + " streamName:" + result.streamName
                        + " status:" + result.status + mDescription);
                break;
            }
            case 117: {
                YCMessage.VideoP2PStatInfo stat = (YCMessage.VideoP2PStatInfo) message.obj;
                if (!isMyStreamId(stat.streamId)) {
                    break;
                }
                if (mPlayListener != null)
                    mPlayListener.onVideoP2PStatInfo(stat.appId, stat.lineId, stat.codecType, stat.anchorId,
                            stat.retCode, stat.codeRate, stat.hardDecode, stat.tsdbSumMap,
                            stat.tsdbCntMap, stat.statMap, stat.tsdbMsgMap);
                break;
            }

            case 400: {
                //硬解不支持回调
                YCMessage.VideoNoHardDecodeInfo stat = (YCMessage.VideoNoHardDecodeInfo) message.obj;
                if (!isMyStreamId(stat.streamId)) {
                    break;
                }
                if (mPlayListener != null) {
                    // Codec type 2002 picks the HEVC pair of errors, and any other codec type
                    // picks the general pair. Within each pair, the hardware flag chooses between
                    // the hard and soft error.
                    if (stat.codecType == 2002) {
                        if (stat.hwHevcDecode) {
                            mPlayListener.onError(this, HYConstant.LivePlayerError.HARD_HEVC_DECODE_NOSUPPORT);
                        } else {
                            mPlayListener.onError(this, HYConstant.LivePlayerError.SOFT_HEVC_DECODE_NOSUPPORT);
                        }
                    } else {
                        if (stat.hwDecode) {
                            mPlayListener.onError(this, HYConstant.LivePlayerError.HARD_DECODE_NOSUPPORT);
                        } else {
                            mPlayListener.onError(this, HYConstant.LivePlayerError.SOFT_DECODE_NOSUPPORT);
                        }
                    }
                }
                break;
            }

            case 404: {
                //http连接情况
                YCMessage.FlvOverHttpLinkStatus flvStatus = (YCMessage.FlvOverHttpLinkStatus) message.obj;
                if (!isMyStreamId(flvStatus.streamId)) {
                    break;
                }
                if (mPlayListener != null) {
                    mPlayListener.onFlvOverHttpStatus(flvStatus.publishId, flvStatus.flvId,
                            flvStatus.status, flvStatus.httpCode,
                            flvStatus.addr, flvStatus.rtt);
                }
                break;
            }
            case 405: {
                //视频编码格式回调
                YCMessage.CodeTypeInfo codeInfo = (YCMessage.CodeTypeInfo) message.obj;
                // Matched against the speaker uid instead of a stream id, so it depends on
                // mSpeakerId having been set by an audio-arrive message.
                if (mSpeakerId != codeInfo.uid) {
                    break;
                }
                if (mPlayListener != null) {
                    mPlayListener.onVideoCodeType(codeInfo.codeType);
                }
                break;
            }
            //音频first render回调
            case 825: {
                YCMessage.OnAudioFirstRender firstRender = (YCMessage.OnAudioFirstRender) message.obj;
                // First audio render is matched to the current stream only, not to backups.
                if (mStreamId == firstRender.streamId) {
                    if (mPlayListener != null) {
                        mPlayListener.onAudioFirstRender(firstRender.stamp);
                    }
                }
                break;
            }
            case 605:
                YCMessage.DecodedVideoData decodedVideoData = (YCMessage.DecodedVideoData) message.obj;
                if (!isMyStreamId(decodedVideoData.streamId)) {
                    break;
                }
                if (mPlayListener != null) {
                    mPlayListener.onDecodedVideoData(decodedVideoData);
                }
                // Released right after the listener returns, including when no listener is set.
                decodedVideoData.release();
                break;

            case 606: {
                YCMessage.DecodedAudioData msg1 = (YCMessage.DecodedAudioData) message.obj;
                if (!isMyStreamId(msg1.streamId)) {
                    break;
                }
                if (mPlayListener != null) {
                    mPlayListener.onDecodedAudioData(msg1.sampleRate, msg1.channels, msg1.bitsPerSample,
                            msg1.data);
                }
                // Released the same way as decoded video, after the callback.
                msg1.release();
                break;
            }
            case 801:
                YCMessage.VideoStageTime vst = (YCMessage.VideoStageTime) message.obj;
                if (isMyStreamId(vst.streamId) && mPlayListener != null) {
                    mPlayListener.onVideoStageTime(vst.videoStage, vst.timestamp);
                }
                break;
            case 804:
                YCMessage.HYStreamDelay hyDelay = (YCMessage.HYStreamDelay) message.obj;
                if (!isMyStreamId(hyDelay.streamId)) {
                    break;
                }
                if (mPlayListener != null) {
                    mPlayListener.onHYStreamDelayReport(hyDelay.notifys);
                }
                break;


            case 806:
                YCMessage.MixAudioVolume mixVolume = (YCMessage.MixAudioVolume) message.obj;
                if (!isMyStreamId(mixVolume.streamId)) {
                    break;
                }
                if (mPlayListener != null) {
                    mPlayListener.onMixAudioVolume(mixVolume.mpUidsVolume);
                }
                break;
            case 807:
                YCMessage.TransTimeInfo transTimeInfo = (YCMessage.TransTimeInfo) message.obj;
                // This case checks no stream id, so the payload is passed on whatever stream it
                // belongs to.
                if (mPlayListener != null) {
                    mPlayListener.onTransTimeInfo(transTimeInfo.frameId, transTimeInfo.timeInfos);
                }
                break;
            case 820:
                YCMessage.SwitchStreamResult result = (YCMessage.SwitchStreamResult) message.obj;
                // Results for an earlier target stream are dropped.
                if (mStreamId != result.targetStreamId) {//已废弃的流
                    break;
                }
                YCLog.info(TAG, "onSwitchStreamResult: targetStreamId: " + result.targetStreamId +
                        " backupStreamId " + result.backupStreamId + " result " + result.result + " errCode " + result.errCode
                        + " autoRate " + result.autoBitrate);
                boolean autoBitrate = (result.autoBitrate == 1);
                // Only a successful auto bitrate switch updates mConfig, so later calls such as
                // switchStream start from the new rate, line and ip list.
                if (result.result && autoBitrate && mConfig != null) {
                    // The bitrate arrives in bits per second and is stored in thousands; for
                    // example, 2500000 becomes 2500. init and startPlay multiply it back by 1000.
                    mConfig.setCoderate(result.currentBitrate / 1000);
                    mConfig.setLineId(result.lineId);
                    mConfig.setMap(result.p2pMap);
                    List<String> ipList = stringToList(result.flvIpList);
                    mConfig.setIpList(ipList);

                    // Codec 0 maps to H264 and 1 to H265; any other value leaves the config's
                    // codec unchanged.
                    switch (result.codecType) {
                        case 0:
                            mConfig.setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H264);
                            break;
                        case 1:
                            mConfig.setCodecType(HYConstant.CODEC_MIME_TYPE.CODEC_MIME_H265);
                            break;
                    }
                }
                // On success only the stream switched to stays in the backup set; on failure the
                // set is kept as it is.
                if (result.result) {
                    removeAllBackupStream(result.backupStreamId);
                }
                if (mPlayListener != null) {
                    // errCode is turned into the ErrorCode enum with valueOf, and the bitrate is
                    // reported in thousands as above.
                    mPlayListener.onSwitchStreamResult(this, result.result,
                            YCMessage.SwitchStreamResult.ErrorCode.valueOf(result.errCode),
                            autoBitrate,
                            result.currentBitrate / 1000);
                }
                break;
            case 821:
                YCMessage.OnStartAutoBitrateSwitch onSwitch = (YCMessage.OnStartAutoBitrateSwitch) message.obj;
                if (mStreamId != onSwitch.targetStreamId) {//已废弃的流
                    break;
                }
                // The stream chosen by the media layer becomes a backup, so its statistics pass
                // isMyStreamId until the switch result arrives.
                addBackupStreamId(onSwitch.backupStreamId);
                YCLog.info(TAG, "onStartAutoStreamSwitch: targetStreamId: " + onSwitch.targetStreamId +
                        " backupStreamId " + onSwitch.backupStreamId + " formerRate " + onSwitch.formerBitrate + " curRate " + onSwitch.currentBitrate);
                if (mPlayListener != null) {
                    // Both rates are divided by 1000 before reporting; for example, 3000000
                    // becomes 3000.
                    mPlayListener.onStartAutoStreamSwitch(this, onSwitch.formerBitrate / 1000, onSwitch.currentBitrate / 1000);
                }
                break;
            case 1103:
                YCMessage.RecorderStatus recorderStatus = (YCMessage.RecorderStatus) message.obj;
                // Recorder messages match only the current stream.
                if (mStreamId == recorderStatus.streamId) {
                    if (mPlayListener != null) {
                        mPlayListener.onRecorderStatus(recorderStatus.level, recorderStatus.status,
                                recorderStatus.param1, recorderStatus.param2);
                    }
                }
                break;
            case 1104:
                YCMessage.RecorderRecord recorderRecord = (YCMessage.RecorderRecord) message.obj;
                if (mStreamId == recorderRecord.streamId) {
                    if (mPlayListener != null) {
                        mPlayListener.onRecorderRecord(recorderRecord.status, recorderRecord.path,
                                recorderRecord.duration);
                    }
                }
                break;
        }
    }

    /**
     * Splits a comma-separated list. For example, "a,b,c" gives [a, b, c], and "a,b," gives [a, b]
     * because the loop ends on the empty remainder. An empty string gives an empty list.
     */
    private List<String> stringToList(String ipStr) {
        List<String> ipList = new ArrayList<>();
        int index;
        while (ipStr.length() > 0) {
            index = ipStr.indexOf(",");
            if (index > 0) {
                ipList.add(ipStr.substring(0, index));
                ipStr = ipStr.substring(index + 1, ipStr.length());
            } else {
                ipList.add(ipStr);
                break;
            }
        }
        return ipList;
    }

    /**
     * Called from switchStream on the caller's thread and from message 821 on the handler thread.
     */
    private void addBackupStreamId(long streamId) {
        mBackupStreamIds.add(streamId);
        YCLog.info(TAG, "addBackupStreamId target stream " + mStreamId + " has "
                + mBackupStreamIds.size() + " backupstreams");
    }

    /**
     * Keeps only the entry equal to backupId and removes every other id; for example, {5, 7, 9}
     * with backupId 7 leaves {7}. If backupId is absent, the set ends up empty.
     */
    private void removeAllBackupStream(long backupId) {
        Iterator<Long> it = mBackupStreamIds.iterator();
        while (it.hasNext()) {
            // The Long is unboxed here, so ids are compared by value.
            if (it.next() != backupId) {
                it.remove();
            }
        }
        YCLog.info(TAG, "removeAllBackupStream target stream " + mStreamId + " has "
                + mBackupStreamIds.size() + " backupstreams");
    }

    /**
     * True for the current stream and for any backup stream; each backup hit is logged.
     */
    private boolean isMyStreamId(long streamId) {
        if (mStreamId == streamId) {
            return true;
        }
        if (mBackupStreamIds.contains(streamId)) {
            YCLog.info(TAG, "backupstreams has id " + streamId);
            return true;
        }
        return false;
    }

    /**
     * The only way to get a player. The constructor starts its thread and registers it with
     * HYMedia right away.
     */
    public static HYLivePlayer create(HYPlayerInitParam param) {
        HYLivePlayer livePlayer = new HYLivePlayer(param);
        return livePlayer;
    }

    /**
     * Runs once; later calls only log. The order is: stop the stream, unregister the handler so no
     * more media messages arrive, release the media player, then quit the thread, which drops
     * messages still queued.
     */
    public void release() {
        YCLog.info(TAG, "release live player streamId:" + mStreamId
                + " isRelease:" + mIsRelease.get() + mDescription);

        if (mIsRelease.get()) {
            return;
        }
        // Set before stopPlay, so configuration and view calls are already refused while teardown
        // runs.
        mIsRelease.set(true);

        stopPlay();
        mMedia.removeMsgHandler(mMsgHandler);
        if (mMediaPlayer != null) {
            mMediaPlayer.release();
        }
        mHandleThread.quit();
    }

    /**
     * Accepted only before start and before release; otherwise the config is only logged. Calling
     * it again before start replaces the config and reruns init, which fetches a stream id again
     * for non-private types.
     */
    public void setConfig(HYLivePlayerConfig config) {
        if (mIsStart.get() || mIsRelease.get()) {
            YCLog.info(TAG, "setConfig: " + config + " streamId:" + mStreamId
                    + " isStart:" + mIsStart.get() + " isRelease:" + mIsRelease.get() + mDescription);
            return;
        }
        mConfig = config;
        YCLog.info(TAG, "setConfig: " + config + " streamId:" + mStreamId + mDescription);

        init();
    }

    public HYLivePlayerConfig getConfig() {
        return mConfig;
    }

    /**
     * Requires mConfig to be set. For each type except HY_PRIVATE, it asks HYMedia for a stream id
     * built from the type, anchor uid, coderate times 1000 (1500 becomes 1500000) and the map,
     * then sends that stream's configs. The global configs and media-player settings below are
     * sent for every type.
     */
    private void init() {
        if (mConfig.getStreamType() != HYConstant.STREAM_MODE_TYPE.HY_PRIVATE) {
            mStreamId = mMedia.getStreamID(
                    mConfig.getStreamType().getType(),
                    mConfig.getAnchorUid(),
                    mConfig.getCoderate() * 1000,
                    mConfig.getMap());

            Map<Integer, Integer> configs = new HashMap<>();
            // Keys 123 and 126 carry the hardware and HEVC hardware decoder flags from the init
            // params.
            configs.put(123, mInitParam.enableHardwareDecoder ? 1 : 0);
            configs.put(126, mInitParam.enableHevcHardwareDecoder ? 1 : 0);
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, configs, mStreamId));
            // Forwarded only when setOnUiBegin stored a non-zero time before this call.
            if (mUIBeginTime != 0L) {
                HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetOnUiBegin(true, mUIBeginTime, mStreamId));
            }

            //设置录制配置
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetRecorderConfigs(mConfig.getRecorderCacheDir(),
                    mConfig.getMaxRecordSeconds(), mStreamId));
        }
        mStreamType = mConfig.getStreamType();

        Map<Integer, Integer> configs = new HashMap<>();
        // Both keys follow the same decoded-callback flag.
        configs.put(1211, mConfig.isDecodedCallback() ? 1 : 0);
        configs.put(1212, mConfig.isDecodedCallback() ? 1 : 0);
        configs.put(106, mConfig.getVideoMinBuffer());
        configs.put(202, mConfig.getAudioMinBuffer());
        configs.put(0, mConfig.getLoginModel());
        configs.put(111, mConfig.isAutoSubscribe() ? 1 : 0);
        configs.put(1500, mConfig.isEnableDecoderLowDelayMode() ? 1 : 0);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetConfigs(mAppId, configs));

        // Audio-mode players skip the codec and render settings.
        if (mMediaPlayer != null) {
            HYMediaConfig config = new HYMediaConfig();
            config.setString("mime", mConfig.getCodecType().getType());
            config.setBoolean("resetHardDecoderIfSizeChanged", mConfig.isReSetDecoderIfSizeChanged());
            config.setBoolean("decode_lowdelay_mode", mConfig.isEnableDecoderLowDelayMode());
            mMediaPlayer.updateMediaConfig(config);
            mMediaPlayer.enableVideoRender(mConfig.isEnableVideoRender());
        }
    }

    private HYLivePlayer(HYPlayerInitParam param) {
        // The thread is started first so that mMsgHandler has a looper before it is registered
        // with HYMedia.
        mHandleThread = new HandlerThread("[HY]LivePlayer");
        mHandleThread.start();

        mMsgHandler = new Handler(mHandleThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                handle(msg);
            }
        };
        // Built from hashCode so that log lines from several players can be told apart.
        mDescription = " [HYLivePlayer@" + hashCode() + "]";
        mMedia = HYMedia.getInstance();
        mInitParam = param;
        mMedia.addMsgHandler(mMsgHandler);
        mAppId = mMedia.getAppId();
        // The media player and its view settings exist only outside audio mode.
        if (!param.enableAudioMode) {
            HYMediaConfig config = new HYMediaConfig();
            config.setString("description", mDescription);
            // Starts with no codec; init later sets the codec from the config.
            config.setString("mime", HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE.getType());
            config.setBoolean("hardDecode", param.enableHardwareDecoder);
            config.setBoolean("textureView", param.viewType.equals(HYConstant.PlayerViewType.TextureView));
            config.setBoolean("hevcHardDecode", param.enableHevcHardwareDecoder);
            config.setBoolean("VRMode", param.enableVRMode);
            if (param.enableVRMode) {
                config.setObject("VRStyle", param.vrStyle);
            }
            if (param.externalSurface != null) {
                config.setSurface(param.externalSurface);
                config.setBoolean("externalSurface", true);
            }
            // Media-player errors are posted to the handler thread, so the listener sees them in
            // order with media messages.
            mMediaPlayer = HYMediaPlayer.create(config, new HYMediaPlayer.OnErrorListener() {

                @Override
                public void onError(final HYConstant.LivePlayerError error) {
                    mMsgHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            YCLog.info(TAG, "onError:" + error + " listener:" + mPlayListener + mDescription);
                            if (mPlayListener != null) {
                                mPlayListener.onError(HYLivePlayer.this, error);
                            }
                        }
                    });
                }
            });
            // Render start and stop are posted the same way, so they reach the listener on the
            // handler thread.
            mMediaPlayer.setRenderListener(new HYMediaPlayer.OnRenderListener() {
                @Override
                public void onRenderStart() {
                    mMsgHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            YCLog.info(TAG, "onRenderStart streamId:" + mStreamId + " listener:" + mPlayListener + mDescription);
                            if (mPlayListener != null) {
                                mPlayListener.onPlayEvent(HYLivePlayer.this
                                        , HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_START);
                            }
                        }
                    });
                }

                @Override
                public void onRenderStop(final long timeoutInterval) {
                    mMsgHandler.post(new Runnable() {

                        @Override
                        public void run() {
                            // timeoutInterval is only logged; the listener receives the plain stop
                            // event.
                            YCLog.info(TAG, "onRenderStop:" + timeoutInterval + " streamId:" + mStreamId + " listener:" + mPlayListener + mDescription);
                            if (mPlayListener != null) {
                                mPlayListener.onPlayEvent(HYLivePlayer.this
                                        , HYConstant.LivePlayerPlayEventType.VIDEO_RENDER_STOP);
                            }
                        }
                    });
                }
            });
        }
        YCLog.info(TAG, "create live player param:" + param + mDescription);
    }

    /**
     * 开始播放
     *
     * @param url 播放地址
     */
    public void startPlay(String url) {
        // Requires setConfig to have been called, since mConfig is read before any check.
        YCLog.info(TAG, "startPlay url: " + url + " streamType:" + mConfig.getStreamType() + " streamId:" + mStreamId + mDescription);
        // A second start, or a start after release, is refused and logged as an error.
        if (mIsStart.get() || mIsRelease.get()) {
            YCLog.error(TAG, "startPlay url" + " isStart:" + mIsStart.get() + " isRelease:" + mIsRelease.get() + " streamId:" + mStreamId + mDescription);
            return;
        }

        mPlayUrl = url;

        if (mMediaPlayer != null) {
            // Uses the stream id resolved in init. The group id starts as the app id and is
            // replaced when video arrives.
            mDataSource = new HYMDataSource(mStreamId);
            mDataSource.setGroupId(HYMedia.getInstance().getAppId());
            mMediaPlayer.setDataSource(mDataSource);
            mMediaPlayer.start();
        }
        Map<String, String> map = mConfig.getMap();
        if (map == null) {
            map = new HashMap<>();
        }
        // The mute wish travels with the start request under the mute key, as "1" or "0".
        map.put(tagMute, mMuteAudioStream ? "1" : "0");
        int autoBitrateSwitch = (mConfig.getAutoBitrate() ? 1 : 0);
        mMedia.requestMethod(new YCMediaRequest.YCStartStream(
                mStreamType.getType(),
                mConfig.getAnchorUid(),
                mConfig.getSubSid(),
                mConfig.getLineId(),
                this.mPlayUrl.getBytes(),
                mConfig.getCoderate() * 1000,
                mConfig.getIpList(),
                map,
                mStreamId,
                autoBitrateSwitch));
        // Marked as started only after the request is sent; stopPlay checks this flag.
        updatePlayFlag(true);
    }

    /**
     * 切换清晰度
     *
     * @param playUrl
     * @param config
     * @return backup streamId = 0: error else succ
     */
    public long switchStream(String playUrl, HYLivePlayerConfig config) {
        // With no stream id it returns 0, which the javadoc defines as the error value.
        if (0 == mStreamId) {
            YCLog.info(TAG, "switchStream failed by mStreamId is zero");
            return 0L;
        }
        // A null config keeps the current one. A given config replaces mConfig at once, before any
        // switch result arrives.
        if (config != null) {
            mConfig = config;
        }

        Map<String, String> map = mConfig.getMap();
        if (null == map) {
            map = new HashMap<>();
        }

        // A new stream id for the target quality; the switch request below asks the media layer to
        // move from mStreamId to it.
        long backupStreamId = mMedia.getStreamID(
                mConfig.getStreamType().getType(),
                mConfig.getAnchorUid(),
                mConfig.getCoderate() * 1000,
                map);
        int autoBitrate = (mConfig.getAutoBitrate() ? 1 : 0);

        mMedia.requestMethod(new YCMediaRequest.YCSwitchStream(backupStreamId,
                mStreamId,
                mConfig.getLineId(),
                mConfig.getCoderate() * 1000,
                playUrl,
                mConfig.getIpList(),
                map,
                autoBitrate));

        // Registered as a backup so its messages count as this player's while switching; a
        // successful result later trims the set to it.
        addBackupStreamId(backupStreamId);

        return backupStreamId;
    }

    /**
     * 动态切换
     * 更新自动切码率时的码率列表
     *
     * @param streamParmas
     */
    public void updateAllStreamParamsInAutoBitrate(Map<Integer, HyAutoBitrateStreamParam> streamParmas) {

        // A null map or a missing stream id makes this a logged no-op.
        if (0 == mStreamId || streamParmas == null) {
            YCLog.info(TAG, "updateAllStreamParamsInAutoBitrate failed by mStreamId is zero");
            return;
        }

        mMedia.requestMethod(new YCMediaRequest.YCUpdateAutoBitrateStreams(mStreamId, streamParmas));
    }

    /**
     * Joins a private link-mic stream by name instead of by URL. It needs setConfig first, because
     * the login model, coderate and client type come from mConfig.
     */
    public void startPlayLinkMic(String identifier, HYConstant.LINK_MIC_TYPE type, String sysName) {
        // The stream id is replaced and its configs sent before the started check, so a repeated
        // call still changes mStreamId even though it returns early.
        mStreamId = HYMedia.getInstance().generateStreamId(identifier, 0);
        Map<Integer, Integer> configs = new HashMap<>();
        configs.put(123, mInitParam.enableHardwareDecoder ? 1 : 0);
        configs.put(126, mInitParam.enableHevcHardwareDecoder ? 1 : 0);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, configs, mStreamId));
        YCLog.info(TAG, "startPlayLinkMic streamName: " + identifier + " LINK_MIC_TYPE: " + type + " streamId:" + mStreamId + " Description:" + mDescription);
        if (mIsStart.get()) {
            YCLog.info(TAG, "startPlayLinkMic already start streamId:" + mStreamId + " Description:" + mDescription);
            return;
        }

        Map<Integer, Integer> map = new HashMap<>();
        // Key 0 carries the login model, sent alongside the decoder flags.
        map.put(0, mConfig.getLoginModel());
        map.put(123, mInitParam.enableHardwareDecoder ? 1 : 0);
        map.put(126, mInitParam.enableHevcHardwareDecoder ? 1 : 0);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetStreamConfigs(mAppId, map, mStreamId));
        startMediaPlayer();
        // HY_PRIVATE makes stopPlay leave the stream instead of stopping it.
        mStreamType = HYConstant.STREAM_MODE_TYPE.HY_PRIVATE;
        mStreamName = identifier;
        mType = type;
        Map<String, Long> streamIdMap = new HashMap<>();
        streamIdMap.put(identifier, mStreamId);
        mAppSysName = sysName;
        if (null == mAppSysName) {
            mAppSysName = "";
        }
        // mSid comes from setSid and is 0 if that was never called.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartHuyaStream(
                mSid,
                streamIdMap,
                type.getValue(),
                mConfig.getCoderate() * 1000,
                mConfig.getClientType(),
                mAppSysName));
        updatePlayFlag(true);
    }

    /**
     * 停止播放
     */
    public void stopPlay() {
        YCLog.info(TAG, "stopPlay url:" + mPlayUrl + " state:" + mIsStart + " mStreamType:" + mStreamType + " mStreamId:" + mStreamId + mDescription);
        // Does nothing when not started, which lets release call it without checking.
        if (!mIsStart.get()) {
            return;
        }

        // The flag is cleared first, so start calls are accepted again once this returns.
        updatePlayFlag(false);

        if (!mStreamType.equals(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE)) {
            mMedia.requestMethod(new YCMediaRequest.YCStopStream(mStreamId));
        } else if (mStreamType.equals(HYConstant.STREAM_MODE_TYPE.HY_PRIVATE)) {
            // Leaving uses the stream name stored by startPlayLinkMic or setStreamName.
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStopSubscribeVideo(HYMedia.getInstance().getAppId(), mStreamId));
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCLeaveStream(HYMedia.getInstance().getAppId(), mStreamId, mStreamName));
        }
        // The media player is stopped last, after the media layer has been told to stop.
        if (mMediaPlayer != null) {
            mMediaPlayer.stop();
        }
    }

    /**
     * 暂停播放，目前只打印日志
     */
    public void pause() {
        YCLog.info(TAG, "pause url:" + mPlayUrl + " state:" + mIsStart + " streamId:" + mStreamId + mDescription);
    }

    /**
     * 继续播放，目前只打印日志
     */
    public void resume() {
        YCLog.info(TAG, "resume url:" + mPlayUrl + " state:" + mIsStart + " streamId:" + mStreamId + mDescription);
    }

    /**
     * 添加显示VideoView，可以多次调用此方法取得多路画面显示效果
     *
     * @param context
     * @param videoView
     */
    public void addVideoView(Context context, HYMVideoLayout videoView) {
        YCLog.info(TAG, "addVideoView streamId:" + mStreamId + " isRelease:" + mIsRelease.get() + mDescription);
        // Ignored in audio mode and after release, as are the other view calls below.
        if (mMediaPlayer != null && !mIsRelease.get()) {
            mMediaPlayer.addVideoLayout(context, videoView);
        }
    }

    /**
     * 删除VideoView引用
     *
     * @param videoView
     */
    public void removeVideoView(HYMVideoLayout videoView) {
        YCLog.info(TAG, "removeVideoView streamId:" + mStreamId + " isRelease:" + mIsRelease.get() + mDescription);
        if (mMediaPlayer != null && !mIsRelease.get()) {
            mMediaPlayer.removeVideoLayout(videoView);
        }
    }

    /**
     * 设置UI加载时间
     *
     * @param beginTime UI加载时间
     */
    public void setOnUiBegin(boolean isPrivate, long beginTime) {
        //ui初始化时间
        mUIBeginTime = beginTime;
    }

    /**
     * 抓屏, 通过OnScreenshotListener返回结果
     *
     * @param listener OnScreenshotListener
     */
    public void getScreenshot(HYMediaPlayer.OnScreenshotListener listener) {
        YCLog.info(TAG, "getScreenshot streamId:" + mStreamId + " isRelease:" + mIsRelease.get() + mDescription);
        // When the request is skipped, the listener is never called.
        if (mMediaPlayer != null && !mIsRelease.get()) {
            mMediaPlayer.getScreenshot(listener);
        }
    }

    /**
     * 设置VideoView显示模式
     *
     * @param videoView
     * @param mode      参数看HYConstant.ScaleMode
     */
    public void setVideoScaleMode(HYMVideoLayout videoView, HYConstant.ScaleMode mode) {
        YCLog.info(TAG, "setVideoScaleMode layout:" + videoView + " mode:" + mode + " streamId:" + mStreamId
                + " isRelease:" + mIsRelease.get() + mDescription);
        if (mMediaPlayer != null && !mIsRelease.get()) {
            mMediaPlayer.setVideoScaleMode(videoView, mode);
        }
    }

    /**
     * 动态更新P2P鉴权token
     *
     * @param token P2P鉴权token
     */
    public void updateP2PToken(String token) {
        // Key 220 carries the token. It goes to the current stream id, which is 0 if none has been
        // resolved yet.
        Map<Integer, String> map = new HashMap<>();
        map.put(220, token);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetP2PConfigs(mAppId, mStreamId, map));
    }

    /**
     * 设置播放监听器
     * @param listener HYLivePlayerListenerAdapter
     */
    public void setPlayerListener(final HYLivePlayerListenerAdapter listener) {
        YCLog.info(TAG, "setPlayerListener listener:" + listener);
        // Posted rather than assigned, so the field is only touched on the handler thread.
        // Messages queued before this post are still handled with the previous listener.
        mMsgHandler.post(new Runnable() {

            @Override
            public void run() {
                YCLog.info(TAG, "handle setPlayerListener listener:" + listener);
                mPlayListener = listener;
            }
        });
    }

    /**
     * 设置双屏显示
     *
     * @param close 是否关闭
     */
    public void setUseDoubleScreen(boolean close) {
        YCLog.info(TAG, "setUseDoubleScreen:" + close + mDescription);

        // No-op in audio mode, like the other view settings below.
        if (mMediaPlayer != null) {
            mMediaPlayer.setUseDoubleScreen(close);
        }
    }

    /**
     * 设置小行星模式
     *
     * @param close
     */
    public void setUseAsteroid(boolean close) {
        YCLog.info(TAG, "setUseAsteroid:" + close + mDescription);
        if (mMediaPlayer != null) {
            mMediaPlayer.setUseAsteroid(close);
        }
    }

    /**
     * 设置旋转变化
     *
     * @param yaw   x轴
     * @param pitch y轴
     * @param roll  z轴
     */
    public void setRotate(float yaw, float pitch, float roll) {
        // The angles are passed through unchanged and not logged.
        if (mMediaPlayer != null) {
            mMediaPlayer.setRotate(yaw, pitch, roll);
        }
    }

    /**
     * 设置缩放
     *
     * @param scale 1.0原始
     */
    public void setScale(float scale) {
        YCLog.info(TAG, "setScale:" + scale + mDescription);

        if (mMediaPlayer != null) {
            mMediaPlayer.setScale(scale);
        }
    }

    void setStreamName(String name) {
        // This name is used by stopPlay when leaving a private stream.
        this.mStreamName = name;
    }

    void setStreamId(long streamId) {
        // Changes which messages this player accepts, since the handler cases compare against
        // mStreamId.
        this.mStreamId = streamId;
    }

    long getStreamId() {
        return mStreamId;
    }

    public int getSpeakVolume() {
        return mSpeakeVolume;
    }

    void setAppSysName(String sysName) {
        this.mAppSysName = sysName;
    }

    /**
     * The resolution is packed with width in the high 16 bits and height in the low 16 bits; for
     * example, 0x07800438 gives width 0x0780 = 1920. Returns 0 without metadata or without a
     * resolution entry.
     */
    public int getVideoWidth() {
        if (mMetaDatas == null) {
            return 0;
        }
        if (mMetaDatas.get(YCMessage.VideoMetaDataKey.MST_VIDEO_RESOLUTION) == null) {
            return 0;
        }
        int wh = mMetaDatas.get(YCMessage.VideoMetaDataKey.MST_VIDEO_RESOLUTION);
        // Masking after the shift drops any sign bits carried down by the arithmetic shift.
        return wh >> 16 & 0x0000ffff;
    }

    public int getVideoHeight() {
        if (mMetaDatas == null) {
            return 0;
        }
        if (mMetaDatas.get(YCMessage.VideoMetaDataKey.MST_VIDEO_RESOLUTION) == null) {
            return 0;
        }
        int wh = mMetaDatas.get(YCMessage.VideoMetaDataKey.MST_VIDEO_RESOLUTION);
        // Same packed value; 0x07800438 gives height 0x0438 = 1080.
        return wh & 0x0000ffff;
    }

    public String getStreamName() {
        return mStreamName;
    }

    public long getSpeakerId() {
        return mSpeakerId;
    }

    public void setSid(long mSid) {
        this.mSid = mSid;
    }

    void updatePlayFlag(boolean playing) {
        // Set to true by both start paths and to false by stopPlay.
        mIsStart.set(playing);
    }

    public boolean isPlaying() {
        return mIsStart.get();
    }

    /**
     * 设置播放声音音量
     *
     * @param level 音量
     */
    public void setVoiceVolume(int level) {
        YCLog.info(TAG, "setVoiceVolume, volume:  " + level + mDescription);
        // Sent for the current stream id even when not started.
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetVoiceVolume(mStreamId, level));
    }

    public void setVideoSizeListener(HYMediaPlayer.OnVideoSizeListener listener) {
        YCLog.info(TAG, "setVideoSizeListener listener:" + listener + mDescription);
        if (mMediaPlayer != null) {
            mMediaPlayer.setVideoSizeListener(listener);
        }
    }

    public void setSeiDataListener(HYMediaPlayer.OnSeiDataListener listener) {
        YCLog.info(TAG, "setSeiDataListener listener:" + listener + mDescription);
        if (mMediaPlayer != null) {
            mMediaPlayer.setSeiDataListener(listener);
        }
    }

    public void setMonitorListener(HYMediaPlayer.OnMonitorListener listener) {
        YCLog.info(TAG, "setMonitorListener listener:" + listener + mDescription);
        if (mMediaPlayer != null) {
            mMediaPlayer.setMonitorListener(listener);
        }
    }

    public void setVideoFormatListener(HYMediaPlayer.OnVideoFormatListener listener) {
        YCLog.info(TAG, "setVideoFormatListener listener:" + listener + mDescription);
        if (mMediaPlayer != null) {
            mMediaPlayer.setVideoFormatListener(listener);
        }
    }

    public void bindAudioStream(HYLivePlayer livePlayer) {
        YCLog.info(TAG, "bindAudioStream isStart:" + mIsStart.get() + " streamId:" + mStreamId + " livePlayer:" + livePlayer
                + " audioStreamId:" + livePlayer.getStreamId() + mDescription);
        // Only a started player binds, using the other player's stream id as it is at this moment.
        if (!mIsStart.get()) {
            return;
        }
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCTieAVStream(mStreamId, livePlayer.getStreamId()));
    }

    /**
     * 静音开关
     *
     * @param isMute 是否静音
     */
    public void setMute(boolean isMute) {
        YCLog.info(TAG, "setMute with StreamId: " + mStreamId + " mute: " + isMute + mDescription);
        mMuteAudioStream = isMute;
        // Without a known speaker the flag is only stored; startPlay and the audio-arrive handler
        // apply it later.
        if (mSpeakerId > 0) {
            HYMedia.getInstance().requestMethod(new YCMediaRequest.YCSetUidMute(mStreamId, mMuteAudioStream ? 1 : 0));
        }
    }

    public boolean isMuted() {
        return mMuteAudioStream;
    }

    public void startRecord(long beginPts, long endPts, String filePath) {
        long videoRenderPts = getVideoRenderPts();
        YCLog.info(TAG, "startRecord StreamId: " + mStreamId + " videoRenderPts: " + videoRenderPts + mDescription);
        // Does nothing when no render pts is available (see getVideoRenderPts). All three pts
        // values are narrowed to int for the request.
        if (videoRenderPts == 0) {
            return;
        }
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCStartRecord((int) videoRenderPts,
                (int) beginPts, (int) endPts, filePath, mStreamId));
    }

    public long getRecordCatchDuration() {
        YCMediaRequest.YCGetRecordParams params = new YCMediaRequest.YCGetRecordParams(mStreamId,
                YCMediaRequest.YCGetRecordParams.ParamsType.E_VOD_GET_CATCH_DURATION);
        HYMedia.getInstance().requestMethod(params);
        // The result is read back from the request object after requestMethod returns.
        return params.getParam();
    }

    public long getVideoRenderPts() {
        // Returning 0 here also makes startRecord return early.
        if (mStreamId == 0) {
            YCLog.error(TAG, "getVideoRenderPts with invalid streamId, " + mDescription);
            return 0;
        }
        // With hardware decoding the pts comes from the media player. An audio-mode player has
        // none, so its pts comes from the media layer.
        if (mInitParam.enableHardwareDecoder && mMediaPlayer != null) {
            return mMediaPlayer.getRendrPTS();
        } else {
            return mMedia.getVideoRenderPts(mStreamId);
        }
    }

    void startMediaPlayer() {
        // Same setup as in startPlay; startPlayLinkMic uses it.
        if (mMediaPlayer != null) {
            mDataSource = new HYMDataSource(mStreamId);
            mDataSource.setGroupId(HYMedia.getInstance().getAppId());
            mMediaPlayer.setDataSource(mDataSource);
            mMediaPlayer.start();
        }
    }

    /**
     * One entry of the map given to updateAllStreamParamsInAutoBitrate. The defaults are an FLV
     * stream with no codec, no ip list and no p2p map.
     */
    public static class HyAutoBitrateStreamParam {
        public String playUrl;
        public int codeRate;
        public List<String> flvIpList = null;
        public int lineId;
        public Map<String, String> p2pMap = null;
        public HYConstant.STREAM_MODE_TYPE streamType = HYConstant.STREAM_MODE_TYPE.FLV_STREAM;
        public HYConstant.CODEC_MIME_TYPE codecType = HYConstant.CODEC_MIME_TYPE.CODEC_MIME_NONE;
    }
}
