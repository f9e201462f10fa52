/*
 * Request message that carries a user identity (tId) and a setting-group code in the JCE tagged
 * binary encoding. writeTo emits tId under tag 0 and the code under tag 1, and readFrom reads
 * those same tags back. Both methods must keep matching tag numbers and types, or a message will
 * not round-trip. display renders the two fields, and className and fullClassName report the names
 * this struct is known by.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetGlobalSettingOfGroupReq extends JceStruct implements Cloneable {
    /**
     * Shared template, never filled with request data, that readFrom hands to the stream so it
     * knows to decode tag 0 as a UserId; one instance serves every read of this class.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    /**
     * Starts as an empty string on a new instance, but readFrom overwrites it with whatever the
     * stream yields for tag 1.
     */
    public String settingGroupCode = "";

    public GetGlobalSettingOfGroupReq() {
    }

    public GetGlobalSettingOfGroupReq(UserId tId, String settingGroupCode) {
        this.tId = tId;
        this.settingGroupCode = settingGroupCode;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSettingGroupCode() {
        return this.settingGroupCode;
    }

    public void setSettingGroupCode(String settingGroupCode) {
        this.settingGroupCode = settingGroupCode;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        GetGlobalSettingOfGroupReq getGlobalSettingOfGroupReq = (GetGlobalSettingOfGroupReq) obj;
        return JceUtil.equals(this.tId, getGlobalSettingOfGroupReq.tId) && JceUtil.equals((Object) this.settingGroupCode, (Object) getGlobalSettingOfGroupReq.settingGroupCode);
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
            return (GetGlobalSettingOfGroupReq) super.clone();
        } catch (CloneNotSupportedException ignored) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        UserId userId = this.tId;
        // A null field is skipped rather than written, so the encoded message then has no tag 0 at
        // all.
        if (userId != null) {
            jceOutputStream.write((JceStruct) userId, 0);
        }
        String str = this.settingGroupCode;
        // Same null skip for tag 1; an empty string is still written, so only null makes the tag
        // disappear.
        if (str != null) {
            jceOutputStream.write(str, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The false flag makes each tag optional, so a message that lacks tag 0 or tag 1 decodes
        // without an error.
        this.tId = (UserId) jceInputStream.read((JceStruct) cache_tId, 0, false);
        this.settingGroupCode = jceInputStream.readString(1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display((JceStruct) this.tId, "tId");
        jceDisplayer.display(this.settingGroupCode, "settingGroupCode");
    }

    public String className() {
        return "hcg.GetGlobalSettingOfGroupReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetGlobalSettingOfGroupReq";
    }
}
