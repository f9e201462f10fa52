/*
 * Shows one PK participant row: the name, a circular avatar and, when the PK ended normally, the
 * score colored and iconed by team. bindData stores the user and fills the views, then calls
 * onScoreBound so subclasses can add decoration. Tapping the avatar posts the stored user on the
 * event bus.
 */
package com.dallevex.niko.audio_pk.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.duowan.Show.PkUserScore;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.audio_pk.PkReason;
import com.dallevex.niko.audio_pk.PkTeam;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.omhcg.R;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.ResourceUtils;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class NikoAudioPkUserLayout extends BaseLayout {

    @Bind(R.id.ivAvatar)
    ImageView ivAvatar;

    @Bind(R.id.ivAvatarCircle)
    ImageView ivAvatarCircle;

    @Bind(R.id.tvName)
    TextView tvName;

    @Bind(R.id.tvScore)
    TextView tvScore;

    /**
     * Holds the last user passed to bindData. The click handler reads it at tap time, so a tap
     * posts whichever user was bound most recently.
     */
    private PkUserScore userScore;

    public NikoAudioPkUserLayout(@NonNull Context context) {
        super(context);
    }

    public NikoAudioPkUserLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NikoAudioPkUserLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    public void bindData(PkReason reason, PkUserScore user) {
        // A null user only logs; the views and the stored user keep their previous values.
        if (user == null) {
            KLog.error("AudioPk: PkUser is null");
            return;
        }
        userScore = user;
        tvName.setText(user.sName);
        if (reason == PkReason.NORMAL) {
            tvScore.setVisibility(VISIBLE);
            // Shows the raw integer score, with the team icon at the text's end side.
            tvScore.setText(String.valueOf(user.iScore));
            if (user.iTeam == PkTeam.RED.getValue()) {
                tvScore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.audio_pk_result_red_icon, 0);
                tvScore.setTextColor(ResourceUtils.getColor(R.color.color_ff5364));
            } else if (user.iTeam == PkTeam.BLUE.getValue()) {
                tvScore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.audio_pk_result_blue_icon, 0);
                tvScore.setTextColor(ResourceUtils.getColor(R.color.color_5995F6));

            } else {
                // A team value that is neither RED nor BLUE only logs, so the icon and color from
                // an earlier bind stay on a reused view.
                KLog.error("error user.iTeam = " + user.iTeam);
            }
        } else {
            tvScore.setVisibility(GONE);
        }
        ImageLoadManager.getInstance()
                .with(context)
                .url(user.sImageUrl, RequestConfig.UrlSize.SMALL)
                .asCircle()
                .placeHolder(R.drawable.place_holder_avatar_circle)
                .error(R.drawable.place_holder_avatar_circle)
                .into(ivAvatar);

        ivAvatar.setOnClickListener(v -> {
            onAvatarClick(v);
        });
        // Called last, after every base view is set, so an override sees a fully bound row.
        onScoreBound(user);
    }

    private void onAvatarClick(View v) {
        if (RxClickUtils.isFastClick(1000)) {
            return;
        }
        EventBusManager.post(userScore);
    }

    /**
     * Empty hook; NikoAudioPkUserResultLayout overrides it to show a result ring on
     * ivAvatarCircle.
     */
    protected void onScoreBound(PkUserScore user) {

    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.niko_audio_pk_user_item_view;
    }

}
