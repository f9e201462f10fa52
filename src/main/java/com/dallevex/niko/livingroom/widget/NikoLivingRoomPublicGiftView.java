/*
 * Shows the room's public gift feed: a running income figure, an empty placeholder, and a vertical
 * list fed by gift events from the event bus. Events arrive only while the view is attached, since
 * registration follows attach and detach. Gift events for a presenter other than the current
 * anchor are dropped. Other gift events reveal the list and go to the adapter, with quick combos
 * expanded into one entry per combo. The scroll listener and the new-tips icon share hasNewTips
 * and the adapter's auto-scroll flag: coming to rest away from the top turns auto-scroll off and
 * arms the tip, and coming to rest at the top turns auto-scroll back on and hides the tip.
 */
package com.dallevex.niko.livingroom.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.websocket.bean.NikoPublicGiftListEvent;
import com.dallevex.niko.livingroom.event.LivingRoomSendPublicMessageEvent;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.view.adapter.NikoLivingPublicGiftListViewAdapter;
import com.dallevex.omhcg.R;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.DensityUtil;
import huya.com.libcommon.widget.SpaceItemDecoration;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NikoLivingRoomPublicGiftView extends FrameLayout {

    private static String TAG = "LivingRoomPublicGiftView";

    private Disposable subscription;
    private TextView presentsCountView;
    private TextView emptyView;
    private RecyclerView listView;
    private ImageView newTipsView;

    /**
     * Set when the list comes to rest away from the top; while it is true, each incoming gift
     * event shows the new-tips icon.
     */
    private boolean hasNewTips = false;

    private LinearLayoutManager layoutManager;
    private NikoLivingPublicGiftListViewAdapter adapter;

    public NikoLivingRoomPublicGiftView(@NonNull Context context) {
        this(context, null);
    }

    public NikoLivingRoomPublicGiftView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoLivingRoomPublicGiftView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.niko_view_living_room_public_gift, this, true);
        presentsCountView = view.findViewById(R.id.tv_presents_count);
        emptyView = view.findViewById(R.id.tv_empty);
        newTipsView = view.findViewById(R.id.image_new_tips);
        // Tapping the tip clears the flag, hides the icon and hands the scroll to the adapter's
        // scrollToTop.
        newTipsView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                hasNewTips = false;
                newTipsView.setVisibility(INVISIBLE);
                adapter.scrollToTop();
            }
        });

        listView = view.findViewById(R.id.list_view);
        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        listView.setLayoutManager(layoutManager);

        //加个分割线
        listView.addItemDecoration(new SpaceItemDecoration(DensityUtil.dip2px(getContext(), 5),
                LinearLayoutManager.VERTICAL));

        // 取消item移动的动画
        listView.setItemAnimator(null);

        adapter = new NikoLivingPublicGiftListViewAdapter(listView);
        listView.setAdapter(adapter);

        // Any scroll state change first disables auto-scroll and clears the tip flag, and the
        // final decision is made only once the list is idle. For example, if the user drags down
        // to item 3 and lets go, the list is idle but not at the top, so hasNewTips becomes true
        // and the next gift shows the icon.
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                hasNewTips = false;
                adapter.setAutoScroll(false);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (isAtTop()) {
                        newTipsView.setVisibility(INVISIBLE);
                        hasNewTips = false;
                        adapter.setAutoScroll(true);
                    } else {
                        // 不在顶部时，新礼物到达需显示提示
                        hasNewTips = true;
                        adapter.setAutoScroll(false);
                    }
                }
            }
        });
    }

    private boolean isAtTop() {
        // findFirstVisibleItemPosition returns RecyclerView.NO_POSITION (-1) when nothing is laid
        // out, so an empty list also counts as at the top.
        int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();

        return firstVisibleItem <= 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registering here and unregistering in onDetachedFromWindow ties the event subscription
        // to the attached lifetime.
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventBusManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(LivingRoomSendPublicMessageEvent event) {
        // Only a successful send moves the list; a failed send leaves the scroll position alone.
        if(isAttachedToWindow()) {
            if(event.success) {
                scrollToBottom();
            }
        }
    }

    private void scrollToBottom() {
        // Gives the last adapter position: 5 items give 4, and an empty adapter gives -1, which
        // the clamp below turns into 0.
        int count = adapter.getItemCount() - 1;// 最后一个位置
        // 如果没数据
        if (count <= 0) {
            count = 0;
        }
        // An offset of 0 aligns that item's top with the list's top edge.
        layoutManager.scrollToPositionWithOffset(count, 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(NikoPublicGiftListEvent event) {
        KLog.info(event.toString());
        // Gifts for any other presenter are logged and ignored, so neither the count nor the list
        // changes.
        if (event.presenterUid != LivingRoomManager.getInstance().getAnchorId()) {
            KLog.info("presenter uid is not anchor");
            return;
        }
        // Lucky gifts leave the income figure unchanged; every other gift overwrites it with
        // roomShowIncome.
        if(!event.isLuckGift) {
            presentsCountView.setText(String.valueOf(event.roomShowIncome));
        }
        emptyView.setVisibility(GONE);
        listView.setVisibility(VISIBLE);

        // Both branches add the gifts; only this one also reveals the new-tips icon.
        if (hasNewTips) {
            showGifts(event);

            newTipsView.setVisibility(VISIBLE);
        } else {
            showGifts(event);
        }
    }

    private void showGifts(NikoPublicGiftListEvent event) {
        LogUtils.d("messageEvent.quickComboCount=" + event.quickComboCount);

        // A quickComboCount of 3 produces three copies passed together to prependEvents. A count
        // of 0 or 1 adds the event itself once via addEvent.
        if (event.quickComboCount > 1) { // 是快速礼物 需要用quickComboCount次数展示
            List<NikoPublicGiftListEvent> listEvents = new ArrayList<NikoPublicGiftListEvent>();
            for (int i = 0; i < event.quickComboCount; i++) {
                // Copies carry only the fields set below; quickComboCount, presenterUid and
                // isLuckGift keep whatever a new instance starts with.
                NikoPublicGiftListEvent messageClone = new NikoPublicGiftListEvent();
                messageClone.count = event.count;
                messageClone.roomId = event.roomId;
                messageClone.userId = event.userId;
                messageClone.roomShowIncome = event.roomShowIncome;
                messageClone.totalIncome = event.totalIncome;
                messageClone.senderAvatar = event.senderAvatar;
                messageClone.senderName = event.senderName;
                messageClone.senderUid = event.senderUid;
                messageClone.timestamp = event.timestamp;
                listEvents.add(messageClone);
            }
            adapter.prependEvents(listEvents);
        } else {
            adapter.addEvent(event);
        }
    }
}
