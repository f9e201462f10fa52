/*
 * Shows one task entrance icon in the living room, hidden unless the feature switch is on and the
 * server returns at least one entrance. Inflation runs initViews, which wires the click handler
 * and hides the view, then loadTaskEntrance, which requests entrances and fills taskEntrance, the
 * icon and the red-tip badge from the first one. EventBus events received while attached update
 * that state: red-tip notices light the badge or are handed to LivingRoomTaskEntranceManager, box
 * UI events toggle visibility once an entrance exists, and new-user events release a deferred
 * automatic click. Automatic and manual opening both go through the icon's click listener.
 */
package com.dallevex.niko.livingroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.niko.common.webview.TransparentWebContainerActivity;
import com.dallevex.niko.livingroom.bean.BoxUIEvent;
import com.dallevex.niko.livingroom.bean.NewUserEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.LivingRoomTaskEntranceManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GetTaskEntranceInfoReq;
import com.dallevex.omhcg.hcg.GetTaskEntranceRsp;
import com.dallevex.omhcg.hcg.TaskEntrance;
import com.dallevex.omhcg.hcg.TaskEntranceRedTipNotice;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.AudioLiveApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.functions.Consumer;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TaskEntranceView extends FrameLayout {

    private static final String TAG = "TaskEntranceView";

    ImageView entranceIcon;
    TextView entranceTips;
    /**
     * First entrance from the last successful response; while null, clicks open nothing and every
     * red-tip notice goes to the manager.
     */
    TaskEntrance taskEntrance;

    /**
     * True only after a response held at least one entrance; BoxUIEvent is ignored while false, so
     * a box event cannot reveal an empty view.
     */
    private boolean hasEntrance = false;

    /**
     * 需要自动点击入口，但还没收到新用户事件时先标记，等事件到达再处理
     */
    private boolean pendingAutoClick = false;

    /**
     * Last NewUserEvent seen; null means none has arrived yet, which is the case that makes an
     * automatic click wait on pendingAutoClick.
     */
    private NewUserEvent newUserEvent = null;

    public TaskEntranceView(@NonNull Context context) {
        super(context);
    }

    public TaskEntranceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        inflate(context, R.layout.living_room_enter_task, this);
    }

    public TaskEntranceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate(context, R.layout.living_room_enter_task, this);
    }

    public TaskEntranceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        inflate(context, R.layout.living_room_enter_task, this);
    }


    public OnClickEnterListener onClickEnterListener;

    public OnClickEnterListener getOnClickEnterListener() {
        return onClickEnterListener;
    }

    public void setOnClickEnterListener(OnClickEnterListener onClickEnterListener) {
        this.onClickEnterListener = onClickEnterListener;
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(TaskEntranceRedTipNotice redTipNotice) {
        LogUtils.d("onEventMainThread===taskEntranceRedTipNotice");
        // A notice for the entrance on screen lights its badge at once; any other notice,
        // including one arriving before the request finishes, goes to the manager, whose
        // isTaskEntranceRedTip is checked when an entrance loads.
        if (taskEntrance != null && taskEntrance.id == redTipNotice.taskEntranceId) {
            entranceTips.setVisibility(View.VISIBLE);
        } else {
            LivingRoomTaskEntranceManager.getInstance().setRedTipNotice(redTipNotice);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BoxUIEvent boxUIEvent) {
        LogUtils.d("onEventMainThread===taskEntranceRedTipNotice");
        // INVISIBLE rather than GONE keeps the view's layout space while the box UI is hidden.
        if (!hasEntrance) {
            return;
        }
        if (boxUIEvent.showUI) {
            setVisibility(VISIBLE);
        } else {
            setVisibility(INVISIBLE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NewUserEvent event) {
        LogUtils.d("onEventMainThread===NewUserEvent");
        newUserEvent = event;
        // An old user releases a click deferred by loadTaskEntrance; a new user leaves it pending
        // and no click happens.
        if (!event.newUser && pendingAutoClick) {
            entranceIcon.performClick();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Views must be bound first, because the response callback writes to entranceIcon and
        // entranceTips.
        initViews();
        loadTaskEntrance();
    }

    private void loadTaskEntrance() {
        // 未打开开关
        if (!LivingRoomTaskEntranceManager.getInstance().isEntranceSwitchOpen()) {
            setVisibility(View.INVISIBLE);
            return;
        }
        // Asks for one entrance in the current room for the logged-in user.
        GetTaskEntranceInfoReq req = new GetTaskEntranceInfoReq();
        req.entranceNumber = 1;
        req.liveRoomId = LivingRoomManager.getInstance().getRoomId();
        req.setTId(UserManager.getUserIdModel());
        RetrofitManager.getInstance().create(AudioLiveApi.class)
                .getTaskEntranceInfo(req)
                .compose(RxThreadComposeUtil.create())
                .subscribe(new Consumer<TafResponse<GetTaskEntranceRsp>>() {
                    @Override
                    public void accept(TafResponse<GetTaskEntranceRsp> response) throws Exception {
                        // Failure, a null body and an empty list all take the else branch, which
                        // hides the view and clears hasEntrance.
                        if (response.isSuccess() && response.getData() != null && !CollectionUtils.isEmpty(response.getData().taskEntrances)) {
                            hasEntrance = true;
                            setVisibility(VISIBLE);
                            if (response.getData().taskEntrances.size() > 0) {
                                // Only the first entrance is used even if more are returned.
                                taskEntrance = response.getData().taskEntrances.get(0);
                                GlideImageLoader.loadImage(entranceIcon, (Object) taskEntrance.pic);
                                // Restores a badge the manager recorded earlier, such as from a
                                // notice that came before this response.
                                if (LivingRoomTaskEntranceManager.getInstance().isTaskEntranceRedTip(taskEntrance.id)) {
                                    entranceTips.setVisibility(VISIBLE);
                                } else {
                                    entranceTips.setVisibility(View.GONE);
                                }
                                TrackerManager.getInstance().onEvent(EventEnum.EVENT_SYS_SHOW_TASKFLOAT_LIVEROOM, "taskEntranceId", taskEntrance.id + "");

                                // 需要自动打开任务入口
                                if (LivingRoomTaskEntranceManager.getInstance().consumeDailyTip()) {
                                    if (null == newUserEvent) {//未收到新用户事件时先标记，等事件到达再点击
                                        pendingAutoClick = true;
                                    } else if (!newUserEvent.newUser) {
                                        entranceIcon.performClick();
                                    }
                                }
                            }
                        } else {
                            hasEntrance = false;
                            setVisibility(View.INVISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        setVisibility(View.INVISIBLE);
                        hasEntrance = false;
                    }
                });

    }

    private void initViews() {
        entranceIcon = findViewById(R.id.iv_task_enter);
        entranceTips = findViewById(R.id.tv_task_tips);

        entranceIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The badge is cleared on screen and in the manager, so the next load does not
                // restore it.
                entranceTips.setVisibility(View.GONE);
                LivingRoomTaskEntranceManager.getInstance().setRedTipNotice((TaskEntranceRedTipNotice) null);
                if (taskEntrance != null && taskEntrance.jumpLink != null) {
                    // An http or https link with openType 1 opens in
                    // TransparentWebContainerActivity only while the room state is
                    // roomStateEntering, otherwise nothing opens; any other link goes to
                    // LinkUtil.openUrl.
                    if (taskEntrance.jumpLink.startsWith("http") && taskEntrance.openType == 1) {
                        if (LivingRoomManager.getInstance().roomState == LivingRoomManager.roomStateEntering) {
                            TransparentWebContainerActivity.start(getContext(), taskEntrance.jumpLink);
                        }
                    } else {
                        LinkUtil.openUrl(entranceIcon.getContext(), taskEntrance.jumpLink);
                    }
                    // Tracked whenever a link exists, even when the web page was not opened.
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_SYS_CLICK_TASKFLOAT_LIVEROOM, "taskEntranceId", taskEntrance.id + "");
                }
            }
        });

        // Starts hidden; only a non-empty response makes it visible.
        setVisibility(View.INVISIBLE);
    }


    public interface OnClickEnterListener {
        void onEnterClick();
    }

}
