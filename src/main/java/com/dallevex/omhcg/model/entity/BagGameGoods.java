/*
 * Serializable record of a game goods item: its game id, code, type and name.
 */
package com.dallevex.omhcg.model.entity;

import android.support.annotation.Keep;

import java.io.Serializable;

@Keep
public class BagGameGoods implements Serializable {
    public int gameId;
    public String code;
    public String type;
    public String name;
}
