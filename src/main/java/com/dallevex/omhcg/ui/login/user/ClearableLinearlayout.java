/*
 * A single-line text input that inflates an EditText and a clear icon into this FrameLayout and
 * configures them from XML attributes. After every edit, the text watcher removes newlines, cuts
 * the text to textLengthLimit and puts the cursor back where it belongs, then reports the length
 * and the new text to the optional callbacks. The inputType string chooses the field's mode:
 * centred text, masked password, or digits only.
 */
package com.dallevex.omhcg.ui.login.user;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.NumberKeyListener;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.ToastUtil;

import io.reactivex.functions.Consumer;

public class ClearableLinearlayout extends FrameLayout {

    private static final String TYPE_TEXT = "text";
    private static final String TYPE_NAME = "name";
    private static final String TYPE_PHONE = "phone";
    private static final String TYPE_PASSWORD = "password";
    private static final String TYPE_NUMBER = "number";

    /**
     * The attribute constructor overwrites this with the XML value, which is null when the
     * attribute is absent; in that case none of the inputType branches in bindListeners match.
     */
    private String inputType = TYPE_PHONE;

    private EditText editText;
    private ImageView clearIcon;
    private String hint = "";
    private Consumer<Integer> textLengthCallback;
    /**
     * Holds the text as it was before the current edit; afterTextChanged uses its length to work
     * out where the cursor should go.
     */
    CharSequence lastText;
    private Integer textLengthLimit = 20;
    private Callback<String> textChangedCallback;

    private int initialSelection = -1;

    private boolean showClearIcon;

    private Integer phoneMaxLength;
    private boolean editable;
    /**
     * Cursor end offset captured before each edit, paired with lastText.
     */
    private int selectionEnd = 0;

    public ClearableLinearlayout(Context context) {
        super(context);
    }

    public ClearableLinearlayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // The integer indexes are positions in the R.styleable.ClearableLinearLayout array, so
        // they must match that styleable's attribute order.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ClearableLinearLayout);

        inputType = a.getString(1);
        hint = a.getString(0);
        phoneMaxLength = a.getInteger(4, 41);
        textLengthLimit = a.getInteger(5, 20);
        editable = a.getBoolean(3, true);
        showClearIcon = a.getBoolean(2, true);
        a.recycle();

        // Must run after the attributes are read, because initView and bindListeners depend on
        // editable, showClearIcon, hint and inputType.
        initView(context);
    }

    public void setOnTextChangedCallback(Callback<String> callback) {
        textChangedCallback = callback;
    }

    public void setTextLengthCallback(Consumer<Integer> callback) {
        this.textLengthCallback = callback;
    }

    private void initView(Context ctx) {
        setLayoutDirection(LAYOUT_DIRECTION_LOCALE);
        LayoutInflater.from(ctx).inflate(R.layout.clearable_linearlayout, this, true);
        editText = (EditText) findViewById(R.id.edit_content);
        // A non-editable field is made unfocusable, so it can show text but cannot be typed into.
        editText.setFocusable(editable);
        clearIcon = (ImageView) findViewById(R.id.ic_clear);

        if (!showClearIcon) {
            clearIcon.setVisibility(GONE);
        }

        bindListeners();
    }


    private void bindListeners() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Both values are taken before the change so that afterTextChanged can compare the
                // old and new lengths.
                lastText = s.toString();
                selectionEnd = editText.getSelectionEnd();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // INVISIBLE rather than GONE keeps the icon's space, so the layout does not shift
                // when the field empties.
                if (showClearIcon) {
                    clearIcon.setVisibility(editable.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                }
                String result = editable.toString().replace("\n", "");
                int len = result.length();
                try {
                    // For example, with a limit of 20, pasting text that makes 25 characters keeps
                    // the first 20, shows the limit toast and reports a length of 20.
                    if (len > textLengthLimit) {
                        result = result.substring(0, textLengthLimit);
                        ToastUtil.showToast2(BaseApp.getInstance().getString(R.string.input_limit_msg));
                        len = textLengthLimit;
                    }

                    int lastLen = lastText.length();

                    // The watcher is detached around setText because setText would otherwise call
                    // afterTextChanged again and recurse; it is attached again right after.
                    editText.removeTextChangedListener(this);
                    editText.setText(result);
                    // The cursor moves by the change in length. With "abc" (lastLen 3) and the
                    // cursor at 1, typing "x" gives len 4 and newIndex 1+4-3 = 2. The result is
                    // then clamped to 0..len.
                    int newIndex = selectionEnd + len - lastLen;
                    if (newIndex < 0)
                        newIndex = 0;
                    if (newIndex > len)
                        newIndex = len;
                    editText.setSelection(newIndex);
                    editText.addTextChangedListener(this);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Receives the length after newline removal and truncation, and is still called if
                // the block above threw.
                if (textLengthCallback != null) {
                    try {
                        textLengthCallback.accept(len);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (textChangedCallback != null) {
                    textChangedCallback.onCallback(result);
                }
            }
        });

        editText.setHint(hint);
        // "text" and "name" centre the content. "password" masks it. "phone" and "number" show a
        // phone keypad but accept only the ten digits.
        if (TYPE_TEXT.equals(inputType) || TYPE_NAME.equals(inputType)) {
            editText.setGravity(Gravity.CENTER);
            editText.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        } else if (TYPE_PASSWORD.equals(inputType)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else if (TYPE_PHONE.equals(inputType) || TYPE_NUMBER.equals(inputType)) {
            editText.setInputType(InputType.TYPE_CLASS_PHONE);
            editText.setKeyListener(new NumberKeyListener() {

                private String VALID_CHARS = "1234567890";

                @Override
                protected char[] getAcceptedChars() {
                    return VALID_CHARS.toCharArray();
                }

                @Override
                public int getInputType() {
                    return InputType.TYPE_CLASS_PHONE;
                }
            });
        }
        clearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clearing goes through the watcher, which hides the icon and reports length 0 to
                // the callbacks.
                editText.setText("");
            }
        });
    }

    /**
     * Leading and trailing whitespace is dropped, so this can differ from what the field shows.
     */
    public String getContentString() {
        return editText.getText().toString().trim();
    }

    public void setContentString(String content) {
        try {
            editText.setText(content);
            // Places the cursor after the new text; a null content makes content.length() throw,
            // and the catch absorbs it.
            editText.setSelection(content.length());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setHint(@StringRes int hint) {
        editText.setHint(hint);
    }

    /**
     * Only applies from the next edit; text already in the field is not cut until it changes.
     */
    public void setTextLength(int length) {
        textLengthLimit = length;
    }

    public EditText getEditText() {
        return editText;
    }
}
