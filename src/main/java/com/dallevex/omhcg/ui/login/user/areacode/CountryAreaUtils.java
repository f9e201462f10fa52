/*
 * Builds and caches the area code list from the R.array.area_code string array, sorted by name and
 * split into letter groups. It also maps country codes to flag drawables and phone codes. The list
 * and group names are static and filled together by loadAreaCodes. countryToPhoneCode is filled
 * only when getFlagMap builds the flag map, so getPhoneCode returns its fallback until getFlagMap
 * or initData has run. exportAreaCodesToXml turns the bundled JSON asset into the string-array
 * text that loadAreaCodes parses.
 */
package com.dallevex.omhcg.ui.login.user.areacode;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.dallevex.omhcg.MyApplication;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.util.FileUtil;
import com.dallevex.omhcg.util.GsonUtil;

import io.reactivex.Observable;
import io.reactivex.functions.Predicate;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CountryAreaUtils {
    private static final String TAG = "CountryAreaUtils";
    private static CountryAreaUtils instance = null;
    /**
     * Keys are country codes as written in the resource array; getPhoneCode upper-cases its input
     * before the lookup.
     */
    private static Map<String, String> countryToPhoneCode = new HashMap<>();


    private static List<AreaCode> areaCodeList = new ArrayList<>();
    private static List<String> groupNames = new ArrayList<>();
    /**
     * Built lazily on the first getFlagMap call and then reused for the life of the instance.
     */
    private Map<String, Integer> flagResIdMap = null;

    public CountryAreaUtils() {
    }

    public static CountryAreaUtils getInstance() {
        synchronized (CountryAreaUtils.class) {
            if (instance == null) {
                instance = new CountryAreaUtils();
            }
        }
        return instance;
    }

    //得到国家图片
    public int getFlagResId(String name) {
        // Names are lower-cased to match the keys built in getFlagMap.
        if (name.contains("\\+")) {
            name = name.replaceAll("\\+", "");
        }
        name = name.toLowerCase();
        Map<String, Integer> flagMap = getFlagMap();
        Integer id = flagMap.get(name);
        // getIdentifier returns 0 for an unknown name, so both a missing key and a missing
        // drawable fall back to "flag_other".
        if (id != null && id > 0) {
            return id.intValue();
        } else {
            int defaultFlagId = MyApplication.getInstance().getBaseContext().getResources().getIdentifier("flag_other", "drawable", MyApplication.getInstance().getBaseContext().getPackageName());
            return defaultFlagId;
        }
    }

    public void initData() {
        loadAreaCodes();
        getFlagMap();
    }


    /**
     * Each JSON entry that is not a key entry becomes "<item>name#+code#countryCode</item>". This
     * is the three-part "#" format that loadAreaCodes splits, with "+" prefixed to the code. The
     * result is printed and appended to gameCode.txt, and any failure is only logged.
     */
    public void exportAreaCodesToXml() {
        try {
            InputStream is = MyApplication.getInstance().getBaseContext().getAssets().open("country_area.json");
            int available = is.available();
            byte[] buffer = new byte[available];
            is.read(buffer);
            String json = new String(buffer, "utf8");

            AreaCodeRespone response = GsonUtil.fromJson(json, new TypeToken<AreaCodeRespone>() {
            }.getType());
            if (response != null) {
                List<AreaCodeEntity> list = response.getData();
                if (list != null && list.size() > 0) {
                    StringBuffer sb = new StringBuffer("<string-array name=\"area_code\">");
                    sb.append("\n");
                    for (AreaCodeEntity entity : list) {
                        if (!entity.isKey()) {
                            sb.append(String.format(" <item>%s#+%s#%s</item>", entity.getName(), entity.getCode(), entity.getCountryCode()));
                            sb.append("\n");
                        }
                    }
                    sb.append(" </string-array>");
                    String content = sb.toString();
                    System.out.print(sb.toString());
                    FileUtil.appendToFile("gameCode.txt", content);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    //获取国家图片资源ID
    public Map<String, Integer> getFlagMap() {
        if (flagResIdMap != null) {
            return flagResIdMap;
        }
        // Clearing first means each rebuild reflects only the current area list.
        countryToPhoneCode.clear();
        flagResIdMap = new HashMap<>();
        List<AreaCode> areaCodes = loadAreaCodes();
        for (AreaCode areaCode : areaCodes) {
            // The drawable is looked up by name: country code "ID" resolves "flag_id", or 0 if no
            // such drawable exists.
            int resId = MyApplication.getInstance().getBaseContext().getResources().getIdentifier("flag_" + areaCode.getCountryCode().toLowerCase(), "drawable", MyApplication.getInstance().getBaseContext().getPackageName());
            flagResIdMap.put(areaCode.getCountryCode().toLowerCase(), resId);
            countryToPhoneCode.put(areaCode.getCountryCode(), areaCode.getmCode());
        }
        return flagResIdMap;
    }

    public static String getPhoneCode(String countryCode) {
        if (!StringUtils.isEmpty(countryCode)) {
            countryCode = countryCode.toUpperCase();
            if (countryToPhoneCode.containsKey(countryCode)) {
                return countryToPhoneCode.get(countryCode);
            }
        }
        // Returned both for an empty input and for a code not present in the map.
        return "+62";
    }


    /**
     * Matches country code exactly and case-sensitively; returns null when nothing matches.
     */
    public static String getAreaNameByCountry(final String countryCode) {
        List<AreaCode> areaCodes = loadAreaCodes();
        AreaCode areaCode = null;
        areaCode = Observable.fromIterable(areaCodes).filter(new Predicate<AreaCode>() {
            @Override
            public boolean test(AreaCode areaCode) throws Exception {
                return areaCode.getCountryCode().equals(countryCode);
            }
        }).blockingFirst(null);
        if (areaCode != null) {
            return areaCode.getmArea();
        } else {
            return null;
        }
    }

    public static List<AreaCode> loadAreaCodes() {
        // A non-empty list is returned as is, so the resource array is parsed only once per
        // process unless getGroupNames clears it.
        if (areaCodeList != null && areaCodeList.size() > 0) {
            return areaCodeList;
        }
        if (groupNames != null) {
            groupNames.clear();
        }
        String str[] = MyApplication.getInstance().getResources().getStringArray(R.array.area_code);
        int arrayLength = str.length;
        for (int i = 0; i < arrayLength; i++) {
            String strs2[] = str[i].split("#");
            // Entries that do not split into exactly three parts are skipped.
            if (strs2.length == 3) {
                areaCodeList.add(new AreaCode(strs2[0], strs2[1], strs2[2]));
            }
        }
        // Sorting by name puts each starting letter into one contiguous run, which the grouping
        // pass below relies on.
        Collections.sort(areaCodeList, new Comparator<AreaCode>() {
            @Override
            public int compare(AreaCode c1, AreaCode c2) {
                return c1.getmArea().compareTo(c2.getmArea());
            }
        });
        String preGroupName = null;
        // For "Albania, Algeria, Belgium", the groups are "A" and "B", with Albania and Belgium
        // marked top.
        for (int i = 0; i < areaCodeList.size(); i++) {
            AreaCode areaCode = areaCodeList.get(i);
            String groupName = areaCode.getmArea().substring(0, 1).toString();
            areaCode.setmGroupName(groupName);
            if (!TextUtils.equals(groupName, preGroupName)) {
                groupNames.add(groupName);
                areaCode.setTop(true);
            }
            preGroupName = groupName;
        }
        return areaCodeList;
    }

    public static List<String> getGroupNames() {
        // An empty group list forces the area list to be cleared and reparsed so both are rebuilt
        // together.
        if (groupNames == null || groupNames.size() == 0) {
            areaCodeList.clear();
            loadAreaCodes();
        }
        return groupNames;
    }

}
