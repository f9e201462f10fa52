/*
 * Fills one horizontal carousel from GameModuleItem entries; each row shows either a game, with
 * cover, name, optional player count and a mark badge, or an entrance, with cover and name. A full
 * bind sets all of this, and a bind that carries the "SATRT_ANIMAL" payload additionally refreshes
 * the count text and restarts a visible SVGA mark. Two SVGA label animations are decoded from
 * assets on first use through one parser and kept in fields, so later binds reuse them. Listener,
 * counts and games are set through chained setters that return this adapter.
 */
package com.dallevex.omhcg.ui.newhall;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.hcg.GameModuleItem;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.AutoTextView;
import com.dallevex.omhcg.view.custom.RecyclerViewHolder;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.util.ArrayList;
import java.util.List;

public class NewHallGameAdapter extends RecyclerView.Adapter {

    public static int TYPE_GAME = 0;
    public static int TYPE_ONLY_GAME = 1;

    /**
     * The adapter's own list; setGames copies elements into it, and getItem reads it with a bounds
     * check.
     */
    private List<GameModuleItem> games = new ArrayList<>();
    private NewHallFragment.OnItemClick onItemClickListener;
    /**
     * Keyed by game id and held by reference; counts are shown only for ids present in it.
     */
    private SparseIntArray playerCounts = null;
    private int viewType;
    private SVGAParser svgaParser;
    /**
     * Null until the first successful decode; if decoding fails it stays null, so the next request
     * decodes again.
     */
    private SVGAVideoEntity newLabelEntity;
    private SVGAVideoEntity hotLabelEntity;

    public NewHallGameAdapter(int viewType) {
        this.viewType = viewType;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        return createItemHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i, @NonNull List payload) {
        // The base implementation called inside bindPartialUpdate forwards to the two-argument
        // onBindViewHolder, so every bind, with or without a payload, first runs a full bind.
        bindPartialUpdate((RecyclerViewHolder) viewHolder, i, payload);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        bindItemHolder((RecyclerViewHolder) viewHolder, i);
    }

    @NonNull
    public RecyclerViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerViewHolder holder;
        // The layout depends on the viewType given to the constructor, not on the per-item
        // argument, so every row of one adapter uses the same layout.
        if (this.viewType == TYPE_GAME) {
            holder = new RecyclerViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_hall_game, parent, false));
        } else {
            holder = new RecyclerViewHolder(parent.getContext(), LayoutInflater.from(parent.getContext()).inflate(R.layout.item_new_hall_only_game, parent, false));
        }
        return holder;
    }

    public void bindPartialUpdate(@NonNull RecyclerViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
        // contains() is used because RecyclerView can merge several notifications into one payload
        // list; the animation string only has to be somewhere in it.
        if (payloads.size() > 0 && payloads.contains("SATRT_ANIMAL")) {
            GameModuleItem item = getItem(position);
            if (item != null && item.game != null) {
                // Here the count text is replaced without animation, and its visibility is left as
                // the full bind set it.
                if (playerCounts != null && playerCounts.indexOfKey(item.gameId) > -1 && holder.getView(R.id.tv_game_player) != null) {
                    ((AutoTextView) holder.getView(R.id.tv_game_player)).setText(String.valueOf(playerCounts.get(item.gameId)));
                }
                // Only a visible SVGA view, which means mark 1 or 2 at the last full bind, is
                // restarted.
                if (holder.getView(R.id.sv_game_mark) != null && holder.getView(R.id.sv_game_mark).getVisibility() == View.VISIBLE) {
                    ((SVGAImageView) holder.getView(R.id.sv_game_mark)).startAnimation();
                }
            }
        }
    }

    public void bindItemHolder(@NonNull RecyclerViewHolder holder, int position) {
        GameModuleItem item = getItem(position);
        // An item with a game takes this branch; an item without a game but with an entrance takes
        // the next one, and an item with neither only gets the click handling.
        if (item != null && item.game != null) {
            GlideImageLoader.loadRoundedCorners(holder.getImageView(R.id.iv_game), (Object) item.game.coverImage, 15);
            holder.getTextView(R.id.tv_name).setText(item.game.ename);
            holder.getTextView(R.id.tv_name).setVisibility(View.VISIBLE);
            // The player count is shown only when the game id has an entry. Otherwise the view is
            // hidden.
            if (playerCounts != null && playerCounts.indexOfKey(item.gameId) > -1 && holder.getView(R.id.tv_game_player) != null) {
                ((AutoTextView) holder.getView(R.id.tv_game_player)).setAnimatedText(true, String.valueOf(playerCounts.get(item.gameId)));
                holder.getView(R.id.tv_game_player).setVisibility(View.VISIBLE);
            } else if (holder.getView(R.id.tv_game_player) != null) {
                holder.getView(R.id.tv_game_player).setVisibility(View.GONE);
            }
            if (holder.getView(R.id.sv_game_mark) != null) {
                // Marks 1 and 2 play the hot and new SVGA labels and hide the static image; 3, 4
                // and 5 show a static drawable and stop the SVGA view; any other value hides both.
                int mark = item.game.mark;
                SVGAImageView markView = (SVGAImageView) holder.getView(R.id.sv_game_mark);
                if (mark == 2) {
                    holder.getImageView(R.id.item_game_mark).setVisibility(View.GONE);
                    markView.setVisibility(View.VISIBLE);
                    // The animation starts when decoding completes, so the first time it may
                    // appear after the bind returns.
                    playNewLabel(markView);
                } else if (mark == 1) {
                    markView.setVisibility(View.VISIBLE);
                    playHotLabel(markView);
                    holder.getImageView(R.id.item_game_mark).setVisibility(View.GONE);
                } else if (mark == 3) {
                    holder.getImageView(R.id.item_game_mark).setVisibility(View.VISIBLE);
                    GlideImageLoader.loadResource(holder.getImageView(R.id.item_game_mark), R.drawable.label_test);
                    hideMarkAnimation(markView);
                } else if (mark == 4) {
                    holder.getImageView(R.id.item_game_mark).setVisibility(View.VISIBLE);
                    GlideImageLoader.loadResource(holder.getImageView(R.id.item_game_mark), R.drawable.label_maintain);
                    hideMarkAnimation(markView);
                } else if (mark == 5) {
                    holder.getImageView(R.id.item_game_mark).setVisibility(View.VISIBLE);
                    GlideImageLoader.loadResource(holder.getImageView(R.id.item_game_mark), R.drawable.label_recom);
                    hideMarkAnimation(markView);
                } else {
                    hideMarkAnimation(markView);
                    holder.getImageView(R.id.item_game_mark).setVisibility(View.GONE);
                }
            }
        } else if (item != null && item.entrance != null) {
            GlideImageLoader.loadRoundedCorners(holder.getImageView(R.id.iv_game), (Object) item.entrance.coverImage, 11);
            // An empty entrance name hides the name view rather than showing blank text.
            if (!StringUtil.isEmpty(item.entrance.ename)) {
                holder.getTextView(R.id.tv_name).setText(item.entrance.ename);
            } else {
                holder.getTextView(R.id.tv_name).setVisibility(View.GONE);
            }
        }
        UIUtil.addPressScaleEffect(holder.itemView);
        // The listener captures this bind's item and position; the item passed can be a game or an
        // entrance.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item, position);
                }
                if (item.game != null) {
                    // res is "1" when the game's gameMode is 2 and "2" otherwise.
                    TrackerManager.getInstance().onEvent(EventEnum.EVENT_USR_CLICK_GAMELIST, "res", item.game.gameMode == 2 ? "1" : "2", "gameid", String.valueOf(item.gameId));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * Returns null for a position past the end instead of throwing; callers check for null.
     */
    private GameModuleItem getItem(int position) {
        if (games.size() > position) {
            return games.get(position);
        }
        return null;
    }

    public NewHallGameAdapter setPlayerCounts(SparseIntArray playerCounts) {
        this.playerCounts = playerCounts;
        return this;
    }

    /**
     * A null list is ignored and leaves the current games in place; otherwise the contents are
     * replaced and the whole carousel is redrawn.
     */
    public NewHallGameAdapter setGames(List<GameModuleItem> games) {
        if (games != null) {
            this.games.clear();
            this.games.addAll(games);
            notifyDataSetChanged();
        }
        return this;
    }

    public NewHallGameAdapter setOnItemClickListener(NewHallFragment.OnItemClick onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        return this;
    }

    /**
     * Gets the hot-label entity (decoded on first use, cached after that), then sets it on the
     * target and starts playback.
     */
    public void playHotLabel(SVGAImageView target) {
        loadHotLabel(new Callback<SVGAVideoEntity>() {
            @Override
            public void onCallback(SVGAVideoEntity data) {
                target.clearAnimation();
                target.setVideoItem(data);
                target.setLoops(-1);
                target.startAnimation();
            }
        });
    }

    public void playNewLabel(SVGAImageView target) {
        loadNewLabel(new Callback<SVGAVideoEntity>() {
            @Override
            public void onCallback(SVGAVideoEntity data) {
                target.clearAnimation();
                target.setVideoItem(data);
                target.setLoops(-1);
                target.startAnimation();
            }
        });
    }

    /**
     * With a cached entity the callback runs at once on the caller's thread; otherwise the asset
     * is decoded, stored, and the callback runs on completion. On a decode error the callback is
     * never called.
     */
    public void loadNewLabel(Callback<SVGAVideoEntity> callback) {
        if (newLabelEntity == null) {
            if (svgaParser == null) {
                svgaParser = new SVGAParser(BaseApp.getInstance());
            }
            svgaParser.decodeFromAssets("svga-anim/new_label.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    newLabelEntity = videoItem;
                    callback.onCallback(newLabelEntity);
                }

                @Override
                public void onError() {

                }
            });
        } else {
            callback.onCallback(newLabelEntity);
        }
    }

    public void loadHotLabel(Callback<SVGAVideoEntity> callback) {
        if (hotLabelEntity == null) {
            if (svgaParser == null) {
                svgaParser = new SVGAParser(BaseApp.getInstance());
            }
            svgaParser.decodeFromAssets("svga-anim/hot_label.svga", new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity videoItem) {
                    hotLabelEntity = videoItem;
                    callback.onCallback(hotLabelEntity);
                }

                @Override
                public void onError() {

                }
            });
        } else {
            callback.onCallback(hotLabelEntity);
        }
    }

    /**
     * Acts only while the view is visible, so calling it on an already hidden mark does nothing;
     * otherwise playback is stopped and the view is removed from layout.
     */
    public void hideMarkAnimation(SVGAImageView svgaImageView) {
        if (svgaImageView.getVisibility() == View.VISIBLE) {
            svgaImageView.stopAnimation(true);
            svgaImageView.setVisibility(View.GONE);
        }
    }

}
