/*
 * Checks how group messages that arrived while the app was away are pulled from the server after a
 * per-user cursor kept in PrefUtil. The test starts the backend and has Leo post once before Mia's
 * store is opened. It then lets GroupDataManager make its first pull and checks that the old
 * message is skipped. Two new messages must be stored exactly once across two syncs, counted as
 * unread and named after the group, with the cursor moved to the newest id. Last, a locally stored
 * group that the server no longer lists must go when fetchUserGroups runs. The helpers runUntil
 * and idle move real time and the Robolectric main looper forward together, so background replies
 * can land.
 */
package com.dallevex.omhcg.manager.groupchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.base.UserPrefUtils;
import com.dallevex.omhcg.hcg.GetUserGroupsRsp;
import com.dallevex.omhcg.hcg.SendGroupTextMsgReq;
import com.dallevex.omhcg.hcg.SendGroupTextMsgRsp;
import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.dao.GroupInfoDao;
import com.dallevex.omhcg.model.db.dao.GroupMsgDao;
import com.dallevex.omhcg.model.db.dao.MsgSessionDao;
import com.dallevex.omhcg.model.db.table.GroupMessage;
import com.dallevex.omhcg.model.db.table.GroupInfo;
import com.dallevex.omhcg.model.db.table.MessageSession;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.util.PrefUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The group messages that came while the app wasn't listening, pulled from the server after its
 * cursor: a first start skips the old history, later pulls store what is new once, count it
 * unread and move the cursor on. The group list from the server drops a group left elsewhere.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class GroupSyncTest {

    /**
     * Mia is the user whose device is simulated, Leo writes in the group, and DICE is the group
     * id, whose server name the test expects to be "Dice lovers".
     */
    private static final long MIA = 10001L, LEO = 10002L, DICE = 30001L;
    /**
     * The sync cursor is stored per user, under this key prefix followed by Mia's id. The test
     * reads it through PrefUtil to see how far the pulls have moved.
     */
    private static final String CURSOR = "group_chat_last_sync_msgid_" + MIA;

    /**
     * Stops the backend after the test, whether it passed or failed, so the next test can start a
     * fresh one.
     */
    @After
    public void stopBackend() {
        BackendServer.stop();
    }

    @Test
    public void pullsSkipOldHistoryThenStoreNewMessagesOnce() {
        // The backend must be running before say(), because Leo's message goes through it.
        BackendServer.start();
        Peer leo = new Peer(LEO);
        // This message exists before Mia's cursor does, so the first start has to move the cursor
        // past it instead of importing it.
        say(leo, "before Mia came");
        // The server id must be set before the user's store is opened, since the store and the
        // cursor key both belong to this user.
        UserPrefUtils.setServerId(MIA);
        DBManager.getInstance().openUserBoxStore();
        // Reading the page before GroupDataManager exists confirms the group starts with no stored
        // messages.
        List<GroupMessage> none = GroupMsgDao.getInstance().getMessagesPage(DICE, 0, 20);
        assertEquals(0, none.size());

        // the first start: the cursor goes past what was there, nothing is imported
        GroupDataManager groups = GroupDataManager.getInstance();
        // No sync call is made before this wait, so it relies on getInstance starting the first
        // pull by itself. runUntil gives up after 10 seconds.
        assertTrue("cursor moved", runUntil(() -> PrefUtil.getInstance().getLong(CURSOR, 0L) > 0));
        // The extra idle lets any late replies of that first pull land, so first holds the settled
        // cursor.
        idle(500);
        long first = PrefUtil.getInstance().getLong(CURSOR, 0L);
        assertEquals(0, GroupMsgDao.getInstance().getMessagesPage(DICE, 0, 20).size());

        say(leo, "anyone?");
        say(leo, "dice at nine");
        // This second pull starts from the cursor left by the first start, so only Leo's two new
        // messages lie beyond it.
        groups.syncDataFromServer();
        // The wait uses at least two rather than exactly two, so a duplicated import still ends it
        // and is then caught by the exact count below.
        assertTrue("pulled", runUntil(() -> GroupMsgDao.getInstance().getMessagesPage(DICE, 0, 20).size() >= 2));
        idle(1000);
        // a pull from the same cursor again brings nothing twice
        groups.syncDataFromServer();
        idle(1000);

        List<GroupMessage> stored = GroupMsgDao.getInstance().getMessagesPage(DICE, 0, 20);
        assertEquals(2, stored.size());
        // Both stored ids lie above the cursor from the first start, which shows that "before Mia
        // came" was skipped. The page lists the oldest message first.
        assertTrue(stored.get(0).msgId > first);
        assertEquals("anyone?", stored.get(0).value);
        assertEquals("dice at nine", stored.get(1).value);
        MessageSession session = MsgSessionDao.getInstance().getSessionById(DICE);
        // Both messages came from Leo, so both count as unread in the group's session.
        assertEquals(2, session.unread);
        assertEquals("Dice lovers", session.nickName);
        // After the pull the cursor equals the id of the newest stored message, so the next pull
        // asks only for what comes after it.
        assertEquals(stored.get(1).msgId, PrefUtil.getInstance().getLong(CURSOR, 0L));

        // a group Mia left on another phone is still stored here: the server's list drops it
        GroupInfo left = new GroupInfo();
        left.id = 30099L;
        left.ename = "Old friends";
        GroupInfoDao.getInstance().saveInfo(left);
        // The user is marked logged in just before the group-list fetch; the earlier pulls ran
        // without this.
        UserManager.setLoggedIn(true);
        // The observer ignores the reply. The test checks the fetch by its effect on GroupInfoDao
        // instead.
        groups.fetchUserGroups(new CustomObserver<TafResponse<GetUserGroupsRsp>>() {
            @Override
            public void handleResult(TafResponse<GetUserGroupsRsp> rsp) {
            }
        });
        // Group 30099 is stored locally but missing from the server's list, so the fetch has to
        // delete it while keeping DICE.
        assertTrue("left group removed", runUntil(() -> GroupInfoDao.getInstance().getAll().stream().noneMatch(g -> g.id == 30099L)));
        assertTrue(GroupInfoDao.getInstance().getAll().stream().anyMatch(g -> g.id == DICE));
    }

    /** Leo writes in the group. */
    private static void say(Peer leo, String text) {
        // Builds a text message for group DICE and sends it as Leo through Peer.call. The filled
        // response object is not read.
        SendGroupTextMsgReq req = new SendGroupTextMsgReq();
        req.groupId = DICE;
        req.value = text;
        leo.call("sendGroupTextMsg", req, new SendGroupTextMsgRsp());
    }

    /**
     * Polls done after every 50 ms step of idle() until it holds or 10 seconds of wall-clock time
     * pass. It returns false on timeout, so the caller's assertTrue message names the step that
     * never happened.
     */
    private static boolean runUntil(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            idle(50);
            if (done.getAsBoolean()) {
                return true;
            }
        }
        return false;
    }

    /** Lets the app run for a while: its background answers reach the main thread in steps. */
    private static void idle(long ms) {
        // Works in 50 ms steps, so 500 gives 10 steps and 75 gives 2, because any remainder rounds
        // up.
        for (long t = 0; t < ms; t += 50) {
            try {
                // The real sleep gives background threads time to answer.
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // An interrupt does not stop the loop; the flag is set again so the caller can
                // still see it.
                Thread.currentThread().interrupt();
            }
            // Advances the main looper's clock by the same 50 ms, so callbacks and delayed tasks
            // posted by those answers run in order.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(50));
        }
    }
}
