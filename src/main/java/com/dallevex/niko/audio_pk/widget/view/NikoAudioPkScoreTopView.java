/*
 * Draws one rank slot of the top-three row. It shows either an empty placeholder with the team's
 * third-place image, or a supporter's circular avatar with a red or blue badge for ranks 1 to 3.
 * Once a supporter is bound, the whole slot is clickable and posts that supporter on the event
 * bus.
 */
package com.dallevex.niko.audio_pk.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import butterknife.Bind;

import com.duowan.Show.PkFans;
import com.dallevex.niko.audio_pk.PkTeam;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.omhcg.R;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;
import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

public class NikoAudioPkScoreTopView extends BaseLayout {

    @Bind(R.id.ivAvatar)
    ImageView ivAvatar;
    @Bind(R.id.ivRank)
    ImageView ivRank;

    public NikoAudioPkScoreTopView(@NonNull Context context) {
        super(context);
    }

    public NikoAudioPkScoreTopView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NikoAudioPkScoreTopView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * RED gives the red image, and any other team, null included, the blue one. The avatar is
     * hidden with INVISIBLE, so the slot keeps its size.
     */
    public void setEmptyData(PkTeam team) {
        if (team == PkTeam.RED){
            ivRank.setImageResource(R.drawable.img_red_top_3);
        }else {
            ivRank.setImageResource(R.drawable.img_blue_top_3);
        }
        ivRank.setVisibility(VISIBLE);
        ivAvatar.setVisibility(INVISIBLE);
    }

    public void bindFans(int rank, PkFans fans) {
        // A null fans returns before anything changes, so the slot keeps its previous content.
        if (fans == null) {
            return;
        }
        // Both are made visible again because setEmptyData hides the avatar.
        ivRank.setVisibility(VISIBLE);
        ivAvatar.setVisibility(VISIBLE);
        ImageLoadManager.getInstance()
                .with(context)
                .url(fans.sImageUrl, RequestConfig.UrlSize.SMALL)
                .asCircle()
                .placeHolder(R.drawable.place_holder_avatar_circle)
                .error(R.drawable.place_holder_avatar_circle)
                .into(ivAvatar);
        // Team color follows fans.iTeam: the RED value picks red, anything else blue. A rank
        // outside 1 to 3 leaves the badge image as it was.
        if (rank == 1){
            if (fans.iTeam == PkTeam.RED.getValue()){
                ivRank.setImageResource(R.drawable.img_red_top_1);
            }else {
                ivRank.setImageResource(R.drawable.img_blue_top_1);
            }
        }else if (rank == 2){
            if (fans.iTeam == PkTeam.RED.getValue()){
                ivRank.setImageResource(R.drawable.img_red_top_2);
            }else {
                ivRank.setImageResource(R.drawable.img_blue_top_2);
            }
        }else if (rank == 3){
            if (fans.iTeam == PkTeam.RED.getValue()){
                ivRank.setImageResource(R.drawable.img_red_top_3);
            }else {
                ivRank.setImageResource(R.drawable.img_blue_top_3);
            }
        }

        //点击事件监听
        setOnClickListener(v -> {
            // The listener sits on the whole slot, not on the avatar, and replaces any earlier
            // one; it captures this call's fans.
            onAvatarClick(fans, v);
        });
    }

    private static void onAvatarClick(PkFans fans, View v) {
        if (RxClickUtils.isFastClick(1000)){
            return;
        }
        EventBusManager.post(fans);
    }

    @Override
    protected int getViewLayoutId() {
        return R.layout.niko_audio_pk_score_top_view;
    }


}
