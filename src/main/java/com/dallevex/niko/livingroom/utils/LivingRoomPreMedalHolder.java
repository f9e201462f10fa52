/*
 * Builds a row of icon spans to place before a room message and can write it into a TextView.
 * Callers chain the setters to supply the target view and optional images, then call appendMedals
 * with a user id. That method adds the owner and admin icons when the user matches, then the top
 * contribution and top charm spans from LivingRoomManager, then the guard, family, noble, extra
 * and badge images in that order, each followed by a space.
 */
package com.dallevex.niko.livingroom.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.widget.CenterImageSpan;

/**
 * 房间消息之前的勋章
 */
public class LivingRoomPreMedalHolder {

    public static final String logTag = "LivingRoomPreMedalHolder";

    private TextView targetView;
    private Bitmap badgeBitmap;
    /**
     * Both start true, so the owner and admin checks in appendMedals run unless a caller turns
     * them off.
     */
    private boolean showOwner = true;
    private boolean showAdmin = true;
    private Drawable extraDrawable;
    private Bitmap familyBitmap;
    private Bitmap nobleBitmap;
    private Bitmap guardBitmap;

    public LivingRoomPreMedalHolder() {
    }

    public LivingRoomPreMedalHolder setNobleBitmap(Bitmap nobleBitmap) {
        this.nobleBitmap = nobleBitmap;
        return this;
    }

    public LivingRoomPreMedalHolder setTargetView(TextView textView) {
        targetView = textView;
        return this;
    }

    public LivingRoomPreMedalHolder setBadgeBitmap(Bitmap bitmap) {
        badgeBitmap = bitmap;
        return this;
    }

    public LivingRoomPreMedalHolder setExtraDrawable(Drawable drawable) {
        extraDrawable = drawable;
        return this;
    }

    public LivingRoomPreMedalHolder setFamilyBitmap(Bitmap bitmap) {
        this.familyBitmap = bitmap;
        return this;
    }

    public LivingRoomPreMedalHolder setGuardBitmap(Bitmap bitmap) {
        this.guardBitmap = bitmap;
        return this;
    }

    public LivingRoomPreMedalHolder setShowOwner(boolean showOwner) {
        this.showOwner = showOwner;
        return this;
    }

    public LivingRoomPreMedalHolder setShowAdmin(boolean showAdmin) {
        this.showAdmin = showAdmin;
        return this;
    }

    /**
     * Returns null for a null or recycled bitmap so callers can skip it; otherwise one image span
     * sized to the bitmap's intrinsic width and height covers all three placeholder characters, so
     * the text shows the image instead of Top.
     */
    private SpannableString bitmapToSpan(Bitmap bitmap) {
        SpannableString spanStr = null;
        if (bitmap != null && !bitmap.isRecycled()) {
            Drawable drawable = new BitmapDrawable(BaseApp.getInstance().getResources(), bitmap);
            spanStr = new SpannableString("Top");
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenterImageSpan span = new CenterImageSpan(drawable);
            spanStr.setSpan(span, 0, "Top".length(), Spanned.SPAN_MARK_MARK);
        }

        return spanStr;
    }

    private SpannableString drawableToSpan(Drawable drawable) {
        SpannableString spanStr = null;
        if (drawable != null) {
            spanStr = new SpannableString("Top");
            // Sizes the drawable to its intrinsic dimensions by changing the caller's own object,
            // so that drawable keeps these bounds wherever else it is used.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenterImageSpan span = new CenterImageSpan(drawable);
            spanStr.setSpan(span, 0, "Top".length(), Spanned.SPAN_MARK_MARK);
        }

        return spanStr;
    }

    public boolean appendMedals(long uBadgeId, SpannableStringBuilder spannableMsg) {

        // A builder made here stays local: a caller that passed null sees the result only through
        // the target view and the returned flag.
        if (spannableMsg == null) {
            spannableMsg = new SpannableStringBuilder();
        }

        Resources resources = BaseApp.getInstance().getResources();

        // The anchor id is compared by value with the user id, and equal ids get the owner icon.
        if (showOwner && LivingRoomManager.getInstance().getAnchorId() == uBadgeId) {
            Drawable drawable = resources.getDrawable(R.drawable.ic_room_owner);
            SpannableString spanStr = new SpannableString("Top");
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenterImageSpan span = new CenterImageSpan(drawable);
            spanStr.setSpan(span, 0, "Top".length(), Spanned.SPAN_MARK_MARK);
            spannableMsg.append(spanStr);
            spannableMsg.append(" ");
        }

        if (showAdmin && LivingRoomManager.getInstance().isAdminUser(uBadgeId)) {
            Drawable drawable = resources.getDrawable(R.drawable.ic_room_admin);
            SpannableString spanStr = new SpannableString("Top");
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            CenterImageSpan span = new CenterImageSpan(drawable);
            spanStr.setSpan(span, 0, "Top".length(), Spanned.SPAN_MARK_MARK);

            spannableMsg.append(spanStr);
            spannableMsg.append(" ");
        }

        // Top contribution
        SpannableString topContributionSpan = LivingRoomManager.getInstance().getTopContributionSpan(uBadgeId, -1);
        // The -1 argument is passed unchanged to LivingRoomManager; a null span means nothing is
        // added for this user.
        if (topContributionSpan != null) {
            spannableMsg.append(topContributionSpan).append(" ");
        }

        SpannableString topCharmSpan = LivingRoomManager.getInstance().getTopCharmSpan(uBadgeId, -1);
        if (topCharmSpan != null) {
            spannableMsg.append(topCharmSpan).append(" ");
        }

        if (guardBitmap != null) {
            SpannableString spanStr = bitmapToSpan(guardBitmap);
            if (spanStr != null) {
                spannableMsg.append(spanStr).append(" ");
            }
        }

        // family
        if (familyBitmap != null) {
            SpannableString spanStr = bitmapToSpan(familyBitmap);
            if (spanStr != null) {
                // Adds a click handler over the whole family icon, and the handler only logs.
                spanStr.setSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View view) {
                        LogUtils.tag(logTag).d("famliyBitmap click");
                    }

                    // Left empty so that the default ClickableSpan link styling, its colour and
                    // underline, is not applied to the icon.
                    @Override
                    public void updateDrawState(TextPaint ds) {

                    }
                }, 0, spanStr.length(), Spanned.SPAN_MARK_MARK);
                spannableMsg.append(spanStr).append(" ");
            }
        }

        // noble
        if (nobleBitmap != null) {
            SpannableString spanStr = bitmapToSpan(nobleBitmap);
            if (spanStr != null) {
                spannableMsg.append(spanStr).append(" ");
            }
        }

        if (extraDrawable != null) {
            SpannableString spanStr = drawableToSpan(extraDrawable);
            if (spanStr != null) {
                spannableMsg.append(spanStr).append(" ");
            }
        }

        if (badgeBitmap != null) {
            SpannableString spanStr = bitmapToSpan(badgeBitmap);
            if (spanStr != null) {
                spannableMsg.append(spanStr).append(" ");
            }
        }

        // Updates the view only when the builder holds something and the view is attached to a
        // window; toString keeps only the characters of the view's current text, so any spans on
        // it are lost before the builder is set.
        if (targetView != null && spannableMsg.length() > 0 && targetView.isAttachedToWindow()) {
            spannableMsg.append(targetView.getText().toString());
            targetView.setText(spannableMsg);
            targetView.setVisibility(View.VISIBLE);
        }

        // True whenever the builder holds anything, which includes text the caller passed in, even
        // if no medal was added.
        return spannableMsg.length() > 0;
    }


}
