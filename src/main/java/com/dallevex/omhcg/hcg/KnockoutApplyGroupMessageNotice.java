/*
 * Notice carrying a group id held as a string together with an integer status value, encoded as
 * JCE tagged fields. groupId uses tag 0 and statusNotice tag 1 in both writeTo and readFrom, so
 * the two methods must change together. Unlike the request structs, the group id here is text
 * rather than a long. equals compares both fields, and display writes them out with their names.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * KnockoutApplyGroupMessageNotice
 */
public final class KnockoutApplyGroupMessageNotice extends JceStruct
        implements Cloneable {

    static int cache_statusNotice;
    /**
     * Defaults to an empty string, which is still written; only null suppresses tag 0.
     */
    public String groupId = "";
    public int statusNotice = 0;


    public KnockoutApplyGroupMessageNotice() {
    }

    public KnockoutApplyGroupMessageNotice(String groupId, int statusNotice) {
        this.groupId = groupId;
        this.statusNotice = statusNotice;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public int getStatusNotice() {
        return statusNotice;
    }

    public void setStatusNotice(int statusNotice) {
        this.statusNotice = statusNotice;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        KnockoutApplyGroupMessageNotice t = (KnockoutApplyGroupMessageNotice) o;
        return (
                JceUtil.equals((Object) groupId, (Object) t.groupId)
                        && JceUtil.equals(statusNotice, t.statusNotice)
        );
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream jos) {
        // A null groupId drops tag 0, so the encoded notice then holds just the status int under
        // tag 1.
        if (null != this.groupId) {
            jos.write(this.groupId, 0);
        }
        jos.write(this.statusNotice, 1);
    }

    @Override
    public void readFrom(JceInputStream jis) {
        groupId = jis.readString(0, false);
        // The status is read as an optional int, with the current value telling the reader the
        // type to decode.
        statusNotice = jis.read(statusNotice, 1, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        JceDisplayer jd = new JceDisplayer(sb, level);
        jd.display(groupId, "groupId");
        jd.display(statusNotice, "statusNotice");
    }

    public String className() {
        return "hcg.KnockoutApplyGroupMessageNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.KnockoutApplyGroupMessageNotice";
    }
}
