/*
 * Shows a dice roll result as a container item. It inflates a layout chosen by the number of dice,
 * places it around the event's position, and plays a Lottie effect if that resource exists. When
 * the animation ends, the Lottie view is removed, the dice faces and their sum are shown, and a
 * public result event is posted. Ten seconds later the view is removed and the state listener is
 * told the show has ended. dismiss removes the view at once and cancels any pending delayed
 * removal.
 */
package com.dallevex.niko.livingroom.game.dice;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dallevex.niko.common.widget.PathLottieView;
import com.dallevex.niko.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.niko.livingroom.game.GameContainerView;
import com.dallevex.niko.livingroom.game.GameItemBase;
import com.dallevex.niko.livingroom.game.event.GameDiceResultEvent;
import com.dallevex.niko.livingroom.game.event.GameDiceResultPublicEvent;
import com.dallevex.niko.livingroom.manager.gift.GiftResourceUtil;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.StatusBarUtil;

import java.util.ArrayList;

/**
 * 骰子游戏展示
 */
public class GameDiceItem extends GameItemBase<GameDiceResultEvent> {

    /**
     * Pixel sizes read once, when the class loads, from the app's resources.
     */
    static int animWidth = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.livingroom_dice_anim_width);
    static int animHeight = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.livingroom_dice_anim_height);
    static int anchorAnimHeight = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.livingroom_anchor_dice_anim_height);
    static int lottieHeight = BaseApp.getInstance().getResources().getDimensionPixelOffset(R.dimen.livingroom_dice_lottie_height);

    /**
     * Delay in milliseconds between the end of the animation and removal of the view.
     */
    static int dismissDelayMillis = 10000;

    /**
     * Same container as the inherited field.
     */
    GameContainerView container2;


    RelativeLayout rootView;
    PathLottieView lottieView;
    TextView sumText;
    ViewGroup diceLayout;
    /**
     * Children of diceLayout in layout order. The face of the i-th die is drawn on the i-th child.
     */
    ArrayList<View> diceViews = new ArrayList<>();

    /**
     * Set to 5, 3 or 1, and stays 0 when the dice list is empty.
     */
    int diceCount;

    boolean anchor;
    /**
     * Bound to the main looper, so the delayed removal runs on the UI thread.
     */
    Handler handler = new Handler(Looper.getMainLooper());
    int statusBarHeight = StatusBarUtil.getStatusBarHeight(BaseApp.getInstance());
    Runnable dismissRunnable;

    /**
     * The constructor inflates the layout right away, but the view is added to the container only
     * in show().
     */
    public GameDiceItem(GameContainerView container, GameDiceResultEvent event) {
        super(container, event);
        container2 = container;
        // resultType becomes the key the container queues this item under.
        type = event.resultType;
        this.position = event.position;
        anchor = event.showPoint;
        calculateDiceCount();

        LayoutInflater inflater = LayoutInflater.from(BaseApp.getInstance());
        rootView = (RelativeLayout) inflater.inflate(getLayoutRes(), container2, false);
        lottieView = rootView.findViewById(R.id.pl_dice);
        sumText = rootView.findViewById(R.id.tv_dice_sum);
        sumText.setVisibility(View.GONE);
        diceLayout = rootView.findViewById(R.id.layout_dice);
        diceLayout.setVisibility(View.GONE);
        int childCount = diceLayout.getChildCount();
        for (int i = 0; i < childCount; i++) {
            diceViews.add(diceLayout.getChildAt(i));
        }
    }

    /**
     * Rounds the list size down to a supported count, so 4 dice give 3, 2 give 1, and 7 give 5.
     * Extra values are not shown. With an empty list, diceCount stays 0, which selects the one-die
     * layout and effect but draws no faces.
     */
    private void calculateDiceCount() {
        int size = data.diceList.size();
        if (size >= 5) {
            diceCount = 5;
        } else if (size >= 3) {
            diceCount = 3;
        } else if (size >= 1) {
            diceCount = 1;
        }
    }


    private int getLayoutRes() {
        switch (diceCount) {
            case 5:
                return R.layout.niko_layout_game_dice_anim_5;
            case 3:
                return R.layout.niko_layout_game_dice_anim_3;
            case 1:
            default:
                return R.layout.niko_layout_game_dice_anim_1;
        }
    }

    private String getEffectPath() {
        switch (diceCount) {
            case 5:
                return "game_dice_5_effect.zip";
            case 3:
                return "game_dice_3_effect.zip";
            case 1:
            default:
                return "live_mic_game/game_dice_1_effect.zip";
        }
    }


    @Override
    public void prepare() {

    }

    @Override
    public void show() {
        // Anchor results use a taller layout.
        int height = anchor ? anchorAnimHeight : animHeight;
        ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(animWidth, height);
        container2.addView(rootView, params);
        // Centres horizontally on position.x and puts the middle of the Lottie area at position.y,
        // less the status bar height. Example with integer division: position (500, 800), width
        // 200, Lottie height 100, status bar 60 gives x 400 and y 690.
        rootView.setX(position.x - animWidth / 2);
        rootView.setY(position.y - lottieHeight / 2 - statusBarHeight);

        final String remoteEffectPath = getEffectPath();
        GiftAnimationEffectPath effectPath = GiftResourceUtil.buildEffectPath(remoteEffectPath);
        // If the resource is absent, no animation listener is set. The view stays added with the
        // dice hidden until dismiss is called.
        if (GiftResourceUtil.isResourceExists(remoteEffectPath)) {
            lottieView.loadAnimation(effectPath.json, effectPath.imagesFolder);
            lottieView.setProgress(0);
            lottieView.setAnimationListener(new PathLottieView.OnAnimationListener() {
                @Override
                public void onAnimationStart() {

                }

                @Override
                public void onAnimationEnd() {
                    // Removes the Lottie view so only the dice faces and the sum remain.
                    rootView.removeView(lottieView);
                    lottieView = null;
                    diceLayout.setVisibility(View.VISIBLE);
                    int sum = 0;
                    // Reads only the first diceCount values. With diceList [2,5,6,1], diceCount is
                    // 3, so the faces shown are 2, 5 and 6 and the sum is 13.
                    for (int i = 0; i < diceCount; i++) {
                        int number = data.diceList.get(i);
                        sum += number;
                        diceViews.get(i).setBackgroundResource(getDiceDrawable(number));
                    }
                    sumText.setVisibility(View.VISIBLE);
                    sumText.setText(sum + "");
                    // Kept in a field so dismiss can cancel it.
                    dismissRunnable = ()->onDismissDelayed();
                    handler.postDelayed(dismissRunnable, dismissDelayMillis);

                    // 发布点数广播
                    GameDiceResultPublicEvent event = new GameDiceResultPublicEvent(data.diceList, data.userInfo);
                    // The posted event carries the full diceList and the user info.
                    EventBusManager.post(event);
                }

                // Calling the listener lets the container free this item's type.
                private void onDismissDelayed() {
                    container2.removeView(rootView);
                    dismissRunnable = null;
                    if (stateListener != null) {
                        stateListener.onShowEnd();
                    }
                }

            });
        }
    }

    /**
     * Removes the view and cancels the delayed removal if it is still pending. The state listener
     * is not called on this path.
     */
    @Override
    public void dismiss() {
        container2.removeView(rootView);
        if (dismissRunnable != null) {
            handler.removeCallbacks(dismissRunnable);
        }
    }

    /**
     * Points 2 to 6 map to their own faces. Any other value, such as 1, 0 or 7, shows the one-dot
     * face.
     */
    public static int getDiceDrawable(int point) {
        int drawable = R.drawable.niko_game_dice_1;
        switch (point) {
            case 2:
                drawable = R.drawable.niko_game_dice_2;
                break;
            case 3:
                drawable = R.drawable.niko_game_dice_3;
                break;
            case 4:
                drawable = R.drawable.niko_game_dice_4;
                break;
            case 5:
                drawable = R.drawable.niko_game_dice_5;
                break;
            case 6:
                drawable = R.drawable.niko_game_dice_6;
                break;
            default:
                break;
        }
        return drawable;
    }
}
