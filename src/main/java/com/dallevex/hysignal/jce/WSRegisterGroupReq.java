/*
 * Holds a list of group id strings as a Jce struct whose only field is that list, written to and
 * read from tag 0. writeTo and readFrom mirror each other. readFrom needs a static template list,
 * shared by every instance and built on the first read, to know the element type.
 */
package com.dallevex.hysignal.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WSRegisterGroupReq extends JceStruct implements Cloneable{
    /**
     * Shared by all instances and filled only in readFrom, holding one empty string as the
     * element-type sample.
     */
    static ArrayList<String> cache_vGroupId;
    public ArrayList<String> vGroupId = null;

    public WSRegisterGroupReq() {
        // Assigns the field to itself, so a new request starts with a null list.
        this.setVGroupId(this.vGroupId);
    }

    public WSRegisterGroupReq(ArrayList<String> groupIds) {
        this.setVGroupId(groupIds);
    }

    public ArrayList<String> getVGroupId() {
        return this.vGroupId;
    }

    public void setVGroupId(ArrayList<String> groupIds) {
        this.vGroupId = groupIds;
    }

    public boolean equals(Object other) {
        if(this == other) {
            return true;
        } else if(other != null && this.getClass() == other.getClass()) {
            WSRegisterGroupReq req = (WSRegisterGroupReq)other;
            return JceUtil.equals((Object)this.vGroupId, (Object)req.vGroupId);
        } else {
            return false;
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object result = null;

        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return result;
    }

    public void writeTo(JceOutputStream stream) {
        // A null list writes nothing, so tag 0 is simply absent from the output.
        if(this.vGroupId != null) {
            stream.write(this.vGroupId, 0);
        }
    }

    public void readFrom(JceInputStream stream) {
        // Template list whose single element tells the reader the element type
        if(cache_vGroupId == null) {
            cache_vGroupId = new ArrayList();
            cache_vGroupId.add("");
        }

        // The false flag marks tag 0 as not required, matching writeTo, which can omit it.
        this.setVGroupId((ArrayList)stream.read((Object)cache_vGroupId, 0, false));
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.vGroupId, "vGroupId");
    }

    public String className() {
        return "HUYA.WSRegisterGroupReq";
    }

    public String fullClassName() {
        return "com.duowan.HUYA.WSRegisterGroupReq";
    }
}
