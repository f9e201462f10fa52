/*
 * Wraps one list of RoomEnrollItem entries at JCE tag 0. writeTo skips the tag when the list is
 * null. readFrom decodes the list using the shared one-element cache_items as its element-type
 * template.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class RoomEnrollConfig extends JceStruct implements Cloneable {

    /**
     * Static template shared across instances; its single default RoomEnrollItem tells the stream
     * what to build for each list element at tag 0.
     */
    static ArrayList<RoomEnrollItem> cache_items = new ArrayList<>();
    static {
        RoomEnrollItem item = new RoomEnrollItem();
        RoomEnrollConfig.cache_items.add(item);
    }

    public ArrayList<RoomEnrollItem> items = null;

    public RoomEnrollConfig() {
    }

    /**
     * Keeps the caller's list reference, so later changes to that list appear in this struct's
     * output.
     */
    public RoomEnrollConfig(ArrayList<RoomEnrollItem> items) {
        this.items = items;
    }

    public ArrayList<RoomEnrollItem> getItems() {
        return this.items;
    }

    public void setItems(ArrayList<RoomEnrollItem> items) {
        this.items = items;
    }

    public boolean equals(Object o) {
        if (null == o) {
            return false;
        }

        RoomEnrollConfig t = (RoomEnrollConfig) o;

        return (JceUtil.equals(this.items, t.items));
    }

    @Override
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
        if (null != this.items) {
            _os.write(this.items, 0);
        }
    }

    public void readFrom(JceInputStream _is) {
        // A missing tag 0 is allowed; the decoded list replaces the field.
        this.items = _is.read(RoomEnrollConfig.cache_items, 0, false);
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.items, "items");
    }

    public String className() {
        return "hcg.RoomEnrollConfig";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.RoomEnrollConfig";
    }
}
