/*
 * Adapts a list of LiveRoomRsp items for a RecyclerView and picks each row's view type from the
 * item. A null item, or a room row, uses the room card. Rows whose iLiveType holds one of two
 * sentinel values become a followed-users strip or a banner instead. The adapter shares two pieces
 * of state with its inner holders: followedUsers and bannerUrl. Holders read both at bind or click
 * time, so a refresh call changes how later binds look. The followed strip holds its own
 * horizontal RecyclerView and adapter over followedUsers. Room cards take one of six colour
 * palettes, counted from the first room row after the shown header rows.
 */
package com.dallevex.niko.homepage.ui.fragment.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.SingleBaseAdapter;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.hcg.UserLivingInfo;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.util.LivingUtils;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.opensource.svgaplayer.SVGAImageView;

import huya.com.libcommon.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

public class VoiceRoomListAdapter extends SingleBaseAdapter<LiveRoomRsp> {

    public static final String TAG = "VoiceRoomListAdapter";

    /**
     * Returned for any non-null item whose iLiveType matches neither header sentinel.
     */
    public static final int TYPE_VOICE_ROOM = 0;

    /**
     * Returned for a null item; onCreateItemViewHolder has no branch for it, so it gets a room
     * card whose bind returns early.
     */
    public static final int TYPE_EMPTY = 1;

    /**
     * Sentinel compared against LiveRoomRsp.iLiveType, so the followed strip must be placed in the
     * data list as an item carrying this value.
     */
    public static final int TYPE_FOLLOW = -100;

    /**
     * Sentinel iLiveType marking the banner row, which shows bannerUrl rather than any field of
     * its item.
     */
    public static final int TYPE_BANNER = -101;

    /**
     * Read directly by the followed strip and by room palette offsetting; an empty list hides the
     * strip and removes it from the offset.
     */
    private List<UserLivingInfo> followedUsers = new ArrayList<>();

    /**
     * An empty or null value means no banner row is counted in the room palette offset.
     */
    private String bannerUrl;

    public static final int STYLE_NORMAL = 0;

    public static final int STYLE_SMALL = 1;

    /**
     * Chooses the room card layout in onCreateItemViewHolder; only the two-argument list/style
     * constructor changes it.
     */
    private int listStyle = STYLE_NORMAL;

    public VoiceRoomListAdapter() {

    }

    public VoiceRoomListAdapter(List<LiveRoomRsp> voiceRoomListBeans, int listStyle) {
        super.setData(voiceRoomListBeans);
        this.listStyle = listStyle;
    }

    /**
     * The followed list is stored by reference, not copied, so it must be non-null: refresh later
     * clears and refills this same list object.
     */
    public VoiceRoomListAdapter(List<UserLivingInfo> followedUsers, List<LiveRoomRsp> voiceRoomListBeans) {
        this.followedUsers = followedUsers;
        super.setData(voiceRoomListBeans);
    }

    /**
     * Replaces all three inputs; the followed users are copied into the existing list, and a null
     * argument just leaves it empty.
     */
    public void refresh(List<UserLivingInfo> followedUsers, String bannerUrl, List<LiveRoomRsp> voiceRoomListBeans) {
        super.setData(voiceRoomListBeans);
        this.followedUsers.clear();
        if (followedUsers != null) {
            this.followedUsers.addAll(followedUsers);
        }
        this.bannerUrl = bannerUrl;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item maps to TYPE_EMPTY; otherwise the item's iLiveType decides whether it is a
        // header row or a room.
        LiveRoomRsp liveRoomRsp = getItem(position);
        if (liveRoomRsp == null) {
            return TYPE_EMPTY;
        } else if (liveRoomRsp.iLiveType == TYPE_FOLLOW) {
            return TYPE_FOLLOW;
        } else if (liveRoomRsp.iLiveType == TYPE_BANNER) {
            return TYPE_BANNER;
        }
        return TYPE_VOICE_ROOM;
    }

    @Override
    public int getItemCount() {
        // Header rows are not added on top of the data here; they are counted only because they
        // exist as items in the data list.
        int count = super.getItemCount();
        return count;
    }

    @Override
    public BaseViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_FOLLOW) {
            return new FollowVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.voice_room_item_follow, parent, false));
        } else if (viewType == TYPE_BANNER) {
            return new BannerVH(LayoutInflater.from(parent.getContext()).inflate(R.layout.voice_room_item_banner, parent, false));
        } else {
            // TYPE_EMPTY also reaches this branch, so empty rows use the same room card layout as
            // real rooms.
            return new VoiceRoomVH(LayoutInflater.from(parent.getContext()).inflate(listStyle == STYLE_SMALL ? R.layout.voice_room_list_item_small : R.layout.voice_room_list_item, parent, false));
        }
    }

    class FollowVH extends BaseViewHolder<Object> {

        public RecyclerView followedList;

        private RecyclerView.Adapter<FollowSubVH> adapter;

        public FollowVH(View itemView) {
            super(itemView);
            followedList = itemView.findViewById(R.id.rv_followed);
            followedList.setHasFixedSize(true);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false);
            linearLayoutManager.setInitialPrefetchItemCount(5);
            followedList.setLayoutManager(linearLayoutManager);
            // Gives every child but the first an 8dp left gap so the avatars are spaced without a
            // leading margin.
            followedList.addItemDecoration(new RecyclerView.ItemDecoration() {

                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    // This is the child's index among views currently attached to the list, not
                    // its adapter position.
                    int position = parent.indexOfChild(view);
                    if (position != 0) {
                        outRect.set(ScreenUtil.dp2px(8f), 0, 0, 0);
                    } else {
                        outRect.set(0, 0, 0, 0);
                    }
                }
            });
            followedList.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
        }

        @Override
        public void bind(int position, Object o) {
            // With no followed users the whole row collapses to GONE but keeps its place in the
            // outer list.
            if (CollectionUtils.isEmpty(followedUsers)) {
                itemView.setVisibility(View.GONE);
                return;
            } else {
                itemView.setVisibility(View.VISIBLE);
            }
            // A new inner adapter is built on each bind; it reads followedUsers live, so it
            // reflects the list as it stands after the latest refresh.
            adapter = new RecyclerView.Adapter<FollowSubVH>() {

                @Override
                public void onBindViewHolder(@NonNull FollowSubVH holder, int position) {
                    bindSubItem(holder, position);
                }

                @NonNull
                @Override
                public FollowSubVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                    return createSubItem(parent, viewType);
                }

                // The layout depends on the list size, not viewType, so every sub-item in one pass
                // uses the same layout. For example, one user gets a single card of screen width
                // minus 30dp by 64dp; three users get subitem2; five or more get the compact
                // layout.
                public @NonNull FollowSubVH createSubItem(@NonNull ViewGroup parent, int viewType) {
                    if (followedUsers.size() == 1) {
                        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.voice_room_item_follow_subitem1, parent, false);
                        itemView.setLayoutParams(new ViewGroup.LayoutParams(ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(30f), ScreenUtil.dp2px(64f)));
                        return new FollowSubVH(itemView);
                    } else if(followedUsers.size() < 5) {
                        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.voice_room_item_follow_subitem2, parent, false);
                        return new FollowSubVH1(itemView);
                    } else {
                        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.voice_room_item_follow_subitem, parent, false);
                        return new FollowSubVH2(itemView);
                    }
                }

                public void bindSubItem(@NonNull FollowSubVH holder, int position) {
                    // getUserAt returns null for an out-of-range position, so the view is then
                    // left unbound.
                    UserLivingInfo userInfo = getUserAt(position);
                    if (userInfo == null || userInfo.user == null) {
                        return;
                    }
                    GlideImageLoader.loadUrlSquare(holder.avatarView, userInfo.user.avatarUrl, R.drawable.user_profile_default);
                    holder.nameView.setText(userInfo.user.nickName);
                    // A user counts as live only when the living string is non-empty and
                    // LivingUtils accepts it.
                    Boolean isLivingUser = userInfo.user != null && !TextUtils.isEmpty(userInfo.user.living) ? LivingUtils.isLiving(userInfo.user.living) : false;
                    // 主播是否正在开播（主播才显示）
                    if (userInfo.anchor && isLivingUser) {
                        holder.liveStatusView.setVisibility(View.VISIBLE);
                        UIUtil.playSvgaAnimation(holder.liveStatusView,0);
                    } else {
                        holder.liveStatusView.setVisibility(View.GONE);
                    }
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (userInfo.user != null && !TextUtils.isEmpty(userInfo.user.living)) {
                                try {
                                    // The living string is split on '-' into at least three
                                    // numeric parts. The first part is compared with the user's
                                    // uid to choose tracking type "1" or "2". The third and second
                                    // parts are passed to openLivingRoom in that order, with
                                    // source code 3.
                                    String[] params = userInfo.user.living.split("-");
                                    String type;
                                    long owner = Long.parseLong(params[0]);
                                    if (owner == userInfo.user.uid) {
                                        type = "1";
                                    } else {
                                        type = "2";
                                    }
                                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_PARTY_PAGE_FOLLOWER_CLICK, "type", type);
                                    OpenLivingRoomUtil.openLivingRoom(holder.itemView.getContext(), Long.parseLong(params[2]), Long.parseLong(params[1]), null, null, 3);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    LogUtils.e(e.getMessage());
                                }
                            }
                        }
                    });
                }

                public UserLivingInfo getUserAt(int position) {
                    // Bounds check so that a stale position after the list shrinks yields null
                    // instead of throwing.
                    if (CollectionUtils.isEmpty(followedUsers) || position < 0 || position >= followedUsers.size()) {
                        return null;
                    } else {
                        return followedUsers.get(position);
                    }
                }

                @Override
                public int getItemCount() {
                    // Counts the shared list at query time, so the count follows refresh without
                    // rebuilding this adapter.
                    if (CollectionUtils.isEmpty(followedUsers)) {
                        return 0;
                    } else {
                        return followedUsers.size();
                    }
                }
            };
            followedList.setAdapter(adapter);
        }
    }

    /**
     * Each of the three sub-item layouts is expected to provide the same ids for the avatar, name
     * and live badge views.
     */
    private static class FollowSubVH extends RecyclerView.ViewHolder {

        ImageView avatarView;
        TextView nameView;
        SVGAImageView liveStatusView;

        public FollowSubVH(@NonNull View itemView) {
            super(itemView);
            avatarView = itemView.findViewById(R.id.iv_profile);
            nameView = itemView.findViewById(R.id.tv_name);
            liveStatusView = itemView.findViewById(R.id.live_status);
        }
    }

    /**
     * Adds no behaviour; it only marks holders inflated from the subitem2 layout used for two to
     * four users.
     */
    private static class FollowSubVH1 extends FollowSubVH {

        public FollowSubVH1(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Adds no behaviour; it marks holders inflated from the compact layout used for five or more
     * users.
     */
    private static class FollowSubVH2 extends FollowSubVH {

        public FollowSubVH2(@NonNull View itemView) {
            super(itemView);
        }
    }

    class VoiceRoomVH extends BaseViewHolder<LiveRoomRsp> {

        public ImageView coverView;

        public ImageView profileView1;

        public ImageView profileView2;

        public ImageView profileView3;

        public ImageView profileView4;

        public TextView viewerCountView;

        public TextView titleView;

        public VoiceRoomVH(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            profileView1 = itemView.findViewById(R.id.iv_profile1);
            profileView2 = itemView.findViewById(R.id.iv_profile2);
            profileView3 = itemView.findViewById(R.id.iv_profile3);
            profileView4 = itemView.findViewById(R.id.iv_profile4);
            viewerCountView = itemView.findViewById(R.id.tv_viewer_count);
            titleView = itemView.findViewById(R.id.tv_title);
            // Applied once per inflated card, so recycled holders keep the press effect without
            // re-adding it.
            UIUtil.addPressScaleEffect(itemView);
        }

        @Override
        public void bind(int position, LiveRoomRsp voiceRoomListBean) {
            // Null items (TYPE_EMPTY) bind nothing, so the card keeps whatever content a previous
            // bind left.
            if (voiceRoomListBean == null) return;
            // Uses the open-screen screenshot when present, otherwise the anchor's avatar.
            String coverUrl = !CommonUtil.isEmpty(voiceRoomListBean.sOpenScreenshot) ? voiceRoomListBean.sOpenScreenshot : voiceRoomListBean.sAnchorAvatarUrl;
            LogUtils.tag(TAG).d("coverUrl : " + coverUrl + "\n, rsp:" + voiceRoomListBean);
            GlideImageLoader.loadCircleFrameImage(coverView, coverUrl, R.drawable.place_holder_avatar_circle, 1f, Color.WHITE);
            // Shows the room theme when it is set, falling back to the anchor name.
            titleView.setText(TextUtils.isEmpty(voiceRoomListBean.sRoomTheme) ? voiceRoomListBean.sAnchorName : voiceRoomListBean.sRoomTheme);

            // Counts the header rows currently shown, so the first room after them gets palette 0.
            int offset = 0;
            if (!CollectionUtils.isEmpty(followedUsers)) {
                offset++;
            }
            if (!TextUtils.isEmpty(bannerUrl)) {
                offset++;
            }
            // Six palettes cycle by room index. With both headers shown, position 2 gives (2-2)%6
            // = 0 and position 9 gives 7%6 = 1. If position is below offset, Java's % yields a
            // negative value, no case matches, and the card keeps its previous colours.
            switch ((position - offset) % 6) {
                case 0:
                    titleView.setTextColor(0xff782948);
                    viewerCountView.setTextColor(0xff782948);
                    itemView.setBackgroundResource(R.drawable.live_room_list_item_bg_0);
                    viewerCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_room_list_item_count_0, 0, 0, 0);
                    break;
                case 1:
                    titleView.setTextColor(0xff1f5567);
                    viewerCountView.setTextColor(0xff1f5567);
                    itemView.setBackgroundResource(R.drawable.live_room_list_item_bg_1);
                    viewerCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_room_list_item_count_1, 0, 0, 0);
                    break;
                case 2:
                    titleView.setTextColor(0xff6a4115);
                    viewerCountView.setTextColor(0xff6a4115);
                    itemView.setBackgroundResource(R.drawable.live_room_list_item_bg_2);
                    viewerCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_room_list_item_count_2, 0, 0, 0);
                    break;
                case 3:
                    titleView.setTextColor(0xff1b6959);
                    viewerCountView.setTextColor(0xff1b6959);
                    itemView.setBackgroundResource(R.drawable.live_room_list_item_bg_3);
                    viewerCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_room_list_item_count_3, 0, 0, 0);
                    break;
                case 4:
                    titleView.setTextColor(0xff7c2b2b);
                    viewerCountView.setTextColor(0xff7c2b2b);
                    itemView.setBackgroundResource(R.drawable.live_room_list_item_bg_4);
                    viewerCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_room_list_item_count_4, 0, 0, 0);
                    break;
                case 5:
                    titleView.setTextColor(0xff24692b);
                    viewerCountView.setTextColor(0xff24692b);
                    itemView.setBackgroundResource(R.drawable.live_room_list_item_bg_5);
                    viewerCountView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.live_room_list_item_count_5, 0, 0, 0);
                    break;
            }
            viewerCountView.setText(String.valueOf(voiceRoomListBean.iViewerNum));
            // Up to four mic-user avatars fill slots from profileView1 upward. Slots beyond the
            // list size are hidden through loadProfile(null), and entries past the fourth are not
            // shown.
            if (CollectionUtils.isEmpty(voiceRoomListBean.mcUserList)) {
                profileView1.setVisibility(View.GONE);
                profileView2.setVisibility(View.GONE);
                profileView3.setVisibility(View.GONE);
                profileView4.setVisibility(View.GONE);
            } else if (voiceRoomListBean.mcUserList.size() >= 4) {
                loadProfile(profileView4, voiceRoomListBean.mcUserList.get(3).sImageUrl);
                loadProfile(profileView3, voiceRoomListBean.mcUserList.get(2).sImageUrl);
                loadProfile(profileView2, voiceRoomListBean.mcUserList.get(1).sImageUrl);
                loadProfile(profileView1, voiceRoomListBean.mcUserList.get(0).sImageUrl);
            } else if (voiceRoomListBean.mcUserList.size() == 3) {
                loadProfile(profileView4, null);
                loadProfile(profileView3, voiceRoomListBean.mcUserList.get(2).sImageUrl);
                loadProfile(profileView2, voiceRoomListBean.mcUserList.get(1).sImageUrl);
                loadProfile(profileView1, voiceRoomListBean.mcUserList.get(0).sImageUrl);
            } else if (voiceRoomListBean.mcUserList.size() == 2) {
                loadProfile(profileView4, null);
                loadProfile(profileView3, null);
                loadProfile(profileView2, voiceRoomListBean.mcUserList.get(1).sImageUrl);
                loadProfile(profileView1, voiceRoomListBean.mcUserList.get(0).sImageUrl);
            } else if (voiceRoomListBean.mcUserList.size() == 1) {
                loadProfile(profileView4, null);
                loadProfile(profileView3, null);
                loadProfile(profileView2, null);
                loadProfile(profileView1, voiceRoomListBean.mcUserList.get(0).sImageUrl);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the room id, then opens the room with its anchor id, stream URL and
                    // stream name, using source code 2, unlike the followed strip's 3.
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_PARTY_LIST_CLICK, "res", String.valueOf(voiceRoomListBean.lId));
                    OpenLivingRoomUtil.openLivingRoom(itemView.getContext(), voiceRoomListBean.lId, voiceRoomListBean.lAnchorId, voiceRoomListBean.sStreamUrl, voiceRoomListBean.sStream, 2);
                }
            });
        }

        /**
         * An empty URL hides the slot, so a mic user without an image leaves a gap in that slot,
         * not a placeholder.
         */
        private void loadProfile(ImageView profileView, String url) {
            if (TextUtils.isEmpty(url)) {
                profileView.setVisibility(View.GONE);
            } else {
                profileView.setVisibility(View.VISIBLE);
                GlideImageLoader.loadCircleFrameImage(profileView, url, R.drawable.user_profile_default, 1f, BaseApp.getInstance().getResources().getColor(R.color.white));
            }
        }
    }

    class BannerVH extends BaseViewHolder<Object> {

        public BannerVH(View itemView) {
            super(itemView);
            // Reads bannerUrl when clicked, not when bound, so the link follows the latest
            // refresh.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LinkUtil.openUrl(itemView.getContext(), bannerUrl);
                }
            });
        }

        @Override
        public void bind(int position, Object data) {
            // The banner layout's root view must itself be an ImageView, because itemView is cast
            // directly; the image gets 18 as its corner radius.
            GlideImageLoader.loadRoundedCorners((ImageView) itemView, (Object) bannerUrl, 18);
        }
    }

}
