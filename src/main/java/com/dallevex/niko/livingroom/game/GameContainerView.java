/*
 * Shows game animation items inside a frame layout, one at a time for each item type, and queues
 * the rest. Result events pass a filter, the factory turns them into items, and each item is
 * either shown at once or added to a per-type queue. activeTypes records which types have an item
 * on screen. An item's state listener frees its type, and a delayed runnable checks the queues one
 * second later, showing the head of any queue whose type is free. Events are received only while
 * the view is attached, and a clear event dismisses and drops a whole queue.
 */
package com.dallevex.niko.livingroom.game;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.widget.FrameLayout;

import com.duowan.ark.util.KLog;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.niko.livingroom.game.event.GameClearItemViewEvent;
import com.dallevex.niko.livingroom.game.poko.model.LiveGameResultEvent;

import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Queue;
import java.util.Set;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 按类型排队展示游戏动画
 */
public class GameContainerView extends FrameLayout {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    /**
     * Pending items keyed by item type. A key is removed when a drain pass finds its queue empty
     * or when the type is cleared.
     */
    SparseArray<Queue<GameItemBase>> queues = new SparseArray();
    /**
     * Types that have an item showing. A type is added just before show() and removed when that
     * item's listener fires.
     */
    Set<Integer> activeTypes = new HashSet<>();
    /**
     * Holds only the latest drain pass. Rescheduling cancels the previous one, so at most one pass
     * is pending.
     */
    Runnable drainRunnable;
    private static final String TAG = "GameContainerView";
    /**
     * Compared with the event's moveStep in the result handler. Results with any other value are
     * ignored.
     */
    int liveType;

    public GameContainerView(@NonNull Context context) {
        this(context, null);
    }

    public GameContainerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GameContainerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void setLiveType(int type) {
        liveType = type;
    }


    /**
     * Data the factory cannot convert gives null and is dropped. An item is queued if its type is
     * busy or already has waiting items, so a new item never jumps ahead of queued items of its
     * type.
     */
    private void enqueueItem(Object data) {
        GameItemBase item = GameItemFactory.create(this, data);
        if (item != null) {
            // When the item reports that its show has ended, its type is freed and the item is
            // dismissed.
            item.setStateListener(() -> releaseItem(item));
            if (activeTypes.contains(item.type) || !CollectionUtils.isEmpty(queues.get(item.type))) {
                Queue<GameItemBase> queue = queues.get(item.type);
                if (queue == null) {
                    queue = new LinkedList<>();
                    queues.put(item.type, queue);
                }
                queue.add(item);
                // Each enqueue restarts the one-second delay, so a quick burst of items pushes
                // back the next drain pass.
                scheduleQueueDrain();
            } else {
                activeTypes.add(item.type);
                item.show();
            }
        }
    }

    /**
     * Freeing the type does not show the next item here. The next queued item of this type appears
     * only when a drain pass runs.
     */
    private void releaseItem(GameItemBase item) {
        activeTypes.remove(item.type);
        if (isAttachedToWindow()) {
            item.dismiss();
        }
    }

    private void scheduleQueueDrain() {
        if (drainRunnable != null) {
            removeCallbacks(drainRunnable);
        }
        drainRunnable = new Runnable() {
            @Override
            public void run() {
                // Once detached, every pending item is dropped without being shown or dismissed,
                // and no further pass is scheduled.
                if (!isAttachedToWindow()) {
                    queues.clear();
                    return;
                }
                // Nothing is queued, so the pass ends without rescheduling.
                if (queues.size() < 1) {
                    return;
                }
                boolean needSchedule = false;
                // Only type keys 0 to 8 are scanned by this loop.
                for (int i = 0; i < 9; i++) {
                    Queue<GameItemBase> queue = queues.get(i);
                    if (!CollectionUtils.isEmpty(queue)) {
                        // The type is still showing an item, so its queue is left alone and
                        // another pass is requested.
                        if (activeTypes.contains(i)) {
                            needSchedule = true;
                        } else {
                            GameItemBase item = queue.poll();
                            // Another pass is needed only if this queue still has items after the
                            // poll.
                            needSchedule |= !CollectionUtils.isEmpty(queue);
                            if (item != null) {
                                activeTypes.add(i);
                                item.show();
                            }
                        }
                    } else {
                        // Drops the key of an empty queue. For indices with no queue this does
                        // nothing.
                        queues.remove(i);
                    }
                }
                // Example: type 1 is showing with two items queued, and type 2 is free with one
                // item queued. This pass shows type 2's item, keeps type 1's queue, and runs again
                // a second later.
                if (needSchedule) {
                    scheduleQueueDrain();
                }
            }
        };
        postDelayed(drainRunnable, 1000);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Unregistering on detach pairs with registering on attach, so events reach the view only
        // while it is in a window.
        EventBusManager.unregister(this);
        super.onDetachedFromWindow();
    }


    /**
     * Dismisses every queued, not-yet-shown item of the given type and drops its queue. An item
     * already on screen is not touched by this path.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(GameClearItemViewEvent event) {
        clearQueue(event.itemType);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LiveGameResultEvent resultEvent) {
        KLog.info(TAG, "LiveGameResultEvent: " + resultEvent.hasValidTouch() + "   resultEvent.mLiveType: " + resultEvent.moveStep + "   mLiveType: " + liveType);
        // Results without a valid touch, or whose moveStep differs from liveType, are skipped.
        if (!resultEvent.hasValidTouch() || resultEvent.moveStep != liveType) {
            return;
        }
        if (isAttachedToWindow()) {
            enqueueItem(resultEvent);
        }
    }

    private void clearQueue(int type) {
        Queue<GameItemBase> queue = queues.get(type);
        if (!CollectionUtils.isEmpty(queue)) {
            Iterator<GameItemBase> itemBaseIterator = queue.iterator();
            while (itemBaseIterator.hasNext()) {
                GameItemBase item = itemBaseIterator.next();
                if (item != null) {
                    item.dismiss();
                }
            }
            queue.clear();
        }
        // The key is removed even when the queue was null or empty.
        queues.remove(type);
    }
}
