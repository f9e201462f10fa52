/*
 * Generates 64-bit ids by packing elapsed milliseconds, a node number and a per-millisecond
 * counter. nextId is synchronized, so its time and counter state stays consistent across threads.
 */
package com.dallevex.omhcg.util;

/**
 * Snowflake ids: 41 bits of milliseconds since 2020-01-01, 10 bits of node and 12 bits of
 * sequence, so each id of this process is unique and larger than the ones before. The chat uses
 * them (negated) for local messages that have no server id yet.
 */
public class SnowFlake {
    private static final long EPOCH = 1577836800000L;
    private static final long NODE_BITS = 10L;
    private static final long SEQUENCE_BITS = 12L;
    private static final long MAX_SEQUENCE = (1L << SEQUENCE_BITS) - 1;
    /**
     * The node number is taken from nanoTime bits at class load and masked to 10 bits, giving 0 to
     * 1023.
     */
    private static final SnowFlake INSTANCE = new SnowFlake((System.nanoTime() >>> 8) & ((1L << NODE_BITS) - 1));

    private final long nodeId;
    private long lastMillis = -1L;
    private long sequence;

    SnowFlake(long nodeId) {
        this.nodeId = nodeId;
    }

    public static SnowFlake getInstance() {
        return INSTANCE;
    }

    public synchronized long nextId() {
        long now = System.currentTimeMillis();
        if (now < lastMillis) {
            // The clock went back: keep counting on the last time.
            now = lastMillis;
        }
        if (now == lastMillis) {
            sequence = (sequence + 1) & MAX_SEQUENCE;
            // After 4096 ids within one millisecond the counter wraps to 0. The loop then spins
            // until the clock moves past lastMillis, so the time part grows before the counter
            // restarts.
            if (sequence == 0) {
                while (now <= lastMillis) {
                    now = System.currentTimeMillis();
                }
            }
        } else {
            sequence = 0;
        }
        lastMillis = now;
        // With 5 ms elapsed, node 3 and sequence 7, the id is 5<<22 | 3<<12 | 7 = 20983815.
        return ((now - EPOCH) << (NODE_BITS + SEQUENCE_BITS)) | (nodeId << SEQUENCE_BITS) | sequence;
    }
}
