/*
 * Runs the top bar of an audio room: a title showing the room theme, a list of viewer avatars and
 * a viewer-count label. The title follows LivingRoomManager's room-info stream, which initListener
 * subscribes to on the main thread. The viewer list pushes its count back through
 * onViewerCountUpdated, which updates the label and the manager's PK state. Clicks on the count
 * label go to an outside OnTopViewClickListener, and clicks on viewer items go straight to the
 * list. The layout id, the missing presenter and the listener setup are hooks handed to
 * NikoBaseConstraintLayoutView.
 */
package com.dallevex.niko.livingroom.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.Bind;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.audio_pk.manager.AudioPkMgr;
import com.dallevex.niko.audio_pk.manager.bean.PkTeamInfo;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.view.adapter.NikoLivingRoomTopViewFansAdapter;
import com.dallevex.niko.livingroom.widget.content.AudioRoomTopViewerCountView;
import com.dallevex.niko.livingroom.widget.content.LivingRoomViewerListView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.env.NikoEnv;
import huya.com.libcommon.http.udb.bean.UserInfoBean;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.view.ui.NikoBaseConstraintLayoutView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;

public class NikoAudioRoomTopContainer extends NikoBaseConstraintLayoutView implements LivingRoomViewerListView.UpdateViewerCountListener {
    /**
     * Log tag for errors raised by the room-info subscription.
     */
    private static final String LOG_TAG = "NikoAudioRoomTopContain";
    private long roomId;
    private long anchorId;

    private boolean isAnchor = false;

    public void setIsAnchor(boolean isAnchor) {
        this.isAnchor = isAnchor;
    }

    /**
     * Package-private so the generated ViewBinder can assign it. The same holds for the two fields
     * below.
     */
    @Bind(R.id.tv_living_room_title)
    TextView mRoomTheme;

    @Bind(R.id.spv_viewers)
    LivingRoomViewerListView mLivingRoomViewerListView;
    @Bind(R.id.tv_viewer_count)
    AudioRoomTopViewerCountView mTvViewerCount;

    /**
     * Stays null until setOnTopViewClickListener is called, and onClick checks for that.
     */
    private OnTopViewClickListener onTopViewClickListener;

    public NikoAudioRoomTopContainer(@NonNull Context context) {
        this(context, null);
    }

    public NikoAudioRoomTopContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoAudioRoomTopContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getContentLayoutResId() {
        // Layout resource whose views hold the three bound ids.
        return R.layout.niko_audio_room_top_view;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        // This view has no presenter, so it returns null.
        return null;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onAttachedToWindow() {
        // In the layout preview the method returns early, so the base class's attach logic does
        // not run there. Detach works the same way.
        if (isInEditMode()) {
            return;
        }
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (isInEditMode()) {
            return;
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void initListener() {
        // The container itself is the click handler, so taps on the count label arrive in onClick
        // below.
        mTvViewerCount.setOnClickListener(this);
        mLivingRoomViewerListView.setupdateViewerCountListener(this);
        // Results are observed on the main thread because showRoomTheme touches a TextView. The
        // disposable goes to the base class with addDisposable. Only responses with a positive lId
        // change the title, so a response with lId 0 leaves the current text. Errors are only
        // logged.
        addDisposable(LivingRoomManager.getInstance().getRoomInfoProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveRoomRsp>() {
                    @Override
                    public void accept(LiveRoomRsp liveRoomRsp) throws Exception {
                        if (liveRoomRsp.getLId() > 0) {
                            showRoomTheme(liveRoomRsp);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.error(LOG_TAG, throwable);
                    }
                }));

        // Debug info toast on long press, only outside official builds
        if (!NikoEnv.isOfficial()) {
            // Returning false leaves the long press unconsumed. The toast shows whether the media
            // SDK is in a channel, the live type, the current nickname and the user's PK team,
            // with "null" for any that are missing.
            mRoomTheme.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    UserInfoBean userInfoBean = UserManager.toUserInfoBean();
                    PkTeamInfo info = AudioPkMgr.getInstance().findTeamInfo(UserManager.getUdbUserId());
                    ToastUtil.showLong("isUseHysdk=" + MediaSDKWrapper.getInstance().isInChannel()
                            + " || liveType=" + LivingRoomManager.getInstance().getLivingType()
                            + " || userName=" + (userInfoBean != null ? userInfoBean.nickName : "null")
                            + " || pkTeam=" + (info != null ? String.valueOf(info.team) : "null"));
                    return false;
                }
            });
        }

    }

    private void showRoomTheme(LiveRoomRsp liveRoomRsp) {
        mRoomTheme.setText(liveRoomRsp.getSRoomTheme());
    }

    @Override
    public void onClick(View view) {
        // Only the count label is handled; other views passed here are ignored.
        if (view == mTvViewerCount) {
            if (onTopViewClickListener != null) {
                onTopViewClickListener.onTopViewClick();
            }
        }
    }

    /**
     * Stores both ids; they are not read elsewhere in this class.
     */
    public void setRoomIds(long roomId, long anchorId) {
        this.roomId = roomId;
        this.anchorId = anchorId;
    }

    public void setOnTopViewClickListener(OnTopViewClickListener onTopViewClickListener) {
        this.onTopViewClickListener = onTopViewClickListener;
    }

    /**
     * Passes the listener straight to the viewer list, whose adapter handles item clicks.
     */
    public void setOnViewerItemClickListener(NikoLivingRoomTopViewFansAdapter.OnViewerItemClickListener onViewerItemClickListener) {
        mLivingRoomViewerListView.setOnItemClickListener(onViewerItemClickListener);
    }

    /**
     * Called by the viewer list. String.valueOf is needed because setText(int) would treat the
     * number as a resource id. For example, a count of 12 shows "12" and passes 12 to setPkState.
     */
    @Override
    public void onViewerCountUpdated(int count) {
        mTvViewerCount.setText(String.valueOf(count));
        LivingRoomManager.getInstance().setPkState(count);
    }

    public interface OnTopViewClickListener {
        void onTopViewClick();
    }
}
