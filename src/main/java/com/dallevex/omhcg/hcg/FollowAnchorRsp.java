/*
 * Answers a follow-anchor request as a JCE struct: a status code under tag 0, a message under tag
 * 1 and a relation code under tag 2. writeTo always sends both ints and sends the message only
 * when it is non-null. readFrom decodes the same three tags in order, and display prints them by
 * name.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 关注主播应答
 */
public final class FollowAnchorRsp extends JceStruct implements Cloneable {

    /**
     * 应答状态
     */
    public int iStatus = 0;
    /**
     * 提示信息
     */
    public String sMsg = "";
    /**
     * 关系
     */
    public int iRelation = 0;

    public FollowAnchorRsp() {
    }

    /**
     * A null sMsg is stored as given, and writeTo then leaves tag 1 out of the stream.
     */
    public FollowAnchorRsp(int iStatus, String sMsg, int iRelation) {
        this.iStatus = iStatus;
        this.sMsg = sMsg;
        this.iRelation = iRelation;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public String getSMsg() {
        return sMsg;
    }

    public void setSMsg(String sMsg) {
        this.sMsg = sMsg;
    }

    public int getIRelation() {
        return iRelation;
    }

    public void setIRelation(int iRelation) {
        this.iRelation = iRelation;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument is unequal; otherwise the status, message and relation must all match
        // through JceUtil.
        if (null == o)
            return false;

        FollowAnchorRsp t = (FollowAnchorRsp) o;
        return (JceUtil.equals(this.iStatus, t.iStatus)
                && JceUtil.equals((Object) this.sMsg, (Object) t.sMsg)
                && JceUtil.equals(this.iRelation, t.iRelation));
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
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream os) {
        // The ints are written even when they are 0, so a receiver always sees tags 0 and 2.
        os.write(this.iStatus, 0);
        if (null != this.sMsg) {
            os.write(this.sMsg, 1);
        }
        os.write(this.iRelation, 2);
    }

    @Override
    public void readFrom(JceInputStream is) {
        // Ints fall back to their current values when a tag is missing, while sMsg gets no
        // fallback and takes whatever readString returns for tag 1.
        this.iStatus = is.read(iStatus, 0, false);
        this.sMsg = is.readString(1, false);
        this.iRelation = is.read(iRelation, 2, false);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // The level parameter sets the display depth; the three fields are printed in tag order.
        JceDisplayer _os = new JceDisplayer(sb, level);
        _os.display(this.iStatus, "iStatus");
        _os.display(this.sMsg, "sMsg");
        _os.display(this.iRelation, "iRelation");
    }

    public String className() {
        return "hcg.FollowAnchorRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.FollowAnchorRsp";
    }
}
