/*
 * Settings handed to the setters are kept in fields and pushed into the EditText by
 * applyInputSettings. That method does nothing until onCreateView has found the field, so a caller
 * may set up the bar before or after showing it. The framework then calls onCreate for the bottom
 * style and onCreateDialog for the keyboard behaviour. onCreateView wires the send button, the
 * editor action and the optional hot words, and onStart sizes the window and focuses the field.
 * The send button, the keyboard action and every hot word all end in submit, the one place that
 * routes the text, clears the field and closes the bar.
 */
package com.dallevex.niko.livingroom.activity.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.NumberKeyListener;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FixedDialogFragment;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.homepage.util.NumberConvertUtil;
import com.dallevex.niko.livingroom.manager.LivingInputBarManager;
import com.dallevex.niko.livingroom.model.impl.LivingRoomModelImpl;
import com.dallevex.niko.livingroom.utils.LivingRoomUtil;
import com.dallevex.niko.payment_barrage.NikoPaymentBarrageController;
import com.dallevex.niko.usersystem.UserRegionLanguageMgr;
import com.dallevex.omhcg.R;

import io.reactivex.annotations.Nullable;

/**
 * The room's chat input bar. A typed message goes to the input listener when one is set, and is
 * otherwise sent to the public chat of the current room (as a paid barrage while paid mode is
 * on), with the sender's rank from the rank listener. With isHappyShow the room's hot words show
 * above the field; a tap sends one. Unless it is kept open, the bar closes after a send.
 */
public class LivingLandDialogFragment extends FixedDialogFragment {

    private static final String TAG = "LivingLandDialogFragment";
    /**
     * Argument key read back in onCreateView; a fragment built without newInstance has no
     * arguments and shows no hot words.
     */
    private static final String KEY_HAPPY_SHOW = "isHappyShow";

    private EditText inputView;
    private TextView sendView;
    private LinearLayout hotWordsLayout;

    private LivingInputBarManager.OnInputListener onInputListener;
    private OnGetRankListener rankListener;
    private String defaultHint;
    /**
     * Text that applyInputSettings puts into the field; it is kept until a send clears it, so
     * every reapply restores it over whatever was typed.
     */
    private String presetText;
    private NumberKeyListener keyListener;
    private int inputType = EditorInfo.TYPE_CLASS_TEXT;
    /**
     * False by default, so a send closes the bar.
     */
    private boolean keepOpen;

    public interface OnGetRankListener {
        /**
         * Rank of the sender in the room, shown beside the message.
         */
        int getRankType();
    }

    public static LivingLandDialogFragment newInstance(boolean isHappyShow) {
        LivingLandDialogFragment fragment = new LivingLandDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(KEY_HAPPY_SHOW, isHappyShow);
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnInputListener(LivingInputBarManager.OnInputListener onInputListener) {
        this.onInputListener = onInputListener;
    }

    public void setDefaultHint(String defaultHint) {
        this.defaultHint = defaultHint;
        // Each setter reapplies all stored settings at once when the view exists; otherwise
        // onCreateView applies them later.
        applyInputSettings();
    }

    public void setPresetText(String presetText) {
        this.presetText = presetText;
        applyInputSettings();
    }

    public void setKeyListener(NumberKeyListener keyListener) {
        this.keyListener = keyListener;
        applyInputSettings();
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
        applyInputSettings();
    }

    public void setRankListener(OnGetRankListener rankListener) {
        this.rankListener = rankListener;
    }

    public void setKeepOpen(boolean keepOpen) {
        this.keepOpen = keepOpen;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Bottom);
    }

    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // STATE_VISIBLE opens the keyboard with the dialog, and ADJUST_RESIZE shrinks the
            // window so the bar stays above the keyboard rather than under it.
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.living_land_dialog_fragment, container, false);
        inputView = (EditText) view.findViewById(R.id.et_input);
        sendView = (TextView) view.findViewById(R.id.tv_send);
        hotWordsLayout = (LinearLayout) view.findViewById(R.id.ll_hot_words);
        // The text is read at tap time, so tapping send on an empty field sends nothing because
        // submit returns early.
        sendView.setOnClickListener(v -> submit(inputView.getText().toString()));
        inputView.setOnEditorActionListener((v, actionId, event) -> {
            // A hardware Enter counts only on key down, so the matching key up falls through to
            // false and one press sends once.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                    && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEND || enter) {
                submit(inputView.getText().toString());
                return true;
            }
            return false;
        });
        // Settings given before the view existed are applied here for the first time.
        applyInputSettings();
        boolean happyShow = getArguments() != null && getArguments().getBoolean(KEY_HAPPY_SHOW);
        // Hidden from the start; only a successful, non-empty hot word reply makes the row
        // visible.
        hotWordsLayout.setVisibility(View.GONE);
        if (happyShow) {
            loadHotWords();
        }
        return view;
    }

    /**
     * Full width at the bottom of the screen, over the keyboard.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog() != null ? getDialog().getWindow() : null;
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            WindowManager.LayoutParams params = window.getAttributes();
            params.gravity = Gravity.BOTTOM;
            // A dim of 0 keeps the room behind fully visible while typing.
            params.dimAmount = 0f;
            window.setAttributes(params);
        }
        if (inputView != null) {
            // Focus on every start, together with STATE_VISIBLE, puts the keyboard on this field.
            inputView.requestFocus();
        }
    }

    private void applyInputSettings() {
        if (inputView == null) {
            return;
        }
        // A null or empty hint falls back to the app's default input hint string.
        inputView.setHint(TextUtils.isEmpty(defaultHint) ? getString(R.string.living_room_input_hint) : defaultHint);
        inputView.setInputType(inputType);
        // A null key listener leaves the field's current one in place rather than clearing it.
        if (keyListener != null) {
            inputView.setKeyListener(keyListener);
        }
        if (presetText != null) {
            inputView.setText(presetText);
            inputView.setSelection(presetText.length());
        }
    }

    private void loadHotWords() {
        // An app language id that can't be parsed as a number becomes 0 and is still sent.
        long languageId = NumberConvertUtil.parseLongOrDefault(UserRegionLanguageMgr.getAppLanguageId(), 0L);
        new LivingRoomModelImpl().fetchHotWords(getRxFragmentLifeManager(), languageId, rsp -> {
            // Null or empty replies return early and leave the row hidden; a failed request is
            // only logged.
            if (hotWordsLayout == null || rsp == null || rsp.vHotWords == null || rsp.vHotWords.isEmpty()) {
                return;
            }
            // Old entries are dropped first, so a second load replaces the row instead of doubling
            // it.
            hotWordsLayout.removeAllViews();
            for (String word : rsp.vHotWords) {
                TextView wordView = (TextView) LayoutInflater.from(hotWordsLayout.getContext())
                        .inflate(R.layout.living_land_hot_word_item, hotWordsLayout, false);
                wordView.setText(word);
                // A tapped word goes through submit like typed text, so it closes the bar unless
                // keepOpen is set.
                wordView.setOnClickListener(v -> submit(word));
                hotWordsLayout.addView(wordView);
            }
            hotWordsLayout.setVisibility(View.VISIBLE);
        }, throwable -> LogUtils.tag(TAG).e("fetchHotWords error:" + throwable.getMessage()));
    }

    private void submit(String text) {
        // Null, empty and whitespace-only text is ignored; for example "  " trims to empty, so
        // nothing is sent and the bar stays open.
        if (TextUtils.isEmpty(text) || TextUtils.isEmpty(text.trim())) {
            return;
        }
        // An input listener takes the text instead of the room chat, and no barrage is sent then.
        if (onInputListener != null) {
            onInputListener.onInputSubmitted(text);
        } else if (getActivity() != null) {
            // Without a rank listener the rank is 0; the barrage type is BARRAGE_TYPE_PAID only
            // while the payment barrage controller reports paid mode, and 0 otherwise.
            int rank = rankListener != null ? rankListener.getRankType() : 0;
            int type = NikoPaymentBarrageController.getInstance().isPaid() ? LivingRoomUtil.BARRAGE_TYPE_PAID : 0;
            LivingRoomUtil.sendBarrage(getActivity(), rank, text, type);
        }
        // Clearing runs whether or not anything was sent; with no listener and no activity, the
        // text is dropped.
        inputView.setText("");
        // Forgetting the preset stops a later applyInputSettings from putting the sent text back.
        presetText = null;
        if (!keepOpen) {
            // The state-loss variant allows closing even after the host has saved its state.
            dismissAllowingStateLoss();
        }
    }
}
