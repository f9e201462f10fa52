/*
 * Request for fetching a user's favorite games, carrying a UserId struct, a numeric uid and paging
 * values, encoded as a JCE struct. writeTo emits the fields under tags 0 to 3, and readFrom
 * decodes the same tags in the same order, so the two methods must change together. The static
 * cache_tId instance is shared by all instances and serves as the template for decoding tag 0.
 * Getters and setters give plain access to the public fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取用户的收藏的游戏列表的request
 */
public final class UserFavoriteGamesReq extends JceStruct implements Cloneable {

    public UserId tId = null;

    public long uid = 0;

    /**
     * Defaults to 1 while pageSize defaults to 0, so a default-constructed request sends index 1
     * and size 0 unless they are set.
     */
    public int pageIndex = 1;

    public int pageSize = 0;

    public UserFavoriteGamesReq() {
    }

    public UserFavoriteGamesReq(UserId tId, long uid, int pageIndex, int pageSize) {
        this.tId = tId;
        this.uid = uid;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }


    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        UserFavoriteGamesReq t = (UserFavoriteGamesReq) o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals(uid, t.uid) && JceUtil.equals(pageIndex, t.pageIndex) && JceUtil.equals(pageSize, t.pageSize));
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
        // tId is left out of the stream when null; for example a request with only uid set to 7
        // writes just tags 1, 2 and 3, as 7, 1 and 0.
        if (null != tId) {
            _os.write(tId, 0);
        }
        _os.write(uid, 1);
        _os.write(pageIndex, 2);
        _os.write(pageSize, 3);
    }

    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes a fallback and false for required, so a missing tag does not fail the
        // decode, and the primitive fields keep their current value.
        tId = _is.read(cache_tId, 0, false);
        uid = _is.read(uid, 1, false);
        pageIndex = _is.read(pageIndex, 2, false);
        pageSize = _is.read(pageSize, 3, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(uid, "uid");
        _ds.display(pageIndex, "pageIndex");
        _ds.display(pageSize, "pageSize");
    }

    public String className() {
        return "hcg.UserFavoriteGamesReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserFavoriteGamesReq";
    }
}
