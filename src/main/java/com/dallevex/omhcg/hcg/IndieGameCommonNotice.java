/*
 * Carries a notice as an int code at tag 0 and a string payload at tag 1, encoded as a JCE struct.
 * The code is always written, the string only when it is non-null, and readFrom reads both tags as
 * optional. equals compares both fields, and display prints them in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class IndieGameCommonNotice extends JceStruct implements Cloneable {
    public int iUri = 0;
    /**
     * Starts as the empty string, so a fresh notice still encodes tag 1; setting it to null drops
     * tag 1 from the output.
     */
    public String jsonMsg = "";

    public IndieGameCommonNotice() {
    }

    public IndieGameCommonNotice(int iUri, String jsonMsg) {
        this.iUri = iUri;
        this.jsonMsg = jsonMsg;
    }

    public int getIUri() {
        return this.iUri;
    }

    public void setIUri(int iUri) {
        this.iUri = iUri;
    }

    public String getJsonMsg() {
        return this.jsonMsg;
    }

    public void setJsonMsg(String jsonMsg) {
        this.jsonMsg = jsonMsg;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        IndieGameCommonNotice indieGameCommonNotice = (IndieGameCommonNotice) o;
        // Equal only when both the code and the string match; the string goes through JceUtil's
        // object overload.
        return JceUtil.equals(this.iUri, indieGameCommonNotice.iUri) && JceUtil.equals((Object) this.jsonMsg, (Object) indieGameCommonNotice.jsonMsg);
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

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iUri, 0);
        if (this.jsonMsg != null) {
            jceOutputStream.write(this.jsonMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The current iUri is the default if tag 0 is missing, so it stays 0 on a fresh instance.
        this.iUri = jceInputStream.read(this.iUri, 0, false);
        // Unlike the int read above, readString takes no default argument, so the previous jsonMsg
        // value is not passed in.
        this.jsonMsg = jceInputStream.readString(1, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iUri, "iUri");
        jceDisplayer.display(this.jsonMsg, "jsonMsg");
    }

    public String className() {
        return "hcg.IndieGameCommonNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.IndieGameCommonNotice";
    }
}
