/*
 * Declares adding and removing HySignalVerifyBizListener instances that receive verification
 * results.
 */
package com.dallevex.hysignal.wrapper.business;

import com.dallevex.hysignal.wrapper.listener.HySignalVerifyBizListener;

public interface VerifyBiz {
    void addVerifyListener(HySignalVerifyBizListener verifyBizListener);

    void removeVerifyListener(HySignalVerifyBizListener verifyBizListener);
}
