/*
 * Empty adapter for IDataConfigListener in which every callback does nothing, so a subclass
 * overrides only the change or removal events it cares about.
 */
package com.dallevex.mtp.dynamicconfig.api;

import java.util.Map;

public abstract class AbsDataConfigListener implements IDataConfigListener {

    @Override
    public void onValuesChanged(Map<String, String> keySet, String namespace) {

    }

    @Override
    public void onValueChanged(String key, String value) {

    }

    @Override
    public void onValuesRemoved(Map<String, String> keySet, String namespace) {

    }
}
