/*
 * onStart draws the activity's decor view into a bitmap one eighth its size and blurs it with
 * FastBlur. It then adds the result to the decor as a full-size ImageView stretched with FIT_XY;
 * dismissing the dialog or destroying its view takes it out again. blurView is the one layer in
 * place, so repeated starts add no second one.
 */
package com.dallevex.omhcg.view.blurry.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import jp.wasabeef.glide.transformations.internal.FastBlur;

/**
 * A dialog fragment shown over a blurred copy of the screen behind it: while the dialog is up, a
 * blurred snapshot of the host screen covers it; the snapshot goes with the dialog.
 */
public class BaseBlurDialogFragment extends DialogFragment {
    /**
     * A 1080x1920 screen is drawn as 135x240, which makes the blur cheaper, and the stretch back
     * softens it further.
     */
    private static final int DOWN_SCALE = 8;
    private static final int BLUR_RADIUS = 6;
    private int blurRadius = BLUR_RADIUS;

    /** The blur radius of the background snapshot (default 6); call before the dialog shows. */
    public void setBlurRadius(int radius) {
        // Zero or less falls back to 6.
        this.blurRadius = radius > 0 ? radius : BLUR_RADIUS;
    }
    private ImageView blurView;

    @Override
    public void onStart() {
        super.onStart();
        if (blurView == null) {
            addBlurLayer();
        }
    }

    private void addBlurLayer() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        int width = decor.getWidth() / DOWN_SCALE;
        int height = decor.getHeight() / DOWN_SCALE;
        // Before layout, or under 8 px a side, the size rounds to 0 and no layer is added.
        if (width <= 0 || height <= 0) {
            return;
        }
        Bitmap snapshot = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(snapshot);
        canvas.scale(1f / DOWN_SCALE, 1f / DOWN_SCALE);
        // The dialog has its own window, so the snapshot holds only the host screen.
        decor.draw(canvas);
        Bitmap blurred = FastBlur.blur(snapshot, blurRadius, true);
        blurView = new ImageView(activity);
        blurView.setScaleType(ImageView.ScaleType.FIT_XY);
        blurView.setImageBitmap(blurred);
        ((ViewGroup) decor).addView(blurView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private void removeBlurLayer() {
        if (blurView != null && blurView.getParent() instanceof ViewGroup) {
            ((ViewGroup) blurView.getParent()).removeView(blurView);
        }
        // The field is cleared even when the view was not attached, so the next onStart builds a
        // fresh layer.
        blurView = null;
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        removeBlurLayer();
        super.onDismiss(dialog);
    }

    @Override
    public void onDestroyView() {
        removeBlurLayer();
        super.onDestroyView();
    }
}
