/*
 * Packages a request that reports a deep link for a user: a UserId struct at JCE tag 0 and the
 * link string at tag 1. writeTo skips either field when it is null, and readFrom treats both tags
 * as optional. equals compares both fields by value, and display prints them in tag order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class AnchorReportDeepLinkReq extends JceStruct implements Cloneable {
    /**
     * Static template that tells the reader to decode tag 0 as a UserId; it is built on the first
     * readFrom call by any instance and shared afterwards.
     */
    static UserId cache_tId;
    public UserId tId = null;
    public String sDeepLink = "";

    public AnchorReportDeepLinkReq() {
        setTId(this.tId);
        setSDeepLink(this.sDeepLink);
    }

    public AnchorReportDeepLinkReq(UserId tId, String sDeepLink) {
        setTId(tId);
        setSDeepLink(sDeepLink);
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSDeepLink() {
        return this.sDeepLink;
    }

    public void setSDeepLink(String sDeepLink) {
        this.sDeepLink = sDeepLink;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        AnchorReportDeepLinkReq other = (AnchorReportDeepLinkReq) obj;
        if (JceUtil.equals(this.tId, other.tId) && JceUtil.equals(this.sDeepLink, other.sDeepLink)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Shallow copy from Object.clone, so the copy shares the same UserId instance as the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream os) {
        if (this.tId != null) {
            os.write(this.tId, 0);
        }
        // Tag 1 must keep the number that readFrom uses; renumbering either tag breaks decoding by
        // peers that use the current numbers.
        if (this.sDeepLink != null) {
            os.write(this.sDeepLink, 1);
        }
    }

    public void readFrom(JceInputStream is) {
        if (cache_tId == null) {
            cache_tId = new UserId();
        }
        setTId((UserId) is.read((JceStruct) cache_tId, 0, false));
        // The false argument marks tag 1 as optional, so a stream without it does not fail the
        // read.
        setSDeepLink(is.readString(1, false));
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.tId, "tId");
        _os.display(this.sDeepLink, "sDeepLink");
    }

    public String className() {
        return "Show.AnchorReportDeepLinkReq";
    }

    public String fullClassName() {
        return "com.duowan.Show.AnchorReportDeepLinkReq";
    }
}
