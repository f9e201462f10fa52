/*
 * Sorts IPriority items highest priority first, with nulls ahead of all.
 */
package com.dallevex.niko.livingroom.manager.gift.download.threadpool;

import java.util.Comparator;

public class PriorityComparator<T> implements Comparator<T> {
    @Override
    public int compare(T o1, T o2) {
        if (o1 == null && o2 == null) {
            return 0;
        }

        if (o1 == null) {
            return -1;
        }

        if (o2 == null) {
            return 1;
        }

        // Priorities 5 and 2 give 2-5=-3, so the 5 comes first; a non-null element that is not an
        // IPriority throws ClassCastException.
        return ((IPriority) o2).getPriority() - ((IPriority) o1).getPriority();
    }
}
