/*
 * Carries two PkRoomScore structs, tRedUser and tBlueUser, together with lCrossRoomId, lPkId and
 * iPkBoxLevel, encoded as JCE tags 0 to 4. writeTo and readFrom follow the same tag order.
 * readFrom relies on two static PkRoomScore templates, one per side, each created on first use and
 * shared by every instance. equals compares all five fields, and display prints them in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetPkScoreRsp extends JceStruct implements Cloneable {

    public long lCrossRoomId = 0;

    public PkRoomScore tRedUser = null;

    public PkRoomScore tBlueUser = null;

    public long lPkId = 0;

    public int iPkBoxLevel = 0;

    /**
     * Running the initializer values through the setters leaves both PkRoomScore fields null and
     * the numbers 0.
     */
    public GetPkScoreRsp() {
        setLCrossRoomId(lCrossRoomId);
        setTRedUser(tRedUser);
        setTBlueUser(tBlueUser);
        setLPkId(lPkId);
        setIPkBoxLevel(iPkBoxLevel);
    }

    public GetPkScoreRsp(long lCrossRoomId, PkRoomScore tRedUser,
                         PkRoomScore tBlueUser, long lPkId, int iPkBoxLevel) {
        setLCrossRoomId(lCrossRoomId);
        setTRedUser(tRedUser);
        setTBlueUser(tBlueUser);
        setLPkId(lPkId);
        setIPkBoxLevel(iPkBoxLevel);
    }

    public long getLCrossRoomId() {
        return lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
    }

    public PkRoomScore getTRedUser() {
        return tRedUser;
    }

    public void setTRedUser(PkRoomScore tRedUser) {
        this.tRedUser = tRedUser;
    }

    public PkRoomScore getTBlueUser() {
        return tBlueUser;
    }

    public void setTBlueUser(PkRoomScore tBlueUser) {
        this.tBlueUser = tBlueUser;
    }

    public long getLPkId() {
        return lPkId;
    }

    public void setLPkId(long lPkId) {
        this.lPkId = lPkId;
    }

    public int getIPkBoxLevel() {
        return iPkBoxLevel;
    }

    public void setIPkBoxLevel(int iPkBoxLevel) {
        this.iPkBoxLevel = iPkBoxLevel;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GetPkScoreRsp p = (GetPkScoreRsp) o;
        // The && chain stops at the first differing field, checked in declaration order from
        // lCrossRoomId to iPkBoxLevel.
        return (JceUtil.equals(this.lCrossRoomId, p.lCrossRoomId)
                && JceUtil.equals(this.tRedUser, p.tRedUser)
                && JceUtil.equals(this.tBlueUser, p.tBlueUser)
                && JceUtil.equals(this.lPkId, p.lPkId) && JceUtil.equals(
                this.iPkBoxLevel, p.iPkBoxLevel));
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lCrossRoomId, 0);
        // Each side is written only when set, so a response with only tRedUser carries tags 0, 1,
        // 3 and 4 and no tag 2.
        if (null != tRedUser) {
            _os.write(tRedUser, 1);
        }

        if (null != tBlueUser) {
            _os.write(tBlueUser, 2);
        }

        // lPkId and iPkBoxLevel are always written, even when they are 0.
        _os.write(lPkId, 3);

        _os.write(iPkBoxLevel, 4);

    }

    /**
     * Two separate templates are kept even though both have the same type, one for tag 1 and one
     * for tag 2.
     */
    static PkRoomScore cache_tRedUser;

    static PkRoomScore cache_tBlueUser;

    @Override
    public void readFrom(JceInputStream _is) {
        this.setLCrossRoomId(_is.read(
                this.lCrossRoomId, 0, false));
        // Templates are created lazily on the first readFrom, and the null check means later reads
        // on any instance reuse them.
        if (null == cache_tRedUser) {
            cache_tRedUser = new PkRoomScore();
        }
        this.setTRedUser(_is.read(
                cache_tRedUser, 1, false));
        if (null == cache_tBlueUser) {
            cache_tBlueUser = new PkRoomScore();
        }
        this.setTBlueUser(_is.read(
                cache_tBlueUser, 2, false));

        // Primitive reads fall back to the value already in the field, so a missing tag 3 or 4
        // leaves that field unchanged.
        this.setLPkId(_is.read(this.lPkId, 3, false));

        this.setIPkBoxLevel(_is.read(this.iPkBoxLevel, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lCrossRoomId, "lCrossRoomId");
        _ds.display(tRedUser, "tRedUser");
        _ds.display(tBlueUser, "tBlueUser");
        _ds.display(lPkId, "lPkId");
        _ds.display(iPkBoxLevel, "iPkBoxLevel");
    }

    public String className() {
        return "Show.GetPkScoreRsp";
    }

    public String fullClassName() {
        return "GetPkScoreRsp";
    }
}
