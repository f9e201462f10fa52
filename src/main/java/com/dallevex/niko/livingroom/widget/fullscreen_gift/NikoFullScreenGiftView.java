/*
 * Plays one full-screen gift effect at a time and fills the banner and info panels around it. Each
 * gift arrives through showGift, which resets the previous views, stores the event in giftEvent,
 * picks the effect resource and starts animView while it is still transparent. The animView
 * listener reads that same event in onAnimStart to reveal the banner and run the combo animators.
 * onAnimEnd and onAnimCancel hide the view and call controller.showNextGift, so the queue moves on
 * through these callbacks. canShow gates whether a started effect is actually visible, and the
 * delayed main-thread runnables check attachment before they touch any child view.
 */
package com.dallevex.niko.livingroom.widget.fullscreen_gift;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Group;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.UserActivityPrivilegeUtil;
import com.duowan.ark.util.FP;
import com.dallevex.niko.common.utils.Constant;
import com.dallevex.niko.common.utils.UIUtil;
import com.dallevex.niko.common.utils.widgetlifecycle.IWidgetLifecycle;
import com.dallevex.niko.common.websocket.bean.PublicGiftEffectEvent;
import com.dallevex.niko.common.widget.NikoFrameAnimatorView;
import com.dallevex.niko.common.widget.anim.NikoAnimView;
import com.dallevex.niko.common.widget.anim.NikoAnimViewListener;
import com.dallevex.niko.livingroom.event.NikoLivingRoomAudioGiftAnimEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.widget.normal_gift.ComboNumberLayout;
import com.dallevex.niko.livingroom.widget.normal_gift.GiftRuleConfig;
import com.dallevex.niko.livingroom.widget.normal_gift.NikoLuckyGiftTipsView;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.GiftEffectInfo;
import com.dallevex.omhcg.hcg.LivingRoomConfig;
import com.dallevex.omhcg.hcg.NamedGift;
import com.dallevex.omhcg.hcg.UserActivityPrivilege;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.bind.DependencyProperty;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.http.udb.bean.PrivilegeResBean;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Driven by the host through IWidgetLifecycle: onCreate must run before gifts can be queued, and
 * onDestroy tears the controller down again.
 */
public class NikoFullScreenGiftView extends ConstraintLayout implements IWidgetLifecycle {

    public final static String TAG = "NikoFullScreenGiftView";

    private View userListView;
    private View infoPanel;
    private NikoAnimView animView;
    private TextView nameText;
    private TextView countText;
    private TextView giftNameText;
    private NikoAvatarView bannerAvatarView;
    private ComboNumberLayout comboNumberLayout;
    private ImageView comboIcon;
    private NikoFrameAnimatorView comboBgView;
    private Group bannerGroup;
    private TextView sendText;
    private TextView topNameText;
    private NikoLuckyGiftTipsView luckyTipsView;

    private NikoAvatarView senderAvatarView;
    private NikoAvatarView presentAvatarView;
    private TextView noticeText;
    private TextView sendNameText;

    /**
     * Created in onCreate and set to null in onDestroy; every use is null-checked because
     * animation callbacks can still arrive after destroy.
     */
    private NikoFullScreenGiftController controller;
    /**
     * Both animators are kept in fields only so resetGiftViews can cancel them before the next
     * gift reuses the same child views.
     */
    private Animator scaleInAnimator;
    private Animator comboAnimator;
    /**
     * Set in showGift and read in onAnimEnd to decide whether to call markAcceptGift once the
     * queue has drained.
     */
    private boolean acceptGiftPending;
    private boolean audioRoom;
    /**
     * The event now playing, shared by showGift, the listener callbacks and the delayed runnables;
     * it must be assigned before animView.start() because onAnimStart reads it.
     */
    private PublicGiftEffectEvent giftEvent;
    /**
     * Copied from isLuckGift; true selects the two-avatar user list and hides the combo views,
     * false selects the combo banner and info panel.
     */
    private boolean specialGift = false;

    public NikoFullScreenGiftView(@NonNull Context context) {
        this(context, null);
    }

    public NikoFullScreenGiftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoFullScreenGiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.gift_effect_lottie_view3, this);
        userListView = findViewById(R.id.view_gift_user);
        infoPanel = findViewById(R.id.fl_info_panel);
        animView = findViewById(R.id.v_lottie);
        nameText = findViewById(R.id.tv_name);
        countText = findViewById(R.id.tv_count);
        giftNameText = findViewById(R.id.tv_gift_name);
        bannerAvatarView = findViewById(R.id.iv_avatar);
        comboNumberLayout = findViewById(R.id.layout_combo_number);
        comboIcon = findViewById(R.id.iv_combo);
        comboBgView = findViewById(R.id.v_bg_combo);
        bannerGroup = findViewById(R.id.group_banner);
        sendText = findViewById(R.id.tv_send);
        topNameText = findViewById(R.id.tv_top_name);
        luckyTipsView = findViewById(R.id.tv_lucky_tips);
        luckyTipsView.setIsFullScreen(true);

        senderAvatarView = findViewById(R.id.avatar1);
        presentAvatarView = findViewById(R.id.avatar2);
        noticeText = findViewById(R.id.tv_notice);
        sendNameText = findViewById(R.id.tv_send_name);

        animView.setPendingAssets("gift_effect_default2.zip", 1);
        // The listener is the only place the queue advances, so any path that starts animView
        // relies on one of these callbacks to show the next gift.
        animView.setListener(new NikoAnimViewListener() {
            @Override
            public void onAnimStart() {
                super.onAnimStart();
                bannerGroup.setVisibility(View.VISIBLE);
                sendText.setSelected(true);
                // The pop-in scale runs only for ordinary gifts in audio rooms; special gifts keep
                // their combo views GONE, so there is nothing to scale.
                if (audioRoom && !specialGift) {
                    scaleInAnimator = createScaleAnimator();
                    scaleInAnimator.start();
                }

                if (specialGift) {
                    infoPanel.setVisibility(View.INVISIBLE);
                } else {
                    infoPanel.setVisibility(View.VISIBLE);
                    // Safe to read giftEvent here because showGift assigns it before starting
                    // animView.
                    updateLuckyTips(giftEvent.luckPayBack, giftEvent.luckMP);
                }

                LogUtils.tag(TAG).d("PublicGiftEffectEvent OnAnimStart isSpecialGift %s mFlInfoPanel.Visib %s", specialGift, infoPanel.getVisibility());


                if (audioRoom && !specialGift) {
                    // The background depends on the combo count; a missing rule or a rule whose
                    // resource is 0 leaves the combo background unstarted.
                    GiftRuleConfig.ComboBackgroundRule backgroundRule = GiftRuleConfig.findComboBackgroundRule(giftEvent.comboCount);
                    if (backgroundRule != null && backgroundRule.getBackgroundRes() != 0) {
                        comboBgView.setFrameDrawableByArrayRes(backgroundRule.getBackgroundRes());
                        comboBgView.start();
                        comboAnimator = createComboAnimator(comboBgView);
                        comboAnimator.start();
                    }
                }
                // showGift sets alpha to 0 before start, so the effect becomes visible only once
                // playback has actually begun.
                animView.setAlpha(1);
            }

            @Override
            public void onAnimEnd() {
                super.onAnimEnd();
                topNameText.setVisibility(View.GONE);
                resetGiftViews();
                setVisibility(View.GONE);
                if (controller != null) {
                    // The mark is sent only when nothing is queued, e.g. pendingCount 0 with
                    // acceptGiftPending true in the owner's own audio room and not yet accepted;
                    // with pendingCount 2 it waits for the last queued effect.
                    if (controller.getPendingCount() == 0 && acceptGiftPending &&
                            audioRoom && LivingRoomManager.getInstance().checkIsOwnRoom() &&
                            !LivingRoomManager.getInstance().isAcceptGift()) {
                        LivingRoomManager.getInstance().markAcceptGift();
                    }
                    controller.showNextGift();
                }
            }

            @Override
            public void onAnimCancel() {
                // A cancelled effect still hides the view and advances the queue, so one bad
                // resource does not stall later gifts.
                super.onAnimCancel();
                setVisibility(View.GONE);
                if (controller != null) {
                    controller.showNextGift();
                }
            }
        });

        comboNumberLayout.setNumberResList(Arrays.asList(
                R.drawable.ic_number_yellow_0, R.drawable.ic_number_yellow_1, R.drawable.ic_number_yellow_2,
                R.drawable.ic_number_yellow_3, R.drawable.ic_number_yellow_4, R.drawable.ic_number_yellow_5,
                R.drawable.ic_number_yellow_6, R.drawable.ic_number_yellow_7, R.drawable.ic_number_yellow_8,
                R.drawable.ic_number_yellow_9
        ));

        setVisibility(GONE);
        bannerGroup.setVisibility(View.INVISIBLE);
        giftNameText.setVisibility(View.INVISIBLE);
        luckyTipsView.setVisibility(View.INVISIBLE);
        setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
    }


    /**
     * Shows the tips when either value is positive, e.g. luckPayBack 0 and luckMp 5 still shows
     * them; with both 0 the text is cleared and the view becomes GONE, not INVISIBLE as
     * resetGiftViews leaves it.
     */
    private void updateLuckyTips(long luckPayBack, int luckMp) {
        if (luckPayBack > 0 || luckMp > 0) {
            luckyTipsView.setVisibility(View.VISIBLE);
            luckyTipsView.showLuckyGiftTips(luckPayBack, luckMp);
        } else {
            luckyTipsView.setText("");
            luckyTipsView.setVisibility(View.GONE);
        }
    }


    /**
     * Defaults to true; while false, showGift still prepares and starts the effect but leaves this
     * view hidden and posts no event.
     */
    private boolean canShow = true;

    /**
     * Ordinary gifts use the info panel and hide the user list; special gifts do the reverse and
     * bind the two avatars after a 200 ms delay.
     */
    private void showGiftUserList() {

        if (!specialGift) {
            userListView.setVisibility(View.GONE);
            infoPanel.setVisibility(View.VISIBLE);
            return;
        } else {

            infoPanel.setVisibility(View.INVISIBLE);
            userListView.setVisibility(View.VISIBLE);

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    // The runnable can outlive the view, so it does nothing once the view is
                    // detached.
                    if (!NikoFullScreenGiftView.this.isAttachedToWindow()) {
                        return;
                    }

                    LogUtils.tag(TAG).d("PublicGiftEffectEvent showGiftUserList mFlInfoPanel.Visib %s", infoPanel.getVisibility());
                    // giftEvent is read when the runnable runs, not when it was posted, so a gift
                    // shown within those 200 ms binds the newer event.
                    if (giftEvent != null) {
                        UIUtil.bindAvatarWithWidget(senderAvatarView, giftEvent.senderAvatar, (ArrayList) giftEvent.senderPrivilege);

                        if (!StringUtil.isEmpty(giftEvent.presentAvatarFrame)) {
                            presentAvatarView.setWidgetUrl(giftEvent.presentAvatarFrame);
                        }else{
                            // Resetting the frame matters because the same avatar view is reused;
                            // without it a previous gift's frame would stay on screen.
                            presentAvatarView.setWidgetResId(0);
                        }

                        presentAvatarView.setAvatarUrl(giftEvent.presentAvatar);
                        sendNameText.setText(giftEvent.senderName);
                        noticeText.setText(Html.fromHtml(ResourceUtils.getString(R.string.desc_send) + "<font color=\"#FFE223\">" + giftEvent.presentName + "</font>"));
                    }
                }
            };
            AndroidSchedulers.mainThread().scheduleDirect(runnable, 200, TimeUnit.MILLISECONDS);
        }
    }

    /**
     * Must be set before showGift, because it gates acceptGiftPending, the scale animator and the
     * combo background.
     */
    public void setAudioRoom(boolean audioRoom) {
        this.audioRoom = audioRoom;
    }

    @Override
    public void onCreate() {
        if (controller == null) {
            controller = new NikoFullScreenGiftController(this);
            controller.register();
        }
    }

    @Override
    public void onDestroy() {
        LogUtils.tag("NikoFullScreenGiftController").d("destroy");
        resetGiftViews();
        animView.stop();
        if (controller != null) {
            controller.destroy();
            controller = null;
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    public void clearPendingGifts() {
        if (controller != null) {
            controller.clearPending();
        }
    }

    /**
     * Hiding also resets the views, clears queued gifts and stops playback; showing again only
     * restores visibility if an effect is still playing, otherwise the next showGift makes the
     * view visible.
     */
    public void setCanShow(boolean canShow) {
        this.canShow = canShow;
        if (!canShow) {
            setVisibility(View.GONE);
            resetGiftViews();
            clearPendingGifts();
            animView.stop();
        } else if (animView.isPlaying()) {
            setVisibility(View.VISIBLE);
        }
    }

    boolean isCanShow() {
        return canShow;
    }

    /**
     * Resets the old views, stores the event, fills either the combo banner or leaves the special
     * layout, starts the effect, schedules the named-gift title and finally switches to the
     * matching panel.
     */
    void showGift(PublicGiftEffectEvent gift) {
        //If the live room owner receives a gift, the gift received notification will be given after the gift special effect playing over
        if (!acceptGiftPending && audioRoom) {
            // Evaluated only while the flag is false, so a true value is kept across later gifts;
            // it needs a sender other than the current user, the current user as receiver, and the
            // user's own room.
            acceptGiftPending = gift.senderUid != UserManager.getUdbUserId() && gift.presentUid == UserManager.getUdbUserId()
                    && LivingRoomManager.getInstance().checkIsOwnRoom();
        }
        // Resetting before giftEvent is overwritten cancels the previous gift's animators and
        // releases animView.
        resetGiftViews();
        this.giftEvent = gift;
        specialGift = giftEvent.isLuckGift;
        LogUtils.tag(TAG).d("PublicGiftEffectEvent isSpecialGift %s", specialGift);

        List<GiftEffectInfo> effectInfos = gift.giftEffectInfoList;
        // With no effect entries, the view is hidden and the method returns before animView is
        // started.
        if (FP.empty(effectInfos)) {
            setVisibility(View.GONE);
            return;
        }
        GiftEffectInfo effectInfo = null;
        // Only the first entry whose iEffectType is 1001 is used; later entries of the same type
        // are ignored.
        for (GiftEffectInfo info : effectInfos) {
            if (info.iEffectType == 1001) {
                effectInfo = info;
                break;
            }
        }
        if (effectInfo == null) {
            setVisibility(View.GONE);
            return;
        }
        if (!specialGift) {

            comboNumberLayout.setVisibility(View.VISIBLE);
            comboIcon.setVisibility(View.VISIBLE);
            comboBgView.setVisibility(View.VISIBLE);
            comboBgView.setLoop(true);
            comboBgView.setDuration(2000);
            comboNumberLayout.setNumber(gift.comboCount);

            String text = getResources().getString(R.string.niko_send_to, gift.presentName);
            SpannableStringBuilder spb = new SpannableStringBuilder(text);
            // The span covers the receiver name inside the formatted text, e.g. presentName "Ann"
            // found at index 8 is colored and sized from 8 to 11.
            int i = text.indexOf(gift.presentName);
            spb.setSpan(new ForegroundColorSpan(Color.parseColor("#ffee0f")), i, i + gift.presentName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            spb.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 12)), i, i + gift.presentName.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            sendText.setText(spb);

            nameText.setText(gift.senderName);
            countText.setText(String.valueOf(gift.count));
            giftNameText.setText(gift.giftName);
            bannerAvatarView.setAvatarUrl(gift.senderAvatar);
            bannerAvatarView.setWidgetResId(0);
            // Every AVATAR_WIDGET privilege is examined and the loop does not break, so the last
            // one with a non-empty resource list sets the frame.
            if (!FP.empty(gift.senderPrivilege)) {
                for (UserActivityPrivilege activityPrivilege : gift.senderPrivilege) {
                    if (activityPrivilege.iTypeId == Constant.PrivilegeType.AVATAR_WIDGET.getType()) {
                        List<PrivilegeResBean> list = UserActivityPrivilegeUtil.getPrivilegeResList(activityPrivilege.sPicUrl);
                        if (!FP.empty(list)) {
                            bannerAvatarView.setWidgetUrl(list.get(0).getUrl());
                        }
                    }
                }
            }
        } else {
            comboNumberLayout.setVisibility(View.GONE);
            comboIcon.setVisibility(View.GONE);
            comboBgView.setVisibility(View.GONE);
        }

        // When hidden, the gift still plays so the queue keeps advancing; only visibility and the
        // posted event depend on canShow.
        if(canShow){
            setVisibility(View.VISIBLE);
            // The posted event carries a new PublicGiftEffectEvent built from the gift rather than
            // the stored giftEvent itself.
            PublicGiftEffectEvent event = new PublicGiftEffectEvent(gift);
            EventBusManager.post(new NikoLivingRoomAudioGiftAnimEvent(null,event, 2));
        }

        animView.setFilePath(effectInfo.sResource);
        animView.setDownloadTimeout(true);
        // Kept transparent until onAnimStart raises alpha to 1.
        animView.setAlpha(0);
        animView.start();
        topNameText.setVisibility(View.GONE);
        String nikoGiftTopNickname = null;
        DependencyProperty<LivingRoomConfig> configDependencyProperty = LivingRoomManager.getInstance().getLivingRoomConfigProperty();

        // The nickname lookup needs the gift item, a loaded room config and its platRank; the
        // first NamedGift whose giftId matches iPropsId wins.
        if (giftEvent.propsItem != null && configDependencyProperty.getPropertiesValue() != null && configDependencyProperty.getPropertiesValue().platRank != null) {
            //每个礼物根据不同的id 配置不同的nickname
            if (configDependencyProperty.getPropertiesValue().platRank.namedGifts != null) {
                for (NamedGift namedGift : configDependencyProperty.getPropertiesValue().platRank.namedGifts) {
                    if (namedGift.giftId == giftEvent.propsItem.iPropsId) {
                        nikoGiftTopNickname = namedGift.nickname;
                        break;
                    }
                }
            }
        }


        if (!StringUtil.isEmpty(nikoGiftTopNickname)) {
            //开始播放 1.2s 见出现

            String topName = nikoGiftTopNickname;

            // The title appears 1.2 s after start and is hidden at 4 s, so it stays visible for
            // about 2.8 s unless onAnimEnd hides it sooner.
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (NikoFullScreenGiftView.this.isAttachedToWindow()) {
                        LogUtils.d((Object) "full gift topName2 ");
                        topNameText.setText(topName);
                        topNameText.setVisibility(View.VISIBLE);
                    }
                }
            }, 1200, TimeUnit.MILLISECONDS);


            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (NikoFullScreenGiftView.this.isAttachedToWindow()) {
                        topNameText.setVisibility(View.GONE);
                    }
                }
            }, 4000, TimeUnit.MILLISECONDS);
        }

        // Runs last so it can override the info panel visibility set above for the chosen gift
        // type.
        showGiftUserList();
    }

    /**
     * Shared by showGift, onAnimEnd, onDestroy and setCanShow(false); it cancels both animators,
     * stops the combo background and releases animView.
     */
    private void resetGiftViews() {
        bannerGroup.setVisibility(View.INVISIBLE);
        luckyTipsView.setVisibility(View.INVISIBLE);
        if (scaleInAnimator != null) {
            scaleInAnimator.cancel();
            scaleInAnimator = null;
        }
        if (comboBgView != null) {
            comboBgView.stop();
        }
        if (comboAnimator != null) {
            comboAnimator.removeAllListeners();
            comboAnimator.cancel();
            comboAnimator = null;
        }
        animView.setAlpha(0);
        animView.release();
    }

    /**
     * One listener scales the number and the icon together so they stay the same size.
     */
    private final ValueAnimator.AnimatorUpdateListener scaleUpdateListener = new ValueAnimator.AnimatorUpdateListener() {
        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            float value = (float) animation.getAnimatedValue();
            comboNumberLayout.setScaleX(value);
            comboNumberLayout.setScaleY(value);
            comboIcon.setScaleX(value);
            comboIcon.setScaleY(value);
        }
    };

    private ValueAnimator createScaleAnimator() {
        // ValueAnimator spreads the four values evenly over the 700 ms, so it goes 1.5 to 0.9, 0.9
        // to 1.2 and 1.2 to 1 in about 233 ms each, ending at normal size.
        ValueAnimator animator = ValueAnimator.ofFloat(1.5f, 0.9f, 1.2f, 1f);
        animator.setDuration(700);
        animator.addUpdateListener(scaleUpdateListener);
        return animator;
    }

    /**
     * Grows the view from nothing and fades it in over 333 ms, ending at full size and full
     * opacity.
     */
    private Animator createComboAnimator(View view) {
        ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(view,
                PropertyValuesHolder.ofFloat("scaleX", 0f, 1f),
                PropertyValuesHolder.ofFloat("scaleY", 0f, 1f),
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f));
        animator.setDuration(333);
        return animator;
    }
}
