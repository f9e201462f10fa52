/*
 * A serializable bean with five nullable fields, all boxed or reference types, and plain getters
 * and setters.
 */
package com.dallevex.niko.common.bean;

import com.dallevex.omhcg.hcg.UserActivityPrivilege;

import java.io.Serializable;
import java.util.List;

/**
 * 厅透传包json 开播通知好友
 */
public class TransDownFriendLivingRsp extends BaseTransDownPacketRsp implements Serializable {

    /**
     * A fixed serialVersionUID keeps this class compatible with streams written earlier. Changing
     * it makes those streams fail to deserialize.
     */
    private static final long serialVersionUID = -946210378822937619L;

    private Long roomId;
    private Long udbUserId;
    private String nickName;
    private String avatarUrl;
    private List<UserActivityPrivilege> vUserActivityPrivilegeList;

    public TransDownFriendLivingRsp() {
        super();
    }

    /**
     * avatarUrl is not set here and stays null until setAvatarUrl is called.
     */
    public TransDownFriendLivingRsp(Long roomId, Long udbUserId, String nickName, List<UserActivityPrivilege> vUserActivityPrivilegeList) {
        this.roomId = roomId;
        this.udbUserId = udbUserId;
        this.nickName = nickName;
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
    }

    public Long getRoomId() {
        return roomId;
    }

    public void setRoomId(Long roomId) {
        this.roomId = roomId;
    }

    public Long getUdbUserId() {
        return udbUserId;
    }

    public void setUdbUserId(Long udbUserId) {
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

    /**
     * The getter uses a capital V and the setter a lower-case v. Tools that pair accessors by name
     * may treat them as two different properties.
     */
    public List<UserActivityPrivilege> getVUserActivityPrivilegeList() {
        return vUserActivityPrivilegeList;
    }

    public void setvUserActivityPrivilegeList(List<UserActivityPrivilege> vUserActivityPrivilegeList) {
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
    }

    /**
     * Prints all five fields, with the two strings in single quotes, for example nickName='abc'.
     */
    @Override
    public String toString() {
        return "TransDownFriendLivingRsp{" +
                "roomId=" + roomId +
                ", udbUserId=" + udbUserId +
                ", nickName='" + nickName + '\'' +
                ", avatarUrl='" + avatarUrl + '\'' +
                ", vUserActivityPrivilegeList=" + vUserActivityPrivilegeList +
                '}';
    }

    /**
     * Exposes the constant through a static accessor; nothing in this class calls it.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }
}
