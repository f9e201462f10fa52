/*
 * Shows the zilch dice icon and opens its rule or its settings through event-bus posts.
 * initViewsAndEvents follows the audio PK status and draws the icon as enabled only when there is
 * no PK or it has ended. A click reads that status again, and while a PK runs it shows a toast and
 * stops. Otherwise it posts the rule event on the first click, which shared preferences record, or
 * the settings event after that, then DismissZilchRuleEvent. No presenter is created.
 */
package com.dallevex.niko.livingroom.game.dice;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.audio_pk.manager.AudioPkMgr;
import com.dallevex.niko.audio_pk.manager.PKStatus;
import com.dallevex.niko.livingroom.game.event.DismissZilchRuleEvent;
import com.dallevex.niko.livingroom.game.event.ShowZilchRuleEvent;
import com.dallevex.niko.livingroom.game.event.ShowZilchSettingEvent;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.SharedPreferenceManager;
import com.dallevex.omhcg.util.report.EventEnum;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

public class NikoGameZilchFragment extends BaseFragment<INikoGameDiceView, NikoGameDicePresenter> implements View.OnClickListener {

    /**
     * Key in the "game_preference" file; an absent key reads as true, meaning the rule has not
     * been shown.
     */
    static final String ZILCH_FIRST_CLICK_KEY = "zilch_first_click";

    @Bind(R.id.tv_game_dice_count_down)
    TextView mTvGameDiceCountDown;
    @Bind(R.id.iv_game_dice_icon)
    ImageView mTvGameDiceIcon;

    @Override
    public NikoGameDicePresenter createPresenter() {
        return newPresenter();
    }

    public static NikoGameZilchFragment newInstance() {
        Bundle args = new Bundle();
        NikoGameZilchFragment fragment = new NikoGameZilchFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.niko_layout_game_zilch;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    protected void initViewsAndEvents() {

        // onClick acts only on the icon id, so taps on the countdown view do nothing.
        mTvGameDiceCountDown.setOnClickListener(this);

        // Each status emitted is mapped by isPkIdle and applied to the icon on the main thread.
        Disposable disposable = AudioPkMgr.getInstance().getStatusProperty()
                .map(NikoGameZilchFragment::isPkIdle)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setIconEnabled, NikoGameZilchFragment::onZilchError);
        addDisposable(disposable);
    }

    private static Boolean isPkIdle(PKStatus pkStatus) throws Exception {
        // isPkInProgress uses the same test, so the icon's look and the click blocking agree.
        return pkStatus == PKStatus.PK_NONE || pkStatus == PKStatus.PK_END;
    }

    private void setIconEnabled(Boolean enabled) throws Exception {
        mTvGameDiceIcon.setImageResource(enabled ? R.drawable.niko_game_zilch : R.drawable.niko_game_zilch_disable);
    }

    private static void onZilchError(Throwable throwable) throws Exception {
        KLog.error(throwable.getMessage());
    }

    @Override
    @OnClick({R.id.iv_game_dice_icon})
    public void onClick(View view) {
        if (view.getId() == R.id.iv_game_dice_icon) {

            // Reads the status at click time rather than relying on the icon's current image.
            if (isPkInProgress()) {
                return;
            }

            showZilchRuleOrSetting();
            // Posted after the rule or settings event, on every click that passes the PK check.
            EventBusManager.post(new DismissZilchRuleEvent());
        }
    }

    private boolean isPkInProgress() {
        PKStatus pkStatus = AudioPkMgr.getInstance().getStatusProperty().getPropertiesValue();
        if (pkStatus == PKStatus.PK_NONE || pkStatus == PKStatus.PK_END) {
            return false;
        }

        // The toast is the only feedback; the click posts no events and records no tracking.
        ToastUtil.show(R.string.niko_audio_game_tips_pking, 0);
        return true;
    }

    private void showZilchRuleOrSetting() {
        // Recorded before the first-click check, so both the rule path and the settings path are
        // counted.
        NikoTrackerManager.getInstance().onEvent(EventEnum.USER_CLICK_DICE_ROOM);
        // 用户首次点击摇骰子图标，自动弹出规则
        boolean firstClick = SharedPreferenceManager.getBoolean("game_preference", ZILCH_FIRST_CLICK_KEY, true);
        // The flag is written false before the rule event is posted, so from the second click on
        // the settings event goes out instead.
        if (firstClick) {
            // 更新点击标识
            SharedPreferenceManager.setBoolean("game_preference", ZILCH_FIRST_CLICK_KEY,false);

            // 展示规则
            EventBusManager.post(new ShowZilchRuleEvent());
        } else {
            // 如果首次点击规则，再次点击就是设置
            EventBusManager.post(new ShowZilchSettingEvent());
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


    public NikoGameDicePresenter newPresenter() {
        // createPresenter returns this null; nothing in this fragment uses a presenter.
        return null;
    }

}
