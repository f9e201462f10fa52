/*
 * Contract for selecting and refreshing rank tabs keyed by the day, week and month constants.
 */
package com.dallevex.niko.livingroom.activity.fragment.rank;

public interface ILivingRoomRankRefresh {

    int TAB_DAY = 0;
    int TAB_WEEK = 1;
    int TAB_MONTH = 2;
    void onRankRefresh(int tab);
    void setRankTab(int tab);

}
