/*
 * Pairs a Game with an asset string.
 */
package com.dallevex.omhcg.model.entity;

import android.support.annotation.Keep;

import com.dallevex.omhcg.hcg.Game;

@Keep
public class LocalGameAsset {

    public Game game;
    public String asset;

}
