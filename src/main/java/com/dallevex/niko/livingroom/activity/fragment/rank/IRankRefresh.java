/*
 * Contract for reloading a rank page and choosing all-versus-friend ranking.
 */
package com.dallevex.niko.livingroom.activity.fragment.rank;

public interface IRankRefresh {

    int RANK_TYPE_ALL = 0;
    int RANK_TYPE_FRIEND = 1;
    void refreshRank(int page);
    void setRankType(int tab);

}
