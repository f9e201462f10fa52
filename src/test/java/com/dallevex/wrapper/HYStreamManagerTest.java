/*
 * Checks that HYStreamManager's publish lookup still reports back through its callback when no
 * native media library is loaded under Robolectric. The answer is asynchronous and arrives on the
 * main looper. The test records each callback outcome in a list. It asserts that nothing arrived
 * during the getPublishInfo call itself. It then drains the main looper and expects exactly one
 * error entry with code -1.
 */
package com.dallevex.wrapper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * Without the native media library the stream manager still answers: a push config lookup ends in
 * onPublishInfoError, which sends the voice rooms to their Agora path.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYStreamManagerTest {

    @Test
    public void publishLookupFailsOverWhenTheMediaLibraryIsMissing() {
        // Each callback appends a tagged string, so the final toString shows both which branch ran
        // and how many times.
        final List<String> results = new ArrayList<>();
        HYStreamManager.getInstance().getPublishInfo("1001", "stream-a", "", 1, 544, 960, 1, "", 0L, 1, 0, 0,
                new HYStreamManager.IGetPublishInfoCallBack() {
                    @Override
                    public void onPublishInfoReady(String streamName, long sequence, String addParam, int streamType, String upUrl) {
                        results.add("ready:" + streamName);
                    }

                    @Override
                    public void onPublishInfoError(int errorCode) {
                        results.add("error:" + errorCode);
                    }
                });
        // The answer comes on the main thread, as a native answer would, not inside the call.
        assertEquals(0, results.size());
        // Runs the tasks queued on the main looper; the callback posted by the lookup fires only
        // here.
        shadowOf(Looper.getMainLooper()).idle();
        // The exact list text means exactly one entry: a ready callback or a second error would
        // change it.
        assertEquals("[error:-1]", results.toString());
    }
}
