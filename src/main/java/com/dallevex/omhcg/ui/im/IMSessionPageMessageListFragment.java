/*
 * Shows the message history with one peer in a RecyclerView and keeps it in step with IMService
 * callbacks and EventBus events. setPeer sets the peer, resets the paging cursor and loads the
 * newest page of 50 messages from MsgDao. Scrolling to the top loads older pages, using the
 * createTime of the oldest message loaded so far as the cursor, while hasMoreMessages and
 * loadingMessages gate new requests. Adapter callbacks open a long-press menu (copy, delete,
 * report, save), an image viewer or voice playback through a MediaPlayController, or pass game,
 * link and blank clicks on to the host Listener. Touch coordinates recorded by an item-touch
 * listener place the menu, and saving an image waits for write-storage permission through the
 * host.
 */
package com.dallevex.omhcg.ui.im;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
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

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.duowan.taf.jce.JceStruct;
import com.dallevex.niko.common.websocket.bean.NikoPublicGiftEffectEvent;
import com.dallevex.niko.common.websocket.bean.PublicGiftEffectEvent;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.manager.IMService;
import com.dallevex.omhcg.manager.MediaPlayController;
import com.dallevex.omhcg.model.db.dao.MsgDao;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.entity.msgext.PicInfo;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.adapter.UserHeadClickCallback;
import com.dallevex.omhcg.ui.login.user.UserClient;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;
import com.dallevex.omhcg.util.ImageUtil;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Receives new, updated and pulled messages from IMService once initViews registers it, and stops
 * receiving them after onDestroy. Messages whose userId is not peerUid are ignored.
 */
public class IMSessionPageMessageListFragment extends BaseFragment implements IMService.Listener {

    /**
     * Callbacks the host sets through setListener. Every call site checks for null first, so with
     * no listener set these clicks and permission requests do nothing.
     */
    public interface Listener {
        void onBlankClick();

        /**
         * Receives the pending image-save action when write-storage permission is not granted; the
         * fragment does not run that action itself in this case.
         */
        void onPermissionRequired(Runnable r);

        void onGameSelected(Game data);
        void onLinkClick(String link);
    }


    @Bind(R.id.rv_message_list)
    RecyclerView rvMessageList;

    IMSessionMessageListAdapter adapter;

    /**
     * Loading does nothing while this is 0, so no page is read until setPeer supplies a peer.
     */
    long peerUid;
    /**
     * Paging cursor passed to MsgDao.loadMessages; 0 asks for the first page and is reset to 0 by
     * setPeer and by event type 37.
     */
    long oldestCreateTime;
    /**
     * Cleared when a page comes back null or empty, which stops further loads until setPeer or
     * event type 37 sets it back to true.
     */
    boolean hasMoreMessages;
    /**
     * True while a page load is in flight, so scroll events do not start another one with the
     * same cursor.
     */
    boolean loadingMessages;
    Listener listener;
    /**
     * Last touch position over the list, relative to rvMessageList, recorded by the item-touch
     * listener and read by showMessageMenu to place the popup.
     */
    float touchX;
    float touchY;
    MediaPlayController mediaPlayController;

    String peerName;
    String peerAvatar;

    /**
     * Any cursor left from a previous peer is dropped and the newest page is loaded, with a scroll
     * to the bottom once it arrives. This path does not check loadingMessages.
     */
    public void setPeer(long peerUid, String peerName, String peerAvatar) {
        this.peerUid = peerUid;
        this.peerName = peerName;
        this.peerAvatar = peerAvatar;
        hasMoreMessages = true;
        oldestCreateTime = 0;
        loadMessages(true);
    }

    public void setListener(Listener l) {
        this.listener = l;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_im_session_page_message_list;
    }

    @Override
    protected boolean needEventBus() {
        return true;
    }

    @Override
    protected void onLoadData() {
    }

    @Override
    protected void initViews() {
        // Progress callbacks may arrive off the main thread, so the adapter updates are posted to
        // the main thread. isAdded is checked both before posting and again when the runnable
        // runs, because the fragment can detach in between.
        mediaPlayController = new MediaPlayController(new MediaPlayController.PlayProgressListener() {
            boolean cachedPlaying;
            long cachedPosition;
            long lastPosition;
            long lastDuration;

            @Override
            public void onProgress(final long position, final long duration, final boolean playing) {

                if (!isAdded())
                    return;

                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if (!isAdded())
                            return;
                        lastPosition = position;
                        lastDuration = duration;
                        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                            @Override
                            public void run() {
                                adapter.updatePlayingEscapeTime(position, duration);
                            }
                        });
                        // The next unread voice message is only notified while playback is
                        // running, not when a progress report arrives after a pause or stop.
                        if (playing) {
                            adapter.notifyNextUnreadVoice(position);
                        }
                    }
                });
            }
        });

        // Tapping a sender's avatar logs a tracker event and opens that user's personal home page
        // from this fragment.
        adapter = new IMSessionMessageListAdapter(getActivity(), new UserHeadClickCallback() {
            @Override
            public void onClickHead(long uid) {
                TrackerManager.getInstance().onEvent(EventEnum.CHATBOX_MESSAGE_HEAD_CLICK);
                PersonalHomeActivity.startFromFragment(IMSessionPageMessageListFragment.this, uid);
            }
        });

        // The adapter's item callbacks are routed here: long press opens the menu, pictures open
        // the viewer, voice messages play through mediaPlayController, and the remaining clicks go
        // to the host listener.
        adapter.setListener(new IMSessionMessageListAdapter.Listener() {
            @Override
            public void onMessageLongClick(Message message, int pressX, int pressY) {
                showMessageMenu(message, pressX, pressY);
            }

            @Override
            public void onPicClick(String url, Uri uri) {
                showImage(url, uri);
            }

            @Override
            public void onVoiceInviteClick() {
                if (null != listener) {
                    listener.onBlankClick();
                }
            }

            @Override
            public void onVoiceMessageClick(long id, String url) {
                TrackerManager.getInstance().onEvent(EventEnum.CHATBOX_VOICEMSG_PLAY);
                // The message id is passed with the url, so the delete handler can later compare
                // getPlayId against a message id and stop only the clip being deleted.
                mediaPlayController.play2(id, url);
            }

            @Override
            public void onGameClick(Game data) {
                if (null != listener) {
                    listener.onGameSelected(data);
                }
            }

            @Override
            public void onContentClick(String content) {
                if (null!=listener){
                    listener.onLinkClick(content);
                }
            }
        });
        ((SimpleItemAnimator) rvMessageList.getItemAnimator()).setSupportsChangeAnimations(false);
        rvMessageList.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rvMessageList.setLayoutManager(layoutManager);
        // Each scroll that leaves item 0 visible asks for an older page. loadMoreMessages skips
        // the call while a load is in flight, and loadMessages stops once hasMoreMessages is
        // false.
        rvMessageList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) rvMessageList.getLayoutManager();
                int first = layoutManager.findFirstVisibleItemPosition();
                if (first == 0) {
                    loadMoreMessages();
                }
            }
        });
        // Only observes touches and never claims them, since onInterceptTouchEvent always returns
        // false. Normal scrolling and item clicks still reach the list.
        rvMessageList.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {

                // The position is saved on down, move and up so that, when a long click fires,
                // touchX and touchY hold the finger's latest location for the popup.
                if (e.getAction() == MotionEvent.ACTION_DOWN ||
                        e.getAction() == MotionEvent.ACTION_MOVE || e.getAction() == MotionEvent.ACTION_UP) {
                    touchX = e.getX();
                    touchY = e.getY();
                }
                // On release the network tip is removed unless the touched item is an
                // IMBaseNobleHolder whose onTouchHit reports a hit at the raw screen coordinates.
                // The host activity must be an IMSessionActivity, or the cast throws
                // ClassCastException.
                if (e.getAction() == MotionEvent.ACTION_UP) {
                    View pressedView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                    boolean hideTips = true;
                    if (null != pressedView) {
                        RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(pressedView);
                        if (vh instanceof IMBaseNobleHolder) {
                            boolean hit = ((IMBaseNobleHolder) vh).onTouchHit(e.getRawX(), e.getRawY());
                            hideTips = !hit;
                        }
                    }
                    if (getActivity() != null && hideTips) {
                        ((IMSessionActivity) getActivity()).removeNetworkTip();
                    }
                }
                return false;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
        IMService.getInstance().addListener(this);
    }

    /**
     * Playback is stopped when the fragment stops, so no voice message keeps playing once the
     * screen is no longer visible.
     */
    @Override
    public void onStop() {
        if (null != mediaPlayController && mediaPlayController.isPlaying()) {
            mediaPlayController.stop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in initViews, so IMService no longer calls into this fragment
        // after it is destroyed.
        IMService.getInstance().removeListener(this);
    }

    @Override
    public void onMessagesPulled(List<Message> messages, long requestId, boolean noMore) {
    }

    @Override
    public void onMessagePulled(Message message, long requestId, boolean noMore) {
        if (message.userId != peerUid) {
            return;
        }
        // This is worked out before the message is added, so it tells whether the last item was on
        // screen beforehand. For example, with 10 items and item 9 visible, notLast is false and
        // the list scrolls to the new item at index 10.
        boolean notLast = ((LinearLayoutManager) rvMessageList.getLayoutManager()).findLastVisibleItemPosition() != adapter.getItemCount() - 1;
        boolean needScroll = adapter.addMessage(message);
        // A pulled message only scrolls the list when the adapter asks for it and the user was
        // already at the bottom, so reading older messages is not interrupted.
        if (needScroll && !notLast && adapter.getItemCount() > 0) {
            rvMessageList.smoothScrollToPosition(adapter.getItemCount() - 1);
        }
    }

    @Override
    public void onMessageAdded(Message message) {
        if (message.userId != peerUid) {
            return;
        }
        boolean needScroll = adapter.addMessage(message);
        if (needScroll) {
            // The scroll is posted so it runs after the adapter change has been laid out. The null
            // check covers the case where the view was unbound before the runnable ran.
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

    @Override
    public void onMessageUpdated(Message message) {
        if (message.userId != peerUid) {
            return;
        }
        // Updated messages go through addMessage just like new ones, so the adapter decides
        // whether this is an insert that needs a scroll.
        boolean needScroll = adapter.addMessage(message);
        if (needScroll) {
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
 @Override
    public void onMessageStatusChanged(Message message) {
        if (message.userId != peerUid) {
            return;
        }
        // Only the matching item is refreshed in place; status changes never scroll the list.
        adapter.updateMessage(message);
 }

    @Override
    public void onNikoPublicGiftEffect(NikoPublicGiftEffectEvent event) {

    }

    @Override
    public void onPublicGiftEffect(PublicGiftEffectEvent event) {

    }

    private void loadMoreMessages() {
        if (loadingMessages) {
            return;
        }
        loadMessages(false);
    }

    @SuppressLint("CheckResult")
    private void loadMessages(final boolean scrollToEnd) {
        if (peerUid == 0) {
            return;
        }
        if (!hasMoreMessages) {
            return;
        }
        // Cleared only inside the result handler. A load that never reaches that handler leaves it
        // set, and loadMoreMessages will then skip later scroll-triggered loads.
        loadingMessages = true;
        Observable.create(new ObservableOnSubscribe<List<Message>>() {
            @Override
            public void subscribe(ObservableEmitter<List<Message>> e) throws Exception {
                // Asks for 50 messages for this peer, using oldestCreateTime as the cursor. The
                // emitter's disposed state is checked so nothing is emitted after the subscription
                // has been cut.
                List<Message> messages = MsgDao.getInstance().loadMessages(peerUid, oldestCreateTime, 50);
                if (!e.isDisposed()) {
                    e.onNext(messages);
                    e.onComplete();
                }
            }
        }).compose(RxThreadComposeUtil.create())
                .compose(this.bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        loadingMessages = false;
                        List<Message> messages = (List<Message>) o;
                        handleMessages(messages);
                    }

                    public void handleMessages(List<Message> messages) throws Exception {
                        if (null == messages || messages.isEmpty()) {
                            hasMoreMessages = false;
                            return;
                        }
                        // Index 0 becomes the next cursor, and the page is added in front of what
                        // is already shown. The DAO's list must therefore put the oldest message
                        // first.
                        oldestCreateTime = messages.get(0).createTime;
                        adapter.prependMessages(messages);
                        if (scrollToEnd) {
                            // The jump to the bottom is delayed by 100 ms after the prepend, and
                            // is dropped if the fragment has been detached by then.
                            AndroidSchedulers.mainThread().scheduleDirect(
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            if (!isAdded()) {
                                                return;
                                            }
                                            scrollToBottom();
                                        }
                                    },
                                    100,
                                    TimeUnit.MILLISECONDS
                            );
                        }
                    }
                });
    }

    private void showMessageMenu(final Message message, int pressX, int pressY) {

        // location popup over MotionEvent
        int[] location = {0, 0};
        rvMessageList.getLocationInWindow(location);
        // The touch point is turned into window coordinates and moved 25dp up and left. For
        // example, with the list at window (0, 200), a touch at (100, 50) and 25dp equal to 50px,
        // the menu goes to (50, 200).
        int menuLeft = (int) (location[0] + touchX);
        int menuTop = (int) (location[1] + touchY);
        menuLeft -= ScreenUtil.dpToPx(25);
        menuTop -= ScreenUtil.dpToPx(25);

        // build menu views
        final PopupWindow popupWindow = new PopupWindow();
        View menuView = LayoutInflater.from(getActivity()).inflate(R.layout.popup_message_menu, null);
        final View btnCopy = menuView.findViewById(R.id.btn_copy);
        final View btnDelete = menuView.findViewById(R.id.btn_delete);
        final View btnReport = menuView.findViewById(R.id.btn_report);
        final View btnSave = menuView.findViewById(R.id.btn_save);
        int menuWidth = ScreenUtil.dpToPx(130);
        int menuHeight = 0;

        // A message with sendFrom 1 gets no report option. Copy is offered only for msgContentType
        // 1, and save only for msgContentType 2.
        if (message.sendFrom == 1) {
            btnReport.setVisibility(View.GONE);
        }

        if (message.msgContentType != 1) {
            btnCopy.setVisibility(View.GONE);
        }

        if (message.msgContentType != 2) {
            btnSave.setVisibility(View.GONE);
        }

        // The menu is measured at exactly 130dp wide with unconstrained height, so the popup's
        // height fits whichever buttons are still visible after some were hidden.
        menuView.measure(View.MeasureSpec.makeMeasureSpec(menuWidth, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int height = menuView.getMeasuredHeight();
        menuHeight = height;

        btnCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // The copy button hands msgContent to LinkUtil.copyToClipboard through openLink.
                openLink(message.msgContent);
            }
        });
        btnDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Only a message with a non-zero id is deleted from the database, but it is always
                // removed from the adapter. Playback stops only if the deleted message is the one
                // playing.
                if (message.id != 0) {
                    MsgDao.getInstance().deleteMessage(message);
                }
                adapter.removeMessage(message);
                if (null != mediaPlayController && mediaPlayController.isPlaying()) {
                    if (mediaPlayController.getPlayId() == message.id) {
                        mediaPlayController.stop();
                    }
                }
            }
        });
        btnReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                reportMessage(message);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                saveImage(message);
            }
        });
        popupWindow.setContentView(menuView);
        popupWindow.setWidth(menuWidth);
        popupWindow.setHeight(menuHeight);
        // Outside-touchable and focusable, together with a background drawable, let a tap outside
        // or the back key dismiss the popup. The transparent background keeps the menu layout's
        // own look.
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        Drawable drawable = new ColorDrawable(Color.TRANSPARENT);
        popupWindow.setBackgroundDrawable(drawable);
        popupWindow.showAtLocation(rvMessageList, Gravity.START | Gravity.TOP, menuLeft, menuTop);
    }

    private static final String imageFragmentTag = "IMAGE_FRAGMENT_TAG";

    /**
     * A local uri is preferred over the url; if the uri is null and the url is empty, nothing is
     * shown. Both viewers use the same fragment tag and are committed at once with showNow.
     */
    private void showImage(String url, Uri uri) {
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (uri != null) {
            ImageFragment imageFragment = ImageFragment.newInstanceWithLocalUri(uri);
            imageFragment.showNow(getActivity().getSupportFragmentManager(), imageFragmentTag);
        } else if (!TextUtils.isEmpty(url)) {
            ImageFragment imageFragment = ImageFragment.newInstanceWithUrl(url);
            imageFragment.showNow(getActivity().getSupportFragmentManager(), imageFragmentTag);
        }
    }

    private void openLink(String url) {
        LinkUtil.copyToClipboard(url);
    }

    /**
     * Jumps without animation to the last item, and does nothing when the fragment is detached,
     * the view is unbound or the list is empty.
     */
    public void scrollToBottom() {
        if (!isAdded())
            return;
        if (rvMessageList != null && adapter.getItemCount() > 0) {
            rvMessageList.scrollToPosition(adapter.getItemCount() - 1);
        }
    }

    private void reportMessage(final Message message) {
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_IM_REPORT_PEER,
                "type", "im");
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseActivity) {

            // build report context
            String reportContext = "";
            // The report context is a JSON array built from the adapter's getPreviousMessages with
            // a count of 4. Each entry takes the own user id when sendFrom is 1, otherwise the
            // message's userId, and type 5 for msgContentType 2, otherwise 4.
            List<Message> msgs = adapter.getPreviousMessages(message, 4);
            if (null != msgs) {
                JSONArray jsonArray = null;
                try {
                    jsonArray = new JSONArray();
                    for (int i = 0; i < msgs.size(); i++) {
                        Message m = msgs.get(i);
                        JSONObject json = new JSONObject();
                        json.put("uid", m.sendFrom == 1 ? UserManager.getUserId() : m.userId);
                        json.put("content", m.msgContent);
                        json.put("type", m.msgContentType == 2 ? 5 : 4);
                        jsonArray.put(i, json);
                    }
                    reportContext = jsonArray.toString();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // perform report
            if (message.msgContentType == 1) {
                UserClient.reportContentWithContext((BaseActivity) activity, peerUid, 4, message.msgContent, reportContext, new CustomObserver<TafResponse<JceStruct>>() {
                    @Override
                    public void handleResult(TafResponse<JceStruct> data) {
                    }
                });
            } else if (message.msgContentType == 2) {
                UserClient.reportContentWithContext((BaseActivity) activity, peerUid, 5, message.msgContent, reportContext, new CustomObserver<TafResponse<JceStruct>>() {
                    @Override
                    public void handleResult(TafResponse<JceStruct> data) {
                    }
                });
            }
            ToastUtil.showToast2(R.string.user_report_success);
        }
    }

    public void scrollToLastPosition() {
        if (!isAdded())
            return;
        rvMessageList.scrollToPosition(adapter.getItemCount() - 1);
    }

    /**
     * Delivered on the main thread because needEventBus returns true. Type 37 clears the list and
     * reloads from the newest page, type 61 appends object.data, which must be a Message, and type
     * 13 does nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent<Object> object) {
        if (object.type == 13) {
            // ignored here
        } else if (object.type == 37) {
            adapter.setMessages(new ArrayList<Message>());
            oldestCreateTime = 0;
            hasMoreMessages = true;
            loadMessages(true);
        } else if (object.type == 61) {
            adapter.addMessage((Message) object.data);
            // The scroll to the bottom waits 200 ms after the append and is skipped if the
            // fragment has detached.
            AndroidSchedulers.mainThread().scheduleDirect(
                    new Runnable() {
                        @Override
                        public void run() {
                            if (!isAdded()) {
                                return;
                            }
                            scrollToBottom();
                        }
                    },
                    200,
                    TimeUnit.MILLISECONDS
            );
        }
    }


    private void saveImage(final Message message) {

        Runnable action = new Runnable() {
            @Override
            public void run() {
                // A picture whose msgContent is still empty (not uploaded yet, or its upload
                // failed) is saved from its PicInfo localUri. Any other picture downloads
                // msgContent through Glide on the io thread.
                if (TextUtils.isEmpty(message.msgContent) && message.ext instanceof PicInfo) {
                    final PicInfo extra = (PicInfo) message.ext;
                    final File file = new File(Uri.parse(extra.localUri).getPath());
                    // The gallery save runs on the io scheduler, and the success toast is posted
                    // back to the main thread only while the fragment is still attached. On
                    // failure the exception is logged and no toast is shown.
                    Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                ImageUtil.saveToGallery(file);
                                AndroidSchedulers.mainThread().scheduleDirect(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                if (!isAdded()) {
                                                    return;
                                                }
                                                ToastUtil.showToast2(R.string.save_sucess);
                                            }
                                        }
                                );
                            } catch (Exception e) {
                                LogUtils.tag("BaseFragment").e(e);
                            }
                        }
                    });
                } else {
                    Schedulers.io().scheduleDirect(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // Glide's download future is waited on with get(), which blocks,
                                // so this branch must stay on the io thread.
                                File file = Glide.with(BaseApp.getInstance())
                                        .download(message.msgContent).submit().get();
                                ImageUtil.saveToGallery(file);

                                AndroidSchedulers.mainThread().scheduleDirect(
                                        new Runnable() {
                                            @Override
                                            public void run() {
                                                if (!isAdded()) {
                                                    return;
                                                }
                                                ToastUtil.showToast2(R.string.save_sucess);
                                            }
                                        }
                                );
                            } catch (Exception e) {
                                LogUtils.tag("BaseFragment").e(e);
                            }
                        }
                    });
                }
            }
        };
        // Without write-storage permission the save action goes to the host listener, and nothing
        // happens when no listener is set. With permission it runs right away on the calling
        // thread.
        if (ContextCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (null != listener) {
                listener.onPermissionRequired(action);
            }
        } else {
            action.run();
        }
    }
}
