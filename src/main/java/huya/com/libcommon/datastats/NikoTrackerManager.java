/*
 * Singleton tracker that sends page lifecycle calls to Umeng and events to the live statistics
 * SDK. It also keeps a map of live-room fields and a process-wide launch id. Room code fills
 * liveCommonParams through the update methods, and channelStartUp registers a provider that hands
 * the SDK a copy of that map on each request. recordEventHuYa sends an event to the live reporter
 * only while a session is open and ayyuid is positive. The launch id is created on resume and
 * cleared by a handler message 30 seconds after pause, unless a resume removes the pending message
 * first.
 */
package huya.com.libcommon.datastats;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.SharedPreferenceManager;
import com.dallevex.omhcg.base.model.BaseUserInfo;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.statistics.LiveCommonFieldProvider;
import com.dallevex.statistics.LiveStaticsicsSdk;
import com.dallevex.statistics.core.StatisticsContent;
import com.umeng.analytics.MobclickAgent;

import huya.com.libcommon.utils.CommonUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class NikoTrackerManager extends TrackerManager {
    /**
     * Volatile so the double-checked lock in getInstance never hands out a partly built instance.
     */
    private static volatile NikoTrackerManager mInstance;

    private static final int AM_CLEAR_LAUNCH_ID = 0x01;
    private LaunchIdHandler mLaunchIdHandler;
    private Map<String, String> liveCommonParams = new ConcurrentHashMap<>();
    private static final String LAUNCH_ID = "launchid";
    /**
     * Empty means no launch id. It is static, so every caller shares it, and the handler empties
     * it when the clear message fires.
     */
    private static String sLaunchId = "";
    /**
     * True while a clear message has been scheduled. The handler never resets it, so after a clear
     * fires it stays true until the next resume.
     */
    private boolean mIsReadyClearLaunchId;
    private static boolean isDevOfDebug = true;
    private boolean hasLivingChannelStartUp = false;
    private boolean mIsSetFromApp = false;
    /**
     * -1 means unset. Any value of 0 or more is written as poptype on the next updateLivingParams
     * call.
     */
    public  int  strategyId = -1 ;

    public static NikoTrackerManager getInstance() {
        if (mInstance == null) {
            synchronized (NikoTrackerManager.class) {
                if (mInstance == null) {
                    mInstance = new NikoTrackerManager();
                }
            }
        }
        return mInstance;
    }

    private NikoTrackerManager() {
    }

    @Override
    public void onResume(final Activity context, final String pageName,
                         final boolean fromFragment) {
        // Work is passed to DataStatsThread.bgRun, so the launch-id handler and Looper setup
        // happen on whatever thread that dispatches to.
        DataStatsThread.bgRun(new Runnable() {
            @Override
            public void run() {
                do_onResume(context, pageName, fromFragment);
            }
        });
    }

    @Override
    public void onPause(final Activity context, final String pageName,
                        final boolean fromFragment) {
        DataStatsThread.bgRun(new Runnable() {
            @Override
            public void run() {
                do_onPause(context, pageName, fromFragment);
            }
        });
    }

    /**
     * Null arguments remove their keys. Example: updateLivingParams("123", null, null, …) stores
     * ayyuid=123, removes roomid and keeps any earlier video_line. roomInfo, roomType and
     * roomgameid are also removed when empty. cid and video_encode are always rewritten with fixed
     * values.
     */
    synchronized public void updateLivingParams(String anchorId, String presenterUid, String line, String definition, String roomInfo, String roomType, String roomgameid, String position, String type) {
        LogUtils.tag(TAG).d("updateLivingParams anchorId:%s, roomId:%s, roomInfo:%s, roomType:%s, roomGameId:%s", anchorId, presenterUid, roomInfo, roomType, roomgameid);
        if (liveCommonParams == null) {
            liveCommonParams = new ConcurrentHashMap<>();
        }

        putOrRemoveLivingParam("ayyuid", anchorId);
        putOrRemoveLivingParam("roomid", presenterUid);
        // A null line leaves the previous video_line in place instead of removing it.
        if (line != null) {
            liveCommonParams.put("video_line", line);
        }
        liveCommonParams.put("cid", "0");
        putOrRemoveLivingParam("video_definition", definition);
        liveCommonParams.put("video_encode", "H264");

        BaseUserInfo user_info = BaseApp.getInstance().getUserInfo();
        // With no logged-in user, any earlier uid value stays in the map.
        if (user_info != null) {
            liveCommonParams.put("uid", String.valueOf(user_info.uid));
        }

        if (!TextUtils.isEmpty(roomInfo)) {
            liveCommonParams.put("roominfo", roomInfo);
        } else {
            liveCommonParams.remove("roominfo");
        }

        if (!TextUtils.isEmpty(roomType)) {
            liveCommonParams.put("roomtype", roomType);
        } else {
            liveCommonParams.remove("roomtype");
        }

        if (!TextUtils.isEmpty(roomgameid)) {
            liveCommonParams.put("roomgameid", roomgameid);
        } else {
            liveCommonParams.remove("roomgameid");
        }
        putOrRemoveLivingParam("position", position);
        putOrRemoveLivingParam("type", type);
        // poptype is only added here, never removed, so an older value survives if strategyId goes
        // back to -1.
        if (strategyId > -1 ){
            liveCommonParams.put("poptype",String.valueOf(strategyId));
        }
    }

    /**
     * Only null removes the key. An empty string is stored as given.
     */
    private void putOrRemoveLivingParam(String key, String value) {
        if (value != null) {
            liveCommonParams.put(key, value);
        } else {
            liveCommonParams.remove(key);
        }
    }

    /**
     * Overwrites position and type with numeric strings. A later updateLivingParams call with null
     * for these removes them again.
     */
    public void updateOnMicUser(int position, int type){
        if (liveCommonParams == null) {
            liveCommonParams = new ConcurrentHashMap<>();
        }
        liveCommonParams.put("position", String.valueOf(position));
        liveCommonParams.put("type", String.valueOf(type));
    }

    public void updateLiveGameType(boolean isUpdate, int gameId){
        if (liveCommonParams == null) {
            liveCommonParams = new ConcurrentHashMap<>();
        }
        // false drops livegameid, and gameId is then ignored.
        if (isUpdate) {
            liveCommonParams.put("livegameid", String.valueOf(gameId));
        }else {
            liveCommonParams.remove("livegameid");
        }

    }
    public void updateLiveGameMode(boolean isUpdate, int mode){
        if (liveCommonParams == null) {
            liveCommonParams = new ConcurrentHashMap<>();
        }
        // false drops mode, and the mode argument is then ignored.
        if (isUpdate) {
            liveCommonParams.put("mode", String.valueOf(mode));
        }else {
            liveCommonParams.remove("mode");
        }

    }

    /**<p>************************************live_sdk*********************************************8</p>*/
    public void channelStartUp() {
        LogUtils.d("call channelStartUp");
        // The flag makes repeated calls register the provider and start a session only once, until
        // channelEndUp resets it.
        if (!hasLivingChannelStartUp) {
            LiveStaticsicsSdk.setLiveCommonFieldProvider(new LiveCommonFieldProvider() {
                @Override
                public Map<String, String> getLiveCommonField() {
                    // A fresh HashMap is built on every call, so the SDK gets a snapshot and later
                    // updates show up only in later reports.
                    Map<String, String> commonField = new HashMap<>();
                    if (liveCommonParams != null) {
                        commonField.putAll(liveCommonParams);
                    }
                    LogUtils.tag(TAG).i("channelStartUp:" + commonField.toString());
                    return commonField;
                }
            });
            LiveStaticsicsSdk.startLiveSession();
            hasLivingChannelStartUp = true;
        }
    }

    public void channelEndUp() {
        // Ends the SDK session only if this class started one, which keeps start and end calls
        // paired.
        if (hasLivingChannelStartUp) {
            LiveStaticsicsSdk.endLiveSession();
            hasLivingChannelStartUp = false;
        }
    }

    public void clearLivingParams() {
        // Clearing does not end the session. With ayyuid gone, however, recordEventHuYa falls back
        // to plain reportEvent.
        if (liveCommonParams != null) {
            liveCommonParams.clear();
        }
    }

    @Override
    public void setCountryId(String countryId) {
        // An empty id is ignored and the SDK keeps its previous country.
        if (!CommonUtil.isEmpty(countryId)) {
            LiveStaticsicsSdk.setCountry(countryId);
        }
    }

    public void setFromApp(String pkg) {
        // Only the first package name per instance reaches the SDK. Later calls are dropped
        // without logging.
        if (!mIsSetFromApp) {
            mIsSetFromApp = true;
            LiveStaticsicsSdk.setFromApp(pkg);
            KLog.info("Referrer PackageName: " + pkg);
        }
    }

    private void do_onResume(Activity context, String pageName, boolean fromFragment) {
        // The launch id is refreshed first, which also removes a clear scheduled by an earlier
        // pause.
        generateLaunchIdOnResume();

        // With no page name, an activity is tracked under its canonical class name and a fragment
        // gets only the session onResume. With a page name, only onPageStart runs, with no session
        // onResume.
        if (CommonUtil.isEmpty(pageName)) {
            if (fromFragment) {
            } else {
                MobclickAgent.onPageStart(context.getClass().getCanonicalName());
            }
            MobclickAgent.onResume(context);
        } else {
            MobclickAgent.onPageStart(pageName);
        }
    }

    private void do_onPause(Activity context, String pageName,
                            boolean fromFragment) {

        // Schedules the launch-id clear before the Umeng calls. The branching below mirrors
        // do_onResume.
        clearLaunchIdOnPause();

        if (CommonUtil.isEmpty(pageName)) {
            if (fromFragment) {
            } else {
                MobclickAgent.onPageEnd(context.getClass().getCanonicalName());
            }
            MobclickAgent.onPause(context);
        } else {
            MobclickAgent.onPageEnd(pageName);
        }
    }

    /**
     * 记录事件
     */
    private void onEventHuYa(EventEnum eventEnum, Map<String, String> params) {
        // A null params map yields null content, which is passed on to the reporter unchanged.
        StatisticsContent content = paramMapToHuYaContent(params);
        recordEventHuYa(eventEnum, content);
    }

    /**
     * 记录事件
     */
    private void onEventHuYa(String eventId, Map<String, String> params) {
        StatisticsContent content = paramMapToHuYaContent(params);
        recordEventHuYa(eventId, content);
    }

    private void recordEventHuYa(EventEnum event, StatisticsContent content) {
        // Both conditions are needed. An open session without a positive ayyuid still goes to
        // reportEvent.
        if (isHasFillLivingChannelParams() && hasLivingChannelStartUp) {
            LiveStaticsicsSdk.reportLiveEvent(event.eventId, event.description, 0l, content);
        } else {
            LiveStaticsicsSdk.reportEvent(event.eventId, event.description, 0l, content);
        }
    }

    private void recordEventHuYa(String eventId, StatisticsContent content) {
        if (isHasFillLivingChannelParams() && hasLivingChannelStartUp) {
            LiveStaticsicsSdk.reportLiveEvent(eventId, null, 0l, content);
        } else {
            LiveStaticsicsSdk.reportEvent(eventId, null, 0l, content);
        }
    }

    private void recordEventUmeng(EventEnum event, Map<String, String> params) {
        if (params == null) {
            // mContext comes from TrackerManager. A null map calls the overload without
            // attributes.
            MobclickAgent.onEvent(mContext, event.eventId);
        } else {
            MobclickAgent.onEvent(mContext, event.eventId, params);
        }
    }

    private void recordEventUmeng(String eventId, Map<String, String> params) {
        if (params == null) {
            MobclickAgent.onEvent(mContext, eventId);
        } else {
            MobclickAgent.onEvent(mContext, eventId, params);
        }
    }

    /**
     * Builds a JSON-like prop string with each key suffixed by an underscore. Values are trimmed,
     * values wrapped in braces go in raw, and all others go in double quotes as they are. Example:
     * {a:" x ", b:"{\"c\":1}", "":"y"} gives {"a_":"x","b_":{"c":1}}, because the empty key is
     * skipped. Entry order follows the map's iteration order.
     */
    private StatisticsContent paramMapToHuYaContent(Map<String, String> params) {
        StatisticsContent content = new StatisticsContent();
        StringBuilder prop = new StringBuilder();

        prop.append("{");
        // Uses the same class lock that getInstance holds while creating the instance.
        synchronized (NikoTrackerManager.class) {
            if (params == null) {
                return null;
            }
            if (params.size() == 0) {
                // An empty map returns content with no prop field. When every entry is skipped,
                // prop is set to "" instead.
                return content;
            }

            String key;
            String val;
            for (Iterator iter = params.keySet().iterator(); iter.hasNext(); ) {
                key = (String) iter.next();
                val = params.get(key);

                if (!TextUtils.isEmpty(val)) {
                    val = val.trim();
                }
                if (TextUtils.isEmpty(key) || TextUtils.isEmpty(val)) {
                    continue;
                }
                prop.append("\"");
                prop.append(key);
                prop.append("_");
                prop.append("\"");
                prop.append(":");

                if (val.startsWith("{") && val.endsWith("}")) {
                    prop.append(val);
                } else {
                    prop.append("\"");
                    prop.append(val);
                    prop.append("\"");
                }

                prop.append(",");
            }
        }

        // A length above 1 means at least one entry was written after "{". The trailing comma is
        // dropped before the closing brace is added.
        if (prop.length() > 1) {
            prop.deleteCharAt(prop.length() - 1);
            prop.append("}");
            content.put("prop", prop.toString());
        } else {
            content.put("prop", "");
        }
        return content;
    }

    private void generateLaunchIdOnEvent() {
        KLog.info(TAG, "generateLaunchIdOnEvent: " + sLaunchId);
        // An id created by an event outside a resume also gets a 30-second clear scheduled, unless
        // one is already pending.
        if (TextUtils.isEmpty(sLaunchId)) {
            sLaunchId = UUID.randomUUID().toString();

            if (!mIsReadyClearLaunchId) {
                mIsReadyClearLaunchId = true;
                clearLaunchId(30 * 1000);
            }
        }
    }

    private void generateLaunchIdOnResume() {
        KLog.info(TAG, "generateLaunchIdOnResume: " + sLaunchId);
        // Resuming within 30 seconds of a pause removes the pending clear, so the existing id is
        // kept.
        if (mIsReadyClearLaunchId) {
            mIsReadyClearLaunchId = false;
            removeMessage();
        }

        if (TextUtils.isEmpty(sLaunchId)) {
            sLaunchId = UUID.randomUUID().toString();
        }
    }

    private void clearLaunchIdOnPause() {
        KLog.info(TAG, "clearLaunchIdOnPause: " + sLaunchId);
        // Nothing is scheduled when there is no id, or when a clear is already pending.
        if (!TextUtils.isEmpty(sLaunchId) && !mIsReadyClearLaunchId) {
            mIsReadyClearLaunchId = true;
            clearLaunchId(30 * 1000);
        }
    }

    /**
     * Static nested handler built with the no-argument constructor, so it binds to the looper of
     * the thread that first creates it.
     */
    private static class LaunchIdHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case AM_CLEAR_LAUNCH_ID:
                    KLog.info(TAG, "handleMessage clear LaunchId: " + sLaunchId);
                    // Only the static id is reset. The instance flag mIsReadyClearLaunchId cannot
                    // be reached from here.
                    sLaunchId = "";
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Copies the caller's map rather than changing it. Null gives a map holding only launchid,
     * whose value may be "".
     */
    private Map<String, String> putLaunchId(Map<String, String> params) {
        KLog.info(TAG, "putLaunchId: " + sLaunchId);
        Map<String, String> actParams = null;
        if (params == null) {
            actParams = new HashMap<>();
        } else {
            actParams = new HashMap<>(params);
        }
        actParams.put(LAUNCH_ID, sLaunchId);
        return actParams;
    }

    /**
     * content must be non-null because getFields is called on it. The original object is left
     * unchanged.
     */
    private StatisticsContent putLaunchId(StatisticsContent content) {
        KLog.info(TAG, "putLaunchId: " + sLaunchId);
        StatisticsContent actContent = new StatisticsContent();
        actContent.putAll(content.getFields());
        actContent.put(LAUNCH_ID, sLaunchId);
        return actContent;
    }

    private static long getLastLoginUdbId() {
        // Returns 0 when setLoginUdbId has never stored a value.
        return SharedPreferenceManager.getLong("preference_datatracker", "datatracker_key_udbid", 0L);
    }

    public static void setLoginUdbId(long id) {
        SharedPreferenceManager.setLong("preference_datatracker", "datatracker_key_udbid", id);
    }

    private boolean isHasFillLivingChannelParams() {
        // Long.valueOf throws NumberFormatException for a non-numeric ayyuid, and the exception
        // reaches the event reporter.
        return (liveCommonParams != null && !liveCommonParams.isEmpty()) && liveCommonParams.get("ayyuid") != null
                && Long.valueOf(liveCommonParams.get("ayyuid")) > 0;
    }

    private void clearLaunchId(int delayMillis) {
        // Prepares a looper on a thread that lacks one so the Handler constructor does not throw.
        // Delayed messages are delivered only by that looper's loop.
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        if (null == mLaunchIdHandler) {
            mLaunchIdHandler = new LaunchIdHandler();
        }

        // Zero or a negative delay sends the clear at once.
        if (delayMillis <= 0) {
            mLaunchIdHandler.sendEmptyMessage(AM_CLEAR_LAUNCH_ID);
        } else {
            mLaunchIdHandler.sendEmptyMessageDelayed(AM_CLEAR_LAUNCH_ID, delayMillis);
        }
    }

    private void removeMessage() {
        if (Looper.myLooper() == null) {
            Looper.prepare();
        }

        if (null == mLaunchIdHandler) {
            mLaunchIdHandler = new LaunchIdHandler();
        }

        // Removes every pending clear message, so a resume keeps the current id.
        mLaunchIdHandler.removeMessages(AM_CLEAR_LAUNCH_ID);
    }
}
