/*
 * Lets plugins run a JavaScript snippet in the hosting page.
 */
package com.dallevex.omhcg.ui.web.plugin;

public interface WebPage {

    void runJavascript(String javascript);

}
