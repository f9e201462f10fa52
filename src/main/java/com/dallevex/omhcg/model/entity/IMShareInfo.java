/*
 * Serializable share payload: an int share type and a link.
 */
package com.dallevex.omhcg.model.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class IMShareInfo implements Serializable {

    public int shareType;
    public String link;

}
