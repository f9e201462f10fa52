/*
 * View contract for a user data card. It shows profile data, follower count and follow state, and
 * report reasons as a list, singly or at a list position. It also covers loading and progress
 * states and errors given as string resource ids.
 */
package com.dallevex.niko.livingroom.view;

import com.dallevex.niko.livingroom.bean.ReportReasonBean;
import com.dallevex.omhcg.hcg.UserDataRsp;

import huya.com.libcommon.view.base.IBaseView;

import java.util.ArrayList;

public interface INikoDataCardView extends IBaseView {

    void showRequestError(int stringResId);

    void showUserData(UserDataRsp userDataRsp);

    void showFansCount(int lFollowers);

    void showCardMessage(String message);

    void updateFollowState(int followType);

    void showReportReasons(ArrayList<ReportReasonBean> reasonBeanArrayList);

    void showReportReason(ReportReasonBean reasonBean);

    void showReportReasonAt(ReportReasonBean reasonBean, int position);

    void setCardProgress(boolean show);

    void showCardLoading();

}
