/*
 * Plain data object filled once by its constructor; its fields stay public and mutable. A result
 * is sent by its index, so the order of the results array matters: with three results, index 2
 * names the third drawable.
 */
package com.dallevex.niko.livingroom.game.poko.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One mic game or emotion of LiveGameDataManager: its icon, its SVGA effect and the images of its
 * possible results.
 */
public class LiveGameBean {

    public int gameId;

    /**
     * 0 for a game, 1 for an emotion.
     */
    public int type;

    public int icon;

    /**
     * SVGA file under the assets.
     */
    public String effect;

    /**
     * How many seconds the result image stays up.
     */
    public int duration;

    /**
     * Drawable ids of the results; a result is sent as its index in this list.
     */
    public List<Integer> result = new ArrayList<>();

    public LiveGameBean(int gameId, int type, int icon, String effect, int duration, int[] results) {
        this.gameId = gameId;
        this.type = type;
        this.icon = icon;
        this.effect = effect;
        this.duration = duration;
        // A null array leaves result empty; otherwise the ids are copied into the list in order.
        if (results != null) {
            for (int res : results) {
                result.add(res);
            }
        }
    }
}
