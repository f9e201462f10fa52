/*
 * Shows the user's package items for one category in a three-column grid and keeps their use
 * status in step with server calls and a parent Listener. initViews reads categoryId from the
 * arguments set by newInstance and creates the BagAdapter, so setBagList and updateUseStatus need
 * initViews to have run first. A use click is checked for missing data and for too small a merge
 * amount, and then opens a CallChargeUseDialog; when that dialog succeeds, the item is marked
 * status 3. A remove click deletes the item on the server and drops it from the list. Each change
 * is reported to the Listener together with categoryId.
 */
package com.dallevex.omhcg.ui.store;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;

import com.duowan.taf.jce.JceStruct;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.hcg.UserPackageInfo;
import com.dallevex.omhcg.model.entity.BagEntity;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.competition.CallChargeUseDialog;
import com.dallevex.omhcg.ui.login.user.areacode.AreaCode;
import com.dallevex.omhcg.ui.store.adapter.BagAdapter;
import com.dallevex.omhcg.ui.user.CountryActivity;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.ToastUtil;
import com.trello.rxlifecycle2.android.FragmentEvent;

import java.util.List;

public class BagFragment extends BaseFragment{

    @Bind(com.dallevex.pokogame.R.id.recycler_view) RecyclerView recyclerView;
    @Bind(R.id.empty_layout) View empty_layout;
    BagAdapter adapter;

    /**
     * May be null; every call site checks it first.
     */
    Listener listener;
    int categoryId;
    /**
     * Kept so that onActivityResult can pass a picked area code back to the open dialog.
     */
    CallChargeUseDialog chargeUseDialog;

    public interface Listener {
        void onUseStatusChanged(int categoryId, BagEntity bagEntity, int useStatus);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bag;
    }

    @Override
    protected boolean needEventBus() {
        return false;
    }

    @Override
    protected void onLoadData() {
    }

    public static BagFragment newInstance(int categoryId) {
        BagFragment fragment = new BagFragment();
        Bundle args = new Bundle();
        args.putInt("categoryId", categoryId);
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    /**
     * 更新所有相关对象的状态
     *
     * @param target    当前点击Item
     */
    public void updateUseStatus(BagEntity target, int useStatus) {
        // Handles only the first entity whose package id matches the target's: status 4 removes
        // it, status 1 sets it and then sets status 2 on each other type-1 goods item with the
        // same gameId and bagGameGoods.type, and any other status is simply stored.
        List<BagEntity> entities = adapter.getData();
        // Null or empty data leaves nothing to update.
        if (CollectionUtils.isEmpty(entities)) return;
        int len = entities.size();
        BagEntity entity;
        for (int i = 0; i < len; i++) {
            entity = entities.get(i);
            if (entity.userPackageInfo.userPackage.id != target.userPackageInfo.userPackage.id) continue;
            if (useStatus == 4) {
                // The loop breaks straight after the removal, so the shifted indices are never
                // read.
                entities.remove(i);
                adapter.notifyItemRemoved(i);
            } else if (useStatus == 1) {
                entity.userPackageInfo.userPackage.useStatus = useStatus;
                adapter.notifyItemChanged(i);
                len = entities.size();
                for (int j = 0; j < len; j++) {
                    entity = entities.get(j);
                    // The type-1 checks apply to both target and entity, so a target with another
                    // goods type changes no siblings.
                    if (entity.userPackageInfo.userPackage.id != target.userPackageInfo.userPackage.id
                            && target.userPackageInfo.goodsInfo.type == 1
                            && entity.userPackageInfo.goodsInfo.type == 1
                            && target.bagGameGoods.gameId == entity.bagGameGoods.gameId
                            && entity.bagGameGoods.type.equals(target.bagGameGoods.type)) {
                        entity.userPackageInfo.userPackage.useStatus = 2;
                        adapter.notifyItemChanged(j);
                    }
                }
            } else {
                entity.userPackageInfo.userPackage.useStatus = useStatus;
                adapter.notifyItemChanged(i);
            }
            break;
        }
    }

    @Override
    protected void initViews() {
        if (getArguments() != null) {
            // Without arguments, categoryId stays 0.
            categoryId = getArguments().getInt("categoryId");
        }
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            int offset = ScreenUtil.dpToPx(4.0f);

            @Override public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.left = offset;
                outRect.right = offset;
                // With an offset of 8 px, each cell is pushed down 24 px and its bottom pulled up
                // 8 px, leaving 16 px between rows.
                outRect.top = 3 * offset;
                outRect.bottom = -offset;
            }
        });
        // This is the only place the adapter is created; setBagList and updateUseStatus rely on
        // it.
        recyclerView.setAdapter(adapter = new BagAdapter(this));
        adapter.setListener(new BagAdapter.Listener() {
            @Override
            @SuppressLint("CheckResult") public void onUseClick(BagEntity entity, int pos) {
                // A click on an entity that lacks any needed part is ignored.
                if (entity == null || entity.userPackageInfo == null || entity.userPackageInfo.goodsInfo == null
                        || entity.userPackageInfo.userPackage == null) return;
                // Merged goods need an amount of at least mergeNum; with a mergeNum of 5 and an
                // amount of 3, a toast is shown instead of the dialog.
                if (entity.userPackageInfo.goodsInfo.merged == 1 &&
                        entity.userPackageInfo.goodsInfo.mergeNum > entity.userPackageInfo.userPackage.amount) {
                    ToastUtil.showToast(BaseApp.getApp().getString(R.string.label_exchange_not_enough, String.valueOf(entity.userPackageInfo.goodsInfo.mergeNum)));
                    return;
                }
                showChargeDialog(entity.userPackageInfo, pos);
            }

            @Override
            @SuppressLint("CheckResult") public void onRemoveClick(final BagEntity bagEntity, final int position) {
                // Binding to DESTROY stops the callback from running on a destroyed fragment.
                StoreManager.getInstance().deleteUserPackage(bagEntity.userPackageInfo)
                        .compose(bindUntilEvent(FragmentEvent.DESTROY))
                        .subscribe(new CustomObserver<TafResponse<JceStruct>>() {
                            @Override public void handleResult(TafResponse<JceStruct> tafResponse) {
                                // Code 1212 is handled the same way as success, so the item is
                                // still removed locally.
                                if (tafResponse.isSuccess() || tafResponse.getCode() == 1212) {
                                    // The position captured at click time may be stale, so the
                                    // entity's current index is looked up before removing.
                                    List<BagEntity> current = adapter.getData();
                                    int index = current == null ? -1 : current.indexOf(bagEntity);
                                    if (index >= 0) {
                                        adapter.remove(index);
                                        adapter.notifyItemRemoved(index);
                                    }
                                    if (listener != null) {
                                        // Status 4 matches the removal branch of updateUseStatus.
                                        listener.onUseStatusChanged(categoryId, bagEntity, 4);
                                    }
                                }
                            }
                        });
            }

            @Override
            public void onStatusChanged(BagEntity entity, int status) {
                if (listener != null) {
                    listener.onUseStatusChanged(categoryId, entity, status);
                }
            }


        });
    }

    public void setBagList(List<BagEntity> list) {
        // The empty placeholder shows for a null or empty list.
        adapter.setData(list);
        adapter.notifyDataSetChanged();
        if (list == null || list.size() < 1) {
            empty_layout.setVisibility(View.VISIBLE);
        } else {
            empty_layout.setVisibility(View.GONE);
        }
    }

    private void showChargeDialog(UserPackageInfo packageInfo, final int position) {
        chargeUseDialog = new CallChargeUseDialog(getActivity());
        chargeUseDialog.showWithFragmentPackage(getActivity(), packageInfo);
        chargeUseDialog.setListener(new CallChargeUseDialog.Listener() {
            @Override public void onCommitResult(int code) {
                // The click-time position is reused here; the only check is that it is still below
                // the item count.
                if (code == 0 && adapter.getItemCount() > position) {
                    BagEntity entity = adapter.getItem(position);
                    entity.userPackageInfo.userPackage.useStatus = 3;
                    adapter.notifyItemChanged(position);
                    if (listener != null) {
                        listener.onUseStatusChanged(categoryId, entity, 3);
                    }
                }
            }

            @Override public void onAreaCodeClick() {
                // Starting CountryActivity from the fragment makes its result arrive in this
                // fragment's onActivityResult.
                CountryActivity.start(BagFragment.this);
            }
        });
        chargeUseDialog.show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is ignored unless it carries areaCode and the dialog is still showing.
        if (requestCode == CountryActivity.REQUEST_CODE && data != null && data.hasExtra("areaCode")) {
            AreaCode code = (AreaCode) data.getSerializableExtra("areaCode");
            if (chargeUseDialog != null && chargeUseDialog.isShowing()) {
                chargeUseDialog.updateAreaCode(code);
            }
        }
    }


}
