/*
 * Pairs a UserId with a search string as a JceStruct request body. writeTo emits the user under
 * tag 0 and the key under tag 1, each only when non-null. readFrom reads both tags back as
 * optional and uses a static UserId prototype to decode the nested struct.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class HomeSearchReq extends JceStruct implements Cloneable {
    /**
     * Prototype that tells the decoder which struct type sits at tag 0. It is created once when
     * the class loads and is used by every readFrom call.
     */
    static UserId cache_userId = new UserId();
    public UserId userId;
    public String searchKey;

    public HomeSearchReq() {
        this.userId = null;
        this.searchKey = "";
    }

    /**
     * Both arguments are stored by reference without null checks. A null userId or searchKey is
     * later left out by writeTo.
     */
    public HomeSearchReq(UserId userId, String searchKey) {
        this.userId = null;
        this.searchKey = "";
        this.userId = userId;
        this.searchKey = searchKey;
    }

    public UserId getUserId() {
        return this.userId;
    }

    public void setUserId(UserId userId) {
        this.userId = userId;
    }

    public String getSearchKey() {
        return this.searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    @Override
    public boolean equals(Object o) {
        if(null == o) {
            return false;
        } else {
            HomeSearchReq t = (HomeSearchReq)o;
            // Two requests match only when their UserId values match under JceUtil.equals and
            // their search keys match.
            return JceUtil.equals(this.userId, t.userId) && JceUtil.equals((Object)this.searchKey, (Object)t.searchKey);
        }
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * The copy is shallow, so it points to the same UserId object, and changing that object's
     * fields affects both requests.
     */
    @Override
    public Object clone() {
        Object _obj = null;

        try {
            _obj = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return _obj;
    }

    /**
     * Example: a request with a null userId and key "abc" produces a stream that carries only tag
     * 1.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if(this.userId != null) {
            _os.write(this.userId, 0);
        }

        if(this.searchKey != null) {
            _os.write(this.searchKey, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Both tags are optional, so a stream that lacks the user or the key still decodes.
        this.userId = _is.read(cache_userId, 0, false);
        this.searchKey = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.userId, "userId");
        _ds.display(this.searchKey, "searchKey");
    }

    public String className() {
        return "hcg.HomeSearchReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.HomeSearchReq";
    }
}
