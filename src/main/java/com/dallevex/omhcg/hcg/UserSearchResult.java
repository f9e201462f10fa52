/*
 * Holds one search hit as a JCE struct of five fields, from uid at tag 0 to sex at tag 4. The
 * numbering is its own and does not follow UserInfo's: nickName is tag 1 here but tag 2 there.
 * writeTo skips null strings, readFrom treats every tag as optional, and equals, hashCode and
 * display cover all five fields. The fields are public and the class has getters but no setters.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * One user found by a home search.
 */
public final class UserSearchResult extends JceStruct implements Cloneable {

    public long uid = 0L;
    public String nickName = "";
    /**
     * A single String, written and read as one string under tag 2.
     */
    public String avatarUrls = "";
    public String faceFrame = "";
    public int sex = 0;

    public UserSearchResult() {
    }

    public long getUid() {
        return uid;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrls() {
        return avatarUrls;
    }

    public String getFaceFrame() {
        return faceFrame;
    }

    public int getSex() {
        return sex;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserSearchResult t = (UserSearchResult) o;
        // Compares all five fields in the same order that hashCode folds them.
        return JceUtil.equals(this.uid, t.uid)
                && JceUtil.equals(this.nickName, t.nickName)
                && JceUtil.equals(this.avatarUrls, t.avatarUrls)
                && JceUtil.equals(this.faceFrame, t.faceFrame)
                && JceUtil.equals(this.sex, t.sex);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.uid), JceUtil.hashCode(this.nickName), JceUtil.hashCode(this.avatarUrls), JceUtil.hashCode(this.faceFrame), JceUtil.hashCode(this.sex)});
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
        // uid and sex are primitives and always written; the three strings are written only when
        // they are not null.
        _os.write(this.uid, 0);
        if (null != this.nickName) {
            _os.write(this.nickName, 1);
        }
        if (null != this.avatarUrls) {
            _os.write(this.avatarUrls, 2);
        }
        if (null != this.faceFrame) {
            _os.write(this.faceFrame, 3);
        }
        _os.write(this.sex, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.uid = _is.read(this.uid, 0, false);
        // readString takes no fallback, so an absent string tag does not restore the initial empty
        // string, while absent uid or sex tags keep their current values.
        this.nickName = _is.readString(1, false);
        this.avatarUrls = _is.readString(2, false);
        this.faceFrame = _is.readString(3, false);
        this.sex = _is.read(this.sex, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.uid, "uid");
        _ds.display(this.nickName, "nickName");
        _ds.display(this.avatarUrls, "avatarUrls");
        _ds.display(this.faceFrame, "faceFrame");
        _ds.display(this.sex, "sex");
    }

    public String className() {
        return "hcg.UserSearchResult";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserSearchResult";
    }
}
