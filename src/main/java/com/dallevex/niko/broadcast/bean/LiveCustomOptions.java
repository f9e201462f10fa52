/*
 * An eager singleton holding one set of the custom preset's parameters. The field stores the
 * result of cloning LivingOptions.OPTIONS_CUSTOMIZE when the class loads, not the preset object
 * itself.
 */
package com.dallevex.niko.broadcast.bean;

/**
 * The publishing parameters of the user's own ("custom") definition: the custom preset, kept
 * once per process.
 */
public class LiveCustomOptions {
    private static final LiveCustomOptions INSTANCE = new LiveCustomOptions();

    private final LivingParams livingParams = LivingOptions.OPTIONS_CUSTOMIZE.clone();

    private LiveCustomOptions() {
    }

    public static LiveCustomOptions getIns() {
        return INSTANCE;
    }

    public LivingParams getLivingParams() {
        // Returns the same instance every time, so any change made through it is seen by every
        // later caller.
        return livingParams;
    }
}
