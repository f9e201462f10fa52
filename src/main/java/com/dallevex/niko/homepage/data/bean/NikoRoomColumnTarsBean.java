/*
 * Wraps a RecommendColumnInfo for a home column and adds jump-type constants plus a localised
 * title lookup. getTitleValueByLcid relies on getTitleLangList, which parses the column's JSON
 * sTitleLang into a cached list. mRecommendColumnInfo must be assigned before the title lookup is
 * called.
 */
package com.dallevex.niko.homepage.data.bean;

import android.text.TextUtils;

import com.duowan.Show.RecommendColumnInfo;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.dallevex.niko.common.bean.NikoValueLangBean;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class NikoRoomColumnTarsBean extends NikoHomeBaseTarsBean {
    public final static String JUMP_TYPE_HOT_LIVE = "-1";
    public final static String JUMP_TYPE_GLOBAL_LIVE = "-2";
    public final static String JUMP_TYPE_LAST_LIVE = "-3";
    public final static String JUMP_TYPE_VOICE_ROOM = "4";
    public final static String JUMP_TYPE_OUTDOORS_LIVE = "2";
    public final static String JUMP_TYPE_NEARBY_LIVE = "1";
    public final static String JUMP_TYPE_RECOMMEND = "3";
    public RecommendColumnInfo mRecommendColumnInfo;
    private List<NikoValueLangBean> titleLangList;

    /**
     * Recognises six of the seven codes; JUMP_TYPE_RECOMMEND ("3") returns false, as does null or
     * empty input.
     */
    public static boolean isDefineJumpType(String type) {
        if (TextUtils.isEmpty(type)) return false;
        return JUMP_TYPE_GLOBAL_LIVE.equals(type)
                || JUMP_TYPE_HOT_LIVE.equals(type)
                || JUMP_TYPE_LAST_LIVE.equals(type)
                || JUMP_TYPE_NEARBY_LIVE.equals(type)
                || JUMP_TYPE_VOICE_ROOM.equals(type)
                || JUMP_TYPE_OUTDOORS_LIVE.equals(type);
    }

    public List<NikoValueLangBean> getTitleLangList() {
        // Created lazily, so callers get an empty list rather than null when nothing has been
        // parsed.
        if (titleLangList == null) {
            titleLangList = new ArrayList<>();
        }
        // Re-parses on every call when sTitleLang is non-empty, replacing the cached list. A parse
        // error, or a null mRecommendColumnInfo, is caught and leaves the previous list in place.
        try {
            if (!TextUtils.isEmpty(mRecommendColumnInfo.sTitleLang)) {
                Type listType = new TypeToken<List<NikoValueLangBean>>() {
                }.getType();
                titleLangList = new Gson().fromJson(mRecommendColumnInfo.sTitleLang, listType);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return titleLangList;
    }

    /**
     * Matches lcid against each langId as a string; with no match it falls back to the first
     * translation, or to the raw sTitleLang when no translation was parsed.
     */
    public String getTitleValueByLcid(String lcid) {
        List<NikoValueLangBean> valueLangBeanList = getTitleLangList();
        for (NikoValueLangBean valueLangBean : valueLangBeanList) {
            // langId is compared through String.valueOf, so a langId of 1033 matches the lcid
            // "1033".
            if (String.valueOf(valueLangBean.getLangId()).equals(lcid)) {
                return valueLangBean.getValue();
            }
        }
        if (!valueLangBeanList.isEmpty()) {
            return valueLangBeanList.get(0).getValue();
        }
        return mRecommendColumnInfo.sTitleLang;
    }
}
