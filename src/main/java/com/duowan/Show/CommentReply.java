/*
 * Holds fourteen fields of four kinds: longs, ints, strings and two nested structs. It converts
 * them to and from the JCE tagged format using tags 0 to 13 in declaration order. writeTo always
 * writes the numeric fields and skips any string or struct that is null. readFrom reads every tag
 * back through the setters, using two static prototype structs shared by all instances for the
 * nested fields. equals compares all fourteen fields with JceUtil.equals, display prints them with
 * their names, and hashCode ignores them.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CommentReply extends JceStruct
        implements Cloneable {
    /**
     * Every numeric field starts at 0 and each string at an empty string. A freshly built instance
     * therefore writes every tag except 5 and 12, where its two structs are still null.
     */
    public long lComId = 0L;
    public long lParentId = 0L;
    public long lMomId = 0L;
    public long lUid = 0L;
    public long lRoomId = 0L;
    public MomUserInfo userInfo = null;

    /**
     * 内容
     */

    public String sContent = "";
    public int iCTime = 0;
    public long lReplyToComId = 0L;
    public long lReplyToUid = 0L;
    public String sReplyToNickName = "";
    public int iStatus = 0;
    public MomPosition tPosition = null;

    public int iUserType = 0;

    /**
     * Shared prototypes, created lazily by readFrom and passed to the stream so it decodes tags 5
     * and 12 as MomUserInfo and MomPosition.
     */
    static MomUserInfo cache_userInfo;
    static MomPosition cache_tPosition;

    /**
     * Field initializers have already run, so each setter re-stores its own default. The result
     * matches an object built with zeros, empty strings and null structs.
     */
    public CommentReply() {
        setLComId(this.lComId);
        setLParentId(this.lParentId);
        setLMomId(this.lMomId);
        setLUid(this.lUid);
        setLRoomId(this.lRoomId);
        setUserInfo(this.userInfo);
        setSContent(this.sContent);
        setICTime(this.iCTime);
        setLReplyToComId(this.lReplyToComId);
        setLReplyToUid(this.lReplyToUid);
        setSReplyToNickName(this.sReplyToNickName);
        setIStatus(this.iStatus);
        setTPosition(this.tPosition);
        setIUserType(this.iUserType);
    }

    /**
     * Arguments map one-to-one onto the fields in tag order. Nothing is validated, so null strings
     * or structs are stored as given and later skipped by writeTo.
     */
    public CommentReply(long lComId, long lParentId, long lMomId, long lUid, long lRoomId, MomUserInfo userInfo, String sContent, int iCTime, long lReplyToComId, long lReplyToUid, String sReplyToNickName, int iStatus, MomPosition tPosition, int iUserType) {
        setLComId(lComId);
        setLParentId(lParentId);
        setLMomId(lMomId);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setUserInfo(userInfo);
        setSContent(sContent);
        setICTime(iCTime);
        setLReplyToComId(lReplyToComId);
        setLReplyToUid(lReplyToUid);
        setSReplyToNickName(sReplyToNickName);
        setIStatus(iStatus);
        setTPosition(tPosition);
        setIUserType(iUserType);
    }
    public long getLComId() {
        return this.lComId;
    }
    public void setLComId(long lComId) {
        this.lComId = lComId;
    }
    public long getLParentId() {
        return this.lParentId;
    }
    public void setLParentId(long lParentId) {
        this.lParentId = lParentId;
    }
    public long getLMomId() {
        return this.lMomId;
    }
    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }
    public long getLUid() {
        return this.lUid;
    }
    public void setLUid(long lUid) {
        this.lUid = lUid;
    }
    public long getLRoomId() {
        return this.lRoomId;
    }
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }
    public MomUserInfo getUserInfo() {
        return this.userInfo;
    }
    public void setUserInfo(MomUserInfo userInfo) {
        this.userInfo = userInfo;
    }
    public String getSContent() {
        return this.sContent;
    }
    public void setSContent(String sContent) {
        this.sContent = sContent;
    }
    public int getICTime() {
        return this.iCTime;
    }
    public void setICTime(int iCTime) {
        this.iCTime = iCTime;
    }
    public long getLReplyToComId() {
        return this.lReplyToComId;
    }
    public void setLReplyToComId(long lReplyToComId) {
        this.lReplyToComId = lReplyToComId;
    }
    public long getLReplyToUid() {
        return this.lReplyToUid;
    }
    public void setLReplyToUid(long lReplyToUid) {
        this.lReplyToUid = lReplyToUid;
    }
    public String getSReplyToNickName() {
        return this.sReplyToNickName;
    }
    public void setSReplyToNickName(String sReplyToNickName) {
        this.sReplyToNickName = sReplyToNickName;
    }
    public int getIStatus() {
        return this.iStatus;
    }
    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }
    public MomPosition getTPosition() {
        return this.tPosition;
    }
    public void setTPosition(MomPosition tPosition) {
        this.tPosition = tPosition;
    }
    public int getIUserType() {
        return this.iUserType;
    }
    public void setIUserType(int iUserType) {
        this.iUserType = iUserType;
    }

    /**
     * Compares all fourteen fields in tag order and stops at the first mismatch. The nested
     * MomUserInfo and MomPosition values are compared through JceUtil.equals rather than by
     * reference.
     */
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if ((o == null) || (getClass() != o.getClass()))
            return false;
        CommentReply reply = (CommentReply)o;
        return (JceUtil.equals(this.lComId, reply.lComId)) && (JceUtil.equals(this.lParentId, reply.lParentId)) && (JceUtil.equals(this.lMomId, reply.lMomId)) && (JceUtil.equals(this.lUid, reply.lUid)) && (JceUtil.equals(this.lRoomId, reply.lRoomId)) && (JceUtil.equals(this.userInfo, reply.userInfo)) && (JceUtil.equals(this.sContent, reply.sContent)) && (JceUtil.equals(this.iCTime, reply.iCTime)) && (JceUtil.equals(this.lReplyToComId, reply.lReplyToComId)) && (JceUtil.equals(this.lReplyToUid, reply.lReplyToUid)) && (JceUtil.equals(this.sReplyToNickName, reply.sReplyToNickName)) && (JceUtil.equals(this.iStatus, reply.iStatus)) && (JceUtil.equals(this.tPosition, reply.tPosition)) && (JceUtil.equals(this.iUserType, reply.iUserType));
    }
    /**
     * Every call prints a stack trace and returns 0, so hashing never depends on any field.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }
    /**
     * A CloneNotSupportedException from the superclass clone is swallowed and null is returned
     * instead.
     */
    public Object clone() {
        Object cloned = null;
        try {
            cloned = super.clone();
        }
        catch (CloneNotSupportedException e) {
        }
        return cloned;
    }
    /**
     * Tag numbers follow declaration order and must match readFrom exactly. A null userInfo or
     * tPosition simply leaves tag 5 or 12 out. For example, a default instance writes tags 0 to 4,
     * 6 to 11 and 13.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.lComId, 0);
        stream.write(this.lParentId, 1);
        stream.write(this.lMomId, 2);
        stream.write(this.lUid, 3);
        stream.write(this.lRoomId, 4);
        if (this.userInfo != null)
            stream.write(this.userInfo, 5);
        // Strings, numbers and structs each go through their own write overload. Changing a
        // field's kind means changing both the writer and the matching read call.
        if (this.sContent != null)
            stream.write(this.sContent, 6);
        stream.write(this.iCTime, 7);
        stream.write(this.lReplyToComId, 8);
        stream.write(this.lReplyToUid, 9);
        if (this.sReplyToNickName != null)
            stream.write(this.sReplyToNickName, 10);
        stream.write(this.iStatus, 11);
        if (this.tPosition != null)
            stream.write(this.tPosition, 12);
        stream.write(this.iUserType, 13);
    }

    /**
     * Reads tags 0 to 13 in the same order writeTo writes them. Each numeric read passes the
     * field's current value as the fallback, and every read passes false as its last argument, so
     * no tag is treated as required.
     */
    public void readFrom(JceInputStream stream) {
        setLComId(stream.read(this.lComId, 0, false));
        setLParentId(stream.read(this.lParentId, 1, false));
        setLMomId(stream.read(this.lMomId, 2, false));
        setLUid(stream.read(this.lUid, 3, false));
        setLRoomId(stream.read(this.lRoomId, 4, false));
        // The prototype is built once and then reused by every later call on any instance, instead
        // of a new one being allocated per read.
        if (cache_userInfo == null)
            cache_userInfo = new MomUserInfo();
        setUserInfo(stream.read(cache_userInfo, 5, false));
        // Strings use readString rather than read, so no current value or prototype is passed for
        // tags 6 and 10.
        setSContent(stream.readString(6, false));
        setICTime(stream.read(this.iCTime, 7, false));
        setLReplyToComId(stream.read(this.lReplyToComId, 8, false));
        setLReplyToUid(stream.read(this.lReplyToUid, 9, false));
        setSReplyToNickName(stream.readString(10, false));
        setIStatus(stream.read(this.iStatus, 11, false));
        if (cache_tPosition == null)
            cache_tPosition = new MomPosition();
        setTPosition(stream.read(cache_tPosition, 12, false));
        setIUserType(stream.read(this.iUserType, 13, false));
    }

    /**
     * Appends each field under its name at the given nesting level, in the same order as the tags,
     * including null structs.
     */
    public void display(StringBuilder builder, int level)
      {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lComId, "lComId");
        displayer.display(this.lParentId, "lParentId");
        displayer.display(this.lMomId, "lMomId");
        displayer.display(this.lUid, "lUid");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.userInfo, "userInfo");
        displayer.display(this.sContent, "sContent");
        displayer.display(this.iCTime, "iCTime");
        displayer.display(this.lReplyToComId, "lReplyToComId");
        displayer.display(this.lReplyToUid, "lReplyToUid");
        displayer.display(this.sReplyToNickName, "sReplyToNickName");
        displayer.display(this.iStatus, "iStatus");
        displayer.display(this.tPosition, "tPosition");
        displayer.display(this.iUserType, "iUserType");
    }

    /**
     * Returns the short name with the Show prefix, while fullClassName returns the full Java
     * package path.
     */
    public String className() {
        return "Show.CommentReply";
    }
    public String fullClassName() {
        return "com.duowan.Show.CommentReply";
    }
}
