/*
 * Stands in for the device's launcher (and for the system that starts the activities an app asks
 * for), under Robolectric: it starts the backend stand-in and sets the setting that points the app
 * at it, creates the Application from the manifest, starts the launcher activity as the home screen
 * does (ACTION_MAIN / CATEGORY_LAUNCHER, resolved from the manifest) with its content providers, idles
 * the main looper and starts each activity the app asks for (for one the manifest doesn't declare,
 * its own start loop throws ActivityNotFoundException, which ends the run or the test, not the app's
 * startActivity call; and gives a finished one's result to the activity that started it for one),
 * printing each screen's class and the texts it shows and saving a PNG of it.
 * It does no more: what happens on a screen is the app's own code.
 */
package host;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

public final class Launcher {

    /** Where the PNGs go (relative to the working directory, app/ under Maven). */
    public static final String SCREENS_PROPERTY = "start.screens";

    private final PrintStream out;
    private final File screens;
    private final List<ActivityController<? extends Activity>> running = new ArrayList<>();
    /** The classes of the activities started, in order. */
    public final List<Class<?>> started = new ArrayList<>();
    /** Activities stopped because another one came in front of them. */
    private final java.util.Set<ActivityController<? extends Activity>> stopped = new java.util.HashSet<>();
    private Application app;
    private int shot;
    private int toastsSeen;
    private Dialog dialogSeen;
    /** Each activity started while another was in front: that one and the intent it gave. */
    private final java.util.Map<Activity, Object[]> resultTo = new java.util.HashMap<>();

    public Launcher(PrintStream out) {
        this(out, "");
    }

    /**
     * PNGs go to the folder named in start.screens (default target/screens), under sub. The device
     * has free storage (4 GB; Robolectric's default reports none).
     */
    public Launcher(PrintStream out, String sub) {
        this.out = out;
        this.screens = new File(System.getProperty(SCREENS_PROPERTY, "target/screens"), sub);
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
    }

    /** Starts the backend stand-in; it sets the setting (omhcg.backend) that points the app at it. */
    public String startBackend() {
        String url = backend.BackendServer.start();
        out.println("[start] backend stand-in at " + url);
        return url;
    }

    /**
     * Creates the Application named by the manifest (Robolectric reads it) and sets up each of the
     * manifest's content providers, as the system does when it starts the app (Robolectric would
     * only when one is first asked for).
     */
    public Application createApplication() {
        app = RuntimeEnvironment.getApplication();
        out.println("[start] application " + app.getClass().getName());
        try {
            ProviderInfo[] providers = app.getPackageManager()
                    .getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS).providers;
            for (ProviderInfo p : providers == null ? new ProviderInfo[0] : providers) {
                for (String authority : p.authority.split(";")) {
                    ShadowContentResolver.getProvider(Uri.parse("content://" + authority));
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
        idleFor(200);
        return app;
    }

    /** The launcher's intent for this app: the activity with ACTION_MAIN / CATEGORY_LAUNCHER. */
    public Intent launcherIntent() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        ResolveInfo info = found.get(0);
        intent.setPackage(null);
        intent.setComponent(new ComponentName(info.activityInfo.packageName, info.activityInfo.name));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        return intent;
    }

    /** A tap on the app's icon. */
    public Activity launchFromHome() {
        return start(launcherIntent());
    }

    /** A link opened from outside the app (a browser or another app): VIEW with the URI. */
    public Activity openLink(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        return start(intent);
    }

    /** The activity in front (the last one started that isn't finishing), or null. */
    public Activity current() {
        for (int i = running.size() - 1; i >= 0; i--) {
            Activity a = running.get(i).get();
            if (!a.isFinishing() && !a.isDestroyed()) {
                return a;
            }
        }
        return null;
    }

    /**
     * Runs the main looper (and lets real time pass for the app's timers and network threads) until
     * the condition holds or the time is up, starting each activity the app asks for on the way.
     *
     * @return whether the condition held
     */
    public boolean runUntil(BooleanSupplier condition, long timeoutMs) {
        long end = System.currentTimeMillis() + timeoutMs;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
        }
    }

    /** Runs the app for a while, following its starts. */
    public void idleFor(long ms) {
        runUntil(() -> false, ms);
    }

    /** Runs until the activity in front is of the given class. */
    public <T extends Activity> T runUntilScreen(Class<T> type, long timeoutMs) {
        runUntil(() -> type.isInstance(current()), timeoutMs);
        Activity a = current();
        if (!type.isInstance(a)) {
            throw new AssertionError("expected " + type.getSimpleName() + " in front, got "
                    + (a == null ? "no activity" : a.getClass().getName()));
        }
        return type.cast(a);
    }

    /** Leaves the app: every activity is paused, stopped and destroyed, as a back-out of the task. */
    public void closeAll() {
        for (int i = running.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = running.get(i);
            Activity a = c.get();
            if (!a.isDestroyed()) {
                shoot(a);
                a.finish();
                destroy(c);
            }
        }
        running.clear();
        idleFor(200);
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        try {
            Thread.sleep(50);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        reportToastsAndDialogs();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            start(next);
        }
        // an activity that finished itself goes away
        for (int i = running.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = running.get(i);
            if (c.get().isFinishing() && !c.get().isDestroyed()) {
                shoot(c.get());
                destroy(c);
                running.remove(i);
                giveResult(c.get());
                Activity front = current();
                if (front != null) {
                    ActivityController<? extends Activity> fc = controllerOf(front);
                    if (fc != null && stopped.remove(fc)) {
                        fc.restart().resume();
                    }
                }
            }
        }
    }

    /** A finished activity started for a result: the one that asked gets the result, as the system does. */
    private void giveResult(Activity done) {
        Object[] to = resultTo.remove(done);
        if (to == null || ((Activity) to[0]).isDestroyed()) {
            return;
        }
        try {
            shadowOf((Activity) to[0]).receiveResult((Intent) to[1], shadowOf(done).getResultCode(),
                    shadowOf(done).getResultIntent());
        } catch (NullPointerException e) {
            // started with no request for a result
            if (e.getMessage() == null || !e.getMessage().startsWith("No intent matches")) {
                throw e;
            }
        }
    }

    private ActivityController<? extends Activity> controllerOf(Activity a) {
        for (ActivityController<? extends Activity> c : running) {
            if (c.get() == a) {
                return c;
            }
        }
        return null;
    }

    private void destroy(ActivityController<? extends Activity> c) {
        if (c.get().isDestroyed()) {
            return;
        }
        if (stopped.remove(c)) {
            c.destroy();
        } else {
            c.pause().stop().destroy();
        }
    }

    /** Starts the activity an intent names (or that the manifest resolves it to), as the system does. */
    @SuppressWarnings("unchecked")
    public Activity start(Intent intent) {
        Intent asked = intent;
        ComponentName component = intent.getComponent();
        if (component == null) {
            ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
            if (info == null || info.activityInfo == null) {
                // An intent that nothing resolves to is only printed and gives null. On a device,
                // startActivity throws ActivityNotFoundException for it instead.
                out.println("[start] no activity for " + intent);
                return null;
            }
            component = new ComponentName(info.activityInfo.packageName, info.activityInfo.name);
            intent = new Intent(intent).setComponent(component);
        }
        Class<? extends Activity> type;
        try {
            type = (Class<? extends Activity>) Class.forName(component.getClassName(), true,
                    Launcher.class.getClassLoader());
        } catch (ClassNotFoundException e) {
            out.println("[start] not an activity of the app: " + component.getClassName());
            return null;
        }
        int launchMode = ActivityInfo.LAUNCH_MULTIPLE;
        try {
            launchMode = app.getPackageManager().getActivityInfo(component, 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            // undeclared: thrown here, in the host's start loop (the app's startActivity has returned)
            throw new ActivityNotFoundException("Unable to find explicit activity class "
                    + component.flattenToShortString() + "; have you declared this activity in your AndroidManifest.xml?");
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            // a new task in place of the old one: every running activity goes
            for (int i = running.size() - 1; i >= 0; i--) {
                ActivityController<? extends Activity> c = running.get(i);
                if (!c.get().isDestroyed()) {
                    shoot(c.get());
                    c.get().finish();
                    destroy(c);
                }
            }
            running.clear();
        }
        Activity front = current();
        ActivityController<? extends Activity> previous = front == null ? null : controllerOf(front);
        // a singleTask activity already running (or a singleTop one in front) gets the intent;
        // the activities above it go
        boolean reuse = launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || launchMode == ActivityInfo.LAUNCH_SINGLE_INSTANCE
                || ((launchMode == ActivityInfo.LAUNCH_SINGLE_TOP || (intent.getFlags() & Intent.FLAG_ACTIVITY_SINGLE_TOP) != 0)
                && front != null && front.getClass() == type);
        // Only the launch mode and FLAG_ACTIVITY_SINGLE_TOP decide reuse. FLAG_ACTIVITY_CLEAR_TOP
        // is not looked at, so such an intent builds a new instance on top, where a device would
        // finish the activities above the running one of that class. singleInstance is handled
        // like singleTask, in the one list, while a device gives it a task of its own.
        for (int i = running.size() - 1; reuse && i >= 0; i--) {
            ActivityController<? extends Activity> c = running.get(i);
            if (c.get().getClass() == type && !c.get().isFinishing()) {
                for (int j = running.size() - 1; j > i; j--) {
                    ActivityController<? extends Activity> above = running.remove(j);
                    shoot(above.get());
                    above.get().finish();
                    destroy(above);
                }
                out.println("[start] " + type.getName() + " <- new intent");
                c.newIntent(intent);
                if (stopped.remove(c)) {
                    c.restart().resume();
                }
                return c.get();
            }
        }
        out.println("[start] " + type.getName() + (intent.getData() != null ? " " + intent.getData() : ""));
        if (previous != null) {
            shoot(previous.get());
            previous.pause();
        }
        started.add(type);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent);
        running.add(controller);
        if (previous != null) {
            resultTo.put(controller.get(), new Object[]{previous.get(), asked});
        }
        controller.setup();
        if (previous != null && !previous.get().isFinishing()) {
            previous.stop();
            stopped.add(previous);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    private void reportToastsAndDialogs() {
        List<Toast> toasts = shadowOf(app).getShownToasts();
        while (toastsSeen < toasts.size()) {
            Toast t = toasts.get(toastsSeen++);
            String text = ShadowToast.getTextOfLatestToast();
            if (t.getView() != null) {
                List<String> texts = new ArrayList<>();
                collectTexts(t.getView(), texts);
                if (!texts.isEmpty()) {
                    text = String.join(" | ", texts);
                }
            }
            out.println("[toast] " + text);
        }
        Dialog d = ShadowDialog.getLatestDialog();
        if (d != null && d != dialogSeen && d.isShowing()) {
            dialogSeen = d;
            out.println("[dialog] " + d.getClass().getName() + ": " + String.join(" | ", textsOf(d.getWindow().getDecorView())));
        }
    }

    /** The texts a view tree shows (visible text views, in layout order). */
    public static List<String> textsOf(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    private static void collectTexts(View v, List<String> texts) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v.getWidth() > 0 && !v.getGlobalVisibleRect(new android.graphics.Rect())) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence t = ((TextView) v).getText();
            if (t != null && t.toString().trim().length() > 0) {
                texts.add(t.toString().trim().replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collectTexts(g.getChildAt(i), texts);
            }
        }
    }

    /** The dialog showing over the app, if any. */
    public static Dialog showingDialog() {
        Dialog d = ShadowDialog.getLatestDialog();
        return d != null && d.isShowing() ? d : null;
    }

    /** Prints the screen (class and texts, a dialog showing over it too) and saves it as a PNG. */
    public void shoot(Activity a) {
        View decor = a.getWindow().getDecorView();
        out.println("[screen] " + a.getClass().getName());
        out.println("    texts: " + textsOf(decor));
        Dialog d = showingDialog();
        if (d != null && ownerOf(d) != a) {
            // another screen's dialog: not over this one
            d = null;
        }
        if (d != null) {
            out.println("    dialog: " + textsOf(d.getWindow().getDecorView()));
        }
        try {
            int w = decor.getWidth() > 0 ? decor.getWidth() : a.getResources().getDisplayMetrics().widthPixels;
            int h = decor.getHeight() > 0 ? decor.getHeight() : a.getResources().getDisplayMetrics().heightPixels;
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            decor.draw(canvas);
            if (d != null) {
                View dv = d.getWindow().getDecorView();
                if (dv.getWidth() > 0) {
                    canvas.translate((w - dv.getWidth()) / 2f, (h - dv.getHeight()) / 2f);
                    dv.draw(canvas);
                }
            }
            screens.mkdirs();
            File file = new File(screens, String.format("%02d-%s.png", ++shot, a.getClass().getSimpleName()));
            try (FileOutputStream fos = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            }
            out.println("    png: " + file.getPath());
        } catch (Exception e) {
            out.println("    png failed: " + e);
        }
    }

    /** The screen a dialog belongs to: its owner, else the activity its context wraps. */
    private static Activity ownerOf(Dialog d) {
        if (d.getOwnerActivity() != null) {
            return d.getOwnerActivity();
        }
        android.content.Context c = d.getContext();
        while (!(c instanceof Activity) && c instanceof android.content.ContextWrapper) {
            c = ((android.content.ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }
}
