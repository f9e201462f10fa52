/*
 * Pools objects by reference count. fill creates objects through the factory and records the pool
 * as their owner. borrow hands out the last available object with a count of one, and release
 * passes an object back to its owner once its count reaches zero. Reuseable is a non-static inner
 * class, so each instance needs an enclosing ReferencePools.
 */
package com.duowan.taf.jce.dynamic;

import java.util.Vector;

public class ReferencePools {
	public abstract class Reuseable {
		private int refCount = 0;
		private ReuseablePool owner = null;
		public synchronized void retain() {
			++refCount;
		}

		public synchronized void release() {
			--refCount;
			if (refCount == 0) {
				owner.recycle(this);
			}
		}
	}

	public interface ReuseablePoolFactory {
		public Reuseable create();
	}

	public static class ReuseablePool {
		private int capacity  = 0;
		private Vector<Reuseable> available = new Vector<Reuseable>();
		private ReuseablePoolFactory factory = null;

		public ReuseablePool(ReuseablePoolFactory factory) {
			this.factory = factory;
		}
		public synchronized void recycle(final Reuseable reuseable) {
			// Ignores null, and ignores any object whose owner is a different pool.
			if (reuseable == null || reuseable.owner != this) {
				return;
			}
			available.add(reuseable);
		}

		public synchronized Reuseable borrow() {
			// Returns null when nothing is available instead of creating an object. Objects are
			// created only in fill.
			if (available.size() == 0) {
				return null;
			}
			int last = available.size() - 1;
			Reuseable reuseable = available.get(last);
			// Sets the count to one, so the borrower holds the only reference. Each later retain
			// needs a matching release before the object returns to the pool.
			reuseable.refCount = 1;
			available.remove(reuseable);
			return reuseable;
		}

		public void fill(int size) {
			this.capacity = size;
			for (int i = 0; i < size; ++i) {
				Reuseable reuseable = factory.create();
				reuseable.owner = this;
				available.add(reuseable);
			}
		}
	}

}
