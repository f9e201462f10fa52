/*
 * Shows a treasure-box widget in a live-room container and drives it from server data. A nested
 * model fetches the box for a room, then listens for pushed TreasureBoxRsp events on the event
 * bus, and republishes each update as count, progress, award-state and time streams. The
 * controller subscribes to those streams in its constructor, lazily inflates and attaches the
 * widget view, and picks which texts and bars are visible for each award state. It also queues
 * reward animation and detail dialogs through the dialog queue manager, and runs a countdown and a
 * dismiss timer that remove the widget again. The model's status field holds the last count
 * emitted, so a count of -1 (STATUS_NONE) means the box is gone; callers call refresh() to start
 * and destroy() to tear the streams and view down.
 */
package com.dallevex.niko.livingroom.widget;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.support.annotation.IntDef;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.NikoDialogQueueManager;

import com.airbnb.lottie.LottieDrawable;
import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.duowan.Show.TreasureBoxReq;
import com.duowan.Show.TreasureBoxRsp;
import com.duowan.ark.util.FP;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.websocket.bean.PublicGiftEffectEvent;
import com.dallevex.niko.common.widget.NiMoAnimationView;
import com.dallevex.niko.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.manager.gift.GiftResourceUtil;
import com.dallevex.niko.livingroom.serviceapi.api.NikoLivingRoomTreasureBoxService;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.RxThreadComposeUtil;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class NikoLivingRoomTreasureBoxController {

    /**
     * Box type values come from the response's iType; TYPE_SMALL selects the small fallback
     * drawable in loadImage, and any other value selects the normal one.
     */
    public static final int TYPE_NORMAL = 0;

    public static final int TYPE_SMALL = 1;

    /**
     * Used twice: as the delay handed to the fall-down animation dialog, and as the length in
     * seconds of the widget countdown started when the first reward animation closes.
     */
    private final static int DISMISS_DELAY_SECONDS = 5;

    public static final String ACTIVITY_URL = "https://m.site.example/activity/1273";

    /**
     * Width in pixels from 320 dp, computed once when the class loads, and handed with
     * ACTIVITY_URL to the instructions listener on a tap.
     */
    public static final int DIALOG_WIDTH = CommonUtil.dp2px(320.0F);

    @IntDef({TYPE_NORMAL, TYPE_SMALL})
    public @interface TreasureBoxType {

    }

    private final String TAG = "NikoLivingRoomTreasureBoxController";

    private final ViewGroup container;
    private final NikoDialogQueueManager dialogQueueManager;
    private final FragmentManager fragmentManager;
    private final boolean isOwnerRoom;
    private final TreasureBoxModel model;

    /**
     * Emits whether a reward or box dialog is in play: true for SHOWN and AWARD, false otherwise;
     * callers see it through observeStatusChanges, which drops repeats.
     */
    private final Subject<Boolean> statusSubject = PublishSubject.create();

    /**
     * Pending countdown started after the reward animation closes; replaced by each
     * startCountdown.
     */
    private Disposable countdownDisposable;

    /**
     * Pending auto-dismiss timer; cancelled on every new time value and every award state, so a
     * stale timer cannot remove a box whose state changed meanwhile.
     */
    private Disposable dismissDisposable;

    @SuppressLint({"RxLeakedSubscription", "RxSubscribeOnError", "CheckResult"})
    public NikoLivingRoomTreasureBoxController(
            NikoDialogQueueManager dialogQueueManager,
            FragmentManager fragmentManager,
            ViewGroup container,
            boolean isOwnerRoom,
            long roomId
    ) {
        this.dialogQueueManager = dialogQueueManager;
        this.fragmentManager = fragmentManager;
        this.container = container;
        this.isOwnerRoom = isOwnerRoom;

        // The model adds its own subscribers in its constructor, before the four below, so its
        // status and awardState are already registered to update when these handlers receive the
        // same values.
        this.model = new TreasureBoxModel(roomId);
        model.countObservable().subscribe(this::updateCount);
        // Progress is dropped while the last count is -1, so a pushed progress update for a
        // removed box does not re-inflate the view through ensureViewHolder.
        model.progressObservable()
                .filter(this::shouldShowProgress)
                .subscribe(this::updateProgress);
        model.awardObservable().subscribe(this::onAwardState);
        model.timeObservable().subscribe(this::onCountdownDismiss);
    }

    /**
     * Count -1 removes the widget, 0 keeps it but hides the number, and any other value is shown
     * as text, e.g. 3 shows "3".
     */
    private void updateCount(Integer integer) throws Exception {
        if (integer == -1) {
            hideTreasureBox();
        } else if (integer == 0) {
            ensureViewHolder().countText.setVisibility(View.GONE);
        } else {
            ensureViewHolder().countText.setVisibility(View.VISIBLE);
            ensureViewHolder().countText.setText(String.valueOf(integer));
        }
    }

    /**
     * Reads the model's status rather than the pair: true unless the last count emitted was -1.
     */
    private boolean shouldShowProgress(Pair pair) throws Exception {
        return model.getStatus() != TreasureBoxModel.STATUS_NONE;
    }

    /**
     * The pair is (charged, target); e.g. (456, 2000) sets max 2000, progress 456 and text
     * "456/2000". Max is set before progress so the new progress is not clamped to an older,
     * smaller max.
     */
    private void updateProgress(Pair pair) throws Exception {
        ensureViewHolder().progressBar.setMax((Integer) pair.second);
        ensureViewHolder().progressBar.setProgress((Integer) pair.first);
        ensureViewHolder().progressText.setText(pair.first + "/" + pair.second);
    }

    /**
     * The pair is (award status, whether it came from the initial fetch rather than a pushed
     * event).
     */
    private void onAwardState(Pair pair) throws Exception {
        handleStatus(((int) pair.first), ((boolean) pair.second));
    }

    /**
     * Any new time value cancels the pending dismiss; only a positive value, read as milliseconds,
     * schedules a new one, so 0 just cancels.
     */
    private void onCountdownDismiss(Long l) throws Exception {
        KLog.info("dismiss countdown:" + l);
        cancelDismiss();
        if (l > 0) {
            scheduleDismiss(l);
        }
    }

    /**
     * Each call disposes an unfinished fetch and starts a new one; nothing is shown until a
     * response arrives.
     */
    public void refresh() {
        this.model.fetch();
    }

    /**
     * Order matters: hiding first still emits -1 and false through open subjects, and only then
     * are the status stream and the model's subjects completed.
     */
    public void destroy() {
        hideTreasureBox();
        this.statusSubject.onComplete();
        this.model.release();
    }

    /**
     * True unless the last count emitted was -1.
     */
    public boolean isActive() {
        return model.getStatus() != TreasureBoxModel.STATUS_NONE;
    }

    /**
     * Emits false on each count of -1 and true on any other count, including 0.
     */
    public Observable<Boolean> observeShowState() {
        return model.countObservable().map(NikoLivingRoomTreasureBoxController::isValidCount);
    }

    private static Boolean isValidCount(Integer integer) throws Exception {
        return integer != -1;
    }

    /**
     * Repeated equal values are filtered out, so subscribers get only changes.
     */
    public Observable<Boolean> observeStatusChanges() {
        return statusSubject.distinctUntilChanged();
    }

    /**
     * Creates and attaches the widget, still hidden, if it does not exist yet.
     */
    public void setLayoutParams(FrameLayout.LayoutParams params) {
        ensureViewHolder().rootView.setLayoutParams(params);
    }

    public void setWebInstructionsShowListener(
            OnWebInstructionsShowListener listener) {
        this.webInstructionsListener = listener;
    }

    private OnWebInstructionsShowListener webInstructionsListener;


    private TreasureBoxViewHolder viewHolder;

    /**
     * Inflates the layout on first use, hidden, attaches it to the container and wires the click;
     * later calls return the same holder until hideTreasureBox clears it, after which the next
     * call inflates a fresh one.
     */
    private TreasureBoxViewHolder ensureViewHolder() {
        if (viewHolder == null) {
            viewHolder = new TreasureBoxViewHolder(LayoutInflater.from(container.getContext())
                    .inflate(R.layout.niko_layout_living_room_treasure_box, container, false));
            viewHolder.rootView.setVisibility(View.GONE);
            viewHolder.attachTo(container);
            viewHolder.rootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener is read at click time, so it may be set after the view exists.
                    if (webInstructionsListener != null) {
                        webInstructionsListener.onInstructionsClick(ACTIVITY_URL, DIALOG_WIDTH);
                    }
                }
            });
        }
        return viewHolder;
    }

    /**
     * viewHolder is cleared before resetCount because resetCount emits -1, which calls back into
     * updateCount and so into this method; with the holder already null that nested call only
     * emits false and does not loop.
     */
    private void hideTreasureBox() {
        if (viewHolder != null) {
            viewHolder.detachFrom(container);
            viewHolder = null;
            model.resetCount();
        }
        // Runs even when no view exists, so status observers always hear false.
        statusSubject.onNext(false);
    }

    /**
     * Each award state first cancels the dismiss timer, makes the widget visible and reloads its
     * image, then sets which texts show. SHOWN and AWARD build a reward animation dialog; when one
     * exists it is shown at once, a fall-down animation is queued behind it with a delay, and the
     * box detail dialog is queued as well.
     */
    private void handleStatus(@TreasureBoxModel.Status int status, boolean isFromApi) {
        KLog.info("status:" + status + ",isFromApi:" + isFromApi);
        cancelDismiss();
        NikoLivingRoomTreasureBoxAnimDialog dialogFragment = null;

        // ensureViewHolder may inflate a new view here right after hideTreasureBox removed one, as
        // in dispatchAward's fallback branch where count -1 is followed by HIDDEN; the HIDDEN case
        // below removes it again.
        ensureViewHolder().rootView.setVisibility(View.VISIBLE);
        loadImage();

        switch (status) {
            case TreasureBoxModel.STATUS_HIDDEN:
                statusSubject.onNext(false);
                ensureViewHolder().progressText.setVisibility(View.GONE);
                ensureViewHolder().progressBar.setVisibility(View.GONE);
                ensureViewHolder().countdownText.setVisibility(View.GONE);
                // Status here is the last count, so this removes the widget only when the count
                // stream reported -1, e.g. after dispatchAward's fallback branch.
                if (model.getStatus() == TreasureBoxModel.STATUS_NONE) {
                    hideTreasureBox();
                }
                break;

            case TreasureBoxModel.STATUS_SHOWN:
                statusSubject.onNext(true);
                
                TreasureBoxRsp rsp = model.getTreasureBox();
                
                // A status from the fetch plays the animation without gift details.
                if (isFromApi) {
                    ensureViewHolder().progressText.setVisibility(View.GONE);
                    ensureViewHolder().progressBar.setVisibility(View.GONE);
                    ensureViewHolder().countdownText.setVisibility(View.GONE);
                    dialogFragment = NikoLivingRoomTreasureBoxAnimDialog.newInstance(
                            (PublicGiftEffectEvent) null);
                } else {
                    ensureViewHolder().progressText.setVisibility(View.GONE);
                    ensureViewHolder().progressBar.setVisibility(View.GONE);
                    ensureViewHolder().countdownText.setVisibility(View.GONE);
                    // A gift id unknown to GiftDataMgr plays the animation without gift details,
                    // as a status from the fetch does.
                    PropsItem item = GiftDataMgr.getInstance()
                            .findPropsItem((int) rsp.lGiftId);
                    // The break leaves the switch, not the method, so the null-event dialog is
                    // still shown below.
                    if (item == null) {
                        dialogFragment = NikoLivingRoomTreasureBoxAnimDialog.newInstance(
                                (PublicGiftEffectEvent) null);
                        break;
                    }

                    // Single-gift event built from the stored response: one gift, combo 1, sender
                    // fields from the box, timestamp 0.
                    PublicGiftEffectEvent event = new PublicGiftEffectEvent();
                    event.propsItem = item;
                    event.giftEffectInfoList = item.vEffectInfo;
                    event.giftName = item.sPropsName;
                    event.count = 1;
                    event.comboCount = 1;
                    event.senderName = rsp.sNickname;
                    event.senderUid = rsp.lUdbUserId;
                    event.senderPrivilege = rsp.vUserActivityPrivilegeList;
                    event.senderAvatar = rsp.sAvatarUrl;
                    event.sendTimestamp = 0;

                    dialogFragment = NikoLivingRoomTreasureBoxAnimDialog.newInstance(event);
                }
                break;

            // Only this state shows the progress bar and text; no dialog is built, so the code
            // after the switch emits false again.
            case TreasureBoxModel.STATUS_PROGRESS:
                statusSubject.onNext(false);
                ensureViewHolder().progressText.setVisibility(View.VISIBLE);
                ensureViewHolder().progressBar.setVisibility(View.VISIBLE);
                ensureViewHolder().countdownText.setVisibility(View.GONE);
                break;

            case TreasureBoxModel.STATUS_AWARD:
                statusSubject.onNext(true);
                ensureViewHolder().progressText.setVisibility(View.GONE);
                ensureViewHolder().progressBar.setVisibility(View.GONE);
                ensureViewHolder().countdownText.setVisibility(View.GONE);
                dialogFragment = NikoLivingRoomTreasureBoxAnimDialog.newInstance(
                        (PublicGiftEffectEvent) null);
                break;
        }

        if (dialogFragment != null) {
            // Closing the first animation starts the widget countdown.
            dialogFragment.setDismissListener(this::onAwardAnimDismissed);
            // Shown with delay 0, ahead of the fall-down animation, which is given
            // DISMISS_DELAY_SECONDS.
            dialogFragment.showDelayed(0, dialogQueueManager,
                                       fragmentManager, null);

            NikoLivingRoomTreasureBoxAnimDialog animDialogFragment = NikoLivingRoomTreasureBoxAnimDialog.newFallDownInstance();
            // Closing the fall-down animation may remove the widget, see onFollowupDismissed.
            animDialogFragment.setDismissListener(this::onFollowupDismissed);
            animDialogFragment.showDelayed(DISMISS_DELAY_SECONDS, dialogQueueManager, fragmentManager, null);

            // The box type picks the detail dialog's variant; the stored response is set here
            // because award states are only emitted from dispatchAward, which reads it.
            showTreasureBoxDialog(model.getTreasureBox().iType);
        } else {
            // HIDDEN, PROGRESS, or a status outside the switch end here with false.
            statusSubject.onNext(false);
        }
    }

    /**
     * Releases the queue slot and starts the DISMISS_DELAY_SECONDS countdown on the widget.
     */
    private void onAwardAnimDismissed(DialogInterface dialog) {
        if (dialogQueueManager != null) {
            dialogQueueManager.dismiss();
        }
        startCountdown(DISMISS_DELAY_SECONDS);
    }

    private void onFollowupDismissed(DialogInterface dialog) {
        if (dialogQueueManager != null) {
            dialogQueueManager.dismiss();
        }

        // Removes the widget only when the last award state was AWARD and the count has already
        // dropped to -1, e.g. through finishIfEmpty after the countdown.
        if (model.getAwardState() != null && (int) model.getAwardState().first == TreasureBoxModel.STATUS_AWARD &&
                model.getStatus() == TreasureBoxModel.STATUS_NONE) {
            hideTreasureBox();
        }
    }

    /**
     * Chooses by URL suffix: .png, .jpg or .jpeg load through Glide as a static image, .zip or
     * .rar bind a Lottie effect from a local effect path, and any other non-empty URL also goes to
     * Glide. An empty URL, the literal string "null" in any case, a missing effect file or a
     * failed Glide load all fall back to a bundled drawable chosen by iType.
     */
    private void loadImage() {
        String url = this.model.getTreasureBox().sUrl;
        LogUtils.i("url:" + url);
        if (!TextUtils.isEmpty(url) && !"null".equalsIgnoreCase(url)) {
            if (url.endsWith(".png") || url.endsWith(".jpg") || url.endsWith(".jpeg")) {
                /**显示静态图*/
                RequestManager obtain = Glide.with(ensureViewHolder().rootView.getContext());
                // RESOURCE caches the decoded result on disk; dontAnimate skips the fade into the
                // view.
                obtain.load(url)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate()
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                // The outer model is named in full because the listener parameter
                                // called model hides the field.
                                if (NikoLivingRoomTreasureBoxController.this.model.getTreasureBox().iType != NikoLivingRoomTreasureBoxController.TYPE_SMALL) {
                                    ensureViewHolder().animationView
                                            .setImageResource(R.drawable.ic_living_room_treasure_box);
                                    ensureViewHolder().animationView.setVisibility(View.VISIBLE);
                                } else {
                                    ensureViewHolder().animationView.setImageResource(
                                            R.drawable.ic_living_room_small_treasure_box);
                                    ensureViewHolder().animationView.setVisibility(View.VISIBLE);
                                }
                                // Returning true keeps Glide from putting its (null) error
                                // drawable over the fallback image just set.
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                // False lets Glide set the loaded drawable into the view as usual.
                                return false;
                            }
                        })
                        .into(ensureViewHolder().animationView);
            } else if (url.endsWith(".zip") || url.endsWith(".rar")) {
                /**显示动态图*/
                GiftAnimationEffectPath path = GiftResourceUtil.buildEffectPath(url);
                // Only an effect whose files already exist is bound, and it is set to loop
                // indefinitely; otherwise the bundled drawable is shown.
                if (path != null && path.isFileExist()) {
                    path.bindToLottieView(ensureViewHolder().animationView);
                    ensureViewHolder().animationView.setRepeatCount(LottieDrawable.INFINITE);
                } else {
                    if (model.getTreasureBox().iType !=
                            NikoLivingRoomTreasureBoxController.TYPE_SMALL) {
                        ensureViewHolder().animationView
                                .setImageResource(R.drawable.ic_living_room_treasure_box);
                        ensureViewHolder().animationView.setVisibility(View.VISIBLE);
                    } else {
                        ensureViewHolder().animationView.setImageResource(
                                R.drawable.ic_living_room_small_treasure_box);
                        ensureViewHolder().animationView.setVisibility(View.VISIBLE);
                    }
                }
            } else {
                // Any other format is left to Glide as well
                RequestManager obtain = Glide.with(ensureViewHolder().rootView.getContext());
                obtain.load(url)
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .dontAnimate()
                        .listener(new RequestListener<Drawable>() {
                            @Override
                            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                if (NikoLivingRoomTreasureBoxController.this.model.getTreasureBox().iType != NikoLivingRoomTreasureBoxController.TYPE_SMALL) {
                                    ensureViewHolder().animationView
                                            .setImageResource(R.drawable.ic_living_room_treasure_box);
                                    ensureViewHolder().animationView.setVisibility(View.VISIBLE);
                                } else {
                                    ensureViewHolder().animationView.setImageResource(
                                            R.drawable.ic_living_room_small_treasure_box);
                                    ensureViewHolder().animationView.setVisibility(View.VISIBLE);
                                }
                                // Same fallback as the static-image branch, and true for the same
                                // reason.
                                return true;
                            }

                            @Override
                            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                return false;
                            }
                        })
                        .into(ensureViewHolder().animationView);
            }

        } else {
            // Empty or "null" URL: the bundled drawable is shown directly.
            if (model.getTreasureBox().iType !=
                    NikoLivingRoomTreasureBoxController.TYPE_SMALL) {
                ensureViewHolder().animationView
                        .setImageResource(R.drawable.ic_living_room_treasure_box);
                ensureViewHolder().animationView.setVisibility(View.VISIBLE);
            } else {
                ensureViewHolder().animationView
                        .setImageResource(R.drawable.ic_living_room_small_treasure_box);
                ensureViewHolder().animationView.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Dialog arguments come from the living-room singleton at call time, the anchor id and the
     * pk-enabled property value, plus whether this is the owner's room and the box type.
     */
    private void showTreasureBoxDialog(@TreasureBoxType int type) {
        NikoLivingRoomTreasureBoxDialog dialog = NikoLivingRoomTreasureBoxDialog
                .newInstance(LivingRoomManager.getInstance().getAnchorId(),
                             this.isOwnerRoom,
                             LivingRoomManager.getInstance().getPkEnabledProperty()
                                     .getPropertiesValue(),
                             type
                );
        dialog.setOnDismissListener(this::onDialogClosed);
        dialog.show10(dialogQueueManager, fragmentManager, null);
    }

    /**
     * Frees the queue slot and reports that no dialog is in play.
     */
    private void onDialogClosed(boolean ok) {
        if (dialogQueueManager != null) {
            dialogQueueManager.dismiss();
        }
        statusSubject.onNext(false);
    }

    /**
     * intervalRange(1, n, 1, 1) emits 1..n one second apart after a one-second wait, mapped to
     * n-1..0; with n = 5 the text reads 00:05 on subscribe, then 00:04 down to 00:00, then
     * completes. Ticks run on the io scheduler and move to the main thread for view updates.
     */
    private void startCountdown(final int delaySeconds) {
        // Replacing an unfinished countdown keeps two from writing the same text.
        cancelCountdown();

        countdownDisposable =
                Observable.intervalRange(1, delaySeconds, 1, 1, TimeUnit.SECONDS,
                                         Schedulers.io())
                        .map(tick -> delaySeconds - tick)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnSubscribe(
                                disposable -> showCountdown(delaySeconds, disposable))
                        .doOnComplete(this::onCountdownComplete)
                        .subscribe(this::updateCountdownText,
                                   this::logCountdownError
                        );
    }

    /**
     * Hides the progress views so only the countdown shows; the "00:0" prefix fits values 0 to 9,
     * e.g. 5 shows 00:05.
     */
    private void showCountdown(int delaySeconds, Disposable disposable) throws Exception {
        ensureViewHolder().progressText.setVisibility(View.GONE);
        ensureViewHolder().progressBar.setVisibility(View.GONE);

        ensureViewHolder().countdownText.setVisibility(View.VISIBLE);
        ensureViewHolder().countdownText.setText("00:0" + delaySeconds);
    }

    /**
     * When the countdown ends after an award, a box whose count is 0 is reset to -1, which removes
     * the widget through updateCount.
     */
    private void onCountdownComplete() throws Exception {
        ensureViewHolder().countdownText.setVisibility(View.GONE);
        model.finishIfEmpty();
    }

    private void logCountdownError(Throwable throwable) throws Exception {
        KLog.error(TAG, throwable);
    }

    private void updateCountdownText(Long l) throws Exception {
        ensureViewHolder().countdownText.setText("00:0" + (l));
    }

    private void cancelCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    /**
     * The parameter is milliseconds, taken from lLimitTime. The filter reads the status when the
     * timer fires, not when it is scheduled, so the widget is removed only if the last count by
     * then is -1 or 0.
     */
    private void scheduleDismiss(long delayMillis) {
        cancelDismiss();
        dismissDisposable =
                Observable.timer(delayMillis, TimeUnit.MILLISECONDS, Schedulers.io())
                        .filter(this::shouldDismiss)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(this::onDismissTimer, this::logDismissError);
    }

    /**
     * Status holds the last count, so this is true for counts -1 and 0.
     */
    private boolean shouldDismiss(Long l) throws Exception {
        return model.getStatus() == TreasureBoxModel.STATUS_NONE
                || model.getStatus() == TreasureBoxModel.STATUS_HIDDEN;
    }

    /**
     * Removes the widget; the next award state inflates a new one.
     */
    private void onDismissTimer(Long l) throws Exception {
        KLog.info("dismiss!!!");
        hideTreasureBox();
    }

    private void logDismissError(Throwable throwable) throws Exception {
        KLog.error(TAG, throwable);
    }

    private void cancelDismiss() {
        if (dismissDisposable != null && !dismissDisposable.isDisposed()) {
            dismissDisposable.dispose();
        }
    }

    /**
     * Holds the last response for the room and turns it into four subject streams. The fetch
     * result and pushed events with a nonzero lUserGiftId go through dispatchAward; pushed events
     * with lUserGiftId 0 update only count and progress. It keeps two values from its own
     * subscriptions: status, the last count, and awardState, the last award pair.
     */
    private static class TreasureBoxModel {

        /**
         * STATUS_HIDDEN and STATUS_NONE share their values with counts 0 and -1, which is how the
         * status checks against the count-driven status field read.
         */
        public static final int STATUS_HIDDEN = 0;

        public static final int STATUS_SHOWN = 1;

        public static final int STATUS_PROGRESS = 2;

        public static final int STATUS_AWARD = 3;

        public static final int STATUS_NONE = -1;

        @IntDef({STATUS_HIDDEN, STATUS_SHOWN, STATUS_PROGRESS, STATUS_AWARD, STATUS_NONE})
        public @interface Status {

        }

        private final String TAG = "TreasureBoxModel";

        private long roomId;

        /**
         * All four subjects, kept so release can complete them together.
         */
        private List<Subject> subjects;

        private PublishSubject<Integer> countSubject;

        private PublishSubject<Pair<Integer, Integer>> progressSubject;

        private PublishSubject<Pair<Integer, Boolean>> awardSubject;

        private PublishSubject<Long> timeSubject;

        private Disposable refreshDisposable;

        private TreasureBoxRsp treasureBox;

        private Pair<Integer, Boolean> awardState;

        private NikoLivingRoomTreasureBoxService service;

        /**
         * Set from the count stream, not from award states; -1 after a fallback response or
         * resetCount.
         */
        private int status;

        @SuppressLint({"RxLeakedSubscription", "RxSubscribeOnError", "CheckResult"})
        public TreasureBoxModel(long roomId) {
            this.roomId = roomId;
            subjects = new ArrayList<>();

            countSubject = PublishSubject.create();
            subjects.add(countSubject);

            progressSubject = PublishSubject.create();
            subjects.add(progressSubject);

            awardSubject = PublishSubject.create();
            subjects.add(awardSubject);

            timeSubject = PublishSubject.create();
            subjects.add(timeSubject);

            this.service = RetrofitManager.getInstance()
                    .create(NikoLivingRoomTreasureBoxService.class);

            // Subscribed here, before the controller's handlers, so status and awardState track
            // every emission.
            countSubject.subscribe(this::onCountChanged);
            awardSubject.subscribe(this::onAwardStateChanged);
        }

        private void onCountChanged(Integer integer) throws Exception {
            status = integer;
        }

        private void onAwardStateChanged(Pair q) throws Exception {
            this.awardState = q;
        }

        /**
         * Completes every subject, which also ends the controller's subscriptions; the list is
         * cleared so a second call completes nothing.
         */
        public void release() {
            EventBusManager.unregister(this);
            if (!FP.empty(subjects)) {
                for (Subject subject : subjects) {
                    subject.onComplete();
                }
                subjects.clear();
            }
        }

        /**
         * A fetch still in flight is disposed so only the newest response is applied.
         */
        public void fetch() {
            if (refreshDisposable != null && !refreshDisposable.isDisposed()) {
                refreshDisposable.dispose();
            }

            // The request carries the current user id and this room id.
            refreshDisposable = service.getTreasureBox(
                    new TreasureBoxReq(UdbUtil.createRequestUserId(), roomId))
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe(this::onFetched, this::onFetchError);
        }

        /**
         * The box is stored before dispatch, and the event bus registration comes after it, so
         * pushed events reaching this model always find treasureBox set.
         */
        private void onFetched(TreasureBoxRsp rsp) throws Exception {
            KLog.info(TAG, rsp.toString());
            this.treasureBox = rsp;
            dispatchAward(true);
            EventBusManager.register(this);
        }

        private void onFetchError(Throwable throwable) throws Exception {
            KLog.error(TAG, throwable);
        }

        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onTreasureBoxEvent(TreasureBoxRsp event) {
            // lUserGiftId 0 marks a progress-only update: three fields are copied into the stored
            // box, keeping its other fields, and count and progress are emitted without an award
            // state.
            if (event.lUserGiftId == 0) {
                this.treasureBox.iNum = event.iNum;
                this.treasureBox.iTreasureChargeNum = event.iTreasureChargeNum;
                this.treasureBox.iTreasureMaxTargetNum = event.iTreasureMaxTargetNum;

                countSubject.onNext(event.iNum);
                progressSubject
                        .onNext(Pair.create(event.iTreasureChargeNum,
                                            event.iTreasureMaxTargetNum));
            } else {
                // Any other id replaces the whole stored box and runs the full dispatch as a
                // pushed update.
                KLog.info(TAG, event.toString());
                this.treasureBox = event;
                dispatchAward(false);
            }
        }

        /**
         * Four cases by iAwardNum and iHasAward; where a count is emitted it precedes the award
         * state, so the controller's status checks in handleStatus see the new count.
         */
        private void dispatchAward(boolean isFromApi) {
            // iAwardNum 1: count and progress, then SHOWN if iStatus is 1 or PROGRESS otherwise,
            // with time 0 so no dismiss timer runs.
            if (treasureBox.iAwardNum == 1) {
                countSubject.onNext(treasureBox.iNum);
                progressSubject.onNext(Pair.create(treasureBox.iTreasureChargeNum,
                                                   treasureBox.iTreasureMaxTargetNum));

                if (treasureBox.iStatus == 0) {
                    // 3 * 60 * 1000 = 180000 is stored on the box for iStatus 0; the time emitted
                    // below is still 0.
                    treasureBox.lLimitTime = 3 * 60 * 1000;
                }
                awardSubject.onNext(Pair.create(
                        treasureBox.iStatus == 1 ? STATUS_SHOWN : STATUS_PROGRESS,
                        isFromApi));
                timeSubject.onNext(0L);
            } else if (treasureBox.iAwardNum == 2 && treasureBox.iHasAward == 0) {
                // iAwardNum 2 with no award yet: PROGRESS, and lLimitTime is passed on as the
                // dismiss delay in milliseconds.
                countSubject.onNext(treasureBox.iNum);
                progressSubject.onNext(Pair.create(treasureBox.iTreasureChargeNum,
                                                   treasureBox.iTreasureMaxTargetNum));
                awardSubject.onNext(Pair.create(STATUS_PROGRESS, isFromApi));
                timeSubject.onNext(treasureBox.lLimitTime);
                // With no time and no count left the count is forced to -1, which removes the
                // widget; e.g. lLimitTime 0 and iNum 0 emit count 0, then -1.
                if (treasureBox.lLimitTime == 0 && treasureBox.iNum == 0) {
                    treasureBox.iNum = -1;
                    countSubject.onNext(treasureBox.iNum);
                }
            } else if (treasureBox.iAwardNum == 2 && treasureBox.iHasAward == 1) {
                // iAwardNum 2 with an award: AWARD if iStatus is 1, HIDDEN otherwise; no count or
                // progress is emitted, so status keeps its previous value.
                awardSubject.onNext(
                        Pair.create(treasureBox.iStatus == 1 ? STATUS_AWARD : STATUS_HIDDEN,
                                    isFromApi));
                timeSubject.onNext(0L);
            } else {
                // Any other combination: count -1 removes the widget, then HIDDEN re-inflates it
                // in handleStatus and removes it again there.
                countSubject.onNext(-1);
                awardSubject.onNext(Pair.create(STATUS_HIDDEN, isFromApi));
                timeSubject.onNext(0L);
            }
        }

        public Subject<Integer> countObservable() {
            return countSubject;
        }

        public Subject<Pair<Integer, Integer>> progressObservable() {
            return progressSubject;
        }

        public Subject<Pair<Integer, Boolean>> awardObservable() {
            return awardSubject;
        }

        public Subject<Long> timeObservable() {
            return timeSubject;
        }

        public Pair<Integer, Boolean> getAwardState() {
            return awardState;
        }

        public int getStatus() {
            return status;
        }

        public TreasureBoxRsp getTreasureBox() {
            return treasureBox;
        }

        /**
         * Marks the stored box as gone (iNum -1) and emits -1, which sets status to STATUS_NONE
         * and removes the widget in the controller.
         */
        public void resetCount() {
            if (treasureBox != null) {
                treasureBox.iNum = STATUS_NONE;
            }
            countSubject.onNext(STATUS_NONE);
        }

        /**
         * Resets only after an AWARD state whose box has a count of 0; awardState is only set
         * through dispatchAward, so treasureBox is present here.
         */
        public void finishIfEmpty() {
            if (this.awardState != null && this.awardState.first == STATUS_AWARD &&
                    treasureBox.iNum == 0) {
                resetCount();
            }
        }

        // Test data; the response actually returned is a fresh, empty one
        Single<TreasureBoxRsp> mockTreasureBox() {
            TreasureBoxRsp rsp = new TreasureBoxRsp();
            rsp.iHasAward = 1;
            rsp.iAwardNum = 1;
            rsp.iStatus = 1;
            rsp.sUrl = null;
            rsp.iNum = 1;
            rsp.iTreasureChargeNum = 456;
            rsp.iTreasureMaxTargetNum = 2000;
            rsp.iIsFollow = 0;
            rsp.lLimitTime = 1L;
            rsp.lGiftId = 65;
            rsp.sNickname = "asdasd";
            rsp.sAvatarUrl = null;
            rsp.lUdbUserId = 1L;
            return Single.just(new TreasureBoxRsp());
        }

        // Posts a copy of the current box as a pending award event, for testing
        void simulateAward() {
            // Cloned so the stored box is left unchanged; a nonzero lUserGiftId sends the posted
            // copy through the replacement branch of onTreasureBoxEvent, where iAwardNum 2 with
            // iHasAward 0 makes dispatchAward emit PROGRESS with the copy's lLimitTime.
            TreasureBoxRsp rsp = (TreasureBoxRsp) treasureBox.clone();
            rsp.iAwardNum = 2;
            rsp.iHasAward = 0;
            rsp.lUserGiftId = 1;
            EventBusManager.post(rsp);
        }
    }

    /**
     * Holds the inflated widget and the child views the controller toggles.
     */
    private static class TreasureBoxViewHolder {

        View rootView;

        NiMoAnimationView animationView;

        TextView countdownText;

        TextView countText;

        TextView progressText;

        ProgressBar progressBar;

        public TreasureBoxViewHolder(View rootView) {
            this.rootView = rootView;
            // The fixed id lets attachTo and detachFrom find the widget in the container by id
            // rather than by reference.
            this.rootView.setId(R.id.niko_living_room_treasure);
            animationView = rootView.findViewById(R.id.v_lottie);
            countdownText = rootView.findViewById(R.id.tv_countdown);
            countText = rootView.findViewById(R.id.tv_count);
            progressText = rootView.findViewById(R.id.tv_treasurebox_progress);
            progressBar = rootView.findViewById(R.id.pb_treasurebox);
            // Starts with the normal bundled drawable until loadImage replaces it.
            animationView.setImageResource(R.drawable.ic_living_room_treasure_box);
        }

        public void attachTo(ViewGroup container) {
            View view = container.findViewById(R.id.niko_living_room_treasure);
            // Adds the root unless this same view is already there; another view carrying the id
            // is removed first, so one widget stays attached.
            if (view == null || !view.equals(rootView)) {
                container.removeView(view);
                container.addView(rootView);
            }
        }

        public void detachFrom(ViewGroup container) {
            // Removes whichever view carries the id, which may be a root from an earlier holder.
            View view = container.findViewById(R.id.niko_living_room_treasure);
            if (view != null) {
                container.removeView(view);
            }
        }
    }

    /**
     * Receives the activity URL and dialog width when the widget is tapped.
     */
    public interface OnWebInstructionsShowListener {

        void onInstructionsClick(String webUrl, int dialogWidth);
    }
}
