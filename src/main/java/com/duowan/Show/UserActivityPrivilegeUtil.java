/*
 * Turns JSON text into a list of privilege resource beans or a single noble right rule bean
 * through GsonUtil, logging and swallowing any parse exception. Both methods return null for null
 * or empty input and null when parsing throws.
 */
package com.duowan.Show;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.google.gson.reflect.TypeToken;
import com.dallevex.omhcg.model.entity.NobleLevelConfig;

import huya.com.libcommon.http.udb.bean.PrivilegeResBean;
import huya.com.libcommon.utils.GsonUtil;

import java.util.ArrayList;
import java.util.List;

public class UserActivityPrivilegeUtil {

    public static List<PrivilegeResBean> getPrivilegeResList(String value) {
        if (TextUtils.isEmpty(value))
            return null;

        List<PrivilegeResBean> list = null;
        try {
            // The anonymous TypeToken subclass keeps the generic type ArrayList<PrivilegeResBean>,
            // which a plain class literal would lose to erasure.
            list = (List<PrivilegeResBean>) GsonUtil.fromJson(value, new TypeToken<ArrayList<PrivilegeResBean>>() {
            }.getType());
        } catch (Exception e) {
            LogUtils.e(e);
            // The raw input is logged after the exception to show which text failed to parse.
            LogUtils.e("url:" + value);
        }
        return list;
    }

    public static NobleLevelConfig.NobleRightRuleBean getNobleRightRuleBean(String value) {
        if (TextUtils.isEmpty(value))
            return null;

        NobleLevelConfig.NobleRightRuleBean bean = null;
        try {
            bean = GsonUtil.fromJson(value, NobleLevelConfig.NobleRightRuleBean.class);
        } catch (Exception e) {
            LogUtils.e(e);
            LogUtils.e("url:" + value);
        }
        return bean;
    }
}
