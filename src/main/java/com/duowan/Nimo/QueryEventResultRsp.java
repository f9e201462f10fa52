/*
 * Holds the result of an event query as sixteen fields and converts them to and from the JCE
 * binary format, where each field has a fixed numeric tag from 0 to 15. writeTo emits the fields
 * in tag order and readFrom reads them back by the same tags, so the two must change together
 * whenever a field is added, removed or renumbered. Both constructors and readFrom store values
 * through the setters, and equals, hashCode and display all walk the same field list. A static
 * winner-list template is shared by every instance and is built the first time an instance is
 * decoded.
 */
package com.duowan.Nimo;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * Extends JceStruct so the JCE streams can call writeTo and readFrom on it, and implements
 * Cloneable so clone can use the shallow copy from Object.
 */
public class QueryEventResultRsp extends JceStruct implements Cloneable {
    /**
     * Integer and long fields start at zero, and writeTo always writes primitives, so a zero is
     * still sent under its tag and cannot be told apart from a value that was never set.
     */
    public int iErrCode = 0;
    public int iEventType = 0;
    public long lStartTime = 0;
    public long lDuration = 0;
    public long lEndTime = 0;
    public int iAwardType = 0;
    public long lAwardAmount = 0;
    public int iPeopleCount = 0;
    /**
     * String fields start empty rather than null, so writeTo sends them unless a caller sets one
     * to null, in which case that tag is left out.
     */
    public String sBulletContent = "";
    public String sCustomAwardDesc = "";
    public String sCustomAwardContact = "";
    public String sShareContent = "";
    public String sMutiLangShareContent = "";
    public int iEventStatus = 0;
    public int iParticipantCount = 0;
    /**
     * Starts as null, so a fresh instance writes no tag 15. It is filled by readFrom or a setter,
     * and the list is kept by reference, not copied.
     */
    public ArrayList<WinnerData> vWinners = null;

    /**
     * Each setter is given the value its field already holds from the initializer, so every field
     * stays at its default: zeros, empty strings and a null winner list.
     */
    public QueryEventResultRsp() {
        setIErrCode(this.iErrCode);
        setIEventType(this.iEventType);
        setLStartTime(this.lStartTime);
        setLDuration(this.lDuration);
        setLEndTime(this.lEndTime);
        setIAwardType(this.iAwardType);
        setLAwardAmount(this.lAwardAmount);
        setIPeopleCount(this.iPeopleCount);
        setSBulletContent(this.sBulletContent);
        setSCustomAwardDesc(this.sCustomAwardDesc);
        setSCustomAwardContact(this.sCustomAwardContact);
        setSShareContent(this.sShareContent);
        setSMutiLangShareContent(this.sMutiLangShareContent);
        setIEventStatus(this.iEventStatus);
        setIParticipantCount(this.iParticipantCount);
        setVWinners(this.vWinners);
    }

    /**
     * Assigns all sixteen fields through the setters in tag order. Arguments are stored as given,
     * so null strings or a null list are kept and later skipped by writeTo, and the list passed in
     * is shared with the caller.
     */
    public QueryEventResultRsp(int iErrCode, int iEventType, long lStartTime, long lDuration, long lEndTime, int iAwardType, long lAwardAmount, int iPeopleCount, String sBulletContent, String sCustomAwardDesc, String sCustomAwardContact, String sShareContent, String sMutiLangShareContent, int iEventStatus, int iParticipantCount, ArrayList<WinnerData> vWinners) {
        setIErrCode(iErrCode);
        setIEventType(iEventType);
        setLStartTime(lStartTime);
        setLDuration(lDuration);
        setLEndTime(lEndTime);
        setIAwardType(iAwardType);
        setLAwardAmount(lAwardAmount);
        setIPeopleCount(iPeopleCount);
        setSBulletContent(sBulletContent);
        setSCustomAwardDesc(sCustomAwardDesc);
        setSCustomAwardContact(sCustomAwardContact);
        setSShareContent(sShareContent);
        setSMutiLangShareContent(sMutiLangShareContent);
        setIEventStatus(iEventStatus);
        setIParticipantCount(iParticipantCount);
        setVWinners(vWinners);
    }

    public int getIErrCode() {
        return this.iErrCode;
    }

    public void setIErrCode(int iErrCode) {
        this.iErrCode = iErrCode;
    }

    public int getIEventType() {
        return this.iEventType;
    }

    public void setIEventType(int iEventType) {
        this.iEventType = iEventType;
    }

    public long getLStartTime() {
        return this.lStartTime;
    }

    public void setLStartTime(long lStartTime) {
        this.lStartTime = lStartTime;
    }

    public long getLDuration() {
        return this.lDuration;
    }

    public void setLDuration(long lDuration) {
        this.lDuration = lDuration;
    }

    public long getLEndTime() {
        return this.lEndTime;
    }

    public void setLEndTime(long lEndTime) {
        this.lEndTime = lEndTime;
    }

    public int getIAwardType() {
        return this.iAwardType;
    }

    public void setIAwardType(int iAwardType) {
        this.iAwardType = iAwardType;
    }

    public long getLAwardAmount() {
        return this.lAwardAmount;
    }

    public void setLAwardAmount(long lAwardAmount) {
        this.lAwardAmount = lAwardAmount;
    }

    public int getIPeopleCount() {
        return this.iPeopleCount;
    }

    public void setIPeopleCount(int iPeopleCount) {
        this.iPeopleCount = iPeopleCount;
    }

    public String getSBulletContent() {
        return this.sBulletContent;
    }

    public void setSBulletContent(String sBulletContent) {
        this.sBulletContent = sBulletContent;
    }

    public String getSCustomAwardDesc() {
        return this.sCustomAwardDesc;
    }

    public void setSCustomAwardDesc(String sCustomAwardDesc) {
        this.sCustomAwardDesc = sCustomAwardDesc;
    }

    public String getSCustomAwardContact() {
        return this.sCustomAwardContact;
    }

    public void setSCustomAwardContact(String sCustomAwardContact) {
        this.sCustomAwardContact = sCustomAwardContact;
    }

    public String getSShareContent() {
        return this.sShareContent;
    }

    public void setSShareContent(String sShareContent) {
        this.sShareContent = sShareContent;
    }

    public String getSMutiLangShareContent() {
        return this.sMutiLangShareContent;
    }

    public void setSMutiLangShareContent(String sMutiLangShareContent) {
        this.sMutiLangShareContent = sMutiLangShareContent;
    }

    public int getIEventStatus() {
        return this.iEventStatus;
    }

    public void setIEventStatus(int iEventStatus) {
        this.iEventStatus = iEventStatus;
    }

    public int getIParticipantCount() {
        return this.iParticipantCount;
    }

    public void setIParticipantCount(int iParticipantCount) {
        this.iParticipantCount = iParticipantCount;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this object and what
     * writeTo later sends.
     */
    public ArrayList<WinnerData> getVWinners() {
        return this.vWinners;
    }

    public void setVWinners(ArrayList<WinnerData> vWinners) {
        this.vWinners = vWinners;
    }

    /**
     * Two instances are equal only when their classes match exactly and all sixteen fields match
     * under JceUtil.equals, with the winner list compared as an object. A subclass instance is
     * never equal to a base instance.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        QueryEventResultRsp queryEventResultrsp = (QueryEventResultRsp) obj;
        if (!JceUtil.equals(this.iErrCode, queryEventResultrsp.iErrCode) || !JceUtil.equals(this.iEventType, queryEventResultrsp.iEventType) || !JceUtil.equals(this.lStartTime, queryEventResultrsp.lStartTime) || !JceUtil.equals(this.lDuration, queryEventResultrsp.lDuration) || !JceUtil.equals(this.lEndTime, queryEventResultrsp.lEndTime) || !JceUtil.equals(this.iAwardType, queryEventResultrsp.iAwardType) || !JceUtil.equals(this.lAwardAmount, queryEventResultrsp.lAwardAmount) || !JceUtil.equals(this.iPeopleCount, queryEventResultrsp.iPeopleCount) || !JceUtil.equals(this.sBulletContent, queryEventResultrsp.sBulletContent) || !JceUtil.equals(this.sCustomAwardDesc, queryEventResultrsp.sCustomAwardDesc) || !JceUtil.equals(this.sCustomAwardContact, queryEventResultrsp.sCustomAwardContact) || !JceUtil.equals(this.sShareContent, queryEventResultrsp.sShareContent) || !JceUtil.equals(this.sMutiLangShareContent, queryEventResultrsp.sMutiLangShareContent) || !JceUtil.equals(this.iEventStatus, queryEventResultrsp.iEventStatus) || !JceUtil.equals(this.iParticipantCount, queryEventResultrsp.iParticipantCount) || !JceUtil.equals((Object) this.vWinners, (Object) queryEventResultrsp.vWinners)) {
            return false;
        }
        return true;
    }

    /**
     * Feeds the sixteen per-field hashes into Arrays.hashCode in the same order that equals checks
     * them, so any two objects that equals accepts give the same hash.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{JceUtil.hashCode(this.iErrCode), JceUtil.hashCode(this.iEventType), JceUtil.hashCode(this.lStartTime), JceUtil.hashCode(this.lDuration), JceUtil.hashCode(this.lEndTime), JceUtil.hashCode(this.iAwardType), JceUtil.hashCode(this.lAwardAmount), JceUtil.hashCode(this.iPeopleCount), JceUtil.hashCode(this.sBulletContent), JceUtil.hashCode(this.sCustomAwardDesc), JceUtil.hashCode(this.sCustomAwardContact), JceUtil.hashCode(this.sShareContent), JceUtil.hashCode(this.sMutiLangShareContent), JceUtil.hashCode(this.iEventStatus), JceUtil.hashCode(this.iParticipantCount), JceUtil.hashCode(this.vWinners)});
    }

    /**
     * Object.clone makes a shallow copy. Numbers are copied and strings are shared immutable
     * references, but the clone and the original point at the same winner list. Null comes back
     * only if the copy is refused.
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
     * Writes fields by ascending tag, 0 through 15. Primitives are always written, while the
     * strings and the list are written only when non-null, so a reader sees those tags as absent
     * rather than empty.
     */
    @Override
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.write(this.iErrCode, 0);
        jceOutputStream.write(this.iEventType, 1);
        jceOutputStream.write(this.lStartTime, 2);
        jceOutputStream.write(this.lDuration, 3);
        jceOutputStream.write(this.lEndTime, 4);
        jceOutputStream.write(this.iAwardType, 5);
        jceOutputStream.write(this.lAwardAmount, 6);
        jceOutputStream.write(this.iPeopleCount, 7);
        if (this.sBulletContent != null) {
            jceOutputStream.write(this.sBulletContent, 8);
        }
        if (this.sCustomAwardDesc != null) {
            jceOutputStream.write(this.sCustomAwardDesc, 9);
        }
        if (this.sCustomAwardContact != null) {
            jceOutputStream.write(this.sCustomAwardContact, 10);
        }
        if (this.sShareContent != null) {
            jceOutputStream.write(this.sShareContent, 11);
        }
        if (this.sMutiLangShareContent != null) {
            jceOutputStream.write(this.sMutiLangShareContent, 12);
        }
        // Tags 13 and 14 come after the string block, so the primitives are not contiguous in tag
        // order; readFrom follows the same sequence.
        jceOutputStream.write(this.iEventStatus, 13);
        jceOutputStream.write(this.iParticipantCount, 14);
        if (this.vWinners != null) {
            jceOutputStream.write(this.vWinners, 15);
        }
    }

    /**
     * Shared template for decoding tag 15: a one-element list whose WinnerData entry tells the JCE
     * reader which element type to build. It is created on the first readFrom and reused by every
     * later one.
     */
    static ArrayList<WinnerData> cache_vWinners;

    /**
     * Reads each tag as optional, which is what the false argument means. For primitives the
     * current field value is passed as the fallback for an absent tag, so decoding into a fresh
     * instance leaves missing numbers at zero, and decoding into a used instance keeps their old
     * values.
     */
    @Override
    public void readFrom(JceInputStream jceInputStream) {
        setIErrCode(jceInputStream.read(this.iErrCode, 0, false));
        setIEventType(jceInputStream.read(this.iEventType, 1, false));
        setLStartTime(jceInputStream.read(this.lStartTime, 2, false));
        setLDuration(jceInputStream.read(this.lDuration, 3, false));
        setLEndTime(jceInputStream.read(this.lEndTime, 4, false));
        setIAwardType(jceInputStream.read(this.iAwardType, 5, false));
        setLAwardAmount(jceInputStream.read(this.lAwardAmount, 6, false));
        setIPeopleCount(jceInputStream.read(this.iPeopleCount, 7, false));
        // Strings go through readString, which takes no fallback argument, unlike the primitive
        // reads above.
        setSBulletContent(jceInputStream.readString(8, false));
        setSCustomAwardDesc(jceInputStream.readString(9, false));
        setSCustomAwardContact(jceInputStream.readString(10, false));
        setSShareContent(jceInputStream.readString(11, false));
        setSMutiLangShareContent(jceInputStream.readString(12, false));
        setIEventStatus(jceInputStream.read(this.iEventStatus, 13, false));
        setIParticipantCount(jceInputStream.read(this.iParticipantCount, 14, false));
        // Builds the template only once; later calls go straight to the read.
        if (cache_vWinners == null) {
            cache_vWinners = new ArrayList<>();
            WinnerData winnerdata = new WinnerData();
            cache_vWinners.add(winnerdata);
        }
        // The template is passed to the stream, and the list the stream returns is cast back to
        // ArrayList and stored through the setter.
        setVWinners((ArrayList) jceInputStream.read((Object) cache_vWinners, 15, false));
    }

    /**
     * Appends each field with its name to sb through JceDisplayer, using i as the indent level, in
     * tag order.
     */
    @Override
    public void display(StringBuilder sb, int i) {
        JceDisplayer jceDisplayer = new JceDisplayer(sb, i);
        jceDisplayer.display(this.iErrCode, "iErrCode");
        jceDisplayer.display(this.iEventType, "iEventType");
        jceDisplayer.display(this.lStartTime, "lStartTime");
        jceDisplayer.display(this.lDuration, "lDuration");
        jceDisplayer.display(this.lEndTime, "lEndTime");
        jceDisplayer.display(this.iAwardType, "iAwardType");
        jceDisplayer.display(this.lAwardAmount, "lAwardAmount");
        jceDisplayer.display(this.iPeopleCount, "iPeopleCount");
        jceDisplayer.display(this.sBulletContent, "sBulletContent");
        jceDisplayer.display(this.sCustomAwardDesc, "sCustomAwardDesc");
        jceDisplayer.display(this.sCustomAwardContact, "sCustomAwardContact");
        jceDisplayer.display(this.sShareContent, "sShareContent");
        jceDisplayer.display(this.sMutiLangShareContent, "sMutiLangShareContent");
        jceDisplayer.display(this.iEventStatus, "iEventStatus");
        jceDisplayer.display(this.iParticipantCount, "iParticipantCount");
        jceDisplayer.display(this.vWinners, "vWinners");
    }

    /**
     * Returns the short name in the Nimo. form; fullClassName below returns the Java
     * package-qualified name.
     */
    public String className() {
        return "Nimo.QueryEventResultRsp";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.QueryEventResultRsp";
    }
}
