/*
 * Holds a sixteen-field notice record, including one list of strings, and converts it to and from
 * the tagged JCE binary format using tags 0 to 15. writeTo writes primitives unconditionally and
 * skips any null String or list, and readFrom reads the same tags back as optional values. For the
 * list at tag 11, readFrom passes a static sample list, filled once by the static block, so the
 * stream knows which element type to expect. display prints every field in tag order, so the three
 * methods must change together.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class OpenNobleMagicNotice extends JceStruct implements Cloneable {
    /**
     * Tags 0 to 9 carry the same fields, in the same order, as OpenNobleBannerNotice, and the
     * remaining tags 10 to 15 hold this class's own fields.
     */
    public long udbId = 0L;
    public long uid = 0L;
    public String userName = "";
    public String avatarUrl = "";
    public long roomId = 0L;
    public int nobleLevel = 0;
    public int buyNum = 0;
    public int buyType = 0;
    public long roomHostUdbId = 0L;
    public String roomHostUserName = "";
    public String magicUrl = "";
    /**
     * Unlike the String fields, which start empty, the list starts as null, so tag 11 is left out
     * of writeTo's output until a list is set.
     */
    public ArrayList<String> magicNumUrls = null;
    public String magicMultiplyUrl = "";
    public String magicTextBackgroundUrl = "";
    public String magicTextColor = "";
    public String faceFrameUrl = "";
    /**
     * Static sample used only as the type hint for tag 11 in readFrom; every instance shares it,
     * so it must not be modified.
     */
    static ArrayList<String> cacheMagicNumUrls;

    public OpenNobleMagicNotice() {
    }

    /**
     * Stores the given list reference itself, not a copy, so later changes the caller makes to
     * that list show up in this notice and in what writeTo emits.
     */
    public OpenNobleMagicNotice(long udbId, long uid, String userName, String avatarUrl, long roomId, int nobleLevel, int buyNum, int buyType, long roomHostUdbId, String roomHostUserName, String magicUrl, ArrayList<String> magicNumUrls, String magicMultiplyUrl, String magicTextBackgroundUrl, String magicTextColor, String faceFrameUrl) {
        this.udbId = udbId;
        this.uid = uid;
        this.userName = userName;
        this.avatarUrl = avatarUrl;
        this.roomId = roomId;
        this.nobleLevel = nobleLevel;
        this.buyNum = buyNum;
        this.buyType = buyType;
        this.roomHostUdbId = roomHostUdbId;
        this.roomHostUserName = roomHostUserName;
        this.magicUrl = magicUrl;
        this.magicNumUrls = magicNumUrls;
        this.magicMultiplyUrl = magicMultiplyUrl;
        this.magicTextBackgroundUrl = magicTextBackgroundUrl;
        this.magicTextColor = magicTextColor;
        this.faceFrameUrl = faceFrameUrl;
    }

    public long getUdbId() {
        return this.udbId;
    }

    public void setUdbId(long udbId) {
        this.udbId = udbId;
    }

    public long getUid() {
        return this.uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getAvatarUrl() {
        return this.avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public int getNobleLevel() {
        return this.nobleLevel;
    }

    public void setNobleLevel(int nobleLevel) {
        this.nobleLevel = nobleLevel;
    }

    public int getBuyNum() {
        return this.buyNum;
    }

    public void setBuyNum(int buyNum) {
        this.buyNum = buyNum;
    }

    public int getBuyType() {
        return this.buyType;
    }

    public void setBuyType(int buyType) {
        this.buyType = buyType;
    }

    public long getRoomHostUdbId() {
        return this.roomHostUdbId;
    }

    public void setRoomHostUdbId(long roomHostUdbId) {
        this.roomHostUdbId = roomHostUdbId;
    }

    public String getRoomHostUserName() {
        return this.roomHostUserName;
    }

    public void setRoomHostUserName(String roomHostUserName) {
        this.roomHostUserName = roomHostUserName;
    }

    public String getMagicUrl() {
        return this.magicUrl;
    }

    public void setMagicUrl(String magicUrl) {
        this.magicUrl = magicUrl;
    }

    /**
     * Returns the live list, not a copy, so callers that change it change this notice.
     */
    public ArrayList<String> getMagicNumUrls() {
        return this.magicNumUrls;
    }

    /**
     * Keeps the caller's reference; null makes writeTo skip tag 11.
     */
    public void setMagicNumUrls(ArrayList<String> magicNumUrls) {
        this.magicNumUrls = magicNumUrls;
    }

    public String getMagicMultiplyUrl() {
        return this.magicMultiplyUrl;
    }

    public void setMagicMultiplyUrl(String magicMultiplyUrl) {
        this.magicMultiplyUrl = magicMultiplyUrl;
    }

    public String getMagicTextBackgroundUrl() {
        return this.magicTextBackgroundUrl;
    }

    public void setMagicTextBackgroundUrl(String magicTextBackgroundUrl) {
        this.magicTextBackgroundUrl = magicTextBackgroundUrl;
    }

    public String getMagicTextColor() {
        return this.magicTextColor;
    }

    public void setMagicTextColor(String magicTextColor) {
        this.magicTextColor = magicTextColor;
    }

    public String getFaceFrameUrl() {
        return this.faceFrameUrl;
    }

    public void setFaceFrameUrl(String faceFrameUrl) {
        this.faceFrameUrl = faceFrameUrl;
    }

    public boolean equals(Object o) {
        if (o == null) {
            return false;
        } else {
            // Casts without an instanceof check, so a non-null argument of another class throws
            // ClassCastException instead of returning false.
            OpenNobleMagicNotice notice = (OpenNobleMagicNotice)o;
            return JceUtil.equals(this.udbId, notice.udbId) && JceUtil.equals(this.uid, notice.uid) && JceUtil.equals((Object)this.userName, (Object)notice.userName) && JceUtil.equals((Object)this.avatarUrl, (Object)notice.avatarUrl) && JceUtil.equals(this.roomId, notice.roomId) && JceUtil.equals(this.nobleLevel, notice.nobleLevel) && JceUtil.equals(this.buyNum, notice.buyNum) && JceUtil.equals(this.buyType, notice.buyType) && JceUtil.equals(this.roomHostUdbId, notice.roomHostUdbId) && JceUtil.equals((Object)this.roomHostUserName, (Object)notice.roomHostUserName) && JceUtil.equals((Object)this.magicUrl, (Object)notice.magicUrl) && JceUtil.equals((Object)this.magicNumUrls, (Object)notice.magicNumUrls) && JceUtil.equals((Object)this.magicMultiplyUrl, (Object)notice.magicMultiplyUrl) && JceUtil.equals((Object)this.magicTextBackgroundUrl, (Object)notice.magicTextBackgroundUrl) && JceUtil.equals((Object)this.magicTextColor, (Object)notice.magicTextColor) && JceUtil.equals((Object)this.faceFrameUrl, (Object)notice.faceFrameUrl);
        }
    }

    /**
     * Prints a stack trace and returns 0 on every call, so all instances share one hash code.
     */
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * If super.clone throws CloneNotSupportedException, it is swallowed and null is returned.
     */
    public Object clone() {
        Object o = null;

        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            ;
        }

        return o;
    }

    /**
     * Tag numbers here must match readFrom one for one; the wire carries only tags, so renumbering
     * breaks compatibility with existing data.
     */
    public void writeTo(JceOutputStream stream) {
        stream.write(this.udbId, 0);
        stream.write(this.uid, 1);
        if (this.userName != null) {
            stream.write(this.userName, 2);
        }

        if (this.avatarUrl != null) {
            stream.write(this.avatarUrl, 3);
        }

        stream.write(this.roomId, 4);
        stream.write(this.nobleLevel, 5);
        stream.write(this.buyNum, 6);
        stream.write(this.buyType, 7);
        stream.write(this.roomHostUdbId, 8);
        if (this.roomHostUserName != null) {
            stream.write(this.roomHostUserName, 9);
        }

        if (this.magicUrl != null) {
            stream.write(this.magicUrl, 10);
        }

        // The list is written only when non-null; a non-null empty list is still written under tag
        // 11.
        if (this.magicNumUrls != null) {
            stream.write(this.magicNumUrls, 11);
        }

        if (this.magicMultiplyUrl != null) {
            stream.write(this.magicMultiplyUrl, 12);
        }

        if (this.magicTextBackgroundUrl != null) {
            stream.write(this.magicTextBackgroundUrl, 13);
        }

        if (this.magicTextColor != null) {
            stream.write(this.magicTextColor, 14);
        }

        if (this.faceFrameUrl != null) {
            stream.write(this.faceFrameUrl, 15);
        }

    }

    /**
     * All reads are optional. Primitive reads fall back to the current field value, so a missing
     * tag leaves that field unchanged; String reads pass no fallback.
     */
    public void readFrom(JceInputStream stream) {
        this.udbId = stream.read(this.udbId, 0, false);
        this.uid = stream.read(this.uid, 1, false);
        this.userName = stream.readString(2, false);
        this.avatarUrl = stream.readString(3, false);
        this.roomId = stream.read(this.roomId, 4, false);
        this.nobleLevel = stream.read(this.nobleLevel, 5, false);
        this.buyNum = stream.read(this.buyNum, 6, false);
        this.buyType = stream.read(this.buyType, 7, false);
        this.roomHostUdbId = stream.read(this.roomHostUdbId, 8, false);
        this.roomHostUserName = stream.readString(9, false);
        this.magicUrl = stream.readString(10, false);
        // The sample list lets the stream know the element type, because generic types are erased
        // at run time. The result is cast to a raw ArrayList, so the compiler does not check its
        // elements.
        this.magicNumUrls = (ArrayList)stream.read((Object)cacheMagicNumUrls, 11, false);
        this.magicMultiplyUrl = stream.readString(12, false);
        this.magicTextBackgroundUrl = stream.readString(13, false);
        this.magicTextColor = stream.readString(14, false);
        this.faceFrameUrl = stream.readString(15, false);
    }

    /**
     * Appends every field, including the list, with its name to the builder at the given indent
     * level, in tag order.
     */
    public void display(StringBuilder builder, int level) {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.udbId, "udbId");
        displayer.display(this.uid, "uid");
        displayer.display(this.userName, "userName");
        displayer.display(this.avatarUrl, "avatarUrl");
        displayer.display(this.roomId, "roomId");
        displayer.display(this.nobleLevel, "nobleLevel");
        displayer.display(this.buyNum, "buyNum");
        displayer.display(this.buyType, "buyType");
        displayer.display(this.roomHostUdbId, "roomHostUdbId");
        displayer.display(this.roomHostUserName, "roomHostUserName");
        displayer.display(this.magicUrl, "magicUrl");
        displayer.display(this.magicNumUrls, "magicNumUrls");
        displayer.display(this.magicMultiplyUrl, "magicMultiplyUrl");
        displayer.display(this.magicTextBackgroundUrl, "magicTextBackgroundUrl");
        displayer.display(this.magicTextColor, "magicTextColor");
        displayer.display(this.faceFrameUrl, "faceFrameUrl");
    }

    /**
     * Short and full names are both literals and must be edited together if the package moves.
     */
    public String className() {
        return "hcg.OpenNobleMagicNotice";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.OpenNobleMagicNotice";
    }

    static {
        // Adds one empty string to the sample list so that readFrom's tag-11 read has an element
        // from which the stream can tell the element type.
        cacheMagicNumUrls = new ArrayList<>();
        cacheMagicNumUrls.add("");
    }
}
