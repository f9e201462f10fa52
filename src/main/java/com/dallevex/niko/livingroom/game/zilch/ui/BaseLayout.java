/*
 * Base for FrameLayout widgets that inflate their own content. Every constructor runs the same
 * setup: it inflates the subclass layout into this view, binds annotated fields to its children,
 * and caches whether the current room is the user's own and the user's id. Subscriptions passed to
 * addDisposable are kept in one CompositeDisposable and disposed together when the view leaves the
 * window.
 */
package com.dallevex.niko.livingroom.game.zilch.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.game.zilch.ZilchModule;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseLayout extends FrameLayout implements ZilchModule {

    protected long userId;
    protected boolean isLiving;
    protected Context context;
    /**
     * Holds every subscription handed to addDisposable, so one dispose call ends them all.
     */
    protected CompositeDisposable disposables = new CompositeDisposable();

    public BaseLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BaseLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BaseLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context){

        this.context = context;
        // This runs from the superclass constructor, before subclass field initializers.
        // getViewLayoutId must therefore return a value without reading subclass fields. Passing
        // true attaches the layout's root under this frame.
        LayoutInflater.from(this.context).inflate(getViewLayoutId(), this, true);
        // Binding must follow inflation because it looks up the children that were just added.
        ButterKnife.bind(this);

        isLiving = LivingRoomManager.getInstance().isOwnRoom();

        userId = UserManager.getUdbUserId();
        LogUtils.d("Zilch: udbUserId=%d", userId);
    }

    protected abstract int getViewLayoutId();

    /**
     * A null argument is ignored.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null){
            return;
        }
        if (disposable == null){
            return;
        }
        this.disposables.add(disposable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposables != null){
            // After this call addDisposable still accepts items, but a disposed
            // CompositeDisposable disposes each new one as soon as it is added.
            disposables.dispose();
        }
    }

}
