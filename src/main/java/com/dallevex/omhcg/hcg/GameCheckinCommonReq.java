/*
 * Holds a UserId, a check-in type that defaults to 2 and a game id, and encodes them as a JCE
 * struct. writeTo emits the fields under tags 0, 1 and 2, and readFrom decodes the same tags, so
 * the two methods must keep the same tag-to-field mapping. display renders the fields as labelled
 * text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GameCheckinCommonReq extends JceStruct implements Cloneable {

    /**
     * Type template passed to readFrom when it decodes tag 0. It is static, so every instance
     * shares it, and the shown code never assigns a decoded value to it.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    /**
     * A new instance encodes 2 here unless setCheckinType or the full constructor sets another
     * value. No range check is made on assigned values.
     */
    public int checkinType = 2;
    public long gameId = 0L;

    public GameCheckinCommonReq() {
    }

    public GameCheckinCommonReq(UserId _tId, int _checkinType, long _gameId) {
        tId = _tId;
        checkinType = _checkinType;
        gameId = _gameId;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId _tId) {
        tId = _tId;
    }

    public int getCheckinType() {
        return checkinType;
    }

    public void setCheckinType(int _checkinType) {
        checkinType = _checkinType;
    }

    public long getGameId() {
        return gameId;
    }

    public void setGameId(long _gameId) {
        gameId = _gameId;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) return false;
        GameCheckinCommonReq t = (GameCheckinCommonReq) o;
        return (JceUtil.equals(tId, t.tId)
                && JceUtil.equals(checkinType, t.checkinType)
                && JceUtil.equals(gameId, t.gameId));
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
            o = (GameCheckinCommonReq) super.clone();
        } catch (CloneNotSupportedException e) {
            // not reached: this class implements Cloneable
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // A null tId is left out of the stream, so a reader finds no tag 0. The two numeric tags
        // are always written.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(checkinType, 1);
        _os.write(gameId, 2);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes false, so a missing tag does not fail decoding. The numeric reads pass
        // the current field value as the fallback for an absent tag.
        tId = _is.read(cache_tId, 0, false);
        checkinType = _is.read(checkinType, 1, false);
        gameId = _is.read(gameId, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(checkinType, "checkinType");
        _ds.display(gameId, "gameId");
    }

    public String className() {
        return "hcg.GameCheckinCommonReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GameCheckinCommonReq";
    }
}
