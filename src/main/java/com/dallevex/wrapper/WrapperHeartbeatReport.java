/*
 * Process-wide holder for one current Heartbeat record describing a live session: uid, room,
 * stream, network, role, live and publish values, audio timing values and a list of peer uids.
 * getInstance lazily creates the single WrapperHeartbeatReport. Callers fill a Heartbeat through
 * its setters, install it with setHeartbeat and fetch it later with getHeartbeat, which returns
 * null until one has been set. toString writes most fields under the KEY_ names. The STATUS_ and
 * STATE_ constants are for callers, and nothing in this file reads them.
 */
package com.dallevex.wrapper;

import java.util.ArrayList;

public class WrapperHeartbeatReport {
    public final static int STATUS_STOPPED = 0;
    public final static int STATUS_STARTED = 1;

    public final static int STATE_IDLE = 0;               //未加入频道
    public final static int STATE_CONNECTING = 1;         //正在加入频道
    public final static int STATE_CONNECTED = 2;          //加入频道成功、离开频道也是这个状态
    public final static int STATE_FAILED = 3;             //加入频道失败

    /**
     * Double-checked locking: the outer null test skips the lock once the instance exists, and the
     * inner test stops two threads that both saw null from each creating an instance. The volatile
     * field makes the constructed object visible to other threads.
     */
    public static WrapperHeartbeatReport getInstance() {
        if (instance == null) {
            synchronized (WrapperHeartbeatReport.class) {
                if (instance == null) {
                    instance = new WrapperHeartbeatReport();
                }
            }
        }
        return instance;
    }

    /**
     * The lock covers only swapping the reference. The Heartbeat's own fields and peer list are
     * not guarded by it.
     */
    public synchronized void setHeartbeat(Heartbeat heartbeat) {
        mHeartbeat = heartbeat;
    }

    public synchronized Heartbeat getHeartbeat() {
        return mHeartbeat;
    }

    /**
     * Private, so getInstance is the only way to obtain an instance.
     */
    private WrapperHeartbeatReport() {

    }

    /**
     * A mutable record with no locking of its own. Numeric fields start at 0 and strings start at
     * null until their setters run.
     */
    public static class Heartbeat {

        /**
         * Key names used when the heartbeat is written as text. toString prints the uid under
         * "uid", not KEY_SDK_UID.
         */
        public static final String KEY_SDK_UID = "sdkuid";
        public static final String KEY_ROOM_ID = "roomid";
        public static final String KEY_STREAM_TYPE = "stream_type";
        public static final String KEY_PEER_UID = "peer_uid";
        public static final String KEY_PEER_ROOM_ID = "peer_roomid";
        public static final String KEY_NETWORK_TYPE = "networktype";
        public static final String KEY_ROLE_TYPE = "roletype";
        public static final String KEY_LIVE_TYPE = "livetype";
        public static final String KEY_PUBLISH_STATUS = "publishstatus";
        public static final String KEY_CHAT_TYPE = "chat_type";
        public static final String KEY_JOIN_SUCCESS_TIME = "join_success_time";
        public static final String KEY_AUDIO_FIRST_RENDER = "audio_first_render";
        public static final String KEY_AUDIO_PUBLISH_READY = "audio_publish_ready";
        public static final String KEY_AUDIO_PUBLISH_ACK = "audio_publish_ack";

        public void setUid(long uid) {
            this.mUid = uid;
        }

        public long getUid() {
            return this.mUid;
        }

        public void setRoomId(String roomId) {
            this.mRoomId = roomId;
        }

        public String getRoomId() {
            return mRoomId;
        }

        public void setStreamType(int streamType) {
            this.mStreamType = streamType;
        }

        public int getStreamType() {
            return this.mStreamType;
        }

        public void setPeerRoomId(String peerRoomId) {
            this.mPeerRoomId = peerRoomId;
        }

        public String getPeerRoomId() {
            return this.mPeerRoomId;
        }


        public void setNetworkType(int networkType) {
            this.mNetworkType = networkType;
        }

        public int getNetworkType() {
            return this.mNetworkType;
        }

        public void setRoleType(int roleType) {
            this.mRoleType = roleType;
        }

        public int getRoleType() {
            return mRoleType;
        }

        public void setLiveType(int liveType) {
            this.mLiveType = liveType;
        }

        public int getLiveType() {
            return this.mLiveType;
        }

        public void setPublishStatus(int publishStatus) {
            this.mPublishStatus = publishStatus;
        }

        public int getPublishStatus() {
            return this.mPublishStatus;
        }

        public void setChatType(int chatType) {
            this.mChatType = chatType;
        }

        public int getChatType() {
            return mChatType;
        }

        public void setAudioFirstRender(long audioFirstRender) {
            this.mAudioFirstRender = audioFirstRender;
        }

        public long getAudioFirstRender() {
            return this.mAudioFirstRender;
        }

        public void setJoinSuccessTime(long joinSuccessTime) {
            this.mJoinSuccessTime = joinSuccessTime;
        }

        public long getJoinSuccessTime() {
            return mJoinSuccessTime;
        }

        public void setAudioPublishReady(long audioPublishReady) {
            this.mAudioPublishReady = audioPublishReady;
        }

        public long getAudioPublishReady() {
            return this.mAudioPublishReady;
        }

        public void setAudioPublishAck(long audioPublishAck) {
            this.mAudioPublishAck = audioPublishAck;
        }

        public long getAudioPublishAck() {
            return mAudioPublishAck;
        }

        /**
         * A linear scan skips a uid already present, so the list keeps the first-insertion order
         * without duplicates. For example, adding 5, 8 and 5 leaves [5, 8].
         */
        public void addPeerUid(long uid1) {
            for (long uid2 : peerUids) {
                if (uid1 == uid2) {
                    return;
                }
            }
            peerUids.add(uid1);
        }

        public void removePeerUid(long peerUid) {
            // Passing a Long selects the remove(Object) overload, which deletes the element equal
            // to peerUid rather than treating it as an index. An absent uid leaves the list
            // unchanged.
            peerUids.remove(Long.valueOf(peerUid));
        }

        /**
         * An empty list gives "", and [7, 9, 12] gives "7-9-12".
         */
        public String getPeerUidsString() {
            if (peerUids.isEmpty()) {
                return "";
            }

            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < peerUids.size(); i++) {
                sb.append(peerUids.get(i));
                // The dash goes only between elements, so there is no trailing separator after the
                // last uid.
                if (i < peerUids.size() - 1) {
                    sb.append("-");
                }
            }
            return sb.toString();
        }

        /**
         * Clears only the four audio timing values back to their initial 0. Identity, room, stream
         * and peer data are kept.
         */
        public void resetAudioTimestamps() {
            mAudioFirstRender = 0;
            mJoinSuccessTime = 0;
            mAudioPublishAck = 0;
            mAudioPublishReady = 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("Heartbeat to String ").append(", ");
            sb.append("uid").append(":").append(this.mUid).append(", ");
            sb.append(KEY_ROOM_ID).append(":").append(this.mRoomId).append(", ");
            sb.append(KEY_STREAM_TYPE).append(":").append(this.mStreamType).append(", ");
            sb.append(KEY_PEER_UID).append(":").append(getPeerUidsString()).append(", ");
            sb.append(KEY_PEER_ROOM_ID).append(":").append(this.mPeerRoomId).append(", ");
            sb.append(KEY_NETWORK_TYPE).append(":").append(this.mNetworkType).append(", ");
            sb.append(KEY_ROLE_TYPE).append(":").append(this.mRoleType).append(", ");
            sb.append(KEY_LIVE_TYPE).append(":").append(this.mLiveType).append(", ");
            sb.append(KEY_PUBLISH_STATUS).append(":").append(this.mPublishStatus).append(", ");
            sb.append(KEY_CHAT_TYPE).append(":").append(this.mChatType);
            sb.append(KEY_AUDIO_FIRST_RENDER).append(":").append(this.mAudioFirstRender);
            sb.append(KEY_JOIN_SUCCESS_TIME).append(":").append(this.mJoinSuccessTime);
            sb.append(KEY_AUDIO_PUBLISH_READY).append(":").append(this.mAudioPublishReady);
            sb.append(KEY_AUDIO_PUBLISH_ACK).append(":").append(this.mAudioPublishAck);
            return sb.toString();
        }

        private int mChatType;
        private long mUid;
        private String mRoomId;
        private int mStreamType;
        private String mPeerRoomId;
        private int mNetworkType;
        private int mRoleType;
        private int mLiveType;
        private int mPublishStatus;
        /**
         * 0 is both the starting value and the value resetAudioTimestamps restores.
         */
        private long mAudioFirstRender = 0;
        private long mJoinSuccessTime = 0;
        private long mAudioPublishReady = 0;
        private long mAudioPublishAck = 0;

        /**
         * Filled through addPeerUid, so insertion order is kept and there are no duplicates.
         */
        private ArrayList<Long> peerUids = new ArrayList<>();
    }


    /**
     * volatile is what makes the double-checked locking in getInstance publish a fully constructed
     * object.
     */
    private volatile static WrapperHeartbeatReport instance;
    /**
     * Null until setHeartbeat is called. It is read and written only inside the synchronized
     * accessors.
     */
    private Heartbeat mHeartbeat;
}
