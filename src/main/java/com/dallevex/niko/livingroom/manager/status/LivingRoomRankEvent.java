/*
 * Carries one ranking update as public fields that the constructor sets together: a type, a rank,
 * a score and an attached NrDataObj.
 */
package com.dallevex.niko.livingroom.manager.status;

import com.duowan.Show.NrDataObj;

public class LivingRoomRankEvent {
    public int type;

    public int rank;

    public int score;

    public NrDataObj data;

    public LivingRoomRankEvent(int type, int rank, int score, NrDataObj data) {
        this.type = type;
        this.rank = rank;
        this.score = score;
        this.data = data;
    }
}
