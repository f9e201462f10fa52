/*
 * Store kinds with an int code and name. VerifyHelper compares against HUAWEI's code, which is 1.
 */
package com.dallevex.omhcg.payment.server.bean;

import android.support.annotation.Keep;

@Keep
public enum IAPType {

    GOOGLE(0, "google"),
    HUAWEI(1, "huawei");

    public int type;
    public String name;
    private IAPType(int type, String name){
        this.type = type;
        this.name = name;
    }
}
