/*
 * Shows a vertical list of a user's games that the launching screen hands over, with no paging and
 * no pull-to-refresh. start packs the user and the list into the Intent, and initData reads them
 * back. initData then sets the list's layout and first-item spacing and passes both objects to
 * GameLevelAdapter.
 */
package com.dallevex.omhcg.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.hcg.UserGame;
import com.dallevex.omhcg.hcg.UserInfo;
import com.dallevex.omhcg.ui.user.adapter.GameLevelAdapter;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.dallevex.pokogame.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GameLevelActivity extends BaseActivity {

    private static final int pageSize = 20;
    private UserInfo userInfo;
    private ArrayList<UserGame> gameList;
    private GameLevelAdapter adapter;
    @Bind(R.id.recycler_view)
    IRecyclerView mRecyclerView;
    @Bind(R.id.loadingTip)
    LoadingTip loadingTip;

    /**
     * Both objects travel as Serializable extras. initData casts the list back to ArrayList, so
     * callers need to pass an ArrayList of serializable UserGame items.
     */
    public static void start(Activity activity, UserInfo userInfo, List<UserGame> gameList) {
        Intent intent = new Intent(activity, GameLevelActivity.class);
        intent.putExtra("UserInfo", userInfo);
        intent.putExtra("gameList", (Serializable) gameList);
        activity.startActivity(intent);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // If an extra is absent, the matching field stays null and is still passed to the adapter.
        if (getIntent() != null) {
            userInfo = (UserInfo) getIntent().getSerializableExtra("UserInfo");
            gameList = (ArrayList<UserGame>) getIntent().getSerializableExtra("gameList");
        }
        initToolbarById(com.dallevex.omhcg.R.string.title_often_game);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // Converted from 4 dp once here, so getItemOffsets does not recompute it for every child.
        final int offset = ScreenUtil.dp2px(4);
        // Only the first item gets a top spacing
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // A child with no adapter position yields RecyclerView.NO_POSITION (-1), which
                // takes the zero-top branch.
                int position = parent.getChildAdapterPosition(view);
                if (position != 0) {
                    outRect.top = 0;
                } else {
                    outRect.top = offset;
                }
            }
        });
        adapter = new GameLevelAdapter(this, userInfo, gameList);
        mRecyclerView.setAdapter(adapter);
        // All items arrive up front, so both the load-more footer and refresh are switched off.
        mRecyclerView.setLoadMoreEnabled(false);
        mRecyclerView.setRefreshEnabled(false);
    }

    @Override
    protected void onDisconnectNetwork() {
        super.onDisconnectNetwork();
    }

    @Override
    protected int getLayoutId() {
        return com.dallevex.omhcg.R.layout.activity_favorite_game;
    }
}
