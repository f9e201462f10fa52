/*
 * Four-column gift grid that forwards item clicks and long clicks to an IItemEffectListener. A
 * touch listener starts a 600 ms timer on each press. Once that timer fires, the parent is told
 * not to intercept and the grid consumes the rest of the gesture. When the finger lifts,
 * interception is restored and any tips dialog is dismissed. The selected position is kept here
 * and pushed into the adapter, which setData must provide before selection or refresh calls.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.dallevex.omhcg.hcg.PropsItem;

import huya.com.libcommon.utils.DensityUtil;

import java.util.Collection;
import java.util.Comparator;
import java.util.Iterator;

public class GiftGridView extends GridView {
    private int touchDownX;
    private int touchDownY;
    private boolean longPressTriggered;
    private int pressedPosition = -1;
    /**
     * Used only for the long-press timer, so clearing all of its messages clears only that timer.
     */
    private Handler handler = new Handler();
    private AbsNikoGridViewItemAdapter adapter;
    private IItemEffectListener itemEffectListener;

    private int curSelectGiftPosition = -1;

    private GiftTipsDialog tipsDialog;

    private Context context;

    public GiftGridView(Context context) {
        this(context, null);
    }

    public GiftGridView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GiftGridView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        applyGridStyle();
        initListeners();
    }

    /**
     * Fixes the grid at four columns and keeps the adapter for later selection refreshes.
     */
    public void setData(AbsNikoGridViewItemAdapter g) {
        setNumColumns(4);
        adapter = g;
        setAdapter(adapter);
    }

    private void initListeners() {
        setOnTouchListener(new MyTouchListener());
        setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (itemEffectListener != null) {
                    itemEffectListener.onItemEffectClicked(parent, view, position, id);
                }
            }
        });
        setOnItemLongClickListener((parent, view, position, id) -> dispatchItemLongClick(parent, view, position, id));
    }

    /**
     * Returns false, so the long click is reported as not handled.
     */
    private boolean dispatchItemLongClick(AdapterView parent, View view, int position, long id) {
        if (itemEffectListener != null) {
            itemEffectListener.onItemEffectLongClicked(parent, view, position, id);
        }
        return false;
    }

    /**
     * Creates the tips dialog once and reuses it; the dialog is dismissed on the next lift or
     * cancel.
     */
    private void showItemTips(PropsItem propsItem, View view, int position, long id) {
        if (tipsDialog == null) {
            tipsDialog = new GiftTipsDialog(context);
        }
        tipsDialog.show(view, propsItem);

        if (itemEffectListener != null) {
            itemEffectListener.onItemEffectClicked(this, view, position, id);
        }
    }


    /**
     * The adapter must already be set; its setter does not refresh, hence the explicit notify.
     */
    public void setCurSelectGiftPosition(int curSelectGiftPosition) {
        this.curSelectGiftPosition = curSelectGiftPosition;

        adapter.setSelectedPosition(this.curSelectGiftPosition);
        adapter.notifyDataSetChanged();
    }

    /**
     * x and y are not used; this only asks the direct parent to stop intercepting.
     */
    private void disallowParentIntercept(int x, int y) {
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    public void refresh() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Zero spacing, no scrollbars, no overscroll and a transparent selector; columns stretch to
     * fill the width.
     */
    private void applyGridStyle() {
        setVerticalSpacing(DensityUtil.dip2px(getContext(), 0.0f));
        setHorizontalSpacing(DensityUtil.dip2px(getContext(), 0.0f));
        setGravity(Gravity.CENTER);
        setCacheColorHint(0);

        setOverScrollMode(View.OVER_SCROLL_NEVER);
        setHorizontalScrollBarEnabled(false);
        setVerticalScrollBarEnabled(false);
        setSelector(android.R.color.transparent);
        setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        setBackgroundColor(0x00000000);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Skipped in the layout editor; otherwise the items are rebound on every attach.
        if (isInEditMode()) return;

        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    private class MyTouchListener implements View.OnTouchListener {
        private static final int LONG_PRESS_DELAY_MS = 600;
        private long downTime;

        /**
         * Clears any pending timer first, so only the latest press can fire.
         */
        private void scheduleLongPress() {
            handler.removeCallbacksAndMessages(null);

            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Fires only if 600 ms have passed since the press; a lift resets downTime and
                    // removes the timer.
                    if (System.currentTimeMillis() - downTime >= LONG_PRESS_DELAY_MS) {
                        longPressTriggered = true;
                        disallowParentIntercept(touchDownX, touchDownY);
                    }
                }
            }, LONG_PRESS_DELAY_MS);
        }

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Reset on each press, not on lift, so the lift that ends a long press is
                    // still consumed.
                    longPressTriggered = false;
                    downTime = System.currentTimeMillis();

                    touchDownX = (int) event.getX();
                    touchDownY = (int) event.getY();

                    scheduleLongPress();
                    break;

                case MotionEvent.ACTION_MOVE:
                    // After a long press, every move repeats the request to the parent.
                    if (longPressTriggered) {
                        disallowParentIntercept((int) event.getX(), (int) event.getY());
                    }
                    break;

                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    handler.removeCallbacksAndMessages(null);
                    downTime = System.currentTimeMillis();
                    pressedPosition = -1;

                    // Gives interception back to the parent for the next gesture.
                    getParent().requestDisallowInterceptTouchEvent(false);

                    if (tipsDialog != null) {
                        tipsDialog.dismiss();
                    }
                    break;
            }

            // true only after a long press, which keeps the grid's own click and scroll handling
            // from seeing the rest of the gesture.
            return longPressTriggered;
        }
    }

    /**
     * Returns null for a null comparator and throws NoSuchElementException for an empty
     * collection. Ties keep the earlier item: for 3, 1, 1 the first 1 is returned.
     */
    public <T> T findMin(Collection<? extends T> coll, Comparator<? super T> comparator) {
        if (comparator == null) {
            return null;
        }
        Iterator<? extends T> it = coll.iterator();
        T min = it.next();
        while (it.hasNext()) {
            T item = it.next();
            if (comparator.compare(item, min) < 0) {
                min = item;
            }
        }
        return min;
    }

    public void setItemEffectListener(IItemEffectListener itemEffectListener) {
        this.itemEffectListener = itemEffectListener;
    }

    public int getCurSelectGiftPosition() {
        return curSelectGiftPosition;
    }


    /**
     * Receives item clicks and long clicks from the grid.
     */
    public interface IItemEffectListener {
        void onItemEffectClicked(AdapterView<?> parent, View view, int position, long id);

        void onItemEffectLongClicked(AdapterView<?> parent, View view, int position, long id);
    }
}
