/*
 * Describes one sub mode entry as a JCE struct with five optional fields under tags 0 to 4: a
 * numeric subModeType, name and coverImg strings, and two String-to-String maps. writeTo skips
 * null strings and maps. readFrom reads the tags back in order, using the static map prototypes
 * seeded with one entry each to learn key and value types.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class LiveRoomModeSubTypeConfig extends JceStruct implements Cloneable {
    static Map<String, String> cache_names;
    static Map<String, String> cache_coverImgs;
    public int subModeType = 0;
    public String name = "";
    public String coverImg = "";
    /**
     * Both maps start null, and writeTo then omits tags 3 and 4. An empty map is not null and is
     * written.
     */
    public Map<String, String> names = null;
    public Map<String, String> coverImgs = null;

    public LiveRoomModeSubTypeConfig() {
    }

    public LiveRoomModeSubTypeConfig(int subModeType, String name, String coverImg, Map<String, String> names, Map<String, String> coverImgs) {
        this.subModeType = subModeType;
        this.name = name;
        this.coverImg = coverImg;
        this.names = names;
        this.coverImgs = coverImgs;
    }

    public int getSubModeType() {
        return this.subModeType;
    }

    public void setSubModeType(int subModeType) {
        this.subModeType = subModeType;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCoverImg() {
        return this.coverImg;
    }

    public void setCoverImg(String coverImg) {
        this.coverImg = coverImg;
    }

    public Map<String, String> getNames() {
        return this.names;
    }

    public void setNames(Map<String, String> names) {
        this.names = names;
    }

    public Map<String, String> getCoverImgs() {
        return this.coverImgs;
    }

    public void setCoverImgs(Map<String, String> coverImgs) {
        this.coverImgs = coverImgs;
    }

    @Override
    public boolean equals(Object other) {
        if (other == null) {
            return false;
        } else {
            LiveRoomModeSubTypeConfig o = (LiveRoomModeSubTypeConfig)other;
            // Compares the five fields in tag order through JceUtil.equals. A null argument
            // returns false before any cast.
            return JceUtil.equals(this.subModeType, o.subModeType) && JceUtil.equals((Object)this.name, (Object)o.name) && JceUtil.equals((Object)this.coverImg, (Object)o.coverImg) && JceUtil.equals(this.names, o.names) && JceUtil.equals(this.coverImgs, o.coverImgs);
        }
    }

    @Override
    public int hashCode() {
        // As in the other structs, each call prints a stack trace and returns 0.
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
    public void writeTo(JceOutputStream _os) {
        _os. write(this.subModeType, 0);
        if (null != this.name) {
            _os. write(this.name, 1);
        }

        if (null != this.coverImg) {
            _os. write(this.coverImg, 2);
        }

        if (null != this.names) {
            _os. write(this.names, 3);
        }

        if (null != this.coverImgs) {
            _os. write(this.coverImgs, 4);
        }

    }

    @Override
    public void readFrom(JceInputStream _is) {
        // subModeType passes its current value, which the stream returns when tag 0 is missing.
        this.subModeType = _is.read(this.subModeType, 0, false);
        this.name = _is.readString( 1, false);
        this.coverImg = _is.readString( 2, false);
        // The map reads use cache_names and cache_coverImgs as type prototypes, and the cast
        // restores Map<String, String>.
        this.names = ( Map< String , String > )_is.read((Object) cache_names, 3, false);
        this.coverImgs = ( Map< String , String > )_is.read((Object) cache_coverImgs, 4, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.subModeType, "subModeType");
        _ds.display(this.name, "name");
        _ds.display(this.coverImg, "coverImg");
        _ds.display(this.names, "names");
        _ds.display(this.coverImgs, "coverImgs");
    }

    public String className() {
        return "hcg.LiveRoomModeSubTypeConfig";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomModeSubTypeConfig";
    }

    static {
        // Each prototype map gets one String key mapped to one String value. The locals shadow the
        // static fields, so the put calls qualify the fields with the class name.
        cache_names = new HashMap< String , String >();
        String cache_names = "";
        String emptyName = "";
        LiveRoomModeSubTypeConfig.cache_names.put(cache_names, emptyName);
        cache_coverImgs = new HashMap< String , String >();
        String cache_coverImgs = "";
        String emptyCoverImg = "";
        LiveRoomModeSubTypeConfig.cache_coverImgs.put(cache_coverImgs, emptyCoverImg);
    }
}
