/*
 * Stands in for the ObjectBox database engine (objectbox-java 2.8.0; its native library is not
 * served for every platform the tests run on): a small pure-Java store with the members the app calls.
 * The objects of one entity class: kept in memory by id and written to <store dir>/<entity>.json
 * after each committed change, so they are there again when the app opens the same directory.
 * Ids are assigned as ObjectBox does: a put with id 0 gets the next id of the box's sequence; a
 * put with an id updates that object (entities with a self-assignable id may also insert one of
 * their own). Unique properties of the model are enforced. Objects are read back through the
 * entity's no-argument constructor, filling the fields its properties name.
 */
package io.objectbox;

import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import io.objectbox.annotation.apihint.Internal;
import io.objectbox.exception.DbException;
import io.objectbox.exception.UniqueViolationException;
import io.objectbox.query.QueryBuilder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BiPredicate;

public class Box<T> {
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final BoxStore store;
    private final EntityInfo<T> entityInfo;
    private final File file;
    private final Map<Integer, Property<T>> propertiesById = new HashMap<>();
    private final List<Property<T>> uniqueProperties = new ArrayList<>();
    private final boolean idSelfAssignable;
    private final Map<String, Field> fields = new HashMap<>();

    private TreeMap<Long, Map<String, Object>> objects = new TreeMap<>();
    private long lastId;

    Box(BoxStore store, EntityInfo<T> entityInfo, ModelBuilder.ModelEntity model, File file) {
        this.store = store;
        this.entityInfo = entityInfo;
        this.file = file;
        boolean selfAssignable = false;
        for (Property<T> property : entityInfo.getAllProperties()) {
            propertiesById.put(property.id, property);
            ModelBuilder.ModelProperty modelProperty = model != null ? model.property(property.dbName) : null;
            int flags = modelProperty != null ? modelProperty.flags : 0;
            if ((flags & ModelBuilder.FLAG_UNIQUE) != 0) {
                uniqueProperties.add(property);
            }
            if (property.isId && (flags & ModelBuilder.FLAG_ID_SELF_ASSIGNABLE) != 0) {
                selfAssignable = true;
            }
        }
        this.idSelfAssignable = selfAssignable;
        load();
    }

    public Class<T> getEntityClass() {
        return entityInfo.getEntityClass();
    }

    public QueryBuilder<T> query() {
        return new QueryBuilder<>(this);
    }

    public T get(long id) {
        // Reads take the same store lock that every put and remove holds, so a read waits while a
        // write is running; ObjectBox readers use their own read transactions and are not blocked
        // by a writer.
        synchronized (store.lock) {
            Map<String, Object> values = objects.get(id);
            return values != null ? toEntity(id, values) : null;
        }
    }

    public List<T> getAll() {
        synchronized (store.lock) {
            List<T> all = new ArrayList<>(objects.size());
            for (Map.Entry<Long, Map<String, Object>> entry : objects.entrySet()) {
                all.add(toEntity(entry.getKey(), entry.getValue()));
            }
            return all;
        }
    }

    public long put(T entity) {
        synchronized (store.lock) {
            Transaction tx = store.beginTx();
            try {
                long id = entityInfo.getCursorFactory().createCursor(tx, store.nextCursorHandle(), store).put(entity);
                tx.commit();
                return id;
            } catch (RuntimeException e) {
                tx.abort();
                throw e;
            }
        }
    }

    /** Puts all objects in one transaction: if one fails, none is stored. */
    public void put(Collection<T> entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        synchronized (store.lock) {
            Transaction tx = store.beginTx();
            try {
                Cursor<T> cursor = entityInfo.getCursorFactory().createCursor(tx, store.nextCursorHandle(), store);
                for (T entity : entities) {
                    cursor.put(entity);
                }
                tx.commit();
            } catch (RuntimeException e) {
                tx.abort();
                throw e;
            }
        }
    }

    public boolean remove(long id) {
        synchronized (store.lock) {
            return internalRemove(Collections.singletonList(id)) > 0;
        }
    }

    public boolean remove(T entity) {
        return remove(entityInfo.getIdGetter().getId(entity));
    }

    public void remove(Collection<T> entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        List<Long> ids = new ArrayList<>(entities.size());
        for (T entity : entities) {
            ids.add(entityInfo.getIdGetter().getId(entity));
        }
        synchronized (store.lock) {
            internalRemove(ids);
        }
    }

    public void removeAll() {
        synchronized (store.lock) {
            internalRemove(new ArrayList<>(objects.keySet()));
        }
    }

    /**
     * The objects whose stored values match the filter, as (id, values) in the given order (by id
     * when it is null). Used by Query.
     */
    @Internal
    public List<Map.Entry<Long, Map<String, Object>>> internalFind(BiPredicate<Long, Map<String, Object>> filter,
                                                                   Comparator<Map.Entry<Long, Map<String, Object>>> order) {
        synchronized (store.lock) {
            List<Map.Entry<Long, Map<String, Object>>> found = new ArrayList<>();
            for (Map.Entry<Long, Map<String, Object>> entry : objects.entrySet()) {
                if (filter == null || filter.test(entry.getKey(), entry.getValue())) {
                    found.add(new java.util.AbstractMap.SimpleImmutableEntry<>(entry));
                }
            }
            if (order != null) {
                Collections.sort(found, order);
            }
            return found;
        }
    }

    /** Makes the entity object for stored values. Used by Query. */
    @Internal
    public T internalToEntity(long id, Map<String, Object> values) {
        return toEntity(id, values);
    }

    /** Removes the objects with these ids in one transaction; returns how many there were. */
    @Internal
    public long internalRemove(Collection<Long> ids) {
        synchronized (store.lock) {
            Transaction tx = store.beginTx();
            tx.touch(this);
            long removed = 0;
            for (Long id : ids) {
                if (id != null && objects.remove(id) != null) {
                    removed++;
                }
            }
            if (removed > 0) {
                tx.commit();
            } else {
                tx.abort();
            }
            return removed;
        }
    }

    /** Stores the values a cursor collected (by property id) and returns the object's id. */
    long putValues(Transaction tx, long id, Map<Integer, Object> valuesByPropertyId) {
        tx.touch(this);
        Map<String, Object> values = new HashMap<>();
        for (Map.Entry<Integer, Object> entry : valuesByPropertyId.entrySet()) {
            Property<T> property = propertiesById.get(entry.getKey());
            if (property != null && !property.isId) {
                values.put(property.name, entry.getValue());
            }
        }
        long assignedId;
        if (id == 0) {
            assignedId = ++lastId;
        } else {
            if (id > lastId) {
                if (!idSelfAssignable) {
                    throw new IllegalArgumentException("ID is higher or equal to internal ID sequence: " + id
                            + " (vs. " + (lastId + 1) + "). Use ID 0 (zero) to insert new entities.");
                }
                // Keeps ids assigned later above the ones the app chose.
                lastId = id;
            }
            assignedId = id;
        }
        for (Property<T> property : uniqueProperties) {
            Object value = values.get(property.name);
            if (value == null) {
                continue;
            }
            for (Map.Entry<Long, Map<String, Object>> other : objects.entrySet()) {
                if (other.getKey() != assignedId && sameValue(value, other.getValue().get(property.name))) {
                    throw new UniqueViolationException("Unique constraint for " + entityInfo.getDbName() + "."
                            + property.dbName + " would be violated by putting object with ID " + assignedId
                            + " because same property value already exists in object with ID " + other.getKey());
                }
            }
        }
        objects.put(assignedId, values);
        return assignedId;
    }

    Object snapshot() {
        return new Object[]{new TreeMap<>(objects), lastId};
    }

    @SuppressWarnings("unchecked")
    void restore(Object snapshot) {
        Object[] saved = (Object[]) snapshot;
        objects = (TreeMap<Long, Map<String, Object>>) saved[0];
        lastId = (Long) saved[1];
    }

    private static boolean sameValue(Object a, Object b) {
        if (a == null || b == null) {
            return false;
        }
        if (a instanceof byte[] && b instanceof byte[]) {
            return java.util.Arrays.equals((byte[]) a, (byte[]) b);
        }
        return a.equals(b);
    }

    private T toEntity(long id, Map<String, Object> values) {
        T entity;
        try {
            // The object is always built with its no-argument constructor and then filled field by
            // field. ObjectBox's generated code can also build entities through a constructor
            // taking all properties, so an entity that only has such a constructor fails here with
            // a DbException.
            Constructor<T> constructor = entityInfo.getEntityClass().getDeclaredConstructor();
            constructor.setAccessible(true);
            entity = constructor.newInstance();
        } catch (Exception e) {
            throw new DbException("Could not create " + entityInfo.getEntityName() + " with its no-arg constructor", e);
        }
        for (Property<T> property : entityInfo.getAllProperties()) {
            Object value = property.isId ? Long.valueOf(id) : values.get(property.name);
            Field field = field(property.name);
            if (value == null || field == null) {
                continue;
            }
            try {
                field.set(entity, convert(value, field.getType()));
            } catch (IllegalAccessException e) {
                throw new DbException("Could not set " + entityInfo.getEntityName() + "." + property.name, e);
            }
        }
        return entity;
    }

    private Field field(String name) {
        if (fields.containsKey(name)) {
            return fields.get(name);
        }
        Field found = null;
        for (Class<?> c = entityInfo.getEntityClass(); c != null && found == null; c = c.getSuperclass()) {
            try {
                found = c.getDeclaredField(name);
                found.setAccessible(true);
            } catch (NoSuchFieldException ignored) {
                // looked up in the superclass next
            }
        }
        fields.put(name, found);
        return found;
    }

    private static Object convert(Object value, Class<?> type) {
        if (type == String.class || type == byte[].class) {
            return value;
        }
        Number number = (Number) value;
        if (type == long.class || type == Long.class) {
            return number.longValue();
        } else if (type == int.class || type == Integer.class) {
            return number.intValue();
        } else if (type == short.class || type == Short.class) {
            return number.shortValue();
        } else if (type == byte.class || type == Byte.class) {
            return number.byteValue();
        } else if (type == boolean.class || type == Boolean.class) {
            return number.longValue() != 0;
        } else if (type == double.class || type == Double.class) {
            return number.doubleValue();
        } else if (type == float.class || type == Float.class) {
            return number.floatValue();
        }
        return value;
    }

    private void load() {
        if (!file.isFile()) {
            return;
        }
        try (Reader reader = new InputStreamReader(new FileInputStream(file), UTF8)) {
            JsonObject root = new JsonParser().parse(reader).getAsJsonObject();
            lastId = root.get("lastId").getAsLong();
            for (JsonElement element : root.getAsJsonArray("objects")) {
                JsonObject object = element.getAsJsonObject();
                Map<String, Object> values = new HashMap<>();
                for (Property<T> property : entityInfo.getAllProperties()) {
                    JsonElement value = object.get(property.name);
                    if (!property.isId && value != null && !value.isJsonNull()) {
                        values.put(property.name, fromJson(value, property.type));
                    }
                }
                objects.put(object.get("id").getAsLong(), values);
            }
        } catch (IOException | RuntimeException e) {
            throw new DbException("Could not read " + file.getAbsolutePath(), e);
        }
    }

    private static Object fromJson(JsonElement value, Class<?> type) {
        if (type == String.class) {
            return value.getAsString();
        } else if (type == byte[].class) {
            return Base64.decode(value.getAsString(), Base64.NO_WRAP);
        } else if (type == double.class || type == Double.class || type == float.class || type == Float.class) {
            return value.getAsDouble();
        }
        return value.getAsLong();
    }

    /** Writes the box to its file (through a temporary file, so a crash leaves the old one). */
    void persist() {
        JsonObject root = new JsonObject();
        root.addProperty("lastId", lastId);
        JsonArray array = new JsonArray();
        for (Map.Entry<Long, Map<String, Object>> entry : objects.entrySet()) {
            JsonObject object = new JsonObject();
            object.addProperty("id", entry.getKey());
            for (Map.Entry<String, Object> value : new LinkedHashMap<>(entry.getValue()).entrySet()) {
                Object v = value.getValue();
                if (v instanceof byte[]) {
                    object.addProperty(value.getKey(), Base64.encodeToString((byte[]) v, Base64.NO_WRAP));
                } else if (v instanceof Number) {
                    object.add(value.getKey(), new JsonPrimitive((Number) v));
                } else if (v != null) {
                    object.addProperty(value.getKey(), v.toString());
                }
            }
            array.add(object);
        }
        root.add("objects", array);
        File tmp = new File(file.getPath() + ".tmp");
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(tmp), UTF8)) {
            writer.write(root.toString());
        } catch (IOException e) {
            throw new DbException("Could not write " + tmp.getAbsolutePath(), e);
        }
        if (!tmp.renameTo(file)) {
            file.delete();
            if (!tmp.renameTo(file)) {
                throw new DbException("Could not replace " + file.getAbsolutePath());
            }
        }
    }
}
