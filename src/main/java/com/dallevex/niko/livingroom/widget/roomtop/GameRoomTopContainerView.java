/*
 * Drives the top bar of a game room: title, room id, cover, level badge, help icon, announcement,
 * sub-room entry and diamond panel. Taps are routed through onClick to an
 * OnGameTopContainerClickListener, which does nothing until setInfoContainerClickListener supplies
 * one. While attached, the view listens for theme notices on the event bus and subscribes to the
 * cohost and recording-flag streams of LivingRoomManager. clear() subscribes to room info, which
 * bindRoomInfo turns into title, cover, help and badge state. The cohost stream, the room info
 * subscribe flag and clear() all set sub-room visibility, and all of them go through
 * setSubRoomVisible.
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

public class GameRoomTopContainerView extends NikoBaseConstraintLayoutView implements ITopContainer {
    /**
     * Tag under which logError writes errors from the recording-flag stream.
     */
    private static final String LOG_TAG = "AudioRoomGameTopContainer";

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

    @Bind(R.id.iv_help)
    ImageView mIvHelp;
    @Bind(R.id.iv_room_cove_lock)
    ImageView mIvRoomCoverLock;

    /**
     * Link of the first type-2 privilege from room info; while empty, a tap on the level badge is
     * ignored.
     */
    private String actUrl;
    /**
     * Last cohost value received; true hides the sub-room entry.
     */
    private boolean coverLocked;


    private long anchorId;
    private long roomId;

    /**
     * Screen Y of the announcement text, captured after layout in clear(); it stays 0 until that
     * first layout pass.
     */
    private int announcementY;
    private OnGameTopContainerClickListener clickListener;

    public GameRoomTopContainerView(@NonNull Context context) {
        this(context, null);
    }

    public GameRoomTopContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameRoomTopContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.game_room_top_view;
    }

    /**
     * Returns false because this view registers and unregisters with EventBusManager itself, in
     * the attach and detach callbacks.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Every clickable child reports to this view's onClick, which tells them apart by identity.
     */
    @Override
    protected void initListener() {
        mIvShare.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mIvLevel.setOnClickListener(this);
        mTvAnnouncement.setOnClickListener(this);
        mTvTitleName.setOnClickListener(this);
        mTvRoomId.setOnClickListener(this);
        mIvRoomCover.setOnClickListener(this);
        mIvSubRoom.setOnClickListener(this);
        mTvSubRoom.setOnClickListener(this);
        mIvHelp.setOnClickListener(this);
    }

    /**
     * Kept apart from addDisposable so that onDetachedFromWindow can dispose it; a new
     * subscription is created on each attach.
     */
    private Disposable themeDisposable;

    @Override
    protected void loadData() {
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * The recording flag is observed on the main thread because it changes a view's visibility,
     * and its errors go to logError. The cohost subscription has no error consumer.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
        themeDisposable = LivingRoomManager.getInstance().getCohostProperty().
                compose(RxThreadComposeUtil.applySchedulers()).subscribe(this::onCoverLockChanged);
        addDisposable(LivingRoomManager.getInstance().getRecordingFlagProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setCoverLockVisible, GameRoomTopContainerView::logError));
    }

    /**
     * A cohost value of true hides the sub-room icon and label, false shows them; in one's own
     * room they stay hidden either way.
     */
    private void onCoverLockChanged(Boolean isOpen) throws Exception {
        coverLocked = isOpen;
        if (coverLocked) {
            setSubRoomVisible(View.GONE);
        } else {
            setSubRoomVisible(View.VISIBLE);
        }
    }

    /**
     * The lock badge over the cover is shown only while the recording flag is true.
     */
    private void setCoverLockVisible(Boolean isOpen) throws Exception {
        mIvRoomCoverLock.setVisibility(isOpen ? View.VISIBLE : View.GONE);
    }

    private static void logError(Throwable throwable) throws Exception {
        LogUtils.tag(LOG_TAG).i(throwable);
    }

    /**
     * Only the theme subscription is disposed here; disposables added through addDisposable are
     * not touched in this method.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
        if (themeDisposable != null && !themeDisposable.isDisposed()) {
            themeDisposable.dispose();
        }
    }

    /**
     * Title, room id and cover all send the current roomTheme to onMessageClick; that value is
     * null until room info or a theme notice arrives. Every branch except the sub-room one drops
     * taps that RxClickUtils.isFastClick reports as too quick.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(mTvTitleName) || v.equals(mTvRoomId) || v.equals(mIvRoomCover)) {
            if (RxClickUtils.isFastClick()) {
                return;
            }
            if (clickListener != null) {
                clickListener.onMessageClick(roomTheme);
            }
        } else if (v.equals(mIvShare)) {
            if (RxClickUtils.isFastClick()) {
                return;
            }
            if (clickListener != null) {
                clickListener.onCloseClick();
            }
        } else if (v.equals(mIvClose)) {
            if (RxClickUtils.isFastClick()) {
                return;
            }
            if (clickListener != null) {
                clickListener.onSettingsClick();
            }
        } else if (v.equals(mIvLevel)) {
            if (RxClickUtils.isFastClick()) {
                return;
            }
            // Without a type-2 privilege link there is nothing to open, so the tap is ignored.
            if (TextUtils.isEmpty(actUrl)) {
                return;
            }
            if (clickListener != null) {
                clickListener.onLinkClick(actUrl);
            }
        } else if (v.equals(mTvAnnouncement)) {
            if (RxClickUtils.isFastClick()) {
                return;
            }
            if (clickListener != null) {
                // Passes the recorded screen Y, which is 0 if no layout pass has run since
                // clear().
                clickListener.onModeSelected(announcementY);
            }
        } else if (v.equals(mIvSubRoom) || v.equals(mTvSubRoom)) {
            if (clickListener != null) {
                clickListener.onRankClick();
            }
        } else if (v.equals(mIvHelp)) {
            if (RxClickUtils.isFastClick()) {
                return;
            }
            if (clickListener != null) {
                clickListener.onJoinClick();
            }
        }
    }

    /**
     * Whichever arrives last, room info or a theme notice, decides the title shown.
     */
    private String roomTheme;

    /**
     * Delivered while the view is attached; it updates the title without waiting for new room
     * info.
     */
    @Subscribe
    public void onRoomThemeUpdated(RoomThemeUpdateNotice notice) {
        roomTheme = notice.roomTheme;
        mTvTitleName.setText(roomTheme);
    }

    /**
     * Each call adds another room-info subscription and another one-shot layout listener, so
     * calling it repeatedly stacks subscriptions.
     */
    @Override
    public void clear() {
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            setSubRoomVisible(View.GONE);
        } else {
            setSubRoomVisible(View.VISIBLE);
        }
        // Record the announcement's on-screen Y position once it has been laid out
        mTvAnnouncement.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int location[] = new int[2];
                mTvAnnouncement.getLocationOnScreen(location);
                announcementY = location[1];
                // Removing the listener after the first pass keeps later layouts from overwriting
                // the recorded Y.
                mTvAnnouncement.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });

        // Each room info emission rebinds title, help icon, cover, level badge and sub-room entry.
        // The error consumer is empty, so stream errors are dropped without logging.
        addDisposable(LivingRoomManager.getInstance().getRoomInfoProperty().subscribe(
                new Consumer<LiveRoomRsp>() {
                    @Override
                    public void accept(LiveRoomRsp value) throws Exception {
                        bindRoomInfo(value);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }
        ));
        mLivingRoomDiamondView.subscribeIncome();
    }

    /**
     * The visible argument, a View visibility constant, is applied to icon and label together, and
     * only in other people's rooms.
     */
    private void setSubRoomVisible(int visible) {
        //自己开播间的时候不显示
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            mTvSubRoom.setVisibility(View.GONE);
            mIvSubRoom.setVisibility(View.GONE);
        } else {
            mTvSubRoom.setVisibility(visible);
            mIvSubRoom.setVisibility(visible);
        }
    }

    @Override
    public void setAnchorId(long anchorId) {
        // Only stored; nothing in this class reads it back.
        this.anchorId = anchorId;
    }

    @Override
    public void setRoomId(long roomId) {
        this.roomId = roomId;
        // Shown as a plain decimal string, for example 12345 becomes "12345".
        mTvRoomId.setText(String.valueOf(this.roomId));
    }

    @Override
    public void setInfoContainerClickListener(OnGameTopContainerClickListener presenter) {
        clickListener = presenter;
    }

    private void bindRoomInfo(LiveRoomRsp rsp) {
        roomTheme = rsp.sRoomTheme;
        mTvTitleName.setText(roomTheme);
        // The help icon shows only when layoutMode equals layoutPortrait and game help is open; in
        // every other case it is hidden.
        mIvHelp.setVisibility(LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait && LivingRoomManager.getInstance().isGameHelpOpen() ? View.VISIBLE : View.GONE);
        GlideImageLoader.loadImageWithPlaceholder(mIvRoomCover, (Object) rsp.sOpenScreenshot, 11, R.drawable.ic_liveroom_cover_default);
        // Stays false unless an image URL is found, so the badge is hidden otherwise. For example,
        // a type-2 entry whose first resource has an empty URL sets actUrl but leaves the badge
        // hidden.
        boolean has = false;
        if (!CollectionUtils.isEmpty(rsp.vUserActivityPrivilegeList)) {
            // Only the first privilege of type 2 is considered
            for (UserActivityPrivilege activityPrivilege : rsp.vUserActivityPrivilegeList) {
                if (activityPrivilege != null && activityPrivilege.iTypeId == 2) {
                    if (!TextUtils.isEmpty(activityPrivilege.sPicUrl)) {
                        final List<PrivilegeResBean> privilegeDetailList = UserActivityPrivilegeUtil.getPrivilegeResList(activityPrivilege.sPicUrl);
                        if (!CollectionUtils.isEmpty(privilegeDetailList)) {
                            PrivilegeResBean privilegeResBean = privilegeDetailList.get(0);
                            // When no type-2 entry with usable resources is found, actUrl keeps
                            // whatever earlier room info set.
                            actUrl = privilegeResBean.getActUrl();
                            String imgUrl = privilegeResBean.getUrl();
                            if (!TextUtils.isEmpty(imgUrl)) {
                                has = true;
                                GlideImageLoader.loadImage(mIvLevel, imgUrl);
                            }
                        }
                    }
                    // The loop stops at the first type-2 entry even if its picture turned out
                    // empty, so later type-2 entries are never tried.
                    break;
                }
            }
        }
        mIvLevel.setVisibility(has ? View.VISIBLE : View.GONE);
        // A true subscribe flag hides the sub-room entry, and false shows it, unless this is one's
        // own room.
        if (rsp.subscribe) {
            setSubRoomVisible(View.GONE);
        } else {
            setSubRoomVisible(View.VISIBLE);
        }

    }

}
