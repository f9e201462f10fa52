/*
 * Stores account login details under JCE tags 0 to 11: numeric ids, a passport string, an optional
 * Cookie struct, masked mobile and email strings, a timestamp, a sub id, a status, a registration
 * origin, a string map and another id. Unlike the other structs here, every field has a getter and
 * setter. Both constructors and readFrom assign through those setters. uid and hyid are required
 * on decode and all other tags are optional. The static cache_cookie and cache_thirdParams are
 * shared templates that tell the decoder the nested types.
 */
package com.dallevex.omhcg.ui.login.wup;

import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class WebLoginData extends JceStruct implements Cloneable{

    /**
     * Field initializers run before this body, so each setter just reassigns the default the field
     * already holds: zeros, empty strings, and null for cookie and thirdParams.
     */
    public WebLoginData() {
        setUid(this.uid);
        setHyid(this.hyid);
        setPassport(this.passport);
        setCookie(this.cookie);
        setMobileMask(this.mobileMask);
        setEmailMask(this.emailMask);
        setTimestamp(this.timestamp);
        setSubUid(this.subUid);
        setStatus(this.status);
        setRegOrigin(this.regOrigin);
        setThirdParams(this.thirdParams);
        setHyOpenId(this.hyOpenId);
    }

    /**
     * Assigns every argument through its setter; thirdParams is stored by reference, so later
     * changes to the caller's map show up in this object.
     */
    public WebLoginData(long uid, long hyid, String passport, Cookie cookie, String mobileMask, String emailMask, long timestamp, long subUid, long status, int regOrigin, Map<String, String> thirdParams, long hyOpenId) {
        setUid(uid);
        setHyid(hyid);
        setPassport(passport);
        setCookie(cookie);
        setMobileMask(mobileMask);
        setEmailMask(emailMask);
        setTimestamp(timestamp);
        setSubUid(subUid);
        setStatus(status);
        setRegOrigin(regOrigin);
        setThirdParams(thirdParams);
        setHyOpenId(hyOpenId);

    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getHyid() {
        return hyid;
    }

    public void setHyid(long hyid) {
        this.hyid = hyid;
    }

    public String getPassport() {
        return passport;
    }

    public void setPassport(String passport) {
        this.passport = passport;
    }

    public Cookie getCookie() {
        return cookie;
    }

    public void setCookie(Cookie cookie) {
        this.cookie = cookie;
    }

    public String getMobileMask() {
        return mobileMask;
    }

    public void setMobileMask(String mobileMask) {
        this.mobileMask = mobileMask;
    }

    public String getEmailMask() {
        return emailMask;
    }

    public void setEmailMask(String emailMask) {
        this.emailMask = emailMask;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public long getSubUid() {
        return subUid;
    }

    public void setSubUid(long subUid) {
        this.subUid = subUid;
    }

    public long getStatus() {
        return status;
    }

    public void setStatus(long status) {
        this.status = status;
    }

    public int getRegOrigin() {
        return regOrigin;
    }

    public void setRegOrigin(int regOrigin) {
        this.regOrigin = regOrigin;
    }

    /**
     * Returns the stored map itself, so edits made through it change this object.
     */
    public Map<String, String> getThirdParams() {
        return thirdParams;
    }

    public void setThirdParams(Map<String, String> thirdParams) {
        this.thirdParams = thirdParams;
    }

    public long getHyOpenId() {
        return hyOpenId;
    }

    public void setHyOpenId(long hyOpenId) {
        this.hyOpenId = hyOpenId;
    }


    /**
     * Declared after the methods, but still initialized before any constructor body runs.
     */
    public long uid = 0L;
    public long hyid = 0L;
    public String passport = "";
    public Cookie cookie = null;
    public String mobileMask = "";
    public String emailMask = "";
    public long timestamp = 0L;
    public long subUid = 0L;
    public long status = 0L;
    public int regOrigin = 0;
    public Map<String, String> thirdParams = null;
    public long hyOpenId = 0L;


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WebLoginData that = (WebLoginData) o;

        // Compares all twelve fields in tag order, returning false at the first mismatch.
        if (!JceUtil.equals(uid, that.uid)) return false;
        if (!JceUtil.equals(hyid, that.hyid)) return false;
        if (!JceUtil.equals(passport, that.passport)) return false;
        if (!JceUtil.equals(cookie, that.cookie)) return false;
        if (!JceUtil.equals(mobileMask, that.mobileMask)) return false;
        if (!JceUtil.equals(emailMask, that.emailMask)) return false;
        if (!JceUtil.equals(timestamp, that.timestamp)) return false;
        if (!JceUtil.equals(subUid, that.subUid)) return false;
        if (!JceUtil.equals(status, that.status)) return false;
        if (!JceUtil.equals(regOrigin, that.regOrigin)) return false;
        if (!JceUtil.equals(thirdParams, that.thirdParams)) return false;
        if (!JceUtil.equals(hyOpenId, that.hyOpenId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, which keeps equal instances hashing equal; each call also
        // prints a stack trace from the exception thrown and caught here.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Returns null only if super.clone throws CloneNotSupportedException, because the
            // catch discards it.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Numeric fields are written even when zero; only the five reference fields are skipped
        // when null.
        _os.write(uid, 0);
        _os.write(hyid, 1);
        if (null != passport) {
            _os.write(passport, 2);
        }
        if (null != cookie) {
            _os.write(cookie, 3);
        }
        if (null != mobileMask) {
            _os.write(mobileMask, 4);
        }
        if (null != emailMask) {
            _os.write(emailMask, 5);
        }
        _os.write(timestamp, 6);
        _os.write(subUid, 7);
        _os.write(status, 8);
        _os.write(regOrigin, 9);
        if (null != thirdParams) {
            _os.write(thirdParams, 10);
        }
        _os.write(hyOpenId, 11);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current value, which the stream returns when an optional
        // tag is absent; tags 0 and 1 are required and make decoding fail when missing.
        this.setUid(_is.read(this.uid, 0, true));
        this.setHyid(_is.read(this.hyid, 1, true));
        this.setPassport(_is.readString(2, false));
        if (null == cache_cookie) {
            cache_cookie = new Cookie();
        }
        // Tag 3 is optional; the stream decodes a Cookie using cache_cookie as the type template.
        this.setCookie(_is.read(cache_cookie, 3, false));
        this.setMobileMask(_is.readString(4, false));
        this.setEmailMask(_is.readString(5, false));
        this.setTimestamp(_is.read(this.timestamp, 6, false));
        this.setSubUid(_is.read(this.subUid, 7, false));
        this.setStatus(_is.read(this.status, 8, false));
        this.setRegOrigin(_is.read(this.regOrigin, 9, false));
        // The single sample entry lets the stream learn that keys and values are Strings; the
        // template is built once and shared by every instance.
        if (null == cache_thirdParams) {
            cache_thirdParams = new HashMap<String, String>();
            cache_thirdParams.put("", "");
        }
        // The raw Object read needs the unchecked cast back to Map<String, String>.
        this.setThirdParams((Map<String, String>) _is.read((Object) cache_thirdParams, 10, false));
        this.setHyOpenId(_is.read(this.hyOpenId, 11, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        // Appends each field with its label to the builder at indent level _level, in tag order.
        _ds.display(uid, "uid");
        _ds.display(hyid, "hyid");
        _ds.display(passport, "passport");
        _ds.display(cookie, "cookie");
        _ds.display(mobileMask, "mobileMask");
        _ds.display(emailMask, "emailMask");
        _ds.display(timestamp, "timestamp");
        _ds.display(subUid, "subUid");
        _ds.display(status, "status");
        _ds.display(regOrigin, "regOrigin");
        _ds.display(thirdParams, "thirdParams");
        _ds.display(hyOpenId, "hyOpenId");
    }

    public String className() {
        return "wup.WebLoginData";
    }

    public String fullClassName() {
        return "WebLoginData";
    }

    /**
     * Static, so one Cookie template serves decoding for every WebLoginData instance.
     */
    static Cookie cache_cookie;
    static Map<String, String> cache_thirdParams;
}
