/*
 * Implemented by the header view; SnapPlayRecyclerView calls onStart before the first onMove of a
 * pull, and onReset once the header has animated closed.
 */
package huya.com.libcommon.widget;

/**
 * A refresh header follows the pull through these callbacks: start of a pull, each move, the
 * refresh itself, release, completion and reset back to rest.
 */
public interface RefreshTrigger {

    void onStart(boolean isAutoRefresh, int headerHeight, int finalHeight);

    void onMove(boolean isFinished, boolean isAutoRefresh, int moved);

    void onRefresh();

    void onRelease();

    void onComplete();

    void onReset();
}
