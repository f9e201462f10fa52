/*
 * Holds a JCE request pairing a user identity with a nickname string. writeTo emits the user
 * struct at tag 0 and the name at tag 1, each only when non-null, and readFrom decodes the same
 * tags. Decoding the nested struct relies on a static UserId prototype shared by every instance.
 * equals and hashCode both go over the two fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetNickNameReq extends JceStruct implements Cloneable {
    /**
     * Shared prototype for decoding tag 0; readFrom creates it when it is null and otherwise
     * reuses it across all instances.
     */
    static UserId cache_tId;
    public String sNickName = "";
    public UserId tId = null;

    /**
     * Reassigns the initial values, leaving tId null and sNickName empty.
     */
    public SetNickNameReq() {
        setTId(this.tId);
        setSNickName(this.sNickName);
    }

    public SetNickNameReq(UserId userId, String str) {
        setTId(userId);
        setSNickName(str);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String str) {
        this.sNickName = str;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        SetNickNameReq setNickNameReq = (SetNickNameReq) obj;
        if (!JceUtil.equals((Object) this.tId, (Object) setNickNameReq.tId) || !JceUtil.equals((Object) this.sNickName, (Object) setNickNameReq.sNickName)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode combines the two field hashes in a fixed order, matching the fields
        // compared in equals.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tId), JceUtil.hashCode(this.sNickName)});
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
        // A null field is left out of the stream entirely, so the reader sees that tag as missing.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.sNickName != null) {
            jceOutputStream.write(this.sNickName, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The prototype must exist before read() is called, because the stream decodes the nested
        // struct from it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Tag 0 is optional; when the stream lacks it, tId may be null afterwards, which writeTo
        // handles by skipping the tag.
        setTId(jceInputStream.read(cache_tId, 0, false));
        // Optional string at tag 1. An absent tag yields whatever readString() returns for a
        // missing value, so sNickName may not keep "".
        setSNickName(jceInputStream.readString(1, false));
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        // The cast selects display's JceStruct overload for the nested user.
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.sNickName, "sNickName");
    }

    public String className() {
        return "Show.SetNickNameReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.SetNickNameReq";
    }
}
