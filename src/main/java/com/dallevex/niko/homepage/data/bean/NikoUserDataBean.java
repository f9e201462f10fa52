/*
 * Holds a user-profile response: a status code, a message and a Data payload of profile fields.
 * Two Data helpers decode JSON strings kept in its private fields: getCountryValueList yields a
 * list of country value beans, and getCityValueList yields a country and city pair. Both toString
 * methods render the fields as text.
 */
package com.dallevex.niko.homepage.data.bean;

import android.text.TextUtils;
import android.util.Pair;

import com.duowan.Show.GetUserLocateInfoRsp;
import com.duowan.ark.util.KLog;
import com.google.gson.reflect.TypeToken;
import com.dallevex.niko.usersystem.bean.NikoAnchorFollowInfoBean;

import huya.com.libcommon.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class NikoUserDataBean {
    public int code;
    public String message;
    public Data data;

    @Override
    public String toString() {
        return "NikoUserDataBean{" +
                "code=" + code +
                ", message='" + message + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * A non-static inner class, so each instance is tied to an enclosing NikoUserDataBean.
     */
    public class Data {
        public int diamond; //钻石
        public String avatarUrl; //用户头像
        public String countryCode; //国家Code
        public String nickName; //昵称
        public long udbUserId;
        public int sex; //性别
        public int fansCount; //粉丝数
        public String countryName; //国家
        public long userId; //用户id
        public int gem;

        public int follow; //是否关注播主

        public int sexSecrecy = 0;

        /**
         * JSON text that getCountryValueList decodes into a list.
         */
        private String countryValueLang;// 国家名字
        /**
         * JSON text for a GetUserLocateInfoRsp, decoded by getCityValueList.
         */
        private String cityValueLang; //城市

        public int level;//等级

        public int liveStreamStatus;

        public List<NikoAnchorFollowInfoBean.CountryValueBean> getCountryValueList() {
            // An empty or null string gives a fresh empty list, never null; otherwise the result
            // is whatever GsonUtil.fromJson returns.
            if(TextUtils.isEmpty(countryValueLang)) {
                return new ArrayList<>();
            }else {
                return GsonUtil.fromJson(countryValueLang, new TypeToken<ArrayList<NikoAnchorFollowInfoBean.CountryValueBean>>() {
                }.getType());
            }
        }

        public Pair<String, String> getCityValueList() {
            // Returns null when the string is empty, cannot be parsed, or carries no country.
            if(TextUtils.isEmpty(cityValueLang)) return null;
            GetUserLocateInfoRsp  cityRsp = null;
            try {
                cityRsp = GsonUtil.fromJson(cityValueLang, GetUserLocateInfoRsp.class);
            }  catch (Exception e) {
                KLog.error(e.getMessage());
            }
            if (cityRsp == null) {
                return null;
            }
            if (!TextUtils.isEmpty(cityRsp.sCountry)) {
                // The city slot prefers sCity, falls back to sRegion, and is otherwise null,
                // skipping any value that is empty or just repeats the country. Country "X", city
                // "X" and region "R" give (X, R); city "C" gives (X, C); city and region both "X"
                // give (X, null).
                String city = (TextUtils.isEmpty(cityRsp.sCity) || TextUtils.equals(cityRsp.sCity, cityRsp.sCountry)) ? (!TextUtils.isEmpty(cityRsp.sRegion) && !TextUtils.equals(cityRsp.sRegion, cityRsp.sCountry) ? cityRsp.sRegion : null) : cityRsp.sCity;
                return new Pair<>(cityRsp.sCountry, city);
            }

            return null;
        }

        @Override
        public String toString() {
            return "Data{" +
                    "diamond=" + diamond +
                    ", avatarUrl='" + avatarUrl + '\'' +
                    ", countryCode='" + countryCode + '\'' +
                    ", nickName='" + nickName + '\'' +
                    ", udbUserId=" + udbUserId +
                    ", sex=" + sex +
                    ", fansCount=" + fansCount +
                    ", countryName='" + countryName + '\'' +
                    ", userId=" + userId +
                    ", gem=" + gem +
                    ", follow=" + follow +
                    ", sexSecrecy=" + sexSecrecy +
                    ", countryValueLang='" + countryValueLang + '\'' +
                    '}';
        }
    }
}
