/*
 * Stores the current user's login and profile data in one private SharedPreferences file, mostly
 * through one static getter and setter per value. Every accessor goes through the shared static
 * prefs handle, so all keys live in the file named by THIRD_LOGIN_PREFS_NAME and clearAll wipes
 * them together, including literal keys such as "fb_bind_token" or "loginType". Getters supply a
 * fixed fallback when a key is missing, and setters write through an editor, usually with apply.
 * Lists are kept as their toString text and split back apart on read. Birthdays are turned into
 * yyyy-MM-dd text by formatDate or formatTimestamp before they are stored.
 */
package com.dallevex.omhcg.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.apkfuns.logutils.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * 用户登陆数据相关的内部存储实现工具类
 */
public class UserPrefUtils {
    //第三方登陆信息存取的名字
    private final static String THIRD_LOGIN_PREFS_NAME = "sp_third_login_info";
    //存储第三方用户姓名数据的key
    private final static String THIRD_USER_NAME_KEY = "key_third_user_name";
    //存储用户ID数据的key
    private final static String THIRD_ID_KEY = "key_third_id";
    //存储用户的第三方secret
    private final static String THIRD_SECRET_KEY = "key_third_secret";
    //存储用户的第三方token
    private final static String THIRD_TOKEN_KEY = "key_third_token";
    //存储第三方用户头像url的key
    private final static String THIRD_AVATOR_URL_KEY = "key_third_avator_url";
    //存储用户性别数据的key
    private final static String GENDER_KEY = "key_gender";
    //存储用户生日数据的key
    private final static String BIRTHDAY_KEY = "key_birthday";

    private final static String SERVER_PHONE_NUM_KEY = "key_server_phoneNum";

    private final static String LOGIN_CHANNEL_KEY = "key_login_channel";


    private final static String COOKIE_VERSION_KEY = "key_cookie_version";

    private final static String COOKIE_BIZTOKEN_KEY = "key_cookie_biztoken";

    private final static String GUEST_COOKIE_BIZTOKEN_KEY = "key_guest_cookie_biztoken";

    private final static String UDB_UID_KEY = "key_udb_uid";

    private final static String CRED_KEY = "key_cred";

    private final static String REQUEST_TYPE_KEY = "key_request_type";

    private final static String REG_ORIGIN_KEY = "reg_origin";

    private final static String UDB_MOBILE_MASK_KEY = "key_udb_mobile_mask";

    private final static String LOGIN_KEY = "key_login";
    //服务端保存的用户昵称
    private final static String SERVER_NICK_NAME_KEY = "key_server_nickName";
    //服务端保存的用户性别
    private final static String SERVER_SEX_KEY = "key_server_sex";
    //服务端保存的用户所在国家
    private final static String SERVER_COUNTRY_KEY = "key_server_country";
    //服务端保存的用户个性签名
    private final static String SERVER_SIGNATURE_KEY = "key_server_signature";
    //服务端保存的用户ID
    private final static String SERVER_ID_KEY = "key_server_id";
    //服务端保存的用户封面，保存的是list的字符串拼合
    private final static String SERVER_FACE_URL_KEY = "key_server_faceUrl";
    //服务端保存的用户头像
    private final static String SERVER_AVATAR_URL_KEY = "key_server_avatarUrl";
    //服务端保存的用户头像框
    private final static String SERVER_FACE_FRAME_KEY = "key_server_face_frame";
    //服务端登陆信息存取的名字
    private final static String SERVER_LOGIN_PREFS_NAME = "sp_server_login_info";

    /**
     * Initialised when the class is first used, so BaseApp.getInstance() must already return a
     * usable Context by then; every accessor below reads and writes this one handle.
     */
    public static SharedPreferences prefs = BaseApp.getInstance().getSharedPreferences(THIRD_LOGIN_PREFS_NAME, Context.MODE_PRIVATE);

    /**
     * Like the other string getters, this returns "" when the key was never written or was removed
     * by clearAll.
     */
    public static String getThirdUserName() {
        return prefs.getString(THIRD_USER_NAME_KEY, "");
    }

    public static void setThirdUserName(String s) {
        // apply updates the in-memory map at once, so a get right after sees the new value, while
        // the disk write finishes in the background.
        prefs.edit().putString(THIRD_USER_NAME_KEY, s).apply();
    }

    /**
     * 获取用户性别，如果未设置，默认为2
     */
    public static int getGender() {
        return prefs.getInt(GENDER_KEY, 2);
    }

    public static void setGender(int gender) {
        prefs.edit().putInt(GENDER_KEY, gender).apply();
    }

    /**
     * 获取用户生日，格式为yyyy-MM-dd，未设置时为2001-01-01
     */
    public static String getBirthday() {
        // This key is separate from the literal "birthday" key used by getBirthdayText and
        // setBirthdayFromTimestamp; the two are never synchronised.
        return prefs.getString(BIRTHDAY_KEY, "2001-01-01");
    }

    /**
     * 把dd/MM/yyyy格式的生日转换为yyyy-MM-dd格式后保存，解析失败时保存当天日期
     *
     * @param birthday dd/MM/yyyy格式的生日
     */
    public static void setBirthday(String birthday) {
        // Example: "25/12/1999" is stored as "1999-12-25". Parsing is lenient by default, so
        // "31/02/2000" rolls over and is stored as "2000-03-02".
        birthday = formatDate(birthday, "dd/MM/yyyy");
        prefs.edit().putString(BIRTHDAY_KEY, birthday).apply();
    }

    public static String getThirdId() {
        return prefs.getString(THIRD_ID_KEY, "");
    }

    public static void setThirdId(String id) {
        prefs.edit().putString(THIRD_ID_KEY, id).apply();
    }

    public static String getThirdSecret() {
        return prefs.getString(THIRD_SECRET_KEY, "");
    }

    public static void setThirdSecret(String secret) {
        prefs.edit().putString(THIRD_SECRET_KEY, secret).apply();
    }

    public static String getThirdToken() {
        return prefs.getString(THIRD_TOKEN_KEY, "");
    }

    public static void setThirdToken(String token) {
        prefs.edit().putString(THIRD_TOKEN_KEY, token).apply();
    }

    public static String getFbBindToken() {
        // The Facebook and permission values use literal keys rather than constants, but they sit
        // in the same file and clearAll removes them too.
        return prefs.getString("fb_bind_token", "");
    }

    public static void setFbBindToken(String token) {
        prefs.edit().putString("fb_bind_token", token).apply();
    }

    public static boolean hasUserFriendsPermission() {
        return prefs.getBoolean("has_user_friends_permission", false);
    }

    public static void setUserFriendsPermission(boolean r) {
        prefs.edit().putBoolean("has_user_friends_permission", r).apply();
    }

    public static String getFbBindUid() {
        return prefs.getString("fb_bind_uid", "");
    }

    public static void setFbBindUid(String bindUid) {
        prefs.edit().putString("fb_bind_uid", bindUid).apply();
    }

    public static String getThirdAvatorUrl() {
        return prefs.getString(THIRD_AVATOR_URL_KEY, "");
    }

    public static void setThirdAvatorUrl(String s) {
        // Unlike most setters this uses commit, which writes to disk synchronously on the calling
        // thread; its boolean result is ignored.
        prefs.edit().putString(THIRD_AVATOR_URL_KEY, s).commit();
    }

    public static String getCookieVersion() {
        return prefs.getString(COOKIE_VERSION_KEY, "");
    }

    public static void setCookieVersion(String s) {
        prefs.edit().putString(COOKIE_VERSION_KEY, s).apply();
    }

    public static String getCookieBiztoken() {
        return prefs.getString(COOKIE_BIZTOKEN_KEY, "");
    }

    public static void setCookieBiztoken(String s) {
        // commit again, so the value is on disk before this method returns.
        prefs.edit().putString(COOKIE_BIZTOKEN_KEY, s).commit();
    }

    public static String getGuestCookieBiztoken() {
        return prefs.getString(GUEST_COOKIE_BIZTOKEN_KEY, "");
    }

    public static void setGuestCookieBiztoken(String s) {
        prefs.edit().putString(GUEST_COOKIE_BIZTOKEN_KEY, s).commit();
    }

    public static long getUdbUid() {
        // 0 marks an id that was never stored.
        return prefs.getLong(UDB_UID_KEY, 0l);
    }

    public static void setUdbUid(long udbUid) {
        prefs.edit().putLong(UDB_UID_KEY, udbUid).apply();
    }

    public static void setCred(byte[] cred) {
        // Base64.DEFAULT inserts line breaks, including a trailing newline, so the stored text is
        // not a single bare line.
        String encoded = new String(Base64.encode(cred, Base64.DEFAULT));
        prefs.edit().putString(CRED_KEY, encoded).apply();
    }

    public static void clearCred(){
        // An empty string is stored instead of removing the key, so getCred returns "" both after
        // this call and when nothing was ever set.
        prefs.edit().putString(CRED_KEY, "").apply();
    }

    public static String getCred() {
        // Returns the Base64 text written by setCred, not the original bytes; callers must decode
        // it themselves.
        return prefs.getString(CRED_KEY, "");
    }

    public static void setRegOrigin(int regOrigin) {
        prefs.edit().putInt(REG_ORIGIN_KEY, regOrigin).apply();
    }

    public static int getRegOrigin() {
        // -1 is the fallback for a value that was never stored; getRequestType and getLoginChannel
        // use the same fallback.
        return prefs.getInt(REG_ORIGIN_KEY, -1);
    }

    public static void setRequestType(int requestType) {
        prefs.edit().putInt(REQUEST_TYPE_KEY, requestType).apply();
    }

    public static int getRequestType() {
        return prefs.getInt(REQUEST_TYPE_KEY, -1);
    }

    public static String getUdbMobileMask() {
        return prefs.getString(UDB_MOBILE_MASK_KEY, "");
    }

    public static void setUdbMobileMask(String mobileMask) {
        prefs.edit().putString(UDB_MOBILE_MASK_KEY, mobileMask).apply();
    }

    public static void setServerFaceUrls(List<String> serverFaceUrls) {
        LogUtils.d("setServerFaceurl : " + serverFaceUrls.toString());
        // List.toString gives "[a, b]"; getServerFaceUrls relies on this bracket and comma-space
        // layout to split the list back apart.
        prefs.edit().putString(SERVER_FACE_URL_KEY, serverFaceUrls.toString()).apply();
    }

    public static List<String> getServerFaceUrls() {
        String serverFaceUrl = prefs.getString(SERVER_FACE_URL_KEY, "");
        if (serverFaceUrl.startsWith("[") && serverFaceUrl.endsWith("]")) {
            // Removes the surrounding brackets: "[x, y]" becomes "x, y", and an empty list stored
            // as "[]" becomes an empty string.
            serverFaceUrl = serverFaceUrl.substring(1, serverFaceUrl.length() - 1);
        }
        if (StringUtil.isEmpty(serverFaceUrl)) {
            return new ArrayList<>();
        } else {
            // Splitting on ", " means an element that itself contains ", " comes back as two
            // elements. Wrapping the result in a new ArrayList gives callers a list they can
            // resize.
            return new ArrayList<>(Arrays.asList(serverFaceUrl.split(", ")));
        }
    }

    public static void setServerAvatarUrl(String avatarUrl) {
        prefs.edit().putString(SERVER_AVATAR_URL_KEY, avatarUrl).apply();
    }

    public static String getServerAvatarUrl() {
        return prefs.getString(SERVER_AVATAR_URL_KEY, "");
    }

    public static void setServerFaceFrame(String serverFaceFrame) {
        prefs.edit().putString(SERVER_FACE_FRAME_KEY, serverFaceFrame).apply();
    }

    public static String getServerFaceFrame() {
        return prefs.getString(SERVER_FACE_FRAME_KEY, "");
    }

    public static void setServerId(long id) {
        prefs.edit().putLong(SERVER_ID_KEY, id).apply();
    }

    public static Long getServerId() {
        // Boxed from getLong, so the result is never null; 0 means no id was stored.
        return prefs.getLong(SERVER_ID_KEY, 0l);
    }

    public static void setServerNickName(String nickName) {
        prefs.edit().putString(SERVER_NICK_NAME_KEY, nickName).apply();
    }

    public static String getServerNickName() {
        return prefs.getString(SERVER_NICK_NAME_KEY, "");
    }

    public static void setServerSex(int sex) {
        prefs.edit().putInt(SERVER_SEX_KEY, sex).apply();
    }

    public static int getServerSex() {
        // The fallback here is 0, while getGender falls back to 2 under a different key.
        return prefs.getInt(SERVER_SEX_KEY, 0);
    }

    public static void setServerCountry(String region) {
        // Written with commit, so the country is on disk before the call returns.
        prefs.edit().putString(SERVER_COUNTRY_KEY, region).commit();
    }

    public static String getServerCountry() {
        return prefs.getString(SERVER_COUNTRY_KEY, "");
    }

    public static void setServerSignature(String signature) {
        prefs.edit().putString(SERVER_SIGNATURE_KEY, signature).apply();
    }

    public static String getServerSignature() {
        return prefs.getString(SERVER_SIGNATURE_KEY, "");
    }

    public static void clearAll() {
        SharedPreferences.Editor edit = prefs.edit();
        // Removes every key in the file, including the login flag, the credential, the tokens and
        // the literal-key entries, not only the third-party values.
        edit.clear();
        edit.apply();
    }

    public static void setLogin(boolean isLogin) {
        prefs.edit().putBoolean(LOGIN_KEY, isLogin).apply();
    }

    public static boolean isLogin() {
        return prefs.getBoolean(LOGIN_KEY, false);
    }

    public static String getBirthdayText() {
        // Reads the key written by setBirthdayFromTimestamp; it is unrelated to getBirthday.
        return prefs.getString("birthday", "");
    }

    public static void setBirthdayFromTimestamp(int birthday) {
        // The int argument is treated as seconds since the epoch; see formatTimestamp.
        String birthDayStr = formatTimestamp(birthday);
        prefs.edit().putString("birthday", birthDayStr).apply();
    }

    public static String getServerPhoneNum() {
        return prefs.getString(SERVER_PHONE_NUM_KEY, "");
    }

    public static void setServerPhoneNum(String serverPhoneNumkey) {
        prefs.edit().putString(SERVER_PHONE_NUM_KEY, serverPhoneNumkey).apply();
    }

    public static void setFavoriteGameList(List<String> favoriteGames) {
        // Uses the same toString layout as setServerFaceUrls and is read back by
        // getFavoriteGameList.
        prefs.edit().putString("favorite_game_list", favoriteGames.toString()).apply();
    }

    public static boolean isShowLocationOfPersonal() {
        return prefs.getBoolean("ShowLocationOfPersonal", false);
    }

    public static void setShowLocationOfPersonal(boolean r) {
        prefs.edit().putBoolean("ShowLocationOfPersonal", r).apply();
    }

    public static boolean isRecommendMeToFriends() {
        return prefs.getBoolean("RecommendMeToFriends", false);
    }

    public static void setRecommendMeToFriends(boolean r) {
        prefs.edit().putBoolean("RecommendMeToFriends", r).apply();
    }

    public static boolean isRecommendMeToStranger() {
        return prefs.getBoolean("RecommendMeToStranger", false);
    }

    public static void setRecommendMeToStranger(boolean r) {
        prefs.edit().putBoolean("RecommendMeToStranger", r).apply();
    }

    public static List<String> getFavoriteGameList() {
        String favoriteGames = prefs.getString("favorite_game_list", "");
        // Same parsing as getServerFaceUrls: strip the brackets, then split on ", " into a
        // resizable list.
        if (favoriteGames.startsWith("[") && favoriteGames.endsWith("]")) {
            favoriteGames = favoriteGames.substring(1, favoriteGames.length() - 1);
        }
        if (StringUtil.isEmpty(favoriteGames)) {
            return new ArrayList<>();
        } else {
            return new ArrayList<>(Arrays.asList(favoriteGames.split(", ")));
        }
    }

    public static int getLoginType() {
        // Falls back to 1 when no login type has been stored.
        return prefs.getInt("loginType", 1);
    }

    public static void setLoginType(int type) {
        prefs.edit().putInt("loginType", type).apply();
    }

    public static long getGuestUdbId() {
        // Literal key, so it also sits in the shared file and is cleared by clearAll.
        return prefs.getLong("GUEST_UDB_ID", 0);
    }

    public static void setGuestUdbId(long udbId) {
        prefs.edit().putLong("GUEST_UDB_ID", udbId).apply();
    }

    public static int getLoginChannel() {
        return prefs.getInt(LOGIN_CHANNEL_KEY, -1);
    }

    public static void setLoginChannel(int channel) {
        prefs.edit().putInt(LOGIN_CHANNEL_KEY, channel).apply();
    }

    public static void putString3(String key,String value) {
        // Writes an arbitrary key into the same file, so a key chosen here can overwrite any named
        // entry above.
        prefs.edit().putString(key,value).apply();
    }

    public static String getString(String key) {
        // Unlike the named getters, this falls back to null rather than "" when the key is absent.
        return prefs.getString(key,null);
    }


    public static String formatDate(String originDate, String originFormat) {
        //按originFormat解析originDate，解析失败时使用当前时间，输出yyyy-MM-dd格式
        SimpleDateFormat format = new SimpleDateFormat(originFormat, Locale.ENGLISH);
        // Starts as the current time so a failed parse still produces today's date.
        Date date = new Date(System.currentTimeMillis());
        try {
            // On a ParseException the catch block is empty, so date keeps the current time.
            date = format.parse(originDate);
        } catch (ParseException e) {
        } finally {
            // The finally block runs whether or not parsing succeeded and swaps in the output
            // pattern, so the return line always formats as yyyy-MM-dd.
            format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        }
        // Example: originDate "05/03/2001" with "dd/MM/yyyy" gives "2001-03-05".
        return format.format(date);
    }

    public static String formatTimestamp(int timestamp) {
        //把秒级时间戳转换为yyyy-MM-dd格式的字符串
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH);
        long ts = Long.valueOf(timestamp);
        // Multiplying the long value avoids int overflow; 86400 becomes 86,400,000 ms, which is
        // 1970-01-02 in UTC, but the output uses the device's default time zone and can differ by
        // a day.
        return format.format(ts * 1000);
    }
}
