/*
 * Holds the production and test server urls. The reported upload domain is a mutable static that
 * starts equal to the production url.
 */
package com.dallevex.sdk.upload.model;

/**
 * Constants of the video upload platform.
 */
public class RecorderConstants {
    /** domain reported with a finished upload */
    public static String mUploadDomain = "https://v-platform.example";
    public static final String SERVER_URL = "https://v-platform.example";
    public static final String SERVER_URL_TEST = "https://v-platform-test.example";
}
