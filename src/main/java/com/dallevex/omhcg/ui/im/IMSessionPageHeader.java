/*
 * Shows the chat peer and a horizontal list of games to play with them. It reports game taps and
 * requests for the full game list to the chat screen through Listener. bindPeer fills in the peer
 * and loads the games from a GameListProvider, while the chat screen switches between the expanded
 * header and a collapsed one showing only the name. A pending invitation's card, managed by
 * showInvite and hideInvite, hides the expanded header until the card is removed. While its view
 * exists, the fragment listens to GameInviteManager and refreshes a game's list item when an
 * invitation with this peer starts or ends.
 */
package com.dallevex.omhcg.ui.im;

import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.manager.GameInviteManager;
import com.dallevex.omhcg.manager.VoiceChannelManager;
import com.dallevex.omhcg.ui.game.GameContext;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * The top of a chat: the peer, and the games to play together, of which one tap sends an
 * invitation. Dragging the game list past its end opens the full game list on the side. While an
 * invitation is pending its card takes the header's place. The header collapses to the peer's
 * name while the keyboard is up.
 */
public class IMSessionPageHeader extends BaseFragment implements GameInviteManager.Listener {
    private static final String TAG = "IMSessionPageHeader";

    private View expandedLayout;
    private View collapsedLayout;
    private ViewGroup inviteContainer;
    private ImageView ivPeerAvatar;
    private TextView tvPeerName;
    private TextView tvCollapsedName;
    private TextView tvGamePrompt;
    private ImageView ivVoice;
    private RecyclerView rvGameList;
    private IMSessionGameListAdapter gameListAdapter;

    private Listener listener;
    /**
     * Set by bindPeer and compared with invitation events and with the voice channel's microphone
     * state.
     */
    private long peerUid;
    /**
     * Non-null exactly while an invitation card is in the container; at most one card exists at a
     * time.
     */
    private GameInviteCard inviteCard;
    /**
     * Whether the current drag began with the list already scrolled to its right end.
     */
    private boolean draggingAtEnd;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_session_page_header;
    }

    @Override
    protected void initViews() {
        expandedLayout = rootView.findViewById(R.id.layout_header_expanded);
        collapsedLayout = rootView.findViewById(R.id.layout_header_collapsed);
        inviteContainer = (ViewGroup) rootView.findViewById(R.id.layout_invite_container);
        ivPeerAvatar = (ImageView) rootView.findViewById(R.id.iv_peer_avatar);
        tvPeerName = (TextView) rootView.findViewById(R.id.tv_peer_name);
        tvCollapsedName = (TextView) rootView.findViewById(R.id.tv_collapsed_name);
        tvGamePrompt = (TextView) rootView.findViewById(R.id.tv_game_prompt);
        ivVoice = (ImageView) rootView.findViewById(R.id.iv_voice_state);
        rvGameList = (RecyclerView) rootView.findViewById(R.id.rv_header_game_list);

        gameListAdapter = new IMSessionGameListAdapter(new IMSessionGameListAdapter.Listener() {
            @Override
            public void onGameClick(Game game) {
                if (listener != null) {
                    listener.onGameSelected(game);
                }
            }
        });
        rvGameList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvGameList.setAdapter(gameListAdapter);
        // A drag that goes on at the end of the list opens the full game list.
        rvGameList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // canScrollHorizontally(1) is false at the right end of the list, so this
                    // records whether the drag starts there.
                    draggingAtEnd = !recyclerView.canScrollHorizontally(1);
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The full list opens only when a drag began at the end and the list is still
                    // at the end when it stops. A drag from the middle that reaches the end does
                    // not open it; a second drag from there does.
                    if (draggingAtEnd && !recyclerView.canScrollHorizontally(1) && listener != null) {
                        listener.onOverScroll();
                    }
                    draggingAtEnd = false;
                }
            }
        });
        // Registered here and removed in onDestroyView, so callbacks arrive only while the views
        // exist.
        GameInviteManager.getInstance().addListener(this);
    }

    @Override
    protected void onLoadData() {
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The expand button opens the full game list on the side; closing the side panel is reported
     * as onDismiss.
     */
    public void bindOverScroll(DrawerLayout drawer, final View rightPanel, View btnExpand) {
        // The expand button asks for the full list the same way an over-scroll does.
        btnExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOverScroll();
                }
            }
        });
        drawer.addDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            @Override
            public void onDrawerClosed(View drawerView) {
                // Only closing the given right panel counts; other drawers of the same layout are
                // ignored.
                if (drawerView == rightPanel && listener != null) {
                    listener.onDismiss();
                }
            }
        });
    }

    public void bindPeer(long uid, String name, String avatar, String faceFrame, GameListProvider provider) {
        this.peerUid = uid;
        tvPeerName.setText(name);
        // The name goes into both layouts so either can be shown without binding again.
        tvCollapsedName.setText(name);
        GlideImageLoader.loadUrlWithPlaceholder(ivPeerAvatar, avatar, R.drawable.user_profile_default);
        // Without a provider, the game list and the prompt keep whatever they showed before.
        if (provider == null) {
            return;
        }
        tvGamePrompt.setText(provider.getPeerName());
        // Bound to the view's lifetime, so games arriving after the view is destroyed do not reach
        // the adapter.
        provider.getGames()
                .compose(this.<List<Game>>bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new Consumer<List<Game>>() {
                    @Override
                    public void accept(List<Game> games) throws Exception {
                        gameListAdapter.updateGames(games);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag(TAG).e(throwable);
                    }
                });
    }

    /**
     * Shows whether the voice chat with the peer is on (null when there is none).
     */
    public void setVoiceChannel(VoiceChannelManager.Channel channel) {
        // Before initViews the icon does not exist yet, and the call does nothing.
        if (ivVoice != null) {
            ivVoice.setVisibility(channel != null && channel.isUidMicOn(peerUid) ? View.VISIBLE : View.GONE);
        }
    }

    public void showCollapsedHeader() {
        collapsedLayout.setVisibility(View.VISIBLE);
        expandedLayout.setVisibility(View.GONE);
    }

    public void showExpandedHeader() {
        collapsedLayout.setVisibility(View.GONE);
        // Expanding keeps the header hidden while an invitation card stands in its place.
        expandedLayout.setVisibility(isInviteShowing() ? View.GONE : View.VISIBLE);
    }

    public boolean isInviteShowing() {
        return inviteCard != null;
    }

    public boolean hasInviteCard(GameInviteManager.Invitation invitation) {
        return inviteCard != null && inviteCard.isSameInvitation(invitation);
    }

    /**
     * Puts the invitation's card in the header's place; accepting, rejecting and cancelling go to
     * the invitation manager.
     */
    public void showInvite(GameInviteManager.Invitation invitation) {
        // Any earlier card is removed first, so a new invitation replaces the old one.
        hideInvite(null);
        inviteCard = new GameInviteCard.Builder(getContext())
                .setInvitation(invitation)
                .setListener(new GameInviteCard.Listener() {
                    @Override
                    public void onAccept(GameInviteManager.Invitation inv) {
                        // Accepting reports the IM source. Nothing happens here on success or on a
                        // game upgrade; a failure only shows a network error toast.
                        GameInviteManager.getInstance().accept(inv.inviterUid, inv.game.gameId, GameContext.Source.IM.desc,
                                new GameInviteManager.AcceptCallback() {
                                    @Override
                                    public void onAccepted() {
                                    }

                                    @Override
                                    public void onGameUpgrade(Game newGame) {
                                    }

                                    @Override
                                    public void onError(int code) {
                                        ToastUtil.showToast(R.string.net_error);
                                    }
                                });
                    }

                    @Override
                    public void onReject(GameInviteManager.Invitation inv) {
                        GameInviteManager.getInstance().rejectInvitation(inv.inviterUid, inv.game.gameId);
                    }

                    @Override
                    public void onCancel(GameInviteManager.Invitation inv) {
                        GameInviteManager.getInstance().cancelInvite(inv.inviteeUid, inv.game.gameId);
                    }
                })
                .build();
        inviteContainer.addView(inviteCard);
        inviteContainer.setVisibility(View.VISIBLE);
        expandedLayout.setVisibility(View.GONE);
    }

    /**
     * Removes the invitation card (any card when invitation is null) and shows the header again.
     */
    public void hideInvite(GameInviteManager.Invitation invitation) {
        // A card for a different invitation stays; null removes whichever card is shown.
        if (inviteCard == null || (invitation != null && !inviteCard.isSameInvitation(invitation))) {
            return;
        }
        inviteContainer.removeView(inviteCard);
        inviteContainer.setVisibility(View.GONE);
        inviteCard = null;
        // The expanded header comes back only when the header is not collapsed, so the keyboard-up
        // state is kept.
        if (collapsedLayout.getVisibility() != View.VISIBLE) {
            expandedLayout.setVisibility(View.VISIBLE);
        }
    }

    public void updateInvite(GameInviteManager.Invitation invitation) {
        // Only the card of the same invitation has its join text updated.
        if (hasInviteCard(invitation)) {
            inviteCard.updateJoinText(invitation);
        }
    }

    /**
     * Brings the game into view in the game list.
     */
    public void selectGame(int gameId) {
        // Scrolls to the first game with that id; an id not in the list leaves the list where it
        // is.
        List<Game> games = gameListAdapter.getGames();
        for (int i = 0; i < games.size(); i++) {
            if (games.get(i).gameId == gameId) {
                rvGameList.smoothScrollToPosition(i);
                return;
            }
        }
    }

    public void setGameEnabled(int gameId, boolean enabled) {
        gameListAdapter.refreshGameStatus(gameId, enabled);
    }

    @Override
    public void onInviteStart(long uid, int gameId) {
        // Only invitations with this peer refresh that game's list item.
        if (uid == peerUid) {
            gameListAdapter.refreshGame(gameId);
        }
    }

    @Override
    public void onInviteEnd(long uid, int gameId, boolean teamFailed) {
        if (uid == peerUid) {
            gameListAdapter.refreshGame(gameId);
        }
    }

    /**
     * Changes to an invitation have no effect here.
     */
    @Override
    public void onInvitationChanged(GameInviteManager.Invitation invitation) {
    }

    @Override
    public void onDestroyView() {
        GameInviteManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    /**
     * The chat screen's side of the header.
     */
    public interface Listener {
        /** The full game list is asked for. */
        void onOverScroll();

        /** The full game list was closed. */
        void onDismiss();

        void onGameSelected(Game game);

        void onPeerStatusChanged(long uid, int status);

        void onPeerStatusUpdated(long uid, int status, boolean enabled);
    }

    /**
     * Where the header's games come from, and the line shown above them.
     */
    public interface GameListProvider {
        io.reactivex.Observable<List<Game>> getGames();

        String getPeerName();
    }
}
