/*
 * Stand-in for cocos2d-x's Cocos2dxVideoHelper (video players a game puts over the GL view). It
 * keeps the layout; no video view is made.
 */
package org.cocos2dx.lib.js;

import android.content.Context;
import android.widget.FrameLayout;

public class Cocos2dxVideoHelper {
    private final FrameLayout mLayout;

    /**
     * The context is ignored, unlike cocos2d-x, which keeps it.
     */
    public Cocos2dxVideoHelper(Context context, FrameLayout layout) {
        mLayout = layout;
    }

    public FrameLayout getLayout() {
        return mLayout;
    }
}
