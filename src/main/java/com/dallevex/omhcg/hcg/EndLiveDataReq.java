/*
 * Request message that bundles a nested RecommendModuleReq with three long ids and is encoded
 * through TAF JCE under tags 0 to 3. writeTo emits the fields in tag order, and readFrom decodes
 * the same tags back into this instance, so the two methods must keep matching tag numbers.
 * display prints each field by name for logging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class EndLiveDataReq extends JceStruct implements Cloneable{

    /**
     * Static template given to the decoder so it knows which struct type to build for tag 0. All
     * instances share this one object.
     */
    static RecommendModuleReq cache_tReq = new RecommendModuleReq();

    public RecommendModuleReq  tReq = null;
    public long lRoomId = 0;
    public long lAnchorId = 0;
    public long lFanId = 0;

    /**
     * Leaves every field at its default so readFrom can fill the instance afterwards.
     */
    public EndLiveDataReq(){}


    public EndLiveDataReq(RecommendModuleReq  tReq,long lRoomId,long lAnchorId,long lFanId){
        this.tReq = tReq;
        this.lRoomId = lRoomId;
        this.lAnchorId = lAnchorId;
        this.lFanId = lFanId;
    }


    public RecommendModuleReq getTReq(){
        return tReq;
    }


    public void setTReq(RecommendModuleReq tReq){
        this.tReq = tReq;
    }


    public long getLRoomId(){
        return lRoomId;
    }


    public void setLRoomId(long lRoomId){
        this.lRoomId = lRoomId;
    }


    public long getLAnchorId(){
        return lAnchorId;
    }


    public void setLAnchorId(long lAnchorId){
        this.lAnchorId = lAnchorId;
    }


    public long getLFanId(){
        return lFanId;
    }


    public void setLFanId(long lFanId){
        this.lFanId = lFanId;
    }



    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        EndLiveDataReq t = (EndLiveDataReq) o;
        return (JceUtil.equals(tReq, t.tReq) && JceUtil.equals(lRoomId, t.lRoomId) && JceUtil.equals(lAnchorId, t.lAnchorId) && JceUtil.equals(lFanId, t.lFanId));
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
            // Object.clone makes a shallow copy, so the copy and the original share the same tReq
            // object.
            o = super.clone();

        }
        catch(CloneNotSupportedException ex){

        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null tReq is left out, so the message then carries no tag 0. readFrom reads tag 0 as
        // optional and accepts its absence.
        if (null != this.tReq) {
            jceOutputStream.write((JceStruct) this.tReq, 0);
        }
        // The three ids are written unconditionally, so an unset id goes out as 0.
        jceOutputStream.write(this.lRoomId, 1);
        jceOutputStream.write(this.lAnchorId, 2);
        jceOutputStream.write(this.lFanId, 3);


    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        this.tReq = (RecommendModuleReq) jceInputStream.read((JceStruct)cache_tReq,0, false);


        // Passing the current value means a message without tag 1 leaves lRoomId as it was before
        // the call, which is 0 on a fresh instance. The same holds for tags 2 and 3 below.
        this.lRoomId = jceInputStream.read(this.lRoomId, 1, false);


        this.lAnchorId = jceInputStream.read(this.lAnchorId, 2, false);


        this.lFanId = jceInputStream.read(this.lFanId, 3, false);


    }

    @Override
    public void display(StringBuilder sb, int level) {
        // The displayer appends each field to sb with its name, at the given nesting level.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tReq, "tReq");

        jceDisplayer.display(this.lRoomId, "lRoomId");

        jceDisplayer.display(this.lAnchorId, "lAnchorId");

        jceDisplayer.display(this.lFanId, "lFanId");
    }

    public String className(){
        return "hcg.EndLiveDataReq";
    }

    public String fullClassName(){
        return "com.dallevex.omhcg.hcg.EndLiveDataReq";
    }
}
