/*
 * Shows one supporter on the PK result screen: a circular avatar, an optional MVP badge and, for a
 * normally ended PK, the score with a team icon. bindFans and showMvpIcon are independent calls,
 * so the badge changes only when the caller invokes showMvpIcon. Tapping the avatar posts the
 * supporter object on the event bus.
 */
package com.dallevex.niko.audio_pk.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import com.duowan.Show.PkFans;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.audio_pk.PkReason;
import com.dallevex.niko.audio_pk.PkTeam;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.niko.homepage.util.NumberConvertUtil;
import com.dallevex.omhcg.R;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class NikoAudioPkResultTopView extends BaseLayout {

    @Bind(R.id.ivAvatar)
    ImageView ivAvatar;

    @Bind(R.id.vMvpIcon)
    ImageView vMvpIcon;

    @Bind(R.id.tvScore)
    TextView tvScore;


    public NikoAudioPkResultTopView(@NonNull Context context) {
        super(context);
    }

    public NikoAudioPkResultTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NikoAudioPkResultTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null fans leaves the badge as it was; otherwise an MVP gets the red badge when fans.iTeam
     * equals the RED value and the blue one for any other team value, and a non-MVP has the badge
     * removed from layout with GONE.
     */
    public void showMvpIcon(boolean isMvp, PkFans fans) {
        if (fans == null) {
            KLog.error("AudioPk: fans == null");
            return;
        }
        if (isMvp) {
            vMvpIcon.setVisibility(VISIBLE);
            if (fans.iTeam == PkTeam.RED.getValue()) {
                vMvpIcon.setImageResource(R.drawable.ic_pk_result_red_mvp);
            } else {
                vMvpIcon.setImageResource(R.drawable.ic_pk_result_blue_mvp);
            }
        } else {
            vMvpIcon.setVisibility(GONE);
        }
    }


    public void bindFans(PkReason reason, PkFans fans) {
        if (fans == null) {
            KLog.error("AudioPk: fans == null");
            return;
        }
        ImageLoadManager.getInstance()
                .with(context)
                .url(fans.sImageUrl, RequestConfig.UrlSize.SMALL)
                .asCircle()
                .placeHolder(R.drawable.place_holder_avatar_circle)
                .error(R.drawable.place_holder_avatar_circle)
                .into(ivAvatar);
        // Only PkReason.NORMAL shows the score, with the team icon at the text's start side; any
        // other reason hides it with GONE.
        if (reason == PkReason.NORMAL) {
            tvScore.setVisibility(VISIBLE);
            tvScore.setText(NumberConvertUtil.formatDouble((double) fans.iScore));
            if (fans.iTeam == PkTeam.RED.getValue()) {
                tvScore.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.audio_pk_result_red_icon, 0, 0, 0);
            } else {
                tvScore.setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.audio_pk_result_blue_icon, 0, 0, 0);
            }
        } else {
            tvScore.setVisibility(GONE);
        }
        //点击事件监听
        ivAvatar.setOnClickListener(view -> {
            // Each bind replaces the previous listener, and the lambda captures this call's fans,
            // so a tap posts the most recently bound supporter.
            onAvatarClick(fans, view);
        });
    }

    private static void onAvatarClick(PkFans fans, View v) {
        // Taps that RxClickUtils.isFastClick(1000) flags are dropped, so nothing is posted for
        // them.
        if (RxClickUtils.isFastClick(1000)){
            return;
        }
        EventBusManager.post(fans);
    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.niko_audio_pk_result_top_view;
    }


}
