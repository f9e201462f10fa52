/*
 * Shows the user's package goods in a two-column grid under a full-width header row, each cell
 * with an image, name, game name, a live expiry countdown and a use toggle. initData builds the
 * grid and calls loadPackages, which fetches the package, parses goods linked to a game into
 * BagGoodsEntity records keyed by goods id, trims BagManager's local selections to goods still
 * owned, and fills goodsList with a placeholder at index 0 for the header. The adapter reads
 * goodsList, bagGoodsMap and packageUrlCache while binding and asks BagManager whether a goods is
 * in use. It also starts one per-second timer per goods, whose handles stay in
 * countdownDisposables until onDestroy disposes them.
 */
package com.dallevex.omhcg.ui.sign;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.google.gson.reflect.TypeToken;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.hcg.GetUserPackageRsp;
import com.dallevex.omhcg.hcg.PackageGoodsDesc;
import com.dallevex.omhcg.manager.BagManager;
import com.dallevex.omhcg.manager.HallInfoManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.entity.BagGameGoods;
import com.dallevex.omhcg.model.entity.BagGoodsEntity;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;
import com.dallevex.omhcg.view.custom.CommonViewHolder;
import com.dallevex.pokogame.R;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class GiftBagActivity extends BaseActivity {

    @Bind(R.id.loadingView)
    LoadingTip loadingTip;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerView;

    /**
     * Rows for the adapter: after a successful load, index 0 holds the header placeholder and the
     * rest are the fetched goods in server order, including goods that were never parsed into
     * bagGoodsMap.
     */
    private List<PackageGoodsDesc> goodsList = new ArrayList<>();
    /**
     * Goods id to parsed entity, filled only for goods that pass the filter and whose extData
     * parses to a positive game id; bindItem, isGoodsInUse and pruneUnownedGoods all treat a
     * missing key as goods not tied to a game.
     */
    private Map<Long, BagGoodsEntity> bagGoodsMap = new HashMap<>();
    /**
     * Goods id to 1 if BagManager held the goods when the package loaded, otherwise 0; only
     * loadPackages writes it, so reportItemList sends that load-time snapshot.
     */
    private Map<Long, Integer> useStatusMap = new HashMap<>();
    /**
     * Running countdown per goods id, kept so that a new timer for the same goods can cancel the
     * old one and onDestroy can cancel them all.
     */
    private Map<Long, Disposable> countdownDisposables = new HashMap<>();
    /**
     * Goods id to resolved image URL; only successful parses are stored, so an imgUrl that fails
     * to parse is parsed again on every bind.
     */
    private Map<Long, String> packageUrlCache = new HashMap<>();
    private GoodsAdapter adapter;

    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, GiftBagActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_gift_bag;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        setToolbarTitle(Integer.valueOf(R.string.title_gift_manager));

        final GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        // The header at position 0 spans both columns, and every other row takes one of the two.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int itemViewType = adapter.getItemViewType(position);
                return itemViewType == adapter.TYPE_ITEM ? 1 : layoutManager.getSpanCount();
            }
        });

        recyclerView.setLayoutManager(layoutManager);
        adapter = new GoodsAdapter();
        recyclerView.setAdapter(adapter);

        final int edgeSpacing = ScreenUtil.dp2px(8);
        final int itemSpacing = ScreenUtil.dp2px(4);
        // Position 0 is the header, and positions 1 and 2 form the first grid row, so only
        // positions from 3 on get edgeSpacing above. Odd positions sit in the left column and get
        // itemSpacing on their right, while even ones sit in the right column and get it on their
        // left. The gap between columns is therefore 4dp + 4dp = 8dp, the same as edgeSpacing.
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                int itemPostition = parent.getChildAdapterPosition(view);
                if (itemPostition >= 3) {
                    outRect.top = edgeSpacing;
                }
                if (itemPostition == 0) {
                    // 页头不设置左右间距
                } else if (itemPostition % 2 == 0) {
                    outRect.left = itemSpacing;
                } else {
                    outRect.right = itemSpacing;
                }
            }
        });

        loadPackages();
    }

    /**
     * Keeps BagManager's local selections in line with what the user still owns. Each game's list
     * is replaced by only the entries whose goods id is in bagGoodsMap, and games left with none
     * are deleted after the loop. For example, game 5 holding goods 10 and 11 with only 10 owned
     * keeps [10], while game 7 holding only unowned goods 12 is removed. It reads bagGoodsMap, so
     * it must run after that map is filled.
     */
    private void pruneUnownedGoods() {
        SparseArray<List<BagGoodsEntity>> localGoods = BagManager.getInstance().getLocalGoods();
        if (localGoods != null && localGoods.size() > 0) {
            int size = localGoods.size();

            List<Integer> needDeletedGame = new ArrayList<>();

            // 遍历每个游戏
            for (int i = 0; i < size; i++) {
                int gameId = localGoods.keyAt(i);
                List<BagGoodsEntity> goodsInGame = localGoods.get(gameId);
                List<BagGoodsEntity> ownedGoods = new ArrayList<>();

                for (BagGoodsEntity bag : goodsInGame) {
                    if (bagGoodsMap.containsKey(bag.goods.id)) {
                        ownedGoods.add(bag);
                    }
                }

                if (ownedGoods.size() > 0) {
                    localGoods.put(gameId, ownedGoods);
                } else {
                    needDeletedGame.add(gameId);
                }
            }

            // 因为 SparseArray 在遍历时是不允许删除的，有一定的风险性。所以将在外层删除需要删除的数据
            if (needDeletedGame.size() > 0) {
                for (Integer gameId : needDeletedGame) {
                    if (localGoods.indexOfKey(gameId) > -1) {
                        localGoods.delete(gameId);
                    }
                }
            }
        }
    }

    /**
     * Shows the loading state, fetches the package until the activity is destroyed, and prepares
     * all per-goods data inside map before the observer renders the list.
     */
    private void loadPackages() {
        loadingTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        BagManager.getInstance().getUserPackage()
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .map(new Function<TafResponse<GetUserPackageRsp>, ArrayList<PackageGoodsDesc>>() {
                    @Override
                    @SuppressLint("CheckResult")
                    public ArrayList<PackageGoodsDesc> apply(TafResponse<GetUserPackageRsp> rsp) {
                        // A failed response or an empty goods list clears every local selection in
                        // BagManager and yields an empty list, which handleResult shows as the
                        // empty state.
                        if (rsp.isSuccess() && rsp.getData().packageGoods != null && rsp.getData().packageGoods.size() > 0) {
                            // This inner stream has no scheduler, so it runs to completion inside
                            // map, filling bagGoodsMap and useStatusMap before pruneUnownedGoods
                            // runs and the list is returned.
                            Observable.fromIterable(rsp.getData().packageGoods).filter(new Predicate<PackageGoodsDesc>() {
                                @Override
                                public boolean test(PackageGoodsDesc packageGoodsDesc) throws Exception {
                                    // Only goods with type 1 and non-empty extData are parsed as
                                    // game goods; the rest still appear in the list, but with no
                                    // game name or game id.
                                    return packageGoodsDesc.goods.goods.type == 1 && !StringUtils.isEmpty(packageGoodsDesc.goods.goods.extData);
                                }
                            }).subscribe(new Consumer<PackageGoodsDesc>() {
                                @Override
                                public void accept(PackageGoodsDesc packageGoodsDesc) throws Exception {
                                    String extData = packageGoodsDesc.goods.goods.extData;
                                    BagGoodsEntity bagGoodsEntity = new BagGoodsEntity();
                                    BagGameGoods packageBagGames = (BagGameGoods) GsonUtil.fromJson(extData, new TypeToken<BagGameGoods>() {
                                    }.getType());
                                    // Entries whose extData fails to parse or has no positive game
                                    // id are left out of bagGoodsMap and useStatusMap.
                                    if (packageBagGames != null && packageBagGames.gameId > 0) {
                                        bagGoodsEntity.gameGoods = packageBagGames;
                                        bagGoodsEntity.goods = packageGoodsDesc.goods.goods;
                                        bagGoodsEntity.expireDate = packageGoodsDesc.expireDate;
                                        bagGoodsMap.put(packageGoodsDesc.goods.goods.id, bagGoodsEntity);

                                        // The entity is stored first because isGoodsInUse needs
                                        // the bagGoodsMap entry to find the game id.
                                        useStatusMap.put(packageGoodsDesc.goods.goods.id, isGoodsInUse(packageGoodsDesc.goods.goods.id) ? 1 : 0);
                                        HallInfoManager.getInstance().getGameEname(packageBagGames.gameId, packageBagGames.name);
                                    }
                                    // Called to fill packageUrlCache ahead of binding; the
                                    // returned URL is not used here.
                                    getPackageUrl(packageGoodsDesc.goods.goods.id, packageGoodsDesc.goods.goods.imgUrl);
                                }
                            });
                            pruneUnownedGoods();
                            // Returns the full server list, not only the parsed goods, so every
                            // goods gets a row.
                            return rsp.getData().packageGoods;
                        } else {
                            BagManager.getInstance().clearLocalGoods();
                            return new ArrayList<>();
                        }
                    }
                })
                .subscribe(new CustomObserver<ArrayList<PackageGoodsDesc>>() {
                    @Override
                    public void handleResult(ArrayList<PackageGoodsDesc> packageIdLists) {
                        if (packageIdLists == null || packageIdLists.size() == 0) {
                            loadingTip.setLoadingTip(LoadingTip.LoadStatus.empty);
                        } else {
                            loadingTip.setLoadingTip(LoadingTip.LoadStatus.finish);
                            goodsList.addAll(packageIdLists);
                            // 列表页头占位
                            goodsList.add(0, new PackageGoodsDesc());

                            // Position 0 now holds the placeholder, which getItemViewType turns
                            // into the full-width header.
                            adapter.notifyDataSetChanged();
                            reportItemList();
                        }

                    }

                    @Override
                    public void showError(Throwable e) {
                        super.showError(e);
                        loadingTip.setLoadingTip(LoadingTip.LoadStatus.empty);
                    }
                });
    }


    /**
     * Builds an image URL by parsing the string as JSON and joining its "prefix" and "packageUrl"
     * values, then caches the result per goods id. For example,
     * {"prefix":"p/","packageUrl":"a.png"} returns and caches "p/a.png". If parsing fails or a key
     * is missing, the JSONException is printed and the input string itself is returned without
     * caching.
     */
    private String getPackageUrl(long goodsId, String sysExtra) {
        if (packageUrlCache.containsKey(goodsId)) {
            return packageUrlCache.get(goodsId);
        }
        try {
            JSONObject jsonObject = new JSONObject(sysExtra);
            String picUrl = jsonObject.getString("prefix") + jsonObject.getString("packageUrl");
            packageUrlCache.put(goodsId, picUrl);
            return picUrl;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return sysExtra;
    }

    /**
     * Sends the show event with useStatusMap serialized to JSON under "item_list".
     */
    public void reportItemList() {
        TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHECKIN_REWARD_MANAGEMENT_SHOW, "item_list", GsonUtil.toJson(useStatusMap));
    }

    /**
     * Renders the toggle from BagManager's current state. Goods in use show the flag, a white
     * button labelled for later use and the tag "use"; other goods hide the flag and show an
     * orange use-now button with the tag "unuse". The click listener in bindItem reads this tag to
     * decide whether to add or remove the goods.
     */
    public void updateUseButton(long goodsId, Button btnUse, View tvUseFlag) {
        if (isGoodsInUse(goodsId)) {
            tvUseFlag.setVisibility(View.VISIBLE);
            btnUse.setBackgroundResource(R.drawable.btn_bg_white_grey);
            btnUse.setText(R.string.btn_use_later);
            btnUse.setTextColor(getResources().getColor(R.color.color_black));
            btnUse.setTag("use");
        } else {
            tvUseFlag.setVisibility(View.GONE);
            btnUse.setBackgroundResource(R.drawable.btn_bg_orange);
            btnUse.setText(R.string.btn_use_now);
            btnUse.setTextColor(getResources().getColor(R.color.white));
            btnUse.setTag("unuse");
        }
    }

    /**
     * A goods is in use only when it has a parsed entity and BagManager holds it under that
     * entity's game id; goods without an entity are never in use.
     */
    public boolean isGoodsInUse(long goodsId) {
        BagGoodsEntity bagGoodsEntity = bagGoodsMap.get(goodsId);
        if (bagGoodsEntity != null) {
            return BagManager.getInstance().containsGoods(bagGoodsEntity.gameGoods.gameId, goodsId);
        }
        return false;
    }

    /**
     * Adapter over goodsList: position 0 inflates the header layout and every other position the
     * item layout, both wrapped in CommonViewHolder.
     */
    class GoodsAdapter extends RecyclerView.Adapter {
        /**
         * View type values returned by getItemViewType and compared by the span lookup and
         * createItemHolder.
         */
        int TYPE_HEAD = 0;
        int TYPE_ITEM = 1;

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            bindItem((CommonViewHolder) holder, position);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        @NonNull
        public CommonViewHolder createItemHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_HEAD) {
                return new CommonViewHolder(getBaseContext(), LayoutInflater.from(getBaseContext()).inflate(R.layout.item_gift_head, parent, false));
            } else {
                return new CommonViewHolder(getBaseContext(), LayoutInflater.from(getBaseContext()).inflate(R.layout.item_gift_bag, parent, false));
            }
        }

        @Override
        public int getItemViewType(int position) {
            return position == 0 ? TYPE_HEAD : TYPE_ITEM;
        }

        /**
         * Runs a per-second countdown that decrements the time text in timeView. The string tag on
         * timeView records which goods the view's timer belongs to. When the same view is rebound
         * to the same goods, the running timer is kept and continues from the text bindItem just
         * wrote. When the view is bound to another goods, both that goods' old timer and the timer
         * stored on the view under R.id.tv_time are cancelled before a new one starts.
         */
        public void startCountdown(final TextView timeView, final View useFlagView, final Button useButton, final long goodsId, final int gameId) {
            if (timeView.getTag() == null || timeView.getTag().toString().equals(String.valueOf(goodsId)) == false) {
                timeView.setTag(String.valueOf(goodsId));
                // This disposes the earlier timer for this goods id, and the timer last started
                // on this recycled view for a different goods id.
                Disposable disposable = countdownDisposables.get(goodsId);
                if (disposable != null && disposable.isDisposed() == false) {
                    disposable.dispose();
                }
                Disposable viewDisposable = (Disposable) timeView.getTag(R.id.tv_time);
                if (viewDisposable != null && viewDisposable.isDisposed() == false) {
                    viewDisposable.dispose();
                }

                // An expired goods gets no new timer, but only after the old timers have been
                // cancelled.
                if (timeView.getText().toString().equals("00:00:00")) {
                    return;
                }

                Disposable subscribe = Observable.interval(1, TimeUnit.SECONDS)
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) {
                                // The remaining time is read back from the text rather than from a
                                // stored deadline; text that does not split into three parts is
                                // left unchanged.
                                String timeStr = timeView.getText().toString();
                                String[] split = timeStr.split(":");
                                if (split.length == 3) {
                                    int hour = Integer.valueOf(split[0]);
                                    int minute = Integer.valueOf(split[1]);
                                    int second = Integer.valueOf(split[2]);

                                    // Borrows one unit at a time, so "01:00:00" becomes "00:59:59"
                                    // and "00:05:00" becomes "00:04:59"; at "00:00:00" no value
                                    // changes.
                                    if (second > 0) {
                                        second--;
                                    } else if (minute > 0) {
                                        minute--;
                                        second = 59;
                                    } else if (hour > 0) {
                                        hour--;
                                        minute = 59;
                                        second = 59;
                                    }

                                    // Pads each part to two digits, so hour 5 becomes "05"; values
                                    // of 10 or more keep all their digits.
                                    String hourStr = String.valueOf(hour);
                                    if (hour < 10) {
                                        hourStr = "0" + hour;
                                    }
                                    String minuteStr = String.valueOf(minute);
                                    if (minute < 10) {
                                        minuteStr = "0" + minute;
                                    }
                                    String secondStr = String.valueOf(second);
                                    if (second < 10) {
                                        secondStr = "0" + second;
                                    }
                                    String newTimeStr = String.format("%s:%s:%s", hourStr, minuteStr, secondStr);
                                    // While time remains the button stays clickable. At zero the
                                    // flag is hidden, the button is greyed and disabled, and the
                                    // goods is removed from BagManager under the captured game id.
                                    if (!newTimeStr.equals("00:00:00")) {
                                        useButton.setClickable(true);
                                        timeView.setText(newTimeStr);
                                    } else {
                                        useFlagView.setVisibility(View.GONE);
                                        timeView.setText(newTimeStr);
                                        useButton.setClickable(false);
                                        useButton.setBackgroundResource(R.drawable.btn_bg_grey_small_radius_style);
                                        BagManager.getInstance().removeGoods(gameId, goodsId);
                                    }
                                }
                            }
                        });

                // The timer is stored both per goods and on the view, so either a later bind of
                // the same goods or a different goods on this view can find and cancel it.
                countdownDisposables.put(goodsId, subscribe);
                timeView.setTag(R.id.tv_time, subscribe);
            }
        }

        /**
         * Binds one goods row. The remaining time is recomputed from expireDate on every bind and
         * written to the time view before startCountdown reads it back.
         */
        public void bindItem(@NonNull CommonViewHolder holder, int position) {
            final PackageGoodsDesc packageBag = goodsList.get(position);
            // Entries whose goods is null are left as inflated, without binding.
            if (packageBag.goods == null) {
                return;
            }

            final long goodsId = packageBag.goods.goods.id;
            BagGoodsEntity bagGoodsEntity = bagGoodsMap.get(goodsId);
            String gameName = "";
            // Without a parsed entity the row shows an empty game name and uses game id -1.
            int gameId = -1;
            if (bagGoodsEntity != null && bagGoodsEntity.gameGoods != null) {
                gameId = bagGoodsEntity.gameGoods.gameId;
                gameName = HallInfoManager.getInstance().getGameEname(gameId, bagGoodsEntity.gameGoods.name);
            }
            final BagGoodsEntity finalBagGoodsEntity = bagGoodsEntity;

            GlideImageLoader.loadRoundedCorners(holder.getImageView(R.id.iv_gift), getPackageUrl(goodsId, packageBag.goods.goods.imgUrl), 9);
            // The remaining time runs from now to expireDate, in h:m:s form; the text "00:00:00"
            // is what marks a goods as expired here and in startCountdown.
            final String expireTime = DateTime.formatDurationHms(packageBag.expireDate - System.currentTimeMillis());
            holder.getTextView(R.id.tv_name).setText(packageBag.goods.goods.ename);
            holder.getTextView(R.id.tv_time).setText(expireTime);
            // 游戏名称
            holder.getTextView(R.id.tv_game_name).setText(gameName);
            // 刷新使用按钮相关状态
            if (!expireTime.equals("00:00:00")) {
                updateUseButton(packageBag.goods.goods.id, holder.getButton(R.id.btn_use), holder.getTextView(R.id.tv_use_flag));
            } else {
                // An expired goods gets a greyed, disabled button tagged "unuse" and is removed
                // from BagManager's selections each time it is bound.
                holder.getButton(R.id.btn_use).setText(R.string.btn_use_later);
                holder.getButton(R.id.btn_use).setClickable(false);
                holder.getButton(R.id.btn_use).setTextColor(getResources().getColor(R.color.white));
                holder.getButton(R.id.btn_use).setBackgroundResource(R.drawable.btn_bg_grey_small_radius_style);
                holder.getTextView(R.id.tv_use_flag).setVisibility(View.GONE);
                holder.getButton(R.id.btn_use).setTag("unuse");
                // 如果已过期，则删除本地数据
                BagManager.getInstance().removeGoods(gameId, goodsId);
            }

            // 刷新定时器
            startCountdown(holder.getTextView(R.id.tv_time), holder.getView(R.id.tv_use_flag), holder.getButton(R.id.btn_use), goodsId, gameId);


            holder.getTextView(R.id.tv_game_name).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (finalBagGoodsEntity != null && finalBagGoodsEntity.gameGoods != null) {
                        String sysExtra = "activity://{\"body\":{\"activity\":\"com.dallevex.omhcg.ui.main.MainActivity\"},\"extra\":{\"tabIndex\":\"0\",\"gameId\":\"" + finalBagGoodsEntity.gameGoods.gameId + "\"}}";
                        LinkUtil.openUrl(GiftBagActivity.this, sysExtra);
                    }
                }
            });

            holder.getButton(R.id.btn_use).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tag "unuse" means the goods is not in use, so a click reports status 1
                    // and adds the entity to BagManager under its game id; any other tag reports
                    // status 2 and removes the goods. notifyDataSetChanged then rebinds every row
                    // so that updateUseButton reads the new state. Goods without a parsed entity
                    // ignore the click.
                    if (view.getTag() != null && finalBagGoodsEntity != null && finalBagGoodsEntity.gameGoods != null) {
                        if (view.getTag().toString().equals("unuse")) {
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHECKIN_REWARD_MANAGEMENT_ITEM_SWITCH, "status", "1", "item", String.valueOf(goodsId));
                            BagManager.getInstance().addGoods(finalBagGoodsEntity.gameGoods.gameId, finalBagGoodsEntity);
                        } else {
                            TrackerManager.getInstance().onEvent(EventEnum.EVENT_CHECKIN_REWARD_MANAGEMENT_ITEM_SWITCH, "status", "2", "item", String.valueOf(goodsId));
                            BagManager.getInstance().removeGoods(finalBagGoodsEntity.gameGoods.gameId, packageBag.goods.goods.id);
                        }
                        notifyDataSetChanged();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return goodsList.size();
        }
    }

    @Override
    protected void onDestroy() {
        // Timers are disposed before the base class's destroy handling; each timer's
        // bindUntilEvent(DESTROY) also ends it.
        disposeCountdowns();
        super.onDestroy();
    }

    /**
     * Disposes every stored countdown that is still running, then empties the map.
     */
    public void disposeCountdowns() {
        for (Disposable disposable : countdownDisposables.values()) {
            if (disposable.isDisposed() == false) {
                disposable.dispose();
            }
        }
        countdownDisposables.clear();
    }

}
