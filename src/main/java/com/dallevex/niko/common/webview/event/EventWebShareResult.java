/*
 * Holds a share's platform and its result as two public string fields, both filled by the
 * constructor.
 */
package com.dallevex.niko.common.webview.event;

/**
 * The outcome of a share a web page asked for, handed back to the page as JSON.
 */
public class EventWebShareResult {
    public String platform;
    public String result;

    public EventWebShareResult(String platform, String result) {
        this.platform = platform;
        this.result = result;
    }
}
