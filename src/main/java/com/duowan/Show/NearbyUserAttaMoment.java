/*
 * Holds one moment record (a type code, text, an image list, video info, an id and a keyword list)
 * and converts it to and from the tagged JCE binary form. writeTo writes the fields under tags 0
 * through 5 in declaration order and skips any reference field that is null. readFrom reads the
 * same tags back as optional ones and passes each value through its setter. Three static prototype
 * objects are built on the first read and shared by every instance; they tell the stream which
 * element or struct type to decode for the list and video tags.
 */
package com.duowan.Show;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class NearbyUserAttaMoment extends JceStruct implements Cloneable {

    /**
     * Used only by readFrom, where its single ImageInfo element tells the stream the element type
     * of tag 2. Being static, it is created once and shared by all instances.
     */
    static ArrayList<ImageInfo> cache_vImageUrl;
    static VideoInfo cache_tVideoInfo;
    static ArrayList<String> cache_vKeyword;
    /**
     * These initial values are what a no-argument instance holds. The image list, video info and
     * keyword list start null, so writeTo leaves tags 2, 3 and 5 out until they are set.
     */
    public int iMomType = 0;
    public String sContent = "";
    public ArrayList<ImageInfo> vImageUrl = null;
    public VideoInfo tVideoInfo = null;
    public long lMomId = 0;
    public ArrayList<String> vKeyword = null;


    public void setIMomType(int iMomType) {
        this.iMomType = iMomType;
    }


    /**
     * @return int 获取动态类型
     */
    public int getIMomType() {
        return this.iMomType;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }


    /**
     * @return String 获取内容
     */
    public String getSContent() {
        return this.sContent;
    }

    public void setVImageUrl(ArrayList<ImageInfo> vImageUrl) {
        this.vImageUrl = vImageUrl;
    }


    /**
     * @return ArrayList<ImageInfo> 获取图片url列表
     */
    public ArrayList<ImageInfo> getVImageUrl() {
        return this.vImageUrl;
    }

    public void setTVideoInfo(VideoInfo tVideoInfo) {
        this.tVideoInfo = tVideoInfo;
    }


    /**
     * @return VideoInfo 获取视频信息
     */
    public VideoInfo getTVideoInfo() {
        return this.tVideoInfo;
    }

    public void setLMomId(long lMomId) {
        this.lMomId = lMomId;
    }


    /**
     * @return long 获取动态id
     */
    public long getLMomId() {
        return this.lMomId;
    }

    public void setVKeyword(ArrayList<String> vKeyword) {
        this.vKeyword = vKeyword;
    }


    /**
     * @return ArrayList<String> 获取动态关键字
     */
    public ArrayList<String> getVKeyword() {
        return this.vKeyword;
    }


    /**
     * Reassigns each field its own initial value through its setter, so the object ends up with
     * type 0, empty content, id 0, and null lists and video.
     */
    public NearbyUserAttaMoment() {
        this.setIMomType(this.iMomType);
        this.setSContent(this.sContent);
        this.setVImageUrl(this.vImageUrl);
        this.setTVideoInfo(this.tVideoInfo);
        this.setLMomId(this.lMomId);
        this.setVKeyword(this.vKeyword);
    }

    /**
     * Stores the arguments exactly as given. Null lists, null video or null content are accepted,
     * and writeTo then omits their tags.
     */
    public NearbyUserAttaMoment(int iMomType, String sContent, ArrayList<ImageInfo> vImageUrl, VideoInfo tVideoInfo, long lMomId, ArrayList<String> vKeyword) {
        this.setIMomType(iMomType);
        this.setSContent(sContent);
        this.setVImageUrl(vImageUrl);
        this.setTVideoInfo(tVideoInfo);
        this.setLMomId(lMomId);
        this.setVKeyword(vKeyword);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        NearbyUserAttaMoment other = (NearbyUserAttaMoment) o;
        // Two instances are equal only when all six fields match, each compared through
        // JceUtil.equals.
        return (JceUtil.equals(iMomType, other.iMomType)
                && JceUtil.equals((Object) sContent, (Object) other.sContent)
                && JceUtil.equals((Object) vImageUrl, (Object) other.vImageUrl)
                && JceUtil.equals(tVideoInfo, other.tVideoInfo)
                && JceUtil.equals(lMomId, other.lMomId)
                && JceUtil.equals((Object) vKeyword, (Object) other.vKeyword));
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
        // If super.clone throws, o stays null and null is returned instead of an exception.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * The tag numbers are the wire contract with readFrom. Changing or reusing one makes data
     * written on one side decode into the wrong field on the other.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(iMomType, 0);
        if (null != sContent) {
            _os.write(sContent, 1);
        }
        if (null != vImageUrl) {
            _os.write(vImageUrl, 2);
        }
        if (null != tVideoInfo) {
            _os.write(tVideoInfo, 3);
        }
        _os.write(lMomId, 4);
        if (null != vKeyword) {
            _os.write(vKeyword, 5);
        }
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // The current field value is passed as the fallback, so the type code is kept when tag 0
        // is absent.
        this.setIMomType(_is.read(this.iMomType, 0, false));

        this.setSContent(_is.readString(1, false));

        // the prototype lists tell the stream which element type to read
        if (cache_vImageUrl == null) {
            cache_vImageUrl = new ArrayList<ImageInfo>();
            ImageInfo imageInfo = new ImageInfo();
            cache_vImageUrl.add(imageInfo);
        }
        // The result is cast to the prototype's list type. The prototype only guides decoding and
        // is built before the first read that needs it.
        this.setVImageUrl((ArrayList<ImageInfo>) _is.read((Object) cache_vImageUrl, 2, false));

        if (cache_tVideoInfo == null) {
            cache_tVideoInfo = new VideoInfo();
        }
        // The VideoInfo prototype plays the same role for tag 3, telling the stream which struct
        // to decode.
        this.setTVideoInfo((VideoInfo) _is.read((JceStruct) cache_tVideoInfo, 3, false));

        this.setLMomId(_is.read(this.lMomId, 4, false));

        if (cache_vKeyword == null) {
            cache_vKeyword = new ArrayList<String>();
            cache_vKeyword.add("");
        }
        // A one-element list holding an empty string marks tag 5 as a list of strings.
        this.setVKeyword((ArrayList<String>) _is.read((Object) cache_vKeyword, 5, false));
    }


    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(iMomType, "iMomType");
        _ds.display(sContent, "sContent");
        _ds.display(vImageUrl, "vImageUrl");
        _ds.display(tVideoInfo, "tVideoInfo");
        _ds.display(lMomId, "lMomId");
        _ds.display(vKeyword, "vKeyword");
    }

    public String className() {
        return "Show.NearbyUserAttaMoment";
    }

    public String fullClassName() {
        return "com.duowan.Show.NearbyUserAttaMoment";
    }
}
