/*
 * Shows a text banner for a user-level upgrade. createView takes a background icon and text color
 * for the level from NikoUserLevelModel, and builds nothing when there is no icon. For
 * right-to-left layouts it mirrors the icon and horn and swaps the padding. It then picks one of
 * three message formats by the tens of the level and tints the nick, level and rank pieces. A
 * click opens the anchor's room, except for levels 40 to 59. The display time comes from the model
 * for the level.
 */
package com.dallevex.niko.livingroom.widget.livingbanner.impl;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.duowan.Show.UserLevelUpgradeNotice;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.niko.livingroom.widget.livingbanner.NikoIBannerBroadcast;
import com.dallevex.niko.usersystem.model.impl.NikoUserLevelModel;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.language.LanguageUtil;

import huya.com.libcommon.utils.CommonUtil;

public class NikoUserLevelBannerBroadcast implements NikoIBannerBroadcast {

    private UserLevelUpgradeNotice mNotice;
    /**
     * Set only by createView; it stays null when no icon exists, which is why onShown checks it.
     */
    private TextView mTextView;

    public NikoUserLevelBannerBroadcast(UserLevelUpgradeNotice notice) {
        mNotice = notice;
    }

    @Override
    public long getDisplayDuration() {
        // Looked up per level, so different levels can stay on screen for different times.
        return NikoUserLevelModel.getInstance().getNoticeDuration(mNotice.level);
    }

    @Override
    public View createView(ViewGroup parent, LayoutInflater inflater) {
        int level = mNotice.level;
        int rank = mNotice.level90RankNum;
        String nick1 = mNotice.sNick;
        String nick2 = mNotice.sAnchorNick;
        long roomId = mNotice.lRoomId;
        long anchotId = mNotice.lAnchorId;
        // A resource id of 0 means there is no icon for this level, and createView returns null
        // instead of a view.
        int resId = NikoUserLevelModel.getInstance().getBroadcastIcon(level);
        if (resId == 0) {
            return null;
        }

        String levelStr = String.valueOf(level);
        String rankStr = String.valueOf(rank);
        int color = NikoUserLevelModel.getInstance().getLevelColor(level);

        mTextView = (TextView) inflater.inflate(R.layout.niko_item_user_level_liveroom_broadcast, parent, false);
        // Left-to-right uses the icon as is. Right-to-left swaps left and right padding, mirrors
        // the background, and puts a mirrored horn on the right side.
        if (!LanguageUtil.isLayoutRtl()) {
            mTextView.setBackgroundResource(resId);
        } else {
            mTextView.setPadding(mTextView.getPaddingRight(), mTextView.getPaddingTop(),
                    mTextView.getPaddingLeft(), mTextView.getPaddingBottom());
            mTextView.setBackground(mirrorDrawable(mTextView.getResources().getDrawable(resId)));
            Drawable drawable = mirrorDrawable(mTextView.getResources()
                    .getDrawable(R.drawable.ic_user_level_liveroom_upgrade_broadcast_horn));
            if (drawable != null) {
                // setCompoundDrawables 需要显式设置边界
                int size = CommonUtil.dp2px(16);
                // A 16dp square drawn from the origin; without bounds setCompoundDrawables would
                // draw nothing.
                drawable.setBounds(0, 0, size, size);
            }
            mTextView.setCompoundDrawables(null, null, drawable, null);
        }

        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        // Integer division gives the tens digit. Level 45 gives 4 and level 55 gives 5, both using
        // the plain format. Level 72 gives 7 and uses the format with the anchor nick. Level 95
        // gives 9 and level 30 gives 3, and both fall to the last format, with rank.
        int showPos = level / 10;
        if (showPos >= 4 && showPos <= 5) {
            String text = String.format(parent.getResources().getString(R.string.user_level_liveroom_broadcast), nick1, levelStr);
            spannableStringBuilder.append(text);

            // Spans mark the first occurrence of each value in the formatted text, found with
            // indexOf.
            int nick1SPos = text.indexOf(nick1);
            int levelSPos = text.indexOf(levelStr);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), nick1SPos, nick1SPos + nick1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), levelSPos, levelSPos + levelStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (showPos >= 6 && showPos <= 8) {
            String text = String.format(parent.getResources().getString(R.string.user_level_liveroom_broadcast_other), nick1, nick2, levelStr);
            int nick1SPos = text.indexOf(nick1);
            int nick2SPos = text.indexOf(nick2);
            int levelSPos = text.indexOf(levelStr);
            spannableStringBuilder.append(text);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), nick1SPos, nick1SPos + nick1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), nick2SPos, nick2SPos + nick2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), levelSPos, levelSPos + levelStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            String text = String.format(parent.getResources().getString(R.string.user_level_liveroom_broadcast_high), nick1, nick2, rankStr);
            spannableStringBuilder.append(text);
            int nick1SPos = text.indexOf(nick1);
            int rankSPos = text.indexOf(rankStr);
            int nick2SPos = text.indexOf(nick2);
            // Tints the first literal "90" in the text, apart from the rank number, e.g. rank 3
            // tints "3".
            int max = text.indexOf("90");
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), nick1SPos, nick1SPos + nick1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), nick2SPos, nick2SPos + nick2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), rankSPos, rankSPos + rankStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableStringBuilder.setSpan(new ForegroundColorSpan(color), max, max + "90".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        mTextView.setText(spannableStringBuilder);

        // The view is handed back invisible.
        mTextView.setVisibility(View.INVISIBLE);

        // The listener captures showPos, roomId and anchotId from this call. Clicks in the 40 to
        // 59 band do nothing; others open the room with the final argument 9.
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 40~59级的播报不能点击进房
                if (showPos >= 4 && showPos <= 5) {
                } else {
                    OpenLivingRoomUtil.openLivingRoom(v.getContext(), roomId, anchotId,
                            null, null, 9);
                }
            }
        });
        return mTextView;
    }

    /**
     * Only a BitmapDrawable is flipped; any other type is returned unchanged. Scaling x by -1
     * moves pixels into negative x, and translating by the width brings them back to 0 to width.
     * For a 100px bitmap, pixel 0 lands at 100 and pixel 99 at 1.
     */
    private Drawable mirrorDrawable(Drawable drawable) {
        Drawable newDrawable = drawable;
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            Matrix matrix = new Matrix();
            matrix.postScale(-1, 1);
            matrix.postTranslate(bitmap.getWidth(), 0);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(),
                    bitmap.getHeight(), matrix, true);
            newDrawable = new BitmapDrawable(bitmap);
        }
        return newDrawable;
    }

    @Override
    public void onShown() {
        // Marks the text view selected once the banner is shown; this is skipped when createView
        // built no view.
        if (mTextView != null) {
            mTextView.setSelected(true);
        }
    }

    @Override
    public void onHidden() {

    }

    @Override
    public int getPriority() {
        return 0;
    }

    @Override
    public long getDelay() {
        return 500;
    }
}
