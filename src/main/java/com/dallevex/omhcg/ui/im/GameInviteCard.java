/*
 * Shows a game invitation as a card with the game's cover and name, a 30 second countdown, and
 * buttons whose meaning depends on whether the current user sent the invite. It is created through
 * Builder, and the invitation must be set before build because view setup reads it immediately.
 * While attached to a window, the card refreshes the countdown text and the circular progress
 * every 100 ms, stopping on detach. Button taps go to the Listener together with the card's own
 * invitation.
 */
package com.dallevex.omhcg.ui.im;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.manager.GameInviteManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.FontUtils;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.CircleProgressBar;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class GameInviteCard extends FrameLayout {

    private ImageView coverView;
    private TextView gameNameView;
    private TextView cancelButton;
    private TextView joinButton;
    private TextView countDownView;
    private CircleProgressBar progressBar;
    private Listener listener;
    private GameInviteManager.Invitation invitation;
    private boolean isInviter;
    /**
     * Countdown subscription, created on attach and disposed on detach.
     */
    private Disposable countDownDisposable;

    public GameInviteManager.Invitation getInvitation() {
        return invitation;
    }

    private GameInviteCard(Builder builder) {
        super(builder.context);
        listener = builder.listener;
        invitation = builder.invitation;
        initViews();
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_game_invite_card, this);

        coverView = findViewById(R.id.img_game_cover);
        gameNameView = findViewById(R.id.txt_game_name);
        cancelButton = findViewById(R.id.btn_cancel);
        joinButton = findViewById(R.id.btn_join);
        countDownView = findViewById(R.id.txt_count_down);
        progressBar = findViewById(R.id.progress_bar);

        joinButton.setPadding(0, 0, 0, 0);
        cancelButton.setPadding(0, 0, 0, 0);

        UIUtil.addPressScaleEffect(joinButton, cancelButton);
        FontUtils.setSansFont(gameNameView);

        // The inviter gets only a cancel action; the invitee gets join plus a reject action.
        isInviter = invitation.inviterUid == UserManager.getUserId();
        joinButton.setVisibility(isInviter ? View.GONE : View.VISIBLE);

        gameNameView.setText(invitation.game.ename);
        GlideImageLoader.loadCornerImageSized(coverView, invitation.game.coverImage,
                18, R.drawable.img_game_default,
                false, false, false, false);

        if (isInviter) {
            cancelButton.setText(R.string.im_label_cancel_invite);
        } else {
            cancelButton.setText(R.string.im_label_reject_invite);
        }
        joinButton.setText(R.string.im_label_accept_invite);

        joinButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (listener != null) {
                    listener.onAccept(invitation);
                }
            }
        });
        // One button with two roles: cancel for the inviter, reject for the invitee.
        cancelButton.setOnClickListener(new OnClickListener() {
            @Override public void onClick(View v) {
                if (isInviter) {
                    if (listener != null) {
                        listener.onCancel(invitation);
                    }
                } else {
                    if (listener != null) {
                        listener.onReject(invitation);
                    }
                }
            }
        });
    }

    /**
     * Compares by reference, so only the same Invitation object matches, not an equal copy.
     */
    public boolean isSameInvitation(GameInviteManager.Invitation i) {
        return invitation == i;
    }

    public void updateJoinText(GameInviteManager.Invitation i) {
        // Status 2 shows the downloading label and 4 the loading label; any other status restores
        // the plain accept text.
        if (i.status == 2) {
            joinButton.setText(R.string.im_label_accept_invite_downloading);
        } else if (i.status == 4) {
            joinButton.setText(R.string.im_label_accept_invite_loading);
        } else {
            joinButton.setText(R.string.im_label_accept_invite);
        }
    }

    @Override protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Refresh the 30 second countdown every 100 ms
        countDownDisposable = Observable.interval(0, 100, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
            @Override public void accept(Long aLong) throws Exception {

                long now = SystemClock.elapsedRealtime();
                // Time left is the deadline 30 s after createTime, minus receiveTime, minus the
                // elapsed-realtime time since receipt. With createTime 1000, receiveTime 6000 and
                // 4000 elapsed, that is 1000 + 30000 - 6000 - 4000 = 21000, shown as 21'' at
                // progress 70. It is clamped at 0 once the deadline passes.
                long countDown = Math.max(0, invitation.createTime + 30 * 1000
                        - invitation.receiveTime - (now - invitation.receiveElapsed));
                // Whole seconds, truncated toward zero, so 21999 still shows 21.
                countDownView.setText(String.format(Locale.ENGLISH, "%d\'\'", countDown / 1000));
                progressBar.setProgress(countDown * 100f / (30 * 1000));
            }
        });
    }

    @Override protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Null if the card was never attached.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
    }

    public interface Listener {

        void onAccept(GameInviteManager.Invitation invitation);

        void onReject(GameInviteManager.Invitation invitation);

        void onCancel(GameInviteManager.Invitation invitation);
    }

    /**
     * Collects the context, listener and invitation. The listener may stay null, in which case
     * taps do nothing. A card built without an invitation fails in initViews.
     */
    public final static class Builder {

        private Context context;
        private Listener listener;
        GameInviteManager.Invitation invitation;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setListener(Listener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setInvitation(GameInviteManager.Invitation invitation) {
            this.invitation = invitation;
            return this;
        }

        public GameInviteCard build() {
            return new GameInviteCard(this);
        }
    }
}
