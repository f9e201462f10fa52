/*
 * Gift button with a new-gift badge. setOnClickListener is split: passing this view itself
 * installs it as the real handler, which initListener does, while any other listener is only
 * stored, so every tap runs onClick here first. The badge starts from GiftDataMgr's new-gift flag,
 * is forced on whenever the chat-enabled stream emits true, and is cleared by a tap.
 */
package com.dallevex.niko.livingroom.widget.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.omhcg.R;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.view.ui.NikoBaseFrameLayoutView;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;

public class LivingRoomSendGiftButtonView extends NikoBaseFrameLayoutView {
    private View giftButton;
    private View newGiftBadge;
    private OnClickListener clickListener;

    public LivingRoomSendGiftButtonView(@NonNull Context context) {
        super(context);
    }

    public LivingRoomSendGiftButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LivingRoomSendGiftButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {
        setOnClickListener(this);
    }

    @Override
    protected void initView() {
        giftButton = findViewById(R.id.btn_gift);
        newGiftBadge = findViewById(R.id.tvHasNewGift);
        // Captured once at init; later changes to the flag, including the clear on click, do not
        // update it.
        final boolean hasNewGift = GiftDataMgr.getInstance().hasNewGift();
        if (hasNewGift){
            newGiftBadge.setVisibility(VISIBLE);
        }else {
            newGiftBadge.setVisibility(GONE);
        }
        addDisposable(LivingRoomManager.getInstance().getChatEnabledProperty().compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean show) throws Exception {
                        // False hides the badge only when there was no new gift at init, so a
                        // new-gift badge survives chat being disabled; a true emission after a tap
                        // shows the badge again.
                        if (show){
                            newGiftBadge.setVisibility(VISIBLE);
                        }else if (!hasNewGift){
                            newGiftBadge.setVisibility(GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }




    @Override
    public void onClick(View v) {
        // With no external listener stored, a tap does nothing and the badge and flag stay as they
        // are.
        if (clickListener!=null){
            GiftDataMgr.getInstance().clearNewGiftFlag();
            newGiftBadge.setVisibility(GONE);
            clickListener.onClick(v);
        }
    }

    @Override
    public void setOnClickListener(@Nullable OnClickListener l) {
        if (l==this){
            super.setOnClickListener(l);
        }else {
            clickListener = l;
        }
    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.view_living_room_send_gift;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
