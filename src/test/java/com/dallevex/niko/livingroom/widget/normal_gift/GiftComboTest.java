/*
 * Exercises the combo rules of NikoNormalGiftViewGroup without a server. Each test builds the
 * group in a bare activity and posts NikoPublicGiftEffectEvent objects on the app's event bus, as
 * room notices would arrive. It then reads which event each of the group's two banner children
 * holds. gift() makes events of one fixed stream (this receiver, rose, count 1, group 1), varying
 * only sender, combo and send time, and a test changes one field to start another stream. Child 1
 * is the bottom banner, which takes the first stream; child 0 is the top one. onCreate before any
 * post and onDestroy after each test bracket the group's life.
 */
package com.dallevex.niko.livingroom.widget.normal_gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dallevex.niko.common.websocket.bean.NikoPublicGiftEffectEvent;
import com.dallevex.omhcg.AppProxy;
import com.dallevex.omhcg.CoreTestApp;

import huya.com.libcommon.eventbus.EventBusManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

/**
 * Combo counting of the room's gift banners: the public gift notices of one stream (same sender,
 * gift, count, combo group and receiver) are counted on one banner, whose combo only grows; older
 * notices of the stream are dropped; other streams get their own banner.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class GiftComboTest {

    private static final long ANCHOR = 900001L;
    private static final long SENDER = 900002L;
    private static final long OTHER_SENDER = 900003L;
    private static final int ROSE = 11;

    private NikoNormalGiftViewGroup banners;

    @Before
    public void openRoom() throws Exception {
        // frames run only as the clock moves (Robolectric's frames otherwise move it on and play a
        // banner to its end at once): a banner stays up while the notices of one moment arrive
        ShadowChoreographer.setPaused(true);
        // the banner rules are registered at the app's start (AppProxy.init), which CoreTestApp skips
        if (GiftRuleConfig.findBackgroundRule(1) == null) {
            Method initGiftRules = AppProxy.class.getDeclaredMethod("initGiftRules");
            initGiftRules.setAccessible(true);
            initGiftRules.invoke(null);
        }
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        banners = new NikoNormalGiftViewGroup(activity);
        banners.setAudioRoom(true);
        activity.setContentView(banners);
        banners.onCreate();
    }

    @After
    public void closeRoom() {
        banners.onDestroy();
    }

    /**
     * sendTimestamp orders notices within a stream: in these tests a notice that is both older and
     * of lower combo than one already seen is dropped.
     */
    private static NikoPublicGiftEffectEvent gift(long sender, int combo, long sentAt) {
        NikoPublicGiftEffectEvent event = new NikoPublicGiftEffectEvent();
        event.senderUid = sender;
        event.senderName = "user" + sender;
        event.presentUid = ANCHOR;
        // the receiver's line of the banner (the dispatcher fills it from the packet, "" at least)
        event.presentAvatarFrame = "host";
        event.giftTypeId = ROSE;
        event.giftName = "rose";
        event.count = 1;
        event.comboGroup = 1;
        event.comboCount = combo;
        event.sendTimestamp = sentAt;
        return event;
    }

    private static void receive(NikoPublicGiftEffectEvent event) {
        EventBusManager.post(event);
    }

    /** Lets the layer measure itself and show what waits. */
    private static void settle() {
        // Runs what is due on the main looper within 20 ms. The paused choreographer keeps a
        // banner from playing out meanwhile.
        ShadowLooper.idleMainLooper(20, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    private NikoNormalGiftView bottomBanner() {
        return (NikoNormalGiftView) banners.getChildAt(1);
    }

    private NikoNormalGiftView topBanner() {
        return (NikoNormalGiftView) banners.getChildAt(0);
    }

    @Test
    public void combosArrivingBeforeTheLayerIsReadyAreCountedOnOneBanner() {
        NikoPublicGiftEffectEvent first = gift(SENDER, 1, 100);
        receive(first);
        receive(gift(SENDER, 4, 200));
        // an older notice of the same stream with a lower combo is dropped
        receive(gift(SENDER, 3, 50));
        settle();

        // assertSame shows the banner kept the first event object. The combo 4 notice only raised
        // its comboCount from 1 to 4, as the next line checks.
        assertSame(first, bottomBanner().getCurrentGift());
        assertEquals(4, bottomBanner().getCurrentGift().comboCount);
        // All three notices belong to one stream, so the second banner is never used.
        assertTrue(topBanner().isIdle());
    }

    @Test
    public void aHigherComboOfTheShownStreamMovesTheBannerOnAndOlderOnesAreDropped() {
        receive(gift(SENDER, 1, 100));
        settle();

        receive(gift(SENDER, 5, 300));
        // Here the banner is already up, so the count moves straight to 5 with no settle needed.
        assertEquals(5, bottomBanner().getCurrentGift().comboCount);

        // Combo 2 at time 200 is below 5 and earlier than 300, so it neither lowers the banner nor
        // takes the idle top one.
        receive(gift(SENDER, 2, 200));
        assertEquals(5, bottomBanner().getCurrentGift().comboCount);
        assertTrue(topBanner().isIdle());
    }

    @Test
    public void anotherSenderOrReceiverIsAnotherStream() {
        receive(gift(SENDER, 1, 100));
        settle();

        NikoPublicGiftEffectEvent fromOther = gift(OTHER_SENDER, 1, 150);
        // Only the sender differs, so this is a new stream and goes to the free top banner.
        receive(fromOther);

        assertEquals(SENDER, bottomBanner().getCurrentGift().senderUid);
        assertSame(fromOther, topBanner().getCurrentGift());

        // Same sender, combo 7, but receiver ANCHOR + 1 makes a third stream. Both banners are
        // taken, so neither count moves from 1.
        NikoPublicGiftEffectEvent toGuest = gift(SENDER, 7, 200);
        toGuest.presentUid = ANCHOR + 1;
        receive(toGuest);
        // both banners are busy with other streams: the combo is not counted on them
        assertEquals(1, bottomBanner().getCurrentGift().comboCount);
        assertEquals(1, topBanner().getCurrentGift().comboCount);
    }
}
