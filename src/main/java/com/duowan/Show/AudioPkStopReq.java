/*
 * Asks the server to stop a PK, naming the user by a nested UserId struct and the room and PK by
 * id, on JCE tags 0, 1 and 2. The layout matches the start request field for field, and each
 * method here walks the fields in the order user, room, PK id. Decoding the user relies on a
 * static cache instance that all instances share and that readFrom creates the first time it runs.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class AudioPkStopReq extends JceStruct implements Cloneable {
    static UserId cache_sUser;
    public long lPkId = 0;
    public long lRoomId = 0;
    public UserId sUser = null;

    public AudioPkStopReq() {
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
        setLPkId(this.lPkId);
    }

    public AudioPkStopReq(UserId sUser, long lRoomId, long lPkId) {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setLPkId(lPkId);
    }

    public UserId getSUser() {
        return this.sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLPkId() {
        return this.lPkId;
    }

    public void setLPkId(long lPkId) {
        this.lPkId = lPkId;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AudioPkStopReq t = (AudioPkStopReq) o;
        // Equality requires the same class and a match on the user struct and on both ids.
        if (JceUtil.equals(this.sUser, t.sUser) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.lPkId, t.lPkId)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sUser), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lPkId)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Without a user, tag 0 is left out and only the two ids reach the stream.
        if (this.sUser != null) {
            _os.write(this.sUser, 0);
        }
        _os.write(this.lRoomId, 1);
        _os.write(this.lPkId, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Created on the first read, the cache then serves each later read of tag 0 by any
        // instance.
        if (cache_sUser == null) {
            cache_sUser = new UserId();
        }
        setSUser(_is.read(cache_sUser, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        setLPkId(_is.read(this.lPkId, 2, false));
    }

    /**
     * Each field is printed under its own name at the given indent level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sUser, "sUser");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lPkId, "lPkId");
    }

    public String fullClassName() {
        return "com.duowan.Show.AudioPkStopReq";
    }

    public String className() {
        return "Show.AudioPkStopReq";
    }
}
