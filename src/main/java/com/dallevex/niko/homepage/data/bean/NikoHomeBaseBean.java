/*
 * A serializable base of plain fields with getters and setters and no checks, so any value, null
 * included, is stored as given; id and lcid default to 0 and the strings to null.
 */
package com.dallevex.niko.homepage.data.bean;

import java.io.Serializable;

/**
 * The fields every home-list room item carries: the room id, its language (LCID) and country, and
 * the stream it plays.
 */
public class NikoHomeBaseBean implements Serializable {
    private long id;
    private int lcid;
    private String countryCode;
    private String stream;
    private String streamUrl;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getLcid() {
        return lcid;
    }

    public void setLcid(int lcid) {
        this.lcid = lcid;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getStream() {
        return stream;
    }

    public void setStream(String stream) {
        this.stream = stream;
    }

    public String getStreamUrl() {
        return streamUrl;
    }

    public void setStreamUrl(String streamUrl) {
        this.streamUrl = streamUrl;
    }

    @Override
    public String toString() {
        // Lists every field for logging; string fields print between quotes, and a null one prints
        // as null inside them.
        return "NikoHomeBaseBean{id=" + id + ", lcid=" + lcid + ", countryCode='" + countryCode
                + "', stream='" + stream + "', streamUrl='" + streamUrl + "'}";
    }
}
