/*
 * Keeps a per-room cache of live stream lists on top of a streamManagementClient, counts joins per
 * room, matches pending stream lookups against that cache, and passes changes on to registered
 * listeners. joinRoom asks the client for a room's stream list; the reply is stored in the room's
 * RoomInfo, the room group is joined, listeners hear about arrivals, and onUpdateLine re-checks
 * pending filters. Push messages come through a main-looper Handler: 10000 merges a stream delta
 * into the cache, 10002 drops a stream name from every room, and 10003 reports an up-stream type
 * change. findStreamInfo checks the cache right away and then keeps a StreamInfoFilter per uid so
 * later updates can fire it again. getPublishInfo saves the push stream name and sequence that
 * removePublishStream later sends back to the client.
 */
package com.dallevex.wrapper;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.dallevex.sdk.live.streamManage.ISMCallback;
import com.dallevex.sdk.live.streamManage.SMObject;
import com.dallevex.sdk.live.streamManage.streamManagementClient;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class HYStreamManager {

    public static HYStreamManager instance = null;

    /**
     * Lazily creates the single instance. The first call runs the constructor, which builds the
     * client and registers the push handler, so any use of the manager starts by calling this.
     */
    public static HYStreamManager getInstance(){

        if (instance == null){
            synchronized (HYStreamManager.class){
                if (instance == null){
                    instance = new HYStreamManager();
                }
            }
        }
        return instance;
    }

    /**
     * Filled in by the success branch of getPublishInfo's response and read by
     * removePublishStream. Until a publish response succeeds, its fields keep their defaults.
     */
    public class PublishConfig{

        public String roomId;
        public String streamName;
        public long sequence;
    }
    /**
     * One playable combination of room, stream, line and bitrate, built by iterateLocalStreamInfo.
     * codecType is always "264" and hardDecode is always 0 there. oldStreamName is set only when a
     * filter's recorded stream name changes.
     */
    public class PlayConfig{

        public String roomId;
        public String streamName;
        public String oldStreamName;
        public String codecType;
        public long streamId;
        public int lineId;
        public int bitRate;
        public int hardDecode;
        public String playUrl;
        public long uid;
        public int property;

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("PlayConfig{");
            sb.append("roomId='").append(roomId).append('\'');
            sb.append(", streamName='").append(streamName).append('\'');
            sb.append(", oldStreamName='").append(oldStreamName).append('\'');
            sb.append(", codecType='").append(codecType).append('\'');
            sb.append(", streamID=").append(streamId);
            sb.append(", lindId=").append(lineId);
            sb.append(", bitRate=").append(bitRate);
            sb.append(", hardDecode=").append(hardDecode);
            sb.append(", playUrl='").append(playUrl).append('\'');
            sb.append(", uid=").append(uid);
            sb.append(", property=").append(property);
            sb.append('}');
            return sb.toString();
        }
    }

    /**
     * Used in onUpdateLine as the uid key under which a find request for any uid is stored.
     */
    static final int INVALID_VALUE = -1;
    static final int MODE_ONE = 1;
    static final int MODE_TWO = 2;

    /**
     * Receives the result of findPreferPlayBackInfo synchronously, and only when the client
     * returned non-null info.
     */
    interface PlayBackInfoListener {
        void onPlaybackInfo(SMObject.PlayBackInfo playBackInfo);
    }

    /**
     * Called once per filter, on its first match; later stream name changes go to
     * StreamListener.onStreamInfoFound instead.
     */
    public interface IGetStreamInfoCallBack {
        public void onStreamInfo(PlayConfig playConfig);
    }
    /**
     * onPublishInfoError gets the raw response code, which can be 0 when the response came back
     * with a null payload.
     */
    public interface IGetPublishInfoCallBack{
        public void onPublishInfoReady(String streamName, long sequence, String  addParam, int stream_type, String upUrl);
        public void onPublishInfoError(int errorCode);
    }
    /**
     * Returning true stops iterateLocalStreamInfo at the current config and makes it return true.
     */
    public  interface IterateCallBack{
        public boolean accept(PlayConfig playConfig);
    }
    /**
     * A null streamInfo means the room's list is not usable: joinRoom sets it to null while a
     * re-join request is pending, and findStreamInfo creates entries with null. filters is keyed
     * by uid, so each room holds at most one filter per uid. refCount is the number of joinRoom
     * calls minus leaveRoom calls.
     */
    class RoomInfo{
        SMObject.StreamInfoList streamInfo;
        Map<Long, StreamInfoFilter> filters;
        long refCount;
        RoomInfo(SMObject.StreamInfoList streamInfo, long refCount){
            this.filters = new HashMap<>();
            this.streamInfo = streamInfo;
            this.refCount = refCount;
        }
    }

    /**
     * Pending lookup for one uid in one room. A field value of -1 acts as a wildcard for uid,
     * property, lineId and bitrate, but roomId must match exactly. streamName holds the last
     * stream name reported for this filter, so repeat matches on the same stream are ignored.
     */
    class StreamInfoFilter{
        long uid;
        int property;
        int lineId;
        int bitrate;
        String streamName;
        IGetStreamInfoCallBack callback;
        String roomId;
        /**
         * The -1 defaults are overwritten at once by the arguments, so wildcard behaviour depends
         * on callers passing -1 themselves.
         */
        StreamInfoFilter(String roomId,long uid, int  property,int lineId,int bitrate,IGetStreamInfoCallBack callback){
            this.uid = -1;
            this.property = -1;
            this.lineId = -1;
            this.bitrate = -1;
            streamName = null;
            this.roomId = roomId;
            this.uid = uid;
            this.property = property;
            this.lineId = lineId;
            this.bitrate = bitrate;
            this.callback = callback;
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("StreamInfoFilter{");
            sb.append("mRoomId=").append(roomId);
            sb.append("mUid=").append(uid);
            sb.append(", mProperty=").append(property);
            sb.append(", mLineId=").append(lineId);
            sb.append(", mBitrate=").append(bitrate);
            sb.append(", mStreamName=").append(streamName);
            sb.append(", mCallback=").append(callback);
            sb.append('}');
            return sb.toString();
        }
        void setStreamName(String streamName){
            this.streamName = streamName;
        }
        /**
         * A null recorded name never matches. A fresh filter therefore always reports its first
         * match.
         */
        boolean matchesStreamName(String streamName){
            return this.streamName != null && this.streamName.equals(streamName);
        }
        boolean matches(String roomId, long uid, int property, int lineId, int bitrate){
            return matchesRoom(roomId) && matchesUid(uid) && matchesProperty(property) && matchesLine(lineId) && matchesBitrate(bitrate);

        }


        /**
         * Plain equality with no wildcard, so a filter only matches configs from its own room.
         */
        private boolean matchesRoom(String roomId) {
            return this.roomId.equals(roomId);
        }

        private boolean matchesUid(long uid){
            return this.uid == -1 || this.uid == uid;
        }
        private boolean matchesProperty(long property){
            return this.property == -1 ||this.property == property;
        }
        private boolean matchesLine(long lineId){
            return this.lineId == -1 || this.lineId == lineId;
        }
        private boolean matchesBitrate(int bitrate){
            return this.bitrate == -1 || this.bitrate == bitrate;
        }
    }
    /**
     * Notified from push handling, from joinRoom responses, from joinGroup results and when a
     * filter's stream name changes.
     */
    public interface StreamListener {

        /**
         * 用户参与广播通知
         * @param roomId
         * @param uid
         */
        void onStreamArrive(String roomId, long uid);
        /**
         * 用户离开广播通知
         * @param roomId
         * @param uid
         */
        void onStreamLeave(String roomId, long uid);

        /**
         * 所有用户离开通知
         * @param roomId
         */
        void onRoomEmpty(String roomId);

        /**
         * 加入房间组结果通知
         * @param roomId
         * @param success
         */
        void onJoinGroupResult(String roomId, boolean success);

        /**
         * streamName 查找结果通知
         * @param playConfig
         */
        void onStreamInfoFound(PlayConfig playConfig);

        /**
         * 线路切换传输tip
         * @param streamType
         */
        void onStreamTypeChanged(int streamType);
    }

    /**
     * Serializes add and remove only. Notifications iterate the copy-on-write list without this
     * lock, so each loop sees a snapshot taken when it starts.
     */
    private final Object listenerLock = new Object();
    private List<StreamListener> listeners = new CopyOnWriteArrayList<>();

    private String TAG = "HYStreamManager";
    private streamManagementClient streamClient = null;
    private PublishConfig publishConfig = null;

    /**
     * Guards ref counting and creating or removing entries in joinRoom, its response and
     * leaveRoom. Filter changes are guarded by the HYStreamManager.class lock instead.
     */
    private final Object roomLock = new Object();
    /**
     * Room id to RoomInfo. Entries are added by joinRoom, findStreamInfo and parseStreamInfo, and
     * removed only by leaveRoom.
     */
    private Map<String, RoomInfo> roomInfoMap = new ConcurrentHashMap<>();

    /**
     * Bound to the main looper, so push messages registered in the constructor are handled on the
     * main thread.
     */
    private Handler messageHandler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(android.os.Message msg) {
            switch (msg.what){
                // msg.obj is a delta for one room. It is ignored when the room is unknown or its
                // list is not loaded, for example while a re-join request is pending.
                case 10000:  {
                    // 用户上下麦推流 进出广播
                    SMObject.StreamInfoList streamInfo = (SMObject.StreamInfoList)msg.obj;
                    RoomInfo roomInfo = roomInfoMap.get(streamInfo.roomID);
                    if (roomInfo == null || roomInfo.streamInfo == null){
                        return;
                    }
                    SMObject.StreamInfoList cacheInfo = roomInfo.streamInfo;
                    Iterator streamInfoIter = streamInfo.streamInfoList.entrySet().iterator();
                    while (streamInfoIter.hasNext()){
                        Map.Entry streamInfoItemEntry = (Map.Entry)streamInfoIter.next();
                        // 更新房间用户信息
                        SMObject.SingleStreamInfo singleStreamInfo = (SMObject.SingleStreamInfo)streamInfoItemEntry.getValue();
                        // An entry with no line info means the stream left. Listeners get
                        // onStreamLeave, and the entry is removed from the cache by its stream
                        // name.
                        if (singleStreamInfo.singleInfo.isEmpty()){
                            // 无效信息删除
                            if (!listeners.isEmpty()){
                                YCLog.info(TAG,"onStreamLeave roomID:" + streamInfo.roomID + " uid:" + singleStreamInfo.uid);
                                for (StreamListener el: listeners){
                                    el.onStreamLeave(streamInfo.roomID,singleStreamInfo.uid);
                                }
                            }
                            SMObject.StreamInfoList tmpStreamInfo = cacheInfo;
                            if (tmpStreamInfo != null) {
                                tmpStreamInfo.streamInfoList.remove(streamInfoItemEntry.getKey());
                            }

                            YCLog.info(TAG, "handleMessage STREAM_CHANGE_NOTIFY onBroadcast remove stream:" + streamInfo.display() + "all info:" + cacheInfo.display());
                            continue;
                        }
                        // 检查是否要切换sName
                        SMObject.StreamInfoList tmpStreamInfo = cacheInfo;
                        if (tmpStreamInfo != null) {
                            Iterator iter = tmpStreamInfo.streamInfoList.entrySet().iterator();
                            while (iter.hasNext()) {
                                Map.Entry entry0 = (Map.Entry) iter.next();
                                SMObject.SingleStreamInfo singleStreamInfo0 = (SMObject.SingleStreamInfo) entry0.getValue();
                                SMObject.SingleStreamInfo singleStreamInfo1 = (SMObject.SingleStreamInfo) streamInfoItemEntry.getValue();
                                // 同一个property 相同uid下不同的流名可以删除。
                                if (singleStreamInfo0.uid == singleStreamInfo1.uid && singleStreamInfo0.uProperty == singleStreamInfo1.uProperty && !TextUtils.equals((String) entry0.getKey(),(String) streamInfoItemEntry.getKey())) {
                                    if (singleStreamInfo0.uid == singleStreamInfo1.uid) {
                                        YCLog.info(TAG, "remove old stream name :" + entry0.getKey() + " add new streamName：" + streamInfoItemEntry.getKey());
                                        tmpStreamInfo.streamInfoList.remove(entry0.getKey());
                                        // Stops after the first removal, so at most one older name
                                        // is dropped for each incoming entry.
                                        break;
                                    }
                                }
                            }
                        }
                        // Adds or replaces the entry. Listeners get onStreamArrive for every
                        // non-empty entry, including updates to a stream already cached.
                        tmpStreamInfo.streamInfoList.put((String) (streamInfoItemEntry.getKey()), singleStreamInfo);

                        if (!listeners.isEmpty()){
                            for (StreamListener el: listeners){
                                el.onStreamArrive(streamInfo.roomID,singleStreamInfo.uid);
                            }
                        }
                        YCLog.info(TAG, "handleMessage STREAM_CHANGE_NOTIFY onBroadcast add stream:" + streamInfo.display() + "all info:" + cacheInfo.display());
                    }
                    // Runs after the whole delta is applied, so pending filters for this room are
                    // checked against the final list.
                    onUpdateLine(streamInfo.roomID);

                } break;
                // Removes the stopped stream name from every room's cached list. No listener is
                // told and no filter is re-checked.
                case 10002: {
                    // 停止广播
                    SMObject.MediaStopStream stopStream = (SMObject.MediaStopStream)msg.obj;
                    YCLog.info(TAG,"onBroadcast streamInfo remove:" + stopStream.sStreamName);
                    Iterator<RoomInfo> iter = roomInfoMap.values().iterator();
                    while (iter.hasNext()){
                        RoomInfo roomInfo = iter.next();
                        SMObject.StreamInfoList streamInfo = roomInfo.streamInfo;
                        if (streamInfo != null){
                            streamInfo.streamInfoList.remove(stopStream.sStreamName);
                        }
                    }
                } break;
                // Logs the reported up-stream IPs and passes only the stream type on to listeners.
                case 10003: {
                    // 上行线路切换
                    SMObject.MediaUpStreamType streamTypeInfo = (SMObject.MediaUpStreamType) msg.obj;
                    YCLog.info(TAG, "onBroadcast streamTypeInfo streamType:" + streamTypeInfo.iStreamtype + " sUpUrl:" + streamTypeInfo.sUpUrl);
                    for (String ip:streamTypeInfo.vIps){
                        YCLog.info(TAG, "onBroadcast streamTypeInfo ip:" + ip);
                    }
                    if (!listeners.isEmpty()){
                        for (StreamListener el: listeners){
                            el.onStreamTypeChanged(streamTypeInfo.iStreamtype);
                        }
                    }
                }
            }
        }
    };

    // ----------------- api ----------------------------
    // 单例
    private HYStreamManager(){

        // The client must exist before the handler is registered on it. The handler is added last,
        // so push messages reach handleMessage only after publishConfig is set.
        streamClient = streamManagementClient.create();
        YCLog.info(TAG, "streamManagementClient");

        publishConfig = new PublishConfig();
        streamClient.addPushMsgHandler(messageHandler);
    }

    /**
     * Duplicates are not filtered out, so a listener added twice is notified twice.
     */
    public void addStreamListener(StreamListener linstener){
        YCLog.info(TAG, "addStreamListener");
        synchronized (listenerLock){
            listeners.add(linstener);
        }
    }

    /**
     * Removes one occurrence only.
     */
    public void removeStreamListener(StreamListener listener){
        YCLog.info(TAG, "removeStreamListener");
        synchronized (listenerLock){
            listeners.remove(listener);
        }
    }

    /**
     * Decrements the count. The group is quit and the entry dropped only when the count reaches
     * zero or below and leaveGroup is true; with false the entry stays, possibly at a count of
     * zero or less. Example: two joins give a count of 2, the first leaveRoom(r, true) leaves 1,
     * and the second quits the group.
     */
    public void leaveRoom(String roomId, boolean leaveGroup){
        synchronized (roomLock){
            RoomInfo roomInfo = roomInfoMap.get(roomId);
            if (roomInfo != null){
                roomInfo.refCount -= 1;
                if (roomInfo.refCount <= 0 && leaveGroup){
                    // Must run before the entry is removed, because leaveGroup looks up the room's
                    // group id in roomInfoMap and does nothing once the entry is gone.
                    leaveGroup(roomId);
                    roomInfoMap.remove(roomId);
                }
                YCLog.info(TAG, "leave roomId:" + roomId + " refCount:" + roomInfo.refCount);
            }
        }
    }

    public void joinRoom(final String roomId){

        // Applies the room list reply. It stores the list, joins the room group, reports arrivals
        // or an empty room, and then re-checks filters.
        final ISMCallback callback = new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object ob) {
                // On a non-zero code nothing is stored, so the entry keeps its empty or null list
                // until another join.
                if (resCode != 0){
                    YCLog.info(TAG, "join onResponse roomId:" + roomId + " resCode:" + resCode);
                    return;
                }

                SMObject.StreamInfoList streamInfo = (SMObject.StreamInfoList)ob;
                // A reply for another room is dropped without touching any entry.
                if (!streamInfo.roomID.equals(roomId)){
                    YCLog.info(TAG, "join onResponse roomId:" + roomId + " resRoomId:" + streamInfo.roomID);
                    return;
                }
                synchronized (roomLock){
                    RoomInfo roomInfo = roomInfoMap.get(roomId);
                    // The room was left before the reply arrived, so the reply is discarded and no
                    // group is joined.
                    if (roomInfo == null){
                        YCLog.info(TAG, "join onResponse roomId:" + roomId + " can not find RoomInfo");
                        return;
                    }
                    // Must be stored before joinGroup, which reads roomGroupID from this cached
                    // list.
                    roomInfo.streamInfo = streamInfo;
                }
                joinGroup(streamInfo.roomID);

                // For an empty room, listeners get onRoomEmpty and pending filters are not
                // re-checked.
                if (streamInfo.streamInfoList.isEmpty()){
                    YCLog.info(TAG, "join onResponse roomId:" + roomId + " streamInfo.streamInfoList.isEmpty()");
                    if (!listeners.isEmpty()){
                        for (StreamListener el: listeners){
                            el.onRoomEmpty(roomId);
                        }
                    }
                    return;
                }
                YCLog.info(TAG, "join onResponse:" + streamInfo.display());

                Iterator streamInfoIter = streamInfo.streamInfoList.entrySet().iterator();
                while (streamInfoIter.hasNext()){
                    Map.Entry entry = (Map.Entry)streamInfoIter.next();
                    Iterator<Map.Entry<Integer,SMObject.LineInfo>> lineIter = ((SMObject.SingleStreamInfo)entry.getValue()).singleInfo.entrySet().iterator();
                    while (lineIter.hasNext()){
                        Map.Entry<Integer,SMObject.LineInfo> lineInfo = lineIter.next();
                        if (lineInfo.getKey() == 4){
                            if (((SMObject.SingleStreamInfo)entry.getValue()).uProperty == 1) {
                                YCLog.info(TAG, "join uid:" + ((SMObject.SingleStreamInfo) entry.getValue()).uid);
                                if (!listeners.isEmpty()) {
                                    YCLog.info(TAG, "onStreamArrive roomId :" + roomId + " uid" + ((SMObject.SingleStreamInfo) entry.getValue()).uid);
                                    for (StreamListener el : listeners) {
                                        el.onStreamArrive(roomId, ((SMObject.SingleStreamInfo) entry.getValue()).uid);
                                    }
                                }
                            }
                            break;
                        }
                    }
                }
                // Re-checks pending filters once the new list is in place.
                onUpdateLine(streamInfo.roomID);
            }
        };

        // A repeat join sets the list to null, so push deltas and lookups skip the room until the
        // reply arrives, and adds one to the count. A first join starts with an empty list and a
        // count of 1. In both cases the request is sent while roomLock is held.
        synchronized (roomLock){
            RoomInfo roomInfo = roomInfoMap.get(roomId);
            if (roomInfo != null){
                // add a ref.
                roomInfo.streamInfo = null;
                roomInfo.refCount++;
            } else {
                roomInfo = new RoomInfo(new SMObject.StreamInfoList(), 1);
                roomInfoMap.put(roomId,roomInfo);
            }

            streamClient.getStreamInfoByRoom(roomId,callback);
            YCLog.info(TAG, "join roomId:" + roomId + " refCount:" + roomInfo.refCount);
        }
    }

    /**
     * Joins the single group named by the cached list's roomGroupID. Every listener gets
     * onJoinGroupResult with success meaning a response code of 0. Does nothing if the entry or
     * its list is missing.
     */
    private void joinGroup(final String roomId){
        RoomInfo roomInfo = roomInfoMap.get(roomId);
        if (roomInfo == null){
            return;
        }
        SMObject.StreamInfoList streamInfo = roomInfo.streamInfo;
        if (streamInfo == null){
            return;
        }
        YCLog.info(TAG, "joinGroup:" + streamInfo.roomGroupID);
        Vector<String> groups = new Vector<>();
        groups.add(streamInfo.roomGroupID);

        streamClient.joinGroup(groups, new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object object) {
                YCLog.info(TAG, "joinGroup callback resCode:" + resCode);
                for (StreamListener el: listeners){
                    el.onJoinGroupResult(roomId, resCode == 0);
                }
            }
        });
    }
    // 离开房间
    private void leaveGroup(String roomId){
        // Quits the group named by the cached roomGroupID. The response is only logged, and
        // nothing is done if the entry or its list is missing.
        YCLog.info(TAG, "leaveGroup:" + roomId);
        RoomInfo roomInfo = roomInfoMap.get(roomId);
        if (roomInfo == null){
            return;
        }
        SMObject.StreamInfoList streamInfo = roomInfo.streamInfo;
        if (streamInfo == null){
            return;
        }
        Vector<String> groups = new Vector<>();
        groups.add(streamInfo.roomGroupID);

        streamClient.quitGroup(groups, new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object object) {
                YCLog.info(TAG, "quitGroup callback resCode:" + resCode);
            }
        });

    }

    private boolean iterateLocalStreamInfo(IterateCallBack callBack){
        if (roomInfoMap.isEmpty()){
            YCLog.info(TAG, "iterateLocalStreamInfo streamInfoMap isEmpty");
            return false;
        }
        YCLog.info(TAG, "mRoomInfoMap size:" + roomInfoMap.size());
        for (RoomInfo el: roomInfoMap.values()){
            SMObject.StreamInfoList streamInfo = el.streamInfo;
            if (streamInfo == null){
                YCLog.info(TAG, "streamInfo is null");
                continue;
            }
            YCLog.info(TAG, "iterateLocalStreamInfo info:" + streamInfo.display());
            for (Map.Entry<String,SMObject.SingleStreamInfo> singleStreamInfo: streamInfo.streamInfoList.entrySet()){
                SMObject.SingleStreamInfo singleStreamInfo2 = singleStreamInfo.getValue();
                for (Map.Entry<Integer,SMObject.LineInfo> lineEntry: singleStreamInfo2.singleInfo.entrySet()){
                    SMObject.LineInfo lineInfo = lineEntry.getValue();
                    for (SMObject.BitRateInfo bitRInfo:lineInfo.bitRateInfoList){
                        PlayConfig config = new PlayConfig();
                        // Only the H.264 bitrate is used here, unlike getBitRateMap, which falls
                        // back to the H.265 value.
                        config.bitRate = bitRInfo.H264BitRate;
                        config.codecType = "264";
                        config.hardDecode = 0;
                        config.lineId = lineEntry.getKey();
                        config.roomId = streamInfo.roomID;
                        config.streamName = singleStreamInfo.getKey();
                        config.streamId = singleStreamInfo2.getStreamID();
                        config.uid = singleStreamInfo2.uid;
                        config.property = singleStreamInfo2.uProperty;
                        YCLog.info(TAG, "iterateLocalStreamInfo: config:" + config);
                        // get url
                        SMObject.PlayBackInfo playbackInfo = streamClient.getLocalPlayInfo(config.streamName,config.lineId,config.bitRate,1,0);
                        // When no local playback info is found, playUrl stays null but the config
                        // is still offered to the callback.
                        if (playbackInfo != null){
                            config.playUrl = playbackInfo.url;
                        }
                        // A null callback accepts nothing, so every combination is built and false
                        // is returned.
                        if (callBack != null ? callBack.accept(config): false){
                            // found one
                            return true;
                        }
                    }
                }
            }
        }

        return false;
    }
    /**
     * Checks the current cache right away, then registers the filter under uid so onUpdateLine can
     * fire it again after later changes. The update flag is only logged. The filter is stored even
     * when a match was found, replacing any earlier filter for the same uid in that room.
     */
    void findStreamInfo(final String roomId, final long uid, final int property, final int lineId, final int bitrate, boolean update, IGetStreamInfoCallBack callBack){
        final StreamInfoFilter filter = new StreamInfoFilter(roomId, uid, property, lineId, bitrate, callBack);

        YCLog.info(TAG, "findStreamInfo roomId:" + roomId + " isWait:" + update+ " filter:" + filter);

        boolean found = iterateLocalStreamInfo(new IterateCallBack() {
            @Override
            public boolean accept(PlayConfig playConfig) {
                // 相同的请求参数回调不同的源时 只响应一次
                synchronized (HYStreamManager.class){
                    if (filter.matches(playConfig.roomId, playConfig.uid,playConfig.property,playConfig.lineId,playConfig.bitRate)){
                        YCLog.info(TAG, "findStreamInfo success config:" + playConfig + " filter:" + filter);
                        // This stream was already reported for this filter, so keep looking for a
                        // different one.
                        if (filter.matchesStreamName(playConfig.streamName)){
                            return false;
                        }
                        YCLog.info(TAG, "streamName change , old :" + filter.streamName +"new :"+ playConfig.streamName);
                        playConfig.oldStreamName = filter.streamName;
                        // With a null callback the name is not recorded and nobody is notified,
                        // yet true still ends the search.
                        if (filter.callback != null){
                            // First match: record the name and answer the caller. A later match
                            // under a new name notifies all listeners, with oldStreamName set to
                            // the previous name.
                            if (filter.streamName == null) {
                                // 第一次回调
                                filter.setStreamName(playConfig.streamName);
                                filter.callback.onStreamInfo(playConfig);
                            } else {
                                // 更新回调 通知所有人
                                filter.setStreamName(playConfig.streamName);
                                if (!listeners.isEmpty()){
                                    for (StreamListener el: listeners) {
                                        el.onStreamInfoFound(playConfig);
                                    }
                                }
                            }
                        }
                        return true;
                    }
                    return false;
                }

            }
        });

        synchronized (HYStreamManager.class){
            RoomInfo roomInfo = roomInfoMap.get(roomId);
            if (roomInfo == null){
                // A lookup before any join creates an entry with a null list and a count of 0.
                // Deltas for it are ignored until joinRoom loads a list, and joinRoom then raises
                // the count to 1.
                roomInfo = new RoomInfo(null,0);
                roomInfoMap.put(roomId,roomInfo);
            }
            // Keyed by uid, so a wildcard request with uid -1 is stored under -1, which
            // onUpdateLine uses as its fallback.
            roomInfo.filters.put(uid, filter);
            if (!found){
                YCLog.info(TAG, "findStreamInfo wait for update roomId:" + roomId + " filters:" + roomInfo.filters);
            }
        }
    }

    /**
     * Removes only the uid's filter and keeps the room entry. Does nothing if the room is unknown.
     */
    void cancelFindStreamInfo(String roomId, long uid){
        YCLog.info(TAG, "cancelFindStreamInfo roomId:" + roomId + " uid:" + uid);
        synchronized (HYStreamManager.class){
            RoomInfo roomInfo = roomInfoMap.get(roomId);
            if (roomInfo != null){
                roomInfo.filters.remove(uid);
            }
        }
    }

    boolean parseStreamInfo(String roomId, byte[] data){
        if (data == null){
            YCLog.info(TAG, "parseStreamInfo roomId:" + roomId + " data is null");
            return false;
        }
        // The parsed list is accepted only when its roomID equals the requested room.
        SMObject.StreamInfoList info = streamClient.parseLiveStreamInfo(data);
        if (!info.roomID.equals(roomId)){
            YCLog.info(TAG, "parseStreamInfo roomId:" + roomId + " info {" + info.display() + "}");
            return false;
        }

        YCLog.info(TAG, "parseStreamInfo roomId:" + roomId + " info:" + info.display());
        // Replaces any existing entry with a new one with a count of 0, which drops that room's
        // filters and its earlier join count.
        roomInfoMap.put(info.roomID,new RoomInfo(info,0));
        return true;
    }

    boolean findPreferPlayBackInfo(String roomId, long uid, int property, PlayBackInfoListener callback ){
        // Returns true only when the client found info and a callback was given; the callback runs
        // before returning.
        SMObject.PlayBackInfo playBackInfo = streamClient.getPreferPlaybackInfo(roomId,property,uid,1,0);
        YCLog.info(TAG, "findPreferPlayBackInfo roomId:" + roomId + " anchorId:" + uid + " property:" + property + " info:" + playBackInfo);
        if (playBackInfo != null && callback != null){
            callback.onPlaybackInfo(playBackInfo);
            return true;
        }
        return false;
    }
    // 通过uid查stream
    String getStreamName(long uid, String roomId){
        if (roomInfoMap.isEmpty()){
            YCLog.info(TAG, "getStreamName uid:" + uid + "roomId:" + roomId + " streamInfoMap isEmpty");
            return "";
        }
        YCLog.info(TAG, "mRoomInfoMap size:" + roomInfoMap.size());
        for (Map.Entry<String, RoomInfo> entry: roomInfoMap.entrySet()) {
            RoomInfo roomInfo = entry.getValue();
            SMObject.StreamInfoList streamInfo = roomInfo.streamInfo;
            if (TextUtils.equals(entry.getKey(),roomId) && streamInfo != null){
                for (Map.Entry<String,SMObject.SingleStreamInfo> singleStreamInfo: streamInfo.streamInfoList.entrySet()){
                    if (singleStreamInfo.getValue().uid == uid && singleStreamInfo.getValue().uProperty == 1) {
                        Iterator<Map.Entry<Integer, SMObject.LineInfo>> lineIter = singleStreamInfo.getValue().singleInfo.entrySet().iterator();
                        while (lineIter.hasNext()) {
                            Map.Entry<Integer, SMObject.LineInfo> lineInfo = lineIter.next();
                            if (lineInfo.getKey() == 4) {
                                return singleStreamInfo.getKey();
                            }
                        }
                    }
                }
            }
        }
        return "";
    }

    Map<Integer, Set<Integer>> getBitRateMap(String roomId){
        Map<Integer, Set<Integer>> bitRateMap = new HashMap<>();
        RoomInfo roomInfo = roomInfoMap.get(roomId);
        if (roomInfo == null || roomInfo.streamInfo == null){
            return bitRateMap;
        }
        SMObject.StreamInfoList streamInfo = roomInfo.streamInfo;
        Iterator streamInfoIter = streamInfo.streamInfoList.entrySet().iterator();
        while (streamInfoIter.hasNext()){
            Map.Entry entry = (Map.Entry)streamInfoIter.next();
            if (((SMObject.SingleStreamInfo)entry.getValue()).uProperty != 2){
                continue;
            }
            Iterator<Map.Entry<Integer,SMObject.LineInfo>> lineIter = ((SMObject.SingleStreamInfo)entry.getValue()).singleInfo.entrySet().iterator();
            while (lineIter.hasNext()){
                Map.Entry<Integer,SMObject.LineInfo> lineInfo = lineIter.next();
                bitRateMap.put(lineInfo.getKey(), new HashSet<Integer>());
                Iterator<SMObject.BitRateInfo> bitrateIter = lineInfo.getValue().getBitRateList().iterator();
                while (bitrateIter.hasNext()){
                    SMObject.BitRateInfo bitInfo = bitrateIter.next();
                    bitRateMap.get(lineInfo.getKey()).add(bitInfo.H264BitRate == -1?bitInfo.H265BitRate :bitInfo.H264BitRate);
                }
            }
        }

        return bitRateMap;
    }

    /**
     * Re-runs iterateLocalStreamInfo once for each filter in the room. Each pass stops at the
     * first accepted config, so N passes let up to N filters fire. A filter that already recorded
     * a stream returns false on it, so the next pass moves on past it.
     */
    private void onUpdateLine(String roomId){

        RoomInfo roomInfo = roomInfoMap.get(roomId);
        if (roomInfo == null){
            YCLog.info(TAG, "onUpdateLine roomId:" + roomId + " RoomInfo is null");
            return;
        }
        YCLog.info(TAG, "start onUpdateLine filters:" + roomInfo.filters);
        // The count is read once before the passes; filters added during the passes do not add
        // more passes.
        int lineCount = roomInfo.filters.size();
        for (int i = 0; i < lineCount; ++i){
            iterateLocalStreamInfo(new IterateCallBack() {
                @Override
                public boolean accept(PlayConfig playConfig) {
                    synchronized (HYStreamManager.class){
                        StreamInfoFilter filter = roomInfo.filters.get(playConfig.uid);
                        if (filter == null) {
                            // a find request for any uid is kept under the wildcard key
                            filter = roomInfo.filters.get((long) INVALID_VALUE);
                        }
                        // Same rules as in findStreamInfo: a match with an unchanged name is
                        // skipped, a first match calls the filter's callback, and a new name
                        // notifies all listeners.
                        if (filter != null && filter.matches(playConfig.roomId, playConfig.uid,playConfig.property,playConfig.lineId,playConfig.bitRate)){
                            YCLog.info(TAG, "findStreamInfo success config:" + playConfig + " filter:" + filter);
                            if (filter.matchesStreamName(playConfig.streamName)){
                                return false;
                            }
                            
                            YCLog.info(TAG, "streamName change , old :" + filter.streamName +" new :"+ playConfig.streamName);
                            playConfig.oldStreamName = filter.streamName;
                            if (filter.callback != null){
                                if (filter.streamName == null) {
                                    // 第一次回调
                                    filter.setStreamName(playConfig.streamName);
                                    filter.callback.onStreamInfo(playConfig);
                                } else {
                                    // 更新回调 通知所有人
                                    filter.setStreamName(playConfig.streamName);
                                    if (!listeners.isEmpty()){
                                        for (StreamListener el: listeners) {
                                            el.onStreamInfoFound(playConfig);
                                        }
                                    }
                                }
                            }
                            return true;
                        }
                        return false;
                    }
                }
            });
        }

        YCLog.info(TAG, "end onUpdateLine filters:" + roomInfo.filters);
    }

    // 获取推流信息
    public void getPublishInfo(final String roomId, final String rnd, final String customInfo, int v, int w, int h, int role,
                               String peerRoomId, long peerUid, int mediaType, int forceUpType, int scenarioType,
                               final IGetPublishInfoCallBack callback){

        // Asks the client for push configuration and reports the result through callback. A
        // successful result is also saved into publishConfig for later use by removePublishStream.
        YCLog.info(TAG, "getPublishInfo roomId:" + roomId + " streamName:" + rnd + " w:" + w + " h:" + h + " role:" + role + " peerRoomId:" + peerRoomId + " peerUid:" + peerUid
        + " mediaType:" + mediaType + " forceUpType:" + forceUpType + " scenarioType:" + scenarioType);
        ISMCallback iSMCallback = new ISMCallback() {
            @Override
            public void onResponse(int iType, Object param) {
                YCLog.info(TAG, "getPublishInfo callback resCode:" + iType);
                // Success needs both a code of 0 and a payload. A 0 code with a null payload is
                // reported as onPublishInfoError(0).
                if (iType == 0 && param != null){
                    SMObject.PushConfInfoRsp config = (SMObject.PushConfInfoRsp) param;
                    YCLog.info(TAG,"getPublishInfo onResponse, streamName:" + config.streamName + " sequence: " + config.sequence
                                           + " streamType "+ config.streamType + " upUrl " + config.upUrl + " additionalParam " + config.additionalParam);
                    // Saved before notifying, so the callback can already rely on
                    // removePublishStream using this stream.
                    publishConfig.roomId = roomId;
                    publishConfig.streamName = config.streamName;
                    publishConfig.sequence = config.sequence;
                    callback.onPublishInfoReady(config.streamName,config.sequence,config.additionalParam,config.streamType, config.upUrl);
                } else {
                    YCLog.info(TAG, "getPublishInfo callback error");
                    callback.onPublishInfoError(iType);
                }

            }
        };
        // String.valueOf turns a null roomId into the text "null" instead of throwing.
        String roomIdText = String.valueOf(roomId);
        streamClient.getPushConf(0, rnd, customInfo, 0L, roomIdText,
                                 v, w,  h, role, peerRoomId,
                                 peerUid, mediaType, forceUpType, scenarioType, iSMCallback);
    }
    // 连麦服务
    public void addLinkInfo(long uid, String lineInfo, String sName){
        // Forwards directly to the client with no local bookkeeping.
        streamClient.addLinkInfo(uid, lineInfo, sName);
    }

    public void removeLinkInfo(long sequenceUid, String sName){
        streamClient.removeLinkInfo(sequenceUid, sName);
    }


    // 扩展 推流时信息
    public void addClientExInfo(Map<String,String> extMap){
        // Forwards the extra key-value info to the client without keeping a local copy.
        streamClient.addClientExInfo(extMap);
    }
    public void removeClientExInfo(Vector<String> vKey){
        streamClient.removeClientExInfo(vKey);
    }
    // 停止推流
    public void removePublishStream(int mediaType){
        // Sends the stream name and sequence saved by the last successful getPublishInfo. The
        // response is only logged, and publishConfig is not cleared afterwards.
        streamClient.removeMediaStream(publishConfig.streamName, publishConfig.sequence, mediaType, new ISMCallback() {
            @Override
            public void onResponse(int resCode, Object object) {
                YCLog.info(TAG, "removePublishStream callback resCode:" + resCode);
            }
        });
    }

    public void getUpConfirm(String roomId, String serverTm, ISMCallback callback){
        // Forwards to the client; the caller's callback receives the response directly.
        streamClient.getUpConfirmByRoomId(roomId, serverTm, callback);
    }
}
