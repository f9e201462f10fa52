/*
 * A singleton dialog that asks the user to enable a permission when leaving, with agree and ignore
 * buttons. getInstance builds the dialog once and stores the listener from each call in a static
 * field. Either button reports to that listener, or logs when none is set, and then dismisses.
 * clearResource drops both static references, so the next getInstance builds a new dialog.
 */
package huya.com.libcommon.permission.romFloat.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import huya.com.libcommon.R;
import huya.com.libcommon.log.LogManager;

/**
 * @Description 离开界面的时候提示开启权限dialog
 */
public class LeaveLivingRoomPermissionDialog extends Dialog {
    private static final String TAG = "LeaveLivingRoomPermissionDialog";

    public interface OnPermissionTipListener {
        void onAgreeClicked(View view);
        void onIgnoreClicked(View view);
    }

    private static volatile LeaveLivingRoomPermissionDialog mInstance;
    private static OnPermissionTipListener mPermissionTipListener;

    private LeaveLivingRoomPermissionDialog(Context context) {
        super(context);
        // Window setup runs before the content is set: transparent decor, no resize for the soft
        // input, and no cancel on an outside touch.
        initWindowAttribute();
        setContentView(R.layout.common_floating_leave_live_room_permission_dialog);
        findViewById(R.id.floating_permission_ignore).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPermissionTipListener != null) {
                    mPermissionTipListener.onIgnoreClicked(v);
                } else {
                    LogManager.i(TAG, "mPermissionTipListener is null");
                }
                // The dialog closes after the callback whether or not a listener was set; the
                // agree button below does the same.
                dismiss();
            }
        });
        findViewById(R.id.floating_permission_agree).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPermissionTipListener != null) {
                    mPermissionTipListener.onAgreeClicked(v);
                } else {
                    LogManager.i(TAG, "mPermissionTipListener is null");
                }
                dismiss();
            }
        });
    }

    public static LeaveLivingRoomPermissionDialog getInstance(Context context, OnPermissionTipListener listener) {
        // Double-checked locking on the volatile field; the context is used only when the instance
        // is first built, so later calls with another context get the dialog made with the first
        // one.
        if (mInstance == null) {
            synchronized (LeaveLivingRoomPermissionDialog.class) {
                if (mInstance == null) {
                    mInstance = new LeaveLivingRoomPermissionDialog(context);
                }
            }
        }

        // Replaced on every call, even when an existing instance is returned, so the most recent
        // caller receives the clicks.
        mPermissionTipListener = listener;
        return mInstance;
    }

    public void initWindowAttribute() {
        Window window = getWindow();
        if (window == null) return;
        window.getDecorView().setBackgroundResource(android.R.color.transparent);
        // Clearing both flags makes the window focusable and lets it interact with the input
        // method.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        setCanceledOnTouchOutside(false);
    }

    /**
     * 清除引用，防止泄漏
     */
    public static void clearResource() {
        mInstance = null;
        mPermissionTipListener = null;
    }
}
