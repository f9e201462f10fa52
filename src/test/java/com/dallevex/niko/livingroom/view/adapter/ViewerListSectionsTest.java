/*
 * Builds GetRoomAudienceListRsp pages by hand and feeds them to NikoLivingRoomViewerListAdapter
 * through replace and append. It then reads back the view type at each position and the text bound
 * into the section headers. replace starts the rows over and append adds to them; the headers
 * follow from the users' VIP levels and the page's counts.
 */
package com.dallevex.niko.livingroom.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GetRoomAudienceListRsp;
import com.dallevex.omhcg.hcg.RoomListUserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import static org.junit.Assert.assertEquals;

/**
 * The audience list's sections: the VIP header goes before the first VIP user of a page and the
 * viewer header before the first normal one, the viewer header counting the audience less the
 * guests and the VIPs; a further page adds no header that is already there.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class ViewerListSectionsTest {

    /**
     * The view type ids the adapter is expected to return for rows and headers.
     */
    private static final int USER = 0, VIP_HEADER = 1, VIEWER_HEADER = 2;

    /**
     * Each vipLevels value makes one user, with ids counting from 1; in these tests a level above
     * 0 makes a VIP. total, guests and vips only fill the page's counts.
     */
    private static GetRoomAudienceListRsp page(int total, int guests, int vips, int... vipLevels) {
        GetRoomAudienceListRsp rsp = new GetRoomAudienceListRsp();
        rsp.lTotalAudienceNum = total;
        rsp.lGuestNum = guests;
        rsp.iVipUserNum = vips;
        rsp.vUserList = new ArrayList<>();
        for (int level : vipLevels) {
            RoomListUserInfo u = new RoomListUserInfo();
            u.lUserId = rsp.vUserList.size() + 1;
            u.iVipLev = level;
            rsp.vUserList.add(u);
        }
        return rsp;
    }

    private static int[] types(NikoLivingRoomViewerListAdapter adapter) {
        int[] t = new int[adapter.getItemCount()];
        for (int i = 0; i < t.length; i++) {
            t[i] = adapter.getItemViewType(i);
        }
        return t;
    }

    private static String sectionText(NikoLivingRoomViewerListAdapter adapter, int position) {
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // Creates and binds a holder with no RecyclerView around it, so the section text is just
        // what onBindViewHolder sets.
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return ((TextView) holder.itemView.findViewById(R.id.tv_section)).getText().toString();
    }

    @Test
    public void headersGoBeforeTheFirstUserOfTheirKindWithTheirCounts() {
        NikoLivingRoomViewerListAdapter adapter = new NikoLivingRoomViewerListAdapter(RuntimeEnvironment.getApplication());
        // Levels 3, 1, 0, 0 give two VIPs and then two normal users. The viewer header counts 10 −
        // 2 guests − 2 VIPs = 6.
        adapter.replace(page(10, 2, 2, 3, 1, 0, 0));
        assertEquals(java.util.Arrays.toString(new int[]{VIP_HEADER, USER, USER, VIEWER_HEADER, USER, USER}),
                java.util.Arrays.toString(types(adapter)));
        assertEquals("VIP: 2", sectionText(adapter, 0));
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.niko_viewer) + ": 6", sectionText(adapter, 3));
    }

    @Test
    public void aFurtherPageAddsNoHeaderTwiceAndAnEmptyOneKeepsTheRows() {
        NikoLivingRoomViewerListAdapter adapter = new NikoLivingRoomViewerListAdapter(RuntimeEnvironment.getApplication());
        adapter.replace(page(4, 0, 1, 2, 0));
        // Levels 0, 0 put two more users under the viewer header that is already there, and no
        // second header is added.
        adapter.append(page(4, 0, 1, 0, 0));
        assertEquals(java.util.Arrays.toString(new int[]{VIP_HEADER, USER, VIEWER_HEADER, USER, USER, USER}),
                java.util.Arrays.toString(types(adapter)));
        // A page with no users leaves all six rows.
        adapter.append(page(4, 0, 1));
        assertEquals(6, adapter.getItemCount());
        // a new first page replaces the rows; one with only normal users has no VIP header
        adapter.replace(page(1, 0, 0, 0));
        assertEquals(java.util.Arrays.toString(new int[]{VIEWER_HEADER, USER}), java.util.Arrays.toString(types(adapter)));
    }
}
