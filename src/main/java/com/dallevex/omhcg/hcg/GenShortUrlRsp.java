/*
 * Protocol struct with one shortUrl string at JCE tag 0, exposed through getShortUrl. writeTo
 * skips the tag when the string is null, and readFrom reads it back with readString.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * A short link.
 */
public final class GenShortUrlRsp extends JceStruct implements Cloneable {

    /**
     * Starts empty rather than null, so a fresh instance writes tag 0 and getShortUrl returns an
     * empty string.
     */
    public String shortUrl = "";

    public GenShortUrlRsp() {
    }

    /**
     * Returns the field without any check, so callers see whatever readFrom or a caller last
     * stored.
     */
    public String getShortUrl() {
        return shortUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        GenShortUrlRsp t = (GenShortUrlRsp) o;
        return JceUtil.equals(this.shortUrl, t.shortUrl);
    }

    @Override
    public int hashCode() {
        // Arrays.hashCode over the single field's hash, matching the other structs.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.shortUrl)});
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
    public void writeTo(JceOutputStream _os) {
        if (null != this.shortUrl) {
            _os.write(this.shortUrl, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.shortUrl = _is.readString(0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.shortUrl, "shortUrl");
    }

    public String className() {
        return "hcg.GenShortUrlRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GenShortUrlRsp";
    }
}
