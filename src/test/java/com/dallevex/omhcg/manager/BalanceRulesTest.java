/*
 * Checks BalanceManager's static short format of amounts, and how updateBalance routes a business
 * number to the coin or the diamond balance, with listeners called back through the main looper.
 */
package com.dallevex.omhcg.manager;

import com.dallevex.omhcg.CoreTestApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

/**
 * The coin balance rules the store, the competition awards and the gold rank rest on: a large amount
 * is shown short (K from 10,000, M above 1,000,000, always rounded down); a balance update of business
 * 1 sets the coins and of business 10 the diamonds, another business changes neither, and listeners
 * hear the values on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class BalanceRulesTest {

    @Test
    public void aLargeAmountIsShownShortAndRoundedDown() {
        assertEquals("9999", BalanceManager.formatBalance(9999));
        assertEquals("10K", BalanceManager.formatBalance(10000));
        // 15999 becomes 15K, not 16K, because the thousands are cut off and never rounded up.
        assertEquals("15K", BalanceManager.formatBalance(15999));
        // Exactly 1,000,000 still shows in K as 1000K; only amounts above it switch to M, so
        // 1999999 shows 1M.
        assertEquals("1000K", BalanceManager.formatBalance(1000000));
        assertEquals("1M", BalanceManager.formatBalance(1999999));
    }

    @Test
    public void coinsAndDiamondsAreKeptApart() {
        BalanceManager balance = BalanceManager.getInstance();
        // Holds coins, tickets and diamonds as the last listener call delivered them; tickets are
        // never set here and stay 0.
        long[] heard = new long[3];
        balance.addListener((coins, tickets, diamonds) -> {
            heard[0] = coins;
            heard[1] = tickets;
            heard[2] = diamonds;
        });
        balance.updateBalance(1, 500);
        balance.updateBalance(10, 70);
        // Business 3 must leave both coins and diamonds as the two calls before set them.
        balance.updateBalance(3, 999);
        // Listener calls are posted to the main looper, so the array is only filled once the
        // looper is run.
        ShadowLooper.idleMainLooper();
        assertEquals(500, balance.getCoinBalance());
        assertArrayEquals(new long[]{500, 0, 70}, heard);
    }
}
