/*
 * Stand-in for the HMS SDK (not served by the registry): what a bridge activity of HMS hands on to
 * its delegate.
 */
package com.huawei.hms.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

public interface IBridgeActivityDelegate {
    void onBridgeActivityCreate(Activity activity);

    void onBridgeActivityDestroy();

    boolean onBridgeActivityResult(int requestCode, int resultCode, Intent data);

    void onKeyUp(int keyCode, KeyEvent event);

    void onBridgeConfigurationChanged();

    int getRequestCode();
}
