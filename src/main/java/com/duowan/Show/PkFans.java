/*
 * Carries a user record as a JCE struct: user and room ids, name, image URL, level, a privilege
 * list, score and team. writeTo serializes these under tags 0 through 7, and readFrom restores
 * them from the same tags. To decode the privilege list, readFrom relies on a static one-element
 * prototype list that it builds on first use and that all instances share. equals and hashCode
 * cover all eight fields, and display prints them in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

public class PkFans extends JceStruct implements Cloneable {
    // Prototype list that tells the reader the element type of vPrivilegeList
    static ArrayList<UserActivityPrivilege> cache_vPrivilegeList;
    public long lUid = 0;
    public long lRoomId = 0;
    public String sName = "";
    public String sImageUrl = "";
    public int iLevel = 0;
    /**
     * Starts as null. writeTo leaves out tag 5 while this is null, and the setter keeps the
     * caller's list itself, so later changes to that list show through here.
     */
    public ArrayList<UserActivityPrivilege> vPrivilegeList = null;
    public int iScore = 0;
    public int iTeam = 0;

    /**
     * Calls each setter with the field's own initializer value, so a new instance holds zeros,
     * empty strings and a null privilege list.
     */
    public PkFans() {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setILevel(iLevel);
        setVPrivilegeList(vPrivilegeList);
        setIScore(iScore);
        setITeam(iTeam);
    }

    /**
     * Stores every argument as given. The list is kept by reference, not copied, and null strings
     * or a null list are accepted and later skipped by writeTo.
     */
    public PkFans(long lUid, long lRoomId, String sName, String sImageUrl, int iLevel, ArrayList<UserActivityPrivilege> vPrivilegeList, int iScore, int iTeam) {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setSName(sName);
        setSImageUrl(sImageUrl);
        setILevel(iLevel);
        setVPrivilegeList(vPrivilegeList);
        setIScore(iScore);
        setITeam(iTeam);
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSName() {
        return sName;
    }

    public void setSName(String sName) {
        this.sName = sName;
    }

    public String getSImageUrl() {
        return sImageUrl;
    }

    public void setSImageUrl(String sImageUrl) {
        this.sImageUrl = sImageUrl;
    }

    public int getILevel() {
        return iLevel;
    }

    public void setILevel(int iLevel) {
        this.iLevel = iLevel;
    }

    public ArrayList<UserActivityPrivilege> getVPrivilegeList() {
        return vPrivilegeList;
    }

    public void setVPrivilegeList(ArrayList<UserActivityPrivilege> vPrivilegeList) {
        this.vPrivilegeList = vPrivilegeList;
    }

    public int getIScore() {
        return iScore;
    }

    public void setIScore(int iScore) {
        this.iScore = iScore;
    }

    public int getITeam() {
        return iTeam;
    }

    public void setITeam(int iTeam) {
        this.iTeam = iTeam;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Comparing getClass instead of using instanceof means an instance of a subclass never
        // equals a PkFans, which keeps equals symmetric for this non-final class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PkFans pkFans = (PkFans) obj;
        if (!JceUtil.equals(this.lUid, pkFans.lUid) || !JceUtil.equals(this.lRoomId, pkFans.lRoomId) || !JceUtil.equals(this.sName, pkFans.sName) || !JceUtil.equals(this.sImageUrl, pkFans.sImageUrl) || !JceUtil.equals(this.iLevel, pkFans.iLevel) || !JceUtil.equals(this.vPrivilegeList, pkFans.vPrivilegeList) || !JceUtil.equals(this.iScore, pkFans.iScore) || !JceUtil.equals(this.iTeam, pkFans.iTeam)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the per-field JceUtil hashes with Arrays.hashCode over the same eight fields that
        // equals compares, so equal objects get equal hashes.
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.lUid), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.sName), JceUtil.hashCode(this.sImageUrl), JceUtil.hashCode(this.iLevel), JceUtil.hashCode(this.vPrivilegeList), JceUtil.hashCode(this.iScore), JceUtil.hashCode(this.iTeam)});
    }

    @Override
    public Object clone() {
        try {
            // Object.clone makes a shallow copy, so the clone and the original share one
            // vPrivilegeList. The null branch is not reached while the class implements Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Primitive fields are always written. The tag numbers here must match the ones readFrom
        // uses, because tags, not field order, identify each value in the encoded data.
        jceOutputStream.write(this.lUid, 0);
        jceOutputStream.write(this.lRoomId, 1);
        String str = this.sName;
        // A null string or list is left out, so its tag is absent. For example, with sName null
        // and no privilege list, the output carries tags 0, 1, 3, 4, 6 and 7.
        if (str != null) {
            jceOutputStream.write(str, 2);
        }
        String str2 = this.sImageUrl;
        if (str2 != null) {
            jceOutputStream.write(str2, 3);
        }
        jceOutputStream.write(this.iLevel, 4);
        ArrayList<UserActivityPrivilege> arrayList = this.vPrivilegeList;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 5);
        }
        jceOutputStream.write(this.iScore, 6);
        jceOutputStream.write(this.iTeam, 7);
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // Each primitive read passes the field's current value as the default, so a tag missing
        // from the input leaves that field unchanged. The string and list reads take no default
        // and replace the field with whatever the stream returns.
        setLUid(jceInputStream.read(this.lUid, 0, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
        setSName(jceInputStream.readString(2, false));
        setSImageUrl(jceInputStream.readString(3, false));
        setILevel(jceInputStream.read(this.iLevel, 4, false));
        // The prototype is built once, on the first readFrom, holding one blank element so the
        // stream can decode tag 5 as a list of UserActivityPrivilege. Every later call reuses it.
        if (cache_vPrivilegeList == null) {
            cache_vPrivilegeList = new ArrayList<>();
            cache_vPrivilegeList.add(new UserActivityPrivilege());
        }
        setVPrivilegeList((ArrayList) jceInputStream.read((Object) cache_vPrivilegeList, 5, false));
        setIScore(jceInputStream.read(this.iScore, 6, false));
        setITeam(jceInputStream.read(this.iTeam, 7, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Emits each field with its name, in the same order as the write tags.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.sName, "sName");
        jceDisplayer.display(this.sImageUrl, "sImageUrl");
        jceDisplayer.display(this.iLevel, "iLevel");
        jceDisplayer.display(this.vPrivilegeList, "vPrivilegeList");
        jceDisplayer.display(this.iScore, "iScore");
        jceDisplayer.display(this.iTeam, "iTeam");
    }

    /**
     * Gives the struct name with its module prefix; fullClassName adds the Java package instead.
     */
    public String className() {
        return "Show.PkFans";
    }

    public String fullClassName() {
        return "com.duowan.Show.PkFans";
    }
}
