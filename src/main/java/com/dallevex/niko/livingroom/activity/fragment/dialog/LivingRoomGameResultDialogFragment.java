/*
 * Shows the end-of-game ranking in a dialog. show() passes the game id and the ranked player list
 * through the arguments. setupContent reads them, lays out the header, starts a batch
 * follow-status request and attaches PlatformRankAdapter, which draws one row per player with a
 * rank badge, avatar, name and follow button. followStatus is filled by that request and read by
 * the adapter, which redraws when the request answers or when a follow succeeds. All requests go
 * into one CompositeDisposable, which is disposed in onDetach, where the listener set by
 * setGameListener is also dropped.
 */
package com.dallevex.niko.livingroom.activity.fragment.dialog;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FixedDialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.Show.BatchIsFollowRsp;
import com.dallevex.niko.usersystem.manager.FollowMgr;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.FollowAnchorRsp;
import com.dallevex.omhcg.hcg.LiveRoomUserInfoRankData;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;

import io.reactivex.Observable;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class LivingRoomGameResultDialogFragment extends FixedDialogFragment {
    public static String TAG = "LivingRoomGameResultDialogFragment";
    private static final String EXTRA_LIST = "extra_list";
    private static final String EXTRA_GAME_ID = "extra_gameId";


    /**
     * The list is cast to Serializable, so callers must pass a serializable List such as ArrayList
     * or the cast throws ClassCastException. The method returns null when the activity is null or
     * finishing. Otherwise any dialog already registered under TAG is dismissed first.
     */
    public static LivingRoomGameResultDialogFragment show(FragmentActivity activity, int gameId, List<LiveRoomUserInfoRankData> list) {
        if (activity != null && !activity.isFinishing()) {
            Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
            if (fragment != null) {
                ((LivingRoomGameResultDialogFragment) fragment).dismissAllowingStateLoss();
            }
            LivingRoomGameResultDialogFragment f2 = new LivingRoomGameResultDialogFragment();
            Bundle args = new Bundle();
            args.putSerializable(EXTRA_LIST, (Serializable) list);
            args.putInt(EXTRA_GAME_ID, gameId);
            f2.setArguments(args);
            f2.setIsHideNav(true);
            f2.showAllowingStateLoss(activity.getSupportFragmentManager(), TAG);
            return f2;
        }
        return null;
    }

    @Bind(R.id.iv_head)
    ImageView ivHead;

    @Bind(R.id.ribbon)
    View ribbon;

    @Bind(com.dallevex.pokogame.R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(com.dallevex.pokogame.R.id.loadingTip)
    LoadingTip mLoadingTip;

    private PlatformRankAdapter rankAdapter;
    private List<LiveRoomUserInfoRankData> rankList = null;
    /**
     * Keyed by udbId. A value of 0 makes the row show its follow button. A successful follow
     * writes 1, which hides it on the next bind. The field is null until the batch request
     * succeeds.
     */
    private Map<Long, Long> followStatus;
    private int gameId;
    /**
     * Set only when the first list entry belongs to the current user, and it selects the winner
     * layout in setupContent. A null userInfo on that entry leaves it false.
     */
    private boolean isSelfTop;
    private GameListener listener;

    /**
     * Created in setupContent and disposed in onDetach. Follow requests started from row clicks
     * are added here as well.
     */
    private CompositeDisposable disposables;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialogTransparent);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_fragment_game_result, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        setupContent();
    }


    @Override
    public void onStart() {
        super.onStart();
        if (getDialog().getWindow() != null) {
            // 272 dp wide, with the height following the content.
            getDialog().getWindow().setLayout(ScreenUtil.dp2px(272), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    private void setupContent() {
        disposables = new CompositeDisposable();
        if (getArguments() != null) {
            // The loading tip is switched to finish only by the callbacks of the follow-status
            // request below.
            mLoadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);
            gameId = getArguments().getInt(EXTRA_GAME_ID);
            rankList = (List<LiveRoomUserInfoRankData>) getArguments().getSerializable(EXTRA_LIST);

            if (rankList != null && rankList.size() > 0) {

                if (rankList.get(0).userInfo != null) {
                    isSelfTop = rankList.get(0).userInfo.uid == UserManager.getUserId().longValue();
                }
                // Maps each entry to its udbId in list order, using 0 for entries without
                // userInfo, and collects the result synchronously with blockingGet. For example,
                // three players where the second lacks userInfo give [a, 0, c].
                List<Long> idList = Observable.fromIterable(rankList)
                        .map(new Function<LiveRoomUserInfoRankData, Long>() {
                            @Override
                            public Long apply(LiveRoomUserInfoRankData liveRoomUserInfoRankData) throws Exception {
                                return liveRoomUserInfoRankData.userInfo != null ? liveRoomUserInfoRankData.userInfo.udbId : 0;
                            }
                        }).toList().blockingGet();

                if (idList != null && idList.size() > 0) {
                    // On success the response map replaces followStatus, and the rows are redrawn
                    // so the follow buttons appear. On success, failure or error the loading tip
                    // is finished. rankAdapter is only assigned further down this method, so the
                    // null check covers a response delivered before that point.
                    disposables.add(FollowMgr.batchIsFollow2((ArrayList<Long>) idList).subscribe(new Consumer<TafResponse<BatchIsFollowRsp>>() {
                        @Override
                        public void accept(TafResponse<BatchIsFollowRsp> response) throws Exception {
                            if (response.isSuccess()) {
                                followStatus = response.getData().mResult;
                                if (rankAdapter != null) {
                                    rankAdapter.notifyDataSetChanged();
                                }
                            }
                            mLoadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            mLoadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                        }
                    }));
                }
            }
        }

        // The cast requires the list's parent to be a RelativeLayout. A negative top margin pulls
        // the list up under the header: -45 dp when the user won and the ribbon shows, or -15 dp
        // under the game-over image otherwise.
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        if (isSelfTop) {
            lp.topMargin = ScreenUtil.dp2px(-45);
            ribbon.setVisibility(View.VISIBLE);
        } else {
            lp.topMargin = ScreenUtil.dp2px(-15);
            ribbon.setVisibility(View.GONE);
            ivHead.setImageResource(R.drawable.ic_game_over);
        }
        recyclerView.setLayoutParams(lp);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter reads rankList and followStatus straight from the fragment's fields, so
        // later changes to them appear after notifyDataSetChanged.
        rankAdapter = new PlatformRankAdapter();
        recyclerView.setAdapter(rankAdapter);
        rankAdapter.notifyDataSetChanged();

        // Reports that the result screen was shown, with the game id as a string.
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_SHOW_SETTLEMENT_LIVEROOM, "gameid", String.valueOf(gameId));
    }

    @OnClick(R.id.tv_exit_game)
    public void onExitGame() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_start_game)
    public void onStartGame() {
        // The event is reported before the listener runs, and the dialog is closed after it even
        // when no listener is set.
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_AGAIN_SETTLEMENT_LIVEROOM, "gameid", String.valueOf(gameId));
        if (listener != null) {
            listener.onGameStart();
        }
        dismissAllowingStateLoss();
    }

    /**
     * Returns this so the call can be chained onto show(). The listener is held only in a field
     * and not in the arguments, so a fragment recreated by the framework starts with none.
     */
    public LivingRoomGameResultDialogFragment setGameListener(GameListener listener) {
        this.listener = listener;
        return this;
    }


    class PlatformRankAdapter extends RecyclerView.Adapter {

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            bindItem((RecyclerViewHolder) viewHolder, i);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return createItemViewHolder(viewGroup, i);
        }

        @NonNull
        public RecyclerViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflating with a null parent means the item root's layout params from XML are not
            // applied.
            return new RecyclerViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_same_screen_game_rank, null, false));
        }

        public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
            // Positions past the list, and entries with a null userInfo, are left unbound.
            if (rankList.size() > position && rankList.get(position).userInfo != null) {
                LiveRoomUserInfoRankData rankData = rankList.get(position);

                // Even rows get the striped background. Odd rows clear it with 0, because a
                // recycled holder may still carry a stripe.
                if (position % 2 == 0) {
                    holder.itemView.setBackgroundResource(R.drawable.bg_game_rand);
                } else {
                    holder.itemView.setBackgroundResource(0);
                }

                String beginColor = "#36A8FA";
                // Sex 2 gives the pink border colour and any other value the blue one. The colour
                // is used only when the player has no face frame.
                if (rankData.userInfo.sex == 2) {
                    beginColor = "#FF5B87";
                }

                NikoAvatarView avatar = (NikoAvatarView) holder.getView(R.id.avatar);
                if (!StringUtil.isEmpty(rankData.userInfo.faceFrame)) {
                    avatar.setAvatarUrl(rankData.userInfo.avatarUrl);
                    avatar.setWidgetUrl(rankData.userInfo.faceFrame);
                } else {
                    avatar.setAvatarUrlWithBorderColor(rankData.userInfo.avatarUrl, beginColor);
                    avatar.setWidgetResId(0);
                }

                holder.getTextView(R.id.tv_name).setText(rankData.userInfo.nickName);


                // Text and background are reset first because holders are reused. Ranks 1 to 3
                // show a medal drawable, and any other rank is formatted into desc_rank_th; for
                // example, rank 5 fills it with "5".
                holder.getTextView(R.id.tv_rank).setText("");
                holder.getTextView(R.id.tv_rank).setBackgroundResource(0);
                if (rankData.rank == 1) {
                    holder.getTextView(R.id.tv_rank).setBackgroundResource(R.drawable.ic_game_rank1);
                } else if (rankData.rank == 2) {
                    holder.getTextView(R.id.tv_rank).setBackgroundResource(R.drawable.ic_game_rank2);
                } else if (rankData.rank == 3) {
                    holder.getTextView(R.id.tv_rank).setBackgroundResource(R.drawable.ic_game_rank3);
                } else {
                    holder.getTextView(R.id.tv_rank).setText(String.format(getString(R.string.desc_rank_th), String.valueOf(rankData.rank)));
                }


                // The current user's own row never shows the follow button. For other players the
                // button shows when the value is 0 and hides for any other value. If followStatus
                // is null or lacks the id, the button's visibility is left as it was.
                if (rankData.userInfo.udbId != UserManager.getUdbUserId().longValue()) {
                    if (followStatus != null && followStatus.containsKey(rankData.userInfo.udbId)) {
                        boolean isFollow = followStatus.get(rankData.userInfo.udbId) == 0;
                        if (isFollow) {
                            holder.getView(R.id.tv_follow).setVisibility(View.VISIBLE);
                            holder.getView(R.id.tv_follow).setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    mLoadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);
                                    // Follows the row's player. On success the id is marked 1 so
                                    // the next bind hides the button, the list is redrawn and the
                                    // follow event is reported. On error only the loading tip is
                                    // cleared.
                                    disposables.add(FollowMgr.followAnchorInCurrentRoom(rankData.userInfo.udbId, UserManager.getUdbUserId()).subscribe(new Consumer<TafResponse<FollowAnchorRsp>>() {
                                        @Override
                                        public void accept(TafResponse<FollowAnchorRsp> followRspTafResponse) throws Exception {
                                            mLoadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                                            followStatus.put(rankData.userInfo.udbId, (long) 1);
                                            rankAdapter.notifyDataSetChanged();

                                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_FOLLOW_SETTLEMENET_LIVEROOM,
                                                    "gameid", String.valueOf(gameId));
                                        }
                                    }, new Consumer<Throwable>() {
                                        @Override
                                        public void accept(Throwable throwable) throws Exception {
                                            mLoadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                                        }
                                    }));

                                }
                            });
                        } else {
                            holder.getView(R.id.tv_follow).setVisibility(View.GONE);
                        }
                    }
                } else {
                    holder.getView(R.id.tv_follow).setVisibility(View.GONE);
                }


            }
        }

        @Override
        public int getItemCount() {
            // A null rankList, which happens when there were no arguments, yields an empty list.
            return rankList == null ? 0 : rankList.size();
        }
    }


    /**
     * Implemented by the caller to restart a game when the start button is tapped.
     */
    public interface GameListener {
        void onGameStart();
    };

    @Override
    public void onDetach() {
        super.onDetach();
        // Disposing cancels any pending follow-status or follow request, so its callbacks stop
        // after the fragment is detached. Clearing the listener drops the reference to the caller.
        RxUtils.dispose(disposables);
        listener = null;
    }
}
