/*
 * Describes one comment. It holds the comment, parent, moment, user and room ids; a MomUserInfo;
 * the text and creation time; favour and reply counters; a review status; an owner-favour flag; a
 * MomPosition; a user type; false favour and reply totals; and a list of CommentReply entries. The
 * seventeen fields map to JCE tags 0 to 16 in declaration order. writeTo emits them in that order
 * and leaves out the four object fields when they are null. readFrom reads the same tags with none
 * required and passes three lazily built static caches to the reads of the nested struct and list
 * fields. equals compares every field.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class CommentInfo extends JceStruct implements Cloneable {
    /**
     * Static prototypes shared by every CommentInfo, for tags 12, 5 and 16. Each one is created
     * only by the first readFrom that finds it null, and it is passed to the stream read in place
     * of the instance's own field.
     */
    static MomPosition cache_tPosition;
    static MomUserInfo cache_userInfo;
    static ArrayList<CommentReply> cache_vCommentReply;

    public long lComId = 0L;

    public long lParentId = 0L;

    public long lMomId = 0L;

    public long lUid = 0L;

    public long lRoomId = 0L;

    /**
     * Starts as null, so a default instance writes no tag 5.
     */
    public MomUserInfo userInfo = null;

    /**
     * Starts as an empty string rather than null, so a default instance still writes tag 6.
     */
    public String sContent = "";

    public int iCTime = 0;

    public int iFavorCount = 0;

    public int iReplyCount = 0;

    public int iStatus = 0;

    public int iFavoredByOnwer = 0;

    public MomPosition tPosition = null;

    public int iUserType = 0;

    /**
     * iFalseFavorCount (tag 14) and iFalseReplyCount (tag 15) are kept apart from iFavorCount (tag
     * 8) and iReplyCount (tag 9). Nothing in this class combines them, so callers must read each
     * one on its own.
     */
    public int iFalseFavorCount = 0;

    public int iFalseReplyCount = 0;

    /**
     * Starts as null, so by default tag 16 is left out when writing.
     */
    public ArrayList<CommentReply> vCommentReply = null;

    /**
     * Passes every field initializer back through its setter. The result has ids and counters at
     * 0, sContent empty, and userInfo, tPosition and vCommentReply null.
     */
    public CommentInfo() {
        setLComId(lComId);
        setLParentId(lParentId);
        setLMomId(lMomId);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setUserInfo(userInfo);
        setSContent(sContent);
        setICTime(iCTime);
        setIFavorCount(iFavorCount);
        setIReplyCount(iReplyCount);
        setIStatus(iStatus);
        setIFavoredByOnwer(iFavoredByOnwer);
        setTPosition(tPosition);
        setIUserType(iUserType);
        setIFalseFavorCount(iFalseFavorCount);
        setIFalseReplyCount(iFalseReplyCount);
        setVCommentReply(vCommentReply);
    }

    /**
     * Takes all seventeen fields in tag order. Each setter stores its argument directly, so the
     * caller's reply list and nested objects are held by reference, not copied.
     */
    public CommentInfo(long lComId, long lParentId, long lMomId, long lUid, long lRoomId, MomUserInfo userInfo, String sContent, int iCTime, int iFavorCount, int iReplyCount, int iStatus, int iFavoredByOnwer, MomPosition tPosition, int iUserType, int iFalseFavorCount, int iFalseReplyCount, ArrayList<CommentReply> vCommentReply) {
        setLComId(lComId);
        setLParentId(lParentId);
        setLMomId(lMomId);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setUserInfo(userInfo);
        setSContent(sContent);
        setICTime(iCTime);
        setIFavorCount(iFavorCount);
        setIReplyCount(iReplyCount);
        setIStatus(iStatus);
        setIFavoredByOnwer(iFavoredByOnwer);
        setTPosition(tPosition);
        setIUserType(iUserType);
        setIFalseFavorCount(iFalseFavorCount);
        setIFalseReplyCount(iFalseReplyCount);
        setVCommentReply(vCommentReply);
    }

    /**
     * @return 返回 评论id
     */
    public long getLComId() {
        return lComId;
    }

    /**
     * @param lComId 评论id
     */
    public void setLComId(long lComId) {
        this.lComId = lComId;
    }

    /**
     * @return 返回 父评论id
     */
    public long getLParentId() {
        return lParentId;
    }

    /**
     * @param lParentId 父评论id
     */
    public void setLParentId(long lParentId) {
        this.lParentId = lParentId;
    }

    /**
     * @return 返回 moment id
     */
    public long getLMomId() {
        return lMomId;
    }

    /**
     * @param lMomId moment id
     */
    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }

    /**
     * @return 返回 uid
     */
    public long getLUid() {
        return lUid;
    }

    /**
     * @param lUid uid
     */
    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    /**
     * @return 返回 房间id
     */
    public long getLRoomId() {
        return lRoomId;
    }

    /**
     * @param lRoomId 房间id
     */
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    /**
     * @return 返回 用户信息
     */
    public MomUserInfo getUserInfo() {
        return userInfo;
    }

    /**
     * @param userInfo 用户信息
     */
    public void setUserInfo(MomUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * @return 返回 评论内容
     */
    public String getSContent() {
        return sContent;
    }

    /**
     * @param sContent 评论内容
     */
    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    /**
     * @return 返回 创建时间
     */
    public int getICTime() {
        return iCTime;
    }

    /**
     * @param iCTime 创建时间
     */
    public void setICTime(int iCTime) {
        this.iCTime = iCTime;
    }

    /**
     * @return 返回 赞的数量
     */
    public int getIFavorCount() {
        return iFavorCount;
    }

    /**
     * @param iFavorCount 赞的数量
     */
    public void setIFavorCount(int iFavorCount) {
        this.iFavorCount = iFavorCount;
    }

    /**
     * @return 返回 回复的数量
     */
    public int getIReplyCount() {
        return iReplyCount;
    }

    /**
     * @param iReplyCount 回复的数量
     */
    public void setIReplyCount(int iReplyCount) {
        this.iReplyCount = iReplyCount;
    }

    /**
     * @return 返回 审核状态 1 已审核
     */
    public int getIStatus() {
        return iStatus;
    }

    /**
     * @param iStatus 审核状态 1 已审核
     */
    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    /**
     * @return 返回 onwer是否赞了  1赞了
     */
    public int getIFavoredByOnwer() {
        return iFavoredByOnwer;
    }

    /**
     * @param iFavoredByOnwer onwer是否赞了 1赞了
     */
    public void setIFavoredByOnwer(int iFavoredByOnwer) {
        this.iFavoredByOnwer = iFavoredByOnwer;
    }

    /**
     * @return 返回 评论的位置信息
     */
    public MomPosition getTPosition() {
        return tPosition;
    }

    /**
     * @param tPosition 评论的位置信息
     */
    public void setTPosition(MomPosition tPosition) {
        this.tPosition = tPosition;
    }

    /**
     * @return 返回 用户类型
     */
    public int getIUserType() {
        return iUserType;
    }

    /**
     * @param iUserType 用户类型
     */
    public void setIUserType(int iUserType) {
        this.iUserType = iUserType;
    }

    /**
     * @return 返回虚假点赞总数
     */
    public int getIFalseFavorCount() {
        return iFalseFavorCount;
    }

    /**
     * @param iFalseFavorCount 虚假点赞总数
     */
    public void setIFalseFavorCount(int iFalseFavorCount) {
        this.iFalseFavorCount = iFalseFavorCount;
    }

    /**
     * @return 返回 虚假评论总数
     */
    public int getIFalseReplyCount() {
        return iFalseReplyCount;
    }

    /**
     * @param iFalseReplyCount 虚假评论总数
     */
    public void setIFalseReplyCount(int iFalseReplyCount) {
        this.iFalseReplyCount = iFalseReplyCount;
    }

    /**
     * @return 返回评论列表
     */
    public ArrayList<CommentReply> getVCommentReply() {
        return vCommentReply;
    }

    /**
     * @param vCommentReply 评论列表
     */
    public void setVCommentReply(ArrayList<CommentReply> vCommentReply) {
        this.vCommentReply = vCommentReply;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        CommentInfo t = (CommentInfo) o;
        // All seventeen fields must match. sContent and vCommentReply are cast to Object so that
        // JceUtil's Object overload compares them.
        return (JceUtil.equals(lComId, t.lComId)
                && JceUtil.equals(lParentId, t.lParentId)
                && JceUtil.equals(lMomId, t.lMomId)
                && JceUtil.equals(lUid, t.lUid)
                && JceUtil.equals(lRoomId, t.lRoomId)
                && JceUtil.equals(userInfo, t.userInfo)
                && JceUtil.equals((Object) sContent, (Object) t.sContent)
                && JceUtil.equals(iCTime, t.iCTime)
                && JceUtil.equals(iFavorCount, t.iFavorCount)
                && JceUtil.equals(iReplyCount, t.iReplyCount)
                && JceUtil.equals(iStatus, t.iStatus)
                && JceUtil.equals(iFavoredByOnwer, t.iFavoredByOnwer)
                && JceUtil.equals(tPosition, t.tPosition)
                && JceUtil.equals(iUserType, t.iUserType)
                && JceUtil.equals(iFalseFavorCount, t.iFalseFavorCount)
                && JceUtil.equals(iFalseReplyCount, t.iFalseReplyCount)
                && JceUtil.equals((Object) vCommentReply, (Object) t.vCommentReply));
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
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }


    @Override
    public void writeTo(JceOutputStream _os) {
        // Primitive fields are written with no condition, so an id or counter of 0 still takes up
        // its tag. Only the four object fields are guarded by null checks.
        _os.write(lComId, 0);
        _os.write(lParentId, 1);
        _os.write(lMomId, 2);
        _os.write(lUid, 3);
        _os.write(lRoomId, 4);
        if (null != userInfo) {
            _os.write(userInfo, 5);
        }
        if (null != sContent) {
            _os.write(sContent, 6);
        }
        _os.write(iCTime, 7);
        _os.write(iFavorCount, 8);
        _os.write(iReplyCount, 9);
        _os.write(iStatus, 10);
        _os.write(iFavoredByOnwer, 11);
        if (null != tPosition) {
            _os.write(tPosition, 12);
        }
        _os.write(iUserType, 13);
        _os.write(iFalseFavorCount, 14);
        _os.write(iFalseReplyCount, 15);
        if (null != vCommentReply) {
            _os.write(vCommentReply, 16);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read is given the field's current value as its fallback. On a fresh
        // instance that value is 0, so a missing tag leaves 0 in place.
        this.setLComId(_is.read(this.lComId, 0, false));
        this.setLParentId(_is.read(this.lParentId, 1, false));
        this.setLMomId(_is.read(this.lMomId, 2, false));
        this.setLUid(_is.read(this.lUid, 3, false));
        this.setLRoomId(_is.read(this.lRoomId, 4, false));
        // The cache is created only here. The first CommentInfo to be decoded allocates it, and
        // every later read in any instance reuses that same object.
        if (null == cache_userInfo) {
            cache_userInfo = new MomUserInfo();
        }
        this.setUserInfo(_is.read(cache_userInfo, 5, false));
        // Unlike the primitive reads, readString is given no fallback value.
        this.setSContent(_is.readString(6, false));
        this.setICTime(_is.read(this.iCTime, 7, false));
        this.setIFavorCount(_is.read(this.iFavorCount, 8, false));
        this.setIReplyCount(_is.read(this.iReplyCount, 9, false));
        this.setIStatus(_is.read(this.iStatus, 10, false));
        this.setIFavoredByOnwer(_is.read(this.iFavoredByOnwer, 11, false));
        if (null == cache_tPosition) {
            cache_tPosition = new MomPosition();
        }
        this.setTPosition(_is.read(cache_tPosition, 12, false));
        this.setIUserType(_is.read(this.iUserType, 13, false));
        this.setIFalseFavorCount(_is.read(this.iFalseFavorCount, 14, false));
        this.setIFalseReplyCount(_is.read(this.iFalseReplyCount, 15, false));
        // The list prototype receives one empty CommentReply before its first use, so the untyped
        // read of tag 16 gets a sample element along with the list. The result is then cast back
        // to ArrayList<CommentReply>.
        if (null == cache_vCommentReply) {
            cache_vCommentReply = new ArrayList<CommentReply>();
            CommentReply reply = new CommentReply();
            cache_vCommentReply.add(reply);
        }
        this.setVCommentReply((ArrayList<CommentReply>) _is.read((Object) cache_vCommentReply, 16, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Prints all seventeen fields with their names at indentation _level, in the same order as
        // their tags.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lComId, "lComId");
        _ds.display(lParentId, "lParentId");
        _ds.display(lMomId, "lMomId");
        _ds.display(lUid, "lUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(userInfo, "userInfo");
        _ds.display(sContent, "sContent");
        _ds.display(iCTime, "iCTime");
        _ds.display(iFavorCount, "iFavorCount");
        _ds.display(iReplyCount, "iReplyCount");
        _ds.display(iStatus, "iStatus");
        _ds.display(iFavoredByOnwer, "iFavoredByOnwer");
        _ds.display(tPosition, "tPosition");
        _ds.display(iUserType, "iUserType");
        _ds.display(iFalseFavorCount, "iFalseFavorCount");
        _ds.display(iFalseReplyCount, "iFalseReplyCount");
        _ds.display(vCommentReply, "vCommentReply");
    }

    /**
     * Gives the name without the com.duowan prefix, which fullClassName adds.
     */
    public String className() {
        return "Show.CommentInfo";
    }

    public String fullClassName() {
        return "com.duowan.Show.CommentInfo";
    }
}
