/*
 * Wraps one native stream-management object, reached through a JNI library, and turns its byte
 * replies into Java objects. Each asynchronous request gets a request id from native code, stores
 * the caller's ISMCallback under that id, and then issues the native call. Native code later calls
 * handleStreamEvent or handleMediaBroadcast with serialized bytes, which are unmarshalled into
 * StreamManagementEvent types. A reply whose id has a stored callback goes to that callback, and
 * the entry is dropped; other replies, and all broadcasts, are posted to every registered Handler.
 * The local queries unmarshall a native buffer directly and return null when it is empty.
 */
package com.dallevex.sdk.live.streamManage;

import android.os.Handler;
import android.os.Message;

import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;
import java.util.concurrent.ConcurrentHashMap;

public class streamManagement {
    /**
     * Static, so it is shared by every instance. It becomes true only after a load succeeds, so
     * later calls skip loading, and a failed load leaves it false so the next call tries again.
     */
    private static boolean mLoadLib = false;
    /**
     * UnsatisfiedLinkError is logged and swallowed, not rethrown, so callers continue and only the
     * next native call shows the failure.
     */
    private static void loadLibraries() {
        if (mLoadLib) return;
        try {
            System.loadLibrary("YCloudLive");
            mLoadLib = true;
            YCLog.info(streamManagement.class,"streamManagement LoadLibrary OK.");
        } catch (UnsatisfiedLinkError error) {
            mLoadLib = false;
            String msg = error.getMessage();
            YCLog.error(streamManagement.class,"streamManagement LoadLibrary failed " + msg);
        }
    }
    /**
     * The returned handle is stored in mNativeContext and passed as the first argument to every
     * other native method. Until init runs, that field holds the Java default 0.
     */
    private native long nativeCreateObj();
    private native long nativeReleaseObj(long nativeObj);

    /**
     * Guards init and deIinit, so the native object is created at most once per init/deIinit pair.
     */
    private boolean mInit = false;
    private long mNativeContext;

    /**
     * Does nothing while mInit is true. If the first create throws any Throwable, it loads the
     * library again and retries once. A second failure propagates before mInit is set, so a later
     * init can try again.
     */
    public void init() {
        if (!mInit) {
            loadLibraries();
            try {
                mNativeContext = nativeCreateObj();
            } catch (Throwable error) {
                loadLibraries();
                mNativeContext = nativeCreateObj();
            }

            // Set only after nativeCreateObj returns, so a thrown create never marks the object as
            // initialized.
            mInit = true;
            YCLog.info(streamManagement.class, "streamManagement nativeCreateObj OK:" + mNativeContext);
        }
    }

    /**
     * Releases the native object only if init ran, then clears mInit so a later init creates a
     * fresh native object.
     */
    public void deIinit() {
        if (mInit) {
            nativeReleaseObj(mNativeContext);
            mInit = false;
        }
    }

    private native long nativeLiveInfoChange(long nativeObj, String roomId, int lineId, int streamType, int streamFormat, int videoBitRate, int audioBitRate, String sdContent);
    /**
     * Synchronous: it takes no request id or callback and returns the native result unchanged.
     */
    public long liveInfoChange(String roomId, int lineId, int streamType, int streamFormat, int videoBitRate, int audioBitRate, String sdContent) {
        return nativeLiveInfoChange(mNativeContext, roomId,lineId,streamType,streamFormat,videoBitRate,audioBitRate,sdContent);
    }


    /**
     * Each asynchronous wrapper below asks for a fresh id here. That id is the key under which the
     * reply is later matched in requestCbMap.
     */
    private native int nativeGetReqID(long nativeObj);
    private native long nativeGetPushConf(long nativeObj, int reqID, int streamType, String UpUrl, String streamName, long anchorUid, String extraInfo, int encodeFormat, int frontSwitch,int audioBitRate, int videoBitRate, String sdContent, long timestamp, int width, int height, int screenRotation);
    private native long nativeRemoveMediaStream (long nativeObj, int reqID, String streamName, long anchorUid, int streamType);
    private native long nativeJoinGroup(long nativeObj, int reqID, Vector<String> sGroups);
    private native long nativeQuitGroup(long nativeObj, int reqID, Vector<String> sGroups);
    private native long nativeGetLiveStreamInfoByRoom(long nativeObj, int reqID, String roomID);
    private native long nativeGetLiveStreamInfoByStreamName(long nativeObj, int reqID, Vector<String> streamNames);
    private native long nativeGetAntiCodeForStream(long nativeObj, int reqID, String streamName);
    private native long nativeGetUpConfirm(long nativeObj, int reqID, String roomId, String url);
    private native long nativeGetLocalInfo(long nativeObj , int reqId);

    /**
     * Takes a request id, registers the callback, and only then issues the native request, so the
     * entry already exists once the request can be answered. This overload always sends a
     * screenRotation of 0.
     */
    public long GetPushConf(int streamType, String UpUrl, String streamName, long anchorUid, String extraInfo, int encodeFormat, int frontSwitch, int audioBitRate, int videoBitRate, String sdContent, long timestamp, int width, int height, ISMCallback ismCallback) {
        int rid = nativeGetReqID(mNativeContext);
        addReqCb(rid, ismCallback);
        return nativeGetPushConf(mNativeContext, rid, streamType, UpUrl,streamName,anchorUid,extraInfo,encodeFormat,frontSwitch,audioBitRate,videoBitRate,sdContent,timestamp,width,height,0);
    }

    /**
     * Same request as the shorter overload, but screenRotation is passed through.
     */
    public long GetPushConf(int streamType, String UpUrl,String streamName, long anchorUid, String extraInfo, int encodeFormat, int frontSwitch, int audioBitRate, int videoBitRate, String sdContent, long timestamp, int width, int height, int screenRotation, ISMCallback ismCallback) {
        int rid = nativeGetReqID(mNativeContext);
        addReqCb(rid, ismCallback);
        return nativeGetPushConf(mNativeContext, rid,streamType, UpUrl,streamName,anchorUid,extraInfo,encodeFormat,frontSwitch,audioBitRate,videoBitRate,sdContent,timestamp,width,height,screenRotation);
    }

    /**
     * Same id, register, send pattern. With a null callback nothing is stored, so the reply falls
     * through to the Handler broadcast in the matching on* method.
     */
    public long RemoveMediaStream (String sStreamName, long lUid, int type, ISMCallback ismCallback) {
        int rid = nativeGetReqID(mNativeContext);
        addReqCb(rid, ismCallback);
        return nativeRemoveMediaStream(mNativeContext, rid, sStreamName, lUid, type);
    }

    /**
     * The group names go to native code as a Vector; the reply comes back through the event path
     * rather than this return value.
     */
    public long JoinGroup(Vector<String> sGroups, ISMCallback ismCallback) {
        int rid = nativeGetReqID(mNativeContext);
        addReqCb(rid, ismCallback);
        return nativeJoinGroup(mNativeContext, rid, sGroups);
    }

    /**
     * Mirror of JoinGroup with the same Vector argument, request id and callback handling.
     */
    public long QuitGroup(Vector<String> sGroups, ISMCallback ismCallback) {
        int rid = nativeGetReqID(mNativeContext);
        addReqCb(rid, ismCallback);
        return nativeQuitGroup(mNativeContext, rid, sGroups);
    }
    /**
     * Asks for all stream info of one room; the reply is matched to ismCallback by its request id.
     */
    public long GetLiveStreamInfoByRoom(String roomID, ISMCallback ismCallback) {
        int rid = nativeGetReqID(mNativeContext);
        addReqCb(rid, ismCallback);
        return nativeGetLiveStreamInfoByRoom(mNativeContext, rid, roomID);
    }

    /**
     * Same lookup as by room, but keyed by a Vector of stream names.
     */
    public long GetLiveStreamInfoByStreamName(Vector<String> streamNames, ISMCallback ismCallback) {
        int rid = nativeGetReqID(mNativeContext);
        addReqCb(rid, ismCallback);
        return nativeGetLiveStreamInfoByStreamName(mNativeContext, rid, streamNames);
    }

    /**
     * The reply, delivered through onGetAntiCodeRsp, carries the stream name and its anti code.
     */
    public long GetAntiCodeForStream(String streamName, ISMCallback ismCallback) {
        int rid = nativeGetReqID(mNativeContext);
        addReqCb(rid, ismCallback);
        return nativeGetAntiCodeForStream(mNativeContext, rid, streamName);
    }

    /**
     * Sends both the room id and the url to the native up-confirm request.
     */
    public long GetUpConfirmByRoomId(String roomId, String url, ISMCallback ismCallback) {
        int rid = nativeGetReqID(mNativeContext);
        addReqCb(rid, ismCallback);
        return nativeGetUpConfirm(mNativeContext, rid, roomId, url);
    }

    /**
     * Takes only the callback; the native request carries nothing but the handle and the request
     * id.
     */
    public long GetLocalInfo(ISMCallback ismCallback){
        int rid = nativeGetReqID(mNativeContext);
        addReqCb(rid,ismCallback);
        return nativeGetLocalInfo(mNativeContext, rid);
    }

    private native int nativeAddLinkInfo(long nativeObj, long lineId ,String key, String exInfo);
    /**
     * The int status from native code is dropped, so callers cannot see whether the add took
     * effect.
     */
    public void addLinkInfo(long lineId ,String key, String exInfo){
        nativeAddLinkInfo(mNativeContext,lineId,key,exInfo);
    }

    private native int nativeRemoveLinkInfo(long nativeObj, long lineId, String key);
    /**
     * As with addLinkInfo, the native int result is discarded.
     */
    public void removeLinkInfo(long lineId ,String key){
        nativeRemoveLinkInfo(mNativeContext,lineId,key);
    }

    private native int  nativeAddClientExInfo(long nativeObj, Map<String, String> exInfo);
    /**
     * Hands the whole map to native code in one call; its int result is discarded.
     */
    public void addClientExInfo(Map<String, String> exInfo){
        nativeAddClientExInfo(mNativeContext,exInfo);
    }
    private native int  nativeRemoveClientExInfo(long nativeObj, Vector<String> keys );
    /**
     * Removes the listed keys in one native call, again ignoring the int result.
     */
    public void removeClientExInfo(Vector<String> keys ){
        nativeRemoveClientExInfo(mNativeContext,keys);
    }

    /**
     * These local queries answer synchronously with a serialized buffer; they take no request id
     * and store no callback.
     */
    private native byte[] nativeGetLocalPlayInfo(long nativeObj, String roomId, int lineId, int streamType, int streamFormat, int chooseIp);
    private native byte[] nativeGetLocalStreamsInfoByRoomID(long nativeObj, String roomId);
    private native byte[] nativeGetLocalStreamInfoByNames(long nativeObj, Vector<String> streamNames);
    private native byte[] nativeParseLiveStreamInfo(long nativeObj, byte[] liveNotifyData);
    private native byte[] nativeGetPreferPlaybackInfo(long nativeObj, String roomId, int lineId, long anchorUid, int streamType, int streamFormat);

    /**
     * Null and zero-length buffers are treated alike and return null. Otherwise the buffer is
     * unmarshalled into SMETPlaybackInfo, and only its info field is returned.
     */
    public SMObject.PlayBackInfo GetLocalPlaybackInfo(String roomId, int lineId, int streamType, int streamFormat, int chooseIp) {
        byte[] buf = nativeGetLocalPlayInfo(mNativeContext,roomId,lineId,streamType,streamFormat,chooseIp);
        if (buf == null || buf.length == 0) {
            YCLog.info(this,"GetPlaybackInfo null");
            return null;
        }

        StreamManagementEvent.SMETPlaybackInfo playbackInfo = new StreamManagementEvent. SMETPlaybackInfo();
         playbackInfo.unmarshall(buf);
         YCLog.info(this,"GetStreamInfo url:" + playbackInfo.info.url +  " IPList:" + playbackInfo.info.toString());
         return  playbackInfo.info;
    }


    /**
     * Returns null for a null or empty buffer; otherwise it returns the unmarshalled list, whose
     * size is logged first.
     */
    public SMObject.StreamInfoList GetLocalStreamsInfoByRoomID(String roomId) {
        byte[] buf = nativeGetLocalStreamsInfoByRoomID(mNativeContext,roomId);
        if (buf == null || buf.length == 0) {
            YCLog.info(this,"GetStreamNamesByRoomID null");
            return null;
        } else {
            StreamManagementEvent.SMETStreamInfoList streamInfoList = new StreamManagementEvent.SMETStreamInfoList();
            streamInfoList.unmarshall(buf);
            YCLog.info(this, "GetLocalStreamsInfoByRoomID info size:" + streamInfoList.InfoList.streamInfoList.size());

            return streamInfoList.InfoList;
        }
    }

    /**
     * Same null/empty rule and unmarshalling as GetLocalStreamsInfoByRoomID, keyed by stream names
     * instead of room.
     */
    public SMObject.StreamInfoList GetLocalStreamInfoByNames(Vector<String> sStreamNames) {
        byte[] buf = nativeGetLocalStreamInfoByNames(mNativeContext,sStreamNames);
        if (buf == null || buf.length == 0) {
            YCLog.info(this,"GetLocalStreamInfoByNames null");
            return null;
        } else {
            StreamManagementEvent.SMETStreamInfoList streamInfoList = new StreamManagementEvent.SMETStreamInfoList();
            streamInfoList.unmarshall(buf);
            YCLog.info(this, "SMETMediaStreamNames streamNames info size:" + streamInfoList.InfoList.streamInfoList.size());
            return  streamInfoList.InfoList;
        }
    }

    /**
     * Passes raw notify bytes through native parsing, then unmarshalls the result like the other
     * list queries. Null or empty native output yields null.
     */
    public SMObject.StreamInfoList ParseLiveStreamInfo(byte[] liveNotifyData) {
        byte[] buf = nativeParseLiveStreamInfo(mNativeContext,liveNotifyData);
        if (buf == null || buf.length == 0) {
            YCLog.info(this,"ParseLiveStreamInfo null");
            return null;
        } else {
            StreamManagementEvent.SMETStreamInfoList streamInfoList = new StreamManagementEvent.SMETStreamInfoList();
            streamInfoList.unmarshall(buf);
            YCLog.info(this,"ParseLiveStreamInfo:" +streamInfoList.InfoList.display());
            return streamInfoList.InfoList;
        }
    }
    /**
     * On an empty result it logs every query argument, so a miss can be traced. On success it
     * unmarshalls SMETPlaybackInfo and returns its info.
     */
    public SMObject.PlayBackInfo GetPreferPlaybackInfo(String roomId, int lineId, long anchorUid, int streamType, int streamFormat) {
        byte[] buf = nativeGetPreferPlaybackInfo(mNativeContext, roomId,lineId,anchorUid,streamType,streamFormat);
        if (buf == null || buf.length == 0) {
            YCLog.info(this,"GetPreferPlaybackInfo ret null" + " roomId:"+roomId
                    +" property:" + lineId
                    +" anchorUid:" + anchorUid
                    +" streamType:" + streamType
                    +" codec:" +streamFormat);
            return null;
        } else {
            StreamManagementEvent.SMETPlaybackInfo playbackInfo = new StreamManagementEvent.SMETPlaybackInfo();
            playbackInfo.unmarshall(buf);
            YCLog.info(this,"GetPreferPlaybackInfo lineId:" + playbackInfo.info.lineId
                    +" streamName:" + playbackInfo.info.streamName
                    +" url:" + playbackInfo.info.url +  " IPList:" + playbackInfo.info.toString());
            return playbackInfo.info;
        }
    }

    /**
     * Read and written only inside synchronized(this) in the add, remove and send methods. Those
     * methods also tolerate a null list, and add recreates it.
     */
    private ArrayList<Handler> mMsgHandlers = new ArrayList();
    public void addPushMsgHandler(Handler msgHandler) {
        synchronized(this) {
            if (mMsgHandlers == null) {
                mMsgHandlers = new ArrayList<>();
            }
            // Null and duplicate handlers are ignored, so each handler receives at most one
            // message per event.
            if (msgHandler != null && !mMsgHandlers.contains(msgHandler)) {
                mMsgHandlers.add(msgHandler);
                YCLog.info(this,"[call] addMsgHandler %d", mMsgHandlers.size());
            }
        }
    }

    public void removePushMsgHandler(Handler msgHandler) {
        synchronized(this) {
            if (mMsgHandlers == null) {
                return;
            }
            // The contains check makes removing an absent or null handler a no-op.
            if (msgHandler != null && mMsgHandlers.contains(msgHandler)) {
                mMsgHandlers.remove(msgHandler);
                YCLog.info(this,"[call] removeMsgHandler %d", mMsgHandlers.size());
            }
        }
    }
    /**
     * Posts the event to every registered handler under the same lock used for registration, so
     * the list cannot change mid-loop. All handlers receive the same obj reference. With no
     * handlers, the event is only logged and dropped.
     */
    public void sendMessage(int wmsg,Object obj) {
        synchronized(this) {
            if (mMsgHandlers != null && !mMsgHandlers.isEmpty()) {
                Iterator i = mMsgHandlers.iterator();

                while(i.hasNext()) {
                    Handler h = (Handler)i.next();
                    // An Android Message can be queued only once, so each handler obtains its own
                    // Message targeted at itself.
                    Message msg = h.obtainMessage();
                    msg.what = wmsg;
                    msg.obj = obj;
                    h.sendMessage(msg);
                }

            } else {
                YCLog.warn(this,"[call] sendMessage 4 error");
            }
        }
    }

    /**
     * Formats bytes as two-digit uppercase hex, each followed by a space. For example, {0x0A,
     * (byte)0xFF} gives "0a " then "ff ", which upper-cases to "0A FF ", trailing space included.
     * An empty array gives "".
     */
    public static String conver16HexStr(byte[] b) {
        StringBuffer sb = new StringBuffer();

        for(int i = 0; i < b.length; ++i) {
            // Masking with 255 maps signed bytes to 0..255, for example -1 becomes 255. Values
            // below 16 get a leading zero, so every byte takes two digits.
            if ((b[i] & 255) < 16) {
                sb.append("0");
            }
            sb.append(Long.toString((long)(b[i] & 255), 16));
            sb.append(" ");
        }

        return sb.toString().toUpperCase();
    }

    /**
     * Maps request id to its pending callback. ConcurrentHashMap rejects null values, which is one
     * reason addReqCb skips a null callback. A repeated id replaces the earlier entry.
     */
    private Map<Integer, ISMCallback> requestCbMap = new ConcurrentHashMap<>();
    public void addReqCb(int rid, ISMCallback ismCallback) {
        if (ismCallback == null) {
            return;
        }
        requestCbMap.put(rid, ismCallback);
    }
    public void removeReqCb(int rid) {
        requestCbMap.remove(rid);
    }
    /**
     * Returns 0 when a callback for reqID exists and was invoked, and -1 otherwise. Each on*
     * caller uses -1 to fall back to the Handler broadcast. The entry is not removed here; callers
     * remove it after a 0.
     */
    public int  callback(int reqID, int reqCode, Object obj) {
       if ( requestCbMap.containsKey(reqID) ) {
           ISMCallback smCallback = requestCbMap.get(reqID);
           smCallback.onResponse(reqCode,obj);
           return 0;
       } else {
           return -1;
       }


    }

    public void onStreamInfoListUpdate(int requestID, byte[] eventFromNative) {

        StreamManagementEvent.SMETStreamInfoList smetStreamInfoList = new StreamManagementEvent.SMETStreamInfoList();
        smetStreamInfoList.unmarshall(eventFromNative);

        String roomID = smetStreamInfoList.InfoList.roomID;

        YCLog.info(streamManagement.class, "streamInfoList, roomID:" + roomID);
        // The callback is one-shot: after delivery the entry is removed. Otherwise the list goes
        // to the handlers, with the unmarshalled mEvtType as Message.what.
        if (callback(requestID, 0, smetStreamInfoList.InfoList)  == 0) {
            removeReqCb(requestID);
        } else {
            sendMessage(smetStreamInfoList.mEvtType, smetStreamInfoList.InfoList);
        }
    }

    public void onMediaGroupRsp(int requestID, byte[] byData) {

        StreamManagementEvent.SMETMediaGroupChangeStatus smetMediaGroup = new StreamManagementEvent.SMETMediaGroupChangeStatus();
        smetMediaGroup.unmarshall(byData);

        int action = smetMediaGroup.status.action;
        int resCode = smetMediaGroup.status.resCode;
        String msg = smetMediaGroup.status.msg;

        YCLog.info(streamManagement.class, "onMediaGroupRsp status, action:" + action
                + "resCode:" + resCode
                + "msg:" + msg);
        // The callback gets the whole status object (action, resCode, msg) with reqCode 0. Any
        // resCode inside it is left for the receiver to check.
        if (callback(requestID, 0, smetMediaGroup.status) == 0 ) {
            removeReqCb(requestID);
        } else {
            sendMessage(smetMediaGroup.mEvtType, smetMediaGroup.status);
        }
    }

    public  void onMediaPushConfRsp(int requestID, byte[] byData) {
        StreamManagementEvent.SMETMediaPushConf streamPushConf = new StreamManagementEvent.SMETMediaPushConf();
        streamPushConf.unmarshall(byData);

        int streamType = streamPushConf.confInfo.streamType;

        String upUrl = streamPushConf.confInfo.upUrl;

        YCLog.info(streamManagement.class, "onMediaPushConfRsp, streamType:" + streamType  + " upUrl:" + upUrl);
        // Same one-shot delivery; an unknown id is logged before the confInfo is broadcast.
        if (callback(requestID, 0, streamPushConf.confInfo) == 0) {
            removeReqCb(requestID);
        } else {
            YCLog.info(streamManagement.class, "onMediaPushConfRsp, requstID unknown " + requestID);
            sendMessage(streamPushConf.mEvtType,streamPushConf.confInfo);
        }
    }

    public void onReqException(int requestID, byte[] byData) {
        StreamManagementEvent.SMETMediaReqException mediaReqException = new StreamManagementEvent.SMETMediaReqException();
        mediaReqException.unmarshall(byData);

        int errType = mediaReqException.errInfo.errorType;
        String errMsg = mediaReqException.errInfo.errMsg;

        YCLog.info(streamManagement.class, "onReqException, errType:" + errType  + " errMsg:" + errMsg);
        // Unlike the success handlers, this passes errorType as reqCode and only the errMsg string
        // as obj. The handler fallback instead posts the whole errInfo object.
        if (callback(requestID, mediaReqException.errInfo.errorType, mediaReqException.errInfo.errMsg) == 0) {
            removeReqCb(requestID);
        } else {
            YCLog.info(streamManagement.class, "onMediaPushConfRsp, requstID unknown " + requestID);
            sendMessage(mediaReqException.mEvtType,mediaReqException.errInfo);
        }
    }
    public void onGetAntiCodeRsp(int requestID, byte[] byData) {
        StreamManagementEvent.SMETGetAntiCodeRsp getAntiCodeRsp = new StreamManagementEvent.SMETGetAntiCodeRsp();
        getAntiCodeRsp.unmarshall(byData);

        String streamName = getAntiCodeRsp.antiCode.streamName;
        String antiCode = getAntiCodeRsp.antiCode.antiCode;

        YCLog.info(streamManagement.class, "onReqException, streamName:" + streamName  + " antiCode:" + antiCode);
        // Delivers the antiCode object (stream name plus code) to the waiting callback, or
        // broadcasts it when no callback is registered for the id.
        if (callback(requestID, 0, getAntiCodeRsp.antiCode) == 0) {
            removeReqCb(requestID);
        } else {
            YCLog.info(streamManagement.class, "onMediaPushConfRsp, requstID unknown " + requestID);
            sendMessage(getAntiCodeRsp.mEvtType, getAntiCodeRsp.antiCode);
        }
    }
    public void onGetUpConfirmRsp(int requestID, byte[] byData) {

        StreamManagementEvent.SMETGetUpConfirmRsp confirmRsp = new StreamManagementEvent.SMETGetUpConfirmRsp();
        confirmRsp.unmarshall(byData);

        int resCode = confirmRsp.upConfirm.resCode;

        int streamType = confirmRsp.upConfirm.pushMethod;

        YCLog.info(streamManagement.class, "onReqException, resCode:" + resCode
                + " streamType:" + streamType);
        // The callback gets the whole upConfirm object, whose pushMethod is logged here as
        // streamType, with reqCode 0.
        if (callback(requestID, 0, confirmRsp.upConfirm) == 0) {
            removeReqCb(requestID);
        } else {
            YCLog.info(streamManagement.class, "onGetUpConfirmRsp, requstID unknown " + requestID);
            sendMessage(confirmRsp.mEvtType,confirmRsp.upConfirm);
        }
    }

    public  void onGetLocalInfoRsp(int requestID, byte[] byData) {
        StreamManagementEvent.SMETGetLocalInfoRsp localInfoRsp = new StreamManagementEvent.SMETGetLocalInfoRsp();
        localInfoRsp.unmarshall(byData);

        // String.valueOf is used only for logging and yields "null" for a null localInfo. The raw
        // localInfo object is what gets delivered.
        String localInfo = String.valueOf(localInfoRsp.localInfo);

        YCLog.info(streamManagement.class, "onReqException, localInfo:" + localInfo);
        if (callback(requestID, 0, localInfoRsp.localInfo) == 0) {
            removeReqCb(requestID);
        } else {
            YCLog.info(streamManagement.class, "onGetLocalInfoRsp, requestID unknown " + requestID);
            sendMessage(localInfoRsp.mEvtType,localInfoRsp.localInfo);
        }
    }

    /**
     * Broadcast path: the callback map is never consulted, and requestID here is the notify id,
     * reused as Message.what for the handlers.
     */
    public void onStreamChangeNotify(int requestID, byte[] byData) {
        StreamManagementEvent.SMETStreamInfoList streamInfoList = new StreamManagementEvent.SMETStreamInfoList();
        streamInfoList.unmarshall(byData);

        String roomID = streamInfoList.InfoList.roomID;
        YCLog.info(streamManagement.class, "onStreamChangeNotify, roomID:" + roomID);
        sendMessage(requestID, streamInfoList.InfoList);
    }
    /**
     * Forwards the stop info object as-is. iFlag is logged under the isAnchor label, and the
     * broadcast carries it unchanged.
     */
    public void onMediaStopStreamNotify(int requestID, byte[] byData) {
        StreamManagementEvent.SMETMediaStopStreamNotify stopStreamNotify = new StreamManagementEvent.SMETMediaStopStreamNotify();
        stopStreamNotify.unmarshall(byData);

        String streamName = stopStreamNotify.stopInfo.sStreamName;
        int isAnchor = stopStreamNotify.stopInfo.iFlag;
        YCLog.info(streamManagement.class, "onMediaStopStreamNotify, streamName:" + streamName  + " isAnchor:" + isAnchor);
        sendMessage(requestID, stopStreamNotify.stopInfo);
    }

    /**
     * Logs the new stream type, the upload url and the count of vIps entries, then broadcasts the
     * streamTypeInfo object under the notify id.
     */
    public void onMediaChangeUpStreamNotic(int requestID, byte[] byData) {
        StreamManagementEvent.SMETMediaChangeUpStreamNotic streamTypeInfo = new StreamManagementEvent.SMETMediaChangeUpStreamNotic();
        streamTypeInfo.unmarshall(byData);

        int iStreamtype = streamTypeInfo.streamTypeInfo.iStreamtype;
        String sUpUrl = streamTypeInfo.streamTypeInfo.sUpUrl;

        int vIpsSize = streamTypeInfo.streamTypeInfo.vIps.size();

        YCLog.info(streamManagement.class, "onMediaChangeUpStreamNotic, iStreamtype:" + iStreamtype + " sUpUrl:" + sUpUrl + " vips size:" + vIpsSize );
        sendMessage(requestID,streamTypeInfo.streamTypeInfo );
    }

    /**
     * Routes reply events by type: 1 through 5 go to the request responses, 1000 to push
     * configuration, and 2000 to request exceptions. Any other type is logged and dropped.
     */
    public void handleStreamEvent(int eventType, int requestID, byte[] eventFromNative) {
        switch (eventType) {
            case 1:
                onStreamInfoListUpdate(requestID, eventFromNative);
                break;
            case 2:
                onMediaGroupRsp(requestID, eventFromNative);
                break;
            case 3:
                onGetAntiCodeRsp(requestID,eventFromNative);
                break;
            case 4:
                onGetUpConfirmRsp(requestID, eventFromNative);
                break;
            case 5:
                onGetLocalInfoRsp(requestID, eventFromNative);
                break;
            case 1000:
                onMediaPushConfRsp(requestID, eventFromNative);
                break;
            case 2000:
                onReqException(requestID, eventFromNative);
                break;
            default:
                YCLog.info(streamManagement.class, "unknown event : " + eventType + " requestID:" + requestID);
        }
    }

    //主动信息回调
    public void handleMediaBroadcast(int requestID, byte[] eventFromNative) {
        // Switches on requestID, which here is a notify id, not a request id. Only 10000, 10002
        // and 10003 are handled; any other id is logged and ignored.
        switch (requestID) {
            case 10000:
                onStreamChangeNotify(requestID, eventFromNative);
                break;
            case 10002:
                onMediaStopStreamNotify(requestID, eventFromNative);
                break;
            case 10003:
                onMediaChangeUpStreamNotic(requestID, eventFromNative);
                break;
            default:
                YCLog.info(streamManagement.class, "unknown notifyID : " + requestID );
        }
    }
}
