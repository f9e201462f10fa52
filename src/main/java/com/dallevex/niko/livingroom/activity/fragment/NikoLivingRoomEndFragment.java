/*
 * Shows the end-of-broadcast screen for one room: the anchor's avatar, name and live duration, a
 * follow toggle, and up to four recommended rooms in a two-column grid. newInstance stores roomId
 * and anchorId as arguments. initViewsAndEvents reads them, looks up the views and asks
 * NikoLivingRoomEndPresenter to load the end data, whose result arrives in onLoadEndDataSuccess or
 * onLoadEndDataFailed. Follow and unfollow clicks go through the same presenter, and its callbacks
 * keep the shared followStatus field and the button's look in step. The host learns through
 * EndFragmentListener.onEndDataLoaded after a load either fails or succeeds with complete data.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.niko.common.utils.TimeUtils;
import com.dallevex.niko.common.widget.NikoEnsureUnfollowDialog;
import com.dallevex.niko.homepage.data.bean.NikoLiveRoomBean;
import com.dallevex.niko.homepage.ui.fragment.adapter.VoiceRoomListAdapter;
import com.dallevex.niko.livingroom.bean.NikoEndLiveDataBean;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.niko.livingroom.presenter.impl.NikoLivingRoomEndPresenter;
import com.dallevex.niko.livingroom.view.INikoLivingRoomEndView;
import com.dallevex.niko.usersystem.bean.FollowOptionResponse;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.OnItemClickListener;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseFragment;

import java.util.List;

public class NikoLivingRoomEndFragment extends BaseFragment
        implements View.OnClickListener, INikoLivingRoomEndView {
    /**
     * Argument keys written by newInstance and read back in initViewsAndEvents, so both sides must
     * use these same constants.
     */
    private static final String ROOM_ID_KEY = "roomId";
    private static final String ANCHOR_ID_KEY = "anchorId";
    /**
     * Filled by the ViewBinder through this id; every other view is found by hand in
     * initViewsAndEvents.
     */
    @Bind(R.id.rv_recom_list)
    RecyclerView rv_recom_list;
    private TextView timeTextView;
    private ImageView avatarImageView;
    private TextView nameTextView;
    private TextView youMayLikeTextView;
    private View followButton;
    private ImageView followIconImageView;
    private TextView backTextView;
    private LinearLayout networkErrorPanel;
    private long roomId;
    private long anchorId;
    /**
     * Follow state as last reported by the presenter. Values 1 and 3 are drawn as followed, and
     * any other value is drawn as not followed; a failed request leaves it unchanged.
     */
    private int followStatus;
    /**
     * Set only by a successful, complete load and null until then, which makes showUnfollowDialog
     * return without showing anything.
     */
    private NikoEndLiveDataBean.Data endLiveData;
    /**
     * Optional host callback; each use checks it for null, so it may be set at any time or not at
     * all.
     */
    private EndFragmentListener endFragmentListener;
    private String sourceTag;

    @Override
    public AbsBasePresenter createPresenter() {
        // The casts of presenter to NikoLivingRoomEndPresenter elsewhere in this class depend on
        // this returning that type.
        return buildPresenter();
    }

    public static NikoLivingRoomEndFragment newInstance(long roomId, long anchorId) {
        Bundle args = new Bundle();
        args.putLong(ROOM_ID_KEY, roomId);
        args.putLong(ANCHOR_ID_KEY, anchorId);
        NikoLivingRoomEndFragment fragment = new NikoLivingRoomEndFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onClick(View v) {
        // A followed anchor (status 1 or 3) opens a confirmation dialog instead of being
        // unfollowed at once; any other status starts a follow request.
        if (v == followButton) {
            // 1 = following, 3 = following each other
            if (followStatus == 1||followStatus==3){
                showUnfollowDialog();
            }
            else {
                TrackerManager.getInstance().onEvent(EventEnum.ROOM_ENDLIVE_USERFINISH_FOLLOW, "res", "follow");
                followAnchor();
            }
        } else if (v == backTextView) {
            // finish is skipped when the fragment has no activity, but the back-click event is
            // still reported.
            if (getActivity() != null) {
                LogUtils.i("end fragment call finish");
                getActivity().finish();
            }
            NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_END_ACTIVITY_BACK_CLICK);
        }
    }

    private void followAnchor() {
        // Guests are checked before isLogin, so a guest always gets the improve-login dialog and
        // never reaches the presenter. The source id is set first so it goes with that dialog.
        if(UserManager.isGuest()) {
            GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_LIVINGROOM_FOLLOW.id);
            GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) getActivity(),new ClickFilter(),R.string.livingroom_follow_guest_improve, R.drawable.livingroom_guest_improve_bg);
            return;
        }
        // A logged-in user follows through the presenter with the anchor id and their own user id,
        // and the result comes back in onFollowSuccess or onFollowFailed. Anyone else is sent to
        // the login screen and the button is left unchanged.
        if (UserManager.isLogin()) {
            ((NikoLivingRoomEndPresenter) presenter).followAnchor(anchorId, UserManager.getUserId());
        } else {
            LoginActivity.launch(getContext());
        }
    }

    private void showUnfollowDialog() {
        // Returns silently when the fragment cannot show a dialog or the end data has not loaded
        // yet, because the dialog needs the anchor's avatar and name from endLiveData.
        if (isDetached() || getFragmentManager() == null || endLiveData == null || endLiveData.liveData == null) {
            return;
        }
        // The dialog shows both sides: the current user's id and avatar, and the anchor who would
        // be unfollowed.
        NikoEnsureUnfollowDialog.UnfollowData data = new NikoEnsureUnfollowDialog.UnfollowData();
        data.mUserId = UserManager.getUserId();
        data.mUserAvatar = UserManager.getAvatarUrl();
        data.mUnfollowUserId = anchorId;
        data.mUnfollowUserAvatar = endLiveData.liveData.avatarUrl;
        data.mUnfollowUserName = endLiveData.liveData.nickName;
        NikoEnsureUnfollowDialog unfollowDialog = NikoEnsureUnfollowDialog.newInstance(data);
        unfollowDialog.setOnAllowClickListener(new NikoEnsureUnfollowDialog.OnAllowClickListener() {
            @Override
            public void onRefuseIntercepted() {
                // Confirming logs the unfollow event and then asks the presenter; the outcome
                // arrives in onUnfollowSuccess or onUnfollowFailed.
                TrackerManager.getInstance().onEvent(EventEnum.ROOM_ENDLIVE_USERFINISH_FOLLOW, "res", "unfollow");
                ((NikoLivingRoomEndPresenter) presenter).unfollowAnchor(anchorId, UserManager.getUserId());
            }

            @Override
            public boolean shouldInterceptRefuse() {
                // Returning false makes the dialog call onRefuseIntercepted, which unfollows through
                // the presenter.
                return false;
            }
        });
        // The child fragment manager ties the dialog to this fragment's lifecycle instead of the
        // activity's.
        unfollowDialog.show(getChildFragmentManager(), NikoEnsureUnfollowDialog.class.getName());
    }

    @Override
    public void onFollowSuccess(int followStatus) {
        // The presenter supplies the new status (for example 1 or 3), and this replaces the stored
        // value before the button is redrawn.
        this.followStatus = followStatus;
        updateFollowButton(this.followStatus);
        // Sends the same "from" value of 2 that onUnfollowSuccess sends.
        TrackerManager.getInstance().onEvent(EventEnum.FOLLOW_SUCCESS, "from", String.valueOf(2));
    }

    /**
     * The button keeps showing the status it had before the request.
     */
    @Override
    public void onFollowFailed() {
        updateFollowButton(followStatus);
    }

    @Override
    public void onUnfollowFailed() {
        updateFollowButton(followStatus);
    }

    @Override
    public void onUnfollowSuccess(FollowOptionResponse.Data data) {
        // A null response leaves both the status and the button as they were.
        if(data == null){
            return;
        }
        // The new status is taken from the response's follow field rather than set to a fixed
        // value.
        this.followStatus=data.follow;
        updateFollowButton(followStatus);
        TrackerManager.getInstance().onEvent(EventEnum.FOLLOW_CANCEL, "from", String.valueOf(2));
    }

    /**
     * All callers pass the followStatus field. Status 1 and status 3 both get the cancel
     * background and differ only in the icon; for example, 0 or any unknown value gets the
     * selector background and the niko_followed_btn icon.
     */
    private void updateFollowButton( int followStatus){
        if (followStatus == 1) {
            followButton.setBackgroundResource(R.drawable.niko_btn_bg_cancel_base);
            followIconImageView.setImageResource(R.drawable.niko_unfollow_btn);
        }
        else if (followStatus ==3){
            followButton.setBackgroundResource(R.drawable.niko_btn_bg_cancel_base);
            followIconImageView.setImageResource(R.drawable.niko_follow_eachother);
        }
        else{
            followButton.setBackgroundResource(R.drawable.niko_btn_bg_base_selector);
            followIconImageView.setImageResource(R.drawable.niko_followed_btn);
        }
    }

    @Override
    public void onLoadEndDataSuccess(NikoEndLiveDataBean data){
        // An incomplete payload returns before any view is touched and without calling
        // onEndDataLoaded.
        if(data == null || data.data == null || data.data.liveData == null){
            return;
        }
        // The follow button is updated from the loaded data before endLiveData is stored.
        followStatus = data.data.liveData.isFollow;
        updateFollowButton(followStatus);
        endLiveData = data.data;
        // An empty avatar URL skips the image loader and shows the placeholder directly. Otherwise
        // the same placeholder covers both loading and errors.
        if (TextUtils.isEmpty(endLiveData.liveData.avatarUrl)) {
            avatarImageView.setImageResource(R.drawable.place_holder_avatar_circle);
        } else {
            ImageLoadManager.getInstance().with(getContext())
                    .url(endLiveData.liveData.avatarUrl, RequestConfig.UrlSize.SMALL)
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .error(R.drawable.place_holder_avatar_circle)
                    .into(avatarImageView);
        }
        nameTextView.setText(endLiveData.liveData.nickName);
        // The room-count parameter is "0" when CollectionUtils.isEmpty reports liveRoomList empty;
        // otherwise it is the size as text, so five rooms give "5".
        TrackerManager.getInstance().onEvent(EventEnum.ROOM_ENDLIVE_USERFINISH_SHOW, "\u53c2\u6570relatedrooms", CollectionUtils.isEmpty(endLiveData.liveRoomList)?"0":""+endLiveData.liveRoomList.size());

        // The grid is built only when liveRoomList has at least two entries. With zero or one
        // entry, the heading and the list are hidden as INVISIBLE, so they still keep their space.
        if (endLiveData.liveRoomList != null && endLiveData.liveRoomList.size() >= 2) {
            rv_recom_list.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Spaces the two columns: even positions get 4dp on the right and odd
                    // positions get 4dp on the left, so the columns are 8dp apart, and every cell
                    // gets 8dp below it. For example, position 3 sits in the right column and gets
                    // left=4dp.
                    int position = parent.getChildAdapterPosition(view);
                    if (position % 2 == 0) {
                        outRect.right = ScreenUtil.dp2px(4f);
                    } else {
                        outRect.left = ScreenUtil.dp2px(4f);
                    }
                    outRect.bottom = ScreenUtil.dp2px(8f);
                }
            });
            // Both scroll directions are turned off so the grid itself never scrolls.
            rv_recom_list.setLayoutManager(new GridLayoutManager(getContext(), 2) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }

                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            });
            // Caps the shown rooms at four, taken from vRoomList. Six rooms give the first four
            // through subList, which is a view of the original list; three rooms are used as they
            // are; and null is passed on unchanged.
            List<LiveRoomRsp> list = (data.vRoomList != null && data.vRoomList.size() > 4) ? data.vRoomList.subList(0, 4) : data.vRoomList;
            VoiceRoomListAdapter recomAdapter = new VoiceRoomListAdapter(list, 1);
            recomAdapter.setOnItemClickListener(new OnItemClickListener<LiveRoomRsp>() {
                @Override
                public void onItemClick(LiveRoomRsp data, int position, BaseViewHolder holder) {
                    // Tapping a recommended room logs the click and opens that room from its id,
                    // anchor id and stream fields.
                    TrackerManager.getInstance().onEvent(EventEnum.ROOM_ENDLIVE_USERFINISH_RELATEDROOMS_CLICK);
                    OpenLivingRoomUtil.openLivingRoom(getContext(), data.lId, data.lAnchorId, data.sStreamUrl, data.sStream, 9);
                }
            });
            rv_recom_list.setAdapter(recomAdapter);
        } else {
            youMayLikeTextView.setVisibility(View.INVISIBLE);
            rv_recom_list.setVisibility(View.INVISIBLE);
        }
        // The duration comes from liveData.liveTime and is set whether or not recommendations are
        // shown.
        timeTextView.setText(TimeUtils.formatDuration(data.data.liveData.liveTime));

        if (endFragmentListener != null) {
            endFragmentListener.onEndDataLoaded();
        }
    }

    @Override
    public void onLoadEndDataFailed() {
        // On failure only the recommendation area is hidden; the avatar, name, time and follow
        // button are left as they are.
        youMayLikeTextView.setVisibility(View.INVISIBLE);
        rv_recom_list.setVisibility(View.INVISIBLE);
        if (endFragmentListener != null) {
            endFragmentListener.onEndDataLoaded();
        }
    }

    /**
     * Called by createPresenter and returns a new presenter on each call.
     */
    public NikoLivingRoomEndPresenter buildPresenter(){
        return new NikoLivingRoomEndPresenter();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.niko_activity_living_room_end;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle arguments = getArguments();
        // Without arguments or a host activity nothing is set up: the views stay unassigned and no
        // load is started.
        if(arguments == null || getActivity() == null) {
            return;
        }
        roomId = arguments.getLong(NikoLivingRoomEndFragment.ROOM_ID_KEY);
        anchorId = arguments.getLong(NikoLivingRoomEndFragment.ANCHOR_ID_KEY);
        LogUtils.tag(getClass().getSimpleName()).d("=== mRoomId : " + roomId + ", mAnchorId : " + anchorId);

        // All views are looked up before the presenter load below is started, because the success
        // and failure callbacks write to them.
        timeTextView = (TextView) findViewById(R.id.tv_time);
        avatarImageView = (ImageView) findViewById(R.id.iv_avatar);
        nameTextView = (TextView) findViewById(R.id.tv_name);
        followButton = findViewById(R.id.btn_follow);
        followIconImageView = (ImageView) findViewById(R.id.iv_follow);
        backTextView = (TextView) findViewById(R.id.tv_back);
        youMayLikeTextView = (TextView) findViewById(R.id.tv_you_may_like);
        networkErrorPanel = (LinearLayout) findViewById(R.id.ll_network_error_panel);
        // Both buttons go to onClick, which tells them apart by comparing the view against these
        // fields.
        followButton.setOnClickListener(this);
        backTextView.setOnClickListener(this);

        ((NikoLivingRoomEndPresenter) presenter).loadEndLiveData(roomId, anchorId);
    }

    public void setEndFragmentListener(EndFragmentListener endFragmentListener) {
        this.endFragmentListener = endFragmentListener;
    }

    /**
     * Host callbacks; this class itself calls only onEndDataLoaded.
     */
    public interface EndFragmentListener {
        void onLiveRoomSelected(NikoLiveRoomBean liveRoomBean);

        void onEndDataLoaded();
    }

    /**
     * No loading target is given, and showLoading and hideLoading below are empty, so loading
     * requests cause no visible change here.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    /**
     * Returns false, and onEventComing below is left empty to match.
     */
    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }
}
