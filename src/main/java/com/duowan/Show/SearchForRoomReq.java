/*
 * Carries a room search request: the caller's UserId, a keyword and a page number, encoded with
 * JCE under tags 0, 1 and 2. It has the same layout as SearchForAnchorReq. readFrom decodes the
 * nested UserId using the shared static cache_user as a template.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SearchForRoomReq extends JceStruct implements Cloneable {
    /**
     * One template for the whole class, created lazily on the first readFrom and shared by all
     * instances.
     */
    static UserId cache_user;

    /**
     * Field initializers have already run, so these setters re-store null, an empty string and 0.
     */
    public SearchForRoomReq() {
        setUser(user);
        setSKeyword(sKeyword);
        setIPage(iPage);
    }

    public SearchForRoomReq(UserId user, String sKeyword, int iPage) {
        setUser(user);
        setSKeyword(sKeyword);
        setIPage(iPage);
    }

    public UserId user = null;
    public String sKeyword = "";
    public int iPage = 0;

    public UserId getUser() {
        return user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public String getSKeyword() {
        return sKeyword;
    }

    public void setSKeyword(String sKeyword) {
        this.sKeyword = sKeyword;
    }

    public int getIPage() {
        return iPage;
    }

    public void setIPage(int iPage) {
        this.iPage = iPage;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null) return false;
        if (getClass() != o.getClass()) return false;
        SearchForRoomReq t = (SearchForRoomReq) o;
        return (JceUtil.equals(user, t.user) &&
                JceUtil.equals((Object) sKeyword, (Object) t.sKeyword) &&
                JceUtil.equals(iPage, t.iPage) &&
                true);
    }

    /**
     * Uses the same three fields as equals, combined in order through Arrays.hashCode.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(user), JceUtil.hashCode(sKeyword), JceUtil.hashCode(iPage)});
    }

    /**
     * Shallow copy: the clone refers to the same UserId object as the source.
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

    /**
     * user and sKeyword are written only when non-null; iPage is always written under tag 2.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != user) {
            _os.write(user, 0);
        }
        if (null != sKeyword) {
            _os.write(sKeyword, 1);
        }
        _os.write(iPage, 2);
    }

    /**
     * iPage passes its current value as the fallback if tag 2 is absent, whereas the keyword is
     * read without one.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_user) {
            cache_user = new UserId();
        }
        setUser(_is.read(cache_user, 0, false));
        setSKeyword(_is.readString(1, false));
        setIPage(_is.read(iPage, 2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(user, "user");
        _ds.display(sKeyword, "sKeyword");
        _ds.display(iPage, "iPage");
    }
}
