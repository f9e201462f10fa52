/*
 * Pairs a Game with a parameter string for an invitation to that game.
 */
package com.dallevex.omhcg.model.entity

import android.support.annotation.Keep
import com.dallevex.omhcg.hcg.Game

@Keep
data class IndieGameInvitation(
        val game: Game,
        val params: String
)
