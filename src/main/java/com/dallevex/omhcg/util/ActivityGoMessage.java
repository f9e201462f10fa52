/*
 * Parses a push payload JSON into public fields: after_open and activity come from the required
 * body object and default to empty strings, and each key of the optional extra object is copied
 * into extras.
 */
package com.dallevex.omhcg.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class ActivityGoMessage {
    public String afterOpen;
    public String activity;

    public Map<String, String> extras;
    private JSONObject json;

    public ActivityGoMessage(JSONObject json) throws JSONException {
        this.json = json;

        JSONObject body = json.getJSONObject("body");
        afterOpen = body.optString("after_open");
        activity = body.optString("activity");

        // extras stays null when the payload has no extra object; a missing body makes the
        // constructor throw JSONException.
        JSONObject extra = json.optJSONObject("extra");
        if (extra != null && extra.keys() != null) {
            extras = new HashMap<>();
            Iterator<String> it = extra.keys();
            while (it.hasNext()) {
                String key = it.next();
                String value = extra.getString(key);
                extras.put(key, value);
            }
        }
    }

}
