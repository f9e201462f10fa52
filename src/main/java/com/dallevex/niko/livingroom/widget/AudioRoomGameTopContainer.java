/*
 * Top bar for the audio room game layout. It shows the room theme, room id, an optional level
 * badge and the diamond panel, and it passes taps on six views to one
 * OnGameTopContainerClickListener. refresh does the runtime setup: it sets the edit icon's
 * visibility, records the announcement's screen Y after layout, and subscribes to the room info
 * stream. Each emission from that stream goes through showRoomInfo into the title, help icon and
 * level badge. While the view is attached, theme notices from the event bus also arrive, and both
 * paths write the shared roomTheme field that the edit-name tap passes on.
 */
package com.dallevex.niko.livingroom.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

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
import huya.com.libcommon.view.ui.NikoBaseConstraintLayoutView;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;

import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class AudioRoomGameTopContainer extends NikoBaseConstraintLayoutView {

    private static final String TAG = "AudioRoomGameTopContainer";

    @Bind(R.id.iv_edit_name)
    ImageView mIvEditName;
    @Bind(R.id.tv_title_name)
    TextView mTvTitleName;
    @Bind(R.id.iv_share)
    ImageView mIvShare;
    @Bind(R.id.iv_help)
    ImageView mIvHelp;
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

    /**
     * roomTheme is written by the room-info path and by the theme notice, and it is what
     * onEditNameClick receives. levelActUrl is set only when a type 2 privilege yields a resource
     * list, and it decides whether a level tap is forwarded.
     */
    private String roomTheme, levelActUrl;
    private long anchorId, roomId;
    private OnGameTopContainerClickListener clickListener;
    // on-screen Y of the announcement view, handed to the click listener
    private int announcementY;

    public AudioRoomGameTopContainer(@NonNull Context context) {
        this(context, null);
    }

    public AudioRoomGameTopContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AudioRoomGameTopContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The container itself is the one click listener for all six views, and onClick tells them
     * apart by reference.
     */
    @Override
    protected void initListener() {
        mIvEditName.setOnClickListener(this);
        mIvShare.setOnClickListener(this);
        mIvHelp.setOnClickListener(this);
        mIvClose.setOnClickListener(this);
        mIvLevel.setOnClickListener(this);
        mTvAnnouncement.setOnClickListener(this);
    }

    /**
     * Registration follows attach and detach, not the base view, because isBindEventBusHere
     * returns false. Theme notices are therefore received only while the view is in a window.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
    }

    /**
     * Every branch first drops a tap that RxClickUtils reports as too fast, then forwards to the
     * listener if one is set. With no listener set, taps are silently ignored.
     */
    @Override
    public void onClick(View v) {
        if (v.equals(mIvEditName)) {
            if (RxClickUtils.isFastClick()) return;
            {
                if (clickListener != null) {
                    clickListener.onEditNameClick(roomTheme);
                }
            }

        } else if (v.equals(mIvShare)) {
            if (RxClickUtils.isFastClick()) return;
            {
                if (clickListener != null) {
                    clickListener.onShareClick();
                }
            }

        } else if (v.equals(mIvHelp)) {
            if (RxClickUtils.isFastClick()) return;
            {
                if (clickListener != null) {
                    clickListener.onHelpClick();
                }
            }

        } else if (v.equals(mIvClose)) {
            if (RxClickUtils.isFastClick()) return;
            {
                if (clickListener != null) {
                    clickListener.onCloseClick();
                }
            }

        } else if (v.equals(mIvLevel)) {
            if (RxClickUtils.isFastClick()) return;
            {
                // The level tap is dropped while no action URL has been found, for example when
                // the privilege list had no type 2 entry.
                if (TextUtils.isEmpty(levelActUrl)) return;
                if (clickListener != null) {
                    clickListener.onLevelClick(levelActUrl);
                }
            }

        } else if (v.equals(mTvAnnouncement)) {
            if (RxClickUtils.isFastClick()) return;
            {
                if (clickListener != null) {
                    // announcementY is 0 until refresh's layout callback has run, so a tap before
                    // that reports 0.
                    clickListener.onAnnouncementClick(announcementY);
                }
            }
        }

    }

    /**
     * Besides the title, this updates the shared roomTheme, so a later edit-name tap sends the new
     * theme.
     */
    @Subscribe
    public void onRoomThemeUpdated(RoomThemeUpdateNotice notice) {
        this.roomTheme = notice.roomTheme;
        mTvTitleName.setText(roomTheme);
    }

    public void refresh() {
        // Only the room owner sees the edit-name icon. The check runs on each refresh call.
        if (LivingRoomManager.getInstance().checkIsOwnRoom()) {
            mIvEditName.setVisibility(View.VISIBLE);
        } else {
            mIvEditName.setVisibility(View.GONE);
        }
        // A screen position is only meaningful after layout, so a global layout listener reads it
        // and then removes itself. Each call to refresh adds one more listener, and each one fires
        // once.
        mTvAnnouncement.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] location = new int[2];

                mTvAnnouncement.getLocationOnScreen(location);

                announcementY = location[1];
                mTvAnnouncement.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }

        });
        // addDisposable hands the subscription to the base view's disposal. The error consumer
        // does nothing, so after an error the stream ends and the view keeps the last room info it
        // showed.
        addDisposable(LivingRoomManager.getInstance().getRoomInfoProperty().subscribe(new Consumer<LiveRoomRsp>() {
            @Override
            public void accept(LiveRoomRsp liveRoomRsp) throws Exception {
                handleRoomInfo(liveRoomRsp);
            }

            private void handleRoomInfo(LiveRoomRsp liveRoomRsp) throws Exception {
                showRoomInfo(liveRoomRsp.sRoomTheme, liveRoomRsp.vUserActivityPrivilegeList);
            }

        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                handleError(throwable);
            }

            private void handleError(Throwable throwable) throws Exception {
            }
        }));
        mLivingRoomDiamondView.subscribeIncome();
    }

    /**
     * This view uses no presenter and gives the base view null.
     */
    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.audio_room_game_top_view;
    }

    /**
     * loadData is empty. Data reaches this view only through refresh's subscription and the theme
     * notice.
     */
    @Override
    protected void loadData() {
    }

    @Override
    protected boolean isBindEventBusHere() {return false;}

    public void setAnchorId(long anchorId) {
        this.anchorId = anchorId;
    }

    /**
     * The id is also shown at once, so mTvRoomId must already be bound when this is called.
     */
    public void setRoomId(long roomId) {
        this.roomId = roomId;
        mTvRoomId.setText(String.valueOf(this.roomId));
    }

    public void setInfoContainerClickListener(OnGameTopContainerClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * The help icon shows only when the layout is portrait and game help is open. For the badge,
     * the first non-null privilege with iTypeId 2 decides the outcome, and the loop breaks after
     * it whether or not it gave an icon. Example: for the list [type 1, type 2 with empty sPicUrl,
     * type 2 with icon], the second entry ends the loop, hasLevelIcon stays false, and the badge
     * is hidden.
     */
    private void showRoomInfo(String roomTheme, final List<UserActivityPrivilege> vUserActivityPrivilegeList) {
        this.roomTheme = roomTheme;
        mTvTitleName.setText(this.roomTheme);
        mIvHelp.setVisibility(LivingRoomManager.getInstance().layoutMode == LivingRoomManager.layoutPortrait &&
                LivingRoomManager.getInstance().isGameHelpOpen() ? View.VISIBLE : View.GONE);
        boolean hasLevelIcon = false;
        if (!CollectionUtils.isEmpty(vUserActivityPrivilegeList)) {
            for (UserActivityPrivilege userActivityPrivilege : vUserActivityPrivilegeList) {
                // type 2 is the privilege shown as the level badge; only the first one counts
                if (userActivityPrivilege != null && userActivityPrivilege.iTypeId == 2) {
                    if (!TextUtils.isEmpty(userActivityPrivilege.sPicUrl)) {
                        List<PrivilegeResBean> resList = UserActivityPrivilegeUtil.getPrivilegeResList(userActivityPrivilege.sPicUrl);
                        if (!CollectionUtils.isEmpty(resList)) {
                            // The action URL is stored even if the icon URL turns out to be empty.
                            // In that case the badge stays hidden, so the view can't be tapped.
                            levelActUrl = resList.get(0).getActUrl();
                            String iconUrl = resList.get(0).getUrl();
                            if (!TextUtils.isEmpty(iconUrl)) {
                                hasLevelIcon = true;
                                GlideImageLoader.loadImage(mIvLevel, iconUrl);
                            }
                        }
                    }
                    break;
                }
            }
        }
        // Visibility is set on every call, so an update without a usable type 2 icon hides a badge
        // shown earlier.
        mIvLevel.setVisibility(hasLevelIcon ? View.VISIBLE : View.GONE);
    }

    /**
     * The host implements these callbacks. onAnnouncementClick receives the announcement's
     * on-screen Y in pixels, as getLocationOnScreen reports it.
     */
    public interface OnGameTopContainerClickListener {
        void onEditNameClick(String name);

        void onShareClick();

        void onHelpClick();

        void onCloseClick();

        void onLevelClick(String actUrl);

        void onAnnouncementClick(int offsetY);
    }
}
