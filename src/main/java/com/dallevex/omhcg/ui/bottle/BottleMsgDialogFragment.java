/*
 * Shows one opened message bottle in a fixed-size dialog with no title and lets the user reply to
 * its sender or report it. newInstance stores the bottle id in the arguments. onViewCreated binds
 * the views, and initData reads that id and starts loadBottle, whose response fills the text,
 * sender profile, photos and the fields user and bottleType. onStop disposes the pending request,
 * and onStart rebuilds the CompositeDisposable and reloads only while bottleType is still null.
 * The report and reply actions read user, bottleType and bottleId, so they do nothing until a
 * sender has loaded.
 */
package com.dallevex.omhcg.ui.bottle;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import android.support.v4.app.DialogFragment;
import androidx.fragment.app.FixedDialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.OpenBottleRsp;
import com.dallevex.omhcg.hcg.ReportExtData;
import com.dallevex.omhcg.hcg.UserInfo;
import com.dallevex.omhcg.manager.IMService;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.util.DialogUtil;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

public class BottleMsgDialogFragment extends FixedDialogFragment implements View.OnClickListener {

    /**
     * Argument key under which newInstance stores the bottle id and initData reads it back.
     */
    public static final String BOTTLE_ID_EXTRA = "bottleId_extra";

    @Bind(R.id.tv_topic)
    TextView tvTopic;
    @Bind(R.id.tv_msg)
    TextView tvMsg;
    @Bind(R.id.tv_name)
    TextView tvName;
    @Bind(R.id.tv_location)
    TextView tvLocation;
    @Bind(R.id.iv_1)
    ImageView iv1;
    @Bind(R.id.iv_2)
    ImageView iv2;
    @Bind(R.id.iv_3)
    ImageView iv3;
    @Bind(com.dallevex.pokogame.R.id.loadingTip)
    LoadingTip loadingTip;
    @Bind(R.id.tv_send_letter)
    View sendLetter;
    @Bind(R.id.tv_constellation)
    TextView tvConstellation;

    /**
     * Read from the arguments in initData. It is also sent as bizId in reports and recorded in
     * DBottleActivity.seenBottleIds.
     */
    private long bottleId;

    /**
     * Holds the open request. Once it is disposed in onStop it can take no new requests, so
     * onStart replaces it.
     */
    private CompositeDisposable disposables;

    /**
     * Sender of the bottle, set only when the response carries user info. While it is null, report
     * and reply return at once.
     */
    private UserInfo user;
    /**
     * The loaded bottle's typeId as a string. It stays null until a bottle has been shown, which
     * onStart checks before reloading, and it is passed with the reply message and tracking
     * events.
     */
    private String bottleType;
    /**
     * Filled from UserManager.getSex() in initData and sent as the from value of tracking events.
     */
    private String currentUserId;

    /**
     * Passing the id through arguments lets it survive the fragment being recreated by the system.
     */
    public static BottleMsgDialogFragment newInstance(long bottleId) {
        Bundle args = new Bundle();
        args.putLong(BOTTLE_ID_EXTRA, bottleId);
        BottleMsgDialogFragment fragment = new BottleMsgDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set in onCreate, before the dialog is created, for STYLE_NO_TITLE to
        // take effect.
        setStyle(DialogFragment.STYLE_NO_TITLE, R.style.dialogTransparent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bottle_msg, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        // The window is sized here because the dialog's window exists by onStart.
        // ScreenUtil.dip2px converts the 270 by 430 size.
        dialog.getWindow().setLayout(ScreenUtil.dip2px(270), ScreenUtil.dip2px(430));
        // A request disposed in onStop is issued again if no bottle had loaded yet.
        if (disposables != null && disposables.isDisposed()) {
            // A disposed CompositeDisposable disposes anything added to it at once, so a fresh one
            // is needed before loadBottle. On the first onStart this block is skipped, because the
            // composite from initData is still live, so the load started in onViewCreated is not
            // repeated.
            disposables = new CompositeDisposable();
            if (bottleType == null) {
                loadBottle();
            }
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before initData, because loadBottle touches loadingTip right away.
        ButterKnife.bind(this, view);
        initData();
    }

    @Override
    public void onStop() {
        super.onStop();
        if (disposables != null) {
            // Disposing drops the in-flight open request, so neither of its callbacks touches the
            // views after the fragment stops.
            disposables.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields. The dispose in onStop, which runs before this, keeps a
        // late response from reaching them.
        ButterKnife.unbind(this);
    }

    /**
     * Sets the tip to loading, then subscribes to BottleModelHelper.openBottle and keeps the
     * subscription in disposables so onStop can cancel it. disposables must be non-null here,
     * which initData and onStart ensure.
     */
    public void loadBottle() {
        loadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        disposables.add(BottleModelHelper.openBottle(bottleId)
                .subscribe(new Consumer<TafResponse<OpenBottleRsp>>() {
                    @Override
                    public void accept(TafResponse<OpenBottleRsp> openBottleRspTafResponse) throws Exception {
                        // The tip is finished on every response, whether it succeeded or not.
                        loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                        if (openBottleRspTafResponse.isSuccess()) {
                            OpenBottleRsp rsp = openBottleRspTafResponse.getData();
                            // A successful response without a bottle leaves the dialog open with
                            // empty fields.
                            if (rsp != null && rsp.bottle != null) {
                                // event 62 carries the id of the opened bottle
                                EventBusUtil.post(62, bottleId);
                                UserInfo userInfo = rsp.user;
                                tvMsg.setText(rsp.bottle.content);
                                tvTopic.setText(String.format("#%s", getWishLabel(rsp.bottle.typeId)));
                                // Setting bottleType marks the bottle as shown, so later onStart
                                // calls skip loadBottle.
                                bottleType = String.valueOf(rsp.bottle.typeId);
                                if (userInfo != null) {
                                    // From here on, report and reply can run, since both return
                                    // early while user is null.
                                    user = userInfo;
                                    tvName.setText(user.nickName);
                                    tvLocation.setText(UIUtil.formatCount(rsp.distance));
                                    String birthday = DateTime.formatDate(user.getBirthday());
                                    if (!StringUtil.isEmpty(birthday)) {
                                        // [0] = name string, [1] = icon drawable
                                        int[] result = UserClient.getConstellationRes(birthday);
                                        tvConstellation.setText(getString(result[0]));
                                        tvConstellation.setCompoundDrawablesRelativeWithIntrinsicBounds(result[1], 0, 0, 0);
                                    }
                                    // Any sex value other than 1, including 0, gets the female
                                    // icon.
                                    if (userInfo.sex == 1) {
                                        tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_male_circle, 0);
                                    } else {
                                        tvName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icon_female_circle, 0);
                                    }
                                    // iv1 always shows the avatar, and faceUrls index 0 is not
                                    // shown. Indexes 1 and 2 fill iv2 and iv3 only if present, so
                                    // a list of two fills iv2 and leaves iv3 as laid out.
                                    GlideImageLoader.loadRounded(iv1, userInfo.avatarUrl, 6);
                                    if (userInfo.faceUrls.size() >= 2)
                                        GlideImageLoader.loadRounded(iv2, userInfo.faceUrls.get(1), 6);
                                    if (userInfo.faceUrls.size() >= 3)
                                        GlideImageLoader.loadRounded(iv3, userInfo.faceUrls.get(2), 6);
                                    // Logged only when the sender is known.
                                    TrackerManager.getInstance().onEvent(
                                            EventEnum.MSGBOTTLE_BOTTLE_OPEN,
                                            "from", currentUserId,
                                            "gender", String.valueOf(user.sex));
                                }
                            }
                        } else {
                            // 1403: the bottle no longer exists
                            if (openBottleRspTafResponse.getCode() == 1403) {
                                // Both error branches dismiss the dialog and differ only in the
                                // toast: a fixed message for 1403, and the raw code otherwise, for
                                // example Error:500.
                                ToastUtil.showToast(R.string.toast_bottle_notexist);
                                dismissAllowingStateLoss();
                            } else {
                                ToastUtil.showToastText("Error:" + openBottleRspTafResponse.getCode());
                                dismissAllowingStateLoss();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A thrown error ends like a server error: the tip is finished, a toast is
                        // shown and the dialog is dismissed.
                        loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                        ToastUtil.showToast(R.string.net_error);
                        // dismissAllowingStateLoss is used because the callback can fire after the
                        // activity has saved its state, where plain dismiss would throw.
                        dismissAllowingStateLoss();
                    }
                }));
    }

    public void initData() {
        // The composite must exist before loadBottle adds the request to it.
        disposables = new CompositeDisposable();
        // The fragment must be created through newInstance, since getArguments() returns null
        // otherwise.
        bottleId = getArguments().getLong(BOTTLE_ID_EXTRA);
        currentUserId = String.valueOf(UserManager.getSex());
        UIUtil.addPressScaleEffect(sendLetter);
        loadBottle();
    }

    @OnClick({R.id.iv_close, R.id.tv_report, R.id.tv_msg, R.id.tv_send_letter})
    @Override
    public void onClick(View v) {
        // tv_msg is bound to this handler too but has no case, so tapping the message does
        // nothing.
        switch (v.getId()) {
            case R.id.tv_report:
                // Reporting needs a loaded sender and a network connection; otherwise it returns,
                // with at most a toast.
                if (user == null) {
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtil.showToast(R.string.net_error);
                    return;
                }
                DialogUtil.showBottleReportDialog(getActivity(), new Callback() {
                    @Override
                    public void onCallback(Object obj) {
                        // reportType 1 reports the sender's photo list as its toString text. Any
                        // other type reports the message text shown in tvMsg.
                        Integer reportType = (Integer) obj;
                        String context;
                        if (reportType == 1) {
                            context = user.getFaceUrls().toString();
                        } else {
                            context = tvMsg.getText().toString();
                        }
                        // The bottle id is sent as bizId, serialized by GsonUtil into the
                        // extra-data argument.
                        ReportExtData extData = new ReportExtData();
                        extData.bizId = bottleId;
                        UserClient.reportContentFull((BaseActivity) getActivity(),
                                user.uid, (Integer) obj, context, "", GsonUtil.toJson(extData),
                                new CustomObserver<TafResponse<JceStruct>>() {
                                    @Override
                                    public void handleResult(TafResponse<JceStruct> jceStructTafResponse) {
                                        // Only code 0 shows the success toast; other codes pass
                                        // without notice here.
                                        if (jceStructTafResponse.getCode() == 0) {
                                            ToastUtil.showSuccessToast(R.string.user_report_success);
                                        }
                                    }
                                });
                    }
                });
                break;
            case R.id.tv_send_letter:
                if (user == null) {
                    return;
                }
                if (!NetworkUtils.isNetworkAvailable(getActivity())) {
                    ToastUtil.showToast(R.string.net_error);
                    return;
                }
                // the greeting message is sent only once per bottle
                if (DBottleActivity.seenBottleIds.contains(bottleId) == false) {
                    // seenBottleIds is a static collection on DBottleActivity, so the mark
                    // outlives this dialog. A second reply to the same bottle only opens the chat.
                    DBottleActivity.seenBottleIds.add(bottleId);
                    // The greeting is read before the hop to another thread, since getString needs
                    // the fragment attached and the dialog is dismissed right after.
                    final String greeting = getString(R.string.msg_bottle_content_send);
                    // The send runs on the io scheduler and is not tracked by disposables, so it
                    // continues after the dialog closes.
                    Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            IMService.getInstance().sendBottleMessage(
                                    user.uid,
                                    user.nickName,
                                    user.avatarUrl,
                                    greeting,
                                    20,
                                    bottleType);
                        }
                    });
                }

                // The chat opens whether or not the greeting was sent this time.
                IMSessionActivity.start(getActivity(),
                        user.uid,
                        user.nickName,
                        user.avatarUrl,
                        user.faceFrame, 4);
                TrackerManager.getInstance().onEvent(
                        EventEnum.MSGBOTTLE_BOTTLE_SAYHI,
                        "from", currentUserId,
                        "type", bottleType,
                        "gender", String.valueOf(user.sex));
                dismissAllowingStateLoss();
                break;
            case R.id.iv_close:
                dismissAllowingStateLoss();
                break;
        }

    }


    /**
     * Maps typeId 1 and 2 to their own labels and every other value to the third. For example,
     * typeId 7 yields label_bottle_wish3, which loadBottle shows with a leading #.
     */
    public String getWishLabel(int typeId) {
        if (typeId == 1) {
            return getString(R.string.label_bottle_wish1);
        } else if (typeId == 2) {
            return getString(R.string.label_bottle_wish2);
        } else {
            return getString(R.string.label_bottle_wish3);
        }
    }
}
