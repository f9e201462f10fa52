/*
 * Shows, one at a time, a banner for each user who enters the live room, sliding it in from the
 * left and fading it out. Notices arrive on the main thread through EventBus, so onCreate must run
 * before any can arrive and onDestroy must pair with it. Each notice goes into a priority queue
 * for ranks 1 to 3 or into a normal queue, and processNextNotice takes the next one only while no
 * banner is animating. It fills the text, avatar, background and layout, then runs the enter
 * animator and a delayed fade animator; the fade's end clears the animating flag and pulls the
 * next notice, chaining the queue. Detaching cancels both animators and hides the banner.
 */
package com.dallevex.niko.livingroom.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.duowan.Show.UserActivityPrivilegeUtil;
import com.duowan.ark.util.FP;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.utils.Constant;
import com.dallevex.niko.common.utils.UIUtil;
import com.dallevex.niko.common.utils.widgetlifecycle.IWidgetLifecycle;
import com.dallevex.niko.common.widget.PathLottieView;
import com.dallevex.niko.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.niko.livingroom.manager.gift.GiftResourceUtil;
import com.dallevex.niko.livingroom.utils.LivingRoomAttendeeCache;
import com.dallevex.niko.livingroom.utils.note.SimpleAnimationListener;
import com.dallevex.niko.usersystem.model.impl.NikoUserLevelModel;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.RoomListUserInfo;
import com.dallevex.omhcg.hcg.UserActivityPrivilege;
import com.dallevex.omhcg.hcg.UserEnterRoomNotice;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.http.udb.bean.PrivilegeResBean;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.FileUtil;
import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 用户进入房间的展示View
 */
public class NikoLivingRoomEnterNoticeView extends FrameLayout implements IWidgetLifecycle {
    private final String logTag = "NikoLivingRoomEnterNoticeView";
    private TextView nameView;
    private PathLottieView entryLottie;
    private ImageView effectImage;
    private NikoAvatarView avatarView;
    private ImageView bgTopView;

    /**
     * 用户进入直播间消息队列
     */
    private LinkedList<UserEnterRoomNotice> normalQueue = new LinkedList<>();
    /**
     * Notices with rank 1 to 3, always shown before any in normalQueue; only normalQueue has a
     * size limit.
     */
    private LinkedList<UserEnterRoomNotice> priorityQueue = new LinkedList<>();

    /**
     * Both are rebuilt for every notice in processNextNotice and kept so onDetachedFromWindow can
     * cancel them.
     */
    private Animator enterAnimator, fadeAnimator;
    /**
     * True from the moment a notice is taken until its fade ends or an animator is cancelled;
     * while true, processNextNotice leaves new notices queued.
     */
    private boolean animating;

    /**
     * Alpha 0 hides the entry animation; setupAnim sets it back to 1 when the next notice has a
     * ready effect.
     */
    private void resetLottie() {
        entryLottie.cancelAnimation();
        entryLottie.setAlpha(0f);
    }


    public NikoLivingRoomEnterNoticeView(@NonNull Context context) {
        this(context, null);
    }

    public NikoLivingRoomEnterNoticeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoLivingRoomEnterNoticeView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * When set, the signed-in user's own entry is not shown at all.
     */
    private boolean isAnchor = false;

    public void setIsAnchor(boolean isAnchor) {
        this.isAnchor = isAnchor;
    }
    /**
     * When false the banner still runs its animations and advances the queue but is never made
     * visible.
     */
    private boolean anchorVisible = true;


    @Override
    public void onCreate() {
        EventBusManager.register(this);
        KLog.info(logTag, "eventbus register!");
    }

    @Override
    public void onDestroy() {
        EventBusManager.unregister(this);
        KLog.info(logTag, "eventbus unregister!");
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {

    }


    protected void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.niko_living_room_enter_notice_view, this, true);
        setVisibility(INVISIBLE);
        nameView = (TextView) this.findViewById(R.id.tv_name);
        entryLottie = (PathLottieView) this.findViewById(R.id.v_lottie_entry);
        effectImage = (ImageView) this.findViewById(R.id.iv_anim);
        avatarView = (NikoAvatarView) this.findViewById(R.id.iv_avatar);
        bgTopView = (ImageView) this.findViewById(R.id.v_bg_top);

    }

    public void setAnchorVisible(boolean visiable) {
        anchorVisible = visiable;
    }


    /**
     * Builds a sample notice with one privilege entry and routes it through the same handler as
     * real events, so it is queued and shown like one.
     */
    public void showMockNotice() {
        UserEnterRoomNotice userEnterRoomNotice = new UserEnterRoomNotice();
        userEnterRoomNotice.lUserId = 123;
        userEnterRoomNotice.avatarUrl = UserManager.getAvatarUrl();
        userEnterRoomNotice.sNick = "Hey456";
        userEnterRoomNotice.iRank = 0;
        userEnterRoomNotice.iBgColor = 0;
        userEnterRoomNotice.sBgUrl = null;
        userEnterRoomNotice.iLevel = 89;

        userEnterRoomNotice.vUserActivityPrivilegeList = new ArrayList<UserActivityPrivilege>();
        UserActivityPrivilege privilege = new UserActivityPrivilege();
        privilege.iTypeId = 3;
        privilege.iPrivilegeId = 2000024;
        privilege.sPicUrl = "[{\"type\":1,\"url\":\"https://assets.example/backpack/4D3C7CDEC451E85969181BEEF92CA6AE_lu.zip\"},{\"type\":2,\"url\":\"https://assets.example/backpack/1B1A779C5D25D51585AEE990EBC885A4_2.png\"}]";
        privilege.sMedalName = null;
        privilege.iMedalGrade = 0;
        privilege.lAnchorUdbId = 0;

        userEnterRoomNotice.vUserActivityPrivilegeList.add(privilege);


        onEventMainThread(userEnterRoomNotice);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserEnterRoomNotice userEnterRoomNotice) {
        LogUtils.d("UserEnterRoomNotice userId %s ", Long.valueOf(userEnterRoomNotice.lUserId));
        if (isAnchor && UserManager.getUdbUserId().longValue() == userEnterRoomNotice.lUserId) {
            //主播自己进房不提示
            return;
        }
        // When 20 notices are already waiting, the one at the tail is dropped before the new one
        // is added, so the queue stays at 20.
        if (normalQueue.size() == 20) {
            normalQueue.removeLast();
        }
        // Rank is checked before the own-entry rule, so a ranked user's own entry goes to the
        // priority tail, not the normal head.
        if (userEnterRoomNotice.getIRank() >= 1 && userEnterRoomNotice.getIRank() <= 3) {
            priorityQueue.addLast(userEnterRoomNotice);
        } else {
            if (UserManager.isLoggedIn() && UserManager.getUdbUserId().longValue() == userEnterRoomNotice.lUserId) {
                //自己进房优先显示
                normalQueue.addFirst(userEnterRoomNotice);
            } else {
                normalQueue.addLast(userEnterRoomNotice);
            }

        }
        // Starts the new notice at once when idle; otherwise it waits for the current fade to
        // finish.
        processNextNotice();
    }

    @Override
    protected void onDetachedFromWindow() {
        // Listeners are detached before cancelling, so the cancel callbacks do not run here;
        // animating is cleared below so later notices can still show.
        if (enterAnimator != null) {
            enterAnimator.removeListener(enterListener);
            if (enterAnimator.isRunning()) {
                enterAnimator.cancel();
                enterAnimator = null;
            }
        }
        if (fadeAnimator != null) {
            fadeAnimator.removeListener(fadeListener);
            if (fadeAnimator.isStarted()) {
                fadeAnimator.cancel();
                fadeAnimator = null;
            }
        }
        animating = false;
        setVisibility(INVISIBLE);
        resetLottie();
        super.onDetachedFromWindow();
    }


    private final Animator.AnimatorListener enterListener = new AnimatorListenerAdapter() {

        @Override
        public void onAnimationStart(Animator animation) {
            // Restores full alpha because the previous fade left the view at 0.
            setAlpha(1.f);
            if (anchorVisible) {
                setVisibility(VISIBLE);
            }
        }


        @Override
        public void onAnimationEnd(Animator animation) {
            // Selecting the TextView once it has slid in starts its marquee; processNextNotice
            // deselects it first so each name scrolls from the beginning.
            nameView.setSelected(true);  //开启跑马灯
        }


        @Override
        public void onAnimationCancel(Animator animation) {
            //被中断的时候 取消动画
            animating = false;
            // Unlike the fade's end, this path does not call processNextNotice, so queued notices
            // wait for the next arrival.
            setVisibility(INVISIBLE);
        }


    };


    private final Animator.AnimatorListener fadeListener = new AnimatorListenerAdapter() {

        @Override
        public void onAnimationEnd(Animator animation) {
            // This handler drives the queue: each finished fade hides and resets the banner, then
            // starts the next notice.
            setVisibility(INVISIBLE);
            resetLottie();
            animating = false;
            processNextNotice();
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            animating = false;
            setVisibility(INVISIBLE);
            resetLottie();
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }
    };


    private void processNextNotice() {
        if (!animating) {
            UserEnterRoomNotice notice = null;
            // Priority notices always go first; within each queue notices come off the head.
            if (priorityQueue.size() > 0) {
                notice = priorityQueue.removeFirst();
            } else if (normalQueue.size() > 0) {
                notice = normalQueue.removeFirst();
            }
            if (notice != null) {
                KLog.info(logTag, notice.toString());
                animating = true;
                String nameSequence = ResourceUtils.getString(R.string.livingroom_user_comming);
                nameView.setSelected(false);
                nameView.setText(String.format(nameSequence, ellipsizeNick(notice.getSNick())));
                // Fills a missing rank before the background and fade delay are chosen below; a
                // user not in the attendee cache keeps rank 0.
                if (notice.iRank <= 0) { //没有排名时从观众缓存中补全
                    RoomListUserInfo roomListUserInfo = LivingRoomAttendeeCache.getInstance().getUser(notice.lUserId);
                    notice.iRank = roomListUserInfo == null ? 0 : roomListUserInfo.iRank;
                }
                // 尝试显示进场特效资源
                entryLottie.setAlpha(0f);
                effectImage.setVisibility(INVISIBLE);
                effectImage.setImageResource(0);
                String animationUrl = null;
                String backgroundUrl = null;
                int iPrivilegeId = 0;
                // Only privileges of the entry-effect type are read; resource type 1 gives the
                // animation URL, type 2 the background URL and its privilege id. When several
                // match, later entries overwrite earlier ones.
                if (!FP.empty(notice.vUserActivityPrivilegeList)) {
                    for (UserActivityPrivilege userActivityPrivilege : notice.vUserActivityPrivilegeList) {
                        if (userActivityPrivilege.iTypeId == Constant.PrivilegeType.ENTRY_EFFECT.getType()) {
                            List<PrivilegeResBean> list = UserActivityPrivilegeUtil.getPrivilegeResList(userActivityPrivilege.sPicUrl);
                            if (!FP.empty(list)) {
                                for (PrivilegeResBean privilegeResBean : list) {
                                    switch (privilegeResBean.getType()) {
                                        case 1:
                                            animationUrl = privilegeResBean.getUrl();
                                            break;
                                        case 2:
                                            backgroundUrl = privilegeResBean.getUrl();
                                            iPrivilegeId = userActivityPrivilege.iPrivilegeId;
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
                if (!StringUtil.isEmpty(notice.avatarUrl)) {
                    UIUtil.bindAvatarWithWidget(avatarView, notice.avatarUrl, notice.vUserActivityPrivilegeList);
                }
                ConstraintLayout.LayoutParams avatarM = (ConstraintLayout.LayoutParams) avatarView.getLayoutParams();
                ConstraintLayout.LayoutParams bgTopParams = (ConstraintLayout.LayoutParams) bgTopView.getLayoutParams();
                // The noble layout needs both a level config for the user's VIP level and a
                // background privilege whose id is among the room entry effects; with no type-2
                // resource iPrivilegeId stays 0.
                boolean isNobleSpecial = NobleCenter.getInstance().getLevelConfig(notice.iVipLev) != null
                                         && NobleCenter.getInstance().getRoomEnterEffects().contains(iPrivilegeId);
                if (isNobleSpecial) {
                    // Noble layout: avatar 60 dp in and the top background stretched to 360 x 67
                    // dp; otherwise the background fits a 330 dp width with a 15 dp avatar margin
                    // and its height is left as last set.
                    avatarM.setMarginStart(CommonUtil.dp2px(60f));
                    bgTopView.setScaleType(ImageView.ScaleType.FIT_XY);
                    bgTopParams.height = CommonUtil.dp2px(67f);
                    bgTopParams.width = CommonUtil.dp2px(360f);
                } else {
                    bgTopView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                    bgTopParams.width = CommonUtil.dp2px(330f);
                    avatarM.setMarginStart(CommonUtil.dp2px(15f));
                }
                avatarView.setLayoutParams(avatarM);
                bgTopView.setLayoutParams(bgTopParams);

                // With a privilege background URL the rank background is skipped and that image is
                // loaded instead.
                setRankBackground(notice.iRank, backgroundUrl);
                // The fade delay is 5000 ms with an entry effect, 2000 ms for rank 0 and 3000 ms
                // for any other rank.
                this.fadeAnimator = createFadeAnimator(notice.getIRank(), !TextUtils.isEmpty(animationUrl));
                this.enterAnimator = createEnterAnimator();


                // 有动画 播完进场动画后播放动画
                if (!TextUtils.isEmpty(animationUrl)) {
                    String effect = animationUrl;
                    this.enterAnimator.addListener(new SimpleAnimationListener() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            setupAnim(effect);
                            fadeAnimator.start();
                        }

                        @Override
                        public void onAnimationStart(Animator animation) {
                        }
                    });
                    this.enterAnimator.start();
                } else {
                    // Without an effect both start together and the fade's delay covers the 200 ms
                    // slide, so a rank-0 banner is gone about 2200 ms after it starts.
                    this.enterAnimator.start();
                    fadeAnimator.start();
                }
            }
        }
    }


    private void setupAnim(String sIcon) {
        // Zip resources play as a Lottie animation from the local effect path, and only if that
        // resource is already on disk; otherwise the animation stays hidden. Other URLs show as an
        // image, from the local copy if one exists, else from the network.
        if (GiftResourceUtil.isZipResource(sIcon)) {
            effectImage.setVisibility(INVISIBLE);
            GiftAnimationEffectPath path = GiftResourceUtil.buildEffectPath(sIcon);
            if (GiftResourceUtil.isResourceExists(sIcon)) {
                entryLottie.cancelAnimation();
                entryLottie.loadAnimation(path.json, path.imagesFolder);
                entryLottie.setProgress(0);
                entryLottie.setAlpha(1.0f);
            } else {
                entryLottie.setAlpha(0f);
            }
        } else {
            effectImage.setVisibility(VISIBLE);
            entryLottie.setAlpha(0f);
            String path = GiftResourceUtil.getLocalPath(sIcon);
            if (FileUtil.isFileExists(path)) {
                //本地存在文件
                ImageLoadManager.getInstance()
                        .with(getContext())
                        .file(path)
                        .scale(2)
                        .into(effectImage);
            } else {
                //本地不存在 使用网络图
                ImageLoadManager.getInstance()
                        .with(getContext())
                        .url(sIcon)
                        .scale(2)
                        .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                        .into(effectImage);
            }
        }
    }

    private String ellipsizeNick(String nick) {
        // Nicks over 11 characters keep their first 10 plus an ellipsis: a 12-character nick
        // becomes 11 characters, one of exactly 11 is left whole, and null passes through.
        if (nick != null && nick.length() > 11) {
            return nick.substring(0, 10).concat("\u2026"); //... 符号
        }
        return nick;
    }

    private Animator createEnterAnimator() {
        // Slides in from one full measured width to the left; before the first layout the width is
        // 0 and the banner appears in place without sliding.
        ObjectAnimator enterAnimator = ObjectAnimator.ofFloat(this, "translationX", -getMeasuredWidth(), 0);
        enterAnimator.setDuration(200L);
        enterAnimator.addListener(enterListener);
        return enterAnimator;
    }


    private Animator createFadeAnimator(int iRank, boolean hasEffect) {
        ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(this, "alpha", 1.f, 0f);
        fadeAnimator.addListener(fadeListener);
        fadeAnimator.setDuration(200L);
        fadeAnimator.setStartDelay(hasEffect ? 5000L : (iRank == 0 ? 2000 : 3000));
        return fadeAnimator;
    }

    /**
     * 设置等级背景
     */
    private void setRankBackground(int rank, String url) {
        String resUrl = url;
        // Without a URL the level model maps rank to a drawable id; id 0 falls back to the default
        // background, and an out-of-memory error while decoding is logged and leaves the previous
        // image.
        if (TextUtils.isEmpty(resUrl)) {
            int resId = NikoUserLevelModel.getInstance().getEnterBackground(rank);
            if (resId != 0) {
                try {
                    bgTopView.setImageResource(resId);
                } catch (final OutOfMemoryError e) {
                    KLog.error(logTag, e);
                }
            } else {
                bgTopView.setImageResource(R.drawable.bg_enter_normal);
            }
        } else {
            // The drawable is loaded first; then, if the view is still attached, the same URL is
            // loaded into bgTopView through GlideImageLoader.loadImage, instead of setting the
            // returned drawable directly.
            GlideImageLoader.loadDrawable(resUrl, new Callback() {
                @Override
                public void onCallback(Object drawable) {
                    applyDrawable((Drawable) drawable);
                }

                public void applyDrawable(Drawable drawable) {
                    if (isAttachedToWindow()) {
                        GlideImageLoader.loadImage(bgTopView, (Object) resUrl);
                    }
                }
            });
        }
    }


}
