/*
 * Builds and caches the shared parts of UDB requests: a version-3 UniPacket, the UserId that
 * identifies user and device, and single RequestHeader, ProtoInfo and DeviceInfo objects. All
 * state is static, so every caller shares one instance of each. UserId is rebuilt only when it is
 * absent or has no token, but its token is refreshed from LoginProxy on every call. ProtoInfo's
 * language and country are rewritten on each call, with the country taken from the delegate set
 * through setUserInfoDelegate, or DEFAULT_COUNTRY_CODE before one is set.
 */
package huya.com.libcommon.http.udb.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.duowan.Show.UserId;
import com.duowan.jce.wup.UniPacket;
import com.duowan.wup.DeviceInfo;
import com.duowan.wup.ProtoInfo;
import com.duowan.wup.RequestHeader;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.UserPrefUtils;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.util.DeviceUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.hysdkproxy.LoginProxy;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;

public class UdbUtil {
    private static DeviceInfo deviceInfo;

    private static ProtoInfo protoInfo;

    private static RequestHeader requestHeader;

    private static UserId mUserId;

    private static String sGuid;

    public static void setSGuid(String guid) {
        sGuid = guid;
    }

    private static UserInfoDelegate userInfoDelegate;

    public static void setUserInfoDelegate(UserInfoDelegate userInfoDelegate) {
        UdbUtil.userInfoDelegate = userInfoDelegate;
    }

    /**
     * appKey is stored as the packet's servant name and servantName as its function name, so pass
     * the service key first and the method name second.
     */
    public static UniPacket createUniPacket(String appKey, String servantName) {
        UniPacket packet = new UniPacket();
        packet.useVersion3();
        // 应用appkey
        packet.setServantName(appKey);

        // servant名称
        packet.setFuncName(servantName);
        return packet;
    }

    /**
     * 生成用户id
     *
     * @return
     */
    public static UserId createRequestUserId() {
        // A cached UserId whose token is empty is rebuilt so that uid, guid, UA and locale pick up
        // current values; otherwise those fields keep their first values.
        if (mUserId == null || StringUtil.isEmpty(mUserId.sToken)) {
            mUserId = new UserId();
            //平台+用户id模式使用
            mUserId.setLUid(UserPrefUtils.getUdbUid());
            mUserId.setSGuid(DeviceUtil.getGuid());
            mUserId.setSUA("adr&" + CommonViewUtil.getScreenMasterVersionName() + "&" + BaseApp.getInstance());
            mUserId.setSLang(LanguageUtil.getSystemLanguageLcid());
            mUserId.setSUDBVer(UdbConstant.UDB_VERSION);
            mUserId.setIRegOrigin(0);
            mUserId.setSAndroidId(CommonUtil.getAndroidId(BaseApp.getInstance()));
            mUserId.setSCountry(LanguageUtil.getCountryCode());
        }
        // The token is fetched for the stored UDB uid on every call, even right after a rebuild.
        // An empty token is reported as a tracking event but is still written into the UserId.
        String tk = LoginProxy.getInstance().getToken(UserPrefUtils.getUdbUid()).getToken();
        if(StringUtil.isEmpty(tk)){
            TrackerManager.getInstance().onEvent(EventEnum.SDK_TOKEN_EMPTY,"freeMemory",""+ DeviceUtil.getFreeMemory(),"ver",DeviceUtil.getVersion(),
                    "model",DeviceUtil.getModel());
        }
        mUserId.setSToken(tk);
        return mUserId;
    }

    /**
     * createRequestUserId runs first so that mUserId exists; the token it sets is then overwritten
     * by the given uid and token.
     */
    public static void updateUserId(long uid, String token) {
        createRequestUserId();
        mUserId.setLUid(uid);
        mUserId.setSToken(token);
    }

    /**
     * Returns the same RequestHeader each time; nothing here fills its fields.
     */
    public static RequestHeader createRequestHeader() {
        if (requestHeader == null) {
            requestHeader = new RequestHeader();
        }
        return requestHeader;
    }

    public static ProtoInfo createProtoInfo() {
        if (protoInfo == null) {
            protoInfo = new ProtoInfo();
        }
        protoInfo.lcid = LanguageUtil.getSystemLanguageLcid();

        if (userInfoDelegate != null) {
            protoInfo.countryCode = userInfoDelegate.getAppCountry();
        } else {
            protoInfo.countryCode = UdbConstant.DEFAULT_COUNTRY_CODE;
        }

        return protoInfo;
    }


    public static DeviceInfo createDeviceInfo() {
        // DeviceInfo is filled on the first call only, so later screen size changes are not
        // reflected in the cached object.
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo();
            deviceInfo.deviceId = CommonViewUtil.getDeviceId(BaseApp.getInstance());
            deviceInfo.deviceName = Build.MODEL;
            deviceInfo.systemInfo = "android";
            deviceInfo.systemVer = Build.VERSION.RELEASE;
            DisplayMetrics displayMetrics = null;
            WindowManager wm = (WindowManager) BaseApp.getInstance().getSystemService(Context.WINDOW_SERVICE);
            displayMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            // Pixel counts are stored as strings, e.g. 1920 becomes "1920".
            deviceInfo.heightPixels = "" + displayMetrics.heightPixels;
            deviceInfo.widthPixels = "" + displayMetrics.widthPixels;
        }

        return deviceInfo;
    }

    /**
     * Returns the MAC address of the current Wi-Fi connection, or "" when the Wi-Fi service or its
     * connection info is unavailable.
     */
    public static String getMacId(Context ctx) {
        WifiManager wifi = (WifiManager) ctx.getApplicationContext().getSystemService(Context.WIFI_SERVICE);

        if (wifi != null) {
            WifiInfo info = wifi.getConnectionInfo();
            if (info != null) {
                return info.getMacAddress();
            }
        }

        return "";
    }

    public interface UserInfoDelegate {
        String getAppCountry();
    }
}
