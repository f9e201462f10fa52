/*
 * Lays out a row of single-character numeric fields for a verification code or PIN.
 * createEditTexts builds codeLength fields from the styled attributes. Each field's text watcher
 * moves focus forward when a character is entered, and its delete listener moves focus back. After
 * each change, notifyCodeChanged joins all fields into code, reports it, and reports completion
 * once no field is empty. When child clicks are disabled, the row takes all touches and sends a
 * tap to the first empty field. The class also shows and hides the keyboard and resets the fields.
 */
package com.dallevex.niko.usersystem.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.dallevex.niko.crossroom.widget.SecurityEditText;
import com.dallevex.omhcg.R;

import huya.com.libcommon.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 自定义的密码或验证码输入框
 *
 * 1、长度定义
 * 2、选中状态与非选中状态背景色定义
 */
public class NikoVerificationInputView extends LinearLayout {

    /**
     * Fields in visual order. A field's index in this list drives focus moves and is also the
     * child index passed to addView.
     */
    private List<SecurityEditText> editTexts = new ArrayList<>();

    /**
     * When false, onInterceptTouchEvent takes every touch, so the fields never receive taps
     * directly.
     */
    private boolean childClickable = true;

    private OnVerificationCodeChangedListener verificationListener;

    private int itemMarginStart;
    private int itemMarginEnd;
    private int itemWidth;
    private int itemHeight;
    private Drawable focusedBackground;
    private Drawable unfocusedBackground;
    /**
     * The joined text from the last notifyCodeChanged call; null before the first change.
     */
    private String code;
    private int codeLength;
    private Drawable bottomDrawable;
    /**
     * Selects masked numeric password input, both when the fields are created and in clearCode.
     */
    private boolean passwordMode;
    /**
     * Fetched lazily and kept by showKeyboard and hideKeyboard.
     */
    private InputMethodManager imm;

    public NikoVerificationInputView(Context context) {
        this(context, null);
    }

    public NikoVerificationInputView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoVerificationInputView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable
                .VerificationInputView);
        int length = ta.getInt(3, 4);
        // Both margins read the same attribute index, so each inner gap is one field's end margin
        // plus the next field's start margin; with the default that is 4dp + 4dp = 8dp.
        this.itemMarginStart = (int) ta.getDimension(6, CommonUtil
                .dp2px(4));
        this.itemMarginEnd = (int) ta.getDimension(6, CommonUtil
                .dp2px(4));
        this.itemWidth = (int) ta.getDimension(5, CommonUtil.dp2px(48));
        this.itemHeight = (int) ta.getDimension(4, CommonUtil.dp2px(48));
        this.focusedBackground = ta.getDrawable(1);
        this.unfocusedBackground = ta.getDrawable(2);
        // Defaults to 4 fields when the attribute is absent.
        this.codeLength = ta.getInt(3, 4);
        bottomDrawable = ta.getDrawable(0);
        passwordMode = ta.getBoolean(7, false);

        ta.recycle();

        createEditTexts();

        // Skips the focus request when the length is zero and no field exists.
        if (editTexts.size() > 0) {
            SecurityEditText firstEditText = editTexts.get(0);
            firstEditText.requestFocus();
        }

    }

    private boolean isRtl() {
        boolean isRtl = false;
        // A value of 1 from TextUtils means right-to-left, the same as View.LAYOUT_DIRECTION_RTL.
        int mode = TextUtils.getLayoutDirectionFromLocale(Locale.getDefault());
        if (mode == 1) {
            isRtl = true;//阿拉伯，希伯来等
        }
        return isRtl;
    }

    public void setOnVerificationCodeChangedListener(OnVerificationCodeChangedListener listener) {
        verificationListener = listener;
    }

    /**
     * Only true has an effect: focus jumps to the last field and the keyboard is forced open.
     * false does nothing.
     */
    public void setIsError(boolean isError) {
        if (isError) {
            if (editTexts.size() > 0) {
                SecurityEditText lastEditText = editTexts.get(editTexts.size() -1);
                lastEditText.requestFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.showSoftInput(lastEditText, InputMethodManager.SHOW_FORCED);
            }
        }
    }

    /**
     * Returns the value from the most recent notifyCodeChanged, or null before any change.
     */
    public String getText() {
        return code;
    }

    /**
     * Returns the live list, so a caller's changes alter the fields this view tracks.
     */
    public List<SecurityEditText> getEditTextList() {
        return editTexts;
    }

    public void setChildCanClickable(boolean clickable) {
        this.childClickable = clickable;
        // A tap on the row focuses the first empty field, or the last field when all are filled.
        // For example, with 4 fields and the first 2 filled, it focuses index 2.
        if (!clickable) {
            setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < editTexts.size(); i++) {
                        SecurityEditText mEditText = editTexts.get(i);
                        if (mEditText.getText().toString().length() == 0) {
                            mEditText.requestFocus();
                            break;
                        }else if (i == editTexts.size() -1) {
                            mEditText.requestFocus();
                            break;
                        }
                    }
                    showKeyboard(getContext());
                }
            });
        } else {
            setOnClickListener(null);
        }
    }

    public void showKeyboard(Context context) {
        if (imm == null) {
            imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (imm == null) {
            return;
        }
        // getFocusedChild only returns a direct child that holds or contains focus. When there is
        // none, a new detached View stands in.
        View focusView = getFocusedChild();
        if (focusView == null) {
            focusView = new View(context);
        }
        focusView.requestFocus();
        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        imm.showSoftInput(focusView, InputMethodManager.SHOW_FORCED);
    }

    public void hideKeyboard(Context context) {
        if (imm == null) {
            imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        if (imm == null) {
            return;
        }
        View focusView = null;
        // Uses the first field's window token; all fields are in the same window, so any field
        // gives the same token.
        if (editTexts.size() > 0) {
            focusView = (View) editTexts.get(0);
        } else {
            focusView = getFocusedChild();
        }
        if (focusView == null) {
            focusView = new View(context);
        }
        imm.hideSoftInputFromWindow(focusView.getWindowToken(), 0);
    }

    public void setCursorVisible(boolean visible) {
        for (int i = 0; i < editTexts.size(); i++) {
            editTexts.get(i).setCursorVisible(visible);
        }
    }

    public void clearCode() {
        int childCount = editTexts.size();
        // Walks backwards so index 0 is handled last and ends up focused. Each setText("") fires
        // that field's watcher, which calls notifyCodeChanged once per field.
        for (int i = childCount - 1; i >= 0; i--) {
            SecurityEditText mEditText = editTexts.get(i);
            mEditText.setText("");
            if (passwordMode) {
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            } else {
                mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            if (i == 0) {
                mEditText.requestFocus();
                updateBackground(mEditText, true);
            } else {
                updateBackground(mEditText, false);
            }
        }
    }

    public void setChildInputType(int inputType) {
        for (SecurityEditText mEditText : editTexts) {
            mEditText.setInputType(inputType);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Touches reach the fields only while child clicks are allowed; otherwise the row keeps
        // them for its own click listener.
        if (childClickable) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return true;
        }
    }

    private void createEditTexts() {
        for (int i = 0; i < codeLength; i++) {
            final SecurityEditText editText = new SecurityEditText(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemHeight);
            // The first field has no left margin and the last has no right margin, so the outer
            // fields sit flush with the row's edges.
            if (i == 0) {
                params.leftMargin = 0;
            } else {
                params.leftMargin = itemMarginStart;
            }
            if (i == codeLength - 1) {
                params.rightMargin = 0;
            } else {
                params.rightMargin = itemMarginEnd;
            }
            editText.setLayoutParams(params);
            if (i == 0) {
                updateBackground(editText, true);
            } else {
                updateBackground(editText, false);
            }
            // When a bottom drawable is set, this clears the background set just above and draws
            // the drawable under the text instead.
            setBottomBg(editText);

            if (passwordMode) {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            } else {
                editText.setInputType(InputType.TYPE_CLASS_NUMBER);
            }
            editText.setGravity(Gravity.CENTER);
            // Allows one character per field; the watcher depends on a length of 1 to advance.
            InputFilter.LengthFilter lengthFilter = new InputFilter.LengthFilter(1);
            editText.setFilters(new InputFilter[]{lengthFilter});
            editText.setTextColor(Color.BLACK);
            editText.setTextLocale(Locale.US);

            editText.addTextChangedListener(new MyTextWatcher(editText));

            // Delete presses are handled through SecurityEditText's own listener.
            editText.setDelKeyEventListener(new MyOnDelKeyEventListener(editText));

            editText.setOnFocusChangeListener(new OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    updateBackground(editText, hasFocus);
                    // Moves the cursor after the field's character whenever focus changes.
                    editText.setSelection(editText.getText().toString().length());
                }
            });

            addView(editText, i);
            editTexts.add(editText);
        }
    }

    private void updateBackground(SecurityEditText editText, boolean isFocused) {
        // Both drawables are required; if either is missing, backgrounds are never switched. All
        // fields share the same two Drawable instances.
        if (unfocusedBackground == null || focusedBackground == null) {
            return;
        }
        if (!isFocused) {
            editText.setBackgroundDrawable(unfocusedBackground);
        } else {
            editText.setBackgroundDrawable(focusedBackground);
        }
    }

    private void setBottomBg(SecurityEditText editText) {
        if (bottomDrawable == null) {
            return;
        }
        editText.setBackground(null);
        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, bottomDrawable);
    }

    private class MyTextWatcher implements TextWatcher {
        private SecurityEditText editText;

        public MyTextWatcher(SecurityEditText editText) {
            this.editText = editText;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // A filled field passes focus to the next one, while the last field keeps focus. For
            // example, typing into field 1 of 4 focuses field 2.
            if (s.length() == 1) {
                int index = editTexts.indexOf(editText);
                if (index != editTexts.size() - 1) {
                    int nextIndex = index + 1;
                    SecurityEditText nextFocusedEditText = editTexts.get(nextIndex);
                    nextFocusedEditText.requestFocus();
                    updateBackground(nextFocusedEditText, true);
                }

            }
            // Runs on every edit, including clears made through setText("").
            notifyCodeChanged();
        }
    }

    private class MyKeyListener implements OnKeyListener {
        private EditText editText;

        public MyKeyListener(EditText editText) {
            this.editText = editText;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                String text = editText.getText().toString();
                if (text.length() == 1) {
                    editText.setText("");
                } else {
                    int index = editTexts.indexOf(editText);
                    if (index != 0) {
                        int nextIndex = index - 1;
                        EditText lastEditText = editTexts.get(nextIndex);
                        lastEditText.requestFocus();
                        lastEditText.setText("");
                    }
                }
                notifyCodeChanged();
                return true;
            }
            return false;
        }
    }

    private class MyOnDelKeyEventListener implements SecurityEditText.OnDelKeyEventListener {

        private SecurityEditText editText;

        public MyOnDelKeyEventListener(SecurityEditText editText) {
            this.editText = editText;
        }

        @Override
        public void onDelKeyPressed() {
            String text = editText.getText().toString();
            if (text.length() == 1) {
                editText.setText("");
            } else {
                int index = editTexts.indexOf(editText);
                if (index != 0) {
                    int nextIndex = index - 1;
                    SecurityEditText lastEditText = editTexts.get(nextIndex);
                    lastEditText.requestFocus();
                    lastEditText.setText("");
                }
            }
            // Reports again here, even though the setText calls above already reported through the
            // watcher.
            notifyCodeChanged();
        }
    }


    private void notifyCodeChanged() {
        // Concatenates every field in list order; empty fields add nothing, so the length of code
        // counts only the filled fields.
        StringBuilder s = new StringBuilder();
        boolean isComplete = true;
        for (int i = 0; i < editTexts.size(); i++) {
            SecurityEditText editText = editTexts.get(i);
            String text = editText.getText().toString();
            s.append(text);
            if (text.length() == 0) {
                isComplete = false;
            }
        }
        code = s.toString();
        // Passes the whole code as the changed range: start and count are both its length and
        // before is 0, so "12" gives ("12", 2, 0, 2).
        verificationListener.onCodeChanged(code, code.length(), 0, code.length());
        // Completion requires a character in every field, so a 4-field view reports a 4-digit
        // code.
        if (isComplete) {
            verificationListener.onCodeComplete(code);
        }
    }


    /**
     * Receives every change from notifyCodeChanged, plus a separate call each time all fields are
     * filled.
     */
    public interface OnVerificationCodeChangedListener {
        void onCodeChanged(CharSequence s, int start, int before,
                           int count);

        void onCodeComplete(CharSequence code);
    }

}
