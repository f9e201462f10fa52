/*
 * Shows one gift notification banner in a live room and runs its animation sequence. setNormalGift
 * fills in the sender, recipient, gift icon and counters, then starts a slide-in, a timed run of
 * background frame sets, and a bounce that begins as the slide ends. When the bounce ends, the
 * view either runs combo pulses (one every 150 ms until the shown combo number reaches the event's
 * comboCount) or starts the exit slide; when the exit ends, the view resets to idle. The status,
 * currentGift and comboCount fields are shared by these listener callbacks, and callers use
 * isIdle, isSameGift and tryQuickCombo to decide where later gift events go. Lucky gifts, where
 * both the payback and the multiplier are positive, use a separate layout with a multiplier text
 * and a win animation instead of the combo widgets.
 */
package com.dallevex.niko.livingroom.widget.normal_gift;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.util.Pair;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.UserActivityPrivilegeUtil;
import com.duowan.ark.util.FP;
import com.dallevex.niko.common.utils.Constant;
import com.dallevex.niko.common.websocket.bean.NikoPublicGiftEffectEvent;
import com.dallevex.niko.common.widget.NikoFrameAnimatorView;
import com.dallevex.niko.livingroom.event.NikoLivingRoomAudioGiftAnimEvent;
import com.dallevex.niko.livingroom.manager.gift.GiftResourceUtil;
import com.dallevex.niko.livingroom.widget.normal_gift.GiftRuleConfig.BackgroundRule;
import com.dallevex.niko.livingroom.widget.normal_gift.GiftRuleConfig.ComboBackgroundRule;
import com.dallevex.niko.livingroom.widget.normal_gift.GiftRuleConfig.ComboResRule;
import com.dallevex.niko.livingroom.widget.normal_gift.GiftRuleConfig.RemainRule;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.hcg.UserActivityPrivilege;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.SVGAUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.http.udb.bean.PrivilegeResBean;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.FileUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.widget.CenterImageSpan;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;

/**
 * Banner view that holds at most one gift event at a time in currentGift. The animator listeners
 * below move it through the STATE_ values, and release() stops every later callback.
 */
@SuppressWarnings("FieldCanBeLocal")
final class NikoNormalGiftView extends ConstraintLayout {

    private static final String logTag = "NikoNormalGiftView";

    /**
     * FRAME_DURATION_MS is the length of the first background frame set; playBackgroundFrames
     * doubles it to 1000 ms. ENTER_DURATION_MS is the slide length and also the bounce start delay
     * and the offset for background frame scheduling, so all three line up with the end of the
     * slide.
     */
    private static final int FRAME_DURATION_MS = 500;
    private static final int ENTER_DURATION_MS = 500;
    /**
     * COMBO_GAP_MS is the pause before each combo pulse after the first one. SCALE_DURATION_MS is
     * the length of each combo background scale-out and scale-in.
     */
    private static final int COMBO_GAP_MS = 150;
    private static final int SCALE_DURATION_MS = 333;

    /**
     * IDLE is set only at the start and when the exit animation ends; SHOWING during entry; COMBO
     * while combo pulses run; FINISHING once the exit animation has been created. tryQuickCombo
     * uses these values to decide whether a new event can join this banner.
     */
    private static final int STATE_IDLE = 0;
    private static final int STATE_SHOWING = 1;
    private static final int STATE_COMBO = 2;
    private static final int STATE_FINISHING = 3;

    private View rootLayout;
    private View dividerView;
    private TextView timesText;
    private SVGAImageView winSvga;
    private TextView sendToText;
    private NikoFrameAnimatorView bgView;
    private NikoAvatarView avatarView;
    private TextView nameText;
    private ImageView giftImage;
    private ComboNumberLayout comboNumberLayout;
    private ComboNumberLayout countNumberLayout;
    private ImageView comboImage;
    private NikoComboAmbilightView ambilightView;
    private SVGAImageView comboBackgroundSvga;
    private SVGAImageView comboLabelSvga;
    private NikoLuckyGiftTipsView luckyTipsView;

    private boolean autoComboEnabled;
    private boolean lucky;
    /**
     * startX sets how far off-screen the banner starts and ends. Enter and exit both slide between
     * -startX and +2dp on translationX.
     */
    private int startX;
    private int startY;

    /**
     * Each animator field is set to null when its animation finishes or is cancelled.
     * cancelAnimators removes listeners before cancelling, so a null field means nothing of that
     * kind is pending.
     */
    @Nullable
    private Animator introAnimator;
    @Nullable
    private Animator comboAnimator;
    @Nullable
    private Animator outroAnimator;
    @Nullable
    private ValueAnimator bounceAnimator;
    @Nullable
    private ValueAnimator countAnimator;
    @Nullable
    private Animator comboEnterAnimator;
    @Nullable
    private Animator comboExitAnimator;
    @Nullable
    private NikoNormalAnimatorListenerAdapter listener;

    /**
     * Volatile so that isIdle sees the latest value written by the animator callbacks.
     */
    private volatile int status = STATE_IDLE;
    /**
     * Once set to true by release(), it is never cleared in this class. Most callbacks and posted
     * runnables check it first and return.
     */
    @NonNull
    private final AtomicBoolean released = new AtomicBoolean(false);

    /**
     * Null only before the first gift and after the exit animation ends. isSameGift and
     * tryQuickCombo read its fields directly, so they need a gift to be set.
     */
    @Nullable
    private volatile NikoPublicGiftEffectEvent currentGift;
    /**
     * The combo number currently on screen. The bounce and combo end callbacks compare it with
     * currentGift.comboCount to decide whether another pulse runs.
     */
    private int comboCount = 1;
    /**
     * Picked for each gift in setNormalGift. It decides which frame sets playBackgroundFrames
     * posts, and when.
     */
    @Nullable
    private BackgroundRule backgroundRule;
    /**
     * Supplies the exit start delay, which is how long the banner stays visible after its last
     * animation.
     */
    @Nullable
    private RemainRule remainRule;
    /**
     * Cleared when the exit ends, so the first combo of the next banner always takes a new
     * background rule.
     */
    @Nullable
    private ComboBackgroundRule comboBackgroundRule;
    /**
     * Supplies the digit images and icon for the combo number. It is replaced once comboCount
     * passes its maximum.
     */
    @Nullable
    private ComboResRule comboResRule;

    /**
     * Created on the constructing thread's looper. It holds the delayed background frame
     * runnables, and release() removes them all.
     */
    @NonNull
    private final Handler handler = new Handler();

    @NonNull
    private final Interpolator decelerateInterpolator = new DecelerateInterpolator();
    @NonNull
    private final Interpolator linearInterpolator = new LinearInterpolator();
    @NonNull
    private final Interpolator scaleInterpolator = new LinearInterpolator();
    @NonNull
    private final Interpolator accelerateInterpolator = new AccelerateInterpolator();
    @NonNull
    private final Interpolator accelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();

    /**
     * Parsed combo background animations, keyed by asset name. An entry is added only when a parse
     * completes while the view is attached, and entries stay for the view's lifetime.
     */
    @NonNull
    private final Map<String, SVGAVideoEntity> svgaCache = new HashMap<>();

    /**
     * Returns the parser shared through SVGAUtil, fetched again on every call.
     */
    @NonNull
    private SVGAParser getSvgaParser() {
        return SVGAUtil.getParser();
    }

    public NikoNormalGiftView(@NonNull Context context) {
        this(context, null);
    }

    public NikoNormalGiftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Inflates the banner layout into this view and fixes the layout direction to left-to-right,
     * so the constraint layout does not mirror in right-to-left locales. The translationX slide
     * assumes that layout.
     */
    public NikoNormalGiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.niko_layout_gift_normal, this);
        setLayoutDirection(LAYOUT_DIRECTION_LTR);

        initViews();
    }

    /**
     * Looks up every child view once. Most later code uses these fields without null checks.
     */
    private void initViews() {
        dividerView = findViewById(R.id.v_x);
        winSvga = findViewById(R.id.svga_win);
        timesText = findViewById(R.id.tv_times);
        rootLayout = findViewById(R.id.layout_root);
        sendToText = findViewById(R.id.tv_send_to);
        bgView = findViewById(R.id.v_bg);
        avatarView = findViewById(R.id.iv_avatar);
        nameText = findViewById(R.id.tv_name);
        giftImage = findViewById(R.id.iv_gift);
        comboNumberLayout = findViewById(R.id.layout_combo_number);
        countNumberLayout = findViewById(R.id.layout_count_number);
        comboImage = findViewById(R.id.iv_combo);
        ambilightView = findViewById(R.id.v_bg_combo_ambilight);
        comboBackgroundSvga = findViewById(R.id.v_bg_combo);
        comboLabelSvga = findViewById(R.id.svga_combo_label);
        luckyTipsView = findViewById(R.id.tv_lucky_tips);

        // The list index is the digit, so digit d in the count is drawn with the d-th drawable.
        countNumberLayout.setNumberResList(Arrays.asList(R.drawable.ic_gift_count_0,
                R.drawable.ic_gift_count_1,
                R.drawable.ic_gift_count_2,
                R.drawable.ic_gift_count_3,
                R.drawable.ic_gift_count_4,
                R.drawable.ic_gift_count_5,
                R.drawable.ic_gift_count_6,
                R.drawable.ic_gift_count_7,
                R.drawable.ic_gift_count_8,
                R.drawable.ic_gift_count_9));

        // One ambilight sweep lasts 770 ms. The bounce and combo callbacks restart it.
        ambilightView.setDuration(770L);
        ambilightView.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (released.get()) {
                    return;
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (released.get()) {
                    return;
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    /**
     * Must be called before setNormalGift, because generateEnterAnim reads startX when the slide
     * is built.
     */
    public void setStartPosition(int startX, int startY) {
        this.startX = startX;
        this.startY = startY;
    }

    public void setAutoComboEnabled(boolean enabled) {
        this.autoComboEnabled = enabled;
    }

    /**
     * Receives the enter, bounce, combo and exit callbacks. release() sets it back to null.
     */
    public void setListener(@Nullable NikoNormalAnimatorListenerAdapter listener) {
        this.listener = listener;
    }

    /**
     * Shows a new gift from scratch and overwrites any state left from the previous one. It does
     * nothing after release(). It picks the starting combo number and the rules, fills in text and
     * images for either the normal or the lucky layout, starts the intro, background and bounce
     * animations, and posts an audio event for normal gifts.
     */
    public void setNormalGift(@NonNull NikoPublicGiftEffectEvent giftEvent,
                              boolean isAutoIncreaseCombo) {
        if (released.get()) {
            return;
        }

        LogUtils.tag(logTag).d("setNormalGift");
        status = STATE_SHOWING;
        currentGift = giftEvent;
        // Both values must be positive. For example, a payback of 200 with a multiplier of 0 still
        // counts as a normal gift.
        if (currentGift.luckPayBack > 0 && currentGift.luckMP > 0) {
            lucky = true;
        } else {
            lucky = false;
        }
        LogUtils.tag(logTag).d("setNormalGift isAutoIncreaseCombo %s normalGift.comboCount %s",
                isAutoIncreaseCombo, giftEvent.comboCount);

        // Sets the starting combo number. With auto-increase it starts at 1, so an event with
        // comboCount 5 gives pulses 2 to 5, counted one at a time for other users' gifts. A quick
        // combo with sendVipLevel 3 starts at 3. Otherwise it starts at the event's own
        // comboCount, so the bounce end goes straight to the exit.
        if (isAutoIncreaseCombo) {
            comboCount = 1;
        } else {
            if (giftEvent.isQuickCombo && giftEvent.sendVipLevel > 0) {
                comboCount = giftEvent.sendVipLevel;
            } else {
                comboCount = giftEvent.comboCount;
            }
        }

        // Lucky gifts use a single fixed frame set starting at offset 0. Gifts with presentAvatar
        // use a single pair with resource -1, and the avatar URL is given to the background view.
        // All other gifts pick a rule by count.
        if (lucky) {
            backgroundRule = new BackgroundRule(
                    1,
                    1,
                    FRAME_DURATION_MS,
                    new Pair[]{
                            Pair.create(R.array.niko_bg_lucky_gift_black, 0f)
                    }
            );
        } else if (!StringUtils.isEmpty(currentGift.presentAvatar)) {
            backgroundRule = new BackgroundRule(
                    1,
                    1,
                    0,
                    new Pair[]{
                            Pair.create(-1, 0f)
                    }
            );
            bgView.setMbgUrl(currentGift.presentAvatar);
        } else {
            backgroundRule = GiftRuleConfig.findBackgroundRule(currentGift.count);
        }

        comboResRule = GiftRuleConfig.findComboResRule(comboCount);
        // Picks the remain rule by total value. For example, a gift cost of 5 times a count of 3
        // gives 15. The cast to int drops any fraction. If no rule matches, the lookup is retried
        // with 10.
        remainRule = GiftRuleConfig.findRemainRule((int) (currentGift.giftCost * currentGift.count));
        if (remainRule == null) {
            remainRule = GiftRuleConfig.findRemainRule(10);
        }

        //noinspection ConstantConditions
        bgView.setFrameDrawableByArrayRes(backgroundRule.getBackgroundAnimPairArray()[0].first);
        bgView.setLoop(false);
        bgView.setDuration(FRAME_DURATION_MS);
        comboBackgroundSvga.clearAnimation();

        countNumberLayout.setNumber(currentGift.count);

        // The banner stays hidden until the intro listener's start callback sets the alpha to 1.
        setAlpha(0f);

        // The normal layout shows the combo and count widgets. The lucky layout hides them and
        // shows the multiplier text and the win animation, with different name and label text
        // colors.
        if (!lucky) {
            comboNumberLayout.setVisibility(VISIBLE);
            countNumberLayout.setVisibility(VISIBLE);
            comboImage.setVisibility(VISIBLE);
            comboBackgroundSvga.setVisibility(VISIBLE);
            comboLabelSvga.setVisibility(VISIBLE);
            nameText.setTextColor(Color.parseColor("#FFF9F1"));
            sendToText.setTextColor(Color.parseColor("#FFF9F1"));
            timesText.setVisibility(GONE);
            winSvga.setVisibility(GONE);
            dividerView.setVisibility(VISIBLE);
        } else {
            nameText.setTextColor(Color.parseColor("#332D07"));
            sendToText.setTextColor(Color.parseColor("#332D07"));
            dividerView.setVisibility(GONE);
            comboNumberLayout.setVisibility(GONE);
            countNumberLayout.setVisibility(GONE);
            comboImage.setVisibility(GONE);
            comboBackgroundSvga.setVisibility(GONE);
            comboLabelSvga.setVisibility(GONE);
            // Shows the multiplier followed by the localized word for "times".
            timesText.setText(String.valueOf(currentGift.luckMP) + " " + ResourceUtils.getString(R.string.desc_times));
            timesText.setVisibility(VISIBLE);
            winSvga.setVisibility(VISIBLE);
            // A multiplier of 100 or more picks the big-win asset; anything lower picks the
            // regular one. Playback starts only if the view is still attached when the parse
            // finishes, and parse errors are ignored.
            if (currentGift.luckMP >= 100) {
                getSvgaParser().parse("svga-anim/lucky_gift_big_win.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        if (isAttachedToWindow()) {
                            winSvga.setVideoItem(videoItem);
                            winSvga.startAnimation();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            } else {
                getSvgaParser().parse("svga-anim/lucky_gift_win.svga", new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                        if (isAttachedToWindow()) {
                            winSvga.setVideoItem(videoItem);
                            winSvga.startAnimation();
                        }
                    }

                    @Override
                    public void onError() {

                    }
                });
            }
        }

        avatarView.setAvatarUrl(giftEvent.senderAvatar);
        // Clears any widget left from the previous sender before the new one is applied.
        avatarView.setWidgetResId(0);
        if (giftEvent.senderPrivilege != null) {
            // For each avatar-widget privilege, the first resource URL is applied. If there are
            // several, the last one wins. avatarWidgetUrl is used only when senderPrivilege is
            // null, not when it is an empty list.
            for (UserActivityPrivilege senderPrivilege : giftEvent.senderPrivilege) {
                if (senderPrivilege.iTypeId == Constant.PrivilegeType.AVATAR_WIDGET.getType()) {
                    List<PrivilegeResBean> privList = UserActivityPrivilegeUtil.getPrivilegeResList(senderPrivilege.sPicUrl);
                    if (!FP.empty(privList)) {
                        avatarView.setWidgetUrl(privList.get(0).getUrl());
                    }
                }
            }
        } else if (!StringUtils.isEmpty(giftEvent.avatarWidgetUrl)) {
            avatarView.setWidgetUrl(giftEvent.avatarWidgetUrl);
        }
        nameText.setText(currentGift.senderName);


        if (!lucky) {
            giftImage.setVisibility(VISIBLE);
            // For these gifts the roles swap. The top line shows presentAvatarFrame, and the
            // second line shows the "get from" text with the sender's name highlighted at 12sp.
            if (currentGift.didNotShowOnSeat) {
                nameText.setText(currentGift.presentAvatarFrame);
                String sendToText0 = getResources().getString(R.string.desc_get_from) + currentGift.senderName;
                // indexOf finds the first occurrence of the name. If the same text also appears
                // earlier in the prefix, the highlight lands there instead.
                int index0 = sendToText0.indexOf(currentGift.senderName);
                int length0 = currentGift.senderName.length();
                SpannableStringBuilder builder0 = new SpannableStringBuilder(sendToText0);
                builder0.setSpan(new ForegroundColorSpan(Color.parseColor("#ffee0f")), index0, index0 + length0, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                builder0.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 12)), index0, index0 + length0, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sendToText.setText(builder0);
            } else {
                // The recipient text is highlighted the same way, placed in the send-to template,
                // and found again with indexOf.
                String sendToString = getResources().getString(R.string.niko_send_to, currentGift.presentAvatarFrame);
                int index = sendToString.indexOf(currentGift.presentAvatarFrame);
                int length = currentGift.presentAvatarFrame.length();
                SpannableStringBuilder builder = new SpannableStringBuilder(sendToString);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ffee0f")), index, index + length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                builder.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 12)), index, index + length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                sendToText.setText(builder);
            }
            // Sets the selected state, which a marquee-ellipsized TextView needs before it will
            // scroll.
            sendToText.setSelected(true);
            countNumberLayout.setNumber(currentGift.count);
            // A locally cached icon file is used when one exists; otherwise the icon is loaded
            // from its URL.
            String fileName = GiftResourceUtil.getLocalPath(currentGift.giftIcon);
            if (FileUtil.isFileExists(fileName)) {
                ImageLoadManager.getInstance().with(getContext()).file(fileName).into(giftImage);
            } else {
                ImageLoadManager.getInstance().with(getContext()).url(currentGift.giftIcon).into(giftImage);
            }
        } else {
            giftImage.setVisibility(GONE);
            String payBackStr = String.valueOf(currentGift.luckPayBack);
            SpannableString spannableString = new SpannableString(ResourceUtils.getString(R.string.desc_get) + "A" + payBackStr);
            Drawable dp0 = BaseApp.getInstance().getResources().getDrawable(R.drawable.ic_diamond_46);
            // An image span needs explicit bounds. This sets a 16dp square.
            dp0.setBounds(0, 0, ScreenUtil.dp2px(16.0F), ScreenUtil.dp2px(16.0F));
            // the placeholder "A" before the amount is replaced by the diamond icon
            spannableString.setSpan(new CenterImageSpan(dp0), spannableString.length() - payBackStr.length() - 1,
                    spannableString.length() - payBackStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            // The color covers only the amount. For example, with payback 300 and total length L,
            // the image span covers index L-4 to L-3 and the color covers L-3 to L.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#36A8FA")), spannableString.length() - payBackStr.length(),
                    spannableString.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sendToText.setText(spannableString);
        }

        if (!lucky) {
            // With no matching rule, the combo digits and icon keep the images from the previous
            // gift.
            if (comboResRule != null) {
                comboNumberLayout.setNumberResList(comboResRule.getComboNumberResList());
                comboNumberLayout.setNumber(comboCount);
                comboImage.setImageResource(comboResRule.getComboIconRes());
            }
            // The count layout width is one dp11 per digit. For example, a count of 520 gives 3 ×
            // dp11. The width is written only when it changes, to avoid an extra layout request.
            int dp11 = getResources().getDimensionPixelSize(R.dimen.dp11);
            int width = String.valueOf(giftEvent.count).length() * dp11;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) countNumberLayout.getLayoutParams();
            if (layoutParams.width != width) {
                layoutParams.width = width;
                countNumberLayout.setLayoutParams(layoutParams);
            }
        } else {
            comboImage.setImageResource(0);
        }

        // The intro starts at once. The background frames are offset by ENTER_DURATION_MS, and the
        // bounce has the same start delay, so both begin as the slide ends. The bounce end then
        // drives the combo or exit step.
        introAnimator = generateEnterAnim(this);
        introAnimator.addListener(introListener);
        introAnimator.start();

        playBackgroundFrames(bgView);
        bounceAnimator = generateBounceAnim();
        bounceAnimator.start();

        ///for audio
        if (!lucky) {
            LogUtils.tag(logTag).d("mComboAnimListener setNormalGift giftId %s,url %s", giftEvent.giftName, giftEvent.sMultiRoomUrl);
            // A copy is sent so that setting comboCount to 1 for auto-increase does not change
            // currentGift. The audio event then matches the number shown first.
            NikoPublicGiftEffectEvent eventCopy = new NikoPublicGiftEffectEvent(giftEvent);
            if (isAutoIncreaseCombo) {
                eventCopy.comboCount = 1;
            }
            EventBusManager.post(new NikoLivingRoomAudioGiftAnimEvent(eventCopy, null, 1));
        }
    }

    /**
     * At intro start the banner becomes visible, but the combo number and icon stay invisible
     * until the bounce start reveals them. At intro end the count is refreshed and the finished
     * animator is dropped.
     */
    private final Animator.AnimatorListener introListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            if (released.get()) {
                return;
            }

            status = STATE_SHOWING;
            setAlpha(1f);
            comboNumberLayout.setVisibility(INVISIBLE);
            comboImage.setVisibility(INVISIBLE);

            if (listener != null) {
                listener.onEnterStart(animation);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (released.get()) {
                return;
            }

            countNumberLayout.setNumber(currentGift.count);

            if (introAnimator != null) {
                introAnimator.removeAllListeners();
                introAnimator = null;
            }

            if (listener != null) {
                listener.onEnterEnd(animation);
            }
            if (luckyTipsView != null) {
                luckyTipsView.setSelected(true);
            }
        }
    };

    /**
     * At bounce start the combo widgets appear unless the gift did not show on a seat, or it is a
     * lucky gift, which keeps them gone.
     */
    private final Animator.AnimatorListener bounceListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            if(currentGift.didNotShowOnSeat){
                comboNumberLayout.setVisibility(GONE);
                comboImage.setVisibility(GONE);
            } else if (!lucky) {
                comboNumberLayout.setVisibility(VISIBLE);
                comboImage.setVisibility(VISIBLE);
            }
            countNumberLayout.setNumber(currentGift.count);

            // The ambilight restarts for multi-count gifts or when the combo number is a multiple
            // of 10. For example, count 1 with combo 20 restarts it, while count 1 with combo 7
            // does not. stop() comes first so a sweep already running starts over.
            if ((currentGift.count > 1 || comboCount % 10 == 0) && ambilightView != null) {
                ambilightView.stop();
                ambilightView.start();
            }

            if (listener != null) {
                listener.onBounceStart(animation);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (released.get()) {
                return;
            }

            countNumberLayout.setNumber(currentGift.count);

            if (bounceAnimator != null) {
                bounceAnimator.removeAllListeners();
                bounceAnimator.removeAllUpdateListeners();
                bounceAnimator = null;
            }

            // If the event's combo total is still ahead of the shown number, a pulse is scheduled
            // after the 150 ms gap. Otherwise the exit is built, and it starts after the remain
            // delay.
            if (comboCount < currentGift.comboCount) {
                status = STATE_COMBO;
                startComboAnimation(COMBO_GAP_MS);
            } else {
                status = STATE_FINISHING;

                outroAnimator = generateExitAnim(NikoNormalGiftView.this);
                outroAnimator.addListener(outroListener);
                outroAnimator.start();
            }

            if (listener != null) {
                listener.onBounceEnd(animation);
            }
        }
    };

    /**
     * Releases the frame view's resources when the banner leaves the window.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (bgView != null) {
            bgView.release();
        }
    }

    /**
     * Plays the combo background asset named by the current background rule. On a cache hit, the
     * cached item is restarted at once. Otherwise the asset is parsed, then cached and started
     * only if the view is still attached.
     */
    private void playComboSvga() {
        if (comboBackgroundRule == null || currentGift == null) {
            return;
        }

        final String svgaName = comboBackgroundRule.getBackgroundResSvga();
        if (TextUtils.isEmpty(svgaName)) {
            return;
        }

        LogUtils.tag(logTag).d("combo svga: %s", svgaName);
        if (svgaCache.get(svgaName) != null && comboBackgroundSvga != null) {
            LogUtils.tag(logTag).d("combo svga start by cache");
            comboBackgroundSvga.setVideoItem(svgaCache.get(svgaName));
            if (comboBackgroundSvga.isAnimating()) {
                comboBackgroundSvga.clearAnimation();
            }
            comboBackgroundSvga.startAnimation();
        } else {
            getSvgaParser().parse(svgaName, new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity videoItem) {
                    if (isAttachedToWindow() && comboBackgroundSvga != null) {
                        LogUtils.tag(logTag).d("combo svga start");
                        svgaCache.put(svgaName, videoItem);
                        if (comboBackgroundSvga.isAnimating()) {
                            comboBackgroundSvga.clearAnimation();
                        }
                        comboBackgroundSvga.setVideoItem(videoItem);
                        comboBackgroundSvga.startAnimation();
                    }
                }

                @Override
                public void onError() {
                    LogUtils.tag(logTag).d("SVGA is error");
                }
            });
        }
    }

    /**
     * Restarts the combo label animation only for events with a combo total of at least 50, and
     * only while attached and shown on a seat.
     */
    private void playComboLabelSvga() {

        LogUtils.tag(logTag).d("showComboLabelSvga");
        if (currentGift == null || currentGift.comboCount < 50) {
            return;
        }

        if (!isAttachedToWindow() || comboLabelSvga == null || currentGift.didNotShowOnSeat) {
            return;
        }

        if (comboLabelSvga.isAnimating()) {
            comboLabelSvga.clearAnimation();
        }
        comboLabelSvga.startAnimation();
    }

    /**
     * Runs as each combo pulse starts. It advances the combo number, switches the digit images and
     * background rule when the thresholds are crossed, restarts the ambilight, and posts an audio
     * event for the new number.
     */
    private final Animator.AnimatorListener comboListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            status = STATE_COMBO;
            if(currentGift.didNotShowOnSeat){
                comboNumberLayout.setVisibility(GONE);
                comboImage.setVisibility(GONE);
            } else {
                comboNumberLayout.setVisibility(VISIBLE);
                comboImage.setVisibility(VISIBLE);
            }

            // For the current user's own gifts that are not quick combos, the number jumps
            // straight to the event total. For example, it goes from 3 to 8, so this pulse is the
            // last one. Every other gift advances by one per pulse.
            if (currentGift.senderUid == UserManager.getUdbUserId() && !currentGift.isQuickCombo) {
                comboCount = currentGift.comboCount;
            } else {
                comboCount++;
            }
            if (comboNumberLayout != null && comboResRule != null) {
                // Once the number passes a finite rule maximum, the rule for the new number
                // replaces it, with new digit images and icon. Infinite rules are never replaced
                // here.
                if (!comboResRule.isInfiniteMax() && comboCount > comboResRule.getMaxComboCount()) {
                    comboResRule = GiftRuleConfig.findComboResRule(comboCount);
                    comboNumberLayout.setNumberResList(comboResRule.getComboNumberResList());
                    comboImage.setImageResource(comboResRule.getComboIconRes());
                }
                comboNumberLayout.setNumber(comboCount);
            }
            if ((currentGift.count > 1 || comboCount % 10 == 0) && ambilightView != null) {
                ambilightView.stop();
                ambilightView.start();
            }

            // A new background rule is taken only when it has an asset and either there is no
            // current rule or both its min and max differ from the current one. The old background
            // scales out first, and comboExitListener then scales it back in.
            ComboBackgroundRule rule = GiftRuleConfig.findComboBackgroundRule(comboCount);
            if (rule != null && !TextUtils.isEmpty(rule.getBackgroundResSvga())
                    && (comboBackgroundRule == null
                    || (rule.getMinComboCount() != comboBackgroundRule.getMinComboCount()
                    && rule.getMaxComboCount() != comboBackgroundRule.getMaxComboCount()))) {
                comboBackgroundRule = rule;
                if (comboEnterAnimator != null) {
                    comboEnterAnimator.cancel();
                    comboEnterAnimator.removeAllListeners();
                }
                if (comboExitAnimator != null) {
                    comboExitAnimator.cancel();
                    comboExitAnimator.removeAllListeners();
                }

                if (comboBackgroundSvga != null) {
                    comboExitAnimator = generateComboBackgroundExitAnim(comboBackgroundSvga);
                    comboExitAnimator.start();
                } else {
                    comboEnterAnimator = generateComboBackgroundEnterAnim(comboBackgroundSvga);
                    comboEnterAnimator.start();
                }
            }

            if (listener != null) {
                listener.onComboStart(animation);
            }

            if (!lucky) {
                LogUtils.tag(logTag).d("mComboAnimListener NikoPublicGiftEffectEvent");
                NikoPublicGiftEffectEvent eventCopy = new NikoPublicGiftEffectEvent(currentGift);
                eventCopy.comboCount = comboCount;
                EventBusManager.post(new NikoLivingRoomAudioGiftAnimEvent(eventCopy, null, 1));
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (released.get()) {
                return;
            }

            // Same decision as at the bounce end. Another pulse runs after the gap while the total
            // is ahead of the shown number; otherwise the combo animator is dropped and the exit
            // starts after its delay.
            if (comboCount < currentGift.comboCount) {
                status = STATE_COMBO;
                startComboAnimation(COMBO_GAP_MS);

            } else {
                status = STATE_FINISHING;
                if (comboAnimator != null) {
                    comboAnimator.removeAllListeners();
                    comboAnimator = null;
                }
                outroAnimator = generateExitAnim(NikoNormalGiftView.this);
                outroAnimator.addListener(outroListener);
                outroAnimator.start();
            }

            if (listener != null) {
                listener.onComboEnd(animation);
            }
        }
    };

    /**
     * When the exit ends, the view resets completely and sets status to IDLE before calling
     * onExitEnd. A listener that calls isIdle or setNormalGift from that callback therefore sees a
     * free banner.
     */
    private final Animator.AnimatorListener outroListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            if (released.get()) {
                return;
            }

            status = STATE_FINISHING;
            if (listener != null) {
                listener.onExitStart(animation);
            }
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (released.get()) {
                return;
            }

            if (outroAnimator != null) {
                outroAnimator.removeAllListeners();
                outroAnimator = null;
            }

            // Puts the banner back at its layout position, because the exit left it at -startX.
            setTranslationX(0f);

            currentGift = null;
            comboCount = 1;
            if (ambilightView != null) {
                ambilightView.stop();
            }
            if (comboBackgroundSvga != null) {
                comboBackgroundSvga.clearAnimation();
            }

            if (comboLabelSvga != null) {
                comboLabelSvga.clearAnimation();
            }

            comboBackgroundRule = null;
            comboResRule = null;
            status = STATE_IDLE;

            if (listener != null) {
                listener.onExitEnd(animation);
            }

        }
    };

    private final Animator.AnimatorListener comboEnterListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
        }
    };

    /**
     * When the scale-out finishes, the same view scales back in, so a background change takes 333
     * ms out plus 333 ms in.
     */
    private final Animator.AnimatorListener comboExitListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (released.get()) {
                return;
            }

            comboEnterAnimator = generateComboBackgroundEnterAnim(comboBackgroundSvga);
            comboEnterAnimator.start();
        }
    };

    /**
     * Lucky events never merge. Other events merge only when the sender, gift type, count,
     * recipient and combo group all equal those of the gift on screen.
     */
    public boolean isSameGift(@NonNull NikoPublicGiftEffectEvent normalGift) {
        if (normalGift.luckMP > 0 && normalGift.luckPayBack > 0) {
            return false;
        }

        return normalGift.senderUid == currentGift.senderUid &&
                normalGift.giftTypeId == currentGift.giftTypeId &&
                normalGift.count == currentGift.count &&
                normalGift.presentUid == currentGift.presentUid &&
                normalGift.comboGroup == currentGift.comboGroup;
    }

    public boolean isIdle() {
        return status == STATE_IDLE;
    }

    /**
     * Tries to merge a new event into the banner on screen, and returns true if the event was
     * taken. An event older than the current one is reported as taken without any change. A
     * showing or comboing banner takes it. A finishing banner takes it only while the exit is
     * still waiting out its start delay and not yet running. In that case the exit is cancelled
     * without callbacks and the combo loop continues.
     */
    public boolean tryQuickCombo(@NonNull NikoPublicGiftEffectEvent normalGift) {
        if (released.get()) {
            LogUtils.d("isQuickCombo = mStatus: 0");
            return false;
        }

        if (normalGift.sendTimestamp < currentGift.sendTimestamp) {
            LogUtils.d("isQuickCombo = mStatus: 1");
            return true;
        }
        long udbUserId = UserManager.getUdbUserId();
        boolean shouldProcess = false;

        if (status == STATE_SHOWING || status == STATE_COMBO) {
            shouldProcess = true;
        } else if (status == STATE_FINISHING && outroAnimator != null && !outroAnimator.isRunning()) {
            shouldProcess = true;
            outroAnimator.removeAllListeners();
            outroAnimator.cancel();
            outroAnimator = null;
        }

        if (shouldProcess) {
            NikoPublicGiftEffectEvent lastGift = currentGift;
            currentGift = normalGift;
            // Keeps the quick-combo flag from the event being replaced.
            if (lastGift.isQuickCombo) {
                currentGift.isQuickCombo = true;
            }
            // If the shown number is still catching up to a previous total that is not 1, only the
            // current user's own non-quick gifts restart the pulse here. For other gifts the
            // running loop continues and compares against the new currentGift.comboCount. In every
            // other case a pulse starts without delay.
            if (comboCount != lastGift.comboCount && lastGift.comboCount != 1) {
                if (currentGift.senderUid == udbUserId && !currentGift.isQuickCombo) {
                    startComboAnimation(0);
                }
            } else {
                startComboAnimation(0);
            }
            currentGift.clearLuckGifts();
        }
        LogUtils.d("isQuickCombo = mStatus:" + status);
        return shouldProcess;
    }

    /**
     * Sets the flag first, so any callback that still fires returns early. It then stops the
     * animators, frees the ambilight, removes pending background frame runnables and drops the
     * listener.
     */
    public void release() {
        released.getAndSet(true);
        cancelAnimators();
        if (ambilightView != null) {
            ambilightView.release();
        }
        comboBackgroundRule = null;
        comboResRule = null;
        handler.removeCallbacksAndMessages(null);
        listener = null;
    }

    /**
     * Listeners are removed before each cancel, because cancel triggers onAnimationEnd. Without
     * this, for example, a cancelled bounce would start the exit or a combo pulse.
     */
    private void cancelAnimators() {
        if (introAnimator != null) {
            introAnimator.removeAllListeners();
            introAnimator.cancel();
            introAnimator = null;
        }
        if (countAnimator != null) {
            countAnimator.removeAllUpdateListeners();
            countAnimator.cancel();
            countAnimator = null;
        }
        if (bounceAnimator != null) {
            bounceAnimator.removeAllListeners();
            bounceAnimator.removeAllUpdateListeners();
            bounceAnimator.cancel();
            bounceAnimator = null;
        }
        if (comboAnimator != null) {
            comboAnimator.removeAllListeners();
            comboAnimator.cancel();
            comboAnimator = null;
        }
        if (outroAnimator != null) {
            outroAnimator.removeAllListeners();
            outroAnimator.cancel();
            outroAnimator = null;
        }
        if (comboEnterAnimator != null) {
            comboEnterAnimator.removeAllListeners();
            comboEnterAnimator.cancel();
            comboEnterAnimator = null;
        }
        if (comboExitAnimator != null) {
            comboExitAnimator.removeAllListeners();
            comboExitAnimator.cancel();
            comboExitAnimator = null;
        }
        if (ambilightView != null) {
            ambilightView.stop();
        }
        if (comboBackgroundSvga != null) {
            comboBackgroundSvga.clearAnimation();
        }
        if (comboLabelSvga != null) {
            comboLabelSvga.clearAnimation();
        }
    }

    /**
     * Stops everything and starts the exit slide at once, overriding the remain delay that
     * generateExitAnim sets. It reads currentGift, so a gift must be set.
     */
    public void playOutro() {
        cancelAnimators();

        outroAnimator = generateExitAnim(NikoNormalGiftView.this);
        outroAnimator.addListener(outroListener);
        outroAnimator.setStartDelay(0);
        outroAnimator.start();
    }

    /**
     * Drops any pending pulse and any pending bounce without their callbacks, so only one chain
     * drives the status. The pulse then waits for the delay, while the combo background and label
     * animations start right away.
     */
    private void startComboAnimation(int delay) {
        if (comboAnimator != null) {
            comboAnimator.removeAllListeners();
            comboAnimator.cancel();
            comboAnimator = null;
        }
        if (bounceAnimator != null) {
            bounceAnimator.removeAllListeners();
            bounceAnimator.removeAllUpdateListeners();
            bounceAnimator.cancel();
            bounceAnimator = null;
        }
        comboAnimator = generateComboAnim(comboNumberLayout, delay);
        comboAnimator.addListener(comboListener);
        comboAnimator.start();
        LogUtils.tag(logTag).d("comboStart");
        playComboSvga();
        playComboLabelSvga();
    }

    @NonNull
    private Animator generateEnterAnim(@NonNull View targetView) {
        Animator animator = ObjectAnimator.ofFloat(targetView, "translationX",
                -startX,
                DensityUtil.dip2px(getContext(), 2));
        animator.setDuration(ENTER_DURATION_MS);
        animator.setInterpolator(decelerateInterpolator);
        return animator;
    }

    @NonNull
    private ValueAnimator generateBounceAnim() {
        // The scale goes 1.5 → 0.9 → 1.2 → 1 over 700 ms, in three linear segments of about 233 ms
        // each. It starts after the 500 ms slide, and scaleUpdateListener applies it to the combo
        // number and icon.
        ValueAnimator animator = ValueAnimator.ofFloat(1.5f, 0.9f, 1.2f, 1f);
        animator.setDuration(ENTER_DURATION_MS + 200);
        animator.setStartDelay(ENTER_DURATION_MS);
        animator.setInterpolator(linearInterpolator);
        animator.addListener(bounceListener);
        animator.addUpdateListener(scaleUpdateListener);
        return animator;
    }

    private final ValueAnimator.AnimatorUpdateListener scaleUpdateListener =
            new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float value = (float) animation.getAnimatedValue();
                    comboNumberLayout.setScaleX(value);
                    comboNumberLayout.setScaleY(value);

                    comboImage.setScaleX(value);
                    comboImage.setScaleY(value);
                }
            };

    @NonNull
    private Animator generateComboAnim(@NonNull View targetView, int delay) {
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(targetView,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 2f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 2f, 1f));
        animator.setDuration(460L);
        animator.setStartDelay(delay);
        animator.setInterpolator(scaleInterpolator);
        return animator;
    }

    @NonNull
    private Animator generateExitAnim(@NonNull View targetView) {
        Animator animator = ObjectAnimator.ofFloat(targetView, "translationX",
                DensityUtil.dip2px(getContext(), 2),
                -startX);
        animator.setDuration(ENTER_DURATION_MS);
        animator.setInterpolator(accelerateInterpolator);
        if(currentGift.didNotShowOnSeat){
            animator.setStartDelay(200);
        } else {
            animator.setStartDelay(remainRule.getRemainDuration());
        }
        return animator;
    }

    private final ValueAnimator.AnimatorUpdateListener countUpdateListener =
            new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    int count = (int) animation.getAnimatedValue();
                    countNumberLayout.setNumber(count);
                }
            };

    @NonNull
    private ValueAnimator generateCountAnim() {
        ValueAnimator animator = ValueAnimator.ofInt(1, currentGift.count);
        animator.setStartDelay(ENTER_DURATION_MS);
        animator.setDuration(backgroundRule.getIncreaseAnimDuration() + 1200);
        animator.addUpdateListener(countUpdateListener);
        animator.setInterpolator(accelerateDecelerateInterpolator);
        return animator;
    }

    /**
     * Posts one runnable per frame pair at the increase duration times the pair's fraction, plus
     * 500 ms. For example, an increase of 1000 with fractions 0 and 0.5 gives 500 ms and 1000 ms.
     * Each set plays once over 1000 ms, and runnables that fire after release return early.
     */
    private void playBackgroundFrames(@NonNull final NikoFrameAnimatorView animatorView) {
        BackgroundRule rule = backgroundRule;

        final int increaseAnimDuration = rule.getIncreaseAnimDuration();
        //noinspection ConstantConditions
        for (final Pair<Integer, Float> pair : rule.getBackgroundAnimPairArray()) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (released.get()) {
                        return;
                    }

                    animatorView.setFrameDrawableByArrayRes(pair.first);
                    animatorView.setLoop(false);
                    animatorView.setDuration(FRAME_DURATION_MS * 2);
                    animatorView.start();
                }
            }, (long) (increaseAnimDuration * pair.second) + ENTER_DURATION_MS);
        }
    }

    @NonNull
    private Animator generateComboBackgroundEnterAnim(View targetView) {
        LogUtils.tag(logTag).d("combo svga generateComboBackgroundEnterAnim");
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(targetView,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1f),
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f));
        animator.setDuration(SCALE_DURATION_MS);
        animator.addListener(comboEnterListener);
        return animator;
    }

    @NonNull
    private Animator generateComboBackgroundExitAnim(@NonNull View targetView) {
        Animator animator = ObjectAnimator.ofPropertyValuesHolder(targetView,
                PropertyValuesHolder.ofFloat("scaleX", 1f, 0f),
                PropertyValuesHolder.ofFloat("scaleY", 1f, 0f),
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f));
        animator.setDuration(SCALE_DURATION_MS);
        animator.addListener(comboExitListener);
        return animator;
    }

    @Nullable
    public NikoPublicGiftEffectEvent getCurrentGift() {
        return currentGift;
    }
}
