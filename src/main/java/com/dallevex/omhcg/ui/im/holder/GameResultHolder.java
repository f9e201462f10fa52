/*
 * Renders a chat message that reports a finished game. It shows a time header, the sender's
 * avatar, the outcome and the game cover. A tie shows both players' avatars in the draw layout,
 * while a win or loss shows the current user's avatar with a result flag. Two click handlers are
 * attached. "Again" passes the game to the adapter listener. The praise view sends a like, hides
 * itself, marks the result as praised and stores the updated message on the io scheduler. The
 * holder is reused across items, so each outcome branch sets every view whose visibility differs
 * between outcomes.
 */
package com.dallevex.omhcg.ui.im.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.manager.AdEventReporter;
import com.dallevex.omhcg.manager.IMService;
import com.dallevex.omhcg.model.db.dao.MsgDao;
import com.dallevex.omhcg.model.db.table.GameResultRecord;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.entity.GameResult;
import com.dallevex.omhcg.ui.im.IMSessionMessageListAdapter;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.AvatarViewWithFrame;

import io.reactivex.schedulers.Schedulers;

public class GameResultHolder extends RecyclerView.ViewHolder {

    private TextView timeText;
    private AvatarViewWithFrame avatar;
    private AvatarViewWithFrame meAvatar;
    private ImageView resultFlag;
    private ImageView gameCover;
    private TextView againButton;
    private ImageView praiseView;
    private View drawLayout;
    private AvatarViewWithFrame drawAvatar1;
    private AvatarViewWithFrame drawAvatar2;
    /**
     * This may be null, in which case the "again" click does nothing, including its tracking
     * event.
     */
    private IMSessionMessageListAdapter.Listener listener;

    public GameResultHolder(View itemView, IMSessionMessageListAdapter.Listener listener) {
        super(itemView);
        this.listener = listener;
        timeText = itemView.findViewById(R.id.txt_time_info);
        avatar = itemView.findViewById(R.id.img_avatar);
        meAvatar = itemView.findViewById(R.id.hf_me);
        drawAvatar1 = itemView.findViewById(R.id.user_draw_1);
        drawAvatar2 = itemView.findViewById(R.id.user_draw_2);
        resultFlag = itemView.findViewById(R.id.iv_game_result_flag);
        praiseView = itemView.findViewById(R.id.iv_praise);
        againButton = itemView.findViewById(R.id.tv_match_again);
        drawLayout = itemView.findViewById(R.id.layout_draw);
        gameCover = itemView.findViewById(R.id.game_cover);
    }


    /**
     * previous is the message shown just above this one, and is null for the first item.
     */
    public void bindMessage(final Message current, Message previous) {

        if (previous == null) {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(DateTime.formatRelativeTime(current.createTime));
        } else if (current.createTime - previous.createTime <= 2 * 60 * 1000) {
            timeText.setVisibility(View.GONE);
        } else {
            timeText.setVisibility(View.VISIBLE);
            timeText.setText(DateTime.formatRelativeTime(current.createTime));
        }

        avatar.loadAvatar(current.avatarUrl, current.faceFrame, R.drawable.user_profile_default);
        // ext must hold a GameResult or null. When it is null, the outcome, cover, praise and
        // click views keep whatever the previous bound item set.
        final GameResult gameResult = (GameResult) current.ext;
        if (gameResult != null) {
            // gameResult is an int compared with enum ordinals. Any value other than TIE or
            // VICTORY falls through to the defeat branch.
            if (gameResult.gameResult == GameResultRecord.GameResult.TIE.ordinal()) {
                drawLayout.setVisibility(View.VISIBLE);
                meAvatar.setVisibility(View.GONE);
                resultFlag.setVisibility(View.GONE);
                // The first draw avatar is the message's sender and the second is the current
                // user.
                drawAvatar1.loadAvatar(current.avatarUrl, current.faceFrame, R.drawable.user_profile_default);
                drawAvatar2.loadAvatar(UserManager.getAvatarUrl(), UserManager.getFaceFrame(), R.drawable.user_profile_default);
            } else if (gameResult.gameResult == GameResultRecord.GameResult.VICTORY.ordinal()) {
                drawLayout.setVisibility(View.GONE);
                meAvatar.setVisibility(View.VISIBLE);
                resultFlag.setVisibility(View.VISIBLE);
                meAvatar.loadAvatar(UserManager.getAvatarUrl(), UserManager.getFaceFrame(), R.drawable.user_profile_default);
                resultFlag.setImageResource(R.drawable.group_chat_game_win_one);
            } else {
                drawLayout.setVisibility(View.GONE);
                meAvatar.setVisibility(View.VISIBLE);
                resultFlag.setVisibility(View.VISIBLE);
                meAvatar.loadAvatar(UserManager.getAvatarUrl(), UserManager.getFaceFrame(), R.drawable.user_profile_default);
                resultFlag.setImageResource(R.drawable.im_game_defeat);
            }
            // With no game, neither the show event nor the cover load happens, and the cover keeps
            // its previous image.
            if (gameResult.game != null) {
                TrackerManager.getInstance().onEvent(EventEnum.GAMERESULT_SHOW, "gameId", String.valueOf(gameResult.game.gameId),
                        "result", String.valueOf(gameResult.gameResult));
                GlideImageLoader.loadImage(gameCover,
                        gameResult.game.coverImage, 13, R.drawable.group_chat_img_game_default, false, false, false, false);
            }
            // An already praised result hides the praise view, so a like can be sent only while
            // praise is false.
            praiseView.setVisibility(gameResult.praise ? View.GONE : View.VISIBLE);
            // Listeners are replaced on every bind, so they capture this message's gameResult
            // rather than one from an earlier item.
            againButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // onGameClick receives the game even when it is null, and only the tracking
                    // event is guarded.
                    if (listener != null) {
                        listener.onGameClick(gameResult.game);
                        if (gameResult.game != null) {
                            TrackerManager.getInstance().onEvent(EventEnum.GAMERESULT_ONCEAGAIN_CLICK2, "gameId",
                                    String.valueOf(gameResult.game.gameId), "result", String.valueOf(gameResult.gameResult));
                        }
                    }
                }
            });
            praiseView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TrackerManager.getInstance().onEvent(EventEnum.GAMEFINISH_NICE_CLICK, "result",
                            String.valueOf(gameResult.gameResult));
                    // The view is hidden before the like is sent, so a second tap during the same
                    // bind cannot reach this handler.
                    praiseView.setVisibility(View.GONE);
                    if (gameResult.game != null) {
                        TrackerManager.getInstance().onEvent(EventEnum.GAMERESULT_NICK_CLICK2, "gameId",
                                String.valueOf(gameResult.game.gameId), "result", String.valueOf(gameResult.gameResult));
                    }
                    IMService.getInstance().sendLikeMessage(current.userId, current.nickName, current.avatarUrl);
                    AdEventReporter.getInstance().onSendLike();
                    // The in-memory message is updated first, so a rebind before the database
                    // write finishes already hides the praise view.
                    gameResult.praise = true;
                    current.ext = gameResult;
                    Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            // ext is serialized back into payloadJson so the stored row matches
                            // the in-memory result, and the write runs off the main thread.
                            current.payloadJson = GsonUtil.toJson(current.ext);
                            MsgDao.getInstance().updateMessage(current);
                        }
                    });

                }
            });
        }
    }


}
