/*
 * Holds five lists that set up a room (mode-type configs, game ids, game modes, enroll goods and
 * tabs) as one JCE struct with tags 0 to 4. writeTo writes each non-null list under its tag.
 * readFrom reads each list back through a static one-element prototype list that tells the stream
 * the element type. The prototypes are built once in the static initializer and shared by all
 * instances. Getters and setters hand out and store the list references themselves, so changes
 * made through a returned list show up in the struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 房间配置
 */
public final class RoomConfig extends JceStruct implements Cloneable {

    /**
     * Each cache_ list is a decode template, not data: the single element it holds tells the
     * stream the element type of the list at the matching tag.
     */
    static ArrayList<LiveRoomModeTypeConfig> cache_modeTypes = new ArrayList<>();

    static ArrayList<Integer> cache_gameIds;

    static ArrayList<Integer> cache_gameModes;

    static ArrayList<LiveRoomEnrollGoods> cache_enrollGoods;

    static ArrayList<LiveRoomTab> cache_roomTabs;

    static {
        // One element goes into each template, because an empty list would give the stream no
        // element type to build entries from; the 0 placed in the integer lists matters only as an
        // Integer, not as a value.
        LiveRoomModeTypeConfig config = new LiveRoomModeTypeConfig();
        RoomConfig.cache_modeTypes.add(config);
        RoomConfig.cache_gameIds = new ArrayList<>();
        final Integer gameId = 0;
        RoomConfig.cache_gameIds.add(gameId);
        RoomConfig.cache_gameModes = new ArrayList<>();
        final Integer gameMode = 0;
        RoomConfig.cache_gameModes.add(gameMode);
        RoomConfig.cache_enrollGoods = new ArrayList<>();
        final LiveRoomEnrollGoods goods = new LiveRoomEnrollGoods();
        RoomConfig.cache_enrollGoods.add(goods);
        RoomConfig.cache_roomTabs = new ArrayList<>();
        final LiveRoomTab tab = new LiveRoomTab();
        RoomConfig.cache_roomTabs.add(tab);
    }

    // 赛制配置
    public ArrayList<LiveRoomModeTypeConfig> modeTypes = null;

    // 游戏类型列表
    public ArrayList<Integer> gameIds = null;

    // 游戏模式列表
    public ArrayList<Integer> gameModes = null;

    // 报名商品列表
    public ArrayList<LiveRoomEnrollGoods> enrollGoods = null;

    // 房间 tab
    public ArrayList<LiveRoomTab> roomTabs = null;

    public RoomConfig() {
    }

    /**
     * Stores the given lists by reference; any argument may be null, and a null list is then left
     * out when written.
     */
    public RoomConfig(ArrayList<LiveRoomModeTypeConfig> modeTypes, ArrayList<Integer> gameIds, ArrayList<Integer> gameModes,
            ArrayList<LiveRoomEnrollGoods> enrollGoods, ArrayList<LiveRoomTab> roomTabs) {
        this.modeTypes = modeTypes;
        this.gameIds = gameIds;
        this.gameModes = gameModes;
        this.enrollGoods = enrollGoods;
        this.roomTabs = roomTabs;
    }

    public ArrayList<LiveRoomModeTypeConfig> getModeTypes() {
        return this.modeTypes;
    }

    public void setModeTypes(ArrayList<LiveRoomModeTypeConfig> modeTypes) {
        this.modeTypes = modeTypes;
    }

    public ArrayList<Integer> getGameIds() {
        return this.gameIds;
    }

    public void setGameIds(ArrayList<Integer> gameIds) {
        this.gameIds = gameIds;
    }

    public ArrayList<Integer> getGameModes() {
        return this.gameModes;
    }

    public void setGameModes(ArrayList<Integer> gameModes) {
        this.gameModes = gameModes;
    }

    public ArrayList<LiveRoomEnrollGoods> getEnrollGoods() {
        return this.enrollGoods;
    }

    public void setEnrollGoods(ArrayList<LiveRoomEnrollGoods> enrollGoods) {
        this.enrollGoods = enrollGoods;
    }

    public ArrayList<LiveRoomTab> getRoomTabs() {
        return this.roomTabs;
    }

    public void setRoomTabs(ArrayList<LiveRoomTab> roomTabs) {
        this.roomTabs = roomTabs;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        final RoomConfig t = (RoomConfig) o;

        return (JceUtil.equals(this.modeTypes, t.modeTypes) && JceUtil.equals(this.gameIds, t.gameIds) && JceUtil.equals(this.gameModes, t.gameModes)
                && JceUtil.equals(this.enrollGoods, t.enrollGoods) && JceUtil.equals(this.roomTabs, t.roomTabs));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * Writes follow ascending tags 0 to 4. A null list is skipped while an empty list still emits
     * its tag with a length of 0, so the two differ on the wire.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.modeTypes) {
            _os.write(this.modeTypes, 0);
        }

        if (null != this.gameIds) {
            _os.write(this.gameIds, 1);
        }

        if (null != this.gameModes) {
            _os.write(this.gameModes, 2);
        }

        if (null != this.enrollGoods) {
            _os.write(this.enrollGoods, 3);
        }

        if (null != this.roomTabs) {
            _os.write(this.roomTabs, 4);
        }
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes false, so a missing tag is allowed; the returned list is assigned
        // directly and replaces any list the field held.
        this.modeTypes = _is.read(RoomConfig.cache_modeTypes, 0, false);

        this.gameIds = _is.read(RoomConfig.cache_gameIds, 1, false);

        this.gameModes = _is.read(RoomConfig.cache_gameModes, 2, false);

        this.enrollGoods = _is.read(RoomConfig.cache_enrollGoods, 3, false);

        this.roomTabs = _is.read(RoomConfig.cache_roomTabs, 4, false);
    }

    /**
     * Prints the lists in tag order with their field names, nested at _level.
     */
    public void display(StringBuilder _os, int _level) {
        final JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.modeTypes, "modeTypes");
        _ds.display(this.gameIds, "gameIds");
        _ds.display(this.gameModes, "gameModes");
        _ds.display(this.enrollGoods, "enrollGoods");
        _ds.display(this.roomTabs, "roomTabs");
    }

    /**
     * Gives the name with the hcg prefix and without the Java package path, unlike fullClassName
     * below.
     */
    public String className() {
        return "hcg.RoomConfig";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomConfig";
    }
}
