/*
 * Carries a request to delete a relation application: the caller as a UserId, the other party as
 * fuid, and the kind of deletion as deleteType. writeTo puts these under tags 0, 1 and 2, and
 * readFrom reads the same tags back. The static cache_userId serves as the type sample for the
 * struct at tag 0. equals compares the three fields, and display prints them in tag order.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserRelaApplyDeleteReq extends JceStruct implements Cloneable {

    /**
     * Shared by every instance; readFrom hands it to the stream so the stream knows to decode a
     * UserId under tag 0.
     */
    static UserId cache_userId = new UserId();
    public UserId userId = null;
    public long fuid = 0;
    public int deleteType = 0;

    public UserRelaApplyDeleteReq() {
    }

    public UserRelaApplyDeleteReq(final UserId userId, final long fuid, final int deleteType) {
        this.userId = userId;
        this.fuid = fuid;
        this.deleteType = deleteType;
    }

    public UserId getUserId() {
        return userId;
    }

    public void setUserId(final UserId userId) {
        this.userId = userId;
    }

    public long getFuid() {
        return fuid;
    }

    public void setFuid(final long fuid) {
        this.fuid = fuid;
    }

    public int getDeleteType() {
        return deleteType;
    }

    public void setDeleteType(final int deleteType) {
        this.deleteType = deleteType;
    }

    @Override
    public boolean equals(final Object other) {
        if (other == null) {
            return false;
        }
        UserRelaApplyDeleteReq t = (UserRelaApplyDeleteReq) other;
        // Compares userId, fuid and deleteType in turn through JceUtil.equals; a null argument
        // yields false.
        return (
                JceUtil.equals(userId, t.userId)
                        && JceUtil.equals(fuid, t.fuid)
                        && JceUtil.equals(deleteType, t.deleteType)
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
        if (null != userId) {
            os.write(userId, 0);
        }
        os.write(fuid, 1);
        os.write(deleteType, 2);
    }

    @Override
    public void readFrom(final JceInputStream is) {
        // The tags read here mirror writeTo; fuid and deleteType keep their current values as the
        // fallback when their tag is absent.
        userId = is.read(cache_userId, 0, false);
        fuid = is.read(fuid, 1, false);
        deleteType = is.read(deleteType, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(userId, "userId");
        _ds.display(fuid, "fuid");
        _ds.display(deleteType, "deleteType");
    }

    public String className() {
        return "hcg.UserRelaApplyDeleteReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.UserRelaApplyDeleteReq";
    }
}
