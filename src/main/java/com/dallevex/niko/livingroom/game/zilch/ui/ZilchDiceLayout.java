/*
 * Shows the current user's avatar beside a row of one, three or five dice, and shows a roll either
 * as a Lottie effect that ends on the static faces or as the static faces alone. setDiceCount must
 * run first, because it inflates the layout chosen by the count and looks up every child view;
 * showResult and stopAnimation would hit null fields before it. showResult checks the roll with
 * checkData. It then either goes straight to showStaticDice or loads the effect zip and lets the
 * animation-end callback call showStaticDice. Only that callback pair writes the animating flag,
 * which isAnimating reads.
 */
package com.dallevex.niko.livingroom.game.zilch.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.widget.PathLottieView;
import com.dallevex.niko.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.niko.livingroom.manager.gift.GiftResourceUtil;
import com.dallevex.niko.usersystem.widget.NikoAvatarView;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;

/**
 * 骰子结果图层, 有2种展示方式:
 * <p>
 * 1. 播放lottie动画，播放完毕后停留在此骰子结果（静态）
 * 2. 直接展示静态骰子，不播放Lottie
 */

public class ZilchDiceLayout extends FrameLayout {

    /**
     * 骰子个数
     */
    private int diceCount;

    /**
     * 当前骰子展示的数字, 点数(1-6)
     */
    private ArrayList<Integer> results;

    /**
     * 动态骰子的lottieview
     */
    private PathLottieView animView;

    /**
     * 静态骰子的容器
     */
    private View diveStaticView;

    private NikoAvatarView avatarView;

    private ImageView diceView1;

    private ImageView diceView2;

    private ImageView diceView3;

    private ImageView diceView4;

    private ImageView diceView5;

    /**
     * Holds ivDice1 to ivDice5 in order, so index i of a result list maps to die i. It always has
     * five entries, some possibly null, which caps a result at five values.
     */
    private ArrayList<ImageView> diceViews;

    private LayoutInflater inflater;

    /**
     * True only between the Lottie start and end callbacks; the static path never sets it.
     */
    private boolean animating = false;


    public ZilchDiceLayout(@NonNull Context context) {
        super(context);
        initInflater(context);
    }

    public ZilchDiceLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initInflater(context);
    }

    public ZilchDiceLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflater(context);
    }

    private void initInflater(Context context) {
        inflater = LayoutInflater.from(context);
    }

    public void setDiceCount(int diceCount) {
        this.diceCount = diceCount;
        // Every die starts at 0, which getDiceDrawable would draw as face 1.
        results = new ArrayList<>();
        for (int i = 0; i < diceCount; i++) {
            results.add(0);
        }

        // With attachToRoot true, the dice layout is added as children of this view, so the
        // findViewById calls below search it.
        inflater.inflate(getLayoutId(), this, true);

        avatarView = findViewById(R.id.ivAvatar);
        diceView1 = findViewById(R.id.ivDice1);
        diceView2 = findViewById(R.id.ivDice2);
        diceView3 = findViewById(R.id.ivDice3);
        diceView4 = findViewById(R.id.ivDice4);
        diceView5 = findViewById(R.id.ivDice5);
        animView = findViewById(R.id.vDiceAnim);
        diveStaticView = findViewById(R.id.vDiveStatic);
        diceViews = new ArrayList<ImageView>();
        diceViews.add(diceView1);
        diceViews.add(diceView2);
        diceViews.add(diceView3);
        diceViews.add(diceView4);
        diceViews.add(diceView5);

        avatarView.setAvatarResId(0);
        avatarView.setAvatarUrl(UserManager.getAvatarUrl());
    }


    /**
     * Returns silently when result fails checkData. With anim true the static container is hidden
     * at once, and the dice only reappear in onAnimationEnd; if the effect zip is missing, the
     * static dice are shown directly.
     */
    public void showResult(boolean anim, ArrayList<Integer> result) {

        // checkData returns true for bad input, so a null list, or one whose size differs from
        // diceCount, is dropped with only a log entry.
        if (checkData(result)) {
            return;
        }

        if (!anim) {
            showStaticDice(result);
        } else {
            diveStaticView.setVisibility(GONE);
            animView.setVisibility(VISIBLE);
            String animPath = getEffectPath();
            GiftAnimationEffectPath pathObj = GiftResourceUtil.buildEffectPath(animPath);
            // The animation is loaded only when the zip is present; otherwise the static dice are
            // shown again.
            if (GiftResourceUtil.isResourceExists(animPath)) {
                // Loading and rewinding to progress 0 happen before the listener is set. The
                // listener keeps this call's result, so the faces shown at the end are the ones
                // passed here.
                animView.loadAnimation(pathObj.json, pathObj.imagesFolder);
                animView.setProgress(0f);
                animView.setAnimationListener(new PathLottieView.OnAnimationListener() {
                    @Override
                    public void onAnimationStart() {
                        animating = true;
                    }

                    @Override
                    public void onAnimationEnd() {
                        // showStaticDice repeats the checkData test before drawing, then swaps the
                        // Lottie view back out.
                        showStaticDice(result);
                        animating = false;
                    }
                });
            } else {
                showStaticDice(result);
            }
        }
    }

    public void stopAnimation() {
        if (animView.isAnimating()) {
            animView.clearAnimation();
        }
    }


    private boolean checkData(ArrayList<Integer> result) {
        // Example: with diceCount 3, the list [2, 5] fails the size test and [2, 5, 6] passes. A
        // count above five always fails the last test, since diceViews holds five slots.
        if (result == null || result.size() != diceCount || result.size() > diceViews.size()) {
            KLog.error("dice data error");
            return true;
        }
        return false;
    }

    private void showStaticDice(ArrayList<Integer> result) {
        if (checkData(result)) {
            return;
        }

        // The static container and the Lottie view are swapped here, which is what makes the dice
        // reappear after an animation.
        diveStaticView.setVisibility(VISIBLE);
        animView.setVisibility(GONE);

        for (int i = 0; i < result.size(); i++) {
            ImageView imageView = diceViews.get(i);
            // findViewById gives null for an id the inflated layout lacks, so those dice views are
            // skipped instead of drawn.
            if (imageView != null) {
                int drawableId = getDiceDrawable(result.get(i));
                // The face is set as the background resource, not as the image source.
                imageView.setBackgroundResource(drawableId);
            }
        }
    }

    private String getEffectPath() {
        String path;
        // Counts 1, 3 and 5 each have their own zip; any other count, such as 4, falls back to
        // zilch_effect_1.zip.
        switch (diceCount) {
            case 1:
                path = "zilch_effect_1.zip";
                break;
            case 3:
                path = "zilch_effect_3.zip";
                break;
            case 5:
                path = "zilch_effect_5.zip";
                break;
            default:
                path = "zilch_effect_1.zip";
        }
        return path;
    }

    public void setResult(ArrayList<Integer> results) {
        this.results = results;
    }

    private int getLayoutId() {
        // Any count other than 1 or 3, including 0 or 4, inflates the five-dice layout.
        if (diceCount == 1) {
            return R.layout.niko_zilch_result_1;
        } else if (diceCount == 3) {
            return R.layout.niko_zilch_result_3;
        } else {
            return R.layout.niko_zilch_result_5;
        }
    }

    public boolean isAnimating() {
        return animating;
    }

    private static int getDiceDrawable(int dice) {
        int diceRes = R.drawable.niko_game_dice_1;
        // Values 2 to 6 map to their own faces; 1 and anything out of range, such as the 0
        // placeholder, fall through to face 1.
        switch (dice) {
            case 2:
                diceRes = R.drawable.niko_game_dice_2;
                break;
            case 3:
                diceRes = R.drawable.niko_game_dice_3;
                break;
            case 4:
                diceRes = R.drawable.niko_game_dice_4;
                break;
            case 5:
                diceRes = R.drawable.niko_game_dice_5;
                break;
            case 6:
                diceRes = R.drawable.niko_game_dice_6;
                break;
            default:
                break;

        }
        return diceRes;
    }

}
