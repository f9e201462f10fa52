/*
 * Serializable group invite holding the group, the user and the invite id, together with int
 * constants for invite states: DEFAULT 0, ACCEPTED 1, IGNORE -1 and INVALID -2.
 */
package com.dallevex.omhcg.model.entity;

import com.dallevex.omhcg.hcg.GroupInfo;
import com.dallevex.omhcg.hcg.UserInfo;

import java.io.Serializable;

public class GroupInviteMsgEntity implements Serializable {
    public GroupInfo group;
    public UserInfo user;
    public long inviteId;
    public static final  int DEFAULT = 0;
    public static final  int ACCEPTED = 1;
    public static final int IGNORE = -1;
    public static final int INVALID = -2;
}
