/*
 * Adds nothing to FrameLayout; the constructors only pass through, and the attribute constructor
 * lets the layout be declared in XML.
 */
package com.dallevex.sdk.api;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 功能：摄像头预览的容器，预览视图创建后加入其中
 */
public class HYCameraPreViewLayout extends FrameLayout {

    public HYCameraPreViewLayout(Context context) {
        super(context);
    }

    public HYCameraPreViewLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
