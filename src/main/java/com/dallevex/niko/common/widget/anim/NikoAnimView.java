/*
 * Holds one animation player child, chosen by format (Lottie, SVGA or WebP), and forwards playback
 * calls to it. loadFile and loadAssets stop any running animation and reuse or replace the child
 * through createAnimView. They then give the new player the stored loop flag, listener and image
 * resource before setting its source; playback starts only when start is called. setFilePath picks
 * the format from the file extension. setPendingAssets records an assets source that
 * startPendingAssets loads and plays later. Most other methods do nothing until a player exists.
 */
package com.dallevex.niko.common.widget.anim;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.TextDelegate;
import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.widget.anim.impl.NikoLottieAnimView;
import com.dallevex.niko.common.widget.anim.impl.NikoSVGAAnimView;
import com.dallevex.niko.common.widget.anim.impl.NikoWebPAnimView;
import com.dallevex.omhcg.R;

/**
 * 封装了lottie和svga的播放功能
 */


public class NikoAnimView extends FrameLayout {

    /**
     * These values are the ones createAnimView switches on; any other value gives no player.
     */
    public final static int TYPE_LOTTIE = 1;
    public final static int TYPE_SVGA = 2;
    public final static int TYPE_WEBP = 3;
    @IntDef({TYPE_LOTTIE, TYPE_SVGA, TYPE_WEBP})
    public @interface Type {
    }

    private final String tag = "NikoAnimView";

    private boolean loop;

    /**
     * Set on each load, and by setType without changing the player; setAlpha and the Lottie-only
     * setters check it.
     */
    private @Type
    int type;
    /**
     * Null before the first load and after a load with an unknown type, which is why every
     * forwarding method checks it first.
     */
    private IAnimView animView;
    private NikoAnimViewListener listener;


    /**
     * Written by setPendingAssets together with assetsPath and read by startPendingAssets.
     */
    private @Type int  assetsType;
    private String assetsPath;
    /**
     * Written only while animView is null; every load passes this stored value to the player it
     * sets up.
     */
    private int  imageResource;


    /**
     * Always false here, so showDebugText returns without adding anything.
     */
    private boolean debug = false;

    public NikoAnimView(@NonNull Context context) {
        this(context, null);
    }

    public NikoAnimView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);

    }

    public NikoAnimView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }


    public void setLoop(boolean loop) {
        LogUtils.i(loop);
        this.loop = loop;
        if (animView != null) {
            animView.setLoop(loop);
        }
    }


    /**
     * The loop flag, listener and image resource are passed on every load because createAnimView
     * may just have built a new child that has none of them.
     */
    public void loadFile(String filePath,@Type int type) {

        LogUtils.i("filePath:" + filePath + " , type:" + type);

        if (isPlaying()) {
            stop();
        }

        this.type = type;
        animView = createAnimView(type);

        if (animView != null) {
            animView.setLoop(loop);
            animView.setListener(listener);
            animView.setFilePath(filePath);
            animView.setImageResource(imageResource);
        }

        showDebugText(filePath);
    }


    public void setFilePath(String filePath) {
        LogUtils.tag(tag).i("filePath: %s", filePath);

        // The match ignores case: "Intro.ZIP" and "data.json" both load as Lottie, ".svga" loads
        // as SVGA and ".webp" as WebP. A null path throws at this point.
        if (filePath.toLowerCase().endsWith(".zip")) {
            loadFile(filePath,TYPE_LOTTIE);
        } else if (filePath.toLowerCase().endsWith(".svga")) {
            loadFile(filePath,TYPE_SVGA);
        } else if (filePath.toLowerCase().endsWith(".json")) {
            loadFile(filePath,TYPE_LOTTIE);
        } else if (filePath.toLowerCase().endsWith(".webp")) {
            loadFile(filePath, TYPE_WEBP);
        } else {
            // With any other extension nothing is loaded and onAnimEnd fires at once, so a caller
            // waiting for the end event still receives it.
            KLog.error(tag, filePath + " unsupported!! call onAnimEnd()!");
            if (listener != null) {
                listener.onAnimEnd();
            }
        }
    }

    /**
     * Same steps as loadFile, but the player is given an assets path instead of a file path.
     */
    public void loadAssets(String filePath,@Type int type) {

        LogUtils.i("filePath:" + filePath + " , type:" + type);

        if (isPlaying()) {
            stop();
        }

        this.type = type;
        animView = createAnimView(type);

        if (animView != null) {
            animView.setLoop(loop);
            animView.setListener(listener);
            animView.setAssetsPath(filePath);
            animView.setImageResource(imageResource);
        }

        showDebugText(filePath);
    }


    public void setListener(NikoAnimViewListener listener) {
        this.listener = listener;

        if (animView != null) {
            animView.setListener(listener);
        }
    }


    public void start() {
        if (animView != null) {
            animView.start();
        }
    }


    public void pause() {
        if (animView != null) {
            animView.pause();
        }
    }

    public void stop() {
        if (animView != null) {
            animView.stop();
        }
    }


    public void release() {
        if (animView != null) {
            animView.release();
        }
    }


    /**
     * Returns false whenever no player exists.
     */
    public boolean isPlaying() {
        if (animView != null) {

            return animView.isPlaying();
        }
        return false;
    }

    public void setImageBitmap(String s, Bitmap bitmap) {
        if (animView != null) {
            animView.setImageBitmap2(s, bitmap);
        }
    }


    public void setProgress(float progress) {
        if (animView != null) {
            animView.setProgress(progress);
        }

    }


    /**
     * Child 0 is reused when it is already the right player class, so loading two Lottie files in
     * a row keeps the same view. Otherwise every child, the debug label included, is removed and a
     * full-size player with a per-type id is added. Example: the current child is SVGA and the
     * type is TYPE_WEBP, so the SVGA child is removed and a NikoWebPAnimView is added. An unknown
     * type returns null and leaves the children as they are.
     */
    private IAnimView createAnimView(@Type int type) {

        View view = null;
        if (getChildCount() > 0) {
            view = getChildAt(0);
        }

        switch (type) {
            case TYPE_LOTTIE:
                if (!(view instanceof NikoLottieAnimView)) {
                    this.removeAllViews();
                    view = new NikoLottieAnimView(getContext());
                    view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    view.setId(R.id.niko_anim_view_lottie);
                    addView(view);
                }
                return (IAnimView) view;
            case TYPE_SVGA:
                if (!(view instanceof NikoSVGAAnimView)) {
                    this.removeAllViews();
                    view = new NikoSVGAAnimView(getContext());
                    view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    view.setId(R.id.niko_anim_view_svga);
                    addView(view);
                }
                return (IAnimView) view;
            case TYPE_WEBP:
                if (!(view instanceof NikoWebPAnimView)) {
                    this.removeAllViews();
                    view = new NikoWebPAnimView(getContext());
                    view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
                    view.setId(R.id.niko_anim_view_webp);
                    addView(view);
                }
                return (IAnimView) view;
            default:
                break;
        }
        return null;
    }


    /**
     * Runs only when debug is true; it shows the loaded path in red 20-unit text on top of the
     * player.
     */
    private void showDebugText(String filePath) {

        if (!debug) {
            return;
        }

        View view = findViewWithTag(R.id.niko_anim_view_test);
        if (view != null) {
            removeView(view);
        }
        TextView textView = new TextView(getContext());
        textView.setText(filePath);
        textView.setTextColor(Color.RED);
        textView.setTextSize(20);

        LayoutParams params = generateDefaultLayoutParams();

        textView.setLayoutParams(params);
        textView.setId(R.id.niko_anim_view_test);

        addView(textView);
    }


    /**
     * Only SVGA and Lottie players receive the value; with WebP or with no player nothing changes,
     * and super is not called, so this frame's own alpha stays as it was.
     */
    @Override
    public void setAlpha(float alpha) {

        if (animView != null) {
            if (type == TYPE_SVGA || type == TYPE_LOTTIE) {
                animView.setAlpha(alpha);
            }
        }

    }

    public void setLottieTextDelegate(TextDelegate textDelegate) {
        // Guards the cast below, checking both the recorded type and the player's actual kind.
        if (type != TYPE_LOTTIE || !(animView instanceof LottieAnimationView)) {
            KLog.error(tag, "setLottieTextDelegate but type is " + type);
            return;
        }

        ((LottieAnimationView) animView).setTextDelegate(textDelegate);
    }

    public void setLottieCustomPath(NikoLottieCustonPath customPath) {
        if (type != TYPE_LOTTIE || !(animView instanceof NikoLottieAnimView)) {
            KLog.error(tag, "setLottieCustomPath but type is " + type);
            return;
        }

        ((NikoLottieAnimView) animView).setCustomPath(customPath);
    }

    /**
     * Changes only the recorded type and not the player; later setAlpha calls and the Lottie-only
     * setters use the new value.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        if (animView != null) {
            animView.setScaleType(scaleType);
        }
    }

    public void setImageResource(int imageResource) {

        if (animView != null) {
            animView.setImageResource(imageResource);
        } else {
            this.imageResource = imageResource;
        }

    }


    public void setDownloadTimeout(boolean downloadTimeout) {

        if (animView != null) {
            animView.setDownloadTimeout(downloadTimeout);
        }

    }

    /**
     * Only stores the source; nothing loads until startPendingAssets is called.
     */
    public void setPendingAssets(String  assetsPath, @Type int type) {
        this.assetsPath = assetsPath;
        this.assetsType = type;
    }

    /**
     * A null or empty path fires onAnimEnd instead of loading anything. Otherwise the asset is
     * loaded and started at once. The pending path is kept, so calling this again replays the same
     * asset.
     */
    public void startPendingAssets(){
        if (TextUtils.isEmpty(assetsPath)) {
            if (listener != null) {
                listener.onAnimEnd();
            }
        } else {
            loadAssets(assetsPath, assetsType);
            start();
        }
    }


    // 让动画子View的尺寸与本View的LayoutParams保持一致
    public void syncSize() {
        if(animView == null) {
            return;
        }
        ViewGroup.LayoutParams lp = getLayoutParams();
        final View view = (View) animView;
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        // Compares the player's last measured size with this view's layout width and height. A
        // width of MATCH_PARENT is -1 and never equals a measured size, so in that case the resize
        // is always posted.
        if (width != lp.width || height != lp.height) {
            // applySize is queued on the view's message queue rather than run during this call.
            view.post(()->{
                applySize(view, lp);
            });
        }
    }

    /**
     * Copies the width and height into the child's FrameLayout params and sets them again so the
     * child is laid out anew; a failing cast is caught and its stack trace printed.
     */
    private static void applySize(View view, ViewGroup.LayoutParams lp){
        try {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) view.getLayoutParams();
            params.width = lp.width;
            params.height = lp.height;
            view.setLayoutParams(params);
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
