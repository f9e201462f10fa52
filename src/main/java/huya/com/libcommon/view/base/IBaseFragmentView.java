/*
 * Extends the view contract with the host activity, which support Fragment already provides.
 */
package huya.com.libcommon.view.base;

import android.support.v4.app.FragmentActivity;

/**
 * An MVP view that is a fragment; its presenter may reach the hosting activity.
 */
public interface IBaseFragmentView extends IBaseView {

    FragmentActivity getActivity();
}
