/*
 * Holds settings for on-demand playback as plain mutable fields with getters and setters and no
 * validation of the values set.
 */
package com.dallevex.sdk.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：点播播放配置管理
 */
public class HYVODPlayerConfig {
    /**
     * Public and read directly, unlike the other settings, which go through accessors.
     */
    public int minCacheTimeInMs = 500;  // 音视频cache缓冲时长, 默认500ms
    private List<String> ipList = new ArrayList<>();
    private Map<String, String> map = new HashMap<>();
    private String recorderCacheDir = "/sdcard";
    private int max_record_seconds = 100;
    private int defaultCodeRate= 0 ;
    private String firstTSUrl = "";    //首片地址、首片区间的信息
    private String firstTSRange = "";

    public int getDefaultCodeRate() {
        return defaultCodeRate;
    }

    public void setDefaultCodeRate(int codeRate) {
        this.defaultCodeRate = codeRate;
    }

    public List<String> getIpList() {
        return ipList;
    }

    /**
     * Stores the given list reference as it is, so later changes by the caller show through, and
     * getIpList hands out the same held list.
     */
    public void setIpList(List<String> ipList) {
        this.ipList = ipList;
    }

    public Map<String, String> getMap() {
        return map;
    }

    /**
     * Like setIpList, keeps the caller's map itself rather than a copy.
     */
    public void setMap(Map<String, String> map) {
        this.map = map;
    }

    public void setRecorderCacheDir(String dir){
        this.recorderCacheDir = dir;
    }

    public void setMaxRecordSeconds(int Seconds){
        this.max_record_seconds = Seconds;
    }

    public String getRecorderCacheDir(){
        return recorderCacheDir;
    }

    public int getMaxRecordSeconds(){
        return max_record_seconds;
    }

    public void setFirstTSUrl(String firstTSUrl) {
        this.firstTSUrl = firstTSUrl;
    }

    public String getFirstTSUrl() {
        return this.firstTSUrl;
    }

    public void setFirstTSRange(String firstTSRange) {
        this.firstTSRange=firstTSRange;
    }
    public String getFirstTSRange(){
        return firstTSRange;
    }

    /**
     * Includes only the cache time and ip list; the other settings are left out of the text.
     */
    @Override
    public String toString() {
        return "HYVODPlayerConfig{" +
                "minCacheTimeInMs=" + minCacheTimeInMs +
                ", ipList=" + ipList +
                '}';
    }
}
