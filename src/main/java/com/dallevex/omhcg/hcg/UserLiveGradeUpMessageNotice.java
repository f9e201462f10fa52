/*
 * Describes a user's live-grade level-up notice as a JCE struct with six fields on tags 0 to 5:
 * user id, current level, level icon, the unLockNew int, a list of LiveGradeUpItem entries and
 * siconlv. writeTo and readFrom walk the tags in the same order. The list is decoded by handing
 * the reader the static cache_items list, whose single sample element tells it what type each
 * entry is. Null strings and a null list are left off the stream, while the three numbers are
 * always written.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 玩家升级新增信息
 */
public final class UserLiveGradeUpMessageNotice extends JceStruct implements Cloneable {
    /**
     * 用户唯一ID
     */
    public long lUid = 0L;

    /**
     * 当前等级
     */
    public int lliveLevel = 0;

    /**
     * 当前等级icon
     */
    public String sicon = "";

    /**
     * Written under tag 3 on every call, including when it is 0.
     */
    public int unLockNew = 0;

    /**
     * Starts null rather than empty, so a notice built with the no-arg constructor writes no tag 4
     * until a list is set.
     */
    public ArrayList<LiveGradeUpItem> items = null;

    public String siconlv = "";

    public UserLiveGradeUpMessageNotice() {
    }

    /**
     * Keeps the caller's list reference, not a copy. Later changes to that list show up in this
     * notice and in what it writes.
     */
    public UserLiveGradeUpMessageNotice(long lUid, int lliveLevel, String sicon, int unLockNew, ArrayList<LiveGradeUpItem> items, String siconlv) {
        this.lUid = lUid;
        this.lliveLevel = lliveLevel;
        this.sicon = sicon;
        this.unLockNew = unLockNew;
        this.items = items;
        this.siconlv = siconlv;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getLliveLevel() {
        return lliveLevel;
    }

    public void setLliveLevel(int lliveLevel) {
        this.lliveLevel = lliveLevel;
    }

    public String getSicon() {
        return sicon;
    }

    public void setSicon(String sicon) {
        this.sicon = sicon;
    }

    public int getUnLockNew() {
        return unLockNew;
    }

    public void setUnLockNew(int unLockNew) {
        this.unLockNew = unLockNew;
    }

    public ArrayList<LiveGradeUpItem> getItems() {
        return items;
    }

    public void setItems(ArrayList<LiveGradeUpItem> items) {
        this.items = items;
    }

    public String getSiconlv() {
        return siconlv;
    }

    public void setSiconlv(String siconlv) {
        this.siconlv = siconlv;
    }

    /**
     * Compares all six fields through JceUtil.equals. items is compared as a whole list object.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) return false;
        UserLiveGradeUpMessageNotice other = (UserLiveGradeUpMessageNotice) o;
        return (JceUtil.equals(this.lUid, other.lUid) && JceUtil.equals(this.lliveLevel, other.lliveLevel)
                && JceUtil.equals((Object) this.sicon, (Object) other.sicon) && JceUtil.equals(this.unLockNew, other.unLockNew)
                && JceUtil.equals((Object) this.items, (Object) other.items)
                && JceUtil.equals((Object) this.siconlv, (Object) other.siconlv));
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
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    /**
     * Tags 0, 1 and 3 are always present. Tags 2, 4 and 5 appear only for non-null values, so a
     * fresh notice writes tags 0 to 3 and omits 4 and 5.
     */
    @Override
    public void writeTo(JceOutputStream jceos) {
        jceos.write(this.lUid, 0);
        jceos.write(this.lliveLevel, 1);
        if (this.sicon != null) {
            jceos.write(this.sicon, 2);
        }
        jceos.write(this.unLockNew, 3);
        if (this.items != null) {
            jceos.write(this.items, 4);
        }
        if (this.siconlv != null) {
            jceos.write(this.siconlv, 5);
        }
    }

    // prototype list telling the reader which element type to decode
    static ArrayList<LiveGradeUpItem> cache_items = new ArrayList<LiveGradeUpItem>();

    static {
        // One element is enough because the reader only needs a sample entry to learn the element
        // type. The list is static and shared by every instance, and no method here changes it.
        LiveGradeUpItem item = new LiveGradeUpItem();
        cache_items.add(item);
    }

    /**
     * The decoded list replaces items outright. The cast is unchecked and depends on the element
     * type given by cache_items.
     */
    @Override
    public void readFrom(JceInputStream jceis) {
        this.lUid = jceis.read(this.lUid, 0, false);
        this.lliveLevel = jceis.read(this.lliveLevel, 1, false);
        this.sicon = jceis.readString(2, false);
        this.unLockNew = jceis.read(this.unLockNew, 3, false);
        this.items = (ArrayList<LiveGradeUpItem>) jceis.read((Object) cache_items, 4, false);
        this.siconlv = jceis.readString(5, false);
    }

    /**
     * Prints each field with its name in tag order, including the list.
     */
    @Override
    public void display(StringBuilder sb, int l) {
        JceDisplayer jd = new JceDisplayer(sb, l);
        jd.display(this.lUid, "lUid");
        jd.display(this.lliveLevel, "lliveLevel");
        jd.display(this.sicon, "sicon");
        jd.display(this.unLockNew, "unLockNew");
        jd.display(this.items, "items");
        jd.display(this.siconlv, "siconlv");
    }

    /**
     * Returns the package-relative name; fullClassName returns the complete one.
     */
    public String className() {
        return "hcg.UserLiveGradeUpMessageNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserLiveGradeUpMessageNotice";
    }
}
