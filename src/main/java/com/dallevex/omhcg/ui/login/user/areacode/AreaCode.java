/*
 * One area code entry: display name, phone code and country code. The group letter and the
 * first-in-group flag are filled in afterwards by CountryAreaUtils.loadAreaCodes, not by the
 * constructor.
 */
package com.dallevex.omhcg.ui.login.user.areacode;

import java.io.Serializable;

public class AreaCode implements Serializable{
        private String mArea;
        private String mCode;
        private String countryCode;
        private String mGroupName;
        /**
         * True only for the first entry of each letter group after sorting; GroupDecoration draws
         * a header above these entries.
         */
        private boolean isTop;

    public AreaCode(String mArea, String mCode, String countryCode) {
        this.mArea = mArea;
        this.mCode = mCode;
        this.countryCode = countryCode;
    }

    public String getmArea() {
        return mArea;
    }

    public void setmArea(String mArea) {
        this.mArea = mArea;
    }

    public String getmCode() {
        return mCode;
    }

    public void setmCode(String mCode) {
        this.mCode = mCode;
    }

    public String getmGroupName() {
        return mGroupName;
    }

    public void setmGroupName(String mGroupName) {
        this.mGroupName = mGroupName;
    }

    public boolean isTop() {
        return isTop;
    }

    public void setTop(boolean top) {
        isTop = top;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }
}
