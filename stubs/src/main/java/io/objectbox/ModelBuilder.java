/*
 * Stands in for the ObjectBox database engine (objectbox-java 2.8.0; its native library is not
 * served for every platform the tests run on): a small pure-Java store with the members the app calls.
 * Collects the entity model MyObjectBox describes (entities, their properties, ids and flags) and
 * hands it to BoxStoreBuilder as bytes (JSON here, where the engine uses a flatbuffer). The store
 * reads the property flags from it: UNIQUE and ID_SELF_ASSIGNABLE.
 */
package io.objectbox;

import com.google.gson.Gson;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ModelBuilder {
    static final int FLAG_UNIQUE = 32;
    static final int FLAG_ID_SELF_ASSIGNABLE = 128;
    private static final Charset UTF8 = Charset.forName("UTF-8");

    private final Model model = new Model();

    public EntityBuilder entity(String name) {
        return new EntityBuilder(name);
    }

    /**
     * The uid argument is ignored here and in lastIndexId, lastRelationId,
     * EntityBuilder.lastPropertyId and PropertyBuilder.indexId. ObjectBox writes each of these ids
     * into the model together with its uid.
     */
    public ModelBuilder lastEntityId(int id, long uid) {
        model.lastEntityId = id;
        return this;
    }

    public ModelBuilder lastIndexId(int id, long uid) {
        model.lastIndexId = id;
        return this;
    }

    public ModelBuilder lastRelationId(int id, long uid) {
        model.lastRelationId = id;
        return this;
    }

    public byte[] build() {
        return new Gson().toJson(model).getBytes(UTF8);
    }

    /** The entities of a model built here, by database name. */
    static Map<String, ModelEntity> parse(byte[] bytes) {
        Map<String, ModelEntity> entities = new HashMap<>();
        if (bytes == null || bytes.length == 0) {
            return entities;
        }
        Model parsed = new Gson().fromJson(new String(bytes, UTF8), Model.class);
        if (parsed != null && parsed.entities != null) {
            for (ModelEntity entity : parsed.entities) {
                entities.put(entity.name, entity);
            }
        }
        return entities;
    }

    public class EntityBuilder {
        private final ModelEntity entity = new ModelEntity();

        EntityBuilder(String name) {
            entity.name = name;
        }

        public EntityBuilder id(int id, long uid) {
            entity.id = id;
            entity.uid = uid;
            return this;
        }

        public EntityBuilder lastPropertyId(int id, long uid) {
            entity.lastPropertyId = id;
            return this;
        }

        public EntityBuilder flags(int flags) {
            entity.flags = flags;
            return this;
        }

        public PropertyBuilder property(String name, int type) {
            ModelProperty property = new ModelProperty();
            property.name = name;
            property.type = type;
            entity.properties.add(property);
            return new PropertyBuilder(property);
        }

        public ModelBuilder entityDone() {
            model.entities.add(entity);
            return ModelBuilder.this;
        }
    }

    public class PropertyBuilder {
        private final ModelProperty property;

        PropertyBuilder(ModelProperty property) {
            this.property = property;
        }

        public PropertyBuilder id(int id, long uid) {
            property.id = id;
            property.uid = uid;
            return this;
        }

        public PropertyBuilder indexId(int id, long uid) {
            property.indexId = id;
            return this;
        }

        public PropertyBuilder flags(int flags) {
            property.flags = flags;
            return this;
        }
    }

    static final class Model {
        int lastEntityId;
        int lastIndexId;
        int lastRelationId;
        List<ModelEntity> entities = new ArrayList<>();
    }

    static final class ModelEntity {
        String name;
        int id;
        long uid;
        int flags;
        int lastPropertyId;
        List<ModelProperty> properties = new ArrayList<>();

        ModelProperty property(String name) {
            for (ModelProperty property : properties) {
                if (property.name.equals(name)) {
                    return property;
                }
            }
            return null;
        }
    }

    static final class ModelProperty {
        String name;
        int type;
        int id;
        long uid;
        int flags;
        int indexId;
    }
}
