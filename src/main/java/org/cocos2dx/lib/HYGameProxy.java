/*
 * Base class with do-nothing defaults for the calls HYGameCall forwards. Subclasses override what
 * they handle, and a log that returns false makes HYGameCall print the message itself.
 */
package org.cocos2dx.lib;

import org.json.JSONException;

public abstract class HYGameProxy {


    public boolean log(final String message) {
        return false;
    }

    /**
     * 被cocos js2java，调用
     */
    public void gameCallApp(final String action, final int state, final String data) throws JSONException {

    }

    public String gameCallAppSync(final String method, final String params) {
        return "";
    }


    public void notifyNativeException(final String key, String message) {

    }

}
