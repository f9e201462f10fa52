/*
 * Holds a request carrying a UserId and a sync-key string, and converts it to and from the Jce
 * tagged binary format. writeTo sends the user at tag 0 and the key at tag 1, and readFrom reads
 * those same tags back, so the two methods must change together. Reading the user goes through a
 * static UserId sample that is created on first use and shared by all instances.
 */
package com.duowan.Nimo;

import com.duowan.Show.UserId;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SessionHistoryReq extends JceStruct implements Cloneable {
    /**
     * Null by default, so a freshly built request sends no tag 0 until a user is set.
     */
    public UserId tUserId = null;
    public String sSyncKey = "";

    /**
     * Runs each declared default back through its setter, leaving the user null and the key empty.
     */
    public SessionHistoryReq() {
        setTUserId(this.tUserId);
        setSSyncKey(this.sSyncKey);
    }

    public SessionHistoryReq(UserId tUserId, String sSyncKey) {
        setTUserId(tUserId);
        setSSyncKey(sSyncKey);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public String getSSyncKey() {
        return this.sSyncKey;
    }

    public void setSSyncKey(String sSyncKey) {
        this.sSyncKey = sSyncKey;
    }

    /**
     * Equal only to another instance of this exact class whose user and key both match through
     * JceUtil.equals.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SessionHistoryReq s = (SessionHistoryReq) obj;
        if (!JceUtil.equals((Object) this.tUserId, (Object) s.tUserId) || !JceUtil.equals((Object) this.sSyncKey, (Object) s.sSyncKey)) {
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

    /**
     * Null fields are skipped rather than written, so the receiver sees that tag as absent.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tUserId != null) {
            jceOutputStream.write((JceStruct) this.tUserId, 0);
        }
        if (this.sSyncKey != null) {
            jceOutputStream.write(this.sSyncKey, 1);
        }
    }

    /**
     * Static and shared across instances; it is created on the first readFrom call and given to
     * the stream as the UserId sample for tag 0.
     */
    static UserId cache_tUserId;

    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tUserId == null) {
            cache_tUserId = new UserId();
        }
        // Both tags are read as optional (false), which matches writeTo leaving out either field
        // when it is null.
        setTUserId((UserId) jceInputStream.read((JceStruct) cache_tUserId, 0, false));
        setSSyncKey(jceInputStream.readString(1, false));
    }

    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display((JceStruct) this.tUserId, "tUserId");
        jceDisplayer.display(this.sSyncKey, "sSyncKey");
    }

    public String className() {
        return "Nimo.SessionHistoryReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.SessionHistoryReq";
    }
}
