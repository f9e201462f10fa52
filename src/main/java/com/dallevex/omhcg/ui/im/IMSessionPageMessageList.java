/*
 * Shows one chat conversation as a scrolling message list, fed by pages read from the local
 * message database and by live events from IMService. setSession stores the peer, resets paging
 * and loads the newest page, and scrolling to the top loads older pages, each keyed by the oldest
 * creation time seen so far. The fragment registers as a message listener at the end of initView
 * and unregisters in onDestroy. Events for the current peer add or update adapter items and may
 * scroll to the end. A long press opens a popup menu for copy, delete, report and save, and voice
 * items play through one VoicePlayer.
 */
package com.dallevex.omhcg.ui.im;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.Bind;

import com.bumptech.glide.Glide;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.manager.IMService;
import com.dallevex.omhcg.manager.VoicePlayer;
import com.dallevex.omhcg.model.callback.ResultCallback;
import com.dallevex.omhcg.model.db.dao.MessageDbManager;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.entity.msgext.PicInfo;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.listener.UserClickListener;
import com.dallevex.omhcg.ui.login.user.UserReporter;
import com.dallevex.omhcg.ui.login.user.account.LoginUserHolder;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.ClipboardUtil;
import com.dallevex.omhcg.util.DimenUtil;
import com.dallevex.omhcg.util.FileUtil;
import com.dallevex.omhcg.util.RxTransformers;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.EventReporter;
import com.dallevex.pokogame.R;
import com.logger.core.Logger;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 单个会话的页面
 */
public class IMSessionPageMessageList extends BaseFragment implements IMService.MessageListener {
    /**
     * Filled by the ViewBinder and set back to null on unbind, which is why posted runnables check
     * it for null.
     */
    @Bind(R.id.rv_message_list)
    RecyclerView rvMessageList;
    /**
     * Created in initView before the fragment registers with IMService, so message events always
     * find it set.
     */
    MessageAdapter adapter;

    /**
     * Zero means no session yet, and loadMessages returns early. Every single-message listener
     * callback ignores messages whose userId differs from this value.
     */
    long peerUserId;
    String peerName;
    String peerAvatar;
    /**
     * The createTime of the first message in the last page loaded, or 0 right after setSession. It
     * is passed to the query as the paging boundary.
     */
    long oldestMessageTime;
    /**
     * Set to true by setSession and to false once a query returns null or an empty list. After
     * that, loadMessages does nothing until setSession runs again.
     */
    boolean hasMoreHistory;
    /**
     * The last touch point the item touch listener recorded, relative to the RecyclerView.
     * showMessageMenu places the popup from these values, not from the x and y it is given.
     */
    float downX;
    float downY;

    /**
     * Created in initView. It is stopped in onStop and when its playing message is deleted.
     */
    VoicePlayer voicePlayer;
    /**
     * Supplied by the host and may be null. If it is null, hiding the input panel and requesting
     * storage permission are skipped.
     */
    MessageListCallback callback;

    /**
     * Resets paging so the first query uses boundary 0, then loads a page with scrollAfterLoad
     * set, so the list jumps to the bottom once that page arrives.
     */
    public void setSession(long peerUserId, String peerName, String peerAvatar) {
        this.peerUserId = peerUserId;
        this.peerName = peerName;
        this.peerAvatar = peerAvatar;
        hasMoreHistory = true;
        oldestMessageTime = 0;
        loadMessages(true);
    }

    public void setCallback(MessageListCallback callback) {
        this.callback = callback;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_session_page_message_list;
    }

    @Override
    protected void initView() {
        // Each play-state change is posted to the main thread. It is dropped if the fragment is
        // detached, checked both before posting and again when the runnable runs.
        this.voicePlayer = new VoicePlayer(new VoicePlayer.VoicePlayerListener() {
            long lastFirst;
            long lastSecond;

            @Override
            public void onPlayStateChanged(final long first, final long second, final boolean refresh) {
                if (!isAdded()) {
                    return;
                }
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded()) {
                            return;
                        }
                        lastFirst = first;
                        lastSecond = second;
                        // Posting a second time makes updatePlayState run after this runnable
                        // finishes, which is after refreshMessage when refresh is true.
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                adapter.updatePlayState(first, second);
                            }
                        });
                        if (refresh) {
                            adapter.refreshMessage(first);
                        }
                    }
                });

            }
        });
        // An avatar tap reports the click event and then opens that user's home page.
        adapter = new MessageAdapter(new UserClickListener() {

            @Override
            public void onUserClick(long uid) {
                EventReporter.getInstance().report(EventEnum.CHATBOX_MESSAGE_HEAD_CLICK);
                PersonalHomeActivity.start(IMSessionPageMessageList.this, uid);
            }
        });
        adapter.setListener(new MessageAdapter.MessageAdapterListener() {
            @Override
            public void onMessageLongClick(Message message, int x, int y) {
                showMessageMenu(message, x, y);
            }

            @Override
            public void onImageClick(String url, Uri uri) {
                showImage(url, uri);
            }

            // A tap on empty content collapses the host's input panel, if a callback is set.
            @Override
            public void onContentClick() {
                if (callback != null) {
                    callback.hideInputPanel();
                }
            }

            // The message id and file path go to VoicePlayer, which later reports state changes
            // through the listener above.
            @Override
            public void onVoiceClick(long messageId, String path) {
                EventReporter.getInstance().report(EventEnum.CHATBOX_VOICEMSG_PLAY);
                voicePlayer.play(messageId, path);
            }
        });
        ((SimpleItemAnimator) rvMessageList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvMessageList.setAdapter(adapter);
        // A vertical list that is not reversed: position 0 holds the oldest loaded message and the
        // last position the newest. This is why history loads at position 0 and new messages
        // scroll to getItemCount() - 1.
        LinearLayoutManager lm = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        rvMessageList.setLayoutManager(lm);
        rvMessageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Any scroll that leaves position 0 as the first visible item asks for the next
                // older page. loadMessages returns early once hasMoreHistory is false.
                int pos = ((LinearLayoutManager) rvMessageList.getLayoutManager()).findFirstVisibleItemPosition();
                if (pos == 0) {
                    loadMore();
                }
            }

        });
        rvMessageList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                // Down, move and up all update the recorded point, so a later long-press menu
                // opens where the finger last was.
                if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_MOVE || e.getAction() == MotionEvent.ACTION_UP) {
                    downX = e.getX();
                    downY = e.getY();
                }
                // On finger lift the soft keyboard is hidden, unless a TouchViewHolder says the
                // raw screen point lies inside its own region. A lift over empty space with no
                // child under it also hides the keyboard.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    View view = rv.findChildViewUnder(e.getX(), e.getY());
                    boolean hide = true;
                    if (view != null) {
                        RecyclerView.ViewHolder viewHolder = rv.getChildViewHolder(view);
                        /* 触点落在条目自身处理的区域内时，不交给页面处理 */
                        hide = !(viewHolder instanceof MessageAdapter.TouchViewHolder && ((MessageAdapter.TouchViewHolder) viewHolder).isTouchInside(e.getRawX(), e.getRawY()));
                    }
                    // The host is cast to IMSessionActivity, so any other host activity would
                    // throw a ClassCastException here.
                    if (getActivity() != null && hide) {
                        ((IMSessionActivity) getActivity()).hideSoftInput();
                    }
                }
                // Returning false never intercepts, so scrolling and item clicks go on normally.
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {

            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

            }
        });
        // Registration comes last, after the adapter and player exist. It is undone in onDestroy.
        IMService.getInstance().addMessageListener(this);
    }

    @Override
    public void onStop() {
        // Voice playback stops whenever the page leaves the screen.
        if (voicePlayer != null && voicePlayer.isPlaying()) {
            voicePlayer.stop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IMService.getInstance().removeMessageListener(this);
    }

    @Override
    public void onMessageReceived(Message message, long peerReadIndex, boolean messageStatusChanged) {
        // New messages are followed only if the last item was visible before adding. Example: with
        // 20 items and last visible position 19, the new message becomes index 20 and the list
        // scrolls to it. If the user had scrolled up to position 12, the list stays put.
        if (message.userId != peerUserId) {
            return;
        }
        LinearLayoutManager lm = (LinearLayoutManager) rvMessageList.getLayoutManager();
        int pos = lm.findLastVisibleItemPosition();
        boolean needScroll = (pos == adapter.getItemCount() - 1);
        // Nothing scrolls when the adapter reports the message was not added.
        boolean added = adapter.addMessage(message);
        if (added && needScroll) {
            if (adapter.getItemCount() > 0) {
                rvMessageList.smoothScrollToPosition(adapter.getItemCount() - 1);
            }
        }
    }

    @Override
    public void onMessageSend(Message message) {
        if (message.userId != peerUserId) {
            return;
        }
        boolean added = adapter.addMessage(message);
        if (added) {
            rvMessageList.post(new Runnable() {
                @Override
                public void run() {
                    if (rvMessageList != null && adapter.getItemCount() > 0) {
                        rvMessageList.smoothScrollToPosition(adapter.getItemCount() - 1);
                    }
                }
            });
        }
    }

    /**
     * Batch delivery is ignored. This page reacts only to single-message events.
     */
    @Override
    public void onMessagesReceived(List<Message> message, long peerReadIndex, boolean isPeerMessage) {
    }

    @Override
    public void onMessageUpdate(Message message) {
        // Updates for other peers are ignored. The adapter changes the matching item in place.
        if (message.userId != peerUserId) {
            return;
        }
        adapter.updateMessage(message);
    }

    @Override
    public void onMessageInsert(Message message) {
        if (message.userId != peerUserId) {
            return;
        }
        boolean added = adapter.addMessage(message);
        if (added) {
            rvMessageList.post(new Runnable() {
                @Override
                public void run() {
                    if (rvMessageList != null && adapter.getItemCount() > 0) {
                        rvMessageList.smoothScrollToPosition(adapter.getItemCount() - 1);
                    }
                }
            });
        }
    }

    private void loadMore() {
        loadMessages(false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected boolean isLazyLoad() {
        return false;
    }

    /**
     * The database query runs inside the Observable under the ioToMain transformer, and
     * bindUntilEvent drops the result if the fragment is destroyed first. A null or empty page
     * marks history as exhausted. Otherwise the page's first message becomes the new boundary: if
     * its createTime is 1000, the next query uses 1000. With scrollAfterLoad set, the jump to the
     * bottom waits 100 ms and is skipped if the fragment is detached by then.
     */
    @SuppressLint("CheckResult")
    private void loadMessages(final boolean scrollAfterLoad) {

        if (peerUserId == 0) {
            return;
        }
        if (!hasMoreHistory) {
            return;
        }
        Observable.create(new ObservableOnSubscribe<List<Message>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Message>> emitter) {
                List<Message> load = MessageDbManager.getInstance().queryMessages(peerUserId, oldestMessageTime, 50);
                // Nothing is emitted if the subscriber was disposed during the query, for example
                // when the fragment was destroyed.
                if (!emitter.isDisposed()) {
                    emitter.onNext(load);
                    emitter.onComplete();
                }
            }
        }).compose(RxTransformers.ioToMain()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(new Consumer<List<Message>>() {
            @Override
            public void accept(List<Message> messages) {
                if (messages == null || messages.isEmpty()) {
                    hasMoreHistory = false;
                    return;
                }
                oldestMessageTime = messages.get(0).createTime;
                adapter.addHistory(messages);
                if (scrollAfterLoad) {
                    AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) {
                                return;
                            }
                            scrollToBottomIfReady();
                        }
                    }, 100, TimeUnit.MILLISECONDS);
                }
            }
        });
    }

    /**
     * Builds a popup menu whose buttons depend on the message. The x and y arguments are
     * overwritten from the last recorded touch point before showing.
     */
    private void showMessageMenu(final Message message, int x, int y) {
        final PopupWindow m = new PopupWindow();
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View contentView = inflater.inflate(R.layout.popup_message_menu, null);
        View btnCopy = contentView.findViewById(R.id.btn_copy);
        View btnDelete = contentView.findViewById(R.id.btn_delete);
        View btnReport = contentView.findViewById(R.id.btn_report);
        View btnSave = contentView.findViewById(R.id.btn_save);

        // The width is fixed at 130 dp. The height is measured at that exact width after buttons
        // are hidden, so GONE buttons take no space.
        final int w = DimenUtil.dp2px(130);
        final int h;
        // Own messages have sendFrom 1, which reportMessage credits to the logged-in uid, so they
        // get no report button.
        if (message.sendFrom == 1) {
            btnReport.setVisibility(View.GONE);
        }
        // Copy appears only for content type 1 and save only for content type 2.
        if (message.msgContentType != 1) {
            btnCopy.setVisibility(View.GONE);
        }

        if (message.msgContentType != 2) {
            btnSave.setVisibility(View.GONE);
        }
        contentView.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        h = contentView.getMeasuredHeight();

        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m.dismiss();
                copyText(message.msgContent);
            }
        });
        // Messages with id 0 skip the database delete and are only removed from the adapter. If
        // the deleted message's voice is playing, playback stops.
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m.dismiss();
                if (message.id != 0) {
                    MessageDbManager.getInstance().deleteMessage(message);
                }
                adapter.removeMessage(message);

                if (voicePlayer != null && voicePlayer.isPlaying() && voicePlayer.getPlayingId() == message.id) {
                    voicePlayer.stop();
                }
            }
        });
        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m.dismiss();
                reportMessage(message);
            }
        });
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                m.dismiss();
                saveMedia(message);
            }
        });

        m.setContentView(contentView);
        m.setWidth(w);
        m.setHeight(h);
        // A transparent background with outside touch and focus enabled lets a touch outside the
        // popup dismiss it.
        m.setOutsideTouchable(true);
        m.setFocusable(true);
        m.setBackgroundDrawable(new ColorDrawable(0));
        int[] pos = {0, 0};
        rvMessageList.getLocationInWindow(pos);
        // The popup's top-left corner is the touch point in window coordinates, moved 25 dp up and
        // left. Example: list at window (0,200), touch at (300,400), 25 dp = 75 px at density 3,
        // so the popup opens at (225,525).
        x = (int) (pos[0] + downX) - DimenUtil.dp2px(25);
        y = (int) (pos[1] + downY) - DimenUtil.dp2px(25);
        m.showAtLocation(rvMessageList, Gravity.START | Gravity.TOP, x, y);
    }

    /**
     * 显示大图
     */
    private void showImage(String url, Uri uri) {
        // A local uri takes precedence over the url. With neither, nothing is shown. The host
        // activity must be present.
        if (uri != null) {
            ImagePreviewFragment.newInstance(uri).showNow(getActivity().getSupportFragmentManager(), "IMAGE_FRAGMENT_TAG");
        } else if (!TextUtils.isEmpty(url)) {
            ImagePreviewFragment.newInstance(url).showNow(getActivity().getSupportFragmentManager(), "IMAGE_FRAGMENT_TAG");
        }
    }

    /**
     * 复制文字到粘切板
     */
    private void copyText(String text) {
        ClipboardUtil.copy(text);
    }

    /**
     * Jumps without animation. It does nothing when the fragment is detached, the view is unbound
     * or the list is empty.
     */
    public void scrollToBottomIfReady() {
        if (!isAdded()) {
            return;
        }
        if (rvMessageList != null && adapter.getItemCount() > 0) {
            rvMessageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * Collects messages around msg using getContextMessages with 4, serializes them to a JSON
     * array of uid, content and type, and sends a report only for content types 1 and 2. The
     * success toast is shown without waiting for the report result, whose callback is empty.
     */
    private void reportMessage(Message msg) {
        EventReporter.getInstance().report(EventEnum.EVENT_IM_REPORT_PEER);
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {
            //获取消息记录
            final List<Message> messageList = adapter.getContextMessages(msg, 4);
            String repMsg = "";
            if (messageList != null) {
                try {
                    JSONArray jray = new JSONArray();
                    for (int i = 0; i < messageList.size(); i++) {
                        Message message = messageList.get(i);
                        JSONObject jo = new JSONObject();
                        // Own messages (sendFrom 1) are credited to the logged-in user, all others
                        // to the userId stored on the message.
                        jo.put("uid", message.sendFrom == 1 ? LoginUserHolder.getUid() : message.userId);    //如果是「我」发过来的
                        jo.put("content", message.msgContent);
                        // Content type 2 is written as 5 and anything else as 4, the same kinds
                        // passed to UserReporter below for types 2 and 1.
                        jo.put("type", message.msgContentType == 2 ? 5 : 4);
                        jray.put(i, jo);
                    }

                    repMsg = jray.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                    repMsg = "";
                }
            }

            String content = msg.msgContent;
            if (msg.msgContentType == 1) {
                UserReporter.report((BaseActivity) activity, peerUserId, 4, content, repMsg, new ResultCallback<TafResponse<JceStruct>>() {
                    @Override
                    public void onResult(TafResponse<JceStruct> data) {

                    }
                });
            } else if (msg.msgContentType == 2) {
                UserReporter.report((BaseActivity) activity, peerUserId, 5, content, repMsg, new ResultCallback<TafResponse<JceStruct>>() {
                    @Override
                    public void onResult(TafResponse<JceStruct> data) {

                    }
                });
            }
            ToastUtil.show(R.string.user_report_success);
        }
    }


    /**
     * Checks only isAdded, so it relies on the view and adapter both being set.
     */
    public void scrollToBottom() {
        if (isAdded()) {
            rvMessageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    /**
     * The save is wrapped in a runnable. It runs at once when write-storage permission is granted,
     * or is handed to the host to run after asking. Without a callback, nothing happens when
     * permission is missing.
     */
    private void saveMedia(final Message message) {
        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // Content type 1 reads the local file named by PicInfo.localUri. Other types
                // download msgContent through Glide and save the resulting file. Both save on the
                // IO scheduler and show a toast on the main thread only if the fragment is still
                // attached.
                if (message.msgContentType == 1) {
                    PicInfo picInfo = (PicInfo) message.ext;
                    final File file = new File(Uri.parse(picInfo.localUri).getPath());
                    Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                FileUtil.saveToGallery(file);
                                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isAdded()) {
                                            ToastUtil.show(R.string.save_sucess);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                // A failure is only logged. The user sees no toast.
                                Logger.tag("BaseFragment").error(e);
                            }
                        }
                    });
                } else {
                    Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            File f = null;
                            try {
                                // submit().get() blocks this IO thread until the download
                                // finishes.
                                f = (File) Glide.with(BaseApp.getContext()).download(message.msgContent).submit().get();
                                FileUtil.saveToGallery(f);
                                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (isAdded()) {
                                            ToastUtil.show(R.string.save_sucess);
                                        }
                                    }
                                });
                            } catch (Exception e) {
                                Logger.tag("BaseFragment").error(e);
                            }
                        }
                    });
                }
            }
        };
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (callback != null) {
                callback.runWithStoragePermission(runnable);
            }
        } else {
            runnable.run();
        }
    }

    /**
     * Implemented by the host, which collapses the input panel and runs a task once storage
     * permission is available.
     */
    public interface MessageListCallback {
        void runWithStoragePermission(Runnable runnable);

        void hideInputPanel();
    }
}
