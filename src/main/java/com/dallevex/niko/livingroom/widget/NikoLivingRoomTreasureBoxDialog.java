/*
 * Shows a treasure-box prize draw for a live room as a fixed-width dialog that moves from a ready
 * screen to a win or lose screen. The arguments give the anchor id, whether the viewer is the
 * anchor, whether they already follow, and the box type. If the viewer is neither the anchor nor a
 * follower, pressing the button first follows the anchor and then requests the draw. Otherwise it
 * requests the draw directly. The view changes only in the result callbacks, which set state and
 * render the matching screen. The dialog closes itself ten seconds after it is shown, and when it
 * closes it reports the final follow flag to a listener.
 */
package com.dallevex.niko.livingroom.widget;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.constraint.Group;
import android.support.constraint.Guideline;
import android.support.v4.app.FragmentManager;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FixedDialogFragment;
import androidx.fragment.app.NikoDialogQueueManager;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.duowan.Show.TreasureBoxUserAwardReq;
import com.duowan.Show.TreasureBoxUserAwardRsp;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.event.NikoLivingRoomFollowEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.serviceapi.api.NikoLivingRoomTreasureBoxService;
import com.dallevex.niko.ui.dialog.LoadingDialog;
import com.dallevex.niko.usersystem.manager.FollowMgr;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.FollowAnchorRsp;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.monitor.NikoFollowCollector;
import huya.com.libcommon.monitor.NikoMonitorManager;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.widget.CenterImageSpan;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;

public class NikoLivingRoomTreasureBoxDialog extends FixedDialogFragment {

    private final String TAG = "NikoLivingRoomTreasureBoxDialog";
    /**
     * The state only moves from READY to WIN or LOSE, in the result callbacks, and clickBtn
     * branches on it.
     */
    private final int STATE_READY = 1;
    private final int STATE_PENDING = 2;
    private final int STATE_WIN = 3;
    private final int STATE_LOSE = 4;
    private final static String KEY_ANCHOR_ID = "anchorid";
    private final static String KEY_IS_ANCHOR = "isanchor";
    private final static String KEY_IS_FOLLOW = "isfollow";
    private final static String KEY_TYPE = "type";
    /**
     * Holds the one draw request in flight, so a repeated draw or the destruction of the view can
     * cancel it.
     */
    private Disposable requestDisposable;
    @Bind(R.id.v_bg)
    View mVBg;
    @Bind(R.id.iv_avatar)
    ImageView mIvAvatar;
    @Bind(R.id.iv_treasure_box)
    ImageView mIvTreasureBox;
    @Bind(R.id.group_avatar)
    Group mGroupAvatar;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    @Bind(R.id.tv_content)
    TextView mTvContent;
    @Bind(R.id.tv_btn)
    TextView mTvBtn;
    @Bind(R.id.guide_h)
    Guideline mGuidelineHori;

    private int state = STATE_READY;
    private boolean isAnchor;
    /**
     * Starts from the argument and becomes true after a successful follow-then-draw, which is the
     * value passed to the dismiss listener.
     */
    private boolean isFollowed;
    private long anchorId;
    @NikoLivingRoomTreasureBoxController.TreasureBoxType
    private int treasureBoxType;
    private OnDismissListener dismissListener;
    /**
     * Kept as a field so the same instance can be both posted and removed from the root view's
     * message queue.
     */
    private final Runnable dismissRunnable = () -> {
        dismissDialog();
    };

    /**
     * Everything goes through the argument Bundle, so the values survive the fragment being
     * recreated, and onViewCreated reads them back.
     */
    public static NikoLivingRoomTreasureBoxDialog newInstance(long anchorId, boolean isAnchor, boolean isFollow, @NikoLivingRoomTreasureBoxController.TreasureBoxType int treasureBoxType) {
        Bundle bundle = new Bundle();
        bundle.putBoolean(KEY_IS_ANCHOR, isAnchor);
        bundle.putBoolean(KEY_IS_FOLLOW, isFollow);
        bundle.putLong(KEY_ANCHOR_ID, anchorId);
        bundle.putInt(KEY_TYPE, treasureBoxType);
        NikoLivingRoomTreasureBoxDialog fragment = new NikoLivingRoomTreasureBoxDialog();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * With no queue it is shown at once and a state-loss commit is tolerated. Otherwise the queue
     * manager decides when it appears.
     */
    public void show10(NikoDialogQueueManager dialogQueue, FragmentManager fragmentManager, String tag) {
        if (dialogQueue == null) {
            showAllowingStateLoss(fragmentManager, tag);
        } else {
            dialogQueue.offer(fragmentManager, this, tag);
        }
    }

    private void dismissDialog() {
        dismiss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_HalfBlackBg_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.niko_dialog_living_room_treasure_box, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // The timer starts when the dialog is actually shown, not when the view is created, so
        // queued dialogs get their full ten seconds.
        getDialog().setOnShowListener(this::onDialogShow);
        Bundle args = getArguments();
        if (args != null) {
            isAnchor = args.getBoolean(KEY_IS_ANCHOR, false);
            isFollowed = args.getBoolean(KEY_IS_FOLLOW, false);
            anchorId = args.getLong(KEY_ANCHOR_ID, 0);
            // Missing arguments give anchor id 0 and type 0. Any type other than 1 uses the larger
            // artwork in the result screens.
            treasureBoxType = args.getInt(KEY_TYPE, 0);
        }
        refreshContent();
    }

    private void onDialogShow(DialogInterface dialog) {
        scheduleAutoDismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The width is set in onStart, once the dialog window exists, giving a 296dp-wide window
        // with its height taken from the content.
        getDialog().getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.dp296), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDestroyView() {
        // The loading dialog is hidden only when a request was still running, because a finished
        // request has already hidden it in its callback.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
            LoadingDialog.hide();
        }
        cancelAutoDismiss();
        super.onDestroyView();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Reports isFollowed as it stands at close time, whether the close came from the button,
        // the timer or the user.
        if (dismissListener != null) {
            dismissListener.onDismiss(isFollowed);
        }
    }

    @OnClick(R.id.tv_btn)
    public void clickBtn() {
        // A logged-out user is sent to login, and the state stays READY so they can draw on
        // return.
        if (!UserManager.isLogin()) {
            LoginActivity.start(getActivity());
        } else {
            // Tapping while a request is running draws again, because state stays READY until a
            // result arrives. drawLottery then cancels the earlier request. Any state other than
            // the three handled does nothing.
            switch (state) {
                case STATE_READY:
                    drawLottery();
                    break;
                case STATE_WIN:
                case STATE_LOSE:
                    dismiss();
                    break;
            }
        }
    }

    private void drawLottery() {
        // The loading dialog is hidden in the result and error callbacks, or in onDestroyView
        // when the request is cancelled there.
        LoadingDialog.show(getContext());

        // Cancelling the previous request means only the newest request's callbacks update the
        // view.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        // The anchor and existing followers skip the follow step, and their result goes through
        // onLotteryResult, which leaves isFollowed unchanged.
        if (isAnchor || isFollowed) {
            requestDisposable = RetrofitManager.getInstance().create(NikoLivingRoomTreasureBoxService.class)
                    .lottery(new TreasureBoxUserAwardReq(UdbUtil.createRequestUserId(), anchorId))
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(this::onLotteryResult, this::onLotteryError);
        } else {
            // Taken before the follow request so followThenLottery can report the time from
            // request start to the follow response.
            long startTime = System.currentTimeMillis();
            requestDisposable = FollowMgr.followAnchorInCurrentRoom(anchorId, UserManager.getUserId())
                    .flatMap(followAnchorRspTafResponse -> followThenLottery(startTime, followAnchorRspTafResponse))
                    .subscribe(this::onFollowedLotteryResult, this::onFollowedLotteryError);
        }
    }

    /**
     * Turns the follow response into the draw request, so the draw only happens after a follow
     * that the server accepted. An error result skips the draw and sends the chain to
     * onFollowedLotteryError.
     */
    private ObservableSource<TreasureBoxUserAwardRsp> followThenLottery(long start, TafResponse<FollowAnchorRsp> followAnchorRspTafResponse) throws Exception {
        NikoFollowCollector collector = NikoMonitorManager.getInstance().getNikoFollowCollector();
        long latency = System.currentTimeMillis() - start;
        // A transport-level failure or empty body fails without posting a follow event or
        // reporting latency.
        if (followAnchorRspTafResponse.isSuccess() && followAnchorRspTafResponse.getData() != null) {
            FollowAnchorRsp response = followAnchorRspTafResponse.getData();
            // Only status 200 counts as followed. Every other status posts a follow event with
            // followSuccess false and reports latency with code "2".
            if (response.iStatus == 200) {
                postFollowEvent(true, true, anchorId);
                TrackerManager.getInstance().onEvent(EventEnum.FOLLOW_SUCCESS, "from", String.valueOf(5));
                collector.reportDeltaTime(latency, "0", response.iStatus);
                return RetrofitManager.getInstance().create(NikoLivingRoomTreasureBoxService.class)
                        .lottery(new TreasureBoxUserAwardReq(UdbUtil.createRequestUserId(), anchorId))
                        .toObservable()
                        .compose(RxThreadComposeUtil.applySchedulers());
            } else {
                postFollowEvent(true, false, anchorId);
                collector.reportDeltaTime(latency, "2", response.iStatus);
                return Observable.error(new RuntimeException("Follow Failure"));
            }
        } else {
            // Both failure paths use the same message, so the error callback cannot tell them
            // apart by text.
            return Observable.error(new RuntimeException("Follow Failure"));
        }
    }

    private void onFollowedLotteryResult(TreasureBoxUserAwardRsp result) throws Exception {
        LogUtils.i(result);
        LoadingDialog.hide();
        // Set before rendering so the dismiss listener reports the follow, even though the dialog
        // was opened for a non-follower.
        isFollowed = true;
        // Mapping examples: iNum 0 and iAwardNum 0 gives lose. iNum 3 shows a win of 3 diamonds.
        // iNum 0 with iAwardNum 2 shows the named prize x2. A negative iNum shows the named prize
        // as well, since diamondCount is forced to 0.
        if (result.iNum == 0 && result.iAwardNum == 0) {
            state = STATE_LOSE;
            showLoseState();
        } else if (result.iNum > 0) {
            state = STATE_WIN;
            showWinState(result.sTitle, result.iAwardNum, result.iActiveTime, result.iNum);
        } else {
            //需要使用的还是state=win的ui
            state = STATE_WIN;
            showWinState(result.sTitle, result.iAwardNum, result.iActiveTime, 0);
        }
    }

    /**
     * The state stays READY, so the user can retry. isFollowed is not changed here, so a retry
     * goes through the follow step again.
     */
    private void onFollowedLotteryError(Throwable throwable) throws Exception {
        LoadingDialog.hide();
        KLog.error(TAG, throwable);
        ToastUtil.showShort(R.string.try_again);
        if ("Follow Failure".equalsIgnoreCase(throwable.getMessage())) {
        }
    }

    /**
     * Uses the same result-to-screen mapping as onFollowedLotteryResult, but does not touch
     * isFollowed.
     */
    private void onLotteryResult(TreasureBoxUserAwardRsp result) throws Exception {
        LogUtils.i(result);
        LoadingDialog.hide();
        if (result.iNum == 0 && result.iAwardNum == 0) {
            state = STATE_LOSE;
            showLoseState();
        } else if (result.iNum > 0) {
            state = STATE_WIN;
            showWinState(result.sTitle, result.iAwardNum, result.iActiveTime, result.iNum);
        } else {
            //需要使用的还是state=win的ui
            state = STATE_WIN;
            showWinState(result.sTitle, result.iAwardNum, result.iActiveTime, 0);
        }
    }

    private void onLotteryError(Throwable throwable) throws Exception {
        LoadingDialog.hide();
        KLog.error(TAG, throwable);
        ToastUtil.showShort(R.string.try_again);
        if ("Follow Failure".equalsIgnoreCase(throwable.getMessage())) {
        }
    }

    /**
     * followed carries whether the follow request reached the server, and followSuccess carries
     * whether the server accepted it. Both are posted on the app-wide event bus.
     */
    private void postFollowEvent(boolean succeedRequest, boolean followSuccess, long anchorUid) {
        NikoLivingRoomFollowEvent followEvent = new NikoLivingRoomFollowEvent();
        followEvent.followed = succeedRequest;
        followEvent.anchorUid = anchorUid;
        followEvent.followSuccess = followSuccess;
        EventBusManager.post(followEvent);
    }

    public void setOnDismissListener(OnDismissListener l) {
        this.dismissListener = l;
    }

    public interface OnDismissListener {
        void onDismiss(boolean followed);
    }

    /**
     * Switches the layout from the avatar to the prize image and fills the text. A diamondCount of
     * 0 means the item prize described by prizeName, prizeCount and validDays is shown.
     */
    private void showWinState(String prizeName, int prizeCount, int validDays, int diamondCount) {
        mGuidelineHori.setGuidelineBegin(getResources().getDimensionPixelSize(R.dimen.dp72));
        mGroupAvatar.setVisibility(View.GONE);
        mIvTreasureBox.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mIvTreasureBox.getLayoutParams();
        // Type 1 uses a square 120dp image. Every other type uses a 167x128dp image.
        if (treasureBoxType == 1) {
            lp.width = getResources().getDimensionPixelSize(R.dimen.dp120);
            lp.height = getResources().getDimensionPixelSize(R.dimen.dp120);
            mIvTreasureBox.setLayoutParams(lp);
            mIvTreasureBox.setImageResource(R.drawable.ic_living_room_small_treasure_box_win);
        } else {
            lp.width = getResources().getDimensionPixelSize(R.dimen.dp167);
            lp.height = getResources().getDimensionPixelSize(R.dimen.dp128);
            mIvTreasureBox.setLayoutParams(lp);
            mIvTreasureBox.setImageResource(R.drawable.ic_living_room_win_price);
        }
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.niko_treasure_box_dialog_title_win_price);
        mTvTitle.setTextColor(Color.parseColor("#ff5364"));
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (diamondCount == 0) {
            // Example: validDays 24, prizeName "Badge", prizeCount 1 gives "24h Badge x1", and
            // validDays 0 gives "Badge x1".
            String prizeContent = (validDays == 0 ? "" : validDays + "h ") + prizeName + " x" + prizeCount;
            String content = getString(R.string.niko_treasure_box_dialog_content_win_price, prizeContent);
            // The prize text is located in the formatted string so that only that part is
            // coloured.
            int index = content.indexOf(prizeContent);
            builder.append(content);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5364")), index, index + prizeContent.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        } else {
            // Example: diamondCount 5 inserts "5" into the template, colours it, and appends a
            // diamond icon after it.
            String prizeContent = diamondCount + "";
            String content = getString(R.string.niko_treasure_box_dialog_content_win_price, prizeContent);
            int index = content.indexOf(prizeContent);
            builder.append(content);
            builder.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5364")), index, index + prizeContent.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);

            // The placeholder word "diamond" is covered by an image span, so the icon is drawn in
            // its place, centred on the text line.
            SpannableString icon = new SpannableString("diamond");
            Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.gift_dialog_bottom_diamond);
            d.setBounds(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
            CenterImageSpan span = new CenterImageSpan(d);
            icon.setSpan(span, 0, icon.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            builder.append(icon);
        }
        mTvContent.setText(builder);
        mTvBtn.setText(R.string.ok);
        mTvBtn.setBackgroundResource(R.drawable.niko_btn_bg_base);
        mVBg.setBackgroundResource(R.drawable.niko_bg_dialog_common);
    }

    private void showLoseState() {
        // The guideline sits at 36dp here, against 72dp on the win screen and 37dp on the ready
        // screen, to fit the different image heights.
        mGuidelineHori.setGuidelineBegin(getResources().getDimensionPixelSize(R.dimen.dp36));
        mGroupAvatar.setVisibility(View.GONE);
        mIvTreasureBox.setVisibility(View.VISIBLE);
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) mIvTreasureBox.getLayoutParams();
        if (treasureBoxType == 1) {
            lp.width = getResources().getDimensionPixelSize(R.dimen.dp120);
            lp.height = getResources().getDimensionPixelSize(R.dimen.dp120);
            mIvTreasureBox.setLayoutParams(lp);
            mIvTreasureBox.setImageResource(R.drawable.ic_living_room_small_treasure_box_lose);
        } else {
            lp.width = getResources().getDimensionPixelSize(R.dimen.dp96);
            lp.height = getResources().getDimensionPixelSize(R.dimen.dp96);
            mIvTreasureBox.setLayoutParams(lp);
            mIvTreasureBox.setImageResource(R.drawable.ic_living_room_treasure_box);
        }
        mTvTitle.setVisibility(View.VISIBLE);
        mTvTitle.setText(R.string.niko_treasure_box_dialog_title_lose_price);
        mTvTitle.setTextColor(Color.parseColor("#7B8DF1"));
        mTvContent.setText(R.string.niko_treasure_box_dialog_content_lose_price);
        mTvBtn.setText(R.string.ok);
        mTvBtn.setBackgroundResource(R.drawable.niko_btn_bg_daily_task_prize_lv4);
        mVBg.setBackgroundResource(R.drawable.niko_bg_dialog_common_2);
    }

    private void refreshContent() {
        // Sets up the ready screen: the anchor avatar is shown, and the box image and title are
        // hidden until a result arrives.
        mGuidelineHori.setGuidelineBegin(getResources().getDimensionPixelSize(R.dimen.dp37));
        mGroupAvatar.setVisibility(View.VISIBLE);
        mIvTreasureBox.setVisibility(View.GONE);
        mTvTitle.setVisibility(View.GONE);
        mTvBtn.setText(R.string.niko_draw_price);
        if (isAnchor) {
            mTvContent.setText(R.string.niko_treasure_box_dialog_content_ready_1);
        } else {
            String line1 = getString(R.string.niko_treasure_box_dialog_content_ready_1);
            String line2 = getString(R.string.niko_treasure_box_dialog_content_ready_2);
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
            spannableStringBuilder.append(line1);
            spannableStringBuilder.append("\n");
            spannableStringBuilder.append(line2);
            AbsoluteSizeSpan line1Span = new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 16));
            AbsoluteSizeSpan line2Span = new AbsoluteSizeSpan(DensityUtil.sp2px(getContext(), 14));
            spannableStringBuilder.setSpan(line1Span, 0, line1.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            // The second span starts at line1.length() + 1 to skip the newline. For example, a
            // 10-character first line spans 0 to 10, the newline is at 10, and the second line
            // starts at 11.
            spannableStringBuilder.setSpan(line2Span, line1.length() + 1, spannableStringBuilder.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            mTvContent.setText(spannableStringBuilder);
        }
        // The avatar comes from the current room info, not the arguments. With no room info or an
        // empty URL, the placeholder is shown.
        LiveRoomRsp roomInfo = LivingRoomManager.getInstance().getRoomInfoProperty().getValue();
        if (roomInfo != null && !TextUtils.isEmpty(roomInfo.getSAnchorAvatarUrl())) {
            ImageLoadManager.getInstance().with(getContext())
                    .url(roomInfo.getSAnchorAvatarUrl(), RequestConfig.UrlSize.SMALL)
                    .asCircle()
                    .placeHolder(R.drawable.place_holder_avatar_circle)
                    .error(R.drawable.place_holder_avatar_circle)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into(mIvAvatar);
        } else {
            mIvAvatar.setImageResource(R.drawable.place_holder_avatar_circle);
        }
        mVBg.setBackgroundResource(R.drawable.niko_bg_dialog_common);
    }

    private void scheduleAutoDismiss() {
        View root = getView();
        if (root != null) {
            // The pending callback is removed first, so showing the dialog more than once still
            // leaves a single timer.
            root.removeCallbacks(dismissRunnable);
            // If the timer fires while a request is running, dismissing leads to onDestroyView,
            // which cancels the request and hides the loading dialog.
            root.postDelayed(dismissRunnable, 10 * 1000);
        }
    }

    private void cancelAutoDismiss() {
        View root = getView();
        if (root != null) {
            root.removeCallbacks(dismissRunnable);
        }
    }
}
