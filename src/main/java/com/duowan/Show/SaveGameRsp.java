/*
 * A response with a status number and a message string, written to a Jce stream as tags 0 and 1
 * and read back with the same tags. Only the status is always written; a null message is left out.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SaveGameRsp extends JceStruct implements Cloneable {

    public int iStatus = 0;

    public String sMsg = "";

    /**
     * Runs the setters with the defaults: status 0 and an empty message.
     */
    public SaveGameRsp() {
        setIStatus(iStatus);
        setSMsg(sMsg);
    }

    public SaveGameRsp(int iStatus, String sMsg) {
        setIStatus(iStatus);
        setSMsg(sMsg);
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

    /**
     * Matches on class, status and message, each field compared through JceUtil.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SaveGameRsp that = (SaveGameRsp) o;

        return (JceUtil.equals(iStatus, that.iStatus))
                && (JceUtil.equals((Object) sMsg, (Object) that.sMsg));
    }

    /**
     * Folds the two field hashes with Arrays.hashCode, so it stays in line with equals on the same
     * two fields.
     */
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(iStatus), JceUtil.hashCode(sMsg)});
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ce) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(iStatus, 0);
        if (null != sMsg) {
            _os.write(sMsg, 1);
        }
    }

    /**
     * Status falls back to its current value when absent. The message always takes whatever
     * readString returns.
     */
    public void readFrom(JceInputStream _is) {
        this.setIStatus(_is.read(iStatus, 0, false));
        this.setSMsg(_is.readString(1, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iStatus, "iStatus");
        _ds.display(sMsg, "sMsg");
    }

    public String className() {
        return "Show.SaveGameRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.SaveGameRsp";
    }
}
