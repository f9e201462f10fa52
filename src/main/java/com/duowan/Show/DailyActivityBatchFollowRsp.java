/*
 * Carries two int counters and serializes them with JCE tags 0 and 1, the same in writeTo and
 * readFrom. Only primitives are held, so every field is always written and clone yields a fully
 * separate copy.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DailyActivityBatchFollowRsp extends JceStruct implements Cloneable {
    public int iFollowNum = 0;
    public int iAddStar = 0;

    /**
     * Each initializer goes through its setter, so both counters start at 0.
     */
    public DailyActivityBatchFollowRsp() {
        setIFollowNum(this.iFollowNum);
        setIAddStar(this.iAddStar);
    }

    public DailyActivityBatchFollowRsp(int iFollowNum, int iAddStar) {
        setIFollowNum(iFollowNum);
        setIAddStar(iAddStar);
    }

    /**
     * Accessors read and write the fields directly with no range check, so any int, including a
     * negative one, is stored as given.
     */
    public int getIFollowNum() {
        return this.iFollowNum;
    }

    public void setIFollowNum(int iFollowNum) {
        this.iFollowNum = iFollowNum;
    }

    public int getIAddStar() {
        return this.iAddStar;
    }

    public void setIAddStar(int iAddStar) {
        this.iAddStar = iAddStar;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only the same class can match, and then iFollowNum and iAddStar must both be equal.
        if (obj != null && getClass() == obj.getClass()) {
            DailyActivityBatchFollowRsp dailyActivityBatchFollowRsp = (DailyActivityBatchFollowRsp) obj;
            if (JceUtil.equals(this.iFollowNum, dailyActivityBatchFollowRsp.iFollowNum) && JceUtil.equals(this.iAddStar, dailyActivityBatchFollowRsp.iAddStar)) {
                return true;
            }
            return false;
        }
        return false;
    }

    // No key fields are defined, so hashing is unsupported: logs a trace and returns 0
    @Override // java.lang.Object
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override // java.lang.Object
    public Object clone() {
        try {
            // No reference fields exist, so this copy is independent of the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // iFollowNum is written under tag 0 and iAddStar under tag 1; readFrom depends on the same
        // mapping.
        jceOutputStream.write(this.iFollowNum, 0);
        jceOutputStream.write(this.iAddStar, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Both tags are optional; a stream without tag 1 leaves iAddStar at its current value, 0
        // on a new instance.
        setIFollowNum(jceInputStream.read(this.iFollowNum, 0, false));
        setIAddStar(jceInputStream.read(this.iAddStar, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Appends both counters with their labels at the given indent level.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iFollowNum, "iFollowNum");
        jceDisplayer.display(this.iAddStar, "iAddStar");
    }

    public String className() {
        // Returns the name qualified by module; fullClassName adds the Java package prefix.
        return "Show.DailyActivityBatchFollowRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.DailyActivityBatchFollowRsp";
    }
}
