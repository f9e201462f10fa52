/*
 * Writes an abtest_config entry into the saved global_settings.json file and checks what
 * ABTestConfigManager.getHallAB and getGroupAB return from it, then that setDebugHallAB overrides
 * the hall result until it is set back to null. The backend property points at a closed port so
 * that only the saved file is read, and tearDown clears that property so other tests aren't
 * affected.
 */
package com.dallevex.omhcg.manager;

import android.content.Context;

import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.base.language.LanguageUtil;

import java.io.File;
import java.io.FileWriter;
import java.io.Writer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/**
 * Which hall (A: the game hall, B: the new hall with search) and group page a user gets from the
 * server's A/B test setting (abtest_config): everyone, or nobody in the user's country;
 * the debug switch overrides the hall group.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class HallGroupRulesTest {

    @After
    public void tearDown() {
        System.clearProperty("omhcg.backend");
    }

    @Test
    public void theGroupsFollowTheTestSettingAndTheDebugSwitchWins() throws Exception {
        // the server never answers (a closed port of this machine): the saved settings count
        System.setProperty("omhcg.backend", "http://127.0.0.1:1");
        Context app = RuntimeEnvironment.getApplication();
        // For the hall key "index", global 1 puts every user in group B, as the first assertion
        // expects.
        JSONObject everyone = new JSONObject().put("base", 3).put("global", 1)
                .put("ext", new JSONObject().put("type", "uid"));
        // For the group key, the current country maps to 0, so users here stay in A even though
        // base is 3.
        JSONObject nobodyHere = new JSONObject().put("base", 3)
                .put("country", new JSONObject().put(LanguageUtil.getCountryCode(), 0))
                .put("ext", new JSONObject().put("type", "ukey"));
        JSONObject config = new JSONObject().put("index", everyone).put("group", nobodyHere);
        try (Writer w = new FileWriter(new File(app.getFilesDir(), "global_settings.json"))) {
            // The config is stored as a JSON string inside the settings object, not as a nested
            // object.
            w.write(new JSONObject().put("abtest_config", config.toString()).toString());
        }
        ABTestConfigManager ab = ABTestConfigManager.getInstance();

        assertEquals(ABTestConfigManager.TYPE_B, ab.getHallAB(app));
        assertEquals(ABTestConfigManager.TYPE_A, ab.getGroupAB(app));

        // The debug value is set and reset runs before the hall group is read again.
        ab.setDebugHallAB(ABTestConfigManager.TYPE_A);
        ab.reset();
        assertEquals(ABTestConfigManager.TYPE_A, ab.getHallAB(app));
        // Clearing the debug value brings the hall group back to the setting's B, with no reset
        // needed.
        ab.setDebugHallAB(null);
        assertEquals(ABTestConfigManager.TYPE_B, ab.getHallAB(app));
    }
}
