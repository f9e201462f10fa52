/*
 * Models a response made of an integer code, a message and a list of URL strings, in Jce tags 0, 1
 * and 2. writeTo always writes the code and skips a null message or list. readFrom reads all three
 * tags as optional. For the list it hands the stream a static one-element string list, created on
 * the first read, as the element template.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CosRsp extends JceStruct implements Cloneable {
    static ArrayList<String> cache_vUrlList;
    public int iCode = 0;
    public String sMsg = "";
    public ArrayList<String> vUrlList = null;

    /**
     * The setters reassign the initializer values, leaving code 0, an empty message and a null URL
     * list.
     */
    public CosRsp() {
        setICode(this.iCode);
        setSMsg(this.sMsg);
        setVUrlList(this.vUrlList);
    }

    public String fullClassName() {
        return "com.duowan.Show.CosRsp";
    }

    public String className() {
        return "Show.CosRsp";
    }

    public CosRsp(int iCode, String sMsg, ArrayList<String> vUrlList) {
        setICode(iCode);
        setSMsg(sMsg);
        setVUrlList(vUrlList);
    }

    public int getICode() {
        return this.iCode;
    }

    public void setICode(int iCode) {
        this.iCode = iCode;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public ArrayList<String> getVUrlList() {
        return this.vUrlList;
    }

    public void setVUrlList(ArrayList<String> vUrlList) {
        this.vUrlList = vUrlList;
    }

    /**
     * Equal when code, message and URL list all match under JceUtil.equals.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CosRsp t = (CosRsp) o;
        if (JceUtil.equals(this.iCode, t.iCode) && JceUtil.equals((Object) this.sMsg, (Object) t.sMsg) && JceUtil.equals((Object) this.vUrlList, (Object) t.vUrlList)) {
            return true;
        }
        return false;
    }

    /**
     * Every call prints the stack trace of a locally thrown exception and returns 0.
     */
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
        }
        return o;
    }

    /**
     * Tags must match readFrom: 0 for the code, 1 for the message, 2 for the list.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iCode, 0);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
        if (this.vUrlList != null) {
            _os.write(this.vUrlList, 2);
        }
    }

    /**
     * The current code is passed as the fallback for tag 0, so a stream without that tag keeps the
     * code already set, 0 on a new object.
     */
    public void readFrom(JceInputStream _is) {
        setICode(_is.read(this.iCode, 0, false));
        setSMsg(_is.readString(1, false));
        // Created once per class; the empty string only tells the stream the list holds strings.
        if (cache_vUrlList == null) {
            cache_vUrlList = new ArrayList<>();
            cache_vUrlList.add("");
        }
        setVUrlList((ArrayList) _is.read((Object) cache_vUrlList, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iCode, "iCode");
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.vUrlList, "vUrlList");
    }
}
