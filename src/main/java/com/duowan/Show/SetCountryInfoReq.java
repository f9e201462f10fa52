/*
 * Jce struct pairing a UserId with a country code string, written under tags 0 and 1. Both fields
 * are objects, and writeTo skips either one when it is null. readFrom decodes tag 0 through a
 * static UserId prototype that is created on first use, then reads tag 1 as a string. equals and
 * hashCode compare both fields.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SetCountryInfoReq extends JceStruct implements Cloneable {
    /**
     * Shared template that readFrom builds once and then uses for decoding tag 0 in every
     * instance.
     */
    static UserId cache_tUserId;
    public UserId tUserId = null;
    /**
     * May be null, and writeTo then omits tag 1.
     */
    public String sCountryCode = "";

    public SetCountryInfoReq() {
        this.setTUserId(this.tUserId);
        this.setSCountryCode(this.sCountryCode);
    }

    public SetCountryInfoReq(UserId tUserId, String sCountryCode) {
        this.setTUserId(tUserId);
        this.setSCountryCode(sCountryCode);
    }

    public UserId getTUserId() {
        return this.tUserId;
    }

    public void setTUserId(UserId tUserId) {
        this.tUserId = tUserId;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    @Override
    public boolean equals(Object o) {
        if(this == o) {
            return true;
        } else if(o != null && this.getClass() == o.getClass()) {
            SetCountryInfoReq other = (SetCountryInfoReq)o;
            return !JceUtil.equals(this.tUserId, other.tUserId)?false:JceUtil.equals((Object)this.sCountryCode, (Object)other.sCountryCode);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.tUserId), JceUtil.hashCode(this.sCountryCode)});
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
     * Each field is written only when it is non-null, so an instance whose two fields are both
     * null writes nothing at all.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        if(this.tUserId != null) {
            stream.write(this.tUserId, 0);
        }

        if(this.sCountryCode != null) {
            stream.write(this.sCountryCode, 1);
        }

    }

    @Override
    public void readFrom(JceInputStream stream) {
        // The prototype must exist before the tag 0 read below, which decodes against it.
        if(cache_tUserId == null) {
            cache_tUserId = new UserId();
        }

        this.setTUserId(stream.read(cache_tUserId, 0, false));
        // Unlike the numeric reads in the other structs here, readString takes no default value.
        // The field is set to whatever the stream returns for tag 1.
        this.setSCountryCode(stream.readString(1, false));
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.tUserId, "tUserId");
        displayer.display(this.sCountryCode, "sCountryCode");
    }

    public String className() {
        return "Show.SetCountryInfoReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.SetCountryInfoReq";
    }
}
