/*
 * Carries a user and three long ids (room, cross-room and PK) and converts them to and from the
 * tagged JCE form under tags 0 to 3. The static cache_sUser is shared by all instances; the first
 * readFrom builds it, and it is then used as the template for tag 0.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * Declared final, so the getClass check in equals only ever meets exact RecvPkRewardReq instances.
 */
public final class RecvPkRewardReq extends JceStruct implements Cloneable{
    /**
     * Stays null until readFrom first runs; after that, one UserId serves every instance as the
     * read template.
     */
    static UserId cache_sUser;
    /**
     * 领取者
     */
    public UserId sUser = null;
    /**
     * 房间id
     */
    public long lRoomId = 0;
    /**
     * 跨房id
     */
    public long lCrossRoomId = 0;
    /**
     * pkid
     */
    public long lPkId = 0;

    /**
     * Leaves sUser null and the three ids 0, because the setters only reassign the values the
     * fields were just initialised to.
     */
    public RecvPkRewardReq() {
        setSUser( sUser );
        setLRoomId( lRoomId );
        setLCrossRoomId( lCrossRoomId );
        setLPkId( lPkId );
    }

    public RecvPkRewardReq(UserId sUser, long lRoomId, long lCrossRoomId, long lPkId) {
        setSUser( sUser );
        setLRoomId( lRoomId );
        setLCrossRoomId( lCrossRoomId );
        setLPkId( lPkId );
    }

    public UserId getSUser() {
        return sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLCrossRoomId() {
        return lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
    }

    public long getLPkId() {
        return lPkId;
    }

    public void setLPkId(long lPkId) {
        this.lPkId = lPkId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RecvPkRewardReq other = (RecvPkRewardReq) o;
        // Equality needs sUser and all three ids to match, checked field by field through
        // JceUtil.equals.
        return (
            JceUtil.equals(sUser, other.sUser) &&
            JceUtil.equals(lRoomId, other.lRoomId) &&
            JceUtil.equals(lCrossRoomId, other.lCrossRoomId) &&
            JceUtil.equals(lPkId, other.lPkId)
        );
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Shallow copy: the clone refers to the same sUser object as this request.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // sUser is skipped when null, so tag 0 is then absent; the three long ids are written
        // every time, zeros included.
        if (sUser != null) {
            _os.write(sUser, 0);
        }
        _os.write(lRoomId, 1);
        _os.write(lCrossRoomId, 2);
        _os.write(lPkId, 3);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        if (cache_sUser == null) {
            cache_sUser  = new UserId();
        }
        // Tag numbers here mirror writeTo, and each long read passes the field's current value
        // together with its tag.
        setSUser( _is.read(cache_sUser , 0 , false) );
        setLRoomId( _is.read(this.lRoomId , 1 , false) );
        setLCrossRoomId( _is.read(this.lCrossRoomId , 2 , false) );
        setLPkId( _is.read(this.lPkId , 3 , false) );
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(sUser, "sUser");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(lCrossRoomId, "lCrossRoomId");
        _ds.display(lPkId, "lPkId");
    }

    public String className() {
        return "Show.RecvPkRewardReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.RecvPkRewardReq";
    }
}
