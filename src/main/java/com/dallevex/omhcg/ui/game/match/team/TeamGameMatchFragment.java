/*
 * Runs the pre-game team lobby for one game: it shows the team's players, chat input, mic, help,
 * feedback and ranking controls, issues ready and match requests, and plays a versus intro when
 * the player list reports a match result. The host must call setGame and setTeamModel before
 * initViews, because initViews and onStateChanged read both directly. The team model calls back
 * through onStateChanged, onPlayersChanged, onOwnerChanged and onVoiceMicChanged, and most
 * visibility is recomputed from teamModel.getState() in onStateChanged and updateButtons. A
 * matching flag blocks duplicate requests until the model's success or failure callback clears it.
 * The static day, week and month ranks are compared with freshly loaded ranks and then reset to
 * null.
 */
package com.dallevex.omhcg.ui.game.match.team;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Build;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.ConstraintSet;
import android.support.constraint.Guideline;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.base.permission.MCPermissionCallBack;
import com.dallevex.omhcg.base.permission.PermissionHandler;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GetUserGameRankAllReq;
import com.dallevex.omhcg.hcg.GetUserGameRankAllRsp;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.hcg.TeamMatchResultNotice;
import com.dallevex.omhcg.hcg.UserScoreRank;
import com.dallevex.omhcg.manager.GameInviteManager;
import com.dallevex.omhcg.manager.TeamGameMatch;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.GameDataApi;
import com.dallevex.omhcg.taf.TafException;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.CustomerServiceActivity;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.UserInfoUtils;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.util.GuillotineInterpolator;
import com.opensource.svgaplayer.SVGAImageView;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Completable;
import io.reactivex.CompletableEmitter;
import io.reactivex.CompletableOnSubscribe;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Registers itself with the team model in setTeamModel and with the invite manager in initViews,
 * and removes those listeners in onDestroyView and onDestroy respectively.
 */
public class TeamGameMatchFragment extends BaseFragment implements PermissionHandler.PermissionCallback, GameInviteManager.Listener, TeamGameMatch.TeamModelListener {

    /**
     * Read throughout: gameId for tracking events, rank to choose the ranking UI, helpUrl for the
     * help button and page, trainMode for the practice button, playMode and maxPlayers for the
     * match buttons, and status for the feedback button.
     */
    private Game game;

    /**
     * Static, so they are shared by all instances; loadRankings treats them as the earlier ranks
     * when its query succeeds, and every path through loadRankings, plus onDestroy, resets them to
     * null afterward.
     */
    public static Integer dayRank;
    public static Integer weekRank;
    public static Integer monthRank;

    /**
     * Implemented by the host activity; each call site checks instanceof first, so a host without
     * it gets no leave or network-tip handling.
     */
    public interface Listener {
        void onLeaveRequested(boolean confirmDialog);

        void hideNetworkTip();
    }

    @Bind(R.id.root_container)
    ConstraintLayout mRootContainer;

    @Bind(R.id.message_list_layout)
    TeamGameMessageListLayout mMessageListLayout;
    /**
     * The message list's original constraints, captured in initViews so the list can be put back
     * in the same place after the input view has borrowed it.
     */
    ConstraintLayout.LayoutParams messageLayoutParams;

    @Bind(R.id.player_list_layout)
    TeamMatchPlayerListLayout mPlayerListLayout;

    @Bind(R.id.btn_matching)
    View mBtnMatching;

    @Bind(R.id.btn_play)
    View mBtnPlay;

    @Bind(R.id.btn_leave)
    View mBtnLeave;

    @Bind(R.id.txt_matching)
    TextView mTxtMatching;

    @Bind(R.id.txt_matching_dot)
    TextView mTxtMatchingDot;

    @Bind(R.id.txt_matching_success)
    View mTxtMatchingSuccess;

    @Bind(R.id.tips_layout)
    TeamGameMatchTipsLayout mTipsLayout;

    @Bind(R.id.btn_mic_toggle)
    View mBtnMic;

    @Bind(R.id.btn_help)
    View mBtnHelp;

    @Bind(R.id.team_game_help_guide_stub)
    ViewStub mGuideStub;

    @Bind(R.id.input_view)
    TeamGameInputTextView mTeamGameInputTextView;

    @Bind(R.id.ranking_view)
    FrameLayout mRankingViewContainer;

    @Bind(R.id.btn_feedback)
    View mBtnFeedback;

    @Bind(R.id.guide_h)
    Guideline mGuidelineH;

    /**
     * Found by ID inside the root container rather than bound, so it is null when the layout has
     * no such view.
     */
    private View rankButton;
    TeamGameRankingView rankingView;
    private boolean feedbackEnabled;
    /**
     * The running countdown ticker, kept so a new countdown, the cancel button, or any state other
     * than 4 can stop it.
     */
    private Disposable countDownDisposable;

    /**
     * Set by the host before initViews; the one-time help guide arrow appears only when this is
     * true.
     */
    private boolean guideEnabled;

    /**
     * Set through setTeamModel; initViews, onStateChanged and updateButtons read it directly,
     * while click handlers, onStart and the match and ready requests check it for null.
     */
    private TeamGameMatch.TeamModel teamModel;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_team_game_match;
    }

    /**
     * Time initViews ran; startMatch reports the time elapsed since then.
     */
    private long enterTime;

    @Override
    public void onInviteStart(long gameID, int stage) {
    }

    @Override
    public void onInviteEnd(long gameID, int flag, boolean explicitFlag) {
    }

    @Override
    public void onGroupChatMessage(long gameID, String gameUsability, int delay, String model, String network, int code, String dtl) {
    }

    /**
     * Shows a toast only when the peer cancelled the invitation and it belongs to this fragment's
     * team; all other changes are ignored.
     */
    @Override
    public void onInvitationChanged(GameInviteManager.Invitation invitation) {
        if (invitation.status == GameInviteManager.STATUS_CANCELLED_BY_PEER && TextUtils.equals(invitation.teamId, teamModel.getTeamId())) {
            ToastUtil.showToast2(R.string.toast_message_incompatible_game_invitation);
        }
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void onLoadData() {
    }

    /**
     * Wires each control to the game and team model, applies the current team state once, picks
     * the ranking display by orientation, sizes the layout guideline and starts the rank query;
     * game and teamModel must already be set.
     */
    @Override
    protected void initViews() {
        enterTime = System.currentTimeMillis();
        TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_MATCH_SHOW, "gameid", String.valueOf(game.gameId));

        rankButton = mRootContainer.findViewById(R.id.btn_rank);
        if (rankButton != null) {
            rankButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_RANK_CLICK, "gameid", String.valueOf(game.gameId));
                    GameRankingDialogFragment.show(getActivity(), game.gameId);
                }
            });
        }

        // Captured before anything moves the list, so onMessageListRemoved can restore it with its
        // original constraints.
        messageLayoutParams = (ConstraintLayout.LayoutParams) mMessageListLayout.getLayoutParams();
        mMessageListLayout.setTeamModel(teamModel);
        mPlayerListLayout.setGame(game);
        mPlayerListLayout.setTeamModel(teamModel);
        mTipsLayout.setGame(game);
        mTeamGameInputTextView.setGame(game);
        mTeamGameInputTextView.setTeamModel(teamModel);
        mTeamGameInputTextView.setListener(new TeamGameInputTextView.Listener() {
            @Override
            public void onEmojiSelected(String text) {
                mPlayerListLayout.playEmoji(UserManager.getUserId(), text);
            }

            // Hands the one shared message list to the input view, detaching it from the root
            // container first because a view can have only one parent.
            @Override
            public TeamGameMessageListLayout createMessageList() {
                if (mMessageListLayout.getParent() != null) {
                    mRootContainer.removeView(mMessageListLayout);
                }
                return mMessageListLayout;
            }

            @Override
            public void onMessageListRemoved(TeamGameMessageListLayout layout) {
                // Reattaches only the shared list, and only when it is not already in the root
                // container; it is detached from whatever parent the input view gave it, then the
                // root-container display settings are restored and it scrolls to the newest
                // message.
                if (mMessageListLayout == layout && mMessageListLayout.getParent() != mRootContainer) {
                    if (mMessageListLayout.getParent() != null) {
                        ((ViewGroup) mMessageListLayout.getParent()).removeView(mMessageListLayout);
                    }
                    mRootContainer.addView(layout, messageLayoutParams);
                    layout.setFixWidth(true);
                    layout.setSlideInFromStart(false);
                    layout.setAutoHide(true);
                    layout.showMessageList();
                    layout.scrollToLatest();
                }
            }

            @Override
            public void onMessageSent(String text) {
            }
        });
        if (getActivity() instanceof TeamGameMatch.TeamModelExpireListener) {
            mTeamGameInputTextView.setTeamModelExpireListener((TeamGameMatch.TeamModelExpireListener) getActivity());
        }

        UIUtil.addPressScaleEffect(mBtnLeave, mBtnMatching, mBtnPlay);
        // Clears the padding of the three action buttons after the press-scale effect is added;
        // Observable.just emits the three views synchronously on this thread.
        Observable.just(mBtnLeave, mBtnMatching, mBtnPlay)
                .subscribe(new Consumer<View>() {
                    @Override
                    public void accept(View view) throws Exception {
                        view.setPadding(0, 0, 0, 0);
                    }
                });

        mBtnHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the guide overlay if the stub was already inflated; setting GONE on a
                // ViewStub never inflates it.
                mGuideStub.setVisibility(View.GONE);

                showHelpDialog();
            }
        });
        mBtnMatching.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With playMode 4 and more than one player, the model's prepare step runs first;
                // otherwise the match request is sent at once.
                if (game.playMode == 4 && teamModel.getPlayers().size() > 1) {
                    startReadyMatch();
                } else {
                    startMatch();
                }
            }
        });
        mBtnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startMatch();
            }
        });
        mBtnLeave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes true so the host can confirm first; the countdown cancel path passes
                // false.
                FragmentActivity activity = getActivity();
                if (activity instanceof Listener) {
                    ((Listener) activity).onLeaveRequested(true);
                }
            }
        });
        mBtnMic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (teamModel == null) {
                    return;
                }
                // Toggles: if the current user's mic is on, leave() is called on the model;
                // otherwise enableMic asks for the audio permission first.
                if (teamModel.isUidMicOn(UserManager.getUserId())) {
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHATBOX_MIC_CLICK, "res", "off", "from", "multiplayer");
                    teamModel.leave();
                } else {
                    enableMic();
                }
            }
        });

        // Applies the model's current state once, so the initial visibility matches it rather than
        // the layout defaults.
        onStateChanged();

        updateInviteFragment();

        // The ranking display depends on game.rank == 1 and orientation: landscape embeds a
        // ranking view and hides the rank button, portrait shows only the button, and other games
        // show neither.
        if (game.rank == 1) {
            if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
                mRankingViewContainer.setVisibility(View.VISIBLE);
                rankingView = new TeamGameRankingView(getActivity());
                mRankingViewContainer.addView(rankingView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                rankingView.setData(game.gameId);

                if (rankButton != null) {
                    rankButton.setVisibility(View.GONE);
                }
            } else {
                mRankingViewContainer.setVisibility(View.GONE);
                if (rankButton != null) {
                    rankButton.setVisibility(View.VISIBLE);
                }
            }
        } else {
            mRankingViewContainer.setVisibility(View.GONE);
            if (rankButton != null) {
                rankButton.setVisibility(View.GONE);
            }
        }

        // The guide arrow appears once per game ID: the preference is written before the arrow is
        // shown, so later visits skip it.
        if (!TextUtils.isEmpty(game.helpUrl) && guideEnabled) {
            String key = "team_game_guide_show_" + game.gameId;
            if (!PrefUtil.getInstance().getBooleanWithDefault(key, false)) {
                PrefUtil.getInstance().putBoolean(key, true);
                showGuideArrow();
            }
        }

        // A tap on a player opens that player's profile; a player-list result is handed to
        // showMatchSuccess for the versus intro.
        mPlayerListLayout.setListener(new TeamMatchPlayerListLayout.Listener() {
            @Override
            public void onPlayerClick(final PlayerInfo playerInfo) {
                // A null activity, meaning the fragment is no longer attached, skips the profile.
                RxAppCompatActivity context = (RxAppCompatActivity) getActivity();
                if (context != null) {
                    UserInfoUtils.showUserProfile(context, playerInfo.uid, playerInfo.nickName, playerInfo.avatarUrl, -1, new Runnable() {
                        @Override
                        public void run() {
                            TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_MINIPROFILE_ADD, "gameid", String.valueOf(game.gameId));
                        }
                    }, playerInfo.udbId);
                }
            }

            @Override
            public void onPlayerListResult(List<TeamGamePlayerView> players, TeamMatchResultNotice notice, Runnable callback) {
                showMatchSuccess(players, notice, callback);
            }
        });

        // stretch the guideline on screens wider than the 16:9 design ratio
        int screenWidth = ScreenUtil.getScreenWidth();
        int screenHeight = ScreenUtil.getScreenHeight();
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        // Base fractions are 0.27 in landscape and 0.375 in portrait; each grows in proportion
        // only when the screen is wider than 16:9 in landscape or wider than 9:16 in portrait.
        float ratio = landscape ? 0.27f : 0.375f;
        if (landscape) {
            if (screenWidth * 9 > screenHeight * 16) {
                // Example, landscape 2160x1080: 2160*9 = 19440 > 1080*16 = 17280, so ratio = 0.27
                // * 19440 / 17280 = 0.30375.
                ratio = 0.27f * screenWidth * 9 / (screenHeight * 16);
            }
        } else {
            if (screenWidth * 16 > screenHeight * 9) {
                // Example, portrait 1200x1920: 1200*16 = 19200 > 1920*9 = 17280, so ratio = 0.375
                // * 19200 / 17280, about 0.4167; a 1080x2160 phone fails the test and keeps 0.375.
                ratio = 0.375f * screenWidth * 16 / (screenHeight * 9);
            }
        }
        mGuidelineH.setGuidelinePercent(ratio);

        // Added here and removed in onDestroy, not in onDestroyView.
        GameInviteManager.getInstance().addListener(this);

        loadRankings();

        // Shown only when game.status is 4 and the host enabled feedback; the click rechecks
        // isAdded before opening feedback.
        if (game.status == 4 && feedbackEnabled) {
            mBtnFeedback.setVisibility(View.VISIBLE);
            mBtnFeedback.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAdded()) {
                        openFeedback();
                    }
                }
            });
            setupFeedbackButton();
        }
    }

    /**
     * For ranked games, fetches the user's rank entries, maps rank types 2, 5 and 6 into the day,
     * week and month values, lets showRankTips compare them with the static earlier ranks, then
     * clears the statics; a failed query and an unranked game clear them too.
     */
    private void loadRankings() {
        if (game.rank == 1) {
            GetUserGameRankAllReq req = new GetUserGameRankAllReq();
            req.gameId = game.gameId;
            req.uid = UserManager.getUserId();
            // bindUntilEvent(DESTROY) drops the result if the fragment is destroyed before the
            // response arrives.
            RetrofitManager.getInstance().create(GameDataApi.class).getUserGameRankAll(req)
                    .compose(RxThreadComposeUtil.<TafResponse<GetUserGameRankAllRsp>>create())
                    .compose(this.<TafResponse<GetUserGameRankAllRsp>>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new Consumer<TafResponse<GetUserGameRankAllRsp>>() {
                        @Override
                        public void accept(TafResponse<GetUserGameRankAllRsp> rsp) throws Exception {
                            // Throwing here sends the nonzero code as a TafException to the error
                            // consumer below, which logs it and clears the statics.
                            if (rsp.getCode() != 0) {
                                throw new TafException(rsp.getCode());
                            }

                            // A rank type missing from the response stays 0, which calcRankGap
                            // treats as unranked.
                            int rankDay = 0;
                            int rankWeeks = 0;
                            int rankMonth = 0;
                            for (UserScoreRank rank : rsp.getData().ranks) {
                                if (rank.rankType == 2) {
                                    rankDay = rank.rank;
                                } else if (rank.rankType == 5) {
                                    rankWeeks = rank.rank;
                                } else if (rank.rankType == 6) {
                                    rankMonth = rank.rank;
                                }
                            }

                            // Must come before the statics are cleared, because showRankTips reads
                            // them as the earlier ranks.
                            showRankTips(rankDay, rankWeeks, rankMonth);

                            dayRank = null;
                            weekRank = null;
                            monthRank = null;
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            LogUtils.tag("BaseFragment").e(throwable);

                            dayRank = null;
                            weekRank = null;
                            monthRank = null;
                        }
                    });
        } else {
            dayRank = null;
            weekRank = null;
            monthRank = null;
        }
    }

    /**
     * Waits for a layout pass so the help button has its final position, then inflates the guide
     * overlay, places its own help button over the real one, and pops in a tip whose arrow
     * drawable cycles until the overlay is hidden.
     */
    private void showGuideArrow() {
        mBtnHelp.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removed at once, so the stub is inflated only once; a ViewStub cannot be
                // inflated a second time.
                mBtnHelp.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                final View guideView = mGuideStub.inflate();
                View btnHelp = guideView.findViewById(R.id.btn_guide_help);
                final TextView txtHelpTips = (TextView) guideView.findViewById(R.id.txt_help_tips);
                guideView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        guideView.setVisibility(View.GONE);
                    }
                });

                btnHelp.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        guideView.setVisibility(View.GONE);
                        showHelpDialog();
                    }
                });

                // place the guide's help button over the real one
                Rect rect = new Rect();
                // The help button's bounds, converted into root-container coordinates, so margins
                // measured from the container's edges line it up with the real button.
                rect.set(0, 0, mBtnHelp.getWidth(), mBtnHelp.getHeight());
                mRootContainer.offsetDescendantRectToMyCoords(mBtnHelp, rect);
                ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) btnHelp.getLayoutParams();
                // In RTL the end edge is the left side, so the end margin is the button's left
                // offset; in LTR it is the gap from the button's right edge to the container's
                // right edge, e.g. container 1000 and button right edge 960 give 40.
                if (ScreenUtil.isRtl()) {
                    layoutParams.setMarginEnd(rect.left);
                } else {
                    layoutParams.setMarginEnd(mRootContainer.getWidth() - rect.right);
                }
                layoutParams.topMargin = rect.top;
                btnHelp.setLayoutParams(layoutParams);

                txtHelpTips.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, getResources().getDrawable(R.drawable.ic_arrow_1), null);
                // The tip starts at scale 0 and grows to full size over 200 ms after a 500 ms
                // delay; the arrow cycling begins only when that finishes.
                txtHelpTips.setScaleX(0);
                txtHelpTips.setScaleY(0);
                txtHelpTips.animate().scaleX(1).scaleY(1)
                        .setDuration(200)
                        .setStartDelay(500)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                // Every 400 ms the arrow drawable is swapped; takeWhile stops the
                                // ticker once the overlay is hidden, and bindUntilEvent stops it
                                // on destroy.
                                Observable<Long> observable = Observable.interval(400, TimeUnit.MILLISECONDS)
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .takeWhile(new Predicate<Long>() {
                                            @Override
                                            public boolean test(Long aLong) throws Exception {
                                                return guideView.getVisibility() == View.VISIBLE;
                                            }
                                        }).compose(TeamGameMatchFragment.this.<Long>bindUntilEvent(FragmentEvent.DESTROY));
                                final int[] arrows = new int[]{R.drawable.ic_arrow_1, R.drawable.ic_arrow_2, R.drawable.ic_arrow_3};
                                observable.subscribe(new Consumer<Long>() {
                                    @Override
                                    public void accept(Long aLong) throws Exception {
                                        // Tick n shows arrows[(n + 1) % 3]: tick 0 shows the
                                        // second arrow, because the first was set before the
                                        // animation, then the third, the first, and so on.
                                        int arrowId = arrows[(int) ((aLong + 1) % arrows.length)];
                                        txtHelpTips.setCompoundDrawablesRelativeWithIntrinsicBounds(null,
                                                null, getResources().getDrawable(arrowId), null);
                                    }
                                });
                            }
                        })
                        .start();
            }
        });
    }

    /**
     * Ticks at once and then every second for four ticks, 0 to 3, showing 3, 2, 1, 0 in the
     * countdown dialog; on the last tick only the team owner sends the match request.
     */
    private void startCountDown() {
        // Stops any earlier countdown, so two tickers never update the dialog or call startMatch
        // together.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
        }
        countDownDisposable = Observable.interval(0, 1, TimeUnit.SECONDS)
                .take(4)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The dialog may already be gone if it was cancelled or the state changed.
                        if (countDownDialog != null) {
                            ((TextView) countDownDialog.findViewById(R.id.txt_count_down)).setText(String.valueOf(3 - aLong));
                        }

                        if (aLong == 3) {
                            if (UserManager.getUserId() == teamModel.getOwnerUid()) {
                                startMatch();
                            }
                        }
                    }
                });
    }

    /**
     * True from a successful prepare or match call until the model runs its success or failure
     * callback; repeat taps are ignored in between.
     */
    private boolean matching = false;
    /**
     * The matching-dots ticker started on state 2 and disposed when any other state arrives.
     */
    Disposable matchDotDisposable;

    /**
     * Asks the model to prepare; the flag is set only when the model reports that the call was
     * issued, and both callbacks clear it.
     */
    private void startReadyMatch() {
        if (matching) {
            return;
        }
        if (teamModel != null) {
            boolean success = teamModel.prepare(new Runnable() {
                @Override
                public void run() {
                    matching = false;
                }
            }, new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {
                    matching = false;

                    // TafException code 503 shows msg_team_expired and hands the team model to the
                    // host's onExpire; any other error shows net_error.
                    if (throwable instanceof TafException && ((TafException) throwable).getCode() == 503) {
                        ToastUtil.showToast2(R.string.msg_team_expired);
                        if (getActivity() instanceof TeamGameMatch.TeamModelExpireListener) {
                            ((TeamGameMatch.TeamModelExpireListener) getActivity()).onExpire(teamModel);
                        }
                    } else {
                        ToastUtil.showToast2(R.string.net_error);
                    }
                }
            });
            // A false result leaves matching unset, so the user can tap again.
            if (success) {
                matching = true;
                TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_MATCH_READY_GO, "gameid", String.valueOf(game.gameId));
            }
        }
    }

    /**
     * Sends the match request through the model and returns whether it was issued; returns false
     * when there is no model.
     */
    private boolean requestTeamMatch() {
        if (teamModel == null) {
            return false;
        }
        return teamModel.startMatch(new Runnable() {
            @Override
            public void run() {
                matching = false;
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                matching = false;

                LogUtils.tag("BaseFragment").e("startTeamMatch failed: %s", throwable.getMessage());
                // TafException code 503 shows msg_team_expired and notifies the host, and 505
                // shows network_error; the returns keep those cases from also reaching the
                // net_error toast used for all other failures.
                if (throwable instanceof TafException) {
                    int code = ((TafException) throwable).getCode();
                    if (code == 503) {
                        ToastUtil.showToast2(R.string.msg_team_expired);
                        if (getActivity() instanceof TeamGameMatch.TeamModelExpireListener) {
                            ((TeamGameMatch.TeamModelExpireListener) getActivity()).onExpire(teamModel);
                        }
                        return;
                    } else if (code == 505) {
                        ToastUtil.showToast2(R.string.network_error);
                        return;
                    }
                }
                ToastUtil.showToast2(R.string.net_error);
            }
        });
    }

    /**
     * Set when the match request is issued and again on entering state 2; onMatchResult measures
     * from it.
     */
    private long matchStartTime;

    private void startMatch() {
        if (matching) {
            return;
        }
        if (teamModel != null) {
            boolean success = requestTeamMatch();
            if (success) {
                matching = true;
                matchStartTime = System.currentTimeMillis();
                // Time from initViews to the match request, clamped to 0..600000 ms; e.g. a
                // request 12 minutes after entering is reported as 600000.
                long t2 = Math.max(0, Math.min(matchStartTime - enterTime, 10 * 60 * 1000));
                TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_MATCH_GO, "gameid", String.valueOf(game.gameId), "time2", String.valueOf(t2));
            }
        }
    }

    /**
     * Reads teamModel directly, so callers need a model to be set.
     */
    private boolean isTeamOwner() {
        return teamModel.getOwnerUid() == UserManager.getUserId();
    }

    /**
     * Refreshes the model every time the fragment starts, not only on first creation.
     */
    @Override
    public void onStart() {
        super.onStart();

        if (teamModel != null) {
            teamModel.refresh();
        }
    }

    /**
     * Uses request code 202 for RECORD_AUDIO; the mic is turned on only after the permission is
     * granted and only if a model is still set, and a denial changes nothing.
     */
    private void enableMic() {
        requestPermission(202, new String[]{Manifest.permission.RECORD_AUDIO}, "", new MCPermissionCallBack() {
            @Override
            public void onPermissionGranted(int i, String... strings) {
                if (teamModel != null) {
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHATBOX_MIC_CLICK, "res", "on", "from", "multiplayer");
                    teamModel.enableMic();
                }
            }

            @Override
            public void onPermissionDenied(int i, String... strings) {
                // do nothing
            }
        });
    }

    /**
     * Only asks the host activity to hide its network tip; nothing else happens here.
     */
    private void startPractice() {
        FragmentActivity activity = getActivity();
        if (activity instanceof Listener) {
            ((Listener) activity).hideNetworkTip();
        }
    }

    public void setGuideEnabled(boolean guideEnabled) {
        this.guideEnabled = guideEnabled;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    /**
     * Registers this fragment as a model listener immediately; onDestroyView removes it again.
     */
    public void setTeamModel(TeamGameMatch.TeamModel teamModel) {
        this.teamModel = teamModel;
        if (this.teamModel != null) {
            this.teamModel.addListener(this);
        }
    }

    public void setFeedbackEnabled(boolean feedbackEnabled) {
        this.feedbackEnabled = feedbackEnabled;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (teamModel != null) {
            teamModel.removeListener(this);
        }
    }

    /**
     * Unregisters from the invite manager, resets the ranking manager's total-rank state,
     * dismisses any countdown dialog and clears the static ranks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        GameInviteManager.getInstance().removeListener(this);

        GameRankingManager.getInstance().resetTotalRankState();

        if (countDownDialog != null) {
            countDownDialog.dismiss();
        }

        dayRank = null;
        weekRank = null;
        monthRank = null;
    }

    /**
     * Player and owner changes only affect which buttons show.
     */
    @Override
    public void onPlayersChanged() {
        updateButtons();
    }

    @Override
    public void onOwnerChanged() {
        updateButtons();
    }

    /**
     * Created on entering state 4; dismissed and set to null when any other state arrives.
     */
    private Dialog countDownDialog;
    /**
     * The latest help dialog, dismissed when the state becomes 2 or 99.
     */
    private Dialog helpDialog;

    /**
     * Recomputes the buttons, then opens or closes the countdown for state 4, runs the matching
     * ticker and tips for state 2, shows the success label for state 99, shows chat input and
     * messages only in state 1, and for states 2 and 99 slides the ranking view aside and closes
     * the ranking and help dialogs.
     */
    @Override
    public void onStateChanged() {
        LogUtils.tag("BaseFragment").i("team state change to %s", teamModel.getState());

        updateButtons();

        int teamState = teamModel.getState();

        if (teamState == 4) {
            // A new dialog is created only when none is showing, so repeated state-4 calls neither
            // stack dialogs nor restart the countdown.
            if (countDownDialog == null || !countDownDialog.isShowing()) {
                countDownDialog = new Dialog(getActivity(), R.style.DialogNoTitleNoDimFullscreen);
                countDownDialog.setContentView(R.layout.layout_team_game_match_count_down);
                // Not cancelable, so the back key cannot close it; only the cancel button or a
                // state change closes it.
                countDownDialog.setCancelable(false);
                countDownDialog.findViewById(R.id.btn_cancel_match).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        countDownDialog.dismiss();
                        if (countDownDisposable != null) {
                            countDownDisposable.dispose();
                            countDownDisposable = null;
                        }
                        if (teamModel != null) {
                            // The cancel result comes back as the throwable, null on success; a
                            // non-owner whose cancel succeeds also leaves the team, without a
                            // confirmation dialog.
                            teamModel.cancelPreparing(new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_MATCH_READY_CANCEL, "gameid", String.valueOf(game.gameId),
                                            "usertype", isTeamOwner() ? "1" : "2", "res", throwable == null ? "success" : "fail");
                                    if (throwable == null && !isTeamOwner()) {
                                        FragmentActivity activity = getActivity();
                                        if (activity instanceof Listener) {
                                            ((Listener) activity).onLeaveRequested(false);
                                        }
                                    }
                                }
                            });
                        }
                    }
                });
                // Shown while not focusable and then given the activity's system UI visibility, so
                // showing it leaves the bars as the activity has them.
                countDownDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
                countDownDialog.show();
                countDownDialog.getWindow().getDecorView().setSystemUiVisibility(getActivity().getWindow().getDecorView().getSystemUiVisibility());

                startCountDown();
            }
        } else if (teamState != 4) {
            if (countDownDialog != null) {
                countDownDialog.dismiss();
                countDownDialog = null;
            }
            if (countDownDisposable != null) {
                countDownDisposable.dispose();
                countDownDisposable = null;
            }
        }

        if (teamState == 2) {
            mTxtMatching.setVisibility(View.VISIBLE);
            mTxtMatchingDot.setVisibility(View.VISIBLE);

            // Ticks every 500 ms: the dot count cycles through 0..3 and the seconds shown are
            // tick/2, e.g. tick 7 shows three dots and 3 seconds.
            matchDotDisposable = Observable.interval(0, 500, TimeUnit.MILLISECONDS)
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY))
                    .subscribe(new Consumer<Long>() {
                        @Override
                        public void accept(Long aLong) throws Exception {
                            int n = (int) (aLong % 4);
                            StringBuilder sb = new StringBuilder();
                            for (int i = 1; i <= n; i++) {
                                sb.append('.');
                            }
                            mTxtMatchingDot.setText(sb.toString());

                            mTxtMatching.setText(String.format(TeamGameMatchFragment.this.getString(R.string.matching_time), String.valueOf(aLong / 2)));
                        }
                    });

            mTipsLayout.showTips();
            // Restarts the match clock, so onMatchResult measures from entering state 2 rather
            // than from the button press.
            matchStartTime = System.currentTimeMillis();
        } else {
            mTxtMatching.setVisibility(View.INVISIBLE);
            mTxtMatchingDot.setVisibility(View.INVISIBLE);

            if (matchDotDisposable != null) {
                matchDotDisposable.dispose();
            }
            mTipsLayout.hideTips();
        }

        if (teamState == 99) {
            mTxtMatchingSuccess.setVisibility(View.VISIBLE);
        } else {
            mTxtMatchingSuccess.setVisibility(View.INVISIBLE);
        }

        // Chat input and messages show only in state 1; in other states the input panel is also
        // closed so it does not stay open behind the hidden input.
        mTeamGameInputTextView.setVisibility(teamState == 1 ? View.VISIBLE : View.INVISIBLE);
        if (teamState != 1) {
            mTeamGameInputTextView.hidePanel();
        }
        mMessageListLayout.setVisibility(teamState == 1 ? View.VISIBLE : View.INVISIBLE);

        // Moves the embedded ranking view 52 dp toward the start edge, which is left in LTR and
        // right in RTL.
        if (teamState == 2 || teamState == 99) {
            if (mRankingViewContainer.getVisibility() == View.VISIBLE) {
                float ty = 0;
                if (ScreenUtil.isRtl()) {
                    ty = ScreenUtil.dp2px(52);
                } else {
                    ty = -ScreenUtil.dp2px(52);
                }
                mRankingViewContainer.animate().translationX(ty)
                        .setDuration(250).start();
            }
            GameRankingDialogFragment.dismiss(getActivity());
        }

        if (teamState == 2 || teamState == 99) {
            if (helpDialog != null) {
                helpDialog.dismiss();
            }
        }

        if (teamState != 0) {
            if (teamState == 1) {
                mGuideStub.setVisibility(View.GONE);
            } else {
                mGuideStub.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the owner reports; the time since matchStartTime is clamped to 0..45000 ms, so a 60 s
     * wait is reported as 45000.
     */
    @Override
    public void onMatchResult(TeamMatchResultNotice matchResult) {
        if (teamModel.getOwnerUid() == UserManager.getUserId()) {
            long t3 = Math.max(Math.min(System.currentTimeMillis() - matchStartTime, 45000), 0);
            TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_MATCH_SUCCESS, "gameid", String.valueOf(game.gameId), "time2", String.valueOf(t3));
        }
    }

    /**
     * The activated state marks whether the current user's mic is on.
     */
    @Override
    public void onVoiceMicChanged() {
        if (mBtnMic != null) {
            if (teamModel.isUidMicOn(UserManager.getUserId())) {
                mBtnMic.setActivated(true);
            } else {
                mBtnMic.setActivated(false);
            }
        }
    }

    /**
     * In states 0 and 1 the owner sees matching while the team is not full and play when it is
     * exactly full, and non-owners see only leave; every other state hides all three plus feedback
     * and its tip. Example with maxPlayers 4: an owner with 3 players gets matching, and with 4
     * gets play.
     */
    private void updateButtons() {
        int teamState = teamModel.getState();
        if (teamState == 1 || teamState == 0) {
            boolean isOwner = teamModel.getOwnerUid() == UserManager.getUserId();
            mBtnMatching.setVisibility(isOwner && teamModel.getPlayers().size() != game.maxPlayers ? View.VISIBLE : View.INVISIBLE);
            mBtnPlay.setVisibility(isOwner && teamModel.getPlayers().size() == game.maxPlayers ? View.VISIBLE : View.INVISIBLE);
            mBtnLeave.setVisibility(isOwner ? View.INVISIBLE : View.VISIBLE);
        } else {
            mBtnMatching.setVisibility(View.INVISIBLE);
            mBtnPlay.setVisibility(View.INVISIBLE);
            mBtnLeave.setVisibility(View.INVISIBLE);
            mBtnFeedback.setVisibility(View.INVISIBLE);
            if (feedbackTip != null) {
                feedbackTip.setVisibility(View.GONE);
            }
        }
        if (teamState == 1) {
            mBtnMic.setVisibility(View.VISIBLE);
        } else {
            mBtnMic.setVisibility(View.GONE);
        }
        // Help shows only with a help URL in states 0 and 1; the rank button shows only for ranked
        // games in those same states.
        mBtnHelp.setVisibility(!TextUtils.isEmpty(game.helpUrl) && (teamState == 0 || teamState == 1) ? View.VISIBLE : View.GONE);

        if (rankButton != null) {
            rankButton.setVisibility(game.rank == 1 && (teamState == 0 || teamState == 1) ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Passes the team ID, or an empty string when no model is set, with the game and model to the
     * invite fragment found for this fragment.
     */
    public void updateInviteFragment() {
        String teamId = teamModel == null ? "" : teamModel.getTeamId();
        TeamGameInviteFragment.findInviteFragment(this).setup(teamId, game, teamModel);
    }

    /**
     * A back press first closes an open input panel and is reported as handled; otherwise the base
     * class decides.
     */
    @Override
    public boolean isBackInterceptEnabled() {
        if (mTeamGameInputTextView.getVisibility() == View.VISIBLE && mTeamGameInputTextView.isPanelShown()) {
            mTeamGameInputTextView.hidePanel();
            return true;
        }
        return super.isBackInterceptEnabled();
    }

    public void showPlayerResult(TeamMatchResultNotice notice, Runnable callback) {
        if (mPlayerListLayout != null) {
            mPlayerListLayout.showResult(notice, callback);
        }
    }

    /**
     * Opens the game's help page in a full-screen web dialog inset 120 dp and 30 dp, swapped by
     * orientation, with a practice button only when trainMode is 1.
     */
    private void showHelpDialog() {
        TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_TUTORIAL_CLICK, "gameid", String.valueOf(game.gameId));

        final Dialog dialog = new Dialog(getActivity(), R.style.DialogFullscreen);
        dialog.setContentView(R.layout.dialog_team_game_help);
        boolean landscape = getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
        if (landscape) {
            dialog.getWindow().setLayout(ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(120)
                    , ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(30));
        } else {
            dialog.getWindow().setLayout(ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(30)
                    , ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(120));
        }

        dialog.findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.findViewById(R.id.btn_start_guide).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Practice is allowed only in state 0; in any other state a toast is shown and the
                // dialog stays open.
                if (teamModel.getState() != 0) {
                    ToastUtil.showToast2(R.string.message_guide_mode_not_available_in_teaming);
                    return;
                }
                dialog.dismiss();
                TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_TUTORIAL_PRACTICE, "gameid", String.valueOf(game.gameId));
                startPractice();
            }
        });
        WebView webView = (WebView) dialog.findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        UIUtil.setSafeBrowsing(webView.getSettings(), false);
        webView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        String url;
        // Adds lang and countryCode after '?' when the URL has no query yet, or after '&' when it
        // already has one, so an existing query string is kept.
        if (!game.helpUrl.contains("?")) {
            url = game.helpUrl + "?lang=" + LanguageUtil.getSystemLanguageCode() + "&countryCode=" + LanguageUtil.getCountryCode();
        } else {
            url = game.helpUrl + "&lang=" + LanguageUtil.getSystemLanguageCode() + "&countryCode=" + LanguageUtil.getCountryCode();
        }
        webView.loadUrl(url);
        dialog.findViewById(R.id.btn_start_guide).setVisibility(game.trainMode == 1 ? View.VISIBLE : View.GONE);
        dialog.setCanceledOnTouchOutside(false);
        // Shown while not focusable so showing it leaves the system bars alone, then immersive
        // flags are set on the dialog's own window and focusability is restored so the page and
        // buttons take input.
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        dialog.show();
        dialog.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        dialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        helpDialog = dialog;
    }

    /**
     * Slides the blue background in from the left and the red from the right over 200 ms, then
     * reveals the VS icon and shrinks it from 2x to 1x with an overshoot over 500 ms; the callback
     * runs 2 s after the whole set ends, and only if the fragment is still added.
     */
    private void playIntroAnimation(View container, final Runnable callback) {
        final View bgBlue = container.findViewById(R.id.bg_blue);
        final View bgRed = container.findViewById(R.id.bg_red);
        final View vsIcon = container.findViewById(R.id.img_vs);
        SVGAImageView svgaView = (SVGAImageView) container.findViewById(R.id.svga_light);

        bgBlue.setVisibility(View.VISIBLE);
        bgRed.setVisibility(View.VISIBLE);

        AnimatorSet animatorSet = new AnimatorSet();
        new GuillotineInterpolator();

        // Start offsets use the views' widths, so this must run after layout; its only caller runs
        // from showMatchSuccess's global layout listener.
        ObjectAnimator animatorBlueBg = ObjectAnimator.ofFloat(bgBlue, "translationX", -bgBlue.getWidth(), 0);
        animatorBlueBg.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator animatorRedBg = ObjectAnimator.ofFloat(bgRed, "translationX", bgRed.getWidth(), 0);
        animatorRedBg.setInterpolator(new AccelerateInterpolator());

        ObjectAnimator animatorVsIconX = ObjectAnimator.ofFloat(vsIcon, "scaleX", 2, 1);
        ObjectAnimator animatorVsIconY = ObjectAnimator.ofFloat(vsIcon, "scaleY", 2, 1);

        animatorVsIconX.setInterpolator(new OvershootInterpolator(2));
        animatorVsIconY.setInterpolator(new OvershootInterpolator(2));

        AnimatorSet pre = new AnimatorSet();
        pre.playTogether(animatorBlueBg, animatorRedBg);
        pre.setDuration(200);
        pre.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                vsIcon.setVisibility(View.VISIBLE);
            }
        });

        AnimatorSet post = new AnimatorSet();
        post.playTogether(animatorVsIconX, animatorVsIconY);
        post.setDuration(500);

        animatorSet.playSequentially(pre, post);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        if (isAdded() && callback != null) {
                            callback.run();
                        }
                    }
                }, 2000, TimeUnit.MILLISECONDS);
            }
        });
        animatorSet.start();
    }

    /**
     * Orders the match's players with the current user's sub-team first, fills views that have no
     * player yet with players not already shown, waits for their avatars for at most one second,
     * then slides the views in and plays the intro.
     */
    private void assignPlayers(final View container, final List<TeamGamePlayerView> players, final TeamMatchResultNotice notice, final Runnable callback) {
        List<PlayerInfo> playerList = new ArrayList<>();

        // own sub-team first, then the opponents
        String winTeamId = "";
        // If the current user is missing from the notice, winTeamId stays empty and only players
        // with an empty subTeamId are placed first.
        for (PlayerInfo playerInfo : notice.players) {
            if (playerInfo.uid == UserManager.getUserId()) {
                winTeamId = playerInfo.subTeamId;
                break;
            }
        }
        for (PlayerInfo playerInfo : notice.players) {
            if (TextUtils.equals(winTeamId, playerInfo.subTeamId)) {
                playerList.add(playerInfo);
            }
        }
        for (PlayerInfo playerInfo : notice.players) {
            if (!TextUtils.equals(winTeamId, playerInfo.subTeamId)) {
                playerList.add(playerInfo);
            }
        }

        List<Completable> completables = new ArrayList<>();

        List<PlayerInfo> existPlayerList = new ArrayList<>();
        for (TeamGamePlayerView playerView : players) {
            PlayerInfo playerInfo = playerView.getPlayerInfo();
            if (playerInfo != null) {
                existPlayerList.add(playerInfo);
            }
        }

        // Removes one entry per uid already shown in a view, leaving only the players that still
        // need one; the inner loop breaks right after removing, so the list is not iterated after
        // it changes.
        List<PlayerInfo> playerListCopy = new ArrayList<>(playerList);
        for (PlayerInfo playerInfo : existPlayerList) {
            for (PlayerInfo next : playerListCopy) {
                if (next.uid == playerInfo.uid) {
                    playerListCopy.remove(next);
                    break;
                }
            }
        }

        for (final TeamGamePlayerView playerView : players) {
            playerView.setNickVisible(false);

            // Empty views take the remaining players in order; once none are left, further empty
            // views stay empty.
            if (playerView.getPlayerInfo() == null) {
                if (playerListCopy.isEmpty()) {
                    continue;
                }
                final PlayerInfo playerInfo = playerListCopy.remove(0);
                // Each avatar load becomes a Completable that completes from the view's callback,
                // unless it has already been disposed.
                completables.add(Completable.create(new CompletableOnSubscribe() {
                    @Override
                    public void subscribe(final CompletableEmitter e) throws Exception {
                        playerView.setPlayerInfoWithCallback(playerInfo, playerInfo.uid == teamModel.getOwnerUid(), false, new Runnable() {
                            @Override
                            public void run() {
                                if (!e.isDisposed()) {
                                    e.onComplete();
                                }
                            }
                        });
                    }
                }));
            }
        }

        // Nothing to wait for, so the slide-in and intro start at once.
        if (completables.isEmpty()) {
            slidePlayersIn(players);
            playIntroAnimation(container, callback);
            return;
        }
        // go on once all avatars are loaded, or after one second at most
        Completable.ambArray(
                Completable.merge(completables),
                Completable.timer(1000, TimeUnit.MILLISECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .doOnComplete(new Action() {
                            @Override
                            public void run() throws Exception {
                                // If the timer wins, resetAvatar is called on every view, whether
                                // or not its avatar arrived.
                                for (TeamGamePlayerView playerView : players) {
                                    playerView.resetAvatar();
                                }
                            }
                        })
        ).subscribe(new Action() {
            @Override
            public void run() throws Exception {
                // The fragment may have been removed during the wait.
                if (isAdded()) {
                    slidePlayersIn(players);
                    playIntroAnimation(container, callback);
                }
            }
        });
    }

    /**
     * The first two views slide in from three of their own widths to the left and the rest from
     * three widths to the right, each over 300 ms.
     */
    private void slidePlayersIn(List<TeamGamePlayerView> players) {
        for (int i = 0; i < players.size(); i++) {
            TeamGamePlayerView playerView = players.get(i);
            playerView.setVisibility(View.VISIBLE);
            playerView.clearAnimation();
            if (i < 2) {
                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, -3f, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
                animation.setDuration(300);
                playerView.startAnimation(animation);
            } else {
                TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 3f, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0);
                animation.setDuration(300);
                playerView.startAnimation(animation);
            }
        }
    }

    private void showMatchSuccess(final List<TeamGamePlayerView> players, final TeamMatchResultNotice notice, final Runnable callback) {
        // Inflated with the root only to get layout params, then added at index 0 so it draws
        // behind the existing children.
        final ConstraintLayout container = (ConstraintLayout) LayoutInflater.from(getActivity())
                .inflate(R.layout.layout_team_group_match_success, mRootContainer, false);
        mRootContainer.addView(container, 0);
        View bgBlue = container.findViewById(R.id.bg_blue);
        View bgRed = container.findViewById(R.id.bg_red);
        View vsIcon = container.findViewById(R.id.img_vs);
        bgBlue.setVisibility(View.INVISIBLE);
        bgRed.setVisibility(View.INVISIBLE);
        vsIcon.setVisibility(View.INVISIBLE);
        bgBlue.setTranslationY(-ScreenUtil.dp2px(13));
        bgRed.setTranslationY(ScreenUtil.dp2px(13));

        final int sz = ScreenUtil.dp2px(69);
        int offset = ScreenUtil.dp2px(40);
        int vsMargin = ScreenUtil.dp2px(35);
        int margin = ScreenUtil.dp2px(60);
        for (int i = 0; i < players.size(); i++) {
            TeamGamePlayerView playerView = players.get(i);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(sz, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomToBottom = ConstraintSet.PARENT_ID;
            layoutParams.topToTop = ConstraintSet.PARENT_ID;
            layoutParams.rightToRight = ConstraintSet.PARENT_ID;
            layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
            playerView.setAvatarSize(sz);
            playerView.setVisibility(View.INVISIBLE);
            playerView.setRankVisible(false);
            playerView.setNickVisible(false);
            playerView.setGlobalRankVisible(false);
            container.addView(playerView, layoutParams);

            // first half to the left of the VS icon, second half to the right
            if (i < players.size() / 2) {
                // Example with 4 players, using 40, 35 and 60 dp: indexes 0 and 1 sit at -135 and
                // -75 dp, and indexes 2 and 3 at +75 and +135 dp from center.
                playerView.setTranslationX(-offset - vsMargin - (players.size() / 2 - i - 1) * margin);
            } else {
                playerView.setTranslationX(offset + vsMargin + (i - players.size() / 2) * margin);
            }
        }

        // Waits one layout pass so the overlay and its background bars have widths before the
        // intro animation reads them.
        container.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                container.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                assignPlayers(container, players, notice, callback);
            }
        });
    }

    /**
     * Returns how many places a rank improved, treating 0 and values of 10000 or more as unranked:
     * an unranked new rank gives 0, an old rank of 0 gives 10000 - new, and a smaller new rank
     * gives min(old, 10000) - new. Examples: (150, 0) gives 9850, (150, 300) gives 150, (150,
     * 12000) gives 9850, (300, 150) gives 0.
     */
    private static int calcRankGap(int newRank, int oldRank) {
        if (newRank == 0 || newRank >= 10000) {
            return 0;
        }
        if (oldRank == 0) {
            return 10000 - newRank;
        } else if (oldRank > newRank) {
            int max = 10000;
            if (oldRank < max) {
                max = oldRank;
            }
            return max - newRank;
        }
        return 0;
    }

    /**
     * Builds a popup with one row per period whose rank improved, places it beside the embedded
     * ranking view in landscape or under the rank button in portrait, and removes it after 5
     * seconds.
     */
    private void showRankTips(int rankDay, int rankWeeks, int rankMonth) {
        // Nothing is compared unless all three earlier ranks are set.
        if (dayRank == null || weekRank == null || monthRank == null) {
            return;
        }

        int dayGap = calcRankGap(rankDay, dayRank);
        int weekGap = calcRankGap(rankWeeks, weekRank);
        int monthGap = calcRankGap(rankMonth, monthRank);

        // No period improved, so no popup is shown.
        if (dayGap == 0 && weekGap == 0 && monthGap == 0) {
            return;
        }

        boolean landscape = getResources().getConfiguration().orientation
                == Configuration.ORIENTATION_LANDSCAPE;
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        final LinearLayout layout = new LinearLayout(getActivity());
        layout.setOrientation(LinearLayout.VERTICAL);
        if (dayGap > 0) {
            View item = inflater.inflate(R.layout.item_self_game_rank, layout, false);
            TextView txtRank = (TextView) item.findViewById(R.id.txt_rank);
            final View imgRankUp = item.findViewById(R.id.img_rank_up);
            // An earlier rank that counted as unranked shows the new rank with the "to" string and
            // no arrow; otherwise the "up" string shows the gap and the arrow bobs 5 dp upward
            // four times, since repeatCount 3 adds three runs to the first.
            if (dayRank == 0 || dayRank >= 10000) {
                txtRank.setText(String.format(getString(R.string.label_ranking_day_to), String.valueOf(rankDay)));
                imgRankUp.setVisibility(View.GONE);
            } else {
                txtRank.setText(String.format(getString(R.string.label_ranking_day_up), String.valueOf(dayGap)));
                ObjectAnimator animator = ObjectAnimator.ofFloat(imgRankUp, "translationY",
                        new float[]{0, -ScreenUtil.dp2px(5)});
                animator.setDuration(1000);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(3);
                animator.setRepeatMode(ObjectAnimator.RESTART);
                animator.start();
                // A listener added after start still receives the end event, which puts the arrow
                // back at its resting position.
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        imgRankUp.setTranslationY(0);
                    }
                });
            }
            layout.addView(item);
        }
        // The weekly row follows the same rules as the daily row, using weekRank and weekGap.
        if (weekGap > 0) {
            View item = inflater.inflate(R.layout.item_self_game_rank, layout, false);
            TextView txtRank = (TextView) item.findViewById(R.id.txt_rank);
            final View imgRankUp = item.findViewById(R.id.img_rank_up);
            if (weekRank == 0 || weekRank >= 10000) {
                txtRank.setText(String.format(getString(R.string.label_ranking_weeks_to), String.valueOf(rankWeeks)));
                imgRankUp.setVisibility(View.GONE);
            } else {
                txtRank.setText(String.format(getString(R.string.label_ranking_weeks_up), String.valueOf(weekGap)));
                ObjectAnimator animator = ObjectAnimator.ofFloat(imgRankUp, "translationY",
                        new float[]{0, -ScreenUtil.dp2px(5)});
                animator.setDuration(1000);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(3);
                animator.setRepeatMode(ObjectAnimator.RESTART);
                animator.start();
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        imgRankUp.setTranslationY(0);
                    }
                });
            }
            layout.addView(item);
        }
        // The monthly row follows the same rules, using monthRank and monthGap.
        if (monthGap > 0) {
            View item = inflater.inflate(R.layout.item_self_game_rank, layout, false);
            TextView txtRank = (TextView) item.findViewById(R.id.txt_rank);
            final View imgRankUp = item.findViewById(R.id.img_rank_up);
            if (monthRank == 0 || monthRank >= 10000) {
                txtRank.setText(String.format(getString(R.string.label_ranking_month_to), String.valueOf(rankMonth)));
                imgRankUp.setVisibility(View.GONE);
            } else {
                txtRank.setText(String.format(getString(R.string.label_ranking_month_up), String.valueOf(monthGap)));
                ObjectAnimator animator = ObjectAnimator.ofFloat(imgRankUp, "translationY",
                        new float[]{0, -ScreenUtil.dp2px(5)});
                animator.setDuration(1000);
                animator.setInterpolator(new LinearInterpolator());
                animator.setRepeatCount(3);
                animator.setRepeatMode(ObjectAnimator.RESTART);
                animator.start();
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        imgRankUp.setTranslationY(0);
                    }
                });
            }
            layout.addView(item);
        }
        if (landscape) {
            layout.setBackgroundResource(R.drawable.bg_game_rank_tips_popup_land);
            layout.setPaddingRelative(ScreenUtil.dp2px(25), ScreenUtil.dp2px(8), ScreenUtil.dp2px(16), ScreenUtil.dp2px(8));
        } else {
            layout.setBackgroundResource(R.drawable.bg_game_rank_tips_popup);
            layout.setPadding(ScreenUtil.dp2px(18), ScreenUtil.dp2px(15), ScreenUtil.dp2px(18), ScreenUtil.dp2px(10));
        }
        // Measured with no size limit so the popup's natural width and height become its layout
        // params.
        int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        layout.measure(spec, spec);
        int width = layout.getMeasuredWidth();
        if (landscape) {
            Rect rect = new Rect(0, 0, mRankingViewContainer.getWidth(), mRankingViewContainer.getHeight());
            mRootContainer.offsetDescendantRectToMyCoords(mRankingViewContainer, rect);
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, layout.getMeasuredHeight());
            layoutParams.startToStart = ConstraintSet.PARENT_ID;
            layoutParams.topToTop = ConstraintSet.PARENT_ID;
            // Landscape: starts 5 dp past the ranking view's width and lines up with its top.
            layoutParams.setMarginStart(mRankingViewContainer.getWidth() + ScreenUtil.dp2px(5));
            layoutParams.topMargin = rect.top;
            mRootContainer.addView(layout, layoutParams);
        } else {
            Rect rect = new Rect(0, 0, rankButton.getWidth(), rankButton.getHeight());
            mRootContainer.offsetDescendantRectToMyCoords(rankButton, rect);
            if (ScreenUtil.isRtl()) {
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, layout.getMeasuredHeight());
                layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
                layoutParams.topToTop = ConstraintSet.PARENT_ID;
                // Portrait RTL: centered under the rank button, 5 dp below it, with the margin
                // clamped at 0; e.g. button 80..180 and popup 300 give 130 - 150 = -20, clamped to
                // 0.
                layoutParams.leftMargin = Math.max(0, (rect.left + rect.right) / 2 - width / 2);
                layoutParams.topMargin = rect.bottom + ScreenUtil.dp2px(5);
                mRootContainer.addView(layout, layoutParams);
            } else {
                ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, layout.getMeasuredHeight());
                layoutParams.rightToRight = ConstraintSet.PARENT_ID;
                layoutParams.topToTop = ConstraintSet.PARENT_ID;
                // Portrait LTR: container 1080, button 900..1000 and popup 300 give 1080 - 950 -
                // 150 = -20, clamped to 0, so the popup stays inside the right edge.
                layoutParams.rightMargin = Math.max(0, mRootContainer.getWidth() - (rect.left + rect.right) / 2 - width / 2);
                layoutParams.topMargin = rect.bottom + ScreenUtil.dp2px(5);
                mRootContainer.addView(layout, layoutParams);
            }
        }

        // Removed after 5 s; if the fragment is destroyed first, bindUntilEvent drops the timer.
        Observable.timer(5, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<Long>bindUntilEvent(FragmentEvent.DESTROY))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mRootContainer.removeView(layout);
                    }
                });
    }


    /**
     * Creates a tip bubble under the feedback button after its first layout and moves it whenever
     * the button's layout changes; tapping the tip removes it and opens feedback.
     */
    private void setupFeedbackButton() {
        mBtnFeedback.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom,
                                       int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // The tip moves only while still attached; once a tap has removed it, layout
                // changes are ignored.
                if (feedbackTip != null && feedbackTip.getParent() != null) {
                    int btnW = mBtnFeedback.getWidth();
                    Rect rect = new Rect(0, 0, btnW, mBtnFeedback.getHeight());
                    mRootContainer.offsetDescendantRectToMyCoords(mBtnFeedback, rect);
                    if (ScreenUtil.isRtl()) {
                        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(feedbackTip.getWidth(), feedbackTip.getMeasuredHeight());
                        layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
                        layoutParams.topToTop = ConstraintSet.PARENT_ID;
                        // RTL lines up the tip's left edge with the button's left edge, since
                        // rect.right - btnW equals rect.left; LTR lines up its right edge with the
                        // button's right edge.
                        layoutParams.leftMargin = Math.max(0, rect.right - btnW);
                        layoutParams.topMargin = rect.bottom + ScreenUtil.dp2px(5);
                        feedbackTip.setLayoutParams(layoutParams);
                    } else {
                        ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(feedbackTip.getWidth(), feedbackTip.getMeasuredHeight());
                        layoutParams.rightToRight = ConstraintSet.PARENT_ID;
                        layoutParams.topToTop = ConstraintSet.PARENT_ID;
                        layoutParams.rightMargin = Math.max(0, mRootContainer.getWidth() - rect.left - btnW);
                        layoutParams.topMargin = rect.bottom + ScreenUtil.dp2px(5);
                        feedbackTip.setLayoutParams(layoutParams);
                    }
                }
            }
        });
        mBtnFeedback.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mBtnFeedback.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                // Created here rather than in the layout, so it stays null until the button's
                // first layout; updateButtons and the layout-change listener both check for that.
                feedbackTip = new TextView(getActivity());
                feedbackTip.setTextColor(getResources().getColor(R.color.white));
                feedbackTip.setBackgroundResource(R.drawable.bg_green_msg);
                feedbackTip.setTextSize(13);
                feedbackTip.setGravity(Gravity.CENTER);
                feedbackTip.setPadding(ScreenUtil.dp2px(5), ScreenUtil.dp2px(6), ScreenUtil.dp2px(5), 0);
                feedbackTip.setHeight(ScreenUtil.dp2px(45));
                feedbackTip.setText(getResources().getString(R.string.msg_feedback_game));

                // Measured with no size limit to get its natural width; the height is fixed at 45
                // dp by setHeight.
                int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                feedbackTip.measure(spec, spec);
                int width = feedbackTip.getMeasuredWidth();

                int btnW = mBtnFeedback.getWidth();
                Rect rect = new Rect(0, 0, btnW, mBtnFeedback.getHeight());
                mRootContainer.offsetDescendantRectToMyCoords(mBtnFeedback, rect);
                if (ScreenUtil.isRtl()) {
                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, feedbackTip.getMeasuredHeight());
                    layoutParams.leftToLeft = ConstraintSet.PARENT_ID;
                    layoutParams.topToTop = ConstraintSet.PARENT_ID;
                    layoutParams.leftMargin = Math.max(0, rect.right - btnW);
                    layoutParams.topMargin = rect.bottom + ScreenUtil.dp2px(5);
                    mRootContainer.addView(feedbackTip, layoutParams);
                } else {
                    ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(width, feedbackTip.getMeasuredHeight());
                    layoutParams.rightToRight = ConstraintSet.PARENT_ID;
                    layoutParams.topToTop = ConstraintSet.PARENT_ID;
                    layoutParams.rightMargin = Math.max(0, mRootContainer.getWidth() - rect.left - btnW);
                    layoutParams.topMargin = rect.bottom + ScreenUtil.dp2px(5);
                    mRootContainer.addView(feedbackTip, layoutParams);
                }

                feedbackTip.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isAdded()) {
                            return;
                        }
                        mRootContainer.removeView(feedbackTip);
                        openFeedback();
                    }
                });
            }
        });
    }

    /**
     * Reports the click with the game ID and opens the customer service screen with its feedback
     * flag set.
     */
    private void openFeedback() {
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_TESTGAME_FEEDBACK_CLICK,
                "gameid", String.valueOf(game.gameId), "from", "multiplayer");

        CustomerServiceActivity.startWithFeedbackFlag(getActivity(), true);
    }

    /**
     * Tip bubble under the feedback button; null until setupFeedbackButton's first layout
     * callback.
     */
    TextView feedbackTip;
}
