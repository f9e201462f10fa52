/*
 * Builds group-management requests (config lookup, invite answers, member type, master transfer,
 * blacklist, muting, kicking), sends them through a GroupChatApi created by the RetrofitManager
 * singleton, and turns group result codes into localized text. Most actions fill a request with
 * the current user's id from UserManager plus the group and target ids. They then run the call on
 * the io scheduler, deliver results on the Android main thread, bind the stream to the calling
 * activity's lifecycle and subscribe the supplied observer. The two invite methods instead return
 * an unsubscribed Observable, so their callers choose threads and subscribe themselves. No state
 * is kept between calls.
 */
package com.dallevex.omhcg.presenter;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.BlackMemberCancelReq;
import com.dallevex.omhcg.hcg.BlackMemberReq;
import com.dallevex.omhcg.hcg.ForbitSpeakMemberCancelReq;
import com.dallevex.omhcg.hcg.ForbitSpeakMemberReq;
import com.dallevex.omhcg.hcg.GetGroupConfigReq;
import com.dallevex.omhcg.hcg.GetGroupConfigRsp;
import com.dallevex.omhcg.hcg.HandleEntryInviteReq;
import com.dallevex.omhcg.hcg.KickMemberReq;
import com.dallevex.omhcg.hcg.SetMemberTypeReq;
import com.dallevex.omhcg.hcg.TranMasterReq;
import com.dallevex.omhcg.hcg.UserId;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.GroupChatApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.common.JceDataObserver;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class GroupOperationPresenter {

    /**
     * Unlike the other requests, the caller supplies the user id here rather than it being read
     * from UserManager, and it is set through a setter instead of a public field.
     */
    public static void fetchGroupConfig(BaseActivity activity, UserId uId, TafDataObserver<GetGroupConfigRsp> observer) {
        GetGroupConfigReq req = new GetGroupConfigReq();
        req.setTId(uId);
        // Nothing is sent until subscribe runs at the end of the chain. The compose step ends the
        // stream when the activity reaches the matching lifecycle event, so the observer is not
        // called back into a finished screen.
        RetrofitManager.getInstance().create(GroupChatApi.class)
                .getGroupConfig(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * Returns a cold Observable with no schedulers and no lifecycle binding. Each subscription
     * sends the request again, and a caller that subscribes on the main thread would run the
     * network call there.
     */
    private static Observable<TafResponse<JceStruct>> sendEntryInviteResult(long gId, int state, long inviteId) {
        HandleEntryInviteReq req = new HandleEntryInviteReq();
        req.groupId = gId;
        req.tId = UserManager.getUserIdModel();
        // accept holds the numeric state code passed in by the public wrappers, not a true or
        // false flag.
        req.accept = state;
        req.inviteId = inviteId;
        return RetrofitManager.getInstance().create(GroupChatApi.class)
                .handleEntryInvite(req);
    }

    // The server expects 4 for an accepted invite and 5 for a rejected one.
    public static Observable<TafResponse<JceStruct>> acceptEntryInvite(long gId, long inviteId) {
        return sendEntryInviteResult(gId, 4, inviteId);
    }

    /**
     * Differs from acceptEntryInvite only in the state code, so both build identical requests
     * apart from the accept field.
     */
    public static Observable<TafResponse<JceStruct>> rejectEntryInvite(long gId, long inviteId) {
        return sendEntryInviteResult(gId, 5, inviteId);
    }

    /**
     * mType is copied into the request unchanged; this method does not check it, and the server
     * decides what each value means.
     */
    public static void setMemberType2(BaseActivity activity, long gId, long uid, int mType, JceDataObserver observer) {
        SetMemberTypeReq req = new SetMemberTypeReq();
        req.tId = UserManager.getUserIdModel();
        req.groupId = gId;
        req.memberType = mType;
        req.uid = uid;
        RetrofitManager.getInstance().create(GroupChatApi.class)
                .setMemberType(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * uid names the member this request targets. The current user's id goes in tId as the sender,
     * so the two ids have different roles.
     */
    public static void transferMaster(BaseActivity activity, long gId, long uid, JceDataObserver observer) {
        TranMasterReq req = new TranMasterReq();
        req.tId = UserManager.getUserIdModel();
        req.groupId = gId;
        req.uid = uid;
        RetrofitManager.getInstance().create(GroupChatApi.class)
                .tranMaster(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * Shares its request shape (sender id, group id, target uid) with cancelBlackMember,
     * kickMember2 and cancelForbidSpeakMember. Only the request class and the GroupChatApi method
     * differ.
     */
    public static void blackMember2(BaseActivity activity, long gId, long uid, JceDataObserver observer) {
        BlackMemberReq req = new BlackMemberReq();
        req.tId = UserManager.getUserIdModel();
        req.groupId = gId;
        req.uid = uid;
        RetrofitManager.getInstance().create(GroupChatApi.class)
                .blackMember(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * Undoes blackMember2 for the same group and uid. The server's answer for a member who is not
     * blacklisted reaches the observer unchanged.
     */
    public static void cancelBlackMember(BaseActivity activity, long gId, long uid, JceDataObserver observer) {
        BlackMemberCancelReq req = new BlackMemberCancelReq();
        req.tId = UserManager.getUserIdModel();
        req.groupId = gId;
        req.uid = uid;
        RetrofitManager.getInstance().create(GroupChatApi.class)
                .blackMemberCancel(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * duration is passed to the server as given. No unit conversion or range check happens here,
     * so its unit is whatever the server expects.
     */
    public static void forbidSpeakMember(BaseActivity activity, long gId, long uid, int duration, JceDataObserver observer) {
        ForbitSpeakMemberReq req = new ForbitSpeakMemberReq();
        req.tId = UserManager.getUserIdModel();
        req.groupId = gId;
        req.uid = uid;
        req.duration = duration;
        RetrofitManager.getInstance().create(GroupChatApi.class)
                .forbitSpeakMember(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * Sends the same ids as forbidSpeakMember but no duration, because cancelling needs none.
     */
    public static void cancelForbidSpeakMember(BaseActivity activity, long gId, long uid, JceDataObserver observer) {
        ForbitSpeakMemberCancelReq req = new ForbitSpeakMemberCancelReq();
        req.tId = UserManager.getUserIdModel();
        req.groupId = gId;
        req.uid = uid;
        RetrofitManager.getInstance().create(GroupChatApi.class)
                .forbitSpeakMemberCancel(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    /**
     * The observer receives both success and failure. Its result code can be turned into text with
     * getErrorMessage.
     */
    public static void kickMember2(BaseActivity activity, long gId, long uid, JceDataObserver observer) {
        KickMemberReq req = new KickMemberReq();
        req.tId = UserManager.getUserIdModel();
        req.groupId = gId;
        req.uid = uid;
        RetrofitManager.getInstance().create(GroupChatApi.class)
                .kickMember(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(activity.bindToLifecycle())
                .subscribe(observer);
    }

    // Maps a group-related server result code to a localized message.
    public static String getErrorMessage(int resultCode) {
        // Each string is read from the application-wide context, so the text follows the app's
        // current locale when this is called.
        String errorMessage;
        // Codes 800 to 813 and 815 each map to their own message. For example, 803 returns
        // group_your_banned and 809 returns target_group_master_count_limit.
        switch (resultCode) {
            case 800:
                errorMessage = BaseApp.getInstance().getString(R.string.group_not_exist);
                break;
            case 801:
                errorMessage = BaseApp.getInstance().getString(R.string.group_not_permission);
                break;
            case 802:
                errorMessage = BaseApp.getInstance().getString(R.string.group_member_limit);
                break;
            case 803:
                errorMessage = BaseApp.getInstance().getString(R.string.group_your_banned);
                break;
            case 804:
                errorMessage = BaseApp.getInstance().getString(R.string.group_your_in_blacklist);
                break;
            case 805:
                errorMessage = BaseApp.getInstance().getString(R.string.group_master_no_allow_quit);
                break;
            case 806:
                errorMessage = BaseApp.getInstance().getString(R.string.group_member_exist);
                break;
            case 807:
                errorMessage = BaseApp.getInstance().getString(R.string.group_black_repeat);
                break;
            case 808:
                errorMessage = BaseApp.getInstance().getString(R.string.group_banned_repeat);
                break;
            case 809:
                errorMessage = BaseApp.getInstance().getString(R.string.target_group_master_count_limit);
                break;
            case 810:
                errorMessage = BaseApp.getInstance().getString(R.string.group_enter_count_limit);
                break;
            case 811:
                errorMessage = BaseApp.getInstance().getString(R.string.group_manager_count_limit);
                break;
            case 812:
                errorMessage = BaseApp.getInstance().getString(R.string.group_member_not_exist);
                break;
            case 813:
                errorMessage = BaseApp.getInstance().getString(R.string.group_member_invite_not_allow);
                break;
            case 815:
                errorMessage = BaseApp.getInstance().getString(R.string.group_create_failed_sensitive_words);
                break;
            // Any code without a case falls here, including 814, a success code, negative codes
            // and anything above 815. All of them yield the generic unknown_error text.
            default:
                errorMessage = BaseApp.getInstance().getString(R.string.unknown_error);
        }
        return errorMessage;
    }


}
