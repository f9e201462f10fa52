/*
 * Forms a request for a search moment list from a user identity, a location, a room id and a seed,
 * carried under JCE tags 0 to 3. Both nested structs start null and are written only when set.
 * readFrom decodes them through static UserId and LocationPos templates that are created on first
 * use and shared by all instances. equals compares all four fields, and hashCode returns 0 for
 * every instance.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetSearchMomentListReq extends JceStruct implements Cloneable {
    /**
     * Both templates are created lazily by readFrom and never replaced afterwards in the code
     * here. They are shared across every instance of the class.
     */
    static UserId cache_tId;
    static LocationPos cache_tLocPos;
    public UserId tId = null;
    public LocationPos tLocPos = null;
    public long lRoomId = 0L;
    public long lSeed = 0L;

    /**
     * Leaves both nested structs null, so a default request encodes only tags 2 and 3.
     */
    public GetSearchMomentListReq() {
        this.tId = null;
        this.tLocPos = null;
        this.lRoomId = 0;
        this.lSeed = 0;
    }

    public GetSearchMomentListReq(UserId tId, LocationPos tLocPos, long lRoomId, long lSeed) {
        this.tId = tId;
        this.tLocPos = tLocPos;
        this.lRoomId = lRoomId;
        this.lSeed = lSeed;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null) {
            return false;
        }
        if (getClass() != o.getClass()) {
            return false;
        }
        GetSearchMomentListReq t = (GetSearchMomentListReq) o;
        return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.tLocPos, t.tLocPos) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals(this.lSeed, t.lSeed);
    }

    /**
     * Every call throws and catches the same exception, prints its trace and returns 0.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is shallow: it shares the same tId and tLocPos objects with the original.
     */
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Tags follow field order. A null identity or location simply drops tag 0 or tag 1, while the
     * two long fields are always written.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.tLocPos != null) {
            jceOutputStream.write(this.tLocPos, 1);
        }
        jceOutputStream.write(this.lRoomId, 2);
        jceOutputStream.write(this.lSeed, 3);
    }

    /**
     * Each template is created just before its own tag is read, so the first decode sets up
     * whichever template is still null.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        this.tId = jceInputStream.read(cache_tId, 0, false);
        if (cache_tLocPos == null) {
            cache_tLocPos = new LocationPos();
        }
        this.tLocPos = jceInputStream.read(cache_tLocPos, 1, false);
        // Missing numeric tags fall back to the current values. For example, an absent tag 3
        // leaves lSeed at 0 on a new instance.
        this.lRoomId = jceInputStream.read(this.lRoomId, 2, false);
        this.lSeed = jceInputStream.read(this.lSeed, 3, false);
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // The casts select the struct overload of display, which renders each nested struct at a
        // deeper indent level.
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display((JceStruct) this.tLocPos, "tLocPos");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.lSeed, "lSeed");
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public LocationPos getTLocPos() {
        return this.tLocPos;
    }

    public void setTLocPos(LocationPos locationPos) {
        this.tLocPos = locationPos;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLSeed() {
        return this.lSeed;
    }

    public void setLSeed(long lSeed) {
        this.lSeed = lSeed;
    }

    public String className() {
        return "Show.GetSearchMomentListReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetSearchMomentListReq";
    }
}
