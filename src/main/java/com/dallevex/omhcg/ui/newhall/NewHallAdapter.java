/*
 * Turns a mixed list of objects into the rows of the hall screen. A GameModule with games becomes
 * a titled horizontal carousel, a non-empty list starting with a CommonRecom becomes a banner, and
 * a HallFilterRoomEntity becomes a label header. Every other item gets the room-card layout, but
 * only a LiveRoomMini is bound into it. getItemViewType and bindItemHolder both test the item's
 * runtime type in the same order, so the layout inflated always matches the branch that fills it.
 * One NewHallGameAdapter per carousel position is cached in gameAdapters; setItems and any row
 * detaching clear that cache, and startGameAnimations sends an animation payload to each cached
 * adapter.
 */
package com.dallevex.omhcg.ui.newhall;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.common.ui.MainPageBannerViewK;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.CommonRecom;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GameModule;
import com.dallevex.omhcg.hcg.LiveRoomMini;
import com.dallevex.omhcg.manager.HallInfoManager;
import com.dallevex.omhcg.model.entity.HallFilterRoomEntity;
import com.dallevex.omhcg.ui.room.CreateRoomActivity;
import com.dallevex.omhcg.util.BannerScrollHelper;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.HallSeatViewLayout;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class NewHallAdapter extends RecyclerView.Adapter {

    /**
     * View-type values returned by getItemViewType and mapped to layouts in createItemHolder;
     * TYPE_ROOM is also the fallback for any item no other test matches.
     */
    public static final int TYPE_GAME_LIST = 0;
    public static final int TYPE_BANNER = 1;
    public static final int TYPE_LABEL = 2;
    public static final int TYPE_ROOM = 3;

    /**
     * Owned by the adapter: setItems copies the caller's elements into this list, so later changes
     * to the caller's list do not show here until setItems is called again.
     */
    private List<Object> items = new ArrayList<>();
    private NewHallFragment.OnItemClick onItemClickListener;
    /**
     * Keyed by row position in items, not by view or module, so a key goes stale as soon as items
     * changes; that is why setItems clears it.
     */
    private SparseArray<NewHallGameAdapter> gameAdapters = new SparseArray<>();
    /**
     * Held by reference and handed unchanged to each child adapter when it is created; replacing
     * it through setPlayerCounts does not reach adapters already in gameAdapters.
     */
    private SparseIntArray playerCounts;
    /**
     * Room-card backgrounds, picked by row position modulo the array length; for example, row 7
     * gives 7 % 5 = 2 and uses the third color.
     */
    private String[] bgColors = {"#FFEFF8FF", "#FFFFFDEE", "#FFEFFBF0", "#FFFEF3FE", "#FFFFF7EF"};
    private BannerScrollHelper bannerScrollHelper = null;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItemHolder((RecyclerViewHolder) viewHolder, i);
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder viewHolder) {
        // Detaching any single row empties the whole child-adapter cache, so every carousel builds
        // a new NewHallGameAdapter the next time it binds.
        releaseGameAdapters((RecyclerViewHolder) viewHolder);
    }

    public BannerScrollHelper getBannerScrollHelper() {
        return bannerScrollHelper;
    }

    public void setBannerScrollHelper(BannerScrollHelper bannerScrollHelper) {
        this.bannerScrollHelper = bannerScrollHelper;
    }

    @NonNull
    public RecyclerViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerViewHolder holder;
        // Only the three explicit types get their own layout; TYPE_ROOM and any other value
        // inflate the room card.
        if (viewType == TYPE_GAME_LIST) {
            holder = new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_new_hall_game_list, parent, false));
        } else if (viewType == TYPE_BANNER) {
            holder = new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_new_hall_banner, parent, false));
        } else if (viewType == TYPE_LABEL) {
            holder = new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.label_new_hall, parent, false));
        } else {
            holder = new RecyclerViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_hall_room, parent, false));
        }
        return holder;
    }

    /**
     * The branches test the item's runtime type in the same order as getItemViewType, so each
     * branch finds the views of the layout that method chose.
     */
    public void bindItemHolder(@NonNull RecyclerViewHolder holder, int position) {
        Object item = items.get(position);
        if (item instanceof GameModule) {
            GameModule module = ((GameModule) item);
            // A GameModule whose games list is null gets the room-card layout from
            // getItemViewType, and nothing is bound into it here.
            if (module.games != null) {
                RecyclerView recyclerView = (RecyclerView) holder.getView(com.dallevex.pokogame.R.id.recyclerView);
                TextView title = holder.getTextView(R.id.tv_title);
                // The icon loads asynchronously. The title text is set right away, and the icon is
                // only applied if this view is still bound to the same module when it arrives.
                title.setText(module.ename);
                // Clears the icon left by the module previously bound to this recycled view, so it
                // does not show while the new icon loads.
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
                title.setTag(R.id.second, module);
                GlideImageLoader.loadDrawable(module.iconUrl, new Callback() {
                    @Override
                    public void onCallback(Object data) {
                        setIcon((Drawable) data);
                    }

                    private void setIcon(Drawable data) {
                        if (data == null || title.getTag(R.id.second) != module) {
                            return;
                        }
                        data.setBounds(0, 0, data.getMinimumWidth(), data.getMinimumHeight());
                        title.setCompoundDrawablesRelativeWithIntrinsicBounds(data, null, null, null);
                    }
                });
                NewHallGameAdapter adapter;
                // Reusing the cached adapter keeps one child adapter per position across rebinds;
                // a new one receives the listener and player counts in effect at this moment.
                if (gameAdapters.indexOfKey(position) > -1) {
                    adapter = gameAdapters.get(position);
                } else {
                    adapter = new NewHallGameAdapter(NewHallGameAdapter.TYPE_GAME).setOnItemClickListener(onItemClickListener).setPlayerCounts(playerCounts).setGames(module.games);
                    gameAdapters.put(position, adapter);
                }

                // A new horizontal layout manager and the adapter are set on every bind, because
                // the recycled inner list may last have shown a different module.
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(holder.itemView.getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(adapter);
                adapter.notifyDataSetChanged();

                // the tag marks that the item decoration was already added to this recycled view
                if (recyclerView.getTag(R.id.second) == null) {
                    recyclerView.setTag(R.id.second, "ItemOffsets");
                    // The first game gets a 16 dp left inset and every later one 8 dp, and the
                    // right inset stays 0; with three games the insets are 16, 8 and 8 dp.
                    int defaultOffset = ScreenUtil.dpToPx(16);
                    int offset = ScreenUtil.dpToPx(8);
                    recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                        @Override
                        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                            super.getItemOffsets(outRect, view, parent, state);
                            if (parent.getChildAdapterPosition(view) == 0) {
                                outRect.left = defaultOffset;
                            } else {
                                outRect.left = offset;
                            }
                        }
                    });
                }

                // Visibility is set in both branches, so a recycled row does not keep the "more"
                // link from a module with a different type.
                if (module.moduleType == 10) {
                    holder.getView(R.id.tv_more).setVisibility(View.VISIBLE);
                    holder.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Assumes the view's context is a FragmentActivity; any other context
                            // makes this cast throw.
                            MoreGameActivity.start((FragmentActivity) v.getContext());
                        }
                    });
                } else {
                    holder.getView(R.id.tv_more).setVisibility(View.GONE);
                }
            }
        } else if (isBannerData(item)) {
            // isBannerData only checks the first element, so the rest of the list is taken to be
            // CommonRecom as well.
            List<CommonRecom> datas = ((List<CommonRecom>) item);
            MainPageBannerViewK banner = (MainPageBannerViewK) holder.getView(R.id.banner);
            banner.setImageRadio(11);
            if (this.getBannerScrollHelper() != null) {
                this.getBannerScrollHelper().addListener(banner);
            }
            if (banner != null) {
                banner.setBannerData(datas);
                banner.setOnBannerListener(new MainPageBannerViewK.OnBannerListener() {

                    @Override
                    public void onItemShow(@NotNull CommonRecom commonRecom) {

                    }

                    @Override
                    public void onItemClick(@NotNull CommonRecom commonRecom, int position) {
                        // When LinkUtil returns null or an empty map, the click is reported with
                        // bannerId alone; otherwise bannerId is written into the returned map and
                        // the whole map is reported, so a map {"a":"b"} for recomId 5 is sent as
                        // {"a":"b","bannerId":"5"}.
                        LinkUtil.openUrl(banner.getContext(), commonRecom.redirectUrl, new Callback<Map<String, String>>() {

                            @Override
                            public void onCallback(Map<String, String> data) {
                                if (data == null || data.isEmpty()) {
                                    TrackerManager.getInstance().onEvent(EventEnum.AD_BANNER_CLICK, "bannerId", String.valueOf(commonRecom.recomId));
                                } else {
                                    data.put("bannerId", String.valueOf(commonRecom.recomId));
                                    TrackerManager.getInstance().onEvent(EventEnum.AD_BANNER_CLICK, data);
                                }
                            }
                        });
                    }

                    @Override
                    public void onPageChange(int position) {

                    }
                });
            }
        } else if (item instanceof HallFilterRoomEntity) {
            HallFilterRoomEntity entity = (HallFilterRoomEntity) item;
            // Only when both modeType and subModeType are nonzero does the row show the filter
            // name and icon with the title hidden; if either is 0, it shows entity.name as a plain
            // title.
            if (entity.modeType != 0 && entity.subModeType != 0) {
                holder.getTextView(R.id.tv_filter_name).setText(entity.name);
                GlideImageLoader.loadRoundedCorners(holder.getImageView(R.id.iv_filter_icon), (Object) entity.iconImage, 5);
                holder.getView(R.id.tv_filter_name).setVisibility(View.VISIBLE);
                holder.getView(R.id.iv_filter_icon).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_title).setVisibility(View.GONE);
                holder.getView(R.id.tv_filter_name).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemClickListener != null) {
                            // Passes null and -1 instead of a game and a position, so the listener
                            // has to accept a null item.
                            onItemClickListener.onItemClick(null, -1);
                        }
                    }
                });
            } else {
                holder.getView(R.id.tv_filter_name).setVisibility(View.GONE);
                holder.getView(R.id.iv_filter_icon).setVisibility(View.GONE);
                holder.getTextView(R.id.tv_title).setVisibility(View.VISIBLE);
                holder.getTextView(R.id.tv_title).setText(entity.name);
            }
            // The filter button is shown and wired in both branches, so every label row opens
            // CreateRoomActivity from it.
            holder.getView(R.id.iv_filter).setVisibility(View.VISIBLE);
            holder.getView(R.id.iv_filter).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CreateRoomActivity.start((FragmentActivity) v.getContext(), CreateRoomActivity.FROM_SELECT_GAME);
                }
            });
        } else if (item instanceof LiveRoomMini) {
            LiveRoomMini room = (LiveRoomMini) item;
            // Stays -1 unless iModeType is 2, and that -1 is what the click event reports as
            // gameid for such rooms.
            int gameId = -1;
            // Rooms whose iModeType is not 2 use their screenshot and take their name from the
            // mode-name map keyed by iModeSubType, falling back to the room theme when the key is
            // absent.
            if (room.iModeType != 2) {
                GlideImageLoader.loadRoundedCorners(holder.getImageView(R.id.iv_game), (Object) room.sOpenScreenshot, 6);
                if (HallInfoManager.getInstance().getLiveRoomModeNames().indexOfKey(room.iModeSubType) > -1) {
                    holder.getTextView(R.id.tv_name).setText((CharSequence) HallInfoManager.getInstance().getLiveRoomModeNames().get(room.iModeSubType));
                } else {
                    holder.getTextView(R.id.tv_name).setText(room.sRoomTheme);
                }
                holder.getView(R.id.iv_game_mode).setVisibility(View.GONE);
            } else {
                // For iModeType 2, iModeSubType is used as the game id to look up in
                // HallInfoManager.
                gameId = room.iModeSubType;
                Game game = HallInfoManager.getInstance().getGame(gameId);
                if (game != null) {
                    GlideImageLoader.loadRoundedCorners(holder.getImageView(R.id.iv_game), (Object) game.coverImage, 6);
                    holder.getTextView(R.id.tv_name).setText(HallInfoManager.getInstance().getGameEname(game.gameId, game.ename));
                    // The game-mode badge is only shown when screenMode is 2. In every other
                    // case, including a missing game, iv_game_mode is hidden.
                    if (game.screenMode == 2) {
                        if (room.iGameMode == 2) {
                            holder.getView(R.id.iv_game_mode).setVisibility(View.VISIBLE);
                            holder.getImageView(R.id.iv_game_mode).setImageResource(R.drawable.ic_hall_happy_mark);
                        } else if (room.iGameMode == 3) {
                            holder.getView(R.id.iv_game_mode).setVisibility(View.VISIBLE);
                            holder.getImageView(R.id.iv_game_mode).setImageResource(R.drawable.ic_hall_knockout_mark);
                        } else {
                            holder.getView(R.id.iv_game_mode).setVisibility(View.GONE);
                        }
                    } else {
                        holder.getView(R.id.iv_game_mode).setVisibility(View.GONE);
                    }
                } else {
                    holder.getView(R.id.iv_game_mode).setVisibility(View.GONE);
                }
            }
            // Effectively final copy, so the click listener below can capture the game id chosen
            // above.
            int finalGameId = gameId;
            holder.getTextView(R.id.tv_room_name).setText(room.sRoomTheme);
            holder.getTextView(R.id.tv_count).setText(String.valueOf(room.iViewerNum));
            HallSeatViewLayout seats = (HallSeatViewLayout) holder.getView(R.id.seat_layout);
            seats.updateSeats(room.mcUserList, room.lAnchorId);

            // These two helpers set the visibility of the music text and the tag image; the
            // container check below reads those results, so it has to run after both calls.
            UIUtil.setMusicTagVisibility(holder.getTextView(R.id.tv_music), room.extraTagList);

            UIUtil.setTopTag(holder.getImageView(R.id.iv_tag), room.extraTagList, true);

            if (holder.getView(R.id.tv_music).getVisibility() == View.VISIBLE || holder.getView(R.id.iv_tag).getVisibility() == View.VISIBLE) {
                holder.getView(R.id.ly_tag).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.ly_tag).setVisibility(View.GONE);
            }

            int colorPosition = position % bgColors.length;
            String colorStr = bgColors[colorPosition];

            // mutate() gives this view its own drawable state, so changing its color does not
            // recolor other rows that share the same background resource; the cast requires
            // tv_bg's background to be a GradientDrawable.
            GradientDrawable drawable = (GradientDrawable) holder.getTextView(R.id.tv_bg).getBackground().mutate();
            drawable.setColor(Color.parseColor(colorStr));
            holder.getTextView(R.id.tv_bg).setBackground(drawable);

            LogUtils.d("new Hall Adapter iModeType %s gameScreenMode %s iGameMode %s", room.iModeType, room.gameScreenMode, room.iGameMode);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // roomtype is "1" for iModeType 2 and "2" otherwise; mode repeats iModeType,
                    // and gameid is finalGameId.
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_GAMELIST, "roomtype", room.iModeType == 2 ? "1" : "2", "mode", String.valueOf(room.iModeType), "gameid", String.valueOf(finalGameId));
                    OpenLivingRoomUtil.openLivingRoom(v.getContext(), room.lId, room.lAnchorId, "", "", 1);
                }
            });
        }
    }

    /**
     * True only for a non-empty List whose first element is a CommonRecom; an empty list fails
     * this test and falls through to the room layout.
     */
    private boolean isBannerData(Object item) {
        if (item instanceof List && ((List) item).size() > 0 && ((List<Object>) item).get(0) instanceof CommonRecom) {
            return true;
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null list is ignored and leaves the current rows in place; otherwise contents are
     * replaced, the cached child adapters are dropped because their position keys may now point at
     * different modules, and the whole list is redrawn.
     */
    public void setItems(List<Object> items) {
        if (items != null) {
            this.items.clear();
            this.items.addAll(items);
            gameAdapters.clear();
            notifyDataSetChanged();
        }
    }


    /**
     * Only stored here; it reaches carousels through the child adapters created in bindItemHolder
     * after this call.
     */
    public void setPlayerCounts(SparseIntArray playerCounts) {
        this.playerCounts = playerCounts;
    }

    public NewHallAdapter setOnItemClickListener(NewHallFragment.OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Runs as the adapter's detach callback: it forwards to the base implementation, then empties
     * gameAdapters for every position.
     */
    public void releaseGameAdapters(@NonNull RecyclerViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        gameAdapters.clear();
    }

    @Override
    public int getItemViewType(int position) {
        // A position past the end of items is reported as TYPE_BANNER instead of throwing.
        if (items.size() <= position) return TYPE_BANNER;
        Object item = items.get(position);
        // A GameModule with a null games list skips every later test and falls through to
        // TYPE_ROOM.
        if (item instanceof GameModule) {
            if (((GameModule) item).games != null) {
                return TYPE_GAME_LIST;
            }
        } else if (isBannerData(item)) {
            return TYPE_BANNER;
        } else if (item instanceof HallFilterRoomEntity) {
            return TYPE_LABEL;
        }
        return TYPE_ROOM;
    }

    /**
     * Only positions that have a cached adapter, meaning carousels bound since the cache was last
     * cleared, get the payload; the string must match the one NewHallGameAdapter.bindPartialUpdate
     * checks for.
     */
    public void startGameAnimations() {
        int count = getItemCount();
        for (int i = 0; i < count && items.size() > i; i++) {
            if (gameAdapters.indexOfKey(i) > -1) {
                NewHallGameAdapter adapter = gameAdapters.get(i);
                adapter.notifyItemRangeChanged(0, adapter.getItemCount(), "SATRT_ANIMAL");
            }
        }
    }

}
