/*
 * Holds a resource id and a resource URL string as a response struct, and converts it to and from
 * the JCE tagged form with tag 0 for the id and tag 1 for the URL. equals compares both fields,
 * hashCode returns a fixed 0, and display appends both with their names.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SendHeartRes extends JceStruct implements Cloneable {
    public int iResId = 0;
    public String sResUrl = "";

    /**
     * Reassigns the initializer values, so a new instance has id 0 and an empty URL.
     */
    public SendHeartRes() {
        this.setIResId(this.iResId);
        this.setSResUrl(this.sResUrl);
    }

    public SendHeartRes(int iResId, String sResUrl) {
        this.setIResId(iResId);
        this.setSResUrl(sResUrl);
    }

    public int getIResId() {
        return this.iResId;
    }

    public void setIResId(int iResId) {
        this.iResId = iResId;
    }

    public String getSResUrl() {
        return this.sResUrl;
    }

    public void setSResUrl(String sResUrl) {
        this.sResUrl = sResUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            SendHeartRes other = (SendHeartRes) o;
            return JceUtil.equals(this.iResId, other.iResId) && JceUtil.equals((Object) this.sResUrl, (Object) other.sResUrl);
        }
    }

    /**
     * Prints the stack trace of an exception it throws and catches, then returns 0 for every
     * instance.
     */
    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // not cloneable: null is returned
        }

        return copy;
    }

    /**
     * iResId is always written; a null sResUrl leaves tag 1 out.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iResId, 0);
        if (null != this.sResUrl) {
            _os.write(this.sResUrl, 1);
        }

    }

    /**
     * Both tags are optional: the URL is read with readString, and the id is read with the current
     * iResId passed along.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setIResId(_is.read(this.iResId, 0, false));
        this.setSResUrl(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iResId, "iResId");
        _ds.display(this.sResUrl, "sResUrl");
    }

    /**
     * Returns the short type name, without the com.duowan prefix.
     */
    public String className() {
        return "Show.SendHeartRes";
    }

    public String fullClassName() {
        return "com.duowan.Show.SendHeartRes";
    }
}
