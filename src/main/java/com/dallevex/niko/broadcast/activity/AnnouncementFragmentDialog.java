/*
 * Shows the current live room's notice in a full-screen transparent dialog, either read-only or,
 * for the room owner, in an edit field with a live character counter and a save button that sends
 * the text to the server. show2 replaces any shown instance and passes the arrow offset in the
 * arguments; onViewCreated binds the views, and setupViews reads those arguments and the room
 * state, fills the views and sizes the background. The keyboard timer and the save request are
 * held in a CompositeDisposable that is created per view, cleared in onStop and disposed in
 * onDestroy.
 */
package com.dallevex.niko.broadcast.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FixedDialogFragment;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dallevex.niko.broadcast.api.LiveInterService;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.UpdateAnnouncementReq;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Dialog that shows the live room announcement, or lets the user edit it when
 * LivingRoomManager.getInstance().checkIsOwnRoom() is true. The edit text is capped at maxLength characters.
 */
public class AnnouncementFragmentDialog extends FixedDialogFragment {

    @Bind(R.id.arrow)
    View mArraw;

    @Bind(R.id.tv_announcement)
    TextView tvAnnouncement;

    @Bind(R.id.ed_announcement)
    EditText edAnnouncement;

    @Bind(R.id.tv_count)
    TextView tvCount;

    @Bind(R.id.tv_save)
    TextView tvSave;

    @Bind(R.id.netview)
    View netViewAnnouncement;

    @Bind(com.dallevex.pokogame.R.id.loadingTip)
    LoadingTip loadingTip;

    @Bind(R.id.content_view)
    View contentView;

    @Bind(R.id.view_bg)
    View viewBg;

    /**
     * Notice text read in setupViews. In read-only mode an empty value is replaced by the
     * placeholder string, and its length then picks the background height.
     */
    private String announcement;
    /**
     * Offset from the "topMargin" argument, applied unchanged as the arrow's top margin.
     */
    private int topMargin;

    public static final String TAG = "AnnouncementFragmentDialog";

    private CompositeDisposable disposables;
    /**
     * Character cap kept by the TextWatcher and shown as the counter's denominator.
     */
    private int maxLength = 500;

    private InputMethodManager inputMethodManager;
    /**
     * Set from checkIsOwnRoom in setupViews; chooses the edit or read-only views and the
     * background height.
     */
    private boolean canEditAnnouncement;


    /**
     * Dismisses any instance already attached under TAG, then always creates and shows a new one
     * carrying topMargin in its arguments. The state-loss variants avoid the exception the plain
     * calls raise after the activity has saved its state.
     */
    public static AnnouncementFragmentDialog show2(FragmentActivity activity, int topMargin) {
        AnnouncementFragmentDialog dialog;

        Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (fragment != null) {
            dialog = ((AnnouncementFragmentDialog) fragment);
            dialog.dismissAllowingStateLoss();
        }

        Bundle bundle = new Bundle();
        bundle.putInt("topMargin", topMargin);
        dialog = new AnnouncementFragmentDialog();
        dialog.setArguments(bundle);
        dialog.showAllowingStateLoss(activity.getSupportFragmentManager(), TAG);

        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.dialogTransparent);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_announcement, container, false);

    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart so the dialog and its window exist; the window is stretched to
        // fill the screen in both dimensions.
        Window window = getDialog().getWindow();
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Height rule: the editable layout always gets 190dp; read-only gets 250dp, raised to 350dp
     * above 250 characters and to 410dp above 350. For example, 300 characters give 350dp, and
     * exactly 350 still gives 350dp. The arrow then takes topMargin.
     */
    private void updateLayoutParams() {
        ViewGroup.LayoutParams layoutParams = mArraw.getLayoutParams();
        ConstraintLayout.LayoutParams bgLp = (ConstraintLayout.LayoutParams) viewBg.getLayoutParams();
        int height = ScreenUtil.dp2px(190f);
        if (!canEditAnnouncement) {
            height = ScreenUtil.dp2px(250f);
            if (!StringUtil.isEmpty(announcement)) {
                int length = announcement.length();
                if (length > 350) {
                    height = ScreenUtil.dp2px(410f);
                } else if (length > 250) {
                    height = ScreenUtil.dp2px(350f);
                }
            }
        }
        bgLp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        bgLp.height = height;
        viewBg.setLayoutParams(bgLp);
        // The cast requires the arrow to sit in a ConstraintLayout; the same params object is
        // edited and set again so the new margin is laid out.
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) layoutParams;
        params.topMargin = topMargin;
        mArraw.setLayoutParams(layoutParams);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding must come before setupViews, which writes to the bound fields.
        ButterKnife.bind(this, view);
        setupViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear disposes a pending keyboard timer or save request but leaves the container usable,
        // so work added after a restart still runs.
        if (disposables == null || disposables.isDisposed()) {
        } else {
            disposables.clear();
        }
    }

    public void setupViews() {
        // Logs the show event with "from" set to "1" in the user's own room and "2" otherwise.
        TrackerManager.getInstance().onEvent(EventEnum.BOARD_CONTENT_SHOW,
                "from", LivingRoomManager.getInstance().checkIsOwnRoom() ? "1" : "2");
        // Created here rather than in onCreate, so each new view gets a fresh container.
        disposables = new CompositeDisposable();
        // Requires the arguments bundle that show2 builds; without it getArguments returns null.
        topMargin = getArguments().getInt("topMargin");
        announcement = LivingRoomManager.getInstance().getAnchorNotice();
        canEditAnnouncement = LivingRoomManager.getInstance().checkIsOwnRoom();
        inputMethodManager = (InputMethodManager) BaseApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (canEditAnnouncement) {
            edAnnouncement.setVisibility(View.VISIBLE);
            tvCount.setVisibility(View.VISIBLE);
            tvSave.setVisibility(View.VISIBLE);
            edAnnouncement.setText(announcement);
            // The counter starts at the stored length, for example "120/500" for a 120-character
            // notice.
            tvCount.setText(String.format(Locale.ENGLISH, "%s/%s", announcement.length(), maxLength));
            edAnnouncement.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Caps the text: pasting up to 520 characters deletes the range 500 to 520,
                    // leaving 500 characters and the counter at "500/500". The delete fires this
                    // callback again, which finds the length within the cap and only refreshes the
                    // counter.
                    if (s.length() > maxLength) {
                        s.delete(maxLength, s.length());
                    }
                    int n = s.length();
                    tvCount.setText(String.format(Locale.ENGLISH, "%s/%s", String.valueOf(n), maxLength));
                }
            });
            focusEditText(edAnnouncement);
        } else {
            if (StringUtil.isEmpty(announcement)) {
                // Placeholder for an empty notice. It is set before updateLayoutParams, so its
                // length is what sizes the background.
                announcement = getString(R.string.desc_notice_announcement);
            }
            netViewAnnouncement.setVisibility(View.VISIBLE);
            tvAnnouncement.setText(announcement);

        }
        // Runs last because the height depends on both the final text and the mode chosen above.
        updateLayoutParams();
    }

    /**
     * Gives the field focus at once and opens the keyboard 300 ms later on the main thread. The
     * timer sits in disposables, so stopping the dialog before it fires cancels it.
     */
    @SuppressLint("CheckResult")
    public void focusEditText(final EditText editText) {
        editText.setFocusable(true);
        editText.requestFocus();
        editText.setFocusableInTouchMode(true);

        disposables.add(Observable.timer(300, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        setKeyboardVisible(editText, true);
                    }
                }));
    }

    @Override
    public void dismissAllowingStateLoss() {
        // Hides the keyboard before dismissing, while the edit field still has a window token; a
        // null field makes setKeyboardVisible return without acting.
        setKeyboardVisible(edAnnouncement, false);
        super.dismissAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        // dispose cancels all held subscriptions and makes the container drop any later add,
        // unlike the clear in onStop.
        if (disposables != null) {
            disposables.dispose();
            disposables.clear();
        }
        super.onDestroy();
    }

    @OnClick(R.id.content_view)
    public void onContentViewClick() {
        dismissAllowingStateLoss();
    }

    @OnClick(R.id.tv_save)
    public void onSave() {
        // Empty text returns with no feedback and no request. Otherwise the loading tip stays up
        // until the response or the error handler finishes it.
        final String announcementText = edAnnouncement.getText().toString();
        if (StringUtil.isEmpty(announcementText)) {
            return;
        }

        loadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);

        UpdateAnnouncementReq req = new UpdateAnnouncementReq();
        req.announcement = announcementText;
        // The request carries the text together with the current room id and the user id from
        // UserManager.
        req.roomId = LivingRoomManager.getInstance().getRoomId();
        req.tId = UserManager.getUserIdModel();

        disposables.add(RetrofitManager.getInstance().create(LiveInterService.class)
                .updateAnnouncement(req)
                .compose(RxThreadComposeUtil.<TafResponse>create())
                .subscribe(new Consumer<TafResponse>() {
                    @Override
                    public void accept(TafResponse response) throws Exception {
                        loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                        if (response.isSuccess()) {
                            LivingRoomManager.getInstance().setAnchorNotice(announcementText);
                            ToastUtil.showToast(R.string.success);
                            dismissAllowingStateLoss();
                            TrackerManager.getInstance().onEvent(EventEnum.BOARD_CONTENT_MODIFY);
                        } else {
                            // Failures other than 10411 show the raw code, for example
                            // "Error:500"; in both cases the dialog stays open.
                            int retCode = response.getCode();
                            if (retCode == 10411) {
                                // 公告内容不合法
                                ToastUtil.showToast(R.string.notice_announcement_illegal);
                            } else {
                                ToastUtil.showToast("Error:" + response.getCode());
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or stream error keeps the dialog open with the typed text, so
                        // the owner can tap save again.
                        ToastUtil.showToast(R.string.net_error);
                        loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                    }
                }));
    }

    /**
     * Hides the keyboard for the edit field. It does nothing before setupViews has fetched the
     * manager, or once the field is null.
     */
    private void hideKeyboard() {
        if (inputMethodManager != null && edAnnouncement != null) {
            inputMethodManager.hideSoftInputFromWindow(edAnnouncement.getWindowToken(), 0);
        }
    }

    /**
     * Showing requests focus, toggles the soft input and then shows it for the field; hiding uses
     * the field's window token. Nothing happens when the field or the manager is null, as before
     * setupViews runs.
     */
    protected void setKeyboardVisible(EditText editText, boolean visible) {
        if (editText == null) {
            return;
        }

        if (inputMethodManager != null) {
            if (!visible) {
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            } else {
                editText.requestFocus();
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                inputMethodManager.showSoftInput(editText, InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

}
