/*
 * Shows a full-width popup at the bottom of a parent view where the user types a gift count, and
 * hands that count to an OnCountListener when the confirm view is tapped. show() requests focus
 * and the soft keyboard. Confirm clears the field and dismisses, and every dismissal, including a
 * tap outside, hides the keyboard again. A text watcher wipes input that starts with zero and dims
 * the confirm view while the field is empty.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.utils.CommonUtil;

public class NikoGiftInputCountDialog {

    //输入礼物个数
    private EditText countEditText;
    private TextView confirmView;

    private PopupWindow popupWindow;
    private OnCountListener listener;

    public NikoGiftInputCountDialog(final Context context, OnCountListener listener) {
        this.listener = listener;
        final View contentView = LayoutInflater.from(context).inflate(R.layout.niko_gift_input_count_dialog, null);
        countEditText = contentView.findViewById(R.id.et_count);
        confirmView = contentView.findViewById(R.id.tv_confirm);
        // Starts dimmed because the field starts empty; afterTextChanged keeps the alpha in step
        // with the text.
        confirmView.setAlpha(0.6f);

        // The popup is focusable (last argument true) so the EditText can take keyboard input. The
        // transparent background plus outside-touchable lets a tap outside close it.
        popupWindow = new PopupWindow(contentView, CommonUtil.getScreenWidth(context), ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        popupWindow.setOutsideTouchable(true);
        // Runs on every dismissal, so the keyboard is also hidden when the popup closes by an
        // outside tap rather than by confirm.
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                setInputFocus(countEditText, false);
                InputMethodManager imm = (InputMethodManager) BaseApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(contentView.getWindowToken(), 0);
            }
        });
        // Resize mode lets the bottom-anchored popup sit above the soft keyboard instead of under
        // it.
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String countStr = countEditText.getText().toString();
                // Empty text sends no callback but still clears the field and dismisses, so
                // confirm on an empty field just closes the popup.
                if (!TextUtils.isEmpty(countStr)) {
                    int count = Integer.parseInt(countStr);
                    NikoGiftInputCountDialog.this.listener.onCountSelected(count);
                }
                countEditText.setText("");
                setInputFocus(countEditText, false);
                popupWindow.dismiss();
            }
        });
        countEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text beginning with "0" is wiped at once, so typing "0" leaves the field empty
                // and a confirmed count never starts with zero. Setting "" re-enters this watcher,
                // but empty text does not start with "0", so it stops there.
                if (s.toString().startsWith("0")) {
                    countEditText.setText("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                confirmView.setAlpha(s.toString().length() > 0 ? 1f : 0.6f);
            }
        });
    }

    /**
     * Toggles focusability together with the keyboard; a null field is ignored.
     */
    private void setInputFocus(EditText editText, boolean focus) {
        if (editText == null) {
            return;
        }

        editText.setFocusable(focus);
        editText.setFocusableInTouchMode(focus);

        InputMethodManager imm = (InputMethodManager) BaseApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (!focus) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        } else {
            editText.requestFocus();
            // Both a toggle and an explicit show are issued with SHOW_FORCED to bring the keyboard
            // up for the newly focused field.
            imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    public void show(View parent) {
        // Skipped when the popup is already showing, so repeated calls neither stack popups nor
        // re-request focus.
        if (!popupWindow.isShowing()) {
            popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
            setInputFocus(countEditText, true);
        }
    }

    /**
     * Receives the parsed count from the confirm click; it is called only when the field was
     * non-empty.
     */
    public interface OnCountListener {
        void onCountSelected(int count);
    }
}
