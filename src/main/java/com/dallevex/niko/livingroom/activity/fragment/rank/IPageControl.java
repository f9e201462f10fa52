/*
 * Contract for a page host that switches pages by the PAGE_ constants and runs a pausable timer
 * delivering elapsed-time ticks to registered listeners; RankAwardWebFragment calls selectPage on
 * a parent implementing it.
 */
package com.dallevex.niko.livingroom.activity.fragment.rank;

public interface IPageControl {

    public static final int PAGE_FIRST = 0;
    public static final int PAGE_SECOND = 1;
    public static final int PAGE_THIRD = 2;

    long addTimerListener(ITimerListener allViewHolder);
    void pauseTimer();
    void resumeTimer();

    void selectPage(int page);

    void setPageType(int pageType);
    interface ITimerListener {
        void onTimerTick(long elapseTimes);


    }
}
