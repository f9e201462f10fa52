/*
 * Presenter for the regular gift tab of the gift dialog. It works from the anchor's gift pages in
 * GiftDataMgr and from the shared selected-item and count-mode properties in NikoGiftViewMgr.
 * updateGiftCount fills propsItems with one page, shows it and re-selects the stored item if it is
 * on that page. It then prefers the PK reduce gift while a PK is active, or selects the first item
 * on page 0 when nothing is stored. selectGift asks the view whether the item can be sent and, if
 * so, records it as seen and selected, and subscribe passes each change of the shared selection to
 * onPropsChanged. pendingRestore and firstLoad let a restored or first selection keep the count
 * mode already stored instead of using the item's first option.
 */
package com.dallevex.niko.livingroom.presenter.impl;

import android.view.View;

import com.duowan.ark.util.KLog;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.manager.gift.NikoGiftViewMgr;
import com.dallevex.niko.livingroom.presenter.AbsNikoGifDialogPresenter;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.manager.PkGiftManager;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class NikoGifDialogGiftPresenterImpl extends AbsNikoGifDialogPresenter {
    private List<PropsItem> propsItems = new ArrayList<>();

    /**
     * True until the first selection change is handled; that change is the only one that reads or
     * seeds the stored mode.
     */
    private boolean firstLoad = true;
    /**
     * Set by restoreSelection just before its selectGift call so that call uses the stored mode.
     * selectGift clears it on every call.
     */
    private boolean pendingRestore = false;

    @Override
    public void updateGiftCount(int page, int type) {
        propsItems.clear();

        GiftDataMgr.GiftBean bean = GiftDataMgr.getInstance().getAnchorGiftBean(type, 0);
        if (bean != null) {
            // A null or empty page leaves propsItems empty, and the view is shown an empty list.
            List<PropsItem> propsItemList = bean.pages.get(page);
            if (!CollectionUtils.isEmpty(propsItemList)) {
                propsItems.addAll(propsItemList);
            }
        }
        getView().showGiftList(propsItems);
        restoreSelection();

        // Selection runs in order. First the restore, then the reduce gift if a PK is active and
        // it is on this page, then index 0 on page 0 when nothing is stored. Each later selectGift
        // call can override an earlier one.
        int reduceIndex = PkGiftManager.getInstance().findReduceGiftIndex(propsItems);
        if (PkGiftManager.getInstance().isPkActive()) {
            if (reduceIndex != -1) {
                selectGift(reduceIndex);
                return;
            }
        }

        if (page == 0 && !propsItems.isEmpty() && NikoGiftViewMgr.getInstance().getPropsItemProperty().getPropertiesValue() == null) {
            selectGift(0);
            return;
        }
    }

    private void restoreSelection() {
        PropsItem curr = NikoGiftViewMgr.getInstance().getPropsItemProperty().getPropertiesValue();
        if (curr == null) {
            return;
        }

        // indexOf depends on PropsItem equality. A stored item that is not on this page leaves the
        // selection untouched.
        int idx = propsItems.indexOf(curr);
        if (idx == -1) {
            return;
        }

        pendingRestore = true;
        selectGift(idx);
    }

    @Override
    public void subscribe() {
        addDisposable(NikoGiftViewMgr.getInstance().getPropsItemProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(item -> onPropsChanged(item), this::logError));
    }

    private void onPropsChanged(PropsItem item) throws Exception {
        if (propsItems == null) {
            return;
        }
        // Both branches dismiss the dialog. For an item on this page, the view then gets
        // checkGiftSendable again with the item's effect flag, icon and mode.
        int idx = propsItems.indexOf(item);
        if (idx == -1) {
            getView().dismissGiftDialog();
        } else {
            getView().dismissGiftDialog();

            ArrayList<Integer> mode = item.vSelectNum;
            int currentMode = mode.get(0);

            if (firstLoad) {
                // This runs only on the first change. A stored mode of -1 is replaced by the
                // item's first option, for example -1 with vSelectNum [1, 10] stores 1; any other
                // stored value is used instead of that option.
                if ((int) NikoGiftViewMgr.getInstance().getModeProperty().getPropertiesValue() == -1) {
                    NikoGiftViewMgr.getInstance().getModeProperty().setPropertiesValue(currentMode);
                } else {
                    currentMode = (int) NikoGiftViewMgr.getInstance().getModeProperty().getPropertiesValue();
                }
            }

            firstLoad = false;
            PropsItem propsItem = propsItems.get(idx);
            getView().checkGiftSendable(idx, !propsItem.vEffectInfo.isEmpty() && propsItem.vEffectInfo.get(0).iEffectType == 1001, item.tPhoneResource.sIcon, currentMode);
        }
    }

    private void logError(Throwable e) throws Exception {
        KLog.error(e.getMessage());
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public int getGiftPosition(int position, String giftCountText) {
        PropsItem propsItem = propsItems.get(position);
        int giftCount = 1;
        ArrayList<Integer> options = propsItem.vSelectNum;
        int currentText = Integer.valueOf(giftCountText.substring(1));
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
        // Throws if position is outside the current page; a null entry is skipped.
        PropsItem propsItem = propsItems.get(position);
        if (propsItem == null) {
            return;
        }

        int currentMode = propsItem.vSelectNum.get(0);

        if (pendingRestore) {
            // keep the previously chosen count when restoring the selection
            currentMode = (int) NikoGiftViewMgr.getInstance().getModeProperty().getPropertiesValue();
        }

        pendingRestore = false;

        // The click is tracked on every call, including restored and automatic selections, before
        // sendability is checked.
        TrackerManager.getInstance().onEvent(EventEnum.AUDIO_LIVE_ROOM_FREE_GIFT_CLICK, "type", String.valueOf(propsItem.iPropsId));

        Boolean result = getView().checkGiftSendable(position, !propsItem.vEffectInfo.isEmpty() && propsItem.vEffectInfo.get(0).iEffectType == 1001,
                propsItem.tPhoneResource.sIcon, currentMode);
        // checkGiftSendable returns a Boolean, and null is treated as not sendable.
        if (result != null && result) {
            GiftDataMgr.getInstance().markGiftSeen("" + propsItem.iPropsId);
            GiftDataMgr.getInstance().setSelectedGift(propsItem);
            NikoGiftViewMgr.getInstance().getPropsItemProperty().setPropertiesValue(propsItem);
        }
    }

    @Override
    public void bindGiftView(View view, int position) {
        // Forwards an item click to the view together with its PropsItem.
        PropsItem propsItem = propsItems.get(position);
        if (propsItem != null) {
            getView().onGiftItemClick(view, position, propsItem);
        }
    }

    /**
     * Has no effect when called.
     */
    @Override
    public void updateTab(int position, int tab) {
    }
}
