/*
 * A common superclass, so every tunnelled bean carries its protocol name. serialVersionUID is
 * fixed at 1, so serialized copies stay readable while the fields remain compatible.
 */
package com.dallevex.niko.common.bean;

import java.io.Serializable;

/**
 * Base of the JSON beans tunnelled through the room channel (uri 1401); the dispatcher stores the
 * protocol name the bean came under.
 */
public class BaseTransDownPacketRsp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String transType;

    public String getTransType() {
        return transType;
    }

    public void setTransType(String transType) {
        this.transType = transType;
    }
}
