/*
 * An empty Serializable payload class, kept through shrinking by @Keep.
 */
package com.dallevex.omhcg.base.model;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * Payload of the app-store purchase check (the "data" of its BaseBean). The callers read only the
 * BaseBean's code, so the payload carries no fields of its own.
 */
@Keep
public class AppstoreCheckRespone implements Serializable {
    /**
     * Fixed so the serialized form stays readable across builds of this class.
     */
    private static final long serialVersionUID = 1L;
}
