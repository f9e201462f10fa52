/*
 * Base condition callback whose three checks all return true, so a subclass overrides only the
 * checks it needs.
 */
package com.dallevex.mtp.dynamicconfig.api;

import java.util.Map;

public abstract class AbsConditionCallback {

    public boolean isEnabled() {
        return true;
    }

    public boolean isSatisfied(Map<String, String> context) {
        return true;
    }

    public boolean isApplicable(Map<String, String> context) {
        return true;
    }
}
