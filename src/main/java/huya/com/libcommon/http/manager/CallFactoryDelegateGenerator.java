/*
 * Called with the built factory and returns a delegate that wraps it.
 */
package huya.com.libcommon.http.manager;

import okhttp3.Call;

/**
 * Makes the delegate that wraps a newly built call factory (the app decides which).
 */
public interface CallFactoryDelegateGenerator {

    CallFactoryDelegate generate(Call.Factory factory);
}
