/*
 * Reports the device's network type to the game page, both on request and as a push.
 * getNetworkStatus is answered synchronously. Pushes come from EventBus NetworkEvent posts and
 * from the lifecycle's state stream reaching 1, and a push is sent only while lifecycle.getState()
 * is 1. Listening starts in onResume and stops in onPause.
 */
package com.dallevex.omhcg.ui.game.handler;

import android.text.TextUtils;

import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.model.NetworkEvent;
import com.dallevex.omhcg.ui.game.AppCallInterface;
import com.dallevex.omhcg.ui.game.GameLifecycle;
import com.dallevex.omhcg.util.NetworkUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NetworkStatusApiHandler extends ApiHandler {
    private Disposable networkSubscription;

    public NetworkStatusApiHandler(GameLifecycle lifecycle, AppCallInterface appCallInterface) {
        super(lifecycle, appCallInterface);
    }

    @Override
    public void onResume() {
        super.onResume();
        // EventBus rejects registering the same subscriber twice, so onResume and onPause must
        // alternate.
        EventBus.getDefault().register(this);
        networkSubscription = lifecycle.getStateObservable().subscribe(new Consumer<Integer>() {
            @Override
            public void accept(Integer state) throws Exception {
                // Entering state 1 pushes the current type at once, without waiting for a
                // NetworkEvent.
                if (state == 1) {
                    notifyNetworkStatus();
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
        if (networkSubscription != null) {
            networkSubscription.dispose();
        }
    }

    @Override
    public String[] getSupportedFuncNames() {
        return new String[]{
                "getNetworkStatus"
        };
    }

    @Override
    public void handle(String funcName, int functionId, String json) {

    }

    @Override
    public String handleAndReturn(String funcName, String json) {
        if (TextUtils.equals(funcName, "getNetworkStatus")) {
            return String.valueOf(getNetworkType());
        }
        return null;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkEvent event) {
        notifyNetworkStatus();
    }

    private void notifyNetworkStatus() {
        final int type = getNetworkType();
        // Outside state 1 the update is dropped; the state-stream subscriber sends it again once
        // state 1 is reached.
        if (lifecycle.getState() == 1) {
            appCallInterface.invokeCallback("notifyNetworkStatusEvent", String.valueOf(type));
        }
    }

    private int getNetworkType() {
        // Collapses NetworkUtils codes: 1 stays 1, 2 through 5 all become 2, and anything else,
        // such as 0 or 6, becomes 0.
        int networkType = NetworkUtils.getNetworkType(BaseApp.getInstance());
        if(networkType == 1) {
            return 1;
        } else if(networkType == 2 || networkType == 3 ||
                networkType == 4 || networkType == 5) {
            return 2;
        }
        return 0;
    }
}
