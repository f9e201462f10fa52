/*
 * Carries a UserId, a room id, a LocationPos, a keyword value and a seed as a Jce struct that can
 * be written to and read from a tagged binary stream. writeTo and readFrom must use the same tag
 * for each field (tId 0, lRoomId 1, tLocPos 2, lKeyWord 3, lSeed 4), or a message written by one
 * side will not decode on the other. The two static cache fields are shared by every instance.
 * Each is created on the first readFrom and then reused as the type template for its nested
 * struct.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetMomentListByKeyWordReq extends JceStruct
        implements Cloneable {

    /**
     * Shared template handed to the stream so it knows to decode tag 0 as a UserId; it stays null
     * until the first readFrom builds it.
     */
    static UserId cache_tId;
    public UserId tId = null;

    public long lRoomId = 0L;

    static LocationPos cache_tLocPos;
    public LocationPos tLocPos = null;

    public long lKeyWord = 0L;

    public long lSeed = 0L;

    /**
     * Each setter call writes back the field's declared default, so a new instance starts with
     * null structs and zero numbers.
     */
    public GetMomentListByKeyWordReq() {
        this.setTId(this.tId);
        this.setLRoomId(this.lRoomId);
        this.setTLocPos(this.tLocPos);
        this.setLKeyWord(this.lKeyWord);
        this.setLSeed(this.lSeed);
    }

    public GetMomentListByKeyWordReq(UserId tId, long lRoomId, LocationPos tLocPos, long lKeyWord, long lSeed) {
        this.setTId(tId);
        this.setLRoomId(lRoomId);
        this.setTLocPos(tLocPos);
        this.setLKeyWord(lKeyWord);
        this.setLSeed(lSeed);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public LocationPos getTLocPos() {
        return this.tLocPos;
    }

    public void setTLocPos(LocationPos tLocPos) {
        this.tLocPos = tLocPos;
    }

    public long getLKeyWord() {
        return this.lKeyWord;
    }

    public void setLKeyWord(long lKeyWord) {
        this.lKeyWord = lKeyWord;
    }

    public long getLSeed() {
        return this.lSeed;
    }

    public void setLSeed(long lSeed) {
        this.lSeed = lSeed;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other || getClass() != other.getClass())
            return false;
		GetMomentListByKeyWordReq t = (GetMomentListByKeyWordReq) other;

        // Matches only when all five fields are equal under JceUtil.equals, the two nested structs
        // included.
        return (JceUtil.equals(this.tId, t.tId)
                && JceUtil.equals(this.lRoomId, t.lRoomId)
                && JceUtil.equals(this.tLocPos, t.tLocPos)
                && JceUtil.equals(this.lKeyWord, t.lKeyWord)
                && JceUtil.equals(this.lSeed, t.lSeed));
    }

    public int hashCode() {
        try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
        }
		return 0;
    }

    public Object clone() {
        Object o = null;
        try {
			o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
		return o;
    }

    public void writeTo(JceOutputStream os) {
        // A null struct is skipped entirely, so the stream then has no tag 0 entry; the numeric
        // fields are written every time, zero included.
        if (null != this.tId) {
            os.write((JceStruct) this.tId, 0);
        }
        os.write(this.lRoomId, 1);
        if (null != this.tLocPos) {
            os.write((JceStruct) this.tLocPos, 2);
        }
        os.write(this.lKeyWord, 3);
        os.write(this.lSeed, 4);
    }

    public void readFrom(JceInputStream is) {
        if (null == cache_tId) {
            cache_tId = new UserId();
        }
        this.setTId(is.read(cache_tId, 0, false));
        // Numeric reads pass the current value, which the stream returns when this optional tag is
        // absent; on a fresh instance that value is 0.
        this.setLRoomId(is.read(this.lRoomId, 1, false));
        // The LocationPos template must exist before the next read, which uses it as the type
        // sample for tag 2.
        if (null == cache_tLocPos) {
            cache_tLocPos = new LocationPos();
        }
        this.setTLocPos(is.read(cache_tLocPos, 2, false));
        this.setLKeyWord(is.read(this.lKeyWord, 3, false));
        this.setLSeed(is.read(this.lSeed, 4, false));

    }

    public void display(StringBuilder sb, int level) {
        // Appends each field under its own name to sb, indented by level.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.tLocPos, "tLocPos");
        _ds.display(this.lKeyWord, "lKeyWord");
        _ds.display(this.lSeed, "lSeed");
    }

    public String className() {
        return "Show.GetMomentListByKeyWordReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetMomentListByKeyWordReq";
    }
}
