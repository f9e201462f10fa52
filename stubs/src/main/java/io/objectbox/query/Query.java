/*
 * Stands in for the ObjectBox database engine (objectbox-java 2.8.0; its native library is not
 * served for every platform the tests run on): a small pure-Java store with the members the app calls.
 * A built query: runs its conditions and orders over the box each time it is asked.
 */
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.function.BiPredicate;

public class Query<T> {
    private final Box<T> box;
    private final BiPredicate<Long, Map<String, Object>> filter;
    private final Comparator<Map.Entry<Long, Map<String, Object>>> order;

    Query(Box<T> box, BiPredicate<Long, Map<String, Object>> filter,
          Comparator<Map.Entry<Long, Map<String, Object>>> order) {
        this.box = box;
        this.filter = filter;
        this.order = order;
    }

    public List<T> find() {
        return find(0, 0);
    }

    /** Skips offset objects and returns at most limit of the rest (all of them when limit is 0). */
    public List<T> find(long offset, long limit) {
        List<Map.Entry<Long, Map<String, Object>>> found = matches();
        List<T> result = new ArrayList<>();
        for (int i = (int) Math.min(Math.max(offset, 0), found.size()); i < found.size(); i++) {
            if (limit > 0 && result.size() >= limit) {
                break;
            }
            Map.Entry<Long, Map<String, Object>> entry = found.get(i);
            result.add(box.internalToEntity(entry.getKey(), entry.getValue()));
        }
        return result;
    }

    public T findFirst() {
        List<T> first = find(0, 1);
        return first.isEmpty() ? null : first.get(0);
    }

    public long count() {
        return matches().size();
    }

    /** Removes the matching objects; returns how many were removed. */
    public long remove() {
        List<Long> ids = new ArrayList<>();
        for (Map.Entry<Long, Map<String, Object>> entry : matches()) {
            ids.add(entry.getKey());
        }
        return ids.isEmpty() ? 0 : box.internalRemove(ids);
    }

    public PropertyQuery property(Property<T> property) {
        return new PropertyQuery(this, property);
    }

    List<Map.Entry<Long, Map<String, Object>>> matches() {
        return box.internalFind(filter, order);
    }
}
