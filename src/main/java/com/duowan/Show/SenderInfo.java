/*
 * Holds one sender's profile as a Jce struct: a numeric id, a nickname, gender, rank, level, a
 * list of activity privileges and a VIP level. writeTo puts each field on the stream under a fixed
 * tag from 0 to 6, and readFrom reads the same tags back, so the two methods must keep the same
 * numbers for data to survive a round trip. readFrom relies on a static prototype list, shared by
 * all instances, to tell the stream what element type tag 5 holds. equals, hashCode and display
 * walk the same seven fields in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class SenderInfo extends JceStruct implements Cloneable {
    /**
     * Prototype list holding a single empty UserActivityPrivilege. readFrom builds it on its first
     * call and hands it to the stream as the template for decoding tag 5. Because it is static,
     * one list serves every SenderInfo.
     */
    static ArrayList<UserActivityPrivilege> cache_vUserActivityPrivilegeList;
    public long lUid = 0L;
    public String sNickName = "";
    public int iGender = 0;
    public int iRank = 0;
    public int iLevel = 0;
    /**
     * May be null, and writeTo then leaves tag 5 off the stream entirely instead of writing an
     * empty list.
     */
    public ArrayList<com.dallevex.omhcg.hcg.UserActivityPrivilege> vUserActivityPrivilegeList = null;
    public int iVipLev = 0;

    /**
     * Each setter gets the field's own initializer, so a new instance ends up with zero numbers,
     * an empty nickname and a null privilege list.
     */
    public SenderInfo() {
        this.setLUid(this.lUid);
        this.setSNickName(this.sNickName);
        this.setIGender(this.iGender);
        this.setIRank(this.iRank);
        this.setILevel(this.iLevel);
        this.setVUserActivityPrivilegeList(this.vUserActivityPrivilegeList);
        this.setIVipLev(this.iVipLev);
    }

    public SenderInfo(long lUid, String sNickName, int iGender, int iRank, int iLevel, ArrayList<com.dallevex.omhcg.hcg.UserActivityPrivilege> vUserActivityPrivilegeList, int iVipLev) {
        this.setLUid(lUid);
        this.setSNickName(sNickName);
        this.setIGender(iGender);
        this.setIRank(iRank);
        this.setILevel(iLevel);
        this.setVUserActivityPrivilegeList(vUserActivityPrivilegeList);
        this.setIVipLev(iVipLev);
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSNickName() {
        return this.sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public int getIGender() {
        return this.iGender;
    }

    public void setIGender(int iGender) {
        this.iGender = iGender;
    }

    public int getIRank() {
        return this.iRank;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public int getILevel() {
        return this.iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public ArrayList<com.dallevex.omhcg.hcg.UserActivityPrivilege> getVUserActivityPrivilegeList() {
        return this.vUserActivityPrivilegeList;
    }

    public void setVUserActivityPrivilegeList(ArrayList<com.dallevex.omhcg.hcg.UserActivityPrivilege> vUserActivityPrivilegeList) {
        this.vUserActivityPrivilegeList = vUserActivityPrivilegeList;
    }

    public int getIVipLev() {
        return this.iVipLev;
    }

    public void setIVipLev(int iVipLev) {
        this.iVipLev = iVipLev;
    }

    /**
     * Two objects match only when they have exactly the same runtime class and all seven fields
     * are equal under JceUtil.equals. The chain of conditionals checks the fields in tag order and
     * returns false at the first one that differs.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            SenderInfo other = (SenderInfo)o;
            return !JceUtil.equals(this.lUid, other.lUid)?false:(!JceUtil.equals((Object)this.sNickName, (Object)other.sNickName)?false:(!JceUtil.equals(this.iGender, other.iGender)?false:(!JceUtil.equals(this.iRank, other.iRank)?false:(!JceUtil.equals(this.iLevel, other.iLevel)?false:(!JceUtil.equals((Object)this.vUserActivityPrivilegeList, (Object)other.vUserActivityPrivilegeList)?false:JceUtil.equals(this.iVipLev, other.iVipLev))))));
        } else {
            return false;
        }
    }

    /**
     * Hashes the same seven fields that equals compares, so objects that are equal also produce
     * the same code.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.sNickName), JceUtil.hashCode(this.iGender), JceUtil.hashCode(this.iRank), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.vUserActivityPrivilegeList), JceUtil.hashCode(this.iVipLev)});
    }

    /**
     * Delegates to the superclass clone. If that throws CloneNotSupportedException, the exception
     * is swallowed and null is returned, so callers must be ready for a null copy.
     */
    @Override
    public Object clone() {
        Object copy = null;

        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return copy;
    }

    @Override
    public void writeTo(JceOutputStream stream) {
        // These tag numbers must match the ones in readFrom. For example, the value written under
        // tag 0 is read back only by the read call that asks for tag 0.
        stream.write(this.lUid, 0);
        // A null nickname is not written, which leaves tag 1 absent. The primitive fields are
        // always written.
        if(this.sNickName != null) {
            stream.write(this.sNickName, 1);
        }

        stream.write(this.iGender, 2);
        stream.write(this.iRank, 3);
        stream.write(this.iLevel, 4);
        if(this.vUserActivityPrivilegeList != null) {
            stream.write(this.vUserActivityPrivilegeList, 5);
        }

        stream.write(this.iVipLev, 6);
    }

    @Override
    public void readFrom(JceInputStream stream) {
        // Each read is optional (false) and is given the current field value as its default. So a
        // tag missing from the stream leaves that field as it was: a stream without tag 4 keeps
        // iLevel at its previous value.
        this.setLUid(stream.read(this.lUid, 0, false));
        this.setSNickName(stream.readString(1, false));
        this.setIGender(stream.read(this.iGender, 2, false));
        this.setIRank(stream.read(this.iRank, 3, false));
        this.setILevel(stream.read(this.iLevel, 4, false));
        // The prototype must exist before tag 5 is read, because the stream uses the list's single
        // entry to know which struct to decode each element into.
        if(cache_vUserActivityPrivilegeList == null) {
            cache_vUserActivityPrivilegeList = new ArrayList<>();
            UserActivityPrivilege privilege = new UserActivityPrivilege();
            cache_vUserActivityPrivilegeList.add(privilege);
        }

        // The stream returns a plain Object, so the result is cast back to a list before it is
        // stored.
        this.setVUserActivityPrivilegeList((ArrayList)stream.read((Object)cache_vUserActivityPrivilegeList, 5, false));
        this.setIVipLev(stream.read(this.iVipLev, 6, false));
    }

    /**
     * Appends each field, labelled with its name, at the given indent and in tag order.
     */
    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.lUid, "lUid");
        displayer.display(this.sNickName, "sNickName");
        displayer.display(this.iGender, "iGender");
        displayer.display(this.iRank, "iRank");
        displayer.display(this.iLevel, "iLevel");
        displayer.display(this.vUserActivityPrivilegeList, "vUserActivityPrivilegeList");
        displayer.display(this.iVipLev, "iVipLev");
    }

    public String className() {
        return "Show.SenderInfo";
    }

    public String fullClassName() {
        return "com.duowan.Show.SenderInfo";
    }
}
