package com.dallevex.niko.livingroom.game;

import huya.com.libcommon.view.base.IBaseView;

/**
 * View of the room game panel that LiveGamePresenter reports to.
 */
public interface INikoLivingRoomGameView extends IBaseView {
}
