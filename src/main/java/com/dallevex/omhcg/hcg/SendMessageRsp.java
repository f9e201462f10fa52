/*
 * Defines the tagged JCE reply to a send request: a status, an optional notice struct, a reason, a
 * time value, a word string and a free bullet count. writeTo and readFrom use tags 0 to 5 in field
 * order and must agree on them. The one static template, cache_tNotice, tells readFrom which
 * struct type tag 1 holds.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class SendMessageRsp extends JceStruct implements Cloneable {
    /**
     * This is the type template for tag 1, created in the static block and passed to the stream by
     * readFrom.
     */
    static MessageNotice cache_tNotice;
    /**
     * Fields map to tags 0 to 5 in declaration order. Only tNotice and illWord can be null.
     */
    public int iStatus = 0;
    public MessageNotice tNotice = null;
    public int reason = 0;
    public int retTime = 0;
    public String illWord = "";
    public int iFreeBulletMsgCnt = 0;

    public SendMessageRsp() {
    }

    /**
     * Assigns all six fields as given, with no checks.
     */
    public SendMessageRsp(int iStatus, MessageNotice tNotice, int reason, int retTime, String illWord, int iFreeBulletMsgCnt) {
        this.iStatus = iStatus;
        this.tNotice = tNotice;
        this.reason = reason;
        this.retTime = retTime;
        this.illWord = illWord;
        this.iFreeBulletMsgCnt = iFreeBulletMsgCnt;
    }

    /**
     * Writes the four ints on every call, even when they are 0. tNotice and illWord are written
     * only when non-null, and otherwise their tags 1 and 4 are absent.
     */
    @Override
    public void writeTo(JceOutputStream stream) {
        stream.write(this.iStatus, 0);
        if (null != this.tNotice) {
            stream.write((JceStruct) this.tNotice, 1);
        }

        stream.write(this.reason, 2);
        stream.write(this.retTime, 3);
        if (null != this.illWord) {
            stream.write(this.illWord, 4);
        }

        stream.write(this.iFreeBulletMsgCnt, 5);
    }

    /**
     * Appends each field with its label in tag order, at the given indent.
     */
    @Override
    public void display(StringBuilder builder, int indent) {
        JceDisplayer displayer = new JceDisplayer(builder, indent);
        displayer.display(this.iStatus, "iStatus");
        displayer.display((JceStruct) this.tNotice, "tNotice");
        displayer.display(this.reason, "reason");
        displayer.display(this.retTime, "retTime");
        displayer.display(this.illWord, "illWord");
        displayer.display(this.iFreeBulletMsgCnt, "iFreeBulletMsgCnt");
    }

    /**
     * Returns false for null. Otherwise it compares the six fields pairwise with JceUtil.equals,
     * stopping at the first mismatch.
     */
    @Override
    public boolean equals(Object other) {
        if (null == other) {
            return false;
        } else {
            SendMessageRsp rsp = (SendMessageRsp) other;
            return JceUtil.equals(this.iStatus, rsp.iStatus) && JceUtil.equals(this.tNotice, rsp.tNotice) && JceUtil.equals(this.reason, rsp.reason) && JceUtil.equals(this.retTime, rsp.retTime) && JceUtil.equals((Object) this.illWord, (Object) rsp.illWord) && JceUtil.equals(this.iFreeBulletMsgCnt, rsp.iFreeBulletMsgCnt);
        }
    }

    /**
     * Prints a stack trace on every call and returns 0 for every instance.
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

    /**
     * Returns the result of super.clone, or null when CloneNotSupportedException is caught and
     * dropped.
     */
    @Override
    public Object clone() {
        Object result = null;

        try {
            result = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return result;
    }

    /**
     * All tags are optional. Each int read passes its current value as the default, so a missing
     * reason tag keeps the prior reason. Tag 1 is decoded using the cache_tNotice template.
     */
    @Override
    public void readFrom(JceInputStream stream) {
        this.iStatus = stream.read(this.iStatus, 0, false);
        this.tNotice = stream.read(cache_tNotice, 1, false);
        this.reason = stream.read(this.reason, 2, false);
        this.retTime = stream.read(this.retTime, 3, false);
        this.illWord = stream.readString(4, false);
        this.iFreeBulletMsgCnt = stream.read(this.iFreeBulletMsgCnt, 5, false);
    }

    public int getIStatus() {
        return this.iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public MessageNotice getTNotice() {
        return this.tNotice;
    }

    public void setTNotice(MessageNotice tNotice) {
        this.tNotice = tNotice;
    }

    public int getReason() {
        return this.reason;
    }

    public void setReason(int reason) {
        this.reason = reason;
    }

    public int getRetTime() {
        return this.retTime;
    }

    public void setRetTime(int retTime) {
        this.retTime = retTime;
    }

    public String getIllWord() {
        return this.illWord;
    }

    public void setIllWord(String illWord) {
        this.illWord = illWord;
    }

    public int getIFreeBulletMsgCnt() {
        return this.iFreeBulletMsgCnt;
    }

    public void setIFreeBulletMsgCnt(int iFreeBulletMsgCnt) {
        this.iFreeBulletMsgCnt = iFreeBulletMsgCnt;
    }

    /**
     * Returns the JCE type name with its hcg prefix, which is distinct from the Java name in
     * fullClassName.
     */
    public String className() {
        return "hcg.SendMessageRsp";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.SendMessageRsp";
    }

    static {
        // Built once at class load, so the template exists before the first readFrom.
        cache_tNotice = new MessageNotice();
    }
}
