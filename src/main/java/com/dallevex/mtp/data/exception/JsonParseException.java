/*
 * Extends ParseException with the JSON text that failed to parse, kept both in the message and in
 * a field read by getJson.
 */
package com.dallevex.mtp.data.exception;

/**
 * A JSON answer that can't be read into the expected type; keeps the JSON text.
 */
public class JsonParseException extends ParseException {

    private final String json;

    public JsonParseException(String json, Throwable cause) {
        super("json parse failed: " + json, cause);
        this.json = json;
    }

    public String getJson() {
        return json;
    }
}
