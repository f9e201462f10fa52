/*
 * Signs Mia up through the backend and puts Leo online before the app starts. From the cup's
 * sign-up screen it opens the share sheet, the friend-message entry and the friend list, taps
 * Leo's row and confirms. Leo's connection must then receive the notice. textView searches a view
 * tree depth first for a shown TextView with exactly the given text, so Leo's row is found by its
 * name.
 */
package com.dallevex.omhcg.ui.competition;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.SignUpReq;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/** Sharing a competition Mia plays with her friend Leo: the share sheet, the friend list, the confirm. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class ShareCompetitionJobTest {

    @Test
    public void sharesTheCompetitionWithAFriend() {
        Launcher launcher = new Launcher(System.out, "sharecompetition");
        // the screen's endless animations: frames come as the clock moves, not all in one idle
        ShadowChoreographer.setPaused(true);
        launcher.startBackend();
        SignUpReq req = new SignUpReq();
        req.competitionId = 50001;
        new Peer(10001).call("signUp", req, null);
        // online() keeps Leo's peer connected so awaitNotice can receive the share; offline() at
        // the end lets it go.
        Peer leo = new Peer(10002).online();
        launcher.createApplication();
        MainActivity main = StartApp.firstStart(launcher, "phone", "5550001");
        CompetitionActivity list = CompetitionJobTest.openFromEarnGold(launcher, main);
        RecyclerView flow = list.rv_flow;
        launcher.runUntil(() -> flow.getAdapter() != null && flow.getAdapter().getItemCount() == 2, 5000);
        launcher.idleFor(300);
        StartApp.tap(flow.findViewHolderForAdapterPosition(0).itemView);

        CompetitionSignUpActivity signUp = launcher.runUntilScreen(CompetitionSignUpActivity.class, 5000);
        // Mia is in the rank: she may share
        assertTrue(launcher.runUntil(() -> signUp.rankRecyclerView.getAdapter() != null
                && signUp.shareButton.getVisibility() == View.VISIBLE, 5000));
        launcher.idleFor(500);
        StartApp.tap(signUp.shareButton);
        launcher.idleFor(300);
        Dialog sheet = Launcher.showingDialog();
        assertNotNull(sheet);
        StartApp.tap(sheet.findViewById(R.id.friendMsgImageView));
        ShareToFriendListActivity friends = launcher.runUntilScreen(ShareToFriendListActivity.class, 5000);
        // A lambda cannot assign a local, so a one-element array carries the found view out of the
        // wait.
        View[] row = new View[1];
        launcher.runUntil(() -> (row[0] = textView(friends.getWindow().getDecorView(), "Leo")) != null, 5000);
        // On failure, the message lists every text in the friend list window.
        assertNotNull("Leo not in the friend list: " + Launcher.textsOf(friends.getWindow().getDecorView()), row[0]);
        launcher.shoot(friends);
        // The parent of the name view is tapped, so the click goes to the row that holds the name.
        StartApp.tap((View) row[0].getParent());
        launcher.idleFor(300);
        Dialog confirm = Launcher.showingDialog();
        assertNotNull(confirm);
        StartApp.tap(confirm.findViewById(R.id.confirm));
        // Leo gets the share as a message; Mia is back on the competition
        assertTrue(leo.awaitNotice(1003, 5000));
        launcher.runUntilScreen(CompetitionSignUpActivity.class, 5000);
        launcher.closeAll();
        leo.offline();
    }

    /**
     * Pre-order: a view is checked before its children, and the first match wins. contentEquals
     * compares the characters of whatever CharSequence the TextView holds. Views that are not
     * shown never match. The result is null when nothing matches.
     */
    private static TextView textView(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) {
            return (TextView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = textView(((ViewGroup) v).getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
