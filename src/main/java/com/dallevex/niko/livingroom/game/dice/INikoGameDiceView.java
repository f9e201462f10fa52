package com.dallevex.niko.livingroom.game.dice;

import huya.com.libcommon.view.base.IBaseFragmentView;

/**
 * Fragment view contract whose only addition is setDiceNum.
 */
public interface INikoGameDiceView extends IBaseFragmentView {
    void setDiceNum(int num);
}
