package com.dallevex.niko.livingroom.view;

/**
 * View of the room's top bar that NikoLivingRoomTopViewPresenter is attached to.
 */
public interface INikoLivingRoomTopView {
}
