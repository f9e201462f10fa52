/*
 * Shows a dialog where the anchor enters a fan name, previews it as a fan medal and submits it. A
 * text watcher on the name field strips emoji or special characters just entered, cancels any
 * earlier preview request and asks ImageUtil for a medal bitmap, whose result may also rewrite the
 * text. The confirm button sends a SetNickNameReq through Retrofit while a loading dialog is shown
 * and cancelling is blocked. Each notification of that request restores cancelling and hides the
 * loading dialog, and the status code then picks a toast and a tracking result. onDestroyView
 * disposes both pending requests.
 */
package com.dallevex.niko.livingroom.widget;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FixedDialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.SetNickNameReq;
import com.duowan.Show.SetNickNameRsp;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.utils.ImageUtil;
import com.dallevex.niko.common.webview.WebBrowserDialogFragment;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.serviceapi.api.NikoAnchorFansService;
import com.dallevex.niko.ui.dialog.LoadingDialog;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.util.report.EventEnum;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.utils.PatternUtil;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.Notification;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

public class NikoAnchorFansSettingDialog extends FixedDialogFragment {

    private final String TAG = "NikoAnchorFansSettingDialog";

    /**
     * Argument key for the current name; newInstance leaves it out when the name is null or empty,
     * so the field then starts blank.
     */
    private static final String EXTRA_EXIST_NAME = "existName";

    @Bind(R.id.et_name)
    EditText mEtName;
    @Bind(R.id.iv_clear)
    ImageView mIvClear;
    @Bind(R.id.v_divider)
    View mVDivider;
    @Bind(R.id.tv_count)
    TextView mTvCount;
    @Bind(R.id.iv_fans_medal_preview)
    ImageView mIvPreview;


    private Disposable setNameDisposable;
    private Disposable previewDisposable;

    private final int accentColor = Color.parseColor("#ff5364");
    private final int normalColor = Color.parseColor("#c8c8c8");

    public static NikoAnchorFansSettingDialog newInstance(@Nullable String existName) {
        Bundle args = new Bundle();
        if (!TextUtils.isEmpty(existName)) {
            args.putString(EXTRA_EXIST_NAME, existName);
        }
        NikoAnchorFansSettingDialog fragment = new NikoAnchorFansSettingDialog();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate( @Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style is set here, before the dialog is built, so that it takes effect.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_HalfBlackBg_FullScreen);
    }

    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.niko_dialog_anchor_fans_setting, container, false);

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Fills the @Bind fields through the generated binder, and every later use of mEtName and
        // mIvPreview depends on it.
        ButterKnife.bind(this, view);

        String existName = null;
        if (getArguments() != null) {
            existName = getArguments().getString(EXTRA_EXIST_NAME);
        }
        mEtName.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only when characters were added is the new tail checked. Typing one character at
                // index 3 gives start 3, before 0 and count 1, so [3, 4) is checked. Deleting it
                // fires this watcher again with the shortened text.
                if (count - before >= 1) {// 复制输入
                    String str = s.subSequence(start + before, start + count).toString();
                    if (PatternUtil.isEmoji(str) || PatternUtil.isSp(str)) {
                        ((SpannableStringBuilder) s).delete(start + before, start + count);
                    }
                }

                // Only the latest text's preview should reach the image, so an unfinished earlier
                // request is dropped.
                if (previewDisposable != null && !previewDisposable.isDisposed()) {
                    previewDisposable.dispose();
                }
                previewDisposable = ImageUtil.createFansMedalBitmap(null, s.toString(), false, 1, 20)
                        .subscribe(this::onPreviewLoaded, this::onPreviewError);

            }

            @Override
            public void afterTextChanged(Editable s) {
            }

            // A non-empty first value overrides what was typed and puts the cursor after it; the
            // bitmap is shown either way.
            private void onPreviewLoaded(Pair<String, Bitmap> pair) throws Exception {
                if (!TextUtils.isEmpty(pair.first)) {
                    // Replace the text without re-triggering this watcher
                    mEtName.removeTextChangedListener(this);
                    mEtName.setText(pair.first);
                    mEtName.setSelection(pair.first.length());
                    mEtName.addTextChangedListener(this);
                }
                mIvPreview.setImageBitmap(pair.second);
            }

            private void onPreviewError(Throwable throwable) throws Exception {
                LogUtils.i(throwable);
                // Falls back to a bundled medal image when no bitmap could be made.
                mIvPreview.setImageResource(R.drawable.ic_fans_medal_1);
            }
        });

        // The watcher is attached first, so setting the existing name also requests its preview.
        if (!TextUtils.isEmpty(existName)) {
            mEtName.setText(existName);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Done in onStart because the dialog window exists by then; the width comes from the dp296
        // dimension and the height wraps the content.
        getDialog().getWindow().setLayout(getResources().getDimensionPixelSize(R.dimen.dp296), ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @OnClick(R.id.tv_sure)
    public void clickSure() {
        String name = mEtName.getText().toString();
        // The name is not trimmed, so only a fully empty field is rejected here.
        if (TextUtils.isEmpty(name)) {
            ToastUtil.showShort(R.string.nickname_can_not_null);
            return;
        }
        LoadingDialog.show(getContext());
        // Cancelling stays blocked until onSetNameRequestEnd restores it.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        // A request still pending is dropped before a new one is sent.
        if (setNameDisposable != null && !setNameDisposable.isDisposed()) {
            setNameDisposable.dispose();
        }
        setNameDisposable = RetrofitManager.getInstance()
                .create(NikoAnchorFansService.class)
                .setNickName(new SetNickNameReq(UdbUtil.createRequestUserId(), name))
                .compose(RxThreadComposeUtil.applySchedulers())
                .doOnEach(this::onSetNameRequestEnd)
                .subscribe(rsp -> handleSetNickNameResponse(name, rsp), this::handleSetNickNameError);
    }

    private void onSetNameRequestEnd(Notification notification) throws Exception {
        // Guards against a dialog that no longer exists.
        if (getDialog() != null) {
            getDialog().setCancelable(true);
            getDialog().setCanceledOnTouchOutside(true);
        }

        LoadingDialog.hide();
    }

    /**
     * Maps iStatus to a toast and a tracking result: 1 succeeds, 2 to 5 each show their own
     * message, and anything else shows a generic error tracked as "other". The tracking codes do
     * not follow the status one for one: status 4 reports "3" and status 5 reports "5".
     */
    private void handleSetNickNameResponse( String name,  SetNickNameRsp rsp) throws Exception {
        LogUtils.i(rsp);
        String result = "other";
        switch (rsp.iStatus) {
            // Success closes the dialog and stores the new name in LivingRoomManager.
            case 1:
                result = "0";
                ToastUtil.showShort(R.string.niko_anchor_fans_setting_tips_success);
                dismiss();
                LivingRoomManager.getInstance().setFansName(name);
                break;
            case 2:
                result = "1";
                ToastUtil.showShort(R.string.niko_anchor_fans_setting_tips_repeat);
                break;
            case 3:
                result = "2";
                ToastUtil.showShort(R.string.niko_anchor_fans_setting_tips_special);
                break;
            case 4:
                result = "3";
                ToastUtil.showShort(R.string.niko_anchor_fans_setting_tips_non_compliance);
                break;
            case 5:
                result = "5";
                ToastUtil.showShort(R.string.niko_anchor_fans_setting_content);
                break;
            default:
                ToastUtil.showShort(R.string.unknown_error_tips_text);
                break;
        }
        NikoTrackerManager.getInstance().onEvent(
                    EventEnum.FANS_NAME_SETTING, "result", result);
    }

    /**
     * Any request failure is shown as a network error and tracked with result "other".
     */
    private void handleSetNickNameError( Throwable throwable) throws Exception {
        KLog.error(TAG, throwable);
        ToastUtil.showShort(R.string.login_network_error);
        NikoTrackerManager.getInstance().onEvent(
                EventEnum.FANS_NAME_SETTING, "result", "other");
    }


    private void showWebBrowser(String url, int titleId) {
        WebBrowserDialogFragment fragment = WebBrowserDialogFragment.newInstance(url, titleId);
        // The browser opens in the child fragment manager, tagged by its class name.
        fragment.show(getChildFragmentManager(), WebBrowserDialogFragment.class.getSimpleName());
    }

    @OnClick(R.id.iv_clear)
    public void clickClear() {
        // Clearing fires the text watcher, so a preview is requested for the empty text.
        mEtName.setText(null);
    }

    @OnClick(R.id.tv_view_fans_list)
    public void clickViewFansList() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Disposing both requests keeps their callbacks from reaching views after they are
        // destroyed, and the loading dialog is hidden in case a request was still running.
        if (setNameDisposable != null && !setNameDisposable.isDisposed()) {
            setNameDisposable.dispose();
        }

        if (previewDisposable != null && !previewDisposable.isDisposed()) {
            previewDisposable.dispose();
        }

        LoadingDialog.hide();
    }
}
