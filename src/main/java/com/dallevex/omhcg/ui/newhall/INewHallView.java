/*
 * Callback contract for a hall screen: a presenter pushes int-keyed recommendation lists, game
 * modules and live rooms into the view.
 */
package com.dallevex.omhcg.ui.newhall;

import android.util.SparseArray;

import com.dallevex.omhcg.hcg.CommonRecom;
import com.dallevex.omhcg.hcg.GameModule;
import com.dallevex.omhcg.hcg.LiveRoomMini;

import java.util.List;

public interface INewHallView {

    void showRecomList(SparseArray<List<CommonRecom>> recomList);

    void showGameModules(List<GameModule> modules);

    void showLiveRooms(List<LiveRoomMini> liveRoom);
}
