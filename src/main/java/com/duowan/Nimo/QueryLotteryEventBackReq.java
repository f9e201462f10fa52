/*
 * Carries the parameters of a lottery event query as sixteen fields and converts them to and from
 * the JCE binary format under fixed tags 0 to 15. The fields are an event id, room and anchor ids,
 * several int codes, an operator string, three min/max pairs of longs for start time, end time and
 * duration, and two paging ints. writeTo and readFrom handle the tags in the same order, and
 * equals, hashCode and display use the same field list, so a new field has to be added to all of
 * them. Unlike the result type, it holds no list and needs no decode template.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * JceStruct subclass; Cloneable lets clone rely on the field-by-field copy that Object provides.
 */
public class QueryLotteryEventBackReq extends JceStruct implements Cloneable {
    /**
     * Defaults to the empty string, not null, so tag 0 is written by default. Set it to null to
     * leave the tag out.
     */
    public String sEventId = "";
    /**
     * Room and anchor ids default to zero and are always written, so on the wire a zero cannot be
     * told apart from an id that was never set.
     */
    public long lRoomId = 0;
    public long lAnchorUid = 0;
    public int iLanguageId = 0;
    public int iAwardType = 0;
    public int iEventStatus = 0;
    public int iEventType = 0;
    public String sOperator = "";
    /**
     * Each Min/Max pair is stored and sent as given. Nothing in this class checks that a minimum
     * does not exceed its maximum, and zero is both the default and a value that is still written.
     */
    public long lStartTimeMin = 0;
    public long lStartTimeMax = 0;
    public long lEndTimeMin = 0;
    public long lEndTimeMax = 0;
    public long lDurationMin = 0;
    public long lDurationMax = 0;
    /**
     * Both paging fields default to zero and are always written, under tags 14 and 15; no range is
     * enforced here.
     */
    public int iPageSize = 0;
    public int iCurrentPage = 0;

    /**
     * Passes each initializer's value back into its setter, so the empty-string and zero defaults
     * stay in place.
     */
    public QueryLotteryEventBackReq() {
        setSEventId(this.sEventId);
        setLRoomId(this.lRoomId);
        setLAnchorUid(this.lAnchorUid);
        setILanguageId(this.iLanguageId);
        setIAwardType(this.iAwardType);
        setIEventStatus(this.iEventStatus);
        setIEventType(this.iEventType);
        setSOperator(this.sOperator);
        setLStartTimeMin(this.lStartTimeMin);
        setLStartTimeMax(this.lStartTimeMax);
        setLEndTimeMin(this.lEndTimeMin);
        setLEndTimeMax(this.lEndTimeMax);
        setLDurationMin(this.lDurationMin);
        setLDurationMax(this.lDurationMax);
        setIPageSize(this.iPageSize);
        setICurrentPage(this.iCurrentPage);
    }

    /**
     * Sets all sixteen fields through the setters in tag order. Strings are kept as passed,
     * including null, which writeTo then omits.
     */
    public QueryLotteryEventBackReq(String sEventId, long lRoomId, long lAnchorUid, int iLanguageId, int iAwardType, int iEventStatus, int iEventType, String sOperator, long lStartTimeMin, long lStartTimeMax, long lEndTimeMin, long lEndTimeMax, long lDurationMin, long lDurationMax, int iPageSize, int iCurrentPage) {
        setSEventId(sEventId);
        setLRoomId(lRoomId);
        setLAnchorUid(lAnchorUid);
        setILanguageId(iLanguageId);
        setIAwardType(iAwardType);
        setIEventStatus(iEventStatus);
        setIEventType(iEventType);
        setSOperator(sOperator);
        setLStartTimeMin(lStartTimeMin);
        setLStartTimeMax(lStartTimeMax);
        setLEndTimeMin(lEndTimeMin);
        setLEndTimeMax(lEndTimeMax);
        setLDurationMin(lDurationMin);
        setLDurationMax(lDurationMax);
        setIPageSize(iPageSize);
        setICurrentPage(iCurrentPage);
    }

    public String getSEventId() {
        return this.sEventId;
    }

    public void setSEventId(String sEventId) {
        this.sEventId = sEventId;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLAnchorUid() {
        return this.lAnchorUid;
    }

    public void setLAnchorUid(long lAnchorUid) {
        this.lAnchorUid = lAnchorUid;
    }

    public int getILanguageId() {
        return this.iLanguageId;
    }

    public void setILanguageId(int iLanguageId) {
        this.iLanguageId = iLanguageId;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public int getIEventStatus() {
        return this.iEventStatus;
    }

    public void setIEventStatus(int iEventStatus) {
        this.iEventStatus = iEventStatus;
    }

    public int getIEventType() {
        return this.iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public String getSOperator() {
        return this.sOperator;
    }

    public void setSOperator(String sOperator) {
        this.sOperator = sOperator;
    }

    public long getLStartTimeMin() {
        return this.lStartTimeMin;
    }

    public void setLStartTimeMin(long lStartTimeMin) {
        this.lStartTimeMin = lStartTimeMin;
    }

    public long getLStartTimeMax() {
        return this.lStartTimeMax;
    }

    public void setLStartTimeMax(long lStartTimeMax) {
        this.lStartTimeMax = lStartTimeMax;
    }

    public long getLEndTimeMin() {
        return this.lEndTimeMin;
    }

    public void setLEndTimeMin(long lEndTimeMin) {
        this.lEndTimeMin = lEndTimeMin;
    }

    public long getLEndTimeMax() {
        return this.lEndTimeMax;
    }

    public void setLEndTimeMax(long lEndTimeMax) {
        this.lEndTimeMax = lEndTimeMax;
    }

    public long getLDurationMin() {
        return this.lDurationMin;
    }

    public void setLDurationMin(long lDurationMin) {
        this.lDurationMin = lDurationMin;
    }

    public long getLDurationMax() {
        return this.lDurationMax;
    }

    public void setLDurationMax(long lDurationMax) {
        this.lDurationMax = lDurationMax;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getICurrentPage() {
        return this.iCurrentPage;
    }

    public void setICurrentPage(int iCurrentPage) {
        this.iCurrentPage = iCurrentPage;
    }

    /**
     * Requires exactly the same class and all sixteen fields equal under JceUtil.equals. Strings
     * compare by content, so two requests built from equal arguments are equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QueryLotteryEventBackReq queryLotteryEventBackReq = (QueryLotteryEventBackReq) obj;
        if (!JceUtil.equals(this.sEventId, queryLotteryEventBackReq.sEventId) || !JceUtil.equals(this.lRoomId, queryLotteryEventBackReq.lRoomId) || !JceUtil.equals(this.lAnchorUid, queryLotteryEventBackReq.lAnchorUid) || !JceUtil.equals(this.iLanguageId, queryLotteryEventBackReq.iLanguageId) || !JceUtil.equals(this.iAwardType, queryLotteryEventBackReq.iAwardType) || !JceUtil.equals(this.iEventStatus, queryLotteryEventBackReq.iEventStatus) || !JceUtil.equals(this.iEventType, queryLotteryEventBackReq.iEventType) || !JceUtil.equals(this.sOperator, queryLotteryEventBackReq.sOperator) || !JceUtil.equals(this.lStartTimeMin, queryLotteryEventBackReq.lStartTimeMin) || !JceUtil.equals(this.lStartTimeMax, queryLotteryEventBackReq.lStartTimeMax) || !JceUtil.equals(this.lEndTimeMin, queryLotteryEventBackReq.lEndTimeMin) || !JceUtil.equals(this.lEndTimeMax, queryLotteryEventBackReq.lEndTimeMax) || !JceUtil.equals(this.lDurationMin, queryLotteryEventBackReq.lDurationMin) || !JceUtil.equals(this.lDurationMax, queryLotteryEventBackReq.lDurationMax) || !JceUtil.equals(this.iPageSize, queryLotteryEventBackReq.iPageSize) || !JceUtil.equals(this.iCurrentPage, queryLotteryEventBackReq.iCurrentPage)) {
            return false;
        }
        return true;
    }

    /**
     * Combines the per-field hashes with Arrays.hashCode in the same order that equals uses, so
     * equal requests hash alike; for example, two default instances give the same value.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.sEventId), JceUtil.hashCode(this.lRoomId), JceUtil.hashCode(this.lAnchorUid), JceUtil.hashCode(this.iLanguageId), JceUtil.hashCode(this.iAwardType), JceUtil.hashCode(this.iEventStatus), JceUtil.hashCode(this.iEventType), JceUtil.hashCode(this.sOperator), JceUtil.hashCode(this.lStartTimeMin), JceUtil.hashCode(this.lStartTimeMax), JceUtil.hashCode(this.lEndTimeMin), JceUtil.hashCode(this.lEndTimeMax), JceUtil.hashCode(this.lDurationMin), JceUtil.hashCode(this.lDurationMax), JceUtil.hashCode(this.iPageSize), JceUtil.hashCode(this.iCurrentPage)});
    }

    /**
     * Shallow copy through Object.clone. Every field is a primitive or an immutable String, so the
     * clone shares nothing mutable with the original. Null comes back only if the copy is refused.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    /**
     * Only the two strings can be left out: sEventId at tag 0 and sOperator at tag 7 are skipped
     * when null. All fourteen primitive fields are always written, in ascending tag order.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.sEventId != null) {
            jceOutputStream.write(this.sEventId, 0);
        }
        jceOutputStream.write(this.lRoomId, 1);
        jceOutputStream.write(this.lAnchorUid, 2);
        jceOutputStream.write(this.iLanguageId, 3);
        jceOutputStream.write(this.iAwardType, 4);
        jceOutputStream.write(this.iEventStatus, 5);
        jceOutputStream.write(this.iEventType, 6);
        if (this.sOperator != null) {
            jceOutputStream.write(this.sOperator, 7);
        }
        // Tags 8 to 13 hold the three bound pairs in the order start, end, duration, with the
        // minimum before the maximum; readFrom expects exactly this pairing.
        jceOutputStream.write(this.lStartTimeMin, 8);
        jceOutputStream.write(this.lStartTimeMax, 9);
        jceOutputStream.write(this.lEndTimeMin, 10);
        jceOutputStream.write(this.lEndTimeMax, 11);
        jceOutputStream.write(this.lDurationMin, 12);
        jceOutputStream.write(this.lDurationMax, 13);
        jceOutputStream.write(this.iPageSize, 14);
        jceOutputStream.write(this.iCurrentPage, 15);
    }

    /**
     * Reads every tag as optional. Primitive reads pass the current value as the fallback for a
     * missing tag, so an empty stream leaves the numbers unchanged. The two strings come from
     * readString, which has no fallback argument.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setSEventId(jceInputStream.readString(0, false));
        setLRoomId(jceInputStream.read(this.lRoomId, 1, false));
        setLAnchorUid(jceInputStream.read(this.lAnchorUid, 2, false));
        setILanguageId(jceInputStream.read(this.iLanguageId, 3, false));
        setIAwardType(jceInputStream.read(this.iAwardType, 4, false));
        setIEventStatus(jceInputStream.read(this.iEventStatus, 5, false));
        setIEventType(jceInputStream.read(this.iEventType, 6, false));
        setSOperator(jceInputStream.readString(7, false));
        setLStartTimeMin(jceInputStream.read(this.lStartTimeMin, 8, false));
        setLStartTimeMax(jceInputStream.read(this.lStartTimeMax, 9, false));
        setLEndTimeMin(jceInputStream.read(this.lEndTimeMin, 10, false));
        setLEndTimeMax(jceInputStream.read(this.lEndTimeMax, 11, false));
        setLDurationMin(jceInputStream.read(this.lDurationMin, 12, false));
        setLDurationMax(jceInputStream.read(this.lDurationMax, 13, false));
        setIPageSize(jceInputStream.read(this.iPageSize, 14, false));
        setICurrentPage(jceInputStream.read(this.iCurrentPage, 15, false));
    }

    /**
     * Appends every field with its name to sb at indent level i through JceDisplayer, in tag
     * order.
     */
    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.sEventId, "sEventId");
        jceDisplayer.display(this.lRoomId, "lRoomId");
        jceDisplayer.display(this.lAnchorUid, "lAnchorUid");
        jceDisplayer.display(this.iLanguageId, "iLanguageId");
        jceDisplayer.display(this.iAwardType, "iAwardType");
        jceDisplayer.display(this.iEventStatus, "iEventStatus");
        jceDisplayer.display(this.iEventType, "iEventType");
        jceDisplayer.display(this.sOperator, "sOperator");
        jceDisplayer.display(this.lStartTimeMin, "lStartTimeMin");
        jceDisplayer.display(this.lStartTimeMax, "lStartTimeMax");
        jceDisplayer.display(this.lEndTimeMin, "lEndTimeMin");
        jceDisplayer.display(this.lEndTimeMax, "lEndTimeMax");
        jceDisplayer.display(this.lDurationMin, "lDurationMin");
        jceDisplayer.display(this.lDurationMax, "lDurationMax");
        jceDisplayer.display(this.iPageSize, "iPageSize");
        jceDisplayer.display(this.iCurrentPage, "iCurrentPage");
    }

    /**
     * Returns the short name in the Nimo. form; fullClassName below returns the Java
     * package-qualified name.
     */
    public String className() {
        return "Nimo.QueryLotteryEventBackReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.QueryLotteryEventBackReq";
    }
}
