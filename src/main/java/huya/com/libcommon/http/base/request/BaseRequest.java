/*
 * Base for request payloads. Subclasses supply their own fields through toMap and a key type
 * through getKeyType. toString serializes those fields, plus device, app and channel details, to
 * JSON with Gson. The static device and app fields are read once when the class is loaded, so
 * every request sends the values from that moment.
 */
package huya.com.libcommon.http.base.request;

import android.os.Build;

import com.google.gson.Gson;
import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseRequest {
    private static final Integer deviceType = 1;
    protected static final String deviceInfo = Build.MODEL;
    protected static final String mac = CommonUtil.getMacFromWifi();
    protected static final String ip = CommonUtil.getWIFILocalIpAdress();
    protected static final String appVersion = CommonViewUtil.getScreenMasterVersionName();
    protected static final int appVersionCode = CommonViewUtil.getScreenMasterVersionCode();
    protected static final String channelName = BaseApp.getInstance().getChannel();

    private Map<String, Object> requestParams;
    private Gson gson;

    /**
     * Initial key type, replaced in the constructor by whatever the subclass's getKeyType returns.
     */
    public static final int KEY_TYPE = 2;
    private int keyType = KEY_TYPE;

    /**
     * getKeyType runs here before the subclass's field initializers, so its result must not depend
     * on the subclass's instance fields.
     */
    public BaseRequest() {
        gson = GsonUtil.getInstance();
        setRequireEncode(true);
        keyType = getKeyType();
    }

    /**
     * Returns the key type captured at construction, whereas toString calls getKeyType again.
     */
    public int getType() {
        return keyType;
    }

    @Override
    public String toString() {
        try {
            // The map returned by toMap is modified in place. Common keys below replace any
            // subclass entries with the same name, except deviceType.
            requestParams = toMap();
            requestParams.put("deviceInfo", deviceInfo);
            requestParams.put("versionCode", appVersionCode);
            // A subclass may send its own deviceType; otherwise "1" is used.
            if (!requestParams.containsKey("deviceType")) {
                requestParams.put("deviceType", deviceType.toString());
            }
            requestParams.put("", ip);
            requestParams.put("mac", mac);
            requestParams.put("appVersion", appVersion);
            requestParams.put("keyType", "" + getKeyType());
            requestParams.put("baseRequest", "1");
            requestParams.put("channel", channelName);
            requestParams.put("requestSource", "Android");
            requestParams.put("requireEncode", "" + requireEncode);
            return gson.toJson(requestParams);
        } catch (Exception e) {
            e.printStackTrace();
            Map<String, Object> baseMap = new HashMap<>();
            baseMap.put("deviceInfo", deviceInfo);
            baseMap.put("versionCode", appVersionCode);
            baseMap.put("deviceType", deviceType.toString());
            baseMap.put("", ip);
            baseMap.put("mac", mac);
            baseMap.put("channel", channelName);
            baseMap.put("appVersion", appVersion);
            baseMap.put("keyType", "" + getKeyType());
            baseMap.put("baseRequest", "1");
            baseMap.put("requestSource", "Android");
            baseMap.put("requireEncode", "" + requireEncode);
            return gson.toJson(baseMap);
        }
    }

    /**
     * Set to true by the constructor and sent as the string "true" or "false".
     */
    private boolean requireEncode;

    public void setRequireEncode(boolean requireEncode) {
        this.requireEncode = requireEncode;
    }

    public abstract int getKeyType();

    public abstract Map<String, Object> toMap();
}
