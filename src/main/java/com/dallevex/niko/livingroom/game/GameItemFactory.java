/*
 * Maps data to a game item. A LiveGameResultEvent becomes a LiveGameItem, and any other data,
 * including null, gives null, which the container skips.
 */
package com.dallevex.niko.livingroom.game;

import com.dallevex.niko.livingroom.game.poko.LiveGameItem;
import com.dallevex.niko.livingroom.game.poko.model.LiveGameResultEvent;

import io.reactivex.annotations.Nullable;

public class GameItemFactory {

    @Nullable
    public static GameItemBase create(GameContainerView container, Object data) {
        if (data instanceof LiveGameResultEvent) {
            return new LiveGameItem(container, (LiveGameResultEvent) data);
        }
        return null;
    }
}
