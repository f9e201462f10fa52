package com.dallevex.mtp.hyns.api;

/**
 * A long-link command on its way. Its members keep the one-letter names its callers use.
 */
public interface Call {

    /**
     * Sends it; the answer comes to the callback once.
     */
    void a(Callback callback);

    /**
     * Gives it up; no answer follows.
     */
    void b();
}
