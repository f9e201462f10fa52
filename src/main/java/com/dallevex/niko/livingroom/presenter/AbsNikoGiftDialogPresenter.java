/*
 * Presenter contract for the gift dialog fragment view; subclasses reload the gifts for a given
 * tab and gift position.
 */
package com.dallevex.niko.livingroom.presenter;

import com.dallevex.niko.livingroom.view.INikoGiftDialogFragmentView;

import huya.com.libcommon.presenter.AbsBasePresenter;

public abstract class AbsNikoGiftDialogPresenter extends AbsBasePresenter<INikoGiftDialogFragmentView> {

    public abstract void refreshGifts(int tabPos, int giftPos);

}
