package com.dallevex.niko.livingroom.manager.audio_room.base;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.audio_room.listener.OnAudioRoomEventListener;
import com.dallevex.niko.livingroom.manager.audio_room.listener.SimpleAudioRoomEventListener;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Media SDK callbacks. This class maps volume reports to seat speaking events and publishes the
 * local stream name.
 */
class AudioRoomMediaEventHandler extends MediaSDKWrapper.SimpleEventHandler {
    final BaseAudioRoomMgr mgr;
    Disposable joinDisposable;
    Disposable streamDisposable;

    AudioRoomMediaEventHandler(BaseAudioRoomMgr mgr) {
        super();
        this.mgr = mgr;
    }

    @Override
    public void onAudioVolumeIndication2(HYInteractiveLiveProxy.AudioVolumeInfo[] infoArr, int i) {
        if (infoArr != null && infoArr.length > 0) {
            for (HYInteractiveLiveProxy.AudioVolumeInfo info : infoArr) {
                if (info != null) {
                    // The threshold is UIUtil.cachedValue when positive and 30 otherwise. Quieter
                    // reports are skipped.
                    int standard = (UIUtil.cachedValue > 0 ? UIUtil.cachedValue : 30);
                    if (info.volume < standard) {
                        continue;
                    } else {
                        SeatInfo pkSeatInfo = this.mgr.getPkSeatByUid(info.userId.getHuyaUid());
                        // PK seats are checked first, so a uid on a PK seat never reaches the
                        // regular-seat branches below.
                        if (LivingRoomManager.getInstance().isPkMode() && pkSeatInfo != null) {
                            LogUtils.a("NikoAudioRoomMgr").a("pkSeatInfo.index :" + pkSeatInfo.index);
                            if (pkSeatInfo.index == BaseAudioRoomMgr.SPECIAL_SEAT_INDEX) {
                                Iterator<SimpleAudioRoomEventListener> unused = null;
                                for (OnAudioRoomEventListener listener : this.mgr.mPkListeners) {
                                    listener.onRoomCleared();
                                }
                            } else {
                                List<Integer> arrayList = new ArrayList<>();
                                StringBuilder sb = new StringBuilder();
                                for (SeatInfo seatInfo : this.mgr.mPkSeats) {
                                    if (seatInfo.mcUser != null && seatInfo.mcUser.lUid == info.userId.getHuyaUid()) {
                                        arrayList.add(Integer.valueOf(seatInfo.index));
                                        sb.append("index:").append(seatInfo.index).append(", uid:").append(seatInfo.mcUser == null ? "" : Long.valueOf(seatInfo.mcUser.lUid));
                                    }
                                }
                                if (arrayList.size() > 0) {
                                    LogUtils.a("NikoAudioRoomMgr").d("onVolumeIndication mic user speaking " + sb.toString());
                                    Iterator<? extends OnAudioRoomEventListener> it2 = this.mgr.mPkListeners.iterator();
                                    while (it2.hasNext()) {
                                        it2.next().onSeatIndexesChanged(arrayList);
                                    }
                                }
                            }
                        } else if ((this.mgr.isCurrentUserAdmin() && info.userId.getHuyaUid() == 0) || info.userId.getHuyaUid() == LivingRoomManager.getInstance().getAnchorId()) {
                            LogUtils.a("NikoAudioRoomMgr").d("onVolumeIndication anchor speaking " + LivingRoomManager.getInstance().getAnchorId());
                            for (OnAudioRoomEventListener onAudioRoomEventListener : this.mgr.mListeners) {
                                if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape) {
                                    SeatInfo micSeatByUid = this.mgr.getMicSeatByUid(LivingRoomManager.getInstance().getAnchorId());
                                    if (micSeatByUid != null && !micSeatByUid.isEmptySeat) {
                                        if (micSeatByUid.index == BaseAudioRoomMgr.SPECIAL_SEAT_INDEX) {
                                            onAudioRoomEventListener.onRoomCleared();
                                        } else {
                                            List<Integer> arrayList2 = new ArrayList<>();
                                            arrayList2.add(Integer.valueOf(micSeatByUid.index));
                                            onAudioRoomEventListener.onSeatIndexesChanged(arrayList2);
                                        }
                                    }
                                } else {
                                    if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait) {
                                        List<Integer> arrayList3 = new ArrayList<>();
                                        SeatInfo micSeatByUid2 = this.mgr.getMicSeatByUid(LivingRoomManager.getInstance().getAnchorId());
                                        if (micSeatByUid2 != null && !micSeatByUid2.isEmptySeat) {
                                            arrayList3.add(Integer.valueOf(micSeatByUid2.index));
                                            onAudioRoomEventListener.onSeatIndexesChanged(arrayList3);
                                        }
                                    }
                                }
                            }
                        } else {
                            List<Integer> arrayList4 = new ArrayList<>();
                            StringBuilder sb2 = new StringBuilder();
                            if (info.userId.getHuyaUid() == 0) {
                                SeatInfo findSeatByUid = this.mgr.findSeatByUid(UserManager.getUserUdbId().longValue());
                                if (findSeatByUid != null) {
                                    arrayList4.add(Integer.valueOf(findSeatByUid.index));
                                    sb2.append("self index:").append(findSeatByUid.index).append(", uid:").append(findSeatByUid.mcUser == null ? "" : Long.valueOf(findSeatByUid.mcUser.lUid));
                                    sb2.append(".  ");
                                }
                            } else {
                                for (SeatInfo seatInfo2 : this.mgr.mMcSeats) {
                                    if (seatInfo2.mcUser != null && seatInfo2.mcUser.lUid == info.userId.getHuyaUid()) {
                                        arrayList4.add(Integer.valueOf(seatInfo2.index));
                                        sb2.append("index:").append(seatInfo2.index).append(", uid:").append(seatInfo2.mcUser == null ? "" : Long.valueOf(seatInfo2.mcUser.lUid));
                                    }
                                }
                            }
                            if (arrayList4.size() > 0) {
                                LogUtils.a("NikoAudioRoomMgr").d("onVolumeIndication mic user speaking " + sb2.toString());
                                Iterator<? extends OnAudioRoomEventListener> it3 = this.mgr.mListeners.iterator();
                                while (it3.hasNext()) {
                                    it3.next().onSeatIndexesChanged(arrayList4);
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    @Override
    public void onJoinChannelSuccess2(String str, HYInteractiveLiveProxy.UserId userId) {
        LogUtils.a("NikoAudioRoomMgr").a("onJoinChannelSuccess mIsOpenMic : " + this.mgr.mIsMicOpen);
        // Re-applies the current mic setting after joining, because a toggle made before the join
        // reaches the SDK only through this call.
        MediaSDKWrapper.getInstance().muteLocalAudio(!this.mgr.mIsMicOpen.getPropertiesValue().booleanValue());
        LogUtils.a("NikoAudioRoomMgr").a("AudioRoom onJoinChannelSuccess ,channel:" + str + "  isUserHySDK:" + MediaSDKWrapper.getInstance().isInChannel());
    }

    @Override
    public void onPlayerStreamReady(HYInteractiveLiveProxy.UserId userId, String str, long j) {
        super.onPlayerStreamReady(userId, str, j);
        LogUtils.c("onUserJoinedWithStreamName uid:" + userId.getHuyaUid() + ", local udbid:" + UserManager.getUserUdbId() + ", streamName:" + str);
        LogUtils.c("dev=====pk mode onUserJoinedWithStreamName uid:" + userId.getHuyaUid() + ", local udbid:" + UserManager.getUserUdbId() + ", streamName:" + str);
        // A remote stream only gets its PK mute applied. For the local stream, the stream name is
        // committed.
        if (userId.getHuyaUid() != UserManager.getUserUdbId().longValue()) {
            this.mgr.applyPkMute(userId.getHuyaUid(), j);
            return;
        }
        // An earlier commit still pending is cancelled, so only the latest stream name is
        // reported.
        RxUtils.dispose(this.joinDisposable);
        long currentTimeMillis = System.currentTimeMillis();
        LivingRoomManager.getInstance().setMyStreamName(str);
        this.joinDisposable = AudioRoomApi.commitStreamInfo2(str, UserManager.getUserUdbId().longValue(), 1).subscribe(new StreamInfoCommitConsumer(this, currentTimeMillis), new StreamInfoCommitErrorConsumer(this));
        this.mgr.forbidPkSeatUsersOnJoin();
    }

    @Override
    public void onUserJoined2(HYInteractiveLiveProxy.UserId userId) {
        LogUtils.a("NikoAudioRoomMgr").d("onUserJoined uid:" + userId);
    }

    @Override
    public void onUserOffline2(HYInteractiveLiveProxy.UserId userId) {
        LogUtils.a("NikoAudioRoomMgr").d("onUserOffline,uid:" + userId);
    }
}
