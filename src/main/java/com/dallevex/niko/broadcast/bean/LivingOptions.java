/*
 * Defines fixed video presets for each definition level and hands out clones of them, choosing a
 * mobile or PC preset from a definition code plus a customize flag. The no-argument getters read
 * the stored code through LivingData and the process-wide mIsCustomize flag, which
 * changeDefinition also reads. Because presets are returned as clones, callers can edit the result
 * without changing the shared constants. resolutionValue instead overwrites an existing
 * LivingParams from a pipe-separated stream string.
 */
package com.dallevex.niko.broadcast.bean;

import android.text.TextUtils;

public class LivingOptions {

    /**
     * Resolution tiers stored in LivingParams.resolution; they are a separate number space from
     * the DEFINITION_* codes, e.g. DEFINITION_HIGH is 0 while its preset uses tier 4.
     */
    public static final int HIGHDEF_RESOLUTION = 2;
    public static final int SMOOTH_RESOLUTION = 1;
    public static final int SUPERDEF_RESOLUTION = 4;


    //流畅
    public static final LivingParams OPTIONS_LOW = new LivingParams
            .Builder().definition(LivingOptions.DEFINITION_LOW).resolution(SMOOTH_RESOLUTION)
            .videoWidth(368).videoHeight(640)
            .videoFrameRate(LivingOptions.DEFAULT_FRAME_RATE).videoBitrate(500 * 1000)
            .maxVideoBitrate(800 * 1000).minVideoBitrate(200 * 1000).build();

    //高清
    public static final LivingParams OPTIONS_MEDIUM = new LivingParams
            .Builder().definition(LivingOptions.DEFINITION_MEDIUM).resolution(HIGHDEF_RESOLUTION)
            .videoWidth(480).videoHeight(864)
            .videoFrameRate(LivingOptions.DEFAULT_FRAME_RATE).videoBitrate(1000 * 1000)
            .maxVideoBitrate(1200 * 1000).minVideoBitrate(800 * 1000).build();

    //超清
    public static final LivingParams OPTIONS_HIGH = new LivingParams
            .Builder().definition(LivingOptions.DEFINITION_HIGH).resolution(SUPERDEF_RESOLUTION)
            .videoWidth(720).videoHeight(1280)
            .videoFrameRate(LivingOptions.DEFAULT_FRAME_RATE).videoBitrate(2000 * 1000)
            .maxVideoBitrate(2000 * 1000).minVideoBitrate(1500 * 1000).build();

    //自定义清晰度
    public static final LivingParams OPTIONS_DEPAND = new LivingParams
            .Builder().definition(LivingOptions.DEFINITION_OHTER).resolution(HIGHDEF_RESOLUTION)
            .videoWidth(720).videoHeight(1280)
            .videoFrameRate(LivingOptions.DEFAULT_FRAME_RATE).videoBitrate(2000 * 1000)
            .maxVideoBitrate(2000 * 1000).minVideoBitrate(2000 * 1000).build();

    //pc 超清
    public static final LivingParams OPTIONS_DEPAND_HIGH = new LivingParams
            .Builder().definition(LivingOptions.DEFINITION_OHTER_HIGH).resolution(SUPERDEF_RESOLUTION)
            .videoWidth(720).videoHeight(1280)
            .videoFrameRate(LivingOptions.DEFAULT_FRAME_RATE).videoBitrate(3000 * 1000)
            .maxVideoBitrate(3000 * 1000).minVideoBitrate(3000 * 1000).build();

    /**
     * Both customize presets come from getDefaultLivingParams, so min, max and target bitrate are
     * equal: 1,200,000 at 480x864 for mobile, 2,000,000 at 720x1280 for PC.
     */
    public static final LivingParams OPTIONS_CUSTOMIZE = getDefaultLivingParams(false);
    public static final LivingParams OPTIONS_PC_CUSTOMIZE = getDefaultLivingParams(true); // PC自定义


    /**
     * Returns the shared preset itself, not a clone, so any change a caller makes to it alters
     * OPTIONS_DEPAND for every later use.
     */
    public static LivingParams getCustom() {
        return LivingOptions.OPTIONS_DEPAND;
    }


    public static LivingParams getLivingParamsByDef() {
        return getLivingParamsByDef(LivingData.getInstance().getDefinition(), mIsCustomize);
    }

    //自定义 根据当前清晰度 获取对应录播参数
    public static LivingParams getLivingParamsByDef(boolean isCustomize){
        return getLivingParamsByDef(LivingData.getInstance().getDefinition(), isCustomize);
    }

    /**
     * When isCustomize is true the definition is ignored and the mobile customize preset is
     * returned. Otherwise the code picks a preset: 2 gives a copy of OPTIONS_LOW at 368x640 and
     * 500,000 bps, while an unlisted code such as 5 falls to OPTIONS_MEDIUM.
     */
    public static LivingParams getLivingParamsByDef(int definition, boolean isCustomize) {
        if (!isCustomize) {
            switch (definition) {
                // Code -1 takes the params held by LiveCustomOptions, cloned so later edits to the
                // result do not reach them.
                case DEFINITION_CUSTOM:
                    // 自定义
                    return LiveCustomOptions.getIns().getLivingParams().clone();
                case LivingOptions.DEFINITION_LOW:
                    return OPTIONS_LOW.clone();
                case LivingOptions.DEFINITION_MEDIUM:
                    return OPTIONS_MEDIUM.clone();
                case LivingOptions.DEFINITION_HIGH:
                    return OPTIONS_HIGH.clone();
                default:
                    return OPTIONS_MEDIUM.clone();
            }
        }else{
            return OPTIONS_CUSTOMIZE.clone();
        }

    }

    /**
     * pc 清晰度
     */
    public static LivingParams getPcParamsByDef(){
        return getPcParamsByDef(LivingData.getInstance().getDefinition(), mIsCustomize);
    }

    /**
     * Only DEFINITION_HIGH maps to the 3,000,000 bps PC preset; every other code, including LOW,
     * CUSTOM and unknown values, yields OPTIONS_DEPAND at 720x1280 and 2,000,000 bps. Customize
     * mode ignores the code.
     */
    public static LivingParams getPcParamsByDef(int definition, boolean isCustomize) {
        if (!isCustomize) {
            switch (definition) {
                case LivingOptions.DEFINITION_HIGH:
                    return OPTIONS_DEPAND_HIGH.clone();
                case LivingOptions.DEFINITION_MEDIUM:
                    return OPTIONS_DEPAND.clone();
                case LivingOptions.DEFINITION_LOW:
                case LivingOptions.DEFINITION_CUSTOM:
                default:
                    return OPTIONS_DEPAND.clone();
            }
        }else {
            // pc 自定义录播参数
            return OPTIONS_PC_CUSTOMIZE.clone();
        }
    }
    private static boolean mIsCustomize=false; //手动配置录播参数 在自定义选项中
    public static boolean isIsCustomize() {
        return mIsCustomize;
    }

    public static void setIsCustomize(boolean isCustomize) {
        LivingOptions.mIsCustomize = isCustomize;
    }

    // 是否显示录播参数
    private static boolean isShowParam = false;

    public static boolean isShowParam() {
        return isShowParam;
    }

    public static void setIsShowParam(boolean isShowParam) {
        LivingOptions.isShowParam = isShowParam;
    }



    // 录播参数状态

    //超清
    public final static int DEFINITION_HIGH = 0;
    //高清
    public final static int DEFINITION_MEDIUM = 1;
    //流畅
    public final static int DEFINITION_LOW = 2;
    //自定义 清晰度
    public final static int DEFINITION_OHTER = 5;
    //自定义 超清
    public final static int DEFINITION_OHTER_HIGH = 6;
    //手动配置清晰度 不具体指定哪个档位
    public final static int DEFINITION_CUSTOM = -1;
    //默认录播帧率
    public final static int DEFAULT_FRAME_RATE = 24;


    /**
     * Copies definition, resolution, size, frame rate and the three bitrates from the chosen
     * preset into the given object in place and returns that same object, so enableSDK,
     * orientation, camera type and the hardware flag survive the change. While mIsCustomize is
     * true the definition argument has no effect.
     */
    public static LivingParams changeDefinition(LivingParams livingParams, int definition) {
        LivingParams newParams = getLivingParamsByDef(definition,mIsCustomize);
        livingParams.setDefinition(newParams.getDefinition());
        livingParams.setResolution(newParams.getResolution());
        livingParams.setVideoWidth(newParams.getVideoWidth());
        livingParams.setVideoHeight(newParams.getVideoHeight());
        livingParams.setVideoFrameRate(newParams.getVideoFrameRate());
        livingParams.setVideoBitrate(newParams.getVideoBitrate());
        livingParams.setMaxVideoBitrate(newParams.getMaxVideoBitrate());
        livingParams.setMinVideoBitrate(newParams.getMinVideoBitrate());
        return livingParams;
    }

    /**
     * 获取默认录播参数
     */
    private static LivingParams getDefaultLivingParams(boolean isPc) {
        // Bitrates here are in kilobits and are multiplied by 1000 when built, matching the
        // bits-per-second values of the other presets.
        int videoBitrate, videoWidth, videoHeight;
        if (isPc){
            videoBitrate = 2000;
            videoWidth = 720;
            videoHeight = 1280;
        }else {
            videoBitrate = 1200;
            videoWidth = 480;
            videoHeight = 864;
        }
         return new LivingParams.Builder()
                .definition(DEFINITION_OHTER).resolution(HIGHDEF_RESOLUTION)
                .videoWidth(videoWidth).videoHeight(videoHeight)
                .videoFrameRate(DEFAULT_FRAME_RATE).videoBitrate(videoBitrate * 1000)
                .maxVideoBitrate(videoBitrate * 1000).minVideoBitrate(videoBitrate * 1000).build();
    }

    /**
     * Returns true, meaning nothing was applied, when the string is empty or does not split on "|"
     * into exactly seven fields; otherwise fills livingParams and returns false. For
     * "4|720|1280|1500|2000|2000|24" that gives tier 4, 720x1280, min 1,500,000, max 2,000,000,
     * target 2,000,000 and 24 fps. An empty last field is dropped by split, so a string ending in
     * "|" counts one field short.
     */
    public static boolean resolutionValue(LivingParams livingParams, String streamInfo ,int definition) {
        if (TextUtils.isEmpty(streamInfo)
                || streamInfo.split("\\|").length !=7) {
            return true;
        }
        String config[] = streamInfo.split("\\|");
        // resolution|videoWidth|videoHeight|videoMinbitrate|videoMaxbitrate|videoBitrate|vFrame
        livingParams.setDefinition(definition);
        livingParams.setResolution(LivingOptions.parseResolutionInt(config[0]));
        livingParams.setVideoWidth(LivingOptions.parseResolutionInt(config[1]));
        livingParams.setVideoHeight(LivingOptions.parseResolutionInt(config[2]));
        livingParams.setVideoFrameRate(LivingOptions.parseResolutionInt(config[6]));
        // Bitrate fields are read as kilobits and scaled by 1000, so a field that fails to parse
        // becomes 1000.
        livingParams.setMinVideoBitrate(LivingOptions.parseResolutionInt(config[3]) * 1000);
        livingParams.setMaxVideoBitrate(LivingOptions.parseResolutionInt(config[4]) * 1000);
        livingParams.setVideoBitrate(LivingOptions.parseResolutionInt(config[5]) * 1000);

        return false;
    }


    /**
     * Returns 1 for an empty string or anything Integer.parseInt rejects, such as "abc" or " 720"
     * with a leading space; the failure is printed and not rethrown.
     */
    private static int parseResolutionInt(String source) {
        int result = 1;
        if (TextUtils.isEmpty(source)) {
            return result;
        }
        try {
            result = Integer.parseInt(source);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }
}
