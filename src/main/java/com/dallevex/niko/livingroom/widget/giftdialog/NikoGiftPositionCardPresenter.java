/*
 * Drives a gift-position card view from follow and seat-control requests. The follow query and
 * follow action run through FollowMgr as Rx streams; each subscription is passed to addDisposable
 * so the base presenter tracks it, and each stream is composed with applySchedulers before the
 * result reaches the view. Kick and audio-forbid calls go through one audio room manager, obtained
 * once in the constructor, and the outcome is reported back as view commands such as showing,
 * hiding or clearing the cards and starting or stopping an animation.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.AudioRoomApiHelper;
import com.dallevex.niko.livingroom.manager.audio_room.base.BaseAudioRoomMgr;
import com.dallevex.niko.usersystem.bean.FollowOptionResponse;
import com.dallevex.niko.usersystem.manager.FollowMgr;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.FollowAnchorRsp;
import com.dallevex.omhcg.hcg.KickMCUserRsp;
import com.dallevex.omhcg.hcg.SetAudioForbiddenRsp;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.functions.Consumer;

public class NikoGiftPositionCardPresenter extends AbsBasePresenter<INikoGiftPositionCardView> {
    /**
     * Obtained once from AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin(); every seat query and seat
     * command in this presenter goes through it.
     */
    BaseAudioRoomMgr audioRoomMgr;

    public NikoGiftPositionCardPresenter() {
        audioRoomMgr = AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin();
    }

    /**
     * The view changes only when the response is non-null, has code 200 and carries data; isFollow
     * then decides whether positions are visible. Any other response, and any error, leaves the
     * view as it was and only the error message is logged.
     */
    public void queryFollowState(long anchorUid) {
        addDisposable(FollowMgr.checkFollow(anchorUid, UserManager.getUdbUserId()).compose(RxThreadComposeUtil.<FollowOptionResponse>applySchedulers()).subscribe(
                new Consumer<FollowOptionResponse>() {
                    @Override
                    public void accept(FollowOptionResponse response) throws Exception {
                        handleFollowOption(response);
                    }
                    void handleFollowOption(FollowOptionResponse response) throws Exception {
                        if (response != null && response.code == 200) {
                            if (response.data != null) {
                                getView().setPositionsVisible(response.data.isFollow);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleFollowError(throwable);
                    }
                    void handleFollowError(Throwable throwable) throws Exception {
                        KLog.error(throwable.getMessage());
                    }
                }));
    }

    public void followAnchor(long anchorUid) {
        addDisposable(FollowMgr.followAnchorInCurrentRoom(anchorUid, UserManager.getUdbUserId()).compose(RxThreadComposeUtil.<TafResponse<FollowAnchorRsp>>applySchedulers()).subscribe(new Consumer<TafResponse<FollowAnchorRsp>>() {
            @Override
            public void accept(TafResponse<FollowAnchorRsp> result) throws Exception {
                handleFollowAnchorResponse(result);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onFollowAnchorError(throwable);
            }
        }));
    }

    /**
     * Nothing happens unless the response succeeded and has data. Status 200 with relation 1 or 3
     * clears the positions; every other case shows the cards again. Example: status 200 with
     * relation 2 shows the cards, and status 113 shows the not-logged-in toast and then also shows
     * the cards.
     */
    private void handleFollowAnchorResponse(TafResponse<FollowAnchorRsp> result) throws Exception {
        if (result.isSuccess() && result.getData() != null) {
            boolean isSubscri = false;
            if (result.getData().iStatus == 200) {
                if (result.getData().iRelation == 1 || result.getData().iRelation == 3) {
                    isSubscri = true;
                }
            } else if (result.getData().iStatus == 113) {
                ToastUtil.showShort(R.string.subscri_failed_user_not_login);
            }
            if (isSubscri) {
                getView().clearPositions();
            } else {
                getView().showCards();
            }
        }
    }

    /**
     * The cards are shown again before logging, so a failed follow request puts the view back in
     * its card state.
     */
    private void onFollowAnchorError(Throwable throwable) throws Exception {
        getView().showCards();
        KLog.error(throwable.getMessage());
    }


    /**
     * A successful kick hides the cards. The error handler does nothing, so after a failed kick
     * the cards stay as they are.
     */
    public void kickMcUser(long userUid) {
        audioRoomMgr.kickOutUser(userUid, new Consumer<KickMCUserRsp>() {
            @Override
            public void accept(KickMCUserRsp response) throws Exception {
                handleKickResponse(response);
            }
            void handleKickResponse(KickMCUserRsp response) throws Exception {
                getView().hideCards();
            }
        }, new Consumer<AudioRoomApiHelper.ServerError>() {
            @Override
            public void accept(AudioRoomApiHelper.ServerError serverError) throws Exception {
                handleKickError(serverError);
            }
            void handleKickError(AudioRoomApiHelper.ServerError error) throws Exception {

            }
        });
    }

    /**
     * Delegates directly to the manager's forbid-speak check for the given seat index.
     */
    public boolean isSeatClosed(int index) {
        return audioRoomMgr.isSeatForbidSpeak(index);
    }

    /**
     * Both the success and the error callback start the animation, so the view resumes animating
     * whichever way the manager reports the request.
     */
    public void setAudioForbidden(long uid, boolean forbid, int index) {
        audioRoomMgr.setAudioForbidden(uid, forbid, index, new Consumer<SetAudioForbiddenRsp>() {
            @Override
            public void accept(SetAudioForbiddenRsp response) throws Exception {
                handleForbidResponse(response);
            }
            void handleForbidResponse(SetAudioForbiddenRsp response) throws Exception {
                getView().startAnimation();
            }
        }, new Consumer<AudioRoomApiHelper.ServerError>() {
            @Override
            public void accept(AudioRoomApiHelper.ServerError serverError) throws Exception {
                handleForbidError(serverError);
            }
            void handleForbidError(AudioRoomApiHelper.ServerError error) throws Exception {
                getView().startAnimation();
            }
        });
    }

    /**
     * Goes through setPkAudioForbidden with a duration. Unlike setAudioForbidden, both outcomes
     * stop the animation instead of starting it.
     */
    public void setAudioForbiddenWithDuration(long uid, boolean forbid, int index, long duration) {
        audioRoomMgr.setPkAudioForbidden(
                uid,
                forbid,
                index,
                duration,
                new Consumer<SetAudioForbiddenRsp>() {
                    @Override
                    public void accept(SetAudioForbiddenRsp response) throws Exception {
                        handlePkForbidResponse(response);
                    }
                    void handlePkForbidResponse(SetAudioForbiddenRsp response) throws Exception {
                        getView().stopAnimation();
                    }
                },
                new Consumer<AudioRoomApiHelper.ServerError>() {
                    @Override
                    public void accept(AudioRoomApiHelper.ServerError serverError) throws Exception {
                        handlePkForbidError(serverError);
                    }
                    void handlePkForbidError(AudioRoomApiHelper.ServerError error) throws Exception {
                        getView().stopAnimation();
                    }
                });
    }
}
