/*
 * Shows one page of tool items from the backpack in the gift dialog. updateGiftCount subscribes to
 * the backpack tool list, and on each emission it slices out the current page, re-links the stored
 * selection by id and selects it again. selectGift asks the view whether the item can be sent and
 * publishes it to NikoGiftViewMgr's tool property only on success. subscribe watches that property
 * and closes the dialog when the published item is not on this page.
 */
package com.dallevex.niko.livingroom.presenter.impl;

import android.view.View;

import com.duowan.Show.ToolGoodsItem;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.manager.gift.NikoGiftViewMgr;
import com.dallevex.niko.livingroom.model.impl.NikoBackpackListModel;
import com.dallevex.niko.livingroom.presenter.AbsNikoGifDialogPresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class NikoGifDialogToolPresenterImpl extends AbsNikoGifDialogPresenter {

    /**
     * The items of the current page, at most eight, rebuilt on every list emission.
     */
    private ArrayList<ToolGoodsItem> goods = new ArrayList<>();
    private static final int PAGE_SIZE = 8;

    @Override
    public void updateTab(int tab, int type) {

    }

    @Override
    public void subscribe() {
        addDisposable(NikoGiftViewMgr.getInstance().getToolGoodsProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(
                card -> onSelectedGoodsChanged(card), error -> logError(error)));
    }

    private void onSelectedGoodsChanged(ToolGoodsItem card) throws Exception {
        if (goods == null) return;
        // indexOf relies on equals, which is why updateGiftCount republishes this page's own
        // instance of a matching item.
        int index = goods.indexOf(card);
        if (index == -1) {
            getView().dismissGiftDialog();
        }
    }

    private static void logError(Throwable throwable) throws Exception {
        KLog.error(throwable.getMessage());
    }

    /**
     * Skips selection when the stored item was not found on the page.
     */
    private void selectIfValid(int index) {
        if (index == -1) return;
        selectGift(index);
    }

    @Override
    public void updateGiftCount(int tabPageIndex, int pageCount) {
        // Every call adds another subscription, and each one rebuilds goods from the full list it
        // receives.
        addDisposable(NikoBackpackListModel
                .getInstance()
                .getToolGoodsProperty()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ArrayList<ToolGoodsItem>>() {
                    @Override
                    public void accept(ArrayList<ToolGoodsItem> toolGoodsItems) throws Exception {
                        NikoGifDialogToolPresenterImpl.this.goods.clear();
                        // The page covers indices from tabPageIndex*8 up to the next multiple of
                        // 8, capped at the list size. With 13 items and tabPageIndex 1 that is
                        // indices 8 to 12. A start past the end leaves the page empty.
                        int end = tabPageIndex * PAGE_SIZE + PAGE_SIZE;
                        end = end > toolGoodsItems.size() ? toolGoodsItems.size() : end;
                        int selectedIndex = -1;
                        ToolGoodsItem current = NikoGiftViewMgr.getInstance().getToolGoodsProperty().getPropertiesValue();
                        for (int i = tabPageIndex * PAGE_SIZE; i < end; i++) {
                            NikoGifDialogToolPresenterImpl.this.goods.add(toolGoodsItems.get(i));
                            // Matches by tBase.lId rather than by object, so a freshly received
                            // list still finds the selected item.
                            if (current != null && current.tBase.lId == toolGoodsItems.get(i).tBase.lId) {
                                selectedIndex = NikoGifDialogToolPresenterImpl.this.goods.size() - 1;
                            }
                        }

                        if (selectedIndex != -1) {
                            // Replaces the stored item with the instance from this page before the
                            // view is refreshed and the item selected again.
                            NikoGiftViewMgr.getInstance().getToolGoodsProperty().setPropertiesValue(NikoGifDialogToolPresenterImpl.this.goods.get(selectedIndex));
                        }
                        getView().showGiftList(NikoGifDialogToolPresenterImpl.this.goods);
                        selectIfValid(selectedIndex);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.error(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void selectGift(int index) {
        // An empty page has nothing to select; a non-empty page still expects index to lie within
        // it.
        if (goods == null || goods.size() == 0) return;

        ToolGoodsItem card = goods.get(index);
        // Tools are always checked with no effect and a count of 1.
        boolean ok = getView().checkGiftSendable(index, false, card.tBase.sPic, 1);
        if (ok) {
            NikoGiftViewMgr.getInstance().getToolGoodsProperty().setPropertiesValue(card);
        }
    }

    /**
     * Tool items offer no count choices, so the position is always 1.
     */
    @Override
    public int getGiftPosition(int type, String tag) {
        return 1;
    }

    @Override
    public void bindGiftView(View view, int i) {

    }
}
