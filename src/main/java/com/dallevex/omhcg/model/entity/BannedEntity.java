/*
 * Holds a uid and a duration for one banned user.
 */
package com.dallevex.omhcg.model.entity;

public class BannedEntity {
    public long uid;
    public int duration;
}
