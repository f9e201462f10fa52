/*
 * Shows the current room's online viewers in a horizontal list and reports the viewer count to an
 * optional listener. While attached to a window it listens on the event bus. A sticky
 * RoomOnlineUsersChgNotice for the current room creates the adapter on its first delivery and
 * refreshes the adapter's list after that. Each OpenNobleMagicNotice updates one viewer's level
 * once the adapter exists. The click listener is kept in a field, so it can be set before or after
 * the adapter is created.
 */
package com.dallevex.niko.livingroom.widget.content;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.view.adapter.NikoLivingRoomTopViewFansAdapter;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.OpenNobleMagicNotice;
import com.dallevex.omhcg.hcg.RoomOnlineUsersChgNotice;

import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.widget.SnapPlayRecyclerView;

import io.reactivex.annotations.Nullable;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Horizontal list of the room's online viewers
 */

public class LivingRoomViewerListView extends SnapPlayRecyclerView {

    /**
     * Created lazily by the first user notice for the current room, so it stays null until then,
     * and OpenNobleMagicNotice updates are dropped before that.
     */
    private NikoLivingRoomTopViewFansAdapter viewerAdapter;
    private NikoLivingRoomTopViewFansAdapter.OnViewerItemClickListener itemClickListener;
    private UpdateViewerCountListener viewerCountListener;

    public LivingRoomViewerListView(Context context) {
        this(context, null);
    }

    public LivingRoomViewerListView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LivingRoomViewerListView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOverScrollMode(OVER_SCROLL_NEVER);
        // In right-to-left layouts the manager lays items out reversed, and the whole view is also
        // mirrored horizontally with a scaleX of -1.
        boolean isRtl = LanguageUtil.isLayoutRtl();
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, isRtl));
        if (isRtl) {
            setScaleX(-1);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Paired with unregister in onDetachedFromWindow; because the user notice is subscribed as
        // sticky, the most recent one posted is delivered right after registering.
        EventBusManager.register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing the sticky notice before unregistering keeps a later attach from replaying a
        // viewer list that was posted for an earlier room.
        EventBusManager.removeStickyEventByClass(RoomOnlineUsersChgNotice.class);
        EventBusManager.unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(RoomOnlineUsersChgNotice event) {
        LogUtils.d("RoomOnlineUsersChgNotice :" + event.iUserNum);
        // Notices carrying any room id other than the one LivingRoomManager currently holds are
        // ignored.
        if (event.lRoomId == LivingRoomManager.getInstance().getRoomId()) {
            if (viewerAdapter == null) {
                viewerAdapter = new NikoLivingRoomTopViewFansAdapter(getContext(), LivingRoomManager.getInstance().getRoomId());
                viewerAdapter.setViewers(event.vUserList);
                setAdapter(viewerAdapter);
                // The listener is applied here as well as in setOnItemClickListener, since a
                // listener set before the first notice had no adapter to go to.
                viewerAdapter.setViewerClickListener(itemClickListener);
            } else {
                viewerAdapter.setViewers(event.vUserList);
            }
            if (viewerCountListener != null) {
                // A null user list reports a count of 0 whatever iUserNum says; e.g. iUserNum 35
                // with a null list gives 0, and with a non-null list gives 35.
                viewerCountListener.onViewerCountUpdated(event.vUserList == null ? 0 : event.iUserNum);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(OpenNobleMagicNotice event) {
        if (event != null && event.getRoomId() == LivingRoomManager.getInstance().getRoomId() && viewerAdapter != null) {
            viewerAdapter.updateVipLevel(event.getUdbId(), event.getNobleLevel());
        }
    }

    public void setOnItemClickListener(NikoLivingRoomTopViewFansAdapter.OnViewerItemClickListener onItemClickListener) {
        this.itemClickListener = onItemClickListener;
        if (viewerAdapter != null) {
            viewerAdapter.setViewerClickListener(itemClickListener);
        }
    }

    /**
     * Only one count listener is kept; a new call replaces the previous one, and passing null
     * stops count reports.
     */
    public void setupdateViewerCountListener(UpdateViewerCountListener viewerCountListener) {
        this.viewerCountListener = viewerCountListener;
    }

    public interface UpdateViewerCountListener {
        void onViewerCountUpdated(int count);
    }
}
