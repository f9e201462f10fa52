/*
 * Keeps one lazily built SVGAParser on BaseApp's instance, which must already exist when getParser
 * is first called.
 */
package com.dallevex.omhcg.util;

import com.dallevex.omhcg.base.BaseApp;
import com.opensource.svgaplayer.SVGAParser;

/**
 * The app's one SVGA animation parser (built on the application context).
 */
public class SVGAUtil {
    private static volatile SVGAParser parser;

    public static SVGAParser getParser() {
        // Double-checked locking on the volatile field; the inner check keeps two racing threads
        // from each building a parser.
        if (parser == null) {
            synchronized (SVGAUtil.class) {
                if (parser == null) {
                    parser = new SVGAParser(BaseApp.getInstance());
                }
            }
        }
        return parser;
    }

    /** Same as getParser. */
    public static SVGAParser getInstance() {
        return getParser();
    }
}
