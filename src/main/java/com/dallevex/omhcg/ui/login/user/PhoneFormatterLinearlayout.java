/*
 * Phone-number input view that strips non-digits, reformats the digits as the user types with
 * libphonenumber for the current country, and checks the length when the value is read.
 * resetCountryCode chooses the country, builds the formatter and picks min/max lengths from a
 * server setting loaded at construction. It must run before the text reaches three characters,
 * because the formatter is created only there. The text watcher keeps content as the digit-only
 * value, notifies a callback, and rewrites the field with the formatted number while detached from
 * it. getContentString shows an error dialog and returns null when the digits are empty or outside
 * the chosen range.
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
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.ui.login.user.areacode.CountryAreaUtils;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.view.util.DialogUtil;

import io.michaelrocks.libphonenumber.android.AsYouTypeFormatter;
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class PhoneFormatterLinearlayout extends FrameLayout {

    public final String TAG = PhoneFormatterLinearlayout.class.getSimpleName();
    private String areaCode;
    private EditText editText;
    /**
     * Holds the field's text from before each edit. afterTextChanged compares its digits with the
     * new digits to skip changes that only affect formatting.
     */
    private String previousText;
    private String hint = "";
    private ImageView clearIcon;
    private String countryCode;
    private PhoneNumberUtil phoneNumberUtil;
    private AsYouTypeFormatter formatter;
    private String content;
    private String countryName;
    private String formattedNumber;
    private boolean formatting;
    /**
     * Set by onTextChanged to the end of the latest edit, then shifted by the length gained from
     * formatting.
     */
    private int cursorPosition;
    private int previousLength = 0;
    private boolean showClear;
    private boolean focusable;
    private Callback<String> textChangedCallback;
    /**
     * minLength and maxLength stay 0, which turns the range checks off, unless the country has a
     * rule.
     */
    private int minLength = 0;
    private int maxLength = 0;
    /**
     * Maps a country code to a "min,max" string from the phone_check_country setting.
     */
    private Map<String, String> lengthRules = new HashMap<String, String>();

    public PhoneFormatterLinearlayout(Context context) {
        super(context);
    }

    public PhoneFormatterLinearlayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Reads the ClearableLinearLayout attributes by index: 0 is the hint, 2 shows the clear
        // icon, 3 sets focusable, and both flags default to true. They must be read before
        // initView, which applies them.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ClearableLinearLayout);
        hint = ta.getString(0);
        focusable = ta.getBoolean(3, true);
        showClear = ta.getBoolean(2, true);
        ta.recycle();
        initView(context);

    }

    public void resetCountryCode(String areaCode, String countryCode, String countryName) {
        LogUtils.d("resetCountryCode %s", countryCode);
        this.areaCode = areaCode;
        // A blank areaCode falls back to a name looked up from the country code. This is the text
        // inserted into the length error messages.
        if (StringUtil.isEmpty(this.areaCode)) {
            this.areaCode = CountryAreaUtils.getAreaNameByCountry(countryCode);
        }
        this.countryCode = countryCode;
        // Creates a new formatter for each country; the previous formatter and its state are
        // dropped.
        formatter = phoneNumberUtil.getAsYouTypeFormatter(countryCode);
        if (!StringUtil.isEmpty(countryName)) {
            this.countryName = countryName;
        }

        // value format: "min,max"
        if (lengthRules.containsKey(countryCode)) {
            String length = lengthRules.get(countryCode);
            if (!StringUtil.isEmpty(length)) {
                // A rule such as "8,11" sets min 8 and max 11. A value that does not split into
                // exactly two parts leaves the previous limits in place, and a non-number makes
                // Integer.valueOf throw.
                String[] strings = length.split(",");
                if (strings.length == 2) {
                    minLength = Integer.valueOf(strings[0]);
                    maxLength = Integer.valueOf(strings[1]);
                }
            }
        } else {
            // Countries without a rule turn the length checks off.
            minLength = 0;
            maxLength = 0;
        }

        if (!StringUtil.isEmpty(content)) {
            editText.setText(content);
        }
    }

    public void setOnTextChangedCallback(Callback<String> callback) {
        this.textChangedCallback = callback;
    }

    private void initView(Context context) {
        setLayoutDirection(LAYOUT_DIRECTION_LOCALE);
        // The default country comes from the app language setting until resetCountryCode replaces
        // it. No formatter exists yet at this point.
        countryCode = LanguageUtil.getCountryCode();
        phoneNumberUtil = PhoneNumberUtil.createInstance(this.getContext());
        LayoutInflater.from(context).inflate(R.layout.clearable_linearlayout, this, true);
        editText = (EditText) findViewById(R.id.edit_content);
        editText.setFocusable(focusable);
        clearIcon = (ImageView) findViewById(R.id.ic_clear);
        if (!showClear)
            clearIcon.setVisibility(View.GONE);
        // Length rules are loaded before the listeners are attached. A parse failure is printed
        // and leaves the map partly or wholly empty.
        loadCheckCountries();
        setupListeners();
    }


    private void loadCheckCountries() {
        String phoneSetting = ServerGlobalSettingManager.getInstance().getSetting("phone_check_country");
        try {
            if (!StringUtil.isEmpty(phoneSetting)) {
                LogUtils.tag(PhoneFormatterLinearlayout.class.getSimpleName()).d("initOpenChekCountry %s", phoneSetting);
                JSONObject json = new JSONObject(phoneSetting);
                Iterator keys = json.keys();
                while (keys.hasNext()) {
                    String next = (String) keys.next();
                    String value = json.getString(next);
                    value = json.getString(next);
                    // Each key is a country code. Empty values are skipped, so that country gets
                    // no limits.
                    if (!StringUtil.isEmpty(value)) {
                        lengthRules.put(next, value);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupListeners() {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                previousText = s.toString();
                cursorPosition = start;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                cursorPosition = start + count;
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (showClear)
                    clearIcon.setVisibility(s.length() == 0 ? View.INVISIBLE : View.VISIBLE);
                String phoneNumber = s.toString();
                // content keeps only digits and dots. previousText is reduced the same way, so an
                // edit that adds or removes only spaces or dashes compares equal and returns
                // before the callback and the formatting.
                content = phoneNumber.replaceAll("[^\\d.]", "");
                previousText = previousText.replaceAll("[^\\d.]", "");
                if (content.contentEquals(previousText))
                    return;
                if (null != textChangedCallback)
                    textChangedCallback.onCallback(content);
                // Starts as the raw text length and is later replaced by the formatted length, so
                // the cursor can shift by the difference.
                previousLength = phoneNumber.length();
                // The watcher detaches itself while rewriting the text, so setText cannot re-enter
                // it; the formatting flag guards the same case. It is re-attached after the block.
                editText.removeTextChangedListener(this);
                if (phoneNumber.length() >= 3 && !formatting) {
                    formatting = true;
                    // All digits are fed in fresh each time and the formatter is cleared at the
                    // end, so the result never depends on earlier edits. A null result falls back
                    // to the raw digits.
                    for (int i = 0; i < content.length(); i++) {
                        formattedNumber = formatter.inputDigit(content.charAt(i));
                        Log.d("MainActivity", "formattedPhoneNumber:" + formattedNumber);
                    }

                    if (formattedNumber == null) {
                        formattedNumber = content;
                    }
                    editText.setText(formattedNumber);
                    // The cursor shifts by the length gained from formatting. For example, with a
                    // raw length of 10, a cursor at 10 and a formatted length of 14, it moves to
                    // 14. A negative result becomes 1, and a position past the new text goes to 0.
                    cursorPosition = cursorPosition + formattedNumber.length() - previousLength;
                    previousLength = formattedNumber.length();
                    cursorPosition = cursorPosition >= 0 ? cursorPosition : 1;
                    editText.setSelection(cursorPosition > previousLength ? 0 : cursorPosition);
                    formatting = false;
                    formattedNumber = null;
                    formatter.clear();
                }
                editText.addTextChangedListener(this);
            }
        });
        editText.setHint(hint);
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        editText.setKeyListener(new NumberKeyListener() {

            @Override
            protected char[] getAcceptedChars() {
                // Keys accept only the ten digits, so typed separators never enter the field;
                // formatting adds them.
                return new char[]{'1', '2', '3', '4', '5', '6', '7', '8', '9', '0'};
            }

            @Override
            public int getInputType() {
                return InputType.TYPE_CLASS_PHONE;
            }
        });

        clearIcon.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resets the cached lengths and content before setText, so the watcher starts from
                // an empty state.
                previousLength = 0;
                formattedNumber = "";
                content = "";
                editText.setText("");
            }
        });
    }

    /**
     * Returns the digit-only value, or null after showing an error dialog. Empty input gives the
     * too-short message. With limits 8 and 11, 12 digits give the too-long message and 7 digits
     * give the too-short one. The range checks run only when both limits are above 0.
     */
    public String getContentString() {
        if (null == content || content.trim().length() == 0) {
            String error = String.format(getResources().getString(R.string.phone_format_len_short), areaCode);
            DialogUtil.showPhoneErrorDialog(getContext(), error);
            return null;
        }
        if (minLength > 0 && maxLength > 0) {
            if (content.trim().length() > maxLength) {
                String error = String.format(getResources().getString(R.string.phone_format_len_long), areaCode);
                DialogUtil.showPhoneErrorDialog(getContext(), error);
                return null;
            }
            if (content.trim().length() < minLength) {
                String error = String.format(getResources().getString(R.string.phone_format_len_short), areaCode);
                DialogUtil.showPhoneErrorDialog(getContext(), error);
                return null;
            }
        }
        return content;
    }

    public void trimLeadingZeros() {
        if (!StringUtils.isEmpty(content)) {
            // Changes only content, not the visible text. For example, "00123" becomes "123", and
            // "000" becomes "".
            while (content.startsWith("0")) {
                content = content.replaceFirst("0", "");
            }
        }
    }

    /**
     * 设置输入内容
     */
    public void setContentString(String content) {
        try {
            // Null becomes empty text. The cursor moves to the end of formattedNumber only when
            // that field is non-null, and any exception is printed and ignored.
            editText.setText(null != content ? content : "");
            if (null != formattedNumber) {
                editText.setSelection(formattedNumber.length());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setHint(@StringRes int resId) {
        editText.setHint(resId);
    }


    public EditText getEditText() {
        return editText;
    }
}
