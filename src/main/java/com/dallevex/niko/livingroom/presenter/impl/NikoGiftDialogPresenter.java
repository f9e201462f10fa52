/*
 * Sets up the gift dialog's pager for one of three sources chosen by refreshGifts. The backpack
 * path shows a loading state and waits for the package list. It then finds the page holding the
 * stored package and shows either the pages or an empty-state tip. The noble and anchor paths
 * compute the page that holds the currently selected gift and show it. They then subscribe to the
 * selection property and move the pager to whichever page holds each newly selected gift.
 */
package com.dallevex.niko.livingroom.presenter.impl;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.manager.gift.NikoGiftViewMgr;
import com.dallevex.niko.livingroom.model.impl.NikoBackpackListModel;
import com.dallevex.niko.livingroom.presenter.AbsNikoGiftDialogPresenter;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.GiftPackage;
import com.dallevex.omhcg.hcg.PropsItem;

import huya.com.libcommon.utils.ResourceUtils;
import huya.com.libcommon.utils.RxThreadComposeUtil;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;

public class NikoGiftDialogPresenter extends AbsNikoGiftDialogPresenter {


    /**
     * Entries per backpack page, used for both the page count and the page of the stored package.
     */
    private static final int PAGE_SIZE = 8;

    @Override
    public void refreshGifts(int mode, int tabIndex) {
        // mode 2: backpack, mode 1: noble gifts, otherwise: anchor gifts
        if (mode == 2) {
            getView().showLoading(null);
            // The loading state shown above is cleared in onBackpackLoaded; an error only goes to
            // the log.
            addDisposable(NikoBackpackListModel.getInstance().getGiftPackageProperty()
                    .compose(RxThreadComposeUtil.applySchedulers())
                    .subscribe((list) -> onBackpackLoaded((ArrayList) list),
                            (throwable) -> logError(throwable)));
        } else if(mode == 1) {
            showGiftPage(tabIndex);
        } else {
            PropsItem propsItem = NikoGiftViewMgr.getInstance().getPropsItemProperty().getPropertiesValue();
            // The second argument 0 selects the anchor bean, while showGiftPage passes 1 for the
            // noble bean with the same tab.
            GiftDataMgr.GiftBean gift = GiftDataMgr.getInstance().getAnchorGiftBean(tabIndex, 0);
            int pageCount = gift == null ? 0 : gift.pageCount;
            int selectedPage = 0;
            // Searches pages in order and stops at the first one containing the selected gift; no
            // selection, no data or no match leave page 0.
            if (propsItem != null && gift != null) {
                for (int j = 0; j < pageCount; j++) {
                    // Assumes pages holds at least pageCount entries.
                    if (gift.pages.get(j).indexOf(propsItem) != -1) {
                        selectedPage = j;
                        break;
                    }
                }
            }
            getView().showPage(pageCount, selectedPage);
            // Reads the bean again from the data manager on every emission rather than reusing the
            // one above, so a refreshed bean is picked up. Errors from the property are dropped.
            addDisposable(NikoGiftViewMgr.getInstance().getPropsItemProperty()
                    .subscribe(new Consumer<PropsItem>() {
                        @Override
                        public void accept(PropsItem item) throws Exception {
                            GiftDataMgr.GiftBean gift = GiftDataMgr.getInstance().getAnchorGiftBean(tabIndex, 0);
                            int page = 0;
                            int totalCount = gift == null ? 0 : gift.pageCount;
                            if (item != null && gift != null) {
                                for (int j = 0; j < totalCount; j++) {
                                    if (gift.pages.get(j).indexOf(item) != -1) {
                                        page = j;
                                        break;
                                    }
                                }
                            }
                            getView().showPage(totalCount, page);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {

                        }
                    }));
        }
    }

    /**
     * Hides loading first, then finds the stored package by userPackage.id. A null list, no stored
     * package or no match gives index -1, which maps to page 0.
     */
    private void onBackpackLoaded(ArrayList resource) throws Exception {
        getView().hideLoading();
        int index = -1;
        if (resource == null) {
            index = -1;
        } else {
            GiftPackage giftItem = NikoGiftViewMgr.getInstance().getGiftPackageProperty().getPropertiesValue();
            if (giftItem == null) {
                index = -1;
            } else {
                for (int i = 0; i < resource.size(); i++) {
                    if (((GiftPackage) resource.get(i)).userPackage.id == giftItem.userPackage.id) {
                        index = i;
                        break;
                    }
                }
            }
        }
        // A null list counts as zero entries and so shows the no-data tip.
        showPageOrEmpty(resource == null ? 0 : resource.size(), toPageIndex(index), ResourceUtils.getString(R.string.niko_gift_dialog_baggage_no_data_tips));
    }

    private static void logError(Throwable throwable) throws Exception {
        KLog.error(throwable.getMessage());
    }
    /**
     * Same page lookup and selection tracking as the anchor branch of refreshGifts, but using the
     * noble bean.
     */
    private void showGiftPage(int tab) {
        PropsItem propsItem = NikoGiftViewMgr.getInstance().getPropsItemProperty().getPropertiesValue();
        GiftDataMgr.GiftBean gift = GiftDataMgr.getInstance().getAnchorNobleGiftBean(tab, 1);
        int pageCount = gift == null ? 0 : gift.pageCount;
        int selectedPage = 0;
        if (propsItem != null && gift != null) {
            for (int j = 0; j < pageCount; j++) {
                if (gift.pages.get(j).indexOf(propsItem) != -1) {
                    selectedPage = j;
                    break;
                }
            }
        }
        getView().showPage(pageCount, selectedPage);
        addDisposable(NikoGiftViewMgr.getInstance().getPropsItemProperty()
                .subscribe(new Consumer<PropsItem>() {
                    @Override
                    public void accept(PropsItem item) throws Exception {
                        GiftDataMgr.GiftBean gift = GiftDataMgr.getInstance().getAnchorNobleGiftBean(tab, 1);
                        int page = 0;
                        int totalCount = gift == null ? 0 : gift.pageCount;
                        if (item != null && gift != null) {
                            for (int j = 0; j < totalCount; j++) {
                                if (gift.pages.get(j).indexOf(item) != -1) {
                                    page = j;
                                    break;
                                }
                            }
                        }
                        getView().showPage(totalCount, page);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                }));
    }
    /**
     * Converts an entry index to its page: index 9 gives page 1, and -1 (not found) gives page 0.
     */
    private int toPageIndex(int index) {
        if (index == -1) return 0;
        return index / PAGE_SIZE;
    }

    private void showPageOrEmpty(int giftSize, int curPage, String tips) {
        if (giftSize == 0) {
            getView().showNoData(tips);
        } else {
            // Rounds up: 17 entries give 2 full pages plus a remainder of 1, so 3 pages.
            int pageCount = giftSize / PAGE_SIZE;
            if (giftSize % PAGE_SIZE != 0) {
                pageCount++;
            }
            getView().showPage(pageCount, curPage);
        }
    }

}
