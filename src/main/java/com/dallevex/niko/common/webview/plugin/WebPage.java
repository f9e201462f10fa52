package com.dallevex.niko.common.webview.plugin;

/**
 * A screen showing a web page, as its plugins see it.
 */
public interface WebPage {

    /** The address of the page shown. */
    String getUrl();

    /** Runs the script in the page. */
    void loadUrl(String script);

    /** Adds a plugin; it is attached to this page at once. */
    void addPlugin(BaseWebViewPlugin plugin);
}
