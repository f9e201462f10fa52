/*
 * Holds one end-of-game report as a JCE struct: a user, a room, a gold amount, a map of string
 * keys to kill counts, a sign string, a win flag and a time. writeTo puts the fields under tags 0
 * to 6, and readFrom reads them back by the same tags. For the nested struct and the map, readFrom
 * builds values using the static cache objects as type templates. display prints the same seven
 * fields by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * 细胞战发送结算消息
 */
public final class CellWarGameOver extends JceStruct implements Cloneable {

    /**
     * Shared template objects that readFrom passes to the reader so it knows which struct type,
     * and which map key and value types, to build; they hold no message's data.
     */
    static UserId cache_userId;
    static Map<String, Integer> cache_cellKillNumMap;
    public UserId userId = null;
    public String roomId = "";
    public int getGold = 0;
    /**
     * The constructor and setter store the caller's map reference as is, so later changes to that
     * map show up in this message.
     */
    public Map<String, Integer> cellKillNumMap = null;
    public String sign = "";
    public int isWin = 0;
    public int time = 0;

    public CellWarGameOver() {
    }

    public CellWarGameOver(UserId userId, String roomId, int getGold, Map<String, Integer> cellKillNumMap, String sign, int isWin, int time) {
        this.userId = userId;
        this.roomId = roomId;
        this.getGold = getGold;
        this.cellKillNumMap = cellKillNumMap;
        this.sign = sign;
        this.isWin = isWin;
        this.time = time;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getGetGold() {
        return getGold;
    }

    public void setGetGold(int getGold) {
        this.getGold = getGold;
    }

    public Map<String, Integer> getCellKillNumMap() {
        return cellKillNumMap;
    }

    public void setCellKillNumMap(Map<String, Integer> cellKillNumMap) {
        this.cellKillNumMap = cellKillNumMap;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getIsWin() {
        return isWin;
    }

    public void setIsWin(int isWin) {
        this.isWin = isWin;
    }

    public int getTime() {
        return time;
    }

    public void setTime(int time) {
        this.time = time;
    }

    @Override
    public boolean equals(Object obj) {
        // A null argument is unequal; otherwise all seven fields are compared through
        // JceUtil.equals.
        if (null == obj) {
            return false;
        }
        CellWarGameOver other = (CellWarGameOver) obj;
        return (JceUtil.equals(this.userId, other.userId)) && (JceUtil.equals((Object) this.roomId, (Object) other.roomId)) && (JceUtil.equals(this.getGold, other.getGold)) && (JceUtil.equals(this.cellKillNumMap, other.cellKillNumMap)) && (JceUtil.equals((Object) this.sign, (Object) other.sign)) && (JceUtil.equals(this.isWin, other.isWin)) && (JceUtil.equals(this.time, other.time));
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share one hash code and
        // equal objects still hash alike.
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
            // Object.clone makes a shallow copy, so userId and cellKillNumMap are shared between
            // the copy and the original.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null reference field is left out of the stream, while getGold, isWin and time are
        // always written.
        if (null != this.userId) {
            _os.write(this.userId, 0);
        }
        if (null != this.roomId) {
            _os.write(this.roomId, 1);
        }
        _os.write(this.getGold, 2);
        if (null != this.cellKillNumMap) {
            _os.write(this.cellKillNumMap, 3);
        }
        if (null != this.sign) {
            _os.write(this.sign, 4);
        }
        _os.write(this.isWin, 5);
        _os.write(this.time, 6);
    }

    static {
        cache_userId = new UserId();
        cache_cellKillNumMap = new HashMap<String, Integer>();
        // The single sample entry only fixes the String key and Integer value types used when tag
        // 3 is read.
        cache_cellKillNumMap.put("", Integer.valueOf(0));
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Tags must match writeTo one for one. Int reads pass the current value as the default, so
        // a fresh object whose stream lacks tag 2 keeps getGold at 0.
        this.userId = _is.read(cache_userId, 0, false);
        this.roomId = _is.readString(1, false);
        this.getGold = _is.read(this.getGold, 2, false);
        this.cellKillNumMap = (Map<String, Integer>) _is.read((Object) cache_cellKillNumMap, 3, false);
        this.sign = _is.readString(4, false);
        this.isWin = _is.read(this.isWin, 5, false);
        this.time = _is.read(this.time, 6, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.roomId, "roomId");
        _ds.display(this.getGold, "getGold");
        _ds.display(this.cellKillNumMap, "cellKillNumMap");
        _ds.display(this.sign, "sign");
        _ds.display(this.isWin, "isWin");
        _ds.display(this.time, "time");
    }

    /**
     * className returns the short name with the hcg prefix, and fullClassName returns the Java
     * package path.
     */
    public String className() {
        return "hcg.CellWarGameOver";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CellWarGameOver";
    }
}
