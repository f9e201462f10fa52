/*
 * Pairs a timestamp with a list of country-code strings in a JCE struct, using tag 0 for the long
 * and tag 1 for the list. writeTo writes the timestamp every time and writes the list only when it
 * is non-null. readFrom reads the same two tags in order, using the static one-element string list
 * as the template for the list type. display prints both fields with labels, and equals requires
 * both to match.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class GetIndexGameNotice extends JceStruct implements Cloneable {
    /**
     * Template for decoding tag 1; its single element marks the element type as String.
     */
    static ArrayList<String> cache_countryCodes = new ArrayList<String>();

    static {
        // Runs once at class load, before any readFrom can use the template.
        cache_countryCodes.add("");
    }

    /**
     * Defaults to 0; as a primitive it is encoded even when left at 0.
     */
    public long timestamp = 0L;

    public ArrayList<String> countryCodes = null;

    public GetIndexGameNotice() {
    }

    public GetIndexGameNotice(long timestamp, ArrayList<String> countryCodes) {
        this.timestamp = timestamp;
        this.countryCodes = countryCodes;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public ArrayList<String> getCountryCodes() {
        return countryCodes;
    }

    public void setCountryCodes(ArrayList<String> countryCodes) {
        this.countryCodes = countryCodes;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }
        GetIndexGameNotice t = (GetIndexGameNotice) o;
        // Both timestamp and countryCodes must match, and the lists are compared by JceUtil.
        return (JceUtil.equals(this.timestamp, t.timestamp) && JceUtil.equals(
                (Object) (this.countryCodes), (Object) (t.countryCodes)));
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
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
        // Example: timestamp 1000 with countryCodes null writes only tag 0; with a two-element
        // list it writes tag 0 and then tag 1.
        _os.write(timestamp, 0);
        if (null != countryCodes) {
            _os.write(countryCodes, 1);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The existing timestamp is passed as the fallback used when tag 0 is missing.
        timestamp = _is.read(timestamp, 0, false);
        // Optional read of tag 1; the result is cast unchecked to ArrayList of String.
        countryCodes = (ArrayList<String>) _is.read(
                (Object) cache_countryCodes, 1, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(timestamp, "timestamp");
        _ds.display(countryCodes, "countryCodes");
    }

    public String className() {
        // Returns the short name; fullClassName gives the qualified one.
        return "hcg.GetIndexGameNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.GetIndexGameNotice";
    }
}
