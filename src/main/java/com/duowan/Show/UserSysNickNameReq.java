/*
 * Carries a UserId, a long account number and a nickname string, serialised with Jce under tags 0,
 * 1 and 2. writeTo skips the UserId and the nickname when they are null and always writes the
 * long. readFrom reads the same three tags as optional, assigning them through the setters.
 * equals, display and the two name methods all work over these three fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserSysNickNameReq extends JceStruct implements Cloneable {
    // Template instance passed to the input stream when reading tId
    static UserId cache_tId;
    /**
     * Null by default, in which case tag 0 is left out of the writeTo output.
     */
    public UserId tId = null;
    public long lUdbUserId = 0L;
    public String sNickName = "";

    /**
     * Re-applies the initializer values, so a new instance holds a null tId, 0 and an empty
     * nickname.
     */
    public UserSysNickNameReq() {
        setTId(this.tId);
        setLUdbUserId(this.lUdbUserId);
        setSNickName(this.sNickName);
    }

    public UserSysNickNameReq(UserId tId, long lUdbUserId, String sNickName) {
        setTId(tId);
        setLUdbUserId(lUdbUserId);
        setSNickName(sNickName);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLUdbUserId() {
        return this.lUdbUserId;
    }

    public void setLUdbUserId(long lUdbUserId) {
        this.lUdbUserId = lUdbUserId;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        UserSysNickNameReq userSysNickNameReq = (UserSysNickNameReq) object;
        // All three fields must match. The check stops at tId when the ids differ.
        return JceUtil.equals(this.tId, userSysNickNameReq.tId) && JceUtil.equals(this.lUdbUserId, userSysNickNameReq.lUdbUserId) && JceUtil.equals(this.sNickName, userSysNickNameReq.sNickName);
    }

    @Override
    public int hashCode() {
        try {
            // Always returns 0 after printing the stack trace of an exception it throws and
            // catches itself.
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        try {
            return (UserSysNickNameReq) super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Tag 1 is always written, so even a default instance produces output with 0 under tag 1.
        UserId userId = this.tId;
        if (userId != null) {
            jceOutputStream.write(userId, 0);
        }
        jceOutputStream.write(this.lUdbUserId, 1);
        String nickName = this.sNickName;
        if (nickName != null) {
            jceOutputStream.write(nickName, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(jceInputStream.read(cache_tId, 0, false));
        // The current lUdbUserId is passed as the fallback value, while readString gets none, so a
        // missing tag 2 replaces the old nickname with whatever readString yields.
        setLUdbUserId(jceInputStream.read(this.lUdbUserId, 1, false));
        setSNickName(jceInputStream.readString(2, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lUdbUserId, "lUdbUserId");
        jceDisplayer.display(this.sNickName, "sNickName");
    }

    public String className() {
        return "Show.UserSysNickNameReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.UserSysNickNameReq";
    }
}
