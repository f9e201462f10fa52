/*
 * Chat button with an unread badge: getContentLayoutResId supplies the layout, initView binds the
 * count label, and the data, listener, click and presenter hooks are left empty.
 */
package com.dallevex.niko.livingroom.widget.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.dallevex.omhcg.R;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.NikoBaseFrameLayoutView;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class LivingRoomImButtonView extends NikoBaseFrameLayoutView {
    private TextView imCountView;

    public LivingRoomImButtonView(@NonNull Context context) {
        super(context);
    }

    public LivingRoomImButtonView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public LivingRoomImButtonView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Formats the badge: 150 shows "99+", 7 shows "7", and zero or a negative count hides it.
     * Calls made before initView has bound the label are ignored.
     */
    private void setImMessageCount(int imMessageCount) {
        if (null == imCountView) return;
        if (imMessageCount > 0) {
            if (imMessageCount > 99) {
                imCountView.setText("99+");
            } else {
                imCountView.setText(String.valueOf(imMessageCount));
            }
            imCountView.setVisibility(View.VISIBLE);
        } else {
            imCountView.setVisibility(View.GONE);
        }
    }


    @Override
    protected void initView() {
        imCountView = findViewById(R.id.tv_im_count);
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Returns the badge text as last set; initView must have run, since imCountView is null before
     * that.
     */
    public String getImMsgCountText() {
        return imCountView.getText().toString();
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getContentLayoutResId() {
        return R.layout.view_living_room_im_button;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }
}
