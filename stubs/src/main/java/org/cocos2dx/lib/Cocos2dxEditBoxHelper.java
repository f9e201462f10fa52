/*
 * Stand-in for cocos2d-x's Cocos2dxEditBoxHelper, which places the engine's native edit boxes in
 * the game layout. It keeps the layout and the delegate; no edit box is shown.
 */
package org.cocos2dx.lib;

public class Cocos2dxEditBoxHelper {
    private static ResizeLayout sLayout;
    private Object mDelegate;

    public Cocos2dxEditBoxHelper(ResizeLayout layout) {
        sLayout = layout;
    }

    public static ResizeLayout getLayout() {
        return sLayout;
    }

    public void setDelegate(Object delegate) {
        mDelegate = delegate;
    }

    public Object getDelegate() {
        return mDelegate;
    }
}
