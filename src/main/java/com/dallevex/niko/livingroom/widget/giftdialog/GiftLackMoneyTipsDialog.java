/*
 * Non-cancelable prompt shown when the user lacks diamonds for a gift, offering cancel or
 * recharge. The constructor builds the view and then attaches one shared click listener to both
 * buttons. Recharge opens the payment web page, and either button then closes the dialog.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dallevex.niko.common.widget.CommonDialog;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.web.PayWebActivity;

/**
 * 礼物 钻石不足提示弹窗
 *
 */
public class GiftLackMoneyTipsDialog extends CommonDialog {

    private TextView cancelText;
    private TextView rechargeText;
    private Activity activity2;
    private int source;

    public GiftLackMoneyTipsDialog(Activity activity, int source) {
        super(activity);
        this.activity2 = activity;
        this.source = source;

        initViews();
        bindListeners();
    }

    private void bindListeners() {
        MyListener listener = new MyListener();
        cancelText.setOnClickListener(listener);
        rechargeText.setOnClickListener(listener);
    }

    private void initViews() {
        // With cancel disabled, only the two buttons close the dialog.
        setCancelable(false);
        setDialogType(7);

        View view = View.inflate(activity2, R.layout.niko_gift_lack_money_tips_dialog, null);
        setContentView(view);

        cancelText = (TextView) view.findViewById(R.id.tv_cancel);
        rechargeText = (TextView) view.findViewById(R.id.tv_recharge);
    }

    private class MyListener implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            if (v == rechargeText) {
                // No page is launched from an activity that is already finishing.
                if (activity2 != null && !activity2.isFinishing()) {
                    long roomId = LivingRoomManager.getInstance().getRoomId();
                    // Source 4 passes room id 0 instead of the current room.
                    if (4 == source) {
                        roomId = 0;
                    }
                    PayWebActivity.launchNoble(activity2, 11, 2, 1, roomId);
                }
            } else if (v == cancelText) {

            }

            // Runs for both buttons, after any launch.
            dismissIfInvalid();
        }
    }
}
