/*
 * Floating magnetic ball for a live room: it shows the anchor's avatar, an optional rank badge,
 * mic and speaker state, and a text bubble that announces gifts and hides itself after five
 * seconds. initView wires the layout and subscribes to audio-room state. setGiftEvent caches
 * fields from the event, loads icons, and builds the text in buildMessage. For blind boxes,
 * appendBlindBoxGifts fills pendingHolders and appendGiftImages puts reward icons in place of the
 * placeholder. Every text update ends with scheduleLayoutFix and scheduleHide, which snap the view
 * to a screen edge. onDetachedFromWindow releases the listener, the subscriptions and the pending
 * hide.
 */
package com.dallevex.niko.livingroom.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.FixedLinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.utils.ImageUtil;
import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.floatview.BaseMagneticView;
import com.dallevex.niko.floatview.IMagneticListener;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.audio_room.AudienceAudioRoomMgr;
import com.dallevex.niko.livingroom.manager.audio_room.bean.SeatInfo;
import com.dallevex.niko.livingroom.manager.audio_room.listener.SimpleAudioRoomEventListener;
import com.dallevex.niko.livingroom.manager.audio_room.util.LiveGameManager;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.BlindBoxNotice;
import com.dallevex.omhcg.hcg.BlindBoxReward;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.LiveRoomUserInfoRankData;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.hcg.RoomGameRankNotice;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.SystemUtils;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.widget.CenterImageSpan;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * The view is its own magnetic listener, so a side change moves the ball, the rank badge and the
 * bubble together.
 */
public class LivingRoomGameFloatView extends BaseMagneticView implements IMagneticListener {
    private static final String TAG = "LivingRoomGameFloatView";
    private ConstraintLayout ballLayout;
    private TextView messageView;
    private FrameLayout rankLayout;
    private TextView rankView;
    private ImageView avatarView;
    /**
     * Created at the end of initView on the constructing thread's looper; it is used only for the
     * delayed hide, so cancelHide can clear all of its callbacks.
     */
    private Handler handler;
    /**
     * Holds the current gift pipeline. setGiftEvent and appendGiftImages both dispose it before
     * they reassign it, so a newer event cancels image loads that are still running for an older
     * one.
     */
    private Disposable giftDisposable;
    private Disposable micDisposable, speakerDisposable;
    private BlindBoxNotice blindBoxNotice;
    /**
     * Blind box rewards that still wait for their icons. While the list is non-empty, the built
     * text still holds GIFT_PLACEHOLDER and must pass through appendGiftImages.
     */
    private List<Holder> pendingHolders = new ArrayList<>();
    /**
     * Cached from the latest event and read later by buildMessage and appendGiftImages; only
     * pendingHolders and sendContent are reset per event.
     */
    private String consumerNick="", presenterNick="";
    private long presenterUdbId=0, consumerUdbId=0;
    private String  messageText = "";
    private int spareLevel = 0, consumerLevel = 0, presenterLevel = 0;
    private String itemName = "", sendContent="";
    private SimpleAudioRoomEventListener micStateListener;
    /**
     * Written into messageText for blind boxes. appendGiftImages finds it by indexOf in
     * messageText and replaces that range of the built span with the reward icons.
     */
    private String GIFT_PLACEHOLDER = "#gift";
    private ImageView speakerView;
    private ImageView muteView;

    /**
     * Inflates the given layout instead of the default one; attrs are passed as null to the base
     * view.
     */
    public LivingRoomGameFloatView(@NonNull Context context, @LayoutRes int layoutId) {
        super(context, null);
        initView(context, layoutId);
    }

    public LivingRoomGameFloatView(@NonNull Context context) {
        this(context, R.layout.living_room_game_float_view);
    }

    public LivingRoomGameFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context, R.layout.living_room_game_float_view);
    }

    public LivingRoomGameFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context, R.layout.living_room_game_float_view);
    }

    /**
     * Inflation must come first, because every findViewById and loadAnchorAvatar below depend on
     * the inflated children.
     */
    private void initView(Context context, @LayoutRes int layoutId) {
        inflate(context, layoutId, this);
        setMagnetViewListener(this);
        // Starts the view as not nearest the left, which matches the right-edge X set at the end
        // of this method.
        isNearestLeft = false;
        ballLayout = this.findViewById(R.id.living_room_game_float_ball);
        rankLayout = this.findViewById(R.id.layout_tv_rank);
        messageView = this.findViewById(R.id.float_view_message);
        avatarView = this.findViewById(R.id.iv_avatar);
        loadAnchorAvatar();
        rankView = this.findViewById(R.id.tv_rank);
        LiveRoomRsp liveRoomRsp = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
        // The rank badge is made visible only when the room has game info with a screen mode other
        // than 1; in every other case it keeps its layout visibility.
        if (liveRoomRsp != null && liveRoomRsp.getGame() != null && liveRoomRsp.getGame().getScreenMode() != 1) {
            rankView.setVisibility(View.VISIBLE);
        }
        speakerView = this.findViewById(R.id.iv_speaker);
        muteView = this.findViewById(R.id.iv_mute);

        // The mute toggle is shown only while the current user holds a mic seat; its selected
        // state mirrors isMyMicOpen.
        if (AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isUidOnMic(UserManager.getUdbUserId())) {
            muteView.setVisibility(View.VISIBLE);
            muteView.setSelected(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isMyMicOpen());
        } else {
            muteView.setVisibility(View.GONE);
        }
        // Selected state is the inverse of speaker-open, here and in the live update below.
        speakerView.setSelected(!AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isSpeakerOpen());
        // The subscription is captured in doOnSubscribe so that detach can dispose it. The emitted
        // value is ignored and the state is read again from the manager. This path only shows the
        // mute view; it never hides it, and hiding comes from onSeatLocked.
        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getIsMicOpen()
                .compose(RxThreadComposeUtil.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        micDisposable = d;
                    }
                })
                .subscribe(new CustomObserver<Boolean>() {
                    @Override
                    public void handleResult(Boolean o) {
                        if (LivingRoomGameFloatView.this.isAttachedToWindow() && AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isUidOnMic(UserManager.getUdbUserId())) {
                            muteView.setVisibility(View.VISIBLE);
                            muteView.setSelected(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isMyMicOpen());
                        }
                    }
                });
        // Any emission while the view is attached makes the speaker icon visible and refreshes its
        // inverted selected state.
        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().getIsSpeakerOpen()
                .compose(RxThreadComposeUtil.applySchedulers())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable d) throws Exception {
                        speakerDisposable = d;
                    }
                })
                .subscribe(new CustomObserver<Boolean>() {
                    @Override
                    public void handleResult(Boolean o) {
                        if (LivingRoomGameFloatView.this.isAttachedToWindow()) {
                            speakerView.setVisibility(View.VISIBLE);
                            speakerView.setSelected(!AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isSpeakerOpen());
                        }
                    }
                });
        // The listener is kept in micStateListener so detach removes the same instance. Both
        // callbacks ignore seats that are empty or held by another user.
        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().addEventListener(micStateListener = new SimpleAudioRoomEventListener() {
            @Override
            public void onSeatLocked(final SeatInfo seat) {
                if (seat == null || seat.mcUser == null || seat.mcUser.lUid != UserManager.getUdbUserId())
                {
                    return;
                }
                muteView.setVisibility(GONE);
            }

            @Override
            public void onSeatUpdated(final SeatInfo seat) {
                if (seat == null || seat.mcUser == null || seat.mcUser.lUid != UserManager.getUdbUserId())
                {
                    return;
                }
                muteView.setVisibility(VISIBLE);
                muteView.setSelected(AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().isMyMicOpen());
            }
        });
        handler = new Handler();
        // In landscape, screen height serves as the horizontal extent. The 52dp ball is placed at
        // the right edge and centred vertically below the status bar, less 70 px. For example, a
        // portrait width of 1080, 52dp = 156 px, a height of 2340 and a status bar of 72 give X =
        // 924 and Y = (2340-72-156-70)/2 = 1021.
        if (LiveGameManager.getInstance().isLandscape()) {
            setX(ScreenUtil.getScreenHeight() - ScreenUtil.dpToPx(52));
            setY((ScreenUtil.getScreenWidth() - SystemUtils.getStatusBarHeight(getContext()) - ScreenUtil.dpToPx(52) - 70) / 2.f);
        } else {
            setX(ScreenUtil.getScreenWidth() - ScreenUtil.dpToPx(52));
            setY((ScreenUtil.getScreenHeight() - SystemUtils.getStatusBarHeight(getContext()) - ScreenUtil.dpToPx(52) - 70) / 2.f);
        }
    }

    /**
     * Undoes what initView and the gift handling set up. The subscriptions are made only in
     * initView, so they are not re-created if the view attaches again.
     */
    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AudienceAudioRoomMgr.forbidPkSeatUsersOnJoin().removeEventListener(micStateListener);
        RxUtils.dispose(giftDisposable);
        RxUtils.dispose(micDisposable);
        RxUtils.dispose(speakerDisposable);
        cancelHide();
    }

    /**
     * Held weakly, so the caller must keep its own strong reference or clicks stop reaching it.
     */
    private WeakReference<LivingRoomGameFloatViewListener> listenerRef;

    public interface LivingRoomGameFloatViewListener {
        void onFloatViewClick(LivingRoomGameFloatView view);
    }

    /**
     * Plain message path: shows the bubble, re-snaps after the next layout and restarts the
     * five-second hide.
     */
    public void setText(String text) {
        messageView.setVisibility(View.VISIBLE);
        messageView.setText(text);
        scheduleLayoutFix();
        scheduleHide();
        LogUtils.tag(TAG).d("setText %s", text);
    }

    /**
     * A blindBoxNotice takes precedence over sendItemPacket. If an event has neither, messageText
     * and the other cached fields from the previous event are rebuilt and shown again.
     */
    public void setGiftEvent(final LivingRoomMessageEvent event) {
        blindBoxNotice = event.blindBoxNotice;
        messageView.setVisibility(View.VISIBLE);
        messageView.setMovementMethod(FixedLinkMovementMethod.getSingleton());
        String to = ResourceUtils.getString(R.string.send_to);
        String iconUrl = null;
        if (blindBoxNotice != null) {
            consumerNick = blindBoxNotice.consumer.nickName;
            consumerUdbId = blindBoxNotice.consumer.udbId;
            consumerLevel = blindBoxNotice.consumer.nobleLevel;

            presenterNick = blindBoxNotice.presenter.nickName;
            presenterUdbId = blindBoxNotice.presenter.udbId;
            presenterLevel = blindBoxNotice.presenter.nobleLevel;

            iconUrl = event.blindBoxNotice.blindBoxIcon;
            sendContent = "";
            PropsItem localItem = GiftDataMgr.getInstance().findPropsItem(blindBoxNotice.giftId);
            // When the gift id is not found locally, itemName keeps its previous value.
            if (localItem != null) {
                itemName = localItem.sPropsName;
            }
            // Presenter nick, the placeholder, and a combined consumer nick, item name and amount
            // fill the format string. appendBlindBoxGifts then fills pendingHolders, so the
            // subscriber below takes the appendGiftImages branch.
            messageText = String.format(ResourceUtils.getString(R.string.desc_blindbox_get) , presenterNick, GIFT_PLACEHOLDER, consumerNick + itemName + "X" + blindBoxNotice.amount);
            appendBlindBoxGifts();
        } else if (event.sendItemPacket != null) {
            // Clearing here keeps rewards from an earlier blind box from sending this plain gift
            // through appendGiftImages.
            pendingHolders.clear();
            consumerNick = event.sendItemPacket.sSenderNick;
            consumerUdbId = event.sendItemPacket.lSenderUid;
            // The text is built as sender + send_to + " " + presenter + " " + gift name + " X" +
            // count. buildMessage later searches this text for send_to and for the gift name.
            messageText = event.sendItemPacket.sSenderNick + to + " " + event.sendItemPacket.sPresenterNick + " " + event.sendItemPacket.sGiftName + " X" + event.sendItemPacket.iItemCount;
            consumerLevel = event.sendItemPacket.getTSenderInfo().getIVipLev();

            presenterNick = event.sendItemPacket.sPresenterNick;
            presenterUdbId = event.sendItemPacket.lPresenterUid;
            presenterLevel = event.sendItemPacket.getTSenderInfo().getIVipLev();
            itemName = event.sendItemPacket.sGiftName;
            sendContent = event.sendItemPacket.sSendContent;
            iconUrl = event.sendItemPacket.sGiftIcon;
        }

        // The middle slot always carries a null bitmap. The icon load is 16 in size, and a failed
        // load maps to a null holder so the zip still emits.
        Single<Holder> nickSingle = Single.just(new Holder(null));
        Single<Holder> iconSingle;
        if (iconUrl == null) {
            iconSingle = Single.just(new Holder(null));
        } else {
            iconSingle = ImageUtil.loadMedalBitmap(iconUrl, 16).map(new Function<Bitmap, Holder>() {
                @Override
                public Holder apply(@NonNull Bitmap bitmap) throws Exception {
                    return new Holder(bitmap);
                }
            }).onErrorReturn(new Function<Throwable, Holder>() {
                @Override
                public Holder apply(@NonNull Throwable throwable) throws Exception {
                    return new Holder(null);
                }
            });
        }
        RxUtils.dispose(giftDisposable);
        // The zip waits for all three sources. Their bitmaps reach buildMessage by position, and
        // only the third (the event icon) is drawn there.
        giftDisposable = Single.zip(
                ImageUtil.loadBitmapSingle(messageView.getContext(), null).map(new Function<Bitmap, Holder>() {
                    @Override
                    public Holder apply(@NonNull Bitmap bitmap) throws Exception {
                        return new Holder(bitmap);
                    }
                }).onErrorReturn(new Function<Throwable, Holder>() {
                    @Override
                    public Holder apply(@NonNull Throwable throwable) throws Exception {
                        return new Holder(null);
                    }
                }).subscribeOn(AndroidSchedulers.mainThread()), // this image load is subscribed on the main thread
                nickSingle,
                iconSingle,
                new Function3<Holder, Holder, Holder, Holder[]>() {
                    @Override
                    public Holder[] apply(@io.reactivex.annotations.NonNull Holder giftBitmapHolder, @io.reactivex.annotations.NonNull Holder nickBitmapHolder, @io.reactivex.annotations.NonNull Holder iconBitmapHolder) throws Exception {
                        return new Holder[]{giftBitmapHolder, nickBitmapHolder, iconBitmapHolder};
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Holder[]>() {
                    @Override
                    public void accept(Holder[] holders) throws Exception {
                        try {
                            // A non-empty pendingHolders means a blind box: appendGiftImages sets
                            // the text after the reward icons load, and it also schedules the
                            // layout fix and the hide.
                            if (pendingHolders.size() > 0) {
                                appendGiftImages(buildMessage(messageView.getContext(), event, holders[0].bitmap, holders[1].bitmap, holders[2].bitmap));
                            } else {
                                messageView.setText(buildMessage(messageView.getContext(), event, holders[0].bitmap, holders[1].bitmap, holders[2].bitmap));
                                messageView.requestLayout();
                                scheduleLayoutFix();
                                scheduleHide();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                }, new Consumer<Throwable>() {
                    // Error path: the same text is built without bitmaps, and the same routing by
                    // pendingHolders applies.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.error(TAG, throwable);
                        try {
                            if (pendingHolders.size() > 0) {
                                appendGiftImages(buildMessage(messageView.getContext(), event, null, null, null));
                            } else {
                                messageView.setText(buildMessage(messageView.getContext(), event, null, null, null));
                                messageView.invalidate();
                                scheduleLayoutFix();
                                scheduleHide();
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Shows "No. n" for the current user's entry. If the user is not in the list, the earlier rank
     * text stays; rankList is dereferenced without a null check.
     */
    public void updateRank(RoomGameRankNotice notice) {
        if (notice == null) {
            return;
        }
        List<LiveRoomUserInfoRankData> rankList = notice.rankList;
        for (int i = 0; i < rankList.size(); i++) {
            LiveRoomUserInfoRankData userInfoRankData = rankList.get(i);
            if (userInfoRankData.userInfo.getUdbId() == UserManager.getUdbUserId()) {
                rankView.setText(String.format("No. %d", userInfoRankData.rank));
                break;
            }
        }
    }

    /**
     * Colours the send_to separator white for plain gifts, overlays the item name with the icon,
     * and then appends sendContent.
     */
    private SpannableStringBuilder buildMessage(Context context, LivingRoomMessageEvent event, Bitmap nickBitmap, Bitmap itemBitmap, Bitmap giftIcon) {
        Resources resources = context.getResources();
        SpannableStringBuilder spanBuilder = new SpannableStringBuilder();

        SpannableString spannableString = new SpannableString(messageText);
        if (blindBoxNotice == null) {
            // simple gift
            String to = ResourceUtils.getString(R.string.send_to);
            // Skips past the last send_to inside the sender nick, so the colour lands on the
            // separator and not on the nick. With nick "xtoy" and send_to "to", lastIndexOf gives
            // 1, pos is 2, and indexOf finds the separator at 4.
            int pos = (consumerNick.contains(to) ? 1 + consumerNick.lastIndexOf(to) : 0);
            int start = messageText.indexOf(to, pos);
            ForegroundColorSpan colorSpan = new ForegroundColorSpan(ResourceUtils.getColor(R.color.white));
            spannableString.setSpan(colorSpan, start, start + to.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        // The ImageSpan covers the item name's characters, so the name is drawn as the icon. If
        // the name is absent, itemPos is -1 and setSpan throws; the callers' try blocks catch this
        // and leave the text unchanged.
        int itemPos = messageText.lastIndexOf(itemName);
        Drawable drawableIcon = new BitmapDrawable(resources, giftIcon);
        // Drawn at 20dp no matter what size the bitmap was loaded at.
        drawableIcon.setBounds(0, 0, ScreenUtil.dpToPx(20), ScreenUtil.dpToPx(20));
        ImageSpan imageSpan = new CenterImageSpan(drawableIcon);
        spannableString.setSpan(imageSpan, itemPos, itemPos + itemName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

        spanBuilder.append(spannableString);
        spanBuilder.append(sendContent);


        return spanBuilder;
    }

    /**
     * A null listener is ignored, so this call cannot clear one that was set before.
     */
    public void setFloatViewListener(LivingRoomGameFloatViewListener listener) {
        if (listener != null) {
            listenerRef = new WeakReference<>(listener);
        }
    }

    /**
     * Forwards to the listener only while the weak reference still resolves.
     */
    @Override
    public void onMagneticViewChanged(BaseMagneticView view) {
        if (listenerRef != null && listenerRef.get() != null) {
            listenerRef.get().onFloatViewClick(this);
        }
    }

    /**
     * On the left, the ball sits at 0 and the bubble starts MESSAGE_MARGIN px before the ball's
     * right edge, so the two overlap. On the right, the ball sits at the view's right edge and the
     * bubble starts at MESSAGE_MARGIN. The rank badge always follows the ball's X.
     */
    @Override
    public void onMagneticStateChanged(int innerStage, boolean isOnLeft, float offset) {
        if (isOnLeft) {
            ballLayout.setX(0);
            messageView.setX(ballLayout.getWidth() - MESSAGE_MARGIN);
            rankLayout.setX(0);
        } else {
            ballLayout.setX(getWidth() - ballLayout.getWidth());
            messageView.setX(MESSAGE_MARGIN);
            rankLayout.setX(getWidth() - ballLayout.getWidth());
        }
    }

    /**
     * Overlap in pixels between the ball and the bubble, used by every side layout.
     */
    private static int MESSAGE_MARGIN = 30;

    /**
     * A one-shot listener that runs after the next layout, once the width of the new text is
     * known. A positive X counts as the right side: the whole view snaps so its right edge meets
     * screenWidth and the bubble grows leftward. For example, screenWidth 1080 and width 600 give
     * X 480.
     */
    private void scheduleLayoutFix() {
        messageView.getViewTreeObserver()
                   .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                       @Override
                       public void onGlobalLayout() {
                           if (getX() > 0) {
                               ballLayout.setX(getWidth() - ballLayout.getWidth());
                               messageView.setX(MESSAGE_MARGIN);
                               setX(screenWidth - getWidth());
                               rankLayout.setX(getWidth() - ballLayout.getWidth());
                           } else {
                               ballLayout.setX(0);
                               messageView.setX(ballLayout.getWidth() - MESSAGE_MARGIN);
                               setX(0);
                               rankLayout.setX(0);
                           }

                           // Removes itself so each call re-snaps once; every call adds a fresh
                           // listener.
                           if (messageView.getViewTreeObserver() != null && messageView.getViewTreeObserver().isAlive()) {
                               messageView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                           }
                       }
                   });
    }

    /**
     * cancelHide runs first, so every new message restarts the full five seconds. When the delay
     * ends, the bubble is hidden, the ball moves to the view's left, and a right-side view moves
     * so the ball touches the right screen edge (screenWidth - ball width).
     */
    private void scheduleHide() {
        cancelHide();
        if (handler != null) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    messageView.setVisibility(GONE);
                    ballLayout.setX(0);
                    rankLayout.setX(0);
                    if (getX() != 0) {
                        setX(screenWidth - ballLayout.getWidth());
                    } else {
                        setX(0);
                    }
                }
            }, 5 * 1000);
        }
    }

    private void cancelHide() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * Does nothing until room info is available; otherwise it loads the anchor avatar as a square
     * with the default profile image as the placeholder.
     */
    public void loadAnchorAvatar() {
        LiveRoomRsp liveRoomRsp = LivingRoomManager.getInstance().getRoomInfoProperty().getValue();
        if (liveRoomRsp != null) {
            GlideImageLoader.loadUrlSquare(avatarView, liveRoomRsp.getSAnchorAvatarUrl(), R.drawable.user_profile_default);
        }
    }

    /**
     * In landscape, if the base class still reports a height greater than the width, the two are
     * swapped so edge snapping uses the landscape width.
     */
    @Override
    protected void updateScreenSize() {
        super.updateScreenSize();
        if (LiveGameManager.getInstance().isLandscape() && screenHeight > screenWidth) {
            screenWidth = ScreenUtil.getScreenHeight();
            screenHeight = ScreenUtil.getScreenWidth();
        }
    }

    /**
     * The bitmap is assigned later in appendGiftImages; rewardId, iconUrl and amount are set only
     * for blind box rewards.
     */
    private class Holder {
        public Bitmap bitmap;
        public int rewardId;
        public String iconUrl;
        public int amount;

        public Holder(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Holder(Bitmap bitmap, int rewardId, String iconUrl, int amount) {
            this.bitmap = bitmap;
            this.rewardId = rewardId;
            this.iconUrl = iconUrl;
            this.amount = amount;
        }
    }

    /**
     * Collects the blind box's gift rewards into pending holders
     */
    public void appendBlindBoxGifts() {
        // With no blind box notice this does nothing and leaves pendingHolders as it was.
        if (blindBoxNotice != null) {
            pendingHolders.clear();
            List<BlindBoxReward> rewards = this.blindBoxNotice.rewards;
            if (rewards != null) {
                for (BlindBoxReward blindBoxReward : rewards) {
                    // Only rewards of type 1 are kept; all other types get no icon in the message.
                    if (blindBoxReward.rewardType == 1) {
                        LogUtils.tag(TAG).d("appendBlindBoxGift sIcon %s", blindBoxReward.rewardIcon);
                        pendingHolders.add(new Holder(null, (int) blindBoxReward.rewardId, blindBoxReward.rewardIcon, blindBoxReward.amount));
                    }
                }
            }
        }
    }

    /**
     * Loads every pending icon at 16dp on an io thread, one blocking load at a time; a failed load
     * leaves a null bitmap, and that reward is skipped. On the main thread, the "icon Xamount"
     * pairs then replace the placeholder in builder.
     */
    public void appendGiftImages(final SpannableStringBuilder builder) {
        final int iconSize = ScreenUtil.dpToPx(16);
        if (pendingHolders.size() > 0) {
            RxUtils.dispose(giftDisposable);
            giftDisposable = Flowable.just(pendingHolders)
                    .subscribeOn(Schedulers.io())
                    .map(new Function<List<Holder>, List<Holder>>() {
                        @Override
                        public List<Holder> apply(@io.reactivex.annotations.NonNull final List<Holder> holderList) throws Exception {
                            return Observable.fromIterable(holderList)
                                    .map(new Function<Holder, Holder>() {
                                        @Override
                                        public Holder apply(@io.reactivex.annotations.NonNull Holder holder) throws Exception {
                                            try {
                                                holder.bitmap = GlideImageLoader.loadBitmapSingleSized(holder.iconUrl, iconSize, iconSize).blockingGet();
                                            } catch (Exception e) {
                                                holder.bitmap = null;
                                            }
                                            return holder;
                                        }
                                    }).toList().blockingGet();
                        }
                    })
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<List<Holder>>() {
                        @SuppressLint("CheckResult")
                        @Override
                        public void accept(List<Holder> holders) throws Exception {
                            SpannableStringBuilder giftsBuilder = new SpannableStringBuilder();
                            if (holders != null) {
                                for (Holder holder : holders) {
                                    if (holder.bitmap != null) {
                                        giftsBuilder.append(LivingRoomManager.getInstance().getBitmapSpanSized(holder.bitmap, iconSize, iconSize));
                                        giftsBuilder.append("X" + holder.amount);
                                    }
                                }
                            }


                            // Cleared before the text is applied, so the next event does not reuse
                            // these rewards.
                            pendingHolders.clear();
                            // The index comes from messageText but is applied to builder.
                            // buildMessage appends messageText first, and spans do not change its
                            // length, so the positions line up.
                            int start = messageText.indexOf(GIFT_PLACEHOLDER);
                            builder.replace(start, start + GIFT_PLACEHOLDER.length(), giftsBuilder);
                            messageView.setText(builder);
                            messageView.invalidate();
                            scheduleLayoutFix();
                            scheduleHide();
                        }
                    });
        } else {
            // With nothing pending, builder is not applied to messageView; only the re-snap and
            // the hide are scheduled.
            scheduleLayoutFix();
            scheduleHide();
        }
    }

}
