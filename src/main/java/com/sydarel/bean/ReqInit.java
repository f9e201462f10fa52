/*
 * Mutable request bean that gathers the settings for an initialization call: storage paths, app
 * identity, device description, environment and logging switches. Each field is package-private
 * and has a plain getter and setter. Nothing here checks or derives values, so the caller must
 * fill every field marked required before passing the object on. The int switches default to 0 and
 * the strings to null.
 */
package com.sydarel.bean;

public class ReqInit {
    /**
     * The environment, logging and region switches are ints rather than booleans, so values other
     * than 0 and 1 can be stored; nothing here rejects them.
     */
    int isPre = 0; //1：走预发布环境测试（仅测试用），0：走正式环境(默认值)
    String savePath; // 【必填】SDK缓存资源路径
    String appkey; // 【必填】业务侧注册的key,唯一标识
    String appVer; // 【必填】App版本号
    String appId; // 【必填】HuyaUdb颁发appid
    String channel; // 【必填】二级渠道，必须与注册平台的appid所属的二级渠道id保持一致
    String deviceId; // 【必填】唯一标识设备
    String deviceName; // 【必填】设备名
    /**
     * The screen sizes are kept as strings, so a caller reading them from display metrics must
     * convert them first, for example String.valueOf(1080).
     */
    String heightPixels; // 【必填】长宽尺寸
    String widthPixels; // 【必填】长宽尺寸
    /**
     * systemInfo and systemVer carry no required marker, and both stay null unless set.
     */
    String systemInfo;
    String systemVer; // 业务侧自传操作系统
    /**
     * terminalType has no default in its declaration, so it reads 0 until set, and no list of
     * valid codes is checked.
     */
    int terminalType; // 【必填】终端类型
    int isForbidLog = 0;// 是否屏蔽Log,默认为0（不屏蔽，即正常输出Log）
    /**
     * Setting servantName to null here only states the default that a String field would have
     * anyway.
     */
    String servantName = null; // 业务自传
    /**
     * sdkVer and lcid are never given a value in this class, so they stay null until their setters
     * are called.
     */
    String sdkVer;
    String lcid;
    int isHome = 0; // 是否境内 默认0是境外
    String shareAppDataPath; // Android分区存储服务提供
    String appGroup; // 分区存储 服务提供

    public String getSdkVer() {
        return sdkVer;
    }

    public void setSdkVer(String sdkVer) {
        this.sdkVer = sdkVer;
    }

    public String getServantName() {
        return servantName;
    }

    public void setServantName(String servantName) {
        this.servantName = servantName;
    }

    public int getIsHome() {
        return isHome;
    }

    public void setIsHome(int isHome) {
        this.isHome = isHome;
    }

    public String getLcid() {
        return lcid;
    }

    public void setLcid(String lcid) {
        this.lcid = lcid;
    }

    public int getIsForbidLog() {
        return isForbidLog;
    }

    /**
     * The parameter names differ from the field names, so the assignment needs no this qualifier;
     * it works like the other setters.
     */
    public void setIsForbidLog(int forbidLog) {
        isForbidLog = forbidLog;
    }

    public int getIsPre() {
        return isPre;
    }

    public void setIsPre(int pre) {
        isPre = pre;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String savePath) {
        this.savePath = savePath;
    }

    public String getAppkey() {
        return appkey;
    }

    public void setAppkey(String appkey) {
        this.appkey = appkey;
    }

    public String getAppVer() {
        return appVer;
    }

    public void setAppVer(String appVer) {
        this.appVer = appVer;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getHeightPixels() {
        return heightPixels;
    }

    public void setHeightPixels(String heightPixels) {
        this.heightPixels = heightPixels;
    }

    public String getWidthPixels() {
        return widthPixels;
    }

    public void setWidthPixels(String widthPixels) {
        this.widthPixels = widthPixels;
    }

    public String getSystemInfo() {
        return systemInfo;
    }

    public void setSystemInfo(String systemInfo) {
        this.systemInfo = systemInfo;
    }

    public String getSystemVer() {
        return systemVer;
    }

    public void setSystemVer(String systemVer) {
        this.systemVer = systemVer;
    }

    public int getTerminalType() {
        return terminalType;
    }

    public void setTerminalType(int terminalType) {
        this.terminalType = terminalType;
    }

    /**
     * The two storage-path fields are optional: they stay null unless the caller sets them.
     */
    public void setShareAppDataPath(String shareAppDataPath) {
        this.shareAppDataPath = shareAppDataPath;
    }

    public String getShareAppDataPath() {
        return shareAppDataPath;
    }

    public void setAppGroup(String appGroup) {
        this.appGroup = appGroup;
    }

    public String getAppGroup() {
        return appGroup;
    }
}
