/*
 * Opens payment screens for the game page. showTopUpDialog reads optional from, gameId and type
 * values and opens a purchase WebDialogFragment. showPurchaseDialog passes the raw JSON string to
 * WebDialogFragment.showUrl. Both post their work to the Android main thread and skip it if the
 * activity is null or finishing. Nothing is returned synchronously.
 */
package com.dallevex.omhcg.ui.game.handler;

import android.annotation.SuppressLint;
import android.support.v4.app.FragmentActivity;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.ui.game.GameLifecycle;
import com.dallevex.omhcg.ui.web.WebDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.json.JSONObject;

@SuppressLint("CheckResult")
public class PayApiHandler extends ApiHandler {
    private static final String TAG = "PayApiHandler";

    FragmentActivity activity;

    public PayApiHandler(FragmentActivity activity, GameLifecycle lifecycle, AppCallInterface appCallInterface) {
        super(lifecycle, appCallInterface);
        this.activity = activity;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public String[] getSupportedFuncNames() {
        return new String[]{
                "showTopUpDialog",
                "showPurchaseDialog"
        };
    }

    @Override
    public void handle(String funcName, int functionId, final String json) {
        LogUtils.tag(TAG).d(StringUtils.formatString("funcName:%s, json:%s", funcName, json));

        // funcName must be non-null, since equals is called on it; unknown names do nothing.
        if (funcName.equals("showTopUpDialog")) {
            // These defaults apply when a key is absent: from and gameId are -1 and type is 3.
            int from = -1;
            int gameId = -1;
            int type = 3;
            try {
                LogUtils.i("showTopUpDialog:" + json);
                JSONObject jsonObject = new JSONObject(json);
                if (jsonObject.has("from")) {
                    from = jsonObject.getInt("from");
                }
                if (jsonObject.has("gameId")) {
                    gameId = jsonObject.getInt("gameId");
                }
                if (jsonObject.has("type")) {
                    type = jsonObject.getInt("type");
                }
            } catch (Exception e) {
                // A parse error is only logged, and the dialog still opens with the values read
                // before the failure. Malformed JSON, for example, opens it with -1, -1 and 3.
                LogUtils.e("showTopUpDialog error:", e);
            }
            // The anonymous Runnable can capture only effectively final locals, hence these
            // copies.
            final int fromCopy = from;
            final int gameIdCopy = gameId;
            final int typeCopy = type;
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    // The check runs when the Runnable executes, not when handle is called, so a
                    // finishing activity is still caught.
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    // The fourth argument is always 1.
                    WebDialogFragment.newPurchaseInstance(activity, fromCopy, gameIdCopy, 1, typeCopy);
                }
            });
            return;
        } else if (funcName.equals("showPurchaseDialog")) {
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (activity == null || activity.isFinishing()) {
                        return;
                    }
                    // json is handed over unparsed as the second argument, with 2 as the third.
                    WebDialogFragment.showUrl(activity, json, 2);
                }
            });
        }
    }

    @Override
    public String handleAndReturn(String funcName, final String json) {
        // Only logs; every name gets null.
        LogUtils.tag(TAG).d(StringUtils.formatString("funcName:%s, json:%s", funcName, json));
        return null;
    }
}
