/*
 * Drives the anchor's live audio content view. It turns seat-user changes, mic-request answers and
 * timeouts from AnchorAudioRoomMgr, plus audio-PK notices and status changes from AudioPkMgr, into
 * view calls. subscribe creates and registers every listener and starts the PK status stream.
 * unsubscribe removes the listeners and releases the PK manager, which relies on the audioPkMgr
 * field that subscribe assigned.
 */
package com.dallevex.niko.broadcast.presenter;

import com.duowan.Show.NoticeAudioPkStop;
import com.duowan.Show.NoticeMcResponse;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.audio_pk.manager.AudioPkMgr;
import com.dallevex.niko.audio_pk.manager.PKStatus;
import com.dallevex.niko.audio_pk.manager.listener.BaseAudioPkEventImpl;
import com.dallevex.niko.broadcast.view.INikoAnchorLiveAudioContentView;
import com.dallevex.niko.livingroom.manager.audio_room.AnchorAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.listener.SimpleAudioRoomEventListener;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.omhcg.hcg.McUser;

import huya.com.libcommon.utils.RxThreadComposeUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class NikoAnchorLiveAudioContentPresenter extends NikoAnchorLiveBaseContentPresenter<INikoAnchorLiveAudioContentView> {
    private static final String TAG = NikoAnchorLiveAudioContentPresenter.class.getName();

    private SimpleAudioRoomEventListener roomEventListener;
    private AnchorAudioRoomMgr.OnAnchorEventListener anchorEventListener;

    private BaseAudioPkEventImpl audioPkEvent;

    private AudioPkMgr audioPkMgr;

    /**
     * Starts the anchor-gift request as soon as the presenter is built, before any subscribe call.
     */
    public NikoAnchorLiveAudioContentPresenter() {
        GiftDataMgr.getInstance().requestAnchorGifts(5);
    }

    @Override
    public void subscribe() {
        super.subscribe();
        // A seat-user update is shown to the view as an addition, so the view has to handle an
        // already-present user being "added" again.
        roomEventListener = new SimpleAudioRoomEventListener() {
            @Override
            public void onMcUserUpdated(McUser user) {
                getView().onMcUserAdded(user);
            }

            @Override
            public void onMcUserLeft(McUser user) {
                getView().onMcUserRemoved(user);
            }
        };
        // Passes mic-request answers (agreed or not) and request timeouts straight to the view.
        anchorEventListener = new AnchorAudioRoomMgr.OnAnchorEventListener() {
            @Override
            public void onResponse(boolean isAgreed, NoticeMcResponse rsp) {
                getView().onMcResponse(isAgreed, rsp);
            }

            @Override
            public void onRequestTimeout() {
                getView().onMcRequestTimeout();
            }
        };

        AnchorAudioRoomMgr.forbidPkSeatUsersOnJoin().addEventListener(roomEventListener);
        AnchorAudioRoomMgr.forbidPkSeatUsersOnJoin().addEventListener(anchorEventListener);

        audioPkEvent = new BaseAudioPkEventImpl() {
            @Override
            public void onAudioPkStop(NoticeAudioPkStop noticeAudioPkStop) {
                getView().onAudioPkStop(noticeAudioPkStop);
            }
        };
        // Kept in a field so unsubscribe can detach and release the same manager without looking
        // it up again.
        audioPkMgr = AudioPkMgr.getInstance();
        audioPkMgr.addEventListener(audioPkEvent);

        // Runs after the listeners are registered, so PK status changes and PK-stop notices both
        // reach the view from this point.
        observePkStatus();
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();

        AnchorAudioRoomMgr.forbidPkSeatUsersOnJoin().removeEventListener(roomEventListener);
        AnchorAudioRoomMgr.forbidPkSeatUsersOnJoin().removeEventListener(anchorEventListener);

        audioPkMgr.removeEventListener(audioPkEvent);
        // Releases the PK manager after its listener is removed; calling unsubscribe before
        // subscribe would use an unassigned audioPkMgr.
        audioPkMgr.release();
    }

    @Override
    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    /**
     * Each call adds a new subscription to the presenter's disposables, so calling it again, on
     * top of the call in subscribe, delivers every status twice.
     */
    public void observePkStatus() {
        Disposable disposable = AudioPkMgr.getInstance().getStatusProperty().
                compose(RxThreadComposeUtil.applySchedulers()).
                subscribe(new Consumer<PKStatus>() {
                              @Override
                              public void accept(PKStatus pkStatus) throws Exception {
                                  KLog.info(TAG, "onEventPKStatus pkStatus=" + pkStatus.toString());
                                  // PK_NONE and PK_END reset the live view, while PK_INVITING and
                                  // PK_ING stop it. Any other status is logged only.
                                  switch (pkStatus) {
                                    case PK_NONE:
                                    case PK_END:
                                      getView().onLiveReset();
                                        break;
                                    case PK_INVITING:
                                    case PK_ING:
                                        getView().onLiveStopped();
                                        break;
                                      default:
                                        break;
                                  }
                              }
                          }, new Consumer<Throwable>() {
                              @Override
                              public void accept(Throwable throwable) {
                                  KLog.error(TAG, throwable);
                              }
                          }
                );
        addDisposable(disposable);
    }

}
