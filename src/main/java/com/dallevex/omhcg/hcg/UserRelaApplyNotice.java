/*
 * Describes a notice about a relation application: the applicant's UserMini, a uid, replicated,
 * timestamp, source and applyId. writeTo sends these fields under tags 0 to 5, and readFrom takes
 * them back from the same tags. The static cache_applyUserMini is the type sample for tag 0.
 * equals checks all six fields through JceUtil, display prints them in tag order, and clone gives
 * a shallow copy.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserRelaApplyNotice extends JceStruct implements Cloneable {

    /**
     * Shared across instances; readFrom uses it to tell the stream which struct type sits under
     * tag 0.
     */
    static UserMini cache_applyUserMini = new UserMini();
    /**
     * Null until assigned; when it is null, writeTo emits nothing for tag 0.
     */
    public UserMini applyUserMini = null;
    public long uid = 0;
    public int replicated = 0;
    public long timestamp = 0;
    public int source = 0;
    public long applyId = 0;

    public UserRelaApplyNotice() {
    }

    /**
     * Stores the given references as they are, so the caller's UserMini object is shared with this
     * notice.
     */
    public UserRelaApplyNotice(final UserMini applyUserMini, final long uid, final int replicated, final long timestamp, final int source, final long applyId) {
        this.applyUserMini = applyUserMini;
        this.uid = uid;
        this.replicated = replicated;
        this.timestamp = timestamp;
        this.source = source;
        this.applyId = applyId;
    }

    public UserMini getApplyUserMini() {
        return applyUserMini;
    }

    public void setApplyUserMini(final UserMini applyUserMini) {
        this.applyUserMini = applyUserMini;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(final long uid) {
        this.uid = uid;
    }

    public int getReplicated() {
        return replicated;
    }

    public void setReplicated(final int replicated) {
        this.replicated = replicated;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(final long timestamp) {
        this.timestamp = timestamp;
    }

    public int getSource() {
        return source;
    }

    public void setSource(final int source) {
        this.source = source;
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
        UserRelaApplyNotice t = (UserRelaApplyNotice) other;
        return (
                JceUtil.equals(applyUserMini, t.applyUserMini)
                        && JceUtil.equals(uid, t.uid)
                        && JceUtil.equals(replicated, t.replicated)
                        && JceUtil.equals(timestamp, t.timestamp)
                        && JceUtil.equals(source, t.source)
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
        if (null != applyUserMini) {
            os.write(applyUserMini, 0);
        }
        os.write(uid, 1);
        os.write(replicated, 2);
        os.write(timestamp, 3);
        os.write(source, 4);
        os.write(applyId, 5);
    }

    @Override
    public void readFrom(final JceInputStream is) {
        applyUserMini = is.read(cache_applyUserMini, 0, false);
        uid = is.read(uid, 1, false);
        replicated = is.read(replicated, 2, false);
        timestamp = is.read(timestamp, 3, false);
        source = is.read(source, 4, false);
        applyId = is.read(applyId, 5, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(applyUserMini, "applyUserMini");
        _ds.display(uid, "uid");
        _ds.display(replicated, "replicated");
        _ds.display(timestamp, "timestamp");
        _ds.display(source, "source");
        _ds.display(applyId, "applyId");
    }

    /**
     * Gives the name with the hcg prefix, while fullClassName below gives the Java package path.
     */
    public String className() {
        return "hcg.UserRelaApplyNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserRelaApplyNotice";
    }
}
