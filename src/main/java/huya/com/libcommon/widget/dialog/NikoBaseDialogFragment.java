/*
 * Ties a presenter, a loading/empty/error state view helper, event bus registration and Rx
 * disposables to the lifecycle of a dialog fragment. onViewCreated binds views, creates and
 * attaches the presenter once, and builds a state helper around the subclass's target view unless
 * the subclass supplies one. It then calls subscribe. onDestroyView unsubscribes and releases the
 * helper, while onDestroy unregisters from the bus, disposes subscriptions and detaches the
 * presenter. The show methods throw when no helper exists, so they work only between onViewCreated
 * and onDestroyView with a non-null target view.
 */
package huya.com.libcommon.widget.dialog;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.fragment.app.FixedDialogFragment;

import butterknife.ButterKnife;

import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.R;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.loading.INikoStateViewHelper;
import huya.com.libcommon.loading.NikoStateViewHelper;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.view.base.IBaseView;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 所有BaseDialogFragment的基类（所有逻辑都应在该Dialogfragment下），具体View相关的Dialogfragment
 * 需要根据是否需要继承fullScreenDialog继承相应的子类
 */
public abstract class NikoBaseDialogFragment<T, P extends AbsBasePresenter<T>> extends FixedDialogFragment
        implements IBaseView {

    // 根据需要继承相应的Presenter
    protected P mPresenter;
    // 加载view的帮助类
    private INikoStateViewHelper mNikoStateViewHelper;
    private CompositeDisposable mCompositeDisposable;

    /**
     * Set in onSaveInstanceState and cleared in onResume, and also in onCreate when restoring;
     * volatile so a read from another thread sees the latest write.
     */
    protected volatile boolean hasOnSaveInstance = false;

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // 标记已调用onSaveInstance方法
        hasOnSaveInstance = true;
        super.onSaveInstanceState(outState);
    }

    public boolean shouldExecuteFragmentActions(Activity activity) {
        return !CommonViewUtil.isValidActivity(activity) && isAdded() && !hasOnSaveInstance;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Registered here and unregistered only in onDestroy, so events keep arriving while the
        // view is destroyed and recreated.
        EventBusManager.register(this);
        // A fragment recreated from saved state starts with the flag cleared rather than counting
        // itself as already saved.
        if (savedInstanceState != null) {
            hasOnSaveInstance = false;
        }
        super.onCreate(savedInstanceState);
    }


    /**
     * 使用到这个参数的地方，必须注意内存，View不为空，可以getActivity，getArguments处理
     *
     * @param view view的实例
     * @param savedInstanceState Bundle
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views are bound before the presenter is created and subscribed, so both can rely on
        // bound fields.
        ButterKnife.bind(this, view);
        // 通过子类返回的Presenter，让与之绑定
        if (mPresenter == null) {
            mPresenter = createPresenter();
            if (mPresenter != null) {
                mPresenter.attachView((T) this);
            }
        }
        // When getLoadingTargetView returns null no helper is built, and any later show call
        // throws from checkTargetViewForLoading.
        if (getLoadingTargetView() != null) {
            mNikoStateViewHelper = getNikoStateViewHelper();
            // The default getNikoStateViewHelper returns null, so the built-in helper below is
            // used unless a subclass overrides it.
            if (null == mNikoStateViewHelper) {
                View targetView = getLoadingTargetView();
                if (targetView != null) {
                    mNikoStateViewHelper = new NikoStateViewHelper.Builder(getContext())
                            .setContentObject(targetView)
                            .setEmptyView(R.layout.common_loading_no_data_layout, R.id.tv_common_no_data,
                                    R.id.try_btn)
                            .setErrorView(R.layout.common_loading_exception, R.id.tv_common_exception,
                                    R.id.try_btn)
                            .setNetWorkErrorView(R.layout.common_loading_no_network, R.id.tv_no_wifi,
                                    R.id.try_btn)
                            .setLoadingView(R.layout.common_loading_layout, R.id.loading_text)
                            .setOnRefreshListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The retry button's tag is cast to the current State and
                                    // handed to onRefreshClick.
                                    onRefreshClick((INikoStateViewHelper.State) v.getTag());
                                }
                            })
                            .build();
                }
            }
        }

        if (mPresenter != null) {
            // subscribe runs last, after the helper exists, so a presenter that calls showLoading
            // straight away finds one.
            mPresenter.subscribe();
        }
    }


    //从View层面销毁。Fragment只是View的担当角色
    @Override
    public void onDestroyView() {
        // Only unsubscribes; the presenter stays attached to this fragment until onDestroy,
        // matching the reuse in onViewCreated.
        if (mPresenter != null) {
            mPresenter.unsubscribe();
        }
        if (mNikoStateViewHelper != null) {
            mNikoStateViewHelper.onDestroy();
            mNikoStateViewHelper = null;
        }
        super.onDestroyView();
    }

    @Override
    public void showLoading(String msg) {
        checkTargetViewForLoading();
        mNikoStateViewHelper.showLoading(msg);
    }

    /**
     * 检查是否需要展示加载的时候，如果是，是否已经设置好目标view
     */
    private void checkTargetViewForLoading() {
        // Throws instead of ignoring the call, so a missing target view shows up on the first show
        // call.
        if (mNikoStateViewHelper == null) {
            throw new IllegalArgumentException("You must return a right target view for loading");
        }
    }

    @Override
    public void hideLoading() {
        // Unlike the show methods, hiding tolerates a missing helper; hideEmpty, hideException and
        // hideNetWorkError all end here and show the content view.
        if (mNikoStateViewHelper != null) {
            mNikoStateViewHelper.showContent();
        }
    }

    @Override
    public void hideEmpty() {
        hideLoading();
    }

    @Override
    public void hideException() {
        hideLoading();
    }

    @Override
    public void hideNetWorkError() {
        hideLoading();
    }

    @Override
    public void showError(String msg) {
        checkTargetViewForLoading();
        mNikoStateViewHelper.showError(msg);
    }

    @Override
    public void showException(String msg) {
        // Exceptions reuse the error layout and message.
        showError(msg);
    }

    @Override
    public void showNetError() {
        checkTargetViewForLoading();
        // Passes no message, unlike the other show methods.
        mNikoStateViewHelper.showNetWorkError(null);
    }

    @Override
    public void showNoData(String msg) {
        checkTargetViewForLoading();
        mNikoStateViewHelper.showEmpty(msg);
    }

    /**
     * 点击重试的按钮
     *
     * @param state 状态
     */
    protected void onRefreshClick(INikoStateViewHelper.State state) {

    }

    /**
     * A helper returned here is used as is and is still released by onDestroyView and onDestroy.
     */
    protected INikoStateViewHelper getNikoStateViewHelper() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Cleared on each resume, so the saved-state flag applies only from onSaveInstanceState
        // until the fragment resumes again.
        hasOnSaveInstance = false;
    }

    @Override
    public void onDestroy() {
        EventBusManager.unregister(this);
        // Disposables added through addDisposable live until onDestroy, not onDestroyView.
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView();
            mPresenter = null;
        }
        // Usually already released and nulled by onDestroyView; the null check turns this second
        // release into a no-op.
        if (mNikoStateViewHelper != null) {
            mNikoStateViewHelper.onDestroy();
            mNikoStateViewHelper = null;
        }
        super.onDestroy();
    }


    /**
     * 针对于对外提供的Dialogfragment咱们需要重写的Resource方法，防止抛出异常
     *
     * @return Resources
     */
    public Resources getResourceDialog() {
        // getResources needs the fragment to be attached; with no activity the application's
        // resources are returned instead.
        if (getActivity() != null) {
            return getResources();
        } else {
            return BaseApp.getInstance().getResources();
        }
    }

    /**
     * Gives the dialog the first go at the back key; true when it handled it.
     */
    public boolean onBackPress() {
        return false;
    }

    /**
     * @return 返回Presenter
     */
    protected abstract P createPresenter();


    /**
     * 失败刷新的目标view
     *
     * @return view
     */
    protected abstract View getLoadingTargetView();

    /**
     * Searches the fragment's root view and returns null before the view exists or after it is
     * destroyed; the generic return lets callers assign without a cast.
     */
    protected <V extends View> V findViewById(final int id) {

        if (getView() != null) {
            return getView().findViewById(id);
        }
        return null;
    }

    protected void showSoftKeyBoard(EditText editText, boolean isShowKeyBoard) {
        if (editText == null) {
            return;
        }
        // The service is fetched from the application object rather than from the fragment's
        // context.
        InputMethodManager inputMethodManager = (InputMethodManager) BaseApp.getInstance().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            if (!isShowKeyBoard) {
                inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0);
            } else {
                // Focus is requested first so the keyboard that is then toggled and forced open
                // types into this field.
                editText.requestFocus();
                inputMethodManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
            }
        }
    }

    protected final void addDisposable(Disposable disposable) {
        // Created lazily on the first call; onDestroy disposes everything added and sets it back
        // to null.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }
}
