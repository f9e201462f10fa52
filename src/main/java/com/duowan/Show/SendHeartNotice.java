/*
 * Holds a nested SenderInfo struct, a heart count and a boolean flag, and converts them to and
 * from the JCE tagged form with tags 0 to 2. readFrom decodes the nested struct through a static
 * sample instance that all instances share. writeTo and readFrom must keep the same tags and
 * order.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public class SendHeartNotice extends JceStruct implements Cloneable {
    public com.dallevex.omhcg.hcg.SenderInfo tUserInfo = null;
    /**
     * The default count is 1, not 0, so a notice built with the no-argument constructor reports a
     * count of one.
     */
    public int iHeartNum = 1;
    public boolean bShowOnMessage = false;

    public SendHeartNotice() {
        this.setTUserInfo(this.tUserInfo);
        this.setIHeartNum(this.iHeartNum);
        this.setBShowOnMessage(this.bShowOnMessage);
    }

    public SendHeartNotice(com.dallevex.omhcg.hcg.SenderInfo tUserInfo, int iHeartNum, boolean bShowOnMessage) {
        this.setTUserInfo(tUserInfo);
        this.setIHeartNum(iHeartNum);
        this.setBShowOnMessage(bShowOnMessage);
    }

    public com.dallevex.omhcg.hcg.SenderInfo getTUserInfo() {
        return this.tUserInfo;
    }

    public void setTUserInfo(com.dallevex.omhcg.hcg.SenderInfo tUserInfo) {
        this.tUserInfo = tUserInfo;
    }

    public int getIHeartNum() {
        return this.iHeartNum;
    }

    public void setIHeartNum(int iHeartNum) {
        this.iHeartNum = iHeartNum;
    }

    public boolean getBShowOnMessage() {
        return this.bShowOnMessage;
    }

    public void setBShowOnMessage(boolean bShowOnMessage) {
        this.bShowOnMessage = bShowOnMessage;
    }

    /**
     * Requires the exact same class, then compares tUserInfo, iHeartNum and bShowOnMessage in that
     * order, stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o == null) {
            return false;
        } else if (this.getClass() != o.getClass()) {
            return false;
        } else {
            SendHeartNotice other = (SendHeartNotice) o;
            return JceUtil.equals(this.tUserInfo, other.tUserInfo) && JceUtil.equals(this.iHeartNum, other.iHeartNum) && JceUtil.equals(this.bShowOnMessage, other.bShowOnMessage);
        }
    }

    /**
     * Always returns 0 after printing the stack trace of an exception it throws itself, so hashing
     * never separates instances.
     */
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
        Object copy = null;
        try {
            copy = super.clone();
        } catch (CloneNotSupportedException e) {
            // not cloneable: null is returned
        }

        return copy;
    }

    /**
     * A null tUserInfo leaves tag 0 out; the count and the flag are always written.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        if (null != this.tUserInfo) {
            _os.write(this.tUserInfo, 0);
        }

        _os.write(this.iHeartNum, 1);
        _os.write(this.bShowOnMessage, 2);
    }

    /**
     * Created on the first readFrom call and reused after that as the sample passed for tag 0.
     */
    static com.dallevex.omhcg.hcg.SenderInfo cache_tUserInfo = null;

    @Override
    public void readFrom(JceInputStream _is) {
        if (null == cache_tUserInfo) {
            cache_tUserInfo = new com.dallevex.omhcg.hcg.SenderInfo();
        }

        this.setTUserInfo(_is.read(cache_tUserInfo, 0, false));
        this.setIHeartNum(_is.read(this.iHeartNum, 1, false));
        this.setBShowOnMessage(_is.read(this.bShowOnMessage, 2, false));
    }

    /**
     * Appends all three fields with their names at the given level.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.tUserInfo, "tUserInfo");
        _ds.display(this.iHeartNum, "iHeartNum");
        _ds.display(this.bShowOnMessage, "bShowOnMessage");
    }

    /**
     * Returns the short type name, without the com.duowan prefix.
     */
    public String className() {
        return "Show.SendHeartNotice";
    }

    public String fullClassName() {
        return "com.duowan.Show.SendHeartNotice";
    }
}
