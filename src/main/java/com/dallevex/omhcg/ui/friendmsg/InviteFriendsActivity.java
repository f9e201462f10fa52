/*
 * Runs a screen for finding and inviting friends: a header with search, rows to link a social
 * login, contacts or location, share buttons for an invite link and a mascot animation, above a
 * list of recommended users. Each link path ends in loadFriendList or removeNetworkTip, which
 * re-requests recommendations with the fbBound, contactsGranted and locationGranted flags, so a
 * path must set its flag before it reloads. The recomLoading flag allows one recommendation
 * request at a time, and each result list gets an empty entry at index 0 that stands for the
 * header. The mascot plays fixed SVGA frame ranges chained by finish callbacks, and whether its
 * tip is open is stored in preferences between visits. Login results arrive through
 * onActivityResult, onLoginFinished and onResume.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.apkfuns.logutils.LogUtils;
import com.duowan.HUYAOpenUDB.ThirdLoginBindResp;
import com.facebook.AccessToken;
import com.dallevex.niko.common.websocket.bean.NikoPublicGiftEffectEvent;
import com.dallevex.niko.common.websocket.bean.PublicGiftEffectEvent;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.OnItemClickListener;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.base.permission.MCPermissionCallBack;
import com.dallevex.omhcg.base.permission.PermissionDialog;
import com.dallevex.omhcg.base.permission.PermissionHandler;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.hcg.UserRecomReq;
import com.dallevex.omhcg.hcg.UserRecomRsp;
import com.dallevex.omhcg.hcg.UserRecomUser;
import com.dallevex.omhcg.hcg.UserUpdateInfoRsp;
import com.dallevex.omhcg.hcg.UsersOnlineStatusReq;
import com.dallevex.omhcg.hcg.UsersOnlineStatusRsp;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.manager.IMService;
import com.dallevex.omhcg.manager.ShareManager;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.FriendApi;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.adapter.RecomFriendsAdapter;
import com.dallevex.omhcg.ui.adapter.UserHeadClickCallback;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.ui.login.udb.UdbLoginClient;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.config.UserConstant;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.login.user.thirdlogin.FbLoginMgr;
import com.dallevex.omhcg.ui.login.user.thirdlogin.ThirdLoginUtil;
import com.dallevex.omhcg.ui.search.SearchActivity;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.FontUtils;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.PackageUtil;
import com.dallevex.omhcg.util.PokoEnv;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ThirdAppPkgName;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.location.LocationManager;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.dallevex.omhcg.view.recyclerview.OnRefreshListener;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;
import com.opensource.svgaplayer.utils.SVGARange;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * Serves as the click listener for every header button, the IM listener, the pull-to-refresh
 * listener and the third-party login listener. The IM listener is registered in initData only when
 * a cached user exists, and this activity is passed to ThirdLoginUtil.login.
 */
public class InviteFriendsActivity extends BaseActivity implements View.OnClickListener, IMService.Listener,
        ThirdLoginUtil.ThirdLoginListener, OnRefreshListener {
    private static final String LOG_TAG = "InviteFriendsActivity";
    /**
     * Passed to setLoops, where the SVGA player treats zero loops as repeating without end; the
     * idle and settle ranges use it, while the intro and hide ranges play once.
     */
    private static final int ZERO_VALUE = 0;

    // Frame positions in the invite mascot animation
    private static final int INTRO_START_FRAME = 80;
    private static final int EXPAND_START_FRAME = 80;
    /**
     * SVGARange takes a start frame and a length, so each range in this class uses end minus start
     * plus one; for example the settle loop starts at 106 with length 140 - 106 + 1 = 35, covering
     * frames 106 to 140.
     */
    private static final int SETTLE_START_FRAME = 106, SETTLE_END_FRAME = 106;
    private static final int HIDE_START_FRAME = 140, HIDE_END_FRAME = 140;
    /**
     * End of the hide segment: hideGuideTip plays from 140 with length 178 - 140 + 1 = 39, so
     * frames 140 to 178.
     */
    private static final int LAST_FRAME = 178;

    /**
     * Values for the "res" tracking parameter: "1" for a granted permission or an earlier
     * copy-link, "3" when a denial comes back as the single "neverAsk" marker, and "2" for any
     * other denial.
     */
    public static final String RES_CODE_YES = "1";
    public static final String RES_CODE_FB = "2";
    public static final String RES_CODE_THIRD = "3";
    public static final String RES_CODE_FOUR = "4";
    /**
     * onActivityResult reads the invite extras only when this request code arrives together with
     * RESULT_OK; every other result goes to the login helpers instead.
     */
    public static final int REQUEST_CODE_INVITE = 1;

    /**
     * Logs the show event with the caller's source tag and then launches the activity; with a null
     * context it returns before the event is logged.
     */
    public static void start(Context context, String params) {
        if (context == null) {
            return;
        }
        TrackerManager.getInstance().onEvent(EventEnum.INVITE_SHOW, "from", params);
        context.startActivity(new Intent(context, InviteFriendsActivity.class));
    }

    /**
     * Inflated with no parent and handed to the adapter as its header. For this reason every
     * header widget is looked up on this view and not through the activity's findViewById.
     */
    View headerView;
    RecomFriendsAdapter recomFriendsAdapter;
    ClickFilter clickFilter;

    /**
     * These three flags go into every UserRecomReq as 1 or 0, so each link path sets its flag
     * before it triggers a reload.
     */
    boolean fbBound;
    boolean contactsGranted;
    boolean locationGranted;
    /**
     * True while a recommendation request is running. removeNetworkTip returns early while it is
     * set, and both result callbacks clear it.
     */
    boolean recomLoading;

    View searchLayout;
    TextView bindContactBtn;
    TextView bindFacebookBtn;
    TextView nearbyBtn;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    @Bind(R.id.rv_recom_friends)
    IRecyclerView mRecyclerView;
    View bindContactLayout;
    View bindFacebookLayout;
    View nearbyLayout;
    ImageView facebookIcon;
    ImageView messengerIcon;
    ImageView whatsappIcon;
    ImageView copyLinkIcon;
    ImageView moreIcon;
    View recTipLayout;
    FbLoginMgr fbLoginMgr;

    View txtHintContainer;
    SVGAImageView animInvite;
    View btnExpandTips;
    /**
     * Stays null until the asset parse succeeds; the attach listener and the delayed first play
     * both depend on it.
     */
    SVGAVideoEntity guideAnimEntity;
    /**
     * Cached user, read once in initData. onMessagePulled compares pulled messages against its uid
     * and sets it to null once it has acted.
     */
    private UserMini currentUser;
    /**
     * Set by the copy-link button and never cleared while the screen lives; the more button
     * reports it as res "1" instead of "0".
     */
    private boolean copyLinkShared;
    /**
     * Set when a ThirdLoginUtil flow reports a cancel. onResume consumes it and starts the social
     * login once.
     */
    boolean pendingFbResume;
    /**
     * Kept only while a ThirdLoginUtil flow runs. onLoginFinished clears it, so later activity
     * results go to fbLoginMgr.
     */
    ThirdLoginUtil thirdLoginUtil;

    @Override
    protected void initData(Bundle bundle) {
        // Assigns a process-wide static on CacheManager, so the value stays after this screen
        // closes.
        CacheManager.maxGreetCount = 2;
        headerView = LayoutInflater.from(this).inflate(R.layout.activity_invite_friend_head, null, false);
        searchLayout = headerView.findViewById(R.id.search_layout);
        bindContactBtn = headerView.findViewById(R.id.btn_bind_contact);
        bindFacebookBtn = headerView.findViewById(R.id.btn_bind_facebook);
        nearbyBtn = headerView.findViewById(R.id.btn_nearby);

        txtHintContainer = headerView.findViewById(R.id.txt_hint_container);
        animInvite = headerView.findViewById(R.id.anim_invite);
        btnExpandTips = headerView.findViewById(R.id.btn_expand_tips);
        // Mirrors the mascot horizontally in right-to-left layouts.
        if (ScreenUtil.isRtl()) {
            animInvite.setScaleX(-1);
        }
        // The header can scroll out of the list and back, which detaches and reattaches this view.
        // On each attach, once the asset is parsed, the looping segment starts again for the
        // current state: the settle loop while the expand button is hidden (tip open), otherwise
        // the idle loop.
        animInvite.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (guideAnimEntity != null) {
                    if (btnExpandTips.getVisibility() != View.VISIBLE) {
                        showExpandTips();
                    } else {
                        showIdleAnim();
                    }
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });

        // Auto-sizes the text of the three link buttons within 9 to 14.
        FontUtils.applySansFontAutoSizeRange(bindContactBtn, 9, 14);
        FontUtils.applySansFontAutoSizeRange(bindFacebookBtn, 9, 14);
        FontUtils.applySansFontAutoSizeRange(nearbyBtn, 9, 14);

        bindContactLayout = headerView.findViewById(R.id.bind_contact_layout);
        bindFacebookLayout = headerView.findViewById(R.id.bind_facebook_layout);
        nearbyLayout = headerView.findViewById(R.id.nearby_layout);
        facebookIcon = headerView.findViewById(R.id.iv_invite_facebook);
        messengerIcon = headerView.findViewById(R.id.iv_invite_messenger);
        whatsappIcon = headerView.findViewById(R.id.iv_invite_whatsapp);
        copyLinkIcon = headerView.findViewById(R.id.iv_invite_copy_link);
        moreIcon = headerView.findViewById(R.id.iv_invite_more);

        recTipLayout = headerView.findViewById(R.id.rec_tip_layout);

        UIUtil.addPressScaleEffect(bindContactBtn);
        UIUtil.addPressScaleEffect(bindFacebookBtn);
        UIUtil.addPressScaleEffect(nearbyBtn);
        UIUtil.addPressScaleEffect(facebookIcon);
        UIUtil.addPressScaleEffect(messengerIcon);
        UIUtil.addPressScaleEffect(whatsappIcon);
        UIUtil.addPressScaleEffect(copyLinkIcon);
        UIUtil.addPressScaleEffect(moreIcon);
        UIUtil.addPressScaleEffect(findViewById(R.id.toolbar_iv_left));

        // A single ClickFilter instance serves the double-click checks in onClick and is also
        // handed to the third-party login call.
        clickFilter = new ClickFilter();
        initToolbarById(R.string.invite_friend);
        searchLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackerManager.getInstance().onEvent(EventEnum.INVITE_SEARCH_CLICK);
                SearchActivity.start(InviteFriendsActivity.this, true);
            }
        });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // With no item animator, the notifyItemChanged and notifyDataSetChanged calls redraw rows
        // without change animations.
        mRecyclerView.setItemAnimator(null);
        // A tap on a user's head opens that user's home page through startWithoutIm, while a tap
        // on the row opens an IM session.
        recomFriendsAdapter = new RecomFriendsAdapter(this, headerView, new UserHeadClickCallback() {
            @Override
            public void onClickHead(long uid) {
                PersonalHomeActivity.startWithoutIm(InviteFriendsActivity.this, uid);
            }
        });
        // Position 0 holds the empty UserRecomUser placed before each result list, so taps there
        // are ignored. Other taps open a session with the tapped user and pass the literal 2 as
        // the last argument.
        recomFriendsAdapter.setOnItemClickListener(new OnItemClickListener<UserRecomUser>() {
            @Override
            public void onItemClick(UserRecomUser userRecomUser, int pos, BaseViewHolder baseViewHolder) {
                if (userRecomUser != null && pos != 0) {
                    TrackerManager.getInstance().onEvent(EventEnum.INVITE_RELATEDFRIEND_CLICK);
                    IMSessionActivity.start(InviteFriendsActivity.this, userRecomUser.user.uid, userRecomUser.user.nickName,
                            userRecomUser.user.avatarUrl, userRecomUser.user.faceFrame, 2);
                }
            }
        });
        mRecyclerView.setAdapter(recomFriendsAdapter);
        mRecyclerView.setOnRefreshListener(this);

        bindFacebookBtn.setOnClickListener(this);
        bindContactBtn.setOnClickListener(this);

        nearbyBtn.setOnClickListener(this);
        facebookIcon.setOnClickListener(this);
        messengerIcon.setOnClickListener(this);
        copyLinkIcon.setOnClickListener(this);
        whatsappIcon.setOnClickListener(this);
        moreIcon.setOnClickListener(this);


        LogUtils.d("login type:" + UserManager.getRegOrigin());
        // fbBound starts from UserManager.isAgreePrivacy(): true hides the social-link row and
        // false shows it. The flag then feeds the first upload and every recommendation request.
        if (UserManager.isAgreePrivacy()) {
            fbBound = true;
            bindFacebookLayout.setVisibility(View.GONE);
        } else {
            fbBound = false;
            bindFacebookLayout.setVisibility(View.VISIBLE);
        }
        // The contacts and nearby rows hide, and their flags are set, only when the permission is
        // already held; otherwise the rows keep the visibility set in the layout.
        if (PermissionHandler.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            contactsGranted = true;
            bindContactLayout.setVisibility(View.GONE);
        }
        if (PermissionHandler.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION)) {
            nearbyLayout.setVisibility(View.GONE);
            locationGranted = true;
        }

        // First load: uploads friends for the flagged sources without posting an event, then
        // fetches recommendations. locationGranted is not passed here; it only goes into the
        // recommendation request.
        loadFriendList(fbBound, contactsGranted, false);

        setupGuideAnim();

        // The IM listener is added only when a cached user exists, since onMessagePulled compares
        // against that user; onDestroy removes it either way.
        currentUser = CacheManager.getCachedUser();
        if (currentUser != null) {
            IMService.getInstance().addListener(this);
        }

    }

    /**
     * Parses the mascot asset, stores the parsed entity in guideAnimEntity inside the zip
     * function, and then starts the delayed first play. The zip over a one-element list emits
     * once, with the entity at index 0. A parse failure is only printed, which leaves
     * guideAnimEntity null, so no mascot animation runs. The subscription is disposed on DESTROY.
     */
    private void setupGuideAnim() {
        List<Observable<SVGAVideoEntity>> observableList = new ArrayList<>();
        observableList.add(loadSvgaObservable("svga-anim/mascot_invite_friend.svga"));
        Observable.zip(observableList, new Function<Object[], Object[]>() {
            @Override
            public Object[] apply(@NonNull Object[] objects) throws Exception {
                guideAnimEntity = (SVGAVideoEntity) objects[0];
                return objects;
            }
        }).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Object[]>() {
                    @Override
                    public void accept(Object[] objects) throws Exception {
                        playGuideAnimDelayed();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
        btnExpandTips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores "open" so that the next visit starts by playing the intro, then replays
                // the intro from frame 80.
                PrefUtil.getInstance().putBoolean("lastInviteGuideAnimVisible", true);
                playIntroAnim(false);
            }
        });
        txtHintContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stores "closed" so that the next visit starts idle with the expand button, then
                // collapses the tip.
                PrefUtil.getInstance().putBoolean("lastInviteGuideAnimVisible", false);
                hideGuideTip();
            }
        });
    }

    /**
     * Waits 300 ms before the first play and skips it if the activity is finishing. With the
     * stored preference true, which is the default on a first visit, the intro plays from frame
     * 85. Otherwise the expand button shows and frames 0 to 80 loop, since SVGARange(0, 80 + 1)
     * has length 81.
     */
    private void playGuideAnimDelayed() {
        animInvite.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isFinishing()) {
                    return;
                }
                animInvite.setVideoItem(guideAnimEntity);
                if (PrefUtil.getInstance().getBooleanWithDefault("lastInviteGuideAnimVisible", true)) {
                    playIntroAnim(true);
                } else {
                    btnExpandTips.setVisibility(View.VISIBLE);
                    animInvite.setLoops(ZERO_VALUE);
                    animInvite.startAnimation(new SVGARange(0, INTRO_START_FRAME + 1), false);
                }
            }
        }, 300);
    }

    /**
     * Plays once up to frame 106 while the tip is shrunk to scaleX 0 and cannot be tapped, and
     * onFinished then hands over to showExpandTips. Restoring from the saved state starts at 85
     * with length 106 - 80 - 4 = 22, ending at 85 + 22 - 1 = 106. A tap on the expand button
     * starts at 80 with length 106 - 80 + 1 = 27, which also ends at 106.
     */
    private void playIntroAnim(boolean fromLastState) {
        btnExpandTips.setVisibility(View.INVISIBLE);
        txtHintContainer.setEnabled(false);
        txtHintContainer.setVisibility(View.VISIBLE);
        txtHintContainer.setScaleX(0);
        // The idle or settle loop that is running is stopped first, so that the new range plays a
        // single time.
        animInvite.stopAnimation(false);
        animInvite.setLoops(1);
        if (fromLastState) {
            animInvite.stepToFrame(INTRO_START_FRAME + 5, false);
            animInvite.startAnimation(new SVGARange(INTRO_START_FRAME + 5, SETTLE_START_FRAME - INTRO_START_FRAME - 4), false);
        } else {
            animInvite.stepToFrame(INTRO_START_FRAME, false);
            animInvite.startAnimation(new SVGARange(INTRO_START_FRAME, SETTLE_START_FRAME - INTRO_START_FRAME + 1), false);
        }
        animInvite.setCallback(new SVGACallback() {
            @Override
            public void onStep(int frame, double percentage) {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                // Skipped while finishing, so no view animation starts on a closing screen.
                if (!isFinishing()) {
                    showExpandTips();
                }
            }

            @Override
            public void onRepeat() {
            }
        });
    }

    /**
     * Clears the intro callback first, so the looping range cannot call back into this method. It
     * then loops frames 106 to 140 while the tip grows from scaleX 0 to 1 over 250 ms. The tip
     * becomes tappable only in onAnimationEnd, so a tap cannot collapse it while it is still
     * growing.
     */
    private void showExpandTips() {
        animInvite.setCallback(null);
        animInvite.setLoops(ZERO_VALUE);
        animInvite.startAnimation(new SVGARange(SETTLE_START_FRAME, HIDE_START_FRAME - SETTLE_START_FRAME + 1), false);
        txtHintContainer.setScaleX(0);
        txtHintContainer.animate().scaleX(1).setDuration(250).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                txtHintContainer.setEnabled(true);
            }
        }).start();
    }

    /**
     * Disables the tip and shrinks it to scaleX 0 over 250 ms. Only after that does it play frames
     * 140 to 178 once, which ends in showIdleAnim. The tip is set GONE on the main thread 800 ms
     * after the shrink ends, separately from the mascot callback.
     */
    private void hideGuideTip() {
        txtHintContainer.setEnabled(false);
        txtHintContainer.animate().scaleX(0).setDuration(250).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        txtHintContainer.setVisibility(View.GONE);
                    }
                }, 800, TimeUnit.MILLISECONDS);
                animInvite.setLoops(1);
                animInvite.pauseAnimation();
                animInvite.startAnimation(new SVGARange(HIDE_START_FRAME, LAST_FRAME - HIDE_START_FRAME + 1), false);
                animInvite.setCallback(new SVGACallback() {
                    @Override
                    public void onStep(int frame, double percentage) {
                    }

                    @Override
                    public void onPause() {
                    }

                    @Override
                    public void onFinished() {
                        if (!isFinishing()) {
                            showIdleAnim();
                        }
                    }

                    @Override
                    public void onRepeat() {
                    }
                });
            }
        }).start();
    }

    /**
     * Shows the expand button and loops frames 0 to 80 (length 81) with no callback. This is the
     * resting state, left again through the expand button.
     */
    private void showIdleAnim() {
        animInvite.setCallback(null);
        btnExpandTips.setVisibility(View.VISIBLE);
        animInvite.setLoops(ZERO_VALUE);
        animInvite.startAnimation(new SVGARange(0, 81), false);
    }

    /**
     * Path for special users: records the login-improve source, then logs in through
     * ThirdLoginUtil when the social app package is installed, or opens LoginActivity otherwise.
     * The util instance is reused across taps until onLoginFinished clears it.
     */
    private void bindFacebook() {
        GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_FB.id);
        if (PackageUtil.isPackageInstalled(ThirdAppPkgName.facebook.pkgName)) {
            if (thirdLoginUtil == null) {
                thirdLoginUtil =  ThirdLoginUtil.getInstance();
            }
            thirdLoginUtil.login(this, clickFilter, UserConstant.FACEBOOK_LOGIN_TYPE, null);
        } else {
            LoginActivity.start(this, true, GuestImproveLoginEnum.IMPROVE_FROM_FB);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void onDestroy() {
        // Removes the IM listener even when initData never added it.
        IMService.getInstance().removeListener(this);
        super.onDestroy();
    }

    /**
     * Builds the invite link from the user id, the avatar URL, the system language and the
     * country. Only the avatar URL is percent-encoded, so its own ? and & cannot split the query;
     * the other values are inserted as they are. Builds that are not official get &isDebug=1
     * appended.
     */
    private String buildShareUrl() {
        String url = String.format(Locale.ENGLISH, "%s/web/share?userId=%s&userImg=%s&lang=%s&country=%s",
                BaseConfig.shareUrl, UserManager.getUserId(), URLEncoder.encode(UserManager.getAvatarUrl()), LanguageUtil.getSystemLanguageCode(),
                LanguageUtil.getCountryCode());
        if (!PokoEnv.isOfficial()) {
            url += "&isDebug=1";
        }
        return url;
    }

    @Override
    public void onClick(View v) {
        // Every branch except the special-user link path first passes the shared double-click
        // filter, and each branch logs its own tracker event before acting.
        switch (v.getId()) {
            case R.id.btn_bind_facebook:
                // Special users skip the double-click check and go through bindFacebook instead of
                // the direct social login.
                if (UserManager.isSpecialUser()) {
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_GUEST_FINDFBFRIENDS_SIGNUPCLICK);
                    bindFacebook();
                    break;
                }

                if (clickFilter.isDoubleClick()) {
                    return;
                }
                TrackerManager.getInstance().onEvent(EventEnum.INVITE_ALLOW_FB);
                loginWithFacebook();
                break;

            case R.id.btn_bind_contact:
                if (clickFilter.isDoubleClick()) {
                    return;
                }
                TrackerManager.getInstance().onEvent(EventEnum.INVITE_ALLOW_ADDRESSBOOK);
                showContactsDialog();
                break;

            case R.id.btn_nearby:
                if (clickFilter.isDoubleClick()) {
                    return;
                }
                TrackerManager.getInstance().onEvent(EventEnum.INVITE_ALLOW_LBS);
                onNearbyClick();
                break;

            case R.id.iv_invite_facebook:
                if (clickFilter.isDoubleClick()) {
                    return;
                }
                TrackerManager.getInstance().onEvent(EventEnum.INVITE_SHARE_FB);
                ShareManager.getInstance().shareLink(this, ThirdAppPkgName.facebook, "app", buildShareUrl(), null, null, null);
                break;

            case R.id.iv_invite_messenger:
                if (clickFilter.isDoubleClick()) {
                    return;
                }
                // The app-specific share buttons check that the app is installed first; when it is
                // missing, the result is only a toast and an isInstall=no event.
                if (PackageUtil.isPackageInstalled(ThirdAppPkgName.messenger.pkgName)) {
                    TrackerManager.getInstance().onEvent(EventEnum.INVITE_SHARE_MESSENGER, "isInstall", "yes");
                    ShareManager.getInstance().shareLink(this, ThirdAppPkgName.messenger, "app", buildShareUrl(), null, null, null);
                } else {
                    TrackerManager.getInstance().onEvent(EventEnum.INVITE_SHARE_MESSENGER, "isInstall", "no");
                    ToastUtil.showToast3(BaseApp.getInstance().getString(R.string.message_app_uninstall, "Messenger"));
                }
                break;

            case R.id.iv_invite_whatsapp:
                if (clickFilter.isDoubleClick()) {
                    return;
                }
                if (PackageUtil.isPackageInstalled(ThirdAppPkgName.whatsapp.pkgName)) {
                    TrackerManager.getInstance().onEvent(EventEnum.INVITE_SHARE_WHATSAPP, "isInstall", "yes");
                    ShareManager.getInstance().shareLink(this, ThirdAppPkgName.whatsapp, "app", buildShareUrl(), null, null, null);
                } else {
                    TrackerManager.getInstance().onEvent(EventEnum.INVITE_SHARE_WHATSAPP, "isInstall", "no");
                    ToastUtil.showToast3(BaseApp.getInstance().getString(R.string.message_app_uninstall, "WhatsApp"));
                }
                break;

            case R.id.iv_invite_copy_link:
                if (clickFilter.isDoubleClick()) {
                    return;
                }
                // Set before the copy and never reset; the more button reads it.
                copyLinkShared = true;
                TrackerManager.getInstance().onEvent(EventEnum.INVITE_SHARE_LINK, "isInstall", "yes");
                ShareManager.getInstance().copyLink(this, buildShareUrl(), -1, "app");
                break;

            case R.id.iv_invite_more:
                if (clickFilter.isDoubleClick()) {
                    return;
                }
                TrackerManager.getInstance().onEvent(EventEnum.INVITE_SHARE_MORE, "res", copyLinkShared ? RES_CODE_YES : "0");
                // Passes null as the target app, unlike the other share buttons.
                ShareManager.getInstance().shareLink(this, null, "app", buildShareUrl(), null, null, null);
                break;
        }
    }

    /**
     * When location is already permitted, updates start without posting an event. Otherwise the
     * explanatory dialog appears only on the first attempt, because the preference is saved before
     * the user answers. Cancelling the dialog ends the flow, and later attempts go straight to the
     * system request.
     */
    private void onNearbyClick() {

        if (PermissionHandler.hasPermissions(this, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)) {
            startLocationUpdate(false);
        } else  {
            if (!PrefUtil.getInstance().getBooleanWithDefault("isShowLocationPermissionDialog", false)) {
                PrefUtil.getInstance().putBoolean("isShowLocationPermissionDialog", true);
                new PermissionDialog(this).show(4, new PermissionDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        requestLocationPermission();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            } else {
                requestLocationPermission();
            }
        }
    }

    /**
     * Uses request code 205 with an empty rationale. A grant starts updates with an event posted,
     * and the outcome is tracked as res 1, 3 or 2 through the RES_CODE constants.
     */
    private void requestLocationPermission() {
        final Map<String, String> resultMap = new HashMap<>();
        requestPermission(205, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION}, "",
                new MCPermissionCallBack() {
                    @Override
                    public void onGranted(int requestCode, String... permissions) {
                        startLocationUpdate(true);
                        resultMap.put("res", RES_CODE_YES);
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_LBS_APPLY, resultMap);
                    }

                    @Override
                    public void onDenied(int requestCode, String... permissions) {
                        // A permissions array holding only "neverAsk" is how the callback reports
                        // a permanent denial, and it is tracked as "3".
                        if (permissions.length == 1 && permissions[0].equals("neverAsk")) {
                            resultMap.put("res", RES_CODE_THIRD);
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_LBS_APPLY, resultMap);
                        } else {
                            resultMap.put("res", RES_CODE_FB);
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_LBS_APPLY, resultMap);
                        }
                    }
                });
    }

    /**
     * Hides the nearby row as soon as updates start, before any fix arrives. Every result of the
     * callback (a good upload, a failed upload or a non-zero error code) ends in removeNetworkTip,
     * which now sends locationGranted as 1. Each of them also posts event 16 when postEvent is
     * set.
     */
    private void startLocationUpdate(final boolean postEvent) {

        nearbyLayout.setVisibility(View.GONE);

        LocationManager.getInstance().setListener(new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation aMapLocation) {
                // Set on every callback, including one with an error code, so the next
                // recommendation request reports location as linked.
                locationGranted = true;

                if (aMapLocation.getErrorCode() == 0) {
                    // Coordinates and name go into statics on UserConstant, and location updates
                    // stop after the first fix with error code 0. The name joins country and
                    // province with no separator.
                    UserConstant.longitude = aMapLocation.getLongitude();
                    UserConstant.latitude = aMapLocation.getLatitude();
                    UserConstant.locationName = aMapLocation.getCountry() + aMapLocation.getProvince();
                    LocationManager.getInstance().stopLocation();

                    UserClient.updateLocation(InviteFriendsActivity.this,
                            UserConstant.latitude,
                            UserConstant.longitude,
                            UserConstant.locationName, new CustomObserver<TafResponse<UserUpdateInfoRsp>>() {
                                @Override
                                public void handleResult(TafResponse<UserUpdateInfoRsp> rsp) {
                                    if (postEvent) {
                                        EventBusUtil.post(16);
                                    }
                                    removeNetworkTip();
                                    LogUtils.d("upload location info " + (rsp.getCode() == 0 ? "succeed" : "failed"));
                                }

                                @Override
                                public void showError(Throwable e) {
                                    if (postEvent) {
                                        EventBusUtil.post(16);
                                    }
                                    LogUtils.d(e.getMessage());
                                    removeNetworkTip();
                                }
                            });
                } else {
                    if (postEvent) {
                        EventBusUtil.post(16);
                    }
                    removeNetworkTip();
                }
            }
        }).startLocation();
    }

    /**
     * Pull-to-refresh reloads recommendations and, at the same time, refreshes the cached user's
     * online status; only the recommendation callbacks stop the refresh spinner.
     */
    @Override
    public void onRefresh() {
        removeNetworkTip();
        hideNetworkTip();
    }

    /**
     * Asks for the online status of the cached user alone. On code 0 it stores the first returned
     * entry's UserMini as the new cached user and redraws adapter position 1. Without a cached
     * user no request is made, and a non-zero code changes nothing.
     */
    public void hideNetworkTip() {
        final UserMini userMini = CacheManager.getCachedUser();
        if (userMini != null) {
            ArrayList<Long> l = new ArrayList<>();
            l.add(userMini.uid);

            RetrofitManager.getInstance().create(FriendApi.class).usersOnlineStatus(new UsersOnlineStatusReq(UserManager.getUserIdModel(), l))
                    .compose(RxThreadComposeUtil.<TafResponse<UsersOnlineStatusRsp>>create())
                    .compose(this.<TafResponse<UsersOnlineStatusRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CustomObserver<TafResponse<UsersOnlineStatusRsp>>() {
                        @Override
                        public void handleResult(TafResponse<UsersOnlineStatusRsp> rsp) {
                            if (rsp.getCode() == 0) {
                                CacheManager.setCachedUser(rsp.getData().onlineStatusList.get(0).userMini);
                                recomFriendsAdapter.notifyItemChanged(1);
                            }
                        }
                    });
        }
    }

    /**
     * Fetches recommended users. Offline it only hides the loading tip and shows a network toast,
     * which leaves recomLoading and the refresh spinner as they were. Online it sends the literal
     * 1 and the three source flags, and zips the reply with a one-second timer, so results arrive
     * no sooner than one second after the call even when the server answers faster.
     */
    protected void removeNetworkTip() {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            loadedTip.setVisibility(View.GONE);
            ToastUtil.showToast2(R.string.net_error);
        } else {
            // Drops the call while an earlier request is still pending; the location, upload,
            // refresh and event paths can all call in close together.
            if (recomLoading) {
                return;
            }
            recomLoading = true;
            FriendApi fApi = RetrofitManager.getInstance().create(FriendApi.class);
            Observable<TafResponse<UserRecomRsp>> empty = Observable.zip(Observable.timer(1, TimeUnit.SECONDS), fApi.userRecom(new UserRecomReq(UserManager.getUserIdModel(),
                            1,
                            (fbBound ? 1 : 0),
                            (contactsGranted ? 1 : 0),
                            (locationGranted ? 1 : 0))),
                    new BiFunction<Long, TafResponse<UserRecomRsp>, TafResponse<UserRecomRsp>>() {
                        @Override
                        public TafResponse<UserRecomRsp> apply(@NonNull Long aLong, @NonNull TafResponse<UserRecomRsp> userRecomRspTafResponse) throws Exception {
                            return userRecomRspTafResponse;
                        }
                    });

            // The network call runs on the io scheduler, results come back on the main thread, and
            // the subscription is disposed on DESTROY so no callback touches views after that.
            empty.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<TafResponse<UserRecomRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(new CustomObserver<TafResponse<UserRecomRsp>>() {
                        @Override
                        public void handleResult(TafResponse<UserRecomRsp> rsp) {

                            loadedTip.setVisibility(View.GONE);
                            // Both callbacks stop the spinner and clear the guard, so a later
                            // refresh or reload can run.
                            mRecyclerView.setRefreshing(false);
                            recomLoading = false;

                            // A missing or empty list hides the recommendation tip and keeps the
                            // adapter's previous data.
                            if (rsp.getData() == null || rsp.getData().users == null || rsp.getData().users.size() <= 0) {
                                TrackerManager.getInstance().onEvent(EventEnum.INVITE_FRIENDLIST_RESULT, "param", "0");
                                recTipLayout.setVisibility(View.GONE);
                                return;
                            } else {
                                // Counts up to 10 are tracked as the exact number and larger
                                // counts as ">10"; for example 7 users gives "7" and 12 gives
                                // ">10".
                                if (rsp.getData().users.size() <= 10) {
                                    TrackerManager.getInstance().onEvent(EventEnum.INVITE_FRIENDLIST_RESULT, "param", rsp.getData().users.size() + "");
                                } else {
                                    TrackerManager.getInstance().onEvent(EventEnum.INVITE_FRIENDLIST_RESULT, "param", ">10");
                                }
                            }

                            recTipLayout.setVisibility(View.VISIBLE);
                            List<UserRecomUser> users = rsp.getData().getUsers();
                            // The placeholder at index 0 lines the data up with the adapter's
                            // header row, which is why click handling ignores position 0. The
                            // response's own list is changed in place and then posted with event
                            // 15, placeholder included.
                            users.add(0, new UserRecomUser());
                            recomFriendsAdapter.setData(users);
                            recomFriendsAdapter.notifyDataSetChanged();
                            EventBusUtil.post(15, users);
                        }

                        @Override
                        public void showError(Throwable e) {
                            loadedTip.setVisibility(View.GONE);
                            mRecyclerView.setRefreshing(false);
                            recomLoading = false;
                        }
                    });
        }
    }

    /**
     * Creates a new FbLoginMgr on every call and keeps it in fbLoginMgr, so onActivityResult can
     * pass the login result to it. When the account was registered through this social login, the
     * token needs no server bind and the social friends are uploaded directly. Otherwise
     * bindFbToken links the token first.
     */
    private void loginWithFacebook() {
        fbLoginMgr = new FbLoginMgr();
        fbLoginMgr.enableFriendsPermission();
        fbLoginMgr.loginWithActivity(this, new CustomObserver<AccessToken>() {
            @Override
            public void handleResult(AccessToken accessToken) {
                // A null token or an empty getToken() ends the flow with no toast, and the
                // loading tip is left unchanged.
                if (accessToken == null || TextUtils.isEmpty(accessToken.getToken())) {
                    return;
                }
                LogUtils.tag("InviteFriendsActivity").d("bindFb-token:" + accessToken);

                // Shows loading before either path. The success paths go on to loadFriendList, and
                // the failure branches of bindFbToken's result handler hide the tip again.
                loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);

                if (UserConstant.FACEBOOK_LOGIN_TYPE == UserManager.getRegOrigin()) {
                    bindFacebookLayout.setVisibility(View.GONE);
                    LogUtils.tag("InviteFriendsActivity").d("bindFb-fb token updated");
                    fbBound = true;
                    loadFriendList(true, false, true);
                } else {
                    bindFbToken(accessToken);
                }
            }

            @Override
            public void showError(Throwable e) {
                // The failure toast is posted 200 ms later on the main thread and dropped if the
                // activity is finishing by then.
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing()) {
                            return;
                        }
                        ToastUtil.showRedToast(getString(R.string.label_bind_fb_fail1));
                    }
                }, 200, TimeUnit.MILLISECONDS);

                LogUtils.tag("InviteFriendsActivity").d("bindFb-bindFacebook onFailed : %s", e.getMessage());
            }
        });
    }

    /**
     * Links the social token to the current account on the server. Return codes 0 and 60053 are
     * both handled as success: the link row hides, fbBound becomes true, and social friends are
     * uploaded with an event posted. Other codes hide the loading tip; 60049 shows its own toast,
     * and the remaining codes toast the description only when it is not empty. A missing response
     * header shows the generic failure toast.
     */
    private void bindFbToken(AccessToken accessToken) {
        UdbLoginClient.bindThirdParty(this, accessToken.getToken(), accessToken.getUserId(), new CustomObserver<ThirdLoginBindResp>() {
            @Override
            public void handleResult(ThirdLoginBindResp rsp) {
                LogUtils.tag("InviteFriendsActivity").d("bindFb-bindFacebook: ret code:"
                        + (rsp.getCommonResponseHeader() != null ? rsp.getCommonResponseHeader().returnCode : "null"));
                if (rsp.getCommonResponseHeader() != null) {
                    LogUtils.tag("InviteFriendsActivity").d("bindFb-bindFacebook:" + rsp.getCommonResponseHeader().message);

                    if (rsp.getCommonResponseHeader().returnCode == 0 || rsp.getCommonResponseHeader().returnCode == 60053) {
                        bindFacebookLayout.setVisibility(View.GONE);

                        if (UserConstant.FACEBOOK_LOGIN_TYPE != UserManager.getRegOrigin()) {
                            UserManager.setRegion(accessToken.getToken());
                            UserManager.setAppChannel(accessToken.getUserId());
                        }

                        fbBound = true;
                        loadFriendList(true, false, true);
                    } else if (rsp.getCommonResponseHeader().returnCode == 60049) { // has bound
                        loadedTip.setVisibility(View.GONE);
                        ToastUtil.showRedToast(getString(R.string.fb_has_bound_by_other_account));
                    } else {
                        loadedTip.setVisibility(View.GONE);
                        if (!StringUtil.isEmpty(rsp.getCommonResponseHeader().description)) {
                            ToastUtil.showRedToast(rsp.getCommonResponseHeader().description);
                        }
                    }
                } else {
                    loadedTip.setVisibility(View.GONE);
                    LogUtils.tag("InviteFriendsActivity").d("bindFb-bindFacebook: no response header");
                    ToastUtil.showRedToast(getString(R.string.label_bind_fb_fail1));
                }
            }

            @Override
            public void showError(Throwable e) {
                ToastUtil.showRedToast(getString(R.string.label_bind_fb_fail1));
                LogUtils.tag("InviteFriendsActivity").d("bindFb-bindFacebook onFailed : %s", e.getMessage());
            }
        });
    }

    /**
     * Handles only event code 13 with a Map of Long values; other codes and data that is not a map
     * are ignored. A positive invitedUid takes precedence and only redraws the list. Otherwise a
     * hasRelaOper value of 1 reloads recommendations. These are the same two cases that
     * onActivityResult reads from invite results.
     */
    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    protected void onEventMainThread(CommonEvent<Object> event) {
        switch (event.code) {
            case 13:
                if (!(event.data instanceof Map)) {
                    break;
                }
                Map<String, Long> m = (Map<String, Long>) event.data;

                Long invitedUid = m.get("invitedUid");
                if (invitedUid != null && invitedUid > 0) {
                    // invite state changed
                    recomFriendsAdapter.notifyDataSetChanged();
                    break;
                }

                Long hasOper = m.get("hasRelaOper");
                if (hasOper != null && hasOper == 1) {
                    // friend relation changed
                    removeNetworkTip();
                }

                break;
        }
    }

    /**
     * Uploads friends from the chosen sources through FriendPresenter, then reloads
     * recommendations whether the upload succeeds or fails. Event 16 is posted only on success and
     * only when postEvent is set. Offline it hides the loading tip, shows a toast and does no
     * reload. isFB and isContact choose what is uploaded, while the recommendation request reads
     * the fields.
     */
    private void loadFriendList(boolean isFB, boolean isContact, final boolean postEvent) {

        if (!NetworkUtils.isNetworkAvailable(this)) {
            loadedTip.setVisibility(View.GONE);
            ToastUtil.showToast2(R.string.net_error);
        } else {
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
            FriendPresenter.uploadThirdPartFriends(this, isFB, isContact, new CustomObserver<TafResponse>() {
                @Override
                public void handleResult(TafResponse rsp) {
                    if (postEvent) {
                        EventBusUtil.post(16);
                    }

                    removeNetworkTip();
                }

                @Override
                public void showError(Throwable e) {
                    removeNetworkTip();
                    LogUtils.d(e.getMessage());
                }
            });
        }
    }


    /**
     * Every contacts tap shows the explanatory dialog first, whereas the nearby button shows it
     * only once; cancelling ends the flow.
     */
    private void showContactsDialog() {

        new PermissionDialog(this).show(6, new PermissionDialog.DialogClickListener() {
            @Override
            public void onConfirm() {
                checkContactsPermission();
            }

            @Override
            public void onCancel() {
            }
        });
    }

    /**
     * When the permission is already held, it goes straight to onContactsGranted without posting
     * an event; only a grant from the system request posts one.
     */
    private void checkContactsPermission() {
        if (PermissionHandler.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            onContactsGranted(false);
        } else {
            requestContactsPermission();
        }
    }

    /**
     * Uses request code 206; tracking uses the same res codes as the location request.
     */
    private void requestContactsPermission() {
        final Map<String, String> resultMap = new HashMap<>();
        requestPermission(206, new String[]{Manifest.permission.READ_CONTACTS}, "need storage permission to work!",
                new MCPermissionCallBack() {
                    @Override
                    public void onGranted(int requestCode, String... permissions) {
                        onContactsGranted(true);
                        resultMap.put("res", RES_CODE_YES);
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_ADDRESSBOOK_APPLY, resultMap);
                    }

                    @Override
                    public void onDenied(int requestCode, String... permissions) {
                        if (permissions.length == 1 && permissions[0].equals("neverAsk")) {
                            resultMap.put("res", RES_CODE_THIRD);
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_ADDRESSBOOK_APPLY, resultMap);
                        } else {
                            resultMap.put("res", RES_CODE_FB);
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_PERMISSION_ADDRESSBOOK_APPLY, resultMap);
                        }
                    }
                });
    }

    /**
     * Hides the contacts row and sets contactsGranted before loading, so the next recommendation
     * request already sends contacts as 1. Only contacts are uploaded here, not the social source.
     */
    private void onContactsGranted(boolean postEvent) {
        bindContactLayout.setVisibility(View.GONE);
        contactsGranted = true;
        loadFriendList(false, true, postEvent);
    }

    /**
     * Every result reaches ShareManager first. An invite result with RESULT_OK redraws the list
     * for a positive invitedUid (default -1), or else reloads recommendations when hasRelaOper is
     * true. Any other result goes to the running ThirdLoginUtil if there is one, or else to
     * fbLoginMgr, and never to both.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ShareManager.getInstance().onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_CODE_INVITE && resultCode == Activity.RESULT_OK) {
            if (data != null) {
                long invitedUid = data.getLongExtra("invitedUid", -1);
                if (invitedUid > 0) {
                    // invited
                    recomFriendsAdapter.notifyDataSetChanged();
                } else {
                    boolean hasRelaOper = data.getBooleanExtra("hasRelaOper", false);
                    if (hasRelaOper) {
                        removeNetworkTip();
                    }
                }
            }
        } else {
            if (thirdLoginUtil != null) {
                thirdLoginUtil.onActivityResult(requestCode, resultCode, data);
            } else if (fbLoginMgr != null) {
                fbLoginMgr.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    /**
     * Cold observable: each subscription creates its own parser and decodes the named asset.
     * Results are skipped once the subscription is disposed, so a parse that finishes after
     * DESTROY is not delivered; in RxJava an error emitted after disposal would otherwise go to
     * the global error handler. Success emits one entity and then completes.
     */
    private Observable<SVGAVideoEntity> loadSvgaObservable(final String assetName) {
        return Observable.create(new ObservableOnSubscribe<SVGAVideoEntity>() {
            @Override
            public void subscribe(@NonNull final ObservableEmitter<SVGAVideoEntity> emitter) throws Exception {
                SVGAParser parser = new SVGAParser(InviteFriendsActivity.this);
                parser.decodeFromAssets(assetName, new SVGAParser.ParseCompletion() {
                    @Override
                    public void onError() {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new RuntimeException("parse svga failed"));
                        }
                    }

                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(videoItem);
                            emitter.onComplete();
                        }
                    }
                });
            }
        });
    }

    /**
     * Among the IM callbacks only onMessagePulled reacts; the others are empty bodies required by
     * the interface.
     */
    @Override
    public void onMessageAdded(Message message) {

    }

    @Override
    public void onMessageUpdated(Message message) {

    }

    @Override
    public void onMessageStatusChanged(Message message) {

    }

    /**
     * Acts once: a pulled message from the cached user with msgContentType 11 clears currentUser
     * and the cached user, redraws the list and unregisters this listener, so later messages are
     * no longer checked. Messages from other users, messages of other types, or any message while
     * finishing are ignored.
     */
    @Override
    public void onMessagePulled(Message message, long newSvrTime, boolean hasMore) {
        if (currentUser == null || message.userId != currentUser.uid ||
                message.msgContentType != 11 ||
                isFinishing()) {
            return;
        }

        currentUser = null;
        recomFriendsAdapter.notifyDataSetChanged();
        CacheManager.setCachedUser(null);
        IMService.getInstance().removeListener(this);
    }

    @Override
    public void onMessagesPulled(List<Message> list, long newSvrTime, boolean hasMore) {

    }

    @Override
    public void onPublicGiftEffect(PublicGiftEffectEvent event) {

    }

    @Override
    public void onNikoPublicGiftEffect(NikoPublicGiftEffectEvent event) {

    }

    /**
     * Resumes a social login that was deferred after a cancelled ThirdLoginUtil flow; the flag is
     * cleared first, so the login starts only once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (pendingFbResume) {
            pendingFbResume = false;
            loginWithFacebook();
        }
    }

    /**
     * Called when a ThirdLoginUtil flow ends. Clearing thirdLoginUtil routes later activity
     * results to fbLoginMgr. A direct social login follows in both cases: at once on success, or
     * on the next onResume after a cancel.
     */
    @Override
    public void onLoginFinished(boolean isCancel) {
        thirdLoginUtil = null;
        if (isCancel) {
            pendingFbResume = true;
        } else {
            loginWithFacebook();
        }
    }

    public void onRefreshFinished() {

    }
}
