/*
 * Stand-in for the maker's login SDK (private, can't be had; see com.hysdkproxy.LoginProxy): the
 * SDK core's settings, which LoginProxy sets.
 */
package com.sydarel;

public final class HuyaAuth {
    private static final HuyaAuth INSTANCE = new HuyaAuth();

    private volatile boolean developer;
    private volatile boolean isHome = true;

    private HuyaAuth() {
    }

    public static HuyaAuth getInstance() {
        return INSTANCE;
    }

    /** Whether the SDK talks to the test servers. */
    public boolean isDeveloper() {
        return developer;
    }

    public void setDeveloper(boolean developer) {
        this.developer = developer;
    }

    /** Whether the app runs in its home region. */
    public void setIsHome(boolean isHome) {
        this.isHome = isHome;
    }
}
