/*
 * Builds and shows a full-width text input dialog anchored to the bottom of the screen. The typed
 * text goes to sendCallback when the user taps the send icon or uses the keyboard's send action,
 * and the dialog then closes. dismissAction runs on every dismissal, whether after a send or not.
 * The keyboard opens when the dialog appears, and the window resizes around it.
 */
package com.dallevex.omhcg.ui.game.match.team;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.util.UIUtil;

import io.reactivex.functions.Consumer;

public class TeamGameMatchInputDialog {

	/**
	 * Returns the dialog already shown so the caller can dismiss it later; either callback may be
	 * null.
	 */
	public Dialog showInputDialog(final Context context, final Consumer<String> sendCallback, final Runnable dismissAction) {
		final Dialog dialog = new Dialog(context, R.style.DialogNoTitle);
		dialog.setContentView(R.layout.dialog_team_game_match_input);

		dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
		dialog.getWindow().setGravity(Gravity.BOTTOM);
		final ImageView sendButton = (ImageView) dialog.findViewById(R.id.iv_send);
		final EditText text = (EditText) dialog.findViewById(R.id.edit_text);
		text.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Only switches the icon to show whether any text exists; each send path checks
				// for empty text on its own.
				if (s.length() > 0) {
					sendButton.setImageResource(R.drawable.circle_send);
				} else {
					sendButton.setImageResource(R.drawable.grey_circle_send);
				}
			}
		});

		text.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				// Empty text sends nothing but still returns true, so the send action counts as
				// handled; any other action returns false.
				if (actionId == EditorInfo.IME_ACTION_SEND) {
					String info = text.getText().toString();
					if (!TextUtils.isEmpty(info)) {
						if (sendCallback != null) {
							// Exceptions from the callback are printed and caught, so the dialog
							// still closes.
							try {
								sendCallback.accept(info);
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						dialog.dismiss();
					}
					return true;
				}
				return false;
			}
		});

		dialog.findViewById(R.id.iv_send).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String info = text.getText().toString();
				if (!TextUtils.isEmpty(info)) {
					if (sendCallback != null) {
						try {
							// Same send path as the keyboard action, with the same empty check and
							// exception handling.
							sendCallback.accept(info);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
					dialog.dismiss();
				}
			}
		});

		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface dialog) {
				// Also runs after a send, because dialog.dismiss() triggers this listener.
				if (dismissAction != null) {
					dismissAction.run();
				}
			}
		});

		dialog.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface dialog) {
				// Focus and keyboard are requested once the dialog is showing, so the field can
				// take focus.
				text.requestFocus();
				InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.showSoftInput(text, 0);
			}
		});
		UIUtil.addPressScaleEffect(sendButton);
		// ADJUST_RESIZE shrinks the window while the keyboard is open, which keeps the
		// bottom-anchored input above it.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams
                .SOFT_INPUT_ADJUST_RESIZE);
		dialog.show();
		return dialog;
	}

}
