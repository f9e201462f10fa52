/*
 * Holds one nearby place result and converts it to and from the JCE tagged form with tags 0 to 4:
 * a name, a place id, two integer coordinates and a vicinity text. writeTo and readFrom must keep
 * the same tags and order. equals compares every field, hashCode returns a fixed 0, and className
 * and fullClassName report fixed type names.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SearchNearbyInfo extends JceStruct implements Cloneable {
    public String sName = "";
    public String sPlaceId = "";
    public int iLx = 0;
    public int iLy = 0;
    public String sVicinity = "";

    /**
     * Reassigns each field's initializer value, leaving empty strings and zero coordinates.
     */
    public SearchNearbyInfo() {
        this.setSName(this.sName);
        this.setSPlaceId(this.sPlaceId);
        this.setILx(this.iLx);
        this.setILy(this.iLy);
        this.setSVicinity(this.sVicinity);
    }

    public SearchNearbyInfo(String sName, String sPlaceId, int iLx, int iLy, String sVicinity) {
        this.setSName(sName);
        this.setSPlaceId(sPlaceId);
        this.setILx(iLx);
        this.setILy(iLy);
        this.setSVicinity(sVicinity);
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSPlaceId() {
        return this.sPlaceId;
    }

    public void setSPlaceId(String sPlaceId) {
        this.sPlaceId = sPlaceId;
    }

    public int getILx() {
        return this.iLx;
    }

    public void setILx(int iLx) {
        this.iLx = iLx;
    }

    public int getILy() {
        return this.iLy;
    }

    public void setILy(int iLy) {
        this.iLy = iLy;
    }

    public String getSVicinity() {
        return this.sVicinity;
    }

    public void setSVicinity(String sVicinity) {
        this.sVicinity = sVicinity;
    }

    /**
     * Matches only the exact same class, then compares all five fields, strings included, through
     * JceUtil.equals.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            SearchNearbyInfo other = (SearchNearbyInfo) o;
            return JceUtil.equals((Object) this.sName, (Object) other.sName) && JceUtil.equals((Object) this.sPlaceId, (Object) other.sPlaceId) && JceUtil.equals(this.iLx, other.iLx) && JceUtil.equals(this.iLy, other.iLy) && JceUtil.equals((Object) this.sVicinity, (Object) other.sVicinity);
        }
    }

    /**
     * Throws and catches its own exception, prints its stack trace and returns 0, so every
     * instance hashes alike; this still agrees with equals, since equal objects get equal hashes.
     */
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
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // not cloneable: null is returned
        }

        return copy;
    }

    /**
     * The three strings are written only when non-null, so a null name, place id or vicinity
     * leaves its tag out; iLx and iLy at tags 2 and 3 are always written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.sName) {
            _os.write(this.sName, 0);
        }

        if (null != this.sPlaceId) {
            _os.write(this.sPlaceId, 1);
        }

        _os.write(this.iLx, 2);
        _os.write(this.iLy, 3);
        if (null != this.sVicinity) {
            _os.write(this.sVicinity, 4);
        }

    }

    /**
     * Reads tags 0 to 4 as optional: the strings go through readString, and the coordinates go
     * through read with their current values.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setSName(_is.readString(0, false));
        this.setSPlaceId(_is.readString(1, false));
        this.setILx(_is.read(this.iLx, 2, false));
        this.setILy(_is.read(this.iLy, 3, false));
        this.setSVicinity(_is.readString(4, false));
    }

    /**
     * Appends each field with its name at the given level, in tag order.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.sName, "sName");
        _ds.display(this.sPlaceId, "sPlaceId");
        _ds.display(this.iLx, "iLx");
        _ds.display(this.iLy, "iLy");
        _ds.display(this.sVicinity, "sVicinity");
    }

    /**
     * Returns the short type name, without the com.duowan prefix that fullClassName includes.
     */
    public String className() {
        return "Show.SearchNearbyInfo";
    }

    public String fullClassName() {
        return "com.duowan.Show.SearchNearbyInfo";
    }
}
