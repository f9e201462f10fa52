/*
 * Shows a full-screen competition result dialog with the player's avatar, coin balance and the
 * awards earned across competitions. onViewCreated sets up the views, shows a loading indicator,
 * registers for balance updates and asks BalanceManager to refresh. Each onBalanceChanged callback
 * stores the coin count and calls loadAwards, which fetches the award list from CompetitionApi at
 * most once while the requesting flag is set. The response feeds both showAwards, which sums coin
 * rewards and animates the balance upward, and RewardAdapter, which fills a horizontally snapping
 * card list. The loading view is hidden when the request stream completes.
 */
package com.dallevex.omhcg.ui.competition;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseDialogFragment;
import com.dallevex.omhcg.hcg.AwardDetail;
import com.dallevex.omhcg.hcg.GetAllAwardReq;
import com.dallevex.omhcg.hcg.GetAllAwardRsp;
import com.dallevex.omhcg.hcg.TicketAward;
import com.dallevex.omhcg.manager.BalanceManager;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.CompetitionApi;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.store.StoreActivity;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.CenterImageSpan;
import com.dallevex.omhcg.view.LoadingViewManager;
import com.opensource.svgaplayer.SVGAImageView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Runs as a DialogFragment and receives BalanceManager callbacks; the listener is added in
 * onViewCreated and removed in onDestroyView, so callbacks only arrive while the bound views
 * exist.
 */
public class CompetitionResultFragment extends BaseDialogFragment implements BalanceManager.BalanceListener {

    @Bind(R.id.avatarImageView)
    ImageView avatarImageView;

    @Bind(R.id.iv_beautify)
    ImageView iv_beautify;

    @Bind(R.id.coinTextView)
    TextView coinTextView;
    @Bind(R.id.ticketTextView)
    TextView ticketTextView;
    @Bind(R.id.awardLayout)
    LinearLayout awardLayout;

    @Bind(R.id.coinTextView1)
    TextView coinTextView1;
    @Bind(R.id.ticketTextView1)
    TextView ticketTextView1;

    @Bind(com.dallevex.pokogame.R.id.recyclerView)
    RecyclerView recyclerView;

    @Bind(R.id.storeTextView)
    TextView storeTextView;
    @Bind(R.id.confirmTextView)
    TextView confirmTextView;

    /**
     * Read only by buildRewardText, which filters it by rank; nothing in this class fills it, so
     * callers must populate it before building reward text.
     */
    public ArrayList<TicketAward> ticketAwards = new ArrayList<>();

    @Bind(R.id.svgImageView)
    SVGAImageView svgImageView;

    /**
     * Last coin balance reported by onBalanceChanged; showAwards uses it as the start value of the
     * count-up animation.
     */
    private long currentCoin;

    /**
     * Summed by showAwards from every goodType 3 award; it starts at 0 and is only ever added to
     * here.
     */
    private long coinReward = 0;
    private long ticketReward = 0;
    private long extraReward = 0;

    private String sampleResultJson = "{\"competitionId\":81,\"competitionName\":\"中级比赛\",\"gameCoverImage\":\"https://cdn.example/image/game/cover.png\",\"ticketAwardList\":[{\"taType\":2,\"goodType\":3,\"goodType\":3,\"amount\":100,\"startLevel\":1,\"endLevel\":1}],\"rankData\":{\"uid\":10001,\"nickName\":\"测试用户\",\"avatarUrl\":\"https://cdn.example/image/face/avatar.jpg\",\"score\":5375,\"rank\":0,\"beatCount\":1}}";
    /**
     * Horizontal gap put before every card except the first by the item decoration below.
     */
    private int itemSpacing = ScreenUtil.dp2px(8);
    LoadingViewManager loadingViewManager = new LoadingViewManager();
    /**
     * Set before the award request starts, so later balance callbacks return early instead of
     * issuing duplicate requests.
     */
    boolean requesting = false;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the full-screen style to take
        // effect.
        setStyle(STYLE_NORMAL, R.style.DialogFullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_competition_result_full_view, container, false);
        ButterKnife.bind(this, root);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        confirmTextView.setOnClickListener(this::onConfirmClick);

        storeTextView.setOnClickListener(this::onStoreClick);
        GlideImageLoader.loadImage(avatarImageView, UserManager.getAvatarUrl(), R.drawable.user_profile_default);
        // INVISIBLE rather than GONE keeps the frame's space, so the avatar stays put whether or
        // not a frame is set.
        if (TextUtils.isEmpty(UserManager.getFaceFrame())) {
            iv_beautify.setVisibility(View.INVISIBLE);
        } else {
            GlideImageLoader.loadImage(iv_beautify, UserManager.getFaceFrame());
            iv_beautify.setVisibility(View.VISIBLE);
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int childLayoutPosition = parent.getChildLayoutPosition(view);
                // Only the card at layout position 0 gets no left offset; e.g. with itemSpacing
                // 8dp, cards 1, 2, 3 each get 8dp before them, so the gap appears only between
                // cards.
                outRect.set(childLayoutPosition == 0 ? 0 : itemSpacing, 0, 0, 0);
            }
        });
        // Centers a 233dp-wide card: on a 1080px screen at density 3, 233dp is 699px, so (1080 -
        // 699) / 2 = 190px of padding goes on each side, letting the first and last cards sit in
        // the middle.
        int paddingOffset = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(233)) / 2;
        recyclerView.setPaddingRelative(paddingOffset, 0, paddingOffset, 0);

        // Snaps the scroll so one card comes to rest at the center, which works together with the
        // padding above.
        new LinearSnapHelper().attachToRecyclerView(recyclerView);
        // Stays visible until the award request's onComplete hides it.
        loadingViewManager.show(getActivity());

        // Registering first and then forcing a refresh makes onBalanceChanged fire, which sets
        // currentCoin and only then triggers loadAwards; the coin animation needs currentCoin
        // before the awards arrive.
        BalanceManager.getInstance().addListener((BalanceManager.BalanceListener)this);
        BalanceManager.getInstance().refreshBalance(true);
    }

    private void onConfirmClick(View view) {
        TrackerManager.getInstance().onEvent(EventEnum.GAMECENTER_BATTLE_REWARD_END_CLICK);
        dismiss();
    }

    private void onStoreClick(View view) {
        StoreActivity.start(getActivity(), 4);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the listener before unbinding stops balance callbacks from writing to views
        // that ButterKnife.unbind is about to release.
        BalanceManager.getInstance().removeListener((BalanceManager.BalanceListener)this);
        ButterKnife.unbind(this);
    }


    /**
     * Requests every award for the current user on an IO thread and handles the result on the main
     * thread; bindUntilEvent(DESTROY) drops the subscription when the fragment is destroyed, so no
     * callback reaches a dead fragment.
     */
    private void loadAwards() {
        if (requesting) {
            return;
        }
        requesting = true;
        GetAllAwardReq req = new GetAllAwardReq();
        req.tId = UserManager.getUserIdModel();
        RetrofitManager.getInstance().create(CompetitionApi.class)
                .getAllAward(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new TafDataObserver() {
                    @Override
                    public void onData(Object data) {
                        handleAwardRsp((GetAllAwardRsp) data);
                    }

                    public void handleAwardRsp(GetAllAwardRsp rsp) {
                        // An empty or missing award list leaves the layout and list empty;
                        // onComplete still hides the loading view.
                        if (CollectionUtils.isEmpty(rsp.awardDetailList)) {
                            return;
                        }
                        // showAwards runs before the adapter is attached, so the coin animation
                        // starts from the same response that fills the cards.
                        showAwards(rsp.awardDetailList);
                        RewardAdapter rewardAdapter = new RewardAdapter();
                        rewardAdapter.setData(rsp.awardDetailList);
                        recyclerView.setAdapter(rewardAdapter);
                        EventBusUtil.post(45);
                    }

                    @Override
                    public void onComplete() {
                        // Hides the loading view when the stream completes, for an empty result as
                        // well as a full one.
                        loadingViewManager.hide();
                    }
                });
    }

    /**
     * Walks every ticket award of every detail: coins (goodType 3) are only summed, while any
     * other good gets a small bordered ImageView loaded from its image URL and appended to
     * awardLayout, with an 8dp divider between icons.
     */
    private void showAwards(ArrayList<AwardDetail> awardDetailList) {

        awardLayout.setDividerDrawable(getResources().getDrawable(R.drawable.divider_h_8));
        awardLayout.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        awardLayout.setGravity(Gravity.CENTER_VERTICAL);

        for (AwardDetail detail : awardDetailList) {
            //显示奖励详情
            for (TicketAward ticketAward : detail.ticketAwardList) {
                if (ticketAward.goodType == 3) {
                    coinReward = coinReward + ticketAward.amount;
                } else {
                    ImageView imageView = new ImageView(getActivity());
                    imageView.setBackgroundResource(R.drawable.competition_sign_up_rank_reward_shape_small);
                    int padding = ScreenUtil.dp2px(1);
                    imageView.setPadding(padding, padding, padding, padding);

                    GlideImageLoader.loadImage(imageView, (Object) ticketAward.goodImgUrl);
                    awardLayout.addView(imageView);
                }
            }
        }
        if (coinReward > 0) {
            coinTextView1.setVisibility(View.VISIBLE);
            coinTextView1.setText("+" + BalanceManager.formatBalance(coinReward));

            // Final balance after the reward; e.g. currentCoin 500 and coinReward 100 give target
            // 600, so the text counts 500 → 600.
            long target = currentCoin + coinReward;
            ValueAnimator coinValueAnimator = new ValueAnimator();
            // ValueAnimator works in int, so both long values are narrowed here and must fit in
            // int range for the count to be right.
            coinValueAnimator.setIntValues((int) currentCoin, (int) target);
            coinValueAnimator.addUpdateListener(this::onCoinAnimationUpdate);
            AnimatorSet animatorSet = new AnimatorSet();
            animatorSet.setDuration(1200);
            animatorSet.playTogether(coinValueAnimator);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    // Only after the 1200 ms count-up ends is the new balance pushed to
                    // BalanceManager, so the shown number and the stored balance end at the same
                    // value.
                    BalanceManager.getInstance().updateCoinBalance(target);
                }
            });
            animatorSet.start();

            // Plays the SVGA effect once and clears its last frame when it stops.
            svgImageView.setLoops(1);
            svgImageView.setClearsAfterStop(true);
            svgImageView.startAnimation();

        } else {
            coinTextView1.setVisibility(View.GONE);
        }
    }

    /**
     * Called on each animation frame; writes the animated int value into the coin text.
     */
    private void onCoinAnimationUpdate(ValueAnimator animation) {
        int value = (int) animation.getAnimatedValue();
        // The animation can keep ticking after the fragment is detached, so text is written only
        // while it is still added.
        if (isAdded()) {
            coinTextView.setText(String.valueOf(value));
        }
    }

    @Override
    public void onBalanceChanged(long newCoin, long newTicket, long newDiamond) {
        currentCoin = newCoin;
        coinTextView.setText(String.valueOf(newCoin));
        loadAwards();
    }

    /**
     * Builds text such as "+100 _3" for each rank-2-type award whose startLevel..endLevel range
     * contains rank, then covers the "_goodType" part with an icon: for amount 100 and goodType 3,
     * start = 5 and end = 7, so characters 5–6 show the coin icon.
     */
    public SpannableStringBuilder buildRewardText(long rank) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        for (TicketAward ticketAward : ticketAwards) {
            if (ticketAward.taType == 2 && ticketAward.startLevel <= rank && ticketAward.endLevel >= rank) {
                String type = "_" + ticketAward.goodType;
                String nameText = "+" + ticketAward.amount + " " + type;
                builder.append(nameText);
                int start = nameText.indexOf(type);
                int end = start + type.length();
                int drawableId = 0;
                if (ticketAward.goodType == 3) {
                    drawableId = R.drawable.icon_gold_coin_small;
                } else if (ticketAward.goodType == 8) {
                    drawableId = R.drawable.icon_competition_ticket_small;
                } else {
                    // Any goodType other than 3 or 8 discards everything built so far and returns
                    // empty text.
                    return new SpannableStringBuilder();
                }
                builder.setSpan(new CenterImageSpan(getActivity(), drawableId, DynamicDrawableSpan.ALIGN_BASELINE), start, end, 256);
            }
        }
        return builder;
    }

    /**
     * Builds one card per AwardDetail showing the user's avatar and frame, the game cover, rank,
     * names, beaten-player count and score.
     */
    private class RewardAdapter extends RecyclerView.Adapter<ViewHolder> {

        private ArrayList<AwardDetail> awardDetails = new ArrayList<>();

        /**
         * Copies the entries into the adapter's own list, so later changes to the source list do
         * not alter the cards.
         */
        private void setData(ArrayList<AwardDetail> source) {
            awardDetails.clear();
            awardDetails.addAll(source);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_competition_result, viewGroup, false);
            return new ViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

            AwardDetail awardDetail = awardDetails.get(position);

            GlideImageLoader.loadAvatar(holder.avatarImageView, UserManager.getAvatarUrl(), R.drawable.user_profile_default);
            if (TextUtils.isEmpty(UserManager.getFaceFrame())) {
                holder.beautifyImageView.setVisibility(View.INVISIBLE);
            } else {
                GlideImageLoader.loadImage(holder.beautifyImageView, UserManager.getFaceFrame());
                holder.beautifyImageView.setVisibility(View.VISIBLE);
            }

            GlideImageLoader.loadCornerImage(holder.headImageView, awardDetail.gameCoverImage, 13, false, false, true, true);

            // Ranks 1, 2 and 3 get "st", "nd" and "rd"; every other value gets "th", e.g. 4 →
            // "4th" and 0 → "0th".
            long rank = awardDetail.rankData.rank;

            String rankText = "";
            if (rank == 1) {
                rankText = rank + "st";
            } else if (rank == 2) {
                rankText = rank + "nd";
            } else if (rank == 3) {
                rankText = rank + "rd";
            } else {
                rankText = rank + "th";
            }
            holder.rankTextView.setText(rankText);
            holder.nameTextView.setText(awardDetail.gameName + "\n" + awardDetail.competitionName);
            holder.beatCountTextView.setText(String.format(Locale.ENGLISH, getString(R.string.beat_x_player), String.valueOf(awardDetail.rankData.beatCount)));

            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(String.format(Locale.ENGLISH, getString(R.string.competition_score_x), String.valueOf(awardDetail.rankData.score)));
            // Colors and bolds the last N characters, where N is the length of the score's digits,
            // so it assumes the formatted string ends with the score; e.g. score 5375 styles the
            // final 4 characters.
            spannableStringBuilder.setSpan(new ForegroundColorSpan(0xFFFB7F2E), spannableStringBuilder.length() - String.valueOf(awardDetail.rankData.score).length(), spannableStringBuilder.length(), 256);
            spannableStringBuilder.setSpan(new StyleSpan(Typeface.BOLD), spannableStringBuilder.length() - String.valueOf(awardDetail.rankData.score).length(), spannableStringBuilder.length(), 256);
            holder.scoreTextView.setText(spannableStringBuilder);

        }

        @Override
        public int getItemCount() {
            return awardDetails.size();
        }

    }

    /**
     * Caches the card's child views once per inflated item so onBindViewHolder does not look them
     * up on every bind.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {

        ImageView headImageView;
        ImageView avatarImageView;
        ImageView beautifyImageView;
        TextView rewardTextView;
        TextView nameTextView;
        TextView beatCountTextView;
        TextView scoreTextView;
        TextView rankTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            headImageView = itemView.findViewById(R.id.headImageView);
            avatarImageView = itemView.findViewById(R.id.avatarImageView);
            beautifyImageView = itemView.findViewById(R.id.iv_beautify);
            rankTextView = itemView.findViewById(R.id.rankTextView);
            nameTextView = itemView.findViewById(R.id.nameTextView);
            beatCountTextView = itemView.findViewById(R.id.beatCountTextView);
            rewardTextView = itemView.findViewById(R.id.rewardTextView);
            scoreTextView = itemView.findViewById(R.id.scoreTextView);
        }
    }

}
