/*
 * Bundles seventeen int values and moves them through the JCE tagged format, assigning tags 0 to
 * 16 in declaration order. writeTo emits all of them unconditionally, since primitives have no
 * null case, and readFrom reads the same tags back. Each read is optional and falls back to the
 * field's current value. The class holds no shared state, and clone gives a fully independent copy
 * because every field is primitive. The field list, the long constructor, equals, writeTo,
 * readFrom and display all follow one order and must be kept in step.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DailyActivityConst extends JceStruct implements Cloneable {
    /**
     * Tag 0 on the wire; each following field takes the next tag in declaration order.
     */
    public int iSpendAddStar = 0;
    /**
     * Tag 1; together with iFollowCountMax and iFollowCount it fills tags 1 to 3.
     */
    public int iFollowAddStar = 0;
    public int iFollowCountMax = 0;
    public int iFollowCount = 0;
    /**
     * Tag 4, the first of the five iJoinMc values, which fill tags 4 to 8.
     */
    public int iJoinMcAddStar = 0;
    public int iJoinMcTimeLimit = 0;
    public int iJoinMcUserLimit = 0;
    public int iJoinMcCountMax = 0;
    public int iJoinMcCount = 0;
    /**
     * Tag 9, the first of the four iCross values, which fill tags 9 to 12.
     */
    public int iCrossAddStar = 0;
    public int iCrossTimeLimit = 0;
    public int iCrossCountMax = 0;
    public int iCrossCount = 0;
    /**
     * Tag 13, the first of the three iPk values, which fill tags 13 to 15.
     */
    public int iPkAddStar = 0;
    public int iPkCountMax = 0;
    public int iPkCount = 0;
    /**
     * Tag 16, the last and highest tag this class writes or reads.
     */
    public int iLevelMax = 0;

    /**
     * Passes each initializer value through its setter, so all seventeen fields start at 0.
     */
    public DailyActivityConst() {
        setISpendAddStar(this.iSpendAddStar);
        setIFollowAddStar(this.iFollowAddStar);
        setIFollowCountMax(this.iFollowCountMax);
        setIFollowCount(this.iFollowCount);
        setIJoinMcAddStar(this.iJoinMcAddStar);
        setIJoinMcTimeLimit(this.iJoinMcTimeLimit);
        setIJoinMcUserLimit(this.iJoinMcUserLimit);
        setIJoinMcCountMax(this.iJoinMcCountMax);
        setIJoinMcCount(this.iJoinMcCount);
        setICrossAddStar(this.iCrossAddStar);
        setICrossTimeLimit(this.iCrossTimeLimit);
        setICrossCountMax(this.iCrossCountMax);
        setICrossCount(this.iCrossCount);
        setIPkAddStar(this.iPkAddStar);
        setIPkCountMax(this.iPkCountMax);
        setIPkCount(this.iPkCount);
        setILevelMax(this.iLevelMax);
    }

    /**
     * Parameters follow tag order 0 to 16. Because all of them are int, swapping two arguments
     * still compiles and stores the values in the wrong fields with no error.
     */
    public DailyActivityConst(int iSpendAddStar, int iFollowAddStar, int iFollowCountMax, int iFollowCount, int iJoinMcAddStar, int iJoinMcTimeLimit, int iJoinMcUserLimit, int iJoinMcCountMax, int iJoinMcCount, int iCrossAddStar, int iCrossTimeLimit, int iCrossCountMax, int iCrossCount, int iPkAddStar, int iPkCountMax, int iPkCount, int iLevelMax) {
        setISpendAddStar(iSpendAddStar);
        setIFollowAddStar(iFollowAddStar);
        setIFollowCountMax(iFollowCountMax);
        setIFollowCount(iFollowCount);
        setIJoinMcAddStar(iJoinMcAddStar);
        setIJoinMcTimeLimit(iJoinMcTimeLimit);
        setIJoinMcUserLimit(iJoinMcUserLimit);
        setIJoinMcCountMax(iJoinMcCountMax);
        setIJoinMcCount(iJoinMcCount);
        setICrossAddStar(iCrossAddStar);
        setICrossTimeLimit(iCrossTimeLimit);
        setICrossCountMax(iCrossCountMax);
        setICrossCount(iCrossCount);
        setIPkAddStar(iPkAddStar);
        setIPkCountMax(iPkCountMax);
        setIPkCount(iPkCount);
        setILevelMax(iLevelMax);
    }

    /**
     * Every accessor here reads or writes its field directly with no range check; negative values
     * and zero are stored as given.
     */
    public int getISpendAddStar() {
        return this.iSpendAddStar;
    }

    public void setISpendAddStar(int iSpendAddStar) {
        this.iSpendAddStar = iSpendAddStar;
    }

    public int getIFollowAddStar() {
        return this.iFollowAddStar;
    }

    public void setIFollowAddStar(int iFollowAddStar) {
        this.iFollowAddStar = iFollowAddStar;
    }

    public int getIFollowCountMax() {
        return this.iFollowCountMax;
    }

    public void setIFollowCountMax(int iFollowCountMax) {
        this.iFollowCountMax = iFollowCountMax;
    }

    public int getIFollowCount() {
        return this.iFollowCount;
    }

    public void setIFollowCount(int iFollowCount) {
        this.iFollowCount = iFollowCount;
    }

    public int getIJoinMcAddStar() {
        return this.iJoinMcAddStar;
    }

    public void setIJoinMcAddStar(int iJoinMcAddStar) {
        this.iJoinMcAddStar = iJoinMcAddStar;
    }

    public int getIJoinMcTimeLimit() {
        return this.iJoinMcTimeLimit;
    }

    public void setIJoinMcTimeLimit(int iJoinMcTimeLimit) {
        this.iJoinMcTimeLimit = iJoinMcTimeLimit;
    }

    public int getIJoinMcUserLimit() {
        return this.iJoinMcUserLimit;
    }

    public void setIJoinMcUserLimit(int iJoinMcUserLimit) {
        this.iJoinMcUserLimit = iJoinMcUserLimit;
    }

    public int getIJoinMcCountMax() {
        return this.iJoinMcCountMax;
    }

    public void setIJoinMcCountMax(int iJoinMcCountMax) {
        this.iJoinMcCountMax = iJoinMcCountMax;
    }

    public int getIJoinMcCount() {
        return this.iJoinMcCount;
    }

    public void setIJoinMcCount(int iJoinMcCount) {
        this.iJoinMcCount = iJoinMcCount;
    }

    public int getICrossAddStar() {
        return this.iCrossAddStar;
    }

    public void setICrossAddStar(int iCrossAddStar) {
        this.iCrossAddStar = iCrossAddStar;
    }

    public int getICrossTimeLimit() {
        return this.iCrossTimeLimit;
    }

    public void setICrossTimeLimit(int iCrossTimeLimit) {
        this.iCrossTimeLimit = iCrossTimeLimit;
    }

    public int getICrossCountMax() {
        return this.iCrossCountMax;
    }

    public void setICrossCountMax(int iCrossCountMax) {
        this.iCrossCountMax = iCrossCountMax;
    }

    public int getICrossCount() {
        return this.iCrossCount;
    }

    public void setICrossCount(int iCrossCount) {
        this.iCrossCount = iCrossCount;
    }

    public int getIPkAddStar() {
        return this.iPkAddStar;
    }

    public void setIPkAddStar(int iPkAddStar) {
        this.iPkAddStar = iPkAddStar;
    }

    public int getIPkCountMax() {
        return this.iPkCountMax;
    }

    public void setIPkCountMax(int iPkCountMax) {
        this.iPkCountMax = iPkCountMax;
    }

    public int getIPkCount() {
        return this.iPkCount;
    }

    public void setIPkCount(int iPkCount) {
        this.iPkCount = iPkCount;
    }

    public int getILevelMax() {
        return this.iLevelMax;
    }

    public void setILevelMax(int iLevelMax) {
        this.iLevelMax = iLevelMax;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Only an object of the exact same class can match. All seventeen fields must then be
        // pairwise equal, and the && chain stops at the first field that differs.
        if (obj != null && getClass() == obj.getClass()) {
            DailyActivityConst dailyActivityConst = (DailyActivityConst) obj;
            if (JceUtil.equals(this.iSpendAddStar, dailyActivityConst.iSpendAddStar) && JceUtil.equals(this.iFollowAddStar, dailyActivityConst.iFollowAddStar) && JceUtil.equals(this.iFollowCountMax, dailyActivityConst.iFollowCountMax) && JceUtil.equals(this.iFollowCount, dailyActivityConst.iFollowCount) && JceUtil.equals(this.iJoinMcAddStar, dailyActivityConst.iJoinMcAddStar) && JceUtil.equals(this.iJoinMcTimeLimit, dailyActivityConst.iJoinMcTimeLimit) && JceUtil.equals(this.iJoinMcUserLimit, dailyActivityConst.iJoinMcUserLimit) && JceUtil.equals(this.iJoinMcCountMax, dailyActivityConst.iJoinMcCountMax) && JceUtil.equals(this.iJoinMcCount, dailyActivityConst.iJoinMcCount) && JceUtil.equals(this.iCrossAddStar, dailyActivityConst.iCrossAddStar) && JceUtil.equals(this.iCrossTimeLimit, dailyActivityConst.iCrossTimeLimit) && JceUtil.equals(this.iCrossCountMax, dailyActivityConst.iCrossCountMax) && JceUtil.equals(this.iCrossCount, dailyActivityConst.iCrossCount) && JceUtil.equals(this.iPkAddStar, dailyActivityConst.iPkAddStar) && JceUtil.equals(this.iPkCountMax, dailyActivityConst.iPkCountMax) && JceUtil.equals(this.iPkCount, dailyActivityConst.iPkCount) && JceUtil.equals(this.iLevelMax, dailyActivityConst.iLevelMax)) {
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
            // All fields are primitive, so the shallow copy from Object.clone shares nothing with
            // the original; the class implements Cloneable, so the catch is not reached.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // Writes every field with its fixed tag, with no null checks, because all are primitives.
        // A tag number must keep its meaning, since readFrom and any peer match values by tag
        // rather than by position.
        jceOutputStream.write(this.iSpendAddStar, 0);
        jceOutputStream.write(this.iFollowAddStar, 1);
        jceOutputStream.write(this.iFollowCountMax, 2);
        jceOutputStream.write(this.iFollowCount, 3);
        jceOutputStream.write(this.iJoinMcAddStar, 4);
        jceOutputStream.write(this.iJoinMcTimeLimit, 5);
        jceOutputStream.write(this.iJoinMcUserLimit, 6);
        jceOutputStream.write(this.iJoinMcCountMax, 7);
        jceOutputStream.write(this.iJoinMcCount, 8);
        // Tags continue without gaps from 9 up to 16; a new field would take tag 17.
        jceOutputStream.write(this.iCrossAddStar, 9);
        jceOutputStream.write(this.iCrossTimeLimit, 10);
        jceOutputStream.write(this.iCrossCountMax, 11);
        jceOutputStream.write(this.iCrossCount, 12);
        jceOutputStream.write(this.iPkAddStar, 13);
        jceOutputStream.write(this.iPkCountMax, 14);
        jceOutputStream.write(this.iPkCount, 15);
        jceOutputStream.write(this.iLevelMax, 16);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Each read passes the field's current value as the fallback and false as the optional
        // flag. For example, decoding a stream that ends after tag 15 into a fresh instance leaves
        // iLevelMax at 0.
        setISpendAddStar(jceInputStream.read(this.iSpendAddStar, 0, false));
        setIFollowAddStar(jceInputStream.read(this.iFollowAddStar, 1, false));
        setIFollowCountMax(jceInputStream.read(this.iFollowCountMax, 2, false));
        setIFollowCount(jceInputStream.read(this.iFollowCount, 3, false));
        setIJoinMcAddStar(jceInputStream.read(this.iJoinMcAddStar, 4, false));
        setIJoinMcTimeLimit(jceInputStream.read(this.iJoinMcTimeLimit, 5, false));
        setIJoinMcUserLimit(jceInputStream.read(this.iJoinMcUserLimit, 6, false));
        setIJoinMcCountMax(jceInputStream.read(this.iJoinMcCountMax, 7, false));
        setIJoinMcCount(jceInputStream.read(this.iJoinMcCount, 8, false));
        // Tags 9 to 16 are read in the same ascending order that writeTo uses.
        setICrossAddStar(jceInputStream.read(this.iCrossAddStar, 9, false));
        setICrossTimeLimit(jceInputStream.read(this.iCrossTimeLimit, 10, false));
        setICrossCountMax(jceInputStream.read(this.iCrossCountMax, 11, false));
        setICrossCount(jceInputStream.read(this.iCrossCount, 12, false));
        setIPkAddStar(jceInputStream.read(this.iPkAddStar, 13, false));
        setIPkCountMax(jceInputStream.read(this.iPkCountMax, 14, false));
        setIPkCount(jceInputStream.read(this.iPkCount, 15, false));
        setILevelMax(jceInputStream.read(this.iLevelMax, 16, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Appends all seventeen fields with their labels at the given indent level, in tag order.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.iSpendAddStar, "iSpendAddStar");
        jceDisplayer.display(this.iFollowAddStar, "iFollowAddStar");
        jceDisplayer.display(this.iFollowCountMax, "iFollowCountMax");
        jceDisplayer.display(this.iFollowCount, "iFollowCount");
        jceDisplayer.display(this.iJoinMcAddStar, "iJoinMcAddStar");
        jceDisplayer.display(this.iJoinMcTimeLimit, "iJoinMcTimeLimit");
        jceDisplayer.display(this.iJoinMcUserLimit, "iJoinMcUserLimit");
        jceDisplayer.display(this.iJoinMcCountMax, "iJoinMcCountMax");
        jceDisplayer.display(this.iJoinMcCount, "iJoinMcCount");
        jceDisplayer.display(this.iCrossAddStar, "iCrossAddStar");
        jceDisplayer.display(this.iCrossTimeLimit, "iCrossTimeLimit");
        jceDisplayer.display(this.iCrossCountMax, "iCrossCountMax");
        jceDisplayer.display(this.iCrossCount, "iCrossCount");
        jceDisplayer.display(this.iPkAddStar, "iPkAddStar");
        jceDisplayer.display(this.iPkCountMax, "iPkCountMax");
        jceDisplayer.display(this.iPkCount, "iPkCount");
        jceDisplayer.display(this.iLevelMax, "iLevelMax");
    }

    public String className() {
        // Returns the name qualified by module; fullClassName below adds the Java package prefix.
        return "Show.DailyActivityConst";
    }

    public String fullClassName() {
        return "com.duowan.Show.DailyActivityConst";
    }
}
