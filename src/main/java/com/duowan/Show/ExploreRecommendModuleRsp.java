/*
 * Pairs one RecommendColumnInfo with a list of LiveRoomRsp and converts them to and from JCE
 * binary form under tags 0 and 1. Both fields start null and writeTo skips whichever is still
 * null, so an instance from the no-arg constructor writes no tags at all. readFrom uses static
 * template objects, built once and shared by all instances, to tell the decoder which types to
 * create. ExplorerPageDataRsp uses this type as the element of its module list.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 推荐Module
 */
public final class ExploreRecommendModuleRsp extends JceStruct implements Cloneable {

    public RecommendColumnInfo tColumn = null;
    public ArrayList<LiveRoomRsp> vRoomList = null;

    public ExploreRecommendModuleRsp() {
        setTColumn(tColumn);
        setVRoomList(vRoomList);
    }

    public ExploreRecommendModuleRsp(RecommendColumnInfo tColumn, ArrayList<LiveRoomRsp> vRoomList) {
        setTColumn(tColumn);
        setVRoomList(vRoomList);
    }

    public RecommendColumnInfo getTColumn() {
        return tColumn;
    }

    public void setTColumn(RecommendColumnInfo tColumn) {
        this.tColumn = tColumn;
    }

    public ArrayList<LiveRoomRsp> getVRoomList() {
        return vRoomList;
    }

    public void setVRoomList(ArrayList<LiveRoomRsp> vRoomList) {
        this.vRoomList = vRoomList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || (getClass() != obj.getClass())) {
            return false;
        }
        ExploreRecommendModuleRsp p = (ExploreRecommendModuleRsp) obj;
        // Compares the column and the room list with JceUtil.equals. Both must match.
        return (JceUtil.equals(tColumn, p.tColumn)
                && JceUtil.equals(vRoomList, p.vRoomList));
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
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != tColumn) {
            _os.write(tColumn, 0);
        }
        if (null != vRoomList) {
            _os.write(vRoomList, 1);
        }
    }

    /**
     * Template for tag 0. It is created on the first readFrom and then reused by every instance.
     */
    static RecommendColumnInfo cache_tColumn;

    static ArrayList<LiveRoomRsp> cache_vRoomList;

    @Override
    public void readFrom(JceInputStream _is) {
        // The template is set up before the read, so the decoder always has a non-null
        // RecommendColumnInfo to model tag 0 on.
        if (null == cache_tColumn) {
            cache_tColumn = new RecommendColumnInfo();
        }
        // A nested struct is read with read, like the lists.
        setTColumn(_is.read(cache_tColumn, 0, false));
        // One LiveRoomRsp in the template list is enough to fix the element type for tag 1.
        if (null == cache_vRoomList) {
            cache_vRoomList = new ArrayList<LiveRoomRsp>();
            LiveRoomRsp room = new LiveRoomRsp();
            cache_vRoomList.add(room);
        }
        setVRoomList((ArrayList<LiveRoomRsp>) _is.read((Object) cache_vRoomList, 1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Hands the column and the room list to JceDisplayer, which writes them at the given
        // indentation level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tColumn, "tColumn");
        _ds.display(vRoomList, "vRoomList");
    }

    public String className() {
        return "Show.ExploreRecommendModuleRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.ExploreRecommendModuleRsp";
    }
}
