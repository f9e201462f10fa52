/*
 * Shows the screen with ways to earn gold coins. One button opens the sign-in task center and
 * another opens the competition list, and each click is logged to the tracker. The competition
 * section is shown or hidden from the shared CompetitionManager's list result. That result reaches
 * this screen through a listener registered in initData, a request is sent in every onResume, and
 * the listener is removed in onStop and onDestroy.
 */
package com.dallevex.omhcg.ui.competition;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.Bind;

import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.hcg.CompetitionListRsp;
import com.dallevex.omhcg.manager.CompetitionManager;
import com.dallevex.omhcg.ui.sign.GiftTaskCenterActivity;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

public class EarnGoldActivity extends BaseActivity {

    @Bind(value = R.id.txt_signup)
    View txt_signup;
    @Bind(value = R.id.txt_apply_competition)
    View txt_apply_competition;
    @Bind(value = R.id.competition_layout)
    View competition_layout;
    CompetitionManager.CompetitionListener competitionListener;
    /**
     * Starts the screen and logs the page-show event in the same call, so every launch through
     * this method is counted.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, EarnGoldActivity.class));
        TrackerManager.getInstance().onEvent(EventEnum.GOLDCOIN_MALL_GETCOIN_PAGE_SHOW);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_earn_gold;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbarById(R.string.earn_gold);
        txt_signup.setOnClickListener(v -> {

           // Both buttons pass "2" to the screen they start, the same value the listener below is
           // built with.
           GiftTaskCenterActivity.start( this,"2");
            TrackerManager.getInstance().onEvent(EventEnum.GOLDCOIN_MALL_GETCOIN_PAGE_SIGN);


        });
        txt_apply_competition.setOnClickListener(v -> {
            CompetitionActivity.start( this,"2");
            TrackerManager.getInstance().onEvent(EventEnum.GOLDCOIN_MALL_GETCOIN_PAGE_BATTLE_GO);


        });
        competitionListener = new CompetitionManager.CompetitionListener(2) {

            @Override
            public void onFailure() {

            }

            @Override
            public void onCompetitionListLoaded(CompetitionListRsp rsp) {
                // The section stays visible when either the competition list or the type list has
                // entries; a null response or two empty lists hide it.
                if (rsp != null && ((!CollectionUtils.isEmpty(rsp.competitionList) || !CollectionUtils.isEmpty(rsp.competitionTypeList)))) {
                    competition_layout.setVisibility(View.VISIBLE);
                } else {
                    competition_layout.setVisibility(View.GONE);
                }
            }
        };

        CompetitionManager.getInstance().setListener(competitionListener);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Asks for the list on each resume; the answer goes to whichever listener the manager
        // holds, and onCompetitionListLoaded toggles the section.
        CompetitionManager.getInstance().requestCompetitionList();
    }

    @Override
    protected void onStop() {
        super.onStop();
        CompetitionManager.getInstance().removeListener(competitionListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        CompetitionManager.getInstance().removeListener(competitionListener);
    }

}
