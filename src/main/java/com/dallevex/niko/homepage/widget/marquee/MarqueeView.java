/*
 * Flips through adapter items using at most three recycled ViewFlipper children, binding the next
 * adapter index into the next child just after each flip-in. setAdapter builds the views and calls
 * showFirstItem, which binds the first non-skipped item into the first view and prefills the
 * second before starting. Each finished in-animation calls showNextItem, which picks the next
 * child in a ring and binds it through moveToNextIndex. Each view's tag holds the adapter index it
 * shows, and onClick reports that tag. Flipping stops when advancing lands back on the displayed
 * item, and resumeFlipping restarts it.
 */
package com.dallevex.niko.homepage.widget.marquee;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ViewFlipper;

import com.dallevex.omhcg.R;

/**
 * 跑马灯程序广告条
 */
public class MarqueeView extends ViewFlipper implements View.OnClickListener{

    private static final int DEFAULT_FLIP_INTERVAL = 5000;
    private static final int DEFAULT_IN_ANIM = R.anim.marquee_in;
    private static final int DEFAULT_OUT_ANIM = R.anim.marquee_out;


    private MarqueeAdapter adapter;
    private View[] views; //固定三个view做循环滚动, 要么是两个, 要么是一个, 要么是三个
    private OnMarqueeItemClickListener itemClickListener;
    private int flipInterval =  DEFAULT_FLIP_INTERVAL;
    private int inAnimRes =  DEFAULT_IN_ANIM;
    private int outAnimRes =  DEFAULT_OUT_ANIM;

    private int currentIndex = 0;

    private boolean scrollPending = false;

    DataChangeListener dataChangeListener;

    public MarqueeView(Context context) {
        super(context);
        initView();
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.MarqueeView);
        // Attributes are read by index into R.styleable.MarqueeView; the defaults are a 5000 ms
        // interval and the marquee_in and marquee_out animations.
        flipInterval = t.getInt(1, DEFAULT_FLIP_INTERVAL);
        inAnimRes = t.getResourceId(0, DEFAULT_IN_ANIM);
        outAnimRes = t.getResourceId(2, DEFAULT_OUT_ANIM);
        t.recycle();
        initView();
    }

    private void initView(){
        this.setFlipInterval(flipInterval);
        this.setInAnimation(AnimationUtils.loadAnimation(getContext(), inAnimRes));
        this.setOutAnimation(AnimationUtils.loadAnimation(getContext(), outAnimRes));
        // Binding runs when the incoming view finishes animating, so the view after it is prepared
        // while the current one is on screen.
        this.getInAnimation().setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                showNextItem(getCurrentViewPosition());
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
    }

    private void showNextItem(int currentViewIndex){
        // Child indexes wrap in a ring: with three views, 2 is followed by 0.
        int nextViewIndex = currentViewIndex + 1;
        if(nextViewIndex == views.length){
            nextViewIndex = 0;
        }
        showItem(views[nextViewIndex]);
    }

    private void showItem(View view){
        moveToNextIndex();
        adapter.bindView(view, currentIndex );
        //使用标签保存索引
        view.setTag(currentIndex);
    }

    private void moveToNextIndex(){
        // currentIndex names the adapter index bound last; this step wraps it from the last item
        // back to 0.
        if(currentIndex == adapter.getCount() - 1){
            currentIndex = 0;
        } else {
            currentIndex ++;
        }

        //如果滚过了一遍，就停止滚动
        if (getCurrentView().getTag() != null &&  currentIndex == (int) getCurrentView().getTag()) {
            stopFlipping();
            return;
        }

        // The recursion walks past every skipped item until it reaches an unskipped one or hits
        // the stop above.
        if(adapter.isItemSkipped(currentIndex)){
            moveToNextIndex();
        }
    }

    /**
     * 重新启动循环
     */
    public void resumeFlipping(){
        if(isFlipping()) {
            return;
        }
        // Set before advancing; a stopFlipping inside moveToNextIndex clears it, which tells this
        // method the cycle found nothing new to show.
        scrollPending = true;
        showNextItem(getCurrentViewPosition());

        if (scrollPending) {
            // Flips only when the prepared index differs from the one on screen.
            if (currentIndex != (int) getCurrentView().getTag()) {
                showNext();
                startFlipping();
            }
        }
    }

    @Override
    public void startFlipping() {
        // Reads the adapter, so it must be set first. When the adapter disables flipping, nothing
        // starts and scrollPending keeps its value.
        if(adapter.isFlipDisabled()){
            return;
        }
        super.startFlipping();
        scrollPending = false;
    }

    @Override
    public void stopFlipping() {
        super.stopFlipping();
        scrollPending = false;
    }


    public void setAdapter(MarqueeAdapter adapter){
        if (adapter == null) {
            return;
        }
        this.adapter = adapter;
        stopFlipping();//先停掉翻滚
        removeAllViews();//清空旧的view
        currentIndex = 0;
        //只需要两三个view来切换就好了
        if (this.adapter.getCount() >= 3) {
            views = new View[3];
        } else if (this.adapter.getCount() == 2) {
            views = new View[2];
        } else {
            views = new View[1];
        }
        //预创建view,并设置到viewflipper里去
        for(int index = 0; index < views.length; index ++){
            views[index] = adapter.createView();
            views[index].setOnClickListener(this);
            addView(views[index]);
        }
        showFirstItem();
    }

    /**
     * 展示视图并启动跑马灯
     */
    private void showFirstItem() {
        // If every item is skipped, currentIndex stays at the 0 set in setAdapter.
        for (int i = 0; i < adapter.getCount(); i++) {
            if (!adapter.isItemSkipped(i)) {
                currentIndex = i;
                break;
            }
        }
        adapter.bindView(views[0], currentIndex);
        //使用标签保存索引
        views[0].setTag(currentIndex);
        if(views.length == 1) {//只有一个view就不启动跑马灯了
            return;
        }
        //view1预先填上数据
        showItem(views[1]);
        //启动跑马灯
        startFlipping();
    }



    @Override
    public void onClick(View v) {
        // Views that were never bound have no tag and are ignored.
        if(v.getTag() == null || itemClickListener == null){
            return;
        }
        int index = (int) v.getTag();
        itemClickListener.onItemClick(index);
    }

    public void setDataChangeListener(DataChangeListener l) {
        dataChangeListener = l;
    }

    public interface DataChangeListener {
        void onDataChanged();
    }

    public interface OnMarqueeItemClickListener{
        void onItemClick(int position);
    }

    public void setOnMarqueeItemClickListener(OnMarqueeItemClickListener clickListener){
        this.itemClickListener = clickListener;
    }

    private int getCurrentViewPosition(){
        // Child index of the displayed view, from 0 to views.length - 1, not an adapter index.
        return this.getDisplayedChild();
    }


}
