/*
 * Turns a server error code into a message from the app's string resources.
 */
package com.dallevex.omhcg.util;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;

/**
 * The text shown for an error code the app server returns.
 */
public class ServerErrorCodeHandler {

    public static String getErrorMessage(int code) {
        BaseApp app = BaseApp.getInstance();
        // Code -1 gets the no-network text, and any other code is formatted into the generic
        // server-error text.
        if (code == -1) {
            return app.getString(R.string.base_no_network);
        }
        return app.getString(R.string.base_server_error, code);
    }
}
