/*
 * Notice carrying a uid, a face-frame string and a udbId, encoded as a JCE struct under tags 0, 1
 * and 2. writeTo and readFrom use the same tag order, equals compares all three fields through
 * JceUtil, and display prints them by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserFrameUpdateNotice extends JceStruct implements Cloneable {

    public long uid = 0;

    /**
     * Starts as an empty string; if it is set to null, the field is omitted from the encoded
     * stream rather than written.
     */
    public String faceFrame = "";

    public long udbId = 0;

    public UserFrameUpdateNotice() {
    }

    public UserFrameUpdateNotice(long uid, String faceFrame, long udbId) {
        this.uid = uid;
        this.faceFrame = faceFrame;
        this.udbId = udbId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getFaceFrame() {
        return faceFrame;
    }

    public void setFaceFrame(String faceFrame) {
        this.faceFrame = faceFrame;
    }

    public long getUdbId() {
        return udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        UserFrameUpdateNotice t = (UserFrameUpdateNotice) o;
        return (JceUtil.equals(uid, t.uid) && JceUtil.equals((Object) faceFrame, (Object) t.faceFrame) && JceUtil.equals(udbId, t.udbId));
    }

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
     * Object.clone makes a shallow copy, so the copy shares the faceFrame string reference with
     * the original.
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

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(uid, 0);
        if (null != faceFrame) {
            _os.write(faceFrame, 1);
        }
        _os.write(udbId, 2);
    }

    /**
     * Fields are read in tag order 0, 1, 2 to match writeTo; none is required, so a notice holding
     * only uid still decodes, and udbId keeps its prior value.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        uid = _is.read(uid, 0, false);
        faceFrame = _is.readString(1, false);
        udbId = _is.read(udbId, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(uid, "uid");
        _ds.display(faceFrame, "faceFrame");
        _ds.display(udbId, "udbId");
    }

    /**
     * Returns the short name with the hcg prefix, unlike fullClassName, which gives the Java
     * package path.
     */
    public String className() {
        return "hcg.UserFrameUpdateNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserFrameUpdateNotice";
    }
}
