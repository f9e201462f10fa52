/*
 * Shows one room gift ranking board as a paged list, with a fixed bar for the current user;
 * parentType chooses the contribution or attractive board and childType the day or week period.
 * initViews reads both from the arguments, builds the header and adapter, and requests page 1.
 * onLoadMore advances pageIndex and requests the next page, while changeFilter bumps
 * filterVersion, resets paging and the adapter, and reloads. loadRankPage sends the types, page
 * and room as a RoomGiftRankReq, appends the returned rows to the adapter, and passes the user's
 * own rank to showMyRank. pageIndex, filterVersion and both types are shared between these calls
 * and the response callbacks.
 */
package com.dallevex.niko.ranking;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.SpannableString;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.serviceapi.api.RankService;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.RoomGiftRankData;
import com.dallevex.omhcg.hcg.RoomGiftRankReq;
import com.dallevex.omhcg.hcg.RoomGiftRankRsp;
import com.dallevex.omhcg.hcg.UserMini;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.view.recyclerview.IRecyclerView;
import com.dallevex.omhcg.view.recyclerview.LoadMoreFooterView;
import com.dallevex.omhcg.view.recyclerview.OnLoadMoreListener;
import com.trello.rxlifecycle2.android.FragmentEvent;

public class AudioRankingChildFragment extends BaseFragment implements OnLoadMoreListener {

    /**
     * Bundle keys that newInstance writes and initViews reads back.
     */
    public static final String CHILD_TYPE_EXTRA = "childTypeExtra";
    public static final String PARENT_TYPE_EXTRA = "parentTypeExtra";
    /**
     * 贡献榜/魅力榜
     */
    public static int TYPE_CONTRIBUTION = 1;
    /**
     * parentType takes these values and sends them unchanged as rankType; they share the values 1
     * and 2 with the period constants.
     */
    public static int TYPE_ATTRACTIVE = 2;
    /**
     * 日/周榜
     */
    public static int PERIOD_DAY = 1;
    /**
     * childType takes these values and sends them unchanged as periodType.
     */
    public static int PERIOD_WEEK = 2;
    @Bind(com.dallevex.pokogame.R.id.recyclerView)
    IRecyclerView recyclerView;
    @Bind(R.id.tv_ranking)
    TextView tvRanking;
    @Bind(R.id.tv_no_ranking)
    View tvNoRanking;
    @Bind(R.id.tv_empty_rank)
    View tvEmptyRank;
    @Bind(R.id.iv_avatar)
    NikoAvatarView avatarView;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_medal)
    TextView tvMedal;
    @Bind(R.id.view_myrank)
    View myRankView;
    @Bind(R.id.iv_crown)
    ImageView ivCrown;
    @Bind(R.id.bg_bottom)
    View bgBottom;
    @Bind(R.id.tv_top)
    TextView tvTop;
    @Bind(R.id.iv_host)
    ImageView ivHost;
    @Bind(R.id.iv_admin)
    ImageView ivAdmin;

    /**
     * These defaults are replaced by the arguments in initViews.
     */
    int parentType = TYPE_CONTRIBUTION;
    int childType = TYPE_ATTRACTIVE;
    /**
     * One-based number of the next or in-flight page; onLoadMore advances it and changeFilter
     * resets it to 1.
     */
    int pageIndex = 1;
    /**
     * Bumped on every filter change so that responses for an earlier filter are ignored.
     */
    private int filterVersion;
    AudioRankingAdapter rankAdapter;
    /**
     * Plain text row above the list that describes the current board; updateHeaderText refreshes
     * it.
     */
    private TextView headerView;

    /**
     * firstExtra becomes parentType and secondExtra becomes childType.
     */
    public static AudioRankingChildFragment newInstance(int firstExtra, int secondExtra) {
        AudioRankingChildFragment fragment = new AudioRankingChildFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(PARENT_TYPE_EXTRA, firstExtra);
        bundle.putInt(CHILD_TYPE_EXTRA, secondExtra);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_audio_ranking;
    }

    @Override
    protected void initViews() {
        // Bundle.getInt returns 0 for a missing key, and 0 matches neither constant, so the checks
        // below would give the attractive board with week header text but no top badges.
        parentType = getArguments().getInt(PARENT_TYPE_EXTRA);
        childType = getArguments().getInt(CHILD_TYPE_EXTRA);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        headerView = new TextView(getContext());
        headerView.setTextSize(9);
        headerView.setTextColor(Color.parseColor("#8F8882"));
        // 31 dp converted to pixels.
        headerView.setHeight(ScreenUtil.dip2px(31.0F));
        headerView.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        headerView.setGravity(Gravity.CENTER);
        recyclerView.addHeaderView(headerView);
        recyclerView.setOnLoadMoreListener(this);
        // Contribution medals are used when parentType is TYPE_CONTRIBUTION, and top badges only
        // on the week board.
        rankAdapter = new AudioRankingAdapter(parentType == TYPE_CONTRIBUTION,
                childType == PERIOD_WEEK, getChildFragmentManager());
        recyclerView.setAdapter(rankAdapter);
        // The header text is set and page 1 requested only once the views and adapter exist, since
        // loadRankPage writes into both.
        updateHeaderText();
        loadRankPage();
    }

    private void updateHeaderText() {
        // Null until initViews builds the header, so a filter change before that only skips the
        // text.
        if (headerView != null) {
            if (parentType == TYPE_CONTRIBUTION) {
                // Any child type other than PERIOD_DAY gets the week text.
                if (childType == PERIOD_DAY) {
                    headerView.setText(R.string.desc_contribution_day);
                } else {
                    headerView.setText(R.string.desc_contribution_week);
                }
            } else {
                if (childType == PERIOD_DAY) {
                    headerView.setText(R.string.desc_attractive_day);
                } else {
                    headerView.setText(R.string.desc_attractive_week);
                }
            }
        }
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    public void onLoadMore(View loadMoreView) {
        // Incremented before the request and rolled back when it fails, so a failed page is
        // fetched again on the next load more.
        pageIndex++;
        loadRankPage();

    }

    public void changeFilter(int firstExtra, int secondExtra) {
        // Bumped before anything else so that callbacks of requests already in flight see a
        // different version and return early.
        filterVersion++;
        parentType = firstExtra;
        childType = secondExtra;
        // The own-rank bar stays hidden until the new response calls showMyRank.
        myRankView.setVisibility(View.GONE);
        bgBottom.setVisibility(View.GONE);
        //重置数据
        if (rankAdapter != null) {
            // Paging is reset only once the adapter exists; re-enabling load more undoes the stop
            // applied at the 50-row cap.
            pageIndex = 1;
            recyclerView.setLoadMoreEnabled(true);
            // The modes change before clearData, so its redraw binds rows with the new flags.
            rankAdapter.setRankMode(parentType == TYPE_CONTRIBUTION, childType == PERIOD_WEEK);
            rankAdapter.clearData();
        }
        updateHeaderText();
        loadRankPage();
    }

    private void loadRankPage() {
        // The footer shows loading until handleResult or showError sets it back to GONE.
        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.LOADING);

        RoomGiftRankReq fetchRankReq = new RoomGiftRankReq();
        fetchRankReq.roomId = LivingRoomManager.getInstance().getRoomId();
        fetchRankReq.pageIndex = pageIndex;
        fetchRankReq.rankType = parentType;
        fetchRankReq.periodType = childType;
        // With 25 rows a page, the 50-row cap below is reached after two full pages.
        fetchRankReq.pageSize = 25;
        fetchRankReq.tId = UserManager.getUserIdModel();
        LogUtils.tag("AudioRankingChildFragment").d("pageIndex %s rankType %s periodType %s", pageIndex, parentType, childType);
        // Page and version are captured now so that the callbacks can tell whether the filter or
        // the page changed while the request ran.
        final int requestPage = pageIndex;
        final int requestVersion = filterVersion;

        RetrofitManager.getInstance().create(RankService.class)
                .roomGiftRank(fetchRankReq)
                .compose(RxThreadComposeUtil.<TafResponse<RoomGiftRankRsp>>create())
                .compose(this.<TafResponse<RoomGiftRankRsp>>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new CustomObserver<TafResponse<RoomGiftRankRsp>>() {
                    @Override
                    public void handleResult(TafResponse<RoomGiftRankRsp> rankRspTafResponse) {
                        // A response for an earlier filter is dropped entirely, leaving the reset
                        // list and the footer to the newer request.
                        if (requestVersion != filterVersion) {
                            return;
                        }
                        if (rankRspTafResponse.isSuccess()) {
                            RoomGiftRankData myRank = rankRspTafResponse.getData().myRank;
                            // On the first page a missing own user is filled from UserManager, so
                            // the bar still shows the current user even without a rank.
                            if (myRank.user == null && pageIndex == 1) {
                                //没数据也显示自己
                                UserMini mini = new UserMini();
                                mini.avatarUrl = UserManager.getAvatarUrl();
                                mini.faceFrame = UserManager.getFaceFrame();
                                mini.nickName = UserManager.getNickName();
                                mini.udbId = UserManager.getUdbUserId();
                                mini.uid = UserManager.getUserId();
                                mini.sex = UserManager.getSex();
                                myRank.user = mini;
                            }
                            rankAdapter.appendData(rankRspTafResponse.getData().list);
                            // The empty view depends on the total row count, not on this page
                            // alone.
                            if (rankAdapter.getItemCount() == 0) {
                                tvEmptyRank.setVisibility(View.VISIBLE);
                            } else {
                                tvEmptyRank.setVisibility(View.GONE);
                            }

                            // The user can be null here only on later pages; the bar then keeps
                            // what it last showed.
                            if (myRank.user != null) {
                                showMyRank(myRank);

                            }
                            // For example, two pages of 25 give 50 rows and stop paging; a short
                            // page does not stop paging by itself.
                            if (rankAdapter.getItemCount() >= 50) {
                                recyclerView.setLoadMoreEnabled(false);
                            }
                        } else {
                            // On a failed response code the page counter is rolled back only when
                            // it is above 1 and still equals the requested page, so page 1 is
                            // never lowered and a newer increment is not undone.
                            ToastUtil.showToast("error:" + rankRspTafResponse.getCode());
                            if (requestPage > 1 && pageIndex == requestPage) {
                                pageIndex--;
                            }
                        }
                        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    }

                    @Override
                    public void showError(Throwable e) {
                        // The base error handling runs even for stale requests; only the rollback
                        // and footer reset are skipped for them.
                        super.showError(e);
                        if (requestVersion != filterVersion) {
                            return;
                        }
                        if (requestPage > 1 && pageIndex == requestPage) {
                            pageIndex--;
                        }
                        recyclerView.setLoadMoreStatus(LoadMoreFooterView.Status.GONE);
                    }
                });
    }

    /**
     * Fills the fixed own-rank bar below the list from data, which must carry a user; the icons
     * match the adapter rows, but the crown follows rankIndex instead of a list position.
     */
    public void showMyRank(RoomGiftRankData data) {
        myRankView.setVisibility(View.VISIBLE);
        bgBottom.setVisibility(View.VISIBLE);
        Drawable medalDrawable;
        UserMini user = data.user;

        if (parentType == TYPE_CONTRIBUTION) {
            medalDrawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.ic_yellow_crown);
        } else {
            medalDrawable = ContextCompat.getDrawable(BaseApp.getInstance(), R.drawable.ic_charm_heart);
        }
        medalDrawable.setBounds(0, 0, medalDrawable.getMinimumWidth(), medalDrawable.getMinimumHeight());
        tvMedal.setCompoundDrawablesRelative(null, null, medalDrawable, null);
        tvMedal.setText(String.valueOf(data.rankValue));
        if (!StringUtil.isEmpty(user.faceFrame)) {
            avatarView.setAvatarUrl(user.avatarUrl);
            avatarView.setWidgetUrl(user.faceFrame);
        } else {
            avatarView.setAvatarUrl(user.avatarUrl);
        }
        // A rankIndex of 0 or below means the user is unranked.
        if (data.rankIndex > 0) {
            tvRanking.setVisibility(View.VISIBLE);
            tvNoRanking.setVisibility(View.GONE);
            tvRanking.setText(String.valueOf(data.rankIndex));
            if (data.rankIndex == 1) {
                ivCrown.setImageResource(R.drawable.ic_crown_1);
                ivCrown.setVisibility(View.VISIBLE);
                tvRanking.setTextColor(Color.parseColor("#F8BD00"));
            } else if (data.rankIndex == 2) {
                ivCrown.setImageResource(R.drawable.ic_crown_2);
                ivCrown.setVisibility(View.VISIBLE);
                tvRanking.setTextColor(Color.parseColor("#9DA4B7"));
            } else if (data.rankIndex == 3) {
                ivCrown.setImageResource(R.drawable.ic_crown_3);
                ivCrown.setVisibility(View.VISIBLE);
                tvRanking.setTextColor(Color.parseColor("#E28C6A"));
            } else if (data.rankIndex > 50) {
                ivCrown.setVisibility(View.GONE);
                tvRanking.setText("50+");
                tvRanking.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.textColorB));
            } else {
                ivCrown.setVisibility(View.GONE);
                tvRanking.setTextColor(BaseApp.getInstance().getResources().getColor(R.color.textColorB));
            }

        } else {
            ivCrown.setVisibility(View.GONE);
            // INVISIBLE keeps the number's space in the layout while the no-ranking text is shown.
            tvRanking.setVisibility(View.INVISIBLE);
            tvNoRanking.setVisibility(View.VISIBLE);


        }
        tvName.setText(user.nickName);
        tvTop.setVisibility(View.GONE);
        // Top badges appear only on the week board; -1 is passed as the position, unlike the
        // one-based row position the adapter passes.
        if (childType == PERIOD_WEEK) {
            if (parentType == TYPE_CONTRIBUTION) {
                SpannableString span = LivingRoomManager.getInstance().
                        getTopContributionSpan(user.udbId, -1);
                if (span != null) {
                    tvTop.setText(span);
                    tvTop.setVisibility(View.VISIBLE);
                }
            } else {
                SpannableString span = LivingRoomManager.getInstance().
                        getTopCharmSpan(user.udbId, -1);
                if (span != null) {
                    tvTop.setText(span);
                    tvTop.setVisibility(View.VISIBLE);
                }
            }
        }
        // The admin and host icons follow the same checks as the adapter rows.
        if (LivingRoomManager.getInstance().getAdminSpan(user.udbId) != null) {
            ivAdmin.setVisibility(View.VISIBLE);
        } else {
            ivAdmin.setVisibility(View.GONE);
        }
        if (user.udbId == LivingRoomManager.getInstance().getAnchorId()) {
            ivHost.setVisibility(View.VISIBLE);
        } else {
            ivHost.setVisibility(View.GONE);
        }
        // Runs after the name is set and replaces all compound drawables of tvName.
        setGenderIcon(tvName, user.sex);
    }

    /**
     * Same mapping as the adapter's copy: gender 2 is female and every other value is male, and
     * the bounds are set from the minimum size before the icon is attached at the end.
     */
    private static void setGenderIcon(TextView view, int gender) {
        Drawable drawable;
        if (gender == 2) {
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.gender_female);
        } else {
            drawable = ContextCompat.getDrawable(view.getContext(), R.drawable.gender_male);
        }
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        view.setCompoundDrawablesRelative(null, null, drawable, null);
    }
}
