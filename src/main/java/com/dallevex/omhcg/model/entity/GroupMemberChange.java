/*
 * Holds one member's uid and member type for a group membership change.
 */
package com.dallevex.omhcg.model.entity;

public class GroupMemberChange {
    public long uid;
    public int memberType;
}
