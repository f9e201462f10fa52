/*
 * Overlay that plays a countdown animation before a game round, optionally labelled with the round
 * number. setReadyGame shows the overlay and starts the animation; when it ends, the animation
 * listener hides the animation, notifies the CountDownListener, then hides the overlay. reset
 * cancels the animation and drops the listener.
 */
package com.dallevex.niko.livingroom.widget.content;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.common.widget.NiMoAnimationView;
import com.dallevex.omhcg.R;

public class LivingRoomReadyStartGameView extends ConstraintLayout {
    public static String TAG = "LivingRoomReadyStartGameView";

    public interface CountDownListener {
        void onCountDownFinished();
    }

    public CountDownListener countDownListener;
    /**
     * Game states handed to the prepare fragment: GAME_STARTED plays the countdown with no round
     * label (a positive value is a round number), ENTER_GAME starts the game at once.
     */
    public static int GAME_STARTED = 0;
    public static int ENTER_GAME = -1;

    public NiMoAnimationView countDownAnimation;
    public TextView roundText;

    public LivingRoomReadyStartGameView(Context context) {
        this(context, null);
    }


    public LivingRoomReadyStartGameView(Context context, AttributeSet attrs) {
        super(context, attrs,0);
        initViews();
    }

    private void initViews(){
        LayoutInflater.from(getContext()).inflate(R.layout.view_ready_game, this, true);
        // Being clickable makes the overlay take the taps, so views beneath it cannot be touched
        // during the countdown.
        setClickable(true);
        setBackgroundResource(R.drawable.bg_ready_game);
        countDownAnimation = findViewById(R.id.v_lottie_countdown);
        roundText = findViewById(R.id.tv_round);

        countDownAnimation.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                LogUtils.tag(TAG).i("onAnimationEnd  mCountDownLisetner is null %s", countDownListener == null);
                countDownAnimation.setVisibility(View.GONE);

                // The listener is null after reset or if none was set; the overlay still hides.
                if (countDownListener != null) {
                    countDownListener.onCountDownFinished();
                }
                LivingRoomReadyStartGameView.this.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void setCountDownListener(CountDownListener listener) {
        LogUtils.tag(TAG).d("addCountDownListener ");
        this.countDownListener = listener;
    }

    public void clearCountDownListener() {
        this.countDownListener = null;
    }

    public void setReadyGame(int round) {
        // 动画正在播放则忽略
        if (countDownAnimation.isAnimating()) return;
        LogUtils.tag(TAG).d("setReadyGame %s ", round);
        setVisibility(VISIBLE);
        // Round zero or less hides the round label.
        if (round > 0) {
            roundText.setVisibility(VISIBLE);
            // Example: round 3 fills the title_round string with "3".
            roundText.setText(String.format(getContext().getResources().getString(R.string.title_round), String.valueOf(round)));
        } else {
            roundText.setVisibility(View.GONE);
        }
        countDownAnimation.setVisibility(VISIBLE);
        countDownAnimation.playAnimation();
    }

    /**
     * Stops any running countdown and forgets the listener, so the next setReadyGame needs
     * setCountDownListener again to get a callback.
     */
    public void reset() {
        if (countDownAnimation != null) {
            countDownAnimation.cancelAnimation();
        }
        clearCountDownListener();
    }


}
