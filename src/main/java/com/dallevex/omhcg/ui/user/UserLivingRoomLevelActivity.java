/*
 * Shows the user's live-room level page: a header with avatar, level labels, experience progress
 * and daily ceiling, a list of level tasks, and three horizontal reward rows. Every `onResume`
 * sets the loading tip to loading and sends two independent requests. One is the task list, which
 * rebuilds the task rows. The other zips the grade and privilege requests into a pair. Its result
 * or error consumer is the only place that sets the loading tip to finish, so the task request
 * never ends the loading state. The three reward rows share one adapter class, told apart by a
 * type constant, and one item decoration instance. Each adapter is created on the first privilege
 * response and reused afterwards.
 */
package com.dallevex.omhcg.ui.user;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.hcg.GetTaskListRsp;
import com.dallevex.omhcg.hcg.GetUserGradePrivilegeRsp;
import com.dallevex.omhcg.hcg.GetUserLiveGradeRsp;
import com.dallevex.omhcg.hcg.TaskDetail;
import com.dallevex.omhcg.hcg.UserLiveGradeReward;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.web.PayWebActivity;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;
import com.trello.rxlifecycle2.android.ActivityEvent;

import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.Observable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class UserLivingRoomLevelActivity extends BaseActivity {

    /**
     * Log tag used by the zip logging and by the adapter's bind logging.
     */
    public static String TAG = "UserLivingRoomLevelActivity";
    /**
     * These constants are the `adapterType` values. `TYPE_GIFT` enlarges the item image,
     * `TYPE_FRAME` picks a different image background, and `TYPE_RANK` takes the default look.
     */
    public static int TYPE_RANK = 1;
    public static int TYPE_FRAME = 2;
    public static int TYPE_GIFT = 3;
    /**
     * Converted to pixels once, when the activity is constructed, and read by the shared item
     * decoration for every item offset.
     */
    private int leftOffset = ScreenUtil.dpToPx(15);
    private int rightOffset = ScreenUtil.dpToPx(8);

    @Bind(R.id.progress)
    ProgressBar levelProgress;

    @Bind(R.id.avatar)
    NikoAvatarView avatarView;

    @Bind(R.id.tv_exp)
    TextView tvExp;

    @Bind(R.id.tv_ceiling)
    TextView tvCeiling;

    @Bind(R.id.iv_level)
    ImageView ivLevel;

    @Bind(R.id.tv_level_from)
    TextView tvLevelFrom;

    @Bind(R.id.tv_level_to)
    TextView tvLevelTo;

    @Bind(R.id.layout_task)
    LinearLayout layoutTask;

    @Bind(R.id.layout_frame)
    RecyclerView recyclerFrame;

    @Bind(R.id.layout_gift)
    RecyclerView recyclerGift;

    @Bind(R.id.layout_rank)
    RecyclerView recyclerRank;

    @Bind(com.dallevex.pokogame.R.id.loadingTip)
    LoadingTip loadingTip;

    /**
     * Each stays null until the first successful privilege response; the `show*Rewards` methods
     * then build it once and only swap its data on later responses.
     */
    private PrivilegeAdapter rankAdapter;
    private PrivilegeAdapter giftAdapter;
    private PrivilegeAdapter frameAdapter;


    public static void start(Activity context) {
        context.startActivity(new Intent(context, UserLivingRoomLevelActivity.class));
    }

    /**
     * The generated binder wires this to the `tv_vip_upgrade` view and calls it through a
     * debouncing listener.
     */
    @OnClick(R.id.tv_vip_upgrade)
    public void onClick() {
        PayWebActivity.launch(this, 32, 1, 3, -1);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_living_room_level;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbarById(R.string.title_voice_room_level);
    }

    @Override
    protected void onConnectNetwork() {
        super.onConnectNetwork();
    }

    /**
     * Data is reloaded on every resume, so coming back from the payment page shows refreshed level
     * and task values.
     */
    @Override
    protected void onResume() {
        super.onResume();
        hideNetworkTip();
    }

    /**
     * Both requests are registered through `addDisposable`, and the zipped one also ends at
     * `DESTROY`. The loading state set here is cleared only by the zipped request's consumers.
     */
    private void hideNetworkTip() {
        loadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);

        addDisposable(UserClient.getUserGradeTaskList2(1, 2, 1)
                .compose(RxThreadComposeUtil.create())
                .subscribe(new Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   handleTaskList((TafResponse<GetTaskListRsp>) o);
                               }

                               // A failed task response leaves the existing task rows untouched,
                               // with no message shown.
                               public void handleTaskList(TafResponse<GetTaskListRsp> tafResponse) throws Exception {
                                   if (tafResponse.isSuccess()) {
                                       ArrayList<TaskDetail> taskDetails = tafResponse.getData().getList();
                                       showTasks(taskDetails);
                                   }
                               }
                           }

                ));

        // Level info and privileges are requested together; a failed response yields null in the pair
        addDisposable(Observable.zip(UserClient.getUserLiveGrade2(UserManager.getUserId()),
                UserClient.getUserGradePrivilege2(UserManager.getUserId()),
                new BiFunction<Object, Object, Pair<GetUserLiveGradeRsp, GetUserGradePrivilegeRsp>>() {

                    // `zip` pairs one emission from each request, so the combined result waits
                    // until both have answered. The raw objects are cast back to their response
                    // types here.
                    @Override
                    public
                    @io.reactivex.annotations.NonNull
                    Pair<GetUserLiveGradeRsp, GetUserGradePrivilegeRsp> apply(
                            @io.reactivex.annotations.NonNull Object objGetUserLiveGrade,
                            @io.reactivex.annotations.NonNull Object objGetUserGradePrivilege) throws Exception {
                        TafResponse<GetUserLiveGradeRsp> respGetUserLive = (TafResponse<GetUserLiveGradeRsp>) objGetUserLiveGrade;
                        TafResponse<GetUserGradePrivilegeRsp> respGetUserPrivilege = (TafResponse<GetUserGradePrivilegeRsp>) objGetUserGradePrivilege;
                        LogUtils.tag(TAG).d(
                                "getUserLiveGrade %s GetUserGradePrivilegeRsp %s",
                                respGetUserLive.getCode(),
                                respGetUserPrivilege.getCode()
                        );

                        // A failed half becomes null rather than an error, so the subscriber can
                        // render whichever half succeeded on its own.
                        GetUserLiveGradeRsp getUserLiveGradeRsp = null;
                        GetUserGradePrivilegeRsp getUserGradePrivilegeRsp = null;

                        if (respGetUserLive.isSuccess()) {
                            getUserLiveGradeRsp = respGetUserLive.getData();
                        }

                        if (respGetUserPrivilege.isSuccess()) {
                            getUserGradePrivilegeRsp = respGetUserPrivilege.getData();
                        }

                        return new Pair(getUserLiveGradeRsp, getUserGradePrivilegeRsp);
                    }
                }).compose(RxThreadComposeUtil.create())
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<Pair<GetUserLiveGradeRsp, GetUserGradePrivilegeRsp>>() {
                    @Override
                    public void accept(Pair<GetUserLiveGradeRsp, GetUserGradePrivilegeRsp> pair) throws Exception {
                        handleGradeInfo(pair);
                    }

                    public void handleGradeInfo(Pair<GetUserLiveGradeRsp, GetUserGradePrivilegeRsp> pair) throws Exception {
                        // The header is drawn only when the grade request succeeded.
                        if (pair.first != null) {
                            avatarView.setAvatarUrl(UserManager.getAvatarUrl());
                            if (!StringUtil.isEmpty(UserManager.getFaceFrame())) {
                                avatarView.setWidgetUrl(UserManager.getFaceFrame());
                            }
                            if (pair.first.userLiveGrade != null) {
                                tvLevelTo.setText(String.format("Lv%s", pair.first.userLiveGrade.liveLevel + 1));
                                tvLevelFrom.setText(String.format("Lv%s", pair.first.userLiveGrade.liveLevel));
                                // `isMax == 1` means no next level exists. Example: exp 1200 shows
                                // as "1200/" followed by the max label, and the target label
                                // becomes that max text.
                                if (pair.first.isMax == 1) {
                                    tvExp.setText(Html.fromHtml(String.format("%1$s/%2$s", "<font color=\"#FFAE27\">" + pair.first.userLiveGrade.exp + "</font>", getResources().getString(R.string.desc_level_max))));
                                    tvLevelTo.setText(String.format("%s", getResources().getString(R.string.desc_level_max)));
                                } else {
                                    // Otherwise, for example, exp 350 and `nextlevelExp` 500 give
                                    // "350/500" with 350 coloured, and the target label reads "Lv"
                                    // plus the next level.
                                    tvExp.setText(Html.fromHtml(String.format("%1$s/%2$s", "<font color=\"#FFAE27\">" + pair.first.userLiveGrade.exp + "</font>", pair.first.nextlevelExp)));
                                    tvLevelTo.setText(String.format("Lv%s", pair.first.userLiveGrade.liveLevel + 1));
                                }
                                // Both values are cast to int for the ProgressBar. With the
                                // numbers above, the bar is filled 350 of 500.
                                levelProgress.setMax((int) pair.first.nextlevelExp);
                                levelProgress.setProgress((int) pair.first.userLiveGrade.exp);
                                LogUtils.d("nextlevelExp %s userLiveGrade %s", pair.first.nextlevelExp, pair.first.userLiveGrade.exp);

                                if (!StringUtil.isEmpty(pair.first.userLiveGrade.icon)) {
                                    GlideImageLoader.loadImage(ivLevel, (Object) pair.first.userLiveGrade.icon);
                                }
                            }
                            // The opening font tag is joined to the value in the first format
                            // argument and the closing tag is the second, so the string resource
                            // places the coloured span. A positive ceiling shows its number; zero
                            // or a negative value shows the no-limit text.
                            if (pair.first.ceiling > 0) {
                                tvCeiling.setText(Html.fromHtml(ResourceUtils.getString(R.string.desc_today_ceiling, "<font color=\"#36A8FA\">" + pair.first.ceiling, "</font>")));
                            } else {
                                tvCeiling.setText(Html.fromHtml(ResourceUtils.getString(R.string.desc_today_ceiling, "<font color=\"#36A8FA\">" + getResources().getString(R.string.desc_level_no_limit), "</font>")));
                            }
                        }
                        // Privileges render independently of the header, so a failed grade request
                        // still fills the reward rows.
                        if (pair.second != null) {
                            showRankRewards(pair.second.badges);
                            showFrameRewards(pair.second.faceFrames);
                            showGiftRewards(pair.second.gifts);
                        }
                        // The loading state finishes whether either half was null, because
                        // failures were already folded into nulls.
                        loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                    }
                }, new Consumer() {
                               @Override
                               public void accept(Object o) throws Exception {
                                   handleError((Throwable) o);
                               }

                               // Only errors from the zipped stream reach this consumer; it clears
                               // the loading state without a message or a retry.
                               public void handleError(Throwable throwable) throws Exception {
                                   loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                               }
                           }

                ));
    }

    /**
     * Rebuilds the whole task list on each response, one inflated row per task. Inflating with
     * `attachToRoot` false and then calling `addView` keeps the row's layout params from
     * `layoutTask`.
     */
    private void showTasks(List<TaskDetail> list) {
        layoutTask.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            View view = LayoutInflater.from(this).inflate(R.layout.item_user_level_task, layoutTask, false);
            TextView title = (TextView) view.findViewById(R.id.title);
            ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.progress);
            TextView tvLeft = (TextView) view.findViewById(R.id.tv_left);
            TextView tvRight = (TextView) view.findViewById(R.id.tv_right);
            TaskDetail info = list.get(i);
            // An `ename` containing "%s" is a template: it receives the max label when the task is
            // capped, and the total otherwise.
            if (info.ename.contains("%s")) {
                if (info.maxExp > 0 && info.maxExp < info.total) {
                    title.setText(String.format(info.ename, getResources().getString(R.string.desc_level_max)));
                } else {
                    title.setText(String.format(info.ename, info.total));
                }
            } else {
                title.setText(info.ename);
            }
            // A cap applies when `maxExp` is positive and below `total`. Example: `maxExp` 100,
            // `total` 300, `count` 40 gives a bar of 40 out of 100 and the text "40/" plus the max
            // label. Without a cap, the same task shows 40 out of 300 and "40/300".
            if (info.maxExp > 0 && info.maxExp < info.total) {
                progressBar.setMax((int) info.maxExp);
                tvRight.setText(Html.fromHtml(String.format("%1$s/%2$s", info.count, "<font color=\"#36A8FA\">" + getResources().getString(R.string.desc_level_max) + "</font>")));
            } else {
                progressBar.setMax(info.total);
                tvRight.setText(Html.fromHtml(String.format("%1$s/%2$s", info.count, "<font color=\"#36A8FA\">" + info.total + "</font>")));
            }
            progressBar.setProgress(info.count);
            // `descn` is parsed as HTML, so markup in the server text styles the left label.
            tvLeft.setText(Html.fromHtml(info.descn));
            layoutTask.addView(view);
        }
    }

    /**
     * The first call sets up the horizontal layout manager, the adapter and the decoration. Later
     * calls only replace the data, so the scroll setup is done once.
     */
    private void showRankRewards(ArrayList<UserLiveGradeReward> rewards) {
        if (rankAdapter != null) {
            rankAdapter.setRewards(rewards);
        } else {
            rankAdapter = new PrivilegeAdapter(TYPE_RANK, rewards);
            recyclerRank.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerRank.setAdapter(rankAdapter);
            // Removing before adding keeps the shared decoration from being attached twice to the
            // same RecyclerView, which would double the spacing. The same decoration instance
            // serves all three reward rows.
            recyclerRank.removeItemDecoration(itemDecoration);
            recyclerRank.addItemDecoration(itemDecoration);
        }
    }

    private void showGiftRewards(ArrayList<UserLiveGradeReward> rewards) {
        if (giftAdapter != null) {
            giftAdapter.setRewards(rewards);
        } else {
            giftAdapter = new PrivilegeAdapter(TYPE_GIFT, rewards);
            recyclerGift.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerGift.setAdapter(giftAdapter);
            recyclerGift.removeItemDecoration(itemDecoration);
            recyclerGift.addItemDecoration(itemDecoration);
        }
    }

    private void showFrameRewards(ArrayList<UserLiveGradeReward> rewards) {
        if (frameAdapter != null) {
            frameAdapter.setRewards(rewards);
        } else {
            frameAdapter = new PrivilegeAdapter(TYPE_FRAME, rewards);
            recyclerFrame.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            recyclerFrame.setAdapter(frameAdapter);
            recyclerFrame.removeItemDecoration(itemDecoration);
            recyclerFrame.addItemDecoration(itemDecoration);
        }
    }

    // Left padding before the first item, right spacing after every item
    RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        // The position-0 item gets `leftOffset` on its left; items further along keep the left
        // offset that the superclass call set. Every item gets `rightOffset` on its right, about
        // 15dp before the first item and 8dp after each one.
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = leftOffset;
            }

            outRect.right = rightOffset;
        }
    };

    /**
     * One instance per reward row. `adapterType` fixes the image size and background for every
     * item in that row.
     */
    public class PrivilegeAdapter extends RecyclerView.Adapter {
        private List<UserLiveGradeReward> rewards;
        int adapterType;

        /**
         * The list reference is stored as given; a null list renders as an empty row through
         * `getItemCount`.
         */
        public PrivilegeAdapter(int adapterType, ArrayList<UserLiveGradeReward> rewards) {
            this.adapterType = adapterType;
            this.rewards = rewards;
        }

        /**
         * The whole list is replaced and fully refreshed, with no item-level diffing.
         */
        public void setRewards(ArrayList<UserLiveGradeReward> rewards) {
            this.rewards = rewards;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // `RecyclerViewHolder` supplies the typed view lookups by id that `onBindViewHolder`
            // uses.
            return new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_level_privilege, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            RecyclerViewHolder holder = (RecyclerViewHolder) viewHolder;

            ImageView imageView = holder.getImageView(R.id.iv_img);
            ImageView ivFlag = holder.getImageView(R.id.iv_flag);
            UserLiveGradeReward data = rewards.get(position);
            if (!StringUtils.isEmpty(data.icon)) {
                GlideImageLoader.loadImage(imageView, (Object) data.icon);
            }

            // Gift items widen the image to 70.67dp square. The type is fixed per adapter, so
            // every holder in a gift row gets the same size.
            if (adapterType == TYPE_GIFT) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
                params.width = ScreenUtil.dpToPx(70.67f);
                params.height = ScreenUtil.dpToPx(70.67f);
                imageView.setLayoutParams(params);
            }

            LogUtils.tag(TAG).d(
                    "onBindViewHolder level %s corner %s",
                    data.liveLevel,
                    data.corner
            );

            // Visibility is set in both branches because recycled holders may still show the flag
            // from a previous item.
            if (!StringUtils.isEmpty(data.corner)) {
                ivFlag.setVisibility(View.VISIBLE);
                GlideImageLoader.loadImage(ivFlag, (Object) data.corner);
            } else {
                ivFlag.setVisibility(View.GONE);
            }

            TextView tvLevel = holder.getTextView(R.id.tv_level);
            tvLevel.setText(String.format("Lv%s", data.liveLevel));
            tvLevel.setVisibility(View.VISIBLE);

            // Frame items use one background, and rank and gift items share the other.
            if (adapterType == TYPE_FRAME) {
                imageView.setBackgroundResource(R.drawable.bg_ffdbb3_radius11);
            } else {
                imageView.setBackgroundResource(R.drawable.bg_fff4b0_radius11);
            }
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a null list, so a response without that reward list shows an empty row
            // instead of failing.
            return rewards != null ? rewards.size() : 0;
        }

    }

}
