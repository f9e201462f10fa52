/*
 * Holds a reply made of a result code, a message and a list of WorldLangEntity records, and
 * converts it to and from the JCE tagged binary form. writeTo emits tags 0, 1 and 2 in that order
 * and readFrom reads the same tags back, so a tag changed on one side must be changed on the
 * other. display renders the same three fields as text under their field names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LangListResp extends JceStruct implements Cloneable {

    /**
     * Single-element list that readFrom uses only as a type template, so tag 2 is decoded as a
     * list of WorldLangEntity; it is shared by every instance and is never the decoded result
     * itself.
     */
    static ArrayList<WorldLangEntity> cache_vWorldLangList = new ArrayList<>();

    static {
        // The template is given one element because the decoder takes the element type from a
        // sample entry, and an empty list would offer none.
        WorldLangEntity tmp = new WorldLangEntity();
        cache_vWorldLangList.add(tmp);
    }

    /**
     * 错误码
     */
    public int iCode = 0;
    public String iMsg = "";
    /**
     * 世界语言列表
     */
    public ArrayList<WorldLangEntity> vWorldLangList = null;

    public LangListResp() {
    }

    public LangListResp(int iCode, String iMsg, ArrayList<WorldLangEntity> vWorldLangList) {
        this.iCode = iCode;
        this.iMsg = iMsg;
        this.vWorldLangList = vWorldLangList;
    }


    public int getICode() {
        return iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }


    public String getIMsg() {
        return iMsg;
    }

    public void setIMsg(String iMsg) {
        this.iMsg = iMsg;
    }


    public ArrayList<WorldLangEntity> getVWorldLangList() {
        return vWorldLangList;
    }

    public void setVWorldLangList(ArrayList<WorldLangEntity> vWorldLangList) {
        this.vWorldLangList = vWorldLangList;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        LangListResp t = (LangListResp) o;
        return (JceUtil.equals(iCode, t.iCode))
                && (JceUtil.equals((Object) iMsg, (Object) t.iMsg))
                && (JceUtil.equals((Object) vWorldLangList, (Object) t.vWorldLangList));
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
        _os.write(iCode, 0);
        // A null message or list is skipped rather than written, so a reader finds tag 1 or 2
        // absent; iCode is a primitive and is always written at tag 0, even when it is 0.
        if (null != iMsg) {
            _os.write(iMsg, 1);
        }
        if (null != vWorldLangList) {
            _os.write(vWorldLangList, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The false argument marks each tag as optional, so an absent tag 0 returns the current
        // iCode instead of failing; a new object therefore reads back 0.
        this.iCode = _is.read(this.iCode, 0, false);
        this.iMsg = _is.readString(1, false);
        this.vWorldLangList = (ArrayList<WorldLangEntity>) _is.read((Object) cache_vWorldLangList, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iCode, "iCode");
        _ds.display(iMsg, "iMsg");
        _ds.display(vWorldLangList, "vWorldLangList");
    }

    public String className() {
        return "hcg.LangListResp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LangListResp";
    }
}
