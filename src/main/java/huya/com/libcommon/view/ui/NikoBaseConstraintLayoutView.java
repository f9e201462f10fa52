/*
 * The constructor inflates the content, binds views, creates the presenter once and attaches it,
 * then sets up listeners. Each window attach re-attaches that same presenter and reloads data, and
 * each detach releases bus registration, disposables and the presenter's view, so the pair can
 * repeat as the view moves between windows.
 */
package huya.com.libcommon.view.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import android.support.constraint.ConstraintLayout;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.presenter.AbsBasePresenter;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * A self-contained room widget on a ConstraintLayout: inflates {@link #getContentLayoutResId()} into
 * itself and attaches its presenter when created; while attached to a window it is on the event
 * bus (if {@link #isBindEventBusHere()}) and {@link #loadData()} runs on each attach. Detaching
 * ends its subscriptions and detaches the presenter.
 */
public abstract class NikoBaseConstraintLayoutView<T, P extends AbsBasePresenter<T>> extends ConstraintLayout
        implements View.OnClickListener {

    /**
     * Created once in the constructor and never replaced; the same instance is detached and
     * re-attached across window attaches.
     */
    protected P mPresenter;
    /**
     * Disposed and dropped on each detach; addDisposable creates a fresh container after that.
     */
    private CompositeDisposable mCompositeDisposable;

    public NikoBaseConstraintLayoutView(Context context) {
        this(context, null);
    }

    public NikoBaseConstraintLayoutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoBaseConstraintLayoutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Called from the constructor before the subclass's field initializers run, so this,
        // createPresenter and initListener must not rely on subclass fields; 0 skips inflation.
        int layoutId = getContentLayoutResId();
        if (layoutId != 0) {
            LayoutInflater.from(context).inflate(layoutId, this, true);
        }
        // In the layout editor only the content is inflated: no binding, presenter or listeners.
        if (isInEditMode()) {
            return;
        }
        ButterKnife.bind(this, this);
        mPresenter = createPresenter();
        attachPresenter();
        initListener();
    }

    private void attachPresenter() {
        // The isViewAttached check keeps the first window attach from attaching the presenter a
        // second time after the constructor did.
        if (mPresenter != null && !mPresenter.isViewAttached()) {
            mPresenter.attachView((T) this);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isInEditMode()) {
            return;
        }
        if (isBindEventBusHere()) {
            EventBusManager.register(this);
        }
        attachPresenter();
        // Runs on every attach, so moving the view to another parent reloads its data.
        loadData();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (isBindEventBusHere()) {
            EventBusManager.unregister(this);
        }
        if (mCompositeDisposable != null) {
            mCompositeDisposable.dispose();
            mCompositeDisposable = null;
        }
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        super.onDetachedFromWindow();
    }

    protected final void addDisposable(Disposable disposable) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    protected abstract int getContentLayoutResId();

    protected abstract P createPresenter();

    protected abstract boolean isBindEventBusHere();

    protected abstract void initListener();

    protected abstract void loadData();

    @Override
    public abstract void onClick(View v);
}
