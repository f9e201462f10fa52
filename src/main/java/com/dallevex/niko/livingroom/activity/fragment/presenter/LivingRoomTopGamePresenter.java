/*
 * Sends room-game requests for the live room (join list, joining, leaving, readiness, mode,
 * enrollment, start, rank, socket address, matching, heartbeat) and turns each reply into view
 * updates, toasts and tracking events. Callers must first call setRoomGame, because every request
 * reads the roomId, gameId and gameMode fields it stores. Each request is an RxJava subscription
 * registered with addDisposable, except the one in quitGame. Most callbacks check isViewAttached
 * before touching the view. joinUsers is the shared local roster: loadJoinList replaces it from
 * the server, and addJoinUser, removeJoinUser and quitGame edit it between loads.
 */
package com.dallevex.niko.livingroom.activity.fragment.presenter;

import android.annotation.SuppressLint;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.GetLiveRoomGameJoinListRsp;
import com.dallevex.omhcg.hcg.GetLiveRoomGameRankRsp;
import com.dallevex.omhcg.hcg.JoinUser;
import com.dallevex.omhcg.hcg.QueryMicGameConnectWsUrlRsp;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the ILivingRoomTopGame view; all network work goes through AudioRoomApi, and
 * results reach the screen only through getView().
 */
public class LivingRoomTopGamePresenter extends AbsBasePresenter<ILivingRoomTopGame> {
    /**
     * Log tag used by every LogUtils call in this class, so filtering on it shows the whole
     * request and response trail.
     */
    public static final String tag = "LivingRoomTopGamePresenter";
    /**
     * Until setRoomGame runs, this and gameId stay at their default of 0, and every request built
     * from them carries that 0.
     */
    private long roomId;
    private int gameId;
    /**
     * Only compared with 1: when it is 1, the join and quit tracking events send "4" as the type
     * instead of the caller's type.
     */
    private int gameMode;
    /**
     * Created once and never reassigned, only cleared and refilled, so a reference obtained from
     * getJoinUsers or handed to the view is the same object this presenter keeps editing.
     */
    private List<JoinUser> joinUsers = new ArrayList<>();

    /**
     * Only stores the ids and logs them, sending nothing; call it before any request method so the
     * requests carry the right room and game.
     */
    public void setRoomGame(long roomId, int gameId, int gameMode) {
        this.roomId = roomId;
        this.gameId = gameId;
        this.gameMode = gameMode;
        LogUtils.tag(tag).d("getLiveRoomGameJoinList mRoomId %s mGameId %s", this.roomId, this.gameId);
    }

    /**
     * Reloads the roster. It is also called again after updateGameStatus gets code 2006, to resync
     * a roster the server disagrees with.
     */
    public void loadJoinList() {
        addDisposable(AudioRoomApi.getLiveRoomGameJoinList2(roomId).subscribe(new Consumer<TafResponse<GetLiveRoomGameJoinListRsp>>() {
            @Override
            public void accept(TafResponse<GetLiveRoomGameJoinListRsp> response) throws Exception {
                LogUtils.tag(tag).i("getLiveRoomGameJoinList %s", response.getCode());
                // Replies that arrive after the view has detached are dropped, so neither the
                // roster nor the shared property changes in that case.
                if (isViewAttached()) {
                    if (response.isSuccess()) {
                        // Clears before refilling so the roster holds exactly the server's list,
                        // with no leftovers from local addJoinUser calls.
                        joinUsers.clear();
                        // A null join list leaves the roster empty rather than failing, so the
                        // view then receives an empty list.
                        if (response.getData().getJoinList() != null) {
                            joinUsers.addAll(response.getData().getJoinList());
                        }
                        // The view gets the presenter's own list object; no copy is made here.
                        getView().showJoinUsers(joinUsers);
                        // Passes the reply's pool value to the view's updateRoomId.
                        getView().updateRoomId(response.getData().pool);
                        LogUtils.tag(tag).i("getLiveRoomGameJoinList joinUserList %s", joinUsers.size());
                        // Publishes the same roster to the LivingRoomManager joinUsers property so
                        // other parts of the room see the new membership.
                        LivingRoomManager.getInstance().getJoinUsersProperty().setPropertiesValue(joinUsers, true);
                    } else {
                        // On a failure code the roster is left unchanged and only the title shows
                        // the code.
                        getView().showGameTitle("getLiveRoomGameJoinList errorCode:" + response.getCode());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // A thrown error, such as a network failure, only shows its message in the title;
                // no toast is shown.
                if (isViewAttached()) {
                    getView().showGameTitle(throwable.getMessage());
                }
            }
        }));
    }

    /**
     * type is sent to the server and logged, and from is recorded only in the tracking event.
     */
    public void joinGame(final int type, final int from) {
        addDisposable(AudioRoomApi.liveRoomJoinGame2(roomId, gameId, type).subscribe(new Consumer<TafResponse<JceStruct>>() {
            @Override
            public void accept(TafResponse response) throws Exception {
                LogUtils.tag(tag).i("liveRoomJoinGame %s", response.getCode());
                if (isViewAttached()) {
                    if (response.isSuccess()) {
                        // Success only switches the view to its second loading state.
                        getView().showLoading2();
                        //top-操作加入团战
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_JOINGAME_OPERATION_LIVEROOM, new String[]{"gameid", String.valueOf(gameId), "type", gameMode == 1 ? "4" : String.valueOf(type), "from", from + ""});
                    } else if (response.getCode() == 2015) {
                        // Each recognised failure code gets its own string resource; any code not
                        // listed falls through to the generic toast that shows the raw number.
                        ToastUtil.showToast(R.string.toast_game_room_aleary_join);
                    } else if (response.getCode() == 2018) {
                        ToastUtil.showToast(R.string.toast_start_game_on_mic);
                    } else if (response.getCode() == 2007) {
                        ToastUtil.showToast(R.string.toast_game_room_sign_goods_not_enough);
                    } else if (response.getCode() == 2004) {
                        ToastUtil.showToast(R.string.live_room_game_playing);
                    } else if (response.getCode() == 2020) {
                        ToastUtil.showToast(R.string.toast_join_game_fail_no_mic);
                    } else if (response.getCode() == 2014) {
                        ToastUtil.showToast(R.string.toast_join_game_fail_over_limit);
                    } else if (response.getCode() == 7) {
                        // Codes 7 and 2022 fill their string resources with the argument "1".
                        ToastUtil.showToast(ResourceUtils.getString(R.string.niko_audio_pk_operation_too_frequent_tips,"1"));
                    } else if (response.getCode() == 2022) {
                        ToastUtil.showToast(ResourceUtils.getString(R.string.diamond_not_enough,"1"));
                    } else {
                        ToastUtil.showToast("liveRoomJoinGame Error:" + response.getCode());
                    }
                    // Every failure shows a toast from the chain above and also writes the code
                    // into the title.
                    if (!response.isSuccess()) {
                        getView().showGameTitle("liveRoomJoinGame errorCode:" + response.getCode());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isViewAttached()) {
                    getView().showGameTitle(throwable.getMessage());
                }
            }
        }));
    }

    /**
     * Asks the server to remove the current user from the join list; type is used only in the
     * tracking event.
     */
    public void leaveGame(final int type) {
        addDisposable(AudioRoomApi.leaveGameJoinList2(roomId).subscribe(new Consumer<TafResponse<JceStruct>>() {
            @Override
            public void accept(TafResponse response) throws Exception {
                if (isViewAttached()) {
                    LogUtils.tag(tag).i("leaveGameJoinList %s", response.getCode());
                    // Success hides the second loading state, undoing what a successful joinGame
                    // showed.
                    if (response.isSuccess()) {
                        getView().hideLoading2();
                        //top-操作退出团战
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_QUITGAME_OPERATION_LIVEROOM, new String[]{"gameid",String.valueOf(gameId),"type",gameMode == 1 ? "4" : String.valueOf(type),"result","1"});
                    } else if (response.getCode() == 2004) {
                        ToastUtil.showToast(R.string.live_room_game_playing);
                    } else if (response.getCode() == 7) {
                        ToastUtil.showToast(ResourceUtils.getString(R.string.niko_audio_pk_operation_too_frequent_tips,"1"));
                    } else {
                        ToastUtil.showToast("leaveGameJoinList Error:" + response.getCode());
                    }

                    // The failure title reads "liveRoomJoinGame" even though this is the leave
                    // request, so a search for that text also matches leave failures.
                    if (!response.isSuccess()) {
                        getView().showGameTitle("liveRoomJoinGame errorCode:" + response.getCode());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isViewAttached()) {
                    getView().showGameTitle(throwable.getMessage());
                }
            }
        }));
    }

    /**
     * Asks the server to set the user's game status and, on success, moves the view's tab to that
     * same status value.
     */
    public void updateGameStatus(final int status) {
        addDisposable(AudioRoomApi.updateRoomUserGameStatus2(roomId, status).subscribe(
                new Consumer<TafResponse<JceStruct>>() {
                    @Override
                    public void accept(TafResponse response) throws Exception {
                        LogUtils.tag(tag).i("updateRoomUserGameStatus %s status %s", response.getCode(), status);
                        if (isViewAttached()) {
                            if (response.isSuccess()) {
                                getView().setTopGameTab(status);
                            } else if (response.getCode() == 2006) {
                                ToastUtil.showToast(R.string.toast_ready_game_fail_no_join);
                                loadJoinList();
                            } else if (response.getCode() == 7) {
                                ToastUtil.showToast(ResourceUtils.getString(R.string.niko_audio_pk_operation_too_frequent_tips,"1"));
                            } else {
                                getView().showGameTitle("updateRoomUserGameStatus errorCode:" + response.getCode());
                                ToastUtil.showToast("updateRoomUserGameStatus Error:" + response.getCode());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getView().showGameTitle(throwable.getMessage());
                        }
                    }
                }));
    }

    /**
     * On success the view is told the new mode, but the gameMode field here is not changed, so
     * join and quit tracking keep using the value from setRoomGame.
     */
    public void switchGameMode(final int mode) {
        addDisposable(AudioRoomApi.switchRoomGameMode2(roomId, gameId, mode).subscribe(
                new Consumer<TafResponse<JceStruct>>() {
                    @Override
                    public void accept(TafResponse response) throws Exception {
                        LogUtils.tag(tag).i("switchRoomGameMode %s", response.getCode());
                        if (isViewAttached()) {
                            if (response.isSuccess()) {
                                getView().updateGameState(mode);
                            } else if (response.getCode() == 2003) {
                                ToastUtil.showToast(R.string.toast_game_room_not_captain);
                            } else if (response.getCode() == 2012) {
                                ToastUtil.showToast(R.string.toast_switch_game_mode_fail);
                            } else if (response.getCode() == 7) {
                                ToastUtil.showToast(ResourceUtils.getString(R.string.niko_audio_pk_operation_too_frequent_tips,"1"));
                            } else if (response.getCode() == 5020) {
                                // Code 5020 uses ToastUtil.showToast2 with a string loaded from
                                // the app context, not a resource id.
                                ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.live_room_pk_app_version_need_update));
                            } else {
                                ToastUtil.showToast("switchRoomGameMode Error:" + response.getCode());
                            }

                            // Every failure, including the codes with their own toasts, also shows
                            // the code in the title.
                            if (!response.isSuccess()) {
                                getView().showGameTitle("switchRoomGameMode errorCode:" + response.getCode());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getView().showGameTitle(throwable.getMessage());
                        }
                    }
                })
        );
    }

    /**
     * Arguments go to the API as (type, roomId, res). On success the rank view is hidden and a
     * tracking event is sent.
     */
    public void updateEnrollConfig(final int type, final int res) {
        // This reply callback uses getView() without checking isViewAttached first, unlike
        // loadJoinList.
        addDisposable(AudioRoomApi.updateRoomEnrollConfig2(type, roomId, res).subscribe(
                new Consumer<TafResponse<JceStruct>>() {
                    @Override
                    public void accept(TafResponse response) throws Exception {
                        LogUtils.tag(tag).i("updateRoomEnrollConfig %s", response.getCode());
                        if (response.isSuccess()) {
                            getView().hideGameRank();
                            // type 1 records res under the key "res", and any other type records
                            // it under "res2", so the two settings appear as separate fields in
                            // the event.
                            if (type == 1){
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_APPLY_SETTING_LIVEROOM, new String[]{"gameid",String.valueOf(gameId),"type",String.valueOf(type),"res",String.valueOf(res)});
                            }else {
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_APPLY_SETTING_LIVEROOM, new String[]{"gameid",String.valueOf(gameId),"type",String.valueOf(type),"res2",String.valueOf(res)});
                            }
                        } else if (response.getCode() == 7) {
                            ToastUtil.showToast(ResourceUtils.getString(R.string.niko_audio_pk_operation_too_frequent_tips,"1"));
                        } else {
                            getView().showGameTitle("updateRoomEnrollConfig errorCode:" + response.getCode());
                            ToastUtil.showToast("updateRoomEnrollConfig Error:" + response.getCode());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (isViewAttached()) {
                            getView().showGameTitle(throwable.getMessage());
                        }
                    }
                })
        );
    }

    /**
     * Handles only failures; a successful start changes nothing on screen here.
     */
    public void startGame(final int type) {
        addDisposable(AudioRoomApi.liveRoomStartGame2(roomId, gameId, type).subscribe(new Consumer<TafResponse<JceStruct>>() {
            @Override
            public void accept(TafResponse response) throws Exception {
                LogUtils.tag(tag).i("liveRoomStartGame %s", response.getCode());
                // Both checks must pass, so a success or a detached view does nothing here.
                if (isViewAttached() && !response.isSuccess()) {
                    if (response.getCode() == 2005) {
                        getView().showGameTitle("liveRoomStartGame errorCode:" + response.getCode());
                        ToastUtil.showToast(R.string.toast_user_no_ready);
                    } else if (response.getCode() == 2003) {
                        getView().showGameTitle("liveRoomStartGame errorCode:" + response.getCode());
                        ToastUtil.showToast(R.string.toast_game_room_not_captain);
                    } else if (response.getCode() == 2013) {
                        getView().showGameTitle("liveRoomStartGame errorCode:" + response.getCode());
                        ToastUtil.showToast(R.string.toast_game_room_people_not_enough);
                    } else if (response.getCode() == 2004) {
                        getView().showGameTitle("liveRoomStartGame errorCode:" + response.getCode());
                        ToastUtil.showToast(R.string.live_room_game_playing);
                    } else if (response.getCode() == 7) {
                        // Codes 7 and 5022 show only a toast; every other failure also writes the
                        // code into the title.
                        ToastUtil.showToast(ResourceUtils.getString(R.string.niko_audio_pk_operation_too_frequent_tips,"1"));
                    }else if(response.getCode() == 5022){
                        ToastUtil.showToast(R.string.toast_room_goingto_pk);
                    } else {
                        getView().showGameTitle("liveRoomStartGame errorCode:" + response.getCode());
                        ToastUtil.showToast("liveRoomStartGame Error:" + response.getCode());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isViewAttached()) {
                    getView().showGameTitle(throwable.getMessage());
                }
            }
        }));

    }

    /**
     * On success the reply's notice goes to showGameRank; a failure shows the code as both a title
     * and a toast.
     */
    public void loadGameRank() {
        addDisposable(AudioRoomApi.getLiveRoomGameRank2(roomId).subscribe(new Consumer<TafResponse<GetLiveRoomGameRankRsp>>() {
            @Override
            public void accept(TafResponse<GetLiveRoomGameRankRsp> response) throws Exception {
                LogUtils.tag(tag).i("getLiveRoomGameRank %s", response.getCode());
                if (isViewAttached()) {
                    if (response.isSuccess()) {
                        getView().showGameRank(response.getData().notice);
                    } else {
                        getView().showGameTitle("getLiveRoomGameRank errorCode:" + response.getCode());
                        ToastUtil.showToast("getLiveRoomGameRank Error:" + response.getCode());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isViewAttached()) {
                    getView().showGameTitle(throwable.getMessage());
                }
            }
        }));
    }

    /**
     * Asks the server for the game's socket address and, on success, shows the reply's userWsUrl
     * field as a tip on the view.
     */
    public void loadWsUrl() {
        addDisposable(AudioRoomApi.queryMicGameConnectWsUrl2(roomId).subscribe(new Consumer<TafResponse<QueryMicGameConnectWsUrlRsp>>() {
            @Override
            public void accept(TafResponse<QueryMicGameConnectWsUrlRsp> response) throws Exception {
                LogUtils.tag(tag).i("queryMicGameConnectWsUrl %s", response.getCode());
                if (isViewAttached()) {
                    if (response.isSuccess()) {
                        getView().showTip(response.getData().userWsUrl);
                    } else {
                        getView().showGameTitle("queryMicGameConnectWsUrl errorCode:" + response.getCode());
                        ToastUtil.showToast("queryMicGameConnectWsUrl Error:" + response.getCode());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isViewAttached()) {
                    getView().showGameTitle(throwable.getMessage());
                }
            }
        }));
    }

    /**
     * Only logs the reply code, so success and failure look the same to the view; only a thrown
     * error reaches the title.
     */
    public void ackUserStartGame() {
        addDisposable(AudioRoomApi.userStartGameAck2(roomId).subscribe(new Consumer<TafResponse<JceStruct>>() {
            @Override
            public void accept(TafResponse response) throws Exception {
                LogUtils.tag(tag).i("userStartGameAck %s", response.getCode());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isViewAttached()) {
                    getView().showGameTitle(throwable.getMessage());
                }
            }
        }));
    }

    /**
     * Asks the server to start matching, with source passed through unchanged.
     */
    public void matchGame(final int source) {
        addDisposable(AudioRoomApi.roomGameMatch2(roomId, gameId, source).subscribe(new Consumer<TafResponse<JceStruct>>() {
            @Override
            public void accept(TafResponse response) throws Exception {
                LogUtils.tag(tag).i("roomGameMatch %s", response.getCode());
                // Unlike most methods here, this reply callback calls getView() without checking
                // isViewAttached.
                if (response.isSuccess()) {
                    //匹配ok后，不弹出提示
                    getView().showEmpty();
                } else {

                    // The title gets the code before the toast is chosen, so every failure shows
                    // both.
                    getView().showGameTitle("roomGameMatch Error:" + response.getCode());
                    if (response.getCode() == 2014) {
                        ToastUtil.showToast(R.string.toast_join_game_fail_over_limit);
                    } else if (response.getCode() == 2005) {

                        ToastUtil.showToast(R.string.toast_user_no_ready);
                    } else if(response.getCode() == 5104){
                        ToastUtil.showToast(R.string.toast_room_is_lock);
                    } else if (response.getCode() == 5022) {

                        ToastUtil.showToast(R.string.toast_room_goingto_pk);
                    } else {
                        ToastUtil.showToast("roomGameMatch Error:" + response.getCode());
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isViewAttached()) {
                    getView().showGameTitle(throwable.getMessage());
                }
            }
        }));
    }

    /**
     * On success the view is refreshed; on failure the code is shown as both a title and a toast.
     */
    public void cancelMatch() {
        addDisposable(AudioRoomApi.cancelRoomGameMatch2(roomId, gameId).subscribe(new Consumer<TafResponse<JceStruct>>() {
            @Override
            public void accept(TafResponse response) throws Exception {
                LogUtils.tag(tag).i("cancelRoomGameMatch %s", response.getCode());

                if (response.isSuccess()) {
                    getView().refresh();
                } else {
                    getView().showGameTitle("cancelRoomGameMatch Error:" + response.getCode());
                    ToastUtil.showToast("cancelRoomGameMatch Error:" + response.getCode());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isViewAttached()) {
                    getView().showGameTitle(throwable.getMessage());
                }
            }
        }));
    }

    /**
     * The API call takes gameId before roomId here, the reverse of matchGame and cancelMatch.
     */
    public void sendMatchHeartbeat() {
        addDisposable(AudioRoomApi.liveGameRoomMatchHeartbeat2(gameId, roomId).subscribe(new Consumer<TafResponse<JceStruct>>() {
            @Override
            public void accept(TafResponse response) throws Exception {
                LogUtils.tag(tag).i("liveGameMatchHeartbeat %s", response.getCode());
                // A successful heartbeat dismisses the view; a failure writes the code into the
                // title, and no toast is shown.
                if (response.isSuccess()) {
                    getView().dismiss();
                } else {
                    getView().showGameTitle("liveGameMatchHeartbeat errorCode:" + response.getCode());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isViewAttached()) {
                    getView().showGameTitle(throwable.getMessage());
                }
            }
        }));
    }

    /**
     * Like ackUserStartGame, this only logs the reply code and reports thrown errors in the title.
     */
    public void deleteCaptain() {
        addDisposable(AudioRoomApi.deleteCaptain2(roomId).subscribe(new Consumer<TafResponse<JceStruct>>() {
            @Override
            public void accept(TafResponse response) throws Exception {
                LogUtils.tag(tag).i("deleteCaptain %s", response.getCode());
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isViewAttached()) {
                    getView().showGameTitle(throwable.getMessage());
                }
            }
        }));
    }

    /**
     * The lint suppression is needed because this subscription result is not passed to
     * addDisposable, unlike the other requests.
     */
    @SuppressLint("CheckResult")
    public void quitGame(final int type) {
        // The roster is emptied before the request is sent, so it stays empty even if the leave
        // request then fails.
        joinUsers.clear();
        // Sends the same leave request as leaveGame, but the reply leaves the view alone and only
        // sends a tracking event.
        AudioRoomApi.leaveGameJoinList2(roomId).subscribe(new Consumer<TafResponse<JceStruct>>() {
            @Override
            public void accept(TafResponse tafResponse) throws Exception {
                //Top-退出团战
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_QUITGAME_OPERATION_LIVEROOM, new String[]{"gameid",String.valueOf(gameId),"type",gameMode == 1 ? "4" : String.valueOf(type),"result","2"});
            }
        },new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (isViewAttached()) {
                    getView().showGameTitle(throwable.getMessage());
                }
            }
        });
    }

    /**
     * Appends without checking for duplicates, so adding the same uid twice leaves two entries.
     */
    public void addJoinUser(JoinUser joinUser) {
        joinUsers.add(joinUser);
    }

    /**
     * Matches on userInfo.uid, not on object identity, so a different JoinUser object with the
     * same uid still removes the stored entry.
     */
    public void removeJoinUser(JoinUser joinUser) {
        for (JoinUser j : joinUsers) {
            if (j.userInfo.uid == joinUser.userInfo.uid) {
                // Removes only the first match; with duplicate uids the later copies stay.
                joinUsers.remove(j);
                // The break is required because removing from an ArrayList inside its for-each
                // loop would make the next iteration throw ConcurrentModificationException.
                break;
            }
        }
    }

    /**
     * Returns the live roster, not a copy, so callers see later clears and edits.
     */
    public List<JoinUser> getJoinUsers() {
        return joinUsers;
    }

    /**
     * Scans the local roster for the logged-in uid, so the answer is only as current as the last
     * loadJoinList and any local edits. An empty roster gives false.
     */
    public boolean isCurrentUserJoined() {
        for (JoinUser j : joinUsers) {
            if (j.userInfo.uid == UserManager.getUserId()) {
                return true;
            }
        }
        return false;
    }
}
