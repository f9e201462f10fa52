/*
 * Holds the paging and ordering parameters of an ad list request and turns them into the endpoint
 * URL used by the POST.
 */
package com.dallevex.niko.common.config.serviceapi.request;

import huya.com.libcommon.http.base.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

public class ConfigUpdateRequest extends BaseRequest {

    private String url;

    //the positon identification of where ads display
    private int screenType;
    //the page number used to pull data
    private int pageNum;
    //the page size of data pulling each time
    private int pageSize;
    //1: the server picks the ads in random order
    private int random;

    /**
     * Builds the form map, which carries only random, and as a side effect the url field, so
     * getUrl returns null until this runs. Example: screenType 2, pageNum 1, pageSize 5 gives a
     * url ending in advertiseList-2-1-5.
     */
    @Override
    public Map<String, Object> toMap() {
        Map<String, Object> map = new HashMap<>();
        map.put("random", random);

        StringBuilder builder = new StringBuilder();
        builder.append("http://203.0.113.34:8080/mc/oversea/api/v1/advertise/advertiseList-");
        // A negative screenType or pageNum throws before url is set; pageSize is not checked.
        if (screenType < 0){
            throw new RuntimeException("screenType cannot negative!");
        }
        builder.append(screenType + "-");
        if (pageNum < 0){
            throw new RuntimeException("mPageNum cannot negative!");
        }
        builder.append(pageNum + "-");
        builder.append(pageSize);
        url = builder.toString();

        return map;
    }

    @Override
    public int getKeyType() {
        // Key type 1 selects the AES key in ConfigUpdateModelImpl and is also sent to the server
        // as keyType.
        return 1;
    }

    public String getUrl() {
        return url;
    }

    public int getScreenType() {
        return screenType;
    }

    public void setScreenType(int screenType) {
        this.screenType = screenType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    /** The splash ad type is the position the ads show in (the screen type of the url). */
    public void setSplashAdType(int splashAdType) {
        setScreenType(splashAdType);
    }

    /** The number of ads wanted is the page size of the url. */
    public void setAdCount(int adCount) {
        setPageSize(adCount);
    }

    public int getRandom() {
        return random;
    }

    public void setRandom(int random) {
        this.random = random;
    }
}
