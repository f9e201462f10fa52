/*
 * Server reply to entering a room, pairing a LiveRoomRsp with a welcome message string as JCE tags
 * 0 and 1. Both fields are optional on the wire: writeTo skips either one when it is null, and
 * readFrom reads both with required set to false. The static cache_liveRoomInfo tells the decoder
 * which struct type to build for tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 进入房间的服务端回包
 */
public final class EnterRoomRsp extends JceStruct implements Cloneable{

    static LiveRoomRsp cache_liveRoomInfo = new LiveRoomRsp();
    //房间信息
    public LiveRoomRsp liveRoomInfo = null;
    //进入房间时的提示消息
    public String welcomeMsg = "";


    public EnterRoomRsp(){}


    /**
     * Keeps the given references as they are, so liveRoomInfo is shared with the caller.
     */
    public EnterRoomRsp(LiveRoomRsp liveRoomInfo,String welcomeMsg){
        this.liveRoomInfo = liveRoomInfo;
        this.welcomeMsg = welcomeMsg;
    }


    public LiveRoomRsp getLiveRoomInfo(){
        return liveRoomInfo;
    }


    public void setLiveRoomInfo(LiveRoomRsp liveRoomInfo){
        this.liveRoomInfo = liveRoomInfo;
    }


    public String getWelcomeMsg(){
        return welcomeMsg;
    }


    public void setWelcomeMsg(String welcomeMsg){
        this.welcomeMsg = welcomeMsg;
    }



    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        EnterRoomRsp t = (EnterRoomRsp) o;
        return (JceUtil.equals(liveRoomInfo, t.liveRoomInfo) && JceUtil.equals((Object) welcomeMsg, (Object) t.welcomeMsg));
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
            // The copy is shallow, so it shares the same liveRoomInfo object.
            o = super.clone();

        }
        catch(CloneNotSupportedException ex){

        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.liveRoomInfo) {
            jceOutputStream.write((JceStruct) this.liveRoomInfo, 0);
        }
        // welcomeMsg defaults to an empty string, so tag 1 is written unless a caller has set it
        // to null.
        if (null != this.welcomeMsg) {
            jceOutputStream.write(this.welcomeMsg, 1);
        }


    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        this.liveRoomInfo = (LiveRoomRsp) jceInputStream.read((JceStruct)cache_liveRoomInfo,0, false);


        // The string read does not fall back on the field's current value.
        this.welcomeMsg = jceInputStream.readString(1, false);


    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.liveRoomInfo, "liveRoomInfo");

        jceDisplayer.display(this.welcomeMsg, "welcomeMsg");
    }

    public String className(){
        return "hcg.EnterRoomRsp";
    }

    public String fullClassName(){
        return "com.dallevex.omhcg.hcg.EnterRoomRsp";
    }
}
