/*
 * Holds a three-field reply (a status code, a message string and a long id) that the JCE stream
 * classes encode and decode by numeric tag. writeTo emits tags 0, 1 and 2 in that order, and
 * readFrom reads the same tags back, so the two methods must change together. equals and hashCode
 * both cover all three fields, and display renders them as text.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StartZilchRsp extends JceStruct implements Cloneable {

    public int iStatus;
    public String sMsg;
    public long lZilchId;

    /**
     * The defaults are status 0, an empty message and id 0; the empty string keeps sMsg non-null,
     * so writeTo emits tag 1 for a default object.
     */
    public StartZilchRsp() {
        this.iStatus = 0;
        setIStatus(this.iStatus);

        this.sMsg = "";
        setSMsg(this.sMsg);

        this.lZilchId = 0;
        setLZilchId(this.lZilchId);
    }

    public StartZilchRsp(int iStatus, String sMsg, long lZilchId) {
        this.iStatus = iStatus;
        setIStatus(this.iStatus);

        this.sMsg = sMsg;
        setSMsg(this.sMsg);

        this.lZilchId = lZilchId;
        setLZilchId(this.lZilchId);
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public String getSMsg() {
        return sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public long getLZilchId() {
        return lZilchId;
    }

    public void setLZilchId(long lZilchId) {
        this.lZilchId = lZilchId;
    }

    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        StartZilchRsp stZilch = (StartZilchRsp) o;
        return true && JceUtil.equals(iStatus, stZilch.iStatus) && JceUtil.equals((Object) sMsg, (Object) stZilch.sMsg) && JceUtil.equals(lZilchId, stZilch.lZilchId);
    }

    public int hashCode() {
        // Wraps the three JceUtil hashes in an int array, so two objects that are equal under
        // equals get the same hash.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iStatus), JceUtil.hashCode(sMsg), JceUtil.hashCode(lZilchId)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(iStatus, 0);
        // A null message is left out of the stream instead of being written, so the reader sees
        // tag 1 as absent.
        if(sMsg != null) {
            _os.write(sMsg, 1);
        }

        _os.write(lZilchId, 2);
    }

    public void readFrom(JceInputStream _is) {
        // Each read passes false as the required flag, so a missing tag does not fail the read;
        // for the numeric tags the current field value is passed as the fallback.
        setIStatus(_is.read(iStatus, 0, false));
        setSMsg(_is.readString(1, false));
        setLZilchId(_is.read(lZilchId, 2, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iStatus, "iStatus");
        _ds.display(sMsg, "sMsg");
        _ds.display(lZilchId, "lZilchId");
    }

    public String className() {
        return "Show.StartZilchRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.StartZilchRsp";
    }

}
