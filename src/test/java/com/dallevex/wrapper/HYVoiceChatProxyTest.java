/*
 * Exercises HYVoiceChatProxy.join when the media library is absent, so the publish lookup fails
 * and the proxy switches to its fallback channel. Each test registers an EventHandler that records
 * joins, then calls join with a completion callback. It idles the main looper several times,
 * because the lookup failure, the fallback join and the handler event arrive as posted tasks. The
 * second test calls leave right after join, before any queued task runs, and expects neither the
 * completion nor a join event.
 */
package com.dallevex.wrapper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Joining a voice chat without the media library: the publish lookup fails over, the proxy joins
 * the Agora channel, and its handlers hear that the channel was joined.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYVoiceChatProxyTest {

    @Test
    public void joinFallsBackToTheAgoraChannel() {
        // Both tests pass the same context and the value 3 to the constructor, so only the join
        // and leave sequence differs between them.
        HYVoiceChatProxy proxy = new HYVoiceChatProxy(RuntimeEnvironment.getApplication(), 3);
        final List<String> events = new ArrayList<>();
        proxy.addHandler(new HYVoiceChatProxy.EventHandler() {
            @Override
            public void onJoinChannelSuccess3(String channel, HYVoiceChatProxy.UserId uid) {
                events.add("joined:" + channel + ":" + uid.getHuyaUid());
            }
        });

        // The join event is expected to name the channel "voice-1001" and a uid of 42, a value
        // carried by both the second and the last arguments.
        proxy.join("1001", 42L, 2, "token", "voice-1001", "", 42, new HYVoiceChatProxy.OnCompletion() {
            @Override
            public void onComplete() {
                events.add("complete");
            }
        });
        // Repeated passes cover tasks that earlier tasks post, along the chain from lookup failure
        // to fallback join to handler callback.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(events.toString(), events.contains("complete"));
        assertTrue(events.toString(), events.contains("joined:voice-1001:42"));
        // After the fallback, the proxy must report that it is not in hysdk mode.
        assertFalse(proxy.isHysdkMode());
    }

    @Test
    public void leaveBeforeTheLookupFailsJoinsNoChannel() {
        HYVoiceChatProxy proxy = new HYVoiceChatProxy(RuntimeEnvironment.getApplication(), 3);
        final List<String> events = new ArrayList<>();
        proxy.addHandler(new HYVoiceChatProxy.EventHandler() {
            @Override
            public void onJoinChannelSuccess3(String channel, HYVoiceChatProxy.UserId uid) {
                events.add("joined:" + channel);
            }
        });

        proxy.join("1001", 42L, 2, "token", "voice-1001", "", 42, new HYVoiceChatProxy.OnCompletion() {
            @Override
            public void onComplete() {
                events.add("complete");
            }
        });
        // Called before the looper runs, so the lookup failure is still queued when the proxy
        // leaves.
        proxy.leave();
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
        }

        // An empty list means leave cancelled both the fallback join and the completion callback.
        assertTrue(events.toString(), events.isEmpty());
    }
}
