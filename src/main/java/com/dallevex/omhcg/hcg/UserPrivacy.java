/*
 * Holds a user's privacy settings as a JCE struct: uid and lastUpdateTime as longs, followed by
 * four int switches. All six fields are primitives, so writeTo writes every tag from 0 to 5 on
 * each call. readFrom reads the same tags back and passes each field's current value. The getters
 * and setters only touch fields, and no method here updates lastUpdateTime on its own.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserPrivacy extends JceStruct implements Cloneable {
    public long uid = 0;
    public long lastUpdateTime = 0;
    /**
     * The three switches default to 1, which equals UserPrivacyEnum._OPEN, and childMode defaults
     * to 2, which equals UserPrivacyEnum._CLOSED.
     */
    public int showGeo = 1;
    public int recom2Address = 1;
    public int recom2Stranger = 1;
    public int childMode = 2;

    public UserPrivacy() {
    }

    /**
     * Takes its arguments in tag order, from uid at tag 0 to childMode at tag 5.
     */
    public UserPrivacy(long uid, long lastUpdateTime, int showGeo, int recom2Address, int recom2Stranger, int childMode) {
        this.uid = uid;
        this.lastUpdateTime = lastUpdateTime;
        this.showGeo = showGeo;
        this.recom2Address = recom2Address;
        this.recom2Stranger = recom2Stranger;
        this.childMode = childMode;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getShowGeo() {
        return showGeo;
    }

    public void setShowGeo(int showGeo) {
        this.showGeo = showGeo;
    }

    public int getRecom2Address() {
        return recom2Address;
    }

    public void setRecom2Address(int recom2Address) {
        this.recom2Address = recom2Address;
    }

    public int getRecom2Stranger() {
        return recom2Stranger;
    }

    public void setRecom2Stranger(int recom2Stranger) {
        this.recom2Stranger = recom2Stranger;
    }

    public int getChildMode() {
        return childMode;
    }

    public void setChildMode(int childMode) {
        this.childMode = childMode;
    }

    @Override
    public boolean equals(Object o) {
        // Compares all six primitive fields through JceUtil.equals, and a null argument returns
        // false.
        if (o == null) {
            return false;
        }
        UserPrivacy other = (UserPrivacy) o;
        return JceUtil.equals(uid, other.uid)
                && JceUtil.equals(lastUpdateTime, other.lastUpdateTime)
                && JceUtil.equals(showGeo, other.showGeo)
                && JceUtil.equals(recom2Address, other.recom2Address)
                && JceUtil.equals(recom2Stranger, other.recom2Stranger)
                && JceUtil.equals(childMode, other.childMode);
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
        // No null checks are needed because every field is primitive, so a uid of 0 is still
        // written as tag 0.
        _os.write(this.uid, 0);
        _os.write(this.lastUpdateTime, 1);
        _os.write(this.showGeo, 2);
        _os.write(this.recom2Address, 3);
        _os.write(this.recom2Stranger, 4);
        _os.write(this.childMode, 5);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's present value, so on a freshly built instance the switches
        // go in with 1 and childMode with 2, all with a false required flag.
        this.uid = _is.read(this.uid, 0, false);
        this.lastUpdateTime = _is.read(this.lastUpdateTime, 1, false);
        this.showGeo = _is.read(this.showGeo, 2, false);
        this.recom2Address = _is.read(this.recom2Address, 3, false);
        this.recom2Stranger = _is.read(this.recom2Stranger, 4, false);
        this.childMode = _is.read(this.childMode, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends the six fields with their name labels, in tag order, at the caller's level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.lastUpdateTime, "lastUpdateTime");
        _ds.display(this.showGeo, "showGeo");
        _ds.display(this.recom2Address, "recom2Address");
        _ds.display(this.recom2Stranger, "recom2Stranger");
        _ds.display(this.childMode, "childMode");
    }

    /**
     * Returns the short name with the hcg prefix, and fullClassName gives the name qualified by
     * the Java package.
     */
    public String className() {
        return "hcg.UserPrivacy";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserPrivacy";
    }
}
