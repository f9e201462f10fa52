/*
 * A plain data record of eight fields (ids, status codes, a viewer count and a language string)
 * that the Jce library encodes by numeric tag. writeTo and readFrom must give each field the same
 * tag, 0 through 7 in declaration order. Any change to a tag or type has to be made in both
 * methods and on any peer that decodes this struct. display renders the same fields as text and
 * equals compares all of them, so a new field needs adding to all four methods.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomFilterCriteria extends JceStruct implements Cloneable {

    public long anchorId = 0L;
    public int modeType = 0;
    public int roomStatus = 0;
    public int gameStatus = 0;
    public int gameMode = 0;
    public long gameId = 0L;
    public long viewerNum = 0L;
    /**
     * language defaults to an empty string rather than null, so writeTo emits tag 7 for a freshly
     * built instance; only an explicit null from the constructor, the setter or readFrom skips it.
     */
    public String language = "";

    public RoomFilterCriteria() {
    }

    /**
     * Stores the arguments exactly as given, including a null language, which later makes writeTo
     * leave out tag 7.
     */
    public RoomFilterCriteria(long anchorId, int modeType, int roomStatus, int gameStatus, int gameMode, long gameId, long viewerNum, String language) {
        this.anchorId = anchorId;
        this.modeType = modeType;
        this.roomStatus = roomStatus;
        this.gameStatus = gameStatus;
        this.gameMode = gameMode;
        this.gameId = gameId;
        this.viewerNum = viewerNum;
        this.language = language;
    }

    public long getAnchorId() {
        return this.anchorId;
    }

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    public int getModeType() {
        return this.modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public int getRoomStatus() {
        return this.roomStatus;
    }

    public void setRoomStatus(int roomStatus) {
        this.roomStatus = roomStatus;
    }

    public int getGameStatus() {
        return this.gameStatus;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public int getGameMode() {
        return this.gameMode;
    }

    public void setGameMode(int gameMode) {
        this.gameMode = gameMode;
    }

    public long getGameId() {
        return this.gameId;
    }

    public void setGameId(long gameId) {
        this.gameId = gameId;
    }

    public long getViewerNum() {
        return this.viewerNum;
    }

    public void setViewerNum(long viewerNum) {
        this.viewerNum = viewerNum;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument gives false; otherwise all eight fields must match through
        // JceUtil.equals.
        if (o == null) {
            return false;
        }
        RoomFilterCriteria t = (RoomFilterCriteria) o;
        return (JceUtil.equals(this.anchorId, t.anchorId)) && (JceUtil.equals(this.modeType, t.modeType)) && (JceUtil.equals(this.roomStatus, t.roomStatus)) && (JceUtil.equals(this.gameStatus, t.gameStatus)) && (JceUtil.equals(this.gameMode, t.gameMode)) && (JceUtil.equals(this.gameId, t.gameId)) && (JceUtil.equals(this.viewerNum, t.viewerNum)) && (JceUtil.equals(this.language, t.language));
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
        // Each field goes out under its tag number; these numbers are the wire contract and must
        // match the ones used in readFrom below.
        _os.write(this.anchorId, 0);
        _os.write(this.modeType, 1);
        _os.write(this.roomStatus, 2);
        _os.write(this.gameStatus, 3);
        _os.write(this.gameMode, 4);
        _os.write(this.gameId, 5);
        _os.write(this.viewerNum, 6);
        // Null strings are skipped rather than written, so a null language produces no tag 7 at
        // all and a reader sees that tag as absent.
        if (null != this.language) {
            _os.write(this.language, 7);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Passing the current field value with required set to false makes it the fallback, so a
        // tag missing from the input leaves that field as it was; for example, input holding only
        // tags 0 and 5 updates anchorId and gameId and keeps the other numeric fields.
        this.anchorId = _is.read(this.anchorId, 0, false);
        this.modeType = _is.read(this.modeType, 1, false);
        this.roomStatus = _is.read(this.roomStatus, 2, false);
        this.gameStatus = _is.read(this.gameStatus, 3, false);
        this.gameMode = _is.read(this.gameMode, 4, false);
        this.gameId = _is.read(this.gameId, 5, false);
        this.viewerNum = _is.read(this.viewerNum, 6, false);
        // readString takes no fallback value, so unlike the numeric fields above, the previous
        // language is not offered as the default when tag 7 is absent.
        this.language = _is.readString(7, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name at the given indentation level, in the same order as
        // the tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.anchorId, "anchorId");
        _ds.display(this.modeType, "modeType");
        _ds.display(this.roomStatus, "roomStatus");
        _ds.display(this.gameStatus, "gameStatus");
        _ds.display(this.gameMode, "gameMode");
        _ds.display(this.gameId, "gameId");
        _ds.display(this.viewerNum, "viewerNum");
        _ds.display(this.language, "language");
    }

    public String className() {
        // The short name is the last package segment plus the class name; fullClassName gives the
        // full Java name.
        return "hcg.RoomFilterCriteria";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomFilterCriteria";
    }
}
