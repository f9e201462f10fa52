/*
 * Serializable per-game settings: a game id plus base, min, max and interval values. gameId is
 * boxed, so it can be null.
 */
package com.dallevex.omhcg.model.entity;

import java.io.Serializable;

public class GamePlayCountEntity implements Serializable{
    public Integer gameId;

    public int base;

    public int min;

    public int max;

    public int interval;

}
