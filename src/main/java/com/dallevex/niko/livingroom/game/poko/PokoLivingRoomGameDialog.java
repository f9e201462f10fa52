/*
 * Bottom sheet that shows every game of LiveGameDataManager as an icon in a four-column grid.
 * onCreate picks the bottom style, and onCreateDialog makes the window transparent and lets a
 * touch outside cancel it. onViewCreated fills the grid, and onStart pins the window to the
 * bottom. A tapped icon goes through its adapter's click listener to onGameClick, which has the
 * presenter send the game id with a random result index and then closes the panel.
 */
package com.dallevex.niko.livingroom.game.poko;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.dallevex.niko.livingroom.game.INikoLivingRoomGameView;
import com.dallevex.niko.livingroom.game.poko.model.LiveGameBean;
import com.dallevex.omhcg.R;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.annotations.Nullable;

import java.util.List;

/**
 * Bottom panel of the mic games and emotions of LiveGameDataManager. Tapping one draws a random
 * result and sends it; the room shows it over the player's seat when the notice comes back.
 */
public class PokoLivingRoomGameDialog extends NikoBaseDialogFragment implements INikoLivingRoomGameView {

    public static String TAG = "PokoLivingRoomGameDialog";

    private RecyclerView mRvLiveGame;

    public static PokoLivingRoomGameDialog newInstance() {
        Bundle bundle = new Bundle();
        PokoLivingRoomGameDialog fragment = new PokoLivingRoomGameDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * onGameClick casts mPresenter to LiveGamePresenter, so this must keep returning that type.
     */
    @Override
    protected AbsBasePresenter createPresenter() {
        return new LiveGamePresenter();
    }

    /**
     * No loading view is used for this panel.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.poko_living_room_game_dialog_layout, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mRvLiveGame = (RecyclerView) view.findViewById(R.id.rv_live_game);
        // Four icons per row; for example, nine games fill two rows and one icon of a third.
        mRvLiveGame.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // The game list is read once per view creation, and the adapter is never notified of later
        // changes.
        mRvLiveGame.setAdapter(new GameAdapter(LiveGameDataManager.getAllGames()));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before the dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Bottom);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Back and a touch outside both close the panel without sending anything.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            // A transparent window lets the layout's own background show.
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    /**
     * Full width, content height, pinned to the bottom, with no dimming behind.
     */
    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog != null ? dialog.getWindow() : null;
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.dimAmount = 0.0f;
            window.setAttributes(layoutParams);
        }
    }

    /**
     * The result is drawn here, so every player sees the same one when the notice comes back.
     */
    private void onGameClick(LiveGameBean game) {
        // Without a presenter nothing is sent, yet the panel still closes.
        if (mPresenter != null) {
            ((LiveGamePresenter) mPresenter).sendResult(game.gameId, LiveGameDataManager.randomResultIndex(game));
        }
        // The state-loss variant lets a tap close the panel even after the host has saved its
        // state.
        dismissAllowingStateLoss();
    }

    private class GameAdapter extends RecyclerView.Adapter<GameViewHolder> {

        /**
         * Held by reference; adapter positions index straight into it.
         */
        private final List<LiveGameBean> games;

        GameAdapter(List<LiveGameBean> games) {
            this.games = games;
        }

        @Override
        public GameViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.poko_living_room_game_item, parent, false);
            return new GameViewHolder(view);
        }

        @Override
        public void onBindViewHolder(GameViewHolder holder, int position) {
            // Captured as final so the anonymous listener sends the game bound at this position.
            final LiveGameBean game = games.get(position);
            holder.iconView.setImageResource(game.icon);
            // A new listener is set on each bind, replacing the one left by the row's previous
            // game.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onGameClick(game);
                }
            });
        }

        @Override
        public int getItemCount() {
            // An empty list shows an empty grid.
            return games.size();
        }
    }

    /**
     * Caches the icon view so that binding doesn't search the row each time.
     */
    private static class GameViewHolder extends RecyclerView.ViewHolder {

        final ImageView iconView;

        GameViewHolder(View itemView) {
            super(itemView);
            iconView = (ImageView) itemView.findViewById(R.id.iv_game_icon);
        }
    }
}
