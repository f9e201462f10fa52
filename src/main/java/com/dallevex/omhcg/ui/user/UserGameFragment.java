/*
 * Shows one list of games as a grid of four columns, for one tab of the user games screen.
 * newInstance packs the list, the often-played flag and the user into the fragment's arguments.
 * initViews unpacks them, builds the adapter, and opens a game's detail screen when an item is
 * tapped, passing along the user's uid, nickname, avatar and face frame.
 */
package com.dallevex.omhcg.ui.user;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.hcg.UserGame;
import com.dallevex.omhcg.hcg.UserInfo;
import com.dallevex.omhcg.ui.game.GameDesActivity;
import com.dallevex.omhcg.ui.user.adapter.PersionalGameAdapter;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.pokogame.R;

import java.io.Serializable;
import java.util.List;

/**
 * T is the list element type, which the activity fills with either RecentUserGame or UserGame
 * entries.
 */
public class UserGameFragment<T> extends BaseFragment {
    @Bind(R.id.recyclerView)
    RecyclerView gameView;
    private List<T> games;
    private boolean isOftenGame;
    private UserInfo userInfo;
    PersionalGameAdapter adapter;

    public static UserGameFragment newInstance(Object data, UserInfo userInfo, boolean isOftenGame) {
        UserGameFragment fragment = new UserGameFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isOftenGame", isOftenGame);
        // data must be Serializable, for example an ArrayList, or this cast throws
        // ClassCastException.
        bundle.putSerializable("DATA", (Serializable) data);
        bundle.putSerializable("UserInfo", userInfo);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return com.dallevex.omhcg.R.layout.fragment_user_game;
    }

    @Override
    protected void initViews() {
        isOftenGame = getArguments().getBoolean("isOftenGame", false);
        // This is an unchecked cast of whatever was stored under "DATA" to a List of T.
        games = (List<T>) getArguments().get("DATA");
        userInfo = (UserInfo) getArguments().getSerializable("UserInfo");
        adapter = new PersionalGameAdapter(getActivity(), games, isOftenGame,
                new PersionalGameAdapter.ItemClickListener() {
                    @Override
                    public void onGameClick(UserGame game) {
                        // Taps do nothing when the arguments held no UserInfo.
                        if (userInfo != null) {
                            GameDesActivity.start(getActivity(), game,
                                    userInfo.uid, userInfo.nickName, userInfo.avatarUrl, userInfo.faceFrame);
                        }
                    }
                });
        // Four columns means a list of 9 games fills three rows of 4, 4 and 1.
        gameView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        gameView.setAdapter(adapter);

        // Vertical spacing above each grid item
        final int topOffset = ScreenUtil.dp2px(15.0F);
        gameView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The base call zeroes the rectangle, so only the top offset is set, and every row
                // gets the same gap above it, the first row included.
                super.getItemOffsets(outRect, view, parent, state);
                outRect.top = topOffset;
            }
        });
    }



    @Override
    protected boolean needEventBus() {
        return false;
    }
}
