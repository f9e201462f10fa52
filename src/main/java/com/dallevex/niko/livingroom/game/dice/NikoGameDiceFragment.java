/*
 * Draws a dice icon from three images (faces 1, 3, 5), lets the room owner cycle the face, and
 * turns a tap on the icon into a roll. initViewsAndEvents asks the presenter for the anchor's
 * number, and the replies come back through setDiceNum, which checks the range and swaps the
 * image. A roll shows a three-second countdown, sends diceNum and records a tracking event. An
 * exchange advances diceNum, redraws it and sends it on. diceNum is the state both paths share.
 */
package com.dallevex.niko.livingroom.game.dice;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.report.EventEnum;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.view.ui.BaseFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class NikoGameDiceFragment extends BaseFragment<INikoGameDiceView, NikoGameDicePresenter> implements View.OnClickListener, INikoGameDiceView {

    // 骰子有6面
    private static final int DICE_FACE_COUNT = 6;

    @Bind(R.id.iv_game_dice_icon)
    ImageView mIvGameDice;
    @Bind(R.id.tv_game_dice_title)
    TextView mTvGameDiceTitle;
    @Bind(R.id.tv_game_dice_exchange)
    TextView mTvGameDiceExchange;
    @Bind(R.id.tv_game_dice_count_down)
    TextView mTvGameDiceCountDown;

    // 根据图片的奇数和偶数顺序，现在只对应1,3,5
    private int[] diceImages = {
            R.drawable.niko_game_dice_one,
            R.drawable.niko_game_dice_three,
            R.drawable.niko_game_dice_five
    };

    // 初始为1
    private int diceNum = 1;

    @Override
    public NikoGameDicePresenter createPresenter() {
        return newPresenter();
    }

    public static NikoGameDiceFragment newInstance() {

        Bundle args = new Bundle();

        NikoGameDiceFragment fragment = new NikoGameDiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.niko_layout_game_dice;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        // 如果不是当前主播就隐藏掉设置
        mTvGameDiceExchange.setVisibility(LivingRoomManager.getInstance().checkIsOwnRoom() ? View.VISIBLE : View.GONE);

        // 设置监听事件
        mTvGameDiceCountDown.setOnClickListener(this);

        // The reply arrives later through setDiceNum; until then diceNum stays at its initial 1.
        presenter.fetchAnchorDiceNum();
    }

    public NikoGameDicePresenter newPresenter() {
        return new NikoGameDicePresenter();
    }

    @Override
    public void setDiceNum(final int num) {
        // (num - 1) / 2 folds each pair onto one image: 1 and 2 give index 0, 3 and 4 give 1, 5
        // and 6 give 2, and 7 gives 3, which the length check rejects.
        KLog.info("onDiceNum num is " + num);
        // 超出图片范围的点数直接忽略
        int index = (num - 1) / 2;
        // num 0 gives (0 - 1) / 2 = 0 because Java integer division truncates toward zero, so num
        // itself is checked against 1 as well.
        if (num < 1 || index >= diceImages.length || index < 0) {
            return;
        }

        // 刷新
        diceNum = num;
        // diceNum changes only after the range check passes, so a rejected number leaves both the
        // stored value and the image as they were.
        mIvGameDice.setImageResource(diceImages[index]);
    }

    private void startCountDown() {
        KLog.info("startCountDown");
        mTvGameDiceCountDown.setVisibility(View.VISIBLE);
        // intervalRange(0, 4, 0, 1 s) emits 0, 1, 2, 3, the first at once and then one per second;
        // each goes to updateCountDown on the main thread, and completion after the fourth hides
        // the view.
        Disposable animationDisposable = Observable.intervalRange(0, 4, 0, 1, TimeUnit.SECONDS, Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateCountDown, NikoGameDiceFragment::onCountDownError, this::hideCountDown);
        addDisposable(animationDisposable);
    }

    private void updateCountDown(Long aLong) throws Exception {
        // A tick can arrive after the fragment loses its context, which sp2px needs, so such a
        // tick is skipped.
        if (getContext() == null) {
            return;
        }
        // Ticks 0 to 3 become "3s", "2s", "1s", "0s".
        SpannableStringBuilder builder = new SpannableStringBuilder(3 - aLong + "s");
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 14));
        // The span covers only the last character, so just the trailing "s" is set to 14sp.
        builder.setSpan(sizeSpan, builder.length() - 1, builder.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        mTvGameDiceCountDown.setText(builder);
    }

    private static void onCountDownError(Throwable throwable) throws Exception {
        KLog.error(throwable.getMessage());
    }

    private void hideCountDown() throws Exception {
        mTvGameDiceCountDown.setVisibility(View.GONE);
    }

    @Override
    @OnClick({R.id.iv_game_dice_icon, R.id.tv_game_dice_exchange})
    public void onClick(View view) {

        // initViewsAndEvents also routes the countdown view here, but its id matches no case, so a
        // tap on it does nothing.
        switch (view.getId()) {
            case R.id.iv_game_dice_icon:
                startCountDown();
                presenter.sendDiceResult(diceNum);
                // 掷骰子数字埋点
                NikoTrackerManager.getInstance().onEvent(EventEnum.ROOM_DICE_CLICK, "dice", String.valueOf((diceNum - 1) / 2 + 1));
                break;
            case R.id.tv_game_dice_exchange:
                // Steps 1 → 3 → 5 and wraps, since (5 + 2) % 6 = 1.
                diceNum = (diceNum + 2) % DICE_FACE_COUNT;
                setDiceNum(diceNum);
                // The local redraw comes first; a failed send is only logged by the presenter.
                presenter.sendAnchorDiceNum(diceNum);
                break;
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }
}
