/*
 * Holds two int fields, iTraceid and eTracefrom, encoded through TAF JCE as tags 0 and 1. Both are
 * primitives, so writeTo always emits both tags. readFrom reads them as optional, falling back on
 * the values the fields already hold, and display prints them by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

//额外的追踪信息
public final class ExtraTrace extends JceStruct implements Cloneable{

    public int iTraceid = 0;
    /**
     * Starts at 1, not 0. A fresh instance that decodes a message without tag 1 therefore ends up
     * with eTracefrom equal to 1.
     */
    public int eTracefrom = 1;


    public ExtraTrace(){}


    public ExtraTrace(int iTraceid,int eTracefrom){
        this.iTraceid = iTraceid;
        this.eTracefrom = eTracefrom;
    }


    public int getITraceid(){
        return iTraceid;
    }


    public void setITraceid(int iTraceid){
        this.iTraceid = iTraceid;
    }


    public int getETracefrom(){
        return eTracefrom;
    }


    public void setETracefrom(int eTracefrom){
        this.eTracefrom = eTracefrom;
    }



    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        ExtraTrace t = (ExtraTrace) o;
        return (JceUtil.equals(iTraceid, t.iTraceid) && JceUtil.equals(eTracefrom, t.eTracefrom));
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
            // Both fields are primitives, so the shallow copy from Object.clone is fully
            // independent of the original.
            o = super.clone();

        }
        catch(CloneNotSupportedException ex){

        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iTraceid, 0);
        jceOutputStream.write(this.eTracefrom, 1);


    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {

        this.iTraceid = jceInputStream.read(this.iTraceid, 0, false);


        // The current value acts as the fallback when tag 1 is missing, which is 1 on a new
        // instance.
        this.eTracefrom = jceInputStream.read(this.eTracefrom, 1, false);


    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iTraceid, "iTraceid");

        jceDisplayer.display(this.eTracefrom, "eTracefrom");
    }

    public String className(){
        // Returns the short name with the hcg prefix, while fullClassName returns the full package
        // path.
        return "hcg.ExtraTrace";
    }

    public String fullClassName(){
        return "com.dallevex.omhcg.hcg.ExtraTrace";
    }
}
