/*
 * Callback reporting for a uid whether it is trusted.
 */
package com.sydarel.inter;

/**
 * 验证uid 返回接口
 */

public interface ITrustInfoCallBack {
    void infoRet(long uid,Boolean trust);
}
