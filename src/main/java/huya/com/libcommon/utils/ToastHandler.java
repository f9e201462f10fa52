/*
 * Wraps the internal Handler of a Toast so that exceptions thrown while it handles messages are
 * printed instead of propagating. hook uses reflection to reach the toast's mTN object and its
 * mHandler, then swaps in a ToastHandler that passes every message to the original handler.
 */
package huya.com.libcommon.utils;

import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.duowan.ark.util.KLog;

import java.lang.reflect.Field;

public class ToastHandler extends Handler {

    private Handler mOrigin;

    public ToastHandler(Handler origin) {
        mOrigin = origin;
    }

    @Override
    public void handleMessage(Message msg) {
        // Any Exception from the original handler is printed and swallowed, so that message is
        // dropped and nothing is thrown to the main looper.
        try {
            mOrigin.handleMessage(msg);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void hook(Toast toast) {
        // N is API 24 and O is API 26, so only API 25 devices are patched; on every other level
        // the toast is left as it is.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O && Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            try {
                Field tnField = Toast.class.getDeclaredField("mTN");
                tnField.setAccessible(true);

                Object tn = tnField.get(toast);

                Field handlerField = tn.getClass().getDeclaredField("mHandler");
                handlerField.setAccessible(true);

                Handler origin = (Handler)handlerField.get(tn);
                handlerField.set(tn, new ToastHandler(origin));
            } catch (Exception e) {
                KLog.error("ToastHandler", e);
            }
        }

    }
}
