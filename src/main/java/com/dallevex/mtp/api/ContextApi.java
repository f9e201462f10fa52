/*
 * Supplies the host app's Application and a Context to any code that is handed an implementation.
 */
package com.dallevex.mtp.api;

import android.app.Application;
import android.content.Context;

/**
 * Gives the libraries the host app's application and context.
 */
public interface ContextApi {

    Application getApplication();

    Context getContext();
}
