/*
 * Loads one page of a room's audience list through the viewer-list model and sends it to the view
 * in one of two modes. Compact mode appends the raw response. Full mode normalizes the user list
 * and replaces what is shown. The subscription is kept through addDisposable for the base
 * presenter. buildCurrentUserInfo builds a RoomListUserInfo for the logged-in user from
 * UserManager's profile.
 */
package com.dallevex.niko.livingroom.presenter.impl;

import android.content.Context;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.model.NikoILivingRoomViewerListModel;
import com.dallevex.niko.livingroom.model.impl.NikoLivingRoomViewerListModelImpl;
import com.dallevex.niko.livingroom.presenter.NikoAbsLivingRoomViewerListPresenter;
import com.dallevex.omhcg.hcg.GetRoomAudienceListRsp;
import com.dallevex.omhcg.hcg.RoomListUserInfo;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.http.udb.bean.UserInfoBean;
import huya.com.libcommon.utils.RxThreadComposeUtil;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class NikoLivingRoomViewerListPresenterImpl extends NikoAbsLivingRoomViewerListPresenter {

    private NikoILivingRoomViewerListModel viewerListModel = new NikoLivingRoomViewerListModelImpl();


    public NikoLivingRoomViewerListPresenterImpl() {

    }

    @Override
    public void loadViewers(final Context context, long anchorId, final long roomId
            , final int pageIndex, final int pageCount, final boolean compact) {


        // Only roomId, pageIndex and pageCount reach the request, and
        // RxThreadComposeUtil.applySchedulers supplies the thread handling.
        Disposable disposable = viewerListModel.fetchViewerList(context,  roomId, pageIndex, pageCount)
                .compose(RxThreadComposeUtil.<GetRoomAudienceListRsp>applySchedulers())
                .subscribe(
                        new Consumer<GetRoomAudienceListRsp>() {
                            @Override
                            public void accept(GetRoomAudienceListRsp getRoomAudienceListRsp) throws Exception {
                                KLog.info("GetRoomAudienceListRsp getRoomAudienceListRsp=" + getRoomAudienceListRsp);
                                if (compact) {
                                    // Compact mode passes the response through untouched, so a
                                    // null user list is possible here.
                                    getView().appendViewerList(getRoomAudienceListRsp);
                                } else {
                                    ArrayList<RoomListUserInfo> vUserList = getRoomAudienceListRsp.getVUserList();


                                    // The full-mode view gets an empty list rather than null when
                                    // the server omits vUserList.
                                    getRoomAudienceListRsp.setVUserList(vUserList != null ? vUserList : new ArrayList<RoomListUserInfo>());

                                    getView().showViewerList(getRoomAudienceListRsp);
                                }
                            }

                        }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Compact-mode failures are dropped silently; only a full load
                                // shows the error state and hides the loading indicator.
                                if (!compact) {
                                    getView().showError(null);
                                    getView().hideLoading();
                                }
                            }
                        }

                        );

        addDisposable(disposable);
    }

    private RoomListUserInfo buildCurrentUserInfo() {
        RoomListUserInfo currentUserInfo = new RoomListUserInfo();


        UserInfoBean userInfoBean = UserManager.toUserInfoBean();

        // The sex code starts at 2 and is overridden. sexSecrecy 1 gives 99 whatever sex holds;
        // otherwise any sex other than 2 gives 1. For example, sexSecrecy 0 with sex 0 gives 1,
        // and with sex 2 it gives 2.
        int userSex = 2;
        if (userInfoBean.sexSecrecy == 1)
            userSex = 99;
        else if (userInfoBean.sex != 2)
            userSex = 1;
        currentUserInfo.setISex(userSex);

        currentUserInfo.setSAvatarUrl(userInfoBean.avatarUrl);
        currentUserInfo.setSCityCode(userInfoBean.address);
        currentUserInfo.setSNickName(userInfoBean.nickName);
        currentUserInfo.setLUserId(userInfoBean.udbUserId);

        currentUserInfo.setVUserActivityPrivilegeList(userInfoBean.privilegeList);

        return currentUserInfo;
    }

}
