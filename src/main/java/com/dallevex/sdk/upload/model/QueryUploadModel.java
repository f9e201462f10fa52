/*
 * Holds the platform's reply to a query. data and its clip list start non-null and empty, so a
 * reply with no chunks reads as an empty list.
 */
package com.dallevex.sdk.upload.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to an upload query: the chunks the platform has.
 */
public class QueryUploadModel {
    public int success;
    public int errCode;
    public String errMsg = "";
    public Data data = new Data();

    public static class Data {
        public List<ClipModel> clips = new ArrayList<>();
    }
}
