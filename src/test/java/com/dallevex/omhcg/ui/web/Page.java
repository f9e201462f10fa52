/*
 * Plays a page's side of the app's web screens in tests. of() walks the view tree to the screen's
 * first WebView, url() reads the last URL the shadow recorded, navigate() hands a URL to the
 * WebViewClient as a link would, and call() looks up an added JavaScript object and invokes its
 * annotated method by name. Tests use them in that order: find the view, act as the page, then
 * read url() for the app's reply.
 */
package com.dallevex.omhcg.ui.web;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.lang.reflect.Method;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a web page does in the app's WebView, for the tests of the web jobs: Robolectric's WebView
 * runs no script, so the page's calls are made here as the page makes them, through the same entry
 * points (a navigation the WebViewClient is asked about, a method of a JS object the screen added).
 */
public final class Page {

    private Page() {
    }

    /** The first WebView of the screen. */
    public static WebView of(Activity activity) {
        return find(activity.getWindow().getDecorView());
    }

    /**
     * Depth-first with children in index order, so "first" means the first WebView met in that
     * walk; returns null if the tree has none.
     */
    public static WebView find(View v) {
        if (v instanceof WebView) {
            return (WebView) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                WebView w = find(g.getChildAt(i));
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }

    /** The page's address. */
    public static String url(WebView web) {
        // The shadow also records loads of javascript: URLs, so after the app answers a call this
        // returns that reply rather than the page's address.
        return shadowOf(web).getLastLoadedUrl();
    }

    /** The page navigates to the address (a link or location.href): true when the app took it. */
    public static boolean navigate(WebView web, String url) {
        // Returns the client's own answer; true means the app took the URL itself instead of
        // letting the WebView load it.
        return shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, url);
    }

    /** The page calls window.&lt;object&gt;.&lt;method&gt;(args) of a JS object the screen added. */
    public static Object call(WebView web, String object, String method, Object... args) {
        Object target = shadowOf(web).getJavascriptInterface(object);
        if (target == null) {
            throw new AssertionError("the page has no window." + object);
        }
        // Walks up the class chain so methods declared in a superclass are found too; only methods
        // annotated with JavascriptInterface count, as for a real page, and the first one with a
        // matching name and argument count wins.
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            for (Method m : c.getDeclaredMethods()) {
                if (m.getName().equals(method) && m.getParameterTypes().length == args.length
                        && m.isAnnotationPresent(android.webkit.JavascriptInterface.class)) {
                    try {
                        m.setAccessible(true);
                        return m.invoke(target, args);
                    } catch (ReflectiveOperationException e) {
                        // Reflection failures, including an exception thrown inside the method,
                        // become test failures that name the object and the method.
                        throw new AssertionError(object + "." + method + " failed", e);
                    }
                }
            }
        }
        throw new AssertionError("window." + object + " has no " + method);
    }
}
