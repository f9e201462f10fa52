/*
 * Response struct holding two strings, with preSignedFaceUrl at JCE tag 0 and imageUrl at tag 1.
 * writeTo writes each string only when it is non-null. readFrom reads both tags as strings without
 * requiring either one. There is no nested struct, so no static cache instance is kept.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserPreSignedFaceUrlRsp extends JceStruct implements Cloneable {
    /**
     * Both fields start as empty strings, so a freshly built instance encodes both tags.
     */
    public String preSignedFaceUrl = "";
    public String imageUrl = "";

    public UserPreSignedFaceUrlRsp() {
    }

    public UserPreSignedFaceUrlRsp(String preSignedFaceUrl, String imageUrl) {
        this.preSignedFaceUrl = preSignedFaceUrl;
        this.imageUrl = imageUrl;
    }

    public String getPreSignedFaceUrl() {
        return this.preSignedFaceUrl;
    }

    public void setPreSignedFaceUrl(String preSignedFaceUrl) {
        this.preSignedFaceUrl = preSignedFaceUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            // The two strings are compared through the Object overload of JceUtil.equals, and both
            // must match.
            UserPreSignedFaceUrlRsp other = (UserPreSignedFaceUrlRsp) o;
            return JceUtil.equals((Object) this.preSignedFaceUrl, (Object) other.preSignedFaceUrl) && JceUtil.equals((Object) this.imageUrl, (Object) other.imageUrl);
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
        // A null string is skipped, so it leaves its tag out of the output, and an empty string is
        // still written.
        if (null != this.preSignedFaceUrl) {
            _os.write(this.preSignedFaceUrl, 0);
        }

        if (null != this.imageUrl) {
            _os.write(this.imageUrl, 1);
        }

    }

    public void readFrom(JceInputStream _is) {
        // Reads each tag with readString and a false required flag, in the same tag order that
        // writeTo uses.
        this.preSignedFaceUrl = _is.readString(0, false);
        this.imageUrl = _is.readString(1, false);
    }

    public void display(StringBuilder _os, int _level) {
        // Appends both URLs with their name labels at the caller's level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.preSignedFaceUrl, "preSignedFaceUrl");
        _ds.display(this.imageUrl, "imageUrl");
    }

    /**
     * Returns the short name with the hcg prefix, and fullClassName gives the name qualified by
     * the Java package.
     */
    public String className() {
        return "hcg.UserPreSignedFaceUrlRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserPreSignedFaceUrlRsp";
    }
}
