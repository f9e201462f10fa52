/*
 * Holds a cross-room invitation: ids for the cross room, room and user, a name, image URL, sex and
 * country, a timeout, and a list of UserActivityPrivilege entries. writeTo emits tags 0 to 8 but
 * leaves out any null string or list, and readFrom reads the same tags. readFrom decodes the
 * privilege entries using a shared static sample list. display prints all nine fields, and equals
 * compares all nine through JceUtil.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class NoticeCrossInvita extends JceStruct implements Cloneable {

    public long lCrossRoomId = 0L;
    public long lRoomId = 0L;
    public long lUid = 0L;

    /**
     * Strings start empty rather than null, so a default-built instance writes tags 3, 4 and 6.
     * Setting one of them to null drops its tag from the output.
     */
    public String sName = "";
    public String sImageUrl = "";

    public int iSex = 0;

    public String sCountry = "";

    public int iTimeOut = 0;

    /**
     * Starts null, so a default instance omits tag 8 when written. The constructor, setter and
     * getter pass this list by reference without copying it.
     */
    public ArrayList<UserActivityPrivilege> vPrivilegeList = null;

    /**
     * Passes the initial values through the setters, which leaves zeros, empty strings and a null
     * privilege list.
     */
    public NoticeCrossInvita() {
        setLCrossRoomId(this.lCrossRoomId);
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setSName(this.sName);
        setSImageUrl(this.sImageUrl);
        setISex(this.iSex);
        setSCountry(this.sCountry);
        setITimeOut(this.iTimeOut);
        setVPrivilegeList(this.vPrivilegeList);
    }

    public NoticeCrossInvita(long lCrossRoomId, long lRoomId, long lUid, String sName, String sImageUrl, int iSex,
            String sCountry, int iTimeOut, ArrayList<UserActivityPrivilege> vPrivilegeList) {
        setLCrossRoomId(lCrossRoomId);
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setISex(iSex);
        setSCountry(sCountry);
        setITimeOut(iTimeOut);
        setVPrivilegeList(vPrivilegeList);
    }

    public long getLCrossRoomId() {
        return this.lCrossRoomId;
    }

    public void setLCrossRoomId(long lCrossRoomId) {
        this.lCrossRoomId = lCrossRoomId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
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

    public int getITimeOut() {
        return this.iTimeOut;
    }

    public void setITimeOut(int iTimeOut) {
        this.iTimeOut = iTimeOut;
    }

    public ArrayList<UserActivityPrivilege> getVPrivilegeList() {
        return this.vPrivilegeList;
    }

    public void setVPrivilegeList(ArrayList<UserActivityPrivilege> vPrivilegeList) {
        this.vPrivilegeList = vPrivilegeList;
    }

    public String className() {
        return "Show.NoticeCrossInvita";
    }

    public String fullClassName() {
        return "com.duowan.Show.NoticeCrossInvita";
    }

    /**
     * Primitive fields are always written, but strings and the list only when non-null, so a null
     * value reaches the decoder as an absent tag. Tags here must match readFrom one for one.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.lCrossRoomId, 0);
        _os.write(this.lRoomId, 1);
        _os.write(this.lUid, 2);
        if (null != this.sName) {
            _os.write(this.sName, 3);
        }
        if (null != this.sImageUrl) {
            _os.write(this.sImageUrl, 4);
        }
        _os.write(this.iSex, 5);
        if (null != this.sCountry) {
            _os.write(this.sCountry, 6);
        }
        _os.write(this.iTimeOut, 7);
        if (null != this.vPrivilegeList) {
            _os.write(this.vPrivilegeList, 8);
        }
    }

    /**
     * A static field shared by every instance. Its single default-constructed
     * UserActivityPrivilege gives the stream the element type to build when decoding tag 8.
     */
    static ArrayList<UserActivityPrivilege> cache_vPrivilegeList;

    /**
     * Numeric fields fall back to their current values when a tag is missing. The strings are read
     * with readString, which takes no default, so they get whatever it returns for an absent tag
     * rather than the current value.
     */
    public void readFrom(JceInputStream _is) {
        setLCrossRoomId(_is.read(this.lCrossRoomId, 0, false));
        setLRoomId(_is.read(this.lRoomId, 1, false));
        setLUid(_is.read(this.lUid, 2, false));
        setSName(_is.readString(3, false));
        setSImageUrl(_is.readString(4, false));
        setISex(_is.read(this.iSex, 5, false));
        setSCountry(_is.readString(6, false));
        setITimeOut(_is.read(this.iTimeOut, 7, false));
        // Built lazily on the first readFrom, then reused by every later read from any instance.
        if (cache_vPrivilegeList == null) {
            cache_vPrivilegeList = new ArrayList<>();
            UserActivityPrivilege privilege = new UserActivityPrivilege();

            cache_vPrivilegeList.add(privilege);
        }
        // The decoded list replaces the field outright. The stream builds its elements from the
        // sample's type, and the cast to a raw ArrayList is unchecked.
        setVPrivilegeList((ArrayList) _is.read((Object) cache_vPrivilegeList, 8, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lCrossRoomId, "lCrossRoomId");
        _ds.display(this.lRoomId, "lRoomId");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.sName, "sName");
        _ds.display(this.sImageUrl, "sImageUrl");
        _ds.display(this.iSex, "iSex");
        _ds.display(this.sCountry, "sCountry");
        _ds.display(this.iTimeOut, "iTimeOut");
        _ds.display(this.vPrivilegeList, "vPrivilegeList");
    }

    public boolean equals(Object _o) {
        if (this == _o) {
            return true;
        }
        if (null == _o || getClass() != _o.getClass()) {
            return false;
        }
        NoticeCrossInvita t = (NoticeCrossInvita) _o;
        // The three numeric ids and the ints use the primitive overloads; the strings and the list
        // go through the Object overload of JceUtil.equals. A mismatch in any of the nine fields
        // yields false.
        return (!JceUtil.equals(this.lCrossRoomId, t.lCrossRoomId)) || (!JceUtil.equals(this.lRoomId, t.lRoomId))
                || (!JceUtil.equals(this.lUid, t.lUid)) || (!JceUtil.equals((Object) this.sName, (Object) t.sName))
                || (!JceUtil.equals((Object) this.sImageUrl, (Object) t.sImageUrl)) || (!JceUtil.equals(this.iSex, t.iSex))
                || (!JceUtil.equals((Object) this.sCountry, (Object) t.sCountry)) || (!JceUtil.equals(this.iTimeOut, t.iTimeOut))
                || (!JceUtil.equals((Object) this.vPrivilegeList, (Object) t.vPrivilegeList)) ? false : true;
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
     * Object.clone copies fields shallowly, so the clone shares the same vPrivilegeList instance
     * and its elements with the original. o remains null only if the call throws.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }
}
