/*
 * A public-field envelope whose nested bean describes the started room through private fields and
 * accessors; code, message and data mirror the other live answers.
 */
package com.dallevex.niko.broadcast.bean.response;

import java.io.Serializable;

/**
 * Answer of the JSON start-live call: code 200 with the room that went live.
 */
public class LiveSettingRsp implements Serializable {
    public int code;
    public String message;
    /**
     * Stays null when the answer has no data, so check it together with code before reading the
     * room.
     */
    public StartLiveInfo data;

    /**
     * The room that went live and its host.
     */
    public static class StartLiveInfo implements Serializable {
        /**
         * The id of the room that went live, kept apart from anchorId, which is the host's user
         * id; both are longs.
         */
        private long id;
        private long anchorId;
        private String anchorName;
        /**
         * roomSort and roomType are raw integers as the server sent them; no mapping to names is
         * done here.
         */
        private int roomSort;
        private String roomTheme;
        private int roomType;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getAnchorId() {
            return anchorId;
        }

        public void setAnchorId(long anchorId) {
            this.anchorId = anchorId;
        }

        public String getAnchorName() {
            return anchorName;
        }

        public void setAnchorName(String anchorName) {
            this.anchorName = anchorName;
        }

        public int getRoomSort() {
            return roomSort;
        }

        public void setRoomSort(int roomSort) {
            this.roomSort = roomSort;
        }

        public String getRoomTheme() {
            return roomTheme;
        }

        public void setRoomTheme(String roomTheme) {
            this.roomTheme = roomTheme;
        }

        public int getRoomType() {
            return roomType;
        }

        public void setRoomType(int roomType) {
            this.roomType = roomType;
        }
    }
}
