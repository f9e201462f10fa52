/*
 * Feeds a RecyclerView for picking a room mode from one mixed list, where each element's class
 * picks its row: a LiveRoomRsp becomes the user's own room card, a String a section label, a
 * sub-type config or Game a square tile, and a LiveRoomModeTypeConfig or GameModule a horizontal
 * nested list filled by the inner ItemAdapter. replaceItems loads that list, and setGames supplies
 * the games a GameModule row shows. A tile tap reports to the OnChooseResultListener when one is
 * set; otherwise it starts CreateGameRoomActivity and, in display modes 1 and 2, finishes the host
 * activity. Binding the own-room card stores its screenshot URL, which later tile taps pass on.
 */
package com.dallevex.omhcg.ui.room;

import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.floating.utils.OpenLivingRoomUtil;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GameModule;
import com.dallevex.omhcg.hcg.LiveRoomModeSubTypeConfig;
import com.dallevex.omhcg.hcg.LiveRoomModeTypeConfig;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.manager.HallInfoManager;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.view.HallSeatViewLayout;

import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.widget.MarqueeTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 创建房间模式选择
 */
public class CreateRoomAdapter extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType; TYPE_LANDSCAPE covers two item classes, and
     * TYPE_GAME is the fallback for any object not matched there.
     */
    public static final int TYPE_MY_ROOM = 0;
    public static final int TYPE_LABEL = 1;
    public static final int TYPE_GAME = 2;
    public static final int TYPE_SUB_ITEM = 3;
    public static final int TYPE_LANDSCAPE = 4;
    /**
     * Rows in display order, of mixed classes; the runtime class of each element alone decides its
     * layout and binding, and the list is only refilled through replaceItems.
     */
    private List<Object> items = new ArrayList<>();

    /**
     * Edge length in pixels of a square tile cover, computed on the first tile bind and reused
     * afterwards; zero means not yet computed.
     */
    private int itemSize;
    private OnChooseResultListener chooseResultListener;
    /**
     * Zero when built with the no-argument constructor; mode 1 turns labels and tile names white,
     * any non-zero mode whitens the own-room name, and modes 1 and 2 close the host after starting
     * room creation.
     */
    private int displayMode;
    /**
     * Taken from the own-room row's sOpenScreenshot while that row binds, so it stays null until
     * such a row has been bound; every tile tap forwards the current value.
     */
    private String screenshotUrl;
    /**
     * Shown by the nested list of a GameModule row instead of data from the GameModule object
     * itself.
     */
    private List<Game> games;
    private int unusedIndex;

    /**
     * Only read when a GameModule row binds, so set it before that row is displayed; changing it
     * later does not refresh a row already bound.
     */
    public void setGames(List<Game> games) {
        this.games = games;
    }

    public CreateRoomAdapter() {
    }

    /**
     * The mode is fixed for the adapter's lifetime, since no setter exists.
     */
    public CreateRoomAdapter(int mode) {
        this.displayMode = mode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // TYPE_SUB_ITEM and TYPE_GAME fall through to the same square tile layout.
        if (viewType == TYPE_MY_ROOM)
            return new MyRoomViewHolder(layoutInflater.inflate(R.layout.item_create_room_mine, parent, false));
        else if (viewType == TYPE_LABEL)
            return new LabelViewHolder(layoutInflater.inflate(R.layout.item_create_label, parent, false));
        else if (viewType == TYPE_LANDSCAPE) {
            return new LandscapeViewHolder(layoutInflater.inflate(R.layout.item_create_room_lan, parent, false));
        } else
            return new ItemViewHolder(layoutInflater.inflate(R.layout.item_create_room_game, parent, false));
    }

    public void setOnChooseResultListener(OnChooseResultListener chooseResultListener) {
        this.chooseResultListener = chooseResultListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type is derived again from the item, so the holder casts below match what
        // onCreateViewHolder built for the same class.
        int viewType = getItemViewType(position);
        if (viewType == TYPE_MY_ROOM) {
            MyRoomViewHolder viewHolder = (MyRoomViewHolder) holder;
            final LiveRoomRsp liveRoom = (LiveRoomRsp) items.get(position);
            screenshotUrl = liveRoom.sOpenScreenshot;
            // With mode type 2 the cover and name come from the game looked up by iModeSubType;
            // when the lookup returns null neither view is set here.
            if (liveRoom.iModeType == 2) {
                int gameModeId = liveRoom.iModeSubType;
                Game game = HallInfoManager.getInstance().getGame(gameModeId);
                if (game != null) {
                    GlideImageLoader.loadRoundedCorners(viewHolder.cover, (Object) game.coverImage, 6);
                    viewHolder.name.setText(HallInfoManager.getInstance().getGameEname(game.gameId, game.ename));
                }
            } else {
                GlideImageLoader.loadRoundedCorners(viewHolder.cover, (Object) liveRoom.sOpenScreenshot, 6);
                // A name registered in the mode-name map for this sub type wins over the room
                // theme.
                if (HallInfoManager.getInstance().getLiveRoomModeNames().indexOfKey(liveRoom.iModeSubType) > -1) {
                    viewHolder.name.setText((CharSequence) HallInfoManager.getInstance().getLiveRoomModeNames().get(liveRoom.iModeSubType));
                } else
                    viewHolder.name.setText(liveRoom.sRoomTheme);
            }

            viewHolder.viewerCount.setText(String.valueOf(liveRoom.iViewerNum));

            // The room name is written only when the theme is non-empty.
            if (!StringUtil.isEmpty(liveRoom.getSRoomTheme())) {
                viewHolder.roomName.setText(liveRoom.getSRoomTheme());
            }

            // The status line appears only when the game status is 1 and is removed from layout
            // otherwise.
            if (liveRoom.getIGameStatus() == 1) {
                viewHolder.statusText.setVisibility(View.VISIBLE);
                viewHolder.statusText.setFocusable(true);
            } else {
                viewHolder.statusText.setVisibility(View.GONE);
            }

            HallSeatViewLayout seatLayout = viewHolder.seatLayout;
            // Seats are updated only when the user list is present, together with the room id.
            if (liveRoom.mcUserList != null) {
                seatLayout.updateSeats(liveRoom.mcUserList, liveRoom.lId);
            }

            if (displayMode != 0)
                viewHolder.name.setTextColor(ResourceUtils.getColor(R.color.white));

            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LogUtils.d("OpenLivingRoomUtil id %s anchorId %s streamUrl %s sStream %s", liveRoom.lId, liveRoom.lAnchorId, liveRoom.sStreamUrl, liveRoom.sStream);
                    // Opens the room with its id, anchor id and stream values; the logged values
                    // are the ones passed on.
                    OpenLivingRoomUtil.openLivingRoom(view.getContext(), liveRoom.lId, liveRoom.lAnchorId, liveRoom.sStreamUrl, liveRoom.sStream, 2);
                }
            });

        } else if (viewType == TYPE_LABEL) {
            String label = (String) items.get(position);
            LabelViewHolder labelViewHolder = (LabelViewHolder) holder;
            Drawable drawable = null;
            // Only the strings "chat" and "game" get an icon and a title string; any other label
            // keeps the layout's text and gets no icon.
            if (label.equals("chat")) {
                drawable = BaseApp.getAppContext().getResources().getDrawable(R.drawable.ic_green_msg);
                labelViewHolder.title.setText(R.string.label_create_title1);
            } else if (label.equals("game")) {
                drawable = BaseApp.getAppContext().getResources().getDrawable(R.drawable.ic_small_game);
                labelViewHolder.title.setText(R.string.label_create_title2);
            }
            if (drawable != null) {
                // The icon is drawn at its minimum size and placed on the start side, which
                // follows the layout direction.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                labelViewHolder.title.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable, null, null, null);
            }

            if (displayMode == 1) {
                labelViewHolder.title.setTextColor(ResourceUtils.getColor(R.color.white));
            }
        } else if (viewType == TYPE_SUB_ITEM) {
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            if (itemSize == 0) {
                // Three tiles share the width left after 48dp of spacing; for example a 1080 px
                // screen at density 3 gives (1080 - 144) / 3 = 312 px per tile.
                itemSize = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(48)) / 3;
            }

            if (displayMode == 1)
                itemHolder.name.setTextColor(ResourceUtils.getColor(R.color.white));

            // The tag marks a cover whose size was already set, so a recycled holder skips
            // reassigning its layout params.
            if (itemHolder.cover.getTag(R.id.tag_second) == null) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) itemHolder.cover.getLayoutParams();
                params.width = itemSize;
                params.height = itemSize;
                itemHolder.cover.setLayoutParams(params);
                itemHolder.cover.setTag(R.id.tag_second, "hasSet");
            }
            final LiveRoomModeSubTypeConfig subType = (LiveRoomModeSubTypeConfig)items.get(position);
            GlideImageLoader.loadImage(itemHolder.cover, (Object) subType.coverImg);
            String displayName = subType.name;
            // A name from the mode-name map replaces the config's own name when the sub type has
            // an entry.
            if (HallInfoManager.getInstance().getLiveRoomModeNames().indexOfKey(subType.subModeType) > -1) {
                displayName = HallInfoManager.getInstance().getLiveRoomModeNames().get(subType.subModeType);
            }
            itemHolder.name.setText(displayName);
            // Copied to an effectively final local so the click listener can capture it.
            String finalDisplayName = displayName;
            UIUtil.applyPressEffect(itemHolder.itemView);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // With a listener the choice is only reported; otherwise room creation starts
                    // with no game object and the shown name.
                    if (chooseResultListener != null) {
                        chooseResultListener.onChooseResult(subType.subModeType, finalDisplayName, subType.coverImg);
                    } else {
                        CreateGameRoomActivity.start((FragmentActivity) view.getContext(), null, subType.subModeType, finalDisplayName, screenshotUrl);
                        finishHostActivity(view);
                    }
                }
            });
        } else if (viewType == TYPE_LANDSCAPE) {
            LandscapeViewHolder lanViewHolder = (LandscapeViewHolder) holder;
            final int padding = ScreenUtil.dp2px(8);
            // The nested list scrolls horizontally.
            lanViewHolder.recyclerView.setLayoutManager(new LinearLayoutManager(holder.itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // The tag guards against stacking a new decoration on every rebind of the same holder,
            // which would widen the gap by another 8dp each time.
            if (lanViewHolder.recyclerView.getTag(R.id.tag_second) == null) {
                lanViewHolder.recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                    @Override
                    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                        super.getItemOffsets(outRect, view, parent, state);
                        // Each nested tile gets an 8dp gap on its right side.
                        outRect.right = padding;
                    }
                });
                lanViewHolder.recyclerView.setTag(R.id.tag_second, "hasSet");
            }
            Object modeType = items.get(position);
            if (modeType instanceof LiveRoomModeTypeConfig) {
                // A fresh ItemAdapter is attached on every bind and then filled in the same call,
                // so the nested list shows this row's items.
                ItemAdapter itemAdapter = new ItemAdapter<LiveRoomModeSubTypeConfig>();
                lanViewHolder.recyclerView.setAdapter(itemAdapter);
                itemAdapter.addItems(((LiveRoomModeTypeConfig) items.get(position)).subTypes);
            } else if (modeType instanceof GameModule) {
                ItemAdapter itemAdapter = new ItemAdapter<Game>();
                lanViewHolder.recyclerView.setAdapter(itemAdapter);
                // Fills the row from the games field; addItems calls addAll, so games must be
                // non-null before this row binds.
                itemAdapter.addItems(games);
            }

        } else {
            // Fallback branch: the item is cast to Game, so the list must hold only the five
            // handled classes.
            ItemViewHolder itemHolder = (ItemViewHolder) holder;
            if (itemSize == 0) {
                itemSize = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(48)) / 3;
            }
            if (itemHolder.cover.getTag(R.id.tag_second) == null) {
                ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) itemHolder.cover.getLayoutParams();
                params.width = itemSize;
                params.height = itemSize;
                itemHolder.cover.setLayoutParams(params);
                itemHolder.cover.setTag(R.id.tag_second, "hasSet");
            }
            if (displayMode == 1) {
                itemHolder.name.setTextColor(ResourceUtils.getColor(R.color.white));
            }
            final Game game = (Game) items.get(position);
            GlideImageLoader.loadRoundedCorners(itemHolder.cover, (Object) game.coverImage, 8);
            itemHolder.name.setText(game.ename);

            UIUtil.applyPressEffect(itemHolder.itemView);
            itemHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (chooseResultListener != null) {
                        // With a listener the Game is handed over; otherwise room creation starts
                        // with that game's id and name.
                        chooseResultListener.onGameChosen(game);
                    } else {
                        CreateGameRoomActivity.start((FragmentActivity) view.getContext(), game, game.gameId, game.ename, screenshotUrl);
                        finishHostActivity(view);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * A null list is ignored and the current rows stay; otherwise the contents are copied in and
     * every row is refreshed.
     */
    public void replaceItems(List<Object> newItems) {
        if (newItems != null) {
            items.clear();
            items.addAll(newItems);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order, and any class not listed maps to TYPE_GAME.
        Object obj = items.get(position);
        if (obj instanceof LiveRoomRsp) {
            return TYPE_MY_ROOM;
        } else if (obj instanceof String) {
            return TYPE_LABEL;
        } else if (obj instanceof LiveRoomModeSubTypeConfig) {
            return TYPE_SUB_ITEM;
        } else if (obj instanceof LiveRoomModeTypeConfig) {
            return TYPE_LANDSCAPE;
        } else if (obj instanceof GameModule) {
            return TYPE_LANDSCAPE;
        } else
            return TYPE_GAME;
    }

    /**
     * Views of the user's own room card, bound from a LiveRoomRsp.
     */
    class MyRoomViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView name;
        public TextView viewerCount;
        public MarqueeTextView statusText;
        public TextView roomName;
        public HallSeatViewLayout seatLayout;

        public MyRoomViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_game);
            name = itemView.findViewById(R.id.tv_name);
            roomName = itemView.findViewById(R.id.tv_room_name);
            seatLayout = itemView.findViewById(R.id.seat_layout);
            statusText = itemView.findViewById(R.id.tv_living_room_status);
            viewerCount = (TextView) itemView.findViewById(R.id.tv_count);
        }
    }

    class LabelViewHolder extends RecyclerView.ViewHolder {
        TextView title;

        public LabelViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.tv_title);

        }
    }

    /**
     * Square tile used both by top-level tiles and by the nested ItemAdapter rows.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView cover;
        public TextView name;

        public ItemViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(R.id.iv_game);
            name = itemView.findViewById(R.id.tv_game_name);
        }

    }

    class LandscapeViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView recyclerView;

        public LandscapeViewHolder(View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(com.dallevex.pokogame.R.id.recyclerView);
        }

    }


    /**
     * Non-static inner adapter for the horizontal rows; it reads the outer displayMode,
     * chooseResultListener and screenshotUrl, so taps behave like top-level tiles.
     */
    class ItemAdapter<T> extends RecyclerView.Adapter {

        private List<T> items = new ArrayList<>();

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItemViewHolder((ItemViewHolder) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            return createItemViewHolder(viewGroup, i);
        }

        /**
         * Appends without notifying, so it is called right after setAdapter, before the nested
         * list lays out.
         */
        public void addItems(List<T> newItems) {
            items.addAll(newItems);
        }

        @NonNull
        public ItemViewHolder createItemViewHolder(@NonNull ViewGroup viewGroup, int i) {
            LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
            return new ItemViewHolder(layoutInflater.inflate(R.layout.item_create_room_game, viewGroup, false));
        }

        public void bindItemViewHolder(@NonNull ItemViewHolder holder, int position) {
            final Object item = items.get(position);
            // In mode 1 nested tile names are white and shown at 9 scaled pixels, smaller than
            // top-level tiles.
            if (displayMode == 1) {
                holder.name.setTextColor(ResourceUtils.getColor(R.color.white));
                holder.name.setTextSize(9);
            }
            // Games and sub-type configs each get a cover, a name and a click action; items of any
            // other class are left as the layout shows them.
            if (items.get(position) instanceof Game) {
                final Game game = (Game) item;
                GlideImageLoader.loadRoundedCorners(holder.cover, (Object) game.coverImage, 8);
                holder.name.setText(game.ename);

                UIUtil.applyPressEffect(holder.itemView);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chooseResultListener != null) {
                            chooseResultListener.onGameChosen(game);
                        } else {
                            CreateGameRoomActivity.start((FragmentActivity) view.getContext(), game, game.gameId, game.ename, screenshotUrl);
                            finishHostActivity(view);
                        }
                    }
                });

            } else if (item instanceof LiveRoomModeSubTypeConfig) {
                final LiveRoomModeSubTypeConfig subType = (LiveRoomModeSubTypeConfig) item;
                GlideImageLoader.loadImage(holder.cover, (Object) subType.coverImg);
                String displayName = subType.name;
                if (HallInfoManager.getInstance().getLiveRoomModeNames().indexOfKey(subType.subModeType) > -1) {
                    displayName = HallInfoManager.getInstance().getLiveRoomModeNames().get(subType.subModeType);
                }
                holder.name.setText(displayName);
                String finalDisplayName = displayName;
                UIUtil.applyPressEffect(holder.itemView);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (chooseResultListener != null) {
                            chooseResultListener.onChooseResult(subType.subModeType, subType.name, subType.coverImg);
                        } else {
                            CreateGameRoomActivity.start((FragmentActivity) view.getContext(), null, subType.subModeType, finalDisplayName, screenshotUrl);
                            finishHostActivity(view);
                        }
                    }
                });
            }

        }

        /**
         * Returns the default type, so every nested row uses the single tile layout.
         */
        @Override
        public int getItemViewType(int position) {
            return super.getItemViewType(position);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * Modes 1 and 2 close the host after starting room creation, while mode 0 leaves it open; the
     * view's context must be a FragmentActivity.
     */
    private void finishHostActivity(View view) {
        if (displayMode == 2 || displayMode == 1) {
            ((FragmentActivity) view.getContext()).finish();
        }
    }

}
