/*
 * Answers a room gift ranking request with the caller's own row and one page of rows, each a
 * RoomGiftRankData. The two fields go through the JCE tagged binary format under tags 0 and 1.
 * Static templates, one struct and one list holding a sample element, tell the reader which types
 * to build for each tag.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RoomGiftRankRsp extends JceStruct implements Cloneable {

    /**
     * 我的数据
     */
    public RoomGiftRankData myRank = null;

    /**
     * 分页数据
     */
    public ArrayList<RoomGiftRankData> list = null;

    public RoomGiftRankRsp() {
    }

    /**
     * Both references are stored as passed, so the list is shared with the caller rather than
     * copied.
     */
    public RoomGiftRankRsp(RoomGiftRankData myRank, ArrayList<RoomGiftRankData> list) {
        this.myRank = myRank;
        this.list = list;
    }

    public RoomGiftRankData getMyRank() {
        return myRank;
    }

    public void setMyRank(RoomGiftRankData myRank) {
        this.myRank = myRank;
    }

    public ArrayList<RoomGiftRankData> getList() {
        return list;
    }

    public void setList(ArrayList<RoomGiftRankData> list) {
        this.list = list;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        RoomGiftRankRsp t = (RoomGiftRankRsp) o;
        return (JceUtil.equals(myRank, t.myRank))
                && (JceUtil.equals(list, t.list));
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
        // Either field may be null and is then left out, so a response with no myRank holds only
        // tag 1.
        if (null != myRank) {
            _os.write(myRank, 0);
        }
        if (null != list) {
            _os.write(list, 1);
        }
    }

    /**
     * Shared by every instance as the type template for reading tag 0.
     */
    static RoomGiftRankData cache_myRank = new RoomGiftRankData();
    static ArrayList<RoomGiftRankData> cache_list;

    static {
        // The single sample element gives the stream the element type to build for each entry of
        // the list at tag 1.
        cache_list = new ArrayList<RoomGiftRankData>();
        RoomGiftRankData data = new RoomGiftRankData();
        cache_list.add(data);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        myRank = _is.read(cache_myRank, 0, false);
        // The result is cast back to ArrayList<RoomGiftRankData>. With the required flag false, a
        // missing tag 1 does not fail the read.
        list = (ArrayList<RoomGiftRankData>) _is.read((Object) cache_list, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints myRank and list by name through JceDisplayer at indent depth _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(myRank, "myRank");
        _ds.display(list, "list");
    }

    public String className() {
        return "hcg.RoomGiftRankRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomGiftRankRsp";
    }
}
