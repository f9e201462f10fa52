/*
 * Carries a user search request, serialised under JCE tags 0, 1 and 2: the caller's UserId, the
 * search keyword and a page index. writeTo leaves out tId and searchKey when they are null but
 * always writes pageIndex. readFrom reads the three tags back, using the static UserId as the type
 * template for tag 0.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserSearchReq extends JceStruct implements Cloneable {

    static UserId cacheTId = new UserId();

    /**
     * 用户唯一ID
     */
    public UserId tId = null;
    /**
     * 搜索关键字
     */
    public String searchKey = "";
    /**
     * 页号
     */
    public int pageIndex = 0;

    public UserSearchReq() {

    }

    /**
     * A null searchKey is stored as is and later omitted from the output; the default empty
     * string, by contrast, is written.
     */
    public UserSearchReq(UserId tId, String searchKey, int pageIndex) {
        this.tId = tId;
        this.searchKey = searchKey;
        this.pageIndex = pageIndex;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSearchKey() {
        return searchKey;
    }

    public void setSearchKey(String searchKey) {
        this.searchKey = searchKey;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        UserSearchReq t = (UserSearchReq) o;
        return (JceUtil.equals(tId, t.tId) && JceUtil.equals((Object) searchKey, (Object) t.searchKey) && JceUtil
                .equals(pageIndex, t.pageIndex));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * For example, tId null, searchKey "abc" and pageIndex 2 produce only tag 1 holding abc and
     * tag 2 holding 2.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != tId) {
            _os.write(tId, 0);
        }
        if (null != searchKey) {
            _os.write(searchKey, 1);
        }
        _os.write(pageIndex, 2);
    }

    public void readFrom(JceInputStream _is) {
        // cacheTId only names the struct type for tag 0; tId receives what the stream returns.
        tId = _is.read(cacheTId, 0, false);
        searchKey = _is.readString(1, false);
        // pageIndex falls back to its current value when tag 2 is missing, so a freshly built
        // object reads as page 0.
        pageIndex = _is.read(pageIndex, 2, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(tId, "tId");
        _ds.display(searchKey, "searchKey");
        _ds.display(pageIndex, "pageIndex");
    }

    /**
     * @brief 获取类名
     * @return 类名
     */
    public String className() {
        return "hcg.UserSearchReq";
    }

    /**
     * @brief 获取类全名
     * @return 类全名
     */
    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserSearchReq";
    }
}
