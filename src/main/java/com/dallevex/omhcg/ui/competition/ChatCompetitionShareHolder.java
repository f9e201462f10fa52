/*
 * Binds a chat row showing a shared competition card, for either a group message or a direct
 * message. Both bind methods set the time header and pass the message's ext, cast to
 * CompetitionShareInfo, to bindShareInfo, which fills the game image, title and reward area and
 * wires the confirm button. Tapping confirm shows a loading dialog and requests the competition
 * details for the current user; the result opens the sign-up screen, and error 1106 instead shows
 * a dialog whose confirm button opens CompetitionActivity.
 */
package com.dallevex.omhcg.ui.competition;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.hcg.CompetitionDetailReq;
import com.dallevex.omhcg.hcg.CompetitionDetailRsp;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.manager.GameListManager;
import com.dallevex.omhcg.model.db.table.GroupMessage;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.entity.CompetitionShareInfo;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.CompetitionApi;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChatCompetitionShareHolder extends RecyclerView.ViewHolder {

    private TextView timeInfoView;
    private TextView nameView;
    private ImageView avatarView;

    private ImageView topBgView;
    private TextView titleView;
    private ImageView awardView;
    private TextView goldView;
    private TextView confirmView;

    private Message chatMessage;
    private GroupMessage groupMessage;

    public ChatCompetitionShareHolder(View itemView) {
        super(itemView);
        timeInfoView = (TextView) itemView.findViewById(R.id.txt_time_info);
        nameView = (TextView) itemView.findViewById(R.id.txt_name);
        avatarView = (ImageView) itemView.findViewById(R.id.img_avatar);

        topBgView = (ImageView) itemView.findViewById(R.id.topBgImageView);
        titleView = (TextView) itemView.findViewById(R.id.titleTextView);
        awardView = (ImageView) itemView.findViewById(R.id.awardImageView);
        goldView = (TextView) itemView.findViewById(R.id.goldTextView);
        confirmView = (TextView) itemView.findViewById(R.id.confirmTextView);
    }

    /**
     * The sender's nickname is shown only for group messages; ext must hold a CompetitionShareInfo
     * or the cast throws.
     */
    public void bindGroupMessage(GroupMessage groupMessage, GroupMessage preGroupMessage) {
        this.groupMessage = groupMessage;
        nameView.setVisibility(View.VISIBLE);
        nameView.setText(groupMessage.nickName);
        bindShareInfo((CompetitionShareInfo) groupMessage.ext, groupMessage.avatarUrl);
        // The first message in a list always shows its time.
        if (preGroupMessage == null) {
            timeInfoView.setVisibility(View.VISIBLE);
            timeInfoView.setText(DateTime.formatRelativeTime(groupMessage.createTime));
        } else {
            // hide the time when within two minutes of the previous message
            if (groupMessage.createTime - preGroupMessage.createTime <= 120000L) {
                timeInfoView.setVisibility(View.GONE);
            } else {
                timeInfoView.setVisibility(View.VISIBLE);
                timeInfoView.setText(DateTime.formatRelativeTime(groupMessage.createTime));
            }
        }
    }

    /**
     * Direct messages hide the name row, since only one other party is involved.
     */
    public void bindMessage(Message chatMessage, Message previousMessage) {
        this.chatMessage = chatMessage;
        nameView.setVisibility(View.GONE);
        bindShareInfo((CompetitionShareInfo) chatMessage.ext, chatMessage.avatarUrl);
        if (previousMessage == null) {
            timeInfoView.setVisibility(View.VISIBLE);
            timeInfoView.setText(DateTime.formatRelativeTime(chatMessage.createTime));
        } else {
            // Gap test, e.g. times 0 and 120000 hide the header, while 0 and 120001 show it.
            if (chatMessage.createTime - previousMessage.createTime <= 120000L) {
                timeInfoView.setVisibility(View.GONE);
            } else {
                timeInfoView.setVisibility(View.VISIBLE);
                timeInfoView.setText(DateTime.formatRelativeTime(chatMessage.createTime));
            }
        }
    }

    /**
     * When the game is missing from the local list, the top image is not reloaded; the title and
     * reward area still come from shareInfo.
     */
    private void bindShareInfo(CompetitionShareInfo shareInfo, String groupAvatarUrl) {

        Game game = GameListManager.getInstance().getGame(shareInfo.gameId);
        if (game != null) {
            // Prefers indexFlowImage and falls back to coverImage when it is empty.
            String url = TextUtils.isEmpty(game.indexFlowImage) ? game.coverImage : game.indexFlowImage;
            GlideImageLoader.loadCornerImage(topBgView, url, 13, false, false, true, true);
        }

        GlideImageLoader.loadCircleImage(avatarView, groupAvatarUrl, R.drawable.user_profile_default);
        titleView.setText(shareInfo.gameName);

        // Without an award image the gold count is shown even when it is 0. With an image, gold 5
        // shows the image, and gold 0 or less hides both views.
        if (TextUtils.isEmpty(shareInfo.awardImage)) {
            awardView.setVisibility(View.GONE);
            goldView.setVisibility(View.VISIBLE);
            goldView.setText(String.valueOf(shareInfo.gold));
        } else {
            if (shareInfo.gold > 0) {
                awardView.setVisibility(View.VISIBLE);
                goldView.setVisibility(View.GONE);
                GlideImageLoader.loadRoundedCorners(awardView, (Object) shareInfo.awardImage, 2);
            } else {
                awardView.setVisibility(View.GONE);
                goldView.setVisibility(View.GONE);
            }
        }

        // A new listener replaces the old one on each bind, so a recycled row acts on its current
        // share info.
        confirmView.setOnClickListener((view) -> onShareClick(shareInfo, game, view));
    }

    private void onShareClick(CompetitionShareInfo shareInfo, Game game, View view) {
        // The row's context must be an Activity, or this cast throws.
        LoadingDialog.show((Activity) itemView.getContext());
        CompetitionDetailReq req = new CompetitionDetailReq();
        req.tId = UserManager.getUserIdModel();
        req.competitionId = shareInfo.id;
        // The request runs on the IO scheduler and its callbacks arrive on the main thread, so
        // views and dialogs can be touched in them.
        RetrofitManager.getInstance().create(CompetitionApi.class).competitionDetail(req)
        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .subscribe(new TafDataObserver() {
            @Override
            public void onData(Object data) {
                // Tapping opens sign-up with the shared game id, even if the game is not in the
                // local list.
                showDetail((CompetitionDetailRsp) data);
            }

            public void showDetail(CompetitionDetailRsp data) {
                CompetitionSignUpActivity.startCompetitionWithDetail(itemView.getContext(), data, shareInfo.gameId, "");
            }

            @Override
            public void showErrorCode(int errorCode) {
                // Only 1106 is handled here; the loading dialog is dismissed before the
                // no-competition dialog opens.
                if (errorCode == 1106) {
                    LoadingDialog.dismiss();
                    showNoCompetitionDialog(itemView.getContext());
                }
            }

            @Override
            public void onComplete() {
                // Closes the loading dialog once the request completes normally.
                LoadingDialog.dismiss();
            }
        });
    }

    /**
     * Builds a new dialog on each call; both buttons dismiss it.
     */
    private void showNoCompetitionDialog(Context context) {
        Dialog dialog = new Dialog(context, R.style.dialogTransparent_no_anim);
        dialog.setContentView(R.layout.layout_no_competition_dialog);
        TextView cancel = (TextView) dialog.findViewById(R.id.cancel);
        TextView confirm = (TextView) dialog.findViewById(R.id.confirm);
        cancel.setOnClickListener((view) -> dismissDialog(dialog, view));
        confirm.setOnClickListener((view) -> dismissAndOpenCompetition(dialog, context, view));
        dialog.show();
    }

    /**
     * The unused view parameter lets the method fit the click lambda.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Dismisses first, then opens CompetitionActivity with the fixed argument "7".
     */
    private static void dismissAndOpenCompetition(Dialog dialog, Context context, View view) {
        dialog.dismiss();
        CompetitionActivity.start(context, "7");
    }
}
