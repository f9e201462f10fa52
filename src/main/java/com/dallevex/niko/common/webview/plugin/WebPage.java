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

    /**
     * The page offers itself for sharing (the JS share call): a screen with a share button shows it
     * and shares these; others ignore it.
     */
    void share(String title, String description, String imageUrl, String link);
}
