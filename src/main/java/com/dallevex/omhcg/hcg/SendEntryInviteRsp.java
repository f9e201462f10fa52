/*
 * Response holding a single map from Integer keys to lists of Long, written and read as Jce tag 0.
 * A null map is not written at all, leaving an empty struct body. readFrom decodes tag 0 using a
 * static sample map whose one entry shows the key and value types.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public final class SendEntryInviteRsp extends JceStruct implements Cloneable {

    public Map<Integer, ArrayList<Long>> results = null;

    public SendEntryInviteRsp() {
    }

    public SendEntryInviteRsp(Map<Integer, ArrayList<Long>> results) {
        this.results = results;
    }

    public Map<Integer, ArrayList<Long>> getResults() {
        return results;
    }

    public void setResults(Map<Integer, ArrayList<Long>> results) {
        this.results = results;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        SendEntryInviteRsp other = (SendEntryInviteRsp) o;
        // With only one field, equality is the JceUtil comparison of the two maps, which rests on
        // the maps' own equals.
        return JceUtil.equals(results, other.results);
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
    public void writeTo(JceOutputStream os) {
        // When results is null nothing is written, so a reader gets no tag 0 and keeps results
        // null.
        if (null != results) {
            os.write(results, 0);
        }
    }
    /**
     * Shared by all instances as a type template for readFrom, never stored into results itself.
     */
    static Map<Integer, ArrayList<Long>> cache_results = new HashMap<>();
    static {
        Integer key;
        ArrayList<Long> value;
        // The sample entry 0 to [0L] exposes Integer keys and ArrayList of Long values; without an
        // entry, and an element inside the list, those types could not be read from it.
        key = 0;
        value = new ArrayList<>();
        value.add(0L);
        cache_results.put(key, value);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Unchecked cast; the map's types come from the cache_results template, not from the
        // generic declaration.
        results = (Map<Integer, ArrayList<Long>>) is.read((Object) cache_results, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(results, "results");
    }

    public String className() {
        return "hcg.SendEntryInviteRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SendEntryInviteRsp";
    }
}
