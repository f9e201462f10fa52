/*
 * Shows a full-screen one-on-one game result: the own player and the opponent side by side with
 * avatars, names, grades, today's score and a tie, win or loss state with SVGA crown and win
 * animations. newInstance packs the opponent, game and result into the arguments, and onCreate
 * reads them and schedules a close after three seconds. onViewCreated fills the views through
 * updateResultViews, which also retries the grade-change display once if the grade is not ready.
 * Closing goes through dismiss, which then stores a game-result chat message for the opponent on
 * an IO thread and posts it on the event bus.
 */
package com.dallevex.omhcg.ui.im;

import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GameGrade;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.hcg.UserGameGrade;
import com.dallevex.omhcg.manager.GameHistoryManager;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.model.db.dao.GameRecordDao;
import com.dallevex.omhcg.model.db.dao.MsgDao;
import com.dallevex.omhcg.model.db.dao.UserDao;
import com.dallevex.omhcg.model.db.table.GameResultRecord;
import com.dallevex.omhcg.model.db.table.Message;
import com.dallevex.omhcg.model.entity.GameResult;
import com.dallevex.omhcg.ui.game.match.GravityCompoundDrawable;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.SnowFlake;
import com.dallevex.omhcg.util.SystemUtils;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.objectbox.TxCallback;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;

/**
 * Fields ending in 1 show the own user from UserManager, and fields ending in 2 show the opponent
 * from playerInfo. The bound fields are package-visible because GameResultDailog$$ViewBinder
 * assigns them directly.
 */
public class GameResultDailog extends NikoBaseDialogFragment {

    @Bind(R.id.txt_win_desc)
    TextView txt_win_desc;
    @Bind(R.id.name1)
    TextView name1;
    @Bind(R.id.name2)
    TextView name2;
    @Bind(R.id.profile1)
    ImageView profile1;
    @Bind(R.id.profile2)
    ImageView profile2;
    @Bind(R.id.iv_beautify1)
    ImageView iv_beautify1;
    @Bind(R.id.iv_beautify2)
    ImageView iv_beautify2;
    @Bind(R.id.record)
    TextView record;
    @Bind(R.id.iv_result)
    ImageView iv_result;
    @Bind(R.id.iv_crown_left)
    ImageView iv_crown_left;
    @Bind(R.id.iv_crown_right)
    ImageView iv_crown_right;
    @Bind(R.id.svga_crown_left)
    SVGAImageView svga_crown_left;
    @Bind(R.id.svga_crown_right)
    SVGAImageView svga_crown_right;
    @Bind(R.id.svga_win)
    SVGAImageView svga_win;
    @Bind(R.id.tv_level)
    TextView tvLevel;
    @Bind(R.id.tv_level_2)
    TextView tvLevel2;
    @Bind(R.id.tv_exp)
    TextView tvExp;

    /**
     * Kept so that updateResultViews can make a tap anywhere on the dialog close it.
     */
    View rootView;

    /**
     * The opponent shown on the second side, who is also the user the result message is stored
     * for; it is read from the arguments in onCreate.
     */
    PlayerInfo playerInfo;
    Game game;

    /**
     * Ordinal of GameResultRecord.GameResult, or -1 when the argument is missing.
     * updateResultViews compares it with the TIE, VICTORY and DEFEATED ordinals, so the order of
     * the enum's constants is part of this contract.
     */
    int gameResult;

    /**
     * Stores the three values in a Bundle so they survive the fragment being recreated. As a side
     * effect it records the opponent's uid in CacheManager at once, so playerInfo must not be null
     * here.
     */
    public static GameResultDailog newInstance(PlayerInfo playerInfo, Game game, int gameResult) {
        GameResultDailog dailog = new GameResultDailog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("EXTRA_PLAYERINFO", playerInfo);
        bundle.putSerializable("EXTRA_GAME", game);
        bundle.putInt("EXTRA_GAME_RESULT", gameResult);
        dailog.setArguments(bundle);
        CacheManager.setOtherUid(playerInfo.uid);
        return dailog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.Dialog_FullScreen1);

        Bundle data = getArguments();
        if (data != null) {
            playerInfo = (PlayerInfo) data.getSerializable("EXTRA_PLAYERINFO");
            game = (Game) data.getSerializable("EXTRA_GAME");
            gameResult = data.getInt("EXTRA_GAME_RESULT", -1);

        }

        // Any missing argument closes the dialog at once; a result argument that is absent reads
        // as -1 and so fails the gameResult < 0 test.
        if (playerInfo == null || game == null || gameResult < 0) {
            dismiss();
        }

        // Close automatically after three seconds.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                // The timer is not cancelled when the dialog closes earlier, so it checks isAdded
                // before dismissing.
                if (!isAdded()) return;

                dismiss();
            }
        }, 3000, TimeUnit.MILLISECONDS);
        TrackerManager.getInstance().onEvent(EventEnum.GAMEFINISH_SHOW);
    }

    @Override
    public void dismiss() {
        // super.dismiss runs first so the dialog closes right away; the message work below then
        // runs on an IO thread using playerInfo, game and gameResult as they stand. Each call
        // schedules its own message, so the number of stored messages equals the number of dismiss
        // calls.
        super.dismiss();
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                LogUtils.d("add game result msg");
                Message msg = new Message();
                msg.createTime = System.currentTimeMillis();
                msg.aiType = playerInfo.aiType;
                msg.userId = playerInfo.uid;
                msg.avatarUrl = playerInfo.avatarUrl;
                msg.faceFrame = playerInfo.faceFrame;
                msg.nickName = playerInfo.nickName;
                // The SnowFlake id is negated and written in decimal, so for example 12345 becomes
                // "-12345".
                msg.msgId = String.valueOf(-SnowFlake.getInstance().nextId());
                // Type 2 when UserDao already holds the opponent's uid, 3 otherwise.
                msg.msgType = UserDao.getInstance().hasUser(playerInfo.uid) ? 2 : 3;
                msg.msgContentType = 21;
                msg.sendFrom = 2;
                msg.sendState = 0;
                // The payload is the JSON of a GameResult built from the same opponent, game and
                // result that the dialog showed.
                msg.payloadJson = GsonUtil.toJson(new GameResult(playerInfo, game, gameResult, false));
                MsgDao.getInstance().addMessage(msg);

                // Posted after addMessage, carrying the same Message object.
                EventBusUtil.post(61, msg);
            }
        });
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // A cancel, such as a back press, also runs the message-writing dismiss.
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the dialog fragment attaches the returned view itself.
        rootView = inflater.inflate(R.layout.im_game_onevone_result, container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@android.support.annotation.NonNull View view, @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The bound views must exist by this point, since updateResultViews uses every bound
        // field.
        updateResultViews();
    }

    private void updateResultViews() {
        LogUtils.tag(getClass().getSimpleName()).d("game result:" + gameResult);
        // The own avatar comes from UserManager and is loaded mirrored, with the default profile
        // drawable as placeholder.
        GlideImageLoader.loadMirroredImage(profile1, UserManager.getAvatarUrl(), R.drawable.user_profile_default);
        // The own face frame is shown only when one is set and the result is not VICTORY.
        // Otherwise it is INVISIBLE, which keeps its space in the layout.
        if (!TextUtils.isEmpty(UserManager.getFaceFrame()) && gameResult != GameResultRecord.GameResult.VICTORY.ordinal()) {
            GlideImageLoader.loadUrl(iv_beautify1, UserManager.getFaceFrame());
            iv_beautify1.setVisibility(View.VISIBLE);
        } else
            iv_beautify1.setVisibility(View.INVISIBLE);

        name1.setText(UserManager.getNickName());

        // Gender 1 selects the male icon, and any other value selects the female one.
        Drawable drawableSex1 = getResources().getDrawable(UserManager.getSex() == 1 ? R.drawable.gender_male : R.drawable.gender_female);
        GravityCompoundDrawable compoundDrawable1 = new GravityCompoundDrawable(drawableSex1, ScreenUtil.dpToPx(3.0F));
        // Both the icon and its wrapper get the icon's intrinsic size as bounds, because
        // setCompoundDrawables draws with whatever bounds are already set. The wrapper is built
        // with a 3 dp value.
        drawableSex1.setBounds(0, 0, drawableSex1.getIntrinsicWidth(), drawableSex1.getIntrinsicHeight());
        compoundDrawable1.setBounds(0, 0, drawableSex1.getIntrinsicWidth(), drawableSex1.getIntrinsicHeight());
        name1.setCompoundDrawables(compoundDrawable1, null, null, null);

        // Without playerInfo, the opponent's views keep their layout defaults.
        if (playerInfo != null) {
            GlideImageLoader.loadMirroredImage(profile2, playerInfo.avatarUrl, R.drawable.user_profile_default);
            // Mirror of the own-side rule: the opponent's frame is hidden when the result is
            // DEFEATED.
            if (!TextUtils.isEmpty(playerInfo.faceFrame) && gameResult != GameResultRecord.GameResult.DEFEATED.ordinal()) {
                GlideImageLoader.loadUrl(iv_beautify2, playerInfo.faceFrame);
                iv_beautify2.setVisibility(View.VISIBLE);
            } else
                iv_beautify2.setVisibility(View.INVISIBLE);
            name2.setText(playerInfo.nickName);
            Drawable drawableSex2 = getResources().getDrawable(playerInfo.sex == 1 ? R.drawable.gender_male : R.drawable.gender_female);
            GravityCompoundDrawable compoundDrawable2 = new GravityCompoundDrawable(drawableSex2, ScreenUtil.dpToPx(3.0F));
            drawableSex2.setBounds(0, 0, drawableSex2.getIntrinsicWidth(), drawableSex2.getIntrinsicHeight());
            compoundDrawable2.setBounds(0, 0, drawableSex2.getIntrinsicWidth(), drawableSex2.getIntrinsicHeight());
            name2.setCompoundDrawables(compoundDrawable2, null, null, null);

            // Puts the opponent's grade name in tvLevel2 as text and its icon as background.
            UIUtil.setTextAndLoadBackground(playerInfo.gradeIcon, playerInfo.gradeName, tvLevel2);
        }

        // The own grade for this game from GameHistoryManager. It is used without a null check, so
        // getGrade must return an object.
        GameGrade grade = GameHistoryManager.getInstance().getGrade(game.gameId);
        UIUtil.setTextAndLoadBackground(grade.icon, grade.currGrade, tvLevel);

        // Tie: the static tie image shows at once, both avatars get the plain background and all
        // four crown views are hidden.
        if (gameResult == GameResultRecord.GameResult.TIE.ordinal()) {
            iv_result.setImageResource(R.drawable.game_result_tie);
            iv_result.setVisibility(View.VISIBLE);
            txt_win_desc.setVisibility(View.INVISIBLE);

            profile1.setBackgroundResource(R.drawable.game_result_profile_bg);
            profile2.setBackgroundResource(R.drawable.game_result_profile_bg);

            svga_crown_left.setVisibility(View.GONE);
            iv_crown_left.setVisibility(View.GONE);
            svga_crown_right.setVisibility(View.GONE);
            iv_crown_right.setVisibility(View.GONE);

        } else if (gameResult == GameResultRecord.GameResult.VICTORY.ordinal()) {
            // The win image is set here but kept invisible until svga_win finishes, when
            // onFinished reveals it.
            iv_result.setImageResource(R.drawable.game_result_win);
            profile1.setBackgroundResource(R.drawable.game_result_profile_bg_winner);
            profile2.setBackgroundResource(R.drawable.game_result_profile_bg);

            iv_result.setVisibility(View.INVISIBLE);
            txt_win_desc.setVisibility(View.INVISIBLE);
            svga_win.setVisibility(View.VISIBLE);
            // Plays once and clears after stopping, so its last frame does not stay over the
            // static image.
            svga_win.setLoops(1);
            svga_win.setClearsAfterStop(true);
            svga_win.setCallback(new SVGACallback() {
                @Override
                public void onStep(int i, double v) {
                }

                @Override
                public void onPause() {
                    LogUtils.tag("nadiee").d("svga_win onPause ");
                }

                @Override
                public void onFinished() {
                    LogUtils.tag("nadiee").d("svga_win onFinished ");
                    // Animation callbacks can arrive after the dialog has closed, so isAdded
                    // guards the view changes.
                    if (!isAdded()) return;
                    iv_result.setVisibility(View.VISIBLE);
                    // The streak text pops in only for two or more wins; its text is set further
                    // down in this method.
                    if (CacheManager.winStreak > 1) {
                        UIUtil.scaleInView(txt_win_desc, 1, 1, 0, 1, 1f, 0);
                    }
                    svga_win.setVisibility(View.GONE);
                }

                @Override
                public void onRepeat() {
                }
            });
            // Decoding is asynchronous, and the animation starts only once the asset is parsed. On
            // a parse error nothing runs, so iv_result stays invisible.
            new SVGAParser(getContext()).decodeFromAssets("svga-anim/game_result_win.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(@NotNull SVGAVideoEntity svgaVideoEntity) {
                    if (!isAdded()) return;

                    svga_win.setVideoItem(svgaVideoEntity);
                    LogUtils.tag("nadiee").d("svga_win start ");
                    svga_win.startAnimation();
                }

                @Override
                public void onError() {
                }
            });

            // The winner's crown sits on the own side, which flips with the layout direction.
            final SVGAImageView svgaImageView = SystemUtils.isLayoutLtr() ? svga_crown_left : svga_crown_right;
            final ImageView crownImage = SystemUtils.isLayoutLtr() ? iv_crown_left : iv_crown_right;
            svgaImageView.setCallback(new SVGACallback() {
                @Override
                public void onStep(int i, double v) {
                }

                @Override
                public void onPause() {
                    LogUtils.tag("nadiee").d("svga_crown_left onPause ");
                }

                @Override
                public void onFinished() {
                    LogUtils.tag("nadiee").d("svga_crown_left onFinished ");

                    if (!isAdded()) return;
                    crownImage.setVisibility(View.VISIBLE);
                    svgaImageView.setVisibility(View.GONE);
                }

                @Override
                public void onRepeat() {
                }
            });
            // The animated crown is shown and both static crowns are hidden; onFinished later
            // swaps the animated crown for the static one on the same side.
            svgaImageView.setVisibility(View.VISIBLE);
            iv_crown_left.setVisibility(View.GONE);
            iv_crown_right.setVisibility(View.GONE);
            svgaImageView.setLoops(1);
            svgaImageView.setClearsAfterStop(true);
            // Starts 500 ms after setup. The callback re-checks isAdded because the dialog may
            // have closed in the meantime.
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) return;
                    LogUtils.tag("nadiee").d("svga_crown_left start ");
                    svgaImageView.startAnimation();
                }
            }, 500, TimeUnit.MILLISECONDS);
            if (CacheManager.winStreak > 1) {
                // For example, winStreak 3 passes "3" to the x_victories string. The text stays
                // invisible until svga_win finishes and scaleInView shows it.
                txt_win_desc.setText(getString(R.string.x_victories, (CacheManager.winStreak) + ""));
                txt_win_desc.setBackgroundResource(R.drawable.game_result_result_bg_vic);
            } else {
                txt_win_desc.setVisibility(View.INVISIBLE);
            }


        } else if (gameResult == GameResultRecord.GameResult.DEFEATED.ordinal()) {
            // Loss: the opponent's avatar gets the winner background, and the crown animates on
            // the opponent's side, which is right in LTR and left in RTL.
            iv_result.setImageResource(R.drawable.game_result_lose);
            iv_result.setVisibility(View.VISIBLE);

            profile1.setBackgroundResource(R.drawable.game_result_profile_bg);
            profile2.setBackgroundResource(R.drawable.game_result_profile_bg_winner);

            iv_crown_left.setVisibility(View.GONE);
            iv_crown_right.setVisibility(View.GONE);

            final SVGAImageView svgaImageView = SystemUtils.isLayoutLtr() ? svga_crown_right : svga_crown_left;
            final ImageView crownImage = SystemUtils.isLayoutLtr() ? iv_crown_right : iv_crown_left;
            svgaImageView.setVisibility(View.VISIBLE);
            svgaImageView.setLoops(1);
            svgaImageView.setClearsAfterStop(true);
            svgaImageView.setCallback(new SVGACallback() {
                @Override
                public void onStep(int i, double v) {
                }

                @Override
                public void onPause() {
                }

                @Override
                public void onFinished() {
                    if (!isAdded()) return;
                    crownImage.setVisibility(View.VISIBLE);
                    svgaImageView.setVisibility(View.GONE);
                }

                @Override
                public void onRepeat() {
                }
            });
            AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                @Override
                public void run() {
                    if (!isAdded()) return;
                    svgaImageView.startAnimation();
                }
            }, 500, TimeUnit.MILLISECONDS);

            // Shows the streak-break text and background only when the broken streak was two or
            // more; otherwise the description is hidden.
            if (CacheManager.brokenWinStreak > 1) {
                txt_win_desc.setText(R.string.btn_game_result_streak_break);
                txt_win_desc.setBackgroundResource(R.drawable.game_result_result_bg_lose);
            } else {
                txt_win_desc.setVisibility(View.INVISIBLE);
            }


        } else {
            // Any other value only hides the description; the result image and crowns keep their
            // layout defaults.
            txt_win_desc.setVisibility(View.INVISIBLE);
        }

        // The counts arrive in a transaction callback, and a null array leaves the text in record
        // unchanged. In RTL the two counts are swapped, so {2, 1} reads "2 : 1" in LTR and "1 : 2"
        // in RTL.
        if (playerInfo != null)
            GameRecordDao.getInstance().countTodayResults(playerInfo.uid, new TxCallback<long[]>() {
                @Override
                public void txFinished(@org.jetbrains.annotations.Nullable long[] longs, @org.jetbrains.annotations.Nullable Throwable throwable) {
                    if (longs != null) {
                        if (SystemUtils.isLayoutLtr()) {
                            record.setText(StringUtils.formatString("%d : %d", longs[0], longs[1]));
                        } else {
                            record.setText(StringUtils.formatString("%d : %d", longs[1], longs[0]));
                        }
                    }
                }
            });

        // A tap anywhere on the content closes the dialog through dismiss.
        rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Starts the grade check with one retry allowed, then posts the game id as event 49.
        showGradeUpgrade(GameHistoryManager.getInstance().getGameGrade(), true);
        EventBusUtil.post(49, game.gameId);
    }

    /**
     * Shows the experience change from the stored UserGameGrade once it belongs to this game. A
     * missing or mismatched grade schedules exactly one more attempt after 1200 ms with repeat set
     * to false, so there are at most two tries. On success a gain gets a plus sign, so 15 gives
     * "+15xp", -5 gives "-5xp" and 0 gives "0xp". The stored grade is then cleared so it is shown
     * only once. The timer's Disposable is not kept, hence the suppressed lint check, and its
     * callback checks isAdded instead.
     */
    @SuppressLint("CheckResult")
    private void showGradeUpgrade(UserGameGrade grade, boolean repeat) {
        if (grade == null || grade.gameId != game.gameId) {
            // The grade for this game may not have arrived yet; check once more shortly after.
            if (repeat) {
                Observable.timer(1200, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (!isAdded()) return;
                        showGradeUpgrade(GameHistoryManager.getInstance().getGameGrade(), false);
                    }
                });
            }
            return;
        }
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_UPGRADE_SHOW);
        tvExp.setText(String.format("%s%sxp", grade.deltaScore > 0 ? "+" : "", grade.deltaScore));
        GameHistoryManager.getInstance().setGameGrade(null);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs after super.onStart so that the dialog window exists; its layout is stretched to
        // fill the screen in both directions.
        WindowManager.LayoutParams layoutParams = getDialog().getWindow().getAttributes();
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().setAttributes(layoutParams);
        // The show event carries the game id and the raw result ordinal.
        TrackerManager.getInstance().onEvent(EventEnum.GAMEFINISH_SHOW2, "gameId", String.valueOf(game.gameId), "result", String.valueOf(gameResult));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The close event carries the same two values as the show event in onStart.
        TrackerManager.getInstance().onEvent(EventEnum.GAMEFINISH_CLOSE, "gameId", String.valueOf(game.gameId), "result", String.valueOf(gameResult));
    }

    /**
     * Returns null because this dialog uses no presenter.
     */
    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    /**
     * Returns null because there is no loading target view either.
     */
    @Override
    protected View getLoadingTargetView() {
        return null;
    }
}
