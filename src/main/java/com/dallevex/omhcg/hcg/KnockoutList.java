/*
 * Wraps a list of KnockoutModeInfo entries as a single JCE struct with the list at tag 0. The
 * static initializer puts one sample element into cache_knockouts when the class loads, before any
 * read, and readFrom hands that list to the stream so it can decode each element as a
 * KnockoutModeInfo. equals compares the lists and display prints them under the field name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * KnockoutList
 */
public final class KnockoutList extends JceStruct
        implements Cloneable {
    /**
     * Static, so one template serves every instance; it is filled once when the class loads.
     */
    static ArrayList<KnockoutModeInfo> cache_knockouts = new ArrayList<>();

    public ArrayList<KnockoutModeInfo> knockouts = null;

    static {
        // one sample element tells the reader the list's element type
        KnockoutModeInfo _ele_ele = new KnockoutModeInfo();
        cache_knockouts.add(_ele_ele);
    }


    public KnockoutList() {
    }

    public KnockoutList(ArrayList<KnockoutModeInfo> knockouts) {
        this.knockouts = knockouts;
    }

    public ArrayList<KnockoutModeInfo> getKnockouts() {
        return knockouts;
    }

    public void setKnockouts(ArrayList<KnockoutModeInfo> knockouts) {
        this.knockouts = knockouts;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        KnockoutList t = (KnockoutList) o;
        return (
                JceUtil.equals((Object) knockouts, (Object) t.knockouts)
        );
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
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // A null list is not written, so the encoded message then has no tag 0; an empty list is
        // still written.
        if (null != this.knockouts) {
            jos.write(knockouts, 0);
        }
    }

    @Override
    public void readFrom(JceInputStream jis) {
        // The read returns a raw ArrayList, which is assigned to the element-typed field through
        // an unchecked cast.
        knockouts = (ArrayList) jis.read((Object) cache_knockouts, 0, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(knockouts, "knockouts");
    }

    public String className() {
        return "hcg.KnockoutList";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.KnockoutList";
    }
}
