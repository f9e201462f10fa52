/*
 * Stands in for the device's launcher: the start command. Robolectric hosts the app and runs only
 * inside its test runner, so this is run as a test class:
 *
 *   mvn -q -pl app test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false -Dstart.path=first
 *
 * It starts the backend stand-in (which points the app at it), creates the Application from the
 * manifest, starts the launcher activity and follows each activity that gets started (see
 * Launcher), printing each screen's class and texts and saving a PNG of it under target/screens/.
 * Where a path needs the user (the login screens), it taps what a user taps there.
 *
 * -Dstart.path=
 *   first  (default) a first start with no saved login: the guest auto-login where the country
 *          setting allows it, else the login screen after 3 s; there -Dstart.login=guest (default:
 *          back, then "guest" in the dialog the app offers) or -Dstart.login=phone (phone number
 *          -Dstart.phone, default a new one, and the SMS code the backend stand-in sent); a new user
 *          fills in the profile screen; then the main screen with its tabs.
 *   saved  the first start, then the app is left and started again from the launcher with the
 *          login it saved: the auto-login, then the main screen.
 *   link   the first start, then the app is left and a link (-Dstart.link, default
 *          poko://checkin) is opened from outside.
 */
package host;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.login.user.LoginActivity;
import com.dallevex.omhcg.ui.login.user.LoginSettingActivity;
import com.dallevex.omhcg.ui.login.user.UdbLoginActivity;
import com.dallevex.omhcg.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowChoreographer;

import static org.robolectric.annotation.experimental.LazyApplication.LazyLoad.ON;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(ON)
public class StartApp {

    @Test
    public void start() {
        String path = System.getProperty("start.path", "first");
        Launcher launcher = new Launcher(System.out, path);
        launcher.startBackend();
        launcher.createApplication();
        firstStart(launcher, System.getProperty("start.login", "guest"), System.getProperty("start.phone"));
        if (path.equals("saved")) {
            launcher.closeAll();
            System.out.println("[start] the app is started again from the launcher");
            launcher.launchFromHome();
            launcher.runUntilScreen(MainActivity.class, 20000);
            launcher.idleFor(3000);
        } else if (path.equals("link")) {
            launcher.closeAll();
            // a device's frames come as its clock moves: an endless animation (the competition
            // sign-up's pulse) asks for its next frame at once each time, which would keep the
            // looper's idle busy for ever (the job tests do the same)
            ShadowChoreographer.setPaused(true);
            String link = System.getProperty("start.link", "poko://checkin");
            System.out.println("[start] link " + link);
            launcher.openLink(link);
            launcher.idleFor(5000);
        }
        Activity front = launcher.current();
        if (front != null) {
            launcher.shoot(front);
        }
        launcher.closeAll();
        System.out.println("[start] done: path " + path);
    }

    /** The first start from the launcher, with the login a user makes, up to the main screen. */
    public static MainActivity firstStart(Launcher launcher, String login, String phone) {
        launcher.launchFromHome();
        launcher.runUntil(() -> launcher.current() instanceof LoginActivity
                || launcher.current() instanceof LoginSettingActivity
                || launcher.current() instanceof MainActivity, 20000);
        if (launcher.current() instanceof LoginActivity) {
            if ("phone".equals(login)) {
                phoneLogin(launcher, phone);
            } else {
                guestLogin(launcher);
            }
        }
        return afterLogin(launcher);
    }

    /** After a login: the profile a new user fills in, then the main screen. */
    public static MainActivity afterLogin(Launcher launcher) {
        launcher.runUntil(() -> launcher.current() instanceof LoginSettingActivity
                || launcher.current() instanceof MainActivity, 20000);
        if (launcher.current() instanceof LoginSettingActivity) {
            Activity setting = launcher.current();
            launcher.shoot(setting);
            EditText nickname = findEdit(setting.findViewById(R.id.nickname));
            if (nickname != null) {
                nickname.setText("Robin");
            }
            tap(setting.findViewById(R.id.female_layout));
            launcher.idleFor(300);
            tap(setting.findViewById(R.id.btn_setting_done));
        }
        MainActivity main = launcher.runUntilScreen(MainActivity.class, 20000);
        launcher.idleFor(3000);
        return main;
    }

    /** On the login screen: back, then the guest login the app offers in its dialog. */
    public static void guestLogin(Launcher launcher) {
        Activity login = launcher.current();
        launcher.shoot(login);
        login.onBackPressed();
        launcher.idleFor(300);
        Dialog dialog = Launcher.showingDialog();
        if (dialog == null) {
            throw new AssertionError("the login screen offered no guest login");
        }
        tap(dialog.findViewById(R.id.tv_guest_login));
    }

    /** On the login screen: the phone login, the number, "get code", the code sent, "log in". */
    public static void phoneLogin(Launcher launcher, String phone) {
        phoneLoginOn(launcher, openPhoneLogin(launcher), phone);
    }

    /** On the login screen: the phone login button. */
    public static UdbLoginActivity openPhoneLogin(Launcher launcher) {
        // the login screen drawn first (frames may wait for the clock), as a user sees it before tapping
        launcher.idleFor(300);
        tap(launcher.current().findViewById(R.id.btn_phone));
        UdbLoginActivity udb = launcher.runUntilScreen(UdbLoginActivity.class, 5000);
        launcher.idleFor(500);
        return udb;
    }

    /** On the phone login screen: the number, "get code", the code sent, "log in". */
    public static void phoneLoginOn(Launcher launcher, UdbLoginActivity udb, String phone) {
        if (phone == null) {
            phone = "555" + (1000000 + (System.currentTimeMillis() % 8999999));
        }
        findEdit(udb.findViewById(R.id.cl_phonenumber)).setText(phone);
        launcher.idleFor(1100);
        tap(udb.findViewById(R.id.btn_sms));
        String areaCode = ((TextView) udb.findViewById(R.id.edit_area_code)).getText().toString().replaceAll("\\D", "");
        String number = phone;
        launcher.runUntil(() -> !sentCode(areaCode, number).isEmpty(), 10000);
        String code = sentCode(areaCode, number);
        System.out.println("[start] the SMS code that came: " + code);
        launcher.shoot(udb);
        findEdit(udb.findViewById(R.id.cl_code)).setText(code);
        launcher.idleFor(1100);
        tap(udb.findViewById(R.id.btn_login));
    }

    /** The SMS code the backend stand-in sent to the number (with or without its area code). */
    public static String sentCode(String areaCode, String phone) {
        String code = backend.BackendServer.get().smsCode(areaCode + phone);
        return code.isEmpty() ? backend.BackendServer.get().smsCode(phone) : code;
    }

    /** A user's tap: only on a view that is shown, has a size and is enabled. */
    public static void tap(View v) {
        if (v == null) {
            throw new AssertionError("nothing to tap there");
        }
        if (!v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            throw new AssertionError("a user can't tap " + name(v) + ": it isn't shown (" + v.getWidth() + "x" + v.getHeight() + ")");
        }
        if (!v.isEnabled()) {
            throw new AssertionError("a user can't tap " + name(v) + ": it is disabled");
        }
        // performClick runs the click directly. Unlike a finger on a device, it reaches the view
        // even where another view or a dialog lies over it, and no touch events or pressed state
        // come before the click.
        v.performClick();
    }

    /**
     * A finger's tap at the middle of v, sent through its window: it reaches whatever lies on top
     * at that place, as on a screen, and the click it makes is run.
     */
    public static void touch(View v) {
        touch(v, 1);
    }

    /** Taps the view so many times in a row, as a quick finger does, before the app runs what they start. */
    public static void touch(View v, int taps) {
        if (v == null || !v.isShown() || v.getWidth() == 0 || v.getHeight() == 0) {
            throw new AssertionError("a user can't touch " + (v == null ? "nothing" : name(v)) + ": it isn't shown");
        }
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        View window = v.getRootView();
        for (int i = 0; i < taps; i++) {
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
            window.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 50, android.view.MotionEvent.ACTION_UP, x, y, 0));
        }
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    /** The view's id name, or its class where its id is none or one the code set (no resource). */
    private static String name(View v) {
        try {
            return v.getResources().getResourceEntryName(v.getId());
        } catch (android.content.res.Resources.NotFoundException e) {
            return v.getClass().getSimpleName();
        }
    }

    /** The text field of a field view (the view itself, or the first EditText inside it). */
    public static EditText findEdit(View v) {
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                EditText e = findEdit(g.getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}
