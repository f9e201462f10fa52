/*
 * Abstract FrameLayout base for the audio-PK widgets: each constructor inflates the subclass's
 * layout into itself, binds the annotated child views, and caches the current user id and whether
 * the room is the user's own. Subclasses register Rx subscriptions through addDisposable so they
 * are all disposed together when the view leaves the window.
 */
package com.dallevex.niko.audio_pk.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public abstract class BaseLayout extends FrameLayout {

    protected long userId;
    protected Context context;
    protected boolean inLivingRoom;
    protected CompositeDisposable disposables = new CompositeDisposable();

    public BaseLayout(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public BaseLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public BaseLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // This runs inside the superclass constructor, before any subclass field initializer, so
        // getViewLayoutId must return a constant and not read subclass state.
        LayoutInflater.from(this.context).inflate(getViewLayoutId(), this, true);
        ButterKnife.bind(this);
        inLivingRoom = LivingRoomManager.getInstance().isOwnRoom();
        userId = UserManager.getUdbUserId();
    }

    protected abstract int getViewLayoutId();

    public void addDisposable(Disposable d) {
        if (disposables != null && d != null) {
            disposables.add(d);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (disposables != null) {
            // A disposed CompositeDisposable stays disposed, so if the view is attached again, a
            // later addDisposable disposes its argument at once.
            disposables.dispose();
        }
    }

}
