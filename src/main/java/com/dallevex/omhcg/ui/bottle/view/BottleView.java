/*
 * A floating bottle tile. It inflates an image and a "got" label, bobs with an endlessly reversing
 * vertical translation, and opens the bottle's message dialog when clicked. setBottle builds the
 * animation that onAttachedToWindow starts; BottleWrapper calls setBottle before addView, so the
 * animation exists by the time the view is attached. Attach and detach also register and
 * unregister the view on the default EventBus, where an open-bottle event marks a matching bottle
 * as got. Consumed ids and energy come from static fields on DBottleActivity.
 */
package com.dallevex.omhcg.ui.bottle.view;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.hcg.Bottle;
import com.dallevex.omhcg.ui.bottle.BottleMsgDialogFragment;
import com.dallevex.omhcg.ui.bottle.DBottleActivity;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.ToastUtil;

import java.util.Random;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BottleView extends FrameLayout {


    public ImageView bottleImage;
    public TextView gotText;
    public Animation animation;
    public ValueAnimator pressAnimator;

    public Bottle bottle;
    /**
     * Picks the bob direction each time a bottle is set.
     */
    Random random;

    public BottleView(@NonNull Context context) {
        super(context);
        init();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startAnimation(animation);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clearAnimation();
        EventBus.getDefault().unregister(this);

    }


    /**
     * The image comes from the shared rotating counter, not from the bottle. The animation moves
     * 15 px down or up, by the parity of a random int; a negative odd int gives -1 % 2, which is
     * not 0, so it moves up. It is only started on the next attach, so rebinding a view that is
     * already attached leaves the running animation in place.
     */
    @SuppressLint("WrongConstant")
    public void setBottle(Bottle bottle, int position) {
        LogUtils.d("Bottle id:" + bottle.id);
        this.bottle = bottle;
        bottleImage.setImageResource(getImageResourceID());
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, (random.nextInt() % 2 == 0 ? 15 : -15));
        animation = translateAnimation;
        animation.setDuration(1200);
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        // The label reflects whether the id is already in the activity's consumed set when the
        // bottle is assigned.
        if (this.bottle != null && DBottleActivity.consumedBottleIds.contains(this.bottle.id)) {
            gotText.setText(R.string.btn_got);
            gotText.setVisibility(VISIBLE);
        } else {
            gotText.setVisibility(GONE);
        }
    }


    /**
     * Runs from the constructor, so the child views and the press animator exist before any
     * setBottle call. The animator runs values 1.0 → 0.8 → 1.0 over 600 ms.
     */
    public final void init() {
        random = new Random();
        LayoutInflater.from(getContext()).inflate(R.layout.item_bottle, this);
        bottleImage = (ImageView) findViewById(R.id.iv_bottle);
        gotText = (TextView) findViewById(R.id.tv_got);
        pressAnimator = ValueAnimator.ofFloat(1.0f, 0.8f, 1.0f);
        pressAnimator.setDuration(600);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                pressAnimator.start();
                // The press animation starts before the network check; with no network a toast is
                // shown and nothing opens.
                if (!NetworkUtils.isNetworkAvailable(getContext())) {
                    ToastUtil.showToast2(getContext().getString(R.string.net_error));
                    return;
                }
                // An unconsumed bottle opens only with a known energy value above 0; an already
                // consumed bottle opens at any energy. Opening casts the context to
                // FragmentActivity to reach its fragment manager.
                if (!DBottleActivity.consumedBottleIds.contains(bottle.id)) {
                    if (DBottleActivity.userEnergy != null && DBottleActivity.userEnergy.energy > 0) {
                        BottleMsgDialogFragment.newInstance(bottle.id).showAllowingStateLoss(((FragmentActivity) getContext()).getSupportFragmentManager(), "BottleMsgDialogFragment");
                    } else {
                        ToastUtil.showToast2(getContext().getString(R.string.vitality_not_enough));
                    }
                } else {
                    BottleMsgDialogFragment.newInstance(bottle.id).showAllowingStateLoss(((FragmentActivity) getContext()).getSupportFragmentManager(), "BottleMsgDialogFragment");
                }
            }
        });
    }

    /**
     * Static, so the counter is shared by every BottleView and successive bottles cycle through
     * ic_bottle0 to ic_bottle13 across rows.
     */
    static int imageIndex;

    private int getImageResourceID() {
        // The check runs before the post-increment, so 13 is still used and the call that sees 14
        // restarts at 0, giving 14 images.
        if (imageIndex > 13) {
            imageIndex = 0;
        }
        String pkg = getContext().getPackageName();
        return getResources().getIdentifier(StringUtils.formatString("ic_bottle%d", imageIndex++), "drawable", pkg);
    }

    /**
     * Event type 62 carries a bottle id as a long in event.data. A tile showing that bottle turns
     * on its label without waiting for a rebind.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        switch (event.type) {
            case 62:
                LogUtils.d("BOTTLE_OPEN");
                if (bottle != null && (long) event.data == bottle.id) {
                    gotText.setText(R.string.btn_got);
                    gotText.setVisibility(VISIBLE);
                }
                break;
        }
    }
}
