/*
 * Pairs a UserId with a URL string for JCE transport. writeTo emits tId at tag 0 and uploadFaceUrl
 * at tag 1, each only when it is non-null. readFrom decodes the same two tags, using cache_tId as
 * the type template for the struct and readString for the text. display lists both fields by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * JCE structure for updateFaceAuditReq
 */
public final class UpdateFaceAuditReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    /**
     * Starts as an empty string rather than null, so a freshly built request writes tag 1. The
     * setter or constructor can still store null here, and then writeTo drops the tag.
     */
    public String uploadFaceUrl = "";

    public UpdateFaceAuditReq() {
    }

    public UpdateFaceAuditReq(UserId tId, String uploadFaceUrl) {
        this.tId = tId;
        this.uploadFaceUrl = uploadFaceUrl;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getUploadFaceUrl() {
        return uploadFaceUrl;
    }

    public void setUploadFaceUrl(String uploadFaceUrl) {
        this.uploadFaceUrl = uploadFaceUrl;
    }

    /**
     * @see JceStruct#equals
     */
    @Override
    public boolean equals(Object obj) {
        if (null == obj) {
            return false;
        }
        UpdateFaceAuditReq o = (UpdateFaceAuditReq) obj;
        // The string is cast to Object so that the object-comparison overload of JceUtil.equals is
        // the one chosen for it.
        return JceUtil.equals(tId, o.tId) && JceUtil.equals((Object) uploadFaceUrl, (Object) o.uploadFaceUrl);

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
        if (null != tId) {
            _os.write(tId, 0);

        }
        if (null != uploadFaceUrl) {
            _os.write(uploadFaceUrl, 1);

        }
    }

    /**
     * @see JceStruct#readFrom(JceInputStream)
     */
    @Override
    public void readFrom(JceInputStream _is) {
        tId = _is.read(cache_tId, 0, false);
        // The string is read with the dedicated readString call for tag 1, rather than the
        // prototype-based read used for tId.
        uploadFaceUrl = _is.readString(1, false);
    }

    /**
     * @see JceStruct#display(StringBuilder, int)
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(uploadFaceUrl, "uploadFaceUrl");
    }

    public String className() {
        return "hcg.UpdateFaceAuditReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UpdateFaceAuditReq";
    }
}
