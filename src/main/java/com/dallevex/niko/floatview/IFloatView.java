/*
 * Contract for a floating magnetic view controller: register a listener, expose the view, and
 * attach or detach it from an activity or frame layout, returning FloatViewManager for chaining.
 */
package com.dallevex.niko.floatview;

import android.app.Activity;
import android.widget.FrameLayout;

public interface IFloatView {

    public FloatViewManager setMagneticListener(IMagneticListener listener);

    public BaseMagneticView getMagneticView();

    public FloatViewManager attachToActivity(Activity activity);

    public FloatViewManager detachFromActivity(Activity activity);

    public FloatViewManager attachToLayout(FrameLayout nikoLayout);

    public FloatViewManager detachFromLayout(FrameLayout nikoLayout);
}
