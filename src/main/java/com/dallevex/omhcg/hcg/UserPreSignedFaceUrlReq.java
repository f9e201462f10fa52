/*
 * Request struct for a pre-signed face URL. It carries a UserId plus objectKey, bucket and
 * contentType strings under JCE tags 0 to 3. writeTo skips any field that is null, and readFrom
 * decodes the same tags with none of them required. When tag 0 is read, the static cache_tId is
 * handed to the stream.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserPreSignedFaceUrlReq extends JceStruct implements Cloneable {
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    /**
     * The string fields start empty rather than null, so a default instance writes tags 1 to 3 but
     * not tag 0.
     */
    public String objectKey = "";
    public String bucket = "";
    public String contentType = "";

    public UserPreSignedFaceUrlReq() {
    }

    public UserPreSignedFaceUrlReq(UserId tId, String objectKey, String bucket, String contentType) {
        this.tId = tId;
        this.objectKey = objectKey;
        this.bucket = bucket;
        this.contentType = contentType;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getObjectKey() {
        return this.objectKey;
    }

    public void setObjectKey(String objectKey) {
        this.objectKey = objectKey;
    }

    public String getBucket() {
        return this.bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getContentType() {
        return this.contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            // All four fields must match under JceUtil.equals, and the strings are cast to Object
            // so that the Object overload is the one called.
            UserPreSignedFaceUrlReq other = (UserPreSignedFaceUrlReq) o;
            return JceUtil.equals(this.tId, other.tId) && JceUtil.equals((Object) this.objectKey, (Object) other.objectKey) && JceUtil.equals((Object) this.bucket, (Object) other.bucket) && JceUtil.equals((Object) this.contentType, (Object) other.contentType);
        }
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            ;
        }

        return o;
    }

    public void writeTo(JceOutputStream _os) {
        // Every field, the strings included, is null-checked before it is written, so a null field
        // leaves its tag out of the output.
        if (null != this.tId) {
            _os.write(this.tId, 0);
        }

        if (null != this.objectKey) {
            _os.write(this.objectKey, 1);
        }

        if (null != this.bucket) {
            _os.write(this.bucket, 2);
        }

        if (null != this.contentType) {
            _os.write(this.contentType, 3);
        }

    }

    public void readFrom(JceInputStream _is) {
        // Reads tags 0 to 3 in the same order and numbering that writeTo uses, and if a tag
        // changed on only one side, that field would no longer be matched.
        this.tId = _is.read(cache_tId, 0, false);
        this.objectKey = _is.readString(1, false);
        this.bucket = _is.readString(2, false);
        this.contentType = _is.readString(3, false);
    }

    public void display(StringBuilder _os, int _level) {
        // Appends the four fields with their name labels, in tag order, at the caller's level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.objectKey, "objectKey");
        _ds.display(this.bucket, "bucket");
        _ds.display(this.contentType, "contentType");
    }

    /**
     * Returns the short name with the hcg prefix, and fullClassName gives the name qualified by
     * the Java package.
     */
    public String className() {
        return "hcg.UserPreSignedFaceUrlReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserPreSignedFaceUrlReq";
    }
}
