/*
 * Generic server reply holding a numeric ret code and an optional payload of type T.
 */
package com.dallevex.omhcg.model.entity

import android.support.annotation.Keep

@Keep
data class AppToGameResponse<T>(
        var ret: Int = 0,
        var data: T? = null
)
