/*
 * Request pairing a caller UserId with a room id, encoded through TAF JCE as tags 0 and 1. writeTo
 * leaves out tag 0 when tId is null but always writes roomId. readFrom decodes both tags as
 * optional, using cache_tId as the type template for the nested struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class ExistRoomReq extends JceStruct implements Cloneable{

    /**
     * Static template for tag 0, shared by every readFrom call.
     */
    static UserId cache_tId = new UserId();

    public UserId tId = null;
    public long roomId = 0;


    public ExistRoomReq(){}


    public ExistRoomReq(UserId tId,long roomId){
        this.tId = tId;
        this.roomId = roomId;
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



    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        ExistRoomReq t = (ExistRoomReq) o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(roomId, t.roomId));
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
            // The copy is shallow, so tId is shared with the original.
            o = super.clone();

        }
        catch(CloneNotSupportedException ex){

        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (null != this.tId) {
            jceOutputStream.write((JceStruct) this.tId, 0);
        }
        // roomId is written even when it is 0.
        jceOutputStream.write(this.roomId, 1);


    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        this.tId = (UserId) jceInputStream.read((JceStruct)cache_tId,0, false);


        // If tag 1 is absent, roomId keeps its current value, which is 0 on a fresh instance.
        this.roomId = jceInputStream.read(this.roomId, 1, false);


    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Prints tId as a nested struct, then roomId, each under its own field name.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");

        jceDisplayer.display(this.roomId, "roomId");
    }

    public String className(){
        return "hcg.ExistRoomReq";
    }

    public String fullClassName(){
        return "com.dallevex.omhcg.hcg.ExistRoomReq";
    }
}
