/*
 * Full-screen guide overlay that highlights three parts of the room screen in turn and is shown
 * only while a stored flag is unset. showIfNeeded sets that flag, dismisses any existing copy and
 * shows a new one. onViewCreated inflates the first stub and highlights its target once layout has
 * run. Each tap on the content area hides the current stub, inflates the next one and highlights
 * it, moving step from 0 to 1 to 2. A third tap, the skip text or a stream STOP closes the dialog
 * through dismissAllowingStateLoss, which also disposes the player-state subscription.
 */
package com.dallevex.niko.livingroom.activity.fragment.gift;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FixedDialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.broadcast.LivingRoomPlayerStateMgr;
import com.dallevex.niko.broadcast.agora.MediaSDKWrapper;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.KVUtils;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.view.guide.HallLightGuideView;
import com.dallevex.omhcg.view.guide.ViewInfo;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class GiftGuidDialogFragment extends FixedDialogFragment {
    public static final String TAG = "GiftGuidDialogFragment";
    @Bind(R.id.content_view)
    View contentView;
    /**
     * Computed once, when the class is initialised, by appending the user id returned at that
     * moment.
     */
    public static final String GIFT_GUID_SHOWN_KEY = "GIFT_GUID_SHOW" + UserManager.getUserId();
    @Bind(R.id.view_light)
    HallLightGuideView hallLightGuideView;
    @Bind(R.id.stub_gift1)
    ViewStub stubGift1;
    @Bind(R.id.stub_gift2)
    ViewStub viewStub2;
    @Bind(R.id.stub_gift3)
    ViewStub viewStub3;
    @Bind(R.id.tv_jump)
    TextView tvJump;
    private Disposable subscription;
    View headLightView;
    View giftLightView;
    View sendLightView;
    /**
     * Guide stage for actionNext: 0 means the head highlight is showing, 1 the gift highlight and
     * 2 the send highlight.
     */
    private int step = 0;

    public static void showIfNeeded(FragmentManager fm) {
        // The flag is set before the dialog is shown, so the guide is not offered again even if
        // the user skips it at once.
        if (KVUtils.getBoolean(GIFT_GUID_SHOWN_KEY, false)) {
            return;
        }
        KVUtils.putBoolean(GIFT_GUID_SHOWN_KEY, true);
        // An existing copy under TAG is dismissed first, so only the new dialog remains.
        Fragment giftGuidDialogFragment = fm.findFragmentByTag(GiftGuidDialogFragment.TAG);
        if (giftGuidDialogFragment != null) {
            ((GiftGuidDialogFragment)giftGuidDialogFragment).dismissAllowingStateLoss();
        }
        // Uses state-loss variants so that showing does not fail if the manager has already saved
        // its state.
        new GiftGuidDialogFragment().showAllowingStateLoss(fm, TAG);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(FixedDialogFragment.STYLE_NO_TITLE, R.style.dialogTransparent);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Matches the whole screen so that the dimmed overlay and highlights can cover any view.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_gift_guid, container, true);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        showHeadGuide();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view is gone.
        ButterKnife.unbind(this);
    }

    @OnClick(R.id.tv_jump)
    public void jump() {
        dismissAllowingStateLoss();
    }

    @Override
    public void dismissAllowingStateLoss() {
        // The subscription is disposed before dismissing so stream events stop reaching a closed
        // dialog. It is then nulled so a repeated dismiss skips this step.
        if (subscription != null) {
            subscription.dispose();
            subscription = null;
        }
        super.dismissAllowingStateLoss();
    }

    @OnClick(R.id.content_view)
    public void actionNext() {
        // Each stub is inflated in a separate branch, and step moves past that branch, so no
        // ViewStub is inflated twice; a second inflate would throw.
        if (step == 0) {
            stubGift1.setVisibility(View.GONE);
            giftLightView = viewStub2.inflate().findViewById(R.id.view_light_gift);
            // The highlight waits for the first layout pass because the target's size and position
            // are unknown until then. The listener removes itself so it runs only once.
            giftLightView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    giftLightView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    highlightView(giftLightView, 18);
                }
            });
            step++;
        } else if (step == 1) {
            viewStub2.setVisibility(View.GONE);
            sendLightView = viewStub3.inflate().findViewById(R.id.view_light_send);
            sendLightView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    sendLightView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    highlightView(sendLightView, 18);
                }
            });
            step++;
        } else {
            dismissAllowingStateLoss();
        }

    }


    public void showHeadGuide() {
        // The first stage starts straight away when the view is created; later stages wait for
        // taps.
        headLightView = stubGift1.inflate().findViewById(R.id.view_light_head);
        headLightView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                headLightView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                highlightView(headLightView, 360);
            }
        });

        // The subscription is kept so that dismissAllowingStateLoss can dispose it.
        subscription = MediaSDKWrapper.getInstance().getPlayerState()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<LivingRoomPlayerStateMgr.State>() {
                    @Override
                    public void accept(LivingRoomPlayerStateMgr.State state) throws Exception {
                        onStateChanged(state);
                    }

                    public void onStateChanged(LivingRoomPlayerStateMgr.State state) throws Exception {
                        LogUtils.tag("GiftGuidDialogFragment").d("listenStreamState: " + state);
                        // Every state is logged, but only STOP closes the guide.
                        switch (state) {
                            case STOP:
                                dismissAllowingStateLoss();
                                break;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        onStateError(throwable);
                    }

                    // Errors are only logged; the guide stays open.
                    public void onStateError(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        KLog.error(TAG, "@@@ # listenStreamState exception:" + throwable.getMessage());
                    }
                });
    }


    /**
     * Centres the highlight on the target's visible rectangle in window coordinates, using the
     * target's measured size. For example, a visible rectangle from x 100 to 300 has centre 200,
     * and a width of 200 gives offsetX 100; the corner radius in dp is converted to pixels.
     */
    private void highlightView(View target, int roundCorner) {
        Rect targetRect = new Rect();
        target.getGlobalVisibleRect(targetRect);
        ViewInfo viewInfo = new ViewInfo();
        viewInfo.width = target.getMeasuredWidth();
        viewInfo.height = target.getMeasuredHeight();
        viewInfo.offsetX = targetRect.centerX() - viewInfo.width / 2;
        viewInfo.offsetY = targetRect.centerY() - viewInfo.height / 2;
        LogUtils.tag(TAG).d("updateHightLight info %s", viewInfo.toString());
        hallLightGuideView.highlightWithExpand(viewInfo, ScreenUtil.dpToPx(roundCorner), Color.parseColor("#80000000"));

    }
}
