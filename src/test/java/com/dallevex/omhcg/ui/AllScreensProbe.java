package com.dallevex.omhcg.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import host.Launcher;
import host.StartApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Function;

import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

/**
 * Probe (a tool, not committed): after a login, opens every activity of the manifest on its own
 * controller (with the extras its callers give, where it needs some) and prints PROBE-OK / PROBE-FAIL.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(ON)
public class AllScreensProbe {

    /** The intent a screen's callers start it with (through the screen's own start method), by simple name. */
    static final Map<String, Function<Activity, Intent>> EXTRAS = new HashMap<>();

    static {
        EXTRAS.put("IMSessionActivity", a -> started(() -> com.dallevex.omhcg.ui.im.IMSessionActivity.start(a, 10002L, "Leo", "", "", 0)));
        EXTRAS.put("GameResultActivity", a -> started(() -> com.dallevex.omhcg.ui.game.match.GameResultActivity.startResultActivity(a, 0, game(0), leo(), true)));
        EXTRAS.put("GameResultLandActivity", a -> started(() -> com.dallevex.omhcg.ui.game.match.GameResultActivity.startResultActivity(a, 0, game(1), leo(), true)));
        EXTRAS.put("TeamGameMatchActivity", a -> started(() -> com.dallevex.omhcg.ui.game.match.team.TeamGameMatchActivity.launch(a, game(0),
                com.dallevex.omhcg.ui.game.match.team.TeamGameMatchActivity.LaunchType.Normal)));
        EXTRAS.put("TeamGameMatchActivityLand", a -> started(() -> com.dallevex.omhcg.ui.game.match.team.TeamGameMatchActivity.launch(a, game(1),
                com.dallevex.omhcg.ui.game.match.team.TeamGameMatchActivity.LaunchType.Normal)));
        EXTRAS.put("GroupChatActivity", a -> started(() -> com.dallevex.omhcg.ui.im.groupchat.GroupChatActivity.start(a, 30001L, 0, "Dice lovers")));
        EXTRAS.put("PersonalHomeActivity", a -> started(() -> com.dallevex.omhcg.ui.user.PersonalHomeActivity.startWithoutIm(a, 10002L)));
        // AdvanceSettingActivity's debug buttons
        EXTRAS.put("ChoiceLoadPathActivity", a -> new Intent().putExtra("loadGameEngine", "Js"));
        // nothing in the app starts it: its own start method's extras
        EXTRAS.put("Cocos2dxGameActivity", a -> started(() -> com.dallevex.omhcg.ui.loadgame.Cocos2dxGameActivity.startGameByPath(a,
                a.getFilesDir().getPath(), "", 1001)));
        EXTRAS.put("UserGameActivity", a -> started(() -> {
            com.dallevex.omhcg.hcg.UserInfo leo = new com.dallevex.omhcg.hcg.UserInfo();
            leo.uid = 10002L;
            leo.nickName = "Leo";
            com.dallevex.omhcg.ui.user.UserGameActivity.start(a, leo);
        }));
        EXTRAS.put("OmhcgWebActvitiy", a -> started(() -> com.dallevex.omhcg.ui.web.OmhcgWebActvitiy.launchWeb(a, "https://cdn.example/help.html")));
    }

    private static com.dallevex.omhcg.hcg.Game game(int landscape) {
        com.dallevex.omhcg.hcg.Game g = new com.dallevex.omhcg.hcg.Game();
        g.gameId = 1001;
        g.ename = "Dice Duel";
        g.landscape = landscape;
        g.playMode = 1;
        return g;
    }

    private static com.dallevex.omhcg.hcg.PlayerInfo leo() {
        com.dallevex.omhcg.hcg.PlayerInfo p = new com.dallevex.omhcg.hcg.PlayerInfo();
        p.uid = 10002L;
        p.nickName = "Leo";
        return p;
    }

    /** The intent the start method asked the system for (null if it started none). */
    private static Intent started(Runnable start) {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        while (org.robolectric.Shadows.shadowOf(app).getNextStartedActivity() != null) {
            // drops what was asked before
        }
        start.run();
        return org.robolectric.Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void openAll() throws Exception {
        Launcher launcher = new Launcher(System.out, "probe");
        launcher.startBackend();
        launcher.createApplication();
        Activity main = StartApp.firstStart(launcher, "phone", "5550001");
        launcher.idleFor(1000);
        // an endless animation (a spinner) would keep a running choreographer's idle going for ever
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        ActivityInfo[] acts = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
        String only = System.getProperty("probe.only", "");
        int ok = 0;
        int failed = 0;
        for (ActivityInfo ai : acts) {
            if (ai.name.endsWith("SplashActivity") || ai.name.endsWith("JumpActivity") || ai.name.endsWith("MainActivity")) continue;
            if (!only.isEmpty() && !ai.name.contains(only)) continue;
            String simple = ai.name.substring(ai.name.lastIndexOf('.') + 1);
            System.out.println("PROBE-OPEN " + ai.name);
            Intent i = new Intent().setClassName(app, ai.name);
            if (EXTRAS.containsKey(simple)) {
                Intent given = EXTRAS.get(simple).apply(main);
                if (given == null) {
                    System.out.println("PROBE-NOSTART " + ai.name);
                } else {
                    i = new Intent(given).setClassName(app, ai.name);
                }
            }
            ActivityController<? extends Activity> c = null;
            boolean resumed = false;
            try {
                @SuppressWarnings("unchecked")
                Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(ai.name);
                c = Robolectric.buildActivity(type, i);
                // as the system does: a screen that finishes in onCreate is not started nor resumed
                c.create();
                if (!c.get().isFinishing()) {
                    c.start().postCreate(null).resume().visible();
                    resumed = true;
                }
                launcher.idleFor(800);
                Activity a = c.get();
                System.out.println("PROBE-OK " + ai.name + (a.isFinishing() ? " (finished itself)" : "")
                        + " texts=" + Launcher.textsOf(a.getWindow().getDecorView()));
                ok++;
                zeroHigh(ai.name, a.getWindow().getDecorView());
            } catch (Throwable t) {
                failed++;
                StringWriter sw = new StringWriter();
                t.printStackTrace(new PrintWriter(sw));
                String s = sw.toString();
                System.out.println("PROBE-FAIL " + ai.name + " :: " + s.substring(0, Math.min(3000, s.length())));
            }
            // the screen and whatever it started go; the main screen stays
            try {
                if (c != null && !c.get().isDestroyed()) {
                    c.get().finish();
                    if (resumed) {
                        c.pause().stop();
                    }
                    c.destroy();
                }
            } catch (Throwable t) {
                System.out.println("PROBE-CLOSE-FAIL " + ai.name + " :: " + t);
            }
            prune(launcher, main, ai.name);
            try {
                launcher.idleFor(200);
            } catch (Throwable t) {
                System.out.println("PROBE-IDLE-FAIL " + ai.name + " :: " + t);
            }
        }
        System.out.println("PROBE-DONE ok=" + ok + " failed=" + failed);
    }

    /** A shown list or page laid out 0 high while its parent has room: a layout fault. */
    private static void zeroHigh(String name, android.view.View v) {
        if (v.getVisibility() != android.view.View.VISIBLE) {
            return;
        }
        boolean list = v instanceof android.support.v7.widget.RecyclerView || v instanceof android.widget.AbsListView
                || v instanceof android.webkit.WebView || v instanceof android.support.v4.view.ViewPager;
        if (list && v.getHeight() == 0 && v.getParent() instanceof android.view.View
                && ((android.view.View) v.getParent()).getHeight() > 0) {
            String id = "?";
            try {
                id = v.getResources().getResourceEntryName(v.getId());
            } catch (RuntimeException e) {
                // a generated id
            }
            System.out.println("PROBE-ZERO " + name + " " + v.getClass().getSimpleName() + " " + id);
        }
        if (v instanceof android.view.ViewGroup) {
            for (int k = 0; k < ((android.view.ViewGroup) v).getChildCount(); k++) {
                zeroHigh(name, ((android.view.ViewGroup) v).getChildAt(k));
            }
        }
    }

    /** Takes every activity the screen started off the launcher's list (destroyed where it can be). */
    @SuppressWarnings("unchecked")
    private static void prune(Launcher launcher, Activity main, String name) throws Exception {
        java.lang.reflect.Field f = Launcher.class.getDeclaredField("running");
        f.setAccessible(true);
        java.util.List<ActivityController<? extends Activity>> running = (java.util.List<ActivityController<? extends Activity>>) f.get(launcher);
        java.lang.reflect.Field fs = Launcher.class.getDeclaredField("stopped");
        fs.setAccessible(true);
        java.util.Set<ActivityController<? extends Activity>> stopped = (java.util.Set<ActivityController<? extends Activity>>) fs.get(launcher);
        for (int k = running.size() - 1; k >= 0; k--) {
            ActivityController<? extends Activity> rc = running.get(k);
            if (rc.get() == main) {
                if (stopped.remove(rc)) {
                    try {
                        rc.restart().resume();
                    } catch (Throwable t) {
                        System.out.println("PROBE-CLOSE-FAIL main :: " + t);
                    }
                }
                continue;
            }
            running.remove(k);
            System.out.println("PROBE-STARTED " + name + " -> " + rc.get().getClass().getName());
            try {
                if (!rc.get().isDestroyed()) {
                    rc.get().finish();
                    if (stopped.remove(rc)) {
                        rc.destroy();
                    } else {
                        rc.pause().stop().destroy();
                    }
                }
            } catch (Throwable t) {
                System.out.println("PROBE-CLOSE-FAIL " + name + " (started) :: " + t);
            }
        }
    }
}
