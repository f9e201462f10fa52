/*
 * Carries a paged room-list query for one user (a UserId, a recent flag, a keyword and page and
 * pageSize) and serialises it in Jce tagged form under tags 0 to 4. writeTo and readFrom walk the
 * fields in the same tag order. Reference fields that are null are skipped on write, while the
 * flag and the two ints are always written. readFrom decodes the nested UserId using the shared
 * static cache_tId as its template, and display prints the fields in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

@SuppressWarnings("unused")
public final class QueryRoomListReq extends JceStruct implements Cloneable {

    public UserId tId = null;

    /**
     * Defaults to true, so a default-constructed object decoded from a stream that lacks tag 1
     * still reads as true.
     */
    public boolean recent = true;

    public String keyword = "";

    public int page = 0;

    public int pageSize = 0;

    public QueryRoomListReq() {
    }

    public QueryRoomListReq(UserId tId, boolean recent, String keyword, int page, int pageSize) {
        this.tId = tId;
        this.recent = recent;
        this.keyword = keyword;
        this.page = page;
        this.pageSize = pageSize;
    }

    public UserId getTId() {
        return tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public boolean getRecent() {
        return recent;
    }

    public void setRecent(boolean recent) {
        this.recent = recent;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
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

        QueryRoomListReq t = (QueryRoomListReq) o;
        return (JceUtil.equals(tId, t.tId))
                && (JceUtil.equals(recent, t.recent))
                && (JceUtil.equals((Object) keyword, (Object) t.keyword))
                && (JceUtil.equals(page, t.page))
                && (JceUtil.equals(pageSize, t.pageSize));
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
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream out) {
        // The nested UserId goes out as a struct at tag 0 only when present, so a null tId
        // produces no tag 0 at all.
        if (tId != null) {
            out.write(tId, 0);
        }
        // recent, page and pageSize are primitives and always written; for example, page 0 and
        // pageSize 0 still occupy tags 3 and 4.
        out.write(recent, 1);
        if (keyword != null) {
            out.write(keyword, 2);
        }
        out.write(page, 3);
        out.write(pageSize, 4);
    }

    /**
     * A single instance shared by every QueryRoomListReq and created at class load; it tells the
     * reader that tag 0 holds a UserId.
     */
    static UserId cache_tId = new UserId();

    @Override
    public void readFrom(JceInputStream in) {
        // tId is replaced by whatever the reader returns for tag 0 rather than being filled in
        // place.
        tId = in.read(cache_tId, 0, false);

        // The current values of recent, page and pageSize serve as fallbacks if their tags are
        // missing, so the field initialisers above act as the decode defaults.
        recent = in.read(recent, 1, false);

        keyword = in.readString(2, false);

        page = in.read(page, 3, false);

        pageSize = in.read(pageSize, 4, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer displayer = new JceDisplayer(sb, level);
        displayer.display(tId, "tId");
        displayer.display(recent, "recent");
        displayer.display(keyword, "keyword");
        displayer.display(page, "page");
        displayer.display(pageSize, "pageSize");
    }

    /**
     * Returns the struct name with a module prefix, which is kept apart from the Java name in
     * fullClassName.
     */
    public String className() {
        return "hcg.QueryRoomListReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.QueryRoomListReq";
    }

}
