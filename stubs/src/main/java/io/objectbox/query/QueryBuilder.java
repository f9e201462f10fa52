/*
 * Stands in for the ObjectBox database engine (objectbox-java 2.8.0; its native library is not
 * served for every platform the tests run on): a small pure-Java store with the members the app calls.
 * Conditions on property values; consecutive conditions are ANDed, and()/or() join the condition
 * before and after them. String conditions ignore case (ObjectBox 2.x's default). Orders apply in
 * the order given; without one, objects come by id.
 */
package io.objectbox.query;

import io.objectbox.Box;
import io.objectbox.Property;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiPredicate;

public class QueryBuilder<T> {
    public static final int DESCENDING = 1;
    public static final int CASE_SENSITIVE = 2;

    private final Box<T> box;
    private final List<BiPredicate<Long, Map<String, Object>>> conditions = new ArrayList<>();
    private final List<Comparator<Map.Entry<Long, Map<String, Object>>>> orders = new ArrayList<>();
    private Boolean combineWithOr;

    public QueryBuilder(Box<T> box) {
        this.box = box;
    }

    /**
     * The builder stays usable after build() and can build again. ObjectBox's build() closes the
     * builder, so later calls on it throw an IllegalStateException.
     */
    public Query<T> build() {
        if (combineWithOr != null) {
            throw new IllegalStateException("Incomplete logic condition. Use or()/and() between two conditions only.");
        }
        BiPredicate<Long, Map<String, Object>> filter = null;
        for (BiPredicate<Long, Map<String, Object>> condition : conditions) {
            filter = filter == null ? condition : filter.and(condition);
        }
        Comparator<Map.Entry<Long, Map<String, Object>>> order = null;
        for (Comparator<Map.Entry<Long, Map<String, Object>>> comparator : orders) {
            order = order == null ? comparator : order.thenComparing(comparator);
        }
        if (order != null) {
            order = order.thenComparing(new Comparator<Map.Entry<Long, Map<String, Object>>>() {
                @Override
                public int compare(Map.Entry<Long, Map<String, Object>> a, Map.Entry<Long, Map<String, Object>> b) {
                    return Long.compare(a.getKey(), b.getKey());
                }
            });
        }
        return new Query<>(box, filter, order);
    }

    public QueryBuilder<T> order(Property<T> property) {
        return order(property, 0);
    }

    public QueryBuilder<T> orderDesc(Property<T> property) {
        return order(property, DESCENDING);
    }

    /**
     * Only the DESCENDING and CASE_SENSITIVE bits of flags are read. ObjectBox's other order
     * flags, NULLS_LAST, NULLS_ZERO and UNSIGNED, have no effect here.
     */
    public QueryBuilder<T> order(final Property<T> property, final int flags) {
        orders.add(new Comparator<Map.Entry<Long, Map<String, Object>>>() {
            @Override
            public int compare(Map.Entry<Long, Map<String, Object>> a, Map.Entry<Long, Map<String, Object>> b) {
                int result = compareValues(value(property, a.getKey(), a.getValue()),
                        value(property, b.getKey(), b.getValue()), (flags & CASE_SENSITIVE) != 0);
                return (flags & DESCENDING) != 0 ? -result : result;
            }
        });
        return this;
    }

    public QueryBuilder<T> or() {
        return combine(true);
    }

    public QueryBuilder<T> and() {
        return combine(false);
    }

    public QueryBuilder<T> equal(final Property<T> property, final long value) {
        return add(property, new Test() {
            @Override
            public boolean test(Object v) {
                return v != null && toLong(v) == value;
            }
        });
    }

    public QueryBuilder<T> equal(Property<T> property, boolean value) {
        return equal(property, value ? 1L : 0L);
    }

    public QueryBuilder<T> notEqual(final Property<T> property, final long value) {
        return add(property, new Test() {
            @Override
            public boolean test(Object v) {
                return v != null && toLong(v) != value;
            }
        });
    }

    public QueryBuilder<T> less(final Property<T> property, final long value) {
        return add(property, new Test() {
            @Override
            public boolean test(Object v) {
                return v != null && toLong(v) < value;
            }
        });
    }

    public QueryBuilder<T> greater(final Property<T> property, final long value) {
        return add(property, new Test() {
            @Override
            public boolean test(Object v) {
                return v != null && toLong(v) > value;
            }
        });
    }

    public QueryBuilder<T> in(final Property<T> property, final long[] values) {
        return add(property, new Test() {
            @Override
            public boolean test(Object v) {
                if (v != null) {
                    long l = toLong(v);
                    for (long value : values) {
                        if (l == value) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    public QueryBuilder<T> in(Property<T> property, int[] values) {
        long[] longs = new long[values.length];
        for (int i = 0; i < values.length; i++) {
            longs[i] = values[i];
        }
        return in(property, longs);
    }

    public QueryBuilder<T> equal(final Property<T> property, final String value) {
        return add(property, new Test() {
            @Override
            public boolean test(Object v) {
                return v instanceof String && ((String) v).equalsIgnoreCase(value);
            }
        });
    }

    public QueryBuilder<T> contains(final Property<T> property, final String value) {
        final String lower = value.toLowerCase(Locale.ROOT);
        return add(property, new Test() {
            @Override
            public boolean test(Object v) {
                return v instanceof String && ((String) v).toLowerCase(Locale.ROOT).contains(lower);
            }
        });
    }

    public QueryBuilder<T> in(final Property<T> property, final String[] values) {
        return add(property, new Test() {
            @Override
            public boolean test(Object v) {
                if (v instanceof String) {
                    for (String value : values) {
                        if (((String) v).equalsIgnoreCase(value)) {
                            return true;
                        }
                    }
                }
                return false;
            }
        });
    }

    private interface Test {
        boolean test(Object value);
    }

    private QueryBuilder<T> combine(boolean or) {
        if (conditions.isEmpty()) {
            throw new IllegalStateException("No previous condition. Use operators like and() and or() only between two conditions.");
        }
        if (combineWithOr != null) {
            throw new IllegalStateException("Another operator is pending. Use operators like and() and or() only between two conditions.");
        }
        combineWithOr = or;
        return this;
    }

    private QueryBuilder<T> add(final Property<T> property, final Test test) {
        BiPredicate<Long, Map<String, Object>> condition = new BiPredicate<Long, Map<String, Object>>() {
            @Override
            public boolean test(Long id, Map<String, Object> values) {
                return test.test(value(property, id, values));
            }
        };
        if (combineWithOr != null) {
            BiPredicate<Long, Map<String, Object>> previous = conditions.remove(conditions.size() - 1);
            condition = combineWithOr ? previous.or(condition) : previous.and(condition);
            combineWithOr = null;
        }
        conditions.add(condition);
        return this;
    }

    static Object value(Property<?> property, Long id, Map<String, Object> values) {
        return property.isId ? id : values.get(property.name);
    }

    static long toLong(Object value) {
        return value instanceof Boolean ? (((Boolean) value) ? 1 : 0) : ((Number) value).longValue();
    }

    private static int compareValues(Object a, Object b, boolean caseSensitive) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        if (a instanceof String) {
            return caseSensitive ? ((String) a).compareTo((String) b) : ((String) a).compareToIgnoreCase((String) b);
        }
        if (a instanceof Double || b instanceof Double) {
            return Double.compare(((Number) a).doubleValue(), ((Number) b).doubleValue());
        }
        if (a instanceof Number) {
            return Long.compare(((Number) a).longValue(), ((Number) b).longValue());
        }
        return 0;
    }
}
