/*
 * Holds a response map from int keys to lists of long values and serializes it as the single JCE
 * tag 0. A null map is not written at all. readFrom rebuilds the map using cache_results as its
 * key and value type template.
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

public final class AddMembersRsp extends JceStruct implements Cloneable {

    /**
     * Template map whose one entry, 0 mapped to [0L], only tells the stream that keys are Integer
     * and values are lists of Long.
     */
    static Map<Integer, ArrayList<Long>> cache_results = new HashMap<>();

    public Map<Integer, ArrayList<Long>> results = null;

    public AddMembersRsp() {
    }

    static {
        // Without this entry the template would carry no key or value type.
        ArrayList<Long> list = new ArrayList<>();
        list.add(0L);
        cache_results.put(0, list);
    }

    public AddMembersRsp(Map<Integer, ArrayList<Long>> results) {
        this.results = results;
    }

    public Map<Integer, ArrayList<Long>> getResults() {
        return this.results;
    }

    public void setResults(Map<Integer, ArrayList<Long>> results) {
        this.results = results;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            AddMembersRsp rsp = (AddMembersRsp) o;
            return JceUtil.equals(this.results, rsp.results);
        }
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
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException clne) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // A null results leaves tag 0 off the wire. readFrom then gets nothing at tag 0 instead of
        // failing, because the read is optional.
        if (this.results != null) {
            stream.write(this.results, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream stream) {
        this.results = (Map) stream.read((Object) cache_results, 0, false);
    }

    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.results, "results");
    }

    public String className() {
        return "hcg.AddMembersRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.AddMembersRsp";
    }
}
