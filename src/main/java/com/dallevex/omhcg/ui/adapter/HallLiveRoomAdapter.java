/*
 * Renders one hall row that shows a horizontally scrolling strip of live rooms, an SVGA-animated
 * icon and a "more" button. The first bind that finds the nested list captures its views into
 * fields, gives the list a horizontal LinearLayoutManager and installs an inner adapter built by
 * createRoomAdapter; later binds reuse those fields. The inner adapter draws each LiveRoomMini,
 * treating lId -1 as a "create room" entry, and handles item clicks. The SVGA entity is decoded
 * from assets and cached after the first successful decode, then played on bind and attach and
 * stopped on detach and release. Edge margins are set with chained setters and applied by
 * itemDecoration to the first and last inner items.
 */
package com.dallevex.omhcg.ui.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.niko.livingroom.utils.SwitchTabFromBean;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.LiveRoomMini;
import com.dallevex.omhcg.manager.HallInfoManager;
import com.dallevex.omhcg.presenter.HallBasePresenter;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.room.CreateRoomActivity;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.TrackerHelper;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Outer adapter with exactly one item; all of its state is the set of views taken from the holder
 * it binds, and it is driven by the inner room adapter.
 */
public class HallLiveRoomAdapter<T> extends HallAdapter {
    public static final String TAG = "HallLiveRoomAdapter";
    /**
     * Nested horizontal list and its animated icon, taken from the first holder that passes the
     * check in bindItem; both stay null until then.
     */
    private RecyclerView recyclerView;
    private SVGAImageView svgImageView;
    /**
     * Cached result of the asset decode, so later plays skip parsing.
     */
    private SVGAVideoEntity videoEntity;
    private HallAdapter<LiveRoomMini> liveRoomAdapter;
    private LinearLayoutManager layoutManager;
    /**
     * Pixel offsets read by itemDecoration during layout; both default to 0, so there is no edge
     * gap until a setter is called.
     */
    private int leftMargin = 0;
    private int rightMargin = 0;

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createItemViewHolder always returns a RecyclerViewHolder.
        bindItem((RecyclerViewHolder) holder, position);
    }

    @NotNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        handleViewAttached((RecyclerViewHolder) holder);
    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        handleViewDetached((RecyclerViewHolder) holder);
    }

    public HallLiveRoomAdapter(@NonNull Context context, int[] itemViewType, int count, @NonNull LayoutHelper layoutHelper) {
        super(context, itemViewType, count, layoutHelper);
    }

    @Override
    public LayoutHelper getLayoutHelper() {
        return this.layoutHelper;
    }

    @NotNull
    @Override
    public RecyclerViewHolder createItemViewHolder(ViewGroup parent, final int viewType) {
        // viewType indexes layoutIds; this adapter's getItemViewType always returns 0, so
        // layoutIds[0] is inflated.
        View view = LayoutInflater.from(context).inflate(layoutIds[viewType], parent, false);
        return new RecyclerViewHolder(context, view);
    }

    @Override
    public void bindItem(@NonNull RecyclerViewHolder holder, final int position) {
        // A null svgImageView marks the adapter as not yet set up, and holders without a nested
        // list are skipped. After this block runs, the fields keep pointing at the views of this
        // first qualifying holder.
        if (svgImageView == null && holder.getView(R.id.recyclerview) != null) {
            LogUtils.tag(TAG).d("onBindViewHolder");
            recyclerView = (RecyclerView) holder.getView(R.id.recyclerview);
            svgImageView = (SVGAImageView) holder.getView(R.id.svg_icon);
            layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            // The "more" button reports a click with type "2", then posts event 57 carrying a
            // SwitchTabFromBean that targets the group tab with fromIndex 2.
            holder.getView(R.id.iv_more).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TrackerManager.getInstance().onEvent(EventEnum.GAMELIST_LIVEBANNER_CLICK, "type","2");
                    SwitchTabFromBean switchTabFromBean = new SwitchTabFromBean();
                    switchTabFromBean.tabIndex = MainActivity.GROUP_TAB_INDEX;
                    switchTabFromBean.fromIndex = 2;
                    EventBusUtil.sendEvent(57, switchTabFromBean);
                }
            });
            // The inner adapter starts with a count of 0. It is attached, and notifyDataSetChanged
            // is called so the list draws whatever data it holds.
            liveRoomAdapter = createRoomAdapter();
            recyclerView.setAdapter(liveRoomAdapter);
            liveRoomAdapter.notifyDataSetChanged();
            holder.itemView.setTag(TAG);
        }
        // The decoration is added only when the list has none, so repeated binds do not stack
        // offsets. release removes it, and the next bind adds it back.
        if (recyclerView != null && recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        // If the field is still null but the holder's list already has an adapter, that adapter is
        // adopted instead of building a new one.
        if (liveRoomAdapter == null && holder.getView(R.id.recyclerview) != null) {
            RecyclerView mRecyclerView = (RecyclerView) holder.getView(R.id.recyclerview);
            liveRoomAdapter = (HallAdapter) mRecyclerView.getAdapter();
        }
        // Runs on every bind. After the first decode, loadVideoEntity hands back the cached entity
        // at once, so a rebind restarts play without parsing again.
        startSvgAnimation();
    }

    /**
     * Stops play and detaches the decoration but keeps every field, so a later bind re-adds the
     * decoration and restarts the animation.
     */
    public void release() {
        if (svgImageView != null) {
            svgImageView.stopAnimation();
        }
        if (recyclerView != null) {
            recyclerView.removeItemDecoration(itemDecoration);
        }
    }

    /**
     * With no cached entity, the SVGA file is decoded from assets and the result reaches callback
     * only after the parser completes. onError is empty, so a failed decode never calls back and
     * leaves videoEntity null; the next call tries again. A second call made before the first
     * decode finishes starts another decode.
     */
    public void loadVideoEntity(final Callback<SVGAVideoEntity> callback) {
        if (this.videoEntity == null) {
            SVGAParser parser = new SVGAParser(context);
            parser.decodeFromAssets("svga-anim/hall_live_room.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    videoEntity = videoItem;
                    callback.onCallback(videoEntity);
                }

                @Override
                public void onError() {

                }
            });
        } else {
            callback.onCallback(videoEntity);
        }
    }

    /**
     * Does nothing until bindItem has captured the icon view.
     */
    public void startSvgAnimation() {
        if (this.svgImageView != null) {
            loadVideoEntity(new Callback<SVGAVideoEntity>() {
                @Override
                public void onCallback(SVGAVideoEntity result) {
                    applyVideoEntity(result);
                }

                public void applyVideoEntity(SVGAVideoEntity videoEntity) {
                    svgImageView.setVideoItem(videoEntity);
                    svgImageView.startAnimation();
                }
            });
        }
    }

    /**
     * Adds leftMargin before the first inner item and leftMargin again after the last, with
     * rightMargin as the gap after each other item. Example with leftMargin 20, rightMargin 8 and
     * five rooms: item 0 gets left 20, right 8; items 1 to 3 get left 0, right 8; item 4 gets left
     * 0, right 20. A single room gets 20 on both sides. With no inner adapter, every item's right
     * offset is rightMargin.
     */
    RecyclerView.ItemDecoration itemDecoration = new RecyclerView.ItemDecoration() {
        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            if (parent.getChildAdapterPosition(view) == 0) {
                outRect.left = leftMargin;
            } else {
                outRect.left = 0;
            }
            if (liveRoomAdapter == null) {
                outRect.right = rightMargin;
            } else if (parent.getChildAdapterPosition(view) == liveRoomAdapter.getItemCount() - 1) {
                outRect.right = leftMargin;
            } else {
                outRect.right = rightMargin;
            }
        }
    };

    /**
     * Builds the inner adapter from the same layoutIds, starting with a count of 0 and a
     * LinearLayoutHelper.
     */
    public HallAdapter<LiveRoomMini> createRoomAdapter() {
        ScreenUtil.dip2px(6.0F);
        return new HallAdapter(context, layoutIds, 0, new LinearLayoutHelper()) {
            @Override
            public int getItemViewType(int position) {
                // Every room reports the same view type, so all rooms share one layout.
                return HallBasePresenter.typeOther;
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                bindItem((RecyclerViewHolder) holder, position);
            }

            @Override
            public void bindItem(@NonNull RecyclerViewHolder holder, final int position) {
                // The base binding runs first; everything below overrides the views for this room.
                super.bindItem(holder, position);
                // getItem can yield null. In that case only the labels are hidden, and the click
                // listener set below returns at once.
                final LiveRoomMini room = (LiveRoomMini) getItem(position);
                // Both labels are hidden first so that a recycled view never shows the previous
                // room's label; they become visible only when a cover is found.
                holder.getView(R.id.iv_room_lable_bg).setVisibility(View.GONE);
                holder.getView(R.id.iv_room_lable).setVisibility(View.GONE);
                if (room != null) {
                    // For mode type 2, the label is the cover of the game looked up by
                    // iModeSubType. For type 1, it is the mode cover image looked up by
                    // iModeSubType. Other types show no label.
                    if (room.iModeType == 2) {
                        Game game = HallInfoManager.getInstance().getGame(room.iModeSubType);
                        if (game != null) {
                            holder.getView(R.id.iv_room_lable_bg).setVisibility(View.VISIBLE);
                            holder.getView(R.id.iv_room_lable).setVisibility(View.VISIBLE);
                            GlideImageLoader.loadRoundedCorners(holder.getImageView(R.id.iv_room_lable), game.coverImage, 6);
                        }
                    } else if (room.iModeType == 1) {
                        String imgUrl = HallInfoManager.getInstance().getLiveRoomModeCoverImgs().get(room.iModeSubType);
                        if (!StringUtil.isEmpty(imgUrl)) {
                            holder.getView(R.id.iv_room_lable_bg).setVisibility(View.VISIBLE);
                            holder.getView(R.id.iv_room_lable).setVisibility(View.VISIBLE);
                            GlideImageLoader.loadRoundedCorners(holder.getImageView(R.id.iv_room_lable), imgUrl, 6);
                        }

                    }
                    // A room whose lId is -1 is not a real room. Its background shows the
                    // open-room drawable, and only the create-room text is visible.
                    if (room.lId == -1) {
                        // Entry for creating a new room
                        holder.itemView.setBackgroundResource(R.drawable.icon_open_livingroom);
                        holder.getTextView(R.id.tv_title).setVisibility(View.GONE);
                        holder.getTextView(R.id.tv_viewer_count).setVisibility(View.GONE);
                        holder.getView(R.id.iv_cover).setVisibility(View.GONE);
                        holder.getView(R.id.tv_create_room).setVisibility(View.VISIBLE);
                    } else {
                        holder.getView(R.id.iv_cover).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.tv_title).setVisibility(View.VISIBLE);
                        holder.getTextView(R.id.tv_viewer_count).setVisibility(View.VISIBLE);
                        GlideImageLoader.loadCircleFrameImage(holder.getImageView(R.id.iv_cover), room.sOpenScreenshot, R.drawable.place_holder_avatar_circle, 1.5f, BaseApp.getInstance().getResources().getColor(R.color.white));
                        holder.getTextView(R.id.tv_title).setText(room.sRoomTheme);
                        holder.getTextView(R.id.tv_viewer_count).setText(String.valueOf(room.iViewerNum));
                        holder.getView(R.id.tv_create_room).setVisibility(View.GONE);
                        // Colours cycle through six sets by position. Position 8 gives 8 % 6 = 2,
                        // so it gets set 2 for text colour, background and count icon. Positions
                        // 0, 6 and 12 fall to the default case, set 0.
                        switch (position % 6) {
                            case 1:
                                holder.getTextView(R.id.tv_title).setTextColor(0xff1F5567);
                                holder.getTextView(R.id.tv_viewer_count).setTextColor(0xff1F5567);
                                holder.itemView.setBackgroundResource(R.drawable.live_room_list_item_bg_1);
                                holder.getTextView(R.id.tv_viewer_count).setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_room_list_item_count_1, 0, 0, 0);
                                break;
                            case 2:
                                holder.getTextView(R.id.tv_title).setTextColor(0xff6A4115);
                                holder.getTextView(R.id.tv_viewer_count).setTextColor(0xff6A4115);
                                holder.itemView.setBackgroundResource(R.drawable.live_room_list_item_bg_2);
                                holder.getTextView(R.id.tv_viewer_count).setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_room_list_item_count_2, 0, 0, 0);
                                break;
                            case 3:
                                holder.getTextView(R.id.tv_title).setTextColor(0xff1B6959);
                                holder.getTextView(R.id.tv_viewer_count).setTextColor(0xff1B6959);
                                holder.itemView.setBackgroundResource(R.drawable.live_room_list_item_bg_3);
                                holder.getTextView(R.id.tv_viewer_count).setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_room_list_item_count_3, 0, 0, 0);
                                break;
                            case 4:
                                holder.getTextView(R.id.tv_title).setTextColor(0xff7C2B2B);
                                holder.getTextView(R.id.tv_viewer_count).setTextColor(0xff7C2B2B);
                                holder.itemView.setBackgroundResource(R.drawable.live_room_list_item_bg_4);
                                holder.getTextView(R.id.tv_viewer_count).setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_room_list_item_count_4, 0, 0, 0);
                                break;
                            case 5:
                                holder.getTextView(R.id.tv_title).setTextColor(0xff24692B);
                                holder.getTextView(R.id.tv_viewer_count).setTextColor(0xff24692B);
                                holder.itemView.setBackgroundResource(R.drawable.live_room_list_item_bg_5);
                                holder.getTextView(R.id.tv_viewer_count).setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_room_list_item_count_5, 0, 0, 0);
                                break;
                            default:
                                holder.getTextView(R.id.tv_title).setTextColor(0xff782948);
                                holder.getTextView(R.id.tv_viewer_count).setTextColor(0xff782948);
                                holder.itemView.setBackgroundResource(R.drawable.live_room_list_item_bg_0);
                                holder.getTextView(R.id.tv_viewer_count).setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_room_list_item_count_0, 0, 0, 0);
                                break;

                        }
                    }

                    ImageView ivProfile1 = holder.getImageView(R.id.iv_profile1);
                    ImageView ivProfile2 = holder.getImageView(R.id.iv_profile2);
                    ImageView ivProfile3 = holder.getImageView(R.id.iv_profile3);
                    ImageView ivProfile4 = holder.getImageView(R.id.iv_profile4);
                    // Fills up to four avatar slots from the first entries of mcUserList in order
                    // and hides the rest with a null URL. An empty list hides all four, and three
                    // users hide only slot 4. Users past the fourth are not shown.
                    if (CollectionUtils.isEmpty(room.mcUserList)) {
                        ivProfile1.setVisibility(View.GONE);
                        ivProfile2.setVisibility(View.GONE);
                        ivProfile3.setVisibility(View.GONE);
                        ivProfile4.setVisibility(View.GONE);
                    } else if (room.mcUserList.size() >= 4) {
                        loadProfileImage(ivProfile4, room.mcUserList.get(3).sImageUrl);
                        loadProfileImage(ivProfile3, room.mcUserList.get(2).sImageUrl);
                        loadProfileImage(ivProfile2, room.mcUserList.get(1).sImageUrl);
                        loadProfileImage(ivProfile1, room.mcUserList.get(0).sImageUrl);
                    } else if (room.mcUserList.size() == 3) {
                        loadProfileImage(ivProfile4, null);
                        loadProfileImage(ivProfile3, room.mcUserList.get(2).sImageUrl);
                        loadProfileImage(ivProfile2, room.mcUserList.get(1).sImageUrl);
                        loadProfileImage(ivProfile1, room.mcUserList.get(0).sImageUrl);
                    } else if (room.mcUserList.size() == 2) {
                        loadProfileImage(ivProfile4, null);
                        loadProfileImage(ivProfile3, null);
                        loadProfileImage(ivProfile2, room.mcUserList.get(1).sImageUrl);
                        loadProfileImage(ivProfile1, room.mcUserList.get(0).sImageUrl);
                    } else if (room.mcUserList.size() == 1) {
                        loadProfileImage(ivProfile4, null);
                        loadProfileImage(ivProfile3, null);
                        loadProfileImage(ivProfile2, null);
                        loadProfileImage(ivProfile1, room.mcUserList.get(0).sImageUrl);
                    }

                    // Each tag view is set from the room's extraTagList.
                    UIUtil.setMusicTagVisibility(holder.getTextView(R.id.tv_flag), room.extraTagList);
                    UIUtil.setRankTag(holder.getImageView(R.id.iv_charm_flag), room.extraTagList);
                    UIUtil.setHotTagVisibility(holder.getImageView(R.id.iv_hot_flag), room.extraTagList);
                    UIUtil.setDivideTagVisibility(holder.getImageView(R.id.iv_hot_divide), room.extraTagList);
                    // iv_top_rank is hidden first, then both the top-rank and the family-rank
                    // helpers write to this same view, and the later call runs last.
                    holder.getImageView(R.id.iv_top_rank).setVisibility(View.GONE);
                    UIUtil.setTopRankTag(holder.getImageView(R.id.iv_top_rank), room.extraTagList);
                    UIUtil.setFamilyRankTag(holder.getImageView(R.id.iv_top_rank), room.extraTagList);
                }
                // position is captured at bind time, so the tracked index is the position the item
                // had when it was bound. Opening the create screen casts context to
                // FragmentActivity, so context must be one.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (room == null || context == null) {
                            return;
                        }
                        if (room.lId == -1) {
                            TrackerManager.getInstance().onEvent(EventEnum.PARTY_CREATE_CLICK, "type", "1");
                            CreateRoomActivity.start((FragmentActivity) context, CreateRoomActivity.FROM_DEFAULT);
                        } else {
                            // A real room is opened by its id and anchor id. The click is then
                            // tracked with the 1-based position, the tracker counter is set to 3,
                            // and the main tab is switched.
                            OpenLivingRoomUtil.openLivingRoom(context, room.lId, room.lAnchorId, null, null, 1);
                            TrackerManager.getInstance().onEvent(EventEnum.GAMELIST_LIVEBANNER_CLICK, "type","1", String.valueOf(position + 1));
                            TrackerHelper.getInstance().counter = 3;
                            openMainTab(context);
                        }
                    }
                });
            }

            // These overrides forward to the base class unchanged.
            @Override
            public LayoutHelper onCreateLayoutHelper() {
                return super.onCreateLayoutHelper();
            }

            @Override
            public void onBindViewHolderWithOffset(RecyclerViewHolder holder, int position, int itemViewType) {
                super.onBindViewHolderWithOffset(holder, position, itemViewType);
            }

            @Override
            public void onBindViewHolderWithOffset(RecyclerViewHolder holder, int position, int itemViewType, List payloads) {
                super.onBindViewHolderWithOffset(holder, position, itemViewType, payloads);
            }

            // The ViewHolder overloads cast their holder and route to the RecyclerViewHolder
            // overloads above.
            @Override
            public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int itemViewType) {
                onBindViewHolderWithOffset((RecyclerViewHolder) holder, position, itemViewType);
            }

            @Override
            public void onBindViewHolderWithOffset(RecyclerView.ViewHolder holder, int position, int itemViewType, List payloads) {
                onBindViewHolderWithOffset((RecyclerViewHolder) holder, position, itemViewType, payloads);
            }
        };
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * If the field is unset, the adapter is recovered from the captured list. This returns null
     * when no holder has been bound yet.
     */
    public HallAdapter<LiveRoomMini> getRoomAdapter() {
        if (liveRoomAdapter == null) {
            liveRoomAdapter = recyclerView != null ? (HallAdapter<LiveRoomMini>) recyclerView.getAdapter() : null;
        }
        return liveRoomAdapter;
    }

    /**
     * Detaching stops the captured icon's animation, whichever holder is passed in.
     */
    public void handleViewDetached(RecyclerViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        LogUtils.tag(TAG).d("onViewDetachedFromWindow");
        if (svgImageView != null) {
            svgImageView.stopAnimation();
        }
    }

    /**
     * Reattaching resumes play on the captured icon. It relies on bindItem having set a video item
     * first, and does nothing if no icon was captured.
     */
    public void handleViewAttached(RecyclerViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        LogUtils.tag(TAG).d("onViewAttachedToWindow");
        if (svgImageView != null) {
            svgImageView.startAnimation();
        }
    }

    /**
     * The whole section is always a single row.
     */
    public int getItemCount() {
        return 1;
    }

    /**
     * This single type is the one that selects layoutIds[0] in createItemViewHolder.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Returns this for chaining. The new value is read only when itemDecoration lays items out, so
     * it takes effect on the next layout pass.
     */
    public HallLiveRoomAdapter setLeftMargin(int leftMargin) {
        this.leftMargin = leftMargin;
        return this;
    }

    public HallLiveRoomAdapter setRightMargin(int rightMargin) {
        this.rightMargin = rightMargin;
        return this;
    }

    /**
     * A null or empty URL hides the slot. Any other URL shows it and loads a circular avatar with
     * a white frame.
     */
    private void loadProfileImage(ImageView imageView, String url) {
        if (TextUtils.isEmpty(url)) {
            imageView.setVisibility(View.GONE);
        } else {
            imageView.setVisibility(View.VISIBLE);
            GlideImageLoader.loadCircleFrameImage(imageView, url,
                    R.drawable.user_profile_default, 1, BaseApp.getInstance().getResources().getColor(R.color.white));
        }

    }

    /**
     * Switches to the group tab only when the context is a MainActivity; any other context is
     * ignored.
     */
    public void openMainTab(Context mContext){
        if (mContext instanceof MainActivity) {
            ((MainActivity)mContext).selectGroupTab();
        }
    }
}
