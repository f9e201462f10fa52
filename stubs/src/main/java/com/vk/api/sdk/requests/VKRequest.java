/*
 * Stand-in for the VK SDK (sign-in; the project keeps sign-in SDKs as stand-ins): plain. An API method call: addParam(name, value) adds a parameter, parse(JSONObject)
 * parses the response (the app's requests override it).
 */
package com.vk.api.sdk.requests;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;

public class VKRequest<T> {
    private final String method;
    private final Map<String, String> params = new LinkedHashMap<>();

    public VKRequest(String method) {
        this.method = method;
    }

    public String getMethod() {
        return method;
    }

    public VKRequest<T> addParam(String name, String value) {
        if (value != null) {
            params.put(name, value);
        }
        return this;
    }

    public T parse(JSONObject response) throws Exception {
        return null;
    }
}
