/*
 * Draws one paid bullet message as a bubble with an avatar and text, and slides it across the
 * screen by animating translationX. showMessage measures the text, sizes the text view and the
 * bubble, and picks a plain or noble gradient background plus avatar decorations from the sender
 * privileges. It then starts a linear animator whose duration grows with bubble width. animState
 * and the animator listener let a caller poll isIdle and hear through the end listener when a
 * slide finishes. destroy stops the animation and turns later showMessage calls into no-ops. The
 * view needs an Activity context, because bindViews casts the context to reach the window content
 * root.
 */
package com.dallevex.niko.payment_barrage;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.UserActivityPrivilegeUtil;
import com.duowan.ark.util.FP;
import com.dallevex.niko.common.utils.Constant;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.widget.normal_gift.NikoNormalAnimatorListenerAdapter;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.UserActivityPrivilege;
import com.dallevex.omhcg.model.entity.NobleLevelConfig;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import huya.com.libcommon.http.udb.bean.PrivilegeResBean;
import huya.com.libcommon.utils.CommonUtil;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

final class NikoPaymentBarrageView extends FrameLayout {
    private static final int STATE_IDLE = 0;
    private static final int STATE_ANIMATING = 1;
    private static final String logTag = NikoPaymentBarrageView.class.getSimpleName();

    private View contentContainer;
    private View rootLayout;
    private NikoAvatarView avatarView;
    private TextView contentView;
    private ImageView bgView;
    private ImageView avatarBackView;
    private NikoNormalAnimatorListenerAdapter endListener;

    /**
     * Checked by showMessage and by both listener callbacks, so nothing restarts or reports after
     * destroy.
     */
    private final AtomicBoolean destroyed = new AtomicBoolean(false);
    /**
     * Recomputed for each message and shared by the slide start or end position and by
     * calculateDuration.
     */
    private float bubbleWidth;
    private Animator slideAnimator;
    private Interpolator interpolator = new LinearInterpolator();
    /**
     * destroy clears any callbacks and messages queued on this handler.
     */
    private final Handler handler = new Handler();
    /**
     * Set to animating as soon as showMessage accepts an event, before the animator starts, so
     * isIdle turns false at once.
     */
    private volatile int animState = STATE_IDLE;
    private volatile LivingRoomMessageEvent currentEvent;

    public NikoPaymentBarrageView(Context context) {
        this(context, null);
    }

    public NikoPaymentBarrageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoPaymentBarrageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflation must come before bindViews, since findViewById only finds the inflated
        // children.
        inflate(context, R.layout.niko_layout_payment_barrage, this);
        bindViews();
    }

    private void bindViews() {
        rootLayout = findViewById(R.id.layout_root);
        avatarView = findViewById(R.id.iv_avatar);
        avatarBackView = findViewById(R.id.iv_avatar_back);
        contentView = findViewById(R.id.tv_content);
        bgView = findViewById(R.id.iv_bg);
        // Used only as the point where the parent walk in createSlideAnimator stops.
        contentContainer = ((Activity) getContext()).getWindow().getDecorView().findViewById(android.R.id.content);
    }

    public void setEndListener(NikoNormalAnimatorListenerAdapter listener) {
        endListener = listener;
    }

    public void showMessage(LivingRoomMessageEvent event) {
        if (destroyed.get()) {
            return;
        }
        // A rejected event leaves animState and currentEvent untouched, so isIdle keeps its
        // previous answer.
        if (event.messageNotice == null || event.messageNotice.tUserInfo == null || TextUtils.isEmpty(event.messageNotice.tUserInfo.sNickName) || TextUtils.isEmpty(event.messageNotice.sContent)) {
            return;
        }
        animState = STATE_ANIMATING;
        currentEvent = event;


        Paint paint = contentView.getPaint();
        // The size is fixed before measuring so the measured width matches the 14 dp text actually
        // drawn.
        paint.setTextSize(CommonUtil.dp2px(14));
        // Measured text plus start and end padding, e.g. 200 px of text with 12 px padding on each
        // side gives 224.
        int textWidth = (int)paint.measureText(event.messageNotice.sContent) + contentView.getPaddingEnd() + contentView.getPaddingStart();

        // A fixed 40 dp is added to the text width; at density 3, 224 + 120 gives a bubble of 344
        // px.
        bubbleWidth = textWidth + CommonUtil.dp2px(40);

        GradientDrawable bg = new GradientDrawable();
        bg.setCornerRadius(CommonUtil.dp2px(34));
        // A color of 0 counts as unset and falls back to the default fill; text is white in both
        // branches.
        if (event.messageNotice.tBulletFormat != null && event.messageNotice.tBulletFormat.iFontColor != 0) {
            bg.setColor(event.messageNotice.tBulletFormat.iFontColor);
            contentView.setTextColor(Color.parseColor("#FFFFFFFF"));
        } else {
            bg.setColor(Color.parseColor("#B395D1FF"));
            contentView.setTextColor(Color.parseColor("#FFFFFFFF"));
        }
        // Show mode 2 adds a 1 dp stroke around the bubble.
        if (event.messageNotice.iShowMode == 2) {
            bg.setStroke(CommonUtil.dp2px(1), Color.parseColor("#DEA723"));
        }
        bgView.setBackground(bg);

        // Runs after the plain background is set and replaces it when the sender has a noble
        // style.
        applyNobleStyle(currentEvent, textWidth);

        avatarView.setAvatarUrl(currentEvent.messageNotice.sAvatar);
        // Cleared first because the view is reused across messages, so one sender's widget does
        // not carry over to the next.
        avatarView.setWidgetResId(0);
        if (currentEvent.senderPrivileges != null) {
            // The loop does not break, so the last matching privilege with a non-empty resource
            // list sets the widget.
            for (UserActivityPrivilege privilege : currentEvent.senderPrivileges) {
                //头像挂件
                if (privilege != null && privilege.iTypeId == Constant.PrivilegeType.AVATAR_WIDGET.getType()) {
                    List<PrivilegeResBean> url = UserActivityPrivilegeUtil.getPrivilegeResList(privilege.sPicUrl);
                    if (!FP.empty(url)) {
                        avatarView.setWidgetUrl(url.get(0).getUrl());
                    }
                }
            }
        }

        ViewGroup.LayoutParams contentParams = contentView.getLayoutParams();
        contentView.setText(event.messageNotice.sContent);
        // Fixing the text view to the measured width keeps the message on one line inside the
        // bubble.
        contentParams.width = textWidth;
        contentView.setLayoutParams(contentParams);

        ViewGroup.LayoutParams params = getLayoutParams();
        // The extra pixel keeps the view at least bubbleWidth wide after the int cast truncates
        // it.
        params.width = (int) bubbleWidth + 1;
        setLayoutParams(params);

        // A fresh animator is built per message, and the listener is attached before start so
        // onAnimationStart is received.
        slideAnimator = createSlideAnimator(this);
        slideAnimator.addListener(animatorListener);
        slideAnimator.start();
    }

    /**
     * The default gradient colors apply only when a noble rule exists without a bullet color.
     * Without a noble rule, the avatar ring is hidden and the background image is cleared, so a
     * previous message's decorations do not remain.
     */
    private void applyNobleStyle(LivingRoomMessageEvent currentEvent, int textWidth) {
        String startColor = "#378be7";
        String endColor = "#384894";
        String bubbleBackgroundImgUrl = null;
        String bubbleBackgroundImgBorderColor = null;
        NobleLevelConfig.NobleRightRuleBean nobleRightRuleBean = null;
        if (currentEvent.senderPrivileges != null) {
            for (UserActivityPrivilege privilege : currentEvent.senderPrivileges) {
                if (privilege == null) {
                    continue;
                }

                // privilege type 11 carries the noble bullet style
                if (privilege.iTypeId == 11) {
                    List<PrivilegeResBean> url = UserActivityPrivilegeUtil.getPrivilegeResList(privilege.sPicUrl);
                    if (url != null && !url.isEmpty()) {
                        nobleRightRuleBean = UserActivityPrivilegeUtil.getNobleRightRuleBean(url.get(0).getUrl());
                    }
                }
            }
        }
        LogUtils.tag("NikoPaymentBarrageView").d("nobleRightRuleBean from senderPrivilege= " + nobleRightRuleBean);
        if (nobleRightRuleBean != null) {
            NobleLevelConfig.NobleRightRuleBean.BulletColorBean bulletColorBean = nobleRightRuleBean.getBulletColor();
            if (bulletColorBean != null) {
                startColor = bulletColorBean.getFrom();
                endColor = bulletColorBean.getTo();
            }
            bubbleBackgroundImgBorderColor = nobleRightRuleBean.getBulletIconBorderColor();
            bubbleBackgroundImgUrl = nobleRightRuleBean.getBulletUrl();
        }
        LogUtils.tag("NikoPaymentBarrageView").d("bulletUrl = "+bubbleBackgroundImgUrl+",bulletIconBorderColor="+bubbleBackgroundImgBorderColor);
        if (nobleRightRuleBean != null) {
            contentView.setTextColor(Color.parseColor("#FFFFFFFF"));
            GradientDrawable bg = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, new int[] {
                    Color.parseColor(startColor), Color.parseColor(endColor)});
            bg.setCornerRadius(CommonUtil.dp2px(34));
            bgView.setBackground(bg);

            // Bubbles whose text is wider than 120 dp keep the image at its start instead of
            // stretching it across the bubble.
            if (textWidth > CommonUtil.dp2px(120)) {
                bgView.setScaleType(ImageView.ScaleType.FIT_START);
            } else {
                bgView.setScaleType(ImageView.ScaleType.FIT_XY);
            }

            if (bubbleBackgroundImgBorderColor != null && bubbleBackgroundImgBorderColor.length() > 0) {
                GradientDrawable avatarRing = new GradientDrawable();
                // Color.parseColor throws IllegalArgumentException if the configured border color
                // string cannot be parsed.
                avatarRing.setColor(Color.parseColor(bubbleBackgroundImgBorderColor));
                avatarRing.setCornerRadius(CommonUtil.dp2px(29));
                avatarBackView.setBackground(avatarRing);
                avatarBackView.setVisibility(View.VISIBLE);
            } else {
                avatarBackView.setVisibility(View.GONE);
            }

            // The bundled default decoration drawable is passed alongside the URL, which may be
            // null.
            GlideImageLoader.loadImage(bgView, bubbleBackgroundImgUrl, R.drawable.bullet_default_decorate);
        } else {
            avatarBackView.setVisibility(View.GONE);
            bgView.setImageBitmap(null);
        }
    }

    public boolean isIdle() {
        return animState == STATE_IDLE;
    }

    /**
     * The flag is set first so any listener callback that still arrives returns early; animState
     * is left as it was.
     */
    public void destroy() {
        destroyed.getAndSet(true);
        cancelAnimator();
        handler.removeCallbacksAndMessages(null);
        endListener = null;
    }

    /**
     * Listeners are removed before cancel, so cancelling fires no onAnimationEnd into
     * animatorListener. As a result animState is not reset and endListener is not notified.
     */
    private void cancelAnimator() {
        if (slideAnimator != null) {
            slideAnimator.removeAllListeners();
            slideAnimator.cancel();
            slideAnimator = null;
        }
    }

    public void stopAnimation() {
        cancelAnimator();
    }

    /**
     * In RTL, the view walks up its ancestors to the content root. If all of them share its layout
     * direction, it slides from bubbleWidth to minus the screen width; otherwise, and always in
     * LTR, it slides from the screen width to minus bubbleWidth. Example in LTR: screen 1080 and
     * bubble 344 give 1080 to -344.
     */
    private Animator createSlideAnimator(View target) {
        float startX, endX;
        if (LanguageUtil.isLayoutRtl()) {
            int barrageLayoutDirection =  getLayoutDirection();

            boolean isSpecialNeeded = true;
            ViewParent parent = getParent();
            // The walk stops at a null parent, at the first ancestor with a different direction,
            // or on reaching contentContainer, which itself is not compared.
            while (true) {
                if (parent == null) {
                    break;
                } else if (parent.getLayoutDirection() != barrageLayoutDirection) {
                    isSpecialNeeded = false;
                    break;
                }
                parent = parent.getParent();
                if (parent == contentContainer) {
                    break;
                }
            }
            if (isSpecialNeeded) {
                startX = bubbleWidth;
                endX = - CommonUtil.getScreenWidth(target.getContext());
            } else {
                startX = CommonUtil.getScreenWidth(target.getContext());
                endX = - bubbleWidth;
            }
        } else {
            startX = CommonUtil.getScreenWidth(target.getContext());
            endX = - bubbleWidth;
        }
        ObjectAnimator animator = ObjectAnimator.ofFloat(target, "translationX", startX, endX);
        animator.setDuration(calculateDuration());
        animator.setInterpolator(interpolator);
        return animator;
    }

    /**
     * On a normal end it drops the animator, marks the view idle and then notifies endListener, so
     * a caller checking isIdle from that callback already sees true.
     */
    private Animator.AnimatorListener animatorListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationStart(Animator animation) {
            if (destroyed.get()) {
                return;
            }
            animState = STATE_ANIMATING;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            if (destroyed.get()) {
                return;
            }
            if (slideAnimator != null) {
                slideAnimator.removeAllListeners();
                slideAnimator = null;
            }
            animState = STATE_IDLE;
            if (endListener != null) {
                endListener.notifyAnimationEnd(animation);
            }
        }
    };

    /**
     * The base is 8000 ms plus a third of that scaled by bubble width over screen width. For 344
     * px on a 1080 px screen: 8000 × 0.3185 / 3 ≈ 849, giving about 8849 ms.
     */
    private long calculateDuration() {
        float percent = bubbleWidth / CommonUtil.getScreenWidth(getContext());
        final long t = 8 * 1000;
        return (long) (t + t * percent / 3);
    }

    /**
     * Returns the last accepted event, which stays set after its slide has finished.
     */
    public LivingRoomMessageEvent getCurrentEvent() {
        return currentEvent;
    }
}
