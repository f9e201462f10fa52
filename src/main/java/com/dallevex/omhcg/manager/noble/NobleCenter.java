/*
 * Holds the noble level settings parsed from two server global settings, and fetches a user's
 * noble info from the server. loadConfig parses the level list into a map keyed by level and a set
 * of room-enter effect ids, and parses the open-guide object; each part is parsed once until its
 * loaded flag is reset. The single instance subscribes to the event bus when first created. On
 * each GlobalSettingUpdateEvent received while subscribed, it clears the caches, reparses them,
 * refetches the current user's info and posts an OpenNobleResultInfo event. Lookups by level
 * report a missing level and request a settings refresh. Two static helpers build
 * NinePatchDrawables from a bitmap and a padding rect.
 */
package com.dallevex.omhcg.manager.noble;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.NinePatchDrawable;
import android.net.Uri;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.dallevex.niko.livingroom.utils.Lists;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.GetUserNobleInfoReq;
import com.dallevex.omhcg.hcg.GetUserNobleInfoRsp;
import com.dallevex.omhcg.hcg.OpenNobleResultInfo;
import com.dallevex.omhcg.hcg.UserId;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.manager.event.GlobalSettingUpdateEvent;
import com.dallevex.omhcg.model.entity.NobleLevelConfig;
import com.dallevex.omhcg.model.entity.NobleOpenGuideConfig;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.NobleApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.LocaleUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.noble.NoblePref;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.eventbus.EventBusManager;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NobleCenter {
    protected static final String TAG = "NobleCenter";

    /**
     * Level configs keyed by NobleLevelConfig.getLevel(); a later entry with the same level
     * replaces an earlier one.
     */
    private HashMap<Integer, NobleLevelConfig> levelConfigs = new HashMap<>();
    private NobleOpenGuideConfig openGuideConfig;
    /**
     * Room-enter effect ids gathered from all parsed levels; being a set, an effect shared by
     * several levels is stored once.
     */
    private HashSet<Integer> roomEnterEffects = new HashSet<>();
    /**
     * Set only after a parse that did not throw; while it is false, loadConfig reads and parses
     * the setting again on every call.
     */
    private boolean levelConfigLoaded;
    private boolean openGuideConfigLoaded;

    /**
     * Runs once, from SingletonHolder, so the instance receives global setting updates from first
     * use until release.
     */
    private NobleCenter() {
        EventBusManager.register(this);
    }

    public static NobleCenter getInstance() {
        return SingletonHolder.INSTANCE;
    }

    /**
     * Can be called repeatedly: each part is skipped once its flag is set, so callers can invoke
     * it before lookups without reparsing.
     */
    public void loadConfig() {
        if (!levelConfigLoaded) {
            String config = ServerGlobalSettingManager.getInstance().getSetting("user_vip_level");
            LogUtils.tag(TAG).d("========Noble config : " + config);
            // An empty level setting only asks the settings manager to refresh if expired and
            // leaves the flag false, so a later call tries again.
            if (!TextUtils.isEmpty(config)) {
                try {
                    List<NobleLevelConfig> topicConfig = GsonUtil.fromJson(config,
                            new TypeToken<List<NobleLevelConfig>>() {
                            }.getType());
                    // A null or empty list still counts as loaded and leaves the map empty.
                    if (Lists.isNotEmpty(topicConfig)) {
                        for (NobleLevelConfig levelConfig : topicConfig) {
                            levelConfigs.put(levelConfig.getLevel(), levelConfig);
                            // 缓存每个等级的房间进场特效
                            cacheRoomEnterEffect(levelConfig);
                        }
                    }
                    levelConfigLoaded = true; // 加载成功才设加载成功标志
                } catch (Exception e) {
                    LogUtils.tag(TAG).e("parse noble config error : " + e.getLocalizedMessage());
                }
            } else {
                ServerGlobalSettingManager.getInstance().refreshIfExpired();
            }
        }

        // Unlike the level setting, an empty open-guide setting requests no refresh; it just stays
        // unloaded until a later call finds it.
        if (!openGuideConfigLoaded) {
            String config = ServerGlobalSettingManager.getInstance().getSetting("vip_open_guide");
            if (!TextUtils.isEmpty(config)) {
                try {
                    openGuideConfig = GsonUtil.fromJson(config,
                            new TypeToken<NobleOpenGuideConfig>() {
                            }.getType());
                    openGuideConfigLoaded = true; // 加载成功才设加载成功标志
                } catch (Exception e) {
                    LogUtils.tag(TAG).e("parse noble config error : " + e.getLocalizedMessage());
                }
            }
        }

    }

    /**
     * The effect string must be a decimal integer, e.g. "3" adds 3; anything else throws
     * NumberFormatException, which reaches loadConfig's catch.
     */
    private void cacheRoomEnterEffect(NobleLevelConfig levelConfig) {
        if (levelConfig.getNobleRightRule() != null && levelConfig.getNobleRightRule().getRoomEnterEffect() != null
                && !TextUtils.isEmpty(levelConfig.getNobleRightRule().getRoomEnterEffect())) {
            roomEnterEffects.add(Integer.parseInt(levelConfig.getNobleRightRule().getRoomEnterEffect()));
        }
    }

    /**
     * Returns the rule's vip channel only for a level whose rights list contains 100 and that has
     * a rule; otherwise null, which includes unknown levels.
     */
    public String getVipChannel(int level) {
        NobleLevelConfig config = getLevelConfig(level);
        if (config != null) {
            List<Integer> nobleRights = config.getNobleRights();
            if (Lists.isNotEmpty(nobleRights) && nobleRights.contains(100)) {
                NobleLevelConfig.NobleRightRuleBean nobleRightRule = config.getNobleRightRule();
                if (nobleRightRule != null) {
                    return nobleRightRule.getVipChannel();
                }
            }
        }
        return null;
    }

    /**
     * Levels of zero or below return null without tracking. A positive level missing from the map
     * is reported with that level and triggers refreshIfExpired, and null is still returned.
     */
    public NobleLevelConfig getLevelConfig(int level) {
        if (level <= 0) {
            return null;
        }

        NobleLevelConfig nobleLevelConfig = levelConfigs.get(level);
        if (nobleLevelConfig == null) {
            TrackerManager.getInstance().onEvent(EventEnum.DEV_NOBLE_LEVEL_CONFIG_NULL, "level", String.valueOf(level));
            ServerGlobalSettingManager.getInstance().refreshIfExpired();
        }
        return nobleLevelConfig;
    }

    /**
     * Returns the colour nickname only when both its from and to values are non-empty; a
     * half-filled pair counts as none.
     */
    public NobleLevelConfig.NobleRightRuleBean.ColorNickNameBean getColorNickName(int level){
        NobleLevelConfig config = getLevelConfig(level);
        if(config != null){
            NobleLevelConfig.NobleRightRuleBean nobleRightRule = config.getNobleRightRule();
            if(nobleRightRule != null){
                NobleLevelConfig.NobleRightRuleBean.ColorNickNameBean colorNickName = nobleRightRule.getColorNickName();
                if(colorNickName != null){
                    if(!TextUtils.isEmpty(colorNickName.getFrom()) && !TextUtils.isEmpty(colorNickName.getTo())){
                        return colorNickName;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Picks the name for the device language code and falls back to the "en" entry when that
     * lookup gives nothing. The result is "" when the level or its name map is absent.
     */
    public String getLevelName(int level) {
        String name = "";
        NobleLevelConfig config = getLevelConfig(level);
        if (config != null && config.getName() != null) {
            String language = LocaleUtil.getLanguageCode();
            if (!TextUtils.isEmpty(language)) {
                name = config.getName().get(language);
            }
            if (TextUtils.isEmpty(name)) {
                name = config.getName().get("en");
            }
        }

        return name;
    }

    private NobleApi nobleApi;

    /**
     * The Retrofit service is created on first use and reused afterwards.
     */
    private NobleApi getApi() {
        if (nobleApi == null) {
            nobleApi = RetrofitManager.getInstance().create(NobleApi.class);
        }
        return nobleApi;
    }

    /**
     * 根据uid获取贵族信息
     */
    public void fetchNobleInfoByUid(long uid, CustomObserver<TafResponse<GetUserNobleInfoRsp>> observer) {
        GetUserNobleInfoReq req = new GetUserNobleInfoReq();
        UserId userId = new UserId();
        userId.setUid(uid);
        req.setUserId(userId);
        // The observer receives the response after RxThreadComposeUtil's thread switching; nothing
        // is stored here.
        getApi().getUserNoble(req).compose(RxThreadComposeUtil.create()).subscribe(observer);
    }

    /**
     * 根据udbId获取贵族信息
     */
    public void fetchNobleInfoByUdbId(long udbId, CustomObserver<TafResponse<GetUserNobleInfoRsp>> observer) {
        GetUserNobleInfoReq req = new GetUserNobleInfoReq();
        UserId userId = new UserId();
        // Identical to fetchNobleInfoByUid except that the udbId, not the uid, is set on the
        // UserId.
        userId.setUdbId(udbId);
        req.setUserId(userId);
        getApi().getUserNoble(req).compose(RxThreadComposeUtil.create()).subscribe(observer);
    }


    public NobleOpenGuideConfig getOpenGuideConfig() {
        return openGuideConfig;
    }

    /**
     * Returns the live set, so callers see it emptied and refilled when the settings update.
     */
    public HashSet<Integer> getRoomEnterEffects() {
        return roomEnterEffects;
    }

    // 获取当前用户的贵族信息并保存
    public void requestNobleInfo(NobleCenterEventListener listener) {
        // Only a response with code 0 is saved to NoblePref and passed on; other codes leave the
        // stored info unchanged and the listener uncalled. A null listener just skips the
        // callback.
        fetchNobleInfoByUid(UserManager.getUserId(), new CustomObserver<TafResponse<GetUserNobleInfoRsp>>() {
            @Override
            public void handleResult(TafResponse<GetUserNobleInfoRsp> response) {
                if (response.getCode() == 0) {
                    NoblePref.saveNobleInfo(response.getData());
                    LogUtils.tag(TAG).d("init save GetUserNobleInfoRsp:" + response.getData());
                    if (listener != null) {
                        listener.onGetUserNobleInfo(response.getData());
                    }
                }
            }
        });
    }

    /**
     * 从url里面取到nine patch padding,创建NinePatchDrawable
     *
     * @param paddingName padding字段名
     */
    public static NinePatchDrawable createNinePatchFromUrl(Bitmap bm, String url, String paddingName) {
        // With no paddingName, or no such query parameter, the padding rect stays all zero. The
        // parameter needs four comma-separated integers in left, top, right, bottom order, e.g.
        // "4, 8,4,8" gives left 4, top 8, right 4, bottom 8; fewer parts or non-numbers throw.
        Rect rect = new Rect();
        if (paddingName != null) {
            Uri u = Uri.parse(url);
            String padding = u.getQueryParameter(paddingName);
            if (padding != null) {
                String[] paddingArr = padding.split(",");
                rect.left = Integer.parseInt(paddingArr[0].trim());
                rect.top = Integer.parseInt(paddingArr[1].trim());
                rect.right = Integer.parseInt(paddingArr[2].trim());
                rect.bottom = Integer.parseInt(paddingArr[3].trim());
            }
        }
        return createNinePatchDrawable(bm, rect);
    }

    /**
     * 创建NinePatchDrawable
     */
    public static NinePatchDrawable createNinePatchDrawable(Bitmap bm, Rect rect) {
        // getNinePatchChunk returns null for a bitmap decoded without nine-patch data; the chunk
        // and padding rect go straight to the drawable, which is built with the application's
        // resources.
        byte[] chunk = bm.getNinePatchChunk();
        return new NinePatchDrawable(BaseApp.getInstance().getResources(), bm, chunk, rect, null);
    }

    /**
     * Delivered on the main thread. clearCache must run first because it resets both loaded flags,
     * and without that reset loadConfig would skip reparsing. The current user's info is then
     * refetched with no listener, and OpenNobleResultInfo is posted for other subscribers.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGlobalUpdateEvent(GlobalSettingUpdateEvent event) {
        LogUtils.tag(TAG).d("GlobalSettingUpdateEvent");
        clearCache();
        loadConfig();
        requestNobleInfo(null);
        EventBusManager.post(new OpenNobleResultInfo());
    }

    private void clearCache() {
        levelConfigs.clear();
        roomEnterEffects.clear();
        levelConfigLoaded = false;
        openGuideConfigLoaded = false;
    }

    /**
     * Holder idiom: the instance, and with it the event bus subscription, is created when
     * getInstance first runs.
     */
    private static class SingletonHolder {
        private final static NobleCenter INSTANCE = new NobleCenter();
    }

    /**
     * Unsubscribes and empties the caches. The instance itself remains and loadConfig can refill
     * it, but update events no longer reach it.
     */
    public void release() {
        EventBusManager.unregister(this);
        clearCache();
    }

    // ---- names the callers use ----

    public NobleLevelConfig getNobleLevelConfig(int level) {
        // These three aliases only delegate, so they share the lookups' null, tracking and refresh
        // behaviour.
        return getLevelConfig(level);
    }

    public String getNobleName(int level) {
        return getLevelName(level);
    }

    public NobleLevelConfig.NobleRightRuleBean.ColorNickNameBean getColorNickNameBean(int level) {
        return getColorNickName(level);
    }
}
