/*
 * Pairs a user with an anchor id and encodes them in the JCE tagged format, with the user under
 * tag 0 and the anchor id under tag 1. readFrom decodes the user through the static cache_tId
 * template and then the anchor id. That template is built once on first use and shared across
 * instances. writeTo and readFrom must keep the same tag numbers.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class DailyActivityBatchFollowReq extends JceStruct implements Cloneable {
    public UserId tId = null;
    public long lAnchorId = 0L;
    // Prototype instance handed to the input stream when decoding tId
    static UserId cache_tId;

    /**
     * Sends the initializers through the setters, so tId starts null and lAnchorId starts at 0.
     */
    public DailyActivityBatchFollowReq() {
        setTId(this.tId);
        setLAnchorId(this.lAnchorId);
    }

    public DailyActivityBatchFollowReq(UserId userId, long lAnchorId) {
        setTId(userId);
        setLAnchorId(lAnchorId);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId userId) {
        this.tId = userId;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the same class, then compares tId and lAnchorId in that order.
        if (obj != null && getClass() == obj.getClass()) {
            DailyActivityBatchFollowReq dailyActivityBatchFollowReq = (DailyActivityBatchFollowReq) obj;
            if (JceUtil.equals(this.tId, dailyActivityBatchFollowReq.tId) && JceUtil.equals(this.lAnchorId, dailyActivityBatchFollowReq.lAnchorId)) {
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
            // The shallow copy shares its tId reference with the original.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void writeTo(JceOutputStream jceOutputStream) {
        // A null user is not written, so tag 0 is absent and the reader keeps its current tId.
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        jceOutputStream.write(this.lAnchorId, 1);
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void readFrom(JceInputStream jceInputStream) {
        // Builds the template once; later decodes by any instance reuse it.
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        // Optional read of tag 0, using the shared template as the value to fall back on if the
        // tag is missing.
        setTId(jceInputStream.read(cache_tId, 0, false));
        setLAnchorId(jceInputStream.read(this.lAnchorId, 1, false));
    }

    @Override // com.duowan.taf.jce.JceStruct
    public void display(StringBuilder sb, int level) {
        // Appends tId and lAnchorId with their labels at the given indent level.
        JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.display(this.tId, "tId");
        jceDisplayer.display(this.lAnchorId, "lAnchorId");
    }

    public String className() {
        return "Show.DailyActivityBatchFollowReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.DailyActivityBatchFollowReq";
    }
}
