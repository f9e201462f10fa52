/*
 * Response struct holding an avatar URL string and a long bannedLeftTime. writeTo emits the string
 * under tag 0 when it is non-null and always emits the long under tag 1. readFrom reads the same
 * tags back. display lists both fields with labels.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserUpdateFaceRsp extends JceStruct implements Cloneable {

    public String avatarUrl;
    public long bannedLeftTime;

    public UserUpdateFaceRsp() {
        // The empty-string default means a new instance writes tag 0 even before any value is set.
        avatarUrl = "";
        bannedLeftTime = 0L;
    }

    public UserUpdateFaceRsp(String avatarUrl, long bannedLeftTime) {
        this.avatarUrl = avatarUrl;
        this.bannedLeftTime = bannedLeftTime;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getBannedLeftTime() {
        return bannedLeftTime;
    }

    public void setBannedLeftTime(long bannedLeftTime) {
        this.bannedLeftTime = bannedLeftTime;
    }

    public boolean equals(Object other) {
        if (other == null) {
            return false;
        }
        UserUpdateFaceRsp rsp = (UserUpdateFaceRsp) other;
        return JceUtil.equals((Object) avatarUrl, (Object) rsp.avatarUrl)
                && JceUtil.equals(bannedLeftTime, rsp.bannedLeftTime);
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
        } catch (CloneNotSupportedException cnse) {
        }
        return o;
    }

    public void writeTo(JceOutputStream out) {
        if (avatarUrl != null) {
            out.write(avatarUrl, 0);
        }
        // bannedLeftTime is written even when 0, so tag 1 is always present.
        out.write(bannedLeftTime, 1);
    }

    /**
     * avatarUrl becomes null when tag 0 is absent, while bannedLeftTime keeps its current value
     * when tag 1 is absent; decoding a stream with only tag 1 into a fresh object gives a null
     * avatarUrl and that tag's long.
     */
    public void readFrom(JceInputStream in) {
        avatarUrl = in.readString(0, false);
        bannedLeftTime = in.read(bannedLeftTime, 1, false);
    }

    public void display(StringBuilder sb, int l) {
        JceDisplayer ds = new JceDisplayer(sb, l);
        ds.display(avatarUrl, "avatarUrl");
        ds.display(bannedLeftTime, "bannedLeftTime");
    }

    public String className() {
        return "hcg.UserUpdateFaceRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserUpdateFaceRsp";
    }
}
