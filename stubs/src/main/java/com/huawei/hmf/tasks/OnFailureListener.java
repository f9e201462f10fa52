/*
 * Stand-in for Huawei's hmf tasks (HMS SDK, not served by the registry): told why a task failed.
 */
package com.huawei.hmf.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
