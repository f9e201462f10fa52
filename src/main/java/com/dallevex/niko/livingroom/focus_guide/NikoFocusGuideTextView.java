/*
 * A follow button that shows a followed or follow label and posts a focus-anchor click event when
 * tapped. While attached to a window it subscribes to LivingRoomManager's cohost property and
 * rewrites its text on each value. Detaching disposes that subscription so no updates reach a
 * detached view.
 */
package com.dallevex.niko.livingroom.focus_guide;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.niko.livingroom.event.NikoOnFocusAnchorClickEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.RxThreadComposeUtil;

import io.reactivex.disposables.Disposable;

public class NikoFocusGuideTextView extends AppCompatTextView implements View.OnClickListener {

    private Disposable subscription;
    private boolean hasFollowed;

    public NikoFocusGuideTextView(Context context) {
        this(context, null);
    }

    public NikoFocusGuideTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoFocusGuideTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set in the constructor, so every instance posts the event on tap without outside wiring.
        setOnClickListener(this);
    }

    public void refreshText() {
        // The text is not refreshed until the first value arrives, so any text set beforehand
        // shows until then.
        String text = getContext().getResources().getString(hasFollowed ? R.string.has_follow : R.string.follow);
        setText(text);
    }

    @Override
    public void onClick(View v) {
        EventBusManager.post(new NikoOnFocusAnchorClickEvent("livroom_screen"));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // A new subscription is made on each attach; onDetachedFromWindow disposes it, so repeated
        // attach cycles do not stack subscriptions.
        subscription = LivingRoomManager.getInstance().getCohostProperty()
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe((hasFollowed) -> onFollowStateChanged(hasFollowed));
    }

    private void onFollowStateChanged(Boolean hasFollowed) throws Exception {
        this.hasFollowed = hasFollowed;
        refreshText();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // The check skips a subscription that is missing or already disposed.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }
}
