/*
 * Declares Retrofit calls that fetch global settings, group settings and quick replies as RxJava
 * Observables, each posting its request object to the root path under the "hcgui" servant. Unlike
 * the TafResponse-wrapped calls elsewhere in this package, these three reply types come back
 * unwrapped.
 */
package com.dallevex.omhcg.model.server;

import com.dallevex.omhcg.hcg.GetGlobalSettingOfGroupReq;
import com.dallevex.omhcg.hcg.GetGlobalSettingOfGroupRsp;
import com.dallevex.omhcg.hcg.GetGlobalSettingReq;
import com.dallevex.omhcg.hcg.GetGlobalSettingRsp;
import com.dallevex.omhcg.hcg.GetQuickRepliesReq;
import com.dallevex.omhcg.hcg.GetQuickRepliesRsp;
import com.dallevex.omhcg.taf.RequestParam;
import com.dallevex.omhcg.taf.ResponseParam;

import io.reactivex.Observable;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SettingsApi {
    /**
     * Interface fields are implicitly public static final, so these three string keys are shared
     * constants; no method in this interface uses them.
     */
    String availableIpsOfRegion = "available_ips_of_region";
    String gameTastePkUser = "game_taste_pkuser";
    String emojiConfig = "emoji_config";


    @RequestParam(servant = "hcgui", funcName = "getGlobalSetting")
    @ResponseParam
    @POST("/")
    Observable<GetGlobalSettingRsp> getGlobalSetting(@Body GetGlobalSettingReq req);

    @RequestParam(servant = "hcgui", funcName = "getGlobalSettingOfGroup")
    @ResponseParam
    @POST("/")
    Observable<GetGlobalSettingOfGroupRsp> getGlobalSettingOfGroup(@Body GetGlobalSettingOfGroupReq req);

    @RequestParam(servant = "hcgui", funcName = "getQuickReplies")
    @ResponseParam
    @POST("/")
    Observable<GetQuickRepliesRsp> getQuickReplies(@Body GetQuickRepliesReq req);
}
