/*
 * Supplies the InitInfo identity and a session id that init2 receives.
 */
package com.dallevex.mtp.dynamicconfig.api;

public interface InitCallback {

    InitInfo getInitInfo();

    String getSessionId();
}
