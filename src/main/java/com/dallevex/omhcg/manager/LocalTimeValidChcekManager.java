/*
 * Compares the device clock with NTP time and, when they differ by 60 days or more, shows a tip
 * dialog whose button closes the activity. The dialog is kept in a field, so repeated checks show
 * the same dialog again instead of stacking new ones.
 */
package com.dallevex.omhcg.manager;

import android.app.Activity;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ntp.NtpTimeManger;
import com.dallevex.omhcg.view.util.CustomDialog;
import com.dallevex.omhcg.view.util.DialogUtil;

import io.reactivex.functions.Consumer;

public class LocalTimeValidChcekManager {
    public final String TAG = "LTVCM";

    private Activity activity;
    private CustomDialog dialog;

    public LocalTimeValidChcekManager(Activity activity) {
        this.activity = activity;
    }

    public static LocalTimeValidChcekManager create(Activity activity) {
        return new LocalTimeValidChcekManager(activity);
    }

    public void checkLocalTime() {
        try {
            // The offset is in milliseconds, so dividing by 1000 gives whole seconds; for example,
            // an offset of -6,000,000,000 ms gives 6,000,000 s.
            long timeDelta = Math.abs(NtpTimeManger.getInstance().getTimeOffset()) / 1000;
            // 60 days in seconds
            if (timeDelta >= 5184000) {
                // Once created, the dialog is reused: it is shown again if hidden, and no second
                // one is built.
                if (dialog != null) {

                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    return;
                }

                dialog = DialogUtil.showTipDialog(activity, R.string.local_time_check_title,
                        R.string.local_time_check_tip, new Consumer<Integer>() {
                            @Override
                            public void accept(Integer integer) throws Exception {
                                if (dialog != null && dialog.isShowing()) {
                                    dialog.dismiss();
                                }
                                if (activity != null) {
                                    activity.finish();
                                }
                            }
                        });
            } else {
                // Within range, a visible dialog is closed and dropped. A hidden one stays in the
                // field.
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                    dialog = null;
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Unlike the within-range branch, this also drops a dialog that is not showing.
     */
    public void dismissDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

}
