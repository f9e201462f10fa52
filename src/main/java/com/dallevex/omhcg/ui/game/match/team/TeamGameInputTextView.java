/*
 * Provides a team game's chat bar, collapsed to a toggle button, that expands into a panel. The
 * panel holds a mask, coloured preset-message tags, an emoji row and a message list supplied by
 * the Listener. Free text is typed in a separate dialog. Text goes out through the team model's
 * group message call and emojis through its team message call. A 503 error is reported to the
 * expire listener. The panel counts as open while the mask is visible. Hiding the panel tears down
 * the message list and any input dialog, and showing it builds the list again.
 */
package com.dallevex.omhcg.ui.game.match.team;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.manager.EmojiConfigManager;
import com.dallevex.omhcg.manager.TeamGameMatch;
import com.dallevex.omhcg.model.entity.EmojiDef;
import com.dallevex.omhcg.taf.TafException;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.flowlayout.FlowLayout;
import com.dallevex.omhcg.view.flowlayout.TagAdapter;
import com.dallevex.omhcg.view.flowlayout.TagFlowLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class TeamGameInputTextView extends FrameLayout {

    public static final String TAG = "TeamGameInputTextView";

    private LayoutInflater inflater;
    private ImageView toggleButton;
    private TeamGameMatch.TeamModel teamModel;
    private LinearLayout emotionLayout;
    /**
     * One background color per tag position. There are exactly eight, matching the eight preset
     * messages, so colors follow position, not message.
     */
    private String[] tagColors = new String[]{
            "#ffc100", "#ff942e", "#fd734c", "#5f8afd",
            "#01b3ef", "#19c1c8", "#ff689f", "#ff5676"
    };

    private TagFlowLayout tagLayout;
    private View messageRow;
    private FrameLayout messageContainer;
    /**
     * Built by initPresetMessages before the tag adapter and click listener read it. Its order
     * depends on orientation.
     */
    private String[] presetMessages;

    /**
     * Each tag, emoji or typed send reads game.gameId for tracking, so setGame must be called
     * before any of them.
     */
    private Game game;

    public TeamGameInputTextView(@NonNull Context context) {
        super(context);
        init();
    }

    public TeamGameInputTextView(@NonNull Context context, @NonNull AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private TextView inputText;
    private View mask;
    private Listener listener;
    private Dialog inputDialog;
    private TeamGameMatch.TeamModelExpireListener expireListener;
    /**
     * Captured once in init. It decides tags per line (2 or 4), preset order and emoji margins.
     */
    private boolean portrait;
    /**
     * Holds the emoji-config subscription so it can be disposed when the view leaves the window.
     */
    private Disposable configDisposable;
    /**
     * Exists only while the panel is shown. It is created by the Listener in showPanel and removed
     * in hidePanel.
     */
    private TeamGameMessageListLayout messageList;

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setGame(Game game) {
        this.game = game;
    }

    public void setTeamModel(TeamGameMatch.TeamModel teamModel) {
        this.teamModel = teamModel;
    }

    /**
     * Both constructors call this. It ends in the collapsed state with no message list or dialog.
     */
    public void init() {

        inflater = LayoutInflater.from(getContext());
        inflater.inflate(R.layout.view_team_game_input, this, true);
        emotionLayout = findViewById(R.id.layout_game_emotion);
        tagLayout = findViewById(R.id.flowlayout);
        inputText = findViewById(R.id.text);
        toggleButton = findViewById(R.id.iv_msg);
        messageRow = findViewById(R.id.rl_msg);
        mask = findViewById(R.id.mask);
        messageContainer = findViewById(R.id.message_list_container);

        portrait = getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
        tagLayout.setMaxItemPerLine(portrait ? 2 : 4);
        UIUtil.addPressScaleEffect(toggleButton);

        // Must run before the tag adapter is set, because the adapter is built from
        // presetMessages.
        initPresetMessages();

        inputText.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showInputDialog();
            }
        });

        toggleButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPanelShown()) {
                    hidePanel();
                } else {
                    showPanel();
                }
            }
        });

        tagLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                String msg = presetMessages[position];

                TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_CHAT_SENDMESSAGE, "type", "2", "gameid", String.valueOf(game.gameId));

                sendMessage(msg, false);
                // Returns false after sending the tapped message, which stays on the panel.
                return false;
            }
        });

        tagLayout.setAdapter(new TagAdapter<String>(presetMessages) {
            @Override
            public View getView(FlowLayout parent, int position, String item) {
                TextView tv = (TextView) inflater.inflate(R.layout.item_team_game_input, tagLayout, false);
                // mutate() gives each tag its own background drawable, so setting one tag's color
                // does not change the others that share the resource.
                GradientDrawable bg = (GradientDrawable) tv.getBackground().mutate();
                bg.setColor(Color.parseColor(tagColors[position]));
                tv.setText(item);
                return tv;
            }
        });

        mask.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hidePanel();
            }
        });

        hidePanel();
    }

    /**
     * Removes the message list, detaches its tap listener and tells the Listener, so the owner can
     * let go of the list. It also dismisses any open input dialog.
     */
    public void hidePanel() {
        mask.setVisibility(View.INVISIBLE);
        messageRow.setVisibility(View.INVISIBLE);
        toggleButton.setVisibility(View.VISIBLE);
        emotionLayout.setVisibility(View.GONE);
        if (messageList != null) {
            messageContainer.removeView(messageList);
            messageList.setListener(null);
            if (listener != null) {
                listener.onMessageListRemoved(messageList);
            }
            messageList = null;
        }
        if (inputDialog != null) {
            inputDialog.dismiss();
            inputDialog = null;
        }
    }

    public void showPanel() {
        mask.setVisibility(View.VISIBLE);
        messageRow.setVisibility(View.VISIBLE);
        toggleButton.setVisibility(View.VISIBLE);
        emotionLayout.setVisibility(View.VISIBLE);

        // Builds the list only once per opening, and only when a Listener exists to create it.
        // Calling this while the panel is already open adds nothing new.
        if (messageList == null && listener != null) {
            messageList = listener.createMessageList();
            messageContainer.addView(messageList, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            messageList.setFixWidth(false);
            messageList.setSlideInFromStart(true);
            messageList.setAutoHide(false);
            messageList.showMessageList();
            messageList.scrollToLatest();
            messageList.setListener(new TeamGameMessageListLayout.Listener() {
                @Override
                public void onTap() {
                    hidePanel();
                }
            });
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (configDisposable != null) {
            configDisposable.dispose();
        }
    }

    /**
     * Portrait lists the messages as one, four, six, eight, two, three, five, seven, two per line.
     * Landscape lists one to eight in order, four per line. It also starts the emoji config load.
     */
    public void initPresetMessages() {
        if (portrait) {
            presetMessages = new String[]{
                    getString(R.string.msg_team_game_one),
                    getString(R.string.msg_team_game_four),
                    getString(R.string.msg_team_game_six),
                    getString(R.string.msg_team_game_eight),
                    getString(R.string.msg_team_game_two),
                    getString(R.string.msg_team_game_three),
                    getString(R.string.msg_team_game_five),
                    getString(R.string.msg_team_game_seven)
            };
        } else {
            presetMessages = new String[]{
                    getString(R.string.msg_team_game_one),
                    getString(R.string.msg_team_game_two),
                    getString(R.string.msg_team_game_three),
                    getString(R.string.msg_team_game_four),
                    getString(R.string.msg_team_game_five),
                    getString(R.string.msg_team_game_six),
                    getString(R.string.msg_team_game_seven),
                    getString(R.string.msg_team_game_eight)
            };
        }

        loadEmojiConfig();
    }

    private void loadEmojiConfig() {
        // Requests the config for secondary module 2. The emoji row is rebuilt only when the
        // returned list is non-empty.
        configDisposable = EmojiConfigManager.getInstance().getSecondaryModuleConfig(2).subscribe(new Consumer<EmojiDef.ModuleConfig>() {
            @Override
            public void accept(EmojiDef.ModuleConfig moduleConfig) throws Exception {
                if (!moduleConfig.emojis.isEmpty()) {
                    showEmojiList(moduleConfig.emojis);
                }
            }
        });
    }


    public String getString(int resId) {
        return getContext().getString(resId);
    }

    /**
     * Collapses the panel, which also dismisses any earlier dialog, and hides the toggle while the
     * dialog is up. The dismiss callback shows the toggle again.
     */
    public void showInputDialog() {
        hidePanel();

        toggleButton.setVisibility(View.GONE);
        inputDialog = new TeamGameMatchInputDialog().showInputDialog(getContext(), new Consumer<String>() {
            @Override
            public void accept(String msg) throws Exception {
                TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_CHAT_SENDMESSAGE, "type", "3", "gameid", String.valueOf(game.gameId));
                sendMessage(msg, true);
            }
        }, new Runnable() {
            @Override
            public void run() {
                toggleButton.setVisibility(View.VISIBLE);
            }
        });
    }

    public void hideInput() {
        hidePanel();
    }

    public void setTeamModelExpireListener(TeamGameMatch.TeamModelExpireListener expireListener) {
        this.expireListener = expireListener;
    }

    /**
     * Empty text is dropped. With keepOpen true, it closes the input via hidePanel, which
     * dismisses the dialog, and reopens the panel. That happens even when no team model is set and
     * nothing was sent.
     */
    public void sendMessage(String msg, boolean keepOpen) {
        if (!StringUtil.isEmpty(msg)) {
            if (teamModel != null) {
                teamModel.sendGroupMessage(msg, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only TafException errors give feedback. Code 503 shows the expired toast
                        // and notifies the expire listener; other codes show a network-error
                        // toast. Any other throwable is ignored.
                        if (throwable instanceof TafException) {
                            if (((TafException) throwable).getCode() == 503) {
                                ToastUtil.showToast2(R.string.msg_team_expired);
                                if (expireListener != null) {
                                    expireListener.onExpire(teamModel);
                                }
                            } else {
                                ToastUtil.showToast2(R.string.net_error);
                            }
                        }
                    }
                });
                // Notifies the Listener right after the send call, without waiting for the result,
                // so an error still counts as sent here.
                if (listener != null) {
                    listener.onMessageSent(msg);
                }
            }
            if (keepOpen) {
                hideInput();
                showPanel();
            }
        }
    }

    /**
     * The mask's visibility is the panel's only open/closed flag. hidePanel sets it INVISIBLE and
     * showPanel sets it VISIBLE.
     */
    public boolean isPanelShown() {
        return mask.getVisibility() == View.VISIBLE;
    }

    @Override
    public WindowInsets onApplyWindowInsets(WindowInsets insets) {
        // On API 20 and above, the left, top and right system insets are zeroed, so the view only
        // reacts to the bottom inset, such as the keyboard or navigation bar height. Older
        // versions return the insets unchanged, without calling super.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            return super.onApplyWindowInsets(insets.replaceSystemWindowInsets(0,
                    0,
                    0,
                    insets.getSystemWindowInsetBottom()));
        }
        return insets;
    }

    /**
     * Clears the row first, so each call replaces the emojis instead of adding to them. Each icon
     * is a square as large as the row's height from its layout params, with 4dp side margins in
     * portrait or 5dp in landscape.
     */
    public void showEmojiList(List<EmojiDef.Emoji> emojiList) {
        emotionLayout.removeAllViews();
        int size = emotionLayout.getLayoutParams().height;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        if (portrait) {
            lp.leftMargin = lp.rightMargin = ScreenUtil.dp2px(4f);
        } else {
            lp.leftMargin = lp.rightMargin = ScreenUtil.dp2px(5f);
        }
        for (final EmojiDef.Emoji emoji : emojiList) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(lp);
            GlideImageLoader.loadImage(imageView, Uri.parse("file:///android_asset/game_res/" + emoji.icon));
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Does nothing without a team model. Otherwise it sends the emoji's svga name
                    // with no error callback and passes the same name to the Listener.
                    if (teamModel != null) {

                        TrackerManager.getInstance().onEvent(EventEnum.MULTIPLAYER_CHAT_SENDMESSAGE, "type", "1", "gameid", String.valueOf(game.gameId));

                        teamModel.sendTeamMessage(emoji.svga, null);
                        if (listener != null) {
                            listener.onEmojiSelected(emoji.svga);
                        }
                    }
                }
            });
            UIUtil.addPressScaleEffect(imageView);
            emotionLayout.addView(imageView);
        }
    }


    /**
     * Implemented by the owner: it is notified of sent emojis and text, supplies the message list
     * each time the panel opens and is told when that list is removed.
     */
    public interface Listener {

        void onEmojiSelected(String svgaName);

        void onMessageSent(String msg);

        TeamGameMessageListLayout createMessageList();

        void onMessageListRemoved(TeamGameMessageListLayout messageList);
    }

}
