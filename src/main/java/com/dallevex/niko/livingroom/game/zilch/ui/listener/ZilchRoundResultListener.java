/*
 * Callback for zilch round history, getting the first loaded response and later updated responses.
 */
package com.dallevex.niko.livingroom.game.zilch.ui.listener;

import com.duowan.Show.QueryZilchHistoryRsp;

public interface ZilchRoundResultListener {

    public void onRoundHistoryLoaded(QueryZilchHistoryRsp rsp);
    public void onRoundHistoryUpdated(QueryZilchHistoryRsp rsp);

}
