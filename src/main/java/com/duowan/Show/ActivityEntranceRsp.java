/*
 * Holds a reply with a result code, a message and a list of ActivityRsp entries, serialized as JCE
 * tags 0, 1 and 2. The class is not final, and its hashCode combines the same three fields that
 * equals compares, so equal replies hash alike. readFrom decodes the list against a static
 * template holding one empty ActivityRsp.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

public class ActivityEntranceRsp extends JceStruct implements Cloneable {
    /**
     * Created on the first readFrom and shared by every instance. Its lone ActivityRsp tells the
     * decoder which element type to build.
     */
    static ArrayList<ActivityRsp> cache_vList;
    public int iCode = 0;
    public String sMsg = "";
    public ArrayList<ActivityRsp> vList = null;

    public ActivityEntranceRsp() {
        setICode(this.iCode);
        setSMsg(this.sMsg);
        setVList(this.vList);
    }

    public ActivityEntranceRsp(int iCode2, String sMsg2, ArrayList<ActivityRsp> vList2) {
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
            // Using getClass rather than instanceof means a subclass instance never equals a
            // base-class instance.
            return false;
        }
        ActivityEntranceRsp t = (ActivityEntranceRsp) o;
        if (!JceUtil.equals(this.iCode, t.iCode) || !JceUtil.equals((Object) this.sMsg, (Object) t.sMsg) || !JceUtil.equals((Object) this.vList, (Object) t.vList)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Each field's JceUtil hash becomes one array slot, and Arrays.hashCode mixes the three in
        // order.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iCode), JceUtil.hashCode(this.sMsg), JceUtil.hashCode(this.vList)});
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * The code is always written at tag 0. A null message or list is skipped, which leaves its tag
     * absent.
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
        setICode(_is.read(this.iCode, 0, false));
        // The message and list tags are read as optional, so a stream lacking them still decodes.
        setSMsg(_is.readString(1, false));
        if (cache_vList == null) {
            cache_vList = new ArrayList<>();
            cache_vList.add(new ActivityRsp());
        }
        setVList((ArrayList) _is.read((Object) cache_vList, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMsg, "sMsg");
        _ds.display((Collection) this.vList, "vList");
    }

    public String className() {
        return "Show.ActivityEntranceRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.ActivityEntranceRsp";
    }
}
