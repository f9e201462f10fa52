/*
 * Builds a bottom sheet on a Dialog. The constructor inflates the layout, hides the title and pins
 * the window to the bottom at full width. Chained setters then fill in the title, rows, colour and
 * listener, and show opens the sheet. Item and cancel taps go to one listener, and while a
 * listener is set no tap closes the sheet by itself, so the listener has to call dismissIfInvalid.
 */
package com.dallevex.niko.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.CommonViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * A choice sheet at the bottom of the screen: an optional title, one row per item and a cancel
 * row. A tap on an item hands its position to the listener; cancel, back or an outside tap call
 * onCancel. The listener closes the sheet (dismissIfInvalid).
 */
public class CommonBottomDialog {

    public interface BottomDialogClickListener {
        void onItemClick2(int position);

        void onCancel();
    }

    private final Activity activity;
    private final Dialog dialog;
    private final TextView titleView;
    private final LinearLayout itemContainer;
    private final View contentView;
    private final List<String> items = new ArrayList<>();
    /**
     * One listener for item taps and every cancel path; while it is null, item taps do nothing.
     */
    private BottomDialogClickListener clickListener;

    public CommonBottomDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.Dialog_Bottom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.niko_dialog_common_bottom);
        contentView = dialog.findViewById(R.id.ll_bottom_dialog_content);
        titleView = (TextView) dialog.findViewById(R.id.tv_title);
        itemContainer = (LinearLayout) dialog.findViewById(R.id.ll_items);
        titleView.setVisibility(View.GONE);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onCancel();
                } else {
                    dismissIfInvalid();
                }
            }
        });
        // Fires when the Dialog is cancelled, for instance by back; the platform closes the Dialog
        // in that case, so onCancel here is only a notice.
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (clickListener != null) {
                    clickListener.onCancel();
                }
            }
        });
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            // Width fills the screen and height follows the rows.
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public CommonBottomDialog setTitle(String title) {
        titleView.setText(title);
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CommonBottomDialog setItems(List<String> newItems) {
        // The given list is copied, so later changes to the caller's list do not change the rows;
        // null or empty leaves only the title and the cancel row.
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        // Rows from an earlier call are removed first, so calling setItems again replaces the rows
        // rather than appending to them.
        itemContainer.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(activity);
        for (int i = 0; i < items.size(); i++) {
            // Captured per row: with items A, B, C, a tap on C hands 2 to onItemClick2. The tap
            // does not close the sheet.
            final int position = i;
            TextView row = (TextView) inflater.inflate(R.layout.niko_item_common_bottom_dialog, itemContainer, false);
            row.setText(items.get(i));
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clickListener != null) {
                        clickListener.onItemClick2(position);
                    }
                }
            });
            itemContainer.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    public CommonBottomDialog setBackgroundColor(int color) {
        contentView.setBackgroundColor(color);
        return this;
    }

    public CommonBottomDialog setClickListener(BottomDialogClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public void show() {
        // isValidActivity answers true for a gone (null, finishing or destroyed) activity.
        if (!CommonViewUtil.isValidActivity(activity)) {
            dialog.show();
        }
    }

    /**
     * Closes the sheet if it is showing and its activity is still alive.
     */
    public void dismissIfInvalid() {
        // Closes only while showing and when isValidActivity answers false, the same test show
        // uses, so a sheet that never opened is left alone.
        if (dialog.isShowing() && !CommonViewUtil.isValidActivity(activity)) {
            dialog.dismiss();
        }
    }
}
