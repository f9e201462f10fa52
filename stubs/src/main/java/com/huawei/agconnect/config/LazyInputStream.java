/*
 * Stand-in for the HMS SDK (not served by the registry), AGConnect: the config file, opened when it is first read.
 * The app gives the opening method get(Context).
 */
package com.huawei.agconnect.config;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;

public abstract class LazyInputStream {
    private final Context context;
    private InputStream inputStream;

    public LazyInputStream(Context context) {
        this.context = context;
    }

    public abstract InputStream get(Context context);

    public final InputStream loadInputStream() {
        if (inputStream == null) {
            inputStream = get(context);
        }
        return inputStream;
    }

    public void close() {
        if (inputStream != null) {
            try {
                inputStream.close();
            } catch (IOException ignored) {
                // already closed
            }
            inputStream = null;
        }
    }
}
