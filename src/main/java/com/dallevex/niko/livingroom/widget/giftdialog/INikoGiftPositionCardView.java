/*
 * View contract for the gift seat cards: showing and hiding them, animating them, and setting or
 * clearing seat position visibility.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import huya.com.libcommon.view.base.IBaseFragmentView;

/**
 * 礼物面板页面相关接口
 *
 */
public interface INikoGiftPositionCardView extends IBaseFragmentView{
    void showCards();

    void hideCards();

    void startAnimation();

    void stopAnimation();

    void setPositionsVisible(boolean visibility) ;

    void clearPositions();
}
