/*
 * Carries an anchor search request: the caller's UserId, a keyword and a page number, encoded with
 * JCE under tags 0, 1 and 2. writeTo and readFrom must agree on these tags. readFrom relies on the
 * shared static cache_user as the type template for the nested UserId.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SearchForAnchorReq extends JceStruct implements Cloneable {
    /**
     * Shared by every instance of the class and created on the first readFrom; it is handed to the
     * stream as the template for decoding tag 0.
     */
    static UserId cache_user;

    /**
     * Field initializers run before this body even though the fields are declared below it, so
     * these setters only reassign the defaults: a null user, an empty keyword and page 0.
     */
    public SearchForAnchorReq() {
        setUser(user);
        setSKeyword(sKeyword);
        setIPage(iPage);
    }

    public SearchForAnchorReq(UserId user, String sKeyword, int iPage) {
        setUser(user);
        setSKeyword(sKeyword);
        setIPage(iPage);
    }

    public UserId user = null;

    public UserId getUser() {
        return user;
    }

    public void setUser(UserId user) {
        this.user = user;
    }

    public String sKeyword = "";

    public String getSKeyword() {
        return sKeyword;
    }

    public void setSKeyword(String sKeyword) {
        this.sKeyword = sKeyword;
    }

    public int iPage = 0;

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
        SearchForAnchorReq t = (SearchForAnchorReq) o;
        return (JceUtil.equals(user, t.user) &&
                JceUtil.equals((Object) sKeyword, (Object) t.sKeyword) &&
                JceUtil.equals(iPage, t.iPage) &&
                true);
    }

    /**
     * Combines the three field hashes, in this order, through Arrays.hashCode; it uses the same
     * fields as equals, so equal requests hash alike.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(user), JceUtil.hashCode(sKeyword), JceUtil.hashCode(iPage)});
    }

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
     * A null user or keyword is left out, which leaves its tag absent; iPage is always written.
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
     * The null check creates the static template lazily; without it, the stream would have no
     * UserId instance to use as the template for tag 0.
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
