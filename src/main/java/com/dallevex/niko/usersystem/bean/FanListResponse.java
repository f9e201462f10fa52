/*
 * Plain data holder for one page of a fan list reply, read through its public fields; data holds
 * the page's entries in content and, in totalCount, the overall number of fans.
 */
package com.dallevex.niko.usersystem.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the fan list (one page): code 200 is success.
 */
public class FanListResponse implements Serializable {
    public int code;
    public String message;
    public Data data;

    public static class Data implements Serializable {
        public List<Content> content;
        /**
         * Number of fans overall, which may exceed content.size() since content holds one page
         * only.
         */
        public int totalCount;
    }

    /**
     * One fan.
     */
    public static class Content implements Serializable {
        public long userID;
        public String nickName;
        public String avatarUrl;
    }
}
