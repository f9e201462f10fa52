/*
 * Holds one access-history entry, pairing an AccessRoom or LiveRoomMini with display settings such
 * as title and background index.
 */
package com.dallevex.omhcg.model.entity

import com.dallevex.omhcg.hcg.AccessRoom
import com.dallevex.omhcg.hcg.LiveRoomMini

class AccessRecord {
    var title:String? = ""
    var accessRoom: AccessRoom? = null
    var liveRoomMini: LiveRoomMini? = null
    var showTitle = false
    var from = 0
    var bgIndex = 0

    companion object {
        const val FROM_LIST = 1
    }
}
