/*
 * Holds a three-field request (a UserId struct, a long and a URL string) and serializes it with
 * JCE under tags 0, 1 and 2. The write and read paths use the same tag order, and decoding tag 0
 * relies on one static UserId shared by the class.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserSysAvatarUrlReq extends JceStruct implements Cloneable {
    /**
     * Static template shared by all instances, built on the first readFrom call and never
     * replaced.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public long lUdbUserId = 0;
    public String sAvatarUrl = "";

    /**
     * Leaves tId null and sets sAvatarUrl to an empty string through the setters.
     */
    public UserSysAvatarUrlReq() {
        setTId(this.tId);
        setLUdbUserId(this.lUdbUserId);
        setSAvatarUrl(this.sAvatarUrl);
    }

    public UserSysAvatarUrlReq(UserId tId, long lUdbUserId, String sAvatarUrl) {
        setTId(tId);
        setLUdbUserId(lUdbUserId);
        setSAvatarUrl(sAvatarUrl);
    }

    public String className() {
        return "Show.UserSysAvatarUrlReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.UserSysAvatarUrlReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getLUdbUserId() {
        return this.lUdbUserId;
    }

    public void setLUdbUserId(long lUdbUserId) {
        this.lUdbUserId = lUdbUserId;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserSysAvatarUrlReq _o = (UserSysAvatarUrlReq) o;
        // Two requests are equal only when the UserId, the long id and the URL string all match.
        if (JceUtil.equals(this.tId, _o.tId) && JceUtil.equals(this.lUdbUserId, _o.lUdbUserId) && JceUtil.equals(this.sAvatarUrl, _o.sAvatarUrl)) {
            return true;
        }
        return false;
    }

    /**
     * Always returns 0 after printing a stack trace, so hashed collections place every instance in
     * one bucket.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    /**
     * Copies fields shallowly; both the UserId and the URL string end up shared with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (this.tId != null) {
            _os.write(this.tId, 0);
        }
        _os.write(this.lUdbUserId, 1);
        // A null URL is left off the wire, so a reader sees tag 2 as absent.
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 2);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The template must exist before tag 0 is read, hence the lazy creation right before the
        // read.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId(_is.read(cache_tId, 0, false));
        setLUdbUserId(_is.read(this.lUdbUserId, 1, false));
        setSAvatarUrl(_is.readString(2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.lUdbUserId, "lUdbUserId");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
    }
}
