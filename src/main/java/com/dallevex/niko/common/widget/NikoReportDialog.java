/*
 * Builds a bottom sheet dialog once, in the constructor, and afterwards only feeds its adapter:
 * setReportReasons and setListener pass their values straight to the NikoReportAdapter, which owns
 * the list content and the tap handling, and return this so calls chain before show. The dialog,
 * its list and its adapter live as long as this object, so the same sheet can be shown again after
 * it closes. Showing and closing both pass through CommonViewUtil.isValidActivity on the activity
 * given to the constructor.
 */
package com.dallevex.niko.common.widget;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;

import com.dallevex.niko.common.widget.adapter.NikoReportAdapter;
import com.dallevex.niko.livingroom.bean.ReportReasonBean;
import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.CommonViewUtil;

import java.util.List;

/**
 * A sheet at the bottom of the screen listing the reasons a user can be reported for; a tap on a
 * reason goes to the listener, cancel closes the sheet.
 */
public class NikoReportDialog {
    private final Activity activity;
    private final Dialog dialog;
    private final NikoReportAdapter adapter = new NikoReportAdapter();

    public NikoReportDialog(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity, R.style.Dialog_Bottom);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.niko_dialog_report);
        // The cast and the lookups rely on niko_dialog_report holding lv_report_reasons and
        // tv_cancel; without them the constructor throws on the null view.
        ListView listView = (ListView) dialog.findViewById(R.id.lv_report_reasons);
        listView.setAdapter(adapter);
        dialog.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel goes through dismissIfInvalid, so it closes the sheet only when that
                // method's condition holds.
                dismissIfInvalid();
            }
        });
        Window window = dialog.getWindow();
        // getWindow can return null; the sheet is then neither pinned to the bottom nor stretched
        // to full width.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    public NikoReportDialog setReportReasons(List<ReportReasonBean> reasons) {
        adapter.setReasons(reasons);
        return this;
    }

    public NikoReportDialog setListener(NikoReportAdapter.Listener listener) {
        adapter.setListener(listener);
        return this;
    }

    public boolean isShowing() {
        return dialog.isShowing();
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
        if (dialog.isShowing() && !CommonViewUtil.isValidActivity(activity)) {
            dialog.dismiss();
        }
    }
}
