/*
 * Stand-in for cocos2d-x's Cocos2dxEditBox of the JavaScript mini game engine (the text input a
 * game opens). It keeps the layout it belongs to; complete() closes the open box.
 */
package org.cocos2dx.lib.js;

import android.content.Context;
import android.widget.FrameLayout;

public class Cocos2dxEditBox {
    private static Cocos2dxEditBox sThis;
    private final FrameLayout mLayout;
    private boolean mOpen;

    public Cocos2dxEditBox(Context context, FrameLayout layout) {
        mLayout = layout;
        sThis = this;
    }

    public void show(String defaultValue) {
        mOpen = true;
    }

    public boolean isOpen() {
        return mOpen;
    }

    public static void complete() {
        if (sThis != null) {
            sThis.mOpen = false;
        }
        sThis = null;
    }
}
