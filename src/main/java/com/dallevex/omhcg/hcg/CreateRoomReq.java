/*
 * Describes a request to create a room. It carries a UserId, four text fields (sRoomTheme, sUrl,
 * announcement and language), four int mode and id fields, and a nested ClientPushInfo, all under
 * Jce tags 0 to 9. The fields get their defaults in the constructors, not where they are declared.
 * writeTo skips any string or object that is null. So setting a string to null leaves its tag out,
 * while "" still sends it.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class CreateRoomReq extends JceStruct implements Cloneable
{
    public UserId tId;
    public String sRoomTheme;
    public String sUrl;
    public int gameId;
    public int modeType;
    public int gameMode;
    public String announcement;
    public String language;
    public ClientPushInfo pushInfo;
    public int modeSubType;

    /**
     * The strings start as "", so a new object sends tags 1, 2, 6 and 7 with empty text. tId and
     * pushInfo start as null and are left out until set.
     */
    public CreateRoomReq() {
        this.tId = null;
        this.sRoomTheme = "";
        this.sUrl = "";
        this.gameId = 0;
        this.modeType = 0;
        this.gameMode = 0;
        this.announcement = "";
        this.language = "";
        this.pushInfo = null;
        this.modeSubType = 0;
    }

    public UserId getTId() {
        return this.tId;
    }

    public void setTId(UserId tId) {
        this.tId = tId;
    }

    public String getSRoomTheme() {
        return this.sRoomTheme;
    }

    public void setSRoomTheme(String sRoomTheme) {
        this.sRoomTheme = sRoomTheme;
    }

    public String getSUrl() {
        return this.sUrl;
    }

    public void setSUrl(String sUrl) {
        this.sUrl = sUrl;
    }

    public int getGameId() {
        return this.gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public int getModeType() {
        return this.modeType;
    }

    public void setModeType(int modeType) {
        this.modeType = modeType;
    }

    public int getGameMode() {
        return this.gameMode;
    }

    public void setGameMode(int gameMode) {
        this.gameMode = gameMode;
    }

    public String getAnnouncement() {
        return this.announcement;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public String getLanguage() {
        return this.language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public ClientPushInfo getPushInfo() {
        return this.pushInfo;
    }

    public void setPushInfo(ClientPushInfo pushInfo) {
        this.pushInfo = pushInfo;
    }

    public int getModeSubType() {
        return this.modeSubType;
    }

    public void setModeSubType(int modeSubType) {
        this.modeSubType = modeSubType;
    }

    /**
     * Every field is first reset to its default and then given its argument. The finished object
     * therefore holds exactly the arguments, including any null ones.
     */
    public CreateRoomReq(UserId tId, String sRoomTheme, String sUrl, int gameId, int modeType, int gameMode, String announcement, String language, ClientPushInfo pushInfo, int modeSubType) {
        this.tId = null;
        this.sRoomTheme = "";
        this.sUrl = "";
        this.gameId = 0;
        this.modeType = 0;
        this.gameMode = 0;
        this.announcement = "";
        this.language = "";
        this.pushInfo = null;
        this.modeSubType = 0;
        this.tId = tId;
        this.sRoomTheme = sRoomTheme;
        this.sUrl = sUrl;
        this.gameId = gameId;
        this.modeType = modeType;
        this.gameMode = gameMode;
        this.announcement = announcement;
        this.language = language;
        this.pushInfo = pushInfo;
        this.modeSubType = modeSubType;
    }

    /**
     * Compares all ten fields by value through JceUtil.equals. A null argument gives false.
     */
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        CreateRoomReq obj = (CreateRoomReq) o;
        return JceUtil.equals(this.tId, obj.tId) && JceUtil.equals((Object) this.sRoomTheme, (Object) obj.sRoomTheme) && JceUtil.equals((Object) this.sUrl, (Object) obj.sUrl) && JceUtil.equals(this.gameId, obj.gameId) && JceUtil.equals(this.modeType, obj.modeType) && JceUtil.equals(this.gameMode, obj.gameMode) && JceUtil.equals((Object) this.announcement, (Object) obj.announcement) && JceUtil.equals((Object) this.language, (Object) obj.language) && JceUtil.equals(this.pushInfo, obj.pushInfo) && JceUtil.equals(this.modeSubType, obj.modeSubType);
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    /**
     * These are static templates that readFrom uses to decode the structs under tags 0 and 8. They
     * are created once, when the class is initialized.
     */
    static UserId cache_tId;
    static ClientPushInfo cache_pushInfo;
    static {
        cache_tId = new UserId();
        cache_pushInfo = new ClientPushInfo();
    }

    /**
     * The int fields under tags 3, 4, 5 and 9 are always written. Tags 0, 1, 2, 6, 7 and 8 appear
     * only when their field is non-null.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        if (this.tId != null) {
            jceOutputStream.write(this.tId, 0);
        }
        if (this.sRoomTheme != null) {
            jceOutputStream.write(this.sRoomTheme, 1);
        }
        if (this.sUrl != null) {
            jceOutputStream.write(this.sUrl, 2);
        }
        jceOutputStream.write(this.gameId, 3);
        jceOutputStream.write(this.modeType, 4);
        jceOutputStream.write(this.gameMode, 5);
        if (this.announcement != null) {
            jceOutputStream.write(this.announcement, 6);
        }
        if (this.language != null) {
            jceOutputStream.write(this.language, 7);
        }
        if (this.pushInfo != null) {
            jceOutputStream.write(this.pushInfo, 8);
        }
        jceOutputStream.write(this.modeSubType, 9);
    }

    /**
     * All tags are optional. Each int keeps its current value when its tag is missing, since that
     * value is passed as the fallback. The four strings take whatever readString returns, so their
     * "" defaults do not carry through a read.
     */
    public void readFrom(JceInputStream jceInputStream) {
        this.tId = jceInputStream.read(cache_tId, 0, false);
        this.sRoomTheme = jceInputStream.readString(1, false);
        this.sUrl = jceInputStream.readString(2, false);
        this.gameId = jceInputStream.read(this.gameId, 3, false);
        this.modeType = jceInputStream.read(this.modeType, 4, false);
        this.gameMode = jceInputStream.read(this.gameMode, 5, false);
        this.announcement = jceInputStream.readString(6, false);
        this.language = jceInputStream.readString(7, false);
        // pushInfo is decoded under tag 8, using cache_pushInfo as the template for its type.
        this.pushInfo = jceInputStream.read(cache_pushInfo, 8, false);
        this.modeSubType = jceInputStream.read(this.modeSubType, 9, false);
    }

    /**
     * Prints all ten fields by name, in the same order as the tags, at the indent level paramInt.
     */
    public void display(StringBuilder paramStringBuilder, int paramInt) {
        JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
        localJceDisplayer.display(this.tId, "tId");
        localJceDisplayer.display(this.sRoomTheme, "sRoomTheme");
        localJceDisplayer.display(this.sUrl, "sUrl");
        localJceDisplayer.display(this.gameId, "gameId");
        localJceDisplayer.display(this.modeType, "modeType");
        localJceDisplayer.display(this.gameMode, "gameMode");
        localJceDisplayer.display(this.announcement, "announcement");
        localJceDisplayer.display(this.language, "language");
        localJceDisplayer.display(this.pushInfo, "pushInfo");
        localJceDisplayer.display(this.modeSubType, "modeSubType");
    }

    /**
     * Returns the short name, made of the last package segment plus the class name. fullClassName
     * gives the complete package path.
     */
    public String className() {
        return "hcg.CreateRoomReq";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.CreateRoomReq";
    }


}
