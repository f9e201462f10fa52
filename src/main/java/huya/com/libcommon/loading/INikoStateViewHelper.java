/*
 * Abstract base for state views that track one of five display states, starting at CONTENT. mState
 * is protected so that subclasses can update it, and nothing here changes it. After onDestroy,
 * mContext is null.
 */
package huya.com.libcommon.loading;

import android.content.Context;
import android.view.View;

public abstract class INikoStateViewHelper {

	protected Context mContext;

	protected State mState = State.CONTENT;

	public INikoStateViewHelper(Context context) {
		mContext = context;
	}

	public abstract void setOnRefreshListener(View.OnClickListener listener);

	public abstract void showNetWorkError(String msg);

	public abstract void showError(String msg);

	public abstract void showEmpty(String msg);

	public abstract void showLoading(String msg);

	public abstract void showContent();

	public State getState() {
		return mState;
	}

	public void onDestroy() {
		mContext = null;
	}

	public static enum State {
		LOADING, ERROR, EMPTY, CONTENT, NETWORK_ERROR
	}
}
