/*
 * Chat-session input bar fragment: a text box, send and gift buttons, and three toggle panels
 * (voice recording, emoji, more) hosted as child fragments in one container. initViews reuses the
 * panels by tag or creates them, adds them hidden and wires the buttons so that selecting one
 * panel deselects and hides the other two. Opening a panel first closes the soft keyboard and
 * shows the panel after a short delay. Photo and camera requests from the more panel are checked
 * off the main thread before being forwarded. The peer identity lives in fields that are saved to
 * and restored from instance state and pushed to the voice panel, and the host receives events
 * through Listener.
 */
package com.dallevex.omhcg.ui.im;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.Editable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.model.db.dao.MsgDao;
import com.dallevex.omhcg.presenter.FriendPresenter;
import com.dallevex.omhcg.util.EmoticonUtil;
import com.dallevex.omhcg.util.KeyboardUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.MonitorContextMenuEditText;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 会话页的输入bar，连同输入面板。
 *
 */

public class IMSessionPageInputBar extends BaseFragment {
    /**
     * These fields are filled by IMSessionPageInputBar$$ViewBinder.bind and set to null by its
     * unbind, so they are usable only between those calls.
     */
    @Bind(R.id.bottom_bar)
    View bottomBar;
    @Bind(R.id.input_bar)
    View inputBar;
    @Bind(R.id.edit_text)
    MonitorContextMenuEditText editInput;
    @Bind(R.id.btn_voice)
    View btn_voice;
    @Bind(R.id.btn_emoji)
    View btn_emoji;
    @Bind(R.id.btn_send_gift)
    View btnSendGift;
    @Bind(R.id.btn_more)
    View btnMore;
    @Bind(R.id.btn_send)
    View btnSend;

    /**
     * Host callback; callers check it for null before use, so events that fire before setListener
     * are dropped.
     */
    Listener listener;

    /**
     * The three panels, found by tag in the child FragmentManager after recreation or newly
     * created in initViews.
     */
    private MoreFragment moreFragment;
    VoiceRecordFragment voiceRecordFragment;
    EmojiFragment emojiFragment;

    /**
     * Set in initViews; hidePanel and showFragment depend on it, so they must not run before
     * initViews.
     */
    private FragmentManager fragmentManager;
    /**
     * Peer identity used by the more panel's gate check and passed on to the voice panel.
     */
    String peerName, peerAvatar;
    long peerUid;

    public void setListener(Listener listener) {
        this.listener = listener;
    }


    /**
     * Forwards to the voice panel only if it already exists; when called before initViews,
     * initViews passes on the stored values instead.
     */
    public void setPeerInfo(long peerUid, String peerName, String peerAvatar) {
        this.peerUid = peerUid;
        this.peerName = peerName;
        this.peerAvatar = peerAvatar;
        if (voiceRecordFragment != null) {
            voiceRecordFragment.setPeerInfo(peerUid, peerName, peerAvatar);
        }
    }

    /**
     * Uses the same keys that onViewStateRestored reads back.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        if (outState != null) {
            outState.putLong("peerUid", peerUid);
            outState.putString("peerName", peerName);
            outState.putString("peerAvatar", peerAvatar);
        }
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onLoadData() {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_session_page_input_bar;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    /**
     * Restores the peer fields and re-sends them to the voice panel when that panel already
     * exists.
     */
    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            peerUid = savedInstanceState.getLong("peerUid");
            peerName = savedInstanceState.getString("peerName");
            peerAvatar = savedInstanceState.getString("peerAvatar");
            if (voiceRecordFragment != null) {
                voiceRecordFragment.setPeerInfo(peerUid, peerName, peerAvatar);
            }
        }
        super.onViewStateRestored(savedInstanceState);
    }

    /**
     * Clears focus and hides the soft keyboard for the edit box's window, then collapses open
     * panels, which hidePanels skips while a voice recording is running.
     */
    public void hideKeyboard() {
        editInput.clearFocus();
        InputMethodManager manager = (InputMethodManager) BaseApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(editInput.getWindowToken(), 0);
        hidePanels();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    protected void initViews() {
        // Child fragments survive recreation inside the child FragmentManager, so they are looked
        // up by tag before any are created.
        fragmentManager = getChildFragmentManager();
        moreFragment = (MoreFragment) fragmentManager.findFragmentByTag("more");
        voiceRecordFragment = (VoiceRecordFragment) fragmentManager.findFragmentByTag("voice");
        emojiFragment = (EmojiFragment) fragmentManager.findFragmentByTag("emoji");
        // Counts as restored only when all three tags are found; otherwise three new instances
        // replace whatever was found.
        final boolean restored = moreFragment != null && voiceRecordFragment != null && emojiFragment != null;
        if (!restored) {
            moreFragment = new MoreFragment();
            voiceRecordFragment = new VoiceRecordFragment();
            emojiFragment = new EmojiFragment();
        }
        // Runs for new and restored panels alike; later setPeerInfo or onViewStateRestored calls
        // update the values again.
        voiceRecordFragment.setPeerInfo(peerUid, peerName, peerAvatar);

        // Photo and camera picks share one gate: the message and friend lookup runs on
        // Schedulers.io(), and its outcome is posted back to the main thread for the toast,
        // tracking and Listener calls.
        MoreFragment.MoreListener moreListener = new MoreFragment.MoreListener() {
            @Override
            public void onPickPhoto() {
                Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        // Media is allowed only if the peer has sent an incoming message or is a
                        // friend; otherwise a hint toast is shown and the listener is not called.
                        if (!MsgDao.getInstance().hasIncomingMessage(peerUid) && !FriendPresenter.isFriend(peerUid)) {
                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    // The fragment may have been detached while the lookup ran,
                                    // and getString needs an attached fragment.
                                    if (!isAdded()) {
                                        return;
                                    }
                                    ToastUtil.showToast2(getString(R.string.send_pic_tip));
                                }
                            });
                        } else {
                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_UPLOAD_ALBUM);
                                    if (listener != null) {
                                        listener.onUploadAlbum();
                                    }
                                    // Collapses the more panel after the request is handed to the
                                    // host.
                                    hidePanels();
                                }
                            });
                        }
                    }
                });
            }

            // Same gate as onPickPhoto, but it ends in the camera event and onUploadCamera.
            @Override
            public void onCameraClick() {
                Schedulers.io().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if (!MsgDao.getInstance().hasIncomingMessage(peerUid) && !FriendPresenter.isFriend(peerUid)) {
                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isAdded()) {
                                        return;
                                    }
                                    ToastUtil.showToast2(getString(R.string.send_pic_tip));
                                }
                            });
                        } else {
                            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                @Override
                                public void run() {
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_UPLOAD_CAMERA);
                                    if (listener != null) {
                                        listener.onUploadCamera();
                                    }
                                    hidePanels();
                                }
                            });
                        }
                    }
                });
            }
        };
        moreFragment.setListener(moreListener);

        EmojiFragment.Listener emojiListener = new EmojiFragment.Listener() {
            @Override
            public void onEmojiSelected(int emojiResId) {
                // getResourceName returns "package:type/entry"; cutting after the first slash
                // leaves the entry name, which serves as both the tracking id and the EmoticonUtil
                // lookup key, e.g. "pkg:drawable/x" becomes "x".
                String resName = getResources().getResourceName(emojiResId);
                if (resName != null && resName.contains("/")) {
                    resName = resName.substring(resName.indexOf("/") + 1);
                }
                TrackerManager.getInstance().onEvent(EventEnum.CHATBOX_EMOJI_CLICK, "emojid", resName);
                // The delete tile feeds a DEL down/up key pair into the EditText so it deletes as
                // the hardware key would.
                if (emojiResId == R.drawable.icon_delete_emoji) {
                    try {
                        KeyEvent downEvent = new KeyEvent(KeyEvent.ACTION_DOWN,
                                KeyEvent.KEYCODE_DEL);
                        KeyEvent upEvent = new KeyEvent(KeyEvent.ACTION_UP,
                                KeyEvent.KEYCODE_DEL);
                        editInput.onKeyDown(KeyEvent.KEYCODE_DEL, downEvent);
                        editInput.onKeyUp(KeyEvent.KEYCODE_DEL, upEvent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                } else {
                    Editable mEditable = editInput.getText();
                    synchronized (IMSessionPageInputBar.this) {
                        int start = editInput.getSelectionStart();
                        // getSelectionStart returns -1 when the box has no cursor; nothing is
                        // inserted then.
                        if (start != -1) {
                            String emojiMark = EmoticonUtil.resolveEmoticon(resName);
                            SpannableString emojiChars = EmoticonUtil.createSpannable(emojiMark, ScreenUtil.dp2px(20.0F));
                            // The insert is dropped when the mark cannot be resolved or when the
                            // text would exceed 1024 chars, e.g. 1020 existing plus a 6-char mark
                            // is 1026, so nothing is added.
                            if (emojiMark == null || mEditable.length() + emojiMark.length() > 1024)
                                return;

                            if (emojiMark.length() > 0) {
                                // Replacing the empty range start..start inserts without removing
                                // text, copying emojiMark.length() chars of the spannable.
                                editInput.getText().replace(start, start, emojiChars, 0, emojiMark.length());
                            }
                            // Puts the cursor after the inserted mark, e.g. start 3 plus a 6-char
                            // mark gives 9.
                            editInput.setSelection(start + emojiMark.length());
                        }
                    }
                }
            }
        };
        emojiFragment.setListener(emojiListener);

        // New panels are added to the shared container and hidden in one transaction; restored
        // panels already exist, so they are only hidden. commitAllowingStateLoss lets this run
        // even after state has been saved.
        if (!restored) {
            fragmentManager.beginTransaction().add(R.id.container, voiceRecordFragment, "voice")
                    .add(R.id.container, emojiFragment, "emoji").add(R.id.container, moreFragment, "more")
                    .hide(voiceRecordFragment).hide(emojiFragment).hide(moreFragment)
                    .commitAllowingStateLoss();
        } else {
            fragmentManager.beginTransaction()
                    .hide(voiceRecordFragment).hide(emojiFragment).hide(moreFragment)
                    .commitAllowingStateLoss();
        }

        /*拦截回车键；发送动作时发送文字*/
        editInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The Enter check comes before the actionId check, so a key event carrying Enter
                // is swallowed even when the action is send.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    return true;
                }
                if (actionId == EditorInfo.IME_ACTION_SEND) {
                    sendText();
                    return true;
                }
                return false;
            }
        });
        editInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On finger up, panels collapse and the keyboard opens; returning false still lets
                // the EditText handle the touch itself, such as placing the cursor.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    hidePanels();
                    KeyboardUtil.showKeyboard(editInput);
                }
                return false;
            }
        });
        btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendText();
            }
        });
        btnSendGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onPanelHidden();
                }
            }
        });
        // Each of the three panel buttons toggles: a second tap hides its panel, and a first tap
        // selects it, deselects the other two and hides their panels, so the selected state
        // reflects which panel was requested.
        btnMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnMore.isSelected()) {
                    btnMore.setSelected(false);
                    hidePanel(moreFragment);
                } else {
                    btnMore.setSelected(true);
                    btn_voice.setSelected(false);
                    btn_emoji.setSelected(false);
                    showPanel(moreFragment);
                    hidePanel(emojiFragment);
                    hidePanel(voiceRecordFragment);
                }
            }
        });
        btn_voice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_voice.isSelected()) {
                    btn_voice.setSelected(false);
                    hidePanel(voiceRecordFragment);
                } else {
                    btn_voice.setSelected(true);
                    btn_emoji.setSelected(false);
                    btnMore.setSelected(false);
                    showPanel(voiceRecordFragment);
                    hidePanel(emojiFragment);
                    hidePanel(moreFragment);
                    TrackerManager.getInstance().onEvent(EventEnum.CHATBOX_VOICEMSG_SHOW);
                }

            }
        });
        btn_emoji.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btn_emoji.isSelected()) {
                    btn_emoji.setSelected(false);
                    hidePanel(emojiFragment);
                }else {
                    btn_emoji.setSelected(true);
                    btn_voice.setSelected(false);
                    btnMore.setSelected(false);
                    hidePanel(voiceRecordFragment);
                    hidePanel(moreFragment);
                    // Here the other panels are hidden before the emoji panel is shown, and each
                    // hide or show is a separate transaction.
                    showPanel(emojiFragment);
                    if (emojiFragment != null) {
                        emojiFragment.reportEmojiShow();
                    }
                }
            }
        });
    }

    /**
     * Returns without change while voice recording is active, so touching the edit box or calling
     * hideKeyboard cannot close the recorder mid-recording. Otherwise only panels whose button is
     * selected are hidden, and those buttons are deselected.
     */
    private void hidePanels() {
        if (voiceRecordFragment != null && voiceRecordFragment.isRecording()) {
            return;
        }
        if (btn_voice.isSelected()) {
            hidePanel(voiceRecordFragment);
            btn_voice.setSelected(false);
        }
        if (btn_emoji.isSelected()) {
            hidePanel(emojiFragment);
            btn_emoji.setSelected(false);
        }
        if (btnMore.isSelected()){
            hidePanel(moreFragment);
            btnMore.setSelected(false);
        }
    }

    /**
     * One transaction per panel; null panels are ignored.
     */
    private void hidePanel(BaseFragment fragment) {
        if (fragment != null) {
            fragmentManager.beginTransaction().hide(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * 显示面板。
     * <p>
     * 参数 fragment 待显示的面板 如果当前没有键盘，则直接显示fragment，否则先隐藏键盘，延迟显示fragment
     */
    private void showPanel(BaseFragment fragment) {
        // The delayed show rechecks isAdded, because the fragment may leave its host within those
        // 80 ms.
        if (KeyboardUtil.isKeyboardShowing(getActivity())) { // 如果键盘在显示，先隐藏键盘
            KeyboardUtil.hideKeyboard(editInput);
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) {
                        return;
                    }
                    showFragment(fragment);
                }
            }, 80, TimeUnit.MILLISECONDS);
        } else {
            if (fragment != null) { // 如果键盘没有显示，直接显示fragment
                showFragment(fragment);
            }
        }
    }

    private void updateSendButton(boolean showGiftButton) {
        if (showGiftButton) {
            btnSendGift.setVisibility(View.VISIBLE);
            btnSend.setVisibility(View.GONE);
        } else {
            btnSendGift.setVisibility(View.GONE);
            btnSend.setVisibility(View.VISIBLE);
        }
    }

    /**
     * commitAllowingStateLoss runs the transaction asynchronously on the main thread; delaying
     * onPanelShown by 66 ms places the host callback after the show has been applied.
     */
    private void showFragment(BaseFragment fragment) {
        if (fragment != null) {
            fragmentManager.beginTransaction().show(fragment).commitAllowingStateLoss();
            if (listener != null) {
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        listener.onPanelShown();
                    }
                }, 66, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * The box is cleared before onSendMessage is called. TextUtils.isEmpty only rejects null or
     * zero length, so whitespace-only text is still sent.
     */
    private void sendText() {
        String content = editInput.getText().toString();

        if (TextUtils.isEmpty(content)) {
            return;
        }

        editInput.setText("");

        if (listener != null) {
            listener.onSendMessage(content);
        }
    }

    /**
     * Returns null before binding and after unbind.
     */
    public EditText getEditInput() {
        return editInput;
    }

    private void showImageChooser() {
        if (!isAdded()) {
            return;
        }
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_SEND_IMG_CLICK);
        final Dialog dialog = new Dialog(getActivity(), R.style.custom_dialog);
        dialog.setContentView(R.layout.dialog_im_choose_image);
        dialog.getWindow().setLayout(ScreenUtil.dp2px(276.0F), ScreenUtil.dp2px(101.0F));
        dialog.findViewById(R.id.btn_capture_camera).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_UPLOAD_CAMERA);
                dialog.dismiss();
                if (listener != null) {
                    listener.onUploadCamera();
                }
            }
        });
        dialog.findViewById(R.id.btn_pick_album).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_UPLOAD_ALBUM);
                dialog.dismiss();
                if (listener != null) {
                    listener.onUploadAlbum();
                }
            }
        });
        dialog.show();
    }

    /**
     * 直接在编辑框输入文字
     */
    public void setInputText(String text) {
        // Empty text is ignored; otherwise the text replaces the box content, and 500 ms later
        // panels collapse and the keyboard opens for it.
        if (!StringUtil.isEmpty(text)) {
            editInput.setText(text);
            // 延迟彈出键盘
            editInput.postDelayed(new Runnable() {
                @Override
                public void run() {
                    hidePanels();
                    KeyboardUtil.showKeyboard(editInput);
                }
            }, 500);
        }
    }

    /**
     * Callbacks to the hosting screen; every call site in this fragment invokes them on the main
     * thread.
     */
    public interface Listener {
        void onPanelShown();

        void onPanelHidden();

        void onUploadCamera();

        void onUploadAlbum();

        void onSendMessage(String content);
    }
}
