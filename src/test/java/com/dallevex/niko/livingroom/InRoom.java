/*
 * Helpers for room tests that start from a logged-in user. enter logs in through StartApp, opens a
 * room directly with OpenLivingRoomUtil, and waits for the room screen. The other helpers search
 * the window tree by id name, by exact text or by enclosing list row, find a showing dialog
 * fragment, or print the view and fragment trees. step chains a tap, a print of the fragments and
 * of any dialog, and the closing of dialogs. Nothing here starts the backend or creates the
 * application, so callers do that first.
 */
package com.dallevex.niko.livingroom;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import java.util.List;

/**
 * The start of the room jobs: the user logs in by phone (a data-file user) and opens a voice room
 * from the main screen as the room list does (OpenLivingRoomUtil), up to the room screen.
 */
public final class InRoom {

    public static final long MIA = 10001, LEO = 10002, ANA = 10003;
    /**
     * Each room id equals its host's user id, so LEO_ROOM is 10002.
     */
    public static final long MIA_ROOM = MIA, LEO_ROOM = LEO, ANA_ROOM = ANA;

    private InRoom() {
    }

    /** Logs in by phone (Mia: "5550001", Leo: "5550002") and opens the room of the host. */
    public static NikoLivingRoomActivity enter(Launcher launcher, String phone, long roomId, long hostId) {
        // Logs in through the first-start flow with the "phone" method and the given number,
        // giving the main screen to open the room from.
        MainActivity main = StartApp.firstStart(launcher, "phone", phone);
        OpenLivingRoomUtil.openLivingRoom(main, roomId, hostId, null, null, 0);
        NikoLivingRoomActivity room = launcher.runUntilScreen(NikoLivingRoomActivity.class, 10000);
        // The extra 2000 ms idle lets the room's startup work run before callers look at its
        // views.
        launcher.idleFor(2000);
        return room;
    }

    /** The view with that id name under root (the app's ids), or null. */
    public static View byId(View root, String idName) {
        // getIdentifier returns 0 when the app's package has no id of that name, so the result is
        // null rather than a search for id 0.
        int id = root.getResources().getIdentifier(idName, "id", root.getContext().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    /**
     * Lays the window under root out at the screen's size (as a device does before drawing), so
     * lists in a dialog have their rows.
     */
    public static View laidOut(View root) {
        // Measures with EXACTLY specs at the display's pixel size and lays out from (0, 0); a 1080
        // x 1920 display, for example, gives a root of exactly that size, so children get non-zero
        // sizes.
        android.util.DisplayMetrics m = root.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(m.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(m.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, m.widthPixels, m.heightPixels);
        return root;
    }

    /** The texts of the shown text views under root (laid out first), in layout order. */
    public static List<String> texts(View root) {
        // Layout runs first so that lists which create their rows during layout have them when the
        // texts are collected.
        laidOut(root);
        List<String> texts = new java.util.ArrayList<>();
        collect(root, texts);
        return texts;
    }

    private static void collect(View v, List<String> texts) {
        // Depth-first and pre-order: a hidden view is skipped with all its children, each text is
        // trimmed, and blank texts are left out.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof android.widget.TextView && ((android.widget.TextView) v).getText().toString().trim().length() > 0) {
            texts.add(((android.widget.TextView) v).getText().toString().trim());
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                collect(((android.view.ViewGroup) v).getChildAt(i), texts);
            }
        }
    }

    /** The first visible view under root showing exactly that text, or null. */
    public static View withText(View root, String text) {
        // Depth-first and pre-order; an invisible view hides its whole subtree, and contentEquals
        // needs the whole text to match, not just part of it.
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = withText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** The row of a list (a direct child of a RecyclerView) that holds the view. */
    public static View rowOf(View v) {
        View row = v;
        // Stops when the parent is a RecyclerView or is not a View at all; for a view outside any
        // list, this returns the topmost view reached.
        while (row.getParent() instanceof View && !(row.getParent() instanceof android.support.v7.widget.RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** Closes the dialog fragments showing in the activity. */
    public static void closeDialogs(FragmentActivity a) {
        DialogFragment d;
        // Dismisses showing dialog fragments one at a time, idling the main looper after each so
        // the dismissal takes effect before the next search; it ends when showing finds none.
        while ((d = showing(a, DialogFragment.class)) != null) {
            d.dismissAllowingStateLoss();
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
    }

    /** Prints the view tree under v (class, id name, text), for finding what to tap. */
    public static void tree(View v, String indent) {
        String id = "";
        try {
            // Views with no id, or whose id has no resource name, print an empty id; the lookup's
            // exception is ignored.
            id = v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (Exception ignored) {
        }
        String text = v instanceof android.widget.TextView ? " \"" + ((android.widget.TextView) v).getText() + "\"" : "";
        System.out.println(indent + v.getClass().getSimpleName() + " " + id + (v.getVisibility() == View.VISIBLE ? "" : " (hidden)") + text);
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                tree(g.getChildAt(i), indent + "  ");
            }
        }
    }

    public static void dump(Activity a) {
        tree(a.getWindow().getDecorView(), "");
    }

    /** The dialog fragment of that type showing in the activity (at any depth), or null. */
    public static <T extends DialogFragment> T showing(FragmentActivity a, Class<T> type) {
        return find(a.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends DialogFragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            // A fragment of the type counts only while its dialog exists and is showing; otherwise
            // the search goes into its child fragments if it is added.
            if (type.isInstance(f) && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing()) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T t = find(f.getChildFragmentManager().getFragments(), type);
                if (t != null) {
                    return t;
                }
            }
        }
        return null;
    }

    /** Prints the fragments of the activity (at any depth). */
    public static void fragments(FragmentActivity a) {
        printFragments(a.getSupportFragmentManager().getFragments(), "  ");
    }

    private static void printFragments(List<Fragment> fragments, String indent) {
        for (Fragment f : fragments) {
            // Marks showing dialogs and fragments that are not added; child managers are printed
            // only for added fragments.
            boolean dialog = f instanceof DialogFragment && ((DialogFragment) f).getDialog() != null && ((DialogFragment) f).getDialog().isShowing();
            System.out.println("FRAG" + indent + f.getClass().getName() + (dialog ? " (dialog showing)" : "") + (f.isAdded() ? "" : " (not added)"));
            if (f.isAdded()) {
                printFragments(f.getChildFragmentManager().getFragments(), indent + "  ");
            }
        }
    }

    /** Exploring: taps the view of that id name in the room and prints what shows. */
    public static void step(Launcher launcher, NikoLivingRoomActivity room, String id) {
        // Every stage prints with a STEP prefix; a missing view ends the step without a tap.
        System.out.println("STEP tap " + id);
        View v = byId(room.getWindow().getDecorView(), id);
        if (v == null) {
            System.out.println("STEP no view " + id);
            return;
        }
        try {
            // Any throwable from the tap or the idle is printed and swallowed, so exploring still
            // goes on to print the resulting state.
            StartApp.tap(v);
            launcher.idleFor(1500);
        } catch (Throwable t) {
            t.printStackTrace(System.out);
        }
        fragments(room);
        android.app.Dialog d = Launcher.showingDialog();
        if (d != null) {
            tree(d.getWindow().getDecorView(), "D ");
        }
        System.out.println("STEP front " + launcher.current());
        // Dialogs are closed at the end so the next step starts from the bare room screen.
        closeDialogs(room);
    }
}
