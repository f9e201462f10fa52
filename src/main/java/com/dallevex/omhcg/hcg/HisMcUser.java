/*
 * Holds one user record as a JceStruct that can be written to and read from tagged JCE streams:
 * two long ids, name, image URL, sex, country, level, a privilege list and age. writeTo puts each
 * field under a fixed tag from 0 to 8, and readFrom reads the same tags back in the same order
 * with every tag optional, so the two tag tables must change together. Null strings and a null
 * privilege list are left out of the stream, while the five numeric fields are always written. The
 * static privilege-list prototype is built once at class load and given to the decoder on every
 * read.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class HisMcUser extends JceStruct implements Cloneable {
    /**
     * Decode prototype for tag 7. The static block fills it with one UserActivityPrivilege so the
     * reader knows the element type, and the same list serves every readFrom call.
     */
    static ArrayList<UserActivityPrivilege> cache_vPrivilegeList;
    public long lUid;
    public long lRoomId;
    public String sName;
    public String sImageUrl;
    public int iSex;
    public String sCountry;
    public int iLevel;
    public ArrayList<UserActivityPrivilege> vPrivilegeList;
    public int iAge;

    public HisMcUser() {
        this.lUid = 0L;
        this.lRoomId = 0L;
        this.sName = "";
        this.sImageUrl = "";
        this.iSex = 0;
        this.sCountry = "";
        this.iLevel = 0;
        this.vPrivilegeList = null;
        this.iAge = 0;
    }

    /**
     * Arguments are stored as given, with no null checks. A null string or list passed here is
     * later skipped by writeTo rather than written as empty.
     */
    public HisMcUser(long lUid, long lRoomId, String sName, String sImageUrl, int iSex, String sCountry, int iLevel, ArrayList<UserActivityPrivilege> vPrivilegeList, int iAge) {
        this.lUid = 0L;
        this.lRoomId = 0L;
        this.sName = "";
        this.sImageUrl = "";
        this.iSex = 0;
        this.sCountry = "";
        this.iLevel = 0;
        this.vPrivilegeList = null;
        this.iAge = 0;
        this.lUid = lUid;
        this.lRoomId = lRoomId;
        this.sName = sName;
        this.sImageUrl = sImageUrl;
        this.iSex = iSex;
        this.sCountry = sCountry;
        this.iLevel = iLevel;
        this.vPrivilegeList = vPrivilegeList;
        this.iAge = iAge;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSName() {
        return this.sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSImageUrl() {
        return this.sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public int getISex() {
        return this.iSex;
    }

    public void setISex(int iSex) {
        this.iSex = iSex;
    }

    public String getSCountry() {
        return this.sCountry;
    }

    public void setSCountry(String sCountry) {
        this.sCountry = sCountry;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public ArrayList<UserActivityPrivilege> getVPrivilegeList() {
        return this.vPrivilegeList;
    }

    public void setVPrivilegeList(ArrayList<UserActivityPrivilege> vPrivilegeList) {
        this.vPrivilegeList = vPrivilegeList;
    }

    public int getIAge() {
        return this.iAge;
    }

    public void setIAge(int iAge) {
        this.iAge = iAge;
    }

    @Override
    public boolean equals(Object o) {
        if(null == o) {
            return false;
        } else {
            HisMcUser t = (HisMcUser)o;
            // All nine fields are compared in declaration order through JceUtil.equals, and
            // evaluation stops at the first mismatch.
            return JceUtil.equals(this.lUid, t.lUid) && JceUtil.equals(this.lRoomId, t.lRoomId) && JceUtil.equals((Object)this.sName, (Object)t.sName) && JceUtil.equals((Object)this.sImageUrl, (Object)t.sImageUrl) && JceUtil.equals(this.iSex, t.iSex) && JceUtil.equals((Object)this.sCountry, (Object)t.sCountry) && JceUtil.equals(this.iLevel, t.iLevel) && JceUtil.equals((Object)this.vPrivilegeList, (Object)t.vPrivilegeList) && JceUtil.equals(this.iAge, t.iAge);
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

    /**
     * Object.clone makes a shallow copy, so the copy and the original share one privilege list and
     * changes to its contents show in both.
     */
    @Override
    public Object clone() {
        Object _obj = null;

        try {
            _obj = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return _obj;
    }

    /**
     * Example: with sName null and every other field set, the stream holds tags 0, 1 and 3 through
     * 8, and tag 2 is absent. readFrom accepts this because every read passes false for required.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lUid, 0);
        _os.write(this.lRoomId, 1);
        if(this.sName != null) {
            _os.write(this.sName, 2);
        }

        if(this.sImageUrl != null) {
            _os.write(this.sImageUrl, 3);
        }

        _os.write(this.iSex, 4);
        if(this.sCountry != null) {
            _os.write(this.sCountry, 5);
        }

        _os.write(this.iLevel, 6);
        if(null != this.vPrivilegeList) {
            _os.write(this.vPrivilegeList, 7);
        }

        _os.write(this.iAge, 8);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each numeric read passes the field's current value as the fallback for a missing tag, so
        // an object from the no-arg constructor keeps 0 where a numeric tag is absent.
        this.lUid = _is.read(this.lUid, 0, false);
        this.lRoomId = _is.read(this.lRoomId, 1, false);
        this.sName = _is.readString(2, false);
        this.sImageUrl = _is.readString(3, false);
        this.iSex = _is.read(this.iSex, 4, false);
        this.sCountry = _is.readString(5, false);
        this.iLevel = _is.read(this.iLevel, 6, false);
        // The cast is unchecked. The prototype's single element tells the decoder to build
        // UserActivityPrivilege entries.
        this.vPrivilegeList = (ArrayList)_is.read((Object)cache_vPrivilegeList, 7, false);
        this.iAge = _is.read(this.iAge, 8, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lUid, "lUid");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.sName, "sName");
        _ds.display(this.sImageUrl, "sImageUrl");
        _ds.display(this.iSex, "iSex");
        _ds.display(this.sCountry, "sCountry");
        _ds.display(this.iLevel, "iLevel");
        _ds.display(this.vPrivilegeList, "vPrivilegeList");
        _ds.display(this.iAge, "iAge");
    }

    /**
     * Returns the name with only the last package segment, while fullClassName returns the whole
     * Java package path.
     */
    public String className() {
        return "hcg.HisMcUser";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.HisMcUser";
    }

    static {
        // Runs once at class load, so the prototype is ready before any readFrom uses it.
        cache_vPrivilegeList = new ArrayList();
        UserActivityPrivilege privilege = new UserActivityPrivilege();
        cache_vPrivilegeList.add(privilege);
    }
}
