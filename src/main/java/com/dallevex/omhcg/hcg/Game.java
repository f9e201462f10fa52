/*
 * Holds the configuration of one game as a JCE struct of forty fields, each bound to a fixed tag
 * from 0 to 39 in declaration order. writeTo emits the fields by tag and readFrom fills them back
 * from the same tags, so the two methods, and any peer that decodes this struct, must agree on
 * every tag number and type. The no-argument constructor gives every string an empty value and
 * most ints 0, and readFrom passes each int field's current value to the stream as its fallback,
 * so those defaults survive when a tag is absent. display prints every field with its name, and
 * equals compares all forty fields in turn.
 */
package com.dallevex.omhcg.hcg;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/*
    游戏配置
 */
public final class Game extends JceStruct implements Cloneable {

    static int cache_engineType;
    static int cache_gameMode;
    static int cache_mark;
    static int cache_matchMode;
    static int cache_screenMode;

    /**
     * Tag 0 in both writeTo and readFrom; as an int it is written unconditionally, so a gameId of
     * 0 still appears in the stream rather than being left out.
     */
    public int gameId;
    /*
        游戏英文名称
     */
    public String ename;
    /*
        游戏封面图
     */
    public String coverImage;
    /*
        玩法模式英文名称
     */
    public String playEmode;
    /*
        游戏类别英文名称
     */
    public String typeEname;
    /*
        游戏角标图
     */
    public String markImage;
    /*
        下载链接
     */
    public String downloadUrl;
    /*
        大小
     */
    public int gameSize;
    /*
        文件MD5
     */
    public String gameMd5;
    /*
        版本号
     */
    public String gameVerName;
    /*
        版本标识
     */
    public int gameVerCode;
    /*
        是否推荐
     */
    public int recom;
    /*
        排序
     */
    public int orderNum;
    /*
        屏幕方向
     */
    public int landscape;
    /*
        游戏闪屏页背景色
     */
    public String indexColor;
    /*
        游戏内版本号
     */
    public int matchVerCode;
    /*
        游戏闪屏页背景图
     */
    public String indexFlowImage;
    /*
        游戏配置图
     */
    public String matchImage;
    /*
        匹配模式
     */
    public int matchMode;
    /*
        状态
     */
    public int status;
    /*
        游戏最多玩家数量
     */
    public int maxPlayers;
    /*
        连接类型
     */
    public int connType;
    /*
        游戏角标
     */
    public int mark;
    /*
        游戏服每组人数
     */
    public int numPerGroup;
    /*
        游戏类型
     */
    public int playMode;
    /*
        游戏类别Id
     */
    public int typeId;
    /*
        横版封面图
     */
    public String widthCoverImage;
    /*
        规则描述URL
     */
    public String helpUrl;
    /*
        计算方式
     */
    public int calculate;
    /*
        排行方向
     */
    public int rank;
    /*
        竖版封面图
     */
    public String heightCoverImage;
    /*
        app最低版本号
     */
    public int appVerCode;
    /*
        组队游戏，人数模式
     */
    public int trainMode;
    /*
        组队ui显示样式
     */
    public int gameMode;
    /*
        竖版封面动态图svga
     */
    public String svgaCoverImage;
    /*
        游戏引擎类型
     */
    public int engineType;
    /*
        屏幕模式
     */
    public int screenMode;
    /*
        游戏海报封面图
     */
    public String liveRoomImage;
    /*
        游戏最低玩家数量
     */
    public int minPlayers;
    /*
        是否仅限直播间使用
     */
    public int liveRoomOnly;

    /**
     * Builds an empty record: all sixteen string fields start as empty strings rather than null,
     * so writeTo on a default-built object emits every string tag, and all twenty-four int fields
     * start at 0 except liveRoomOnly.
     */
    public Game() {
        this.gameId = 0;

        this.ename = "";

        this.coverImage = "";

        this.playEmode = "";

        this.typeEname = "";

        this.markImage = "";

        this.downloadUrl = "";

        this.gameSize = 0;

        this.gameMd5 = "";

        this.gameVerName = "";

        this.gameVerCode = 0;

        this.recom = 0;

        this.orderNum = 0;

        this.landscape = 0;

        this.indexColor = "";

        this.matchVerCode = 0;

        this.indexFlowImage = "";

        this.matchImage = "";

        this.matchMode = 0;

        this.status = 0;

        this.maxPlayers = 0;

        this.connType = 0;

        this.mark = 0;

        this.numPerGroup = 0;

        this.playMode = 0;

        this.typeId = 0;

        this.widthCoverImage = "";

        this.helpUrl = "";

        this.calculate = 0;

        this.rank = 0;

        this.heightCoverImage = "";

        this.appVerCode = 0;

        this.trainMode = 0;

        this.gameMode = 0;

        this.svgaCoverImage = "";

        this.engineType = 0;

        this.screenMode = 0;

        this.liveRoomImage = "";

        this.minPlayers = 0;

        // liveRoomOnly is the one int whose default is 2 rather than 0; getLiveRoomOnly returns 2
        // until setLiveRoomOnly or a readFrom that finds tag 39 changes it.
        this.liveRoomOnly = 2;

    }

    /**
     * Assigns each argument as given with no checks, so a null string is stored as null and later
     * makes writeTo skip that field's tag. The parameters follow declaration order, which is also
     * tag order plus one: gameSize is the eighth argument and tag 7, gameMd5 the ninth and tag 8.
     */
    public Game(int gameId, String ename, String coverImage, String playEmode, String typeEname, String markImage, String downloadUrl, int gameSize, String gameMd5, String gameVerName, int gameVerCode, int recom, int orderNum, int landscape, String indexColor, int matchVerCode, String indexFlowImage, String matchImage, int matchMode, int status, int maxPlayers, int connType, int mark, int numPerGroup, int playMode, int typeId, String widthCoverImage, String helpUrl, int calculate, int rank, String heightCoverImage, int appVerCode, int trainMode, int gameMode, String svgaCoverImage, int engineType, int screenMode, String liveRoomImage, int minPlayers, int liveRoomOnly) {
        this.gameId = gameId;
        this.ename = ename;
        this.coverImage = coverImage;
        this.playEmode = playEmode;
        this.typeEname = typeEname;
        this.markImage = markImage;
        this.downloadUrl = downloadUrl;
        this.gameSize = gameSize;
        this.gameMd5 = gameMd5;
        this.gameVerName = gameVerName;
        this.gameVerCode = gameVerCode;
        this.recom = recom;
        this.orderNum = orderNum;
        this.landscape = landscape;
        this.indexColor = indexColor;
        this.matchVerCode = matchVerCode;
        this.indexFlowImage = indexFlowImage;
        this.matchImage = matchImage;
        this.matchMode = matchMode;
        this.status = status;
        this.maxPlayers = maxPlayers;
        this.connType = connType;
        this.mark = mark;
        this.numPerGroup = numPerGroup;
        this.playMode = playMode;
        this.typeId = typeId;
        this.widthCoverImage = widthCoverImage;
        this.helpUrl = helpUrl;
        this.calculate = calculate;
        this.rank = rank;
        this.heightCoverImage = heightCoverImage;
        this.appVerCode = appVerCode;
        this.trainMode = trainMode;
        this.gameMode = gameMode;
        this.svgaCoverImage = svgaCoverImage;
        this.engineType = engineType;
        this.screenMode = screenMode;
        this.liveRoomImage = liveRoomImage;
        this.minPlayers = minPlayers;
        // Here liveRoomOnly takes whatever is passed; the default of 2 comes only from the
        // no-argument constructor.
        this.liveRoomOnly = liveRoomOnly;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getEname() {
        return ename;
    }

    /**
     * Accepts null; a null ename is left out of writeTo's output under tag 1, while an empty
     * string is still written as a present field.
     */
    public void setEname(String ename) {
        this.ename = ename;
    }

    public String getCoverImage() {
        return coverImage;
    }

    /**
     * coverImage is tag 2; like every string setter here, a null value makes writeTo omit the tag
     * entirely.
     */
    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }

    public String getPlayEmode() {
        return playEmode;
    }

    public void setPlayEmode(String playEmode) {
        this.playEmode = playEmode;
    }

    public String getTypeEname() {
        return typeEname;
    }

    public void setTypeEname(String typeEname) {
        this.typeEname = typeEname;
    }

    public String getMarkImage() {
        return markImage;
    }

    public void setMarkImage(String markImage) {
        this.markImage = markImage;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    /**
     * downloadUrl is tag 6; it is stored as given, with no check of its form.
     */
    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public int getGameSize() {
        return gameSize;
    }

    /**
     * gameSize is a 32-bit int, so it holds values up to Integer.MAX_VALUE; it is written under
     * tag 7 on every writeTo, even when 0.
     */
    public void setGameSize(int gameSize) {
        this.gameSize = gameSize;
    }

    public String getGameMd5() {
        return gameMd5;
    }

    /**
     * gameMd5 is tag 8 and stored as given; nothing in this class compares it with any downloaded
     * data.
     */
    public void setGameMd5(String gameMd5) {
        this.gameMd5 = gameMd5;
    }

    public String getGameVerName() {
        return gameVerName;
    }

    public void setGameVerName(String gameVerName) {
        this.gameVerName = gameVerName;
    }

    public int getGameVerCode() {
        return gameVerCode;
    }

    /**
     * gameVerCode (tag 10) is independent of gameVerName (tag 9) and matchVerCode (tag 15); each
     * is set, written and read on its own, so keeping them consistent is left to the caller.
     */
    public void setGameVerCode(int gameVerCode) {
        this.gameVerCode = gameVerCode;
    }

    public int getRecom() {
        return recom;
    }

    public void setRecom(int recom) {
        this.recom = recom;
    }

    public int getOrderNum() {
        return orderNum;
    }

    public void setOrderNum(int orderNum) {
        this.orderNum = orderNum;
    }

    public int getLandscape() {
        return landscape;
    }

    public void setLandscape(int landscape) {
        this.landscape = landscape;
    }

    public String getIndexColor() {
        return indexColor;
    }

    /**
     * indexColor is tag 14 and is kept as a plain string; no format is parsed or checked here.
     */
    public void setIndexColor(String indexColor) {
        this.indexColor = indexColor;
    }

    public int getMatchVerCode() {
        return matchVerCode;
    }

    public void setMatchVerCode(int matchVerCode) {
        this.matchVerCode = matchVerCode;
    }

    public String getIndexFlowImage() {
        return indexFlowImage;
    }

    public void setIndexFlowImage(String indexFlowImage) {
        this.indexFlowImage = indexFlowImage;
    }

    public String getMatchImage() {
        return matchImage;
    }

    public void setMatchImage(String matchImage) {
        this.matchImage = matchImage;
    }

    public int getMatchMode() {
        return matchMode;
    }

    public void setMatchMode(int matchMode) {
        this.matchMode = matchMode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getMaxPlayers() {
        return maxPlayers;
    }

    /**
     * maxPlayers is tag 20; it is stored without reference to minPlayers at tag 38.
     */
    public void setMaxPlayers(int maxPlayers) {
        this.maxPlayers = maxPlayers;
    }

    public int getConnType() {
        return connType;
    }

    public void setConnType(int connType) {
        this.connType = connType;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public int getNumPerGroup() {
        return numPerGroup;
    }

    /**
     * numPerGroup is tag 23 and is stored as given, with no relation enforced to maxPlayers or
     * minPlayers.
     */
    public void setNumPerGroup(int numPerGroup) {
        this.numPerGroup = numPerGroup;
    }

    public int getPlayMode() {
        return playMode;
    }

    public void setPlayMode(int playMode) {
        this.playMode = playMode;
    }

    public int getTypeId() {
        return typeId;
    }

    public void setTypeId(int typeId) {
        this.typeId = typeId;
    }

    public String getWidthCoverImage() {
        return widthCoverImage;
    }

    public void setWidthCoverImage(String widthCoverImage) {
        this.widthCoverImage = widthCoverImage;
    }

    public String getHelpUrl() {
        return helpUrl;
    }

    /**
     * helpUrl is tag 27; a null value is omitted by writeTo, an empty string is written.
     */
    public void setHelpUrl(String helpUrl) {
        this.helpUrl = helpUrl;
    }

    public int getCalculate() {
        return calculate;
    }

    public void setCalculate(int calculate) {
        this.calculate = calculate;
    }

    public int getRank() {
        return rank;
    }

    public void setRank(int rank) {
        this.rank = rank;
    }

    public String getHeightCoverImage() {
        return heightCoverImage;
    }

    public void setHeightCoverImage(String heightCoverImage) {
        this.heightCoverImage = heightCoverImage;
    }

    public int getAppVerCode() {
        return appVerCode;
    }

    public void setAppVerCode(int appVerCode) {
        this.appVerCode = appVerCode;
    }

    public int getTrainMode() {
        return trainMode;
    }

    public void setTrainMode(int trainMode) {
        this.trainMode = trainMode;
    }

    public int getGameMode() {
        return gameMode;
    }

    public void setGameMode(int gameMode) {
        this.gameMode = gameMode;
    }

    public String getSvgaCoverImage() {
        return svgaCoverImage;
    }

    /**
     * svgaCoverImage is tag 34, between the int tags 33 and 35.
     */
    public void setSvgaCoverImage(String svgaCoverImage) {
        this.svgaCoverImage = svgaCoverImage;
    }

    public int getEngineType() {
        return engineType;
    }

    public void setEngineType(int engineType) {
        this.engineType = engineType;
    }

    public int getScreenMode() {
        return screenMode;
    }

    public void setScreenMode(int screenMode) {
        this.screenMode = screenMode;
    }

    public String getLiveRoomImage() {
        return liveRoomImage;
    }

    public void setLiveRoomImage(String liveRoomImage) {
        this.liveRoomImage = liveRoomImage;
    }

    public int getMinPlayers() {
        return minPlayers;
    }

    /**
     * minPlayers (tag 38) and maxPlayers (tag 20) are stored and serialised independently; no
     * method here relates them.
     */
    public void setMinPlayers(int minPlayers) {
        this.minPlayers = minPlayers;
    }

    public int getLiveRoomOnly() {
        return liveRoomOnly;
    }

    /**
     * Replaces the default of 2 set by the no-argument constructor; the value is written under tag
     * 39, the last tag in writeTo.
     */
    public void setLiveRoomOnly(int liveRoomOnly) {
        this.liveRoomOnly = liveRoomOnly;
    }

    /**
     * Returns false for null; otherwise compares all forty fields in declaration order and stops
     * at the first mismatch through the && chain.
     */
    public boolean equals(Object o) {
        if (o == null) return false;

        Game other = (Game) o;
        // Ints go to JceUtil's primitive overload, while each string is cast to Object so that
        // JceUtil's object overload is the one chosen.
        return (JceUtil.equals(this.gameId, other.gameId))
                && (JceUtil.equals((Object) this.ename, (Object) other.ename))
                && (JceUtil.equals((Object) this.coverImage, (Object) other.coverImage))
                && (JceUtil.equals((Object) this.playEmode, (Object) other.playEmode))
                && (JceUtil.equals((Object) this.typeEname, (Object) other.typeEname))
                && (JceUtil.equals((Object) this.markImage, (Object) other.markImage))
                && (JceUtil.equals((Object) this.downloadUrl, (Object) other.downloadUrl))
                && (JceUtil.equals(this.gameSize, other.gameSize))
                && (JceUtil.equals((Object) this.gameMd5, (Object) other.gameMd5))
                && (JceUtil.equals((Object) this.gameVerName, (Object) other.gameVerName))
                && (JceUtil.equals(this.gameVerCode, other.gameVerCode))
                && (JceUtil.equals(this.recom, other.recom))
                && (JceUtil.equals(this.orderNum, other.orderNum))
                && (JceUtil.equals(this.landscape, other.landscape))
                && (JceUtil.equals((Object) this.indexColor, (Object) other.indexColor))
                && (JceUtil.equals(this.matchVerCode, other.matchVerCode))
                && (JceUtil.equals((Object) this.indexFlowImage, (Object) other.indexFlowImage))
                && (JceUtil.equals((Object) this.matchImage, (Object) other.matchImage))
                && (JceUtil.equals(this.matchMode, other.matchMode))
                && (JceUtil.equals(this.status, other.status))
                && (JceUtil.equals(this.maxPlayers, other.maxPlayers))
                && (JceUtil.equals(this.connType, other.connType))
                && (JceUtil.equals(this.mark, other.mark))
                && (JceUtil.equals(this.numPerGroup, other.numPerGroup))
                && (JceUtil.equals(this.playMode, other.playMode))
                && (JceUtil.equals(this.typeId, other.typeId))
                && (JceUtil.equals((Object) this.widthCoverImage, (Object) other.widthCoverImage))
                && (JceUtil.equals((Object) this.helpUrl, (Object) other.helpUrl))
                && (JceUtil.equals(this.calculate, other.calculate))
                && (JceUtil.equals(this.rank, other.rank))
                && (JceUtil.equals((Object) this.heightCoverImage, (Object) other.heightCoverImage))
                && (JceUtil.equals(this.appVerCode, other.appVerCode))
                && (JceUtil.equals(this.trainMode, other.trainMode))
                && (JceUtil.equals(this.gameMode, other.gameMode))
                && (JceUtil.equals((Object) this.svgaCoverImage, (Object) other.svgaCoverImage))
                && (JceUtil.equals(this.engineType, other.engineType))
                && (JceUtil.equals(this.screenMode, other.screenMode))
                && (JceUtil.equals((Object) this.liveRoomImage, (Object) other.liveRoomImage))
                && (JceUtil.equals(this.minPlayers, other.minPlayers))
                && (JceUtil.equals(this.liveRoomOnly, other.liveRoomOnly));

    }


    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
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
     * Writes fields in ascending tag order from 0 to 39: each int unconditionally, each string
     * only when non-null, so a null string leaves a gap in the tags that a reader sees as an
     * absent field.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.gameId, 0);
        if (null != this.ename) {
            _os.write(this.ename, 1);
        }
        if (null != this.coverImage) {
            _os.write(this.coverImage, 2);
        }
        if (null != this.playEmode) {
            _os.write(this.playEmode, 3);
        }
        if (null != this.typeEname) {
            _os.write(this.typeEname, 4);
        }
        if (null != this.markImage) {
            _os.write(this.markImage, 5);
        }
        if (null != this.downloadUrl) {
            _os.write(this.downloadUrl, 6);
        }
        // gameSize sits between string tags 6 and 8 and, as an int, needs no null check.
        _os.write(this.gameSize, 7);
        if (null != this.gameMd5) {
            _os.write(this.gameMd5, 8);
        }
        if (null != this.gameVerName) {
            _os.write(this.gameVerName, 9);
        }
        _os.write(this.gameVerCode, 10);
        _os.write(this.recom, 11);
        _os.write(this.orderNum, 12);
        _os.write(this.landscape, 13);
        if (null != this.indexColor) {
            _os.write(this.indexColor, 14);
        }
        _os.write(this.matchVerCode, 15);
        if (null != this.indexFlowImage) {
            _os.write(this.indexFlowImage, 16);
        }
        if (null != this.matchImage) {
            _os.write(this.matchImage, 17);
        }
        _os.write(this.matchMode, 18);
        _os.write(this.status, 19);
        _os.write(this.maxPlayers, 20);
        _os.write(this.connType, 21);
        _os.write(this.mark, 22);
        _os.write(this.numPerGroup, 23);
        _os.write(this.playMode, 24);
        _os.write(this.typeId, 25);
        if (null != this.widthCoverImage) {
            _os.write(this.widthCoverImage, 26);
        }
        if (null != this.helpUrl) {
            _os.write(this.helpUrl, 27);
        }
        _os.write(this.calculate, 28);
        _os.write(this.rank, 29);
        if (null != this.heightCoverImage) {
            _os.write(this.heightCoverImage, 30);
        }
        _os.write(this.appVerCode, 31);
        _os.write(this.trainMode, 32);
        _os.write(this.gameMode, 33);
        if (null != this.svgaCoverImage) {
            _os.write(this.svgaCoverImage, 34);
        }
        _os.write(this.engineType, 35);
        _os.write(this.screenMode, 36);
        if (null != this.liveRoomImage) {
            _os.write(this.liveRoomImage, 37);
        }
        _os.write(this.minPlayers, 38);
        // Tag 39 is the highest in use; a field added later needs a new tag here and the identical
        // tag in readFrom to keep both sides in step.
        _os.write(this.liveRoomOnly, 39);
    }

    /**
     * Reads every tag as optional (false), so a stream missing any field does not fail here. Int
     * reads pass the field's current value as the fallback for an absent tag; string reads take no
     * such value, so each string field is replaced by whatever readString returns.
     */
    public void readFrom(JceInputStream _is) {
        // For example, reading into a freshly constructed object from a stream that lacks tag 0
        // leaves gameId at the constructor's 0.
        this.gameId = _is.read(this.gameId, 0, false);
        this.ename = _is.readString(1, false);
        this.coverImage = _is.readString(2, false);
        this.playEmode = _is.readString(3, false);
        this.typeEname = _is.readString(4, false);
        this.markImage = _is.readString(5, false);
        this.downloadUrl = _is.readString(6, false);
        this.gameSize = _is.read(this.gameSize, 7, false);
        this.gameMd5 = _is.readString(8, false);
        this.gameVerName = _is.readString(9, false);
        this.gameVerCode = _is.read(this.gameVerCode, 10, false);
        this.recom = _is.read(this.recom, 11, false);
        this.orderNum = _is.read(this.orderNum, 12, false);
        this.landscape = _is.read(this.landscape, 13, false);
        this.indexColor = _is.readString(14, false);
        this.matchVerCode = _is.read(this.matchVerCode, 15, false);
        this.indexFlowImage = _is.readString(16, false);
        this.matchImage = _is.readString(17, false);
        this.matchMode = _is.read(this.matchMode, 18, false);
        this.status = _is.read(this.status, 19, false);
        this.maxPlayers = _is.read(this.maxPlayers, 20, false);
        this.connType = _is.read(this.connType, 21, false);
        this.mark = _is.read(this.mark, 22, false);
        this.numPerGroup = _is.read(this.numPerGroup, 23, false);
        this.playMode = _is.read(this.playMode, 24, false);
        this.typeId = _is.read(this.typeId, 25, false);
        this.widthCoverImage = _is.readString(26, false);
        this.helpUrl = _is.readString(27, false);
        this.calculate = _is.read(this.calculate, 28, false);
        this.rank = _is.read(this.rank, 29, false);
        this.heightCoverImage = _is.readString(30, false);
        this.appVerCode = _is.read(this.appVerCode, 31, false);
        this.trainMode = _is.read(this.trainMode, 32, false);
        this.gameMode = _is.read(this.gameMode, 33, false);
        this.svgaCoverImage = _is.readString(34, false);
        this.engineType = _is.read(this.engineType, 35, false);
        this.screenMode = _is.read(this.screenMode, 36, false);
        this.liveRoomImage = _is.readString(37, false);
        this.minPlayers = _is.read(this.minPlayers, 38, false);
        // Because the fallback is the current value, a stream without tag 39 keeps liveRoomOnly at
        // 2 on a freshly constructed object, or at whatever an earlier set or read left.
        this.liveRoomOnly = _is.read(this.liveRoomOnly, 39, false);
    }

    /**
     * Appends every field with its name to _os through one JceDisplayer at indentation _level, in
     * the same order as the tags, so the printed order matches the wire order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.gameId, "gameId");
        _ds.display(this.ename, "ename");
        _ds.display(this.coverImage, "coverImage");
        _ds.display(this.playEmode, "playEmode");
        _ds.display(this.typeEname, "typeEname");
        _ds.display(this.markImage, "markImage");
        _ds.display(this.downloadUrl, "downloadUrl");
        _ds.display(this.gameSize, "gameSize");
        _ds.display(this.gameMd5, "gameMd5");
        _ds.display(this.gameVerName, "gameVerName");
        _ds.display(this.gameVerCode, "gameVerCode");
        _ds.display(this.recom, "recom");
        _ds.display(this.orderNum, "orderNum");
        _ds.display(this.landscape, "landscape");
        _ds.display(this.indexColor, "indexColor");
        _ds.display(this.matchVerCode, "matchVerCode");
        _ds.display(this.indexFlowImage, "indexFlowImage");
        _ds.display(this.matchImage, "matchImage");
        _ds.display(this.matchMode, "matchMode");
        _ds.display(this.status, "status");
        _ds.display(this.maxPlayers, "maxPlayers");
        _ds.display(this.connType, "connType");
        _ds.display(this.mark, "mark");
        _ds.display(this.numPerGroup, "numPerGroup");
        _ds.display(this.playMode, "playMode");
        _ds.display(this.typeId, "typeId");
        _ds.display(this.widthCoverImage, "widthCoverImage");
        _ds.display(this.helpUrl, "helpUrl");
        _ds.display(this.calculate, "calculate");
        _ds.display(this.rank, "rank");
        _ds.display(this.heightCoverImage, "heightCoverImage");
        _ds.display(this.appVerCode, "appVerCode");
        _ds.display(this.trainMode, "trainMode");
        _ds.display(this.gameMode, "gameMode");
        _ds.display(this.svgaCoverImage, "svgaCoverImage");
        _ds.display(this.engineType, "engineType");
        _ds.display(this.screenMode, "screenMode");
        _ds.display(this.liveRoomImage, "liveRoomImage");
        _ds.display(this.minPlayers, "minPlayers");
        _ds.display(this.liveRoomOnly, "liveRoomOnly");
    }

    /**
     * Short name without the com.dallevex.omhcg prefix; fullClassName returns the package-qualified
     * name. Both are plain literals, so they must be edited if the class is moved or renamed.
     */
    public String className() {
        return "hcg.Game";
    }

    public String fullClassName() {
        return "com.dallevex.omhcg.hcg.Game";
    }

}
