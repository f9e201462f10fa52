/*
 * Collects an event's fields in put order, skipping null keys and storing null values as empty
 * strings.
 */
package com.dallevex.statistics.core;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The fields of one statistics event, in the order they were put.
 */
public class StatisticsContent {

    private final Map<String, String> fields = new LinkedHashMap<>();

    /**
     * Puts a field; a null value is sent as "".
     */
    public void put(String key, String value) {
        if (key != null) {
            // Putting an existing key replaces its value but keeps its first position. Example:
            // put a=1, b=2, then a=3 gives a=3, b=2.
            fields.put(key, value == null ? "" : value);
        }
    }

    /**
     * Puts all the fields.
     */
    public void putAll(Map<String, String> values) {
        // Every entry goes through put, so the same null rules apply; a null map adds nothing.
        if (values != null) {
            for (Map.Entry<String, String> entry : values.entrySet()) {
                put(entry.getKey(), entry.getValue());
            }
        }
    }

    /**
     * The fields (a copy).
     */
    public Map<String, String> getFields() {
        return new LinkedHashMap<>(fields);
    }
}
