/*
 * Shows one live game animation over a GameContainerView and then reports its result. The
 * constructor inflates the item view and records the seat position as the queue type, along with
 * the touch point and size. show adds the view centred on the touch point, then decodes and plays
 * the game's SVGA asset from the registry path. When playback finishes, a type-0 event with
 * results shows the first result image for DISPLAY_SECONDS before signalling onShowEnd and posting
 * a LiveGameResultPublicEvent; other types signal and post at once, and dismiss cancels the
 * delayed step, stops playback and removes the view.
 */
package com.dallevex.niko.livingroom.game.poko;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Size;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.niko.livingroom.game.GameContainerView;
import com.dallevex.niko.livingroom.game.GameItemBase;
import com.dallevex.niko.livingroom.game.poko.model.LiveGameResultEvent;
import com.dallevex.niko.livingroom.game.poko.model.LiveGameResultPublicEvent;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import huya.com.libcommon.eventbus.EventBusManager;

import org.jetbrains.annotations.NotNull;

public class LiveGameItem extends GameItemBase<LiveGameResultEvent> {

    /**
     * Seconds the result image stays up before the result is published; it is multiplied by 1000
     * for postDelayed, so 3 gives 3000 ms. Being static and mutable, a change affects every item
     * shown afterwards.
     */
    public static int DISPLAY_SECONDS = 3;

    GameContainerView container;
    RelativeLayout itemView;
    SVGAImageView svgaView;
    ImageView resultView;

    Size size;

    Point touchPoint;

    Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Holds the delayed publish step so dismiss can cancel it; null until the result image is
     * shown.
     */
    Runnable pendingRunnable;

    public LiveGameItem(GameContainerView container, LiveGameResultEvent info) {
        super(container, info);
        this.container = container;
        // The seat index is the queue key, so one animation plays per seat at a time.
        type = info.position;
        touchPoint = info.touchPoint;

        size = info.screenSize;

        LayoutInflater inflater = LayoutInflater.from(BaseApp.getInstance());
        // Inflated without attaching, so show can add it later with its own size as layout params.
        itemView = (RelativeLayout) inflater.inflate(R.layout.audio_live_game_mic_view, container, false);

        svgaView = itemView.findViewById(R.id.svga_view);
        resultView = itemView.findViewById(R.id.iv_result);
    }

    @Override
    public void show() {
        if (container == null) {
            return;
        }

        // An id with no registered effect leaves the item without a view or animation and returns
        // without calling the state listener.
        String svgPath = LiveGameDataManager.getEffectPath(data.gameId);
        if (TextUtils.isEmpty(svgPath)) {
            return;
        }

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(size.getWidth(), size.getHeight());
        container.addView(itemView, layoutParams);

        int[] outLocation = new int[2];
        container.getLocationInWindow(outLocation);

        // x is used as given, while y is shifted from window to container coordinates by the
        // container's top; integer halving centres the view. Example: touch (500, 800), container
        // top 200 and size 300×300 give x 350 and y 450.
        itemView.setX(touchPoint.x - size.getWidth() / 2);
        itemView.setY(touchPoint.y - outLocation[1] - size.getHeight() / 2);

        SVGAParser parser = new SVGAParser(container.getContext());
        // Decoding completes later, so the callback re-checks that the container is still attached
        // before starting playback.
        parser.decodeFromAssets(svgPath, new SVGAParser.ParseCompletion() {
            @Override
            public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                if (container == null || !container.isAttachedToWindow()) {
                    return;
                }

                svgaView.setVideoItem(svgaVideoEntity);
                svgaView.startAnimation();
            }

            @Override
            public void onError() {
            }
        });

        svgaView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onStep(int i, double v) {
            }

            @Override
            public void onFinished() {
                // If the container is gone by the end of playback, the listener is never notified
                // and no event is posted.
                if (container == null || !container.isAttachedToWindow()) {
                    return;
                }

                if (data.type == 0) {
                    if (!CollectionUtils.isEmpty(data.resultValues)) {
                        try {
                            // Any exception from setting the image is printed and does not stop
                            // the delayed publish below from being scheduled.
                            resultView.setImageResource(data.resultValues.get(0));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The runnable is posted on the container, so it runs on the UI thread
                        // after the delay unless dismiss removes it first.
                        pendingRunnable = this::publishResult;
                        container.postDelayed(pendingRunnable, DISPLAY_SECONDS * 1000);
                    } else {
                        // stateListener is cleared after use so onShowEnd runs at most once.
                        if (stateListener != null) {
                            stateListener.onShowEnd();
                            stateListener = null;
                        }
                    }
                } else {
                    // Non-zero types show no result image and finish immediately.
                    if (stateListener != null) {
                        stateListener.onShowEnd();
                        stateListener = null;
                    }
                    EventBusManager.post(new LiveGameResultPublicEvent(data.gameId, data.resultValues, data.userInfo));
                }
            }

            private void publishResult() {
                // Notifies the listener before posting the public event, the same order as the
                // immediate branch.
                if (stateListener != null) {
                    stateListener.onShowEnd();
                    stateListener = null;
                }
                EventBusManager.post(new LiveGameResultPublicEvent(data.gameId, data.resultValues, data.userInfo));
            }

            @Override
            public void onRepeat() {
            }
        });
    }

    @Override
    public void dismiss() {
        LogUtils.tag(this.getClass().getSimpleName()).d("removeSelf");
        if (pendingRunnable != null) {
            // the runnable was posted on the container, not on the handler
            if (container != null) {
                container.removeCallbacks(pendingRunnable);
            }
            handler.removeCallbacksAndMessages(pendingRunnable);
            pendingRunnable = null;
            handler = null;
        }
        if (svgaView != null) {
            svgaView.stopAnimation();
        }
        // With a detached container, removal is skipped.
        if (container == null || !container.isAttachedToWindow()) {
            return;
        }
        LogUtils.tag(this.getClass().getSimpleName()).d("removeSelf do remove");
        container.removeView(itemView);
    }

    @Override
    public void prepare() {
    }
}
