/*
 * A clickable panel that shows one of five queue states as a background, a label and a text
 * colour. The constructor inflates the layout, binds mTvState and fills queueStates so that each
 * entry's list position equals its STATE_ value. applyState relies on that to index the list by
 * state. updateState filters requests by role: anchors and admins (isInQueue) may only show Invite
 * or Waiting-for-anchor, and everyone else only Join, Hang up or Waiting. A tap reports the
 * current state to the listener, except for special users, who get a login prompt instead.
 */
package com.dallevex.niko.livingroom.widget;

import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.StringRes;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ClickFilter;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

public class NikoAudioRoomQueuePanel extends ConstraintLayout {
    public static final int STATE_INVITE = 0;
    public static final int STATE_WAITING = 1;
    public static final int STATE_JOIN = 2;
    public static final int STATE_HANG_UP = 3;
    public static final int STATE_WAITING_FOR_ANCHOR = 4;

    @Retention(RetentionPolicy.SOURCE)
    public @interface QueueState {
    }

    @QueueState
    int state = STATE_INVITE;
    /**
     * Indexed by state in applyState, so entries must stay in STATE_ constant order, 0 through 4.
     */
    List<QueueStateRes> queueStates = new ArrayList<>();

    private boolean isAnchor = false;

    @Bind(R.id.tv_state_desc)
    TextView mTvState;

    /**
     * Cast to RxAppCompatActivity when the guest login dialog is shown, so the panel needs such an
     * activity as context.
     */
    private Context context;

    public NikoAudioRoomQueuePanel(Context context) {
        this(context, null);
    }

    public NikoAudioRoomQueuePanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoAudioRoomQueuePanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The layout is attached before ButterKnife.bind, so tv_state_desc can be found.
        // setupStates runs last so the panel's click listener is in place.
        LayoutInflater.from(context).inflate(R.layout.niko_audio_room_control_layout, this, true);
        ButterKnife.bind(this);
        this.context = context;
        setupStates();
    }

    public void setIsAnchor(boolean isAnchor) {
        this.isAnchor = isAnchor;
        // For example, an anchor gets STATE_INVITE, which passes the in-queue filter. A non-admin
        // viewer gets STATE_JOIN.
        updateState(isInQueue() ? STATE_INVITE : STATE_JOIN);
    }

    private void setupStates() {
        int carmine = getResources().getColor(R.color.white);
        int yellow = getResources().getColor(R.color.color_332d07);
        // The labels are literal strings, so the String constructor is used. Join gets the dark
        // colour and every other state gets white.
        queueStates.add(new QueueStateRes(STATE_INVITE, R.drawable.living_bottom_button_background, "Invite", carmine));
        queueStates.add(new QueueStateRes(STATE_WAITING, R.drawable.living_bottom_button_background, "Waiting", carmine));
        queueStates.add(new QueueStateRes(STATE_JOIN, R.drawable.live_game_join_nor, "Join", yellow));
        queueStates.add(new QueueStateRes(STATE_HANG_UP, R.drawable.niko_btn_hangup_selector, "", carmine));
        queueStates.add(new QueueStateRes(STATE_WAITING_FOR_ANCHOR, R.drawable.living_bottom_button_background, "Waiting", carmine));

        setOnClickListener(this::onPanelClicked);
    }

    private void onPanelClicked(View view) {
        // Special users are sent to the improve-login dialog, and the listener is not called.
        if(UserManager.isSpecialUser()){
            GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_LIVINGROOM_MC_UP.id);
            GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) context, new ClickFilter(),
                    R.string.livingroom_mc_up_guest_improve, R.drawable.livingroom_guest_improve_bg);
            return;
        }

        if (clickListener != null) {
            clickListener.onQueuePanelClick(state);
        }
    }

    public void updateState(@QueueState int state) {

        LogUtils.d("updateState state:" + state);
        // A request outside the caller's allowed set is ignored silently. For example, an admin
        // asking for STATE_JOIN keeps the previous state and look.
        if (isInQueue()) {
            if (state == STATE_INVITE || state == STATE_WAITING_FOR_ANCHOR) {
                applyState(state);
            }
        } else {
            if (state == STATE_JOIN || state == STATE_HANG_UP || state == STATE_WAITING) {
                applyState(state);
            }
        }
    }

    private void applyState(@QueueState int state) {
        this.state = state;
        QueueStateRes res = queueStates.get(this.state);
        // A zero background resource falls back to the yellow-frame selector.
        if (res.backgroundRes == 0) {
            setBackgroundResource(R.drawable.common_btn_yellow_frame_inner_empty_selector);
        } else {
            setBackgroundResource(res.backgroundRes);
        }
        mTvState.setText(res.text);
        mTvState.setTextColor(res.textColor);
    }

    class QueueStateRes {
        int state;
        int backgroundRes;
        String text;
        int textColor;

        QueueStateRes(int state, @DrawableRes int backgroundRes, @StringRes int textRes, int textColor) {
            // A text resource id of 0 yields an empty label; any other id is resolved through the
            // application instance.
            this(state, backgroundRes, textRes == 0 ? "" : BaseApp.getInstance().getString(textRes), textColor);
        }

        QueueStateRes(int state, @DrawableRes int backgroundRes, String text, int textColor) {
            this.state = state;
            this.backgroundRes = backgroundRes;
            this.text = text;
            this.textColor = textColor;
        }
    }

    private IQueuePanelClickListener clickListener;

    interface IQueuePanelClickListener {
        void onQueuePanelClick(@QueueState int state);
    }

    public void setQueuePanelClickListener(IQueuePanelClickListener listener){
        clickListener = listener;
    }

    private boolean isInQueue(){
        // Re-evaluated on every call, so a change in the user's admin status takes effect at the
        // next updateState.
        return isAnchor || LivingRoomManager.getInstance().isAdminUser(UserManager.getUdbUserId());
    }
}
