/*
 * Holds a status code and a message as a two-field JCE struct that can be encoded, decoded,
 * compared and printed. writeTo puts iStatus under tag 0 and sMsg under tag 1, and readFrom reads
 * the same two tags back in the same order with neither one required. equals and hashCode both
 * cover the two fields, and display prints them in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * This class is not final, but equals checks getClass, so an instance of a subclass never equals a
 * plain CloseZilchRsp.
 */
public class CloseZilchRsp extends JceStruct implements Cloneable {
    public int iStatus = 0;

    public String sMsg = "";

    public CloseZilchRsp() {
        // Passes the declared defaults of 0 and an empty string back through the setters, so a new
        // instance writes an empty sMsg under tag 1 instead of leaving that tag out.
        setIStatus(iStatus);
        setSMsg(sMsg);
    }

    public CloseZilchRsp(int iStatus, String sMsg) {
        setIStatus(iStatus);
        setSMsg(sMsg);
    }

    /**
     * @return 返回 回应码
     */
    public int getIStatus() {
        return iStatus;
    }

    /**
     * @param iStatus 回应码
     */
    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    /**
     * @return 返回回应消息
     */
    public String getSMsg() {
        return sMsg;
    }

    /**
     * @param sMsg 回应消息
     */
    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CloseZilchRsp t = (CloseZilchRsp) o;
        // The Object casts make the string comparison go through JceUtil's Object overload.
        return (JceUtil.equals(iStatus, t.iStatus)
                && JceUtil.equals((Object) sMsg, (Object) t.sMsg));
    }

    @Override
    public int hashCode() {
        int[] is = new int[2];
        is[0] = JceUtil.hashCode(iStatus);
        is[1] = JceUtil.hashCode(sMsg);
        // Arrays.hashCode folds the two field hashes as 31*(31+is[0])+is[1]; with field hashes 5
        // and 7 the result is 31*36+7 = 1123.
        return Arrays.hashCode(is);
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
        _os.write(iStatus, 0);
        // A null message is left out of the stream, so a reader finds no tag 1.
        if (null != sMsg) {
            _os.write(sMsg, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        this.setIStatus(_is.read(this.iStatus, 0, false));
        this.setSMsg(_is.readString(1, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iStatus, "iStatus");
        _ds.display(sMsg, "sMsg");
    }

    public String className() {
        return "Show.CloseZilchRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.CloseZilchRsp";
    }
}
