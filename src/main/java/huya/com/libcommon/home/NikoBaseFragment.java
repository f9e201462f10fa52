/*
 * Implements BaseFragment's event and network callbacks by writing a debug line through KLog under
 * the inherited TAG. Layout, view setup, loading target and presenter stay abstract for concrete
 * pages.
 */
package huya.com.libcommon.home;

import com.duowan.ark.util.KLog;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseFragment;

/**
 * A {@link BaseFragment} for simple pages: not on the event bus, and network changes are only
 * logged. Subclasses give the layout, the views' setup, the loading target and the presenter.
 */
public abstract class NikoBaseFragment<T, P extends AbsBasePresenter<T>> extends BaseFragment<T, P> {

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {
        // Only the code is logged; the payload is ignored.
        KLog.debug(TAG, "event " + eventCenter.getEventCode());
    }

    @Override
    protected void onNetworkConnected(int type) {
        // type is logged as the number BaseFragment passes in, with no other action taken.
        KLog.debug(TAG, "network connected " + type);
    }

    @Override
    protected void onNetworkDisConnected() {
        KLog.debug(TAG, "network disconnected");
    }
}
