/*
 * Stand-in for the HMS SDK (not served by the registry), AGConnect: the config file, opened when it is first read.
 * The app names the opening method by its one-letter name a(Context).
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

    public abstract InputStream a(Context context);

    public final InputStream get() {
        if (inputStream == null) {
            inputStream = a(context);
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
