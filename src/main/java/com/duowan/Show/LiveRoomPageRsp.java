/*
 * Holds one page of live-room results: a page index, a page size, a total count, a list of
 * LiveRoomRsp entries and an extra string, encoded in JCE under tags 0 to 4. writeTo and readFrom
 * walk the tags in the same order. readFrom relies on a static template list to tell the stream
 * what element type the list holds. That list is built on first use and then shared by all
 * instances.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class LiveRoomPageRsp extends JceStruct implements Cloneable {

    public int iPageIndex = 0;
    public int iPageSize = 0;
    public int iTotalCount = 0;
    /**
     * Starts as null rather than empty, so a default instance writes no tag 3 at all.
     */
    public ArrayList<LiveRoomRsp> vRoomList = null;
    public String sExtra = "";

    public LiveRoomPageRsp() {
        setIPageIndex(this.iPageIndex);
        setIPageSize(this.iPageSize);
        setITotalCount(this.iTotalCount);
        setVRoomList(this.vRoomList);
        setSExtra(this.sExtra);
    }

    /**
     * Keeps the given list reference itself, so later changes to the caller's list show through
     * this object.
     */
    public LiveRoomPageRsp(int iPageIndex, int iPageSize, int iTotalCount, ArrayList<LiveRoomRsp> vRoomList,
            String sExtra) {
        setIPageIndex(iPageIndex);
        setIPageSize(iPageSize);
        setITotalCount(iTotalCount);
        setVRoomList(vRoomList);
        setSExtra(sExtra);
    }

    public int getIPageIndex() {
        return iPageIndex;
    }

    public void setIPageIndex(int iPageIndex) {
        this.iPageIndex = iPageIndex;
    }

    public int getIPageSize() {
        return iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getITotalCount() {
        return iTotalCount;
    }

    public void setITotalCount(int iTotalCount) {
        this.iTotalCount = iTotalCount;
    }

    public ArrayList<LiveRoomRsp> getVRoomList() {
        return vRoomList;
    }

    public void setVRoomList(ArrayList<LiveRoomRsp> vRoomList) {
        this.vRoomList = vRoomList;
    }

    public String getSExtra() {
        return sExtra;
    }

    public void setSExtra(String sExtra) {
        this.sExtra = sExtra;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        LiveRoomPageRsp t = (LiveRoomPageRsp) o;
        return (JceUtil.equals(this.iPageIndex, t.iPageIndex) && JceUtil.equals(this.iPageSize, t.iPageSize)
                && JceUtil.equals(this.iTotalCount, t.iTotalCount) && JceUtil.equals((Object) this.vRoomList, (Object) t.vRoomList)
                && JceUtil.equals((Object) this.sExtra, (Object) t.sExtra));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iPageIndex), JceUtil.hashCode(this.iPageSize),
                JceUtil.hashCode(this.iTotalCount), JceUtil.hashCode(this.vRoomList), JceUtil.hashCode(this.sExtra)});
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException is swallowed and null returned instead.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // The three counts are always written; the list and extra string only when non-null, so a
        // reader may find tags 3 and 4 missing.
        _os.write(this.iPageIndex, 0);
        _os.write(this.iPageSize, 1);
        _os.write(this.iTotalCount, 2);
        if (null != this.vRoomList) {
            _os.write(this.vRoomList, 3);
        }
        if (null != this.sExtra) {
            _os.write(this.sExtra, 4);
        }
    }

    /**
     * Holds one empty LiveRoomRsp so the decoder knows which element type to build when reading
     * tag 3.
     */
    static ArrayList<LiveRoomRsp> cache_vRoomList;

    @Override
    public void readFrom(JceInputStream _is) {
        // The current field values serve as defaults, so an absent number tag keeps what the
        // object already held.
        setIPageIndex(_is.read(this.iPageIndex, 0, false));
        setIPageSize(_is.read(this.iPageSize, 1, false));
        setITotalCount(_is.read(this.iTotalCount, 2, false));
        // Built lazily on the first readFrom call in the process, then reused by every later call
        // on any instance.
        if (null == cache_vRoomList) {
            cache_vRoomList = new ArrayList<LiveRoomRsp>();
            LiveRoomRsp temp = new LiveRoomRsp();
            cache_vRoomList.add(temp);
        }
        setVRoomList((ArrayList<LiveRoomRsp>) _is.read((Object) cache_vRoomList, 3, false));
        setSExtra(_is.readString(4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints every field under its name at the given indent level, the nested room list
        // included.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iPageIndex, "iPageIndex");
        _ds.display(this.iPageSize, "iPageSize");
        _ds.display(this.iTotalCount, "iTotalCount");
        _ds.display(this.vRoomList, "vRoomList");
        _ds.display(this.sExtra, "sExtra");
    }

    public String className() {
        return "Show.LiveRoomPageRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.LiveRoomPageRsp";
    }
}
