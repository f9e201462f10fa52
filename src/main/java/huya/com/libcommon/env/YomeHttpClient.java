/*
 * Forwards newCall to the factory that delegate() last stored. delegate must run before the first
 * request, or newCall throws IllegalStateException.
 */
package huya.com.libcommon.env;

import huya.com.libcommon.http.manager.CallFactoryDelegate;

import okhttp3.Call;
import okhttp3.Request;

/**
 * The app's HTTP call factory for Retrofit: every call is made by the client it was given to
 * wrap.
 */
public class YomeHttpClient implements CallFactoryDelegate {

    private volatile Call.Factory factory;

    @Override
    public void delegate(Call.Factory factory) {
        this.factory = factory;
    }

    @Override
    public Call newCall(Request request) {
        // The field is read once into a local, so a concurrent delegate() cannot swap it between
        // the null check and the call.
        Call.Factory current = factory;
        if (current == null) {
            throw new IllegalStateException("YomeHttpClient has no call factory to delegate to");
        }
        return current.newCall(request);
    }
}
