/*
 * Draws one fixed-height competition banner row in a hall page, with a horizontal child list of
 * competitions inside it. The RecommendListRsp given to the constructor first sets signedUp, then
 * seeds the child CompetitionAdapter on the first bind and is cleared. Later data goes in through
 * updateChildData. Attaching the row reports a show event built from the recommend data and
 * signedUp. Detaching the adapter stops and rewinds the animated enter flag. The child
 * RecyclerView, its adapter and the flag view are kept in fields because the adapter only ever has
 * one row.
 */
package com.dallevex.omhcg.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.AnimationDrawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.RecommendListRsp;
import com.dallevex.omhcg.hcg.SimpleCompetitionInfo;
import com.dallevex.omhcg.hcg.TicketAward;
import com.dallevex.omhcg.presenter.HallBasePresenter;
import com.dallevex.omhcg.ui.competition.CompetitionActivity;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;
import com.dallevex.omhcg.view.recyclerview.ReboundDragView;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * The header-less row layout is fixed here, so the layoutIds passed to the base constructor are
 * not used for inflation.
 */
public class HallCompetitionAdapter<T> extends HallAdapter {

    /**
     * Created once on the first bind and reused after that, so updateChildData has no effect
     * before the row is first bound.
     */
    private CompetitionAdapter competitionAdapter;
    private RecyclerView childRecycler;
    public static final String TAG = "HallCompetitionAdapter";
    private ImageView enterFlag;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItem((RecyclerViewHolder) holder, position);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    /**
     * Fires the show event each time the single row is attached, and also runs the superclass
     * attach callback through trackShow.
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        trackShow((RecyclerViewHolder) holder);
    }

    /**
     * recommend must be assigned before checkSignUp runs, because that method reads it.
     */
    protected HallCompetitionAdapter(@NonNull Context context, int[] layoutIds, int itemCount, @NonNull LayoutHelper layoutHelper, RecommendListRsp recommend) {
        super(context, layoutIds, itemCount, layoutHelper);
        this.recommend = recommend;
        checkSignUp();
    }

    @Override
    public int getItemViewType(int position) {
        return HallBasePresenter.typeOftenGame;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return layoutHelper;
    }


    /**
     * Inflates the banner, fixes its height at 200 dp, and stores the child list and enter-flag
     * views from this newest holder in fields. Tapping the content area logs a click event and
     * opens CompetitionActivity with "1".
     */
    @NotNull
    @Override
    public RecyclerViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
        LogUtils.tag(TAG).d("onCreateViewHolder");
        final View view =
                LayoutInflater.from(context).inflate(R.layout.item_hall_competition_view, parent, false);
        final RecyclerViewHolder holder = new RecyclerViewHolder(context, view);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
        lp.height = ScreenUtil.dp2px(200.0F);
        holder.itemView.setLayoutParams(lp);
        ReboundDragView view_content = holder.itemView.findViewById(R.id.view_content);
        view_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackerManager.getInstance().onEvent(EventEnum.GAMECENTER_BATTLE_BANNER_CLICK);
                CompetitionActivity.start(holder.itemView.getContext(), "1");
            }
        });

        childRecycler = (RecyclerView) holder.getView(R.id.rv_competition_sub);
        // Falls back to a direct lookup when the holder's view cache returns null.
        if (childRecycler == null) {
            childRecycler = view.findViewById(R.id.rv_competition_sub);
        }
        enterFlag = view.findViewById(R.id.iv_enter_flag);
        return holder;
    }


    /**
     * getGameModule() is dereferenced directly, so setGameModule must have been called before the
     * first bind.
     */
    @Override
    public void bindItem(@NonNull RecyclerViewHolder holder, int position) {
        super.bindItem(holder, position);
        if (!StringUtil.isEmpty(getGameModule().backUrl) && holder.getImageView(R.id.iv_bg) != null) {
            GlideImageLoader.loadModel(holder.getImageView(R.id.iv_bg), getGameModule().backUrl);
        }

        if (childRecycler == null) {
            childRecycler = (RecyclerView) holder.getView(R.id.rv_competition_sub);
        }
        LogUtils.tag(TAG).d("onBindViewHolder mChildRV:" + childRecycler);
        // the selected state marks the child list as already set up
        if (!childRecycler.isSelected()) {
            // Configuring only when not yet selected matters because each addItemDecoration call
            // adds another decoration, and repeated binds would stack the offsets.
            childRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            childRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // The first card gets 12 dp on the left and every other card gets 4 dp. With 4
                    // dp on every right side, the gap between cards is 8 dp.
                    if (parent.getChildAdapterPosition(view) == 0) {
                        outRect.left = ScreenUtil.dp2px(12.0F);
                    } else {
                        outRect.left = ScreenUtil.dp2px(4.0F);
                    }
                    outRect.right = ScreenUtil.dp2px(4.0F);
                }
            });
            childRecycler.setSelected(true);
        }
        // The recommend data is used only for this first fill and is then dropped. Any later
        // refresh has to come through updateChildData.
        if (competitionAdapter == null) {
            competitionAdapter = new CompetitionAdapter(false, 1);
            if (recommend != null) {
                competitionAdapter.refresh(recommend.competitionCount, recommend.awardList, recommend.competitionList);
            }
            recommend = null;
            childRecycler.setAdapter(competitionAdapter);
        }
        if (enterFlag == null) {
            enterFlag = (ImageView) holder.getView(R.id.iv_enter_flag);
        }
        if (enterFlag != null) {
            // The flag's drawable must be an AnimationDrawable, or this cast throws
            // ClassCastException.
            AnimationDrawable enterFlagA = (AnimationDrawable) enterFlag.getDrawable();
            enterFlagA.start();
        }
        LogUtils.tag(TAG).d("onBindViewHolder mChildAdapter:" + competitionAdapter);

    }


    /**
     * The argument order differs from refresh, which takes the count first, then the awards, then
     * the list.
     */
    public void updateChildData(List<SimpleCompetitionInfo> competitionList, int competitionCount,
                                ArrayList<TicketAward> ticketAwards) {
        LogUtils.tag(TAG).d("setChildData mChildAdapter : " + competitionAdapter);
        if (competitionAdapter != null) {
            competitionAdapter.refresh(competitionCount, ticketAwards, competitionList);
            competitionAdapter.notifyDataSetChanged();
        }
    }


    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (enterFlag != null) {
            AnimationDrawable enterFlagA = (AnimationDrawable) enterFlag.getDrawable();
            // Selecting frame 0 before stopping leaves the flag resting on its first frame.
            enterFlagA.selectDrawable(0);
            enterFlagA.stop();
        }

    }

    /**
     * Always exactly one banner row, whatever the base itemCount or item list holds.
     */
    @Override
    public int getItemCount() {
        return 1;
    }


    public void trackShow(@NonNull RecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        // reward_status is "1" only while recommend is still set with a positive competition count
        // and a non-empty award list; otherwise it is "0". game_status comes from signedUp.
        if (recommend != null && recommend.competitionCount > 0 && recommend.awardList != null && recommend.awardList.size() > 0) {
            TrackerManager.getInstance().onEvent(EventEnum.GAMECENTER_BATTLE_SHOW, "reward_status", "1", "game_status", signedUp ? "1" : "0");
        } else {
            TrackerManager.getInstance().onEvent(EventEnum.GAMECENTER_BATTLE_SHOW, "reward_status", "0", "game_status", signedUp ? "1" : "0");
        }
    }

    private RecommendListRsp recommend;
    private boolean signedUp;


    /**
     * Sets signedUp if any competition in the list has signUp equal to 1. It never resets the flag
     * to false.
     */
    public void checkSignUp() {
        if (recommend != null && recommend.competitionList != null) {
            for (SimpleCompetitionInfo s : recommend.competitionList) {
                if (s.signUp == 1) {
                    signedUp = true;
                    break;
                }
            }
        }
    }

}
