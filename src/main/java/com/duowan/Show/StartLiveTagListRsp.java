/*
 * Wraps a list of StartLiveTagRsp entries as a one-tag Jce struct. writeTo emits the list under
 * tag 0 only when it is non-null. readFrom decodes tag 0 using a shared static template list whose
 * single element gives the decoder the element type.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class StartLiveTagListRsp extends JceStruct implements Cloneable {
    /**
     * Once readFrom has run, holds one default StartLiveTagRsp; the decoder uses it only as the
     * element template.
     */
    static ArrayList<StartLiveTagRsp> cache_mTagList;
    public ArrayList<StartLiveTagRsp> mTagList;

    /**
     * The field is null both before and after the setter call, so a default instance writes
     * nothing.
     */
    public StartLiveTagListRsp() {
        this.mTagList = null;
        this.setMTagList(this.mTagList);
    }

    /**
     * Keeps the caller's list reference, so later changes to that list show through this object.
     */
    public StartLiveTagListRsp(ArrayList<StartLiveTagRsp> list) {
        this.mTagList = null;
        this.setMTagList(list);
    }

    public ArrayList<StartLiveTagRsp> getMTagList() {
        return this.mTagList;
    }

    public void setMTagList(ArrayList<StartLiveTagRsp> mTagList) {
        this.mTagList = mTagList;
    }

    /**
     * Returns true for the same reference. Otherwise it requires the same runtime class and lists
     * that are equal under JceUtil.equals.
     */
    public boolean equals(Object o) {
        boolean result = false;
        if(this != o) {
            if((o != null) && (this.getClass() == o.getClass())) {
                if(JceUtil.equals(((Object)this.mTagList), ((Object)((StartLiveTagListRsp)o).mTagList))) {
                    result = true;
                }
            }

            return result;
        }

        result = true;
        return result;
    }

    public int hashCode() {
        // Wraps the single list hash in an array so the result follows the same Arrays.hashCode
        // pattern as the sibling structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(((Object)this.mTagList))});
    }

    public Object clone() {
        Object copy;
        try {
            copy = super.clone();
        }
        catch(CloneNotSupportedException e) {
            copy = null;
        }

        return copy;
    }

    public String className() {
        return "Show.StartLiveTagListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.StartLiveTagListRsp";
    }

    public void display(StringBuilder builder, int indent) {
        new JceDisplayer(builder, indent).display(this.mTagList, "mTagList");
        return;
    }

    public void writeTo(JceOutputStream stream) {
        if(this.mTagList != null) {
            stream.write(this.mTagList, 0);
        }

        return;
    }

    public void readFrom(JceInputStream stream) {
        if(StartLiveTagListRsp.cache_mTagList == null) {
            StartLiveTagListRsp.cache_mTagList = new ArrayList<>();
            StartLiveTagListRsp.cache_mTagList.add(new StartLiveTagRsp());
        }

        // stream.read returns Object, which is cast to a raw ArrayList and stored as returned; the
        // template list itself is left unchanged here.
        this.setMTagList(((ArrayList)stream.read(((Object)StartLiveTagListRsp.cache_mTagList), 0, false)));
        return;
    }
}
