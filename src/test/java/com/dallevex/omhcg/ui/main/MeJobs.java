/*
 * Static helpers shared by the start, login, profile and settings tests, all driven through a
 * Launcher. The helpers that tap (meTab, open, confirm, logOut) idle the launcher afterwards so
 * the next read sees the result; logOut chains meTab, open and confirm in that order. viewWithText
 * searches a view tree depth-first and returns the first visible TextView whose text contains the
 * given string.
 */
package com.dallevex.omhcg.ui.main;

import android.app.Activity;
import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.login.user.LoginActivity;

import host.Launcher;
import host.StartApp;

/**
 * What the start, login, profile and settings jobs share: the start with a phone login of the
 * data file's user Mia (10001, phone 5550001), the "me" tab of the main screen, the logout from
 * the settings, a tap that opens a screen, the confirm button of the app's confirm dialog, waiting
 * for a text.
 */
public final class MeJobs {

    /**
     * The user ids of the data file's first two users; other tests pass them where a user id is
     * needed.
     */
    public static final long MIA = 10001, LEO = 10002;

    private MeJobs() {
    }

    /** Starts the backend and the app, logs in as Mia by phone, gives the main screen. */
    public static MainActivity startAsMia(Launcher launcher) {
        // The backend starts before the application so the app's first requests find it, and
        // firstStart runs the phone login through to the main screen.
        launcher.startBackend();
        launcher.createApplication();
        return StartApp.firstStart(launcher, "phone", "5550001");
    }

    /** The "me" tab of the main screen. */
    public static MeFragment meTab(Launcher launcher, MainActivity main) {
        StartApp.tap(main.findViewById(R.id.rb_tab_me));
        launcher.idleFor(800);
        // The fragment manager also lists the pager's other pages; a MeFragment without a view
        // hasn't been created yet, so it is skipped.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MeFragment && f.getView() != null) {
                return (MeFragment) f;
            }
        }
        throw new AssertionError("no me tab");
    }

    /** Logs out from the settings of the me tab (confirmed), up to the login screen. */
    public static LoginActivity logOut(Launcher launcher, MainActivity main) {
        // The settings screen is opened from the me tab's settings row; logging out needs the me
        // tab first.
        SettingActivity setting = open(launcher, meTab(launcher, main).getView().findViewById(R.id.setting_layout),
                SettingActivity.class);
        StartApp.tap(setting.findViewById(R.id.logout_layout));
        launcher.idleFor(300);
        // Logging out asks for confirmation, so the dialog's confirm button is tapped before the
        // test waits for the login screen.
        confirm(launcher);
        return launcher.runUntilScreen(LoginActivity.class, 10000);
    }

    /** Taps the view and waits for the screen it opens. */
    public static <T extends Activity> T open(Launcher launcher, View v, Class<T> screen) {
        StartApp.tap(v);
        // The screen must open within 10 s; the 800 ms idle after that lets its content load
        // before the caller reads it.
        T a = launcher.runUntilScreen(screen, 10000);
        launcher.idleFor(800);
        return a;
    }

    /** The confirm button of the confirm dialog showing. */
    public static void confirm(Launcher launcher) {
        Dialog d = Launcher.showingDialog();
        // Without a dialog the test fails with a message instead of a NullPointerException on the
        // button lookup.
        if (d == null) {
            throw new AssertionError("no dialog to confirm");
        }
        StartApp.tap(d.findViewById(R.id.btn_confirm));
        launcher.idleFor(300);
    }

    /** Waits until the view tree shows the text. */
    public static boolean awaitText(Launcher launcher, View root, String text, long ms) {
        return launcher.runUntil(() -> viewWithText(root, text) != null, ms);
    }

    /** The first visible text view under root whose text contains text. */
    public static TextView viewWithText(View root, String text) {
        // An INVISIBLE or GONE root returns null, so its whole subtree is skipped; only the root's
        // own visibility is checked at each level.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        // The match is by containment, so searching "Dice" finds a view whose text is "Dice Duel",
        // and a parent is checked before its children.
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                TextView t = viewWithText(g.getChildAt(i), text);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }
}
