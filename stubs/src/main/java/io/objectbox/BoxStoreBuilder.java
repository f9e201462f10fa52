/*
 * Stands in for the ObjectBox database engine (objectbox-java 2.8.0; its native library is not
 * served for every platform the tests run on): a small pure-Java store with the members the app calls.
 * Collects the model, the entities and the directory of a store. Without a directory the store
 * goes to <files dir of the Android context>/objectbox/objectbox, as ObjectBox does.
 */
package io.objectbox;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class BoxStoreBuilder {
    public static final String DEFAULT_NAME = "objectbox";

    final byte[] model;
    final List<EntityInfo<?>> entityInfoList = new ArrayList<>();
    File directory;
    Object context;
    Object relinker;
    long maxSizeInKByte;

    public BoxStoreBuilder(byte[] model) {
        this.model = model;
    }

    public void entity(EntityInfo<?> entityInfo) {
        entityInfoList.add(entityInfo);
    }

    public BoxStoreBuilder directory(File directory) {
        this.directory = directory;
        return this;
    }

    public BoxStoreBuilder androidContext(Object context) {
        if (context == null) {
            throw new NullPointerException("Context may not be null");
        }
        // The context is kept exactly as passed, and its files dir is read only in build().
        // ObjectBox's androidContext instead keeps the context's application context.
        this.context = context;
        return this;
    }

    /** Kept for the caller; a pure-Java store loads no native library. */
    public BoxStoreBuilder androidReLinker(Object reLinker) {
        this.relinker = reLinker;
        return this;
    }

    public BoxStoreBuilder maxSizeInKByte(long maxSizeInKByte) {
        this.maxSizeInKByte = maxSizeInKByte;
        return this;
    }

    public BoxStore build() {
        if (directory == null) {
            File base = context instanceof Context ? new File(((Context) context).getFilesDir(), DEFAULT_NAME)
                    : new File(DEFAULT_NAME);
            directory = new File(base, DEFAULT_NAME);
        }
        return new BoxStore(this);
    }
}
