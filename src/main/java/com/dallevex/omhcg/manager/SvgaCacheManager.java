/*
 * Keeps decoded SVGA entities in one process-wide map keyed by URL so an entity can be reused
 * instead of loaded again; entries have no size limit and stay until clear is called.
 */
package com.dallevex.omhcg.manager;

import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.HashMap;

public class SvgaCacheManager {

    private static SvgaCacheManager instance;
    private static final String tag = SvgaCacheManager.class.getSimpleName();

    private SvgaCacheManager() {

    }

    public static SvgaCacheManager getInstance() {
        if (instance == null) {
            synchronized (SvgaCacheManager.class) {
                if (instance == null) {
                    instance = new SvgaCacheManager();
                }
            }
        }
        return instance;
    }

    private HashMap<String, SVGAVideoEntity> entries = new HashMap<>();

    public SVGAVideoEntity getEntity(String url) {
        if (entries.containsKey(url) && entries.get(url) != null) {
            return entries.get(url);
        }
        return null;
    }

    public void put(String key, SVGAVideoEntity value) {
        // Null values are skipped, so a failed load never overwrites an entity already stored
        // under the key.
        if (value == null) {
            return;
        }
        entries.put(key, value);
    }

    public void clear() {
        entries.clear();
    }
}
