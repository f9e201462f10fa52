/*
 * Holds a request naming a user, a room, a match, a round and a camp number, and converts it to
 * and from the Jce tagged binary format. Tags follow the constructor's parameter order, not the
 * order the fields are declared in: user 0, room 1, match 2, round 3, camp 4. writeTo and readFrom
 * must keep that same numbering. The user is read through a static UserId sample that is created
 * on first read and shared by all instances.
 */
package com.duowan.Nimo;

import com.duowan.Show.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SetUserCampSupportReq extends JceStruct implements Cloneable {
    /**
     * Declared first but sent at tag 2; the order of declarations has no effect on the wire.
     */
    public long lMatchId = 0;
    public long lRoomId = 0;
    public long lRoundId = 0;
    public int iCamp = 0;
    /**
     * The only field that can be missing on the wire, because writeTo skips it when it is null.
     */
    public UserId user = null;

    /**
     * Reapplies the declared defaults, leaving every id and the camp at 0 and the user null.
     */
    public SetUserCampSupportReq() {
        setUser(this.user);
        setLRoomId(this.lRoomId);
        setLMatchId(this.lMatchId);
        setLRoundId(this.lRoundId);
        setICamp(this.iCamp);
    }

    /**
     * Parameters run in tag order, so new SetUserCampSupportReq(u, 5, 7, 9, 1) writes room 5 at
     * tag 1, match 7 at tag 2, round 9 at tag 3 and camp 1 at tag 4.
     */
    public SetUserCampSupportReq(UserId user, long lRoomId, long lMatchId, long lRoundId, int iCamp) {
        setUser(user);
        setLRoomId(lRoomId);
        setLMatchId(lMatchId);
        setLRoundId(lRoundId);
        setICamp(iCamp);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLMatchId() {
        return this.lMatchId;
    }

    public void setLMatchId(long lMatchId) {
        this.lMatchId = lMatchId;
    }

    public long getLRoundId() {
        return this.lRoundId;
    }

    public void setLRoundId(long lRoundId) {
        this.lRoundId = lRoundId;
    }

    public int getICamp() {
        return this.iCamp;
    }

    public void setICamp(int iCamp) {
        this.iCamp = iCamp;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SetUserCampSupportReq s = (SetUserCampSupportReq) obj;
        // Two requests are equal only when all five fields match through JceUtil.equals.
        if (!JceUtil.equals((Object) this.user, (Object) s.user) || !JceUtil.equals(this.lRoomId, s.lRoomId) || !JceUtil.equals(this.lMatchId, s.lMatchId) || !JceUtil.equals(this.lRoundId, s.lRoundId) || !JceUtil.equals(this.iCamp, s.iCamp)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.user != null) {
            jceOutputStream.write((JceStruct) this.user, 0);
        }
        // The numbers are written unconditionally, so an id of 0 still goes out at tag 1, 2 or 3.
        jceOutputStream.write(this.lRoomId, 1);
        jceOutputStream.write(this.lMatchId, 2);
        jceOutputStream.write(this.lRoundId, 3);
        jceOutputStream.write(this.iCamp, 4);
    }

    static UserId cache_user;

    /**
     * Every tag is read as optional, and each numeric field passes its current value to the stream
     * along with its tag.
     */
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_user == null) {
            cache_user = new UserId();
        }
        setUser((UserId) jceInputStream.read((JceStruct) cache_user, 0, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
        setLMatchId(jceInputStream.read(this.lMatchId, 2, false));
        setLRoundId(jceInputStream.read(this.lRoundId, 3, false));
        setICamp(jceInputStream.read(this.iCamp, 4, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.user, "user");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.lMatchId, "lMatchId");
        jceDisplayer.display(this.lRoundId, "lRoundId");
        jceDisplayer.display(this.iCamp, "iCamp");
    }

    public String className() {
        // Returns the bare class name with no package prefix, while fullClassName gives the
        // qualified name.
        return "SetUserCampSupportReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SetUserCampSupportReq";
    }
}
