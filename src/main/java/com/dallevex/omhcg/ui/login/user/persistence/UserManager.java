/*
 * Holds the signed-in user's session and profile as static fields, most backed by UserPrefUtils so
 * they survive restarts. Getters usually load from preferences lazily when the cached field is
 * empty, null or negative, and setters write both the field and the preference. saveUserInfo
 * copies a server UserInfo into these values, then rebuilds the UserId request identity and hands
 * a BaseUserInfo to BaseApp. logout clears the preferences and the in-memory copies. setUdbUserId
 * announces each new UDB id on a PublishSubject.
 */
package com.dallevex.omhcg.ui.login.user.persistence;

import android.text.TextUtils;
import android.util.SparseArray;

import com.apkfuns.logutils.LogUtils;
import com.crashlytics.android.Crashlytics;
import com.google.android.gms.common.util.CollectionUtils;
import com.google.gson.reflect.TypeToken;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.UserPrefUtils;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.base.model.BaseUserInfo;
import com.dallevex.omhcg.hcg.UserActivityPrivilege;
import com.dallevex.omhcg.hcg.UserGame;
import com.dallevex.omhcg.hcg.UserId;
import com.dallevex.omhcg.hcg.UserInfo;
import com.dallevex.omhcg.manager.ABTestConfigManager;
import com.dallevex.omhcg.manager.HallInfoManager;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.dao.FastLoginUserDao;
import com.dallevex.omhcg.model.entity.BagGoodsEntity;
import com.dallevex.omhcg.ui.login.user.config.LoginTypeEnum;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.DeviceUtil;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.noble.NoblePref;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.hysdkproxy.LoginProxy;

import huya.com.libcommon.http.udb.bean.UserInfoBean;

import io.reactivex.subjects.PublishSubject;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * User管理
 */

public class UserManager {

    /**
     * In-memory only, with no preference behind it. It is null until set and cleared again by
     * clearAllCache.
     */
    public static ArrayList<UserActivityPrivilege> userActivityPrivileges;

    //----------------------------私有变量以及PublishSubject------------------------------------
    private static String lastLoginAccount;
    /**
     * Cached copies of stored values. null or empty means the next getter call reads them from
     * preferences.
     */
    private static String cookies;
    private static String bizToken;
    /**
     * null means not loaded yet; clearAllCache returns it to null.
     */
    private static Long udbUserId;
    private static Integer regOrigin;
    private static Integer accountType;
    private static String languageTag;

    private static List<String> faceUrls;
    private static String avatarUrl;
    private static String faceFrame;
    /**
     * -1 means not loaded. getUserId reloads whenever it is 0 or below.
     */
    private static long userId = -1;
    private static String nickName;
    /**
     * -1 means not loaded; getSex reloads while it is negative.
     */
    private static int sex = -1;
    private static String countryCode;
    private static String signature;
    private static String pushToken;
    private static String birthday;
    /**
     * -1 means not loaded; 0, as written by logout, counts as loaded.
     */
    private static long lastUpdateTime = -1;
    /**
     * 1 or 0 mirrors the login flag; null means not read yet. clearAllCache sets it to 0, not
     * null.
     */
    private static Integer loginFlag;
    /**
     * Changed only by setLoggedIn, and not reset by clearAllCache.
     */
    private static boolean loggedIn;
    private static int userRole = -1;
    /**
     * A PublishSubject replays nothing, so subscribers see only ids set after they subscribe.
     */
    private static PublishSubject<Long> uidChangeSubject = PublishSubject.create();

    private static String sessionKey;
    /**
     * Cached request identity, built on demand by getUserIdModel and dropped by clearAllCache,
     * logout and onUdbLoginSuccess.
     */
    private static UserId userIdModel;

    public String account;
    public Integer type;
    public String token;

    public static PublishSubject<Long> getUidSubject() {
        return uidChangeSubject;
    }


    /**
     * 手机号
     */
    public static String getPhoneNumber() {
        // Stored through UserPrefUtils' third-user-name accessor, with no in-memory copy.
        return UserPrefUtils.getThirdUserName();
    }


    public static void setPhoneNumber(String phoneNumber) {
        UserPrefUtils.setThirdUserName(phoneNumber);
    }

    /**
     * 保存登录平台
     */
    public static void setLoginPlatform(int platform) {
        // The platform number goes through the gender accessor, and getLoginPlatform reads it back
        // from there.
        UserPrefUtils.setGender(platform);
    }

    /**
     * 获得登录平台
     */
    public static int getLoginPlatform() {
        return UserPrefUtils.getGender();
    }

    /**
     * deviceId
     */
    public static String getDeviceId() {
        // Stored through the birthday accessor. getBirthday below uses getBirthdayText instead.
        return UserPrefUtils.getBirthday();
    }

    public static void setDeviceId(String deviceId) {
        UserPrefUtils.setBirthday(deviceId);
    }

    /**
     * sessionSecret
     */
    public static String getSessionSecret() {
        return UserPrefUtils.getThirdId();
    }

    public static void setSessionSecret(String sessionSecret) {
        UserPrefUtils.setThirdId(sessionSecret);
    }

    /**
     * verifyCode
     */
    public static String getVerifyCode() {
        return UserPrefUtils.getThirdSecret();
    }

    public static void setVerifyCode(String verifyCode) {
        UserPrefUtils.setThirdSecret(verifyCode);
    }

    /**
     * 上一次登录账号
     */
    public static String getLastLoginAccount() {
        // Re-reads preferences whenever StringUtil.isEmpty reports the cache empty, so an empty
        // saved value is read from preferences on every call.
        if (StringUtil.isEmpty(lastLoginAccount)) {
            lastLoginAccount = UserPrefUtils.getThirdToken();
        }
        return lastLoginAccount;
    }

    public static void setLastLoginAccount(String lastLoginAccount) {
        UserManager.lastLoginAccount = lastLoginAccount;
        UserPrefUtils.setThirdToken(lastLoginAccount);
    }

    /**
     * 保存region信息
     */
    public static void setRegion(String region) {
        UserPrefUtils.setFbBindToken(region);
    }

    /**
     * 获得保存的region信息
     */
    public static String getRegion() {
        return UserPrefUtils.getFbBindToken();
    }

    /**
     * 同意隐私政策
     */
    public static boolean isAgreePrivacy() {
        return UserPrefUtils.hasUserFriendsPermission();
    }


    public static void setAgreePrivacy(boolean agreePrivacy) {
        UserPrefUtils.setUserFriendsPermission(agreePrivacy);
    }

    /**
     * app渠道
     */
    public static String getAppChannel() {
        return UserPrefUtils.getFbBindUid();
    }

    public static void setAppChannel(String channel) {
        UserPrefUtils.setFbBindUid(channel);
    }

    /**
     * 设备型号
     */
    public static String getDeviceModel() {
        return UserPrefUtils.getThirdAvatorUrl();
    }

    public static void setDeviceModel(String deviceModel) {
        UserPrefUtils.setThirdAvatorUrl(deviceModel);
    }

    public static String getCookies() {
        if (StringUtil.isEmpty(cookies)) {
            cookies = UserPrefUtils.getCookieVersion();
        }
        return cookies;
    }

    public static void setCookies(String cookies) {
        UserManager.cookies = cookies;
        UserPrefUtils.setCookieVersion(cookies);
    }

    public static String getBizToken() {
        // A token from LoginProxy for the current UDB id takes priority. Only when it is empty
        // does this fall back to the cached or stored biz token.
        String biztoken = LoginProxy.getInstance().getToken(getUdbUserId()).getToken();
        if (!TextUtils.isEmpty(biztoken)) {
            return biztoken;
        }
        if (StringUtil.isEmpty(bizToken)) {
            bizToken = UserPrefUtils.getCookieBiztoken();
        }
        return bizToken;
    }

    public static void setBizToken(String bizToken) {
        UserManager.bizToken = bizToken;
        UserPrefUtils.setCookieBiztoken(bizToken);
    }

    public static Long getUdbUserId() {
        // Loads from preferences on first use and after clearAllCache.
        if (udbUserId == null) {
            udbUserId = UserPrefUtils.getUdbUid();
        }

        return udbUserId;
    }

    public static void setUdbUserId(long udbUserId) {
        UserManager.udbUserId = udbUserId;
        UserPrefUtils.setUdbUid(udbUserId);

        // Emits on every call, even when the id is unchanged.
        uidChangeSubject.onNext(UserManager.udbUserId);
    }

    public static void saveKeyBytes(byte[] bytes) {
        UserPrefUtils.setCred(bytes);
    }

    public static void clearKeyCache() {
        UserPrefUtils.clearCred();
    }

    public static String getLoginChannel() {
        return UserPrefUtils.getCred();
    }

    public static void setAccountType(int accountType) {
        // The names are crossed: setAccountType caches in regOrigin and stores through
        // setRegOrigin, while setRegOrigin below caches in accountType and stores through
        // setRequestType. Each getter reads back what its own setter wrote.
        UserManager.regOrigin = accountType;
        UserPrefUtils.setRegOrigin(accountType);
    }

    public static int getAccountType() {
        if (regOrigin == null) {
            regOrigin = UserPrefUtils.getRegOrigin();
        }
        return regOrigin;
    }

    public static void setRegOrigin(int regOrigin) {
        UserManager.accountType = regOrigin;
        UserPrefUtils.setRequestType(regOrigin);
    }

    public static int getRegOrigin() {
        if (accountType == null) {
            accountType = UserPrefUtils.getRequestType();
        }
        return accountType;
    }

    public static void setFaceUrls(List<String> faceUrls) {
        // The cached list is reused, emptied and refilled. A list returned earlier by getFaceUrls
        // therefore shows the new entries.
        if (UserManager.faceUrls == null) {
            UserManager.faceUrls = new ArrayList<>();
        }
        UserManager.faceUrls.clear();
        UserManager.faceUrls.addAll(faceUrls);
        UserPrefUtils.setServerFaceUrls(UserManager.faceUrls);
    }

    public static ArrayList<String> getFaceUrls() {
        if (UserManager.faceUrls == null) {
            UserManager.faceUrls = UserPrefUtils.getServerFaceUrls();
        }
        return (ArrayList<String>) UserManager.faceUrls;
    }


    public static void setAvatarUrl(String avatarUrl) {
        UserManager.avatarUrl = avatarUrl;
        UserPrefUtils.setServerAvatarUrl(avatarUrl);
    }

    public static String getAvatarUrl() {
        if (StringUtil.isEmpty(avatarUrl)) {
            avatarUrl = UserPrefUtils.getServerAvatarUrl();
        }
        return avatarUrl;
    }


    public static void setFaceFrame(String faceFrame) {
        UserManager.faceFrame = faceFrame;
        UserPrefUtils.setServerFaceFrame(faceFrame);
    }

    public static String getFaceFrame() {
        if (StringUtil.isEmpty(faceFrame)) {
            faceFrame = UserPrefUtils.getServerFaceFrame();
        }
        return faceFrame;
    }


    public static void setUserId(long userId) {
        UserManager.userId = userId;
        UserPrefUtils.setServerId(userId);
        // The new id is also given to the tracker and to Crashlytics.
        TrackerManager.getInstance().setUid(userId);
        Crashlytics.setUserIdentifier(String.valueOf(userId));
    }

    public static Long getUserId() {
        // 0 and -1 both trigger a preference read, so an unset id costs a read on each call.
        if (userId <= 0) {
            userId = UserPrefUtils.getServerId();
        }
        return userId;
    }


    public static void setNickName(String nickName) {
        UserManager.nickName = nickName;
        UserPrefUtils.setServerNickName(nickName);
    }

    public static String getNickName() {
        if (StringUtil.isEmpty(nickName)) {
            nickName = UserPrefUtils.getServerNickName();
        }
        return nickName;
    }


    public static void setSex(int sex) {
        UserManager.sex = sex;
        UserPrefUtils.setServerSex(sex);
    }

    public static int getSex() {
        if (sex < 0) {
            sex = UserPrefUtils.getServerSex();
        }
        return sex;
    }


    public static void setCountryCode(String countryCode) {
        UserManager.countryCode = countryCode;
        UserPrefUtils.setServerCountry(countryCode);
    }

    public static String getCountryCode() {
        if (StringUtil.isEmpty(countryCode)) {
            countryCode = UserPrefUtils.getServerCountry();
        }
        return countryCode;
    }


    public static void setSignature(String signature) {
        UserManager.signature = signature;
        UserPrefUtils.setServerSignature(signature);
    }

    public static String getSignature() {
        // Only null triggers a reload, so an empty signature stays cached.
        if (signature == null) {
            signature = UserPrefUtils.getServerSignature();
        }
        return signature;
    }

    /**
     * 设置是否已经登录
     */
    public static void setLoggedIn(boolean loggedIn) {
        // Updates three places at once: the lazy 1/0 flag, the stored flag, and the in-memory
        // loggedIn used by hasLoggedInFlag.
        UserManager.loginFlag = loggedIn ? 1 : 0;
        UserPrefUtils.setLogin(loggedIn);
        UserManager.loggedIn = loggedIn;
    }

    /**
     * 是否已登录
     */
    public static boolean isLoggedIn() {
        // After clearAllCache the flag is 0 rather than null, so this reports false without
        // consulting preferences.
        if (loginFlag == null) {
            loginFlag = UserPrefUtils.isLogin() ? 1 : 0;
        }
        return loginFlag == 1;
    }


    /**
     * 生日
     */
    public static String getBirthday() {

        if (StringUtil.isEmpty(birthday)) {
            birthday = UserPrefUtils.getBirthdayText();
        }
        return birthday;
    }


    public static void setBirthday(int seconds) {
        // Seconds are formatted to text for the cache, while the preference keeps the timestamp.
        // The getter reads the stored text form.
        birthday = DateTime.formatUnixSeconds(seconds);
        UserPrefUtils.setBirthdayFromTimestamp(seconds);
    }


    // 推送token
    public static String getPushToken() {
        // Only null triggers a reload, so an empty token stays cached.
        if (pushToken == null) {
            pushToken = UserPrefUtils.getServerPhoneNum();
        }
        return pushToken;
    }

    public static void setPushToken(String pushToken) {
        UserManager.pushToken = pushToken;
        UserPrefUtils.setServerPhoneNum(pushToken);
    }

    /**
     * 保存手机号的区号
     */
    public static void setPhoneNumberAreaCode(String areaCode) {
        // Saved under "PhoneNumAreaCode", the same key getPhoneNumberAreaCode reads.
        UserPrefUtils.putString3("PhoneNumAreaCode", areaCode);
    }

    /**
     * 获得保存的手机区号
     */
    public static String getPhoneNumberAreaCode() {
        return UserPrefUtils.getString("PhoneNumAreaCode");
    }


    /**
     * 获取用户身份
     */
    public static int getUserRole() {
        // -1 means not loaded. logout stores -1, so the next read returns whatever preferences now
        // hold.
        if (userRole == -1) {
            userRole = UserPrefUtils.getLoginType();
        }
        return userRole;
    }

    public static void setUserRole(int userRole) {
        UserManager.userRole = userRole;
        UserPrefUtils.setLoginType(userRole);
    }

    /**
     * 用户身份是否为 4
     */
    public static boolean isSpecialUser() {
        // saveUserInfo skips the fast-login history for this role.
        return getUserRole() == 4;
    }

    /**
     * 保存常玩游戏的封面图
     */
    public static void setGameCoverImages(List<UserGame> userGames) {
        // Collects each game's cover image. The previous cached list is emptied before being
        // replaced, so a list a caller got from getGameCoverImages becomes empty.
        List<String> result = new ArrayList<>();
        for (UserGame game : userGames) {
            result.add(game.game.coverImage);
        }
        if (gameCoverImages != null) {
            gameCoverImages.clear();
        }
        gameCoverImages = result;
        UserPrefUtils.setFavoriteGameList(result);
    }


    private static List<String> gameCoverImages;

    public static ArrayList<String> getGameCoverImages() {
        if (gameCoverImages == null) {
            gameCoverImages = UserPrefUtils.getFavoriteGameList();
        }
        return (ArrayList<String>) gameCoverImages;
    }


    /**
     * Parses the stored "use_game_goodsList" JSON in two steps. First it reads a SparseArray of
     * untyped values keyed by game id. Then it re-serializes each value and parses it as a
     * List<BagGoodsEntity>. With nothing stored, the result is an empty SparseArray.
     */
    public static SparseArray<List<BagGoodsEntity>> getUseGameGoods() {
        SparseArray<List<BagGoodsEntity>> bagGoodsEntities = new SparseArray<>();
        String usedCache = UserPrefUtils.getString("use_game_goodsList");
        if (!StringUtil.isEmpty(usedCache)) {
            Type type = new TypeToken<SparseArray<Object>>() {
            }.getType();
            SparseArray<Object> cache = GsonUtil.fromJson(usedCache, type);
            if (cache != null) {
                int size = cache.size();
                for (int i = 0; i < size; i++) {
                    int gameId = cache.keyAt(i);
                    String gameGoodJson = GsonUtil.toJson(cache.get(gameId));
                    if (!StringUtil.isEmpty(gameGoodJson)) {
                        type = new TypeToken<List<BagGoodsEntity>>() {
                        }.getType();
                        List<BagGoodsEntity> bagGoodsEntityList = GsonUtil.fromJson(gameGoodJson, type);
                        bagGoodsEntities.put(gameId, bagGoodsEntityList);
                    }
                }
            }
        }
        return bagGoodsEntities;
    }


    /**
     * Builds the identity through the getters, so any value not yet cached is read from
     * preferences. Region is always empty. The same data is then pushed to BaseApp as a
     * BaseUserInfo.
     */
    public static void refreshUserIdModel() {
        userIdModel = new UserId();
        userIdModel.uid = getUserId();
        userIdModel.token = getBizToken();
        userIdModel.guid = DeviceUtil.getGuid();
        userIdModel.cookies = getCookies();
        userIdModel.regOrigin = getRegOrigin();
        userIdModel.userAgent = PrefUtil.getInstance().getUserAgent();
        userIdModel.countryCode = LanguageUtil.getCountryCode();
        userIdModel.language = LanguageUtil.getCurrentLanguageLcid();
        userIdModel.udbId = getUdbUserId();
        userIdModel.region = "";

        BaseUserInfo baseUserInfo = buildBaseUserInfo(userIdModel);
        BaseApp.getInstance().setUserInfo(baseUserInfo);
    }

    private static BaseUserInfo buildBaseUserInfo(UserId userIdModel) {
        BaseUserInfo baseUserInfo = new BaseUserInfo(userIdModel.uid, userIdModel.guid, userIdModel.token);

        // 添加udbId
        baseUserInfo.setUdbId(String.valueOf(getUdbUserId()));
        return baseUserInfo;
    }

    /**
     * 保存用户信息
     */
    public static void saveUserInfo(UserInfo userInfo) {
        // A null UserInfo changes nothing.
        if (userInfo == null) {
            return;
        }

        try {
            // The role is set first so that the isSpecialUser check below sees the new role. The
            // UDB id is set before refreshUserIdModel so the rebuilt identity carries it.
            setUserRole(userInfo.getStatus());
            setLoggedIn(true);

            setUserId(userInfo.getUid());
            setFaceUrls(userInfo.getFaceUrls());
            setAvatarUrl(userInfo.getAvatarUrl());
            setFaceFrame(userInfo.getFaceFrame());
            setNickName(userInfo.getNickName());
            setSex(userInfo.getSex());
            setBirthday(userInfo.getBirthday());
            setSignature(userInfo.getSignature());
            setCountryCode(userInfo.getCountryCode());
            setUdbUserId(userInfo.getUdbId());

            PrefUtil.getInstance().setNewUser(false);
            PrefUtil.getInstance().setBoolean("has_login", true);
            refreshUserIdModel();

            // 保存登录历史中
            if (!UserManager.isSpecialUser()) {
                // 只记录普通用户的登录记录.
                FastLoginUserDao.getInstance().updateUserInfo(String.valueOf(userInfo.udbId),
                        userInfo.nickName,
                        userInfo.avatarUrl);
            }

        } catch (Exception e) {
            // An exception stops the remaining steps and is only printed, so values already set
            // stay saved.
            e.printStackTrace();
        }
    }

    public static UserId getUserIdModel() {
        if (null == userIdModel) {
            // Lazy build on first use or after the cache was dropped.
            refreshUserIdModel();
        }
        // 每次都刷新token
        userIdModel.token = getBizToken();
        LogUtils.d("getUserIdModel token empty: %s", TextUtils.isEmpty(userIdModel.token));
        return userIdModel;
    }


    public static long getLastUpdateTime() {
        if (lastUpdateTime == -1) {
            // Stored through the guest UDB id accessor, which setGuestUid also writes.
            lastUpdateTime = UserPrefUtils.getGuestUdbId();
        }
        return lastUpdateTime;
    }

    public static void setLastUpdateTime(long lastUpdateTime) {
        UserManager.lastUpdateTime = lastUpdateTime;
        UserPrefUtils.setGuestUdbId(lastUpdateTime);
    }

    public static String getSessionKey() {
        if (StringUtil.isEmpty(sessionKey)) {
            // setGuestToken writes this same preference without touching the cached field, so a
            // non-empty cached key keeps being returned.
            sessionKey = UserPrefUtils.getGuestCookieBiztoken();
        }
        return sessionKey;
    }

    public static void setSessionKey(String sessionKey) {
        UserManager.sessionKey = sessionKey;
        UserPrefUtils.setGuestCookieBiztoken(sessionKey);
    }

    public static String getLanguage() {
        if (StringUtil.isEmpty(languageTag)) {
            // Stored through the UDB mobile-mask accessor. setMobileMask writes it without
            // updating languageTag.
            languageTag = UserPrefUtils.getUdbMobileMask();
        }
        return languageTag;
    }

    public static void setLanguage(String language) {
        UserManager.languageTag = language;
        UserPrefUtils.setUdbMobileMask(language);
    }

    /**
     * 用户拥有的专属身份
     */
    public static ArrayList<UserActivityPrivilege> getUserActivityPrivileges() {
        return userActivityPrivileges;
    }

    public static void setUserActivityPrivileges(ArrayList<UserActivityPrivilege> userActivityPrivileges) {
        UserManager.userActivityPrivileges = userActivityPrivileges;
    }

    public static void updatePrivilegesFromShow(ArrayList<com.duowan.Show.UserActivityPrivilege> sShowPrivileges) {
        // An empty argument leaves the current list in place. Otherwise the list is rebuilt from
        // the Show entries. replacePrivilegesFromShow below does exactly the same.
        if (!CollectionUtils.isEmpty(sShowPrivileges)) {
            userActivityPrivileges = new ArrayList<>();
            for (com.duowan.Show.UserActivityPrivilege show : sShowPrivileges) {
                userActivityPrivileges.add(new UserActivityPrivilege(show.iTypeId, show.iPrivilegeId, show.sPicUrl,
                        show.sMedalName, show.iMedalGrade, show.lAnchorUdbId));
            }
        }
    }

    public static void replacePrivilegesFromShow(ArrayList<com.duowan.Show.UserActivityPrivilege> sShowPrivileges) {
        if (!CollectionUtils.isEmpty(sShowPrivileges)) {
            userActivityPrivileges = new ArrayList<>();
            for (com.duowan.Show.UserActivityPrivilege show : sShowPrivileges) {
                userActivityPrivileges.add(new UserActivityPrivilege(show.iTypeId, show.iPrivilegeId, show.sPicUrl,
                        show.sMedalName, show.iMedalGrade, show.lAnchorUdbId));
            }
        }
    }


    // 清除
    public static void clearUserIdAndSessionKey() {

        // Writes 0 and "" to both cache and preferences. The empty key makes the next
        // getSessionKey read preferences again.
        setLastUpdateTime(0);
        setSessionKey("");
    }

    // 退出登录
    public static void logout() {

        // Order matters. Preferences are wiped first, then the in-memory copies, and then
        // logged-in false, update time 0 and role -1 are written back so those preferences hold
        // explicit values after the wipe.
        HallInfoManager.getInstance().reset();

        // 清理持久化用户数据.
        UserPrefUtils.clearAll();

        TrackerManager.getInstance().setUid(0);

        // Stored through the login-channel accessor, which getLaunchCount reads.
        setSubscribeState(-1);

        ABTestConfigManager.getInstance().reset();
        // 清理临时数据
        clearAllCache();
        // 状态修改
        setLoggedIn(false);

        setLastUpdateTime(0);
        setUserRole(-1);

        DBManager.getInstance().openUserBoxStore();

        userIdModel = null;
    }


    public static void setSubscribeState(int subscribeState) {
        UserPrefUtils.setLoginChannel(subscribeState);
    }

    public static int getLaunchCount() {
        return UserPrefUtils.getLoginChannel();
    }

    /**
     * 是否已经登录或者已经存储了登录信息
     */
    public static boolean isLoggedInOrStored() {
        // True if either the in-memory flag or the stored flag is set.
        return loggedIn || UserPrefUtils.isLogin();
    }

    public static boolean hasLoggedInFlag() {
        return loggedIn;
    }

    /**
     * 清理掉缓存
     */
    public static void clearAllCache() {

        CacheManager.clearUidSets();
        lastLoginAccount = null;
        cookies = null;
        bizToken = null;
        udbUserId = null;
        regOrigin = null;
        accountType = null;
        faceUrls = null;
        avatarUrl = null;
        userId = -1;
        nickName = null;
        sex = -1;
        countryCode = null;
        signature = null;
        pushToken = null;
        birthday = null;
        // 0, not null, so isLoggedIn reports false until setLoggedIn is called again.
        loginFlag = 0;
        userIdModel = null;
        userActivityPrivileges = null;
    }

    /**
     * Built entirely through the getters, which may load values from preferences. nobleLevel is
     * filled only when noble info exists.
     */
    public static UserInfoBean toUserInfoBean() {
        UserInfoBean userInfoBean = new UserInfoBean();

        userInfoBean.udbUserId = getUdbUserId();
        userInfoBean.userId = getUserId();
        userInfoBean.avatarUrl = getAvatarUrl();
        userInfoBean.nickName = getNickName();
        userInfoBean.sex = getSex();
        userInfoBean.privilegeList = getUserActivityPrivileges();
        userInfoBean.bizToken = getBizToken();

        if (NoblePref.getNobleInfo() != null) {
            userInfoBean.nobleLevel = NoblePref.getNobleInfo().getMaxNobleLevel();
        }
        return userInfoBean;
    }

    //---------------------------- login state as the callers name it ------------------------------
    private static final String KEY_LOGIN_TYPE = "user_manager_login_type";
    private static final String KEY_UDB_LOGIN_TYPE = "user_manager_udb_login_type";
    /** The UDB login type of a guest session (UdbLoginClient.loginType). */
    private static final int UDB_GUEST_LOGIN_TYPE = 100;

    /** Same as isLoggedIn. */
    public static boolean isLogin() {
        return isLoggedIn();
    }

    /** The current user's uid (getUserId). */
    public static Long getUid() {
        return getUserId();
    }

    /** The current user's UDB id (getUdbUserId). */
    public static Long getUdbId() {
        return getUdbUserId();
    }

    /** The current user's UDB id (getUdbUserId). */
    public static Long getUserUdbId() {
        return getUdbUserId();
    }

    /** The identity sent with requests (getUserIdModel). */
    public static UserId getTId() {
        return getUserIdModel();
    }

    /** The login channel stored at the last login (a LoginTypeEnum type; 0 when none). */
    public static int getLoginType() {
        // Missing or non-numeric values give 0. For example, "7" gives 7, the GUEST type.
        String value = UserPrefUtils.getString(KEY_LOGIN_TYPE);
        try {
            return value == null ? 0 : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static void setLoginType(int loginType) {
        UserPrefUtils.putString3(KEY_LOGIN_TYPE, String.valueOf(loginType));
    }

    /**
     * Stores the UDB login type of the session that just logged in to the server; the guest type
     * (100) stores the channel GUEST, any other type is the channel itself.
     */
    public static void setUdbLoginType(int udbLoginType) {
        UserPrefUtils.putString3(KEY_UDB_LOGIN_TYPE, String.valueOf(udbLoginType));
        // For example, 100 stores GUEST's 7 as the login type, while 3 is stored as 3.
        setLoginType(udbLoginType == UDB_GUEST_LOGIN_TYPE ? LoginTypeEnum.GUEST.type : udbLoginType);
    }

    /** A guest session: the last login went through the guest channel. */
    public static boolean isGuest() {
        // Needs both a logged-in flag, in memory or stored, and the stored GUEST type.
        return isLoggedInOrStored() && getLoginType() == LoginTypeEnum.GUEST.type;
    }

    /** The session being replaced is a guest one (read before storing a new login). */
    public static boolean isSpecialAccount() {
        return isGuest();
    }

    /** A new UDB session: the cached token and identity are read again on next use. */
    public static void onUdbLoginSuccess() {
        // Clearing these makes the next getBizToken fall back to preferences and the next
        // getUserIdModel rebuild the identity.
        bizToken = null;
        userIdModel = null;
    }

    public static void setUdbToken(String token) {
        setBizToken(token);
    }

    public static void setUdbVersion(String version) {
        // Writes the preference that getCookies reads, but a non-empty cached cookies value is
        // still returned.
        UserPrefUtils.setCookieVersion(version);
    }

    public static void setUdbUid(long udbUid) {
        setUdbUserId(udbUid);
    }

    public static void setMobileMask(String mobileMask) {
        UserPrefUtils.setUdbMobileMask(mobileMask);
    }

    public static void setGuestUid(long guestUdbId) {
        // The guest UDB id is kept in the same slot as lastUpdateTime.
        setLastUpdateTime(guestUdbId);
    }

    public static void setGuestToken(String token) {
        UserPrefUtils.setGuestCookieBiztoken(token);
    }

    /** Stores the server's user (saveUserInfo). */
    public static void setUserInfo(UserInfo userInfo) {
        saveUserInfo(userInfo);
    }
}
