/*
 * Forwards ContextApi calls to a swappable delegate and returns null for both the application and
 * the context until setDelegate supplies one. MTPApi keeps one shared instance of it.
 */
package com.dallevex.mtp.api;

import android.app.Application;
import android.content.Context;

public class ContextApiDelegate implements ContextApi {
    private ContextApi delegate;

    public void setDelegate(ContextApi delegate) {
        this.delegate = delegate;
    }

    @Override
    public Application getApplication() {
        if (delegate != null) {
            return delegate.getApplication();
        }
        return null;
    }

    @Override
    public Context getContext() {
        if (delegate != null) {
            return delegate.getContext();
        }
        return null;
    }
}
