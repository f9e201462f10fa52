/*
 * Describes a live-room sub-tab (an integer sub-type, a default name, a map of names keyed by
 * string, an image URL and an exp string) and encodes it in JCE form under tags 0 to 4. writeTo
 * always writes the sub-type and writes each reference field only when non-null. readFrom reads
 * the same tags as optional and decodes the names map with the static cache_names prototype.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class LiveRoomSubTab extends JceStruct
        implements Cloneable {
    public int subType = 0;

    public String name = "";

    /**
     * Starts null, unlike the string fields, so tag 2 is left out until a map is set.
     */
    public Map<String, String> names = null;

    public String imgUrl = "";

    public String exp = "";

    public LiveRoomSubTab() {
    }

    public LiveRoomSubTab(int subType, String name,
                          Map<String, String> names, String imgUrl, String exp) {
        this.subType = subType;
        this.name = name;
        this.names = names;
        this.imgUrl = imgUrl;
        this.exp = exp;
    }

    public int getSubType() {
        return subType;
    }

    public void setSubType(int subType) {
        this.subType = subType;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, String> getNames() {
        return names;
    }

    public void setNames(Map<String, String> names) {
        this.names = names;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getExp() {
        return exp;
    }

    public void setExp(String exp) {
        this.exp = exp;
    }

    /**
     * Compares the five fields in turn with JceUtil.equals; a null argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        LiveRoomSubTab t = (LiveRoomSubTab) o;
        return (JceUtil.equals(subType, t.subType))
                && (JceUtil.equals((Object) name, (Object) t.name))
                && (JceUtil.equals(names, t.names))
                && (JceUtil.equals((Object) imgUrl, (Object) t.imgUrl))
                && (JceUtil.equals((Object) exp, (Object) t.exp));
    }

    @Override
    public int hashCode() {
        // Prints a stack trace and returns 0 for every instance.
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
        _os.write(subType, 0);
        if (null != name) {
            _os.write(name, 1);
        }
        if (null != names) {
            _os.write(names, 2);
        }
        if (null != imgUrl) {
            _os.write(imgUrl, 3);
        }
        if (null != exp) {
            _os.write(exp, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // All tags are optional; subType falls back to its current value when tag 0 is missing.
        this.subType = _is.read(subType, 0, false);
        this.name = _is.readString(1, false);
        // The cast is unchecked; the prototype decides that keys and values decode as strings.
        this.names = (Map<String, String>) _is.read((Object) cache_names, 2, false);
        this.imgUrl = _is.readString(3, false);
        this.exp = _is.readString(4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Writes the fields by name at the given indent, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(subType, "subType");
        _ds.display(name, "name");
        _ds.display(names, "names");
        _ds.display(imgUrl, "imgUrl");
        _ds.display(exp, "exp");
    }

    public String className() {
        return "hcg.LiveRoomSubTab";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomSubTab";
    }

    static Map<String, String> cache_names;

    static {
        // Built once at class load; its single entry tells the reader that keys and values are
        // strings.
        cache_names = new HashMap<String, String>();
        cache_names.put("", "");
    }
}
