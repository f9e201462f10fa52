/*
 * Shows a full-screen first-use guide over an activity's decor view that dims everything except
 * one target rectangle, points at it with an animated hand and logo, and reacts to the first
 * touch. Either a touch or a timer removes the overlay. The touch also reports a click event and,
 * through the callback, hands back either the requested game or a random up-to-date game read from
 * the bundled games/index.json asset. The static guideView and guideClicked fields are shared by
 * the touch handler, the timer and isGuideShowing, so only one guide is tracked at a time.
 * isGameOutdated and filterUpToDateGames compare bundled asset versions with the hall's index game
 * items.
 */
package com.dallevex.omhcg.view.guide;

import android.app.Activity;
import android.content.res.AssetManager;
import android.os.Build;
import android.support.annotation.Keep;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GameModuleItem;
import com.dallevex.omhcg.manager.HallInfoManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.animator.AnimatorUtils;
import com.opensource.svgaplayer.SVGAImageView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class GuideUtils {

    /**
     * The guide overlay last created, or null after a touch has dismissed it; each showHallGuide
     * call replaces it.
     */
    static View guideView;

    /**
     * Set to true when the guide is dismissed by either a touch or the timer; nothing here sets it
     * back to false.
     */
    public static boolean guideClicked;

    /**
     * True only while an overlay exists and is still attached to a parent.
     */
    public static boolean isGuideShowing() {
        return guideView != null && guideView.getParent() != null;
    }

    /**
     * 新手引导的实现
     *
     * @param callback showTime：展示时间，game：展示的具体物品实体 viewInfo：具体位置信息，callback：如果找不到指定绑定的游戏id，进行随机帮助用户安装游戏用途
     */
    public static void showHallGuide(final Activity activity, ViewInfo viewInfo, Game game, int showTime, final Callback<Game> callback) {
        LogUtils.tag("HallPresenter").d("showHallGuideView showTime %s", showTime);
        final ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        // The listener removes itself on the first global layout pass; the older
        // removeGlobalOnLayoutListener name is used below API 16 (Jelly Bean).
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    decorView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    decorView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        // Inflated with the decor view as the parent for layout params but not attached until
        // addView below, after all positions and listeners are set.
        guideView = LayoutInflater.from(activity).inflate(R.layout.view_hall_guide, decorView, false);
        HallLightGuideView hallLightGuideView = guideView.findViewById(R.id.view_light);
        // Cuts an 18dp-rounded hole at the target rectangle given by viewInfo.
        hallLightGuideView.highlight(viewInfo, ScreenUtil.dp2px(18.0f));
        final SVGAImageView handImageView = guideView.findViewById(R.id.svg_hand);
        RelativeLayout.LayoutParams handParams = (RelativeLayout.LayoutParams) handImageView.getLayoutParams();
        // The hand is placed at the absolute handX/handY supplied by the caller, not derived from
        // the target rectangle.
        handParams.topMargin = viewInfo.handY;
        handParams.leftMargin = viewInfo.handX;
        handImageView.setLayoutParams(handParams);
        final TextView msg = guideView.findViewById(R.id.msg);
        RelativeLayout.LayoutParams msgParams = (RelativeLayout.LayoutParams) msg.getLayoutParams();
        // The message overlaps the target's bottom edge by 20dp; e.g. offsetY 300 and height 200
        // put its top at 500px minus 20dp.
        msgParams.topMargin = viewInfo.offsetY + viewInfo.height - ScreenUtil.dp2px(20.0f);
        msg.setLayoutParams(msgParams);
        final SVGAImageView svgLogo = guideView.findViewById(R.id.svg_logo);
        RelativeLayout.LayoutParams svgLogoParams = (RelativeLayout.LayoutParams) svgLogo.getLayoutParams();
        // The logo sits 25dp below the target's bottom edge, which is 45dp below the message top.
        svgLogoParams.topMargin = viewInfo.offsetY + viewInfo.height + ScreenUtil.dp2px(25.0f);
        svgLogo.setLayoutParams(svgLogoParams);
        AnimatorUtils.startTranslateAnimation(msg, ScreenUtil.dp2px(50.0f));
        guideView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Map<String, String> map = new HashMap<>();
                float y = event.getY();
                float x = event.getX();
                // Only ACTION_DOWN does work; every other action just returns true and is
                // consumed.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (guideView != null) {
                        // The SVGA animations are stopped before the view is detached. The same
                        // stopAnimation() call is made in the timed dismissal.
                        handImageView.stopAnimation();
                        svgLogo.stopAnimation();
                        decorView.removeView(guideView);
                        guideView.destroyDrawingCache();
                        guideView = null;
                    }
                    guideClicked = true;
                    // adgame defaults to -1 and becomes the game id only when a bundled asset with
                    // the same id is new enough.
                    map.put("adgame", "-1");
                    boolean bindAssetSuccess = false;
                    LocalGameAsset[] assets = loadLocalGameAssets();
                    if (game != null && assets != null && assets.length > 0) {
                        for (LocalGameAsset asset : assets) {
                            if (asset.game.gameId == game.gameId) {
                                // The asset is bound only if its version meets the game's required
                                // version; e.g. matchVerCode 5 against an asset gameVerCode 4
                                // leaves adgame at -1. The loop stops at the first id match either
                                // way.
                                if (game.matchVerCode > asset.game.gameVerCode) {
                                    map.put("adgame", ("-1"));
                                } else {
                                    bindAssetSuccess = true;
                                    map.put("adgame", String.valueOf(game.gameId));
                                }
                                break;
                            }
                        }
                    }
                    // The target bounds are inclusive, so a touch exactly on an edge counts as
                    // inside.
                    if (y < viewInfo.offsetY ||
                            y > (viewInfo.offsetY + viewInfo.height) ||
                            x < viewInfo.offsetX ||
                            x > (viewInfo.offsetX + viewInfo.width)) {
                        //点击位置不在指定区域内，打点上报
                        map.put("res", ("2"));
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_GUID_HOME_CLICK, map);
                    } else {
                        //点击位置在指定区域内，打点上报
                        //没有绑定的游戏时不消费该事件
                        map.put("res", ("1"));
                        TrackerManager.getInstance().onEvent(EventEnum.EVENT_GUID_HOME_CLICK, map);
                        if (!bindAssetSuccess) {
                            // Returning false here skips the callback entirely, including the
                            // random fallback, although the overlay has already been removed
                            // above.
                            return false;
                        }
                    }
                    // Touches outside the target also reach this point, so they too trigger the
                    // callback with the bound game or a random one.
                    if (bindAssetSuccess) {
                        callback.onCallback(game);
                    } else {
                        if (assets != null && assets.length > 0) {
                            List<Game> validAssetGames = filterUpToDateGames(assets);
                            int validAssetSize = validAssetGames.size();
                            // Math.random() is below 1, so index falls in 0..size-1; e.g. 3 games
                            // and 0.7 give index 2. With no up-to-date games, nothing is called
                            // back.
                            int index = (int) (Math.random() * validAssetSize);
                            if (validAssetGames.size() > 0) {
                                Game randomGame;
                                if (index < validAssetSize) {
                                    randomGame = validAssetGames.get(index);
                                } else {
                                    randomGame = validAssetGames.get(0);
                                }
                                callback.onCallback(randomGame);

                            }
                        }
                    }
                }
                return true;
            }
        });
        decorView.addView(guideView);
        // Timed dismissal: the wait of showTime seconds runs on the io scheduler, and the overlay
        // is removed on the main thread unless a touch has already nulled guideView.
        Observable.just("go")
                .delay(showTime, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<String>() {
                    @Override
                    public void handleResult(String text) {
                        if (guideView != null) {
                            try {
                                guideClicked = true;
                                handImageView.stopAnimation();
                                svgLogo.stopAnimation();
                                // guideView itself stays set on this path, so isGuideShowing turns
                                // false only because the view no longer has a parent.
                                decorView.removeView(GuideUtils.guideView);
                                guideView.destroyDrawingCache();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * 判断一个游戏是否需要安装或更新，如果需要返回true，否则返回false
     */
    public static boolean isGameOutdated(Game game) {
        // Looks up the game by id among the hall's index items; a null list or no id match counts
        // as outdated.
        List<GameModuleItem> gameItems = HallInfoManager.getInstance().getIndexGameItems();
        if (gameItems != null) {
            for (GameModuleItem item : gameItems) {
                if (game.gameId == item.game.gameId) {
                    // Outdated when the local version is below the required one, e.g. gameVerCode
                    // 3 against matchVerCode 5 returns true; equal versions return false.
                    return game.gameVerCode < item.game.matchVerCode;
                }
            }
        }
        return true;
    }

    /**
     * 过滤不需要更新的游戏列表
     */
    public static List<Game> filterUpToDateGames(LocalGameAsset[] assets) {
        // Keeps asset order and drops each asset that isGameOutdated reports as needing install or
        // update.
        List<Game> validGames = new ArrayList<>();
        for (LocalGameAsset asset : assets) {
            if (!isGameOutdated(asset.game)) {
                validGames.add(asset.game);
            }
        }
        return validGames;
    }

    /**
     * Parses the bundled games/index.json with Gson into an asset array. It returns null if the
     * file can't be opened or the JSON yields nothing, and showHallGuide checks for null and empty
     * before use.
     */
    public static LocalGameAsset[] loadLocalGameAssets() {
        AssetManager assetManager = BaseApp.getInstance().getAssets();
        LocalGameAsset[] games = null;
        InputStream inputStream = null;
        try {
            inputStream = assetManager.open("games/index.json");
            games = GsonUtil.fromJson(new InputStreamReader(inputStream), LocalGameAsset[].class);
            if (games != null) {
                LogUtils.d("loadGamesFromAssets %s", games.length);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return games;
    }

    @Keep
    static class LocalGameAsset {
        String asset;
        Game game;
    }

}
