/*
 * Abstract page base whose state belongs to each view, not to the fragment. Three flags gate the
 * first-visible moment, which is checked from onViewCreated, onResume and setUserVisibleHint, so
 * whichever of those comes last fires it. onDestroyView resets the flags, drops the EventBus
 * registration, disposes subscriptions and unbinds, so a re-created view starts the cycle again.
 */
package com.dallevex.omhcg.base;

import com.dallevex.omhcg.util.BannerScrollHelper;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.omhcg.base.model.NetworkEvent;
import com.dallevex.omhcg.base.permission.MCPermissionCallBack;
import com.dallevex.omhcg.base.permission.PermissionHandler;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.FragmentEvent;

import butterknife.ButterKnife;
import huya.com.libcommon.eventbus.EventBusManager;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The base of the app's page fragments. The view is inflated from getLayoutId and bound through
 * ButterKnife; then the fragment joins the EventBus (when needEventBus), initViews runs and the
 * data is loaded (onLoadData) when the page is first shown (lazy, the default) or, for a fragment
 * that is not lazy, at once. onFirstVisible runs once for each view, the first time it is shown.
 */
public abstract class BaseFragment extends RxBaseFragment {
    protected View rootView;
    private CompositeDisposable compositeDisposable;
    /** True once the view is made and bound (onViewCreated ran), false again after onDestroyView. */
    protected boolean contentViewLoaded;
    /** The last value given to setUserVisibleHint. */
    protected boolean userVisible;
    /** True once onLoadData has run for the current view. */
    protected boolean dataLoaded;
    private boolean firstVisibleDone;
    private BannerScrollHelper bannerScrollHelper;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    /** Loads the fragment's data once its views are ready (lazily on first visibility when {@link #isLazyLoad()}). */
    protected void onLoadData() {
    }

    /**
     * Whether the fragment is registered on the EventBus while its view exists.
     */
    protected boolean needEventBus() {
        return false;
    }

    /**
     * A lazy fragment loads its data the first time it is visible instead of when its view is made;
     * fragments are lazy unless they say otherwise.
     */
    protected boolean isLazyLoad() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Inflated without attaching; the framework adds the returned view to the container.
        rootView = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered before initViews, so events posted while views are set up are not missed.
        if (needEventBus()) {
            EventBusManager.register(this);
        }
        initViews();
        // Set after initViews, so checkFirstVisible can never fire before the views are ready.
        contentViewLoaded = true;
        if (!isLazyLoad()) {
            loadData();
        }
        // Example: a ViewPager page built off-screen has its view made and is resumed with the
        // visible hint false, so nothing fires; when the user swipes to it,
        // setUserVisibleHint(true) fires onFirstVisible.
        checkFirstVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        checkFirstVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Recorded before super, so userVisible already holds the new value when checkFirstVisible
        // runs.
        userVisible = isVisibleToUser;
        super.setUserVisibleHint(isVisibleToUser);
        checkFirstVisible();
    }

    private void checkFirstVisible() {
        // Needs a view, the resumed state and the visible hint all at once; firstVisibleDone
        // limits this to once per view.
        if (!firstVisibleDone && contentViewLoaded && isResumed() && getUserVisibleHint()) {
            firstVisibleDone = true;
            onFirstVisible();
        }
    }

    /**
     * Runs once, when the page is first shown; a lazy fragment loads its data here.
     */
    protected void onFirstVisible() {
        if (isLazyLoad()) {
            loadData();
        }
    }

    private void loadData() {
        onLoadData();
        // Set only after onLoadData returns, so it stays false if loading throws.
        dataLoaded = true;
    }

    /**
     * The helper the fragment's banners register on to hear about the page's scrolling; made on
     * first use, one per fragment.
     */
    public BannerScrollHelper getBannerScrollHelper() {
        // Made on first use, so fragments without banners never create one.
        if (bannerScrollHelper == null) {
            bannerScrollHelper = new BannerScrollHelper();
        }
        return bannerScrollHelper;
    }

    @Override
    public void onDestroyView() {
        // Resetting the flags lets the next view fire onFirstVisible and load its data again.
        contentViewLoaded = false;
        dataLoaded = false;
        firstVisibleDone = false;
        // Unregisters only when needEventBus says so, mirroring onViewCreated; it must return the
        // same answer both times.
        if (needEventBus()) {
            EventBusManager.unregister(this);
        }
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
            // Nulled so a new view gets a fresh container.
            compositeDisposable = null;
        }
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    /**
     * The subscription is disposed when the view is destroyed.
     */
    protected void addDisposable(Disposable disposable) {
        if (disposable == null) {
            return;
        }
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        compositeDisposable.add(disposable);
    }

    /**
     * Same as bindUntilEvent.
     */
    public <T> LifecycleTransformer<T> bindUntilFragmentEvent(FragmentEvent event) {
        return bindUntilEvent(event);
    }

    /**
     * Offered each back press of the host screen; true when the fragment handled it.
     */
    public boolean isBackInterceptEnabled() {
        return false;
    }

    /**
     * Asks the host for the permissions and reports to the callback (see PermissionHandler).
     */
    public void requestPermission(int requestCode, String[] permissions, String rationale, MCPermissionCallBack callBack) {
        PermissionHandler.requestPermissions(this, requestCode, permissions, callBack);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded together with the host activity, since PermissionHandler's result
        // handling takes an activity.
        PermissionHandler.onRequestPermissionsResult(getActivity(), requestCode, permissions, grantResults);
    }

    /**
     * Network changes, for a fragment on the EventBus: onConnectNetwork when a network is back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNetworkEvent(NetworkEvent event) {
        // Only a returning network is reported; a loss (STATE_NONE) is ignored here, unlike in
        // BaseActivity.
        if (event.state != NetworkEvent.STATE_NONE) {
            onConnectNetwork();
        }
    }

    protected void onConnectNetwork() {
    }

    /**
     * The fragment's view; throws when it has none (before onCreateView or after onDestroyView),
     * like the newer Fragment#requireView.
     */
    public final View requireView() {
        View view = getView();
        if (view == null) {
            throw new IllegalStateException("Fragment " + this + " did not return a View from onCreateView() or this was called before onCreateView().");
        }
        return view;
    }
}
