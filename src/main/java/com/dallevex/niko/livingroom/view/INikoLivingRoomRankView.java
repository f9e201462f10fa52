/*
 * Rank list view contract: clears the ranking or shows a list of rank entries.
 */
package com.dallevex.niko.livingroom.view;

import com.dallevex.niko.livingroom.bean.NikoRankBean;

import java.util.List;

public interface INikoLivingRoomRankView {

    void clearRank();

    void showRankList(List<NikoRankBean.Rank> contributorUserInfoItems);

}
