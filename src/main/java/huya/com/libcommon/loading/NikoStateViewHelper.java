/*
 * Swaps a content view in its parent for inflated loading, error, network-error or empty views,
 * and back again. The constructor finds the parent and the content view's child index once; every
 * state view is then put at that same index, so each switch removes whatever sits there first. The
 * show methods create each state view on first use and reuse it after that, and they skip the
 * switch when the state is already current. Builder holds the layouts and listener, and the helper
 * keeps reading from it, and writing to it, after build.
 */
package huya.com.libcommon.loading;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 错误页面
 */

public class NikoStateViewHelper extends INikoStateViewHelper {
    /**
     * Shared with Builder: the helper reads its fields on every show call, and
     * setOnRefreshListener writes into it.
     */
    private Builder mBuilder;
    private ViewGroup mContentParentView;
    private View mContentView;
    /**
     * The slot that the content view and every state view take turns filling; it stays 0 unless a
     * View content object sits at another index.
     */
    private int mContentViewIndex;
    /**
     * Taken from the content view so each state view gets the same sizing rules.
     */
    private ViewGroup.LayoutParams mLayoutParams;

    private StateView mLoadingStateView;
    private StateView mErrorStateView;
    private StateView mNetWorkErrorStateView;
    private StateView mEmptyStateView;

    /**
     * Caches one inflated layout together with its optional message view and retry button; either
     * may be null when its id was 0.
     */
    private class StateView {
        public View mRootView;
        public TextView mTvMsg;
        public View mBtnRefresh;

        public void show(String msg, View.OnClickListener onRefreshListener) {
            // Removes whatever occupies the slot now, either the content view or another state
            // view, which is why every view must be added back at this same index.
            mContentParentView.removeViewAt(mContentViewIndex);

            if (!TextUtils.isEmpty(msg) && mTvMsg != null) {
                mTvMsg.setText(msg);
            }

            if(mBtnRefresh != null) {
                // The caller has already set mState, so the tag tells the click listener which
                // state the button was shown in.
                mBtnRefresh.setTag(mState);
                mBtnRefresh.setOnClickListener(onRefreshListener);
                // The button is only ever hidden here, never made visible again.
                if (!mBuilder.mIsShowRetryButton) {
                    mBtnRefresh.setVisibility(View.GONE);
                }
            }
            mContentParentView.addView(mRootView, mContentViewIndex, mLayoutParams);
        }
    }

    /**
     * The content object must be set on the builder before this, because initView runs at once and
     * throws without a parent.
     */
    public NikoStateViewHelper(Context context, Builder builder)  {
        super(context);
        mBuilder = builder;
        initView();
    }

    /**
     * For example, with parent children [header, list, footer] and the list as content object, the
     * scan gives index 1, so later views replace the child at 1 and the header and footer stay.
     */
    private void initView() {
        Object contentObject = mBuilder.mContentObject;
        if (contentObject instanceof android.app.Activity){
            mContentParentView = (ViewGroup)((android.app.Activity) contentObject).findViewById(android.R.id.content);
        }
        else if (contentObject instanceof android.app.Fragment) {
            // The fragment's view must already exist, since it is dereferenced here to reach its
            // parent.
            mContentParentView = (ViewGroup)((android.app.Fragment) contentObject).getView().getParent();
        }
        else if (contentObject instanceof android.support.v4.app.Fragment){
            mContentParentView = (ViewGroup)((android.support.v4.app.Fragment)contentObject).getView().getParent();
        }
        else if (contentObject instanceof View){
            mContentParentView = (ViewGroup)((View) contentObject).getParent();
        }

        if(mContentParentView == null){
            throw new IllegalArgumentException("The contentObject is invalidate !");
        }

        if (contentObject instanceof View) {
            mContentView = (View) contentObject;
            int childCount =  mContentParentView.getChildCount();
            for (int index = 0; index < childCount; index++) {
                if (mContentParentView.getChildAt(index) == mContentView) {
                    mContentViewIndex = index;
                    break;
                }
            }
        } else {
            // An activity or fragment is taken to have its content as the parent's first child, at
            // index 0.
            mContentView = mContentParentView.getChildAt(0);
        }
        mLayoutParams = mContentView.getLayoutParams();
    }

    private StateView createStateView(int layoutId, int textViewId ,int btnRefreshId) {
        if (layoutId == 0) {
            throw new IllegalStateException("The layoutId must be not null !");
        }
        StateView stateView = new StateView();
        // Passing the parent with attachToRoot false lets the layout's own params resolve without
        // adding the view yet; show adds it.
        stateView.mRootView = LayoutInflater.from(mContext).inflate(layoutId, mContentParentView, false);
        if(mBuilder.mPaddingBottom > 0){
            // Left, top and right padding become 0, which replaces any padding set in the layout.
            stateView.mRootView.setPadding(0,0,0,mBuilder.mPaddingBottom);
        }

        // An id of 0 leaves the field null, and show skips it.
        if (textViewId != 0) {
            stateView.mTvMsg = (TextView) stateView.mRootView.findViewById(textViewId);
        }
        if(btnRefreshId != 0) {
            stateView.mBtnRefresh = stateView.mRootView.findViewById(btnRefreshId);
        }
        return stateView;
    }

    @Override
    public void showNetWorkError(String msg){
        // A repeated call for the current state does nothing, so a new message is not applied
        // until another state has been shown in between.
        if (mState != State.NETWORK_ERROR) {
            mState = State.NETWORK_ERROR;
            if (mNetWorkErrorStateView == null) {
                mNetWorkErrorStateView =
                        createStateView(mBuilder.mNetWorkErrorLayout, mBuilder.mNetWorkTextErrorViewId, mBuilder.mNetWorkErrorRefreshBtnId);
            }
            mNetWorkErrorStateView.show(msg,mBuilder.mOnRefreshListener);
        }
    }

    @Override
    public void setOnRefreshListener(View.OnClickListener onRefreshListener){
        // A null listener is ignored and the previous one stays. A new one reaches a state view
        // only the next time it is shown.
        if(onRefreshListener != null){
            mBuilder.mOnRefreshListener = onRefreshListener;
        }
    }

    @Override
    public void showLoading(String msg) {
        if (mState != State.LOADING) {
            mState = State.LOADING;
            if (mLoadingStateView == null) {
                // Loading passes 0 as the button id, so it never gets a retry button.
                mLoadingStateView = createStateView(mBuilder.mLoadingLayout, mBuilder.mLoadingTextViewId, 0);
            }
            mLoadingStateView.show(msg,mBuilder.mOnRefreshListener);
        }
    }

    @Override
    public void showError(String msg) {
        if (mState != State.ERROR) {
            mState = State.ERROR;
            if (mErrorStateView == null) {
                mErrorStateView =
                        createStateView(mBuilder.mErrorLayout, mBuilder.mErrorTextViewId, mBuilder.mErrorRefreshBtnId);
            }
            mErrorStateView.show(msg,mBuilder.mOnRefreshListener);
        }
    }

    @Override
    public void showEmpty(String msg) {
        if (mState != State.EMPTY) {
            mState = State.EMPTY;
            if (mEmptyStateView == null) {
                mEmptyStateView =
                        createStateView(mBuilder.mEmptyLayout, mBuilder.mEmptyTextViewId, mBuilder.mEmptyRefreshBtnId);
            }
            mEmptyStateView.show(msg,mBuilder.mOnRefreshListener);
        }
    }

    @Override
    public void showContent() {
        if (mState != State.CONTENT) {
            mState = State.CONTENT;
            mContentParentView.removeViewAt(mContentViewIndex);
            // With no params given, the content view is re-added with the layout params it already
            // carries.
            mContentParentView.addView(mContentView, mContentViewIndex);
        }
    }

    @Override
    public void onDestroy() {
        // The show methods and a non-null setOnRefreshListener read or write mBuilder, so they
        // must not be called after this.
        mBuilder = null;
        super.onDestroy();
    }

    /**
     * Fluent setters; a layout left at 0 makes the matching show method throw when it first builds
     * that view.
     */
    public static class Builder {
        private Context mContext;
        private Object mContentObject;
        private boolean mIsShowRetryButton;

        private int mLoadingLayout;
        private int mLoadingTextViewId;

        private int mErrorLayout;
        private int mErrorTextViewId;
        private int mErrorRefreshBtnId;

        private int mEmptyLayout;
        private int mEmptyTextViewId;
        private int mEmptyRefreshBtnId;

        private int mNetWorkErrorLayout;
        private int mNetWorkTextErrorViewId;
        private int mNetWorkErrorRefreshBtnId;

        private int mPaddingBottom;
        private View.OnClickListener mOnRefreshListener;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setContentObject(Object contentObject){
            mContentObject = contentObject;
            return this;
        }

        public Builder setIsShowRetryButton(boolean isShowRetryButton){
            mIsShowRetryButton = isShowRetryButton;
            return this;
        }

        public Builder setNetWorkErrorView(int errorLayout, int textViewId, int btnRefreshId){
            mNetWorkErrorLayout = errorLayout;
            mNetWorkTextErrorViewId = textViewId;
            mNetWorkErrorRefreshBtnId = btnRefreshId;
            return this;
        }

        public Builder setLoadingView(int loadingLayout, int textViewId) {
            mLoadingLayout = loadingLayout;
            mLoadingTextViewId = textViewId;
            return this;
        }

        public Builder setErrorView(int errorLayout, int textViewId, int btnRefreshId) {
            mErrorLayout = errorLayout;
            mErrorTextViewId = textViewId;
            mErrorRefreshBtnId = btnRefreshId;
            return this;
        }

        public Builder setEmptyView(int emptyLayout, int textViewId, int btnRefreshId) {
            mEmptyLayout = emptyLayout;
            mEmptyTextViewId = textViewId;
            mEmptyRefreshBtnId = btnRefreshId;
            return this;
        }

        public Builder setOnRefreshListener(View.OnClickListener onRefreshListener) {
            mOnRefreshListener = onRefreshListener;
            return this;
        }

        public Builder setPaddingBottom(int paddingBottom){
            mPaddingBottom = paddingBottom;
            return this;
        }

        public INikoStateViewHelper build(){
            // Passes itself to the helper, which keeps the reference, so later changes to this
            // builder still reach that helper.
            return new NikoStateViewHelper(mContext ,this);
        }
    }
}
