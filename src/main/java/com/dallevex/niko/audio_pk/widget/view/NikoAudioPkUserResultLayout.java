package com.dallevex.niko.audio_pk.widget.view;

import android.content.Context;
import android.util.AttributeSet;

import com.duowan.Show.PkUserScore;
import com.dallevex.niko.audio_pk.PkResult;
import com.dallevex.niko.audio_pk.PkTeam;
import com.dallevex.omhcg.R;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

/**
 * 显示pk结果的user
 */
public class NikoAudioPkUserResultLayout extends NikoAudioPkUserLayout {

    /**
     * Stays null unless the two-argument constructor is used; a null result then makes no team the
     * winner in onScoreBound.
     */
    private PkResult result;

    public NikoAudioPkUserResultLayout(@NonNull Context context, PkResult result) {
        super(context);
        this.result = result;
    }

    public NikoAudioPkUserResultLayout(@NonNull Context context) {
        super(context);
    }

    public NikoAudioPkUserResultLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NikoAudioPkUserResultLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Only a red-win or blue-win result makes a team the winner, so a draw or null result returns
     * false.
     */
    private boolean isWinningTeam(PkUserScore user) {
        if (user.iTeam == PkTeam.RED.getValue() && result == PkResult.RED_WIN) {
            return true;
        } else if (user.iTeam == PkTeam.BLUE.getValue() && result == PkResult.BLUE_WIN) {
            return true;
        }
        return false;
    }

    @Override
    protected void onScoreBound(PkUserScore user) {
        // A draw gives every user the draw ring and a win the winning team's users the win ring;
        // a losing user, or any user with a null result, gets no ring.
        ivAvatarCircle.setVisibility(VISIBLE);
        if (result == PkResult.DRAW) {
            ivAvatarCircle.setImageResource(R.drawable.audio_pk_result_draw_circle);
        } else if (isWinningTeam(user)) {
            ivAvatarCircle.setImageResource(R.drawable.audio_pk_result_win_circle);
        } else {
            ivAvatarCircle.setVisibility(INVISIBLE);
        }
    }

}
