/*
 * Stand-in for cocos2d-x's ResizeLayout, the FrameLayout the engine's GL view and edit boxes sit
 * in. Forced layout (the engine's keyboard resize handling) is kept as a flag.
 */
package org.cocos2dx.lib;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ResizeLayout extends FrameLayout {
    private boolean mEnableForceDoLayout = false;

    public ResizeLayout(Context context) {
        super(context);
    }

    public ResizeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnableForceDoLayout(boolean flag) {
        mEnableForceDoLayout = flag;
    }

    public boolean isEnableForceDoLayout() {
        return mEnableForceDoLayout;
    }
}
