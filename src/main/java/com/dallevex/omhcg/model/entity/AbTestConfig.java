/*
 * Reads one test's settings from a JSON response into public fields: the "base" value, a percent
 * that is 100 for global tests or the current country's entry otherwise, and a type that defaults
 * to "ukey".
 */
package com.dallevex.omhcg.model.entity;

import android.support.annotation.Keep;

import com.dallevex.omhcg.base.language.LanguageUtil;

import org.json.JSONObject;

@Keep
public class AbTestConfig {

    public String testName;
    public int remoteRandom;
    public String type = "ukey";
    public int percent;

    public AbTestConfig(String testName) {
        this.testName = testName;
    }

    /**
     * Parsing stops at the first error, which is printed and swallowed, so fields set before it
     * keep their new values. For example, {"t":{"base":50,"global":1,"ext":{"type":"x"}}} gives
     * remoteRandom 50, percent 100 and type "x".
     */
    public void getContent(String response) {
        try {
            JSONObject object = new JSONObject(response) ;
            JSONObject gemobile = object.getJSONObject(testName);
            if (gemobile != null) {
                remoteRandom = gemobile.getInt("base");
                // A missing "global" counts as 0. If the current country has no entry, percent
                // keeps its previous value, which is 0 on a fresh object.
                if (gemobile.optInt("global", 0) == 0) {
                    JSONObject country = gemobile.getJSONObject("country");
                    if (country.has(LanguageUtil.getCountryCode())) {
                        percent = country.getInt(LanguageUtil.getCountryCode());
                    }
                } else {
                    percent = 100;
                }
                JSONObject ext = gemobile.getJSONObject("ext");
                if (ext != null) {
                    type = ext.getString("type");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
