/*
 * onCreate runs a fixed sequence and calls the subclass hooks in order: transition and status bar,
 * intent, event bus, layout with an optional tool bar, view binding, presenter attach, state-view
 * helper and network listener. After that come initViewsAndEvents, presenter subscribe and
 * loadData. The IBaseView calls all go to the one state-view helper. onDestroy disposes the Rx
 * subscriptions and releases the presenter and the helper before the superclass call.
 */
package huya.com.libcommon.view.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.duowan.ark.util.KLog;

import butterknife.ButterKnife;

import huya.com.libcommon.R;
import huya.com.libcommon.datastats.NikoTrackerManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.loading.INikoStateViewHelper;
import huya.com.libcommon.loading.NikoStateViewHelper;
import huya.com.libcommon.network.NetworkManager;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.StatusBarUtil;
import huya.com.libcommon.view.base.IBaseView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Base of the live and web activities: reads the intent ({@link #handleIntent}), lays out the
 * optional tool bar ({@link #getCustomToolBar()}) above {@link #getContentViewLayoutID()},
 * binds the views, attaches the presenter, offers the loading/empty/error states over
 * {@link #getLoadingTargetView()}, passes {@link EventCenter} events and network changes on and
 * reports the page ({@link #getCurrentPage()}) to the tracker.
 */
public abstract class BaseActivity<T, P extends AbsBasePresenter<T>> extends RxAppCompatActivity implements IBaseView {

    protected final String TAG = getClass().getSimpleName();

    protected P mPresenter;
    /**
     * The tool bar inflated from {@link #getCustomToolBar()}; null without one.
     */
    protected View mToolbar;

    private INikoStateViewHelper mNikoStateViewHelper;
    private CompositeDisposable mCompositeDisposable;
    private Disposable mNetworkDisposable;
    private boolean mForceFinish;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fades on entry; finish applies the same pair of animations on exit.
        if (toggleOverridePendingTransition()) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        if (isApplyStatusBarTranslucency()) {
            StatusBarUtil.immersiveStatusBar(getWindow());
        }
        // handleIntent runs before the layout is chosen, so a subclass can let the extras decide
        // getContentViewLayoutID or the tool bar.
        Intent intent = getIntent();
        if (intent != null) {
            handleIntent(intent);
        }
        // Registers only on request, but onDestroy unregisters in every case.
        if (isBindEventBusHere()) {
            EventBusManager.register(this);
        }
        int layoutId = getContentViewLayoutID();
        // 0 is not a valid layout id, so a subclass that forgets to return one fails here.
        if (layoutId == 0) {
            throw new IllegalArgumentException("You must return a right contentView layout resource id");
        }
        // isShowToolBar defaults to whether a tool bar layout exists; a subclass can turn it off
        // without changing getCustomToolBar.
        if (isShowToolBar() && getCustomToolBar() != 0) {
            LinearLayout root = new LinearLayout(this);
            root.setOrientation(LinearLayout.VERTICAL);
            LayoutInflater inflater = LayoutInflater.from(this);
            // Inflating with root and false gives the views LinearLayout parameters without
            // attaching them twice.
            mToolbar = inflater.inflate(getCustomToolBar(), root, false);
            root.addView(mToolbar);
            View content = inflater.inflate(layoutId, root, false);
            // Height 0 with weight 1 makes the content fill whatever height the tool bar leaves.
            root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
            setContentView(root);
        } else {
            setContentView(layoutId);
        }
        // Binding must follow setContentView, or ButterKnife finds no views.
        ButterKnife.bind(this);
        mPresenter = createPresenter();
        if (mPresenter != null) {
            // The cast is unchecked at runtime, so nothing here verifies that the activity is a T.
            mPresenter.attachView((T) this);
        }
        View targetView = getLoadingTargetView();
        if (targetView != null) {
            // The retry listener reads the clicked view's tag as the state being shown and hands
            // it to onRefreshClick.
            mNikoStateViewHelper = new NikoStateViewHelper.Builder(this)
                    .setContentObject(targetView)
                    .setEmptyView(R.layout.common_loading_no_data_layout, R.id.tv_common_no_data, R.id.try_btn)
                    .setErrorView(R.layout.common_loading_exception, R.id.tv_common_exception, R.id.try_btn)
                    .setNetWorkErrorView(R.layout.common_loading_no_network, R.id.tv_no_wifi, R.id.try_btn)
                    .setLoadingView(R.layout.common_loading_layout, R.id.loading_text)
                    .setOnRefreshListener(v -> onRefreshClick((INikoStateViewHelper.State) v.getTag()))
                    .build();
        }
        // Every network type that is emitted is handled on the main thread. NETWORK_NONE goes to
        // onNetworkDisConnected and any other type to onNetworkConnected. An error is only logged,
        // and it ends the subscription.
        mNetworkDisposable = NetworkManager.getNetworkTypePublishSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(type -> {
                    if (type == NetworkManager.NETWORK_NONE) {
                        onNetworkDisConnected();
                    } else {
                        onNetworkConnected(type);
                    }
                }, throwable -> KLog.error(TAG, "network state", throwable));
        // Views are set up before the presenter subscribes and before loadData runs, so any data
        // that comes back finds them initialised.
        initViewsAndEvents();
        if (mPresenter != null) {
            mPresenter.subscribe();
        }
        loadData();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newer intent rather than the one that
        // created the activity.
        setIntent(intent);
        if (intent != null) {
            handleIntent(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // An empty page name skips reporting. onPause reports the same name, so it should not
        // change while the screen is shown.
        String page = getCurrentPage();
        if (!TextUtils.isEmpty(page)) {
            NikoTrackerManager.getInstance().onResume(this, page, false);
        }
    }

    @Override
    protected void onPause() {
        // Reported before super.onPause, mirroring onResume, where it follows super.onResume.
        String page = getCurrentPage();
        if (!TextUtils.isEmpty(page)) {
            NikoTrackerManager.getInstance().onPause(this, page, false);
        }
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Teardown runs before super.onDestroy. Subscriptions are disposed first so that no
        // callback reaches a dead screen; then the presenter is unsubscribed and detached, and the
        // state helper is released.
        EventBusManager.unregister(this);
        if (mNetworkDisposable != null) {
            mNetworkDisposable.dispose();
            mNetworkDisposable = null;
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        if (mPresenter != null) {
            mPresenter.unsubscribe();
            mPresenter.detachView();
            mPresenter = null;
        }
        if (mNikoStateViewHelper != null) {
            mNikoStateViewHelper.onDestroy();
            mNikoStateViewHelper = null;
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Applying the transition after super.finish sets the exit animation for this close.
        if (toggleOverridePendingTransition()) {
            overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
    }

    /**
     * Back closes the screen at once when a force finish was asked for; otherwise, with
     * {@link #addFragmentToBack()}, it first pops the fragment back stack.
     */
    @Override
    public void onBackPressed() {
        if (mForceFinish) {
            finish();
            return;
        }
        // Popping needs both the opt-in and a non-empty back stack; otherwise the default back
        // handling runs.
        if (addFragmentToBack() && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
            return;
        }
        super.onBackPressed();
    }

    public void setForceFinish(boolean forceFinish) {
        mForceFinish = forceFinish;
    }

    public boolean isForceFinish() {
        return mForceFinish;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EventCenter eventCenter) {
        // Null events are dropped, so onEventComing always receives an event.
        if (eventCenter != null) {
            onEventComing(eventCenter);
        }
    }

    /**
     * The container is created on first use, then disposed and dropped in onDestroy.
     */
    protected final void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    @Override
    public void showLoading(String msg) {
        // The show* calls require the state helper, while the hide* calls below do nothing without
        // it.
        checkStateHelper();
        mNikoStateViewHelper.showLoading(msg);
    }

    @Override
    public void hideLoading() {
        if (mNikoStateViewHelper != null) {
            // Hiding any state means showing the content again, so hideEmpty, hideException and
            // hideNetWorkError all route here.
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
        hideLoading();
    }

    @Override
    public void showError(String msg) {
        checkStateHelper();
        mNikoStateViewHelper.showError(msg);
    }

    @Override
    public void showException(String msg) {
        // Exceptions use the same error view as showError.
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
     * The retry button of a state view was tapped, with the state it was showing.
     */
    protected void onRefreshClick(INikoStateViewHelper.State state) {
        KLog.debug(TAG, "retry from " + state);
    }

    /**
     * The page name reported to the tracker while the screen is shown; "" reports nothing.
     */
    protected String getCurrentPage() {
        return "";
    }

    protected boolean isBindEventBusHere() {
        return false;
    }

    /**
     * Layout of a tool bar shown above the content; 0 for none.
     */
    protected int getCustomToolBar() {
        return 0;
    }

    protected boolean isShowToolBar() {
        return getCustomToolBar() != 0;
    }

    /**
     * Whether the content is drawn under a transparent status bar.
     */
    protected boolean isApplyStatusBarTranslucency() {
        return false;
    }

    /**
     * Whether opening and closing the screen fade.
     */
    protected boolean toggleOverridePendingTransition() {
        // True by default, so subclasses fade unless they override this.
        return true;
    }

    protected void onNetworkConnected(int type) {
        KLog.debug(TAG, "network connected " + type);
    }

    /**
     * Called from onCreate and again from onNewIntent, so it must cope with running more than
     * once.
     */
    protected abstract void handleIntent(@NonNull Intent intent);

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents();

    protected abstract void loadData();

    /**
     * Returning null means no state views, and the show* methods then throw.
     */
    protected abstract View getLoadingTargetView();

    /**
     * May return null; every presenter call in this class is null-checked.
     */
    protected abstract P createPresenter();

    /**
     * Whether the back key pops the fragment back stack before closing the screen.
     */
    protected abstract boolean addFragmentToBack();

    protected abstract void onEventComing(EventCenter eventCenter);

    /**
     * Called on the main thread whenever the network type becomes NETWORK_NONE.
     */
    protected abstract void onNetworkDisConnected();
}
