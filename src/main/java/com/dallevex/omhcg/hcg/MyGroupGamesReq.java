/*
 * Request struct of a UserId and a group number, written to and read from the JCE binary form
 * under tags 0 and 1. Field defaults are set in the declarations, so both constructors start from
 * tId null and groupId 0, and readFrom decodes tId against the shared cache_tId template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class MyGroupGamesReq extends JceStruct implements Cloneable {

    /**
     * Template for decoding tId, created once when the class loads and shared by all instances.
     */
    static UserId cache_tId = new UserId();
    public UserId tId = null;
    public long groupId = 0L;

    public MyGroupGamesReq() {}

    /**
     * Stores tId by reference; a null tId is kept and later left out of the output.
     */
    public MyGroupGamesReq(UserId tId, long groupId) {
        this.tId = tId;
        this.groupId = groupId;
    }

    public String className() {
        return "hcg.MyGroupGamesReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.MyGroupGamesReq";
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public long getGroupId() {
        return this.groupId;
    }

    public void setGroupId(long groupId) {
        this.groupId = groupId;
    }

    public boolean equals(Object o) {
        if(o == null) {
            return false;
        } else {
            MyGroupGamesReq t = (MyGroupGamesReq)o;
            return JceUtil.equals(this.tId, t.tId) && JceUtil.equals(this.groupId, t.groupId);
        }
    }

    public int hashCode() {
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * groupId is always written at tag 1 and tId at tag 0 only when non-null, so a default request
     * carries just tag 1.
     */
    public void writeTo(JceOutputStream _os) {
        if(this.tId != null) {
            _os.write(this.tId, 0);
        }

        _os.write(this.groupId, 1);
    }

    /**
     * groupId passes its current value as the default, so a missing tag 1 leaves it as it was.
     */
    public void readFrom(JceInputStream _is) {
        this.tId = _is.read(cache_tId, 0, false);
        this.groupId = _is.read(this.groupId, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tId, "tId");
        _ds.display(this.groupId, "groupId");
    }
}
