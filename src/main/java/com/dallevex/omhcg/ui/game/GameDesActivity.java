/*
 * Shows a game's cover, name and grade progress with an HTML explanation, and offers a button that
 * either starts matchmaking or opens a chat. start packs the game and the other user's details
 * into the intent; initData calls loadGame, which reads them back, fills the header views, builds
 * a MatchGameFlow and requests the explanation. The HTML is rendered with an image getter that
 * serves cached drawables and loads missing ones. Whether the viewer owns the game decides the
 * button label and what onClick does.
 */
package com.dallevex.omhcg.ui.game;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.toolbar.StatusBarUtil;
import com.dallevex.omhcg.hcg.GameExplain;
import com.dallevex.omhcg.hcg.GetGameExplainRsp;
import com.dallevex.omhcg.hcg.UserGame;
import com.dallevex.omhcg.presenter.MatchGameFlow;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.im.IMSessionActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class GameDesActivity extends BaseActivity implements View.OnClickListener {
    public final  String TAG = "GameDesActivity";
    @Bind(R.id.tv_game_name) TextView tvGameName;
    @Bind(R.id.progress) ProgressBar progressBar;
    @Bind(R.id.game_info) TextView tvGameInfo;
    @Bind(R.id.tv_start_game) TextView tvStartGame;
    @Bind(R.id.game_cover) ImageView ivGameCover;
    @Bind(R.id.tv_grade_name) TextView tvGradeName;
    @Bind(R.id.tv_level) TextView tvLevel;
    private UserGame userGame;
    private MatchGameFlow gameFlow;
    private String explainHtml;
    private int imageCount;

    /**
     * Drawables keyed by image source, filled by the getter's load callbacks and read on each
     * later render.
     */
    private Map<String, Drawable> drawableCache = new HashMap<>();
    private int loadedCount;
    private long otherUserId;
    private String otherAvatar, otherName, otherFaceFrame;
    private boolean isSelf;

    /**
     * The UserGame must be Serializable, since loadGame reads it back with getSerializableExtra.
     */
    public static void start(Context context, UserGame userGame, long userId, String name, String avatar, String faceFrame) {
        Intent i = new Intent(context, GameDesActivity.class);
        i.putExtra("game", userGame);
        i.putExtra("otherName", name);
        i.putExtra("otherUserId", userId);
        i.putExtra("otherAvatar", avatar);
        i.putExtra("otherFaceFrame", faceFrame);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_game_des;
    }

    @Override
    protected void initData(Bundle extras) {
        StatusBarUtil.setTranslucentForImageView(this, (View) null);
        loadGame();
    }

    @SuppressLint("CheckResult")
    private void loadGame() {
        // Without the game extra, nothing is filled in and no explanation is requested.
        if (getIntent() == null || !getIntent().hasExtra("game")) {
            return;
        }
        otherUserId = getIntent().getLongExtra("otherUserId", -1);
        otherAvatar = getIntent().getStringExtra("otherAvatar");
        otherFaceFrame = getIntent().getStringExtra("otherFaceFrame");
        userGame = (UserGame) getIntent().getSerializableExtra("game");
        otherName = getIntent().getStringExtra("otherName");

        // A missing otherUserId reads as -1, so it counts as another user unless the signed-in id
        // is also -1.
        isSelf = otherUserId == UserManager.getUserId();

        GlideImageLoader.loadImage(ivGameCover, (Object) userGame.game.coverImage);
        tvGameName.setText(userGame.game.ename);

        gameFlow = new MatchGameFlow(this, userGame.game);
        gameFlow.setLaunchSource(GameContext.Source.GAMEDESC.desc);
        if (userGame.gameGrade != null) {
            // A required experience of 0 would give a zero maximum, so 100 is used;
            // nextGradeNeedExp 0 with currGradeHasExp 30 fills the bar 30 of 100, while 200 with
            // 50 fills a quarter.
            progressBar.setMax(userGame.gameGrade.nextGradeNeedExp == 0 ? 100 : (int) userGame.gameGrade.nextGradeNeedExp);
            progressBar.setProgress((int) userGame.gameGrade.currGradeHasExp);
            tvGradeName.setText(userGame.gameGrade.currGradeTitle);
            UIUtil.showGradeLevel(userGame.gameGrade.icon,userGame.gameGrade.currGrade,tvLevel);
        }

        // Another user's game relabels the button as a challenge, and onClick then opens a chat
        // instead of matching.
        if (!isSelf){
            tvStartGame.setText(R.string.btn_challenge);
        }

        UIUtil.addPressScaleEffect(tvStartGame);

        // Bound to DESTROY so a late response does not touch views of a destroyed activity.
        GameClient.loadGameExplain(userGame.game.gameId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Consumer<TafResponse<GetGameExplainRsp>>() {
                    @Override
                    public void accept(TafResponse<GetGameExplainRsp> response) throws Exception {
                        // Only the first explanation is shown; a failed response, null data or an
                        // empty list leaves the text unchanged.
                        if (response.isSuccess() && response.getData() != null && response.getData().getGameExplains().size() > 0) {
                            GameExplain explain = response.getData().getGameExplains().get(0);
                            explainHtml = explain.explain;
                            // This must run before fromHtml, because the image getter compares the
                            // count of finished loads with imageCount to decide when to render again.
                            countImages();

                            tvGameInfo.setMovementMethod(LinkMovementMethod.getInstance());
                            tvGameInfo.setText(Html.fromHtml(explainHtml, createImageGetter(), null));
                        }
                    }
                });
    }

    /**
     * Html.fromHtml calls this getter for each img tag. A cached drawable is returned at its
     * intrinsic size; otherwise a load starts and null is returned, so that image is missing from
     * this render. Each finished load caches its drawable and bumps loadedCount, and the load that
     * makes it equal imageCount renders again from the cache: with three img tags, the third
     * completed load brings the full render.
     */
    private Html.ImageGetter createImageGetter() {
        Html.ImageGetter imageGetter = source -> {
            LogUtils.tag("GameDesActivity").d("=========source %s", source);
            Drawable drawable = null;
            if (drawableCache.containsKey(source)) {
                drawable = drawableCache.get(source);
            }
            if (drawable == null) {
                GlideImageLoader.loadDrawable(source, new com.dallevex.omhcg.util.Callback() {
                    @Override
                    public void onCallback(Object drawable) {
                        drawableCache.put(source, (Drawable) drawable);
                        loadedCount++;
                        // re-render the text once every image of the explanation has been loaded
                        if (loadedCount == imageCount) {
                        	tvGameInfo.setText(Html.fromHtml(explainHtml, createImageGetter(), null));
                        }
                    }
                });
            }
            if (drawable != null) {
                // A drawable's bounds start empty, so without this the image span would have no
                // size.
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            }
            return drawable;
        };
        return imageGetter;
    }

    @OnClick({R.id.iv_back, R.id.tv_start_game})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_start_game:
                // The event records the game id, with from set to 1 for the viewer's own game and
                // 2 for another user's.
                TrackerManager.getInstance()
                        .onEvent(EventEnum.EVENT_GRADE_STARTGAME_CLICK, "gameId", String.valueOf(userGame.game.gameId), "from", isSelf ? "1" : "2");
                if (!isSelf) {
                    // Opens a chat session with the other user, passing this game's id.
                    IMSessionActivity.start(this, otherUserId, otherName, otherAvatar, otherFaceFrame, 0, "",
                            userGame.game.gameId, "");
                } else if (gameFlow != null) {
                    gameFlow.startMatchFlow(true);
                }
                break;
        }
    }

    /**
     * Adds each occurrence of the text <img to imageCount without resetting it first; empty HTML
     * leaves the count as it is. Two img tags and a count of 0 give 2.
     */
    private int countImages() {
        if (StringUtil.isEmpty(explainHtml)) {
            return imageCount;
        }
        Pattern p = Pattern.compile("<img");
        Matcher m = p.matcher(explainHtml);
        while (m.find()) {
            imageCount++;
        }
        return imageCount;
    }
}
