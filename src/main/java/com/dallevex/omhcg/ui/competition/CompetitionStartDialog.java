/*
 * Shows a full-screen prompt to start a competition game and can launch a match flow for a game.
 * setCompetitionInfo must be called before the dialog is first shown, because onCreate reads the
 * stored title and cover URL. Confirming looks up the game and posts an event with the game and
 * competition ids as strings; closing just dismisses. startMatch keeps at most one live
 * MatchGameFlow and replaces it when a different or finished game is requested.
 */
package com.dallevex.omhcg.ui.competition;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.manager.GameListManager;
import com.dallevex.omhcg.presenter.MatchGameFlow;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;

import java.util.HashMap;
import java.util.Map;

public class CompetitionStartDialog extends Dialog {

    ImageView logoImageView;
    TextView titleTextView;
    TextView startTextView;
    TextView confirmTextView;
    ImageView closeImageView;
    /**
     * The flow from the latest startMatch call; it is used to skip a second start for the same
     * game and is cancelled before a new flow replaces it.
     */
    protected MatchGameFlow matchGameFlow;
    private long competitionId;
    private int gameId;

    private String title;
    private String coverImageUrl;

    public CompetitionStartDialog(@NonNull Context context) {
        super(context,R.style.DialogFullscreen);
    }

    /**
     * Stores values read later by onCreate and onConfirmClick; calling this after the dialog has
     * been created does not update the shown title or image.
     */
    public void setCompetitionInfo(String title,long competitionId, int gameId, String coverImageUrl) {
        this.competitionId = competitionId;
        this.gameId = gameId;

        this.title = title;
        this.coverImageUrl = coverImageUrl;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_competition_start_dialog);
        logoImageView = findViewById(R.id.logoImageView);
        titleTextView = findViewById(R.id.titleTextView);
        startTextView = findViewById(R.id.startTextView);
        confirmTextView = findViewById(R.id.confirm);
        closeImageView = findViewById(R.id.closeImageView);

        GlideImageLoader.loadRoundedCorners(logoImageView, (Object) coverImageUrl, 13);
        confirmTextView.setOnClickListener(this::onConfirmClick);
        closeImageView.setOnClickListener(this::onCloseClick);
        titleTextView.setText(title);
    }

    private void onConfirmClick(View view) {
        Game game = GameListManager.getInstance().getGame(gameId);
        // If the game id is not in GameListManager, no event is posted and the dialog still
        // closes.
        if (game != null) {
            Map data = new HashMap<>();
            data.put("gameId", String.valueOf(game.gameId));
            data.put("competitionId", String.valueOf(competitionId));
            EventBusUtil.post(17, data);
        }
        dismiss();
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    /**
     * Returns early if a flow for the same game is neither cancelled nor finished; otherwise it
     * cancels any older flow, builds a new one and starts it. The context must be a BaseActivity
     * because of the cast, and an empty matchId leaves the team match id unset.
     */
    public void startMatch(Context context, Game game, String matchId, long competitionId, boolean isCreator) {
        if (matchGameFlow != null && matchGameFlow.getGame().gameId == game.gameId
                && !matchGameFlow.isCancelled() && !matchGameFlow.isFinished()) {
            // a flow for the same game is still running
            return;
        }

        if (matchGameFlow != null) {
            matchGameFlow.markCancelled();
        }

        matchGameFlow = new MatchGameFlow((BaseActivity)context, game);
        if (!TextUtils.isEmpty(matchId)) {
            matchGameFlow.setTeamMatchId(matchId);
        }
        matchGameFlow.setCompetitionId(competitionId);
        matchGameFlow.startMatchFlow(isCreator);
    }

}
