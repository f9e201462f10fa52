/*
 * Response holding an int status under JCE tag 0 and a list of PropsItem under tag 1. writeTo
 * always writes the status but writes the list only when it is set. readFrom reads both tags as
 * optional, using the shared cache list as the element sample for tag 1.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetVipGiftsListRsp extends JceStruct implements Cloneable {
    /**
     * Sample list shared by every instance. Its one PropsItem, added in the static block, tells
     * the decoder the element type of tag 1.
     */
    static ArrayList<PropsItem> cache_vPropsItemList = new ArrayList();
    /**
     * Starts at 2 rather than 0. This value is written whenever status is not set, and readFrom
     * keeps it when tag 0 is missing.
     */
    public int status = 2;
    public ArrayList<PropsItem> vPropsItemList = null;

    static {
        cache_vPropsItemList.add(new PropsItem());
    }

    public GetVipGiftsListRsp() {
    }

    public GetVipGiftsListRsp(int status, ArrayList<PropsItem> vPropsItemList) {
        this.status = status;
        this.vPropsItemList = vPropsItemList;
    }

    public int getStatus() {
        return this.status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public ArrayList<PropsItem> getVPropsItemList() {
        return this.vPropsItemList;
    }

    public void setVPropsItemList(ArrayList<PropsItem> vPropsItemList) {
        this.vPropsItemList = vPropsItemList;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetVipGiftsListRsp that = (GetVipGiftsListRsp) o;
        if (JceUtil.equals(this.status, that.status) && JceUtil.equals((Object) this.vPropsItemList, (Object) that.vPropsItemList)) {
            return true;
        }
        return false;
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream os) {
        // The primitive status is always written, even at its default, unlike the list below,
        // which is skipped when null.
        os.write(this.status, 0);
        if (this.vPropsItemList != null) {
            os.write(this.vPropsItemList, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        // Passing the current status as the default means a missing tag 0 leaves the field as it
        // was, for example 2 on a fresh instance.
        this.status = is.read(this.status, 0, false);
        // A message without tag 1 does not fail the read, since the flag marks it optional.
        this.vPropsItemList = (ArrayList) is.read((Object) cache_vPropsItemList, 1, false);
    }

    public void display(StringBuilder sb, int _level) {
        // Prints status first and then the list, the same order as the tags.
        JceDisplayer _ds = new JceDisplayer(sb, _level);
        _ds.display(this.status, "status");
        _ds.display(this.vPropsItemList, "vPropsItemList");
    }

    public String className() {
        return "hcg.GetVipGiftsListRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetVipGiftsListRsp";
    }
}
