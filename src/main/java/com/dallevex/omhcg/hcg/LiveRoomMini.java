/*
 * Carries a summary of one live room as a JCE struct: 29 public fields that writeTo encodes under
 * tags 0 to 28 and readFrom decodes from the same tags, each read marked not required. Null
 * reference fields are left out of the stream, while numeric fields are always written. readFrom
 * depends on the static cache_ prototypes, filled once in the static initializer, to learn what to
 * build for the lists and for game. equals and display walk the fields in the same tag order, and
 * the getters and setters give plain field access.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.ArrayList;

public final class LiveRoomMini extends JceStruct implements Cloneable {
    /**
     * These static prototypes are passed to readFrom. Each list gets one sample element and game
     * gets a plain instance in the static initializer, so the stream knows what to build for tags
     * 7, 9, 12 and 20.
     */
    static ArrayList<LiveRoomMcUser> cache_mcUserList;
    static ArrayList<LiveRoomTagRsp> cache_extraTagList;
    static int cache_iGameMode;
    static Game cache_game;
    static int cache_iGameStatus;
    static int cache_iModeType;
    static int cache_iRoomStatus;
    static int cache_gameScreenMode;
    static ArrayList<Long> cache_administrators;

    /**
     * The defaults here are what a new object holds and what writeTo sends until a setter or the
     * full constructor replaces them.
     */
    public long lId = 0L;
    public String sRoomTheme = "";
    public String sAnchorName = "";
    public String sAnchorAvatarUrl = "";
    public long lAnchorId = 0L;
    public int iViewerNum = 0;
    public int iLiveType = 0;
    /**
     * The lists and game default to null, which writeTo treats as absent and skips. An empty list
     * is not null, so it is written.
     */
    public ArrayList<LiveRoomMcUser> mcUserList = null;
    /**
     * Unlike the other numeric fields, this starts at 2. A fresh object encodes 2 under tag 8, and
     * because readFrom passes the current value into the tag 8 read, a fresh object also keeps 2
     * when the input lacks that tag.
     */
    public int useFlowCard = 2;
    public ArrayList<LiveRoomTagRsp> extraTagList = null;
    public String sCountryCode = "";
    public int iGameMode = 0;
    public Game game = null;
    public int iGameStatus = 0;
    public int iModeType = 0;
    public int iRoomStatus = 0;
    public String sLanguage = "";
    public int iAppVer = 0;
    public int gameScreenMode = 0;
    public String enrollConfig = "";
    public ArrayList<Long> administrators = null;
    public int iModeSubType = 0;
    public String sOpenScreenshot = "";
    public int subscribeCount = 0;
    public int iHeat = 0;
    public int iPkState = 0;
    public long pkRoomId = 0L;
    public String lockPwd = "";
    public int lockStatus = 0;

    public LiveRoomMini() {
    }

    /**
     * Stores each argument as given, in tag order, with no copying and no null checks. A null
     * reference passed here makes writeTo skip that tag later.
     */
    public LiveRoomMini(long lId, String sRoomTheme, String sAnchorName, String sAnchorAvatarUrl, long lAnchorId, int iViewerNum, int iLiveType, ArrayList<LiveRoomMcUser> mcUserList, int useFlowCard, ArrayList<LiveRoomTagRsp> extraTagList, String sCountryCode, int iGameMode, Game game, int iGameStatus, int iModeType, int iRoomStatus, String sLanguage, int iAppVer, int gameScreenMode, String enrollConfig, ArrayList<Long> administrators, int iModeSubType, String sOpenScreenshot, int subscribeCount, int iHeat, int iPkState, long pkRoomId, String lockPwd, int lockStatus) {
        this.lId = lId;
        this.sRoomTheme = sRoomTheme;
        this.sAnchorName = sAnchorName;
        this.sAnchorAvatarUrl = sAnchorAvatarUrl;
        this.lAnchorId = lAnchorId;
        this.iViewerNum = iViewerNum;
        this.iLiveType = iLiveType;
        this.mcUserList = mcUserList;
        this.useFlowCard = useFlowCard;
        this.extraTagList = extraTagList;
        this.sCountryCode = sCountryCode;
        this.iGameMode = iGameMode;
        this.game = game;
        this.iGameStatus = iGameStatus;
        this.iModeType = iModeType;
        this.iRoomStatus = iRoomStatus;
        this.sLanguage = sLanguage;
        this.iAppVer = iAppVer;
        this.gameScreenMode = gameScreenMode;
        this.enrollConfig = enrollConfig;
        this.administrators = administrators;
        this.iModeSubType = iModeSubType;
        this.sOpenScreenshot = sOpenScreenshot;
        this.subscribeCount = subscribeCount;
        this.iHeat = iHeat;
        this.iPkState = iPkState;
        this.pkRoomId = pkRoomId;
        this.lockPwd = lockPwd;
        this.lockStatus = lockStatus;
    }

    /**
     * The getters and setters from here down hand out and store references directly, so lists,
     * game and strings are shared with the caller rather than copied.
     */
    public long getLId() {
        return this.lId;
    }

    public void setLId(long lId) {
        this.lId = lId;
    }

    public String getSRoomTheme() {
        return this.sRoomTheme;
    }

    public void setSRoomTheme(String sRoomTheme) {
        this.sRoomTheme = sRoomTheme;
    }

    public String getSAnchorName() {
        return this.sAnchorName;
    }

    public void setSAnchorName(String sAnchorName) {
        this.sAnchorName = sAnchorName;
    }

    public String getSAnchorAvatarUrl() {
        return this.sAnchorAvatarUrl;
    }

    public void setSAnchorAvatarUrl(String sAnchorAvatarUrl) {
        this.sAnchorAvatarUrl = sAnchorAvatarUrl;
    }

    public long getLAnchorId() {
        return this.lAnchorId;
    }

    public void setLAnchorId(long lAnchorId) {
        this.lAnchorId = lAnchorId;
    }

    public int getIViewerNum() {
        return this.iViewerNum;
    }

    public void setIViewerNum(int iViewerNum) {
        this.iViewerNum = iViewerNum;
    }

    public int getILiveType() {
        return this.iLiveType;
    }

    public void setILiveType(int iLiveType) {
        this.iLiveType = iLiveType;
    }

    public ArrayList<LiveRoomMcUser> getMcUserList() {
        return this.mcUserList;
    }

    public void setMcUserList(ArrayList<LiveRoomMcUser> mcUserList) {
        this.mcUserList = mcUserList;
    }

    public int getUseFlowCard() {
        return this.useFlowCard;
    }

    public void setUseFlowCard(int useFlowCard) {
        this.useFlowCard = useFlowCard;
    }

    public ArrayList<LiveRoomTagRsp> getExtraTagList() {
        return this.extraTagList;
    }

    public void setExtraTagList(ArrayList<LiveRoomTagRsp> extraTagList) {
        this.extraTagList = extraTagList;
    }

    public String getSCountryCode() {
        return this.sCountryCode;
    }

    public void setSCountryCode(String sCountryCode) {
        this.sCountryCode = sCountryCode;
    }

    public int getIGameMode() {
        return this.iGameMode;
    }

    public void setIGameMode(int iGameMode) {
        this.iGameMode = iGameMode;
    }

    public Game getGame() {
        return this.game;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public int getIGameStatus() {
        return this.iGameStatus;
    }

    public void setIGameStatus(int iGameStatus) {
        this.iGameStatus = iGameStatus;
    }

    public int getIModeType() {
        return this.iModeType;
    }

    public void setIModeType(int iModeType) {
        this.iModeType = iModeType;
    }

    public int getIRoomStatus() {
        return this.iRoomStatus;
    }

    public void setIRoomStatus(int iRoomStatus) {
        this.iRoomStatus = iRoomStatus;
    }

    public String getSLanguage() {
        return this.sLanguage;
    }

    public void setSLanguage(String sLanguage) {
        this.sLanguage = sLanguage;
    }

    public int getIAppVer() {
        return this.iAppVer;
    }

    public void setIAppVer(int iAppVer) {
        this.iAppVer = iAppVer;
    }

    public int getGameScreenMode() {
        return this.gameScreenMode;
    }

    public void setGameScreenMode(int gameScreenMode) {
        this.gameScreenMode = gameScreenMode;
    }

    public String getEnrollConfig() {
        return this.enrollConfig;
    }

    public void setEnrollConfig(String enrollConfig) {
        this.enrollConfig = enrollConfig;
    }

    public ArrayList<Long> getAdministrators() {
        return this.administrators;
    }

    public void setAdministrators(ArrayList<Long> administrators) {
        this.administrators = administrators;
    }

    public int getIModeSubType() {
        return this.iModeSubType;
    }

    public void setIModeSubType(int iModeSubType) {
        this.iModeSubType = iModeSubType;
    }

    public String getSOpenScreenshot() {
        return this.sOpenScreenshot;
    }

    public void setSOpenScreenshot(String sOpenScreenshot) {
        this.sOpenScreenshot = sOpenScreenshot;
    }

    public int getSubscribeCount() {
        return this.subscribeCount;
    }

    public void setSubscribeCount(int subscribeCount) {
        this.subscribeCount = subscribeCount;
    }

    public int getIHeat() {
        return this.iHeat;
    }

    public void setIHeat(int iHeat) {
        this.iHeat = iHeat;
    }

    public int getIPkState() {
        return this.iPkState;
    }

    public void setIPkState(int iPkState) {
        this.iPkState = iPkState;
    }

    public long getPkRoomId() {
        return this.pkRoomId;
    }

    public void setPkRoomId(long pkRoomId) {
        this.pkRoomId = pkRoomId;
    }

    public String getLockPwd() {
        return this.lockPwd;
    }

    public void setLockPwd(String lockPwd) {
        this.lockPwd = lockPwd;
    }

    public int getLockStatus() {
        return this.lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    @Override
    public boolean equals(Object other) {
        // A null argument gives false. Any other argument is cast to LiveRoomMini and then
        // compared field by field.
        if (other == null) {
            return false;
        } else {
            LiveRoomMini o = (LiveRoomMini)other;
            // Compares all 29 fields in tag order through JceUtil.equals and stops at the first
            // mismatch. Lists and strings go through the Object overload, and primitives go
            // through the numeric overloads.
            return JceUtil.equals(this.lId, o.lId) && JceUtil.equals((Object)this.sRoomTheme, (Object)o.sRoomTheme) && JceUtil.equals((Object)this.sAnchorName, (Object)o.sAnchorName) && JceUtil.equals((Object)this.sAnchorAvatarUrl, (Object)o.sAnchorAvatarUrl) && JceUtil.equals(this.lAnchorId, o.lAnchorId) && JceUtil.equals(this.iViewerNum, o.iViewerNum) && JceUtil.equals(this.iLiveType, o.iLiveType) && JceUtil.equals((Object)this.mcUserList, (Object)o.mcUserList) && JceUtil.equals(this.useFlowCard, o.useFlowCard) && JceUtil.equals((Object)this.extraTagList, (Object)o.extraTagList) && JceUtil.equals((Object)this.sCountryCode, (Object)o.sCountryCode) && JceUtil.equals(this.iGameMode, o.iGameMode) && JceUtil.equals(this.game, o.game) && JceUtil.equals(this.iGameStatus, o.iGameStatus) && JceUtil.equals(this.iModeType, o.iModeType) && JceUtil.equals(this.iRoomStatus, o.iRoomStatus) && JceUtil.equals((Object)this.sLanguage, (Object)o.sLanguage) && JceUtil.equals(this.iAppVer, o.iAppVer) && JceUtil.equals(this.gameScreenMode, o.gameScreenMode) && JceUtil.equals((Object)this.enrollConfig, (Object)o.enrollConfig) && JceUtil.equals((Object)this.administrators, (Object)o.administrators) && JceUtil.equals(this.iModeSubType, o.iModeSubType) && JceUtil.equals((Object)this.sOpenScreenshot, (Object)o.sOpenScreenshot) && JceUtil.equals(this.subscribeCount, o.subscribeCount) && JceUtil.equals(this.iHeat, o.iHeat) && JceUtil.equals(this.iPkState, o.iPkState) && JceUtil.equals(this.pkRoomId, o.pkRoomId) && JceUtil.equals((Object)this.lockPwd, (Object)o.lockPwd) && JceUtil.equals(this.lockStatus, o.lockStatus);
        }
    }

    @Override
    public int hashCode() {
        // Each call prints a stack trace for the exception it throws and catches itself, then
        // returns 0, so every instance reports the same hash code.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        Object o = null;

        try {
            // Returns whatever super.clone gives. If that throws CloneNotSupportedException, the
            // catch leaves o null and the method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }

        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // Writes fields in ascending tag order, 0 through 28, matching readFrom. A tag number has
        // to stay the same on both sides, or stored data decodes into the wrong field. For
        // example, with sRoomTheme null and mcUserList an empty list, tag 1 is skipped and tag 7
        // is written holding zero elements.
        _os. write(this.lId, 0);
        if (null != this.sRoomTheme) {
            // Strings use write(String, int), the string writer, while numbers, lists and structs
            // use the other write overloads.
            _os. write(this.sRoomTheme, 1);
        }

        if (null != this.sAnchorName) {
            _os. write(this.sAnchorName, 2);
        }

        if (null != this.sAnchorAvatarUrl) {
            _os. write(this.sAnchorAvatarUrl, 3);
        }

        _os. write(this.lAnchorId, 4);
        _os. write(this.iViewerNum, 5);
        _os. write(this.iLiveType, 6);
        if (null != this.mcUserList) {
            _os. write(this.mcUserList, 7);
        }

        _os. write(this.useFlowCard, 8);
        if (null != this.extraTagList) {
            _os. write(this.extraTagList, 9);
        }

        if (null != this.sCountryCode) {
            _os. write(this.sCountryCode, 10);
        }

        _os. write(this.iGameMode, 11);
        // game is written as a nested struct only when set, so a reader sees tag 12 as absent when
        // it is null.
        if (null != this.game) {
            _os. write(this.game, 12);
        }

        _os. write(this.iGameStatus, 13);
        _os. write(this.iModeType, 14);
        _os. write(this.iRoomStatus, 15);
        if (null != this.sLanguage) {
            _os. write(this.sLanguage, 16);
        }

        _os. write(this.iAppVer, 17);
        _os. write(this.gameScreenMode, 18);
        if (null != this.enrollConfig) {
            _os. write(this.enrollConfig, 19);
        }

        if (null != this.administrators) {
            _os. write(this.administrators, 20);
        }

        _os. write(this.iModeSubType, 21);
        if (null != this.sOpenScreenshot) {
            _os. write(this.sOpenScreenshot, 22);
        }

        _os. write(this.subscribeCount, 23);
        _os. write(this.iHeat, 24);
        _os. write(this.iPkState, 25);
        _os. write(this.pkRoomId, 26);
        // lockPwd follows the same null rule as the other strings, while lockStatus at tag 28 is
        // always written.
        if (null != this.lockPwd) {
            _os. write(this.lockPwd, 27);
        }

        _os. write(this.lockStatus, 28);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Reads tags in the same ascending order that writeTo emits them, all marked not required.
        // Each numeric read passes the field's current value, which the stream hands back when the
        // tag is missing. On a reused object, an absent numeric tag therefore leaves the old
        // number in place.
        this.lId = _is.read(this.lId, 0, false);
        // readString takes no current value, so this assignment replaces the field on every call,
        // unlike the numeric reads.
        this.sRoomTheme = _is.readString( 1, false);
        this.sAnchorName = _is.readString( 2, false);
        this.sAnchorAvatarUrl = _is.readString( 3, false);
        this.lAnchorId = _is.read(this.lAnchorId, 4, false);
        this.iViewerNum = _is.read(this.iViewerNum, 5, false);
        this.iLiveType = _is.read(this.iLiveType, 6, false);
        // The list read takes cache_mcUserList as a prototype so the stream knows to build
        // LiveRoomMcUser elements. The unchecked cast restores the generic list type the field
        // declares.
        this.mcUserList = ( ArrayList<LiveRoomMcUser>)_is.read((Object) cache_mcUserList, 7, false);
        this.useFlowCard = _is.read(this.useFlowCard, 8, false);
        // The same prototype pattern applies here, with cache_extraTagList supplying
        // LiveRoomTagRsp as the element type for tag 9.
        this.extraTagList = ( ArrayList<LiveRoomTagRsp>)_is.read((Object) cache_extraTagList, 9, false);
        this.sCountryCode = _is.readString( 10, false);
        this.iGameMode = _is.read(this.iGameMode, 11, false);
        // Nested structs go through read with cache_game as the type prototype, like the collection
        // reads.
        this.game = _is.read(cache_game, 12, false);
        this.iGameStatus = _is.read(this.iGameStatus, 13, false);
        this.iModeType = _is.read(this.iModeType, 14, false);
        this.iRoomStatus = _is.read(this.iRoomStatus, 15, false);
        this.sLanguage = _is.readString( 16, false);
        this.iAppVer = _is.read(this.iAppVer, 17, false);
        this.gameScreenMode = _is.read(this.gameScreenMode, 18, false);
        this.enrollConfig = _is.readString( 19, false);
        // The same pattern again, with a Long sample element, so tag 20 decodes into a list of
        // Long.
        this.administrators = ( ArrayList<Long>)_is.read((Object) cache_administrators, 20, false);
        this.iModeSubType = _is.read(this.iModeSubType, 21, false);
        this.sOpenScreenshot = _is.readString( 22, false);
        this.subscribeCount = _is.read(this.subscribeCount, 23, false);
        this.iHeat = _is.read(this.iHeat, 24, false);
        this.iPkState = _is.read(this.iPkState, 25, false);
        this.pkRoomId = _is.read(this.pkRoomId, 26, false);
        this.lockPwd = _is.readString( 27, false);
        this.lockStatus = _is.read(this.lockStatus, 28, false);
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        // Appends each field with its name to _os through JceDisplayer at indent level _level, in
        // tag order, giving a readable dump of the whole struct.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.lId, "lId");
        _ds.display(this.sRoomTheme, "sRoomTheme");
        _ds.display(this.sAnchorName, "sAnchorName");
        _ds.display(this.sAnchorAvatarUrl, "sAnchorAvatarUrl");
        _ds.display(this.lAnchorId, "lAnchorId");
        _ds.display(this.iViewerNum, "iViewerNum");
        _ds.display(this.iLiveType, "iLiveType");
        _ds.display(this.mcUserList, "mcUserList");
        _ds.display(this.useFlowCard, "useFlowCard");
        _ds.display(this.extraTagList, "extraTagList");
        _ds.display(this.sCountryCode, "sCountryCode");
        _ds.display(this.iGameMode, "iGameMode");
        _ds.display(this.game, "game");
        _ds.display(this.iGameStatus, "iGameStatus");
        _ds.display(this.iModeType, "iModeType");
        _ds.display(this.iRoomStatus, "iRoomStatus");
        _ds.display(this.sLanguage, "sLanguage");
        _ds.display(this.iAppVer, "iAppVer");
        _ds.display(this.gameScreenMode, "gameScreenMode");
        _ds.display(this.enrollConfig, "enrollConfig");
        _ds.display(this.administrators, "administrators");
        _ds.display(this.iModeSubType, "iModeSubType");
        _ds.display(this.sOpenScreenshot, "sOpenScreenshot");
        _ds.display(this.subscribeCount, "subscribeCount");
        _ds.display(this.iHeat, "iHeat");
        _ds.display(this.iPkState, "iPkState");
        _ds.display(this.pkRoomId, "pkRoomId");
        _ds.display(this.lockPwd, "lockPwd");
        _ds.display(this.lockStatus, "lockStatus");
    }

    /**
     * Short type name, without the com.dallevex.omhcg prefix that fullClassName includes.
     */
    public String className() {
        return "hcg.LiveRoomMini";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.LiveRoomMini";
    }

    static {
        // Each list prototype gets exactly one sample element. The local variables shadow the
        // static fields of the same name, which is why the add calls qualify the field with
        // LiveRoomMini.
        cache_mcUserList = new ArrayList<>();
        LiveRoomMcUser cache_mcUserList = new LiveRoomMcUser();
        LiveRoomMini.cache_mcUserList.add(cache_mcUserList);

        cache_extraTagList = new ArrayList<>();
        LiveRoomTagRsp cache_extraTagList = new LiveRoomTagRsp();
        LiveRoomMini.cache_extraTagList.add(cache_extraTagList);

        cache_iGameMode = 0;
        // A plain Game instance serves as the struct prototype for the tag 12 read.
        cache_game = new Game();
        cache_iGameStatus = 0;
        cache_iModeType = 0;
        cache_iRoomStatus = 0;
        cache_gameScreenMode = 0;

        // The Long sample here only supplies the element type for the administrators read.
        cache_administrators = new ArrayList<>();
        Long cache_administrators = 0L;
        LiveRoomMini.cache_administrators.add(cache_administrators);

    }
}
