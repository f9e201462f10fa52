/*
 * Event holding which list page was clicked, TYPE_FOLLOW (0) or TYPE_FAN (1), marked with the Type
 * annotation.
 */
package com.dallevex.niko.usersystem.event;

public class FollowListPageClickEvent {
    public static final int TYPE_FOLLOW = 0;
    public static final int TYPE_FAN = 1;
    @Type
    public int type;
    public FollowListPageClickEvent(@Type int type) {
        this.type = type;
    }


    public @interface Type {}
}
