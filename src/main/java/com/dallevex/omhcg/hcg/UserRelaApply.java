/*
 * Holds one relation application record as a JCE struct that can be written to and read from a
 * tagged stream: the applicant's UserMini plus source, dealed, applyTime, isDelete and applyId.
 * writeTo emits each field under a fixed tag from 0 to 5, and readFrom reads them back under the
 * same tags, so the two methods must stay in step. Within this class, the static cache_userMini is
 * used only as the type sample for decoding tag 0. equals compares every field through JceUtil,
 * and display prints the fields in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserRelaApply extends JceStruct implements Cloneable {

    /**
     * Passed to readFrom as the sample that tells the stream which struct type to decode under tag
     * 0.
     */
    static UserMini cache_userMini = new UserMini();
    static int cache_dealed = 0;
    /**
     * Stays null until it is set or decoded; writeTo skips it when null, so tag 0 is then absent
     * from the output.
     */
    public UserMini userMini = null;
    public int source = 0;
    public int dealed = 0;
    public long applyTime = 0;
    public int isDelete = 0;
    public long applyId = 0;

    public UserRelaApply() {
    }

    public UserRelaApply(final UserMini userMini, final int source, final int dealed, final long applyTime, final int isDelete, final long applyId) {
        this.userMini = userMini;
        this.source = source;
        this.dealed = dealed;
        this.applyTime = applyTime;
        this.isDelete = isDelete;
        this.applyId = applyId;
    }

    public UserMini getUserMini() {
        return userMini;
    }

    public void setUserMini(final UserMini userMini) {
        this.userMini = userMini;
    }

    public int getSource() {
        return source;
    }

    public void setSource(final int source) {
        this.source = source;
    }

    public int getDealed() {
        return dealed;
    }

    public void setDealed(final int dealed) {
        this.dealed = dealed;
    }

    public long getApplyTime() {
        return applyTime;
    }

    public void setApplyTime(final long applyTime) {
        this.applyTime = applyTime;
    }

    public int getIsDelete() {
        return isDelete;
    }

    public void setIsDelete(final int isDelete) {
        this.isDelete = isDelete;
    }

    public long getApplyId() {
        return applyId;
    }

    public void setApplyId(final long applyId) {
        this.applyId = applyId;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == null) {
            return false;
        }
        UserRelaApply t = (UserRelaApply) other;
        return (
                JceUtil.equals(userMini, t.userMini)
                        && JceUtil.equals(source, t.source)
                        && JceUtil.equals(dealed, t.dealed)
                        && JceUtil.equals(applyTime, t.applyTime)
                        && JceUtil.equals(isDelete, t.isDelete)
                        && JceUtil.equals(applyId, t.applyId)
        );
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(final JceOutputStream os) {
        if (null != userMini) {
            os.write(userMini, 0);
        }
        os.write(source, 1);
        os.write(dealed, 2);
        os.write(applyTime, 3);
        os.write(isDelete, 4);
        os.write(applyId, 5);
    }

    @Override
    public void readFrom(final JceInputStream is) {
        // The false argument marks each tag as optional; for the primitive fields the current
        // value is passed as the fallback, so a freshly constructed object keeps 0 when a tag is
        // missing.
        userMini = is.read(cache_userMini, 0, false);
        source = is.read(source, 1, false);
        dealed = is.read(dealed, 2, false);
        applyTime = is.read(applyTime, 3, false);
        isDelete = is.read(isDelete, 4, false);
        applyId = is.read(applyId, 5, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(userMini, "userMini");
        _ds.display(source, "source");
        _ds.display(dealed, "dealed");
        _ds.display(applyTime, "applyTime");
        _ds.display(isDelete, "isDelete");
        _ds.display(applyId, "applyId");
    }

    /**
     * Returns the name with the hcg prefix, whereas fullClassName gives the Java package path.
     */
    public String className() {
        return "hcg.UserRelaApply";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserRelaApply";
    }
}
