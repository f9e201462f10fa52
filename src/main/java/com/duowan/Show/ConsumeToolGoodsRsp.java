/*
 * Carries a response made of an integer result code, a message and a list of tool-goods status
 * entries, encoded in the Jce tagged format. writeTo emits the code at tag 0, the message at tag 1
 * and the list at tag 2, and leaves out any null reference. readFrom reads the same three tags,
 * all as optional, so output from writeTo reads back into an equal object. A static one-element
 * list is built on the first read and passed to the stream as the template for tag 2.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class ConsumeToolGoodsRsp extends JceStruct implements Cloneable {
    static ArrayList<UpdateToolGoodsStatus> cache_vResetTools;
    public ArrayList<UpdateToolGoodsStatus> vResetTools = null;
    public int iRspCode = 0;
    public String sMsg = "";

    /**
     * Each setter receives the field's own initializer value, so a new object holds code 0, an
     * empty message and a null list.
     */
    public ConsumeToolGoodsRsp() {
        setIRspCode(this.iRspCode);
        setSMsg(this.sMsg);
        setVResetTools(this.vResetTools);
    }

    public String fullClassName() {
        return "com.duowan.Show.ConsumeToolGoodsRsp";
    }

    public String className() {
        return "Show.ConsumeToolGoodsRsp";
    }

    public ConsumeToolGoodsRsp(int iRspCode, String sMsg, ArrayList<UpdateToolGoodsStatus> vResetTools) {
        setIRspCode(iRspCode);
        setSMsg(sMsg);
        setVResetTools(vResetTools);
    }

    public int getIRspCode() {
        return this.iRspCode;
    }

    public void setIRspCode(int iRspCode) {
        this.iRspCode = iRspCode;
    }

    public String getSMsg() {
        return this.sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public ArrayList<UpdateToolGoodsStatus> getVResetTools() {
        return this.vResetTools;
    }

    public void setVResetTools(ArrayList<UpdateToolGoodsStatus> vResetTools) {
        this.vResetTools = vResetTools;
    }

    /**
     * Two responses are equal when code, message and list all match under JceUtil.equals; an
     * object of any other class is never equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConsumeToolGoodsRsp t = (ConsumeToolGoodsRsp) o;
        if (JceUtil.equals(this.iRspCode, t.iRspCode) && JceUtil.equals((Object) this.sMsg, (Object) t.sMsg) && JceUtil.equals((Object) this.vResetTools, (Object) t.vResetTools)) {
            return true;
        }
        return false;
    }

    /**
     * Every call prints the stack trace of an exception thrown and caught right here, then returns
     * 0, so all instances give the same hash.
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
     * The code is a primitive and is always written; a null message or list produces no tag at
     * all.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iRspCode, 0);
        if (this.sMsg != null) {
            _os.write(this.sMsg, 1);
        }
        if (this.vResetTools != null) {
            _os.write(this.vResetTools, 2);
        }
    }

    /**
     * Every tag is read with required set to false. For tag 0 the current field value is the
     * fallback, so a stream without a code leaves the existing code in place.
     */
    public void readFrom(JceInputStream _is) {
        setIRspCode(_is.read(this.iRspCode, 0, false));
        setSMsg(_is.readString(1, false));
        // The template list is created once and reused by every later read; its single element
        // marks the element type the stream should decode.
        if (cache_vResetTools == null) {
            cache_vResetTools = new ArrayList<>();
            UpdateToolGoodsStatus status = new UpdateToolGoodsStatus();
            cache_vResetTools.add(status);
        }
        setVResetTools((ArrayList) _is.read((Object) cache_vResetTools, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iRspCode, "iRspCode");
        _ds.display(this.sMsg, "sMsg");
        _ds.display(this.vResetTools, "vResetTools");
    }
}
