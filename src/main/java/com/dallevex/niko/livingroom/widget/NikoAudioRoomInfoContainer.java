/*
 * Shows the audio room's anchor header: anchor name, follow button, heat view, a level icon and an
 * announcement entry. initListener subscribes to the room manager's room-info stream, which fills
 * the name and level icon from each response with a positive lId. It also subscribes to the
 * pk-enabled stream, which drives the follow button's visibility; event-bus follow events for the
 * current anchor drive it too. Most taps are forwarded through onClick to the
 * OnInfoContainerClickListener. The announcement tap instead opens its dialog at the screen Y
 * captured on first layout.
 */
package com.dallevex.niko.livingroom.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.duowan.Show.UserActivityPrivilegeUtil;
import com.duowan.ark.util.KLog;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.niko.broadcast.activity.AnnouncementFragmentDialog;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.common.widget.NikoAudioRoomHeatView;
import com.dallevex.niko.livingroom.event.NikoLivingRoomFollowEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.presenter.impl.NikoLivingRoomTopViewPresenter;
import com.dallevex.niko.livingroom.utils.NikoDoubleClickFollowAnimationHelper;
import com.dallevex.niko.livingroom.view.adapter.NikoLivingRoomTopViewFansAdapter;
import com.dallevex.niko.livingroom.widget.content.LivingRoomDiamondView;
import com.dallevex.niko.usersystem.event.NikoRefreshFollowListEvent;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.UserActivityPrivilege;
import com.dallevex.omhcg.hcg.UserPrivilegeNotice;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.http.udb.bean.PrivilegeResBean;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.view.ui.NikoBaseConstraintLayoutView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class NikoAudioRoomInfoContainer extends NikoBaseConstraintLayoutView {

    private static final String TAG = "NikoAudioRoomInfoContainer";

    private long roomId;
    /**
     * Compared with each follow event's anchorUid. It stays 0 until setRoomAndAnchorIds is called,
     * so before then only an event carrying uid 0 would match.
     */
    private long anchorId;
    /**
     * The constructor's context, cast to FragmentActivity when the announcement dialog opens, so
     * this view must be created with a FragmentActivity context.
     */
    private Context activityContext;
    private NikoLivingRoomTopViewFansAdapter.OnViewerItemClickListener viewerItemClickListener;
    private OnInfoContainerClickListener infoContainerClickListener;

    @Bind(R.id.diamond_panel_container)
    LinearLayout mDiamondPanelContainer;

    @Bind(R.id.ll_diamond_panel)
    LivingRoomDiamondView mLivingRoomDiamondView;

    @Bind(R.id.tv_anchor_name)
    TextView mTvAnchorName;

    @Bind(R.id.iv_follow_anchor)
    TextView mTvFollowAnchor;

    @Bind(R.id.room_heat_view)
    NikoAudioRoomHeatView mRoomHeatView;

    @Bind(R.id.iv_level)
    ImageView iv_level;

    @Bind(R.id.tv_announcement)
    TextView tvAnnouncement;

    /**
     * Link passed to onLevelClick. It is overwritten only when a type-2 privilege yields a
     * resource, so a later response without one leaves the previous link in place.
     */
    private String levelActUrl;
    /**
     * Screen Y of the announcement text, captured on first global layout and handed to the dialog.
     * It is still 0 if the entry is tapped before that layout has run.
     */
    private int announcementScreenY;
    /**
     * Kept so onDetachedFromWindow can dismiss a dialog that is still showing.
     */
    private AnnouncementFragmentDialog announcementDialog;
    private int heatLevel;

    /**
     * Once true, the follow button is hidden and updateFollowVisibility never makes it visible
     * again.
     */
    private boolean isAnchor = false;

    public NikoAudioRoomInfoContainer(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        activityContext = context;
    }

    public NikoAudioRoomInfoContainer(@NonNull Context context) {
        this(context, null);
    }

    public NikoAudioRoomInfoContainer(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Touches the follow button and heat view directly, so the views must already be bound when
     * this is called.
     */
    public void setIsAnchor(boolean isAnchor) {
        this.isAnchor = isAnchor;
        mTvFollowAnchor.setVisibility(isAnchor ? GONE : VISIBLE);
        mRoomHeatView.observeHeat(isAnchor);
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return createTopViewPresenter();
    }

    @Override
    protected void onAttachedToWindow() {
        // In the layout editor the base class's attach logic is skipped.
        if (isInEditMode()) {
            return;
        }

        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The dismiss happens before the edit-mode check. dismissAllowingStateLoss avoids the
        // exception a normal dismiss throws after the activity has saved its state. A finishing
        // activity is left to tear the dialog down itself.
        if (announcementDialog != null && announcementDialog.isVisible() && getContext() != null && !((FragmentActivity) getContext()).isFinishing()) {
            announcementDialog.dismissAllowingStateLoss();
        }

        if (isInEditMode()) {
            return;
        }

        super.onDetachedFromWindow();
    }

    public void playFollowAnimation() {
        // Casts the context to Activity, and anchors the double-click follow animation on the
        // follow button.
        NikoDoubleClickFollowAnimationHelper helper = new NikoDoubleClickFollowAnimationHelper((Activity) getContext(), mTvFollowAnchor, null);
        helper.show();
    }

    @Override
    protected void initListener() {
        mTvFollowAnchor.setOnClickListener(this);
        mTvAnchorName.setOnClickListener(this);
        mRoomHeatView.setOnClickListener(this);
        iv_level.setOnClickListener(this);
        tvAnnouncement.setOnClickListener(this);
        // The listener removes itself on its first call, so the screen Y and the show event are
        // recorded only once per initListener.
        tvAnnouncement.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                int[] loc = new int[2];
                tvAnnouncement.getLocationOnScreen(loc);
                announcementScreenY = loc[1];
                tvAnnouncement.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                TrackerManager.getInstance().onEvent(EventEnum.BOARD_ENTRANCE_SHOW, "from", LivingRoomManager.getInstance().checkIsOwnRoom() ? "1" : "2");
            }
        });

        addDisposable(LivingRoomManager.getInstance().getRoomInfoProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LiveRoomRsp>() {
                    @Override
                    public void accept(@NonNull LiveRoomRsp liveRoomRsp) throws Exception {
                        // Responses with lId of 0 or less are ignored, which leaves the previous
                        // anchor name and level icon on screen.
                        if (liveRoomRsp.getLId() > 0) {
                            updateAnchorInfo(liveRoomRsp);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        KLog.error(TAG, throwable);
                    }
                }));

        addDisposable(LivingRoomManager.getInstance().getPkEnabledProperty()
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(@NonNull Boolean aBoolean) throws Exception {
                        // Each pk-enabled value is treated as an initial follow result. true hides
                        // the follow button, and false shows it for non-anchors.
                        updateFollowVisibility(aBoolean, true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(@NonNull Throwable throwable) throws Exception {
                        KLog.error(TAG, throwable);
                    }
                }));
    }

    /**
     * Sets the anchor name, then looks for the level icon among the room's activity privileges.
     * show starts false, so the icon is hidden when the list is empty or holds no usable type-2
     * entry.
     */
    private void updateAnchorInfo(LiveRoomRsp liveRoomRsp) {
        mTvAnchorName.setText(liveRoomRsp.getSAnchorName());
        List<UserActivityPrivilege> userActivityPrivileges = liveRoomRsp.getVUserActivityPrivilegeList();
        boolean show = false;
        if (!CollectionUtils.isEmpty(userActivityPrivileges)) {
            for (UserActivityPrivilege privilege : userActivityPrivileges) {
                if (privilege == null) {
                    continue;
                }

                // 房间等级图标; only the first one is considered
                if (privilege.iTypeId == 2) {
                    if (!TextUtils.isEmpty(privilege.sPicUrl)) {
                        // sPicUrl is parsed into resource beans, and only the first bean is used.
                        // Its act url becomes the click link even when its picture url is empty;
                        // in that case the icon stays hidden.
                        List<PrivilegeResBean> privilegeResBeans = UserActivityPrivilegeUtil.getPrivilegeResList(privilege.sPicUrl);
                        if (!CollectionUtils.isEmpty(privilegeResBeans)) {
                            levelActUrl = privilegeResBeans.get(0).getActUrl();
                            String picUrl = privilegeResBeans.get(0).getUrl();
                            if (!TextUtils.isEmpty(picUrl)) {
                                show = true;
                                GlideImageLoader.loadUrl(iv_level, picUrl);
                            }
                        }
                    }
                    // The break runs whether or not this first type-2 entry produced a picture, so
                    // later type-2 entries are never examined.
                    break;
                }
            }
        }

        // The show event is tracked on every accepted room response that shows the icon, not only
        // the first.
        iv_level.setVisibility(show ? VISIBLE : GONE);
        if (show) {
            TrackerManager.getInstance().onEvent(EventEnum.AUDIO_LIVE_ROOM_LEVEL_SHOW);
        }
    }

    /**
     * @param isFollow 关注结果
     */
    public void updateFollowVisibility(boolean isFollow, boolean isInitSetVisibility) {
        // With isAnchor false the cases run as follows. (true, true) hides the button, and (true,
        // false) shows it. (false, true) shows it, while (false, false) leaves it unchanged. For
        // an anchor, only (true, true) changes anything, and it hides the button.
        if (isFollow) {
            // followed
            if (isInitSetVisibility) {
                mTvFollowAnchor.setVisibility(GONE);
            } else if (!isAnchor) {
                mTvFollowAnchor.setVisibility(VISIBLE);
            }

        } else {
            // not follow
            if (isInitSetVisibility && !isAnchor) {
                mTvFollowAnchor.setVisibility(VISIBLE);
            }
        }
    }


    @Override
    public void onClick(View view) {
        // Name, follow and heat taps are forwarded only when a listener is set. Without one they
        // do nothing.
        if (view == mTvAnchorName) {
            if (infoContainerClickListener != null) {
                infoContainerClickListener.onAnchorNameClick();
            }
        } else if (view == mTvFollowAnchor) {
            if (infoContainerClickListener != null) {
                infoContainerClickListener.onFollowClick();
            }
        } else if (view == mRoomHeatView) {
            if (infoContainerClickListener != null) {
                infoContainerClickListener.onHeatClick();
            }
        } else if (view == iv_level) {
            // Level and announcement taps are debounced with isFastClick. A level tap does nothing
            // unless there is both a link and a listener.
            if (RxClickUtils.isFastClick()) {
                return;
            }

            if (!TextUtils.isEmpty(levelActUrl) && infoContainerClickListener != null) {
                TrackerManager.getInstance().onEvent(EventEnum.AUDIO_LIVE_ROOM_LEVEL_CLICK);
                infoContainerClickListener.onLevelClick(levelActUrl);
            }
        } else if (view == tvAnnouncement) {
            if (RxClickUtils.isFastClick()) {
                return;
            }

            TrackerManager.getInstance().onEvent(EventEnum.BOARD_ENTRANCE_CLICK, "from", LivingRoomManager.getInstance().checkIsOwnRoom() ? "1" : "2");
            // The returned dialog replaces any earlier reference, so only the latest one is
            // dismissed on detach.
            announcementDialog = AnnouncementFragmentDialog.show2(((FragmentActivity) activityContext), announcementScreenY);
        }
    }

    @Override
    protected boolean isBindEventBusHere() {
        return true;
    }

    @Subscribe
    public void onEventMainThread(NikoLivingRoomFollowEvent followEvent) {
        // 当前房间主播关注状态变化
        if (followEvent.anchorUid == anchorId) {
            // followSuccess is passed as isInitSetVisibility. For example, followed=true with
            // followSuccess=true hides the button, while followed=true with followSuccess=false
            // shows it again for a viewer.
            updateFollowVisibility(followEvent.followed, followEvent.followSuccess);
        }

        // Posted for every follow event, including events about other anchors.
        EventBusManager.post(new NikoRefreshFollowListEvent());
    }

    @Subscribe
    public void onEventMainThread(UserPrivilegeNotice notice) {
        // Only the image of a type-2 notice is swapped. Visibility is untouched, so an icon hidden
        // by updateAnchorInfo stays hidden.
        if (notice != null && !TextUtils.isEmpty(notice.privilegePicUrl) && notice.privilegeType == 2) {
            GlideImageLoader.loadUrl(iv_level, notice.privilegePicUrl);
        }
    }

    protected NikoLivingRoomTopViewPresenter createTopViewPresenter() {
        return new NikoLivingRoomTopViewPresenter();
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.niko_audio_room_anchor_info_view;
    }

    public void setRoomAndAnchorIds(long roomId, long anchorId) {
        this.roomId = roomId;
        this.anchorId = anchorId;
    }

    public void setInfoContainerClickListener(OnInfoContainerClickListener infoContainerClickListener) {
        this.infoContainerClickListener = infoContainerClickListener;
    }

    public LinearLayout getDiamondPanel(){
        // Returns the diamond view itself, typed as its LinearLayout supertype, not the
        // surrounding diamond panel container.
        return mLivingRoomDiamondView;
    }

    /**
     * onFollowClick has a no-op default, so implementers may leave it out; the other three
     * callbacks must be implemented.
     */
    public interface OnInfoContainerClickListener {
        void onAnchorNameClick();

        default void onFollowClick() {
        }

        void onLevelClick(String actUrl);

        void onHeatClick();
    }
}
