/*
 * Wraps a GroupComInfo, with a flag marking entries that stand for an AppLovin ad.
 */
package com.dallevex.omhcg.model.entity

import com.dallevex.omhcg.hcg.GroupComInfo

class GroupComInfoWrapper {
    var groupComInfo: GroupComInfo? = null
    var isAppLovinAd = false
}
