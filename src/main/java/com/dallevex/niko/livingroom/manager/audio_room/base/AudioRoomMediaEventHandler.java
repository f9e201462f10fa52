/*
 * Receives the media SDK's callbacks for one BaseAudioRoomMgr, reading that manager's seat lists
 * and notifying its listener sets; it holds no seat state itself. Volume reports are filtered by
 * loudness and then sorted into three paths. PK seats go to the PK listeners, the anchor goes to
 * the regular listeners according to the layout, and every other mic user goes to the regular
 * listeners. A join re-applies the mic mute. When the local stream is ready, its stream name is
 * stored and committed and the PK seat users are forbidden; a remote stream only gets its PK mute.
 */
package com.dallevex.niko.livingroom.manager.audio_room.base;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.audio_room.listener.OnAudioRoomEventListener;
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
    /**
     * The owner whose mPkSeats, mMcSeats, mListeners, mPkListeners and mic flag are read on every
     * callback.
     */
    final BaseAudioRoomMgr mgr;
    /**
     * Subscription of the latest stream name commit, replaced each time the local stream is ready.
     */
    Disposable joinDisposable;
    Disposable streamDisposable;

    AudioRoomMediaEventHandler(BaseAudioRoomMgr mgr) {
        super();
        this.mgr = mgr;
    }

    /**
     * Runs once per SDK volume report. Each loud enough entry is handled on its own, so one report
     * may notify listeners several times.
     */
    @Override
    public void onAudioVolumeIndication2(HYInteractiveLiveProxy.AudioVolumeInfo[] speakers, int totalVolume) {
        // A null or empty report does nothing, and null entries are skipped.
        if (speakers != null && speakers.length > 0) {
            for (HYInteractiveLiveProxy.AudioVolumeInfo info : speakers) {
                if (info != null) {
                    // The threshold is UIUtil.cachedValue when positive and 30 otherwise. Quieter
                    // reports are skipped.
                    int standard = (UIUtil.cachedValue > 0 ? UIUtil.cachedValue : 30);
                    // Anything strictly below the threshold is skipped. With cachedValue 0 the
                    // threshold is 30, so volume 29 is dropped and 30 goes on; with cachedValue
                    // 50, volume 45 is dropped.
                    if (info.volume < standard) {
                        continue;
                    } else {
                        SeatInfo pkSeatInfo = this.mgr.getPkSeatByUid(info.userId.getHuyaUid());
                        // PK seats are checked first, so a uid on a PK seat never reaches the
                        // regular-seat branches below.
                        if (LivingRoomManager.getInstance().isPkMode() && pkSeatInfo != null) {
                            LogUtils.tag("NikoAudioRoomMgr").d("pkSeatInfo.index :" + pkSeatInfo.index);
                            // The special seat index makes the PK listeners clear the room instead
                            // of receiving an index list.
                            if (pkSeatInfo.index == BaseAudioRoomMgr.SPECIAL_SEAT_INDEX) {
                                for (OnAudioRoomEventListener listener : this.mgr.mPkListeners) {
                                    listener.onRoomCleared();
                                }
                            } else {
                                // Every PK seat holding this uid is collected, so a user on two
                                // seats reports both indexes, for example [2, 5].
                                List<Integer> pkSeatIndexes = new ArrayList<>();
                                StringBuilder sb = new StringBuilder();
                                for (SeatInfo seatInfo : this.mgr.mPkSeats) {
                                    if (seatInfo.mcUser != null && seatInfo.mcUser.lUid == info.userId.getHuyaUid()) {
                                        pkSeatIndexes.add(Integer.valueOf(seatInfo.index));
                                        sb.append("index:").append(seatInfo.index).append(", uid:").append(seatInfo.mcUser == null ? "" : Long.valueOf(seatInfo.mcUser.lUid));
                                    }
                                }
                                // No matching PK seat means no callback at all, not an empty list.
                                if (pkSeatIndexes.size() > 0) {
                                    LogUtils.tag("NikoAudioRoomMgr").i("onVolumeIndication mic user speaking " + sb.toString());
                                    Iterator<? extends OnAudioRoomEventListener> iterator = this.mgr.mPkListeners.iterator();
                                    while (iterator.hasNext()) {
                                        iterator.next().onSeatIndexesChanged(pkSeatIndexes);
                                    }
                                }
                            }
                        } else if ((this.mgr.isCurrentUserAdmin() && info.userId.getHuyaUid() == 0) || info.userId.getHuyaUid() == LivingRoomManager.getInstance().getAnchorId()) {
                            LogUtils.tag("NikoAudioRoomMgr").i("onVolumeIndication anchor speaking " + LivingRoomManager.getInstance().getAnchorId());
                            for (OnAudioRoomEventListener onAudioRoomEventListener : this.mgr.mListeners) {
                                // The layout is checked per listener inside the loop, and the
                                // anchor seat is looked up again for each listener.
                                if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutLandscape) {
                                    SeatInfo anchorSeat = this.mgr.getMicSeatByUid(LivingRoomManager.getInstance().getAnchorId());
                                    if (anchorSeat != null && !anchorSeat.isEmptySeat) {
                                        // In landscape the special seat clears the room; any other
                                        // non-empty anchor seat is sent as a one-element list.
                                        if (anchorSeat.index == BaseAudioRoomMgr.SPECIAL_SEAT_INDEX) {
                                            onAudioRoomEventListener.onRoomCleared();
                                        } else {
                                            List<Integer> anchorSeatIndexes = new ArrayList<>();
                                            anchorSeatIndexes.add(Integer.valueOf(anchorSeat.index));
                                            onAudioRoomEventListener.onSeatIndexesChanged(anchorSeatIndexes);
                                        }
                                    }
                                } else {
                                    // Portrait sends the anchor seat's index with no special-seat
                                    // check; any other layout mode sends nothing.
                                    if (LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait) {
                                        List<Integer> anchorSeatIndexes = new ArrayList<>();
                                        SeatInfo anchorSeat = this.mgr.getMicSeatByUid(LivingRoomManager.getInstance().getAnchorId());
                                        // A missing or empty anchor seat sends nothing, for
                                        // example when the anchor holds no mic seat.
                                        if (anchorSeat != null && !anchorSeat.isEmptySeat) {
                                            anchorSeatIndexes.add(Integer.valueOf(anchorSeat.index));
                                            onAudioRoomEventListener.onSeatIndexesChanged(anchorSeatIndexes);
                                        }
                                    }
                                }
                            }
                        } else {
                            // Every other speaker: the local user when the uid is 0, otherwise the
                            // mic seats that hold that uid.
                            List<Integer> seatIndexes = new ArrayList<>();
                            StringBuilder sb2 = new StringBuilder();
                            if (info.userId.getHuyaUid() == 0) {
                                // The local user is found by the logged-in uid, which gives at
                                // most one index.
                                SeatInfo selfSeat = this.mgr.findSeatByUid(UserManager.getUserUdbId().longValue());
                                if (selfSeat != null) {
                                    seatIndexes.add(Integer.valueOf(selfSeat.index));
                                    sb2.append("self index:").append(selfSeat.index).append(", uid:").append(selfSeat.mcUser == null ? "" : Long.valueOf(selfSeat.mcUser.lUid));
                                    sb2.append(".  ");
                                }
                            } else {
                                // All of mMcSeats is scanned, so a uid on several seats yields all
                                // their indexes.
                                for (SeatInfo seatInfo : this.mgr.mMcSeats) {
                                    if (seatInfo.mcUser != null && seatInfo.mcUser.lUid == info.userId.getHuyaUid()) {
                                        seatIndexes.add(Integer.valueOf(seatInfo.index));
                                        sb2.append("index:").append(seatInfo.index).append(", uid:").append(seatInfo.mcUser == null ? "" : Long.valueOf(seatInfo.mcUser.lUid));
                                    }
                                }
                            }
                            // Only a non-empty list reaches the regular listeners.
                            if (seatIndexes.size() > 0) {
                                LogUtils.tag("NikoAudioRoomMgr").i("onVolumeIndication mic user speaking " + sb2.toString());
                                Iterator<? extends OnAudioRoomEventListener> iterator = this.mgr.mListeners.iterator();
                                while (iterator.hasNext()) {
                                    iterator.next().onSeatIndexesChanged(seatIndexes);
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
        LogUtils.tag("NikoAudioRoomMgr").d("onJoinChannelSuccess mIsOpenMic : " + this.mgr.mIsMicOpen);
        // Re-applies the current mic setting after joining, because a toggle made before the join
        // reaches the SDK only through this call.
        MediaSDKWrapper.getInstance().muteLocalAudio(!this.mgr.mIsMicOpen.getPropertiesValue().booleanValue());
        LogUtils.tag("NikoAudioRoomMgr").d("AudioRoom onJoinChannelSuccess ,channel:" + str + "  isUserHySDK:" + MediaSDKWrapper.getInstance().isInChannel());
    }

    @Override
    public void onPlayerStreamReady(HYInteractiveLiveProxy.UserId userId, String str, long roomId) {
        super.onPlayerStreamReady(userId, str, roomId);
        LogUtils.i("onUserJoinedWithStreamName uid:" + userId.getHuyaUid() + ", local udbid:" + UserManager.getUserUdbId() + ", streamName:" + str);
        LogUtils.i("dev=====pk mode onUserJoinedWithStreamName uid:" + userId.getHuyaUid() + ", local udbid:" + UserManager.getUserUdbId() + ", streamName:" + str);
        // A remote stream only gets its PK mute applied. For the local stream, the stream name is
        // committed.
        if (userId.getHuyaUid() != UserManager.getUserUdbId().longValue()) {
            // The room id from the callback is passed on with the remote uid.
            this.mgr.applyPkMute(userId.getHuyaUid(), roomId);
            return;
        }
        // An earlier commit still pending is cancelled, so only the latest stream name is
        // reported.
        RxUtils.dispose(this.joinDisposable);
        // Taken before the request and handed to the success consumer together with this handler.
        long currentTimeMillis = System.currentTimeMillis();
        // The stream name is stored before the commit, so it is set even if the commit fails.
        LivingRoomManager.getInstance().setMyStreamName(str);
        // The subscription is kept so that the next local stream ready can cancel it; errors go to
        // StreamInfoCommitErrorConsumer.
        this.joinDisposable = AudioRoomApi.commitStreamInfo2(str, UserManager.getUserUdbId().longValue(), 1).subscribe(new StreamInfoCommitConsumer(this, currentTimeMillis), new StreamInfoCommitErrorConsumer(this));
        // Runs right after the commit starts, without waiting for its reply.
        this.mgr.forbidPkSeatUsersOnJoin();
    }

    @Override
    public void onUserJoined2(HYInteractiveLiveProxy.UserId userId) {
        // Joins and leaves of other users are only logged; no seat or listener state changes here.
        LogUtils.tag("NikoAudioRoomMgr").i("onUserJoined uid:" + userId);
    }

    @Override
    public void onUserOffline2(HYInteractiveLiveProxy.UserId userId) {
        LogUtils.tag("NikoAudioRoomMgr").i("onUserOffline,uid:" + userId);
    }
}
