/*
 * Shows a two-column grid of games for the user to pick from, and hands the chosen game back to
 * the calling fragment with RESULT_OK under the "game" extra. initData builds the grid and the
 * close button, then calls loadGames, which filters the manager's game list into the adapter. A
 * click goes to onGameChosen: if GameInfoManager reports the game available, it returns the game
 * at once; otherwise it starts a download and returns the game only when the download completes.
 * The disposable field holds the pending download, so a new pick cancels the earlier one, and both
 * streams end at DESTROY.
 */
package com.dallevex.omhcg.ui.im.groupchat;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.toolbar.StatusBarUtil;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.manager.GameListManager;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.ui.adapter.GroupChatGameAdapter;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.tuple.MutablePair;

public class GroupGameChooseActivity extends BaseActivity {

    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.close)
    ImageView mClose;

    private GroupChatGameAdapter adapter;
    private Disposable disposable;

    /**
     * Starts for a result, so the fragment's onActivityResult receives reqCode and, on success,
     * the chosen Game under the "game" key.
     */
    public static void start(Fragment fragment, int reqCode) {
        Intent intent = new Intent(fragment.getActivity(), GroupGameChooseActivity.class);
        fragment.startActivityForResult(intent, reqCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.group_chat_game_choose_dialog;
    }

    @Override
    protected void initData(final Bundle savedInstanceState) {
        StatusBarUtil.applyStatusBar(this, getStatusBarColor());
        // This is 4 dp in pixels. Each cell gets 12 dp above it, 4 dp on each side and -4 dp below
        // it, so the gap between rows comes to 12 - 4 = 8 dp.
        final int margin = ScreenUtil.dp2px(4.0F);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        mRecyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.top = margin * 3;
                outRect.left = margin;
                outRect.right = margin;
                outRect.bottom = -margin;
            }
        });
        // The adapter is stored in the field as it is created, because loadGames fills it later.
        mRecyclerView.setAdapter(adapter = new GroupChatGameAdapter(new GroupChatGameAdapter.Listener() {
            @Override
            public void onGameClick(Game game) {
                onGameChosen(game);
            }
        }, 1));
        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        loadGames();
    }

    /**
     * Cancels a download that is still running and clears the handle; a null or already-disposed
     * handle is left as it is.
     */
    private void disposePending() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
            disposable = null;
        }
    }

    private void onGameChosen(final Game game) {
        GameInfoManager gameInfoManager = GameInfoManager.getInstance();
        // Available games are returned right away, with no download.
        if (gameInfoManager.isAvailable(game)) {
            Intent intent = new Intent();
            intent.putExtra("game", game);
            setResult(RESULT_OK, intent);
            finish();
            return;
        }

        // Cancels any earlier download, so only the latest pick can finish the activity.
        disposePending();
        // Progress pairs are ignored; only failure and completion act. observeOn delivers both on
        // the main thread, where the toast and setResult run.
        disposable = gameInfoManager.downloadGame(game).compose(bindUntilEvent(ActivityEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<MutablePair<Long, Long>>() {
                    @Override
                    public void accept(MutablePair<Long, Long> longLongMutablePair) throws Exception {
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Shows the game's ename in the failure message and keeps the activity
                        // open, so the user can pick another game.
                        ToastUtil.showToast3(String.format(getString(R.string.toast_message_game_download_failed), game.ename));
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Skips setting a result if the activity is already finishing, for example
                        // after the user pressed close while the download ran.
                        if (!isFinishing()) {
                            Intent intent = new Intent();
                            intent.putExtra("game", game);
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    }
                });
    }

    /**
     * The subscription is not kept; bindUntilEvent(DESTROY) ends it together with the activity.
     */
    @SuppressLint("CheckResult")
    private void loadGames() {
        GameListManager.getInstance()
                .getGames()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<List<Game>>() {
                    @Override
                    public void accept(List<Game> gameList) throws Exception {
                        // A null or empty list returns early, so the adapter keeps whatever it
                        // showed before.
                        if (gameList == null || gameList.size() < 1) {
                            return;
                        }
                        List<Game> chooseList = new ArrayList<>();
                        for (Game game : gameList) {
                            // Keeps games whose gameMode is not 2 and whose playMode is 1 or 2;
                            // for example, gameMode 1 with playMode 3 is dropped.
                            if (game.gameMode != 2
                                    && (game.playMode == 1 || game.playMode == 2)) {
                                chooseList.add(game);
                            }
                        }
                        adapter.setGames(chooseList);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Load errors are only printed, and the grid stays as it was.
                        throwable.printStackTrace();
                    }
                });
    }


}
