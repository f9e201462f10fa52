/*
 * Presenter contract for a gift dialog view: switch tabs to a gift position, bind and select gifts
 * by position, update counts, and find a gift's position by pid.
 */
package com.dallevex.niko.livingroom.presenter;

import android.view.View;

import com.dallevex.niko.livingroom.view.INikoGiftDialogView;

import huya.com.libcommon.presenter.AbsBasePresenter;

public abstract class AbsNikoGifDialogPresenter extends AbsBasePresenter<INikoGiftDialogView>{

    public abstract void updateTab(int tabPos, int giftPos);

    public abstract void bindGiftView(View giftView, int position);

    public abstract void updateGiftCount(int giftCount, int position);

    public abstract void selectGift(int position);

    public abstract int getGiftPosition(int tabPos, String pid);
}
