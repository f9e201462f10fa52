/*
 * Serializable bean that pairs a user's profile summary with three activity counters, for reviews,
 * comments and games attended.
 */
package com.dallevex.omhcg.ui.login.user.entity;

import java.io.Serializable;

public class ApiUserDetailInfo implements Serializable {

    private MiniUser miniUser;

    /**
     * 点评次数
     */
    private int evalCount;

    /**
     * 评论次数
     */
    private int replyCount;

    /**
     * 参加局数
     */
    private int attendGameCount;

    /**
     * The accessor pair exposes miniUser under the property name user, not miniUser.
     */
    public MiniUser getUser() {
        return miniUser;
    }

    public void setUser(MiniUser miniUser) {
        this.miniUser = miniUser;
    }

    public int getEvalCount() {
        return evalCount;
    }

    public void setEvalCount(int evalCount) {
        this.evalCount = evalCount;
    }

    public int getReplyCount() {
        return replyCount;
    }

    public void setReplyCount(int replyCount) {
        this.replyCount = replyCount;
    }

    public int getAttendGameCount() {
        return attendGameCount;
    }

    public void setAttendGameCount(int attendGameCount) {
        this.attendGameCount = attendGameCount;
    }

}
