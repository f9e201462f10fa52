package com.dallevex.niko.livingroom.view;

import huya.com.libcommon.view.base.IBaseView;

/**
 * View of the room management dialog (kick, mute) that NikoRoomManagePresenter is attached to.
 */
public interface INikoRoomManageView extends IBaseView {
}
