/*
 * Carries a task award response on the JCE wire: a nested TaskItem plus two strings, each bound to
 * a fixed tag. writeTo emits tags 0 to 2 in order and skips any null field. readFrom reads the
 * same tags back as optional, so the two methods must keep identical tag numbers for peers to
 * interoperate. display renders the same fields as text, and equals compares all three by value.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AnchorEnrollTaskAwardRsp extends JceStruct implements Cloneable {
    /**
     * Static prototype handed to the reader so it knows to decode tag 0 as a TaskItem; it is
     * created lazily and then reused by every instance.
     */
    static TaskItem cache_tTaskItem;
    public TaskItem tTaskItem = null;
    public String sUserName = "";
    public String sFaceUrl = "";

    public AnchorEnrollTaskAwardRsp() {
        // Each setter only stores its argument, so these calls leave the field initializers as
        // they are: a null TaskItem and two empty strings.
        setTTaskItem(this.tTaskItem);
        setSUserName(this.sUserName);
        setSFaceUrl(this.sFaceUrl);
    }

    public AnchorEnrollTaskAwardRsp(TaskItem tTaskItem, String sUserName, String sFaceUrl) {
        setTTaskItem(tTaskItem);
        setSUserName(sUserName);
        setSFaceUrl(sFaceUrl);
    }

    public TaskItem getTTaskItem() {
        return this.tTaskItem;
    }

    public void setTTaskItem(TaskItem tTaskItem) {
        this.tTaskItem = tTaskItem;
    }

    public String getSUserName() {
        return this.sUserName;
    }

    public void setSUserName(String sUserName) {
        this.sUserName = sUserName;
    }

    public String getSFaceUrl() {
        return this.sFaceUrl;
    }

    public void setSFaceUrl(String sFaceUrl) {
        this.sFaceUrl = sFaceUrl;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AnchorEnrollTaskAwardRsp other = (AnchorEnrollTaskAwardRsp) obj;
        if (JceUtil.equals(this.tTaskItem, other.tTaskItem) && JceUtil.equals(this.sUserName, other.sUserName) && JceUtil.equals(this.sFaceUrl, other.sFaceUrl)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // Returns 0 for every instance and prints a stack trace on each call, so the result never
        // depends on the field values.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            // Object.clone makes a shallow copy, so the TaskItem and the strings are shared with
            // the original rather than duplicated.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream os) {
        // A null field is left out of the stream entirely, and the false flag on each read in
        // readFrom accepts a missing tag.
        if (this.tTaskItem != null) {
            os.write(this.tTaskItem, 0);
        }
        if (this.sUserName != null) {
            os.write(this.sUserName, 1);
        }
        if (this.sFaceUrl != null) {
            os.write(this.sFaceUrl, 2);
        }
    }

    public void readFrom(JceInputStream is) {
        // The null check limits allocation of the prototype to the first decode by any instance.
        if (cache_tTaskItem == null) {
            cache_tTaskItem = new TaskItem();
        }
        setTTaskItem((TaskItem) is.read((JceStruct) cache_tTaskItem, 0, false));
        setSUserName(is.readString(1, false));
        setSFaceUrl(is.readString(2, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tTaskItem, "tTaskItem");
        _os.display(this.sUserName, "sUserName");
        _os.display(this.sFaceUrl, "sFaceUrl");
    }

    public String className() {
        return "Show.AnchorEnrollTaskAwardRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.AnchorEnrollTaskAwardRsp";
    }
}
