/*
 * Holds a request made of a UserId and a room id, encoded as JCE tags 0 and 1, with readFrom
 * decoding the same two tags. Unlike the bonus-winner messages, this class is final and not
 * Parcelable.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class QueryNrInfoReq extends JceStruct implements Cloneable {

    /**
     * Null by default; while null, writeTo writes no tag 0.
     */
    public UserId tUserId = null;
    public long lRoomId = 0;

    public QueryNrInfoReq(){
        setTUserId(this.tUserId);
        setLRoomId(this.lRoomId);
    }
    /**
     * Stores the given UserId reference itself, not a copy.
     */
    public QueryNrInfoReq(UserId tUserId, long lRoomId){
        setTUserId(tUserId);
        setLRoomId(lRoomId);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QueryNrInfoReq other = (QueryNrInfoReq) o;

        // Two requests are equal only when they have exactly the same class, equal users and the
        // same room id.
        return (
                JceUtil.equals(this.tUserId, other.tUserId) &&
                        JceUtil.equals(this.lRoomId, other.lRoomId));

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
        try {
            // A shallow copy, so the clone shares the same UserId object as the original.
            return super.clone();
        }
        catch (CloneNotSupportedException ce) {
        }
        return null;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != this.tUserId) {
            _os.write((JceStruct) this.tUserId, 0);
        }
        // The room id is written every time, even when it is 0.
        _os.write(this.lRoomId, 1);
    }

    /**
     * Static template built on the first decode; it tells the stream which struct type tag 0
     * holds.
     */
    static UserId cache_tUserId;
    public void readFrom(JceInputStream _is) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        setTUserId(_is.read(cache_tUserId, 0, false));
        // false marks tag 1 optional; when it is missing, the current room id passed in is kept.
        setLRoomId(_is.read(this.lRoomId, 1, false));
    }


    /**
     * Writes both fields under their names at the given indentation level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserId, "tUserId");
        _ds.display(this.lRoomId, "lRoomId");
    }

    public String fullClassName() {
        return "com.duowan.Show.QueryNrInfoReq";
    }

    public String className() {
        return "Show.QueryNrInfoReq";
    }
}
