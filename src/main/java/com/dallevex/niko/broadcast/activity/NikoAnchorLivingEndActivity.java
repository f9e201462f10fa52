/*
 * Shows an anchor's summary after a live session ends: duration, peak viewers, coins, shares and
 * the change in fans, plus the anchor's own nickname and avatar. start puts the room id into the
 * intent. initViewsAndEvents reads it back, shows a loading dialog and requests the end-of-live
 * data for that room and the logged-in user. On success the callback fills the views and sends a
 * tracking event. On failure it closes the screen and shows a network-error toast. Every exit goes
 * through the overridden finish, which opens the main screen on its group tab.
 */
package com.dallevex.niko.broadcast.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.support.constraint.Group;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.common.utils.TimeUtils;
import com.dallevex.niko.livingroom.bean.NikoEndLiveDataBean;
import com.dallevex.niko.livingroom.manager.audio_room.api.AudioRoomApi;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.payment.purchase.PayManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.log.LogManager;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.BaseActivity;

import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Consumer;

/**
 * 主播直播结束页：直播时长、观众数、金币数、分享数、粉丝数
 */
public class NikoAnchorLivingEndActivity extends BaseActivity {

    /**
     * The same key is written by start and read in initViewsAndEvents, so renaming it on only one
     * side loses the room id.
     */
    private static final String roomIdKey = "room_id";

    @Bind(R.id.txt_live_duration)
    TextView txtLiveDuration;

    @Bind(R.id.txt_nick)
    TextView txtUserName;

    @Bind(R.id.img_avatar)
    ImageView imgAvatar;

    @Bind(R.id.txt_viewers)
    TextView txtViewers;

    @Bind(R.id.txt_shares)
    TextView tvShares;

    @Bind(R.id.txt_coins)
    TextView txtGoldCoins;

    @Bind(R.id.txt_fans)
    TextView txtFans;

    @Bind(R.id.btn_back)
    TextView mTvBack;

    @Bind(R.id.group_sign_contract)
    Group mGroupSignContract;

    @Bind(R.id.txt_award)
    TextView awardText;

    @Bind(R.id.tvAwards)
    TextView awardTotal;

    public static void start(Context context, long roomID) {
        Intent intent = new Intent(context, NikoAnchorLivingEndActivity.class);
        intent.putExtra(roomIdKey, roomID);
        context.startActivity(intent);
    }

    /**
     * Left empty; the room id is read later through getIntent in initViewsAndEvents.
     */
    @Override
    protected void handleIntent(@NonNull Intent intent) {

    }

    @Override
    protected void loadData() {

    }

    @Override
    protected int getContentViewLayoutID() {
        // This layout must hold every id the view binder looks up, or binding fails.
        return R.layout.niko_activity_anchor_living_end;
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    @SuppressLint("CheckResult")
    protected void initViewsAndEvents() {

        // Both callbacks dismiss this dialog, so it stays up until the request succeeds or fails.
        LoadingDialog.show(this);

        // 获取直播结束数据
        long roomId = getIntent().getLongExtra(roomIdKey, 0);
        // If the extra is missing, the room id defaults to 0 and is still sent. The nickname and
        // avatar set below come from UserManager, so they appear right away without waiting for
        // this request. The callbacks touch views, so the composed stream must deliver its results
        // on the main thread.
        addDisposable(AudioRoomApi.getEndLiveData2(roomId, com.dallevex.omhcg.ui.login.user.persistence.UserManager.getUdbUserId())
                .compose(RxThreadComposeUtil.create())
                .subscribe(new Consumer<NikoEndLiveDataBean>() {
                    @Override
                    public void accept(NikoEndLiveDataBean bean) throws Exception {
                        LogManager.i("AnchorLivingEndActivity", "getEndLiveData %d %d", roomId, bean.data.liveData.liveTime);

                        LoadingDialog.dismissDelayed();
                        // 设置直播时间
                        txtLiveDuration.setText(TimeUtils.formatHms(bean.data.liveData.liveTime));
                        // 最高观众数
                        txtViewers.setText(String.valueOf(bean.data.liveData.maxAttendee));
                        // 收到的金币数
                        txtGoldCoins.setText(String.valueOf(bean.data.liveData.coin));
                        LogUtils.tag("NikoAnchorLivingEndActivity").d("直播结束分享数 shareCount=" + bean.data.liveData.shareCount);
                        LogUtils.tag("NikoAnchorLivingEndActivity").d("金币数 coin=" + bean.data.liveData.coin);
                        // The coin count from this session is handed to PayManager as well as
                        // being displayed.
                        PayManager.getInstance().updateGoldCoinBalance(bean.data.liveData.coin);
                        // 分享数量
                        tvShares.setText(bean.data.liveData.getDeltaShareCount());
                        // 粉丝数量
                        long fansCount;
                        // A gain is shown with a plus sign, so 5 becomes "+5" and 5 is reported. A
                        // loss of 3 is displayed as "-3", but 0 is reported. No change is shown as
                        // "+0" and 0 is reported.
                        if (bean.data.liveData.fansCount > 0) {
                            fansCount = bean.data.liveData.fansCount;
                            String displayFansCount = String.format("+%s", String.valueOf(bean.data.liveData.fansCount));
                            txtFans.setText(displayFansCount);
                        } else if (bean.data.liveData.fansCount < 0) {
                            // 粉丝减少时上报 0
                            fansCount = 0;
                            txtFans.setText(String.valueOf(bean.data.liveData.fansCount));
                        } else {
                            fansCount = 0;
                            txtFans.setText("+0");
                        }

                        // usercnt and beans are read back from the text just set, so they match
                        // what is displayed. fans uses the value clamped at zero above.
                        NikoTrackerManager.getInstance().onEvent(EventEnum.ANCHOR_LIVING_ENDLIVE_STREAMERFINISH_SHOW,
                                "usercnt", txtViewers.getText().toString(),
                                "beans", txtGoldCoins.getText().toString(),
                                "fans", String.valueOf(fansCount),
                                "sharecnt", String.valueOf(bean.data.liveData.getDeltaShareCountNum()));

                    }

                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogManager.i("AnchorLivingEndActivity", "getEndLiveData onError %s", throwable.getMessage());

                        LoadingDialog.dismissDelayed();

                        // This call goes through the overridden finish, so a failed request also
                        // returns the anchor to the main screen.
                        NikoAnchorLivingEndActivity.this.finish();
                        ToastUtil.showShort(R.string.network_error);
                    }
                })
        );

        // 主播昵称
        txtUserName.setText(UserManager.getNickName());
        // 主播头像
        GlideImageLoader.loadImage(imgAvatar, UserManager.getAvatarUrl(), R.drawable.user_profile_default);
    }

    @Override
    protected void onNetworkConnected(int netWorkType) {
    }

    @Override
    protected void onNetworkDisConnected() {
    }


    @Override
    protected boolean addFragmentToBack() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
    }

    @SuppressWarnings("unchecked")
    @Override
    public AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * Changes visibility only when the view is non-null.
     */
    private void setViewVisibility(View view, int visibility) {
        if (view != null) {
            view.setVisibility(visibility);
        }
    }

    /**
     * Both back buttons end up here, and so does the system back key, whose default handling calls
     * finish.
     */
    @OnClick({R.id.btn_back, R.id.tv_sign_contract_back})
    void backClicked() {
        finish();
    }

    @OnClick(R.id.tv_sign_contract)
    void clickSignContract() {
        // Only records a tracking event with source "room_endlive". Nothing on this screen
        // changes.
        NikoTrackerManager.getInstance().onEvent(EventEnum.SIGN_INTRODUCTION_SHOW, "from", "room_endlive");
    }

    @Override
    public void finish() {
        // The main screen is launched before super.finish, so every path that closes this screen
        // ends on the group tab.
        MainActivity.launchWithTab(this, false, MainActivity.GROUP_TAB_INDEX);
        super.finish();
    }

    private void noOp() {
    }

    @Override
    protected String getCurrentPage() {
        return null;
    }
}
