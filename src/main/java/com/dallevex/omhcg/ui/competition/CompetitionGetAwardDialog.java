/*
 * Shows, in a full-screen dialog that a tap outside does not close, the rank the player reached
 * and what that rank earns, and hands the claim button's click to the caller. The caller stores
 * the rank and award list with setData and the click handler with setOnAwardClickListener.
 * onCreate reads them once: it keeps the rank awards whose level range covers the rank, sums the
 * coin awards into one text line and adds a picture for each other award.
 */
package com.dallevex.omhcg.ui.competition;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.TicketAward;
import com.dallevex.omhcg.manager.BalanceManager;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import java.util.ArrayList;

/**
 * Tells the player the rank reached in a finished competition and what it wins, with a button
 * to claim the award. setData and setOnAwardClickListener are called before show().
 */
public class CompetitionGetAwardDialog extends Dialog {
    /** Side of one award picture, in dp. */
    private static final int AWARD_IMAGE_DP = 58;

    /**
     * Read only in onCreate, so data set after the dialog is first shown does not change what it
     * displays.
     */
    private long rank;
    private ArrayList<TicketAward> awards;
    private View.OnClickListener onAwardClickListener;

    public CompetitionGetAwardDialog(@NonNull Context context) {
        super(context, R.style.DialogFullscreen);
    }

    public void setData(long rank, ArrayList<TicketAward> awards) {
        this.rank = rank;
        this.awards = awards;
    }

    public void setOnAwardClickListener(View.OnClickListener listener) {
        this.onAwardClickListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_competition_get_award);
        setCanceledOnTouchOutside(false);
        TextView rankView = (TextView) findViewById(R.id.tv_rank);
        TextView coinView = (TextView) findViewById(R.id.tv_award_coin);
        LinearLayout imagesLayout = (LinearLayout) findViewById(R.id.layout_award_images);
        View getButton = findViewById(R.id.btn_get_award);

        rankView.setText(getContext().getString(R.string.competition_get_award_rank, rank));
        // As in the award dialog: the rank awards (taType 2) whose level range holds the rank;
        // coins (goodType 3) are added up, every other award shows its picture.
        int coins = 0;
        if (awards != null) {
            // Pixel size of each award picture, worked out once for the whole loop.
            int size = ScreenUtil.dp2px(AWARD_IMAGE_DP);
            for (TicketAward award : awards) {
                // Both ends of the level range count. With rank 5, an award for levels 5 to 10 or
                // 1 to 5 is kept, and one for levels 6 to 10 is skipped.
                if (award.taType != 2 || award.startLevel > rank || award.endLevel < rank) {
                    continue;
                }
                // An award that is neither coins nor has an image URL appears nowhere in the
                // dialog.
                if (award.goodType == 3) {
                    coins += award.amount;
                } else if (!TextUtils.isEmpty(award.goodImgUrl)) {
                    ImageView imageView = new ImageView(getContext());
                    GlideImageLoader.loadImage(imageView, award.goodImgUrl);
                    imagesLayout.addView(imageView, new LinearLayout.LayoutParams(size, size));
                }
            }
        }
        // With no coin award the coin line is hidden. Two coin awards of 100 and 50 show 150, as
        // formatted by BalanceManager.
        coinView.setVisibility(coins > 0 ? View.VISIBLE : View.GONE);
        coinView.setText(BalanceManager.formatBalance(coins));
        getButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener the button only closes the dialog; with one, closing is left
                // to the listener.
                if (onAwardClickListener != null) {
                    onAwardClickListener.onClick(v);
                } else {
                    dismiss();
                }
            }
        });
    }
}
