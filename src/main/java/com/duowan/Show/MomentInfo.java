/*
 * Describes one moment record with 25 wire fields: identifiers, owner and room, title and text,
 * counters, attached comments, video, images, keyword ids, tags, position, language and server
 * info, plus a transient counter kept only in memory. writeTo encodes the fields as Jce tags 0 to
 * 24 in ascending order. It writes every numeric field but skips null strings, nested structs and
 * lists. readFrom decodes the same tags in the same order. Static cache fields, filled on the
 * first read and shared across instances, give the stream a typed template for each nested struct
 * and list. equals, hashCode and display cover the 25 wire fields and leave the transient counter
 * out.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 动态
 */
public class MomentInfo extends JceStruct implements Cloneable{
    /**
     * Tag 0. Field order here follows the tag numbers used by writeTo and readFrom, running up to
     * tag 24 at sServerInfo.
     */
    public long lMomId = 0L;
    public int iType = 0;
    public long lUid = 0L;
    public long lRoomId = 0L;
    /**
     * Nested struct on tag 4, null by default; writeTo omits the tag while it is null.
     */
    public MomUserInfo userInfo = null;
    public String sTitle = "";
    public String sContent = "";
    /**
     * Plain int counters on tags 7, 8 and 9, written whatever their value.
     */
    public int iFavorCount = 0;
    public int iCommentCount = 0;
    public int iShareCount = 0;
    /**
     * List of nested CommentInfo structs on tag 10. Null and empty differ on the wire: a null list
     * omits the tag, while an empty list is still written.
     */
    public ArrayList<CommentInfo> vComment = null;
    public int iCTime = 0;
    public int iStatus = 0;
    public int iOpt = 0;
    /**
     * Nested VideoInfo on tag 14, omitted from the output while null and decoded with
     * cache_tVideoInfo as its template.
     */
    public VideoInfo tVideoInfo = null;
    /**
     * Holds ImageInfo structs, encoded as a list on tag 15 and decoded using the one-element
     * cache_vImageUrl template.
     */
    public ArrayList<ImageInfo> vImageUrl = null;
    /**
     * Keyword ids held as boxed Long values, encoded as a Jce list on tag 16.
     */
    public ArrayList<Long> vKeyWords = null;
    public ArrayList<String> vTags = null;
    public int iBrowseCount = 0;
    /**
     * Nested MomPosition on tag 19; like the other structs, it is sent only when non-null.
     */
    public MomPosition tPosition = null;
    public int iUserType = 0;
    public int iFalseFavorCount = 0;
    public int iFalseCommentCount = 0;
    /**
     * These default to empty strings, but a setter can set them to null, and writeTo handles that
     * by omitting tags 23 and 24.
     */
    public String sLang = "";
    public String sServerInfo = "";
    /**
     * transient keeps this counter out of Java serialization. None of writeTo, readFrom, equals,
     * hashCode or display touches it, so this class does not encode, compare, hash or print it.
     */
    public transient int mStatCount;


    /**
     * Each setter receives the field's declared default, so a new instance has zero numbers, empty
     * strings, and null structs and lists.
     */
    public MomentInfo() {
        setLMomId(lMomId);
        setIType(iType);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setUserInfo(userInfo);
        setSTitle(sTitle);
        setSContent(sContent);
        setIFavorCount(iFavorCount);
        setICommentCount(iCommentCount);
        setIShareCount(iShareCount);
        setVComment(vComment);
        setICTime(iCTime);
        setIStatus(iStatus);
        setIOpt(iOpt);
        setTVideoInfo(tVideoInfo);
        setVImageUrl(vImageUrl);
        setVKeyWords(vKeyWords);
        setVTags(vTags);
        setIBrowseCount(iBrowseCount);
        setTPosition(tPosition);
        setIUserType(iUserType);
        setIFalseFavorCount(iFalseFavorCount);
        setIFalseCommentCount(iFalseCommentCount);
        setSLang(sLang);
        setSServerInfo(sServerInfo);

    }

    /**
     * Stores every argument as given through its setter, with no null checks or copies, so list
     * arguments stay shared with the caller.
     */
    public MomentInfo(long lMomId, int iType, long lUid, long lRoomId, MomUserInfo userInfo, String sTitle, String sContent, int iFavorCount, int iCommentCount, int iShareCount, ArrayList<CommentInfo> vComment, int iCTime, int iStatus, int iOpt, VideoInfo tVideoInfo, ArrayList<ImageInfo> vImageUrl, ArrayList<Long> vKeyWords, ArrayList<String> vTags, int iBrowseCount, MomPosition tPosition, int iUserType, int iFalseFavorCount, int iFalseCommentCount, String sLang, String sServerInfo) {
        setLMomId(lMomId);
        setIType(iType);
        setLUid(lUid);
        setLRoomId(lRoomId);
        setUserInfo(userInfo);
        setSTitle(sTitle);
        setSContent(sContent);
        setIFavorCount(iFavorCount);
        setICommentCount(iCommentCount);
        setIShareCount(iShareCount);
        setVComment(vComment);
        setICTime(iCTime);
        setIStatus(iStatus);
        setIOpt(iOpt);
        setTVideoInfo(tVideoInfo);
        setVImageUrl(vImageUrl);
        setVKeyWords(vKeyWords);
        setVTags(vTags);
        setIBrowseCount(iBrowseCount);
        setTPosition(tPosition);
        setIUserType(iUserType);
        setIFalseFavorCount(iFalseFavorCount);
        setIFalseCommentCount(iFalseCommentCount);
        setSLang(sLang);
        setSServerInfo(sServerInfo);

    }

    public long getLMomId() {
        return lMomId;
    }

    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }

    public int getIType() {
        return iType;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public MomUserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(MomUserInfo userInfo) {
        this.userInfo = userInfo;
    }

    public String getSTitle() {
        return sTitle;
    }

    public void setSTitle(String sTitle) {
        this.sTitle = sTitle;
    }

    public String getSContent() {
        return sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public int getIFavorCount() {
        return iFavorCount;
    }

    public void setIFavorCount(int iFavorCount) {
        this.iFavorCount = iFavorCount;
    }

    public int getICommentCount() {
        return iCommentCount;
    }

    public void setICommentCount(int iCommentCount) {
        this.iCommentCount = iCommentCount;
    }

    public int getIShareCount() {
        return iShareCount;
    }

    public void setIShareCount(int iShareCount) {
        this.iShareCount = iShareCount;
    }

    public ArrayList<CommentInfo> getVComment() {
        return vComment;
    }

    public void setVComment(ArrayList<CommentInfo> vComment) {
        this.vComment = vComment;
    }

    public int getICTime() {
        return iCTime;
    }

    public void setICTime(int iCTime) {
        this.iCTime = iCTime;
    }

    public int getIStatus() {
        return iStatus;
    }

    public void setIStatus(int iStatus) {
        this.iStatus = iStatus;
    }

    public int getIOpt() {
        return iOpt;
    }

    public void setIOpt(int iOpt) {
        this.iOpt = iOpt;
    }

    public VideoInfo getTVideoInfo() {
        return tVideoInfo;
    }

    public void setTVideoInfo(VideoInfo tVideoInfo) {
        this.tVideoInfo = tVideoInfo;
    }

    public ArrayList<ImageInfo> getVImageUrl() {
        return vImageUrl;
    }

    public void setVImageUrl(ArrayList<ImageInfo> vImageUrl) {
        this.vImageUrl = vImageUrl;
    }

    public ArrayList<Long> getVKeyWords() {
        return vKeyWords;
    }

    public void setVKeyWords(ArrayList<Long> vKeyWords) {
        this.vKeyWords = vKeyWords;
    }

    public ArrayList<String> getVTags() {
        return vTags;
    }

    public void setVTags(ArrayList<String> vTags) {
        this.vTags = vTags;
    }

    public int getIBrowseCount() {
        return iBrowseCount;
    }

    public void setIBrowseCount(int iBrowseCount) {
        this.iBrowseCount = iBrowseCount;
    }

    public MomPosition getTPosition() {
        return tPosition;
    }

    public void setTPosition(MomPosition tPosition) {
        this.tPosition = tPosition;
    }

    public int getIUserType() {
        return iUserType;
    }

    public void setIUserType(int iUserType) {
        this.iUserType = iUserType;
    }

    public int getIFalseFavorCount() {
        return iFalseFavorCount;
    }

    public void setIFalseFavorCount(int iFalseFavorCount) {
        this.iFalseFavorCount = iFalseFavorCount;
    }

    public int getIFalseCommentCount() {
        return iFalseCommentCount;
    }

    public void setIFalseCommentCount(int iFalseCommentCount) {
        this.iFalseCommentCount = iFalseCommentCount;
    }

    public String getSLang() {
        return sLang;
    }

    public void setSLang(String sLang) {
        this.sLang = sLang;
    }

    public String getSServerInfo() {
        return sServerInfo;
    }

    public void setSServerInfo(String sServerInfo) {
        this.sServerInfo = sServerInfo;
    }

    /**
     * Compares the 25 wire fields one by one and returns false at the first mismatch. mStatCount
     * is ignored, so two records that differ only there are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MomentInfo that = (MomentInfo) o;

        if (!JceUtil.equals(lMomId, that.lMomId)) return false;
        if (!JceUtil.equals(iType, that.iType)) return false;
        if (!JceUtil.equals(lUid, that.lUid)) return false;
        if (!JceUtil.equals(lRoomId, that.lRoomId)) return false;
        if (!JceUtil.equals(userInfo, that.userInfo)) return false;
        // The Object casts select the Object overload of JceUtil.equals for strings and lists.
        if (!JceUtil.equals((Object) sTitle, (Object) that.sTitle)) return false;
        if (!JceUtil.equals((Object) sContent, (Object) that.sContent)) return false;
        if (!JceUtil.equals(iFavorCount, that.iFavorCount)) return false;
        if (!JceUtil.equals(iCommentCount, that.iCommentCount)) return false;
        if (!JceUtil.equals(iShareCount, that.iShareCount)) return false;
        if (!JceUtil.equals((Object) vComment, (Object) that.vComment)) return false;
        if (!JceUtil.equals(iCTime, that.iCTime)) return false;
        if (!JceUtil.equals(iStatus, that.iStatus)) return false;
        if (!JceUtil.equals(iOpt, that.iOpt)) return false;
        if (!JceUtil.equals(tVideoInfo, that.tVideoInfo)) return false;
        if (!JceUtil.equals((Object) vImageUrl, (Object) that.vImageUrl)) return false;
        if (!JceUtil.equals((Object) vKeyWords, (Object) that.vKeyWords)) return false;
        if (!JceUtil.equals((Object) vTags, (Object) that.vTags)) return false;
        if (!JceUtil.equals(iBrowseCount, that.iBrowseCount)) return false;
        if (!JceUtil.equals(tPosition, that.tPosition)) return false;
        if (!JceUtil.equals(iUserType, that.iUserType)) return false;
        if (!JceUtil.equals(iFalseFavorCount, that.iFalseFavorCount)) return false;
        if (!JceUtil.equals(iFalseCommentCount, that.iFalseCommentCount)) return false;
        if (!JceUtil.equals((Object) sLang, (Object) that.sLang)) return false;
        return JceUtil.equals((Object) sServerInfo, (Object) that.sServerInfo);
    }

    /**
     * Feeds the per-field hashes, in field order, into Arrays.hashCode. That method starts at 1
     * and, for each element, computes 31 times the running value plus the element. With only two
     * fields hashing to 2 and 3, the result would be 31*(31*1+2)+3 = 1026. Field order therefore
     * changes the result, and the list matches the fields that equals compares.
     */
    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lMomId),
                JceUtil.hashCode(iType),
                JceUtil.hashCode(lUid),
                JceUtil.hashCode(lRoomId),
                JceUtil.hashCode(userInfo),
                JceUtil.hashCode(sTitle),
                JceUtil.hashCode(sContent),
                JceUtil.hashCode(iFavorCount),
                JceUtil.hashCode(iCommentCount),
                JceUtil.hashCode(iShareCount),
                JceUtil.hashCode(vComment),
                JceUtil.hashCode(iCTime),
                JceUtil.hashCode(iStatus),
                JceUtil.hashCode(iOpt),
                JceUtil.hashCode(tVideoInfo),
                JceUtil.hashCode(vImageUrl),
                JceUtil.hashCode(vKeyWords),
                JceUtil.hashCode(vTags),
                JceUtil.hashCode(iBrowseCount),
                JceUtil.hashCode(tPosition),
                JceUtil.hashCode(iUserType),
                JceUtil.hashCode(iFalseFavorCount),
                JceUtil.hashCode(iFalseCommentCount),
                JceUtil.hashCode(sLang),
                JceUtil.hashCode(sServerInfo)
        });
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

    /**
     * Numeric fields are always written, even when 0. Strings, nested structs and lists are
     * written only when non-null, so a null value reaches the reader as a missing tag. Tags must
     * stay in ascending order and match readFrom.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lMomId, 0);
        _os.write(iType, 1);
        _os.write(lUid, 2);
        _os.write(lRoomId, 3);
        if (userInfo != null) {
            _os.write(userInfo, 4);
        }
        if (sTitle != null) {
            _os.write(sTitle, 5);
        }
        if (sContent != null) {
            _os.write(sContent, 6);
        }
        _os.write(iFavorCount, 7);
        _os.write(iCommentCount, 8);
        _os.write(iShareCount, 9);
        // An empty but non-null list is still written, so the reader receives an empty list rather
        // than an absent tag.
        if (vComment != null) {
            _os.write(vComment, 10);
        }
        _os.write(iCTime, 11);
        _os.write(iStatus, 12);
        _os.write(iOpt, 13);
        if (tVideoInfo != null) {
            _os.write(tVideoInfo, 14);
        }
        if (vImageUrl != null) {
            _os.write(vImageUrl, 15);
        }
        if (vKeyWords != null) {
            _os.write(vKeyWords, 16);
        }
        if (vTags != null) {
            _os.write(vTags, 17);
        }
        _os.write(iBrowseCount, 18);
        if (tPosition != null) {
            _os.write(tPosition, 19);
        }
        _os.write(iUserType, 20);
        _os.write(iFalseFavorCount, 21);
        _os.write(iFalseCommentCount, 22);
        if (sLang != null) {
            _os.write(sLang, 23);
        }
        if (sServerInfo != null) {
            _os.write(sServerInfo, 24);
        }
    }

    /**
     * Lazily created templates shared by every instance. readFrom passes them to the stream to
     * describe the type expected for each nested struct or list tag.
     */
    static MomUserInfo cache_userInfo;
    static ArrayList<CommentInfo> cache_vComment;
    static VideoInfo cache_tVideoInfo;
    static ArrayList<ImageInfo> cache_vImageUrl;
    static ArrayList<Long> cache_vKeyWords;
    static ArrayList<String> cache_vTags;
    static MomPosition cache_tPosition;

    @Override
    public void readFrom(JceInputStream _is) {
        // Each primitive read passes the current field value as the default, so with the tag
        // optional, an absent tag leaves the field as it was.
        setLMomId(_is.read(lMomId, 0, false));

        setIType(_is.read(iType, 1, false));

        setLUid(_is.read(lUid, 2, false));

        setLRoomId(_is.read(lRoomId, 3, false));

        // Created only on the first read by any instance; later reads reuse it.
        if (null == cache_userInfo) {
            cache_userInfo = new MomUserInfo();
        }
        setUserInfo(_is.read(cache_userInfo, 4, false));

        // Strings are read without a default value, and an absent optional tag does not raise an
        // error.
        setSTitle(_is.readString(5, false));

        setSContent(_is.readString(6, false));

        // The counters on tags 7 to 9 follow the two strings, matching the write order.
        setIFavorCount(_is.read(iFavorCount, 7, false));

        setICommentCount(_is.read(iCommentCount, 8, false));

        setIShareCount(_is.read(iShareCount, 9, false));

        // The list template holds one CommentInfo because the element type is erased at runtime,
        // and the stream needs a sample element to know how to decode each entry.
        if (null == cache_vComment) {
            cache_vComment = new ArrayList<CommentInfo>();
            CommentInfo tmp = new CommentInfo();
            cache_vComment.add(tmp);
        }
        // The raw ArrayList cast bridges the Object returned by the generic read back to the typed
        // setter.
        setVComment((ArrayList) _is.read((Object) cache_vComment, 10, false));

        setICTime(_is.read(iCTime, 11, false));

        setIStatus(_is.read(iStatus, 12, false));

        setIOpt(_is.read(iOpt, 13, false));

        // Same lazy template pattern as the other nested structs, here for tag 14.
        if (null == cache_tVideoInfo) {
            cache_tVideoInfo = new VideoInfo();
        }
        setTVideoInfo(_is.read(cache_tVideoInfo, 14, false));

        if (null == cache_vImageUrl) {
            cache_vImageUrl = new ArrayList<ImageInfo>();
            ImageInfo tmp = new ImageInfo();
            cache_vImageUrl.add(tmp);
        }
        setVImageUrl((ArrayList) _is.read((Object) cache_vImageUrl, 15, false));

        // Same one-element pattern: a boxed 0L marks the elements of tag 16 as longs, and the
        // empty string in the next template marks tag 17 as a string list.
        if (null == cache_vKeyWords) {
            cache_vKeyWords = new ArrayList<Long>();
            long tmp = 0L;
            cache_vKeyWords.add(tmp);
        }
        setVKeyWords((ArrayList) _is.read((Object) cache_vKeyWords, 16, false));

        if (null == cache_vTags) {
            cache_vTags = new ArrayList<String>();
            String tmp = "";
            cache_vTags.add(tmp);
        }
        setVTags((ArrayList) _is.read((Object) cache_vTags, 17, false));

        setIBrowseCount(_is.read(iBrowseCount, 18, false));

        if (null == cache_tPosition) {
            cache_tPosition = new MomPosition();
        }
        setTPosition(_is.read(cache_tPosition, 19, false));

        setIUserType(_is.read(iUserType, 20, false));

        setIFalseFavorCount(_is.read(iFalseFavorCount, 21, false));

        setIFalseCommentCount(_is.read(iFalseCommentCount, 22, false));

        // Tags 23 and 24 close the record and are read in the same position in which they are
        // written.
        setSLang(_is.readString(23, false));

        setSServerInfo(_is.readString(24, false));

    }

    /**
     * Prints every wire field with its name at the given nesting level through JceDisplayer, in
     * tag order; mStatCount is not shown.
     */
    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lMomId, "lMomId");
        _ds.display(iType, "iType");
        _ds.display(lUid, "lUid");
        _ds.display(lRoomId, "lRoomId");
        _ds.display(userInfo, "userInfo");
        _ds.display(sTitle, "sTitle");
        _ds.display(sContent, "sContent");
        _ds.display(iFavorCount, "iFavorCount");
        _ds.display(iCommentCount, "iCommentCount");
        _ds.display(iShareCount, "iShareCount");
        _ds.display(vComment, "vComment");
        _ds.display(iCTime, "iCTime");
        _ds.display(iStatus, "iStatus");
        _ds.display(iOpt, "iOpt");
        _ds.display(tVideoInfo, "tVideoInfo");
        _ds.display(vImageUrl, "vImageUrl");
        _ds.display(vKeyWords, "vKeyWords");
        _ds.display(vTags, "vTags");
        _ds.display(iBrowseCount, "iBrowseCount");
        _ds.display(tPosition, "tPosition");
        _ds.display(iUserType, "iUserType");
        _ds.display(iFalseFavorCount, "iFalseFavorCount");
        _ds.display(iFalseCommentCount, "iFalseCommentCount");
        _ds.display(sLang, "sLang");
        _ds.display(sServerInfo, "sServerInfo");
    }

    /**
     * Returns the short name with only the last package segment, while fullClassName gives the
     * complete Java name.
     */
    public String className() {
        return "Show.MomentInfo";
    }

    public String fullClassName() {
        return "com.duowan.Show.MomentInfo";
    }
}
