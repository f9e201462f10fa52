/*
 * Builds an award dialog in code, without a layout file, that announces a daily or weekly rank
 * award and lets the user confirm it. A caller creates it with newInstance and hands over the
 * notice with showAward and a listener with setListener. onCreateView then sizes the window and
 * builds or reuses the view tree, and onViewCreated fills it from the notice through bindData.
 * Pressing the button reports the notice to the listener and closes the dialog; onDismiss then
 * tells the listener whether the close came from that confirm.
 */
package com.dallevex.niko.livingroom.widget.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.SpannableString;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FixedDialogFragment;

import com.duowan.Show.NrAnchorAwardNotice;
import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.StatusBarUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class RankAwardDialogFragment extends FixedDialogFragment implements View.OnClickListener {

    private static final int DIALOG_STYLE = 1;

    private FrameLayout rootLayout;
    private LinearLayout contentLayout;
    private TextView descView;
    private TextView valueView;
    private TextView confirmButton;

    private OnAwardListener listener;
    /**
     * True only between a confirm press and the onDismiss that follows it, which reads the flag
     * and resets it.
     */
    private boolean confirmed;

    /**
     * Set only by showAward. bindData reads it, so it must be set before the view is created.
     */
    private NrAnchorAwardNotice awardNotice;

    public static RankAwardDialogFragment newInstance() {
        RankAwardDialogFragment fragment = new RankAwardDialogFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DIALOG_STYLE, R.style.Dialog_HalfBlackBg_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Window set-up runs on every onCreateView, including when the cached view tree is reused
        // below: width dp278, centered.
        Window window = getDialog().getWindow();

        StatusBarUtil.immersiveStatusBar(window);

        WindowManager.LayoutParams params = window.getAttributes();
        params.width = getResources().getDimensionPixelSize(R.dimen.dp278);
        params.gravity = Gravity.CENTER;
        window.setAttributes(params);

        // The tree is built once and kept in rootLayout, and a re-created view reuses it. It is
        // first detached from its old parent, because a View can have only one parent and adding
        // it again while attached would throw.
        if (rootLayout != null) {
            if (rootLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
            }
            return rootLayout;
        }

        rootLayout = new FrameLayout(getContext());

        // The card holds the description and value texts and is inset by dp76 at the top and dp46
        // at the bottom. The header image, title, bottom band and button are placed against those
        // edges.
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundResource(R.drawable.niko_bg_white_radius12);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        int paddingVertical = getResources().getDimensionPixelSize(R.dimen.dp32);
        int paddingHorizontal = getResources().getDimensionPixelSize(R.dimen.dp24);
        contentLayout.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);

        descView = new TextView(getContext());
        descView.setTextColor(0xff4a4a4a);
        descView.setGravity(Gravity.CENTER_HORIZONTAL);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f);
        // The extra value is added to each line's height, and the 1.0 multiplier leaves the height
        // otherwise unscaled.
        descView.setLineSpacing(CommonUtil.dp2px(3.0f), 1.0f);
        LinearLayout.LayoutParams psLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        psLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp6);
        contentLayout.addView(descView, psLayoutParams);

        valueView = new TextView(getContext());
        valueView.setTextColor(0xffffbe49);
        valueView.setGravity(Gravity.CENTER_HORIZONTAL);
        valueView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24f);
        // Limited to one line, so the amount never wraps onto a second line.
        valueView.setMaxLines(1);
        LinearLayout.LayoutParams valueLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        valueLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp9);
        contentLayout.addView(valueView, valueLayoutParams);

        FrameLayout.LayoutParams contentLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLayoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp76);
        contentLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp46);
        // A FrameLayout draws children in the order they are added. The card, added first,
        // therefore lies beneath the header image, title, band and button added after it.
        rootLayout.addView(contentLayout, contentLayoutParams);

        ImageView topIcon = new ImageView(getContext());
        topIcon.setImageResource(R.drawable.icon_rank_award_bg);
        FrameLayout.LayoutParams topIconLayoutParams = new FrameLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp230), getResources().getDimensionPixelSize(R.dimen.dp96), Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        rootLayout.addView(topIcon, topIconLayoutParams);

        TextView titleTv = new TextView(getContext());
        titleTv.setText(R.string.rank_congrats);
        titleTv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f);
        titleTv.setTextColor(0xffffffff);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        // dp54 from the top places the title within the reach of the dp96-tall header image, which
        // starts at the top edge.
        layoutParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp54);
        rootLayout.addView(titleTv, layoutParams);

        View bottomIcon = new View(getContext());
        bottomIcon.setBackgroundResource(R.drawable.bg_rank_bottom_bg);
        FrameLayout.LayoutParams bottomIconLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getResources().getDimensionPixelSize(R.dimen.dp78), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        rootLayout.addView(bottomIcon, bottomIconLayoutParams);

        confirmButton = new TextView(getContext());
        confirmButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f);
        confirmButton.setTextColor(0xffffffff);
        confirmButton.setBackgroundResource(R.drawable.bg_rank_award_button);
        confirmButton.setOnClickListener(this);
        FrameLayout.LayoutParams buttonLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // The button sits dp20 above the bottom edge, inside the area of the dp78 bottom band.
        buttonLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp20);
        rootLayout.addView(confirmButton, buttonLayoutParams);

        return rootLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on each view creation, including for a reused tree, so the texts reflect the notice
        // stored at that time.
        bindData();

    }

    public void setListener(OnAwardListener listener) {
        this.listener = listener;
    }

    private void bindData() {
        // The amount is joined directly to the gemstore string: iAwardValue 500 yields "500"
        // followed by that string, with no space added.
        valueView.setText(awardNotice.iAwardValue + getResources().getString(R.string.gemstore_text));
        if (descView != null) {
            String desc;
            // Rank type 1 picks the daily text and every other value picks the weekly one. The
            // date is month and day joined by "-", e.g. iMonth 3 and iDay 7 give "3-7" with no
            // zero padding.
            if (awardNotice.iRankType == 1) { // 日榜
                desc = String.format(ResourceUtils.getString(R.string.daily_rank_award_content), awardNotice.iMonth + "-" + awardNotice.iDay, String.valueOf(awardNotice.iPos), String.valueOf(awardNotice.iAwardValue));
            } else {
                desc = String.format(ResourceUtils.getString(R.string.weekly_rank_award_dialog), awardNotice.iMonth + "-" + awardNotice.iDay, String.valueOf(awardNotice.iPos), String.valueOf(awardNotice.iAwardValue));
            }
            SpannableString builder = new SpannableString(desc);
            descView.setText(builder);
        }
        if (confirmButton != null) {
            confirmButton.setText(R.string.ok);
        }
    }

    @Override
    public void onClick(View v) {
        // Without a notice the press does nothing. Without a listener it also does nothing and the
        // dialog stays open.
        if (awardNotice == null) {
            return;
        }
        if (listener != null) {
            listener.onAwardConfirmed(awardNotice);
            // Set before dismiss, which leads to onDismiss, so that onDismiss reports true.
            confirmed = true;
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (listener != null) {
            listener.onAwardDismissed(confirmed);
            // Reset after reporting, so a later close of the same instance by other means reports
            // false.
            confirmed = false;
        }
    }

    /**
     * Only records the notice for bindData, which reads it when the view is created, and returns
     * true.
     */
    public boolean showAward(NrAnchorAwardNotice awardNotice, FragmentManager manager) {
        this.awardNotice = awardNotice;
        return true;
    }

    /**
     * onAwardConfirmed gets the notice on a confirm press. onAwardDismissed follows on every
     * dismissal, with true only when that confirm caused it.
     */
    public interface OnAwardListener{

        void onAwardConfirmed(NrAnchorAwardNotice awardNotice);

        void onAwardDismissed(boolean confirm);
    }
}
