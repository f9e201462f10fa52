/*
 * Holds one live-room mode configuration (an integer mode type, a default name and cover image,
 * name and cover-image maps keyed by string, and a list of sub-type configurations) and moves it
 * to and from the JCE binary format. writeTo emits each field under a fixed tag from 0 to 5, and
 * readFrom reads the same tags back, so the two must keep tag numbers and types in step. Decoding
 * the maps and the list relies on the static cache_ prototypes built in the static block, which
 * give the input stream the key, value and element types to create.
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

public final class LiveRoomModeTypeConfig extends JceStruct
        implements Cloneable {
    public int modeType = 0;

    public String name = "";

    public String coverImg = "";

    /**
     * Starts null, unlike the string fields, so a fresh instance writes no tag 3 until a map is
     * set.
     */
    public Map<String, String> names = null;

    public Map<String, String> coverImgs = null;

    /**
     * A null list leaves tag 5 out of the output; when decoding, the element type comes from the
     * cache_subTypes prototype.
     */
    public ArrayList<LiveRoomModeSubTypeConfig> subTypes = null;

    public LiveRoomModeTypeConfig() {
    }

    /**
     * Stores the given maps and list by reference, so later changes made by the caller show
     * through this object.
     */
    public LiveRoomModeTypeConfig(int iModeType,
                                  String sName,
                                  String sCoverImg,
                                  Map<String, String> names,
                                  Map<String, String> coverImgs,
                                  ArrayList<LiveRoomModeSubTypeConfig> subTypes) {
        this.modeType = iModeType;
        this.name = sName;
        this.coverImg = sCoverImg;
        this.names = names;
        this.coverImgs = coverImgs;
        this.subTypes = subTypes;
    }

    public int getModeType() {
        return modeType;
    }

    public void setModeType(int iModeType) {
        this.modeType = iModeType;
    }

    public String getName() {
        return name;
    }

    public void setName(String sName) {
        this.name = sName;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public void setCoverImg(String sCoverImg) {
        this.coverImg = sCoverImg;
    }

    public Map<String, String> getNames() {
        return names;
    }

    public void setNames(Map<String, String> names) {
        this.names = names;
    }

    public Map<String, String> getCoverImgs() {
        return coverImgs;
    }

    public void setCoverImgs(Map<String, String> coverImgs) {
        this.coverImgs = coverImgs;
    }

    public ArrayList<LiveRoomModeSubTypeConfig> getSubTypes() {
        return subTypes;
    }

    public void setSubTypes(ArrayList<LiveRoomModeSubTypeConfig> subTypes) {
        this.subTypes = subTypes;
    }

    /**
     * Compares all six fields in turn through JceUtil.equals and stops at the first mismatch; a
     * null argument gives false.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }

        LiveRoomModeTypeConfig t = (LiveRoomModeTypeConfig) o;
        return (JceUtil.equals(modeType, t.modeType))
                && (JceUtil.equals((Object) name, (Object) t.name))
                && (JceUtil.equals((Object) coverImg, (Object) t.coverImg))
                && (JceUtil.equals(names, t.names))
                && (JceUtil.equals(coverImgs, t.coverImgs))
                && (JceUtil.equals((Object) subTypes, (Object) t.subTypes));
    }

    @Override
    public int hashCode() {
        // Prints a stack trace on every call and returns 0 for all instances, so equal objects
        // still get equal hash codes.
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
        // If super.clone throws CloneNotSupportedException, the exception is dropped and null is
        // returned.
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Tag 0 is written unconditionally because an int cannot be null; the reference fields
        // after it are written only when non-null, so a reader sees them as absent.
        _os.write(modeType, 0);
        if (null != name) {
            _os.write(name, 1);
        }
        if (null != coverImg) {
            _os.write(coverImg, 2);
        }
        if (null != names) {
            _os.write(names, 3);
        }

        if (null != coverImgs) {
            _os.write(coverImgs, 4);
        }

        if (null != subTypes) {
            _os.write(subTypes, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Every tag is read as optional; for the int, the current field value is passed as the
        // fallback used when tag 0 is absent.
        this.modeType = _is.read(modeType, 0, false);
        this.name = _is.readString(1, false);
        this.coverImg = _is.readString(2, false);
        // The cast is unchecked; the prototype map decides the decoded key and value types.
        this.names = (Map<String, String>) _is.read((Object) cache_names, 3, false);
        this.coverImgs = (Map<String, String>) _is.read((Object) cache_coverImgs, 4, false);
        this.subTypes = (ArrayList<LiveRoomModeSubTypeConfig>) _is.read((Object) cache_subTypes, 5, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name at the given indent level, in tag order.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(modeType, "modeType");
        _ds.display(name, "name");
        _ds.display(coverImg, "coverImg");
        _ds.display(names, "names");
        _ds.display(coverImgs, "coverImgs");
        _ds.display(subTypes, "subTypes");
    }

    public String className() {
        return "hcg.LiveRoomModeTypeConfig";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomModeTypeConfig";
    }

    static Map<String, String> cache_names;

    static Map<String, String> cache_coverImgs;

    static ArrayList<LiveRoomModeSubTypeConfig> cache_subTypes;

    static int cache_modeType;

    static {
        cache_modeType = 0;

        // One sample entry lets the reader infer String keys and values; the map is built once at
        // class load and shared by every instance.
        cache_names = new HashMap<String, String>();
        cache_names.put("", "");

        cache_coverImgs = new HashMap<String, String>();
        cache_coverImgs.put("", "");

        // A single default sub-type element marks the list element type for readFrom.
        cache_subTypes = new ArrayList<LiveRoomModeSubTypeConfig>();
        LiveRoomModeSubTypeConfig config = new LiveRoomModeSubTypeConfig();
        cache_subTypes.add(config);
    }
}
