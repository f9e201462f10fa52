/*
 * Shows the live audio PK bar: scores as a red/blue progress split, a countdown, and an optional
 * rule or punishment text. applyState is the entry point; its first call runs showPlugin, which
 * reads room info from AudioPkMgr and maps it to a display state. It then styles the views and
 * starts the presenter's timer. The presenter then drives the widget through the view-interface
 * callbacks (countdown text, scores, punishment), which share roomInfo and state with showPlugin.
 * Taps on the team scores or the skip icon go to the optional Listener.
 */
package com.dallevex.niko.audio_pk.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.audio_pk.manager.AudioPkMgr;
import com.dallevex.niko.audio_pk.manager.bean.AudioPkRoomInfo;
import com.dallevex.niko.audio_pk.presenter.NikoAudioPkPluginPresenter;
import com.dallevex.niko.audio_pk.view.INikoAudioPkPluginView;
import com.dallevex.niko.common.widget.NiMoAnimationView;
import com.dallevex.niko.crossroom.widget.NikoCrossRoomPkProgressBar;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.NikoBaseFrameLayoutView;
import huya.com.libcommon.widget.MarqueeTextView;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

/**
 * Description:PK挂件
 */

public class NikoAudioPkPlugin extends NikoBaseFrameLayoutView implements INikoAudioPkPluginView {
    private static String logPrefix = "pk_plugin : ";
    /**
     * Display states chosen from two things: whether roomInfo.comment is empty and whether the PK
     * has started. applyState hides the widget for any value other than RED_RULE, NO_RULE and
     * BLUE_RULE, so BLUE_RUNAWAY always means hidden.
     */
    private static final int STATE_RED_RULE = 1;
    private static final int STATE_NO_RULE = 2;
    private static final int STATE_BLUE_RULE = 3;
    private static final int STATE_BLUE_RUNAWAY = 4;
    public int state = STATE_NO_RULE;

    private TextView tvTime;
    private NikoCrossRoomPkProgressBar progressBar;
    private MarqueeTextView pkRuleText;
    private ImageView bgView;
    private ImageView redValueIcon;
    private TextView redValueText;
    private ImageView blueValueIcon;
    private TextView blueValueText;
    private View pkRuleLayout;
    private NiMoAnimationView lottieView;
    private ImageView skipIcon;

    private AudioPkRoomInfo roomInfo;
    /**
     * Set only after showPlugin loads room info; while false, applyState keeps the widget GONE and
     * retries showPlugin on every call.
     */
    boolean started;

    private Listener listener;

    public NikoAudioPkPlugin(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public NikoAudioPkPlugin(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public NikoAudioPkPlugin(@NonNull Context context) {
        this(context, null);
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Runs showPlugin on first use, or again on a refresh that turns a hidden widget visible. A
     * VISIBLE request is downgraded to GONE when setup failed or the state is BLUE_RUNAWAY. Other
     * visibilities pass through unchanged.
     */
    public void applyState(int visibility, boolean refresh) {
        if (!started) {
            showPlugin();
        } else if (refresh && visibility == VISIBLE && getVisibility() != VISIBLE) {
            showPlugin();
        }
        if (visibility == VISIBLE) {
            if (!started || (state != STATE_RED_RULE && state != STATE_NO_RULE && state != STATE_BLUE_RULE)) {
                visibility = GONE;
            }
        }
        // Uses super so this class's own visibility rules are applied exactly once, here.
        super.setVisibility(visibility);
    }

    private void showPlugin() {
        if (!loadRoomInfo()) {
            KLog.error(logPrefix + "gone");
            setVisibility(View.GONE);
            return;
        }
        initProgressStyle();
        updateView(state);
        if (roomInfo != null)
            ((NikoAudioPkPluginPresenter) mPresenter).startTimer(roomInfo.isPkStarted ? roomInfo.punDurTime : roomInfo.pkTime, !roomInfo.isPkStarted);
        started = true;
    }

    @Override
    protected void initView() {
        tvTime = findViewById(R.id.tv_time);
        progressBar = findViewById(R.id.progress_bar_h);
        pkRuleText = findViewById(R.id.tv_pk_rule);
        bgView = findViewById(R.id.ll_bg);
        redValueIcon = findViewById(R.id.img_value_red);
        redValueText = findViewById(R.id.tv_value_red);
        blueValueIcon = findViewById(R.id.img_value_blue);
        blueValueText = findViewById(R.id.tv_value_blue);
        pkRuleLayout = findViewById(R.id.ll_pk_rule);
        skipIcon = findViewById(R.id.iv_punishment_skip);
        // Must come after progressBar is looked up, because initLottieView attaches a listener to
        // it and returns early when it is null.
        initLottieView();
    }

    private void initProgressStyle() {
        redValueIcon.setImageResource(R.drawable.ic_pk_value_red);
        blueValueIcon.setImageResource(R.drawable.ic_pk_value_blue);
        Drawable drawable = getResources().getDrawable(R.drawable.niko_progress_pk_value);
        progressBar.setProgressDrawable(drawable);
    }

    /**
     * Maps the manager's room info to a state: no comment and started gives BLUE_RUNAWAY, no
     * comment and not started gives NO_RULE, comment and started gives BLUE_RULE, comment and not
     * started gives RED_RULE. Returns false only when there is no room info.
     */
    private boolean loadRoomInfo() {
        roomInfo = AudioPkMgr.getInstance().getRoomInfo();
        if (roomInfo != null) {
            if (TextUtils.isEmpty(roomInfo.comment)) {
                state = roomInfo.isPkStarted ? STATE_BLUE_RUNAWAY : STATE_NO_RULE;
            } else {
                state = roomInfo.isPkStarted ? STATE_BLUE_RULE : STATE_RED_RULE;
            }
            return true;
        }
        KLog.error(logPrefix + "AudioPkRoomInfo is  null");
        return false;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.niko_layout_audio_pk_plugin;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        releaseLottieView();
    }

    private void initLottieView() {
        lottieView = findViewById(R.id.lottie_view);
        if (lottieView == null || progressBar == null) {
            return;
        }
        progressBar.setOnProgressListener(new NikoCrossRoomPkProgressBar.OnProgressListener() {
            @Override
            public void onProgress(int progress) {
                if (lottieView != null && progressBar != null) {
                    // Moves the light animation to the red/blue boundary by offsetting it from the
                    // bar's centre. For example, width 400 px and progress 70 give 400 / 100 × 20
                    // = 80 px to the right; progress 3 gives −188 px.
                    float pro = progress - 50;
                    float leg = progressBar.getWidth() / 100.0f * pro;
                    lottieView.setTranslationX((int) (leg));
                }

            }
        });
        lottieView.setImageAssetsFolder("anim/pkLight/images");
        lottieView.setAnimation("anim/pkLight/data.json");
        lottieView.setRepeatCount(ValueAnimator.INFINITE);
        lottieView.playAnimation();

    }

    private void releaseLottieView() {
        if (lottieView != null) {
            if (lottieView.isAnimating()) {
                lottieView.cancelAnimation();
            }
        }
        // Nulled so the progress listener stops moving a released view after detach.
        lottieView = null;
    }

    /**
     * Fills the rule text and scores from roomInfo before applying state-specific styling.
     * RED_RULE uses small white text. BLUE_RULE uses larger yellow text and shows the skip icon
     * only when the viewer is in their own room. NO_RULE hides the rule row, and BLUE_RUNAWAY
     * hides the whole widget.
     */
    private void updateView(int state) {
        if (roomInfo == null) {
            setVisibility(View.GONE);
            return;
        }
        if (roomInfo != null) {
            pkRuleText.setText(roomInfo.comment);
            updateScores(roomInfo.redScore, roomInfo.blueScore);
        }
        if (state == STATE_RED_RULE) {
            bgView.setBackgroundResource(R.drawable.ic_audio_pk_bg);
            pkRuleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
            pkRuleText.setTextColor(Color.WHITE);
            pkRuleText.setVisibility(View.VISIBLE);
            pkRuleLayout.setVisibility(View.VISIBLE);
        } else if (state == STATE_NO_RULE) {
            bgView.setBackgroundResource(R.drawable.ic_audio_pk_bg_no_rule);
            pkRuleLayout.setVisibility(View.GONE);
        } else if (state == STATE_BLUE_RULE) {
            bgView.setBackgroundResource(R.drawable.ic_audio_pk_bg);
            pkRuleText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            pkRuleText.setTextColor(0xffffe255);
            pkRuleText.setVisibility(View.VISIBLE);
            pkRuleLayout.setVisibility(View.VISIBLE);
            skipIcon.setVisibility(LivingRoomManager.getInstance().checkIsOwnRoom() ? View.VISIBLE : View.GONE);
        } else if (state == STATE_BLUE_RUNAWAY) {
            setVisibility(View.GONE);
        }
        KLog.info(logPrefix, "updateView=" + roomInfo.comment + " state=" + state);
    }

    @Override
    public void showPunishmentLabel(int type) {
        // Type 1 shows the red-runaway string and type 2 the blue one. Any other type keeps the
        // current text, but the timer is recoloured in every case.
        if (type == 1) {
            pkRuleText.setText(getContext().getResources().getString(R.string.niko_audio_pk_red_runaway));
        } else if (type == 2) {
            pkRuleText.setText(getContext().getResources().getString(R.string.niko_audio_pk_blue_runaway));
        }
        tvTime.setTextColor(Color.parseColor("#FFE255"));
    }

    protected NikoAudioPkPluginPresenter newPresenter() {
        return new NikoAudioPkPluginPresenter();
    }

    @Override
    protected void initListener() {
        redValueIcon.setOnClickListener(this);
        redValueText.setOnClickListener(this);
        blueValueIcon.setOnClickListener(this);
        blueValueText.setOnClickListener(this);
        skipIcon.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // With no listener set, all taps are ignored.
        if (listener == null) {
            return;
        }
        if (v == redValueIcon || v == redValueText) {
            // true means the red team, false the blue team.
            listener.onTeamClick(true);
        } else if (v == blueValueIcon || v == blueValueText) {
            listener.onTeamClick(false);
        } else if (v == skipIcon) {
            listener.onSkipClick();
        }
    }

    @Override
    public void updateScores(long redPkScore, long bluePkScore) {
        KLog.info(logPrefix, "redPkScore=" + redPkScore + " bluePkScore=" + bluePkScore);
        // Both scores zero is special-cased to an even 50 split, which also avoids dividing by a
        // zero total.
        if (0 == redPkScore && 0 == bluePkScore) {
            redValueText.setText("0");
            blueValueText.setText("0");
            progressBar.setProgress(50);
        } else {
            redValueText.setText(String.valueOf(redPkScore));
            blueValueText.setText(String.valueOf(bluePkScore));
            // Red's share as a whole-number percent, clamped to 3..97 so neither side's bar
            // disappears. For example, 150 vs 50 gives 75, and 1 vs 99 gives 1, which is raised to
            // 3.
            long proportion = redPkScore * 100 / (redPkScore + bluePkScore);
            proportion = proportion < 3 ? 3 : proportion;
            proportion = proportion > 97 ? 97 : proportion;
            progressBar.setProgress(((int) proportion));
        }
    }

    @Override
    public void showCountDownText(String content) {
        tvTime.setText(content);
    }

    @Override
    public void showPunishment() {
        if (roomInfo == null) {
            return;
        }
        // Marks the PK as started, then picks the state the same way loadRoomInfo does for a
        // started PK, so a later showPlugin reads consistent data.
        roomInfo.isPkStarted = true;
        if (TextUtils.isEmpty(roomInfo.comment)) {
            state = STATE_BLUE_RUNAWAY;
        } else {
            state = STATE_BLUE_RULE;
        }
        updateView(state);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onTeamClick(boolean revTeam);

        void onSkipClick();
    }
}
