/*
 * Carries a score entry as a JCE struct: a room id, a user id, an int score, a list of PkFanScore
 * entries and a list of UserActivityPrivilege entries, under tags 0 through 4. writeTo skips
 * either list while it is null. readFrom restores both lists using two static prototype lists that
 * are built on first use and shared by all instances. equals compares all five fields, and display
 * prints them in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class PkRoomScore extends JceStruct implements Cloneable {
    // Prototype lists that tell the reader the element types of the list fields
    static ArrayList<UserActivityPrivilege> cache_vPrivilegeList;
    static ArrayList<PkFanScore> cache_vTops;
    public long lRoomId = 0;
    public long lUid = 0;
    public int lScore = 0;
    public ArrayList<PkFanScore> vTops = null;
    public ArrayList<UserActivityPrivilege> vPrivilegeList = null;

    /**
     * Runs each setter on its initializer, so the ids and score start at 0 and both lists start as
     * null.
     */
    public PkRoomScore() {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setLScore(lScore);
        setVTops(vTops);
        setVPrivilegeList(vPrivilegeList);
    }

    /**
     * Both lists are stored by reference, so the caller and this object see the same list
     * contents.
     */
    public PkRoomScore(long lRoomId, long lUid, int lScore, ArrayList<PkFanScore> vTops, ArrayList<UserActivityPrivilege> vPrivilegeList) {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setLScore(lScore);
        setVTops(vTops);
        setVPrivilegeList(vPrivilegeList);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getLScore() {
        return lScore;
    }

    public void setLScore(int lScore) {
        this.lScore = lScore;
    }

    public ArrayList<PkFanScore> getVTops() {
        return vTops;
    }

    public void setVTops(ArrayList<PkFanScore> vTops) {
        this.vTops = vTops;
    }

    public ArrayList<UserActivityPrivilege> getVPrivilegeList() {
        return vPrivilegeList;
    }

    public void setVPrivilegeList(ArrayList<UserActivityPrivilege> vPrivilegeList) {
        this.vPrivilegeList = vPrivilegeList;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        PkRoomScore pkRoomScore = (PkRoomScore) obj;
        // The lists are compared element by element through JceUtil.equals, so two instances
        // holding distinct but matching lists are equal.
        if (!JceUtil.equals(this.lRoomId, pkRoomScore.lRoomId) || !JceUtil.equals(this.lUid, pkRoomScore.lUid) || !JceUtil.equals(this.lScore, pkRoomScore.lScore) || !JceUtil.equals(this.vTops, pkRoomScore.vTops) || !JceUtil.equals(this.vPrivilegeList, pkRoomScore.vPrivilegeList)) {
            return false;
        }
        return true;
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

    @Override
    public Object clone() {
        try {
            // Object.clone gives a shallow copy: the clone and the original share both list
            // objects. The null branch is not reached while the class implements Cloneable.
            return super.clone();
        } catch (CloneNotSupportedException unused) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // The three numeric fields are always written, and each list is written only when it is
        // non-null. For example, with vTops null and a privilege list set, the output carries tags
        // 0, 1, 2 and 4.
        jceOutputStream.write(this.lRoomId, 0);
        jceOutputStream.write(this.lUid, 1);
        jceOutputStream.write(this.lScore, 2);
        ArrayList<PkFanScore> arrayList = this.vTops;
        if (arrayList != null) {
            jceOutputStream.write(arrayList, 3);
        }
        ArrayList<UserActivityPrivilege> arrayList2 = this.vPrivilegeList;
        if (arrayList2 != null) {
            jceOutputStream.write(arrayList2, 4);
        }
    }

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        // The numeric reads default to the current field value, so an absent tag leaves that field
        // as it was.
        setLRoomId(jceInputStream.read(this.lRoomId, 0, false));
        setLUid(jceInputStream.read(this.lUid, 1, false));
        setLScore(jceInputStream.read(this.lScore, 2, false));
        // Built only on the first readFrom, this prototype holds one blank PkFanScore so the
        // stream decodes tag 3 as that element type.
        if (cache_vTops == null) {
            cache_vTops = new ArrayList<>();
            cache_vTops.add(new PkFanScore());
        }
        setVTops((ArrayList) jceInputStream.read((Object) cache_vTops, 3, false));
        // Built the same way for tag 4, with one blank UserActivityPrivilege as the element
        // prototype.
        if (cache_vPrivilegeList == null) {
            cache_vPrivilegeList = new ArrayList<>();
            cache_vPrivilegeList.add(new UserActivityPrivilege());
        }
        setVPrivilegeList((ArrayList) jceInputStream.read((Object) cache_vPrivilegeList, 4, false));
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Prints the fields in the same order as their tags.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.lUid, "lUid");
        jceDisplayer.display(this.lScore, "lScore");
        jceDisplayer.display(this.vTops, "vTops");
        jceDisplayer.display(this.vPrivilegeList, "vPrivilegeList");
    }

    public String className() {
        return "Show.PkRoomScore";
    }

    public String fullClassName() {
        return "com.duowan.Show.PkRoomScore";
    }
}
