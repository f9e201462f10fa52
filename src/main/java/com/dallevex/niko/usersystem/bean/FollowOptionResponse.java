/*
 * Plain data holder for replies of the follow service, read through public fields. Data carries
 * isFollow for a check and the follow relation code for a follow or unfollow. toString flattens
 * both into one line for logging.
 */
package com.dallevex.niko.usersystem.bean;

import java.io.Serializable;

/**
 * Answer of the follow service (check, follow status, follow, unfollow): code 200 is success.
 */
public class FollowOptionResponse implements Serializable {
    public int code;
    public String message;
    public Data data;

    public static class Data implements Serializable {
        /** Answer of a check: whether the fan follows the host. */
        public boolean isFollow;
        /**
         * Answer of a follow or unfollow: the relation afterwards (1 following, 3 following each
         * other, anything else not following).
         */
        public int follow;
    }

    @Override
    public String toString() {
        // When data is null, both isFollow and follow print as "null" rather than their default
        // values.
        return "FollowOptionResponse{code=" + code + ", message='" + message + "', isFollow="
                + (data == null ? null : data.isFollow) + ", follow=" + (data == null ? null : data.follow) + '}';
    }
}
