/*
 * Reference-counted pooling: fill creates items through the factory and marks this pool as their
 * owner, obtain hands one out with a count of one, and release recycles it at zero.
 */
package com.dallevex.mtp.utils.pool;

import java.util.Vector;

/**
 * ReferencePools
 */
public class ReferencePools {
    //Reuseable对象池
    public static class ReuseablePool {
        private int size = 0;
        private Vector<Reuseable> free = new Vector<Reuseable>();
        private ReuseablePoolFactory factory = null;

        public ReuseablePool(ReuseablePoolFactory factory) {
            this.factory = factory;
        }

        //Reuseable回收
        public synchronized void recycle(Reuseable item) {
            // Items owned by another pool, or not made by fill, are ignored.
            if (item == null || item.owner != this)
                return;

            free.add(item);
        }

        //从池中获取一个Reuseable对象
        public synchronized Reuseable obtain() {
            // Empty gives null; only fill adds new items.
            if (free.size() == 0) {
                return null;
            }
            int index = free.size() - 1;
            Reuseable result = free.get(index);
            // Resets the count so a single release recycles the item.
            result.refCount = 1;
            free.remove(result);
            return result;
        }

        //对象池填充方法
        public void fill(int size) {
            this.size = size;

            for (int i = 0; i < size; i++) {
                Reuseable item = factory.create();
                item.owner = this;
                free.add(item);
            }
        }
    }

    //Reuseable对象工厂
    public interface ReuseablePoolFactory {
        public Reuseable create();
    }

    //Reuseable引用计数抽象类
    public abstract class Reuseable {
        private int refCount = 0;
        private ReuseablePool owner = null;

        public synchronized void acquire() {
            refCount++;
        }

        public synchronized void release() {
            refCount--;
            // Recycles on the drop to zero, so each acquire needs a matching release.
            if (refCount == 0) {
                owner.recycle(this);
            }
        }
    }
}
