/*
 * Contract for fetching one page of an anchor's fans through callbacks, returning a Disposable
 * that cancels the request.
 */
package com.dallevex.niko.usersystem.model.udp;

import com.dallevex.niko.usersystem.bean.FanListResponse;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public interface IFansModel {

    Disposable getFanList(long anchorId, int page, int pageSize, Consumer<FanListResponse> onSuccess, Consumer<Throwable> onError);
}
