/*
 * Abstract base that forwards stream events from the HYStreamManager singleton to subclass hooks
 * and holds interactive-SDK settings taken from dynamic SDK config. bindStreamManager registers
 * one listener whose six callbacks each call one abstract method, so no hook fires until a
 * subclass has called it. readDynamicConfig overwrites the field defaults with HYMedia config
 * values, and shouldUseHySdk and getPollInterval read those fields, so their answers depend on
 * whether it has run first. Stream state, grayscale mode and retry count are plain fields that
 * subclasses set and read through the accessors.
 */
package com.dallevex.wrapper;

import com.dallevex.sdk.live.HYMedia;
import com.dallevex.sdk.live.utils.YCLog;

public abstract class StreamController {
	private static final String LOG_TAG = "StreamController";


	/**
	 * Stays null until bindStreamManager runs, so getStreamManager2 returns null before that call.
	 */
	private HYStreamManager streamManager = null;
	
	// 强制HYP2P作为首选网络
	private boolean forceInteractiveSdk = true;
	// 	  0:用户粒度灰度
	//    1:房间粒度灰度
	enum SDK_GRAYSCALE_MODE{
		GRAYSCALE_BY_USER(0),
		GRAYSCALE_BY_ROOM(1);
		int value;
		SDK_GRAYSCALE_MODE(int value){
			this.value = value;
		}
	}
	/**
	 * No config key is read for this, so it stays GRAYSCALE_BY_ROOM unless a subclass calls
	 * setGrayscaleMode.
	 */
	private SDK_GRAYSCALE_MODE grayscaleMode = SDK_GRAYSCALE_MODE.GRAYSCALE_BY_ROOM;


	// 对方下麦延时回调开关
	private boolean offUserlineDelayCallbackFlag = true;
	// 对方下麦延时回调重试周期
	private int offUserlineDelayCallbackTime = 5 * 1000;

	/**
	 * Holds a PublishStatus value; nothing in this class changes it except setStreamState.
	 */
	private int streamState = PublishStatus.STOPPED;

	public static final class PublishStatus {
		public static final int STOPPED = 0;
		public static final int STARTED = 1;
	}

	public static final class LiveType {
		public static final int NORMAL = 0;
		public static final int AUDIO_ONLY = 1;
		public static final int VIDEO_ONLY = 2;
		public static final int SCREEN_SHARE = 3;
		public static final int GAME_LIVE = 4;
		public static final int MOBILE_LIVE = 5;
	}

	public static final class ESceneMode {
		public static final int SCENE_SINGLE = 1;
		public static final int SCENE_MULTI = 2;
		public static final int SCENE_PK = 3;
		public static final int SCENE_CO_HOST = 4;
	}

    enum INTERACTIVE_SDK_TYPE {
        SDK_HY_UDP(0), //虎牙
        SDK_SW_UDP(1); //声网
        int value;
        INTERACTIVE_SDK_TYPE(int value){
            this.value = value;
        }
        /**
         * Overloads the implicit valueOf(String) with an int lookup: 0 gives SDK_HY_UDP, 1 gives
         * SDK_SW_UDP, and any other number, negative or large, also falls back to SDK_SW_UDP, so a
         * config value of 7 selects SDK_SW_UDP.
         */
        public static INTERACTIVE_SDK_TYPE valueOf(int value) {
            switch (value) {
                case 0:
                    return SDK_HY_UDP;
                case 1:
                    return SDK_SW_UDP;
                default:
                    return SDK_SW_UDP;
            }
        }
    }

    // 默认互动SDK类型
    private INTERACTIVE_SDK_TYPE defaultInteractiveSdk = INTERACTIVE_SDK_TYPE.SDK_SW_UDP;

	// 互动SDK
    private INTERACTIVE_SDK_TYPE multiChatSdkType = INTERACTIVE_SDK_TYPE.SDK_SW_UDP;

	protected void bindStreamManager() {
		streamManager = HYStreamManager.getInstance();
		// The callback names differ from the hooks: onRoomEmpty goes to onStreamUrlChanged,
		// onStreamTypeChanged to onInteractiveStatus, onStreamInfoFound to onPlayConfigChanged and
		// onJoinGroupResult to onStreamPublishChanged.
		streamManager.addStreamListener(new HYStreamManager.StreamListener() {
			@Override
			public void onStreamArrive(String streamName, long uid) {
				onStreamStarted(streamName, uid);
			}
			
			@Override
			public void onStreamLeave(String streamName, long uid) {
				onStreamStopped(streamName, uid);
			}

			@Override
			public void onStreamTypeChanged(int streamType) {
				onInteractiveStatus(streamType);
			}

			@Override
			public void onStreamInfoFound(HYStreamManager.PlayConfig cfg) {
				onPlayConfigChanged(cfg);
			}

			@Override
			public void onRoomEmpty(String roomId)
			{
				onStreamUrlChanged(roomId);
			}

			@Override
			public void onJoinGroupResult(String streamName,boolean bPublishing) {
				onStreamPublishChanged(streamName,bPublishing);
			}
		});
	}


	/**
	 * Each key is applied only when getSdkConfig returns non-null, so an absent key keeps the
	 * current value. A non-numeric value makes Integer.parseInt throw NumberFormatException, which
	 * leaves every later key in this method unapplied.
	 */
	protected  void readDynamicConfig() {
		String strTmpDefaultInteractiveSDK = HYMedia.getInstance().getSdkConfig("defaultInteractiveSDK");
		String strTmpForceInteractiveSDKType = HYMedia.getInstance().getSdkConfig("forceInteractiveSDK");
		String strTmpMultiChatSdkType = HYMedia.getInstance().getSdkConfig("multiChatSDKType");
		String strTmpOffUserlineDelayCallbackFlag = HYMedia.getInstance().getSdkConfig("offUserlineDelayCallbackFlag");
		String strTmpOffUserlineDelayCallbackTime = HYMedia.getInstance().getSdkConfig("offUserlineDelayCallbackTime");

		YCLog.info(LOG_TAG, "readDynamicConfig:" + "defaultInteractiveSDK:" + strTmpDefaultInteractiveSDK
				+ ",forceInteractiveSDKType:" + strTmpForceInteractiveSDKType + ",multiChatSdkType:" +  strTmpMultiChatSdkType
				+ ",offUserlineDelayCallbackFlag:" + strTmpOffUserlineDelayCallbackFlag + ",offUserlineDelayCallbackTime:" + strTmpOffUserlineDelayCallbackTime);

		if(strTmpDefaultInteractiveSDK != null) {
            defaultInteractiveSdk = INTERACTIVE_SDK_TYPE.valueOf(Integer.parseInt(strTmpDefaultInteractiveSDK));
		}

		if(strTmpForceInteractiveSDKType != null) {
			// Any integer other than 0 counts as true, so "2" or "-1" enable forcing just as "1"
			// does.
			forceInteractiveSdk = Integer.parseInt(strTmpForceInteractiveSDKType) != 0;
		}

        if(strTmpMultiChatSdkType != null) {
			multiChatSdkType = INTERACTIVE_SDK_TYPE.valueOf(Integer.parseInt(strTmpMultiChatSdkType));
		}

		if(strTmpOffUserlineDelayCallbackFlag != null) {
			offUserlineDelayCallbackFlag = Integer.parseInt(strTmpOffUserlineDelayCallbackFlag) != 0;
		}

		if(strTmpOffUserlineDelayCallbackTime != null) {
			// Taken as-is with no range check; the field default is 5000.
			offUserlineDelayCallbackTime = Integer.parseInt(strTmpOffUserlineDelayCallbackTime);
		}
		YCLog.info(LOG_TAG, "readDynamicConfig : mForceInteractiveSDK:" + forceInteractiveSdk +
				" defaultInteractiveSDK: " + defaultInteractiveSdk + " mMultiChatSdkType:" + multiChatSdkType +
				" mOffUserlineDelayCallbackFlag:" + offUserlineDelayCallbackFlag + " mOffUserlineDelayCallbackTime:" + offUserlineDelayCallbackTime);
	}

	protected HYStreamManager getStreamManager2() {
		return streamManager;
	}


	protected abstract void onStreamUrlChanged(String roomId);

	/**
	 * 推流配置信息。
	 * @param config 推流配置信息
	 */
	protected abstract void onPlayConfigChanged(HYStreamManager.PlayConfig config);


	/**
	 * 推拉流动态切换。
	 * @param streamType 流类型
	 */
	protected abstract void onInteractiveStatus(int streamType);
	
	/**
	 * 接收到视频流。
	 * @param streamName 流名称
	 */
	protected abstract void onStreamStarted(String streamName, long uid);
	
	/**
	 * 停止接收视频流。
	 * @param streamName 流名称
	 */
	protected abstract void onStreamStopped(String streamName, long uid);

	/**
	 * 主播是否发布。
	 * @param streamName 流名称
	 * @param bPublishing 是否正在发布
	 */
	protected abstract void onStreamPublishChanged(String streamName, boolean bPublishing);
	
	public int getRetryCount() {
		return retryCount;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	protected boolean isForceInteractiveSdk() {
		return forceInteractiveSdk;
	}

	/**
	 * Returns 20 when the default SDK is SDK_SW_UDP and 5 for SDK_HY_UDP, so the result follows
	 * the defaultInteractiveSDK config key.
	 */
	protected int getPollInterval() {
		return defaultInteractiveSdk == INTERACTIVE_SDK_TYPE.SDK_SW_UDP ? 20 : 5;
    }

    protected INTERACTIVE_SDK_TYPE getDefaultInteractiveSdk() {
		return defaultInteractiveSdk;
	}

	protected SDK_GRAYSCALE_MODE getGrayscaleMode() {
		return grayscaleMode;
	}

	protected void setGrayscaleMode(SDK_GRAYSCALE_MODE grayscaleMode) {
		this.grayscaleMode = grayscaleMode;
	}

	protected void setStreamState(int streamState) {
		this.streamState = streamState;
	}

	protected int getStreamState() {
		return streamState;
	}

	/**
	 * When isAneMaiLian is false and forcing is on, the answer depends only on the default SDK and
	 * streamType is ignored. Otherwise the answer is true unless streamType is 20. For example,
	 * isAneMaiLian true with streamType 20 gives false, and streamType 3 gives true.
	 */
	protected boolean shouldUseHySdk(int streamType, boolean isAneMaiLian) {
		YCLog.info(LOG_TAG, "willUseHySdkNow"
				+ " usePushConf:" + isAneMaiLian
				+ " streamType:" + streamType
				+ " mForceInteractiveSDK:" + forceInteractiveSdk
				+ " mDefaultInteractiveSDK:" + defaultInteractiveSdk);

        if(!isAneMaiLian && forceInteractiveSdk) {
			return defaultInteractiveSdk.equals(INTERACTIVE_SDK_TYPE.SDK_HY_UDP);
		}
		return streamType != 20;
	}


	public boolean isOffUserlineDelayCallback() {
		return offUserlineDelayCallbackFlag;
	}

	public int getOffUserlineDelayCallbackTime() {
		return offUserlineDelayCallbackTime;
	}

	// 尝试次数
	private int retryCount = 1;
}
