/*
 * Starts live-stream playback through the MediaSDKWrapper singleton and records pull-stream and
 * first-frame timings into the video quality collector. startPlay chooses one of two entry paths.
 * One is a game URL whose query carries cdn and recommendCode. The other is a pull-info response
 * whose code lines are searched for the requested line. Both paths end in doPullStream, which
 * swaps the host for a resolved IP, reports the start-pull delay against LivingRoomManager's room
 * begin time, then tries stream-info playback before falling back to URL playback. The shared
 * eventHandler is registered on each pull and later fills in stream-arrived and first-frame
 * timings.
 */
package com.dallevex.niko.livingroom.manager;

import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.mtp.hyns.NS;
import com.dallevex.mtp.hyns.api.NSDnsApi;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.common.widget.video.INikoPlayer;
import com.dallevex.niko.livingroom.utils.LivingUtils;
import com.dallevex.niko.usersystem.UserRegionLanguageMgr;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.CodeLine;
import com.dallevex.omhcg.hcg.CodeLineInfo;
import com.dallevex.omhcg.hcg.GetPullInfoRsp;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.wrapper.HYInteractiveLiveProxy;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.env.NikoEnv;
import huya.com.libcommon.monitor.NikoMonitorManager;
import huya.com.libcommon.monitor.NikoVideoQualityCollector;
import huya.com.libcommon.utils.CommonUtil;

import java.util.List;

public class LivingMediaSessionManager {

	private static final String TAG = "LivingMediaSessionManager";

	private static volatile LivingMediaSessionManager instance;

	private LivingMediaSessionManager() {

	}

	/**
	 * Lazily creates the single instance with double-checked locking; the volatile field makes the
	 * second null check see a fully constructed object.
	 */
	public static LivingMediaSessionManager getInstance() {
		if (instance == null) {
			synchronized (LivingMediaSessionManager.class) {
				if (instance == null) {
					instance = new LivingMediaSessionManager();
				}
			}
		}
		return instance;
	}

	/**
	 * Last cdn and recommend code passed to doPullStream, returned by getCdn and getRecommendCode;
	 * both are null until the first pull finishes.
	 */
	private String cdn;
	private String recommendCode;
	/**
	 * A null or empty gameUrl selects the pull-info path; otherwise the URL path uses streamName
	 * as the stream info and the caller's uid.
	 */
	public void startPlay(INikoPlayer.PlayParams playParams,long uid,boolean isRetry) {
		if (TextUtils.isEmpty(playParams.gameUrl)) {
			pullStreamByRsp(playParams.pullInfo, playParams.lineNameCode, playParams.watchUid, playParams.cdnInfo, isRetry, playParams.beginLiveTime);
		}else {
			pullStreamFromUrl(playParams.gameUrl,playParams.streamName,uid,isRetry,playParams.beginLiveTime);
		}
	}

	public void pullStreamFromUrl(String url,String playInfo, long uid,boolean isRetry,long beginLiveTime) {
		String fullUrl = url;
		String cdn = "";
		String recommendCode = "";
		try {
			String[] urlAry = url.split("\\?");
			String[] params = urlAry[1].split("&");
			cdn = params[0].replace("cdn=", "");
			recommendCode = params[1].replace("recommendCode=", "");
			fullUrl = urlAry[0];
		}catch (Exception e) {
			// keep the full url when the query is incomplete
		}
		doPullStream(fullUrl, playInfo, uid, cdn, recommendCode, isRetry, beginLiveTime);
	}


	public void pullStreamByRsp(GetPullInfoRsp getPullInfoRsp, int line, long uid,
	                            CodeLineInfo selectedLineInfo,boolean isRetry,long beginLiveTime) {
		List<CodeLine> lineList = LivingUtils.getCodeLines(getPullInfoRsp);
		// Plays from the response's stream info with no FLV URL, cdn "0" and recommend code "250".
		doPullStream(null, getPullInfoRsp.sStreamInfo, uid, "0", String.valueOf(250), isRetry, beginLiveTime);
		if (lineList != null && lineList.size() > 0) {
			for (int i = 0; i < lineList.size(); i++) {
				CodeLine codeLine = lineList.get(i);
				int curLine = codeLine.getINameCode();
				if (curLine == line) {
					// Only the first CDN of the matching line is read. A non-null selectedLineInfo
					// overrides both its CDN type and its FLV URL, and the matched line code
					// becomes the recommend code.
					CodeLineInfo codeLineInfo = codeLine.getVCdns().get(0);
					int cdnType = selectedLineInfo != null ? selectedLineInfo.getICdnType() : codeLineInfo.getICdnType();
					String urlLink = selectedLineInfo != null ?  selectedLineInfo.getSFlvUrl() : codeLineInfo.getSFlvUrl();
					doPullStream(urlLink, getPullInfoRsp.sStreamInfo, uid, String.valueOf(cdnType), String.valueOf(line), isRetry, beginLiveTime);
					break;
				}
			}
		}
	}

	private void doPullStream(String flvUrl, String playInfo, long uid, String cdn, String recommendCode, boolean isRetry,long beginLiveTime) {
		String domain = NikoEnv.ws_host();
		String[] ips = NS.get(NSDnsApi.class).getIpsByHost(domain, 0, true);
		if (ips != null && ips.length > 0) {
			String newUrl = ips[0] + "/" + domain;
			if (flvUrl != null) {
				flvUrl = flvUrl.replace(domain, newUrl);
			}
		}

		// The pull start time stored here is read later by onStreamArrived and reportFirstFrame to
		// measure pull durations.
		long currentTime = System.currentTimeMillis();
		LivingRoomManager.getInstance().setPullStartTime(currentTime);
		long roomBeginTime = LivingRoomManager.getInstance().getRoomBeginTime();

		NikoAudienceLinkerMgr.getInstance().setPushUrl(flvUrl);
		NikoVideoQualityCollector collector = NikoMonitorManager.getInstance().getNikoVideoQualityCollector();
		// The delay is reported only when a room begin time exists; begin 1000 ms and now 1800 ms
		// reports 800. Logged-out users are reported with uid 0.
		if (roomBeginTime > 0){
			long startPullStreamTime = currentTime - roomBeginTime;
			collector.setStartPullStreamTime(startPullStreamTime);
			collector.reportStartPullStream(startPullStreamTime, uid, UserManager.isLogin() ? UserManager.getUid() : 0l ,
					cdn, CommonUtil.getAndroidId(BaseApp.getContext()), UserRegionLanguageMgr.getRegionCode(), isRetry);
		}

		if (!LivingRoomManager.getInstance().isSwitchingStream()) {
			MediaSDKWrapper.getInstance().setRoomBeginTime(roomBeginTime);
		}
		KLog.info(TAG, "doPullStream flvUrl:" + flvUrl);
		MediaSDKWrapper.getInstance().addHandler(eventHandler);


		// Stream-info playback is tried only with a non-empty playInfo; an empty playInfo or a
		// false return falls back to URL playback, and hasStream records which path ran.
		if (!TextUtils.isEmpty(playInfo) && MediaSDKWrapper.getInstance().startPlayInfo(LivingRoomManager.getInstance().getRoomId(), uid, playInfo)) {
			collector.setHasStream(1);
			NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_ROOM_PLAY_TYPE, "type",
					"stream", "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
		} else {
			LogUtils.tag(TAG).i("playInfo failed switch to playUrl");
			collector.setHasStream(0);
			int line = TextUtils.isEmpty(cdn) ? 0 : Integer.valueOf(cdn);
			collector.setLineId(line);
			MediaSDKWrapper.getInstance().startPlayUrl(uid, flvUrl, line);
			NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_ROOM_PLAY_TYPE, "type",
					"url", "roomtype", String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
		}
		// Cleared after either playback path, so the next pull passes the room begin time to the
		// SDK again.
		LivingRoomManager.getInstance().setStreamSwitching(false);
		this.cdn = cdn;
		this.recommendCode = recommendCode;
	}

	public String getCdn() {
		return cdn;
	}

	public String getRecommendCode() {
		return recommendCode;
	}


	/**
	 * Skipped when no room begin time is set. Startup cost is capped at 10000 ms, so 12500 ms
	 * elapsed is reported as 10000. Decode and pull durations are reported only when their start
	 * times are positive.
	 */
	public void reportFirstFrame(long uid) {
		long roomBeginTime = LivingRoomManager.getInstance().getRoomBeginTime();
		if (roomBeginTime != 0) {
			long currentTime = System.currentTimeMillis();
			long startCostTime = currentTime - roomBeginTime;
			if (startCostTime >= 10000) {
				startCostTime = 10000l;
			}
			NikoVideoQualityCollector collector = NikoMonitorManager.getInstance().getNikoVideoQualityCollector();
			long decodeStartTime = LivingRoomManager.getInstance().getDecodeStartTime();
			if (decodeStartTime > 0) {
				collector.setDecodeAndRenderTime(currentTime - decodeStartTime);
			}
			long pullStartTime = LivingRoomManager.getInstance().getPullStartTime();
			if (pullStartTime > 0) {
				collector.reportPullStreamUseTime(currentTime - pullStartTime, uid);
			}
			collector.setLiveType(LivingRoomManager.getInstance().getLivingType());
			collector.reportFirstFrameRender(startCostTime, uid);
		}
	}

	private MediaSDKWrapper.SimpleEventHandler eventHandler = new MediaSDKWrapper.SimpleEventHandler() {
		@Override
		public void onStreamArrived() {
			// Stream arrival is ignored until doPullStream has stored a pull start time.
			long pullStartTime = LivingRoomManager.getInstance().getPullStartTime();
			if (pullStartTime > 0) {
				long currentTime = System.currentTimeMillis();
				LivingRoomManager.getInstance().setStreamArrivedTime(currentTime);
				NikoMonitorManager.getInstance().getNikoVideoQualityCollector().setPullStreamUseTime(currentTime - pullStartTime);
			}
		}

		@Override
		public void onLineChanged(int lineCode) {
			NikoVideoQualityCollector collector = NikoMonitorManager.getInstance().getNikoVideoQualityCollector();
			collector.setLineId(lineCode);
		}

		@Override
		public void onFirstRemoteVideoFrame(HYInteractiveLiveProxy.UserId uid) {
			// The room id, not the frame's user id, is passed as the uid for the first-frame
			// report.
			long roomUid = LivingRoomManager.getInstance().getRoomId(); 
			reportFirstFrame(roomUid);
		}

	};
}
