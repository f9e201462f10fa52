/*
 * Holds a new-user gift package for a live room (a list of gift items, a description string and a
 * map of description texts keyed by string) and encodes it in JCE form under tags 0 to 2. readFrom
 * decodes the list and the map using the static cache_items and cache_descnLangs prototypes, and
 * writeTo leaves out whichever of the three fields is null.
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

public final class LiveRoomNewUserGift extends JceStruct
        implements Cloneable {
    /**
     * Null by default, so tag 0 is left out of the output until a list is assigned.
     */
    public ArrayList<LiveRoomNewUserGiftItem> items = null;

    public String descn = "";

    public Map<String, String> descnLangs = null;

    public LiveRoomNewUserGift() {
    }

    public LiveRoomNewUserGift(ArrayList<LiveRoomNewUserGiftItem> items,
                               String descn, Map<String, String> descnLangs) {
        this.items = items;
        this.descn = descn;
        this.descnLangs = descnLangs;
    }

    public ArrayList<LiveRoomNewUserGiftItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<LiveRoomNewUserGiftItem> items) {
        this.items = items;
    }

    public String getDescn() {
        return descn;
    }

    public void setDescn(String descn) {
        this.descn = descn;
    }

    public Map<String, String> getDescnLangs() {
        return descnLangs;
    }

    public void setDescnLangs(Map<String, String> descnLangs) {
        this.descnLangs = descnLangs;
    }

    /**
     * Compares items, descn and descnLangs through JceUtil.equals; a null argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        LiveRoomNewUserGift t = (LiveRoomNewUserGift) o;
        return (JceUtil.equals((Object) items, (Object) t.items))
                && (JceUtil.equals((Object) descn, (Object) t.descn))
                && (JceUtil.equals(descnLangs, t.descnLangs));
    }

    @Override
    public int hashCode() {
        // Prints a stack trace on each call and returns the constant 0.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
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
        if (null != items) {
            _os.write(items, 0);
        }
        if (null != descn) {
            _os.write(descn, 1);
        }
        if (null != descnLangs) {
            _os.write(descnLangs, 2);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The one-element cache_items list tells the stream to decode each element as a
        // LiveRoomNewUserGiftItem.
        this.items = (ArrayList<LiveRoomNewUserGiftItem>) _is.read((Object) cache_items, 0, false);
        this.descn = _is.readString(1, false);
        this.descnLangs = (Map<String, String>) _is.read((Object) cache_descnLangs, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(items, "items");
        _ds.display(descn, "descn");
        _ds.display(descnLangs, "descnLangs");
    }

    public String className() {
        return "hcg.LiveRoomNewUserGift";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomNewUserGift";
    }

    static ArrayList<LiveRoomNewUserGiftItem> cache_items;

    static Map<String, String> cache_descnLangs;

    static {
        // Created once at class load and reused by every readFrom call on any instance.
        cache_items = new ArrayList<LiveRoomNewUserGiftItem>();
        LiveRoomNewUserGiftItem item = new LiveRoomNewUserGiftItem();
        cache_items.add(item);

        // The sample entry marks keys and values as strings for decoding.
        cache_descnLangs = new HashMap<String, String>();
        cache_descnLangs.put("", "");
    }
}
