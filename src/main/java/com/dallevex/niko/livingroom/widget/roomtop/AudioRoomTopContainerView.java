/*
 * Shows the top bar of an audio room: title, room id, cover, level badge, sub-room entry and
 * recording lock, plus a diamond panel. Every tap on these views goes through `onClick`, which
 * forwards it to a single listener set from outside. Room data arrives from LivingRoomManager
 * streams: while attached, the view tracks cohost and recording state. Each `clear()` call adds a
 * room-info subscription that renders the title, cover and level. Title changes also come from
 * EventBus notices, which are received only between `onAttachedToWindow` and
 * `onDetachedFromWindow`.
 */
package com.dallevex.niko.livingroom.widget.roomtop;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.UserActivityPrivilegeUtil;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.widget.content.LivingRoomDiamondView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.RoomThemeUpdateNotice;
import com.dallevex.omhcg.hcg.UserActivityPrivilege;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.http.udb.bean.PrivilegeResBean;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.view.ui.NikoBaseConstraintLayoutView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AudioRoomTopContainerView extends NikoBaseConstraintLayoutView implements ITopContainer {

    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.iv_share)
    ImageView mIvShare;

    @Bind(R.id.iv_close)
    ImageView mIvClose;
    @Bind(R.id.diamond_panel_container)
    LinearLayout mDiamondPanelContainer;
    @Bind(R.id.ll_diamond_panel)
    LivingRoomDiamondView mLivingRoomDiamondView;

    @Bind(R.id.iv_level)
    ImageView mIvLevel;

    @Bind(R.id.tv_room_id)
    TextView mTvRoomId;

    @Bind(R.id.tv_announcement)
    TextView mTvAnnouncement;
    @Bind(com.dallevex.pokogame.R.id.iv_sub_room)
    View mIvSubRoom;
    @Bind(R.id.tv_sub_room)
    View mTvSubRoom;
    @Bind(R.id.iv_room_vover)
    ImageView mIvRoomCover;
    @Bind(R.id.iv_room_cove_lock)
    ImageView mIvRoomCoverLock;

    /**
     * Receives every forwarded click. While it is null, `onClick` still runs the fast-click check
     * but reports nothing.
     */
    private ITopContainer.OnGameTopContainerClickListener listener;
    private Disposable themeDisposable;

    private String actUrl;//活动链接。
    private static final String TAG = "AudioRoomGameTopContainer";
    /**
     * Screen Y of the announcement text. It is recorded once after the first layout following
     * `clear()` and stays 0 until then.
     */
    private int announcementY;
    private boolean locked;
    /**
     * Last room title, set by room info or by a theme notice. It is passed to the listener when
     * the title, room id or cover is tapped.
     */
    private String roomTheme;
    private long anchorId;
    private long roomId;


    public AudioRoomTopContainerView(@NonNull Context context) {
        this(context, null);
    }

    public AudioRoomTopContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRoomTopContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.audio_room_top_view;
    }


    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        // All nine views share this view as their listener, so `onClick` must tell them apart by
        // reference.
        mIvShare.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mIvLevel.setOnClickListener(this);
        mTvAnnouncement.setOnClickListener(this);
        mTvTitleName.setOnClickListener(this);
        mTvRoomId.setOnClickListener(this);
        mIvRoomCover.setOnClickListener(this);
        mIvSubRoom.setOnClickListener(this);
        mTvSubRoom.setOnClickListener(this);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with the unregister in `onDetachedFromWindow`, so `onRoomThemeUpdated` fires only
        // while the view is in a window.
        EventBusManager.register(this);
        // Cohost changes drive sub-room visibility through `onRoomLockChanged`. This subscription
        // is kept in its own field and disposed on detach.
        themeDisposable = LivingRoomManager.getInstance().getCohostProperty().compose(RxThreadComposeUtil.applySchedulers()).subscribe(this::onRoomLockChanged);
        // The recording flag is observed on the main thread because `updateCoverLock` changes view
        // visibility. Errors are only logged.
        this.addDisposable(LivingRoomManager.getInstance().getRecordingFlagProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::updateCoverLock, e -> logError(e)));
    }

    /**
     * True hides the sub-room entry and false shows it. `setSubRoomVisibility` still forces it
     * hidden in the user's own room.
     */
    private void onRoomLockChanged(Boolean aBoolean) throws Exception {
        this.locked = aBoolean;
        if (locked) {
            setSubRoomVisibility(View.GONE);
        } else {
            setSubRoomVisibility(View.VISIBLE);
        }
    }

    private void updateCoverLock(Boolean isRecording) throws Exception {
        mIvRoomCoverLock.setVisibility(isRecording ? View.VISIBLE : View.GONE);
    }

    private static void logError(Throwable e) throws Exception {
        LogUtils.tag(TAG).i(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
        // The null check covers a detach with no prior attach. The isDisposed check avoids
        // disposing twice.
        if (themeDisposable != null && !themeDisposable.isDisposed()) {
            themeDisposable.dispose();
        }
    }


    @Override
    public void onClick(View v) {
        // Title, room id and cover share one action. Each branch except the sub-room one drops the
        // tap when `RxClickUtils.isFastClick()` returns true.
        if (v.equals(mTvTitleName) || v.equals(mTvRoomId)|| v.equals(mIvRoomCover)) {
            if (RxClickUtils.isFastClick()) {
                return;
            }
            if (listener != null) {
                listener.onMessageClick(roomTheme);
            }
        } else if (v.equals(mIvShare)) {
            if (RxClickUtils.isFastClick()) {
                return;
            }
            if (listener != null) {
                listener.onCloseClick();
            }
        } else if (v.equals(mIvClose)) {
            if (RxClickUtils.isFastClick()) {
                return;
            }
            if (listener != null) {
                listener.onSettingsClick();
            }
        } else if (v.equals(mIvLevel)) {
            if (RxClickUtils.isFastClick()) {
                return;
            }
            // With no activity link parsed from the room's privileges, a tap on the level badge
            // does nothing.
            if (TextUtils.isEmpty(actUrl)) {
                return;
            }
            if (listener != null) {
                listener.onLinkClick(actUrl);
            }

        } else if (v.equals(mTvAnnouncement)) {

            if (RxClickUtils.isFastClick()) {
                return;
            }
            if (listener != null) {
                listener.onModeSelected(announcementY);
            }
        } else if (v.equals(mIvSubRoom) || v.equals(mTvSubRoom)) {
            if (listener != null) {
                listener.onRankClick();
            }
        }
    }

    @Subscribe
    public void onRoomThemeUpdated(RoomThemeUpdateNotice notice) {
        // Overwrites the title from room info until the next room-info emission.
        this.roomTheme = notice.roomTheme;
        mTvTitleName.setText(roomTheme);
    }

    @Override
    public void clear() {
        // Sets the initial sub-room visibility: hidden in the user's own room, shown otherwise.
        // `setSubRoomVisibility` repeats the same own-room check.
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            setSubRoomVisibility(View.GONE);
        } else {
            setSubRoomVisibility(View.VISIBLE);
        }

        // The screen position is only valid after layout. So it is read in the first global-layout
        // pass, and the listener then removes itself so the value is captured once.
        mTvAnnouncement.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] position = new int[2];
                mTvAnnouncement.getLocationOnScreen(position);
                announcementY = position[1];
                mTvAnnouncement.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Each room-info emission is rendered by `renderRoomInfo`. Errors reach an empty handler,
        // so a failed stream leaves the last rendered state in place.
        addDisposable(LivingRoomManager.getInstance().getRoomInfoProperty().subscribe(new Consumer<LiveRoomRsp>() {
            @Override
            public void accept(LiveRoomRsp liveRoomRsp) throws Exception {
                onRoomInfo(liveRoomRsp);
            }


            public void onRoomInfo(LiveRoomRsp liveRoomRsp) throws Exception {
                renderRoomInfo(liveRoomRsp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError(throwable);
            }

            public void onError(Throwable throwable) throws Exception {
            }
        }));
        mLivingRoomDiamondView.subscribeIncome();
    }

    private void setSubRoomVisibility(int visibility) {
        // The own-room check overrides the requested value: in the user's own room both sub-room
        // views stay GONE even when VISIBLE is passed.
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            mTvSubRoom.setVisibility(View.GONE);
            mIvSubRoom.setVisibility(View.GONE);
        } else {
            mTvSubRoom.setVisibility(visibility);
            mIvSubRoom.setVisibility(visibility);
        }
    }

    @Override
    public void setAnchorId(long id) {
        this.anchorId = id;
    }

    @Override
    public void setRoomId(long roomId) {
        this.roomId = roomId;
        mTvRoomId.setText(String.valueOf(roomId));
    }

    @Override
    public void setInfoContainerClickListener(ITopContainer.OnGameTopContainerClickListener listener) {
        this.listener = listener;
    }


    private void renderRoomInfo(LiveRoomRsp liveRoomRsp) {
        // Renders the title, then the cover through Glide with a placeholder. It then picks the
        // level badge from the privilege list and sets sub-room visibility from the subscribe
        // flag.
        roomTheme = liveRoomRsp.sRoomTheme;
        mTvTitleName.setText(roomTheme);

        GlideImageLoader.loadImageWithPlaceholder(mIvRoomCover, (Object) liveRoomRsp.sOpenScreenshot, 11, R.drawable.ic_liveroom_cover_default);
        boolean haveLevel = false;
        if (!CollectionUtils.isEmpty(liveRoomRsp.vUserActivityPrivilegeList)) {
            for (UserActivityPrivilege userPri : liveRoomRsp.vUserActivityPrivilegeList) {
                // only the first privilege of type 2 is considered
                if (userPri != null && userPri.iTypeId == 2) {
                    if (!TextUtils.isEmpty(userPri.sPicUrl)) {
                        List<PrivilegeResBean> list = UserActivityPrivilegeUtil.getPrivilegeResList(userPri.sPicUrl);
                        if (!CollectionUtils.isEmpty(list)) {
                            // `actUrl` is set from the first parsed entry even when that entry's
                            // image url is empty.
                            actUrl = list.get(0).getActUrl();
                            String url = list.get(0).getUrl();
                            if (!TextUtils.isEmpty(url)) {
                                haveLevel = true;
                                GlideImageLoader.loadUrl(mIvLevel, url);
                            }
                        }
                    }
                    break;
                }
            }
        }
        // The badge is shown only when a privilege's image url was loaded. Example: for privileges
        // [type 1, type 2 with empty sPicUrl, type 2 with a pic], the loop stops at the second
        // entry, so haveLevel stays false and the badge is hidden.
        mIvLevel.setVisibility(haveLevel ? View.VISIBLE : View.GONE);
        // A room the user already subscribes to hides the sub-room entry. Otherwise the entry is
        // shown, unless this is the user's own room.
        if (liveRoomRsp.subscribe) {
            setSubRoomVisibility(View.GONE);
        } else {
            setSubRoomVisibility(View.VISIBLE);
        }
    }

}
