/*
 * Describes one entry in the material-list response. It holds a video with its cover and URL, the
 * anchor's id, name and avatar, a like count, an online flag, a stream URL and a room id.
 * MaterialContentListRsp holds these in its list and uses a default instance as the element
 * template for decoding. writeTo encodes the ten fields under tags 0 to 9, and readFrom decodes
 * the same tags through the setters.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 获取素材列表相应-素材信息
 *
 */
public final class MaterialContentRsp extends JceStruct implements Cloneable {
    public int iVideoId = 0;
    public long lAnchorId = 0L;
    /**
     * Encoded under tag 2. The full constructor fills it from its third argument, name.
     */
    public String anchorName = "";
    public String sVideoCover = "";
    public String sVideoUrl = "";
    public int iLikeNum = 0;
    /**
     * Kept as an int and written as a plain int at tag 6. The code here gives no meaning to
     * particular values, so any int round-trips unchanged.
     */
    public int iIsOnline = 0;
    public String sStreamUrl = "";
    public long lRoomId = 0L;
    public String sAvatarUrl = "";

    public MaterialContentRsp() {
        setIVideoId(this.iVideoId);
        setLAnchorId(this.lAnchorId);
        setAnchorName(this.anchorName);
        setSVideoCover(this.sVideoCover);
        setSVideoUrl(this.sVideoUrl);
        setILikeNum(this.iLikeNum);
        setIIsOnline(this.iIsOnline);
        setSStreamUrl(this.sStreamUrl);
        setLRoomId(this.lRoomId);
        setSAvatarUrl(this.sAvatarUrl);
    }

    /**
     * Takes its arguments in tag order, 0 through 9, so each argument's position matches the tag
     * writeTo uses for it. Passing the stream URL and the video URL in swapped slots would still
     * compile, since both are strings, and each would then be encoded under the other's tag.
     */
    public MaterialContentRsp(int iVideoId, long lAnchorId, String name, String sVideoCover, String sVideoUrl, int iLikeNum, int iIsOnline, String sStreamUrl, long lRoomId, String sAvatarUrl) {
        setIVideoId(iVideoId);
        setLAnchorId(lAnchorId);
        setAnchorName(name);
        setSVideoCover(sVideoCover);
        setSVideoUrl(sVideoUrl);
        setILikeNum(iLikeNum);
        setIIsOnline(iIsOnline);
        setSStreamUrl(sStreamUrl);
        setLRoomId(lRoomId);
        setSAvatarUrl(sAvatarUrl);
    }

    public int getIVideoId() {
        return this.iVideoId;
    }

    public void setIVideoId(int iVideoId) {
        this.iVideoId = iVideoId;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public String getAnchorName() {
        return this.anchorName;
    }

    public void setAnchorName(String anchorName) {
        this.anchorName = anchorName;
    }

    public String getSVideoCover() {
        return this.sVideoCover;
    }

    public void setSVideoCover(String sVideoCover) {
        this.sVideoCover = sVideoCover;
    }

    public String getSVideoUrl() {
        return this.sVideoUrl;
    }

    public void setSVideoUrl(String sVideoUrl) {
        this.sVideoUrl = sVideoUrl;
    }

    public int getILikeNum() {
        return this.iLikeNum;
    }

    public void setILikeNum(int iLikeNum) {
        this.iLikeNum = iLikeNum;
    }

    public int getIIsOnline() {
        return this.iIsOnline;
    }

    public void setIIsOnline(int iIsOnline) {
        this.iIsOnline = iIsOnline;
    }

    public String getSStreamUrl() {
        return this.sStreamUrl;
    }

    public void setSStreamUrl(String sStreamUrl) {
        this.sStreamUrl = sStreamUrl;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSAvatarUrl() {
        return this.sAvatarUrl;
    }

    public void setSAvatarUrl(String sAvatarUrl) {
        this.sAvatarUrl = sAvatarUrl;
    }

    /**
     * Compares the fields in tag order and stops at the first mismatch. The string fields go
     * through JceUtil.equals as Objects.
     */
    public boolean equals(Object o) {
        if (this == o) return true;
        if ((o == null) || (getClass() != o.getClass())) return false;
        MaterialContentRsp materialContentRsp = (MaterialContentRsp) o;
        return (JceUtil.equals(this.iVideoId, materialContentRsp.iVideoId)) && (JceUtil.equals(this.lAnchorId, materialContentRsp.lAnchorId)) && (JceUtil.equals((Object) this.anchorName, (Object) materialContentRsp.anchorName)) && (JceUtil.equals((Object) this.sVideoCover, (Object) materialContentRsp.sVideoCover)) && (JceUtil.equals((Object) this.sVideoUrl, (Object) materialContentRsp.sVideoUrl)) && (JceUtil.equals(this.iLikeNum, materialContentRsp.iLikeNum)) && (JceUtil.equals(this.iIsOnline, materialContentRsp.iIsOnline)) && (JceUtil.equals((Object) this.sStreamUrl, (Object) materialContentRsp.sStreamUrl)) && (JceUtil.equals(this.lRoomId, materialContentRsp.lRoomId)) && (JceUtil.equals((Object) this.sAvatarUrl, (Object) materialContentRsp.sAvatarUrl));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    /**
     * Returns a field-by-field copy from Object.clone. Every field is a primitive or a String, so
     * the copy shares no mutable state with the original.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * The five string fields at tags 2, 3, 4, 7 and 9 are each written only when non-null. The
     * five numeric fields at tags 0, 1, 5, 6 and 8 are always present, so an entry whose strings
     * are all null encodes just those five tags.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iVideoId, 0);
        _os.write(this.lAnchorId, 1);
        if (this.anchorName != null)
            _os.write(this.anchorName, 2);
        if (this.sVideoCover != null)
            _os.write(this.sVideoCover, 3);
        if (this.sVideoUrl != null)
            _os.write(this.sVideoUrl, 4);
        _os.write(this.iLikeNum, 5);
        _os.write(this.iIsOnline, 6);
        if (this.sStreamUrl != null)
            _os.write(this.sStreamUrl, 7);
        _os.write(this.lRoomId, 8);
        if (this.sAvatarUrl != null)
            _os.write(this.sAvatarUrl, 9);
    }

    /**
     * Reads happen in ascending tag order, matching writeTo. Numeric reads use the current field
     * value as the fallback with the required flag off. An entry missing tag 5 therefore keeps the
     * like count it already held, which is 0 on a newly built template.
     */
    public void readFrom(JceInputStream _is) {
        setIVideoId(_is.read(this.iVideoId, 0, false));
        setLAnchorId(_is.read(this.lAnchorId, 1, false));
        setAnchorName(_is.readString(2, false));
        setSVideoCover(_is.readString(3, false));
        setSVideoUrl(_is.readString(4, false));
        setILikeNum(_is.read(this.iLikeNum, 5, false));
        setIIsOnline(_is.read(this.iIsOnline, 6, false));
        setSStreamUrl(_is.readString(7, false));
        setLRoomId(_is.read(this.lRoomId, 8, false));
        setSAvatarUrl(_is.readString(9, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iVideoId, "iVideoId");

        _ds.display(this.lAnchorId, "lAnchorId");

        _ds.display(this.anchorName, "anchorName");

        _ds.display(this.sVideoCover, "sVideoCover");

        _ds.display(this.sVideoUrl, "sVideoUrl");

        _ds.display(this.iLikeNum, "iLikeNum");

        _ds.display(this.iIsOnline, "iIsOnline");

        _ds.display(this.sStreamUrl, "sStreamUrl");

        _ds.display(this.lRoomId, "lRoomId");

        _ds.display(this.sAvatarUrl, "sAvatarUrl");
    }

    public String className() {
        return "Show.MaterialContentRsp";
    }

    public String fullClassName() {
        return "com.duowan.Show.MaterialContentRsp";
    }
}
