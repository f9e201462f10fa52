/*
 * A FrameLayout that shows one player slot in a team match: a Glide-loaded avatar with either a
 * plain border or a face frame, owner and mic flags, nickname, score, monthly rank, level badge,
 * and an SVGA emoji played in a container bound from outside. The slot starts empty after init.
 * Every setPlayerInfo variant goes through setPlayerInfoWithCallback, and clearPlayer puts the
 * slot back to empty and clears the level guard. The rankVisible and micVisible flags are
 * remembered, so later score and mic updates follow them. bindEmojiView must run before
 * playSvgaEmoji, and before clearPlayer on an occupied slot, because both use the emoji views it
 * sets.
 */
package com.dallevex.omhcg.ui.game.match.team;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.PlayerInfo;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import org.jetbrains.annotations.NotNull;

public class TeamGamePlayerView extends FrameLayout {

    /**
     * Null means the slot is empty; the click handler, setMicVisible and clearPlayer all test
     * this.
     */
    private PlayerInfo playerInfo;
    /**
     * Read through TeamGamePlayerView.this.owner inside the Glide listeners, so the border style
     * follows the owner state at the moment the load finishes, not when it started.
     */
    private boolean owner;
    private View avatarContainer;
    private ImageView avatarView;
    private ImageView avatarBorderView;
    private ImageView faceFrameView;
    private ImageView ownerFlagView;
    private ImageView micFlagView;
    private TextView nickNameView;
    private TextView scoreView;
    private TextView globalRankView;
    private TextView levelView;
    /**
     * Only the layout that contains rl_land_level has this view; when it is absent, landLevelView
     * and landNickNameView stay null and setLandLevel in landscape would dereference them.
     */
    private View landLevelLayout;
    private TextView landLevelView;
    private TextView landNickNameView;
    /**
     * Remembered so setScoreAndLevel keeps the score hidden while ranks are turned off.
     */
    private boolean rankVisible = false;
    private boolean globalRankVisible = false;
    /**
     * Combined with isMicAvailable in setPlayerInfoWithCallback, and with player presence in
     * setMicVisible.
     */
    private boolean micVisible = false;
    /**
     * True from the start of an avatar request until one of its listener callbacks runs;
     * resetAvatar acts only while it is true.
     */
    private boolean avatarLoading;
    private View emojiContainer;
    private SVGAImageView emojiSvgaView;
    private OnEmojiShowListener emojiShowListener;

    /**
     * Subscription for the emoji currently being parsed; it is disposed before a new parse so an
     * older parse that finishes late cannot show its emoji.
     */
    private Disposable svgaDisposable;
    /**
     * Created lazily on the first emoji and then reused.
     */
    private SVGAParser svgaParser;
    private Listener listener;

    public TeamGamePlayerView(Context context) {
        super(context);
        init();
    }

    public TeamGamePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TeamGamePlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * The emoji container lives outside this view. Its SVGA callback hides the container and the
     * animation once progress reaches 100%, and both start hidden.
     */
    public void bindEmojiView(View emojiContainer, OnEmojiShowListener emojiShowListener) {
        this.emojiContainer = emojiContainer;
        this.emojiShowListener = emojiShowListener;
        emojiSvgaView = emojiContainer.findViewById(R.id.svga_emoji);
        emojiSvgaView.setCallback(new SVGACallback() {
            @Override
            public void onStep(int frame, double percentage) {
                // hide the emoji once the animation has reached its end
                if (percentage >= 1) {
                    TeamGamePlayerView.this.emojiContainer.setVisibility(View.GONE);
                    emojiSvgaView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {

            }

            @Override
            public void onRepeat() {

            }
        });
        emojiContainer.setVisibility(View.GONE);
        emojiSvgaView.setVisibility(View.GONE);
    }


    /**
     * Inflates the layout, caches child views and sets the same empty state that clearPlayer
     * restores. Avatar clicks are ignored on an empty slot and on the current user's own slot,
     * where uid equals UserManager.getUserId().
     */
    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_team_match_player_view, this);
        avatarContainer = findViewById(R.id.avatar_container);
        avatarView = findViewById(R.id.img_avatar);
        faceFrameView = findViewById(R.id.iv_beautify);
        avatarBorderView = findViewById(R.id.img_avatar_border);
        ownerFlagView = findViewById(R.id.img_owner_flag);
        micFlagView = findViewById(R.id.img_mic_flag);
        nickNameView = findViewById(R.id.txt_nick_name);
        scoreView = findViewById(R.id.txt_score_and_level);
        globalRankView = findViewById(R.id.txt_global_rank);
        levelView = findViewById(R.id.tv_level);
        landLevelLayout = findViewById(R.id.rl_land_level);
        if(landLevelLayout != null){
            landLevelView = findViewById(R.id.tv_level2);
            landNickNameView = findViewById(R.id.txt_nick_name2);
        }

        this.playerInfo = null;
        owner = false;
        ownerFlagView.setVisibility(INVISIBLE);
        micFlagView.setVisibility(INVISIBLE);
        nickNameView.setText("");
        Glide.with(getContext())
                .load(R.drawable.team_match_player_empty)
                .into(avatarView);
        avatarBorderView.setVisibility(INVISIBLE);

        avatarView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(playerInfo != null && playerInfo.uid != UserManager.getUserId()){
                    if(listener != null){
                        listener.onPlayerClick(playerInfo);
                    }
                }
            }
        });
    }

    public void setNickSize(int size) {
        nickNameView.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    /**
     * Returns the container's layout width, which is the size given to setAvatarSize or the width
     * from the layout file.
     */
    public int getAvatarSize() {
        return avatarContainer.getLayoutParams().width;
    }

    public void setAvatarSize(int size) {
        ViewGroup.LayoutParams lp = avatarContainer.getLayoutParams();
        lp.height = size;
        lp.width = size;
        avatarContainer.setLayoutParams(lp);

        lp = avatarView.getLayoutParams();
        // The inner avatar is the container size divided by 1.133; for example, 68 px gives (int)
        // 60.017, which is 60 px. The border is given the same LayoutParams object, so it always
        // gets the same size as the avatar.
        lp.height = lp.width = (int) (size / 1.133);
        avatarView.setLayoutParams(lp);
        avatarBorderView.setLayoutParams(lp);
    }

    public void setGlobalRankVisible(boolean visible) {
        globalRankVisible = visible;
        globalRankView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setLevel(String level, String levelColor) {
        // The tag works as a once-only guard. After the first non-empty level is shown, later
        // calls do nothing until the tag is cleared, which clearPlayer does when the slot is
        // emptied.
        if (levelView.getTag() == null && !StringUtil.isEmpty(level)) {
            levelView.setVisibility(VISIBLE);
            levelView.setTag(level);
            UIUtil.setTextAndLoadBackground(level, levelColor, levelView);
        }
    }

    /**
     * A score of 0 clears the text and cup icon and hides the view whatever rankVisible says. Any
     * other score shows the cup and the formatted score, but only while rankVisible is true.
     */
    public void setScoreAndLevel(long score) {
        if (score == 0) {
            scoreView.setText("");
            scoreView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            scoreView.setVisibility(View.GONE);
        } else {
            Drawable cup = getResources().getDrawable(R.drawable.icon_ranking_cup_sm);
            scoreView.setCompoundDrawablesRelativeWithIntrinsicBounds(cup, null, null, null);
            scoreView.setText(GameRankingManager.getInstance().formatScore(score));
            scoreView.setVisibility(rankVisible ? VISIBLE : GONE);
        }
    }

    /**
     * A rank of 0 shows the no-rank label; otherwise the rank, for example 12, is inserted as the
     * string "12" into the month-rank format.
     */
    public void setGlobalRank(int rank) {
        if (rank != 0) {
            globalRankView.setText(String.format(getResources().getString(R.string.label_month_rank), String.valueOf(rank)));
        } else {
            globalRankView.setText(R.string.label_no_rank);
        }
    }

    /**
     * Applies the visibility at once even when the score text is empty, and stores the flag for
     * later setScoreAndLevel calls.
     */
    public void setRankVisible(boolean visible) {
        rankVisible = visible;
        scoreView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * The flag stays invisible on an empty slot. This check does not include the isMicAvailable
     * value passed to setPlayerInfoWithCallback.
     */
    public void setMicVisible(boolean visible) {
        micVisible = visible;
        this.micFlagView.setVisibility((!visible || playerInfo == null) ? INVISIBLE : VISIBLE);
    }

    /**
     * Same as setPlayerInfoWithMic with the mic treated as available.
     */
    public void setPlayerInfo(@NonNull PlayerInfo info, boolean owner) {
        setPlayerInfoWithMic(info, owner, true);
    }

    /**
     * Same as setPlayerInfoWithCallback with no completion callback.
     */
    public void setPlayerInfoWithMic(@NonNull PlayerInfo info, boolean owner, boolean isMicAvailable) {
        setPlayerInfoWithCallback(info, owner, isMicAvailable, null);
    }

    /**
     * The early return compares only uid and owner, so a new avatar, nickname or face frame for
     * the same uid and owner state is not applied, and the callback does not run.
     */
    public void setPlayerInfoWithCallback(@NonNull PlayerInfo info, boolean owner, boolean isMicAvailable, Runnable callback) {
        // nothing to do when the same player is shown with the same owner state
        if (playerInfo != null && info != null && playerInfo.uid == info.uid && this.owner == owner) {
            return;
        }

        LogUtils.d((Object) "==========setPlayerInfo");
        playerInfo = info;
        this.owner = owner;
        ownerFlagView.setVisibility(owner ? VISIBLE : INVISIBLE);

        // The decode size depends on orientation, 61dp in landscape and 51dp in portrait, and
        // override makes Glide decode the circle-cropped avatar at that pixel size.
        int avatarSize;
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            avatarSize = ScreenUtil.dp2px(61F);
        } else {
            avatarSize = ScreenUtil.dp2px(51F);
        }
        // Set before the request starts, so resetAvatar can tell that a load is still pending.
        avatarLoading = true;
        Glide.with(getContext())
                .load(playerInfo.avatarUrl)
                .error(R.drawable.user_profile_default)
                .circleCrop()
                .override(avatarSize, avatarSize)
                .addListener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        avatarLoading = false;
                        if (callback != null) {
                            callback.run();
                        }
                        avatarBorderView.setVisibility(VISIBLE);
                        if (TeamGamePlayerView.this.owner) {
                            avatarBorderView.setImageResource(R.drawable.team_player_avatar_border_owner);
                        } else {
                            avatarBorderView.setImageResource(R.drawable.team_player_avatar_border);
                        }
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        avatarLoading = false;
                        if (callback != null) {
                            callback.run();
                        }
                        avatarBorderView.setVisibility(VISIBLE);
                        if (TextUtils.isEmpty(info.faceFrame)) {
                            if (TeamGamePlayerView.this.owner) {
                                avatarBorderView.setImageResource(R.drawable.team_player_avatar_border_owner);
                            } else {
                                avatarBorderView.setImageResource(R.drawable.team_player_avatar_border);
                            }
                            avatarBorderView.setVisibility(VISIBLE);
                        } else {

                            avatarBorderView.setVisibility(INVISIBLE);
                        }
                        return false;
                    }
                })
                .into(avatarView);

        // The face frame is loaded on its own, apart from the avatar request and its listener.
        if (TextUtils.isEmpty(info.faceFrame)) {
            faceFrameView.setVisibility(INVISIBLE);
        } else {
            faceFrameView.setVisibility(VISIBLE);
            GlideImageLoader.loadUrl(faceFrameView, info.faceFrame);
        }

        nickNameView.setText(playerInfo.nickName);
        // Shown only when the caller says the mic is available and setMicVisible(true) has been
        // called.
        micFlagView.setVisibility((isMicAvailable && micVisible) ? VISIBLE : INVISIBLE);
    }

    /**
     * In landscape, the level and nickname move into the land views. The nickname is copied from
     * nickNameView, so the player must be set first for text to appear. This path has no once-only
     * tag guard and overwrites on every call. In portrait, it falls back to setLevel and its
     * guard.
     */
    public void setLandLevel(String level,String levelColor){
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            landLevelLayout.setVisibility(VISIBLE);
            levelView.setVisibility(GONE);
            nickNameView.setVisibility(GONE);
            landNickNameView.setText(nickNameView.getText());
            landLevelView.setTag(level);
            UIUtil.setTextAndLoadBackground(level, levelColor, landLevelView);
        }else {
            setLevel(level,levelColor);
        }
    }

    public PlayerInfo getPlayerInfo() {
        return playerInfo;
    }

    /**
     * Has an effect only while an avatar load is pending. It loads the default profile image into
     * the same avatarView target.
     */
    public void resetAvatar() {
        if (avatarLoading) {
            avatarLoading = false;
            Glide.with(getContext())
                    .load(R.drawable.user_profile_default)
                    .into(avatarView);
        }
    }

    /**
     * Does nothing on an already empty slot. Besides restoring the init state, it stops and hides
     * the emoji and clears the score, rank and level. Clearing the level tag lets the next
     * setLevel call take effect.
     */
    public void clearPlayer() {
        if (playerInfo == null) {
            return;
        }

        playerInfo = null;
        owner = false;
        ownerFlagView.setVisibility(INVISIBLE);
        micFlagView.setVisibility(INVISIBLE);
        nickNameView.setText("");
        nickNameView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        Glide.with(getContext())
                .load(R.drawable.team_match_player_empty)
                .into(avatarView);
        avatarBorderView.setVisibility(INVISIBLE);
        emojiSvgaView.stopAnimation(true);
        emojiSvgaView.setVisibility(View.GONE);
        scoreView.setText("");
        scoreView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
        globalRankView.setText("");
        levelView.setBackground(null);
        levelView.setText("");
        levelView.setTag(null);
        faceFrameView.setVisibility(INVISIBLE);
        avatarLoading = false;
    }

    /**
     * Uses the activated state, which is separate from visibility, so mic on or off and shown or
     * hidden are controlled independently.
     */
    public void setMicStatus(boolean on) {
        micFlagView.setActivated(on);
    }

    public void setNickVisible(boolean visible) {
        nickNameView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * text is a file name under the game_res/ assets folder. The previous parse is disposed first,
     * and both completion paths check isDisposed, so a superseded parse emits nothing. Parse
     * errors are only logged.
     */
    public void playSvgaEmoji(final String text) {
        if (svgaDisposable != null) {
            svgaDisposable.dispose();
        }

        if (svgaParser == null) {
            svgaParser = new SVGAParser(getContext());
        }

        svgaDisposable = Observable.create(new ObservableOnSubscribe<SVGAVideoEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<SVGAVideoEntity> emitter) throws Exception {
                svgaParser.decodeFromAssets(("game_res/" + text), new SVGAParser.ParseCompletion() {
                    @Override
                    public void onComplete(@NotNull SVGAVideoEntity entity) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(entity);
                            emitter.onComplete();
                        }
                    }

                    @Override
                    public void onError() {
                        if (!emitter.isDisposed()) {
                            emitter.onError(new RuntimeException("Parse SVGA failed"));
                        }
                    }
                });
            }
        })
                .subscribe(new Consumer<SVGAVideoEntity>() {
                    @Override
                    public void accept(SVGAVideoEntity entity) throws Exception {
                        // The listener runs before the emoji becomes visible, and it gets the
                        // avatar view, for example to position the emoji container.
                        if (emojiShowListener != null) {
                            emojiShowListener.onEmojiShow(TeamGamePlayerView.this, avatarView);
                        }
                        // The false argument stops any running animation without clearing it, and
                        // the new video item then replaces it.
                        emojiSvgaView.stopAnimation(false);
                        emojiContainer.setVisibility(View.VISIBLE);
                        emojiSvgaView.setVisibility(VISIBLE);
                        emojiSvgaView.setVideoItem(entity);
                        emojiSvgaView.startAnimation();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag("SVGA").e(throwable);
                    }
                });
    }

    /**
     * Called once per successfully parsed emoji, just before it starts playing.
     */
    public interface OnEmojiShowListener {
        void onEmojiShow(TeamGamePlayerView playerView, View avatarView);
    }

    /**
     * Fires only for avatar clicks on an occupied slot that belongs to another user.
     */
    public interface Listener{
        void onPlayerClick(PlayerInfo info);
    }
}
