package com.dallevex.niko.livingroom;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dallevex.niko.homepage.ui.fragment.PartyFragmentK;
import com.dallevex.niko.livingroom.activity.NikoLivingRoomActivity;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.niko.livingroom.widget.giftdialog.NikoLivingRoomGiftDialog2;
import com.dallevex.omhcg.hcg.EnterRoomReq;
import com.dallevex.omhcg.hcg.EnterRoomRsp;
import com.dallevex.omhcg.hcg.RequestUpMcReq;
import com.dallevex.omhcg.ui.im.Peer;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.ui.main.MainActivity;

import host.Launcher;
import host.StartApp;

import java.util.List;

import static org.junit.Assert.assertTrue;

/**
 * What the voice-room jobs share: the start with a phone login of a user of the backend's data
 * file, the party tab of the main screen, the gift panel, finding and tapping a text, waiting for a text.
 */
public final class RoomJobs {

    /** The data file's users (Mia 10001 phone 5550001, Leo 10002, Ana 10003) and their rooms. */
    public static final long MIA = 10001, LEO = 10002, ANA = 10003;
    public static final long MIA_ROOM = MIA, LEO_ROOM = LEO, ANA_ROOM = ANA;

    private RoomJobs() {
    }

    /** Starts the backend and the app, logs in by phone (5550001 Mia, 5550002 Leo, 5550003 Ana). */
    public static MainActivity start(Launcher launcher, String phone) {
        launcher.startBackend();
        launcher.createApplication();
        return StartApp.firstStart(launcher, "phone", phone);
    }

    /** The party tab (voice rooms) of the main screen. */
    public static PartyFragmentK partyTab(Launcher launcher, MainActivity main) {
        StartApp.tap(main.findViewById(R.id.rb_tab_group));
        launcher.idleFor(1000);
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof PartyFragmentK) {
                return (PartyFragmentK) f;
            }
        }
        throw new AssertionError("no party tab");
    }

    /** Opens the room as the app does from a room card (OpenLivingRoomUtil), gives the room screen. */
    public static NikoLivingRoomActivity openRoom(Launcher launcher, Activity from, long roomId, long anchorId) {
        OpenLivingRoomUtil.openLivingRoom(from, roomId, anchorId, null, null, 0);
        NikoLivingRoomActivity room = launcher.runUntilScreen(NikoLivingRoomActivity.class, 8000);
        launcher.idleFor(1500);
        return room;
    }

    /** A second user of the backend, online on the tube and in the given room. */
    public static Peer inRoom(long uid, long roomId, long anchorId) {
        Peer peer = new Peer(uid).online();
        EnterRoomReq enter = new EnterRoomReq();
        enter.roomId = roomId;
        enter.anchorId = anchorId;
        peer.call("enterRoom", enter, new EnterRoomRsp());
        return peer;
    }

    /** The peer, in the room, takes the seat of that index under his name. */
    public static void takeSeat(Peer peer, long roomId, int index, String name) {
        RequestUpMcReq up = new RequestUpMcReq();
        up.lRoomId = roomId;
        up.iIndex = index;
        up.sName = name;
        peer.call("requestUpMc", up, null);
    }

    /** The room's gift panel, opened as a user does: a tap on the gift button. */
    public static NikoLivingRoomGiftDialog2 giftPanel(Launcher launcher, NikoLivingRoomActivity room) {
        StartApp.tap(room.findViewById(R.id.send_gift_button));
        assertTrue(launcher.runUntil(() -> fragment(room, NikoLivingRoomGiftDialog2.class) != null, 5000));
        return fragment(room, NikoLivingRoomGiftDialog2.class);
    }

    /** The first added fragment of that type, searched through the child fragment managers too. */
    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        return find(a.getSupportFragmentManager().getFragments(), type);
    }

    private static <T extends Fragment> T find(List<Fragment> fragments, Class<T> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                T inner = find(f.getChildFragmentManager().getFragments(), type);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    public static boolean awaitText(Launcher launcher, Activity a, String text, long ms) {
        return launcher.runUntil(() -> shows(a.getWindow().getDecorView(), text), ms);
    }

    /** Swipes the shown lists under root up, a half screen at a time, until that text shows; false if it never does. */
    public static boolean swipeTo(Launcher launcher, View root, String text) {
        for (int swipe = 0; swipe < 10 && !shows(root, text); swipe++) {
            RecyclerView list = shownList(root);
            if (list == null || !list.canScrollVertically(1)) {
                break;
            }
            list.scrollBy(0, list.getHeight() / 2);
            launcher.idleFor(300);
        }
        return shows(root, text);
    }

    private static RecyclerView shownList(View v) {
        if (!v.isShown() || v.getHeight() == 0) {
            return null;
        }
        if (v instanceof RecyclerView && ((RecyclerView) v).canScrollVertically(1)) {
            return (RecyclerView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView list = shownList(((ViewGroup) v).getChildAt(i));
                if (list != null) {
                    return list;
                }
            }
        }
        return null;
    }

    public static boolean shows(View root, String text) {
        for (String t : Launcher.textsOf(root)) {
            if (t.contains(text)) {
                return true;
            }
        }
        return false;
    }

    /** The first visible view under root showing exactly that text. */
    public static View viewWithText(View root, String text) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                View v = viewWithText(g.getChildAt(i), text);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    /** Taps the sender's name (its clickable span) on the first visible chat line of that sender; false if none. */
    public static boolean tapSender(View root, String name) {
        if (root == null || root.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (root instanceof TextView && ((TextView) root).getText() instanceof android.text.Spanned) {
            android.text.Spanned text = (android.text.Spanned) ((TextView) root).getText();
            for (android.text.style.ClickableSpan span : text.getSpans(0, text.length(), android.text.style.ClickableSpan.class)) {
                if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().startsWith(name + ":")) {
                    span.onClick(root);
                    return true;
                }
            }
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (tapSender(((ViewGroup) root).getChildAt(i), name)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The row of a list (a direct child of a RecyclerView) that holds the view. */
    public static View rowOf(View v) {
        View row = v;
        while (row.getParent() instanceof View && !(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        return row;
    }

    /** The item of a list or grid (a direct child of an AdapterView or RecyclerView) that holds the view. */
    public static View itemOf(View v) {
        View item = v;
        while (item.getParent() instanceof View && !(item.getParent() instanceof RecyclerView)
                && !(item.getParent() instanceof android.widget.AdapterView)) {
            item = (View) item.getParent();
        }
        return item;
    }

    /** Taps the item holding the view: as an AdapterView's item click, else as a click on the item. */
    public static void tapItem(View v) {
        View item = itemOf(v);
        if (item.getParent() instanceof android.widget.AdapterView) {
            android.widget.AdapterView<?> list = (android.widget.AdapterView<?>) item.getParent();
            int position = list.getPositionForView(item);
            list.performItemClick(item, position, list.getItemIdAtPosition(position));
        } else {
            StartApp.tap(item);
        }
    }

    public static void dump(Activity a) {
        List<String> texts = Launcher.textsOf(a.getWindow().getDecorView());
        System.out.println("[screen] " + a.getClass().getSimpleName() + " " + texts);
    }

    public static void tree(View v, String indent) {
        String t = v instanceof TextView ? " '" + ((TextView) v).getText() + "'" : "";
        String id;
        try {
            id = v.getId() > 0 ? " #" + v.getResources().getResourceEntryName(v.getId()) : "";
        } catch (RuntimeException e) {
            id = " #?";
        }
        System.out.println("TREE " + indent + v.getClass().getSimpleName() + id + " " + v.getWidth() + "x" + v.getHeight()
                + (v.getVisibility() == View.VISIBLE ? "" : " vis=" + v.getVisibility()) + t);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                tree(((ViewGroup) v).getChildAt(i), indent + "  ");
            }
        }
    }
}
