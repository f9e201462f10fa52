/*
 * Wraps a UserOnlineStatusNotice with a living flag, a living string and an int relation type.
 */
package com.dallevex.omhcg.model.entity;

import com.dallevex.omhcg.hcg.UserOnlineStatusNotice;

public class IndexUser {
    public boolean isInLiving = false;
    public String living = "";
    public int relateType = 0;
    public UserOnlineStatusNotice userOnlineStatusNotice;

    public IndexUser(UserOnlineStatusNotice data, boolean inLiving) {
        userOnlineStatusNotice = data;
        isInLiving = inLiving;
    }

    /**
     * True only when relateType is 1; because relateType starts at 0, this stays false until the
     * field is set.
     */
    public boolean isFriend() {
        return relateType == 1;
    }
}
