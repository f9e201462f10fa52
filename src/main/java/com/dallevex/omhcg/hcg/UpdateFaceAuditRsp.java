/*
 * Holds a URL string and a long counter for JCE encoding. avatarUrl travels at tag 0 and is
 * written only when non-null, while bannedLeftTime travels at tag 1 and is always written.
 * readFrom takes them back in the same tag order, and display prints both. The class has no nested
 * struct fields, so it keeps no static prototypes.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * JCE structure for updateFaceAuditRsp
 */
public final class UpdateFaceAuditRsp extends JceStruct implements Cloneable {
    public String avatarUrl = "";
    /**
     * Declared long, so it is written and read through the long overloads of the stream methods.
     * Changing its type changes which overload encodes tag 1.
     */
    public long bannedLeftTime = 0;

    public UpdateFaceAuditRsp() {
    }

    public UpdateFaceAuditRsp(String avatarUrl, long bannedLeftTime) {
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

    /**
     * @see JceStruct#equals
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        UpdateFaceAuditRsp o = (UpdateFaceAuditRsp) obj;
        // The casts send the string through the Object overload, while the long uses the primitive
        // overload.
        return JceUtil.equals((Object) avatarUrl, (Object) o.avatarUrl) && JceUtil.equals(bannedLeftTime, o.bannedLeftTime);

    }

    /**
     * @see JceStruct#hashCode()
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");

        } catch (Exception e) {
            e.printStackTrace();

        }
        return 0;
    }

    /**
     * @see JceStruct#clone()
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();

        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * @see JceStruct#writeTo(JceOutputStream)
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != avatarUrl) {
            _os.write(avatarUrl, 0);

        }
        _os.write(bannedLeftTime, 1);
    }

    /**
     * @see JceStruct#readFrom(JceInputStream)
     */
    @Override
    public void readFrom(JceInputStream _is) {
        avatarUrl = _is.readString(0, false);
        // Passing the current bannedLeftTime supplies the value kept when tag 1 is absent. A
        // stream without that tag leaves it at 0 on a new object.
        bannedLeftTime = _is.read(bannedLeftTime, 1, false);
    }

    /**
     * @see JceStruct#display(StringBuilder, int)
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(avatarUrl, "avatarUrl");
        _ds.display(bannedLeftTime, "bannedLeftTime");
    }

    public String className() {
        return "hcg.UpdateFaceAuditRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UpdateFaceAuditRsp";
    }
}
