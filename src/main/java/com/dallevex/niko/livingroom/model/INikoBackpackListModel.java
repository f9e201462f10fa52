/*
 * Declares backpack operations: consuming baggage goods in a room, consuming tool goods on a user,
 * and loading or refreshing gift packages. fetchBackpackPackages hands the list to a Consumer
 * rather than returning it.
 */
package com.dallevex.niko.livingroom.model;

import com.duowan.Show.ConsumeBaggageGoodsRsp;
import com.duowan.Show.ConsumeToolGoodsRsp;
import com.dallevex.omhcg.hcg.GiftPackage;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public interface INikoBackpackListModel {

  Observable<ConsumeBaggageGoodsRsp> consumeBaggageGoods(long mRoomID, long ownerUid, long giftId, int giftCount);

  Observable<ConsumeToolGoodsRsp> consumeToolGoods(long toUserId, boolean useMagicStick);

  void fetchBackpackPackages(Consumer<ArrayList<GiftPackage>> onSuccess);

  void refreshBackpack();
}
