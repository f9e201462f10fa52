/*
 * Presenter contract for living-room content: subclasses react to room entry, user entry and room
 * leaving, and return whether a gift may be sent or goods consumed.
 */
package com.dallevex.niko.livingroom.presenter;

import com.dallevex.niko.livingroom.view.INikoLivingRoomContentView;

import huya.com.libcommon.presenter.AbsBasePresenter;

public abstract class NikoAbsLivingRoomContentPresenter extends AbsBasePresenter<INikoLivingRoomContentView> {

    public abstract void onRoomEnter(long roomId);

    public abstract boolean canSendGift(long presenterUid, long sendGiftUid, long countryId, final String message);

    public abstract boolean canConsumeGoods(long receiverUid, long presenterUid, long goodsId);

    public abstract void onUserEnter(long joinUid, long roomId);

    public abstract void onRoomLeave(long roomId);

}
