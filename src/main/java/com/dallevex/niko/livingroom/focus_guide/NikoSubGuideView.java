/*
 * A subscribe button made of an icon and a label that posts a focus-anchor click event when
 * tapped. The constructor inflates item_sub_layout into this layout and keeps references to its
 * two children. While attached, it follows LivingRoomManager's cohost property and swaps the icon
 * and label for each value. The subscription is disposed on detach.
 */
package com.dallevex.niko.livingroom.focus_guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.niko.livingroom.event.NikoOnFocusAnchorClickEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.RxThreadComposeUtil;

import io.reactivex.disposables.Disposable;

public class NikoSubGuideView extends LinearLayout implements View.OnClickListener {

    private Disposable subscription;
    private boolean subscribed;
    private ImageView icon;
    private TextView label;

    public NikoSubGuideView(Context context) {
        this(context, null);
    }

    public NikoSubGuideView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoSubGuideView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflating with this as root adds the layout's views as children, so the findViewById
        // calls below find them.
        inflate(context, R.layout.item_sub_layout,this);
        icon = (ImageView) findViewById(R.id.iv_sub);
        label = (TextView) findViewById(R.id.tv_sub);
        setOnClickListener(this);
    }

    /**
     * The flag chooses both the string (has_subscrb or subscrbe) and the icon background
     * (ic_unsub_room or ic_sub_room), so icon and label always change together.
     */
    public void refreshState() {

        String text = getContext().getResources().getString(subscribed ? R.string.has_subscrb : R.string.subscrbe);
        if (subscribed) {
            icon.setBackgroundResource(R.drawable.ic_unsub_room);
        } else {
            icon.setBackgroundResource(R.drawable.ic_sub_room);
        }
        label.setText(text);
    }

    @Override
    public void onClick(View v) {
        // Posts the same event and source string as NikoFocusGuideTextView, so both views trigger
        // the same handling.
        EventBusManager.post(new NikoOnFocusAnchorClickEvent("livroom_screen"));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Each attach opens a fresh subscription; values are delivered on the schedulers applied
        // here before the view is changed.
        subscription = LivingRoomManager.getInstance().getCohostProperty()
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe((subscribed) -> onSubscribeStateChanged(subscribed));
    }

    private void onSubscribeStateChanged(Boolean subscribed) throws Exception {
        this.subscribed = subscribed;
        refreshState();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        // Disposal is skipped when there is no subscription or it is already disposed.
        if (subscription != null && !subscription.isDisposed()) {
            subscription.dispose();
        }
    }

}
