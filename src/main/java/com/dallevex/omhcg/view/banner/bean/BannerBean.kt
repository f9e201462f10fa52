/*
 * Holds one recommendation item, with its id, recommendation payload, users, rule and family info,
 * and classifies the item by the rule's dataSource.
 */
package com.dallevex.omhcg.view.banner.bean

import com.dallevex.omhcg.hcg.CommonRecom
import com.dallevex.omhcg.hcg.FamilyInfo
import com.dallevex.omhcg.hcg.RecomRule
import com.dallevex.omhcg.hcg.UserMini

class BannerBean {
    var itemId = 0L

    var commonRecom: CommonRecom? = null

    val userList: ArrayList<UserMini> = ArrayList()

    /**
     * This is a read-only view of the same userList, so any items added to userList appear here as
     * well.
     */
    val userMiniList: List<UserMini> get() = userList

    var recomRule: RecomRule? = null

    var familyInfo: FamilyInfo? = null

    fun getRankIndexColor(): String? {
        return recomRule?.rankIndexColor
    }

    /**
     * A dataSource of 2 or 3 counts as primary and 4 or 6 as secondary, so source 6 is both
     * secondary and isSource6. A null rule or any other value makes all three flags false.
     */
    val isPrimarySource: Boolean
        get() = with(recomRule) {
            when (this?.dataSource) {
                3, 2 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

    val isSecondarySource: Boolean
        get() = with(recomRule) {
            when (this?.dataSource) {
                4, 6 -> {
                    true
                }
                else -> {
                    false
                }
            }
        }

    val isSource6: Boolean
        get() = recomRule?.dataSource == 6

}
