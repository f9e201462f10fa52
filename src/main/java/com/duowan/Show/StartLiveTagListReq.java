/*
 * Carries a country code string and a UserId as a two-tag Jce struct. writeTo emits tag 0 and tag
 * 1, each only when its value is non-null, and readFrom decodes them back through the setters. A
 * static UserId template, created on the first read, is shared by every instance.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class StartLiveTagListReq extends JceStruct implements Cloneable {
    /**
     * Decoding template for tag 1. Only readFrom assigns it, once, and later reads in any instance
     * reuse it.
     */
    static UserId cache_tid;
    public String sCountryCode = "";
    /**
     * Starts null, so a default instance writes only tag 0.
     */
    public UserId tid = null;

    public StartLiveTagListReq() {
        this.setSCountryCode(this.sCountryCode);
        this.setTid(this.tid);
    }

    /**
     * Stores both arguments as given; the UserId reference is kept, not copied.
     */
    public StartLiveTagListReq(String countryCode, UserId id) {
        this.setSCountryCode(countryCode);
        this.setTid(id);
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public UserId getTid() {
        return this.tid;
    }

    public void setTid(UserId tid) {
        this.tid = tid;
    }

    public boolean equals(Object o) {
        boolean result = true;
        if(this != o) {
            if((o != null) && (this.getClass() == o.getClass())) {
                StartLiveTagListReq other = ((StartLiveTagListReq)o);
                // Identity returns true and a null or differently classed argument returns false.
                // Otherwise both fields must match under JceUtil.equals.
                if((!JceUtil.equals(((Object)this.sCountryCode), ((Object)other.sCountryCode))) || (!JceUtil.equals(((Object)this.tid), ((Object)other.tid)))) {
                    result = false;
                }
            }
            else {
                result = false;
            }
        }

        return result;
    }

    public int hashCode() {
        // Combines the two field hashes in order through Arrays.hashCode, matching the fields
        // equals compares.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(((Object)this.sCountryCode)), JceUtil.hashCode(((Object)this.tid))});
    }

    /**
     * Returns null instead of throwing if super.clone raises CloneNotSupportedException.
     */
    public Object clone() {
        Object copy;
        try {
            copy = super.clone();
        }
        catch(CloneNotSupportedException e) {
            copy = null;
        }

        return copy;
    }

    public String className() {
        return "Show.StartLiveTagListReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.StartLiveTagListReq";
    }

    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.sCountryCode, "sCountryCode");
        displayer.display(this.tid, "tid");
        return;
    }

    public void writeTo(JceOutputStream stream) {
        if(this.sCountryCode != null) {
            stream.write(this.sCountryCode, 0);
        }

        if(this.tid != null) {
            stream.write(this.tid, 1);
        }

        return;
    }

    /**
     * Reads tag 0, then tag 1 using the cached UserId as a type template. The template must exist
     * before stream.read is called.
     */
    public void readFrom(JceInputStream stream) {
        this.setSCountryCode(stream.readString(0, false));
        if(StartLiveTagListReq.cache_tid == null) {
            StartLiveTagListReq.cache_tid = new UserId();
        }

        this.setTid(stream.read(StartLiveTagListReq.cache_tid, 1, false));
        return;
    }
}
