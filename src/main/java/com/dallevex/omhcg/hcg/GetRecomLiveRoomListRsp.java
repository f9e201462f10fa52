/*
 * Describes a block of live rooms as a JCE struct with six fields at tags 0 through 5: count, a
 * LiveRoomRsp list, position, iconUrl, title and orderNum. writeTo emits the tags in ascending
 * order and skips the list and the two strings when they are null. readFrom reads the same tags in
 * the same order, decoding the list against a static one-element template and the strings with
 * readString. display prints all six fields for debugging.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetRecomLiveRoomListRsp extends JceStruct implements Cloneable {
    public int count = 0;
    public java.util.ArrayList<LiveRoomRsp> liveRooms = null;
    public int position = 0;
    /**
     * Both strings default to empty, so a default-constructed object writes tags 3 and 4 as empty
     * strings rather than leaving them out.
     */
    public String iconUrl = "";
    public String title = "";
    public int orderNum = 0;

    public GetRecomLiveRoomListRsp() {
    }

    /**
     * Stores the given list and strings as passed; passing null for any of them makes writeTo
     * leave out that tag.
     */
    public GetRecomLiveRoomListRsp(int count, java.util.ArrayList<LiveRoomRsp> liveRooms, int position, String iconUrl, String title, int orderNum) {
        this.count = count;
        this.liveRooms = liveRooms;
        this.position = position;
        this.iconUrl = iconUrl;
        this.title = title;
        this.orderNum = orderNum;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public java.util.ArrayList<LiveRoomRsp> getLiveRooms() {
        return liveRooms;
    }

    public void setLiveRooms(java.util.ArrayList<LiveRoomRsp> liveRooms) {
        this.liveRooms = liveRooms;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }

        GetRecomLiveRoomListRsp another = (GetRecomLiveRoomListRsp) obj;
        return JceUtil.equals(count, another.count)
                && JceUtil.equals((Object) liveRooms, (Object) another.liveRooms)
                && JceUtil.equals(position, another.position)
                && JceUtil.equals((Object) iconUrl, (Object) another.iconUrl)
                && JceUtil.equals((Object) title, (Object) another.title)
                && JceUtil.equals(orderNum, another.orderNum);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public java.lang.Object clone() {
        java.lang.Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * For count 2, liveRooms null, position 1, iconUrl "a", title null and orderNum 4, the output
     * holds tags 0, 2, 3 and 5 only.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(count, 0);
        if (null != liveRooms) {
            _os.write(liveRooms, 1);
        }
        _os.write(position, 2);
        if (null != iconUrl) {
            _os.write(iconUrl, 3);
        }
        if (null != title) {
            _os.write(title, 4);
        }
        _os.write(orderNum, 5);
    }

    /**
     * Built once in the static block; its single LiveRoomRsp element tells the stream the element
     * type to decode for tag 1.
     */
    static java.util.ArrayList<LiveRoomRsp> cache_liveRooms;

    static {

        cache_liveRooms = new java.util.ArrayList<LiveRoomRsp>();
        LiveRoomRsp tmp = new LiveRoomRsp();
        cache_liveRooms.add(tmp);
    }

    /**
     * Int fields pass their current value as the fallback, so an absent int tag leaves that field
     * unchanged; the strings are read with readString and the list through the shared template.
     */
    public void readFrom(JceInputStream _is) {
        this.count = _is.read(this.count, 0, false);
        this.liveRooms = (java.util.ArrayList<LiveRoomRsp>) _is.read((Object) cache_liveRooms, 1, false);
        this.position = _is.read(this.position, 2, false);
        this.iconUrl = _is.readString(3, false);
        this.title = _is.readString(4, false);
        this.orderNum = _is.read(this.orderNum, 5, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.count, "count");
        _ds.display(this.liveRooms, "liveRooms");
        _ds.display(this.position, "position");
        _ds.display(this.iconUrl, "iconUrl");
        _ds.display(this.title, "title");
        _ds.display(this.orderNum, "orderNum");
    }

    public java.lang.String className() {
        return "hcg.GetRecomLiveRoomListRsp";
    }

    public java.lang.String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetRecomLiveRoomListRsp";
    }
}
