/*
 * Describes one rise in the rank: who moved (udb id, nickname, avatar), the new place, and which
 * audience the notice is for.
 */
package com.dallevex.niko.common.bean;

import java.io.Serializable;

/**
 * 厅透传包json: a user moved up the room's rank. type 0 is shown to the host, any other value to
 * the guests.
 */
public class TransDownRankUpRsp extends BaseTransDownPacketRsp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A primitive int, so a packet without a type reads as 0 and is treated as meant for the host.
     */
    private int type;
    /**
     * The user id is a String here, unlike the long ids of LiveSettingRsp.
     */
    private String udbUserId;
    private String nickName;
    private String avatarUrl;
    /**
     * Boxed, like the rank in TransDownRankTopRsp, so it is null when absent.
     */
    private Integer rank;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(String udbUserId) {
        this.udbUserId = udbUserId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }
}
