/*
 * Holds one entry's data as a JCE struct with tags 0 to 10 in field order: position, user uid,
 * lYomeId, amount, nickname, avatar URL, level, award type and value, iOnAir and a privilege list.
 * writeTo skips the two strings and the list when they are null, so those tags can be absent on
 * the wire. To decode tag 10, readFrom needs a template list, which it builds lazily in a static
 * field shared by all instances. The getters and setters expose the fields directly, and the list
 * is stored and returned by reference.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class NrDataObj extends JceStruct implements Cloneable
{
    public int iPos = 0;
    public long lUserUid = 0L;
    public long lYomeId = 0L;
    public int iAmount = 0;
    /**
     * The two strings default to empty rather than null, so a default instance writes both tag 4
     * and tag 5.
     */
    public String sNickname = "";
    public String sAvatarUrl = "";
    public int iLevel = 0;
    public int iAwardType = 0;
    public int iAwardValue = 0;
    public int iOnAir = 0;
    /**
     * Starts null, so tag 10 is omitted until a list is set. The setter keeps the caller's list
     * itself, so later changes to that list show through here.
     */
    public ArrayList<com.dallevex.omhcg.hcg.UserActivityPrivilege> vPrivilege = null;

    /**
     * Feeding each initial value back through its setter leaves zeros, two empty strings and a
     * null list.
     */
    public NrDataObj() {
        setIPos(this.iPos);
        setLUserUid(this.lUserUid);
        setLYomeId(this.lYomeId);
        setIAmount(this.iAmount);
        setSNickname(this.sNickname);
        setSAvatarUrl(this.sAvatarUrl);
        setILevel(this.iLevel);
        setIAwardType(this.iAwardType);
        setIAwardValue(this.iAwardValue);
        setIOnAir(this.iOnAir);
        setVPrivilege(this.vPrivilege);
    }
    /**
     * Fields are set from the arguments in order. Null strings or a null list are accepted, and
     * writeTo later leaves those tags out.
     */
    public NrDataObj(int iPos, long lUserUid, long lYomeId, int iAmount, String sNickname, String sAvatarUrl, int iLevel, int iAwardType, int iAwardValue, int iOnAir, ArrayList<com.dallevex.omhcg.hcg.UserActivityPrivilege> vPrivilege) {
        setIPos(iPos);
        setLUserUid(lUserUid);
        setLYomeId(lYomeId);
        setIAmount(iAmount);
        setSNickname(sNickname);
        setSAvatarUrl(sAvatarUrl);
        setILevel(iLevel);
        setIAwardType(iAwardType);
        setIAwardValue(iAwardValue);
        setIOnAir(iOnAir);
        setVPrivilege(vPrivilege);
    }

    public int getIPos() {
        return this.iPos;
    }

    public void setIPos(int iPos) {
        this.iPos = iPos;
    }

    public long getLUserUid() {
        return this.lUserUid;
    }

    public void setLUserUid(long lUserUid) {
        this.lUserUid = lUserUid;
    }

    public long getLYomeId() {
        return this.lYomeId;
    }

    public void setLYomeId(long lYomeId) {
        this.lYomeId = lYomeId;
    }

    public int getIAmount() {
        return this.iAmount;
    }

    public void setIAmount(int iAmount) {
        this.iAmount = iAmount;
    }

    public String getSNickname() {
        return this.sNickname;
    }

    public void setSNickname(String sNickname) {
        this.sNickname = sNickname;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public int getIAwardValue() {
        return this.iAwardValue;
    }

    public void setIAwardValue(int iAwardValue) {
        this.iAwardValue = iAwardValue;
    }

    public int getIOnAir() {
        return this.iOnAir;
    }

    public void setIOnAir(int iOnAir) {
        this.iOnAir = iOnAir;
    }

    public ArrayList<com.dallevex.omhcg.hcg.UserActivityPrivilege> getVPrivilege() {
        return this.vPrivilege;
    }

    public void setVPrivilege(ArrayList<com.dallevex.omhcg.hcg.UserActivityPrivilege> vPrivilege) {
        this.vPrivilege = vPrivilege;
    }

    /**
     * Equal only for the same class with all eleven fields matching. The strings and the list go
     * through JceUtil just like the numbers.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass())
            return false;
        NrDataObj other = (NrDataObj)o;

        return (JceUtil.equals(this.iPos, other.iPos)) && (JceUtil.equals(this.lUserUid, other.lUserUid)) && (JceUtil.equals(this.lYomeId, other.lYomeId)) && (JceUtil.equals(this.iAmount, other.iAmount)) && (JceUtil.equals(this.sNickname, other.sNickname)) && (JceUtil.equals(this.sAvatarUrl, other.sAvatarUrl)) && (JceUtil.equals(this.iLevel, other.iLevel)) && (JceUtil.equals(this.iAwardType, other.iAwardType)) && (JceUtil.equals(this.iAwardValue, other.iAwardValue)) && (JceUtil.equals(this.iOnAir, other.iOnAir)) && (JceUtil.equals(this.vPrivilege, other.vPrivilege));
    }

    public int hashCode()
    {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {}
        return o;
    }

    /**
     * The numbers are always written, but a null nickname, avatar URL or list is skipped, so a
     * reader sees that tag as missing. For example, with sNickname null the output goes from tag 3
     * straight to tag 5.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iPos, 0);
        _os.write(this.lUserUid, 1);
        _os.write(this.lYomeId, 2);
        _os.write(this.iAmount, 3);
        if (this.sNickname != null) {
            _os.write(this.sNickname, 4);
        }
        if (this.sAvatarUrl != null) {
            _os.write(this.sAvatarUrl, 5);
        }
        _os.write(this.iLevel, 6);
        _os.write(this.iAwardType, 7);
        _os.write(this.iAwardValue, 8);
        _os.write(this.iOnAir, 9);
        if (this.vPrivilege != null) {
            _os.write(this.vPrivilege, 10);
        }
    }
    /**
     * Static template for decoding tag 10. It is created on the first readFrom and reused by every
     * instance after that.
     */
    static ArrayList<com.dallevex.omhcg.hcg.UserActivityPrivilege> cache_vPrivilege;
    public void readFrom(JceInputStream _is) {
        // The number reads pass the current value as the fallback, so an absent tag keeps that
        // field as it was.
        setIPos(_is.read(this.iPos, 0, false));
        setLUserUid(_is.read(this.lUserUid, 1, false));
        setLYomeId(_is.read(this.lYomeId, 2, false));
        setIAmount(_is.read(this.iAmount, 3, false));
        // The strings are read without a default argument, so unlike the numbers they do not fall
        // back to the field's current value when tag 4 or 5 is absent.
        setSNickname(_is.readString(4, false));
        setSAvatarUrl(_is.readString(5, false));
        setILevel(_is.read(this.iLevel, 6, false));
        setIAwardType(_is.read(this.iAwardType, 7, false));
        setIAwardValue(_is.read(this.iAwardValue, 8, false));
        setIOnAir(_is.read(this.iOnAir, 9, false));

        // The template holds one blank privilege so the stream can tell which element type to
        // build for each entry of tag 10. It is filled only once.
        if (cache_vPrivilege == null) {
            cache_vPrivilege = new ArrayList();
            com.dallevex.omhcg.hcg.UserActivityPrivilege privilege = new com.dallevex.omhcg.hcg.UserActivityPrivilege();
            cache_vPrivilege.add(privilege);
        }
        // The decoded list replaces vPrivilege whole and is not merged into any list already held.
        setVPrivilege((ArrayList)_is.read((Object) cache_vPrivilege, 10, false));
    }

    /**
     * Appends all eleven named fields, including the list, to the builder at the given indent
     * level.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iPos, "iPos");
        _ds.display(this.lUserUid, "lUserUid");
        _ds.display(this.lYomeId, "lYomeId");
        _ds.display(this.iAmount, "iAmount");
        _ds.display(this.sNickname, "sNickname");
        _ds.display(this.sAvatarUrl, "sAvatarUrl");
        _ds.display(this.iLevel, "iLevel");
        _ds.display(this.iAwardType, "iAwardType");
        _ds.display(this.iAwardValue, "iAwardValue");
        _ds.display(this.iOnAir, "iOnAir");
        _ds.display(this.vPrivilege, "vPrivilege");
    }
    public String className() {
        return "Show.NrDataObj";
    }

    public String fullClassName() {
        return "com.duowan.Show.NrDataObj";
    }
}
