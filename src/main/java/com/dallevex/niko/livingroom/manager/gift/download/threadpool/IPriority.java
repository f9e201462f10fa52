/*
 * Integer priority accessors; PriorityComparator orders queued work by this value.
 */
package com.dallevex.niko.livingroom.manager.gift.download.threadpool;

public interface IPriority {
    void setPriority(int priority);
    int getPriority();
}
