package com.dallevex.niko.livingroom.manager.gift.download;

import com.dallevex.niko.common.utils.Constant;
import com.dallevex.niko.common.widget.anim.TimeoutDownloadCompleteListener;
import com.dallevex.niko.livingroom.manager.gift.GiftResourceUtil;
import com.dallevex.omhcg.CoreTestApp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The gift effects an animation waits for (NikoResourceDownloadManager through
 * TimeoutDownloadCompleteListener): only a download that saved its file completes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class ResourceDownloadRulesTest {

    @After
    public void stopBackend() {
        NikoResourceDownloadManager.getInstance().release();
        backend.BackendServer.stop();
    }

    @Test
    public void aFailedDownloadIsNoCompletion() throws IOException {
        String url = backend.BackendServer.start() + "/gift/effect/castle.svga";
        // the effect folder the app's start makes (GiftEffectResourceMgr)
        new File(Constant.GIFT_EFFECT_DIR).mkdirs();
        NikoResourceDownloadManager.getInstance().init();

        // the server hasn't the effect: the animation's wait times out, it is not told the file is there
        assertEquals("timeout", awaitEffect(url, 3000));
        assertFalse(GiftResourceUtil.isResourceExists(url));

        // once the server has it, the download completes with the file
        OkHttpClient client = new OkHttpClient();
        try (Response put = client.newCall(new Request.Builder().url(url)
                .put(RequestBody.create(MediaType.parse("application/octet-stream"), "SVGA".getBytes(StandardCharsets.UTF_8)))
                .build()).execute()) {
            assertTrue(put.isSuccessful());
        }
        // (a longer wait, so a busy machine's slow answer is not taken for a missing file)
        assertEquals("finish", awaitEffect(url, 20000));
        assertTrue(GiftResourceUtil.isResourceExists(url));
    }

    /** Waits as an animation view does (with a timeout) and tells how the wait ended. */
    private static String awaitEffect(String url, long timeoutMs) {
        String[] end = new String[1];
        new TimeoutDownloadCompleteListener(url, true, timeoutMs) {
            @Override
            public void onTimeout() {
                end[0] = "timeout";
            }

            @Override
            public void onFinish() {
                end[0] = "finish";
            }
        }.start();
        long until = System.currentTimeMillis() + timeoutMs + 5000;
        while (end[0] == null && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper();
        }
        return end[0];
    }
}
