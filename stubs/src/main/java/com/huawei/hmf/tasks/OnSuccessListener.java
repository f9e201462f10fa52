/*
 * Stand-in for Huawei's hmf tasks (HMS SDK, not served by the registry): told a task's result.
 */
package com.huawei.hmf.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
