/*
 * Drives an ILoadingViewHelper through loading, empty, error and network-error screens. Each show
 * method inflates a fresh layout, fills its text and retry listeners, hands it to the helper and
 * records the state. restore puts the original view back and sets CONTENT. mState reflects only
 * calls made through this class, not changes made directly on the helper.
 */
package huya.com.libcommon.loading;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import huya.com.libcommon.R;

public class LoadingViewHelperController {

	private ILoadingViewHelper helper;
	private State mState = State.CONTENT;

	private static final String TAG = LoadingViewHelperController.class.getSimpleName();

	public LoadingViewHelperController(ILoadingViewHelper helper) {
		this.helper = helper;
	}

	public State getState() {
		return mState;
	}

	/**
	 * Wraps the view in a LoadingViewHelper.
	 */
	public LoadingViewHelperController(View originalView) {
		this(new LoadingViewHelper(originalView));
	}


	public void showNetworkError(View.OnClickListener retryListener) {
		final View networkErrorView = helper.inflate(R.layout.common_loading_no_network);
		final TextView mEmptyText = (TextView) networkErrorView.findViewById(R.id.try_btn);
		if (retryListener != null) {
			mEmptyText.setOnClickListener(retryListener);
			networkErrorView.setOnClickListener(retryListener);
		}
		helper.showLayout(networkErrorView);
		mState = State.NETWORK_ERROR;
	}

	public void showError(String msg, View.OnClickListener retryListener) {
		final View networkErrorView = helper.inflate(R.layout.common_loading_exception);
		TextView mErrorText = (TextView) networkErrorView.findViewById(R.id.tv_common_exception);
		TextView mTryText = (TextView) networkErrorView.findViewById(R.id.try_btn);
		if (!TextUtils.isEmpty(msg)) {
			// The message is appended in parentheses to the layout's own text; e.g. msg "timeout"
			// adds "(timeout)".
			mErrorText.setText(mErrorText.getText().toString() + "(" + msg + ")");
		}
		if(retryListener != null){
			networkErrorView.setOnClickListener(retryListener);
			mTryText.setOnClickListener(retryListener);
		}
		helper.showLayout(networkErrorView);
		mState = State.ERROR;
	}

	public void showEmpty(String msg, View.OnClickListener retryListener) {
		final View view = helper.inflate(R.layout.common_loading_no_data_layout);
		final TextView emptyText = (TextView) view.findViewById(R.id.tv_common_no_data);
		if (!TextUtils.isEmpty(msg)) {
			// Unlike showError, a non-empty msg replaces the default text instead of being
			// appended to it.
			emptyText.setText(msg);
		}
		if(retryListener != null)
			view.setOnClickListener(retryListener);
		helper.showLayout(view);
		mState = State.EMPTY;
	}

	public void showLoading(String msg) {
		final View contentView = helper.inflate(R.layout.common_loading_layout);
		final TextView contentText = (TextView) contentView.findViewById(R.id.loading_text);
		// A null msg still reaches setText when the text view exists.
		if(contentText != null)
			contentText.setText(msg);

        helper.showLayout(contentView);
		mState = State.LOADING;
	}

	/**
	 * Same as showLoading(msg), but also sets the background of the inflated layout; the color is
	 * an ARGB int, e.g. 0xFFFFFFFF for opaque white.
	 */
	public void showLoading(String msg, int backgroundColor) {
		final View contentView = helper.inflate(R.layout.common_loading_layout);
		contentView.setBackgroundColor(backgroundColor);
		final TextView contentText = (TextView) contentView.findViewById(R.id.loading_text);
		if(contentText != null)
			contentText.setText(msg);

        helper.showLayout(contentView);
		mState = State.LOADING;
	}

	public ILoadingViewHelper getHelper() {
		return helper;
	}

	public void restore() {
		helper.restoreView();
		mState = State.CONTENT;
	}

	public static enum State {
		LOADING, ERROR, EMPTY, CONTENT, NETWORK_ERROR
	}
}
