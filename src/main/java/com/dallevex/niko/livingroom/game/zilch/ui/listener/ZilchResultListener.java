/*
 * Callback for a zilch result query, reporting the loaded response, an error, or completion.
 */
package com.dallevex.niko.livingroom.game.zilch.ui.listener;

import com.duowan.Show.QueryZilchResultRsp;

public interface ZilchResultListener {

    public void onResultLoaded(QueryZilchResultRsp rsp);

    public void onError();

    public void onComplete();

}
