/*
 * Keeps a newest-first feed of public gift events, capped around 300 entries, and shows each one
 * as a time, a sender, a gift name, a count and an icon. New events enter at the top, one at a
 * time through addEvent or in batches through prependEvents, and both drop entries from the tail
 * when the list is full. addEvent scrolls to the top only while autoScroll is on. setAutoScroll
 * switches that flag, and scrollToTop turns it back on. The RecyclerView given to the constructor
 * must already have a LinearLayoutManager, because it is cast and kept for scrolling.
 */
package com.dallevex.niko.livingroom.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.common.utils.TimeUtils;
import com.dallevex.niko.common.websocket.bean.NikoPublicGiftListEvent;
import com.dallevex.niko.livingroom.manager.gift.GiftEffectResourceMgr;
import com.dallevex.omhcg.R;

import huya.com.image.manager.ImageLoadManager;

import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class NikoLivingPublicGiftListViewAdapter extends RecyclerView.Adapter<NikoLivingPublicGiftListViewAdapter.ViewHolder> {

    class ViewHolder extends RecyclerView.ViewHolder {

        private final Context context;
        private TextView timeView;
        private ImageView giftIconView;
        private TextView userNameView;
        private TextView giftNameView;
        private TextView giftCountView;

        public ViewHolder(Context context, View itemView) {
            super(itemView);
            this.context = context;
            timeView = (TextView) itemView.findViewById(R.id.tv_time);
            giftIconView = (ImageView) itemView.findViewById(R.id.iv_gift_icon);
            userNameView = (TextView) itemView.findViewById(R.id.tv_user_name);
            giftNameView = (TextView) itemView.findViewById(R.id.tv_gift_name);
            giftCountView = (TextView) itemView.findViewById(R.id.tv_gift_count);
        }

        public void bind(NikoPublicGiftListEvent event) {
            // The time goes through two steps: the timestamp is first formatted as a local
            // date-time string, then reformatted with the adapter's HH:mm format.
            String pushTime = TimeUtils.formatLocalDateTime(event.timestamp);
            String timeAndDay = TimeUtils.reformatDate(pushTime,timeFormat);
            timeView.setText(timeAndDay);
            userNameView.setText(event.senderName);
            giftNameView.setText(event.userId);
            giftCountView.setText("X" + event.count);
            String giftIconUrl = event.roomId;
            // A bitmap already held by the gift resource manager is shown directly. Otherwise the
            // image is loaded from the same URL.
            Bitmap bitmap = GiftEffectResourceMgr.getInstance().loadBitmap(giftIconUrl);
            if (bitmap != null) {
                giftIconView.setImageBitmap(bitmap);
            } else {
                ImageLoadManager.getInstance().with(context).url(giftIconUrl).into(giftIconView);
            }
        }
    }

    private static String TAG = "LivingRoomPublicGiftView";

    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    private LinkedList<NikoPublicGiftListEvent> events;
    private SimpleDateFormat timeFormat;
    /**
     * True by default. addEvent reads it to decide whether to jump to the newest entry.
     */
    private Boolean autoScroll=true;

    public NikoLivingPublicGiftListViewAdapter(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
        layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        events = new LinkedList<>();
        timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(parent.getContext(),LayoutInflater.from(parent.getContext()).inflate(R.layout.niko_living_public_gift_item,parent,false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(events.get(position));
    }

    @Override
    public int getItemCount() {
        return events.size();
    }

    public void addEvent(NikoPublicGiftListEvent event) {
        // At 300 entries the oldest, last entry goes first. After removeLast, events.size() equals
        // the old last index: 300 entries leave 299, and removal is reported at 299. The new event
        // then brings the count back to 300.
        if (events.size() >= 300) {
            events.removeLast();
            notifyItemRemoved(events.size());
        }
        events.add(0, event);
        notifyItemInserted(0);
        if(autoScroll) {
            // Offset 0 pins the first item to the top edge of the list.
            layoutManager.scrollToPositionWithOffset(0, 0);
        }
    }

    public void scrollToTop() {
        recyclerView.scrollToPosition(0);
        // Jumping to the top turns following new events back on.
        autoScroll=true;
    }

    public void setAutoScroll(Boolean autoScroll) {
        this.autoScroll = autoScroll;
    }

    public void prependEvents(List<NikoPublicGiftListEvent> eventList) {
        // Trimming happens only at 300 or more entries. A single event removes the last entry.
        // Larger batches remove one fewer than the batch size: with 300 stored and 5 incoming,
        // start is 300 - 4 = 296, indexes 296 to 299 are cleared, and adding 5 gives 301.
        if (events.size() >= 300) {
            if (eventList.size() == 1) {
                events.removeLast();
                notifyItemRemoved(events.size());
            } else {
                int start = events.size() - (eventList.size() - 1);
                events.subList(start, events.size()).clear();
                notifyItemRangeRemoved(start, eventList.size() - 1);
            }
        }
        // The batch goes in at the front in its own order, so its first element becomes position
        // 0. A full refresh follows the range-removal notice.
        events.addAll(0, eventList);
        notifyDataSetChanged();
    }
}
