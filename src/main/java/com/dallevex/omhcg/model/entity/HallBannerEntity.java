/*
 * Serializable pairing of a CommonRecom with an IndexWidthGame; the empty constructor leaves both
 * null to be filled in later.
 */
package com.dallevex.omhcg.model.entity;

import com.dallevex.omhcg.hcg.CommonRecom;
import com.dallevex.omhcg.hcg.IndexWidthGame;

import java.io.Serializable;

public class HallBannerEntity implements Serializable {
    public CommonRecom recom;
    public IndexWidthGame game;

    public HallBannerEntity() {
    }

    public HallBannerEntity(CommonRecom recom, IndexWidthGame game) {
        this.recom = recom;
        this.game = game;
    }
}
