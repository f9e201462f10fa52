/*
 * Lays out one chat message bubble in code: a small avatar with an optional frame image behind it,
 * a nickname and a time on the first row, and the message text on the row below. initViews creates
 * the five child views, and the public setters fill them in. onMeasure sizes the time text first,
 * then gives the nickname what is left of the first row, then sizes the text below. onLayout
 * places the children from those measured sizes and mirrors the horizontal positions when
 * ScreenUtil.isRtl() is true.
 */
package com.dallevex.omhcg.ui.game.match.team;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

public class TeamMatchMessageLayout extends ViewGroup {

    private ImageView avatarView;
    /**
     * Frame image drawn behind the avatar; it is added before avatarView, so the avatar draws on
     * top of it.
     */
    private ImageView beautifyView;
    private TextView nickView;
    private TextView timeView;
    private TextView contentView;

    public TeamMatchMessageLayout(Context context) {
        super(context);
        initViews();
    }

    public TeamMatchMessageLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void setNick(String text) {
        nickView.setText(text);
    }

    public void setTime(String text) {
        timeView.setText(text);
    }

    public void setAvatar(String url) {
        GlideImageLoader.loadWithPlaceholder(avatarView, url, R.drawable.user_profile_default);
    }

    /**
     * An empty or null url hides the frame with INVISIBLE. onMeasure and onLayout still size and
     * place it, so the bubble's size does not change.
     */
    public void setProfileBeautify(String url) {
        if (!TextUtils.isEmpty(url)) {
            GlideImageLoader.load(beautifyView, url);
            beautifyView.setVisibility(VISIBLE);
        } else {
            beautifyView.setVisibility(INVISIBLE);
        }
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    /**
     * Child order from addView sets the drawing order: frame image, avatar, nickname, time,
     * message text.
     */
    private void initViews() {

        avatarView = new ImageView(getContext());
        beautifyView = new ImageView(getContext());
        nickView = new TextView(getContext());
        timeView = new TextView(getContext());
        contentView = new TextView(getContext());
        nickView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        nickView.setEllipsize(TextUtils.TruncateAt.END);
        nickView.setLines(1);
        nickView.setTextColor(Color.rgb(74, 74, 74));
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        timeView.setEllipsize(TextUtils.TruncateAt.END);
        timeView.setLines(1);
        timeView.setTextColor(Color.rgb(139, 139, 139));
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        contentView.setTextColor(Color.rgb(74, 74, 74));

        addView(avatarView);
        addView(beautifyView);
        addView(nickView);
        addView(timeView);
        addView(contentView);

        setBackgroundResource(R.drawable.bg_team_game_match_message);
        // Padding is read back in onMeasure and onLayout, so every child position is offset by it.
        setPadding(ScreenUtil.dpToPx(5), ScreenUtil.dpToPx(4), ScreenUtil.dpToPx(10), ScreenUtil.dpToPx(4));
    }

    // Only AT_MOST and EXACTLY width modes are measured here
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Fixed sizes in pixels: avatar 19dp square, frame 1.133 times that (about 21px at density
        // 1), and an 8dp gap between the avatar and the text column.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int wMode = MeasureSpec.getMode(widthMeasureSpec);
        int avatarWidth = ScreenUtil.dpToPx(19);
        int beautifyWidth = (int) (avatarWidth * 1.133);
        int messageMargin = ScreenUtil.dpToPx(8);
        avatarView.measure(MeasureSpec.makeMeasureSpec(avatarWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(avatarWidth, MeasureSpec.EXACTLY));
        beautifyView.measure(MeasureSpec.makeMeasureSpec(beautifyWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(beautifyWidth, MeasureSpec.EXACTLY));

        // Worked example at density 1: spec 200 with padding 5 and 10 gives width 185,
        // messageWidth 166 and messageContentWidth 146. The time text is limited to 138; if it
        // measures 30, the nickname is limited to 146 - 30 - 8 = 108.
        if (wMode == MeasureSpec.AT_MOST) {
            width -= getPaddingLeft() + getPaddingRight();
            int timeMinMargin = ScreenUtil.dpToPx(20);
            int messageWidth = width - avatarWidth;
            int messageContentWidth = messageWidth - timeMinMargin;
            timeView.measure(MeasureSpec.makeMeasureSpec(messageContentWidth - messageMargin, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int timeViewMeasuredWidth = timeView.getMeasuredWidth();

            nickView.measure(MeasureSpec.makeMeasureSpec(messageContentWidth - timeViewMeasuredWidth - messageMargin, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            // First row height is the taller of the avatar and the nickname; the time text is not
            // counted.
            int messageContentHeight = Math.max(avatarWidth, nickView.getMeasuredHeight());
            contentView.measure(MeasureSpec.makeMeasureSpec(messageWidth - messageMargin, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            // Continuing the example: with nickname 50 and message text 80, width is 19 + 8 +
            // max(80, 30 + 50 + 20) = 127, plus padding 15 = 142. The bubble wraps its content up
            // to the allowed width.
            int measuredWidth = avatarWidth
                    + messageMargin
                    + Math.max(contentView.getMeasuredWidth(), timeViewMeasuredWidth
                    + nickView.getMeasuredWidth() + timeMinMargin);

            int measuredHeight = messageContentHeight + contentView.getMeasuredHeight();
            setMeasuredDimension(measuredWidth + getPaddingLeft() + getPaddingRight(),
                    measuredHeight + getPaddingTop() + getPaddingBottom());

        } else if (wMode == MeasureSpec.EXACTLY) {
            // In this branch the bubble always takes the full given width, and only the children
            // are fitted inside it.
            width -= getPaddingLeft() + getPaddingRight();
            int minMargin = ScreenUtil.dpToPx(20);
            timeView.measure(MeasureSpec.makeMeasureSpec(width - minMargin - avatarWidth - messageMargin, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int timeViewMeasuredWidth = timeView.getMeasuredWidth();
            int messageWidth = width - avatarWidth;
            nickView.measure(MeasureSpec.makeMeasureSpec(messageWidth - minMargin - timeViewMeasuredWidth - messageMargin, MeasureSpec.AT_MOST),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));

            int messageContentHeight = Math.max(avatarWidth, nickView.getMeasuredHeight());
            // EXACTLY makes the message text span the whole column to the right of the avatar
            // instead of wrapping its content.
            contentView.measure(MeasureSpec.makeMeasureSpec(messageWidth - messageMargin, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int measuredHeight = messageContentHeight + contentView.getMeasuredHeight();
            setMeasuredDimension(width + getPaddingLeft() + getPaddingRight(),
                    measuredHeight + getPaddingTop() + getPaddingBottom());
        } else {
            // Here only the avatar and frame have been measured; the view's own size falls back to
            // the default View behaviour.
            LogUtils.tag("TeamMatchMessageLayout").w("onMeasure UNSPECIFIED not supported");
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {

        // Child positions are relative to this view, so only the width r - l is needed, not l or r
        // themselves.
        int totalWidth = r - l;
        // Same first-row height as onMeasure; the vertical centering below depends on it.
        int messageContentHeight = Math.max(avatarView.getMeasuredHeight(), nickView.getMeasuredHeight());
        // Inset by which the avatar is moved inward and down relative to the frame image.
        int arrayWidth = ScreenUtil.dpToPx(1.2635f);
        int avatarMessageMargin = ScreenUtil.dpToPx(8);

        boolean isRtl = ScreenUtil.isRtl();
        int avatarViewLeft;
        if (!isRtl) {
            int beautifyLeft = getPaddingLeft();
            // The frame is taller than the row when the nickname is short: with row 19 and frame
            // 21, beautifyTop is -1, so the frame sits one pixel above the top padding.
            int beautifyTop = (messageContentHeight - beautifyView.getMeasuredHeight()) / 2;
            beautifyView.layout(beautifyLeft,
                    getPaddingTop() + beautifyTop,
                    beautifyLeft + beautifyView.getMeasuredWidth(),
                    getPaddingTop() + beautifyTop + beautifyView.getMeasuredHeight());

            avatarViewLeft = getPaddingLeft() + arrayWidth;

        } else {
            // Mirrored placement: the frame is flush with the right padding, and the avatar is
            // inset from that side.
            int beautifyLeft = totalWidth - getPaddingRight() - beautifyView.getMeasuredWidth();
            int beautifyTop = (messageContentHeight - beautifyView.getMeasuredHeight()) / 2;
            beautifyView.layout(beautifyLeft,
                    getPaddingTop() + beautifyTop,
                    beautifyLeft + beautifyView.getMeasuredWidth(),
                    getPaddingTop() + beautifyTop + beautifyView.getMeasuredHeight());

            avatarViewLeft = totalWidth - getPaddingRight() - avatarView.getMeasuredWidth() - arrayWidth;


        }

        // Centered on the first row, then moved down by the same inset used horizontally.
        int avatarViewTop = (messageContentHeight - avatarView.getMeasuredHeight()) / 2;
        avatarView.layout(avatarViewLeft,
                getPaddingTop() + avatarViewTop + arrayWidth,
                avatarViewLeft + avatarView.getMeasuredWidth(),
                getPaddingTop() + avatarViewTop + avatarView.getMeasuredHeight() + arrayWidth);


        int nickViewLeft;
        if (!isRtl) {
            // The nickname and message text start after the avatar's width plus the 8dp gap. The
            // frame's extra width is not counted.
            nickViewLeft = getPaddingLeft() + avatarView.getMeasuredWidth() + avatarMessageMargin;
        } else {
            nickViewLeft = totalWidth - getPaddingRight() - avatarView.getMeasuredWidth() - avatarMessageMargin - nickView.getMeasuredWidth();
        }

        int nickViewTop = getPaddingTop() + (messageContentHeight - nickView.getMeasuredHeight()) / 2;
        nickView.layout(nickViewLeft,
                nickViewTop,
                nickViewLeft + nickView.getMeasuredWidth(),
                nickViewTop + nickView.getMeasuredHeight());

        int timeViewLeft;
        if (!isRtl) {
            // The time is pinned to the far end of the first row, opposite the avatar, in both
            // directions.
            timeViewLeft = totalWidth - getPaddingRight() - timeView.getMeasuredWidth();
        } else {
            timeViewLeft = getPaddingLeft();
        }

        int timeViewTop = getPaddingTop() + (messageContentHeight - timeView.getMeasuredHeight()) / 2;
        timeView.layout(timeViewLeft,
                timeViewTop,
                timeViewLeft + timeView.getMeasuredWidth(),
                timeViewTop + timeView.getMeasuredHeight());

        int contentViewLeft;
        if (!isRtl) {
            contentViewLeft = getPaddingLeft() + avatarView.getMeasuredWidth() + avatarMessageMargin;
        } else {
            contentViewLeft = totalWidth - getPaddingRight() - avatarView.getMeasuredWidth() - avatarMessageMargin - contentView.getMeasuredWidth();
        }

        // The message text starts directly under the first row, matching the height sum used in
        // onMeasure.
        int contentViewTop = getPaddingTop() + messageContentHeight;
        contentView.layout(contentViewLeft, contentViewTop, contentViewLeft + contentView.getMeasuredWidth(), contentViewTop + contentView.getMeasuredHeight());
    }

}
