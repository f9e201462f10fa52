/*
 * Shows a clickable buy-VIP prompt whose text is painted with a diagonal two-colour gradient. The
 * click handler is set once in the constructor. It opens the noble purchase page for logged-in,
 * non-special users and otherwise shows the guest login upgrade dialog. Unlike the other holders
 * here, it extends ViewHolder directly and has no bind.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.web.PayWebActivity;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.UIUtil;

public class LivingRoomBuyVipViewHolder extends RecyclerView.ViewHolder {

    private TextView contentView;

    public LivingRoomBuyVipViewHolder(View itemView) {
        super(itemView);
        contentView = itemView.findViewById(R.id.content_textView);
        UIUtil.addPressScaleEffect(new View[]{itemView});
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Logged-out or special users take the else branch. That branch casts the context
                // to RxAppCompatActivity, so the item must be inflated with such an activity's
                // context.
                if (UserManager.isLogin() && !UserManager.isSpecialUser()) {
                    PayWebActivity.launchNoble(itemView.getContext(), 19,
                            2, 3, LivingRoomManager.getInstance().getRoomId());
                } else {
                    GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) itemView.getContext(), new ClickFilter(), R.string.livingroom_send_gift_guest_improve, R.drawable.livingroom_guest_improve_bg);
                }
            }
        });
    }

    public void applyTextGradient(LivingRoomMessageEvent event) {
        // The gradient needs the measured width, so it is built on the next global layout, and the
        // listener then removes itself so each call applies it once.
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The gradient spans two thirds of the width across one line height, and CLAMP
                // repeats the end colours beyond it. Integer division happens first, so a 301px
                // view gives 100 * 2 = 200px.
                LinearGradient linearGradient = new LinearGradient(0, 0, contentView.getWidth()/3 * 2,
                        contentView.getLineHeight(),
                        -2774158,
                        -6854843,
                        Shader.TileMode.CLAMP);
                contentView.getPaint().setShader(linearGradient);
                contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
            }
        });
    }
}
