/*
 * Lets the user choose a PK length and punishment text in a bottom dialog, then starts the PK
 * through NikoAudioPkSettingPresenter. initViews labels the time options and restores the last
 * time index and punishment from the presenter. onDismiss writes both back, so the next opening
 * shows the same choice. A keyboard helper tracks whether the soft keyboard is up, and the
 * window's touch listener hides it on a tap outside the text field.
 */
package com.dallevex.niko.audio_pk.widget;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.OnClick;

import com.dallevex.niko.audio_pk.manager.AudioPkMgr;
import com.dallevex.niko.audio_pk.presenter.NikoAudioPkSettingPresenter;
import com.dallevex.niko.audio_pk.view.INikoAudioPkSettingView;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.common.webview.WebBrowserDialogFragment;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.report.EventEnum;

import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.env.NikoEnv;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.NikoSoftKeyboardStateHelper;
import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.ToastUtil;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

/**
 * <p>
 * 开始pk 设置界面
 */
public class NikoAudioPkSettingDialog extends NikoBaseDialogFragment implements View.OnClickListener, INikoAudioPkSettingView {

    @Bind(R.id.edit_audio_pk_setting)
    EditText       mEtPunishment;
    @Bind(R.id.layout_audio_pk_punishment_time)
    ViewGroup      mllPunishmentTime;
    /**
     * Index of the selected time option (0, 1 or 2 for 5, 10 or 15 minutes), not a minute count;
     * it defaults to 1.
     */
    private int    selectedTime       = 1;
    private String punishmentText;
    private View.OnClickListener timeClickListener = this::onTimeOptionClicked;
    private View.OnTouchListener touchListener     = new View.OnTouchListener() {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Acts only while keyboardShown is true. Returning true consumes the ACTION_DOWN that
            // hid the keyboard, and returning false leaves every other touch to normal handling.
            if (!keyboardShown) {
                return false;
            }
            if (event.getAction() == MotionEvent.ACTION_DOWN && getDialog().getCurrentFocus() != null
                    && getDialog().getCurrentFocus().getWindowToken() != null && getActivity() != null) {
                // 点击非输入框的区域, 隐藏键盘
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.hideSoftInputFromWindow(getDialog().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    return true;
                }
            }
            return false;
        }
    };

    private NikoSoftKeyboardStateHelper keyboardHelper;

    /**
     * Written by the keyboard helper's listener set in onAttach and read by touchListener.
     */
    private boolean keyboardShown;

    @Override
    protected AbsBasePresenter createPresenter() {
        // Goes through newPresenter so a subclass can supply another presenter; the rest of the
        // class casts mPresenter to NikoAudioPkSettingPresenter.
        return newPresenter();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Bottom);
    }

    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.niko_audio_pk_dialog_setting, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews();
    }

    private void initViews() {
        int childCount = mllPunishmentTime.getChildCount();
        for (int i = 0; i < childCount; i++) {
            TextView textView = (TextView) mllPunishmentTime.getChildAt(i);
            // Children after index 2 keep the default of 5 minutes. Each label is the minute count
            // followed by the unit string, so child 1 shows 10 and the unit, and its tag holds the
            // index for onTimeOptionClicked.
            int time = 5;
            switch (i) {
                case 0:
                    time = 5;
                    break;
                case 1:
                    time = 10;
                    break;
                case 2:
                    time = 15;
                    break;
            }
            textView.setText(time + ResourceUtils.getString(R.string.niko_cross_room_competition_time_unit));
            textView.setTag(i);
            textView.setOnClickListener(timeClickListener);
        }
        // The stored value is used directly as an option index, matching what onDismiss saves from
        // selectedTime.
        selectedTime = ((NikoAudioPkSettingPresenter) mPresenter).getPunishmentMin();
        selectTimeOption(selectedTime);
        String punishment = ((NikoAudioPkSettingPresenter) mPresenter).getPunishment();
        // Restored text replaces the layout's content only when it is non-empty, and the cursor is
        // placed at its end.
        if (!TextUtils.isEmpty(punishment) && punishment.length() > 0) {
            mEtPunishment.setText(punishment);
            mEtPunishment.setSelection(punishment.length());
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (getContext() == null) {
            return;
        }

        // The context is cast to Activity, so the dialog has to be attached with an Activity
        // context.
        keyboardHelper = new NikoSoftKeyboardStateHelper((Activity) getContext());
        keyboardHelper.setOnKeyboardStateListener(new NikoSoftKeyboardStateHelper.OnKeyboardStateListener() {
            @Override
            public void onStateChanged(NikoSoftKeyboardStateHelper.KeyboardState state, int keyboardHeight) {
                switch (state) {
                    case SHOW:
                        keyboardShown = true;
                        break;
                    case HIDDEN:
                        keyboardShown = false;
                        break;
                }
            }
        });
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The helper is null if onAttach returned early on a null context.
        if (keyboardHelper != null) {
            keyboardHelper.destroy();
        }
    }

    private void onTimeOptionClicked(View view) {
        int index = (Integer) view.getTag();
        selectTimeOption(index);
    }

    private void selectTimeOption(int index) {
        // Only the child at index is marked selected. An index outside the children leaves none
        // selected, while selectedTime still takes that index.
        selectedTime = index;
        int childCount = mllPunishmentTime.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View child = mllPunishmentTime.getChildAt(i);
            if (i == index) {
                child.setSelected(true);
            } else {
                child.setSelected(false);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        if (dialogWindow == null || getContext() == null) {
            return;
        }
        // The dialog spans the screen width at the bottom, sized to its content, with a half-dark
        // dim. The touch listener on the decor view lets a tap outside the text field hide the
        // keyboard.
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        WindowManager.LayoutParams params = dialogWindow.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.dimAmount = 0.5f;
        dialogWindow.setAttributes(params);
        dialogWindow.getDecorView().setOnTouchListener(touchListener);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Saved before super.onDismiss so the presenter keeps the trimmed text and the time index
        // for the next opening, even when the dialog closes without a commit.
        String punishment = mEtPunishment.getText().toString().trim();
        if (mPresenter != null) {
            ((NikoAudioPkSettingPresenter) mPresenter).setPunishment(punishment);
            ((NikoAudioPkSettingPresenter) mPresenter).setPunishmentMin(selectedTime);
        }
        super.onDismiss(dialog);
    }

    @OnClick({R.id.iv_audio_pk_punishment_tips, R.id.tv_audio_pk_punishment_random, R.id.tv_audio_pk_setting_commit,
            R.id.tv_free_style_setting})
    @Override
    public void onClick(View view) {
        // Second guard beside the binder's debounce: a tap that RxClickUtils judges too fast does
        // nothing.
        if (RxClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_audio_pk_punishment_tips:
                WebBrowserDialogFragment.newInstance(NikoEnv.audioPkRuleUrl(), 0)
                        .show(getChildFragmentManager(), WebBrowserDialogFragment.class.getSimpleName());
                NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_PK_QUESTION_MARK_CHAT_ROOM);
                break;
            case R.id.tv_audio_pk_punishment_random:
                punishmentText = ((NikoAudioPkSettingPresenter) mPresenter).getRandomPunishment();
                // An empty random result leaves the current text as it is.
                if (!TextUtils.isEmpty(punishmentText)) {
                    mEtPunishment.setText(punishmentText);
                    mEtPunishment.setSelection(mEtPunishment.length());
                }
                NikoTrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_PK_RANDOM_PUNISHMENT_CHAT_ROOM);
                break;
            case R.id.tv_audio_pk_setting_commit:
                String punishment = mEtPunishment.getText().toString().trim();
                // Example: index 0 gives (0+1)*5*60 = 300 s, index 1 gives 600 s and index 2 gives
                // 900 s. Only 900 exceeds 600, so when NikoEnv.isOfficial() is false, index 2
                // becomes a 60 s PK and a toast is shown.
                int duration = (selectedTime + 1) * 5 * 60;
                if (duration > 10 * 60 && !NikoEnv.isOfficial()) {
                    duration = 60;
                    ToastUtil.show("为了方便测试，这是1分钟pk的选项", Toast.LENGTH_SHORT);
                }
                ((NikoAudioPkSettingPresenter) mPresenter).applyPk(duration, punishment);
                // The tracker reports the chosen minutes, (selectedTime+1)*5, even when the
                // duration was cut to 60 s. It also sends each team's state and "1" or "0" for
                // whether punishment text was entered.
                NikoTrackerManager.getInstance()
                        .onEvent(EventEnum.EVENT_USR_CLICK_PK_START_CHAT_ROOM, "pk_mode", "0", "team1",
                                String.valueOf(AudioPkMgr.getInstance().getRedTeamState()), "team2",
                                String.valueOf(AudioPkMgr.getInstance().getBlueTeamState()), "duration",
                                (selectedTime + 1) * 5 + "min", "punishment", TextUtils.isEmpty(punishment) ? "0" : "1");
                break;
            case R.id.tv_free_style_setting:
                showPeopleNumDialog();
                break;
        }
    }

    @Override
    public void showPeopleNumDialog() {
        // Shown on the child fragment manager, so it is nested under this dialog.
        new NikoAudioPkPeopleNumDialog().show(getChildFragmentManager(), NikoAudioPkPeopleNumDialog.class.getSimpleName());
    }

    protected NikoAudioPkSettingPresenter newPresenter() {
        return new NikoAudioPkSettingPresenter();
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
