/*
 * Plays the full-screen noble payment effect: an animation file with a background, avatar, message
 * and row of number images. onCreate creates the controller that feeds notices, and onDestroy
 * tears it and the animation down. show resets the animation, makes the view visible, starts the
 * new animation, and fills in text and images. When the animation ends or repeats, the view hides
 * itself and asks the controller for the next queued notice.
 */
package com.dallevex.niko.livingroom.widget.noble;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.niko.common.utils.widgetlifecycle.IWidgetLifecycle;
import com.dallevex.niko.common.widget.anim.NikoAnimView;
import com.dallevex.niko.common.widget.anim.NikoAnimViewListener;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.OpenNobleMagicNotice;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.CommonUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

public class NikoNoblePaymentEffectView extends ConstraintLayout implements IWidgetLifecycle {

    private ImageView backgroundView;
    private NikoAvatarView avatarView;
    private LinearLayout numberContainer;
    private NikoAnimView animView;
    private TextView contentText;
    private boolean active;

    /**
     * Created in onCreate and null after onDestroy; the animation listener checks it before asking
     * for the next notice.
     */
    private NikoNoblePaymentEffectController controller;

    public NikoNoblePaymentEffectView(@NonNull Context context) {
        this(context, null);
    }

    public NikoNoblePaymentEffectView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoNoblePaymentEffectView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(context, R.layout.noble_payment_effect_view, this);

        animView = findViewById(R.id.pay_lottie);
        backgroundView = findViewById(R.id.contentBack);
        avatarView = findViewById(R.id.avatar);
        contentText = findViewById(com.dallevex.base.R.id.content);
        numberContainer = findViewById(R.id.pay_number);

        animView.setScaleType(ImageView.ScaleType.FIT_XY);

        animView.setPendingAssets("gift_effect_default2.zip", 1);
        animView.setListener(new NikoAnimViewListener() {
            @Override
            public void onAnimStart() {
                super.onAnimStart();
                // show sets alpha 0 before starting, so the animation only becomes visible once it
                // has really started.
                animView.setAlpha(1);
            }

            @Override
            public void onAnimEnd() {
                super.onAnimEnd();
                // Hiding comes before showNext because the controller only advances while this
                // view is not VISIBLE.
                resetAnimation();
                setVisibility(GONE);
                //结束需要触发队列
                if (controller != null) {
                    controller.showNext();
                }
            }

            @Override
            public void onAnimRepeat() {
                super.onAnimRepeat();
                // A repeat is handled like an end: the view hides and the queue advances, without
                // resetting the animation.
                setVisibility(GONE);
                //结束需要触发队列
                if (controller != null) {
                    controller.showNext();
                }
            }
        });
    }

    private void resetAnimation() {
        // Zero alpha keeps the released animation from showing until the next onAnimStart.
        animView.setAlpha(0);
        animView.release();
    }

    /**
     * 发测试通知 仅供测试
     */
    private void postTestNotice() {
        // Posted through the event bus so it reaches the controller like a real notice.
        OpenNobleMagicNotice notice = new OpenNobleMagicNotice();
        notice.udbId = UserManager.getUdbUserId();
        notice.userName = "测试用户";
        notice.avatarUrl = "https://cdn-test.app.example/image/face/default.png";
        notice.roomId = LivingRoomManager.getInstance().getRoomId();//房间id
        notice.nobleLevel = 100;
        notice.buyNum = 1;
        notice.buyType = 2;
        notice.roomHostUdbId = 1;
        notice.roomHostUserName = "测试房主";

        notice.magicUrl = "https://cdn-test.app.example/file/common/202008/22/1598091725523/%E8%B4%B5%E6%97%8F-%E7%BB%AD%E8%B4%B9%E7%89%B9%E6%95%88%EF%BC%88%E5%AD%90%E7%88%B5%EF%BC%89%E5%8A%A8%E7%94%BB.svga";
        ArrayList<String> magicNumUrls = new ArrayList<>();
        magicNumUrls.add("https://cdn-test.app.example/image/common2/202008/21/1597979494937/6e60853dedfcfdf0.png");//number1
        magicNumUrls.add("https://cdn-test.app.example/image/common2/202008/21/1597979494937/6e60853dedfcfdf0.png");//number1
        notice.magicNumUrls = magicNumUrls;
        notice.magicMultiplyUrl = "https://cdn-test.app.example/image/common2/202008/21/1597979831015/b537bdd7f4b57611.png";//multiply
        notice.magicTextBackgroundUrl = "";//背景
        notice.magicTextColor = "#485890";//文字颜色
        EventBusManager.post(notice);
    }

    @Override
    public void onCreate() {
        // instanceof is false for null, so this only skips when a controller already exists, e.g.
        // after a second onCreate.
        if (controller instanceof NikoNoblePaymentEffectController) {
            //避免重复设置
            return;
        }
        controller = new NikoNoblePaymentEffectController(this);
    }

    @Override
    public void onDestroy() {
        // After this animView is null, so show must not be called on a destroyed view.
        if (controller instanceof NikoNoblePaymentEffectController) {
            controller.destroy();
            controller = null;
            animView.release();//注销
            animView = null;
        }
    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    void show(OpenNobleMagicNotice notice) {
        // Releases any previous animation first; a null notice just hides the view.
        resetAnimation();

        if (notice == null) {
            setVisibility(GONE);
            return;
        }
        // canShow returns true, so the view is always made visible here.
        if (canShow()) {
            setVisibility(VISIBLE);
        }
        animView.setFilePath(notice.magicUrl);
        animView.setDownloadTimeout(true);
        animView.setAlpha(0);
        animView.start();//开始动画

        GlideImageLoader.loadUrlWithPlaceholder(backgroundView, notice.magicTextBackgroundUrl, R.drawable.noble_payment_content_back);
        avatarView.setAvatarUrl(notice.avatarUrl);
        avatarView.setWidgetUrl(notice.faceFrameUrl);
        //文案部分，用户名按 HTML 转义后再拼入
        String userNameStr = notice.userName != null ? TextUtils.htmlEncode(notice.userName) : null;
        String anchorNameStr = notice.roomHostUserName != null ? TextUtils.htmlEncode(notice.roomHostUserName) : null;

        String content;
        String levelNameStr = NobleCenter.getInstance().getLevelName(notice.nobleLevel);
        // instanceof is false for null, so a missing level name becomes an empty string.
        if (!(levelNameStr instanceof String)) {
            levelNameStr = "";
        }
        String buyNum = String.valueOf(notice.buyNum);

        // buyType 1 uses the purchase wording and any other value the renewal wording. Both always
        // use the variants that name the host.
        if (notice.buyType == 1) {
            content = String.format(BaseApp.getInstance().getResources().getString(R.string.broadcast_noble_payment), userNameStr, anchorNameStr, levelNameStr);
        } else {
            content = String.format(BaseApp.getInstance().getResources().getString(R.string.broadcast_noble_payment_renewal), userNameStr, anchorNameStr, levelNameStr);
        }
        // The format is parsed as HTML; the names were escaped above, so characters like < and &
        // show literally.
        contentText.setText(Html.fromHtml(content));
        if (!TextUtils.isEmpty(notice.magicTextColor)) {
            // Color.parseColor throws IllegalArgumentException on a bad value; catching it keeps
            // the previous color.
            try {
                contentText.setTextColor(Color.parseColor(notice.magicTextColor));
            } catch (IllegalArgumentException e) {
                // Keep the current text color when the value cannot be parsed.
            }
        }
        //数字 放在最后
        numberContainer.removeAllViews();
        //number x部分 单独显示
        if (notice.magicMultiplyUrl instanceof String) {
            //15*17
            addNumberImage(0, 15, 17, notice.magicMultiplyUrl);
        }
        // A null list fails instanceof and is skipped; each digit image is 23 by 32 dp, placed
        // after the 15 by 17 dp multiply sign.
        if ((notice.magicNumUrls instanceof ArrayList) && !notice.magicNumUrls.isEmpty()) {
            for (String numberUrl : notice.magicNumUrls) {
                //23*32
                addNumberImage(0, 23, 32, numberUrl);
            }
        }
    }

    /**
     * Adds one image to the number row, with sizes and margin in dp, converted to pixels, and a
     * generated id. The image is bottom-baseline aligned so different heights line up at the
     * bottom.
     */
    private void addNumberImage(int margin, int width, int height, String url) {
        ImageView imageView = new ImageView(getContext());
        imageView.setBaselineAlignBottom(true);
        imageView.setId(View.generateViewId());

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(CommonUtil.dp2px(width), CommonUtil.dp2px(height));

        layoutParams.leftMargin = CommonUtil.dp2px(margin);
        numberContainer.addView(imageView, layoutParams);
        GlideImageLoader.loadImage(imageView, url);
    }

    /**
     * Returns true unconditionally, so in this code the controller's canShow checks always pass.
     */
    public boolean canShow() {
        return true;
    }
}
