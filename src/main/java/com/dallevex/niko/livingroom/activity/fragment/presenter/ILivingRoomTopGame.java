/*
 * Declares the display operations for a room's top game panel: room id, rank notices, title,
 * joined users, an int game state, tips, tab position, loading and empty states, refresh and
 * dismissal.
 */
package com.dallevex.niko.livingroom.activity.fragment.presenter;

import com.dallevex.omhcg.hcg.JoinUser;
import com.dallevex.omhcg.hcg.RoomGameRankNotice;

import java.util.List;

public interface ILivingRoomTopGame {

    void updateRoomId(long roomId);

    void showGameRank(RoomGameRankNotice roomGameRankNotice);

    void showGameTitle(String title);

    void showJoinUsers(List<JoinUser> users);

    void updateGameState(int state);

    void showTip(String tip);

    void hideGameRank();

    void setTopGameTab(int position);

    public void showLoading2();

    public void hideLoading2();

    public void showEmpty();

    public void refresh();

    void dismiss();
}
