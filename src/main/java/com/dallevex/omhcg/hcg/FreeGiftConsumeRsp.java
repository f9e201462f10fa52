/*
 * Protocol struct of an int amount (tag 0) and a redirectUrl string (tag 1). writeTo drops the
 * string tag when redirectUrl is null, readFrom reads both tags as optional, and equals, hashCode
 * and display cover both fields.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Answer to sending a free gift: the amount left, and a page to show.
 */
public final class FreeGiftConsumeRsp extends JceStruct implements Cloneable {

    /**
     * Amount from the response; 0 until it is read.
     */
    public int amount = 0;
    /**
     * Starts as an empty string rather than null, so a fresh instance still writes tag 1.
     */
    public String redirectUrl = "";

    public FreeGiftConsumeRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FreeGiftConsumeRsp t = (FreeGiftConsumeRsp) o;
        return JceUtil.equals(this.amount, t.amount)
                && JceUtil.equals(this.redirectUrl, t.redirectUrl);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.amount), JceUtil.hashCode(this.redirectUrl)});
    }

    @Override
    public Object clone() {
        // Returns null instead of an exception when cloning is refused.
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.amount, 0);
        if (null != this.redirectUrl) {
            _os.write(this.redirectUrl, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.amount = _is.read(this.amount, 0, false);
        // Unlike amount, the string is read without passing in the current value, so what a
        // missing tag yields is up to readString.
        this.redirectUrl = _is.readString(1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.amount, "amount");
        _ds.display(this.redirectUrl, "redirectUrl");
    }

    public String className() {
        return "hcg.FreeGiftConsumeRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.FreeGiftConsumeRsp";
    }
}
