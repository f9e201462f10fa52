/*
 * Round-trips data through GzipUtil, then checks the null results for empty and non-gzip input.
 */
package com.dallevex.omhcg.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** The game-action records (GameUserActionManager) travel gzip-compressed. */
public class GzipUtilTest {

    @Test
    public void compressedActionsComeBackWhole() {
        StringBuilder actions = new StringBuilder();
        // 300 similar records make the input large and repetitive, so the round trip goes through
        // a real compressed stream.
        for (int i = 0; i < 300; i++) {
            actions.append("{\"step\":").append(i).append(",\"move\":\"x\"}");
        }
        byte[] raw = actions.toString().getBytes(StandardCharsets.UTF_8);
        assertArrayEquals(raw, GzipUtil.decompress(GzipUtil.compress(raw)));
    }

    @Test
    public void emptyOrCorruptInputGivesNull() {
        // Empty input gives null rather than an empty gzip stream, and bytes without a gzip header
        // give null on decompress instead of an exception.
        assertNull(GzipUtil.compress(new byte[0]));
        assertNull(GzipUtil.decompress(null));
        assertNull(GzipUtil.decompress("not gzip".getBytes(StandardCharsets.UTF_8)));
    }
}
