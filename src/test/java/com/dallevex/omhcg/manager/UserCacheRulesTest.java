package com.dallevex.omhcg.manager;

import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.hcg.UserMini;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The users a game asks the app about (UserCacheManager.getUser): a lookup still running when
 * more users are asked for than the 20 the cache keeps still answers its caller.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class UserCacheRulesTest {

    @After
    public void stopBackend() {
        backend.BackendServer.stop();
    }

    @Test
    public void aRunningLookupAnswersWhenManyMoreUsersAreAskedFor() {
        backend.BackendServer.start();
        UserCacheManager cache = UserCacheManager.getInstance();
        UserMini[] ana = new UserMini[1];
        cache.getUser(10003).subscribe(user -> ana[0] = user);
        // 20 other users (not known to the server) asked for before Ana's answer is in
        for (long uid = 20001; uid <= 20020; uid++) {
            cache.getUser(uid).subscribe(user -> { }, error -> { });
        }
        long end = System.currentTimeMillis() + 10000;
        while (ana[0] == null && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
        }
        assertNotNull(ana[0]);
        assertEquals("Ana", ana[0].nickName);
    }
}
