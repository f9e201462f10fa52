/*
 * Defines the tagged serializable record for one side of a family PK: a FamilyInfo and that
 * family's long score. writeTo puts the family under tag 0 only when it is non-null and always
 * puts the score under tag 1. readFrom reads both tags back as optional, using a static FamilyInfo
 * template for tag 0. LivePkFamilyInfo holds two of these records, one for each side.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class LivePkSubFamilyInfo extends JceStruct implements Cloneable {
    /**
     * May be null, in which case tag 0 is left out on write.
     */
    public FamilyInfo family = null;
    public long familyScore = 0L;

    public LivePkSubFamilyInfo() {
    }

    public LivePkSubFamilyInfo(FamilyInfo familyInfo, long familyScore) {
        this.family = familyInfo;
        this.familyScore = familyScore;
    }

    public FamilyInfo getFamily() {
        return this.family;
    }

    public void setFamily(FamilyInfo familyInfo) {
        this.family = familyInfo;
    }

    public long getFamilyScore() {
        return this.familyScore;
    }

    public void setFamilyScore(long familyScore) {
        this.familyScore = familyScore;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        // Casts without a type check; the result compares the family by its equals and the score
        // by value.
        LivePkSubFamilyInfo livePkSubFamilyInfo = (LivePkSubFamilyInfo) obj;
        return JceUtil.equals(this.family, livePkSubFamilyInfo.family) && JceUtil.equals(this.familyScore, livePkSubFamilyInfo.familyScore);
    }

    @Override
    public int hashCode() {
        // Prints a stack trace on each call and returns 0, so every instance shares one hash.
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
            // Shallow copy: the clone refers to the same FamilyInfo object as the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        // Copies the field to a local before the null check, then writes that local.
        FamilyInfo familyInfo = this.family;
        if (familyInfo != null) {
            jceOutputStream.write(familyInfo, 0);
        }
        // The score is always written, so tag 1 is present even when the family is absent.
        jceOutputStream.write(this.familyScore, 1);
    }

    /**
     * Static instance shared by all readers; it only tells the reader which struct type tag 0
     * holds.
     */
    static FamilyInfo cache_family = new FamilyInfo();

    @Override
    public void readFrom(JceInputStream jceInputStream) {
        this.family = jceInputStream.read(cache_family, 0, false);
        // If tag 1 is missing, the current familyScore, 0 on a fresh instance, becomes the result.
        this.familyScore = jceInputStream.read(this.familyScore, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int i) {
        // Prints family, then familyScore, at indent level i.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.family, "family");
        jceDisplayer.display(this.familyScore, "familyScore");
    }

    public String className() {
        return "hcg.LivePkSubFamilyInfo";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LivePkSubFamilyInfo";
    }
}
