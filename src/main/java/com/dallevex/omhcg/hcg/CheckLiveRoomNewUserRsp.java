/*
 * Carries two int values, status and ab, in the JCE tagged binary format. writeTo puts status
 * under tag 0 and ab under tag 1, and readFrom reads both back by the same tags, so the tag
 * numbers, not field order, are what the two methods must keep in step. display prints both fields
 * by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CheckLiveRoomNewUserRsp extends JceStruct implements Cloneable {

    public CheckLiveRoomNewUserRsp() {
    }

    public CheckLiveRoomNewUserRsp(int status, int ab) {
        this.status = status;
        this.ab = ab;
    }

    /**
     * Starts at 2 rather than 0; because readFrom hands the current value in as the fallback, a
     * decoded message without tag 0 keeps whatever status held before the call.
     */
    public int status = 2;
    public int getStatus() {
        return status;
    }
    public void setStatus(int status) {
        this.status = status;
    }

    public int ab = 1;
    public int getAb() {
        return ab;
    }
    public void setAb(int ab) {
        this.ab = ab;
    }

    public boolean equals(Object o) {
        if (o == null) return false;

        CheckLiveRoomNewUserRsp checklivenewuserrsp = (CheckLiveRoomNewUserRsp)o;
        return
        JceUtil.equals(status, checklivenewuserrsp.status) &&
        JceUtil.equals(ab, checklivenewuserrsp.ab);
    }

    /**
     * Prints a stack trace on every call and then returns 0, so all instances give the same hash.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        }
        catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.write(status, 0);
        _os.write(ab, 1);
    }

    public void readFrom(JceInputStream _is) {
        // The false argument marks tag 0 optional, so a missing tag raises no error here.
        status = _is.read(status, 0, false);
        ab = _is.read(ab, 1, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(status, "status");
        _ds.display(ab, "ab");
    }

    public String className() {
        return "hcg.CheckLiveRoomNewUserRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CheckLiveRoomNewUserRsp";
    }

}
