/*
 * Loads two pieces of broadcast configuration into static fields in the background. A JSON
 * document is parsed into Model and stored in liveConfig, and the room mic info supplies the
 * autoMc flag and a big-window size handed to NikoAudienceLinkerMgr. fetchConfig() starts both
 * requests together; neither depends on the other, and every failure is dropped without a retry.
 * Readers therefore see liveConfig null and autoMc false until a fetch succeeds.
 */
package com.dallevex.niko.broadcast.activity;

import android.util.Pair;

import com.dallevex.niko.broadcast.api.LiveInterService;
import com.dallevex.niko.livingroom.manager.NikoAudienceLinkerMgr;
import com.dallevex.omhcg.hcg.GetRoomMcInfoReq;
import com.dallevex.omhcg.hcg.GetRoomMcInfoRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.OkHttpUtil;

import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.utils.GsonUtil;

import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class AnchorOnlineConfig {
    public static final String CROSS_ROOM_BG_URL = "https://assets.example/8188770079DE248380BC057D8CE24528_cross_room_bg.png";
    public static final String PK_BG_URL = "https://assets.example/BE0B35F0743FE302DC76094B6D4481FF_pk_bg.png";
    /**
     * Written on OkHttp's callback thread; keeps its previous value when a response fails to
     * parse.
     */
    public static Model liveConfig;
    /**
     * Set from the mic info response before its JSON is parsed, so it changes even when the
     * resolution part fails.
     */
    public static boolean autoMc;

    public static void fetchConfig() {
        OkHttpClient client = OkHttpUtil.getClient().newBuilder().build();
        // The t parameter takes the current time, so each request URL is different and a cache
        // keyed by URL cannot answer it.
        requestConfig(client, "https://config.example/broadcast_config.json?t=" + System.currentTimeMillis());
    }

    /**
     * url applies only to the JSON request; the mic info request takes no part of it.
     */
    private static void requestConfig(OkHttpClient client, String url) {
        client.newCall(new Request.Builder()
                .url(url)
                .get()
                .build())
                .enqueue(new Callback() {
                    @Override
                    public void onResponse(Call call, Response response) throws IOException {
                        try {
                            // The HTTP status is not checked before parsing; any exception,
                            // whether from reading the body or from parsing it, leaves liveConfig
                            // unchanged.
                            liveConfig = GsonUtil.fromJson(response.body().string(), Model.class);
                        }catch (Exception e){
                            // a malformed config is ignored
                        }

                    }

                    @Override
                    public void onFailure(Call call, IOException e) {
                    }
                });

        // Sent with the user id model and 0; its outcome is independent of the config file request
        // above.
        RetrofitManager.getInstance().create(LiveInterService.class).GetRoomMcInfo(
                new GetRoomMcInfoReq(UserManager.getUserIdModel(), 0)
        )
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer<GetRoomMcInfoRsp>() {
                    @Override
                    public void accept(GetRoomMcInfoRsp getRoomMcInfoRsp) throws Exception {
                        try {
                            autoMc = getRoomMcInfoRsp.isAutoMc;
                            //自动上麦匹配分辨率
                            JSONObject jsonObject = new JSONObject(getRoomMcInfoRsp.getSJson());
                            int bigWidth = jsonObject.getInt("iBigWidth");
                            int bigHeight = jsonObject.getInt("iBigHeight");
                            NikoAudienceLinkerMgr.getInstance().setResolution(new Pair<Integer, Integer>(bigWidth, bigHeight));
                            LogManager.i(AnchorOnlineConfig.class.getName(), "bigWidth:" + bigWidth + "    bigHeight:" + bigHeight);
                        } catch (JSONException e) {
                            LogManager.i(AnchorOnlineConfig.class.getName(), e.getMessage());

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    /**
     * Filled from the config JSON; keys absent from it leave the ints at 0 and blacklist null.
     */
    public static class Model implements Serializable {
        public int maxCpuUsage;
        public int minPublishTotalMemory;
        public int minBeautyTotalMemory;
        public List<Long> blacklist;

        @Override
        public String toString() {
            return "Model{" +
                    "maxCpuUsage=" + maxCpuUsage +
                    ", minPublishTotalMemory=" + minPublishTotalMemory +
                    ", minBeautyTotalMemory=" + minBeautyTotalMemory +
                    ", blacklist=" + blacklist +
                    '}';
        }
    }
}
