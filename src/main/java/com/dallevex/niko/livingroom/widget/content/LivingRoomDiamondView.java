/*
 * Clickable pill showing the room's diamond total and opening the audio ranking dialog. The
 * constructor inflates the panel, binds the text and subscribes to the room-info stream, which
 * writes getIAddGlod once a room id above zero is known; RoomInfoUpdateNotice events received
 * while attached overwrite it with lAccumulateIncome when their flag is set. Detaching unregisters
 * from EventBus, disposes that subscription and dismisses a visible ranking dialog.
 */
package com.dallevex.niko.livingroom.widget.content;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.duowan.Show.RoomInfoUpdateNotice;
import com.dallevex.niko.broadcast.activity.CoinIntrodutionDialog;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.ranking.AudioRankingDialogFragment;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LivingRoomDiamondView extends LinearLayout {

    private TextView diamondsText;
    private Disposable roomSubscription;
    private AudioRankingDialogFragment rankingDialog;
    /**
     * Holds checkIsOwnRoom as read at construction; it is only sent in tracking, as "from" 1 when
     * true and 2 otherwise.
     */
    private boolean isAudioMode = false;


    public LivingRoomDiamondView(Context context) {
        this(context, null);
    }

    public LivingRoomDiamondView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivingRoomDiamondView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        isAudioMode = LivingRoomManager.getInstance().checkIsOwnRoom();
        setBackgroundResource(R.drawable.niko_bg_cup_text);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);

        LayoutInflater.from(context).inflate(R.layout.view_livingroom_diamond_panel, this, true);
        initViews();
        subscribeIncome();
    }



    public void subscribeIncome() {
        roomSubscription = LivingRoomManager.getInstance().getRoomInfoProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveRoomRsp>() {
                    @Override
                    public void accept(LiveRoomRsp roomRsp) throws Exception {
                        // Emissions whose room id is zero or less leave the text as it was.
                        if (roomRsp.getLId() > 0) {
                            diamondsText.setText(String.valueOf(roomRsp.getIAddGlod()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                });
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // All steps share one guard: any exception, such as a context that is not a
        // FragmentActivity, is printed and super.onDetachedFromWindow still runs.
        try {
            EventBusManager.unregister(this);
            if (roomSubscription != null && !roomSubscription.isDisposed()) {
                roomSubscription.dispose();
                roomSubscription = null;
            }
            // Dismissal is skipped while the activity is finishing; dismissAllowingStateLoss
            // avoids an exception if state was already saved.
            if (rankingDialog != null && rankingDialog.isVisible() && getContext() != null && !((FragmentActivity) getContext()).isFinishing()) {
                rankingDialog.dismissAllowingStateLoss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDetachedFromWindow();
    }

    private void initViews() {
        diamondsText = findViewById(R.id.tv_diamonds);
        // The show event fires once per construction, not per attach or click.
        TrackerManager.getInstance().onEvent(EventEnum.ROOMRANKING_SHOW, "from", isAudioMode?"1":"2");
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that RxClickUtils.isFastClick flags are dropped before any tracking or
                // dialog.
                if(RxClickUtils.isFastClick()){
                    return;
                }
                TrackerManager.getInstance().onEvent(EventEnum.ROOMRANKING_CLICK, "from", isAudioMode?"1":"2");
                TrackerManager.getInstance().onEvent(EventEnum.ROOM_BEANS_CLICK,"roomtype",String.valueOf(LivingRoomManager.getInstance().getLinkStatus()));
                // The dialog is kept so onDetachedFromWindow can dismiss it; the context must be a
                // FragmentActivity or this cast throws.
                rankingDialog = AudioRankingDialogFragment.show11((FragmentActivity) getContext());
            }
        });
    }

    /**
     * Shows the coin introduction over the activity ActivityStack reports as current, doing
     * nothing if there is none; that activity must be a FragmentActivity.
     */
    private void showCoinIntroduction() {
        FragmentActivity fragmentActivity = (FragmentActivity) ActivityStack.getInstance().getCurrentActivity();
        if (fragmentActivity != null) {
            CoinIntrodutionDialog coinIntrodution = new CoinIntrodutionDialog();
            coinIntrodution.show(fragmentActivity.getSupportFragmentManager(), CoinIntrodutionDialog.class.getName());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RoomInfoUpdateNotice roomInfoUpdateNotice) {
        // Only notices with bAccumulateIncome set carry a total to show; others leave the text
        // unchanged.
        if (roomInfoUpdateNotice != null && roomInfoUpdateNotice.bAccumulateIncome) {
            diamondsText.setText(String.valueOf(roomInfoUpdateNotice.lAccumulateIncome));
        }
    }
}
