/*
 * Extends OkHttp's Call.Factory, so an implementation can be passed wherever a call factory is
 * expected.
 */
package huya.com.libcommon.http.manager;

import okhttp3.Call;

/**
 * A call factory that creates its calls through another one, which it is given with
 * {@link #delegate(Call.Factory)}.
 */
public interface CallFactoryDelegate extends Call.Factory {

    void delegate(Call.Factory factory);
}
