/*
 * Shows one page of the gift dialog: a grid of items for one page index and one category, plus an
 * overlay where the send effect is drawn. initArguments reads the page index, category type and
 * source from the bundle written by newInstance. initViewsAndEvents builds a type-specific adapter
 * and effect listener, wires grid clicks to the type-specific presenter, and posts loadGifts; the
 * presenter answers through showGiftList. checkGiftSendable works out the screen position of the
 * tapped cell so the effect starts there. A subscription to the shared count options updates which
 * adapter positions are checked.
 */
package com.dallevex.niko.livingroom.activity.fragment.gift;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.manager.gift.NikoGiftViewMgr;
import com.dallevex.niko.livingroom.presenter.AbsNikoGifDialogPresenter;
import com.dallevex.niko.livingroom.presenter.impl.NikoGifDialogBaggagePresenterImpl;
import com.dallevex.niko.livingroom.presenter.impl.NikoGifDialogGiftPresenterImpl;
import com.dallevex.niko.livingroom.presenter.impl.NikoGifDialogNoblePresenterImpl;
import com.dallevex.niko.livingroom.view.INikoGiftDialogView;
import com.dallevex.niko.livingroom.widget.dialog.GiftTipsPopupWindow;
import com.dallevex.niko.livingroom.widget.giftdialog.AbsNikoGridViewItemAdapter;
import com.dallevex.niko.livingroom.widget.giftdialog.GiftGridView;
import com.dallevex.niko.livingroom.widget.giftdialog.GiftGridViewItemEffectListener;
import com.dallevex.niko.livingroom.widget.giftdialog.adapter.NikoGridViewBaggageItemAdapter;
import com.dallevex.niko.livingroom.widget.giftdialog.adapter.NikoGridViewItemAdapter;
import com.dallevex.niko.livingroom.widget.giftdialog.adapter.NikoGridViewNobleAdapter;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.util.ScreenUtil;

import huya.com.libcommon.eventbus.entity.EventCenter;
import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.view.ui.BaseFragment;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;

public class NikoGiftDialogDivisionFragment extends BaseFragment implements INikoGiftDialogView {

    private static final String TAG = "NikoGiftDialogDivisionFragment";
    private static final String KEY_POS = "key_pos";
    private static final String KEY_TYPE = "key_type";
    private static final String KEY_FROM = "key_from";
    /**
     * Index of this page inside the pager, passed to the presenter when loading items.
     */
    private int position = 0;
    // 2: baggage, 1: noble, otherwise gifts
    private int type = 3;
    /**
     * Created in initViewsAndEvents; checkGiftSendable and onGiftItemClick use it, so both rely on
     * that setup having run.
     */
    private GiftTipsPopupWindow tipsPopup;
    /**
     * Stays 0 if there is no context at setup, which puts every effect origin at X 0.
     */
    private int screenWidth;
    private Disposable subscription = null;
    private GiftGridViewItemEffectListener effectListener;
    /**
     * Chosen by type in createAdapter; items come from showGiftList and checked positions from the
     * count options subscription.
     */
    private AbsNikoGridViewItemAdapter adapter;

    @Bind(R.id.gift_grid_view)
    GiftGridView mGiftGridView;
    @Bind(R.id.effectLayout)
    FrameLayout mEffectLayout;
    private int from;

    @Override
    public void dismissGiftDialog() {
        effectListener.removeViews();
        mGiftGridView.setCurSelectGiftPosition(-1);
    }

    @Override
    protected void initArguments() {
        // With no bundle the fields keep their defaults: page 0, type 3, source 0.
        if (getArguments() != null) {
            position = getArguments().getInt(KEY_POS);
            type = getArguments().getInt(KEY_TYPE);
            from = getArguments().getInt(KEY_FROM);
        }
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.gift_dialog_grid_view_layout;
    }

    @Override
    protected boolean isBindEventBusHere() {
        return false;
    }

    @Override
    protected void onEventComing(EventCenter eventCenter) {

    }

    @Override
    protected void onNetworkConnected(int type) {

    }

    @Override
    protected void onNetworkDisConnected() {

    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    /**
     * The parameter order (type, position, from) differs from the key order; each value is stored
     * under its own key.
     */
    public static NikoGiftDialogDivisionFragment newInstance(int type, int position, int from) {
        Bundle args = new Bundle();
        args.putInt(KEY_POS, position);
        args.putInt(KEY_TYPE, type);
        args.putInt(KEY_FROM, from);
        NikoGiftDialogDivisionFragment fragment = new NikoGiftDialogDivisionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Boolean checkGiftSendable(int position, boolean isContinuousProp, String propId, int sCount) {
        // Any open tip is closed before the send is checked, even when the method returns false.
        tipsPopup.dismiss();
        if (effectListener == null || mRootView == null){
            return false;
        }

        // the grid has two rows of four items
        int originRow = position >= 4 ? 1 : 0;
        // Example: position 6 gives row 1 and column 2; under RTL the column becomes 1. Positions
        // of 8 or more still land in row 1.
        int originCol = position % 4;

        if (LanguageUtil.isLayoutRtl()) {
            originCol = 3 - originCol;
        }

        // Multiplying before dividing keeps integer precision. With a screen 1080 wide, column 1
        // gives X 270, and row 1 gives Y at half the root view's measured height.
        final int originX = screenWidth * originCol / 4;
        final int originY = mRootView.getMeasuredHeight() * originRow / 2;

        // The effect listener decides whether the send goes ahead; the grid selection changes only
        // when it returns true.
        boolean result = effectListener.showGiftEffect(originX, originY, position, isContinuousProp, propId, sCount);


        if (result) {
            mGiftGridView.refresh();
            mGiftGridView.setCurSelectGiftPosition(position);
        }

        return result;
    }

    @Override
    public void onGiftItemClick(View view, int position, PropsItem propsItem) {
        // The bounds are used only for the log line; the popup is anchored to the clicked view.
        Rect bounds = new Rect();
        view.getGlobalVisibleRect(bounds);
        LogUtils.tag(TAG).d("bounds:" + bounds + ", propsItem:" + propsItem.getSPropsName());
        // Dismissing first means a second click replaces the tip rather than stacking another one.
        tipsPopup.dismiss();
        tipsPopup.show(view, propsItem);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The listener exists only after initViewsAndEvents, so a fragment destroyed before setup
        // skips this.
        if (effectListener != null){
            effectListener.dispose();
        }
    }

    @Override
    protected void initViewsAndEvents() {
        Context context = getContext();
        if (context != null) {
            screenWidth = ScreenUtil.getScreenWidth();
        }
        // The adapter must exist before setData; type is already fixed by initArguments.
        adapter = createAdapter();
        mGiftGridView.setData(adapter);
        // The last argument is true for every type except 0 and 1, so for baggage (2) and the
        // default 3.
        effectListener = new GiftGridViewItemEffectListener(getContext(), type, mEffectLayout, type != 0 && type != 1);
        effectListener.setDataProcessor(new GiftGridViewItemEffectListener.DataProcessor() {
            @Override
            public int computeCount(int position, String propsId) {
                // Asks the presenter for the count of this item; before a presenter exists it
                // answers 1.
                return presenter != null ? ((AbsNikoGifDialogPresenter) presenter).getGiftPosition(position, propsId) : 1;
            }
        });

        mGiftGridView.setItemEffectListener(new GiftGridView.IItemEffectListener() {
            @Override
            public void onItemEffectClicked(AdapterView<?> parent, View view, int position, long id) {
                // Refresh happens before the new selection is set, and only after that is the
                // presenter told which item was picked.
                mGiftGridView.refresh();
                mGiftGridView.setCurSelectGiftPosition(position);
                if (presenter != null) {
                    ((AbsNikoGifDialogPresenter) presenter).selectGift(position);
                }
            }

            @Override
            public void onItemEffectLongClicked(AdapterView<?> parent, View view, int position, long id) {
                // A long press hands the pressed cell view to the presenter together with its
                // position.
                if (presenter != null) {
                    ((AbsNikoGifDialogPresenter) presenter).bindGiftView(view, position);
                }
            }
        });
        // Posting delays the load until the grid's queued work has run; loadGifts casts presenter
        // without a null check, so a presenter must exist by then.
        mGiftGridView.post(() -> loadGifts());
        tipsPopup = new GiftTipsPopupWindow(getActivity());

        // The subscription is handed to addDisposable; each emitted list of positions becomes the
        // adapter's checked positions.
        addDisposable(NikoGiftViewMgr.getInstance().getCountOptionsProperty().subscribe(new Consumer<List<Integer>>() {
            @Override
            public void accept(List<Integer> integers) throws Exception {
                onBuffImgUpdated(integers);
            }

            public void onBuffImgUpdated(List<Integer> triggerIndex) throws Exception {
                // Emissions that arrive before the adapter exists are ignored.
                if (adapter != null) {
                    LogUtils.d("buffGift getBuffImgShow subscribe size %s mType %s", triggerIndex.size(), type);
                    adapter.setCheckedPositions(triggerIndex);
                }
            }
        }));
    }


    /**
     * Requests the items for this page and source; the result returns through showGiftList.
     */
    private void loadGifts() {
        ((AbsNikoGifDialogPresenter) presenter).updateGiftCount(position, from);
    }

    @Override
    public void showGiftList(List list) {
        // Replaces the whole item list of the adapter built in initViewsAndEvents.
        adapter.setItems(list);
    }

    private AbsNikoGridViewItemAdapter createAdapter() {
        // Uses the activity's requested orientation, or the portrait constant when the fragment is
        // not attached.
        int orientation = getActivity() != null ? getActivity().getRequestedOrientation() : Configuration.ORIENTATION_PORTRAIT;
        if (type == 2) {
            return new NikoGridViewBaggageItemAdapter(from, orientation);
        }
        if (type == 1) {
            return new NikoGridViewNobleAdapter(from, orientation);
        }
        return new NikoGridViewItemAdapter(from, orientation);
    }

    @Override
    public AbsBasePresenter createPresenter() {
        return newPresenter();
    }

    /**
     * Uses the same type mapping as createAdapter, so each adapter is paired with the presenter
     * for its category.
     */
    public AbsNikoGifDialogPresenter newPresenter() {
        if (type == 2) {
            return new NikoGifDialogBaggagePresenterImpl();
        }
        if (type == 1) {
            return new NikoGifDialogNoblePresenterImpl();
        }
        return new NikoGifDialogGiftPresenterImpl();
    }


}
