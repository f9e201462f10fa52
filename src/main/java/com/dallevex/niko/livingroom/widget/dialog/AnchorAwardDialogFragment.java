/*
 * Shows a centered dialog announcing a completed anchor task and its award. The completion flag
 * given to newInstance is read in onCreate and decides whether the image-digit award row exists
 * and how the content text is styled. showIfNeeded stores the TaskItem and shows the dialog.
 * onCreateView builds the views on first use and returns the same root on later shows.
 * onViewCreated fills them with fixed sign-in texts when the item is a SignTask, or otherwise from
 * the item's grade, coin and dollar values. The action button reports the item through
 * OnAwardListener.onAwardClicked and dismisses the dialog; a close without that click reports
 * onDismiss instead.
 */
package com.dallevex.niko.livingroom.widget.dialog;

import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FixedDialogFragment;

import com.duowan.Show.TaskItem;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.widget.normal_gift.ComboNumberLayout;
import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.StatusBarUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.Arrays;

/**
 * Anchor award dialog, display task award
 */
public class AnchorAwardDialogFragment extends FixedDialogFragment implements View.OnClickListener {

    private static final String ARG_TASK_STATUS = "task_status";
    /**
     * Dialog root view, created once and reused
     */
    private LinearLayout rootLayout;
    /**
     * Award amount shown as image digits
     */
    private ComboNumberLayout numberLayout;
    /**
     * Dialog title indicate the achieved task of current anchor award
     */
    private TextView titleView;
    /**
     * Content view to indicate description of this task, and reward user or not
     */
    private TextView contentView;
    /**
     * Dialog action button
     */
    private TextView actionButton;
    /**
     * This task status, read from arguments, default is false
     */
    private boolean taskCompleted;
    /**
     * Task item to be displayed in dialog
     */
    private TaskItem taskItem;
    /**
     * Listener invoked while dialog closed and action clicked
     */
    private OnAwardListener awardListener;
    /**
     * Whether the action button was clicked
     */
    private boolean awardConfirmed;

    /**
     * The flag travels in the arguments bundle, so it survives recreation of the fragment, while
     * taskItem and the listener live only in fields.
     */
    public static AnchorAwardDialogFragment newInstance(boolean taskCompleted) {
        AnchorAwardDialogFragment fragment = new AnchorAwardDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARG_TASK_STATUS, taskCompleted);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_HalfBlackBg_FullScreen);
        // Read in onCreate, before onCreateView builds the views, because the flag decides whether
        // the number row is created.
        taskCompleted = getArguments().getBoolean(ARG_TASK_STATUS, false);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Get the dialog's window to adjust the dialog's window layout
        Window window = getDialog().getWindow();
        StatusBarUtil.immersiveStatusBar(window);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // The width is fixed at the dp278 dimension on each call, and the window is centered.
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.dp278);
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);

        // Views are built once and reused; a reused root is detached from its previous parent
        // before being returned, since a view can have only one parent. The window setup above
        // runs on every call, since each show creates a new dialog window.
        if (rootLayout != null) {
            if (rootLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) rootLayout.getParent()).removeView(rootLayout);
            }
            return rootLayout;
        }

        rootLayout = new LinearLayout(getContext());
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        rootLayout.setBackgroundResource(R.drawable.bg_anchor_living_award);
        rootLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        int vPadding = getResources().getDimensionPixelSize(R.dimen.dp32);
        int hPadding = getResources().getDimensionPixelSize(R.dimen.dp24);
        rootLayout.setPadding(hPadding, vPadding, hPadding, vPadding);

        titleView = new TextView(getContext());
        titleView.setTextColor(getResources().getColor(R.color.white));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        titleView.setLineSpacing(CommonUtil.dp2px(3), 1);
        titleView.setMaxLines(2);
        titleView.setGravity(Gravity.CENTER_HORIZONTAL);
        LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp12);
        titleParams.gravity = Gravity.CENTER_HORIZONTAL;
        rootLayout.addView(titleView, titleParams);

        // The number row exists only for an uncompleted status, so numberLayout stays null
        // otherwise, and the number and SignTask code below then skip it.
        if (!taskCompleted){
            numberLayout = new ComboNumberLayout(getContext());
            // Left-to-right direction keeps the award digits in reading order in right-to-left
            // locales.
            numberLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            // Ten drawables in digit order, so position n holds the image for digit n.
            numberLayout.setNumberResList(Arrays.asList(
                    R.drawable.ic_award_0,
                    R.drawable.ic_award_1,
                    R.drawable.ic_award_2,
                    R.drawable.ic_award_3,
                    R.drawable.ic_award_4,
                    R.drawable.ic_award_5,
                    R.drawable.ic_award_6,
                    R.drawable.ic_award_7,
                    R.drawable.ic_award_8,
                    R.drawable.ic_award_9
            ));

            rootLayout.addView(numberLayout, ViewGroup.LayoutParams.WRAP_CONTENT,
                    getResources().getDimensionPixelSize(R.dimen.dp70));
        }

        // award content view
        contentView = new TextView(getContext());
        // A completed status gets white 14 sp content text; otherwise the content uses another
        // color at 12 sp.
        contentView.setTextColor(taskCompleted ? 0xFFFFFFFF : 0xFFFFC4C0);
        contentView.setGravity(Gravity.CENTER_HORIZONTAL);
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, taskCompleted ? 14 : 12);
        contentView.setLineSpacing(CommonUtil.dp2px(3), 1);
        LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentParams.topMargin = getResources().getDimensionPixelSize(R.dimen.dp6);
        contentParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.dp16);
        rootLayout.addView(contentView, contentParams);

        // action view
        actionButton = new TextView(getContext());
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        actionButton.setTextColor(0xFF582F25);
        actionButton.setBackgroundResource(R.drawable.bg_living_award_button);
        // The dialog handles the button click itself in onClick.
        actionButton.setOnClickListener(this);
        rootLayout.addView(actionButton, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        return rootLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // SignTask is tested first because it is also a TaskItem; its texts are fixed string
        // resources, and its title uses the literal "1-8" instead of the grade.
        if (taskItem instanceof SignTask) {
            if (titleView != null) {
                titleView.setText(getResources().getString(R.string.living_anchor_award_completed, "1-8"));
            }
            // For a SignTask the number row is hidden, and the content text gets the completed
            // look of white 14 sp with dp16 bottom padding; the restyling runs only while the row
            // is still visible.
            if (numberLayout!= null && numberLayout.getVisibility() == View.VISIBLE) {
                numberLayout.setVisibility(View.GONE);
                if (contentView != null) {
                    contentView.setTextColor(getResources().getColor(R.color.white));
                    contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                    contentView.setPaddingRelative(contentView.getPaddingStart(), contentView.getPaddingTop(),
                            contentView.getPaddingEnd(), getResources().getDimensionPixelSize(R.dimen.dp16));
                }
            }
            if (contentView != null) {
                contentView.setText(R.string.living_anchor_award_completed_content);
            }
            if (actionButton != null) {
                actionButton.setText(R.string.living_anchor_award_sign);
            }
        } else {
            // bindTaskInfo returns at once when no item has been stored yet.
            bindTaskInfo();
        }
    }

    /**
     * Set award click and dialog close callback
     * @param listener award and dismiss callback
     */
    public void setAwardListener(OnAwardListener listener) {
        this.awardListener = listener;
    }

    private void showAwardNumber(int award) {
        if (numberLayout != null) {
            if (numberLayout.getChildCount() > 0) {
                // Drops the current last child, then sets the digits and appends the dollar icon
                // with addIconView.
                numberLayout.removeViewAt(numberLayout.getChildCount() - 1);
            }
            numberLayout.setNumber(award);
            numberLayout.addIconView(R.drawable.ic_award_dollar);
        }
    }

    private void bindTaskInfo() {
        if (taskItem == null) {
            return;
        }
        if (titleView != null) {
            // The title is two lines: the completed text formatted with the grade, e.g. grade 3
            // fills it with "3", then a newline and the title string; setMaxLines(2) in
            // onCreateView allows exactly these two lines.
            titleView.setText(getResources().getString(R.string.living_anchor_award_completed, String.valueOf(taskItem.iGrade))
                    + "\n" + getResources().getString(R.string.living_anchor_award_title));
        }
        showAwardNumber(taskItem.iAwardDollar);
        if (contentView != null) {
            // Both values go into the format as decimal text, e.g. iCoinAward 500 and iAwardDollar
            // 5 become "500" and "5".
            SpannableString content = new SpannableString(getResources().getString(R.string.living_anchor_award_content,
                    String.valueOf(taskItem.iCoinAward), "" + taskItem.iAwardDollar));
            // indexOf finds the first place the coin digits appear in the formatted text; if they
            // are absent it returns -1 and the coin styling is skipped.
            int beginCoinIndex = content.toString().indexOf(String.valueOf(taskItem.iCoinAward));
            int endCoinIndex = String.valueOf(taskItem.iCoinAward).length() + beginCoinIndex;
            if (beginCoinIndex >= 0) {
                content.setSpan(new ForegroundColorSpan(0xFFFFE99F), beginCoinIndex, endCoinIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                content.setSpan(new StyleSpan(Typeface.BOLD), beginCoinIndex, endCoinIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);

            }
            int beginDollarIndex = content.toString().indexOf(String.valueOf(taskItem.iAwardDollar));
            if (beginDollarIndex >= 0) {
                // The dollar span covers the digits plus one more character; e.g. dollar 5 found
                // at index 20 is styled from 20 up to 22.
                int endDollarIndex = beginDollarIndex + 1 + String.valueOf(taskItem.iAwardDollar).length();
                content.setSpan(new ForegroundColorSpan(0xFFFFE99F), beginDollarIndex, endDollarIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                content.setSpan(new StyleSpan(Typeface.BOLD), beginDollarIndex, endDollarIndex, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
            contentView.setText(content);
        }
        if (actionButton != null) {
            actionButton.setText(R.string.living_anchor_award_detail);
        }

    }

    @Override
    public void onClick(View v) {
        // A click does nothing until both an item and a listener are set.
        if (taskItem != null && awardListener != null) {
            awardListener.onAwardClicked(taskItem);
            // Set before dismiss so that the onDismiss call that follows skips the listener's
            // onDismiss.
            awardConfirmed = true;
            dismiss();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (!awardConfirmed && awardListener != null) {
            awardListener.onDismiss(dialog);
        }
        // Reset after each dismissal because the same fragment instance can be shown again.
        awardConfirmed = false;
    }

    /**
     * Returns false only for a null item; otherwise it stores the item and returns true, whether
     * it shows the dialog now or the dialog is already added and visible.
     */
    public boolean showIfNeeded(TaskItem item, FragmentManager manager) {
        if (item == null) {
            return false;
        }
        taskItem = item;
        KLog.info("on award level completed, level" + item.iGrade);
        // A dialog that is already showing is not shown again; its views are filled only in
        // onViewCreated, so a newly stored item reaches the text at the next show.
        if (isAdded() && isVisible()) {
            return true;
        }
        // The class name serves as the fragment tag.
        show(manager, getClass().getName());
        return true;
    }

    public static class SignTask extends TaskItem {
        public SignTask() {
            // A sign task carries grade 99; the dialog recognizes it by its type, not by this
            // grade.
            setIGrade(99);
        }
    }

    /**
     * One listener receives both outcomes: onAwardClicked after the button, and onDismiss,
     * inherited from DialogInterface.OnDismissListener, for any other close.
     */
    public interface OnAwardListener extends DialogInterface.OnDismissListener {
        void onAwardClicked(TaskItem award);
    }
}
