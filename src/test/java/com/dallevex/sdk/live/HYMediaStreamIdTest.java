/*
 * Checks HYMedia.generateStreamId: a nonzero type gives the same id every time, while type 0 takes
 * the next number of a running sequence in the low half, under the same hashed name.
 */
package com.dallevex.sdk.live;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Stream ids: the name's hash in the high half, a sequence number or the stream type in the low half. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYMediaStreamIdTest {

    @Test
    public void typedIdsAreStableAndUntypedIdsDiffer() {
        HYMedia media = new HYMedia();
        // "ab" hashes to 97 * 31 + 98 = 3105.
        assertEquals((3105L << 32) | 5, media.generateStreamId("ab", 5));
        // With a type the id carries no sequence, so repeating the call gives the same value.
        assertEquals(media.generateStreamId("ab", 5), media.generateStreamId("ab", 5));

        long first = media.generateStreamId("ab", 0);
        long second = media.generateStreamId("ab", 0);
        // With type 0 the high half is still the name's hash, 3105.
        assertEquals(3105L, first >>> 32);
        assertNotEquals(first, second);
        // Consecutive untyped calls differ by exactly one.
        assertEquals(1L, second - first);
    }
}
