package com.dallevex.niko.usersystem.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.dallevex.niko.usersystem.bean.FollowOptionResponse;
import com.dallevex.niko.usersystem.event.NikoFollowEvent;
import com.dallevex.omhcg.CoreTestApp;

import huya.com.libcommon.eventbus.EventBusManager;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

/**
 * Following a host through the follow service (FollowMgr over the backend stand-in): follows kept
 * while offline are sent in one batch and then forgotten, the answer of a follow and of an unfollow
 * says the relation afterwards, and the rest of the app hears of an unfollow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class FollowMgrTest {

    private static final long FAN = 880001L;
    private static final long ANCHOR = 880002L;
    private static final long ROOM = 880002L;

    /** Collects the follow events the app posts. */
    public static class FollowEvents {
        final List<NikoFollowEvent> events = new ArrayList<>();

        @Subscribe
        public void onEvent(NikoFollowEvent event) {
            events.add(event);
        }
    }

    private final FollowEvents followEvents = new FollowEvents();

    @Before
    public void setUp() {
        BackendServer.start();
        // the calls answer on the calling thread, so each test reads its answers in order
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(scheduler -> Schedulers.trampoline());
        FollowMgr.clearPendingFollow();
        EventBusManager.register(followEvents);
    }

    @After
    public void tearDown() {
        EventBusManager.unregister(followEvents);
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
        BackendServer.stop();
    }

    private static boolean following(int relation) {
        return relation == 1 || relation == 3;
    }

    private List<FollowOptionResponse> sendPending() {
        List<FollowOptionResponse> answers = new ArrayList<>();
        List<Throwable> errors = new ArrayList<>();
        FollowMgr.batchFollowPending(FAN, answers::add, errors::add);
        assertTrue("no error: " + errors, errors.isEmpty());
        return answers;
    }

    @Test
    public void pendingFollowsAreSentOnceAndTheHostIsThenFollowed() {
        FollowMgr.savePendingFollow(ANCHOR, ROOM);

        List<FollowOptionResponse> answers = sendPending();
        assertEquals(1, answers.size());
        assertEquals(200, answers.get(0).code);
        assertTrue(following(answers.get(0).data.follow));

        // sent and forgotten: a second round has nothing to send and answers nothing
        assertTrue(sendPending().isEmpty());

        FollowOptionResponse check = FollowMgr.checkFollow(ANCHOR, FAN).blockingFirst();
        assertTrue(check.data.isFollow);

        // a host followed while a batch is on its way is kept, and goes with the next batch
        long other = ANCHOR + 1;
        TestScheduler io = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
        FollowMgr.savePendingFollow(ANCHOR, ROOM);
        List<FollowOptionResponse> inFlight = new ArrayList<>();
        FollowMgr.batchFollowPending(FAN, inFlight::add, null);
        FollowMgr.savePendingFollow(other, ROOM);
        io.triggerActions();
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        assertEquals(1, inFlight.size());
        assertEquals(1, sendPending().size());
        assertTrue(FollowMgr.checkFollow(other, FAN).blockingFirst().data.isFollow);
    }

    @Test
    public void unfollowAnswerEndsTheFollowAndTellsTheApp() {
        FollowMgr.savePendingFollow(ANCHOR, ROOM);
        sendPending();

        FollowOptionResponse answer = FollowMgr.unFollowAnchor2(ANCHOR, FAN).blockingFirst();
        assertEquals(200, answer.code);
        assertFalse(following(answer.data.follow));

        assertEquals(1, followEvents.events.size());
        assertEquals(ANCHOR, followEvents.events.get(0).anchorId);
        assertFalse(followEvents.events.get(0).follow);

        assertFalse(FollowMgr.checkFollow(ANCHOR, FAN).blockingFirst().data.isFollow);
    }

    @Test
    public void refreshingTheFollowStateUnfollowsNoOne() {
        FollowMgr.refreshFollowState();

        assertTrue("no unfollow told: " + followEvents.events, followEvents.events.isEmpty());
    }

    @Test
    public void followingInARoomNeedsTheRoom() {
        Throwable error = null;
        try {
            FollowMgr.followAnchor2(ANCHOR, 0L, 0L).blockingFirst();
        } catch (IllegalArgumentException e) {
            error = e;
        }
        assertNotNull("a follow without a room is refused", error);
        assertTrue(followEvents.events.isEmpty());
    }
}
