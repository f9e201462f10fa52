/*
 * Search result for a room: the shared SearchItemInfo fields plus a room id and a host id.
 */
package com.dallevex.omhcg.model.search;

public class SearchRoomInfo extends SearchItemInfo {
    private long roomId;
    private long hostId;

    /**
     * The first four arguments go to the parent unchanged; the two ids are stored only here.
     */
    public SearchRoomInfo(String title, String content, long time, int count, long roomId, long hostId) {
        super(title, content, time, count);
        this.roomId = roomId;
        this.hostId = hostId;
    }

    public long getRoomId() {
        return roomId;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public long getHostId() {
        return hostId;
    }

    public void setHostId(long hostId) {
        this.hostId = hostId;
    }
}
