/*
 * Carries a chat-room subscription response, made of the server time, a list of GroupData messages
 * and the caller's member type, and converts it to and from the JCE tagged binary format. writeTo
 * emits tags 0, 1 and 2 in that order and readFrom reads the same tags back, so a tag number
 * changed on one side must change on the other and in the peer. The static template list tells
 * readFrom which element type to decode for tag 1, and display renders the same three fields as
 * indented text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class SubChatRoomRsp extends JceStruct implements Cloneable {

    /**
     * Decode template for tag 1, shared by every instance; its single GroupData entry, added in
     * the static block, is what the JCE reader uses to learn the type of each list element.
     */
    static ArrayList<GroupData> cache_chatRoomMsgList = new ArrayList<>();

    static int cache_memberType;
    // 服务器时间
    public long serverTime = 0L;

    // 聊天室消息列表; 可为空
    public ArrayList<GroupData> chatRoomMsgList = null;

    // 成员身份
    public int memberType = 0;

    public SubChatRoomRsp() {}

    public SubChatRoomRsp(long serverTime, ArrayList<GroupData> chatRoomMsgList, int memberType) {
        this.serverTime = serverTime;
        this.chatRoomMsgList = chatRoomMsgList;
        this.memberType = memberType;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public ArrayList<GroupData> getChatRoomMsgList() {
        return chatRoomMsgList;
    }

    public void setChatRoomMsgList(ArrayList<GroupData> chatRoomMsgList) {
        this.chatRoomMsgList = chatRoomMsgList;
    }

    public int getMemberType() {
        return memberType;
    }

    public void setMemberType(int memberType) {
        this.memberType = memberType;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        SubChatRoomRsp t = (SubChatRoomRsp) o;
        return (JceUtil.equals(serverTime, t.serverTime))
                && (JceUtil.equals((Object) chatRoomMsgList, (Object) t.chatRoomMsgList))
                && (JceUtil.equals(memberType, t.memberType));
    }

    @Override
    public int hashCode() {
        int result = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(serverTime, 0);
        // A null list is skipped, so tag 1 is simply absent from the output; readFrom reads tag 1
        // as optional, so both sides still agree.
        if (null != chatRoomMsgList) {
            _os.write(chatRoomMsgList, 1);
        }
        _os.write(memberType, 2);
    }

    static {
        // Runs once at class load, before any readFrom can use the template, so the list holds one
        // element when decoding starts.
        cache_chatRoomMsgList.add(new GroupData());
        cache_memberType = 0;
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // With required set to false, each read returns the passed default when its tag is
        // missing, and that default is the field's current value; on a fresh object, a stream
        // lacking tag 0 leaves serverTime at 0.
        serverTime = _is.read(serverTime, 0, false);
        // Tag 1 is decoded through the template list and cast unchecked, which depends on
        // cache_chatRoomMsgList holding a GroupData element.
        chatRoomMsgList = (ArrayList<GroupData>) _is.read((Object) cache_chatRoomMsgList, 1, false);
        memberType = _is.read(memberType, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(serverTime, "serverTime");
        _ds.display(chatRoomMsgList, "chatRoomMsgList");
        _ds.display(memberType, "memberType");
    }
    public String className() {
        return "hcg.SubChatRoomRsp";
    }
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SubChatRoomRsp";
    }

}
