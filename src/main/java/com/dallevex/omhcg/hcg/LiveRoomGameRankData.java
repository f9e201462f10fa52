/*
 * Carries one game ranking snapshot: room and game identifiers, a mode, a rank type, a list of
 * LiveRoomUserRankData entries, a finish flag, a server time and a string map of extra data. It is
 * encoded with JCE using tags 0 to 4, 6 and 8 to 10. writeTo and readFrom must use matching tag
 * numbers. The static sample list and map set the element types that readFrom decodes into. equals
 * compares all nine fields, and display prints them.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class LiveRoomGameRankData extends JceStruct implements Cloneable {
    public long roomId = 0L;
    public String gameRoomId = "";
    public int gameId = 0;
    public int mode = 0;
    public int rankType = 0;
    /**
     * The list is null by default and is written only when set, so a reader may receive null
     * instead of an empty list.
     */
    public ArrayList<LiveRoomUserRankData> rankList = null;
    /**
     * finish defaults to true, so an object that is never set writes true under tag 8.
     */
    public boolean finish = true;
    public long serverTime = 0L;
    // 扩展信息
    public Map<String, String> extData = null;

    public LiveRoomGameRankData() {
    }

    public LiveRoomGameRankData(long roomId, String gameRoomId, int gameId, int mode, int rankType, ArrayList<LiveRoomUserRankData> rankList, boolean finish, long serverTime, Map<String, String> extData) {
        this.roomId = roomId;
        this.gameRoomId = gameRoomId;
        this.gameId = gameId;
        this.mode = mode;
        this.rankType = rankType;
        this.rankList = rankList;
        this.finish = finish;
        this.serverTime = serverTime;
        this.extData = extData;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getGameRoomId() {
        return gameRoomId;
    }

    public void setGameRoomId(String gameRoomId) {
        this.gameRoomId = gameRoomId;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getMode() {
        return mode;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public int getRankType() {
        return rankType;
    }

    public void setRankType(int rankType) {
        this.rankType = rankType;
    }

    public ArrayList<LiveRoomUserRankData> getRankList() {
        return rankList;
    }

    public void setRankList(ArrayList<LiveRoomUserRankData> rankList) {
        this.rankList = rankList;
    }

    public boolean getFinish() {
        return finish;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public long getServerTime() {
        return serverTime;
    }

    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }

    public Map<String, String> getExtData() {
        return extData;
    }

    public void setExtData(Map<String, String> extData) {
        this.extData = extData;
    }

    @Override
    public boolean equals(final Object o) {
        // A null argument gives false. Otherwise the argument is cast to LiveRoomGameRankData, and
        // all nine fields, including the full rank list and the map, must be equal under
        // JceUtil.equals.
        if (o == null) {
            return false;
        }
        LiveRoomGameRankData t = (LiveRoomGameRankData) o;
        return (
                JceUtil.equals(this.roomId, t.roomId)
                        && JceUtil.equals((Object) this.gameRoomId, (Object) t.gameRoomId)
                        && JceUtil.equals(this.gameId, t.gameId)
                        && JceUtil.equals(this.mode, t.mode)
                        && JceUtil.equals(this.rankType, t.rankType)
                        && JceUtil.equals((Object) this.rankList, (Object) t.rankList)
                        && JceUtil.equals(this.finish, t.finish)
                        && JceUtil.equals(this.serverTime, t.serverTime)
                        && JceUtil.equals(this.extData, t.extData)
        );
    }

    /**
     * Each call prints a stack trace from a caught exception and returns 0, so every instance has
     * the same hash code.
     */
    @Override
    public int hashCode() {
        //simple JavaBean factory cannot use as key
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        // If super.clone throws CloneNotSupportedException, it is swallowed and null is returned.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag numbers are not contiguous. A full write emits tags 0, 1, 2, 3, 4, 6, 8, 9 and 10,
        // with 5 and 7 never written. Any new field needs a tag that does not clash with these,
        // and readFrom must use the same number.
        _os.write(this.roomId, 0);
        if (null != this.gameRoomId) {
            _os.write(this.gameRoomId, 1);
        }
        _os.write(this.gameId, 2);
        _os.write(this.mode, 3);
        _os.write(this.rankType, 4);
        // rankList (tag 6) and extData (tag 10) are skipped when null, as is gameRoomId (tag 1).
        // The other fields are always written.
        if (null != this.rankList) {
            _os.write(this.rankList, 6);
        }
        _os.write(this.finish, 8);
        _os.write(this.serverTime, 9);
        if (null != this.extData) {
            _os.write(this.extData, 10);
        }
    }

    static int cache_mode;
    static int cache_rankType;
    static ArrayList<LiveRoomUserRankData> cache_rankList;
    static Map<String, String> cache_extData;

    static {
        // The sample list holds one default LiveRoomUserRankData so the stream knows to build
        // elements of that struct type. The sample map holds one String-to-String entry for the
        // same reason.
        cache_rankList = new ArrayList<LiveRoomUserRankData>();
        LiveRoomUserRankData tmp = new LiveRoomUserRankData();
        cache_rankList.add(tmp);
        cache_extData = new HashMap<String, String>();
        cache_extData.put("", "");
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads follow the same tag numbers as writeTo, gaps included. Each read is optional, so
        // missing tags raise no error.
        this.roomId = _is.read(this.roomId, 0, false);
        this.gameRoomId = _is.readString(1, false);
        this.gameId = _is.read(this.gameId, 2, false);
        this.mode = _is.read(this.mode, 3, false);
        this.rankType = _is.read(this.rankType, 4, false);
        // The result comes back as Object, so it is cast to the list type of the sample passed in.
        this.rankList = (ArrayList<LiveRoomUserRankData>) _is.read((Object) cache_rankList, 6, false);
        this.finish = _is.read(this.finish, 8, false);
        this.serverTime = _is.read(this.serverTime, 9, false);
        this.extData = (Map<String, String>) _is.read((Object) cache_extData, 10, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Each field is appended by name at indentation level _level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.roomId, "roomId");
        _ds.display(this.gameRoomId, "gameRoomId");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.mode, "mode");
        _ds.display(this.rankType, "rankType");
        _ds.display(this.rankList, "rankList");
        _ds.display(this.finish, "finish");
        _ds.display(this.serverTime, "serverTime");
        _ds.display(this.extData, "extData");
    }

    public String className() {
        return "hcg.LiveRoomGameRankData";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomGameRankData";
    }
}
