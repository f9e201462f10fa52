/*
 * Feeds an AdapterView with recommended live rooms, each cell showing a cover, a viewer count and
 * a live-state icon. Only four, two or no cells are shown, depending on how many rooms the list
 * holds. Cell views are reused through a VH kept in the view tag. Tapping a cover hands that room
 * to the OnItemClickListener given to the constructor.
 */
package com.dallevex.niko.livingroom.view.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dallevex.niko.homepage.data.bean.HomeRoomScreenShotBean;
import com.dallevex.niko.homepage.data.bean.NikoLiveRoomBean;
import com.dallevex.omhcg.R;

import huya.com.image.config.RequestConfig;
import huya.com.image.manager.ImageLoadManager;

import java.util.List;

public class NikoLivingRoomEndLiveAdapter extends BaseAdapter {
    private List<NikoLiveRoomBean> liveRooms;
    private Context context;
    private OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onRoomClick(NikoLiveRoomBean room);
    }

    public NikoLivingRoomEndLiveAdapter(Context context, List<NikoLiveRoomBean> liveRooms, OnItemClickListener itemClickListener) {
        this.liveRooms = liveRooms;
        this.context = context;
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getCount() {
        // Sizes 0 or 1 show nothing, 2 or 3 show two cells, and 4 or more show four. For example,
        // three rooms give a count of 2, so the third room is not displayed.
        if (liveRooms.size() >= 4) {
            return 4;
        } else if (liveRooms.size() >= 2) {
            return 2;
        } else {
            return 0;
        }
    }

    @Override
    public Object getItem(int i) {
        return liveRooms.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an id follows the slot rather than the room.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A view is inflated and its children looked up only once. A recycled view brings its VH
        // back from the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.niko_living_room_end_live_item, viewGroup, false);
            VH vh = new VH();
            vh.viewerCountView = (TextView) view.findViewById(R.id.tv_viewer_count);
            vh.coverView = (ImageView) view.findViewById(R.id.iv_cover);
            vh.liveStateView = (ImageView) view.findViewById(R.id.img_live_state);
            view.setTag(vh);
        }
        VH vh = (VH) view.getTag();
        final NikoLiveRoomBean room = liveRooms.get(i);
        List<HomeRoomScreenShotBean> roomScreenshots = room.getRoomScreenshots();
        // Only the first screenshot is used, requested at SMALL size, with the default drawable as
        // placeholder and error image. Rooms without screenshots get the default directly, which
        // also replaces a cover left over from a recycled view.
        if (roomScreenshots != null && roomScreenshots.size() > 0) {
            HomeRoomScreenShotBean liveRoomScreenShotBean = roomScreenshots.get(0);
            ImageLoadManager.getInstance().with(context)
                    .error(R.drawable.voice_room_list_item_default)
                    .placeHolder(R.drawable.voice_room_list_item_default)
                    .url(liveRoomScreenShotBean.getUrl(), RequestConfig.UrlSize.SMALL)
                    .into(vh.coverView);
        } else {
            vh.coverView.setImageResource(R.drawable.voice_room_list_item_default);
        }
        vh.bindLiveState(room.getLiveState());
        vh.viewerCountView.setText(String.valueOf(room.getViewerNum()));
        // A new listener is attached on every bind, so the captured room always matches the
        // current position.
        vh.coverView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is called directly, so the constructor must be given a non-null
                // one.
                itemClickListener.onRoomClick(room);
            }
        });
        return view;
    }

    private class VH {
        public TextView viewerCountView;
        public ImageView coverView;
        public ImageView liveStateView;

        /**
         * Maps the state code to an icon: 3 to the line icon, 10004 to audio, 4 and 10001 both to
         * pk, and 10005 to replay. Any other value hides the icon with INVISIBLE, so it still
         * takes up its space in the layout.
         */
        public void bindLiveState(int liveState) {
            switch (liveState) {
                case 3:
                    liveStateView.setVisibility(View.VISIBLE);
                    liveStateView.setImageResource(R.drawable.ic_live_state_line);
                    break;
                case 10004:
                    liveStateView.setVisibility(View.VISIBLE);
                    liveStateView.setImageResource(R.drawable.ic_live_state_audio);
                    break;
                case 4:
                case 10001:
                    liveStateView.setVisibility(View.VISIBLE);
                    liveStateView.setImageResource(R.drawable.ic_live_state_pk);
                    break;
                case 10005:
                    liveStateView.setVisibility(View.VISIBLE);
                    liveStateView.setImageResource(R.drawable.ic_live_state_replay);
                    break;
                default:
                    liveStateView.setVisibility(View.INVISIBLE);
                    break;
            }
        }
    }

}
