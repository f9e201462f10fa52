/*
 * Encodes a ThirdLoginBindReq as a WUP UniPacket for Retrofit. convert builds a version-3 packet
 * with empty servant and function names, stores the request under "_wup_data" and encodes it with
 * the x-wup media type. The class also keeps static RequestHeader, ProtoInfo and DeviceInfo
 * objects, built lazily. They are shared by all instances in the process and built from the
 * context of whichever instance asks first.
 */
package com.dallevex.omhcg.ui.login.retrofit;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.apkfuns.logutils.LogUtils;
import com.duowan.HUYAOpenUDB.ThirdLoginBindReq;
import huya.com.libcommon.utils.VersionUtil;
import com.duowan.jce.wup.UniPacket;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.ui.login.wup.DeviceInfo;
import com.dallevex.omhcg.ui.login.wup.ProtoInfo;
import com.dallevex.omhcg.ui.login.wup.RequestHeader;
import com.dallevex.omhcg.util.DeviceUtil;
import com.dallevex.omhcg.util.MD5Util;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 * {@link UdbRequestBodyConverter}
 * <h1>Udb请求消息编码类</h1>
 */
final class UdbRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType    MEDIA_TYPE = MediaType
            .parse("application/x-wup; charset=UTF-8");
    /**
     * Static caches: once built they outlive every converter instance, so a later instance with
     * another context does not rebuild them.
     */
    private static       RequestHeader requestHeader;
    private static       ProtoInfo     protoInfo;
    private static       DeviceInfo    deviceInfo;

    private Context context;

    public UdbRequestBodyConverter(Context context) {
        this.context = context;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        return toRequestBody(value);
    }

    public RequestBody toRequestBody(T value) throws IOException {
        UniPacket packet = newPacket("", "");
        // Only ThirdLoginBindReq is accepted and any other value throws; the factory creates this
        // converter only for that class.
        if (value instanceof ThirdLoginBindReq) { // Udb 绑定请求
            ThirdLoginBindReq req = (ThirdLoginBindReq) value;
            // "_wup_data" is the same key the response converter reads the answer object from.
            packet.put("_wup_data", req);
            LogUtils.i((Object) ("ThirdLoginBindReq-->" + req.toString()));
        } else {
            throw new RuntimeException("unsupported udb request class");
        }
        return RequestBody.create(MEDIA_TYPE, packet.encode());
    }

    /**
     * {@link UniPacket}
     * <h1>构建Unipackage</h1>
     */
    private static UniPacket newPacket(String servantName, String func) {
        final UniPacket packet = new UniPacket();
        packet.useVersion3();
        packet.setServantName(servantName);
        packet.setFuncName(func);
        return packet;
    }

    /**
     * {@link RequestHeader}
     * <h1>构建requestHeader</h1>
     */
    private static RequestHeader buildRequestHeader() {
        // Built on the first call and returned as the same object afterwards, so a change to its
        // fields is seen by every caller.
        if (requestHeader == null) {
            requestHeader = new RequestHeader();
            requestHeader.uri = 0;
            requestHeader.appId = "YOUR_APP_ID";
            requestHeader.version = "1.0";
            requestHeader.context = "1";
        }
        return requestHeader;
    }

    /**
     * {@link ProtoInfo}
     * <h1>构建ProtoInfo</h1>
     */
    public ProtoInfo getProtoInfo() {
        if (protoInfo == null) {
            protoInfo = new ProtoInfo();
            protoInfo.appVer = VersionUtil.getLocalName(context); // APP版本
            protoInfo.sdkVer = "1.0"; // SDK版本
            protoInfo.clientIp = "1"; // 客户端IP
            protoInfo.channel = BaseApp.getInstance().getChannel(); // 获取渠道
            // Computed once from the appVer read at first build, so it stays tied to that version
            // for the life of the process.
            protoInfo.appSign = MD5Util.md5String("YOUR_APP_ID_" + protoInfo.appVer + "_" + "YOUR_APP_SIGN_KEY");
        }

        // Unlike the cached fields above, language and country are refreshed on every call, so a
        // locale change shows up the next time this is read.
        protoInfo.lcid = LanguageUtil.getSystemLanguageLcid();
        protoInfo.countryCode = LanguageUtil.getCountryCode();

        return protoInfo;
    }

    /**
     * {@link DeviceInfo}
     * <h1>构建DeviceInfo</h1>
     */
    public DeviceInfo getDeviceInfo() {
        if (deviceInfo == null) {
            deviceInfo = new DeviceInfo();
            deviceInfo.deviceId = DeviceUtil.getDeviceId();
            deviceInfo.deviceName = Build.MODEL;
            deviceInfo.systemInfo = "android";
            deviceInfo.systemVer = Build.VERSION.RELEASE;

            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics dm = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(dm);

            // Pixel sizes are stored as strings; e.g. a 1080 by 2340 display gives widthPixels
            // "1080" and heightPixels "2340". They hold the display metrics from the first build
            // and are not updated later, even after a rotation.
            deviceInfo.heightPixels = "" + dm.heightPixels;
            deviceInfo.widthPixels = "" + dm.widthPixels;
            deviceInfo.terminalType = 1;
        }

        return deviceInfo;
    }
}
