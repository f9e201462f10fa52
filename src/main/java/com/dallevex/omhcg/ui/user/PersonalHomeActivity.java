/*
 * Shows a user profile page, either the signed-in user's own page or another user's page, and
 * fills it from one combined request for the profile and the gift wall. Two more requests run
 * beside it: one for content-reset notices and one for the follower count. hideNetworkTip must run
 * before loadData, because it resolves userId and isSelf from the intent. The success handler in
 * loadData then sets userInfo and userRela, which refreshProfile, refreshByTag, the click handlers
 * and onRelationOption read afterwards. On another user's page it offers follow, unfollow, chat
 * with a random greeting, and a menu to block, report, add a remark or delete. The social-card
 * definitions sit in a static list that every instance shares, and relation changes are posted as
 * event 13 when the page closes.
 */
package com.dallevex.omhcg.ui.user;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.niko.bean.BitmapHolder;
import com.dallevex.niko.common.widget.NikoEnsureUnfollowDialog;
import com.dallevex.niko.livingroom.event.NikoLivingRoomFollowEvent;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.niko.livingroom.manager.FamliyCrestManager;
import com.dallevex.niko.livingroom.utils.LivingRoomPreMedalHolder;
import com.dallevex.niko.livingroom.utils.LivingRoomReportEventUtil;
import com.dallevex.niko.usersystem.bean.FollowOptionResponse;
import com.dallevex.niko.usersystem.manager.FollowMgr;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.UserPrefUtils;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.base.toolbar.StatusBarUtil;
import com.dallevex.omhcg.hcg.FollowAnchorRsp;
import com.dallevex.omhcg.hcg.GetGlobalSettingReq;
import com.dallevex.omhcg.hcg.GetGlobalSettingRsp;
import com.dallevex.omhcg.hcg.GetRelaCountReq;
import com.dallevex.omhcg.hcg.GetRelationCountRsp;
import com.dallevex.omhcg.hcg.GiftData;
import com.dallevex.omhcg.hcg.GiftWallRsp;
import com.dallevex.omhcg.hcg.UserGame;
import com.dallevex.omhcg.hcg.UserInfo;
import com.dallevex.omhcg.hcg.UserInfoResetMsgRsp;
import com.dallevex.omhcg.hcg.UserInfoResetNotice;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.hcg.UserProfileRsp;
import com.dallevex.omhcg.hcg.UserRelaMini;
import com.dallevex.omhcg.hcg.UserRelaReq;
import com.dallevex.omhcg.manager.BalanceManager;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.db.dao.MsgDao;
import com.dallevex.omhcg.model.entity.NobleLevelConfig;
import com.dallevex.omhcg.model.entity.PersionalCardEntity;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.FriendApi;
import com.dallevex.omhcg.model.server.SettingsApi;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.game.GameDesActivity;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.areacode.CountryAreaUtils;
import com.dallevex.omhcg.ui.login.user.config.UserConstant;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.user.adapter.GiftListAdapter;
import com.dallevex.omhcg.ui.user.adapter.PersionalGameAdapter;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.LivingUtils;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.SystemUtils;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.banner.SmoothAutoScrollViewPager;
import com.dallevex.omhcg.view.banner.SmoothBaseBannerAdapter;
import com.dallevex.omhcg.view.util.DialogUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.widget.CenterImageSpan;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for one profile. Views are bound through the Bind annotations, and the OnClick annotation
 * routes the listed views to onClick.
 */
public class PersonalHomeActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.iv_edit)
    ImageView ivEdit;
    @Bind(R.id.iv_back)
    ImageView ivBack;
    @Bind(R.id.btn_chat)
    View ivChat;
    @Bind(R.id.scrollView)
    NestedScrollView scrollView;
    @Bind(R.id.tv_follow_icon)
    TextView mTvFollow;
    @Bind(R.id.tv_chat_icon)
    TextView tvChatIcon;
    @Bind(R.id.iv_icon)
    View ivIcon;
    @Bind(R.id.tv_card_title)
    TextView tvCardTitle;

    @Bind(R.id.tv_card_desc)
    TextView tvCardDesc;
    @Bind(R.id.tv_other_name)
    TextView tvOtherName;
    @Bind(R.id.tv_title_home)
    TextView tvTitleHome;
    @Bind(R.id.tv_nickname)
    TextView tvNickName;
    @Bind(com.dallevex.pokogame.R.id.tv_id)
    TextView tvId;
    @Bind(R.id.iv_sex)
    TextView ivSex;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.tv_country)
    TextView tvCountry;
    @Bind(R.id.iv_country)
    ImageView ivCountry;
    @Bind(R.id.iv_bio)
    TextView tvBio;
    @Bind(R.id.head_ds_rel)
    RelativeLayout mHeadMissView;
    @Bind(R.id.name_ds_rel)
    RelativeLayout mNameMissView;
    @Bind(R.id.head_ds_close)
    View headdsClose;
    @Bind(R.id.name_ds_close)
    View nameDsCLose;
    @Bind(R.id.tv_medal)
    TextView tvMedal;
    @Bind(R.id.tv_constellation)
    TextView tvConstellation;
    @Bind(R.id.view_space)
    View viewSpace;

    @Bind(R.id.tv_charm)
    TextView tvCharm;
    @Bind(R.id.tv_contribution)
    TextView tvContribution;
    @Bind(R.id.tv_card_choice)
    TextView tvCardChoice;
    @Bind(R.id.tv_card_choice_content)
    TextView tvCardChoiceContent;
    @Bind(R.id.tv_card_others)
    TextView tvCardOthers;
    @Bind(R.id.tv_add_social_card)
    TextView tvAddSocialCard;
    @Bind(R.id.rl_btn)
    LinearLayout rlBtn;
    @Bind(R.id.iv_game)
    View ivGame;
    @Bind(R.id.rv_recently_game)
    RecyclerView rvRecentlyGame;
    @Bind(R.id.rv_gift_wall)
    RecyclerView rvGiftWall;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    @Bind(R.id.view_line_game1)
    View lineGame1;

    @Bind(R.id.title_game1)
    View titleGame1;
    @Bind(R.id.view_line_game3)
    View lineGame3;
    @Bind(R.id.title_game3)
    View titleGame3;
    @Bind(R.id.followerTextView)
    TextView tvFollower;
    @Bind(R.id.auto_layout)
    View headView;

    @Bind(R.id.ad_dot)
    LinearLayout mDotView;
    @Bind(R.id.banner_pager)
    SmoothAutoScrollViewPager mBannerPager;
    @Bind(R.id.iv_noble_level)
    AppCompatImageView mNobleLevelIv;
    @Bind(R.id.tv_noble_level)
    AppCompatTextView mNobleLevelTv;
    @Bind(R.id.livingLayout)
    LinearLayout livingLayout;

    /**
     * Uid of the profile being shown. It is resolved in hideNetworkTip and falls back to the
     * signed-in uid when the intent gives 0.
     */
    private long userId;
    private String greetResId;
    private String greetText;
    private String greetLang;
    /**
     * loadData replaces a null relation from the server with a relation of type 2, so the code
     * after the first load can read it without a null check.
     */
    private UserRelaMini userRela;// 可能为null
    private UserInfo userInfo;
    /**
     * Static, so every instance of the page shares it. initCards fills it once with four entries,
     * and clearCards empties it so the next use fills it again.
     */
    private static List<PersionalCardEntity> cardEntities = new ArrayList<>();
    /**
     * For example, cardType 3 gives index 2, the third entry of cardEntities. bindSocialCard hides
     * the card for any index outside 0..size-1.
     */
    private int cardIndex;// cardType - 1，-1 表示未设置

    /**
     * When true, syncUserInfo hides the chat button and its spacer, because the page was opened
     * from a chat.
     */
    private boolean isFromIM;

    @Bind(R.id.iv_visitor)
    ImageView ivVisitor;
    @Bind(R.id.iv_visitor_point)
    View ivVisitorPoint;
    @Bind(R.id.btn_follow)
    View mBtnFollow;
    @Bind(R.id.tv_online)
    View tvOnline;
    /**
     * Latest follower count from the relation-count request; shown through
     * BalanceManager.formatBalance.
     */
    private int fanCount;
    private SmoothBaseBannerAdapter bannerAdapter;

    /**
     * Written inside the zip combiner of loadData before the result reaches handleResult, so
     * setupGiftWall sees the new list. A failed gift-wall call leaves the previous value.
     */
    private List<GiftData> gifts;
    private List<UserGame> favoriteGames;

    /**
     * Set only when the server distance is strictly between 0 and 5000; in any other case the
     * previous text is kept.
     */
    private String distanceText;
    private boolean isSelf;
    /**
     * Only the first load attempt while offline shows the error tip. Later offline attempts return
     * and keep the content already shown.
     */
    private boolean firstLoad = true;
    private long invitedUid;
    /**
     * Set to userId after a block or delete succeeds and back to 0 after an unblock. finish sends
     * it only when it is positive.
     */
    private long deleteUid;
    private String remark;
    private String birthday;
    private String locateCity;

    /**
     * Set after any block, unblock or delete succeeds. finish adds it to the result event.
     */
    boolean hasRelaOper;
    private PersonalHomeActivity activity;
    private Map<String, String> eventParams = new HashMap<>();
    GiftListAdapter giftAdapter;
    PersionalGameAdapter gameAdapter;
    /**
     * Passed to the guest-login dialogs opened from the edit and visitor buttons.
     */
    private ClickFilter clickFilter = new ClickFilter();

    private PersonalHomePageSlideGuide slideGuide;
    private PersonalHomePageEditGuide editGuide;
    /**
     * These three flags drive the two warning bars. The head bar follows showHeadIll. The name bar
     * is shown while either showNameIll or showSignIll is true.
     */
    private boolean showHeadIll = false;
    private boolean showNameIll = false;
    private boolean showSignIll = false;
    /**
     * Passed to UserSettingActivity so the settings screen knows the avatar was reset.
     */
    private boolean headIllChanged = false;

    public final String tag = "PersonalHomeActivity";
    /**
     * These tags are matched with contains in refreshByTag, and only the first matching branch
     * runs.
     */
    private final String changeNameTag = "changeName";
    private final String changeOtherNameTag = "changeOtherName";
    private final String changeIllHeadTag = "changeIllHead";
    private final String changeIllNameTag = "changeIllName";
    private final String stopScrollBannerTag = "stop_scroll_banner";
    private final String startScrollBannerTag = "start_scroll_banner";
    private final String updateInfoTag = "update_info";

    public PersonalHomeActivity() {
    }

    /**
     * 进入Personal Home Page
     *
     * @param isFromIM 是否从IM界面点击头像进入
     */
    public static void start(Context context, long userId, boolean isFromIM) {
        // hideNetworkTip reads the userId and isFromIM extras back from this intent.
        Intent intent = new Intent(context, PersonalHomeActivity.class);
        intent.putExtra("userId", userId);
        intent.putExtra("isFromIM", isFromIM);
        context.startActivity(intent);
    }

    /**
     * No isFromIM extra is set, so hideNetworkTip reads it as false and the chat button stays
     * visible.
     */
    public static void startWithoutIm(Context context, long userId) {
        Intent intent = new Intent(context, PersonalHomeActivity.class);
        intent.putExtra("userId", userId);
        context.startActivity(intent);
    }

    public static void startFromFragment(Fragment fragment, long userId) {
        // The context is taken from the fragment and the start goes through the fragment, so the
        // activity opens from that fragment's host.
        Intent intent = new Intent(fragment.getContext(), PersonalHomeActivity.class);
        intent.putExtra("userId", userId);
        fragment.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_persional_home;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        activity = this;
        StatusBarUtil.setColor(this, getResources().getColor(R.color.color_black));
        StatusBarUtil.applyStatusBarMode(this);
        hideNetworkTip();
        UIUtil.addPressScaleEffect(mBtnFollow);
        UIUtil.addPressScaleEffect(ivChat);
        // The reload button on the loading tip runs the same loadData path. That path does nothing
        // while the network is down.
        loadedTip.setOnReloadListener(this::reload);
        loadData();
        // The edit guide is shown only on the user's own page.
        if (isMyHomePage()) {
            editGuide = new PersonalHomePageEditGuide();
            editGuide.init(this);
            editGuide.showGuide();
        }
        // Clears the flag that onResume reads back to decide whether the visitor red dot is shown.
        UIUtil.setEnabled(false);

        TrackerManager.getInstance().onEvent(EventEnum.GIFTWALL_PROFILE_SHOW);
    }

    private void reload() {
        loadData();
    }

    /**
     * Loads the small icon for the user's noble level and puts it as the end compound drawable of
     * mNobleLevelTv. Nothing happens until userInfo is loaded or when the level has no config.
     */
    private void bindNobleIcon() {
        if (userInfo != null) {
            NobleLevelConfig config = NobleCenter.getInstance().getLevelConfig(userInfo.getNobleLevel());
            if (config != null) {
                GlideImageLoader.loadDrawable(config.getSIcon(), new Callback() {
                    @Override
                    public void onCallback(Object o) {
                        // GlideImageLoader hands the loaded drawable back as a plain Object, so it
                        // is cast here.
                        applyDrawable((Drawable) o);
                    }

                    public void applyDrawable(Drawable resource) {
                        PersonalHomeActivity.this.mNobleLevelTv.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, resource, null);
                    }
                });
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        hideNetworkTip();
        loadData();
    }

    /**
     * Reads the user id from the "userId" long extra first, and otherwise from the "userIdStr"
     * string extra. It then decides isSelf and switches the top bar between the own-page and
     * other-page layouts. An id of 0, or a missing id, means the signed-in user.
     */
    public void hideNetworkTip() {
        if (getIntent() != null) {
            // 兼容String类型的userIdStr
            if (getIntent().hasExtra("userId")) {
                userId = getIntent().getLongExtra("userId", 0);
            } else if (getIntent().hasExtra("userIdStr")) {
                String userIdStr = getIntent().getStringExtra("userIdStr");
                if (!StringUtil.isEmpty(userIdStr)) {
                    // The string is parsed with Long.valueOf, so ids outside the int range are kept.
                    userId = Long.valueOf(userIdStr).longValue();
                }
            }

            // A missing extra reads as false.
            isFromIM = getIntent().getBooleanExtra("isFromIM", false);
        }

        if (userId == 0) {
            // With no usable id in the intent, the page shows the signed-in user's own profile.
            userId = UserManager.getUid();
        }

        isSelf = (userId == UserManager.getUid());
        if (!isSelf) {
            // On another user's page the follow and chat buttons are shown, the edit icon becomes
            // a settings icon that opens the relation menu, and the visitor entry is hidden.
            rlBtn.setVisibility(View.VISIBLE);
            ivEdit.setImageResource(R.drawable.icon_top_setting);
            ivVisitor.setVisibility(View.GONE);

            TrackerManager.getInstance().onEvent(EventEnum.PRIFUKE_SHOW2, "type", "2");
        } else {
            ivVisitor.setVisibility(View.VISIBLE);
            // This is the starting city for the own page. loadData overwrites it with the city
            // from the profile.
            locateCity = UserConstant.locationName;

            TrackerManager.getInstance().onEvent(EventEnum.PRIFUKE_SHOW2, "type", "1");
        }
        // Clears any greeting left in the cache, so a chat opened later carries no old greeting
        // unless the chat button sets one again.
        CacheManager.setGreetInfo("", "");
    }


    /**
     * Returns the same value as isSelf.
     */
    public boolean isMyHomePage() {
        if (isSelf) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        if (bundle != null) {
            UserInfo info = (UserInfo) bundle.getSerializable("userInfo");
            if (info != null) {
                userInfo = info;
            }
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (outState != null) {
            outState.putSerializable("userInfo", userInfo);
        }
    }

    @Override
    public void finish() {
        Map<String, Object> param = new HashMap<>();
        if (deleteUid > 0) {
            param.put("deleteUid", deleteUid);
        }
        if (invitedUid > 0) {
            param.put("invitedUid", invitedUid);
        }
        if (hasRelaOper) {
            param.put("hasRelaOper", hasRelaOper ? 1L : 0L);
        }
        if (param.size() > 0) {
            EventBusUtil.sendEvent(13, param);
        }
        super.finish();
    }

    /**
     * Handles the relation menu choices: 0 block or unblock, 1 report, 2 set remark, 3 delete
     * friend. userInfo must be loaded, and the menu is only opened once userRela is set, which
     * loadData sets together with userInfo.
     */
    public void onRelationOption(final int option) {
        final UserRelaReq relaReq = new UserRelaReq();
        relaReq.setUserId(UserManager.getUserIdModel());
        relaReq.fuid = userInfo.uid;
        switch (option) {
            case 0:
                // Relation type 3 means blocked, so option 0 unblocks at once. Any other type asks
                // for confirmation first and then blocks.
                if (userRela.getRelaType() == 3) {
                    relaReq.relaType = 2;
                    FriendPresenter.removeFromBlackList(activity, relaReq, new CustomObserver<TafResponse<JceStruct>>() {
                        @Override
                        public void handleResult(TafResponse<JceStruct> response) {
                            if (response.getCode() == 0) {
                                // After a successful unblock the page keeps type 2 locally, and
                                // deleteUid goes back to 0 so finish no longer reports a removal.
                                userRela.setRelaType(2);
                                deleteUid = 0;
                                hasRelaOper = true;
                                ToastUtil.showToast2(R.string.success);
                            }
                        }

                        @Override
                        public void onComplete() {
                            super.onComplete();
                        }
                    });

                    // eventParams is one shared map; its "option" key is overwritten before each
                    // tracking call.
                    eventParams.put("option", "unblock");
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_PROFILE_MANAGE_BLOCK, eventParams);
                } else {
                    // The dialog passes an int to the consumer, and only 1 (confirm) sends the
                    // block request.
                    DialogUtil.showSimpleResConfirmDialog(this, R.string.user_black, R.string.user_black_tips, new Consumer() {
                        @Override
                        public void accept(Object o) throws Exception {
                            int operation = (int) o;
                            if (operation == 1) {
                                relaReq.relaType = 3;
                                relaReq.remark = "";
                                FriendPresenter.addToBlackList(activity, relaReq, new CustomObserver<TafResponse<JceStruct>>() {
                                    @Override
                                    public void handleResult(TafResponse<JceStruct> response) {
                                        if (response.getCode() == 0) {
                                            userRela.setRelaType(3);
                                            deleteUid = userId;
                                            hasRelaOper = true;
                                            ToastUtil.showToast2(R.string.success);
                                            // Shows the real nickname and hides the secondary name
                                            // line, because a blocked user's remark is no longer
                                            // shown.
                                            refreshByTag(changeNameTag);
                                        }
                                    }

                                    @Override
                                    public void onComplete() {
                                        super.onComplete();
                                    }
                                });
                            }
                        }
                    });
                    eventParams.put("option", "block");
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_PROFILE_MANAGE_BLOCK, eventParams);
                }
                break;
            case 1: {
                // The report dialog passes the chosen kind as an Integer: 1 photo, 2 nickname, 3
                // bio.
                DialogUtil.showReportDialog(this, new Callback() {
                    @Override
                    public void onCallback(Object o) {
                        int operation = (Integer) o;
                        String string = null;
                        if (operation == 2) {
                            string = userInfo.nickName;
                            eventParams.put("option", "nickname");
                        } else if (operation == 1) {
                            // The photo report sends the text form of the whole face URL list.
                            string = userInfo.getFaceUrls().toString();
                            eventParams.put("option", "photo");
                        } else if (operation == 3) {
                            String pre = getResources().getString(R.string.label_me_Bio);
                            // Removes the Bio label that is put in front of the signature.
                            // replaceFirst treats the label as a regular expression.
                            string = (userInfo.signature).replaceFirst(pre, "");

                            // If the bio is empty once the label is removed, a success toast is
                            // shown and no request is sent.
                            if (string.trim().length() == 0) {
                                ToastUtil.showToast2(R.string.user_report_success);
                                return;
                            }
                            eventParams.put("option", "bio");
                        }
                        // 1=头像，2=名字，3=bio
                        UserClient.reportContent2(activity, userId, operation, string, new CustomObserver<TafResponse<JceStruct>>() {
                            @Override
                            public void handleResult(TafResponse<JceStruct> response) {
                                if (response.getCode() == 0) {
                                    ToastUtil.showToast2(R.string.user_report_success);
                                }

                            }
                        });
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_PROFILE_MANAGE_REPORT, eventParams);
                    }
                });
                break;
            }
            case 2:
                // An empty remark is ignored and no request is sent.
                DialogUtil.showEditDialog(this, R.string.user_remark_name, "", 20, false, true, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        String remark = (String) o;
                        if (StringUtil.isEmpty(remark)) {
                            return;
                        }
                        relaReq.remark = remark;
                        FriendPresenter.remarkFriend2(activity, relaReq, new CustomObserver<TafResponse<JceStruct>>() {
                            @Override
                            public void handleResult(TafResponse<JceStruct> response) {
                                if (response.getCode() == 0) {
                                    // Both the relation object and the remark field are updated,
                                    // so refreshByTag and later refreshProfile calls show the
                                    // remark in place of the nickname.
                                    userRela.setRemark(remark);
                                    PersonalHomeActivity.this.remark = remark;
                                    ToastUtil.showToast2(R.string.success);
                                    refreshByTag(changeOtherNameTag);
                                }
                            }

                            @Override
                            public void onComplete() {
                                super.onComplete();
                            }
                        });
                    }
                });
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_PROFILE_MANAGE_NOTE);
                break;
            case 3:
                // Deleting a friend also asks for confirmation, and only 1 from the dialog sends
                // the request.
                DialogUtil.showDefaultResConfirmDialog(this, R.color.red, R.string.user_delete_friend, R.string.user_delete_tips, new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        int operation = (int) o;
                        if (operation == 1) {
                            relaReq.relaType = 2;
                            relaReq.remark = "";
                            FriendPresenter.deleteFriend2(activity, relaReq, new CustomObserver<TafResponse<JceStruct>>() {
                                @Override
                                public void handleResult(TafResponse<JceStruct> response) {
                                    if (response.getCode() == 0) {
                                        userRela.setRelaType(2);
                                        // After a delete the spacer view is made visible again
                                        // next to the buttons.
                                        viewSpace.setVisibility(View.VISIBLE);
                                        deleteUid = userId;
                                        hasRelaOper = true;
                                        ToastUtil.showToast2(R.string.success);
                                        refreshByTag(changeNameTag);
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                }
                            });
                        }
                    }
                });

                TrackerManager.getInstance().onEvent(EventEnum.EVENT_PROFILE_MANAGE_REMOVEFRIEND);
                break;
        }
    }

    /**
     * Called from loadData after userRela has been made non-null. It copies the remark, writes the
     * own nickname and photos back to UserManager, hides chat for pages opened from a chat, and
     * updates the cached user's online fields. It then loads the noble icon.
     */
    public void syncUserInfo() {
        if (userRela != null) {
            remark = userRela.getRemark();
            if (isSelf) {
                UserManager.setNickName(userInfo.getNickName());
                UserManager.setFaceUrls(userInfo.faceUrls);
            }
            if (isFromIM) {
                ivChat.setVisibility(View.GONE);
                viewSpace.setVisibility(View.GONE);
            }
        }
        // 同步缓存中用户的在线状态
        UserMini userMini = CacheManager.getCachedUser();
        // The cached user is updated only when it is the same uid as this page. Its four online
        // and login time fields are then copied from the fresh profile.
        if (userMini != null && userMini.uid == userRela.uid) {
            userMini.lastOnlineTime = userInfo.lastOnlineTime;
            userMini.lastOfflineTime = userInfo.lastOfflineTime;
            userMini.lastLoginTime = userInfo.lastLoginTime;
            userMini.onlineStatus = userInfo.onlineStatus;
            CacheManager.setCachedUser(userMini);
        }
        bindNobleIcon();
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (bannerAdapter != null) {
            refreshByTag(startScrollBannerTag);
        }
        if (isSelf) {
            ivVisitorPoint.setVisibility(UIUtil.isEnabled() ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Loads the page in three parallel requests: profile with gift wall, reset notices, and
     * follower count. It returns at once when the activity is finishing, or when there is no
     * network.
     */
    public void loadData() {
        if (isFinishing()) {
            return;
        }

        if (!NetworkUtils.isNetworkConnected(this)) {
            if (firstLoad) {
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.error);
            }
            return;
        }

        firstLoad = false;

        loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        // Combines the two calls into one result. A failed gift wall is allowed, but a failed
        // profile call throws here, so handleResult is never reached for it.
        Observable.zip(UserClient.fetchUserProfile(userId), UserClient.getGiftWall(userId), new BiFunction<TafResponse<UserProfileRsp>, TafResponse<GiftWallRsp>, UserProfileRsp>() {
            @Override
            public UserProfileRsp apply(TafResponse<UserProfileRsp> userProfileRspTafResponse, TafResponse<GiftWallRsp> giftWallRspTafResponse) throws Exception {
                if (giftWallRspTafResponse.isSuccess()) {
                    gifts = giftWallRspTafResponse.getData().gifts;
                }
                if (userProfileRspTafResponse.isSuccess()) {
                    return userProfileRspTafResponse.getData();
                } else {
                    throw new Exception("Error:" + userProfileRspTafResponse.getCode());
                }
            }
        }).subscribe(new CustomObserver<UserProfileRsp>() {
            @Override
            public void handleResult(UserProfileRsp userProfileRsp) {
                if (userProfileRsp != null) {
                    // For example, a distance of 120 gives a formatted "120", which refreshProfile
                    // shows next to the city. A distance of 0 or of 5000 and above leaves
                    // distanceText unchanged.
                    if (userProfileRsp.distance > 0 && userProfileRsp.distance < 5000) {
                        distanceText = UIUtil.formatNumericText(String.valueOf(userProfileRsp.distance));
                    }
                    tvCharm.setText(String.format(getResources().getString(R.string.tv_attractive_value), String.valueOf(userProfileRsp.gainNum)));
                    tvContribution.setText(String.format(getResources().getString(R.string.tv_contribution_value), String.valueOf(userProfileRsp.contributeNum)));
                    // The server sends cardType starting at 1, and 0 means no card. Subtracting 1
                    // gives -1 for no card and a list index for the rest.
                    cardIndex = userProfileRsp.cardType - 1;
                    userInfo = userProfileRsp.getUserInfo();
                    locateCity = userInfo.getLocateCity();
                    userRela = userProfileRsp.getRela();
                    favoriteGames = userProfileRsp.favoriteGames;

                    // A missing relation is treated as type 2, the value the unblock and delete
                    // paths also set.
                    if (userRela == null) {
                        userRela = new UserRelaMini();
                        userRela.setRelaType(2);
                    }
                    String medalIcon = null;
                    if (userProfileRsp.userInfo != null && userProfileRsp.userInfo.liveGrade != null) {
                        medalIcon = userProfileRsp.userInfo.liveGrade.icon;
                    }
                    // With no family or no level icon URL this becomes an empty holder. A failed
                    // crest build also becomes an empty holder, so the zip below always emits a
                    // value.
                    Single<BitmapHolder> familyCrest = userProfileRsp.userFamily == null || StringUtils.isEmpty(userProfileRsp.userFamily.levelIconUrl)
                            ? Single.just(new BitmapHolder(null)) : FamliyCrestManager.getInstance().createCrestSingle(userProfileRsp.userFamily)
                            .map(bitmap -> new BitmapHolder(bitmap))
                            .onErrorReturn(e -> new BitmapHolder(null));

                    // The medal bitmap is loaded only when the profile has a live-grade icon URL.
                    // Load errors become an empty holder in the same way as the crest.
                    Single<BitmapHolder> medalRequest = !StringUtils.isEmpty(medalIcon) ?
                            GlideImageLoader.loadBitmapSingle(medalIcon).map(bitmap -> new BitmapHolder(bitmap))
                                    .onErrorReturn(e -> new BitmapHolder(null))
                            : Single.just(new BitmapHolder(null));

                    // Both images load on the io scheduler and are added on the main thread. The
                    // disposable is tracked through addDisposable.
                    addDisposable(Single.zip(familyCrest, medalRequest, (familyMedal, medal) -> new BitmapHolder[]{familyMedal, medal})
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Consumer<BitmapHolder[]>() {
                                @Override
                                public void accept(BitmapHolder[] bitmaps) throws Exception {
                                    // The crest is passed as the family bitmap and the live-grade
                                    // medal as the noble bitmap. Owner and admin badges are turned
                                    // off.
                                    new LivingRoomPreMedalHolder().setShowOwner(false).setShowAdmin(false).
                                            setFamilyBitmap(bitmaps[0].bitmap).setNobleBitmap(bitmaps[1].bitmap)
                                            .setTargetView(tvMedal).appendMedals(userProfileRsp.userInfo.udbId, null);
                                }
                            }));


                    // If the user has already sent this person a message, the greeting is cleared
                    // and the chat button keeps its normal look. Otherwise a greeting is fetched
                    // and the button changes to a wave-hand "hi".
                    if (!isSelf) {
                        MsgDao msgDao = MsgDao.getInstance();
                        if (msgDao.hasOutgoingMessage(userId)) {
                            greetText = "";
                        } else {
                            requestGreeting();
                            Drawable waveHand = getResources().getDrawable(R.drawable.ic_hi);
                            waveHand.setBounds(0, 0, waveHand.getMinimumWidth(), waveHand.getMinimumHeight());
                            tvChatIcon.setCompoundDrawablesRelativeWithIntrinsicBounds(waveHand, null, null, null);
                            tvChatIcon.setText(R.string.btn_persional_hi);

                            TrackerManager.getInstance().onEvent(EventEnum.PROFILE_GREET_SHOW);
                        }
                    }

                    // initCards runs before syncUserInfo and refreshProfile, because
                    // updateCardSection reads cardEntities through bindSocialCard.
                    initCards();

                    syncUserInfo();

                    refreshProfile(true);

                    setupRecentGames();

                    setupGiftWall();

                    // Scrolls back to the top so a reload, for example from onNewIntent, starts
                    // the page at its header.
                    scrollView.smoothScrollTo(0, 0);
                    // The follow state comes from the profile response, where 1 means followed, 3
                    // means mutual and any other value means not followed.
                    updateFollowButton(userProfileRsp.isFollow);
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // The loading tip is hidden when the zipped stream completes.
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
            }
        });

        // Reset notices mark content the server replaced: type 1 avatar, type 2 nickname, type 3
        // signature. Each notice sets its flag and refreshes the matching warning bar. A response
        // with no list clears all four flags.
        UserClient.resetUserInfoMsg(this, userId, new CustomObserver<TafResponse<UserInfoResetMsgRsp>>() {
            @Override
            public void handleResult(TafResponse<UserInfoResetMsgRsp> userInfoResetMsgRspTafResponse) {
                if (userInfoResetMsgRspTafResponse != null && userInfoResetMsgRspTafResponse.getData() != null
                        && userInfoResetMsgRspTafResponse.getData().getUserInfoResetMsgs() != null) {
                    for (UserInfoResetNotice resetNotice : userInfoResetMsgRspTafResponse.getData().getUserInfoResetMsgs()) {
                        if (resetNotice == null) {
                            continue;
                        }
                        if (resetNotice.getContentType() == 1) {
                            showHeadIll = true;
                            headIllChanged = true;
                            refreshByTag(changeIllHeadTag);
                        } else if (resetNotice.getContentType() == 2) {
                            showNameIll = true;
                            refreshByTag(changeIllNameTag);
                        } else if (resetNotice.getContentType() == 3) {
                            showSignIll = true;
                            refreshByTag(changeIllNameTag);
                        }
                    }

                } else {
                    showHeadIll = false;
                    showNameIll = false;
                    showSignIll = false;
                    headIllChanged = false;
                }
            }
        });

        // The follower count is fetched separately, so the count can appear before or after the
        // profile.
        GetRelaCountReq req = new GetRelaCountReq();
        req.tId = UserManager.getUserIdModel();
        req.uid = userId;

        RetrofitManager.getInstance().create(FriendApi.class).fanCount(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new TafDataObserver() {
                    @Override
                    public void onData(Object data) {
                        showFanCount((GetRelationCountRsp) data);
                    }

                    public void showFanCount(GetRelationCountRsp data) {
                        if (data != null) {
                            fanCount = data.count;
                            tvFollower.setText(String.format(getResources().getString(R.string.btn_fans_count), BalanceManager.formatBalance(fanCount)));
                        }
                    }
                });
    }

    /**
     * Last known relation code. onFollowClick treats 1 and 3 as already followed.
     */
    private int followStatus;

    /**
     * Three looks: followed (1), mutual (3), and not followed for any other code, which gets the
     * hollow button and the follow text.
     */
    private void updateFollowButton(int followStatus) {
        this.followStatus = followStatus;
        if (followStatus == 1) {
            mBtnFollow.setBackgroundResource(R.drawable.live_user_panel_followed);
            mTvFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.niko_unfollow_btn, 0, 0, 0);
            mTvFollow.setTextColor(getResources().getColor(R.color.color_D6D6CD));
            mTvFollow.setText(R.string.has_follow);
        } else if (followStatus == 3) {
            mBtnFollow.setBackgroundResource(R.drawable.live_user_panel_followed);
            mTvFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.niko_follow_eachother, 0, 0, 0);
            mTvFollow.setTextColor(getResources().getColor(R.color.color_D6D6CD));
            mTvFollow.setText(R.string.has_follow);
        } else {
            mBtnFollow.setBackgroundResource(R.drawable.niko_btn_bg_hollow_selector);
            mTvFollow.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.niko_followed_btn_yellow, 0, 0, 0);
            mTvFollow.setTextColor(getResources().getColor(R.color.color_FFE224));
            mTvFollow.setText(R.string.niko_follow1);
        }
    }

    /**
     * Applies a reset notice pushed while the own page is open. Type 1 replaces all photos with
     * the one result URL and redraws the profile. Type 2 replaces the nickname. Type 3 only turns
     * on the name warning bar.
     */
    private void handleResetNotice(UserInfoResetNotice notice) {
        if (notice == null) {
            return;
        }
        if (notice.getContentType() == 1) {
            headIllChanged = true;
            showHeadIll = true;
            String iconUrl = notice.getResult();
            // userInfo must already be loaded; the face list is cleared and refilled so the banner
            // shows only the new avatar.
            userInfo.faceUrls.clear();
            userInfo.faceUrls.add(iconUrl);
            refreshProfile(true);
        } else if (notice.getContentType() == 2) {
            showNameIll = true;
            String name = notice.getResult();
            userInfo.nickName = name;
            refreshByTag(changeNameTag);
        } else if (notice.getContentType() == 3) {
            showNameIll = true;
            refreshByTag(changeIllNameTag);
        }
    }

    @Override
    @OnClick({R.id.iv_back, R.id.iv_edit, R.id.btn_follow, R.id.btn_chat, R.id.iv_game, R.id.tv_add_social_card, R.id.iv_visitor})
    public void onClick(View v) {
        // The clicked view is matched against each bound view in turn.
        if (v.equals(ivBack)) {
            finish();
        } else if (v.equals(ivEdit)) {
            // On the own page the top-right button is edit: guests get the sign-up dialog, other
            // users open settings. On another user's page it opens the relation menu, and only
            // once userRela has loaded.
            if (isSelf) {
                if (UserManager.isGuest()) {
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_GUEST_PROFILE_SIGNUPCLCIK);
                    GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_PERSONAL.id);
                    GuestLoginManager.getInstance().showImproveLoginDialog(this, clickFilter);
                } else {
                    UserSettingActivity.start(this, headIllChanged);
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_PROFILE_EDIT_CILCK);
                }
            } else if (userRela != null) {
                DialogUtil.showPopupMenu(this, ivEdit, userRela.getRelaType(), new Consumer() {
                    @Override
                    public void accept(Object o) throws Exception {
                        int option = (int) o;
                        onRelationOption(option);
                    }
                });
            }
        } else if (v.equals(mBtnFollow)) {
            onFollowClick();
        } else if (v.equals(ivChat)) {
            // Chat needs the loaded profile. A greeting, when present, goes into the cache and to
            // the chat screen. It is then cleared, so a second tap opens the chat without it.
            if (userInfo != null) {
                if (!StringUtil.isEmpty(greetText)) {
                    TrackerManager.getInstance().onEvent(EventEnum.PROFILE_GREET_CLICK);
                    CacheManager.setGreetInfo(greetText, greetResId);
                    TrackerManager.getInstance().onEvent(EventEnum.CHATBOX_GREET_SHOW, "lang", greetLang, "res", greetResId);
                }
                IMSessionActivity.start(activity, userId, userInfo.nickName, userInfo.getAvatarUrl(), userInfo.faceFrame, userInfo.living, greetText);

                TrackerManager.getInstance().onEvent(EventEnum.PROFILE_CHAT_CLICK2);
                if (!StringUtil.isEmpty(greetText)) {
                    greetText = "";
                }
            }
        } else if (v.equals(ivGame)) {
            UserGameActivity.start(this, userInfo);
            TrackerManager.getInstance().onEvent(EventEnum.GAME_RECORD_CLICK);
        } else if (v.equals(tvAddSocialCard)) {
            // The dialog passes a zero-based card choice. The server gets the choice plus 1, so
            // picking the third card sends 3, and on success cardIndex becomes 2.
            DialogUtil.showSocialCardDialog(this, cardIndex, cardEntities, new Callback() {
                @Override
                public void onCallback(Object o) {
                    int which = (int) o;
                    loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
                    // bindUntilEvent ends the request when the activity is destroyed.
                    UserClient.updateUserCardType2(which + 1).compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(new CustomObserver<TafResponse<JceStruct>>() {
                                @Override
                                public void handleResult(TafResponse<JceStruct> jceStructTafResponse) {
                                    if (jceStructTafResponse.isSuccess()) {
                                        cardIndex = which;
                                        updateCardSection();
                                    } else {
                                        ToastUtil.showToast("Error:" + jceStructTafResponse.getCode());
                                    }
                                }

                                @Override
                                public void onComplete() {
                                    super.onComplete();
                                    loadedTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                                }
                            });
                }
            });

        } else if (v.equals(ivVisitor)) {
            // Guests must sign up before they can see the visitor list. Signed-in users open it
            // directly.
            if (UserManager.isGuest()) {
                TrackerManager.getInstance().onEvent(EventEnum.PROFILE_VISITOR_CLICK, "type", "1");
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_GUEST_PROFILE_SIGNUPCLCIK);
                // 游客模式需要登录 再看who's visited
                GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_PERSONAL_VISITOR.id);
                GuestLoginManager.getInstance().showImproveLoginDialogWithText(this, clickFilter, R.string.visitor_guest_improve_login);
            } else {
                TrackerManager.getInstance().onEvent(EventEnum.PROFILE_VISITOR_CLICK, "type", "2");
                VisitorsHistoryActivity.launch(this);
            }
        }
    }


    @SuppressLint("RxSubscribeOnError")
    private void onFollowClick() {
        if (UserManager.isGuest()) {
            GuestLoginManager.getInstance().showImproveLoginDialogFull(this, new ClickFilter(), R.string.livingroom_follow_guest_improve, R.drawable.livingroom_guest_improve_bg);
            return;
        }

        LivingRoomReportEventUtil.reportFollowClick(3);

        if (UserManager.isLoggedIn()) {
            if (followStatus == 1 || followStatus == 3) {
                showUnfollowDialog();
            } else {
                requestFollow(true);
            }
        }
    }

    /**
     * Needs userInfo for the target's avatar and name. The unfollow request is sent from the
     * dialog's onRefuseIntercepted callback.
     */
    private void showUnfollowDialog() {
        if (getSupportFragmentManager() != null && userInfo != null) {
            NikoEnsureUnfollowDialog.UnfollowData data = new NikoEnsureUnfollowDialog.UnfollowData();
            data.mUserId = UserManager.getUdbId();
            data.mUserAvatar = UserManager.getAvatarUrl();
            data.mUnfollowUserId = userId;
            data.mUnfollowUserAvatar = userInfo.avatarUrl;
            data.mUnfollowUserName = userInfo.nickName;

            NikoEnsureUnfollowDialog dialog = NikoEnsureUnfollowDialog.newInstance(data);
            dialog.setOnAllowClickListener(new NikoEnsureUnfollowDialog.OnAllowClickListener() {
                @Override
                public boolean shouldInterceptRefuse() {
                    return false;
                }

                @Override
                public void onRefuseIntercepted() {
                    followUser(userInfo.udbId, UserManager.getUdbId());
                }
            });
            dialog.show(getSupportFragmentManager(), NikoEnsureUnfollowDialog.class.getName());
        }
    }

    /**
     * Sends an unfollow request for anchorId on behalf of followerId. A 200 code posts a success
     * event and applies the relation code returned by the server. Any other code, or an error,
     * shows the unfollow-failed toast and posts a failure event with relation 0.
     */
    public void followUser(long anchorId, long followerId) {
        long anchorUid = anchorId;
        addDisposable(FollowMgr.unFollowAnchor2(anchorUid, followerId)
                .subscribe(new Consumer<FollowOptionResponse>() {
                    @Override
                    public void accept(FollowOptionResponse response) throws Exception {
                        handleFollowOption(response);
                    }

                    public void handleFollowOption(FollowOptionResponse rsp) throws Exception {
                        if (rsp.code == 200) {
                            postFollowEvent(false, true, anchorUid, rsp.data.follow);
                            setFollowStatus(rsp.data.follow);
                        } else {
                            showUnfollowFailed();
                            postFollowEvent(false, false, anchorUid, 0);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        showUnfollowFailed();
                        postFollowEvent(false, false, anchorUid, 0);
                    }
                }));
    }

    /**
     * Stores the code and redraws the button. updateFollowButton stores it again, so both entry
     * points keep the field current.
     */
    public void setFollowStatus(int status) {
        followStatus = status;
        updateFollowButton(status);

    }

    public void showFollowFailed() {
        ToastUtil.showToast2(R.string.follow_failed);
    }

    public void showUnfollowFailed() {
        ToastUtil.showToast2(R.string.unfollow_failed);
    }


    /**
     * Follows the shown user by their udbId. Status 200 applies the new relation and posts a
     * success event. Status 113 only shows a not-logged-in toast. Other statuses, and errors, show
     * the follow-failed toast and post a failure event. A failed or empty response does nothing.
     */
    private void requestFollow(boolean follow) {
        if (userInfo == null) {
            return;
        }
        addDisposable(FollowMgr.followAnchorInCurrentRoom(userInfo.udbId, UserManager.getUdbId())
                .subscribe(new Consumer<TafResponse<FollowAnchorRsp>>() {
                    @Override
                    public void accept(TafResponse<FollowAnchorRsp> response) throws Exception {
                        handleFollowResponse(response);
                    }

                    public void handleFollowResponse(TafResponse<FollowAnchorRsp> rsp) throws Exception {
                        if (rsp.isSuccess() && rsp.getData() != null) {
                            FollowAnchorRsp followAnchorRsp = rsp.getData();
                            if (followAnchorRsp.iStatus == 200) {
                                setFollowStatus(followAnchorRsp.iRelation);
                                postFollowEvent(true, true, userId, followAnchorRsp.iRelation);
                            } else if (followAnchorRsp.iStatus == 113) {
                                huya.com.libcommon.utils.ToastUtil.showShort(R.string.subscri_failed_user_not_login);
                            } else {
                                showFollowFailed();
                                postFollowEvent(true, false, userId, 0);
                            }
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        handleError(throwable);
                    }

                    public void handleError(Throwable throwable) throws Exception {
                        showFollowFailed();
                        postFollowEvent(true, false, userId, 0);
                    }
                }));
    }


    /**
     * The position field of the event carries the relation code, or 0 on failure.
     */
    private void postFollowEvent(boolean followed, boolean followSuccess, long anchorUid, int position) {
        NikoLivingRoomFollowEvent event = new NikoLivingRoomFollowEvent();
        event.followed = followed;
        event.anchorUid = anchorUid;
        event.followSuccess = followSuccess;
        event.position = position;
        EventBusManager.post(event);
    }

    // 绑定卡片内容信息
    private void bindSocialCard(TextView tv, int index) {
        // The index must lie in 0..size-1; -1, meaning no card, hides the view. The view's
        // background must be a GradientDrawable, and mutate stops the colour change from reaching
        // other views that share that background.
        if (index > -1 && index < cardEntities.size()) {
            final PersionalCardEntity entity = cardEntities.get(index);
            ((GradientDrawable) tv.getBackground().mutate()).setColor(Color.parseColor(entity.bgColor));
            Drawable drawable = getResources().getDrawable(entity.imgId);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            // On the own page the card name is shown as is. Other users see it wrapped in the
            // social_card_want format string.
            if (isSelf) {
                tv.setText(entity.strId);
            } else {
                String text = String.format(getResources().getString(R.string.social_card_want), getResources().getString(entity.strId));
                tv.setText(text);
            }

            tv.setTextColor(Color.parseColor(entity.txtColor));
        } else {
            tv.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onConnectNetwork() {
        if (userInfo == null) {
            loadData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The guest login manager always sees the result first, because its dialogs can start
        // activities from this page.
        GuestLoginManager.getInstance().onActivityResult(requestCode, resultCode, data);
        if (requestCode == 101) {
            if (isSelf && data != null) {
                boolean isUpdateAvatar = data.getBooleanExtra("isUpdateAvatar", false);
                boolean isUpdateNickName = data.getBooleanExtra("isUpdateNickName", false);
                boolean isUpdateSign = data.getBooleanExtra("isUpdateSign", false);
                boolean noticeIllegalName = data.getBooleanExtra("isIllegalName", false);
                boolean noticeIllegalSign = data.getBooleanExtra("isIllegalSign", false);

                if (noticeIllegalName) {
                    showNameIll = true;
                }
                if (noticeIllegalSign) {
                    showSignIll = true;
                }

                if (showHeadIll && isUpdateAvatar) {
                    showHeadIll = false;
                    headIllChanged = false;
                }
                if (showNameIll && isUpdateNickName) {
                    showNameIll = false;
                }
                if (showSignIll && isUpdateSign) {
                    showSignIll = false;
                }
            }
            // 用最新的头像列表刷新
            if (isSelf && userInfo != null && userInfo.faceUrls != null) {
                userInfo.faceUrls.clear();
                userInfo.faceUrls.addAll(UserManager.getFaceUrls());
            }
            refreshProfile(false);
        }
    }

    /**
     * Exposes the uid of the profile being shown.
     */
    public long getHomeUserId() {
        return userId;
    }

    @Override
    protected void onPause() {
        // The banner stops auto-scrolling while the page is not in the foreground, and onResume
        // restarts it.
        refreshByTag(stopScrollBannerTag);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Releases the banner pager's resources before the activity is destroyed.
        if (mBannerPager != null) {
            mBannerPager.release();
        }
        super.onDestroy();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        Log.d("PersonalHomeActivity", "onMessageEvent event type:" + event.type);
        switch (event.type) {
            // Event 1 switches this page to the signed-in user's uid and reloads it. isSelf is
            // recalculated by hideNetworkTip.
            case 1:
                userId = UserManager.getUid();
                getIntent().putExtra("userId", userId);
                hideNetworkTip();
                loadData();
                break;
            case 50:
                UserInfoResetNotice resetMsg = (UserInfoResetNotice) event.data;
                if (resetMsg != null && isSelf) {
                    handleResetNotice(resetMsg);
                }
                break;
        }
    }

    /**
     * Updates one part of the page for a tag, and the first branch whose tag the argument contains
     * wins. The start-scroll branch needs bannerAdapter set, which onResume checks; the name
     * branches need userInfo.
     */
    private void refreshByTag(String tag) {
        if (tag.contains(changeNameTag)) {
            tvNickName.setText(userInfo.nickName);
            tvOtherName.setVisibility(View.GONE);
        } else if (tag.contains(changeOtherNameTag)) {
            tvOtherName.setVisibility(View.VISIBLE);
            tvNickName.setText(remark);
            tvOtherName.setText(String.format("Name:%s", userInfo.nickName));
        } else if (tag.contains(changeIllHeadTag)) {
            mHeadMissView.setVisibility(showHeadIll ? View.VISIBLE : View.GONE);
        } else if (tag.contains(changeIllNameTag)) {
            mNameMissView.setVisibility(showNameIll || showSignIll ? View.VISIBLE : View.GONE);
        } else if (tag.contains(startScrollBannerTag)) {
            // Auto-scroll starts only when there are at least two photos.
            if (bannerAdapter.getRealCount() > 1) {
                mBannerPager.startAutoScroll();
            }
        } else if (tag.contains(stopScrollBannerTag)) {
            mBannerPager.stopAutoScroll();
        } else if (tag.contains(updateInfoTag)) {
            tvNickName.setText(userInfo.nickName);
        }
    }

    /**
     * The own page shows the card editor. It shows the chosen card with a Change button, or a
     * description with an Add button when cardIndex is -1. Other users see only the read-only card
     * and the online marker.
     */
    private void updateCardSection() {
        if (isSelf) {
            tvOtherName.setVisibility(View.GONE);
            ivIcon.setVisibility(View.VISIBLE);
            tvCardTitle.setVisibility(View.VISIBLE);
            tvAddSocialCard.setVisibility(View.VISIBLE);
            if (cardIndex > -1) {
                tvCardChoice.setVisibility(View.VISIBLE);
                tvCardDesc.setVisibility(View.GONE);
                tvAddSocialCard.setText(R.string.btn_change);
                tvCardChoiceContent.setVisibility(View.VISIBLE);
                bindSocialCard(tvCardChoiceContent, cardIndex);
            } else {
                tvCardDesc.setVisibility(View.VISIBLE);
                tvCardChoice.setVisibility(View.GONE);
                tvCardChoiceContent.setVisibility(View.GONE);
                tvAddSocialCard.setText(R.string.btn_social_card_add);
            }
        } else {
            if (userInfo != null) {
                // Online status 1 shows the online marker.
                tvOnline.setVisibility(userInfo.onlineStatus == 1 ? View.VISIBLE : View.GONE);
            } else {
                tvOnline.setVisibility(View.GONE);
            }
            ivIcon.setVisibility(View.GONE);
            tvCardTitle.setVisibility(View.GONE);

            tvCardDesc.setVisibility(View.GONE);
            tvCardChoice.setVisibility(View.GONE);
            tvCardChoiceContent.setVisibility(View.GONE);
            tvAddSocialCard.setVisibility(View.GONE);
            findViewById(R.id.view_line_card).setVisibility(View.GONE);

            tvCardOthers.setVisibility(View.VISIBLE);
            bindSocialCard(tvCardOthers, cardIndex);
        }
    }

    /**
     * 更新个人信息
     */
    public void refreshProfile(boolean syncView) {
        if (mHeadMissView != null) {
            mHeadMissView.setVisibility(showHeadIll ? View.VISIBLE : View.GONE);
            if (mHeadMissView.getVisibility() == View.VISIBLE) {
                // The close buttons hide a bar only for this visit; the flags return with the next
                // notice.
                headdsClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showHeadIll = false;
                        refreshByTag(changeIllHeadTag);
                    }
                });
            }
        }
        if (mNameMissView != null) {
            mNameMissView.setVisibility(showNameIll || showSignIll ? View.VISIBLE : View.GONE);
            if (mNameMissView.getVisibility() == View.VISIBLE) {
                nameDsCLose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        showNameIll = false;
                        showSignIll = false;
                        refreshByTag(changeIllNameTag);
                    }
                });
            }
        }
        if (userInfo != null) {
            // The own page reads the country and signature from UserManager, so edits made in
            // settings show before the next load.
            String countryValue = isSelf ? UserManager.getCountryCode() : userInfo.countryCode;
            String bio = isSelf ? UserManager.getSignature() : userInfo.signature;
            if (StringUtil.isEmpty(countryValue)) {
                tvCountry.setVisibility(View.GONE);
                tvCountry.setVisibility(View.GONE);
                tvTitleHome.setVisibility(View.GONE);
            } else {
                String cityCode = null;
                // A value in three '#' parts shows its first part as text and uses its third part
                // for the flag. For example "X#Y#Z" shows X with the flag for Z. Any other value
                // is shown whole, and the flag image is not changed.
                if (!StringUtil.isEmpty(countryValue) && countryValue.split("#").length == 3) {
                    cityCode = countryValue.split("#")[2];
                    countryValue = countryValue.split("#")[0];
                }
                tvCountry.setText(countryValue);
                if (cityCode != null) {
                    tvCountry.setVisibility(View.VISIBLE);
                    tvTitleHome.setVisibility(View.VISIBLE);
                    ivCountry.setVisibility(View.VISIBLE);
                    ivCountry.setImageResource(CountryAreaUtils.getInstance().getFlagResId(cityCode));
                }
            }

            // The bio line always starts with the Bio label. An empty bio gets the default prompt
            // text.
            if (!StringUtil.isEmpty(bio)) {
                tvBio.setText(String.format("%s %s", getResources().getString(R.string.label_me_Bio), bio));
            } else {
                tvBio.setText(String.format("%s %s", getResources().getString(R.string.label_me_Bio), getString(R.string.desc_persional_bio)));
            }

            if (!TextUtils.isEmpty(userInfo.living) && UIUtil.isLiveTabShown()) {
                // The living value has the form "a-b" with two numbers. The live entry is shown
                // only when both numbers are positive, LivingUtils reports the room as live, and
                // the live tab is enabled.
                String[] split = userInfo.living.split("-");
                long avprId = Long.parseLong(split[0]);
                long subId = Long.parseLong(split[1]);
                if (avprId > 0 && subId > 0 && LivingUtils.isLiving(userInfo.living)) {
                    livingLayout.setVisibility(View.VISIBLE);
                    livingLayout.setOnClickListener(view -> openLivingRoom(avprId, subId, view));
                } else {
                    livingLayout.setVisibility(View.GONE);
                    livingLayout.setOnClickListener(null);
                }
            } else {
                livingLayout.setVisibility(View.GONE);
                livingLayout.setOnClickListener(null);
            }

            // A new adapter is built on every refresh. A tap on photo position p opens the
            // full-screen list at p-1, or at 0 when p is 0, with a copy of the face URLs.
            bannerAdapter = new SmoothBaseBannerAdapter<String>(this, mBannerPager) {
                @Override
                protected void onItemClick(String url, final int position) {
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_PROFILE_PHONE_CLICK);
                    if (userInfo != null) {
                        ImageListFragment.show(activity, new ArrayList<String>(userInfo.faceUrls), position > 0 ? position - 1 : 0);
                    }
                }

                @Override
                protected void onPageChanged(final int position) {
                    selectDot(mDotView, position);
                }
            };

            mBannerPager.setAdapter(bannerAdapter);
            // The interval is in milliseconds, so photos change every 4 seconds. Scrolling stays
            // stopped here, and only starts below when there are two or more photos.
            mBannerPager.setInterval(4000);
            mBannerPager.setCycle(true);
            mBannerPager.setBorderAnimation(true);
            mBannerPager.stopAutoScroll();
            mBannerPager.setStopScrollWhenTouch(true);
            mBannerPager.setSlideBorderMode(1);
        }

        updateCardSection();

        if (userRela != null) {
            // The own page takes its photos from UserManager, and other users from the profile.
            // The dot count matches the size of that list.
            bannerAdapter.setData(isSelf ? UserManager.getFaceUrls() : userInfo.faceUrls);
            bannerAdapter.initDots(mDotView, isSelf ? UserManager.getFaceUrls().size() : userInfo.faceUrls.size());
            bannerAdapter.notifyDataSetChanged();
            if (bannerAdapter.getRealCount() > 1) {
                // With 3 photos the pager jumps to item 300, a multiple of the photo count.
                mBannerPager.setCurrentItem(bannerAdapter.getRealCount() * 100);
            }

            if (bannerAdapter.getRealCount() > 1) {
                mBannerPager.startAutoScroll();
            }

            // The swipe guide is created only once per activity, and only on other users' pages.
            if (!isMyHomePage() && slideGuide == null) {
                slideGuide = new PersonalHomePageSlideGuide();
                slideGuide.init(this, mBannerPager, headView);
                slideGuide.showGuide();
            }

            // The own page shows the default text when the user hides their location. Otherwise
            // the city is shown, with the distance added for other users, for example
            // "Paris(120)". With no city, the default text is shown.
            if (isSelf && !UserPrefUtils.isShowLocationOfPersonal()) {
                tvLocation.setText(getResources().getText(R.string.lable_me_location_default));
            } else if (!StringUtil.isEmpty(locateCity)) {
                if (isSelf || StringUtil.isEmpty(distanceText)) {
                    tvLocation.setText(locateCity);
                } else {
                    tvLocation.setText(String.format("%s(%s)", locateCity, distanceText));
                }
            } else {
                tvLocation.setText(getResources().getText(R.string.lable_me_location_default));
            }
            // Both cases give "yyyy-MM-dd" text: getAge(long) formats the other user's epoch
            // seconds, and getAge(String) below counts the years.
            birthday = isSelf ? UserManager.getBirthday() : DateTime.getAge(userInfo.getBirthday());
            // Sex comes from UserManager on the own page and from the profile otherwise. It is
            // shown together with the age in the gender view.
            int sex = isSelf ? UserManager.getSex() : userInfo.sex;
            if (!StringUtil.isEmpty(birthday)) {
                ivSex.setText(String.valueOf(DateTime.getAge(birthday)));
                UIUtil.setGenderView(ivSex, sex, String.valueOf(DateTime.getAge(birthday)));

                // getConstellationRes returns two resources: a string for the sign name and a
                // drawable for its icon.
                int[] res = UserClient.getConstellationRes(birthday);
                tvConstellation.setText(getString(res[0]));
                tvConstellation.setCompoundDrawablesRelativeWithIntrinsicBounds(res[1], 0, 0, 0);
            }

            // A remark set by the viewer replaces the nickname, and the real name moves to the
            // secondary line as "Name:...".
            if (!StringUtil.isEmpty(remark)) {
                tvNickName.setText(remark);
                tvOtherName.setText(String.format("Name:%s", userInfo.nickName));
            } else {
                tvNickName.setText(isSelf ? UserManager.getNickName() : userInfo.nickName);
                tvOtherName.setVisibility(View.GONE);
            }

            // The ID label keeps English digits and flips sides for right-to-left layouts:
            // "ID:123" or "123:ID".
            if (SystemUtils.isLtrLayout()) {
                tvId.setText(String.format(Locale.ENGLISH, "ID:%s", userInfo.getUid()));
            } else {
                tvId.setText(String.format(Locale.ENGLISH, "%s:ID", userInfo.getUid()));
            }

            if (!StringUtil.isEmpty(birthday)) {
                ivSex.setText(String.valueOf(DateTime.getAge(birthday)));
                int[] res = UserClient.getConstellationRes(birthday);
                tvConstellation.setText(getString(res[0]));
                tvConstellation.setCompoundDrawablesRelativeWithIntrinsicBounds(res[1], 0, 0, 0);
            }

        }
    }

    /**
     * Opens the live room for the two ids parsed from userInfo.living, using the layout's context.
     */
    private void openLivingRoom(long avpId, long subSid, View view) {
        OpenLivingRoomUtil.openLivingRoom(livingLayout.getContext(), avpId, subSid, null, null, 6);
    }

    /**
     * Shows at most the first five favourite games. The first call builds a horizontal list with
     * edge spacing, and later calls only swap the items. An empty or null list leaves the section
     * as it is.
     */
    private void setupRecentGames() {
        if (favoriteGames != null && !favoriteGames.isEmpty()) {
            // subList gives a view of the first five games. For example, 8 games become 5.
            favoriteGames = favoriteGames.subList(0, Math.min(5, favoriteGames.size()));

            final int edgePadding = ScreenUtil.dp2px(15);
            final int innerPadding = ScreenUtil.dp2px(8);
            if (gameAdapter == null) {
                TrackerManager.getInstance().onEvent(EventEnum.GAME_RECORD_SHOW);

                rvRecentlyGame.setVisibility(View.VISIBLE);
                titleGame1.setVisibility(View.VISIBLE);
                lineGame1.setVisibility(View.VISIBLE);

                ivGame.setVisibility(View.VISIBLE);
                LinearLayoutManager layoutManager = new LinearLayoutManager(this);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                rvRecentlyGame.setLayoutManager(layoutManager);
                gameAdapter = new PersionalGameAdapter(this, favoriteGames, true, gameItemListener);
                gameAdapter.setCompact(true);
                rvRecentlyGame.setAdapter(gameAdapter);
                rvRecentlyGame.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // The first item gets 15dp on the left and every other item 8dp. Only the
                        // last item gets 15dp on the right.
                        int pos = parent.getChildAdapterPosition(view);
                        if (pos == 0) {
                            outRect.left = edgePadding;
                        } else {
                            outRect.left = innerPadding;
                        }

                        // The last position is read from the favoriteGames field each time items
                        // are laid out, so it matches the list last given to the adapter.
                        if (parent.getChildAdapterPosition(view) == favoriteGames.size() - 1) {
                            outRect.right = edgePadding;
                        } else {
                            outRect.right = 0;
                        }
                    }
                });
            } else {
                gameAdapter.setItems(favoriteGames);
            }
        }
    }

    /**
     * A tap on a game opens its description together with the profile owner's uid, name, avatar
     * and frame, so userInfo must be loaded.
     */
    PersionalGameAdapter.ItemClickListener gameItemListener = new PersionalGameAdapter.ItemClickListener() {
        @Override
        public void onGameClick(UserGame game) {
            GameDesActivity.start(activity, game, userInfo.uid, userInfo.nickName, userInfo.avatarUrl, userInfo.faceFrame);
        }
    };

    /**
     * Shows the gift wall as a four-column grid with 10dp above each item. A null or empty list
     * leaves the section as it is.
     */
    private void setupGiftWall() {
        if (gifts != null && gifts.size() > 0) {
            rvGiftWall.setVisibility(View.VISIBLE);
            titleGame3.setVisibility(View.VISIBLE);
            lineGame3.setVisibility(View.VISIBLE);
            final int topPadding = ScreenUtil.dp2px(10);
            rvGiftWall.setLayoutManager(new GridLayoutManager(this, 4));
            giftAdapter = new GiftListAdapter(this, gifts);
            rvGiftWall.setAdapter(giftAdapter);
            rvGiftWall.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    outRect.top = topPadding;
                }
            });
        }
    }


    /**
     * Fills the shared list once with four cards. A card's position in the list is its cardType
     * minus 1. Each entry holds a background colour, a text colour, a name string and an icon.
     */
    private static void initCards() {
        if (cardEntities.isEmpty()) {
            cardEntities.add(new PersionalCardEntity("#FFEADA", "#FD7F1B", R.string.social_card1, R.drawable.icon_persional_smile));
            cardEntities.add(new PersionalCardEntity("#E9E9FE", "#7976F6", R.string.social_card2, R.drawable.icon_persional_game));
            cardEntities.add(new PersionalCardEntity("#FFE5EC", "#FF5B87", R.string.social_card3, R.drawable.icon_persional_love));
            cardEntities.add(new PersionalCardEntity("#DBEFFD", "#1D9CF4", R.string.social_card4, R.drawable.icon_persional_blue_msg));
        }
    }

    /**
     * The setting value is JSON that maps language codes to arrays of greetings. The system
     * language is used when present, and "en" otherwise. One entry is picked at random, and
     * greetResId is its 1-based position; for example, index 2 of 4 gives "3". A parse error, or a
     * failed request, uses the default greeting string. A null value leaves greetText unchanged.
     */
    private void requestGreeting() {
        GetGlobalSettingReq req = new GetGlobalSettingReq();
        req.tId = UserManager.getUserIdModel();
        req.settingCode = "quick_sayhi_multi_lang";
        RetrofitManager.getInstance().create(SettingsApi.class).getGlobalSetting(req)
                .compose(RxThreadComposeUtil.<GetGlobalSettingRsp>create())
                .compose(PersonalHomeActivity.this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CustomObserver<GetGlobalSettingRsp>() {
                    @Override
                    public void handleResult(GetGlobalSettingRsp rsp) {
                        if (rsp.getSettingValue() != null) {
                            try {
                                JSONObject json = new JSONObject(rsp.settingValue);
                                String defLang = LanguageUtil.getSystemLanguageCode().toLowerCase();
                                JSONArray list;
                                if (json.has(defLang)) {
                                    list = json.getJSONArray(defLang);
                                } else {
                                    list = json.getJSONArray("en");
                                }
                                if (list != null) {
                                    int count = list.length();
                                    int pos = new Random().nextInt(count);
                                    greetText = list.getString(pos);
                                    greetResId = String.valueOf(pos + 1);
                                    greetLang = defLang;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                greetText = getString(R.string.desc_persional_sayhi);
                            }
                        }
                    }

                    @Override
                    public void showError(Throwable e) {
                        super.showError(e);
                        greetText = getString(R.string.desc_persional_sayhi);
                    }
                });
    }

    /**
     * Used from outside to look up a card by index; it fills the shared list first if it is empty.
     * An index outside 0..size-1 returns null.
     */
    public static PersionalCardEntity getCard(int cardIndex) {
        if (cardEntities.isEmpty()) {
            initCards();
        }
        if (cardIndex > -1 && cardIndex < cardEntities.size()) {
            PersionalCardEntity entity = cardEntities.get(cardIndex);
            return entity;
        }
        return null;
    }

    /**
     * Empties the shared list; the next initCards or getCard fills it again.
     */
    public static void clearCards() {
        cardEntities.clear();
    }


    /**
     * bitmap to span
     */
    public SpannableString bitmapToSpannable(final Bitmap bitmap) {
        SpannableString spannableString = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            final String content = "A";
            spannableString = new SpannableString(content);
            final Drawable drawable = new BitmapDrawable(BaseApp.getInstance().getResources(), bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            final CenterImageSpan centerImageSpan = new CenterImageSpan(drawable);
            spannableString.setSpan(centerImageSpan, 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }
}
