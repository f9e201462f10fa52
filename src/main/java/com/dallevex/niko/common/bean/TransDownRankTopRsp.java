/*
 * Carries the user's nickname and the place reached under the inherited protocol name.
 */
package com.dallevex.niko.common.bean;

import java.io.Serializable;

/**
 * 厅透传包json: a user reached the top places of the room's rank.
 */
public class TransDownRankTopRsp extends BaseTransDownPacketRsp implements Serializable {
    private static final long serialVersionUID = 1L;

    private String nickName;
    /**
     * Boxed, so it is null when absent; unboxing it without a check throws NullPointerException.
     */
    private Integer rank;

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }
}
