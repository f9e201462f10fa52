/*
 * Jce struct holding an int result code under tag 0 and an error message string under tag 1.
 * writeTo always writes the code but writes the message only when it is non-null. readFrom reads
 * both tags back, keeping the current code when tag 0 is missing. equals, hashCode and display
 * cover these two fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetCountryInfoRsp extends JceStruct implements Cloneable {
    public int iRet = 0;
    /**
     * May be null, in which case tag 1 is left off the stream.
     */
    public String sErrMsg = "";

    public SetCountryInfoRsp() {
        this.setIRet(this.iRet);
        this.setSErrMsg(this.sErrMsg);
    }

    public SetCountryInfoRsp(int iRet, String sErrMsg) {
        this.setIRet(iRet);
        this.setSErrMsg(sErrMsg);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public String getSErrMsg() {
        return this.sErrMsg;
    }

    public void setSErrMsg(String sErrMsg) {
        this.sErrMsg = sErrMsg;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            SetCountryInfoRsp other = (SetCountryInfoRsp)o;
            return !JceUtil.equals(this.iRet, other.iRet)?false:JceUtil.equals((Object)this.sErrMsg, (Object)other.sErrMsg);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iRet), JceUtil.hashCode(this.sErrMsg)});
    }

    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    /**
     * Tag 0 is always written, so even an instance with a null message produces output.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iRet, 0);
        if(this.sErrMsg != null) {
            stream.write(this.sErrMsg, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The code read uses the current iRet as its fallback. The message read has no fallback
        // and stores what the stream returns.
        this.setIRet(stream.read(this.iRet, 0, false));
        this.setSErrMsg(stream.readString(1, false));
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iRet, "iRet");
        displayer.display(this.sErrMsg, "sErrMsg");
    }

    public String className() {
        return "Show.SetCountryInfoRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.SetCountryInfoRsp";
    }
}
