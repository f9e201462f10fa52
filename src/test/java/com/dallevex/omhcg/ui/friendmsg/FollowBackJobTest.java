/*
 * Checks following back a follower. A Peer acting as Ana calls the server's followAnchor for Mia
 * with no UI involved. The test then works on the contact subtabs of the messages tab:
 * FollowerFragment and FollowingFragment, switched with ContactsJobTest.showTab and found with
 * ContactsJobTest.find. The follow button's drawable is inspected through its Robolectric shadow.
 * Last, the profile opened from the following list is polled until it shows the followed label.
 */
package com.dallevex.omhcg.ui.friendmsg;

import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.FollowUserReq;
import com.dallevex.omhcg.ui.im.ImJobs;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.MeJobs;
import com.dallevex.omhcg.ui.user.PersonalHomeActivity;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Follow back: Ana follows Mia; Mia taps the follow button on Ana's row in her followers tab, the
 * button turns to "both follow", and Ana is then among those Mia follows; her profile, opened
 * from there, shows her followed.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class FollowBackJobTest {

    @Test
    public void aFollowerFollowedBackIsFollowed() {
        Launcher launcher = new Launcher(System.out, "followback");
        MainActivity main = ImJobs.startAsMia(launcher);
        // Ana's follow is sent to the server before the tab is shown. This way she has to be among
        // Mia's followers when that list loads.
        new Peer(ImJobs.ANA).call("followAnchor", new FollowUserReq(null, ImJobs.MIA, 0), null);

        // Page 1 of the messages tab is the one whose subtabs showTab switches below.
        FriendMsgFragment tab = ImJobs.messagesTab(launcher, main, 1);
        ContactsJobTest.showTab(launcher, tab, "Followers");
        FollowerFragment followers = ContactsJobTest.find(tab, FollowerFragment.class);
        assertTrue(ImJobs.awaitIn(launcher, followers.getView(), "Ana", 10000));
        StartApp.tap(ImJobs.rowOf(ImJobs.viewWithText(followers.getView(), "Ana")).findViewById(R.id.iv_add));
        // The follow request and the button's refresh happen asynchronously. A fixed one-second
        // idle lets both settle before the drawable is read.
        launcher.idleFor(1000);
        // the row's button now tells that both follow each other
        ImageView button = ImJobs.rowOf(ImJobs.viewWithText(followers.getView(), "Ana")).findViewById(R.id.iv_add);
        // getCreatedFromResId gives the resource a shadowed drawable was built from, so the check
        // compares resource ids, not images.
        assertEquals(R.drawable.contact_both_followed, shadowOf(button.getDrawable()).getCreatedFromResId());

        ContactsJobTest.showTab(launcher, tab, "Following");
        FollowingFragment following = ContactsJobTest.find(tab, FollowingFragment.class);
        assertTrue(ImJobs.awaitIn(launcher, following.getView(), "Ana", 10000));
        // her profile, opened from there, shows her followed, not "Follow"
        PersonalHomeActivity home = MeJobs.open(launcher,
                ImJobs.rowOf(ImJobs.viewWithText(following.getView(), "Ana")).findViewById(R.id.profile), PersonalHomeActivity.class);
        TextView follow = home.findViewById(R.id.tv_follow_icon);
        // getText returns a CharSequence, so the has_follow string is compared with contentEquals.
        // The poll runs until the profile has loaded Ana's relation.
        assertTrue(launcher.runUntil(() -> home.getString(R.string.has_follow).contentEquals(follow.getText()), 5000));
        launcher.closeAll();
    }
}
