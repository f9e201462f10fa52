/*
 * Request for entering a room: the caller's UserId, room and anchor ids, and client push details,
 * encoded with TAF JCE as tags 0 to 3. The two nested structs are optional on both sides. writeTo
 * skips them when null, and readFrom decodes them against static template instances. The two ids
 * are written unconditionally.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 进入房间的请求
 */
public final class EnterRoomReq extends JceStruct implements Cloneable{
    //调用者的id
    static UserId cache_tId = new UserId();
    /**
     * Template for decoding tag 3, used in the same way that cache_tId serves tag 0.
     */
    static ClientPushInfo cache_pushInfo = new ClientPushInfo();

    public UserId tId = null;
    //房间的id
    public long roomId = 0;
    //主播的id
    public long anchorId = 0;
    //客户端推送信息
    public ClientPushInfo pushInfo = null;


    public EnterRoomReq(){}


    public EnterRoomReq(UserId tId,long roomId,long anchorId,ClientPushInfo pushInfo){
        this.tId = tId;
        this.roomId = roomId;
        this.anchorId = anchorId;
        this.pushInfo = pushInfo;
    }


    public UserId getTId(){
        return tId;
    }


    public void setTId(UserId tId){
        this.tId = tId;
    }


    public long getRoomId(){
        return roomId;
    }


    public void setRoomId(long roomId){
        this.roomId = roomId;
    }


    public long getAnchorId(){
        return anchorId;
    }


    public void setAnchorId(long anchorId){
        this.anchorId = anchorId;
    }


    public ClientPushInfo getPushInfo(){
        return pushInfo;
    }


    public void setPushInfo(ClientPushInfo pushInfo){
        this.pushInfo = pushInfo;
    }



    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        EnterRoomReq t = (EnterRoomReq) o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(roomId, t.roomId) && JceUtil.equals(anchorId, t.anchorId) && JceUtil.equals(pushInfo, t.pushInfo));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone(){
        Object o = null;
        try{
            // The copy is shallow, so tId and pushInfo are shared with the original.
            o = super.clone();

        }
        catch(CloneNotSupportedException ex){

        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // tId and pushInfo are written only when set. A missing struct leaves its tag out of the
        // message.
        if (null != this.tId) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        // roomId and anchorId go out unconditionally, so an unset id is sent as 0.
        jceOutputStream.write(this.roomId, 1);
        jceOutputStream.write(this.anchorId, 2);
        if (null != this.pushInfo) {
            jceOutputStream.write((JceStruct) this.pushInfo, 3);
        }


    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        // The read is optional: a message without tag 0 is accepted rather than raising an error.
        this.tId = (UserId) jceInputStream.read((JceStruct)cache_tId,0, false);


        // The current roomId is the fallback when tag 1 is absent, and anchorId is handled the
        // same way.
        this.roomId = jceInputStream.read(this.roomId, 1, false);


        this.anchorId = jceInputStream.read(this.anchorId, 2, false);


        this.pushInfo = (ClientPushInfo) jceInputStream.read((JceStruct)cache_pushInfo,3, false);


    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");

        jceDisplayer.display(this.roomId, "roomId");

        jceDisplayer.display(this.anchorId, "anchorId");

        jceDisplayer.display(this.pushInfo, "pushInfo");
    }

    public String className(){
        return "hcg.EnterRoomReq";
    }

    public String fullClassName(){
        return "com.dallevex.omhcg.hcg.EnterRoomReq";
    }
}
