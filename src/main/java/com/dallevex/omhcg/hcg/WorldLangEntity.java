/*
 * Describes a language entry with an int id, name, code and value strings, and an int sort key,
 * and carries it both as a JCE struct and as an Android Parcelable. writeTo emits tags 0 to 4,
 * skipping any null string, and readFrom reads the same tags back. For parceling, writeToParcel
 * encodes the struct with writeTo into one byte array. CREATOR reverses that by wrapping the bytes
 * in a JceInputStream and calling readFrom on a new instance, so the parcel content is exactly the
 * JCE encoding.
 */
package com.dallevex.omhcg.hcg;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WorldLangEntity extends JceStruct implements Cloneable, Parcelable {

    public int lcid = 0;
    /**
     * The string fields start as empty strings, so writeTo emits them unless a caller sets them to
     * null.
     */
    public String name = "";
    public String code = "";
    public String value = "";
    public int sort = 0;

    public WorldLangEntity() {
    }

    public WorldLangEntity(int lcid, String name, String code, String value, int sort) {
        this.lcid = lcid;
        this.name = name;
        this.code = code;
        this.value = value;
        this.sort = sort;
    }

    public int getLcid() {
        return lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    @Override
    public boolean equals(Object o) {
        if (null == o) return false;
        WorldLangEntity entity = (WorldLangEntity) o;
        return (JceUtil.equals(lcid, entity.lcid)) && (JceUtil.equals((Object) name, (Object) entity.name)) && (JceUtil.equals((Object) code, (Object) entity.code)) && (JceUtil.equals((Object) value, (Object) entity.value)) && (JceUtil.equals(sort, entity.sort));
    }

    /**
     * Append this JceStruct object to a StringBuilder object.
     *
     * @param sb The StringBuilder object which the current object combined to.
     */
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(lcid, "lcid");
        jd.display(name, "name");
        jd.display(code, "code");
        jd.display(value, "value");
        jd.display(sort, "sort");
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

    /**
     * Only the two ints are written every time. A null name, code or value leaves its tag out of
     * the stream.
     */
    @Override
    public void writeTo(JceOutputStream os) {
        os.write(lcid, 0);
        if (null != name) {
            os.write(name, 1);
        }
        if (null != code) {
            os.write(code, 2);
        }
        if (null != value) {
            os.write(value, 3);
        }
        os.write(sort, 4);
    }

    @Override
    public void readFrom(JceInputStream is) {
        lcid = is.read(lcid, 0, false);
        // Strings are read with readString, which takes no fallback, so whatever the stream
        // returns replaces the field rather than keeping the current value.
        name = is.readString(1, false);
        code = is.readString(2, false);
        value = is.readString(3, false);
        sort = is.read(sort, 4, false);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * The whole struct goes into the parcel as a single byte array, and flags are not used.
     * createFromParcel must read it back as one byte array in the same way.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream os = new JceOutputStream();
        writeTo(os);
        byte[] bb = os.toByteArray();
        dest.writeByteArray(bb);
    }

    public static final Parcelable.Creator<WorldLangEntity> CREATOR = new Parcelable.Creator<WorldLangEntity>() {
        @Override
        public WorldLangEntity createFromParcel(Parcel source) {
            return parseFromParcel(source);
        }

        @Override
        public WorldLangEntity[] newArray(int size) {
            return newTypedArray(size);
        }

        // Reads back the single byte array written by writeToParcel. The decoded object starts
        // from the default field values, so if tag 0 or tag 4 is missing, lcid or sort stays 0.
        public WorldLangEntity parseFromParcel(Parcel source) {
            byte[] bb = source.createByteArray();
            JceInputStream is = new JceInputStream();
            is.wrap(bb);
            WorldLangEntity star = new WorldLangEntity();
            star.readFrom(is);
            return star;
        }

        // Allocates an array of the requested size with every slot null, as the Parcelable
        // framework expects.
        public WorldLangEntity[] newTypedArray(int size) {
            return new WorldLangEntity[size];
        }
    };

    public String className() {
        return "hcg.WorldLangEntity";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.WorldLangEntity";
    }
}
