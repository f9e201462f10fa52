/*
 * Answers lookups against the cached "living_room_config" server setting, which is parsed again as
 * a LivingRoomConfig with Gson on each call. A missing setting or entry gives null, or type 1 in
 * getRoomType.
 */
package com.dallevex.omhcg.util

import com.google.gson.reflect.TypeToken
import com.dallevex.omhcg.base.StringUtil
import com.dallevex.omhcg.hcg.LiveRoomModeSubTypeConfig
import com.dallevex.omhcg.hcg.LiveRoomTab
import com.dallevex.omhcg.hcg.LivingRoomConfig
import com.dallevex.omhcg.manager.ServerGlobalSettingManager

object LiveRoomConfigUtil {


    /**
     * Only mode types whose modeType is 1 are searched, and the first sub type whose subModeType
     * equals the argument is returned; a null argument always yields null.
     */
    fun getLiveRoomSubTypeConfig(modeType: Int?): LiveRoomModeSubTypeConfig? {
        val value = ServerGlobalSettingManager.getInstance().getCachedSetting("living_room_config")
        if (value != null) {
            val config = GsonUtil.fromJson<LivingRoomConfig>(value, object : TypeToken<LivingRoomConfig>() {}.type)
            if (config != null) {
                config.roomConfig?.modeTypes?.takeIf{it.isNotEmpty()}?.run{
                    forEach {
                        if (it.modeType == 1){
                            it.subTypes?.forEach {
                                if (modeType != null && it.subModeType == modeType) {
                                    return it
                                }
                            }
                        }
                    }
                }
            }
        }
        return null
    }
    fun getRoomConfig() : List<LiveRoomTab>?{
        val value = ServerGlobalSettingManager.getInstance().getCachedSetting("living_room_config")
        // A parse failure is caught and logged, then yields null just like a missing setting.
        if (!StringUtil.isEmpty(value)){
            try {
                val config = GsonUtil.fromJson<LivingRoomConfig>(value, object : TypeToken<LivingRoomConfig>() {}.type)
                if (config != null) {
                    return config.roomConfig?.roomTabs
                }
            } catch (e : Exception){
                e.printStackTrace()
            }
        }
        return null
    }

    fun getRoomType(index : Int) : Int{

        // Negative or out-of-range indexes fall back to type 1, e.g. index 3 with two tabs returns
        // 1; otherwise the tab's own type is returned.
        if (index < 0){
            return 1
        }
        val list = getRoomConfig()
        if (list != null){
            if (index >= list.size){
                return  1
            } else {
                return list[index].type
            }
        }
        return 1
    }
}
