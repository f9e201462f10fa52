/*
 * Manages on-demand downloads through the shared HYMedia request interface as a process-wide
 * singleton, tracking at most five URLs started via start. Each URL maps to a media-layer stream
 * id in m_DownloadInfos, and start, pause, resume and delete look that id up or obtain a fresh one
 * before sending the matching request. The constructor sends the init request with the download
 * directory and registers a Handler that turns media-layer messages into listener callbacks for
 * progress, state and available types. That Handler drops a URL from the map on certain states.
 * release unregisters the Handler and nulls the shared state, after which the guarded operations
 * throw.
 */
package com.dallevex.sdk.api;

import android.os.Handler;
import android.os.Message;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.YCMediaRequest;
import com.dallevex.sdk.live.YCMessage;
import com.dallevex.sdk.live.utils.YCLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 功能：点播下载
 */
public class HYVODDownload {
    private static final String TAG = "HYSDK/VODDownload";
    /**
     * Maps each URL to its stream id. Its size caps start at five entries, and it is also changed
     * from handleMessage, not only by the public methods.
     */
    private Map<String, Long> m_DownloadInfos = new HashMap<String, Long>();
    /**
     * Download directory as bytes in the platform default charset; null after release, which the
     * guards check.
     */
    private byte[] m_DownloadPath;
    private List<String> ipList;
    private IHYVodDownloadListener listener;
    /**
     * Shared by all instances; every stream id request uses this type with zero and null for the
     * other arguments.
     */
    private static int streamType = HYConstant.STREAM_MODE_TYPE.UNKNOWN_STREAM.getType();
    private static HYVODDownload sInstance;
    private Handler mMsgHandler;

    /**
     * Only the call that creates the instance uses the arguments; later calls return the existing
     * manager unchanged, even with a different path, ip list or listener. Locking is on
     * HYSDK.class, the same lock release takes.
     */
    public static HYVODDownload getInstance(String downloadPath, List<String> ipList, IHYVodDownloadListener listener) {
        if (sInstance == null) {
            synchronized (HYSDK.class) {
                if (sInstance == null) {
                    sInstance = new HYVODDownload(downloadPath, ipList, listener);
                }
            }
        }
        return sInstance;
    }

    /**
     * 功能: 释放
     */
    public void release() {
        // After release every public operation except the getters throws NullPointerException. The
        // singleton is cleared, so getInstance creates a new manager.
        synchronized (HYSDK.class) {
            if (sInstance == this) {
                sInstance = null;
            }
        }
        HYMedia.getInstance().removeMsgHandler(mMsgHandler);
        m_DownloadInfos = null;
        m_DownloadPath = null;
        ipList = null;
    }

    /**
     * 功能: 模块开始
     * @param url: URL地址
     */
    public void start(String url) {
        if (m_DownloadInfos == null || m_DownloadPath == null) {
            throw new NullPointerException("The download manager has released the resources, please reinitialize the manager");
        }
        // A URL already tracked is not restarted, and no new stream id is allocated.
        if (m_DownloadInfos.containsKey(url)) {
            YCLog.info(TAG, "Doownloading url:" + url);
            return;
        }
        // The limit counts tracked entries, so a sixth distinct URL is ignored with a log until
        // delete or a removing state frees a slot.
        if (m_DownloadInfos.size() >= 5) {
            YCLog.info(TAG, "The number of supports has reached the maximum");
            return;
        }
        long streamID = HYMedia.getInstance().getStreamID(streamType, 0, 0, null);
        // The entry is stored before the request is sent, so a state message that arrives for this
        // URL can remove it.
        m_DownloadInfos.put(url, streamID);
        YCLog.info(TAG, "startDoownload url:" + url + "streamID: " + streamID);
        HYMedia.getInstance().requestMethod(
                new YCMediaRequest.YCStartDownload(streamID, url.getBytes(), ipList));
    }

    /**
     * 功能：暂停模块
     * @param url: URL地址
     */
    public void pause(String url) {
        if (m_DownloadInfos == null || m_DownloadPath == null) {
            throw new NullPointerException("The download manager has released the resources, please reinitialize the manager");
        }
        // Pausing an untracked URL does nothing.
        if (m_DownloadInfos.containsKey(url)) {
            long streamID = m_DownloadInfos.get(url);
            YCLog.info(TAG, "pause Doownload url:" + url + "streamID: " + streamID);
            HYMedia.getInstance().requestMethod(
                    new YCMediaRequest.YCPauseDownload(streamID, url.getBytes(), true, ipList));
        }
    }

    /**
     * 功能：恢复媒体模块
     * @param url: 媒体流地址链接
     */
    public void resume(String url) {
        if (m_DownloadInfos == null || m_DownloadPath == null) {
            throw new NullPointerException("The download manager has released the resources, please reinitialize the manager");
        }
        long streamID = 0;
        // Unlike start, resuming an untracked URL allocates a stream id and tracks it without
        // checking the five-entry limit.
        if (m_DownloadInfos.containsKey(url)) {
            streamID = m_DownloadInfos.get(url);
        } else {
            streamID = HYMedia.getInstance().getStreamID(streamType, 0, 0, null);
            m_DownloadInfos.put(url, streamID);
        }
        YCLog.info(TAG, "resume Doownload url:" + url + "streamID: " + streamID);
        HYMedia.getInstance().requestMethod(
                new YCMediaRequest.YCPauseDownload(streamID, url.getBytes(), false, ipList));
    }

    /**
     * 功能：删除媒体模块
     * @param url: 媒体流地址链接
     */
    public void delete(String url) {
        if (m_DownloadInfos == null || m_DownloadPath == null) {
            throw new NullPointerException("The download manager has released the resources, please reinitialize the manager");
        }
        long streamID = 0;
        if (m_DownloadInfos.containsKey(url)) {
            streamID = m_DownloadInfos.get(url);
        } else {
            // An untracked URL gets a newly allocated stream id for the delete request, and it is
            // not added to the map.
            streamID = HYMedia.getInstance().getStreamID(streamType, 0, 0, null);
        }
        YCLog.info(TAG, "delete Doownload url:" + url + "streamID: " + streamID);
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCDeleteDownload(streamID, url.getBytes()));
        m_DownloadInfos.remove(url);
    }

    private void Init() {
        HYMedia.getInstance().requestMethod(new YCMediaRequest.YCInitDownload (m_DownloadPath));
    }

    /**
     * 功能：获取下载状态
     * @param url: URL地址
     */
    public HYConstant.DownloadState getDownloadState(String url) {
        if (m_DownloadInfos == null || m_DownloadPath == null) {
            throw new NullPointerException("The download manager has released the resources, please reinitialize the manager");
        }
        long streamID = 0;
        if (m_DownloadInfos.containsKey(url)) {
            streamID = m_DownloadInfos.get(url);
        } else {
            // As in delete, an untracked URL is queried with a new stream id rather than failing.
            streamID = HYMedia.getInstance().getStreamID(streamType, 0, 0, null);
        }
        YCMediaRequest.YCDownloadGetState ycDownloadGetState = new YCMediaRequest.YCDownloadGetState(streamID, url.getBytes());
        // requestMethod fills the state into the request object; if it returns false, state 0 is
        // reported instead.
        if (HYMedia.getInstance().requestMethod(ycDownloadGetState)) {
            YCLog.info(TAG, "getDownloadState url:" + url + "state: " + ycDownloadGetState.getState());
            return HYConstant.DownloadState.valueOf((int)ycDownloadGetState.getState());
        } else {
            return HYConstant.DownloadState.valueOf(0);
        }
    }
    /**
     * 功能：获取下载进度
     * @param url: URL地址
     */
    public long getDownloadProgress(String url) {
        if (m_DownloadInfos == null || m_DownloadPath == null) {
            throw new NullPointerException("The download manager has released the resources, please reinitialize the manager");
        }
        long streamID = 0;
        if (m_DownloadInfos.containsKey(url)) {
            streamID = m_DownloadInfos.get(url);
        } else {
            streamID = HYMedia.getInstance().getStreamID(streamType, 0, 0, null);
        }
        YCMediaRequest.YCDownloadGetSchedule ycCanDownloadTypes = new YCMediaRequest.YCDownloadGetSchedule(streamID, url.getBytes());
        // Same pattern as getDownloadState: on failure the progress is 0, which looks the same as
        // a download that has not advanced.
        if (HYMedia.getInstance().requestMethod(ycCanDownloadTypes)) {
            YCLog.info(TAG, "getDownloadProgress url:" + url + "streamID: " + streamID + " percent" + ycCanDownloadTypes.getPercent());
            return ycCanDownloadTypes.getPercent();
        } else {
            return 0;
        }
    }

    public ArrayList<String> getDownloadURLs(){
        // Returns a new list of the keys, so callers cannot change the tracked set through it.
        ArrayList<String> urls = new ArrayList<String>(m_DownloadInfos.keySet());
        return urls;
    }
    public String getDownloadPath(){
        return new String(m_DownloadPath);
    }

    public void setDownloadPath(String downloadPath) {
        // Each path change sends a new init request to the media layer with these bytes.
        this.m_DownloadPath = downloadPath.getBytes();
        Init();
    }

    public List<String> getIpList() {
        return ipList;
    }

    public void setIpList(List<String> ipList) {
        this.ipList = ipList;
    }

    public IHYVodDownloadListener getListener() {
        return listener;
    }

    public void setListener(IHYVodDownloadListener listener) {
        this.listener = listener;
    }

    /**
     * ipList and listener are assigned before setDownloadPath so both are set when init is
     * requested and before the Handler can deliver callbacks.
     */
    private HYVODDownload(String downloadPath, List<String> ipList, IHYVodDownloadListener listener) {
        this.ipList = ipList;
        this.listener = listener;
        setDownloadPath(downloadPath);
        InitManager();
    }

    private void InitManager()
    {
        //通过Handler接收媒体层的下载状态、进度和可下载类型消息
        mMsgHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 1001:
                        YCMessage.DownloadProgress mDownloadProgress = (YCMessage.DownloadProgress) msg.obj;
                        if (listener != null) {
                            listener.onDownloadProgress(
                                    mDownloadProgress.url,
                                    mDownloadProgress.persent,
                                    mDownloadProgress.path);
                        }
                        break;
                    case 1000:
                        YCMessage.DownloadState mDownloadState = (YCMessage.DownloadState) msg.obj;
                        if (listener != null) {
                            listener.onDownloadStatus(
                                    mDownloadState.url,
                                    HYConstant.DownloadState.valueOf(mDownloadState.state));
                        }
                        // Read into a local because release may set the field to null. When state
                        // is 3 or 5 the URL leaves the map, freeing a start slot.
                        Map<String, Long> infos = m_DownloadInfos;
                        if(infos != null && (mDownloadState.state == 3 ||
                                mDownloadState.state == 5))
                            infos.remove(mDownloadState.url);
                        break;
                    case 1002:
                        YCMessage.CanDownloadTypes mCanDownloadTypes = (YCMessage.CanDownloadTypes) msg.obj;
                        if (listener != null) {
                            listener.onDownloadTypes(
                                    mCanDownloadTypes.url,
                                    mCanDownloadTypes.types);
                        }
                        break;
                }
            }
        };
        HYMedia.getInstance().addMsgHandler(mMsgHandler);
    }
}
