/*
 * Base for presenter-driven fragments. Every lifecycle callback is forwarded to
 * rxFragmentLifeManager. The presenter is created and attached once in onViewCreated, subscribed
 * there and unsubscribed in onDestroyView, and detached only in onDestroy. Network-type changes
 * arrive on the main thread from onCreate until onDestroy and go to the connected or disconnected
 * hook. The show and hide methods of IBaseView drive a state helper built over the subclass's
 * loading target view, and visibility callbacks fire only when the combined resumed, hint and
 * hidden state changes.
 */
package huya.com.libcommon.view.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.duowan.ark.util.KLog;

import butterknife.ButterKnife;

import huya.com.libcommon.R;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.loading.INikoStateViewHelper;
import huya.com.libcommon.loading.NikoStateViewHelper;
import huya.com.libcommon.network.NetworkManager;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.view.base.IBaseView;
import huya.com.libcommon.view.manager.rxmanager.RxFragmentLifeManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the room and live fragments: inflates {@link #getContentViewLayoutID()}, binds the
 * views, creates and attaches the presenter, offers the loading/empty/error states over
 * {@link #getLoadingTargetView()}, passes {@link EventCenter} events and network changes on, and
 * reports when the fragment becomes visible to the user ({@link #onFirstShow()},
 * {@link #onVisibleChange(boolean)}).
 */
public abstract class BaseFragment<T, P extends AbsBasePresenter<T>> extends Fragment implements IBaseView {

    /**
     * Taken from the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Kept across view rebuilds: it is created only while null and cleared only in onDestroy, so a
     * fragment whose view is recreated from the back stack reuses the same instance.
     */
    protected P presenter;

    /**
     * Entering phases call it after super and leaving phases before super, so it sees the
     * fragment's state nested inside the framework's own.
     */
    protected final RxFragmentLifeManager rxFragmentLifeManager = new RxFragmentLifeManager();
    /**
     * The content view inflated from {@link #getContentViewLayoutID()}; null before onCreateView.
     */
    protected View mRootView;
    /**
     * Non-null only between an onViewCreated that found a loading target view and the next
     * onDestroyView; the show methods throw while it is null.
     */
    private INikoStateViewHelper mNikoStateViewHelper;
    /**
     * Created lazily by addDisposable and disposed in onDestroy, so disposables added from view
     * code outlive a view rebuild.
     */
    private CompositeDisposable mCompositeDisposable;
    private Disposable mNetworkDisposable;

    /**
     * Cleared the first time the fragment becomes visible and never set back, so onFirstShow runs
     * at most once per instance.
     */
    private boolean mFirstVisible = true;
    /**
     * The last visibility dispatched; starting at false makes the first visible dispatch count as
     * a change.
     */
    private boolean mVisible = false;

    public RxFragmentLifeManager getRxFragmentLifeManager() {
        return rxFragmentLifeManager;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        rxFragmentLifeManager.onAttach();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rxFragmentLifeManager.onCreate(savedInstanceState);
        // Registration happens before any view exists, so an event posted now may reach
        // onEventComing while mRootView is still null.
        if (isBindEventBusHere()) {
            EventBusManager.register(this);
        }
        initArguments();
        // An emitted NETWORK_NONE goes to onNetworkDisConnected and any other value to
        // onNetworkConnected with that value. An error is only logged, and it ends this
        // subscription for the rest of the fragment's life.
        mNetworkDisposable = NetworkManager.getNetworkTypePublishSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    if (type == NetworkManager.NETWORK_NONE) {
                        onNetworkDisConnected();
                    } else {
                        onNetworkConnected(type);
                    }
                }, throwable -> KLog.error(TAG, "network state", throwable));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rxFragmentLifeManager.onCreateView();
        int layoutId = getContentViewLayoutID();
        // A layout ID of 0 falls back to the framework's default view, which for a plain Fragment
        // is null, and then onViewCreated is not called, so no binding, presenter or state helper
        // is set up.
        if (layoutId != 0) {
            mRootView = inflater.inflate(layoutId, container, false);
        } else {
            mRootView = super.onCreateView(inflater, container, savedInstanceState);
        }
        return mRootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding comes before createPresenter and initViewsAndEvents, so both can use the bound
        // fields.
        ButterKnife.bind(this, view);
        // The null check keeps the existing presenter when only the view is rebuilt; that
        // presenter was unsubscribed but never detached.
        if (presenter == null) {
            presenter = createPresenter();
            if (presenter != null) {
                // The cast is unchecked, so the subclass must itself be a T for the presenter's
                // calls on its view to work.
                presenter.attachView((T) this);
            }
        }
        View targetView = getLoadingTargetView();
        if (targetView != null) {
            // A helper returned by the subclass is used as given, so the builder below, including
            // its retry listener and isShowRetryButton, is skipped.
            mNikoStateViewHelper = getNikoStateViewHelper();
            if (mNikoStateViewHelper == null) {
                // The retry listener reads the tapped view's tag as the state being shown and
                // hands it to onRefreshClick.
                mNikoStateViewHelper = new NikoStateViewHelper.Builder(getContext())
                        .setContentObject(targetView)
                        .setIsShowRetryButton(isShowRetryButton())
                        .setEmptyView(R.layout.common_loading_no_data_layout, R.id.tv_common_no_data, R.id.try_btn)
                        .setErrorView(R.layout.common_loading_exception, R.id.tv_common_exception, R.id.try_btn)
                        .setNetWorkErrorView(R.layout.common_loading_no_network, R.id.tv_no_wifi, R.id.try_btn)
                        .setLoadingView(R.layout.common_loading_layout, R.id.loading_text)
                        .setOnRefreshListener(v -> onRefreshClick((INikoStateViewHelper.State) v.getTag()))
                        .build();
            }
        }
        // Runs after the helper exists, so it may already call showLoading; the presenter
        // subscribes last, once views and events are ready.
        initViewsAndEvents();
        if (presenter != null) {
            presenter.subscribe();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        rxFragmentLifeManager.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        rxFragmentLifeManager.onResume();
        // An off-screen pager page resumes with a false hint and stays invisible here; it becomes
        // visible later through setUserVisibleHint.
        dispatchVisible(getUserVisibleHint() && !isHidden());
    }

    @Override
    public void onPause() {
        // Dispatched before super, so subclasses see themselves invisible while still resumed.
        dispatchVisible(false);
        rxFragmentLifeManager.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        rxFragmentLifeManager.onStop();
        super.onStop();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may set the hint before the fragment resumes; such calls only store it, and
        // onResume dispatches the combined state later.
        if (isResumed()) {
            dispatchVisible(isVisibleToUser && !isHidden());
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (isResumed()) {
            dispatchVisible(!hidden && getUserVisibleHint());
        }
    }

    /**
     * Fires only on a change. Trace: resume while visible sets mVisible, calls onFirstShow, then
     * onVisibleChange(true); hiding gives onVisibleChange(false); showing again gives
     * onVisibleChange(true) alone, since mFirstVisible is already false.
     */
    private void dispatchVisible(boolean visible) {
        if (visible == mVisible) {
            return;
        }
        mVisible = visible;
        if (visible && mFirstVisible) {
            mFirstVisible = false;
            onFirstShow();
        }
        onVisibleChange(visible);
    }

    @Override
    public void onDestroyView() {
        rxFragmentLifeManager.onDestroyView();
        if (presenter != null) {
            // The presenter is kept attached; onViewCreated subscribes the same instance again
            // when a new view is made.
            presenter.unsubscribe();
        }
        if (mNikoStateViewHelper != null) {
            // The helper wraps views of the tree being discarded; from here on the show methods
            // throw until a new view creates a new helper.
            mNikoStateViewHelper.onDestroy();
            mNikoStateViewHelper = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        rxFragmentLifeManager.onDestroy();
        EventBusManager.unregister(this);
        if (mNetworkDisposable != null) {
            mNetworkDisposable.dispose();
            mNetworkDisposable = null;
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        if (presenter != null) {
            presenter.detachView();
            presenter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDetach() {
        rxFragmentLifeManager.onDetach();
        super.onDetach();
    }

    /**
     * EventCenter events reach {@link #onEventComing(EventCenter)} on the main thread while the
     * fragment is registered ({@link #isBindEventBusHere()}).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        // Null events are dropped before reaching the subclass.
        if (eventCenter != null) {
            onEventComing(eventCenter);
        }
    }

    /**
     * A view of the content; null before the content exists.
     */
    protected <V extends View> V findViewById(int id) {
        // Searches only mRootView's tree; the cast is unchecked, so a wrong type fails at the
        // caller's assignment.
        return mRootView == null ? null : (V) mRootView.findViewById(id);
    }

    /**
     * Disposables added here are disposed in onDestroy, not onDestroyView.
     */
    protected final void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    protected void addFragment(@IdRes int containerId, Fragment fragment, String tag) {
        // Child transactions are skipped while not added; commitAllowingStateLoss lets them run
        // after state was saved, though they may then be lost on restore.
        if (!isAdded()) {
            return;
        }
        getChildFragmentManager().beginTransaction().add(containerId, fragment, tag).commitAllowingStateLoss();
    }

    protected void replaceFragment(@IdRes int containerId, Fragment fragment, String tag) {
        if (!isAdded()) {
            return;
        }
        getChildFragmentManager().beginTransaction().replace(containerId, fragment, tag).commitAllowingStateLoss();
    }

    protected void removeFragment(String tag) {
        if (!isAdded()) {
            return;
        }
        FragmentManager manager = getChildFragmentManager();
        // An unknown tag is a no-op.
        Fragment fragment = manager.findFragmentByTag(tag);
        if (fragment != null) {
            manager.beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
    }

    /**
     * Shows the dialog fragment of this class (tagged with its class name), unless one is already
     * showing.
     */
    protected <D extends DialogFragment> D showFragmentDialog(Class<D> dialogClass, Bundle args) {
        // Returns null when not added or when reflection fails, which needs a public no-argument
        // constructor. A dialog found under the tag but no longer added does not block a new one
        // being added with the same tag.
        if (!isAdded()) {
            return null;
        }
        FragmentManager manager = getChildFragmentManager();
        String tag = dialogClass.getName();
        Fragment existing = manager.findFragmentByTag(tag);
        if (existing != null && existing.isAdded()) {
            return dialogClass.cast(existing);
        }
        try {
            D dialog = dialogClass.newInstance();
            dialog.setArguments(args);
            manager.beginTransaction().add(dialog, tag).commitAllowingStateLoss();
            return dialog;
        } catch (java.lang.InstantiationException | IllegalAccessException e) {
            KLog.error(TAG, "can't create " + tag, e);
            return null;
        }
    }

    protected void dismissFragmentDialog(Class<? extends DialogFragment> dialogClass) {
        if (!isAdded()) {
            return;
        }
        Fragment fragment = getChildFragmentManager().findFragmentByTag(dialogClass.getName());
        // A missing dialog fails the instanceof check, so dismissing is then a no-op.
        if (fragment instanceof DialogFragment) {
            ((DialogFragment) fragment).dismissAllowingStateLoss();
        }
    }

    /**
     * Gives the fragment the first go at the back key; true when it handled it.
     */
    public boolean onBackPress() {
        return false;
    }

    @Override
    public void showLoading(String msg) {
        // Throws IllegalArgumentException when no helper was built; the other show methods do the
        // same.
        checkStateHelper();
        mNikoStateViewHelper.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        // Unlike the show methods, hiding without a helper does nothing.
        if (mNikoStateViewHelper != null) {
            mNikoStateViewHelper.showContent();
        }
    }

    @Override
    public void showNoData(String msg) {
        checkStateHelper();
        mNikoStateViewHelper.showEmpty(msg);
    }

    @Override
    public void hideEmpty() {
        // Every hide method returns to the content view, whichever state is showing.
        hideLoading();
    }

    @Override
    public void showError(String msg) {
        checkStateHelper();
        mNikoStateViewHelper.showError(msg);
    }

    @Override
    public void showException(String msg) {
        showError(msg);
    }

    @Override
    public void hideException() {
        hideLoading();
    }

    @Override
    public void showNetError() {
        checkStateHelper();
        mNikoStateViewHelper.showNetWorkError(null);
    }

    @Override
    public void hideNetWorkError() {
        hideLoading();
    }

    private void checkStateHelper() {
        if (mNikoStateViewHelper == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
    }

    /**
     * A state helper of the subclass's own; null uses the common loading layouts.
     */
    protected INikoStateViewHelper getNikoStateViewHelper() {
        return null;
    }

    /**
     * Read only when the default helper is built in onViewCreated.
     */
    protected boolean isShowRetryButton() {
        return false;
    }

    /**
     * The retry button of a state view was tapped, with the state it was showing.
     */
    protected void onRefreshClick(INikoStateViewHelper.State state) {
        KLog.debug(TAG, "retry from " + state);
    }

    /**
     * Reads the fragment's arguments; runs in onCreate, before any view exists.
     */
    protected void initArguments() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Lets the bundle unmarshal Parcelable arguments of the subclass's own classes;
            // overrides should keep this by calling super.
            arguments.setClassLoader(getClass().getClassLoader());
        }
    }

    /**
     * Runs once, the first time the fragment is shown to the user.
     */
    protected void onFirstShow() {
        KLog.debug(TAG, "first shown");
    }

    /**
     * Runs on every change of visibility to the user, the first showing included.
     */
    protected void onVisibleChange(boolean visible) {
        KLog.debug(TAG, "visible " + visible);
    }

    /**
     * 0 means no layout of its own (see onCreateView).
     */
    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    /**
     * Returning null leaves no state helper, and the show methods then throw.
     */
    protected abstract View getLoadingTargetView();

    protected abstract P createPresenter();

    /**
     * Read once in onCreate to decide on event bus registration.
     */
    protected abstract boolean isBindEventBusHere();

    protected abstract void onEventComing(EventCenter eventCenter);

    protected abstract void onNetworkConnected(int type);

    protected abstract void onNetworkDisConnected();
}
