/*
 * Full-screen dialog that shows the rewards earned for one level. Coin amounts are added up into a
 * text line, and every other matching reward is shown as an image in rows of at most four. setData
 * must be called before the dialog is first shown, because onCreate reads the level and the award
 * list to build its views. The buttons either close the dialog or close it and open the store, and
 * a decorative image keeps spinning while the dialog is shown.
 */
package com.dallevex.omhcg.ui.competition;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.TicketAward;
import com.dallevex.omhcg.manager.BalanceManager;
import com.dallevex.omhcg.ui.store.StoreActivity;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import java.util.ArrayList;

public class CompetitionAwardDialog extends Dialog {
    private LinearLayout container;
    /**
     * The level matched against each award's inclusive startLevel..endLevel range.
     */
    private long level;
    private ArrayList<TicketAward> awards;
    /**
     * Image URLs of the non-coin awards, in award order, collected during onCreate.
     */
    private ArrayList<String> imageUrls = new ArrayList<>();
    /**
     * Row that receives the next image; a new row is started when this is null or already holds
     * four images.
     */
    private LinearLayout currentRow;

    public CompetitionAwardDialog(@NonNull Context context) {
        super(context, R.style.DialogFullscreen);
    }

    public void setData(long level, ArrayList<TicketAward> awards) {
        this.level = level;
        this.awards = awards;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_competition_award_dialog);
        setCanceledOnTouchOutside(false);
        TextView awardTextView = findViewById(R.id.awardTextView);
        container = findViewById(R.id.container);
        TextView confirmTextView = findViewById(R.id.confirmTextView);
        TextView storeTextView = findViewById(R.id.storeTextView);
        ImageView lineImageView = findViewById(R.id.lineImageView);

        // Without setData the award list is null and onCreate stops here. No award views, button
        // listeners or animation are set up.
        if (awards == null) {
            return;
        }

        container.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        container.setDividerDrawable(this.getContext().getResources().getDrawable(R.drawable.divider_vertical_8));

        int goldCoinAmount = 0;
        // Only awards with taType 2 whose range covers the level count. For level 5, an award from
        // 3 to 7 matches and one from 6 to 9 does not. goodType 3 is summed as coins; any other
        // type adds its image.
        for (TicketAward award : awards) {
            if (award.taType == 2) {
                if (award.startLevel <= level && award.endLevel >= level) {
                    if (award.goodType == 3) {
                        goldCoinAmount += award.amount;
                    } else {
                        imageUrls.add(award.goodImgUrl);
                    }
                }
            }
        }

        if (goldCoinAmount > 0) {
            awardTextView.setVisibility(View.VISIBLE);
            awardTextView.setText(BalanceManager.formatBalance(goldCoinAmount));
        } else {
            awardTextView.setVisibility(View.GONE);
        }

        ViewGroup.LayoutParams params;
        int backgroundResId;
        int verticalPadding;
        int horizontalPadding;
        // Image size, background and padding shrink as the count grows. One, two and three images
        // each have their own size; four or more all use the smallest.
        if (imageUrls.size() > 0) {
            switch (imageUrls.size()) {
                case 1:
                    params = new ViewGroup.LayoutParams(ScreenUtil.dp2px(135), ScreenUtil.dp2px(123));
                    backgroundResId = R.drawable.competition_award_shape_406;
                    verticalPadding = ScreenUtil.dp2px(9);
                    horizontalPadding = ScreenUtil.dp2px(15);
                    break;
                case 2:
                    params = new ViewGroup.LayoutParams(ScreenUtil.dp2px(108), ScreenUtil.dp2px(100));
                    backgroundResId = R.drawable.competition_award_shape_326;
                    verticalPadding = ScreenUtil.dp2px(7.5f);
                    horizontalPadding = ScreenUtil.dp2px(12);
                    break;
                case 3:
                    params = new ViewGroup.LayoutParams(ScreenUtil.dp2px(87), ScreenUtil.dp2px(80));
                    backgroundResId = R.drawable.competition_award_shape_262;
                    verticalPadding = ScreenUtil.dp2px(6);
                    horizontalPadding = ScreenUtil.dp2px(10);
                    break;
                default:
                    params = new ViewGroup.LayoutParams(ScreenUtil.dp2px(58), ScreenUtil.dp2px(53));
                    backgroundResId = R.drawable.competition_award_shape_175;
                    verticalPadding = ScreenUtil.dp2px(3.6f);
                    horizontalPadding = ScreenUtil.dp2px(6);
                    break;
            }
            for (int i = 0; i < imageUrls.size(); i++) {
                addAwardImage(params, backgroundResId, imageUrls.get(i), verticalPadding,
                        horizontalPadding);
            }
        } else if (goldCoinAmount > 0) {
            // With no images but some coins, a single 90dp coin icon without a URL is shown as the
            // picture.
            addAwardImage(new ViewGroup.LayoutParams(ScreenUtil.dp2px(90), ScreenUtil.dp2px(90)), R.drawable
                    .icon_gold_coin_267, null, 0, 0);
        }

        confirmTextView.setOnClickListener(this::onConfirmClick);
        storeTextView.setOnClickListener(this::onStoreClick);

        // Rotates about the image's centre, one turn every 10 seconds at constant speed, repeated
        // without end.
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(10000);//设置动画持续周期
        rotate.setInterpolator(new LinearInterpolator());//不停顿
        rotate.setRepeatCount(-1);//设置重复次数
        rotate.setRepeatMode(Animation.RESTART);
        lineImageView.startAnimation(rotate);
    }

    private void onConfirmClick(View view) {
        dismiss();
    }

    /**
     * Closes the dialog before opening the store.
     */
    private void onStoreClick(View view) {
        dismiss();
        StoreActivity.start(getContext(), 4);
    }

    private void addAwardImage(ViewGroup.LayoutParams params, int backgroundResId, String
            imageUrl, int verticalPadding, int horizontalPadding) {
        // For example, six images give a first row of four and a second row of two. Each new row
        // is added to the container, whose middle dividers space the rows apart.
        if (currentRow == null || currentRow.getChildCount() == 4) {
            currentRow = new LinearLayout(getContext());
            currentRow.setOrientation(LinearLayout.HORIZONTAL);
            Drawable dividerHDrawable = getContext().getResources().getDrawable(R.drawable.divider_h_8);
            currentRow.setDividerDrawable(dividerHDrawable);
            currentRow.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
            container.addView(currentRow);
        }
        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundResource(backgroundResId);
        imageView.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
        // An empty URL leaves only the background drawable, which is how the coin icon is shown.
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideImageLoader.loadImage(imageView, imageUrl);
        }
        currentRow.addView(imageView, params);
    }
}
