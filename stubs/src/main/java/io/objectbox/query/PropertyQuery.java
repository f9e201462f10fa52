/*
 * Stands in for the ObjectBox database engine (objectbox-java 2.8.0; its native library is not
 * served for every platform the tests run on): a small pure-Java store with the members the app calls.
 * The values of one property over the objects a query matches, in the query's order; objects
 * without a value are left out.
 */
package io.objectbox.query;

import io.objectbox.Property;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class PropertyQuery {
    private final Query<?> query;
    private final Property<?> property;

    PropertyQuery(Query<?> query, Property<?> property) {
        this.query = query;
        this.property = property;
    }

    public long[] findLongs() {
        List<Long> values = values();
        long[] result = new long[values.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = values.get(i);
        }
        return result;
    }

    /** The value of the first matching object, or null when none matches. */
    public Long findLong() {
        List<Long> values = values();
        return values.isEmpty() ? null : values.get(0);
    }

    private List<Long> values() {
        List<Long> values = new ArrayList<>();
        for (Map.Entry<Long, Map<String, Object>> entry : query.matches()) {
            Object value = QueryBuilder.value(property, entry.getKey(), entry.getValue());
            if (value != null) {
                values.add(QueryBuilder.toLong(value));
            }
        }
        return values;
    }
}
