/*
 * Same game screen; launch opens it when gameId is 1.
 */
package com.dallevex.omhcg.ui.game

class IndieGameActivityLand : IndieGameActivity()
