/*
 * Initialises HYSDK where the native media library can't load and checks that onSdkInitResult
 * still fires, with false and on the main thread. Afterwards the SDK reports it is not in use.
 */
package com.dallevex.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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
 * The live wrapper creates its interactive proxy in onSdkInitResult, so the result must arrive even
 * when the media library can't load.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HYSDKTest {

    @Test
    public void initWithoutTheMediaLibraryReportsFailureOnTheMainThread() {
        final List<String> results = new ArrayList<>();
        // Records both the result and whether the callback ran on the main looper, so a single
        // string checks both.
        HYSDK.getInstance().setGlobalListener(new HYLiveGlobalListenerAdapter() {
            @Override
            public void onSdkInitResult(boolean ok) {
                results.add(ok + "@" + (Looper.myLooper() == Looper.getMainLooper()));
            }
        });
        String dir = RuntimeEnvironment.getApplication().getCacheDir().getAbsolutePath();
        HYSDK.getInstance().init(RuntimeEnvironment.getApplication(), 75, dir,
                new HYConstant.SignalClientInfo("adr&&1.0&&test", "poko&us&1033", HYConstant.RunEnvType.overseasDebug, false),
                new HYConstant.MonitorReportInfo("poko", "https://report.example", "https://settings.example/"));
        // Called right after init, before the main looper has run the posted result.
        HYSDK.getInstance().setGlobalConfig(406, 1);
        // The result is posted to the main looper, so nothing arrives until it is idled.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("[false@true]", results.toString());
        // A failed load leaves the SDK switched off for callers that check isUseHysdk.
        assertFalse(HYSDK.getInstance().isUseHysdk());
    }
}
