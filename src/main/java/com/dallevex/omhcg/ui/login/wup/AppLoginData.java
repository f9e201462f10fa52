/*
 * Holds the account data that follows a login or registration and converts it to and from the
 * tagged JCE binary form. writeTo emits the fields under tags 0 to 13 and skips any null reference
 * field. readFrom reads the same tags back in ascending order, and only uid and hyid are required.
 * The list, struct, byte-array and map fields are decoded with static template objects that
 * readFrom creates lazily and that all instances share. equals compares every field, hashCode
 * returns 0 for any instance, and display prints each field with its name.
 */
package com.dallevex.omhcg.ui.login.wup;

public final class AppLoginData extends com.duowan.taf.jce.JceStruct implements java.lang.Cloneable {
    /**
     * Template list holding one Biztoken, built on the first readFrom and passed to the reader so
     * tag 4 decodes as a list of Biztoken. It is shared by every instance.
     */
    static java.util.ArrayList<com.dallevex.omhcg.ui.login.wup.Biztoken> cache_biztoken_vec;
    /**
     * Template Cookie handed to the reader for tag 5, created once by readFrom.
     */
    static com.dallevex.omhcg.ui.login.wup.Cookie cache_cookie;
    /**
     * One-element byte array built on the first readFrom; passing it to the reader selects
     * byte-array decoding for tag 3.
     */
    static byte[] cache_cred;
    /**
     * Template map with a single empty-string key and value, built on the first readFrom so that
     * tag 12 decodes as a String-to-String map.
     */
    static java.util.Map<java.lang.String, java.lang.String> cache_thirdParams;
    public String emailMask;
    public long hyOpenId;
    public long hyid;
    public long status;
    public long subUid;
    public long timestamp;
    public long uid;
    public java.util.ArrayList<com.dallevex.omhcg.ui.login.wup.Biztoken> biztoken_vec;
    public byte[] cred;
    public com.dallevex.omhcg.ui.login.wup.Cookie cookie;
    public String mobileMask;
    public String passport;

    public java.util.Map<java.lang.String, java.lang.String> thirdParams;
    public int regOrigin;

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

    public byte[] getCred() {
        return cred;
    }

    public void setCred(byte[] cred) {
        this.cred = cred;
    }

    public java.util.ArrayList<com.dallevex.omhcg.ui.login.wup.Biztoken> getBiztoken_vec() {
        return biztoken_vec;
    }

    public void setBiztoken_vec(java.util.ArrayList<com.dallevex.omhcg.ui.login.wup.Biztoken> biztoken_vec) {
        this.biztoken_vec = biztoken_vec;
    }

    public com.dallevex.omhcg.ui.login.wup.Cookie getCookie() {
        return cookie;
    }

    public void setCookie(com.dallevex.omhcg.ui.login.wup.Cookie cookie) {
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

    public java.util.Map<java.lang.String, java.lang.String> getThirdParams() {
        return thirdParams;
    }

    public void setThirdParams(java.util.Map<java.lang.String, java.lang.String> thirdParams) {
        this.thirdParams = thirdParams;
    }

    public long getHyOpenId() {
        return hyOpenId;
    }

    public void setHyOpenId(long hyOpenId) {
        this.hyOpenId = hyOpenId;
    }

    /**
     * Sets numbers to 0, strings to empty and reference fields to null. Each setter is a plain
     * assignment, so the setter calls that follow only store the same values again.
     */
    public AppLoginData() {
        this.uid = 0L;
        this.hyid = 0L;
        this.passport = "";
        this.cred = null;
        this.biztoken_vec = null;
        this.cookie = null;
        this.mobileMask = "";
        this.emailMask = "";
        this.timestamp = 0L;
        this.subUid = 0L;
        this.status = 0L;
        this.regOrigin = 0;
        this.thirdParams = null;
        this.hyOpenId = 0L;
        setUid(this.uid);
        setHyid(this.hyid);
        setPassport(this.passport);
        setCred(this.cred);
        setBiztoken_vec(this.biztoken_vec);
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
     * Starts from the same defaults as the no-argument constructor, then overwrites every field
     * through its setter, storing each argument as given. A null passport or mask argument
     * therefore replaces the empty default with null.
     */
    public AppLoginData(long uid, long hyid, String passport, byte[] cred, java.util.ArrayList<com.dallevex.omhcg.ui.login.wup.Biztoken> biztoken_vec, com.dallevex.omhcg.ui.login.wup.Cookie cookie, String mobileMask, String emailMask, long timestamp, long subUid, long status, int regOrigin, java.util.Map<java.lang.String, java.lang.String> thirdParams, long hyOpenId) {
        this.uid = 0L;
        this.hyid = 0L;
        this.passport = "";
        this.cred = null;
        this.biztoken_vec = null;
        this.cookie = null;
        this.mobileMask = "";
        this.emailMask = "";
        this.timestamp = 0L;
        this.subUid = 0L;
        this.status = 0L;
        this.regOrigin = 0;
        this.thirdParams = null;
        this.hyOpenId = 0L;
        setUid(uid);
        setHyid(hyid);
        setPassport(passport);
        setCred(cred);
        setBiztoken_vec(biztoken_vec);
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

    public boolean equals(java.lang.Object o) {
        if (((java.lang.Object) this) == o) {
            return true;
        }
        if (((java.lang.Object) null) == o || o.getClass() != getClass()) {
            return false;
        }
        com.dallevex.omhcg.ui.login.wup.AppLoginData t = (com.dallevex.omhcg.ui.login.wup.AppLoginData) o;
        // Two instances are equal only when all fourteen fields match through JceUtil.equals,
        // including the nested Biztoken list, the cookie and the map.
        return com.duowan.taf.jce.JceUtil.equals(this.uid, t.uid) && com.duowan.taf.jce.JceUtil.equals(this.hyid, t.hyid) && com.duowan.taf.jce.JceUtil.equals((java.lang.Object) this.passport, (java.lang.Object) t.passport) && com.duowan.taf.jce.JceUtil.equals(this.cred, t.cred) && com.duowan.taf.jce.JceUtil.equals(this.biztoken_vec, t.biztoken_vec) && com.duowan.taf.jce.JceUtil.equals(this.cookie, t.cookie) && com.duowan.taf.jce.JceUtil.equals((java.lang.Object) this.mobileMask, (java.lang.Object) t.mobileMask) && com.duowan.taf.jce.JceUtil.equals((java.lang.Object) this.emailMask, (java.lang.Object) t.emailMask) && com.duowan.taf.jce.JceUtil.equals(this.timestamp, t.timestamp) && com.duowan.taf.jce.JceUtil.equals(this.subUid, t.subUid) && com.duowan.taf.jce.JceUtil.equals(this.status, t.status) && com.duowan.taf.jce.JceUtil.equals(this.regOrigin, t.regOrigin) && com.duowan.taf.jce.JceUtil.equals(this.thirdParams, t.thirdParams) && com.duowan.taf.jce.JceUtil.equals(this.hyOpenId, t.hyOpenId);
    }

    /**
     * Returns 0 for every instance after printing the stack trace of an exception it throws and
     * catches itself. Equal objects therefore share a hash, and all instances fall into one bucket
     * of a hash-based collection.
     */
    public int hashCode() {
        try {
            throw new java.lang.Exception("Need define key first!");
        } catch (java.lang.Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public java.lang.Object clone() {
        try {
            // Delegates to the superclass clone; the null return is reached only if that call
            // throws CloneNotSupportedException.
            return super.clone();
        } catch (java.lang.CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Tags here must stay in step with readFrom. Numeric fields are always written, while each
     * reference field is written only when non-null; for example, a null passport leaves tag 2 out
     * of the output.
     */
    public void writeTo(com.duowan.taf.jce.JceOutputStream _os) {
        _os.write(this.uid, 0);
        _os.write(this.hyid, 1);
        if (this.passport != null) {
            _os.write(this.passport, 2);
        }
        if (this.cred != null) {
            _os.write(this.cred, 3);
        }
        if (this.biztoken_vec != null) {
            _os.write(this.biztoken_vec, 4);
        }
        if (this.cookie != null) {
            _os.write(this.cookie, 5);
        }
        if (this.mobileMask != null) {
            _os.write(this.mobileMask, 6);
        }
        if (this.emailMask != null) {
            _os.write(this.emailMask, 7);
        }
        _os.write(this.timestamp, 8);
        _os.write(this.subUid, 9);
        _os.write(this.status, 10);
        _os.write(this.regOrigin, 11);
        if (this.thirdParams != null) {
            _os.write(this.thirdParams, 12);
        }
        _os.write(this.hyOpenId, 13);
    }

    public void readFrom(com.duowan.taf.jce.JceInputStream _is) {
        // uid and hyid are read as required tags 0 and 1, so the reader treats their absence as an
        // error. Every later tag is optional.
        setUid(_is.read(this.uid, 0, true));
        setHyid(_is.read(this.hyid, 1, true));
        setPassport(_is.readString(2, false));

        // The template is built only on the first decode by any instance and is reused after that.
        if (cache_cred == null) {
            cache_cred = new byte[1];
            cache_cred[0] = 0;
        }

        setCred(_is.read(cache_cred, 3, false));

        if (cache_biztoken_vec == null) {
            cache_biztoken_vec = new java.util.ArrayList<>();
            com.dallevex.omhcg.ui.login.wup.Biztoken biztoken;
            biztoken = new com.dallevex.omhcg.ui.login.wup.Biztoken();
            cache_biztoken_vec.add(biztoken);

        }

        // The raw cast is needed because this read returns Object; the result is stored as the
        // Biztoken list that the template describes.
        setBiztoken_vec((java.util.ArrayList) _is.read((java.lang.Object) cache_biztoken_vec, 4, false));

        if (cache_cookie == null) {
            cache_cookie = new com.dallevex.omhcg.ui.login.wup.Cookie();
        }

        setCookie(_is.read(cache_cookie, 5, false));
        setMobileMask(_is.readString(6, false));
        setEmailMask(_is.readString(7, false));
        // For optional numeric tags the current field value is passed in as the fallback when the
        // tag is missing, so a fresh instance keeps 0.
        setTimestamp(_is.read(this.timestamp, 8, false));
        setSubUid(_is.read(this.subUid, 9, false));
        setStatus(_is.read(this.status, 10, false));
        setRegOrigin(_is.read(this.regOrigin, 11, false));

        if (cache_thirdParams == null) {
            cache_thirdParams = new java.util.HashMap<>();
            cache_thirdParams.put("", "");

        }

        setThirdParams((java.util.Map) _is.read((java.lang.Object) cache_thirdParams, 12, false));
        // hyOpenId at tag 13 is the last field read, matching the last field writeTo emits.
        setHyOpenId(_is.read(this.hyOpenId, 13, false));
    }

    /**
     * Appends each field, labelled with its name, to _os at nesting level _level through
     * JceDisplayer, in tag order.
     */
    public void display(java.lang.StringBuilder _os, int _level) {
        com.duowan.taf.jce.JceDisplayer _ds = new com.duowan.taf.jce.JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.hyid, "hyid");
        _ds.display(this.passport, "passport");
        _ds.display(this.cred, "cred");
        _ds.display(this.biztoken_vec, "biztoken_vec");
        _ds.display(this.cookie, "cookie");
        _ds.display(this.mobileMask, "mobileMask");
        _ds.display(this.emailMask, "emailMask");
        _ds.display(this.timestamp, "timestamp");
        _ds.display(this.subUid, "subUid");
        _ds.display(this.status, "status");
        _ds.display(this.regOrigin, "regOrigin");
        _ds.display(this.thirdParams, "thirdParams");
        _ds.display(this.hyOpenId, "hyOpenId");
    }

    /**
     * className prefixes the struct name with wup., while fullClassName returns the bare name.
     */
    public String className() {
        return "wup.AppLoginData";
    }

    public String fullClassName() {
        return "AppLoginData";
    }
}
