/*
 * Stands in for the ObjectBox database engine (objectbox-java 2.8.0; its native library is not
 * served for every platform the tests run on): a small pure-Java store with the members the app calls.
 * A store is a directory holding one JSON file per box (see Box). It knows the entities and the
 * model BoxStoreBuilder collected, hands out one Box per entity class, and after each committed
 * transaction tells its observers (subscribe()) which entity classes changed, on a thread of its
 * own as ObjectBox does.
 */
package io.objectbox;

import io.objectbox.exception.DbException;
import io.objectbox.reactive.DataObserver;
import io.objectbox.reactive.DataSubscription;
import io.objectbox.reactive.SubscriptionBuilder;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class BoxStore {
    /** Every read and write of the store's boxes runs under this lock. */
    final Object lock = new Object();

    private final File directory;
    private final Map<String, ModelBuilder.ModelEntity> model;
    private final Map<Class<?>, EntityInfo<?>> entityInfos = new HashMap<>();
    private final Map<Class<?>, Box<?>> boxes = new HashMap<>();
    private final CopyOnWriteArrayList<DataObserver<Class>> observers = new CopyOnWriteArrayList<>();
    private final AtomicLong handles = new AtomicLong();
    private ExecutorService publisher;

    /**
     * Nothing here checks for another open store on the same directory, whereas ObjectBox throws a
     * DbException in that case. Two stores would each hold their own in-memory copy of every box
     * and overwrite each other's JSON files.
     */
    BoxStore(BoxStoreBuilder builder) {
        directory = builder.directory;
        if (!directory.isDirectory() && !directory.mkdirs()) {
            throw new DbException("Could not create directory: " + directory.getAbsolutePath());
        }
        model = ModelBuilder.parse(builder.model);
        for (EntityInfo<?> entityInfo : builder.entityInfoList) {
            entityInfos.put(entityInfo.getEntityClass(), entityInfo);
        }
    }

    @SuppressWarnings("unchecked")
    public <T> Box<T> boxFor(Class<T> entityClass) {
        synchronized (lock) {
            Box<T> box = (Box<T>) boxes.get(entityClass);
            if (box == null) {
                EntityInfo<T> entityInfo = (EntityInfo<T>) entityInfos.get(entityClass);
                if (entityInfo == null) {
                    throw new IllegalArgumentException(entityClass + " is not a known entity");
                }
                box = new Box<>(this, entityInfo, model.get(entityInfo.getDbName()),
                        new File(directory, entityInfo.getDbName() + ".json"));
                boxes.put(entityClass, box);
            }
            return box;
        }
    }

    public Transaction beginTx() {
        return new Transaction(this, handles.incrementAndGet(), 0);
    }

    /** Registers observers that get the entity class of each box a committed transaction changed. */
    public SubscriptionBuilder<Class> subscribe() {
        return new SubscriptionBuilder<Class>() {
            @Override
            public DataSubscription observer(final DataObserver<Class> observer) {
                observers.add(observer);
                return new DataSubscription() {
                    private volatile boolean canceled;

                    @Override
                    public void cancel() {
                        canceled = true;
                        observers.remove(observer);
                    }

                    @Override
                    public boolean isCanceled() {
                        return canceled;
                    }
                };
            }
        };
    }

    long nextCursorHandle() {
        return handles.incrementAndGet();
    }

    void txCommitted(Set<Class<?>> changed) {
        if (changed.isEmpty() || observers.isEmpty()) {
            return;
        }
        ExecutorService executor;
        synchronized (this) {
            if (publisher == null) {
                publisher = Executors.newSingleThreadExecutor(new ThreadFactory() {
                    @Override
                    public Thread newThread(Runnable r) {
                        Thread thread = new Thread(r, "ObjectBox-publisher");
                        thread.setDaemon(true);
                        return thread;
                    }
                });
            }
            executor = publisher;
        }
        for (final Class<?> entityClass : changed) {
            for (final DataObserver<Class> observer : observers) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        if (observers.contains(observer)) {
                            observer.onData(entityClass);
                        }
                    }
                });
            }
        }
    }
}
