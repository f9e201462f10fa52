/*
 * Describes a game item by name, type and code, all of them nullable.
 */
package com.dallevex.omhcg.model.entity

import android.support.annotation.Keep

@Keep
data class GameGoods(
        var name: String?,
        var type: String?,
        var code: String?
)
