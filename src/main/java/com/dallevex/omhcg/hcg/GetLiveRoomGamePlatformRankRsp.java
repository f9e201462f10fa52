/*
 * Converts a rank list and the caller's own rank entry to and from JCE binary streams. writeTo
 * puts rankList under tag 0 and myRankData under tag 1, and leaves out either one when it is null.
 * readFrom reads the same two tags back and passes the static prototypes built in the static
 * block, so the decoder knows which list and struct types to build. equals compares both fields,
 * and display prints them as labelled text at the given indent level.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetLiveRoomGamePlatformRankRsp extends JceStruct implements Cloneable {
    /**
     * This is a static list, so every instance shares it. The static block fills it when the class
     * loads, before any readFrom call can use it.
     */
    static ArrayList<LiveRoomGamePlatformRankData> cache_rankList;
    public ArrayList<LiveRoomGamePlatformRankData> rankList = null;

    /**
     * This prototype tells readFrom which struct type tag 1 holds. No decoded data is stored in
     * it.
     */
    static LiveRoomGamePlatformRankData cache_myRankData;
    public LiveRoomGamePlatformRankData myRankData = null;

    public GetLiveRoomGamePlatformRankRsp() {
    }

    public GetLiveRoomGamePlatformRankRsp(ArrayList<LiveRoomGamePlatformRankData> rankList, LiveRoomGamePlatformRankData myRankData) {
        this.rankList = rankList;
        this.myRankData = myRankData;
    }

    public ArrayList<LiveRoomGamePlatformRankData> getRankList() {
        return this.rankList;
    }

    public void setRankList(ArrayList<LiveRoomGamePlatformRankData> rankList) {
        this.rankList = rankList;
    }

    public LiveRoomGamePlatformRankData getMyRankData() {
        return this.myRankData;
    }

    public void setMyRankData(LiveRoomGamePlatformRankData myRankData) {
        this.myRankData = myRankData;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GetLiveRoomGamePlatformRankRsp tDest = (GetLiveRoomGamePlatformRankRsp) o;
        return JceUtil.equals((Object) this.rankList, (Object) tDest.rankList) && JceUtil.equals(this.myRankData, tDest.myRankData);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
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
        // A null field is not written at all, so a reader finds that tag absent rather than empty.
        if (this.rankList != null) {
            _os.write(this.rankList, 0);
        }
        if (this.myRankData != null) {
            _os.write((JceStruct) this.myRankData, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are read as optional (false), so a stream that lacks one of them still reads
        // without error. The tag numbers here must stay the same as those in writeTo.
        this.rankList = (ArrayList) _is.read((Object) cache_rankList, 0, false);
        this.myRankData = _is.read(cache_myRankData, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.rankList, "rankList");
        // The cast selects the display overload for structs, so the nested rank entry is shown
        // field by field.
        _ds.display((JceStruct) this.myRankData, "myRankData");
    }

    public String className() {
        return "hcg.GetLiveRoomGamePlatformRankRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetLiveRoomGamePlatformRankRsp";
    }

    static {
        // A prototype element tells the reader which element type the list holds.
        cache_rankList = new ArrayList<>();
        LiveRoomGamePlatformRankData data = new LiveRoomGamePlatformRankData();
        cache_rankList.add(data);

        cache_myRankData = new LiveRoomGamePlatformRankData();
    }
}
