/*
 * Shows the current user's profile page: avatar and frame, nickname, id, up to three recent game
 * covers, relation counts, visitor count, noble status and a set of entry rows that open other
 * screens. initViews sets visibility from server settings and UI flags, fills in user info and
 * starts the bag update watcher. onFirstVisible, onResume and visibility changes reload the
 * profile, and its noble level drives loadNobleStatus; that in turn drives the VIP service icon,
 * whose link is held in the view's tag. EventBus subscribers refresh parts of the page when user
 * data, noble status or the face frame change. onDestroy unregisters from the bus and stops the
 * watcher.
 */
package com.dallevex.omhcg.ui.main;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.GetNewVisitorsRsp;
import com.dallevex.omhcg.hcg.GetRelaCountReq;
import com.dallevex.omhcg.hcg.GetRelaCountRsp;
import com.dallevex.omhcg.hcg.GetUserNobleInfoRsp;
import com.dallevex.omhcg.hcg.OpenNobleResultInfo;
import com.dallevex.omhcg.hcg.UserFrameUpdateNotice;
import com.dallevex.omhcg.hcg.UserInfo;
import com.dallevex.omhcg.hcg.UserProfileRsp;
import com.dallevex.omhcg.manager.BalanceManager;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.manager.noble.NobleCenterEventListener;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.FriendApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.friendmsg.InviteFriendsActivity;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.sign.GiftTaskCenterActivity;
import com.dallevex.omhcg.ui.store.MyBagActivity;
import com.dallevex.omhcg.ui.store.StoreActivity;
import com.dallevex.omhcg.ui.store.StoreManager;
import com.dallevex.omhcg.ui.user.FavoriteGameActivity;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.ui.user.UserLivingRoomLevelActivity;
import com.dallevex.omhcg.ui.web.OmhcgWebActvitiy;
import com.dallevex.omhcg.ui.web.PayWebActivity;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.SystemUtils;
import com.dallevex.omhcg.util.TrackerHelper;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.noble.NoblePref;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.animator.AnimatorUtils;
import com.dallevex.omhcg.view.nobleman.ProfileNobleStatusView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 个人中心页面
 */
public class MeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * The view binder does not bind this field, so it may be null; initViews adds the press effect
     * only when it is set.
     */
    AppCompatTextView vipTextView;

    @Bind(R.id.iv_profile)
    NikoAvatarView ivAvatarView;
    @Bind(R.id.nickname)
    TextView tvNickName;
    @Bind(R.id.user_id)
    TextView tvUserId;
    @Bind(R.id.iv_game1)
    ImageView ivGame1;
    @Bind(R.id.iv_game2)
    ImageView ivGame2;
    @Bind(R.id.iv_game3)
    ImageView ivGame3;
    @Bind(R.id.tv_login_msg)
    TextView tvLoginMsg; // 登录提示

    @Bind(R.id.store_layout)//商城的布局
            View store_layout;
    @Bind(R.id.bag_new_flag)//背包
            View bag_new_flag;
    /**
     * Created and started in initViews and stopped in onDestroy. Its update callback shows the bag
     * red dot, and a bag click clears the flag again.
     */
    private UserTabUpdateController userTabUpdateController;
    @Bind(R.id.anchor_layout)// 主播
            View anchorLayout;
    @Bind(R.id.wallet_layout)//钻石
            View walletLayout;

    @Bind(R.id.friendCountTextView)
    TextView friendCountTextView;

    @Bind(R.id.followingCountTextView)
    TextView followingCountTextView;

    @Bind(R.id.followerCountTextView)
    TextView followerCountTextView;

    @Bind(R.id.friendCountLayout)
    View friendCountLayout;

    @Bind(R.id.followingCountLayout)
    View followingCountLayout;

    @Bind(R.id.followerCountLayout)
    View followerCountLayout;

    @Bind(R.id.tv_visitors)
    TextView tvVisitors;

    @Bind(R.id.iv_vip_customer_service)
    ImageView mVipServiceIv;
    @Bind(R.id.profile_noble_status_layout)
    ProfileNobleStatusView mProfileNobleStatusView;
    @Bind(R.id.level_layout)
    View viewLevelLayout;

    /**
     * Holds the last nickname onResume wrote, compared against UserManager so the text view is
     * reset only when the name changed. It starts empty, so the first visible resume with a
     * non-empty name always writes it.
     */
    private String cachedNickName = "";
    /**
     * Handle of the pending login-message timer. startLoginMsgAnimation replaces it, and
     * stopLoginMsgAnimation disposes it and clears it.
     */
    private Disposable loginMsgTimer;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me;
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void initViews() {
        NobleCenter.getInstance().requestNobleInfo(null);
        EventBusManager.register(this);
        // The anchor entry's visibility is changed only when the live tab is shown; otherwise it
        // keeps the layout default. The entry shows only when isLiveDataClosed returns false.
        if (UIUtil.isLiveTabShown()) {
            boolean dataClosed = isLiveDataClosed();
            if (!dataClosed) {
                anchorLayout.setVisibility(View.VISIBLE);
            } else {
                anchorLayout.setVisibility(View.GONE);
            }
        }
        // The wallet entry is only ever switched on here, never hidden, so the layout default
        // applies when the wallet is not allowed.
        if (UIUtil.isWalletAllowed()) {
            walletLayout.setVisibility(View.VISIBLE);
        }

        refreshUserInfo();
        userTabUpdateController = new UserTabUpdateController(1);
        // When the controller reports an update, the bag red dot appears here. If the host
        // activity implements Listener, it is told to show its own dot too. The bag case in
        // onClick reverses both.
        userTabUpdateController.setListener(new UserTabUpdateController.Listener() {
            @Override
            public void onUpdate() {
                bag_new_flag.setVisibility(View.VISIBLE);
                FragmentActivity activity = getActivity();
                if (activity instanceof Listener) {
                    ((Listener) activity).onBagRedDotChanged(true);
                }
            }
        });
        userTabUpdateController.start();

        // These three entries bypass onClick. Each logs its tracker event, enables TrackerHelper
        // and posts its own numeric event code for another component to handle.
        friendCountLayout.setOnClickListener(v -> {
            TrackerManager.getInstance().onEvent(EventEnum.ME_FRIENDS_CLICK);
            TrackerHelper.getInstance().enabled = true;
            EventBusUtil.postEvent(58);
        });
        followingCountLayout.setOnClickListener(v -> {
            TrackerManager.getInstance().onEvent(EventEnum.ME_FOLLOW_CLICK);
            TrackerHelper.getInstance().enabled = true;
            EventBusUtil.postEvent(59);
        });
        followerCountLayout.setOnClickListener(v -> {
            TrackerManager.getInstance().onEvent(EventEnum.ME_FANS_CLICK);
            TrackerHelper.getInstance().enabled = true;
            EventBusUtil.postEvent(60);
        });
        if (vipTextView != null) {
            UIUtil.addPressScaleEffect(vipTextView);
        }


        // checkShowLive ties the noble status bar to the live tab flag. checkLiveRoomSetting
        // applies the level-entry switch from the server setting.
        checkShowLive();
        checkLiveRoomSetting();
    }

    @Override
    protected void onFirstVisible() {
        super.onFirstVisible();
        loadUserProfile();
    }

    /**
     * Fetches the new-visitor count and keeps the request bound until the fragment is destroyed. A
     * positive count is written into the visitors label and stores true through UIUtil.setEnabled;
     * zero or less hides the label and stores false. onResume reads that stored flag to restore
     * the label's visibility without fetching again. A failed response changes nothing.
     */
    public void loadVisitorCount() {
        UserClient.getNewVisitors2()
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CustomObserver<TafResponse<GetNewVisitorsRsp>>() {
                    @Override
                    public void handleResult(TafResponse<GetNewVisitorsRsp> tafResponse) {
                        if (tafResponse.isSuccess()) {
                            int count = tafResponse.getData().count;
                            if (count > 0) {
                                tvVisitors.setVisibility(View.VISIBLE);
                                tvVisitors.setText(String.format(Locale.ENGLISH, String.format(getResources().getString(R.string.btn_visitor),
                                        String.valueOf(count))));
                                UIUtil.setEnabled(true);
                            } else {
                                tvVisitors.setVisibility(View.GONE);
                                UIUtil.setEnabled(false);
                            }
                        }
                    }
                });
    }

    /**
     * Asks FriendApi for the current user's friend, following and fan counts on the io scheduler
     * and shows them on the main thread. Each count goes through BalanceManager.formatBalance
     * before display, and a null response leaves the labels as they were.
     */
    public void loadRelaCount() {
        TafDataObserver<GetRelaCountRsp> observer = new TafDataObserver<GetRelaCountRsp>() {
            @Override
            public void onData(GetRelaCountRsp data) {
                showRelaCount(data);
            }

            /**
             * 展示关注 好友 粉丝的数量
             */
            public void showRelaCount(GetRelaCountRsp rsp) {
                if (rsp != null) {
                    friendCountTextView.setText(BalanceManager.formatBalance(rsp.friendCount));
                    followingCountTextView.setText(BalanceManager.formatBalance(rsp.attendCount));
                    followerCountTextView.setText(BalanceManager.formatBalance(rsp.fanCount));
                }
            }
        };

        GetRelaCountReq req = new GetRelaCountReq();
        req.tId = UserManager.getUserIdModel();
        req.uid = UserManager.getUserId();

        RetrofitManager.getInstance()
                .create(FriendApi.class)
                .relaCount(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * While the page is visible to the user, this reloads favorite games, syncs the nickname,
     * restarts the login-message timer and fetches the profile again. The store and visitor
     * visibility are reapplied on every resume, whether the page is visible or not.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (userVisible) {
            UserClient.loadFavoriteGames(((BaseActivity) this.getActivity()));

            if (!cachedNickName.equals(UserManager.getNickName())) {
                cachedNickName = UserManager.getNickName();
                tvNickName.setText(cachedNickName);
            }
            startLoginMsgAnimation();
            loadUserProfile();
        }

        if (StoreManager.getInstance().isCoinStoreEnabled()) {
            store_layout.setVisibility(View.VISIBLE);
        } else {
            store_layout.setVisibility(View.GONE);
        }
        if (UIUtil.isEnabled()) {
            tvVisitors.setVisibility(View.VISIBLE);
        } else {
            tvVisitors.setVisibility(View.GONE);
        }

    }

    /**
     * Hides the login message and disposes the pending tick, so it cannot fire while the fragment
     * is paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        stopLoginMsgAnimation();
    }

    /**
     * 刷新用户信息, 在开始, 资料更改时调用
     */
    public void refreshUserInfo() {
        // Does nothing when no user is logged in, so the views keep their current content. Without
        // a face frame URL, the widget is reset with resource id 0 rather than left showing an
        // older frame.
        if (UserManager.isLoggedIn()) {
            if (!TextUtils.isEmpty(UserManager.getFaceFrame())) {
                ivAvatarView.setWidgetUrl(UserManager.getFaceFrame());
            } else {
                ivAvatarView.setWidgetResId(0);
            }
            ivAvatarView.setAvatarUrl(UserManager.getAvatarUrl());

            tvNickName.setText(UserManager.getNickName());
            // Puts "ID" on the side that matches the text direction: user 12345 reads "ID:12345"
            // left-to-right and "12345:ID" right-to-left. Game covers are refreshed only on this
            // logged-in path.
            if (SystemUtils.isLeftToRight()) {
                tvUserId.setText(String.format(Locale.ENGLISH, "ID:%s", UserManager.getUserId()));
            } else {
                tvUserId.setText(String.format(Locale.ENGLISH, "%s:ID", UserManager.getUserId()));
            }

            refreshGameIcons();
        }
    }

    @Override
    @OnClick({
            R.id.iv_profile, R.id.fav_game_layout, R.id.iv_game1, R.id.iv_game2, R.id.iv_game3,
            R.id.invite_layout, R.id.feedback_layout,
            R.id.setting_layout,
            R.id.tv_login,
            R.id.sign_layout,
            R.id.bag_layout,
            R.id.anchor_layout,
            R.id.wallet_layout,
            R.id.attention_layout,
            R.id.store_layout,
            R.id.iv_vip_customer_service,
            R.id.level_layout
    })
    public void onClick(View v) {
        // Reached both through the binder's debounced listeners and as a View.OnClickListener. The
        // listed ids must match the ones the binder wires to onClick, and an id with no case is
        // ignored.
        switch (v.getId()) {
            case R.id.level_layout:
                UserLivingRoomLevelActivity.start(getActivity());
                break;
            case R.id.iv_vip_customer_service:
                onVipServiceClick(v);
                break;
            case R.id.store_layout:
                StoreActivity.start(getContext(), 1);
                TrackerManager.getInstance().onEvent(EventEnum.USERCENTER_SHOW_MALL_CLICK);
                break;
            // Opening the bag clears the controller's new-gift flag and hides the dot. INVISIBLE
            // keeps the dot's space in the layout. The host activity is then told to drop its own
            // dot.
            case R.id.bag_layout:
                MyBagActivity.launchFromStore(getContext(), false);
                TrackerManager.getInstance().onEvent(EventEnum.USERCENTER_SHOW_BACKPACK_CLICK);
                userTabUpdateController.clearPackUpdate(); // 清除获得新礼物标记
                bag_new_flag.setVisibility(View.INVISIBLE);
                FragmentActivity activity = getActivity();
                if (activity instanceof Listener) {
                    ((Listener) activity).onBagRedDotChanged(false);
                }
                break;
            case R.id.anchor_layout: {

                // Special users, as UserManager classifies them, get an improve-login dialog
                // tagged with its source instead of the target screen; the wallet case uses the
                // same split. The cast requires the host to be an RxAppCompatActivity.
                if (UserManager.isSpecialUser()) {
                    GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_LIVINGROOM_CHECK_INFO.id);
                    GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) getActivity(),
                            new ClickFilter(), R.string.livingroom_check_info_guest_improve, R.drawable.livingroom_guest_improve_bg);
                } else {
                    OmhcgWebActvitiy.launchWeb(getActivity(), BaseConfig.anchorInfoUrl);
                    TrackerManager.getInstance().onEvent(EventEnum.DATA_CENTER_SHOW);
                }
                break;
            }
            case R.id.wallet_layout: {
                if (UserManager.isSpecialUser()) {
                    GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_ME_WALLET.id);
                    GuestLoginManager.getInstance().showImproveLoginDialogWithText((RxAppCompatActivity) getActivity(),
                            new ClickFilter(), R.string.me_wallet_guest_improve);
                } else {
                    PayWebActivity.launch(getActivity(), 1, 1, 1);
                }
            }
            break;
            case R.id.attention_layout:
                FollowUsActivity.start(getActivity());
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USERCENTER_FOLLOWUS_CLICK);

                break;
            case R.id.iv_profile:
                PersonalHomeActivity.startWithoutIm(getActivity(), UserManager.getUserId().longValue());
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USERCENTER_HEAD_CLICK);
                break;
            // The favorites row and all three cover images open the same favorite-games screen for
            // the current user.
            case R.id.fav_game_layout:
            case R.id.iv_game1:
            case R.id.iv_game2:
            case R.id.iv_game3:
                FavoriteGameActivity.start(getActivity(), UserManager.getUserId().longValue());
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USERCENTER_RECENTPLAY_CLICK);
                break;
            case R.id.invite_layout:
                InviteFriendsActivity.start(getActivity(), "4");
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USERCENTER_INVITEFRIEND_CLICK);
                break;
            case R.id.feedback_layout:
                CustomerServiceActivity.start(getActivity());
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USERCENTER_FEEDBACK_CLICK);
                break;
            case R.id.setting_layout:
                SettingActivity.launch(getActivity());
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_USERCENTER_SETTING_CLICK);
                break;
            case R.id.sign_layout:
                GiftTaskCenterActivity.start(getActivity(), "1");
                break;
            case R.id.tv_login:/*游客登陆*/
                LoginActivity.start(getActivity(), true, GuestImproveLoginEnum.IMPROVE_FROM_ME);
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_GUEST_USERCENTER_SIGNUPCLICK);
                break;
        }
    }

    //客服中心跳转
    private void onVipServiceClick(View v) {
        // The link comes from the view's tag, which showNobleStatus sets from the noble info's
        // vipChannel. Anything other than a non-empty String does nothing; otherwise the URL is
        // opened with ACTION_VIEW.
        Object tag = v.getTag();
        if (tag instanceof String) {
            String vipChannelUrl = (String) tag;
            if (!TextUtils.isEmpty(vipChannelUrl)) {
                Intent intent = new Intent();
                intent.setData(Uri.parse(vipChannelUrl));
                intent.setAction(Intent.ACTION_VIEW);
                startActivity(intent);
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent type) {
        LogUtils.i("onMessageEvent event type:" + type.type);
        // Event code 2 finishes the host activity, 6 only redraws the game covers, and 1 or 3
        // refresh user info and covers. refreshGameIcons is called again because refreshUserInfo
        // skips it when no one is logged in. Other codes are only logged.
        switch (type.type) {
            case 2:
                getActivity().finish();
                break;
            case 6:
                refreshGameIcons();
                break;
            case 1:
            case 3:
                refreshUserInfo();
                refreshGameIcons();
                break;
            default:
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Whenever the page is visible after a hint change, the profile is fetched again, so
        // returning to this tab refreshes the noble status and the avatar frame.
        if (userVisible && dataLoaded) {
            onLoadData();
        }

        if (userVisible) {
            loadUserProfile();
        }
    }

    /**
     * Hides all three covers first, then shows one per available image in order, with a corner
     * radius of 10. With two images, the first two appear and the third stays hidden; images past
     * the third are ignored. The list returned by UserManager must not be null.
     */
    public void refreshGameIcons() {
        List<String> images = UserManager.getGameCoverImages();
        ivGame1.setVisibility(View.GONE);
        ivGame2.setVisibility(View.GONE);
        ivGame3.setVisibility(View.GONE);
        if (images.size() >= 1) {
            ivGame1.setVisibility(View.VISIBLE);
            GlideImageLoader.loadRoundedCorners(ivGame1, images.get(0), 10);
        }
        if (images.size() >= 2) {
            ivGame2.setVisibility(View.VISIBLE);
            GlideImageLoader.loadRoundedCorners(ivGame2, images.get(1), 10);
        }
        if (images.size() >= 3) {
            ivGame3.setVisibility(View.VISIBLE);
            GlideImageLoader.loadRoundedCorners(ivGame3, images.get(2), 10);
        }
    }

    /**
     * Optional callback a host activity can implement to mirror the bag red dot: true when the
     * controller reports new items, false after the bag is opened.
     */
    public interface Listener {
        void onBagRedDotChanged(boolean show);
    }

    /**
     * Runs only for special users. Any pending timer is disposed first so repeated resumes never
     * stack ticks. Observable.timer emits once, so after 200 ms the login message is animated a
     * single time over 500 ms.
     */
    public void startLoginMsgAnimation() {

        if (!UserManager.isSpecialUser()) return;
        stopLoginMsgAnimation();
        loginMsgTimer = Observable.timer(200L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        onLoginMsgTick(aLong);
                    }
                });
    }

    /**
     * tvLoginMsg is null once unbind has cleared it, hence the check. The timer is disposed, and
     * its handle dropped, only while it is still live.
     */
    public void stopLoginMsgAnimation() {
        if (tvLoginMsg != null) {
            tvLoginMsg.setVisibility(View.GONE);
        }
        if (loginMsgTimer != null && !loginMsgTimer.isDisposed()) {
            loginMsgTimer.dispose();
            loginMsgTimer = null;
        }
    }

    private void onLoginMsgTick(Long num) {
        AnimatorUtils.animateView(tvLoginMsg, 500L);
    }

    /**
     * The noble status bar follows the same live tab flag that controls the anchor entry.
     */
    private void checkShowLive() {
        KLog.info(LOG_TAG, "checkShowLive() " + UIUtil.isLiveTabShown());
        if (UIUtil.isLiveTabShown()) {
            mProfileNobleStatusView.setVisibility(View.VISIBLE);
        } else {
            mProfileNobleStatusView.setVisibility(View.GONE);
        }
    }

    // 读取直播间配置: 等级入口与积分商城开关
    private void checkLiveRoomSetting() {
        // Reads the live_room_setting JSON from the server settings, where openUserLiveGrade
        // decides the level entry's visibility. An empty setting or an absent key leaves the views
        // unchanged. Malformed JSON or a non-boolean value is caught and printed, which also
        // leaves the views as they are.
        String serverSetting = ServerGlobalSettingManager.getInstance().getSetting("live_room_setting");
        LogUtils.tag(LOG_TAG).d("live_room_setting:" + serverSetting);
        if (!StringUtil.isEmpty(serverSetting)) {
            try {
                JSONObject jsonObject = new JSONObject(serverSetting);
                if (jsonObject.has("openUserLiveGrade")) {
                    boolean isOpenUserLiveGrade = jsonObject.getBoolean("openUserLiveGrade");
                    LogUtils.tag(LOG_TAG).d("isOpenUserLiveGrade:" + isOpenUserLiveGrade);
                    viewLevelLayout.setVisibility(isOpenUserLiveGrade? View.VISIBLE : View.GONE);
                }
                if (jsonObject.has("closePointStore")) {
                    CacheManager.autoGreet = jsonObject.getBoolean("closePointStore");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the closeLiveData flag from the same JSON. An empty setting, a missing key or any
     * parse error falls through to true, so the anchor entry stays hidden unless the server
     * explicitly sends closeLiveData false.
     */
    private boolean isLiveDataClosed() {
        String serverSetting = ServerGlobalSettingManager.getInstance().getSetting("live_room_setting");
        LogUtils.tag(LOG_TAG).d("live_room_setting:" + serverSetting);
        if (!StringUtil.isEmpty(serverSetting)) {
            try {
                JSONObject jsonObject = new JSONObject(serverSetting);
                if (jsonObject.has("closeLiveData")) {
                    boolean isCloseLiveData = jsonObject.getBoolean("closeLiveData");
                    LogUtils.tag(LOG_TAG).d("closeLiveData:" + isCloseLiveData);
                    return isCloseLiveData;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    /**
     * When a noble purchase result arrives, fresh noble info is requested and passed to
     * updateNobleStatus, which updates the bar and reloads the profile. The profile's level then
     * goes through loadNobleStatus, which also refreshes the VIP service icon.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNobleOpenResultEvent(OpenNobleResultInfo result) {
        LogUtils.tag(LOG_TAG).d("onNobleOpenResultEvent noble level:" + result.getNobleLevel());
        NobleCenter.getInstance().requestNobleInfo(rsp -> {
            updateNobleStatus(rsp);
        });
    }

    private void updateNobleStatus(GetUserNobleInfoRsp rsp) {
        mProfileNobleStatusView.updateStatus(rsp.maxNobleLevel);
        loadUserProfile();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserFrameUpdateEvent(UserFrameUpdateNotice event) {
        if (event == null) { // 空值防御
            return;
        }
        String faceFrame = event.getFaceFrame();
        // An empty frame URL is ignored so the current frame stays, whereas refreshUserInfo resets
        // the widget when no frame is set.
        if (!TextUtils.isEmpty(faceFrame)) {
            ivAvatarView.setWidgetUrl(faceFrame);
        }
    }

    /**
     * Fetches the profile through the host activity, which must be an RxAppCompatActivity, and
     * ignores a failed response. On success, the noble level feeds loadNobleStatus and the face
     * frame is applied directly, even when it is empty.
     */
    private void loadUserProfile() {
        UserClient.getUserProfile(((RxAppCompatActivity) getActivity()), new CustomObserver<TafResponse<UserProfileRsp>>() {
            @Override
            public void handleResult(TafResponse<UserProfileRsp> response) {
                if (!response.isSuccess()) {
                    return;
                }
                UserInfo userInfo = response.getData().userInfo;
                int nobleLevel = userInfo.getNobleLevel();
                LogUtils.tag(LOG_TAG).d("getMyProfile noble level:" + nobleLevel);
                loadNobleStatus(nobleLevel);
                ivAvatarView.setWidgetUrl(userInfo.getFaceFrame());
            }
        });
    }

    /**
     * Uses cached noble info when it matches the profile's level and otherwise asks NobleCenter.
     * Either way the same listener calls showNobleStatus, so cached and fetched data take one
     * display path.
     */
    private void loadNobleStatus(int currentNoble) {
        //更新勋爵显示
        GetUserNobleInfoRsp infoRsp = getCachedNobleInfo(currentNoble);
        NobleCenterEventListener listener = rsp -> {
            showNobleStatus(rsp);
        };

        if (infoRsp != null) {
            listener.onGetUserNobleInfo(infoRsp);
        } else {
            NobleCenter.getInstance().requestNobleInfo(listener);
        }
    }

    /**
     * 更新顶部状态条相关信息
     */
    private void showNobleStatus(GetUserNobleInfoRsp nobleInfo) {
        // Stores vipChannel as the icon's tag for onVipServiceClick and shows the icon only when
        // that link is non-empty, so the icon is hidden whenever there is nothing to open.
        mProfileNobleStatusView.updateStatus(nobleInfo.maxNobleLevel);
        String vipChannelUrl = nobleInfo.vipChannel;
        mVipServiceIv.setTag(vipChannelUrl);
        boolean visible = !TextUtils.isEmpty(vipChannelUrl);
        mVipServiceIv.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * 从缓存中获取勋爵信息
     */
    private GetUserNobleInfoRsp getCachedNobleInfo(int currentNoble) {
        // Returns the stored info only when its maxNobleLevel equals the level from the profile.
        // For example, a cached level of 3 with a profile level of 3 returns the cache, while a
        // profile level of 5 returns null and forces a fetch. With nothing stored, the result is
        // null at any level.
        GetUserNobleInfoRsp rsp = NoblePref.getNobleInfo();
        if (rsp != null) {
            if (rsp.getMaxNobleLevel() != currentNoble) { // 本地勋爵信息不准,重新拉取
                rsp = null;
            }
        } else if (currentNoble > 0) { // 本地无勋爵信息, 且当前为勋爵用户, 拉取新勋爵信息
            rsp = null;
        }
        return rsp;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBusManager.unregister(this);
        if (userTabUpdateController != null) {
            userTabUpdateController.stop();
        }
    }

    private static final String LOG_TAG = "BaseFragment";
}
