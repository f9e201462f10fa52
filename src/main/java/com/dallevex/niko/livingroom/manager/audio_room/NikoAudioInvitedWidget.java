/*
 * Panel that shows an invitation to take a mic in an audio room. The constructors inflate the
 * layout and wire both buttons. setDataInfo copies the room id and inviter uid from a
 * NoticeMcRequest, loads the avatar and renders the tip with the inviter's name coloured. The
 * buttons forward to the Listener: answer passes the stored ids, refuse passes nothing. reset
 * blanks the ids, text and avatar so the same view can show a later invitation.
 */
package com.dallevex.niko.livingroom.manager.audio_room;

import android.content.Context;
import android.graphics.Color;
import android.support.constraint.ConstraintLayout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.duowan.Show.NoticeMcRequest;
import com.dallevex.omhcg.R;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.annotations.Nullable;

/**
 * 语音房，被邀请上麦的弹窗
 */
public class NikoAudioInvitedWidget extends ConstraintLayout {
    private ImageView avatarView;
    private TextView contentView;
    private TextView refuseButton;
    private TextView answerButton;

    /**
     * Set by setDataInfo and zeroed by reset. A click on answer sends whatever these hold at click
     * time, so answering after reset reports 0 for both.
     */
    private long roomId;
    private long inviterUid;
    private Listener listener;

    public NikoAudioInvitedWidget(Context context) {
        this(context, null);
    }

    public NikoAudioInvitedWidget(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoAudioInvitedWidget(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void setDataInfo(NoticeMcRequest dataInfo) {
        roomId = dataInfo.lRoomId;
        inviterUid = dataInfo.lUid;
        ImageLoadManager.getInstance().with(getContext())
                .url(dataInfo.sImageUrl, RequestConfig.UrlSize.SMALL)
                .rectRoundCorner(CommonUtil.dp2px(3.0F))
                .placeHolder(R.drawable.place_holder_avatar_circle)
                .error(R.drawable.place_holder_avatar_circle)
                .into(avatarView);
        // The name is formatted into the localized tip string. The builder is kept so its position
        // can be found with indexOf below.
        StringBuilder inviteText = new StringBuilder(String.format(ResourceUtils.getString(R.string.niko_audio_invite_tip), dataInfo.sName));
        SpannableString decorateText = new SpannableString(inviteText);
        // The colour covers the first occurrence of the name in the formatted text. For example, a
        // 4-character name found at index 10 is coloured over [10, 14). The exclusive flags stop
        // the span from growing if text is inserted at either edge.
        decorateText.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5364")), inviteText.indexOf(dataInfo.sName), inviteText.indexOf(dataInfo.sName) + dataInfo.sName.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        contentView.setText(decorateText);
    }

    /**
     * The listener is left in place, so a reused widget keeps calling the same callbacks.
     */
    public void reset() {
        roomId = 0L;
        inviterUid = 0L;
        contentView.setText("");
        avatarView.setImageResource(R.drawable.place_holder_avatar_circle);
    }

    private void initViews(Context context) {
        inflate(context, R.layout.niko_audio_invited_widget, this);
        // Width matches the parent and height wraps the inflated content. These params are set on
        // the widget itself when it is created.
        setLayoutParams(new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));

        avatarView = findViewById(R.id.iv_avatar);
        contentView = findViewById(R.id.tv_content);
        refuseButton = findViewById(R.id.btn_refuse);
        answerButton = findViewById(R.id.btn_answer);

        answerButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, clicks on either button are ignored.
                if (listener != null) {
                    listener.onAnswer(roomId, inviterUid);
                }
            }
        });

        refuseButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onRefuse();
                }
            }
        });
    }

    /**
     * onAnswer receives the room id and inviter uid captured by the most recent setDataInfo.
     */
    public interface Listener {
        void onRefuse();
        void onAnswer(long inviterRoomId, long inviterUid);
    }
}
