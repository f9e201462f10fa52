/*
 * Shared helpers for the end-to-end jobs of messages and games: a start that logs in as Mia, moves
 * to the pages of the messages tab, to a group's chat, its info and its members, and view-tree
 * searches used to wait on texts and tap them. The searches follow one pattern: viewWithText finds
 * a visible text view with that exact text, rowOf climbs to its list row for the tap, and shows
 * and awaitIn match a part of a text over Launcher.textsOf. When a wait fails, tree prints the
 * view hierarchy so the report shows what was on screen. answerInvite plays the invitee's side
 * through the backend calls of a Peer.
 */
package com.dallevex.omhcg.ui.im;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.DealBattleInvitingReq;
import com.dallevex.omhcg.hcg.DealBattleInvitingRsp;
import com.dallevex.omhcg.hcg.IMData;
import com.dallevex.omhcg.hcg.P2PMsgRsp;
import com.dallevex.omhcg.hcg.PullP2PMsgReq;
import com.dallevex.omhcg.ui.friendmsg.FriendMsgFragment;
import com.dallevex.omhcg.ui.friendmsg.GroupInfoActivity;
import com.dallevex.omhcg.ui.friendmsg.GroupMemberActivity;
import com.dallevex.omhcg.ui.im.groupchat.GroupChatActivity;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import org.robolectric.shadows.ShadowChoreographer;

import java.util.List;

/**
 * What the jobs of the messages area share: the start with a phone login of a user of the
 * backend's data file, the messages tab of the main screen and its pages, waiting for a text.
 */
public final class ImJobs {

    /** The data file's users: Mia 10001 (phone 5550001), Leo 10002 (friend of Mia), Ana 10003. */
    public static final long MIA = 10001, LEO = 10002, ANA = 10003;

    /**
     * Only static helpers live here, so there are no instances.
     */
    private ImJobs() {
    }

    /** Starts the backend and the app, logs in as Mia by phone, gives the main screen. */
    public static MainActivity startAsMia(Launcher launcher) {
        // Frames run as the test's clock moves on (not at once when one is asked for), so an
        // endless animation of a screen can't keep the main looper busy for good.
        ShadowChoreographer.setPaused(true);
        // The backend is started and the application created before firstStart logs in.
        launcher.startBackend();
        launcher.createApplication();
        // Phone 5550001 is Mia's number in the data file, so the login lands as uid 10001.
        return StartApp.firstStart(launcher, "phone", "5550001");
    }

    /** The messages tab of the main screen, showing its page (0 chats, 1 contacts, 2 groups). */
    public static FriendMsgFragment messagesTab(Launcher launcher, MainActivity main, int page) {
        // Clock time after the tab tap lets the fragment be added before the fragment manager is
        // searched.
        StartApp.tap(main.findViewById(R.id.rb_tab_msg));
        launcher.idleFor(500);
        FriendMsgFragment tab = null;
        // Every fragment is scanned and the last FriendMsgFragment found wins; if none is found,
        // an AssertionError is thrown.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof FriendMsgFragment) {
                tab = (FriendMsgFragment) f;
            }
        }
        if (tab == null) {
            throw new AssertionError("no messages tab");
        }
        ((ViewPager) tab.getView().findViewById(R.id.view_pager)).setCurrentItem(page, false);
        launcher.idleFor(1000);
        return tab;
    }

    /**
     * Taps the row of a group in a list and agrees to the group rules where the app asks first (the
     * first entry to a group chat); gives the group chat that opens.
     */
    public static GroupChatActivity openGroup(Launcher launcher, View list, String name) {
        StartApp.tap(rowOf(viewWithText(list, name)));
        launcher.idleFor(300);
        // Only a showing dialog with a confirm button counts as the rules prompt; with no dialog,
        // or another dialog, the tap is skipped and the chat is awaited straight away.
        android.app.Dialog rules = Launcher.showingDialog();
        if (rules != null && rules.findViewById(R.id.confirm) != null) {
            StartApp.tap(rules.findViewById(R.id.confirm));
        }
        return launcher.runUntilScreen(GroupChatActivity.class, 5000);
    }

    /** Opens the group's chat from the groups page of the messages tab. */
    public static GroupChatActivity openGroupChat(Launcher launcher, MainActivity main, String name) {
        FriendMsgFragment tab = messagesTab(launcher, main, 2);
        // Waits up to 10 s for the group's name on page 2 before opening it.
        if (!launcher.runUntil(() -> viewWithText(tab.getView(), name) != null, 10000)) {
            throw new AssertionError("no group " + name + " on the groups page");
        }
        GroupChatActivity chat = openGroup(launcher, tab.getView(), name);
        launcher.idleFor(1000);
        return chat;
    }

    /** Opens the group's info screen from its chat (the toolbar's right button). */
    public static GroupInfoActivity openGroupInfo(Launcher launcher, MainActivity main, String name) {
        StartApp.tap(openGroupChat(launcher, main, name).findViewById(R.id.toolbar_iv_right));
        return launcher.runUntilScreen(GroupInfoActivity.class, 5000);
    }

    /** Opens all members from a group's info (its members row) and taps one; gives the list, the member's menu open. */
    public static GroupMemberActivity tapMember(Launcher launcher, View members, String name) {
        StartApp.tap(members);
        GroupMemberActivity list = launcher.runUntilScreen(GroupMemberActivity.class, 5000);
        View root = list.getWindow().getDecorView();
        // The member is searched in the list's whole window, and the error names the member that
        // never showed.
        if (!awaitIn(launcher, root, name, 5000)) {
            throw new AssertionError("no member " + name);
        }
        StartApp.tap(rowOf(viewWithText(root, name)));
        launcher.idleFor(300);
        return list;
    }

    /** Waits until the activity shows the text (somewhere in its window). */
    public static boolean awaitText(Launcher launcher, Activity a, String text, long ms) {
        // On a timeout the screen's view tree is printed before false is returned.
        boolean shown = launcher.runUntil(() -> shows(a.getWindow().getDecorView(), text), ms);
        if (!shown) {
            // what the screen holds instead, for the report
            tree(a.getWindow().getDecorView(), "");
        }
        return shown;
    }

    /** Waits until the view tree shows the text; prints the tree when it doesn't. */
    public static boolean awaitIn(Launcher launcher, View root, String text, long ms) {
        boolean shown = launcher.runUntil(() -> shows(root, text), ms);
        if (!shown) {
            tree(root, "");
        }
        return shown;
    }

    /**
     * Returns true at the first text under root that contains text as a part, so "Leo" also
     * matches a longer line; with no texts it returns false.
     */
    public static boolean shows(View root, String text) {
        for (String t : Launcher.textsOf(root)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The first visible view under root showing exactly that text (the row holding it, to tap). */
    public static View viewWithText(View root, String text) {
        // The search is depth-first in child order. An INVISIBLE or GONE view ends its branch, so
        // text under a hidden parent is never returned. A text view matches only when its text
        // equals the given text exactly.
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = viewWithText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The row of a list (a direct child of a RecyclerView) that holds the view. */
    public static View rowOf(View v) {
        View row = v;
        // Climbs while the parent is a View other than a RecyclerView. A label inside a
        // LinearLayout inside a RecyclerView gives the LinearLayout; with no RecyclerView above,
        // the topmost view is returned.
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /**
     * Prints one line per view with its class, id name, size, its visibility when not VISIBLE, its
     * text and its adapter's item count, and indents each level by two spaces.
     */
    public static void tree(View v, String indent) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id = "";
        try {
            // A positive id is looked up as a resource entry name; an id with no entry throws and
            // is printed as "#?".
            id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (RuntimeException e) {
            id = " #?";
        }
        System.out.println("TREE " + indent + v.getClass().getSimpleName() + id + " " + v.getWidth() + "x" + v.getHeight()
                + (v.getVisibility() == View.VISIBLE ? "" : " vis=" + v.getVisibility()) + t
                + (v instanceof RecyclerView && ((RecyclerView) v).getAdapter() != null ? " items=" + ((RecyclerView) v).getAdapter().getItemCount() : ""));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                tree(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }

    /**
     * The invited user (a second client) is told (1003), pulls the game invite, which must come
     * from the inviter for the game, and answers it (1 accept, 0 decline).
     */
    public static void answerInvite(Launcher launcher, Peer invitee, long inviter, int gameId, int accept) {
        // Waits up to 20 s for the invitee to receive notice 1003, with 1 as the count passed to
        // awaitNotice.
        if (!launcher.runUntil(() -> invitee.awaitNotice(1003, 1), 20000)) {
            throw new AssertionError("no invite came");
        }
        P2PMsgRsp got = invitee.call("pullP2PMsg", new PullP2PMsgReq(), new P2PMsgRsp());
        // The last message pulled is taken as the invite; it must come from the inviter and carry
        // battle data for the game.
        IMData invite = got.data.get(got.data.size() - 1);
        org.junit.Assert.assertEquals(inviter, invite.uid);
        org.junit.Assert.assertNotNull(invite.battleData);
        org.junit.Assert.assertEquals(gameId, invite.battleData.game.gameId);
        DealBattleInvitingReq answer = new DealBattleInvitingReq();
        answer.accept = accept;
        answer.uid = inviter;
        answer.gameId = gameId;
        // The battle id is copied from the pulled invite, so the answer goes to that invitation.
        answer.battleId = invite.battleData.battleId;
        invitee.call("dealBattleInviting", answer, new DealBattleInvitingRsp());
    }

    /**
     * Prints all the activity's texts on one line, after its class name.
     */
    public static void dump(Activity a) {
        List<String> texts = Launcher.textsOf(a.getWindow().getDecorView());
        System.out.println("[screen] " + a.getClass().getSimpleName() + " " + texts);
    }
}
