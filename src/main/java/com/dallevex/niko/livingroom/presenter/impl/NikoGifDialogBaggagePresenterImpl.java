/*
 * Presenter for the backpack tab of the gift dialog: it shows the user's gift packages one page of
 * eight at a time and keeps them in step with the selected package held in NikoGiftViewMgr.
 * updateGiftCount subscribes to the backpack list from NikoBackpackListModel, copies the requested
 * page into giftPackages, then restores or defaults the selection and shows the list. subscribe
 * listens on the main thread for selection changes and for single-package updates. A selection
 * change closes the dialog when that package is not on the current page, and an update replaces
 * the matching entry in place. updateTab only asks the backpack model to refresh.
 */
package com.dallevex.niko.livingroom.presenter.impl;

import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.manager.gift.NikoGiftViewMgr;
import com.dallevex.niko.livingroom.model.impl.NikoBackpackListModel;
import com.dallevex.niko.livingroom.presenter.AbsNikoGifDialogPresenter;
import com.dallevex.omhcg.hcg.GiftPackage;

import huya.com.libcommon.utils.RxThreadComposeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class NikoGifDialogBaggagePresenterImpl extends AbsNikoGifDialogPresenter {
    private static final int PAGE_SIZE = 8;
    /**
     * Holds only the packages of the current page, indexed by view position. It is cleared and
     * refilled on each list emission.
     */
    private List<GiftPackage> giftPackages = new ArrayList<>();

    private int page;
    private int type;

    @Override
    public void subscribe() {
        addDisposable(NikoGiftViewMgr.getInstance().getGiftPackageProperty().observeOn(AndroidSchedulers.mainThread())
                .subscribe(giftPackage -> checkGiftPackage(giftPackage), this::logError));

        Disposable giftBaggageUpdate = NikoGiftViewMgr.getInstance().getGiftPackageSubject()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<GiftPackage>() {
            @Override
            public void accept(GiftPackage giftPackage) throws Exception {
                onGiftPackageChanged(giftPackage);
            }

            public void onGiftPackageChanged(GiftPackage giftPackage) throws Exception {

                // Updates that arrive before a page is loaded are dropped. Matching is by
                // userPackage.id rather than equals, so a package with changed contents replaces
                // the old one at the same index and the list is redrawn. Ids that are not on this
                // page are ignored.
                if (giftPackages == null || giftPackages.size() == 0) {
                    return;
                }
                int idx = -1;
                for (int i = 0; i < giftPackages.size(); i++) {
                    if (giftPackages.get(i).userPackage.id == giftPackage.userPackage.id) {
                        idx = i;
                        break;
                    }
                }
                if (idx == -1) {
                    return;
                }
                giftPackages.remove(idx);
                giftPackages.add(idx, giftPackage);
                getView().showGiftList(giftPackages);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError(throwable);
            }

            public void onError(Throwable throwable) throws Exception {
                KLog.error(throwable.getMessage());
            }
        });
        addDisposable(giftBaggageUpdate);
    }

    private void checkGiftPackage(GiftPackage giftPackage)  throws Exception {
        if (giftPackages == null || giftPackages.size() == 0) {
            return;
        }
        // Uses indexOf, so this check depends on GiftPackage equality rather than the id match
        // used for updates. A selection not found on a non-empty page closes the dialog.
        int idx = giftPackages.indexOf(giftPackage);
        if (idx == -1) {
            getView().dismissGiftDialog();
        }
    }

    private void logError(Throwable e)  throws Exception {
        KLog.error(e.getMessage());
    }

    private void selectIfFound(int idx) {
        if (idx == -1) {
            return;
        }
        selectGift(idx);
    }

    @Override
    public void updateGiftCount(int page, int type) {
        this.page = page;
        this.type = type;

        Disposable disposable = NikoBackpackListModel
                .getInstance().getGiftPackageProperty()
                .compose(RxThreadComposeUtil.applySchedulers())
                .subscribe(new Consumer<ArrayList<GiftPackage>>() {
            @Override
            public void accept(ArrayList<GiftPackage> giftPackages) throws Exception {
                onPackagesLoaded(giftPackages);
            }

            public void onPackagesLoaded(ArrayList<GiftPackage> packages)  throws Exception {
                LogUtils.tag("NikoGifDialogBaggagePresenterImpl").d("fetchData toolGoodsItems size %s", packages.size());

                int selectIndex = 0;
                giftPackages.clear();

                // The page window is [page*8, min(page*8+8, size)). For example, with 13 packages,
                // page 1 copies indices 8 to 12 and page 2 copies nothing.
                int end = Math.min(page * PAGE_SIZE + PAGE_SIZE, packages.size());
                // The stored selection is matched by userPackage.id, so the same package stays
                // selected across refreshes. When there is no match, index 0 is used.
                GiftPackage selectedPackage = NikoGiftViewMgr.getInstance().getGiftPackageProperty().getPropertiesValue();
                for (int i = page * PAGE_SIZE; i < end; i++) {
                    giftPackages.add(packages.get(i));
                    if(selectedPackage != null && selectedPackage.userPackage.id == packages.get(i).userPackage.id){
                        // Defaults to the first item when the stored selection is not on this
                        // page. selectIndex never becomes -1, so the else branch is never taken;
                        // an empty page passes -1 to selectIfFound.
                        selectIndex = giftPackages.size() - 1;
                    }
                }

                if (selectIndex != -1) {
                    // On an empty page there is nothing to select, so the stored selection is kept.
                    if (!giftPackages.isEmpty()) {
                        NikoGiftViewMgr.getInstance().getGiftPackageProperty().setPropertiesValue(giftPackages.get(selectIndex));
                    }
                } else {
                    getView().dismissGiftDialog();
                }
                getView().showGiftList(giftPackages);
                // selectIfFound calls selectGift, which writes the selection property again only
                // if the view reports the package as sendable.
                selectIfFound(giftPackages.isEmpty() ? -1 : selectIndex);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onError(throwable);
            }

            public void onError(Throwable throwable) throws Exception {
                KLog.error(throwable.getMessage());
            }
        });
        addDisposable(disposable);

    }

    @Override
    public void updateTab(int bottomPosition, int position) {
        NikoBackpackListModel.getInstance().refreshBackpack();
    }

    @Override
    public void bindGiftView(View view, int position) {

    }

    @Override
    public int getGiftPosition(int position, String giftCountText) {
        // A package whose first effect type is 1001 always gets 1.
        GiftPackage giftPackage = giftPackages.get(position);
        if (giftPackage.propsItem != null && !giftPackage.propsItem.vEffectInfo.isEmpty()
                && giftPackage.propsItem.vEffectInfo.get(0).iEffectType == 1001) {
            return 1;
        }

        // Returns the first count option greater than the number after the first character of
        // giftCountText, or 1 past the last option. For example, "x10" with options [1, 10, 66,
        // 99] gives 66. If the text after the first character is not a number, Integer.valueOf
        // throws NumberFormatException.
        List<Integer> options = NikoGiftViewMgr.getInstance().getPropsCountOptions();
        int currentText = Integer.valueOf(giftCountText.substring(1));
        int giftCount = 1;
        for (int i = 0; i < options.size(); i++) {
            int o = options.get(i);
            if (o > currentText) {
                return o;
            }
        }

        return giftCount;
    }

    @Override
    public void selectGift(int position) {
        // Does nothing once the view is detached. position must fall within the current page.
        if (giftPackages == null || !isViewAttached()) {
            return;
        }

        GiftPackage giftPackage = giftPackages.get(position);

        // The selection property is written only if the view accepts the package with a count of
        // 1.
        if (getView().checkGiftSendable(position, false, giftPackage.goodsInfo.imgUrl, 1)) {
            NikoGiftViewMgr.getInstance().getGiftPackageProperty().setPropertiesValue(giftPackage);
        }
    }
}
