/*
 * Forwards server push notices to the game page while the screen is resumed. onResume subscribes
 * to RxWebSocket messages with id 5001, decoded as IndieGameCommonNotice, and resends each as a
 * notifyPushMessage callback carrying iUri and jsonMsg. onPause disposes that subscription. The
 * page cannot call into this handler: it declares no function names, and handle and
 * handleAndReturn do nothing.
 */
package com.dallevex.omhcg.ui.game.handler;

import com.dallevex.omhcg.hcg.IndieGameCommonNotice;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.ui.game.GameLifecycle;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.websocket.RxWebSocket;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.json.JSONObject;

public class IndieGameCommonNoticeHandler extends ApiHandler {
    private Disposable subscription;

    public IndieGameCommonNoticeHandler(GameLifecycle lifecycle, AppCallInterface appCallInterface) {
        super(lifecycle, appCallInterface);
    }

    @Override
    public String[] getSupportedFuncNames() {
        return new String[0];
    }

    @Override
    public void handle(String name, int valueId, String valueString) {

    }

    @Override
    public String handleAndReturn(String fName, String json) {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The field holds only the latest subscription. Each onResume must therefore be followed
        // by onPause before the next one, or the earlier subscription can no longer be reached for
        // disposal.
        subscription = RxWebSocket.observeById(5001, IndieGameCommonNotice.class)
                .subscribe(new Consumer<IndieGameCommonNotice>() {
                    @Override
                    public void accept(IndieGameCommonNotice notice) throws Exception {
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("iUri", notice.iUri);
                        jsonObject.put("jsonMsg", notice.jsonMsg);

                        appCallInterface.invokeCallback("notifyPushMessage", jsonObject.toString());
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        RxUtils.dispose(subscription);
    }
}
