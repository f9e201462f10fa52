/*
 * Shows a room's viewer list by handing view type choice, holder creation and binding to an
 * AdapterDelegatesManager with two delegates, one normal and one widget. Both delegates receive
 * this adapter, which exposes the shared inflater and the viewer click listener through getters.
 * setViewers replaces the list with a full refresh. updateVipLevel changes one viewer's VIP level
 * in place and refreshes only that row.
 */
package com.dallevex.niko.livingroom.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.dallevex.niko.common.widget.adapterdelegate.AdapterDelegatesManager;
import com.dallevex.niko.livingroom.view.adapter.delegate.NikoLivingRoomTopNormalAdapterDelegate;
import com.dallevex.niko.livingroom.view.adapter.delegate.NikoLivingRoomTopWidgetAdapterDelegate;
import com.dallevex.omhcg.hcg.RoomListUserInfo;

import io.reactivex.annotations.NonNull;

import java.util.List;

public class NikoLivingRoomTopViewFansAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private List<RoomListUserInfo> viewers;
    private long roomId;
    private OnViewerItemClickListener viewerClickListener;
    private AdapterDelegatesManager<List<RoomListUserInfo>> delegatesManager;

    public NikoLivingRoomTopViewFansAdapter(Context context, long roomId) {
        this.context = context;
        this.roomId = roomId;
        // One inflater is built from the constructor's context and shared with the delegates
        // through getInflater.
        this.inflater = LayoutInflater.from(this.context);
        delegatesManager = new AdapterDelegatesManager<List<RoomListUserInfo>>().
                addDelegate(new NikoLivingRoomTopNormalAdapterDelegate(this)).
                addDelegate(new NikoLivingRoomTopWidgetAdapterDelegate(this));
    }

    public void setViewers(List<RoomListUserInfo> viewers) {
        this.viewers = viewers;
        notifyDataSetChanged();
    }

    public void setViewerClickListener(OnViewerItemClickListener viewerClickListener) {
        this.viewerClickListener = viewerClickListener;
    }

    public OnViewerItemClickListener getViewerClickListener() {
        return viewerClickListener;
    }

    public LayoutInflater getInflater() {
        return inflater;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The whole list and the position are passed, so the delegate picks out its own item.
        delegatesManager.onBindViewHolder(viewers, position, holder);
    }

    @Override
    public int getItemCount() {
        // A null list, as before setViewers, counts as empty, so the manager is never asked about
        // any position.
        return viewers == null ? 0 : viewers.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The manager decides the type by looking at the list and position, so delegate order and
        // matching rules live there.
        return delegatesManager.getItemViewType(viewers, position);
    }

    /**
     * Finds the first viewer with the given uid, sets its VIP level on that shared object and
     * notifies only its index. For example, a match at index 3 triggers notifyItemChanged(3). If
     * the list is null, empty or has no match, nothing is refreshed.
     */
    public void updateVipLevel(long uid, int vipLev) {
        int index = -1;
        if (viewers != null && viewers.size() > 0) {
            for (int i = 0; i < viewers.size(); i++) {
                RoomListUserInfo viewer = viewers.get(i);
                if (viewer.getLUserId() == uid) {
                    index = i;
                    viewer.setIVipLev(vipLev);
                    break;
                }
            }
        }
        if (index >= 0) {
            notifyItemChanged(index);
        }
    }

    public interface OnViewerItemClickListener {
        void onViewerClick(RoomListUserInfo user, String pos);
    }

}
