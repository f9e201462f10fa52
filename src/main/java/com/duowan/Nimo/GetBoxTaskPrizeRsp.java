/*
 * Carries the reply to a box-task prize request: a status, the task id, the awarded item type and
 * count, a declared list size and a list of BoxTaskUserInfo entries. writeTo puts the five ints
 * under tags 0 to 4 and the list under tag 5, and readFrom reads the same tags in the same order.
 * iBoxListSize and vBoxList are stored independently, and nothing here keeps that number equal to
 * the list's length. The static cache_vBoxList is built once on the first decode and is shared by
 * every instance as the element template for tag 5.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetBoxTaskPrizeRsp extends JceStruct implements Cloneable {
    public int iStatus = 0;
    public int iTaskId = 0;
    public int iItemType = 0;
    public int iCount = 0;
    public int iBoxListSize = 0;
    public ArrayList<BoxTaskUserInfo> vBoxList = null;

    /**
     * Starts with all ints at zero and a null list, because each setter is given the field's own
     * default.
     */
    public GetBoxTaskPrizeRsp() {
        setIStatus(this.iStatus);
        setITaskId(this.iTaskId);
        setIItemType(this.iItemType);
        setICount(this.iCount);
        setIBoxListSize(this.iBoxListSize);
        setVBoxList(this.vBoxList);
    }

    public GetBoxTaskPrizeRsp(int iStatus, int iTaskId, int iItemType, int iCount, int iBoxListSize, ArrayList<BoxTaskUserInfo> vBoxList) {
        setIStatus(iStatus);
        setITaskId(iTaskId);
        setIItemType(iItemType);
        setICount(iCount);
        setIBoxListSize(iBoxListSize);
        setVBoxList(vBoxList);
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setITaskId(int iTaskId) {
        this.iTaskId = iTaskId;
    }

    public int getITaskId() {
        return this.iTaskId;
    }

    public void setIItemType(int iItemType) {
        this.iItemType = iItemType;
    }

    public int getIItemType() {
        return this.iItemType;
    }

    public void setICount(int iCount) {
        this.iCount = iCount;
    }

    public int getICount() {
        return this.iCount;
    }

    public void setIBoxListSize(int iBoxListSize) {
        this.iBoxListSize = iBoxListSize;
    }

    public int getIBoxListSize() {
        return this.iBoxListSize;
    }

    public void setVBoxList(ArrayList<BoxTaskUserInfo> vBoxList) {
        this.vBoxList = vBoxList;
    }

    public ArrayList<BoxTaskUserInfo> getVBoxList() {
        return this.vBoxList;
    }

    /**
     * The list is compared through JceUtil.equals along with the five ints, so two replies match
     * only when every field matches, including list contents.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        GetBoxTaskPrizeRsp other = (GetBoxTaskPrizeRsp) obj;
        if (JceUtil.equals(this.iStatus, other.iStatus) && JceUtil.equals(this.iTaskId, other.iTaskId) && JceUtil.equals(this.iItemType, other.iItemType) && JceUtil.equals(this.iCount, other.iCount) && JceUtil.equals(this.iBoxListSize, other.iBoxListSize) && JceUtil.equals((Object) this.vBoxList, (Object) other.vBoxList)) {
            return true;
        }
        return false;
    }

    /**
     * Returns 0 for every instance after printing a stack trace, which still agrees with equals,
     * since equal replies get the same hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is shallow, so the clone and the original share one ArrayList, and adding an entry
     * through one is seen by the other.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.iStatus, 0);
        _os.write(this.iTaskId, 1);
        _os.write(this.iItemType, 2);
        _os.write(this.iCount, 3);
        _os.write(this.iBoxListSize, 4);
        // A null list is left out, so tag 5 is absent; an empty but non-null list is still
        // written.
        if (this.vBoxList != null) {
            _os.write(this.vBoxList, 5);
        }
    }

    static ArrayList<BoxTaskUserInfo> cache_vBoxList = null;

    public void readFrom(JceInputStream _is) {
        setIStatus(_is.read(this.iStatus, 0, false));
        setITaskId(_is.read(this.iTaskId, 1, false));
        setIItemType(_is.read(this.iItemType, 2, false));
        setICount(_is.read(this.iCount, 3, false));
        setIBoxListSize(_is.read(this.iBoxListSize, 4, false));
        // One BoxTaskUserInfo is placed in the template list so that the stream has an element
        // type for decoding the entries under tag 5; the template is created once and then shared.
        if (cache_vBoxList == null) {
            cache_vBoxList = new ArrayList<>();
            cache_vBoxList.add(new BoxTaskUserInfo());
        }
        // The raw ArrayList cast turns the Object read back into the typed field; like the int
        // reads above, tag 5 is read with false, so it is optional.
        setVBoxList((ArrayList) _is.read((Object) cache_vBoxList, 5, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iStatus, "iStatus");
        _ds.display(this.iTaskId, "iTaskId");
        _ds.display(this.iItemType, "iItemType");
        _ds.display(this.iCount, "iCount");
        _ds.display(this.iBoxListSize, "iBoxListSize");
        _ds.display(this.vBoxList, "vBoxList");
    }

    public String className() {
        return "Nimo.GetBoxTaskPrizeRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetBoxTaskPrizeRsp";
    }
}
