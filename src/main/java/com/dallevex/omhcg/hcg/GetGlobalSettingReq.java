/*
 * Request message that names a user (tId) and a single setting code, carried in the JCE tagged
 * encoding. writeTo puts tId under tag 0 and settingCode under tag 1, and readFrom takes them back
 * from the same tags. Changing a tag on one side only would make the two sides misread each
 * other's fields. display prints both fields, and the two name methods identify this struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGlobalSettingReq extends JceStruct implements Cloneable {
    /**
     * Static prototype given to the stream in readFrom so tag 0 is decoded as a UserId; it holds
     * no caller data and is shared by all instances.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    /**
     * Defaults to an empty string, so a freshly built request encodes tag 1 even when no code has
     * been set.
     */
    public String settingCode = "";

    public GetGlobalSettingReq() {
    }

    public GetGlobalSettingReq(UserId tId, String settingCode) {
        this.tId = tId;
        this.settingCode = settingCode;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSettingCode() {
        return this.settingCode;
    }

    public void setSettingCode(String settingCode) {
        this.settingCode = settingCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetGlobalSettingReq getGlobalSettingReq = (GetGlobalSettingReq) obj;
        return JceUtil.equals(this.tId, getGlobalSettingReq.tId) && JceUtil.equals((Object) this.settingCode, (Object) getGlobalSettingReq.settingCode);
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
            return (GetGlobalSettingReq) super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // Writing is conditional on non-null, so a request without tId has no tag 0 in its
        // encoding.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        String str = this.settingCode;
        // Null codes are left out of the encoding, while the default empty string is still sent.
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Both reads pass false, so each tag is optional and a message missing either one still
        // decodes without an error.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        this.settingCode = jceInputStream.readString(1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.settingCode, "settingCode");
    }

    public String className() {
        return "hcg.GetGlobalSettingReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGlobalSettingReq";
    }
}
