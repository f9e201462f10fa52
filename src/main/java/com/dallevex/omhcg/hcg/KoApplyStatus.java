/*
 * Holds an apply status code, a group id and an applying time as a JCE struct under tags 0, 1 and
 * 2; KnockoutModeInfo nests it under its own tag 5. writeTo and readFrom must keep these tags in
 * step, and display prints the three fields for logs.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class KoApplyStatus extends JceStruct implements Cloneable {

    public int status = 0;
    public String groupId = "";
    public int applyingTime = 0;

    public KoApplyStatus() {
    }

    public KoApplyStatus(int status, String groupId, int applyingTime) {
        this.status = status;
        this.groupId = groupId;
        this.applyingTime = applyingTime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getApplyingTime() {
        return applyingTime;
    }

    public void setApplyingTime(int applyingTime) {
        this.applyingTime = applyingTime;
    }

    /**
     * Compares status, groupId and applyingTime; the cast is unchecked, so the argument must be a
     * KoApplyStatus.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        KoApplyStatus t = (KoApplyStatus) o;
        return (JceUtil.equals(status, t.status) && JceUtil.equals(groupId, t.groupId) && JceUtil.equals(applyingTime, t.applyingTime));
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

    /**
     * Returns null instead of throwing if super.clone() reports CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(status, 0);
        // groupId is omitted from the output when null, so the reader then sees no tag 1.
        if (null != groupId) {
            _os.write(groupId, 1);
        }
        _os.write(applyingTime, 2);
    }
    static int cacheStatus = 0;

    /**
     * Each tag is optional; for the two ints the current value is the fallback, so a stream
     * holding only tag 1 leaves status and applyingTime at 0 on a fresh object.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.status = _is.read(this.status, 0, false);
        this.groupId = _is.readString(1, false);
        this.applyingTime = _is.read(this.applyingTime, 2, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.status, "status");
        _ds.display(this.groupId, "groupId");
        _ds.display(this.applyingTime, "applyingTime");
    }

    public String className() {
        return "hcg.KoApplyStatus";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.KoApplyStatus";
    }
}
