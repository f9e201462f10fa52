/*
 * View contract for the living-room gift dialog: gift effects, bottom bar info, the sent-gift
 * result, tips, loading state and dismissal.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import com.dallevex.omhcg.hcg.GetLiveRoomBottomRsp;
import com.dallevex.omhcg.hcg.GiftPackage;
import com.dallevex.omhcg.hcg.PropsItem;

import huya.com.libcommon.view.base.IBaseFragmentView;

/**
 * LivingRoomGiftDialog页面相关接口
 *
 */
public interface INikoLivingRoomGiftDialogView extends IBaseFragmentView {
    void showGiftEffect(int i, int loc, String giftIconUrl, String url, int number, int giftType);

    void showBottomInfo(GetLiveRoomBottomRsp getLivingRoomBottomRsp);

    void showGiftSent(GiftPackage giftBag, PropsItem propsItem, long senderUid, long receiverUid, int seatId, int giftType);

    void showTips(String nickname, String iconUrl, int type, int type1);

    void setLoading(boolean isLoading);

    void dismiss();
}
