/*
 * Holds a request asking for a short link to be made from a long URL on behalf of a user, and
 * converts it to and from the JCE tagged binary format. writeTo emits tId at tag 0 and originUrl
 * at tag 1, and readFrom reads the same tags back. The static cache_tId is a shared decoding
 * template only. display renders both fields as labelled text.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 通知后台生成短链 请求
 */
public final class GenShortUrlReq extends JceStruct implements Cloneable {

    /**
     * Type template that tells the input stream which struct to decode at tag 0.
     */
    static UserId cache_tId = new UserId();

    /**
     * 角色信息
     */
    public UserId tId = null;

    /**
     * 原始长链地址
     */
    public String originUrl = "";

    public GenShortUrlReq() {
    }

    public GenShortUrlReq(UserId tId,
                          String originUrl) {
        this.tId = tId;
        this.originUrl = originUrl;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        GenShortUrlReq t = (GenShortUrlReq) o;
        return (JceUtil.equals(tId, t.tId)
                && JceUtil.equals(originUrl, t.originUrl));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Both fields are objects, so each is written only when not null; originUrl starts as an
        // empty string and so is sent unless it was set to null.
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != originUrl) {
            _os.write(originUrl, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are optional on read; tag 1 is decoded as a string.
        tId = _is.read(cache_tId, 0, false);
        originUrl = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Labels match the field names, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(originUrl, "originUrl");
    }
    public String className() {
        return "hcg.GenShortUrlReq";
    }
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GenShortUrlReq";
    }
}
