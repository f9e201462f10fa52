/*
 * A Runnable with a settable priority whose natural order ranks a lower priority value before a
 * higher one; run itself does nothing.
 */
package com.dallevex.niko.livingroom.manager.gift.download.threadpool;

import androidx.annotation.NonNull;

public class PriorityRunnable implements IPriority, Comparable, Runnable {

    /**
     * 此处为内置优先级，也可通过getPriority()获取Runnable任务优先级，两者进行比较
     */
    private int priority;

    @Override
    public int compareTo(@NonNull Object other) {
        // The cast means comparing with anything that is not a PriorityRunnable throws
        // ClassCastException.
        return comparePriority((PriorityRunnable) other);
    }

    @Override
    public int getPriority() {
        return priority;
    }

    @Override
    public void setPriority(int priority) {
        this.priority = priority;
    }

    @Override
    public void run() {
    }

    /**
     * 通过比较判断，当前Runnable的优先级
     *
     * @param another  用于比较
     * @return  返回比较结果
     */
    public int comparePriority(@NonNull PriorityRunnable another) {
        // Example: this is 3 and another is 5, so the result is -1 and this sorts first in
        // ascending order.
        int result;
        if(another.getPriority() == this.priority) {
            // 优先级相同
            result = 0;
        } else {
            // 另一个的优先级值更大时返回-1，否则返回1
            result = another.getPriority() > this.priority ? -1 : 1;
        }
        return result;
    }

}
