/*
 * Carries one eight-field notice record (three longs, two strings, three ints) and converts it to
 * and from the JCE tagged binary format. writeTo emits the fields as tags 0 to 7 in declaration
 * order, and readFrom reads the same tags back in the same order, so a record written by one can
 * be rebuilt by the other. The constructors and readFrom all assign through the setters. display
 * prints the fields in that same order for debugging.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserLevelUpgradeNotice extends JceStruct implements Cloneable {
    /**
     * Each field's position here matches its wire tag (lRoomId is 0, level90RankNum is 7), so
     * renumbering or reordering tags breaks data encoded earlier.
     */
    public long lRoomId = 0;
    public long lUid = 0;
    public String sNick = "";
    public long lAnchorId = 0;
    public String sAnchorNick = "";
    public int IShowTime = 0;
    public int level = 0;
    public int level90RankNum = 0;

    /**
     * Passes each field's own initializer back through its setter, so a new record holds zeros and
     * empty strings, not nulls.
     */
    public UserLevelUpgradeNotice() {
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setSNick(this.sNick);
        setLAnchorId(this.lAnchorId);
        setSAnchorNick(this.sAnchorNick);
        setIShowTime(this.IShowTime);
        setLevel(this.level);
        setLevel90RankNum(this.level90RankNum);
    }

    /**
     * Stores the arguments as given, with no checks; a null nick is kept and later left out by
     * writeTo.
     */
    public UserLevelUpgradeNotice(long lRoomId, long lUid, String sNick, long lAnchorId, String sAnchorNick, int IShowTime, int level, int level90RankNum) {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSNick(sNick);
        setLAnchorId(lAnchorId);
        setSAnchorNick(sAnchorNick);
        setIShowTime(IShowTime);
        setLevel(level);
        setLevel90RankNum(level90RankNum);
    }

    /**
     * Returns the JCE module-qualified name, while fullClassName gives the Java package name.
     */
    public String className() {
        return "Show.UserLevelUpgradeNotice";
    }

    public String fullClassName() {
        return "com.duowan.Show.UserLevelUpgradeNotice";
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSNick() {
        return this.sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public String getSAnchorNick() {
        return this.sAnchorNick;
    }

    public void setSAnchorNick(String sAnchorNick) {
        this.sAnchorNick = sAnchorNick;
    }

    public int getIShowTime() {
        return this.IShowTime;
    }

    public void setIShowTime(int IShowTime) {
        this.IShowTime = IShowTime;
    }

    public int getLevel() {
        return this.level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getLevel90RankNum() {
        return this.level90RankNum;
    }

    public void setLevel90RankNum(int level90RankNum) {
        this.level90RankNum = level90RankNum;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserLevelUpgradeNotice _o = (UserLevelUpgradeNotice) o;
        // All eight fields must match; strings go through JceUtil.equals like the numbers, not
        // through reference comparison.
        if (JceUtil.equals(this.lRoomId, _o.lRoomId) && JceUtil.equals(this.lUid, _o.lUid) && JceUtil.equals(this.sNick, _o.sNick) && JceUtil.equals(this.lAnchorId, _o.lAnchorId) && JceUtil.equals(this.sAnchorNick, _o.sAnchorNick) && JceUtil.equals(this.IShowTime, _o.IShowTime) && JceUtil.equals(this.level, _o.level) && JceUtil.equals(this.level90RankNum, _o.level90RankNum)) {
            return true;
        }
        return false;
    }

    /**
     * Every call prints a stack trace and returns 0, so all instances share one hash code, which
     * stays consistent with equals.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Object.clone makes a shallow copy, so the copy shares the same String objects; the catch
     * returns null only if cloning is refused.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(this.lRoomId, 0);
        _os.write(this.lUid, 1);
        // Null strings are skipped, so their tag is absent on the wire rather than encoded as
        // empty.
        if (this.sNick != null) {
            _os.write(this.sNick, 2);
        }
        _os.write(this.lAnchorId, 3);
        if (this.sAnchorNick != null) {
            _os.write(this.sAnchorNick, 4);
        }
        _os.write(this.IShowTime, 5);
        _os.write(this.level, 6);
        _os.write(this.level90RankNum, 7);
    }

    public void readFrom(JceInputStream _is) {
        // The false flag makes each tag optional; numeric reads pass the current field value in as
        // the fallback for an absent tag.
        setLRoomId(_is.read(this.lRoomId, 0, false));
        setLUid(_is.read(this.lUid, 1, false));
        setSNick(_is.readString(2, false));
        setLAnchorId(_is.read(this.lAnchorId, 3, false));
        setSAnchorNick(_is.readString(4, false));
        setIShowTime(_is.read(this.IShowTime, 5, false));
        setLevel(_is.read(this.level, 6, false));
        setLevel90RankNum(_is.read(this.level90RankNum, 7, false));
    }

    /**
     * Appends each field with its name to the builder, indented by _level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sNick, "sNick");
        _ds.display(this.lAnchorId, "lAnchorId");
        _ds.display(this.sAnchorNick, "sAnchorNick");
        _ds.display(this.IShowTime, "IShowTime");
        _ds.display(this.level, "level");
        _ds.display(this.level90RankNum, "level90RankNum");
    }
}
