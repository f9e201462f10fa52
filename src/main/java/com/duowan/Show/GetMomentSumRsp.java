/*
 * Bundles seven numbers into a Jce struct that writeTo encodes and readFrom decodes: iRet, a uid,
 * moment, comment, favor and share counts, and iIsBlackThisMen. Each field has a fixed tag, 0
 * through 6 in declaration order, and both methods must keep the same mapping for a written
 * message to decode correctly. With no nested structs it needs no static type templates, and
 * writeTo writes every field each time.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class GetMomentSumRsp extends JceStruct
        implements Cloneable {

    public int iRet = 0;

    public long lUid = 0L;

    /**
     * The four counts occupy tags 2 to 5. They are plain ints with no range check, so negative
     * values are stored and sent as given.
     */
    public int iMomentCount = 0;

    public int iCommentCount = 0;

    public int iFavorCount = 0;

    public int iShareCount = 0;

    /**
     * Stored as an int at tag 6 rather than a boolean, so any int value, not just 0 or 1, passes
     * through the stream unchanged.
     */
    public int iIsBlackThisMen = 0;

    /**
     * Sets every field to the 0 it already holds.
     */
    public GetMomentSumRsp() {
        this.setIRet(this.iRet);
        this.setLUid(this.lUid);
        this.setIMomentCount(this.iMomentCount);
        this.setICommentCount(this.iCommentCount);
        this.setIFavorCount(this.iFavorCount);
        this.setIShareCount(this.iShareCount);
        this.setIIsBlackThisMen(this.iIsBlackThisMen);
    }

    /**
     * Argument order follows tag order, 0 through 6. Swapping two int arguments still compiles but
     * stores the counts in the wrong fields.
     */
    public GetMomentSumRsp(int iRet, long lUid, int iMomentCount, int iCommentCount, int iFavorCount, int iShareCount, int iIsBlackThisMen) {
        this.setIRet(iRet);
        this.setLUid(lUid);
        this.setIMomentCount(iMomentCount);
        this.setICommentCount(iCommentCount);
        this.setIFavorCount(iFavorCount);
        this.setIShareCount(iShareCount);
        this.setIIsBlackThisMen(iIsBlackThisMen);
    }

    public int getIRet() {
        return this.iRet;
    }

    public void setIRet(int iRet) {
        this.iRet = iRet;
    }

    public long getLUid() {
        return this.lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public int getIMomentCount() {
        return this.iMomentCount;
    }

    public void setIMomentCount(int iMomentCount) {
        this.iMomentCount = iMomentCount;
    }

    public int getICommentCount() {
        return this.iCommentCount;
    }

    public void setICommentCount(int iCommentCount) {
        this.iCommentCount = iCommentCount;
    }

    public int getIFavorCount() {
        return this.iFavorCount;
    }

    public void setIFavorCount(int iFavorCount) {
        this.iFavorCount = iFavorCount;
    }

    public int getIShareCount() {
        return this.iShareCount;
    }

    public void setIShareCount(int iShareCount) {
        this.iShareCount = iShareCount;
    }

    public int getIIsBlackThisMen() {
        return this.iIsBlackThisMen;
    }

    public void setIIsBlackThisMen(int iIsBlackThisMen) {
        this.iIsBlackThisMen = iIsBlackThisMen;
    }

    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (null == other || getClass() != other.getClass())
            return false;
		GetMomentSumRsp t = (GetMomentSumRsp) other;

        // Equal only when all seven fields match; there are no references to compare, so this is a
        // plain value comparison.
        return (JceUtil.equals(this.iRet, t.iRet)
                && JceUtil.equals(this.lUid, t.lUid)
                && JceUtil.equals(this.iMomentCount, t.iMomentCount)
                && JceUtil.equals(this.iCommentCount, t.iCommentCount)
                && JceUtil.equals(this.iFavorCount, t.iFavorCount)
                && JceUtil.equals(this.iShareCount, t.iShareCount)
                && JceUtil.equals(this.iIsBlackThisMen, t.iIsBlackThisMen));
    }

    public int hashCode() {
        try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
        }
		return 0;
    }

    public Object clone() {
        Object o = null;
        try {
			o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
		return o;
    }

    public void writeTo(JceOutputStream os) {
        // All seven fields are written even when they are 0, unlike the nullable struct fields of
        // the request types, which are skipped when null.
        os.write(this.iRet, 0);
        os.write(this.lUid, 1);
        os.write(this.iMomentCount, 2);
        os.write(this.iCommentCount, 3);
        os.write(this.iFavorCount, 4);
        os.write(this.iShareCount, 5);
        os.write(this.iIsBlackThisMen, 6);
    }

    public void readFrom(JceInputStream is) {
        // Each read passes the current value, so a field whose tag is absent keeps what it had;
        // reading into a fresh instance leaves it at 0.
        this.setIRet(is.read(this.iRet, 0, false));
        this.setLUid(is.read(this.lUid, 1, false));
        this.setIMomentCount(is.read(this.iMomentCount, 2, false));
        this.setICommentCount(is.read(this.iCommentCount, 3, false));
        this.setIFavorCount(is.read(this.iFavorCount, 4, false));
        this.setIShareCount(is.read(this.iShareCount, 5, false));
        this.setIIsBlackThisMen(is.read(this.iIsBlackThisMen, 6, false));

    }

    public void display(StringBuilder sb, int level) {
        // Lists the fields in tag order, each under its own name, at the given indent level.
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.iRet, "iRet");
        _ds.display(this.lUid, "lUid");
        _ds.display(this.iMomentCount, "iMomentCount");
        _ds.display(this.iCommentCount, "iCommentCount");
        _ds.display(this.iFavorCount, "iFavorCount");
        _ds.display(this.iShareCount, "iShareCount");
        _ds.display(this.iIsBlackThisMen, "iIsBlackThisMen");
    }

    public String className() {
        return "Show.GetMomentSumRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.GetMomentSumRsp";
    }
}
