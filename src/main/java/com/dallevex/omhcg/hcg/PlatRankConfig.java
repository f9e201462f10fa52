/*
 * Holds a platform rank configuration as a list of NamedGift entries under tag 0. writeTo emits
 * the list only when it is non-null. readFrom decodes it as optional, using a static one-element
 * list as the template for the element type. equals compares the lists through JceUtil's object
 * overload, and display prints them by name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PlatRankConfig extends JceStruct implements Cloneable {

    public PlatRankConfig() {
    }

    public PlatRankConfig(ArrayList<NamedGift> namedGifts) {
        this.namedGifts = namedGifts;
    }

    /**
     * Null until set by the constructor, the setter or readFrom; the list is stored by reference,
     * not copied.
     */
    public ArrayList<NamedGift> namedGifts = null;

    public ArrayList<NamedGift> getNamedGifts() {
        return namedGifts;
    }

    public void setNamedGifts(ArrayList<NamedGift> namedGifts) {
        this.namedGifts = namedGifts;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        PlatRankConfig other = (PlatRankConfig) o;
        return JceUtil.equals((Object) namedGifts, (Object) other.namedGifts);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Shallow copy: the clone shares the same namedGifts list and its NamedGift elements.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        if (null != namedGifts) {
            _os.write(namedGifts, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // The cast is unchecked; the template's single NamedGift element is what tells the reader
        // how to decode each entry.
        namedGifts = (ArrayList<NamedGift>) _is.read((Object) cacheNamedGifts, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(namedGifts, "namedGifts");
    }

    /**
     * Holds one default NamedGift only to show the element type; it is built once and shared
     * across instances.
     */
    static ArrayList<NamedGift> cacheNamedGifts;

    static {
        cacheNamedGifts = new ArrayList<NamedGift>();
        NamedGift element = new NamedGift();
        cacheNamedGifts.add(element);
    }

    public String className() {
        return "hcg.PlatRankConfig";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.PlatRankConfig";
    }
}
