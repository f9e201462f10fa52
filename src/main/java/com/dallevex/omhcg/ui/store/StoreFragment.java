/*
 * Shows the goods of one store in a three-column grid and runs their purchase. initViews reads
 * storeId and from from the arguments, builds the grid and registers as a StoreManager listener,
 * which onDestroyView removes again; onLoadData fetches the goods for storeId. A tap reports the
 * click, refuses owned goods, asks for confirmation and calls purchase2, and success lowers the
 * adapter's count for those goods and shows the buy dialog. onOrderCompleted reloads the whole
 * list when an order settles.
 */
package com.dallevex.omhcg.ui.store;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.adapter.BaseViewHolder;
import com.dallevex.omhcg.base.adapter.OnItemClickListener;
import com.dallevex.omhcg.hcg.CoinStoreOrderStatusNotice;
import com.dallevex.omhcg.hcg.PurchaseRsp;
import com.dallevex.omhcg.hcg.Sku;
import com.dallevex.omhcg.hcg.UserPackageInfo;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.store.adapter.StoreAdapter;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.util.DialogUtil;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * One page of the store: the goods sold for one currency (1 gold, 7 diamonds, 10 points) in a
 * grid. A tap asks to confirm and buys the goods; the purchase is settled by the store's order
 * notices. from is the store's entry, reported with the clicks.
 */
public class StoreFragment extends BaseFragment implements StoreManager.StoreListener {
    private static final String ARG_STORE_ID = "storeId";
    private static final String ARG_FROM = "from";
    /** Purchase type whose stock and purchase limit drop with each purchase. */
    private static final int TYPE_LIMITED = 2;

    private RecyclerView recyclerView;
    private View emptyView;
    private StoreAdapter adapter;
    private int storeId;
    /**
     * setFrom can change this later; for a fragment made by newInstance, initViews reads it again
     * from the arguments, so a setFrom before the views are built is overwritten.
     */
    private int from;

    public static StoreFragment newInstance(int storeId, int from) {
        StoreFragment fragment = new StoreFragment();
        Bundle args = new Bundle();
        args.putInt(ARG_STORE_ID, storeId);
        args.putInt(ARG_FROM, from);
        fragment.setArguments(args);
        return fragment;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_store;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            storeId = getArguments().getInt(ARG_STORE_ID);
            from = getArguments().getInt(ARG_FROM);
        }
        recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_store);
        emptyView = rootView.findViewById(R.id.tv_store_empty);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            // 4dp in pixels, worked out once for the decoration.
            final int offset = ScreenUtil.dpToPx(4.0f);

            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Each cell gets 4dp left and right, 8dp on top and none below, so neighbouring
                // cells sit 8dp apart side by side.
                outRect.set(offset, 2 * offset, offset, 0);
            }
        });
        adapter = new StoreAdapter(0, storeId);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(Object model, int position, BaseViewHolder holder) {
                if (model instanceof Sku) {
                    onSkuClick((Sku) model);
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Registered here and removed in onDestroyView, so every view the fragment builds
        // registers exactly once.
        StoreManager.getInstance().addListener(this);
    }

    @Override
    protected void onLoadData() {
        StoreManager.getInstance().loadSkuList(this, storeId, 0, new CustomObserver<List<Sku>>() {
            @Override
            public void handleResult(List<Sku> skus) {
                adapter.setData(skus);
                adapter.notifyDataSetChanged();
                // A null or empty list shows the empty text.
                emptyView.setVisibility(skus == null || skus.isEmpty() ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void onSkuClick(final Sku sku) {
        TrackerManager.getInstance().onEvent(EventEnum.GOLDCOIN_MALL_ITEM_CLICK, "skuId", String.valueOf(sku.skuId),
                "from", String.valueOf(from));
        // Owned goods only show a toast; no dialog opens and no request is sent.
        if (sku.owned) {
            ToastUtil.showToast(R.string.toast_store_owned);
            return;
        }
        DialogUtil.showSimpleConfirmDialog(getContext(), sku.name,
                getString(R.string.store_buy_confirm, sku.name, sku.price), new Consumer<Integer>() {
                    @Override
                    public void accept(Integer which) throws Exception {
                        // Only a choice of 1 buys; any other value, or null, closes the dialog
                        // without a purchase.
                        if (which != null && which == 1) {
                            purchase(sku);
                        }
                    }
                });
    }

    private void purchase(final Sku sku) {
        StoreManager.getInstance().purchase2(this, sku.skuId, new CustomObserver<TafResponse<PurchaseRsp>>() {
            @Override
            public void handleResult(TafResponse<PurchaseRsp> response) {
                boolean success = response != null && response.isSuccess();
                TrackerManager.getInstance().onEvent(EventEnum.GOLDCOIN_MALL_ITEM_BUY_RESULT, "skuId", String.valueOf(sku.skuId),
                        "res", success ? "success" : String.valueOf(response == null ? -1 : response.getCode()));
                if (success) {
                    // The count drops in the list at once; onOrderCompleted later reloads the list
                    // from the server.
                    adapter.reduceSkuCount(sku.skuId, TYPE_LIMITED);
                    StoreHelper.showBuyDialog(getContext());
                } else {
                    ToastUtil.showToast(R.string.toast_store_buy_failed);
                }
            }
        });
    }

    @Override
    public void onOrderCompleted(long skuId) {
        // A settled order may change what the user owns; the page shows it afresh.
        if (isAdded()) {
            onLoadData();
        }
    }

    @Override
    public void onOrderNotice(Long skuId, Pair<CoinStoreOrderStatusNotice, UserPackageInfo> noticePair) {
    }

    @Override
    public void onDestroyView() {
        // The listener is removed before the view is torn down, so no order notice reaches this
        // fragment's old views.
        StoreManager.getInstance().removeListener(this);
        super.onDestroyView();
    }
}
