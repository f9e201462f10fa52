/*
 * Shows one page of noble gifts in the gift dialog and keeps the chosen gift in step with a shared
 * selection property held by NikoGiftViewMgr. updateGiftCount loads a page into items and shows
 * it. It then either restores the stored selection or, on page 0 with nothing stored, picks the
 * first gift. selectGift asks the view whether the gift can be sent, and only on success records
 * it and publishes it to the property that subscribe observes on the main thread, where
 * onPropsChanged handles it. The mode property carries a remembered send count that both paths
 * read.
 */
package com.dallevex.niko.livingroom.presenter.impl;

import android.view.View;

import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.manager.gift.NikoGiftViewMgr;
import com.dallevex.niko.livingroom.presenter.AbsNikoGifDialogPresenter;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class NikoGifDialogNoblePresenterImpl extends AbsNikoGifDialogPresenter {

    /**
     * Gifts of the page currently shown; positions passed in by the view index into this list.
     */
    private List<PropsItem> items = new ArrayList<>();
    /**
     * True until onPropsChanged first handles a gift found on this page, so the stored count is
     * consulted only on that first match.
     */
    private boolean firstSelection = true;
    private boolean selectedFromProps = false;

    @Override
    public void updateGiftCount(int page, int giftType) {
        // Cleared before refilling so items from a previously shown page never mix in.
        items.clear();
        GiftDataMgr.GiftBean giftBean = GiftDataMgr.getInstance().getAnchorNobleGiftBean(giftType, 1);
        items.addAll(giftBean.pages.get(page));
        getView().showGiftList(items);
        // Runs after showGiftList so the view already holds the items that the restored index
        // refers to.
        restoreSelection();
        // Falls back to the first gift only on page 0 and only when no gift is stored; other pages
        // open with no selection.
        if (page == 0 && NikoGiftViewMgr.getInstance().getPropsItemSelectionProperty().getPropertiesValue() == null) {
            selectGift(0);
        }
    }

    private void restoreSelection() {
        PropsItem propsItem = NikoGiftViewMgr.getInstance().getPropsItemSelectionProperty().getPropertiesValue();
        if (propsItem == null) return;

        int position = items.indexOf(propsItem);
        if (position == -1) {
            return;
        }
        // reuse the stored count instead of the item's default on the next selection
        selectedFromProps = true;
        selectGift(position);
    }

    @Override
    public void subscribe() {
        addDisposable(NikoGiftViewMgr.getInstance().getPropsItemSelectionProperty().observeOn(AndroidSchedulers.mainThread()).subscribe(item -> onPropsChanged(item), error -> logError(error)));
    }

    private void onPropsChanged(PropsItem item) throws Exception {
        if (items == null) return;
        int index = items.indexOf(item);
        // An item from another page just closes the dialog; a match also closes it, then checks
        // sendability again with the chosen count.
        if (index == -1) {
            getView().dismissGiftDialog();
        } else {
            getView().dismissGiftDialog();
            // Starts from the first selectable count, e.g. vSelectNum [1, 10, 66] gives 1, unless
            // the stored count replaces it below.
            int selectIndex = item.vSelectNum.get(0);
            if (firstSelection) {
                // -1 means no count has been stored yet
                int num = NikoGiftViewMgr.getInstance().getModeProperty().getPropertiesValue();
                if (num == -1) {
                    NikoGiftViewMgr.getInstance().getModeProperty().setPropertiesValue(selectIndex);
                } else {
                    selectIndex = num;
                }
            }
            firstSelection = false;
            PropsItem selected = items.get(index);
            // The effect flag is set only when the first effect entry has type 1001; an empty
            // effect list yields false.
            boolean effect = !selected.vEffectInfo.isEmpty() && selected.vEffectInfo.get(0).iEffectType == 1001;
            getView().checkGiftSendable(index, effect, item.tPhoneResource.sIcon, selectIndex);
        }
    }

    private static void logError(Throwable throwable) throws Exception {
        KLog.error(throwable.getMessage());
    }

    @Override
    public void unsubscribe() {
        super.unsubscribe();
    }

    @Override
    public void updateTab(int tab, int type) {

    }

    @Override
    public int getGiftPosition(int type, String tag) {
        // Parses the tag from its second character onward, then returns the first selectable count
        // larger than that number. With vSelectNum [1, 10, 66] and a tag whose tail is 10, the
        // result is 66; a tail of 66 or more falls back to 1. A non-numeric tail throws
        // NumberFormatException.
        ArrayList<Integer> selectNum = items.get(type).vSelectNum;
        int number = Integer.valueOf(tag.substring(1));
        for (int i = 0; i < selectNum.size(); i++) {
            int n = selectNum.get(i);
            if (n > number) {
                return n;
            }
        }
        return 1;
    }

    @Override
    public void selectGift(int i) {
        PropsItem propsItem = items.get(i);
        if (propsItem == null) return;
        int num = propsItem.vSelectNum.get(0);

        // Reads the remembered count only when restoreSelection asked for it. The flag is cleared
        // right after, so a later click uses the item's own first count.
        if (selectedFromProps) {
            num = (int) NikoGiftViewMgr.getInstance().getModeProperty().getPropertiesValue();
        }
        selectedFromProps = false;

        TrackerManager.getInstance().onEvent(EventEnum.AUDIO_LIVE_ROOM_FREE_GIFT_CLICK, "type", String.valueOf(propsItem.iPropsId));
        int effectType = propsItem.vEffectInfo.isEmpty() ? 0 : propsItem.vEffectInfo.get(0).iEffectType;
        boolean effect = effectType == 1001;
        Boolean ok = getView().checkGiftSendable(i, effect, propsItem.tPhoneResource.sIcon, num);

        // A null answer from the view counts as a refusal, so nothing is marked, stored or
        // published.
        if (ok == null || !ok) return;

        GiftDataMgr.getInstance().markGiftSeen(propsItem.iPropsId + "");
        GiftDataMgr.getInstance().setSelectedGift(propsItem);
        // Publishing here feeds the same property that subscribe observes, which leads back into
        // onPropsChanged.
        NikoGiftViewMgr.getInstance().getPropsItemSelectionProperty().setPropertiesValue(propsItem);
    }

    @Override
    public void bindGiftView(View view, int i) {
        PropsItem propsItem = items.get(i);
        if (propsItem != null) {
            getView().onGiftItemClick(view, i, propsItem);
        }

    }
}
