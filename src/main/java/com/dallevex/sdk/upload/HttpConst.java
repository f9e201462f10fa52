package com.dallevex.sdk.upload;

/**
 * Settings of the upload requests.
 */
public class HttpConst {
    /** true selects the platform's test domain */
    public static volatile boolean mUseTestDemain = false;
}
