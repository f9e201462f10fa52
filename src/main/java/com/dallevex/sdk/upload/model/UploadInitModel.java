/*
 * Holds the platform's reply to an upload init. Every field starts at a non-null default (empty
 * vid, empty clip list, zero counts), so a reply missing data still reads without null checks.
 */
package com.dallevex.sdk.upload.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Answer to an upload init: the video id, whether the video is complete (vstatus 1), the chunk
 * count and size, and the chunks the platform has.
 */
public class UploadInitModel {
    public int success;
    public int errCode;
    public String errMsg = "";
    public Data data = new Data();

    public static class Data {
        public String vid = "";
        public int vstatus;
        public long chunkSum;
        public long chunkSize;
        public List<ClipModel> clips = new ArrayList<>();
    }
}
