/*
 * Game context carrying launchParams, returned for getLaunchParams, defaulting to "".
 */
package com.dallevex.omhcg.ui.game

class IndieGameContext : GameContext() {
    var launchParams:String = ""
}
