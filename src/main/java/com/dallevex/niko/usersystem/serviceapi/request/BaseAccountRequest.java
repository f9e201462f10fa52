/*
 * Builds the parameter map shared by account requests. toMap puts fixed version and device values,
 * the current session token and user id from UserManager, and two language values from
 * UserRegionLanguageMgr. It then calls the subclass hook setParams to add request-specific
 * entries.
 */
package com.dallevex.niko.usersystem.serviceapi.request;

import com.dallevex.niko.usersystem.UserRegionLanguageMgr;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.http.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public abstract class BaseAccountRequest extends BaseRequest {

    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> base = new HashMap<>();
        base.put("version", "1.0");
        base.put("udbDeviceType", "aos");
        base.put("bizToken", UserManager.getBizToken());
        base.put("udbUserId", UserManager.getUdbUserId());
        base.put("lcid", UserRegionLanguageMgr.getFinalLanguage());
        base.put("countryCode", UserRegionLanguageMgr.getLanguage());
        // The subclass hook runs after the shared keys, so a subclass that puts one of those keys
        // again replaces the shared value.
        setParams(base);
        return base;
    }


    @Override
    public int getKeyType() {
        return 1;
    }

    protected abstract void setParams(Map<String, Object> base);

}
