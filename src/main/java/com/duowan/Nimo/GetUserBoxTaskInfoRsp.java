/*
 * Carries a user's box task response: a user id under tag 0, a count under tag 1 and a list of
 * BoxTaskUserInfo under tag 2. writeTo and readFrom use the same tags, and the list is written
 * only when not null. iBoxListSize is a separate field: nothing here derives it from vBoxList or
 * checks that the two agree, so code that changes the list must set the count itself. equals
 * compares all three fields.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetUserBoxTaskInfoRsp extends JceStruct implements Cloneable {
    /**
     * Static one-element template list. Its blank BoxTaskUserInfo shows the stream the element
     * type that erasure hides; every instance shares it.
     */
    static ArrayList<BoxTaskUserInfo> cache_vBoxList;
    public long lUid = 0;
    /**
     * Kept independently of vBoxList. For example, a list of 3 boxes with this left at 0 encodes a
     * count of 0 followed by 3 entries.
     */
    public int iBoxListSize = 0;
    public ArrayList<BoxTaskUserInfo> vBoxList = null;

    public GetUserBoxTaskInfoRsp() {
        setLUid(this.lUid);
        setIBoxListSize(this.iBoxListSize);
        setVBoxList(this.vBoxList);
    }

    public GetUserBoxTaskInfoRsp(long lUid, int iBoxListSize, ArrayList<BoxTaskUserInfo> vBoxList) {
        setLUid(lUid);
        setIBoxListSize(iBoxListSize);
        setVBoxList(vBoxList);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIBoxListSize() {
        return this.iBoxListSize;
    }

    public void setIBoxListSize(int iBoxListSize) {
        this.iBoxListSize = iBoxListSize;
    }

    public ArrayList<BoxTaskUserInfo> getVBoxList() {
        return this.vBoxList;
    }

    public void setVBoxList(ArrayList<BoxTaskUserInfo> vBoxList) {
        this.vBoxList = vBoxList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetUserBoxTaskInfoRsp t = (GetUserBoxTaskInfoRsp) o;
        if (!JceUtil.equals(this.lUid, t.lUid) || !JceUtil.equals(this.iBoxListSize, t.iBoxListSize) || !JceUtil.equals((Object) this.vBoxList, (Object) t.vBoxList)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {}
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.iBoxListSize, 1);
        // A null list leaves tag 2 out entirely, while tags 0 and 1 are always written.
        if (this.vBoxList != null) {
            _os.write(this.vBoxList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        setLUid(_is.read(this.lUid, 0, false));
        setIBoxListSize(_is.read(this.iBoxListSize, 1, false));
        // The template is built once, with exactly one placeholder element, and later reads reuse
        // it.
        if (cache_vBoxList == null) {
            cache_vBoxList = new ArrayList<>();
            cache_vBoxList.add(new BoxTaskUserInfo());
        }
        // The raw cast turns the Object returned by read into the typed list field.
        setVBoxList((ArrayList) _is.read((Object) cache_vBoxList, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iBoxListSize, "iBoxListSize");
        _ds.display(this.vBoxList, "vBoxList");
    }

    public String className() {
        return "Nimo.GetUserBoxTaskInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetUserBoxTaskInfoRsp";
    }
}
