/*
 * Holds a list reply made of a result code, a message and ActivityRsp entries, laid out as JCE
 * tags 0, 1 and 2 in the same shape as ActivityEntranceRsp. writeTo and readFrom must keep
 * matching tags for each field. readFrom decodes the list against a static single-element template
 * shared by all instances. equals compares all three fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Collection;

public final class ActivityListRsp extends JceStruct implements Cloneable {
    /**
     * Built lazily on the first readFrom. The one empty ActivityRsp only signals the element type
     * to the decoder.
     */
    static ArrayList<ActivityRsp> cache_vList;
    public int iCode = 0;
    public String sMsg = "";
    public ArrayList<ActivityRsp> vList = null;

    /**
     * Runs each default through its setter, leaving code 0, an empty message and a null list.
     */
    public ActivityListRsp() {
        setICode(this.iCode);
        setSMsg(this.sMsg);
        setVList(this.vList);
    }

    public ActivityListRsp(int iCode2, String sMsg2, ArrayList<ActivityRsp> vList2) {
        setICode(iCode2);
        setSMsg(sMsg2);
        setVList(vList2);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode2) {
        this.iCode = iCode2;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg2) {
        this.sMsg = sMsg2;
    }

    public ArrayList<ActivityRsp> getVList() {
        return this.vList;
    }

    public void setVList(ArrayList<ActivityRsp> vList2) {
        this.vList = vList2;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ActivityListRsp t = (ActivityListRsp) o;
        if (!JceUtil.equals(this.iCode, t.iCode) || !JceUtil.equals((Object) this.sMsg, (Object) t.sMsg) || !JceUtil.equals((Object) this.vList, (Object) t.vList)) {
            return false;
        }
        return true;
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

    /**
     * Fields go out in tag order. The message and list are dropped when null, while the int code
     * is always present.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
        if (this.vList != null) {
            _os.write((Collection) this.vList, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The current code serves as the fallback if tag 0 is missing.
        setICode(_is.read(this.iCode, 0, false));
        setSMsg(_is.readString(1, false));
        if (cache_vList == null) {
            cache_vList = new ArrayList<>();
            cache_vList.add(new ActivityRsp());
        }
        setVList((ArrayList) _is.read((Object) cache_vList, 2, false));
    }

    /**
     * Appends each field with its name at the given indent level, using JceDisplayer's formatting.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMsg, "sMsg");
        _ds.display((Collection) this.vList, "vList");
    }

    public String className() {
        return "Show.ActivityListRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.ActivityListRsp";
    }
}
