/*
 * Renders a type-28 dice message as the player's nickname followed by one inline image per rolled
 * value. The nickname gets a second colour when the sender is the logged-in user. Each image is
 * sized from two dimension resources that are read once when the class loads.
 */
package com.dallevex.niko.livingroom.view.adapter.viewhodler;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.niko.livingroom.game.event.GameDiceResultPublicEvent;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.widget.CenterImageSpan;

public class LivingAudioRoomDiceResultViewHolder extends BaseLivingRoomViewHolder {
    Resources resources;

    TextView contentView;

    /**
     * Both fields are static, so the lookup through the application instance runs at class
     * initialization, and the application must already exist when this class is first used.
     */
    static final int diceWidth = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen
            .livingroom_public_msg_dice_width);
    static final int diceHeight = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen
            .livingroom_public_msg_dice_height);

    public LivingAudioRoomDiceResultViewHolder(Context context, View itemView) {
        super(context, itemView);
        contentView = itemView.findViewById(com.dallevex.base.R.id.content);
        resources = context.getResources();
    }

    @Override
    public void bind(LivingRoomMessageEvent event) {
        // Other types leave the text unchanged. The payload is cast without a type check, so
        // type-28 events must carry a GameDiceResultPublicEvent.
        if (event.type == 28) {
            SpannableStringBuilder sb = new SpannableStringBuilder();
            GameDiceResultPublicEvent publicEvent = (GameDiceResultPublicEvent) event.data;

            SpannableString userName = new SpannableString(String.format("%s: ", publicEvent.userInfo.sNickName));
            int defaultColor = resources.getColor(R.color.color_646464);
            int userColor = defaultColor;
            // The sender's id is compared with the current user's id, and a match switches the
            // name from the default colour to the highlight colour.
            if (publicEvent.userInfo.lUserId == UserManager.getUdbUserId().longValue()) {
                userColor = resources.getColor(R.color.color_d157d2);
            }
            userName.setSpan(new ForegroundColorSpan
                    (userColor), 0, userName.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            sb.append(userName);

            for (int i : publicEvent.diceList) {

                // The digit is only placeholder text that the CenterImageSpan draws over, so each
                // value takes one character. For example, rolls 3 and 5 build "3 5 " with two
                // images.
                SpannableString dice = new SpannableString(i + "");

                Drawable diceDrawable = resources.getDrawable(getDiceDrawableRes(i));
                diceDrawable.setBounds(0, 0, diceWidth, diceHeight);
                dice.setSpan(new CenterImageSpan(diceDrawable), 0, dice.length(), Spanned
                        .SPAN_INCLUSIVE_EXCLUSIVE);

                sb.append(dice).append(" ");
            }

            contentView.setText(sb);
        }
    }

    /**
     * Maps face values 1 to 6 to their drawables. Any other value, such as 0 or 7, falls back to
     * the face-1 image.
     */
    private static int getDiceDrawableRes(int dice) {
        int drawableRs = R.drawable.niko_game_dice_1;
        switch (dice) {
            case 1:
                break;
            case 2:
                drawableRs = R.drawable.niko_game_dice_2;
                break;
            case 3:
                drawableRs = R.drawable.niko_game_dice_3;
                break;
            case 4:
                drawableRs = R.drawable.niko_game_dice_4;
                break;
            case 5:
                drawableRs = R.drawable.niko_game_dice_5;
                break;
            case 6:
                drawableRs = R.drawable.niko_game_dice_6;
                break;
        }
        return drawableRs;
    }
}
