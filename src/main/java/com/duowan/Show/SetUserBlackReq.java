/*
 * Holds a JCE request naming an acting user, a target uid, an operation code and a time in
 * seconds. writeTo emits tags 0 to 3, leaving out the user at tag 0 when it is null. readFrom
 * decodes the same tags as optional through a static UserId prototype shared by all instances.
 * equals compares all four fields and display renders them in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SetUserBlackReq extends JceStruct implements Cloneable {
    /**
     * Created by readFrom when null and then kept for every later decode by any instance.
     */
    static UserId cache_tId;
    public int iOpt = 0;
    /**
     * A 32-bit int, so it holds at most 2147483647 seconds.
     */
    public int iSecTime = 0;
    public long lUid = 0;
    public UserId tId = null;

    /**
     * Passes each field's initial value back through its setter, leaving tId null and the numbers
     * at 0.
     */
    public SetUserBlackReq() {
        setTId(this.tId);
        setLUid(this.lUid);
        setIOpt(this.iOpt);
        setISecTime(this.iSecTime);
    }

    /**
     * Parameters follow tag order: user, uid, operation, seconds.
     */
    public SetUserBlackReq(UserId userId, long lUid, int iOpt, int iSecTime) {
        setTId(userId);
        setLUid(lUid);
        setIOpt(iOpt);
        setISecTime(iSecTime);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIOpt() {
        return this.iOpt;
    }

    public void setIOpt(int iOpt) {
        this.iOpt = iOpt;
    }

    public int getISecTime() {
        return this.iSecTime;
    }

    public void setISecTime(int iSecTime) {
        this.iSecTime = iSecTime;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SetUserBlackReq setUserBlackReq = (SetUserBlackReq) obj;
        // The user is compared through JceUtil's object overload and the three numbers through the
        // primitive overloads.
        if (!JceUtil.equals((Object) this.tId, (Object) setUserBlackReq.tId) || !JceUtil.equals(this.lUid, setUserBlackReq.lUid) || !JceUtil.equals(this.iOpt, setUserBlackReq.iOpt) || !JceUtil.equals(this.iSecTime, setUserBlackReq.iSecTime)) {
            return false;
        }
        return true;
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
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null user is left out, so the receiver sees tag 0 as missing; the three numeric tags
        // are always present.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.iOpt, 2);
        jceOutputStream.write(this.iSecTime, 3);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Create the prototype before calling read(), which decodes tag 0 from it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        // Each numeric read falls back to the current field value when its tag is absent.
        setLUid(jceInputStream.read(this.lUid, 1, false));
        setIOpt(jceInputStream.read(this.iOpt, 2, false));
        setISecTime(jceInputStream.read(this.iSecTime, 3, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // The cast picks display's JceStruct overload for the nested user.
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.iOpt, "iOpt");
        jceDisplayer.display(this.iSecTime, "iSecTime");
    }

    public String className() {
        return "Show.SetUserBlackReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.SetUserBlackReq";
    }
}
