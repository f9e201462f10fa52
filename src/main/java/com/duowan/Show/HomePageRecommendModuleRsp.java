/*
 * Carries one recommendation block: a RecommendColumnInfo at tag 0 and a list of LiveRoomRsp at
 * tag 1, encoded and decoded in the JCE tagged format. Two static templates, one per tag, are
 * shared by every instance and are built on the first readFrom. writeTo leaves out a null field,
 * and readFrom reads both tags as optional.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class HomePageRecommendModuleRsp extends JceStruct implements Cloneable {
    /**
     * Type templates for tags 0 and 1; the list template holds one LiveRoomRsp so the decoder
     * knows the element type, and decoded values are stored in the instance fields instead.
     */
    static RecommendColumnInfo cache_tColumn;
    static ArrayList<LiveRoomRsp> cache_vRoomList;
    /**
     * 模块信息
     */
    public RecommendColumnInfo tColumn = null;
    /**
     * 房间信息
     */
    public ArrayList<LiveRoomRsp> vRoomList = null;

    public HomePageRecommendModuleRsp() {
        setTColumn(this.tColumn);
        setVRoomList(this.vRoomList);
    }

    public HomePageRecommendModuleRsp(RecommendColumnInfo tColumn, ArrayList<LiveRoomRsp> vRoomList) {
        setTColumn(tColumn);
        setVRoomList(vRoomList);
    }

    public RecommendColumnInfo getTColumn() {
        return this.tColumn;
    }

    public void setTColumn(RecommendColumnInfo tColumn) {
        this.tColumn = tColumn;
    }

    public ArrayList<LiveRoomRsp> getVRoomList() {
        return this.vRoomList;
    }

    public void setVRoomList(ArrayList<LiveRoomRsp> vRoomList) {
        this.vRoomList = vRoomList;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        HomePageRecommendModuleRsp t = (HomePageRecommendModuleRsp) o;
        // Both the column and the whole room list are compared through JceUtil.equals, so the two
        // responses are equal only when both parts match.
        return (JceUtil.equals(this.tColumn, t.tColumn) && JceUtil.equals((Object) this.vRoomList, (Object) t.vRoomList));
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
        try {
            // The copy from Object.clone is shallow, so tColumn and vRoomList refer to the same
            // objects in the copy and in the original.
            return (HomePageRecommendModuleRsp) super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {

        // A null field is left out of the output rather than written, so its tag is then missing
        // on the receiving side.
        if (null != this.tColumn) {
            jceOutputStream.write(this.tColumn, 0);
        }
        if (null != this.vRoomList) {
            jceOutputStream.write(this.vRoomList, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both templates are created only on the first decode and then reused for all later calls.
        if (null == cache_tColumn) {
            cache_tColumn = new RecommendColumnInfo();
        }
        setTColumn(jceInputStream.read(cache_tColumn, 0, false));
        // A single default LiveRoomRsp is added so that the list template tells the decoder what
        // each entry of tag 1 holds.
        if (null == cache_vRoomList) {
            cache_vRoomList = new ArrayList<>();
            LiveRoomRsp room = new LiveRoomRsp();
            cache_vRoomList.add(room);
        }
        // The decoded list comes back as Object and is cast to ArrayList before the setter stores
        // it.
        setVRoomList((ArrayList) jceInputStream.read((Object) cache_vRoomList, 1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tColumn, "tColumn");
        jceDisplayer.display(this.vRoomList, "vRoomList");
    }

    public String className() {
        return "Show.HomePageRecommendModuleRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.HomePageRecommendModuleRsp";
    }
}
