package com.dallevex.niko.livingroom.view.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.FrameLayout;

import com.dallevex.niko.common.websocket.bean.LivingRoomMessageEvent;
import com.dallevex.omhcg.CoreTestApp;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.BlindBoxNotice;
import com.dallevex.omhcg.hcg.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The gift rows of the room's chat: a blind box opened during a PK for the other side's host (as
 * the room broadcast gives it: no gift packet) shows on that side's colour.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = CoreTestApp.class)
public class ChatGiftRowTest {

    @Test
    public void aBlindBoxForTheOtherSideShowsOnItsColour() {
        BlindBoxNotice box = new BlindBoxNotice();
        box.consumer = new UserInfo();
        box.consumer.nickName = "Leo";
        box.presenter = new UserInfo();
        box.presenter.nickName = "Ana";
        box.rewards = new ArrayList<>();
        box.roomId = 10003;
        box.extMap = new HashMap<>();
        box.extMap.put("isSendToOtherSide", "true");
        // as IMService hands a blind box notice to the room's chat
        LivingRoomMessageEvent event = new LivingRoomMessageEvent();
        event.type = 3;
        event.roomId = box.roomId;
        event.blindBoxNotice = box;

        RecyclerView list = new RecyclerView(RuntimeEnvironment.getApplication());
        list.setLayoutManager(new LinearLayoutManager(RuntimeEnvironment.getApplication()));
        LivingPublicListViewAdapter adapter = new LivingPublicListViewAdapter(list);
        adapter.addMessage(event, 0);
        RecyclerView.ViewHolder row = adapter.onCreateViewHolder(new FrameLayout(RuntimeEnvironment.getApplication()), adapter.getItemViewType(0));
        adapter.onBindViewHolder(row, 0);

        assertEquals(R.drawable.living_gift_pk_bg_red,
                shadowOf(row.itemView.findViewById(R.id.ll_gift_room_gift_root_view).getBackground()).getCreatedFromResId());
    }
}
