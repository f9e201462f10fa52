/*
 * Carries one long, serverTime, under JCE tag 0. writeTo and readFrom must keep that tag number.
 * The equals, hashCode and display methods all rely on this single field.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * Answer to a group text message, with the server's time of it.
 */
public final class SendGroupTextMsgRsp extends JceStruct implements Cloneable {

    public long serverTime = 0L;

    public SendGroupTextMsgRsp() {
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SendGroupTextMsgRsp t = (SendGroupTextMsgRsp) o;
        // Two replies are equal only when their serverTime values match.
        return JceUtil.equals(this.serverTime, t.serverTime);
    }

    @Override
    public int hashCode() {
        // One element h gives 31 + h, so equal serverTime values hash alike.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.serverTime)});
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
    public void writeTo(JceOutputStream _os) {
        // Always written, since a primitive has no null case; a zero time is still encoded.
        _os.write(this.serverTime, 0);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // If the optional tag 0 is missing, the value already in serverTime is returned and kept.
        this.serverTime = _is.read(this.serverTime, 0, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.serverTime, "serverTime");
    }

    public String className() {
        // Fixed names that do not follow a rename of the class.
        return "hcg.SendGroupTextMsgRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SendGroupTextMsgRsp";
    }
}
