/*
 * Plays a full-screen Lottie level-upgrade animation over a dimmed backdrop, with the current
 * user's avatar placed in one image slot and the old and new level written into two text layers.
 * showLevel() sets the texts, then plays at once if an avatar bitmap is already held; otherwise it
 * loads, scales and circle-crops the avatar through an RxJava chain and plays once
 * setAvatarBitmap() receives it. The internal animator listener shows the view on start and hides
 * it on end or cancel, then forwards each event to the listener given to setAnimatorListener().
 * stopAnimation() cancels playback and disposes any pending avatar load.
 */
package com.dallevex.niko.livingroom.widget.levelupgrade;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Typeface;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.airbnb.lottie.FontAssetDelegate;
import com.airbnb.lottie.ImageAssetDelegate;
import com.airbnb.lottie.LottieImageAsset;
import com.airbnb.lottie.TextDelegate;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.utils.ImageUtil;
import com.dallevex.niko.common.widget.NiMoAnimationView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.IOException;

final class NikoLevelUpgradeBigView extends ConstraintLayout {

    private final String logTag = "NikoLevelUpgradeBigView";
    private NiMoAnimationView animationView;
    private TextDelegate textDelegate;
    private Animator.AnimatorListener animatorListener;
    /**
     * Circle-cropped avatar for the Lottie image slot "image_7"; reused by later showLevel() calls
     * until it is null or recycled.
     */
    private Bitmap avatarBitmap;
    /**
     * Pending avatar load; disposed before a new load starts and in stopAnimation().
     */
    private Disposable subscription;

    public NikoLevelUpgradeBigView(Context context) {
        this(context, null);
    }

    public NikoLevelUpgradeBigView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoLevelUpgradeBigView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.niko_layout_user_level_upgrade_liveroom_broadcast, this);
        // Black with alpha 0x9a (154 of 255, about 60%), dimming the content behind the animation.
        setBackgroundColor(Color.parseColor("#9a000000"));
        // Being clickable makes the backdrop consume touches instead of passing them to views
        // underneath.
        setClickable(true);
        animationView = findViewById(R.id.v_lottie_level_upgrade_broadcast);
        animationView.setAnimation("anim/level_upgrade/data.json");
        animationView.setImageAssetDelegate(new ImageAssetDelegate() {
            @Override
            public Bitmap fetchBitmap(LottieImageAsset asset) {
                String name = asset.getId();
                // The "image_7" slot takes the avatar, which may still be null if the load has not
                // finished yet.
                if (name.equalsIgnoreCase("image_7")) {
                    return avatarBitmap;
                }
                try {
                    // Any other image id is read from the bundled assets as images/<id>.png; a
                    // missing file is logged and yields null.
                    return BitmapFactory.decodeStream(getContext().getAssets().open("anim/level_upgrade/images/" + name + ".png"));
                } catch (IOException e) {
                    e.printStackTrace();
                    return null;
                }
            }
        });
        animationView.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                setVisibility(VISIBLE);
                if (animatorListener != null) {
                    animatorListener.onAnimationStart(animation);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(GONE);
                if (animatorListener != null) {
                    animatorListener.onAnimationEnd(animation);
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                setVisibility(GONE);
                if (animatorListener != null) {
                    animatorListener.onAnimationCancel(animation);
                }
            }
        });
        // The TextDelegate lets showLevel() replace text layers by matching their placeholder
        // strings.
        textDelegate = new TextDelegate(animationView);
        animationView.setTextDelegate(textDelegate);
    }

    void setAnimatorListener(Animator.AnimatorListener animatorListener) {
        this.animatorListener = animatorListener;
    }

    void showLevel(int level) {
        // For level 30 the placeholders "Lv.49" and "Lv.50" become "Lv.29" and "Lv.30".
        textDelegate.setText("Lv.49", "Lv." + (level - 1));
        textDelegate.setText("Lv.50", "Lv." + level );
        // Whatever font family the animation names, its text is drawn in the system default
        // typeface.
        animationView.setFontAssetDelegate(new FontAssetDelegate() {
            @Override
            public Typeface fetchFont(String fontFamily) {
                return Typeface.DEFAULT;
            }
        });
        // Disposing an earlier load keeps two results from both reaching setAvatarBitmap() and
        // starting playback twice.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
        if (avatarBitmap == null || avatarBitmap.isRecycled()) {
            // Playback starts only in setAvatarBitmap(); if the chain errors, onAvatarError() logs
            // it and nothing plays.
            subscription =  loadAvatar(UserManager.getAvatarUrl())
                    .map(it -> scaleAvatar(it))
                    .map(it -> cropCircle(it))
                    .subscribe(it -> setAvatarBitmap(it), e -> onAvatarError(e));
        } else {
            animationView.playAnimation();
        }
    }

    private static Bitmap scaleAvatar(Bitmap it) throws Exception{
        return ImageUtil.scaleBitmap(it, 204, 204);
    }

    private static Bitmap cropCircle(Bitmap it) throws Exception{
        return ImageUtil.getCircleBitmap(it);
    }

    private void onAvatarError(Throwable e) throws Exception{
        KLog.error(logTag, e);
        avatarBitmap = null;
    }

    private void setAvatarBitmap(Bitmap it) throws Exception {
        avatarBitmap = it;
        // updateBitmap pushes the avatar into the loaded composition, since fetchBitmap may
        // already have run while avatarBitmap was still null.
        animationView.updateBitmap("image_7", avatarBitmap);
        animationView.playAnimation();
    }

    void stopAnimation() {
        if (animationView != null && animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

    /**
     * Emits one bitmap and completes. The bitmap is the avatar from Glide, or the bundled round
     * placeholder if the URL is empty, the result is null or loading fails. The shown code never
     * calls onError itself.
     */
    private Observable<Bitmap> loadAvatar(String url) {
        return Observable.create(new ObservableOnSubscribe<Bitmap>() {
            @Override
            public void subscribe(ObservableEmitter<Bitmap> emitter) throws Exception {
                if(TextUtils.isEmpty(url)){
                    emitter.onNext(BitmapFactory.decodeResource(getResources(), R.drawable.place_holder_avatar_circle));//设置默认
                    emitter.onComplete();
                }else {
                    GlideImageLoader.loadBitmap(url, -1, -1, new CustomObserver<Bitmap>() {
                        @Override
                        public void handleResult(Bitmap resource) {
                            if (resource!=null){
                                emitter.onNext(resource);
                                emitter.onComplete();
                            }else{
                                emitter.onNext(BitmapFactory.decodeResource(getResources(), R.drawable.place_holder_avatar_circle));//设置默认
                                emitter.onComplete();
                            }
                        }

                        @Override
                        public void showError(Throwable throwable) {
                            emitter.onNext(BitmapFactory.decodeResource(getResources(), R.drawable.place_holder_avatar_circle));//设置默认
                            emitter.onComplete();
                        }
                    });
                }

            }
        });
    }
}
