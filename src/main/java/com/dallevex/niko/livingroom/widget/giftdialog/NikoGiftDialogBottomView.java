/*
 * Drives the bottom bar of the gift dialog: the count picker, the give and tool-use buttons, the
 * diamond and gold balances, and the VIP join or renew entry. While attached, it subscribes to
 * NikoGiftViewMgr's count, tab and per-tab selection properties. A tab change re-reads the stored
 * selection for the new tab, and each selection update goes through setClickable,
 * setCountPanelEnabled and applyGiveCount in that order. applyGiveCount writes the shown count
 * back to GiftDataMgr and the shared count property, so other readers of either see the same
 * number. Clicks go to an OnGiveClickListener or open pay and login screens, and every
 * subscription is dropped in onDetachedFromWindow.
 */
package com.dallevex.niko.livingroom.widget.giftdialog;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.duowan.Show.ToolGoodsItem;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.homepage.util.NumberConvertUtil;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.manager.gift.GiftDataMgr;
import com.dallevex.niko.livingroom.manager.gift.NikoGiftViewMgr;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.ActivityStack;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.hcg.GetUserNobleInfoRsp;
import com.dallevex.omhcg.hcg.GiftPackage;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.manager.GuestLoginManager;
import com.dallevex.omhcg.manager.noble.NobleCenter;
import com.dallevex.omhcg.model.entity.NobleLevelConfig;
import com.dallevex.omhcg.payment.purchase.PayManager;
import com.dallevex.omhcg.ui.login.user.GuestImproveLoginEnum;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.web.PayWebActivity;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.ClickFilter;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.noble.NoblePref;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.nobleman.NobleOpenStatusView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public class NikoGiftDialogBottomView extends FrameLayout implements View.OnClickListener {

    private ViewGroup giveLayout;
    private TextView countText;
    private LinearLayout countPanel;
    private TextView giveText;
    private TextView diamondText;
    private TextView goldText;
    private ImageView arrowImage;

    /**
     * Last value given to setClickable; give and tool-use clicks reach the listener only while it
     * is true.
     */
    private boolean clickEnabled;
    private OnGiveClickListener giveClickListener;
    /**
     * At most one count picker is kept: a new click dismisses the previous one before replacing
     * it, and detaching dismisses the current one.
     */
    private NikoGiftCountListDialog countListDialog;

    private TextView toolUseText;
    private ImageView firstGiftImage;
    private NobleOpenStatusView joinVipView;
    private AppCompatTextView renewVipText;
    private int roomType;

    private CompositeDisposable disposables;
    /**
     * Set to the inverse of the selected item's numEditable by the update methods and handed to
     * the count picker when it opens; in the bag tab it keeps its previous value when the package
     * has no propsItem.
     */
    private boolean numNotEditable;

    /**
     * Records the tab last passed to applyGiveCount.
     */
    private int currentTab = 0;
    /**
     * Remembered count for the gift and noble tabs, seeded from GiftDataMgr and otherwise
     * reassigned only when the bag tab is entered, from whatever the shared count held at that
     * moment.
     */
    private int giftCount = 1;
    /**
     * Remembered count for the bag tab, reassigned from the shared count when the gift or noble
     * tab is entered. Example: with the gift tab at 10, switching to the bag makes giftCount 10
     * and the bag shows nobleCount, say 1; picking 5 there and switching back makes nobleCount 5,
     * and the gift tab shows 10 again.
     */
    private int nobleCount = 1;
    public NikoGiftDialogBottomView(@NonNull Context context) {
        this(context, null);
    }

    public NikoGiftDialogBottomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NikoGiftDialogBottomView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflates with attachToRoot true, so root is this FrameLayout and the lookups below
        // search its inflated children.
        View root = LayoutInflater.from(context).inflate(R.layout.niko_gift_dialog_bottom_layout, this, true);

        giveLayout = (ViewGroup) root.findViewById(R.id.vGiftGiveLayout);
        countText = (TextView) root.findViewById(R.id.tv_count);
        countPanel = (LinearLayout) root.findViewById(R.id.ll_count_panel);
        giveText = (TextView) root.findViewById(R.id.tv_give);
        diamondText = (TextView) root.findViewById(R.id.tv_diamond);
        goldText = (TextView) root.findViewById(R.id.tv_gold);
        arrowImage = (ImageView) root.findViewById(R.id.iv_arrow);

        toolUseText = root.findViewById(R.id.niko_gift_dialog_tool_use);
        firstGiftImage = root.findViewById(R.id.iv_get_first_gift);
        joinVipView = root.findViewById(R.id.iv_join_vip);
        renewVipText = root.findViewById(R.id.tv_renew_vip);

        // Runs the overridden setClickable, which touches giveText, toolUseText, giveLayout and
        // countPanel, so it must come after the lookups above; the bar starts disabled until a
        // selection arrives.
        setClickable(false);
        toolUseText.setOnClickListener(this);
        giveText.setOnClickListener(this);
        countPanel.setOnClickListener(this);
        diamondText.setOnClickListener(this);
        goldText.setOnClickListener(this);
        firstGiftImage.setOnClickListener(this);
        joinVipView.setOnClickListener(this);
        renewVipText.setOnClickListener(this);
        // Starts from the count GiftDataMgr last stored, so the bar matches it before any
        // subscription fires.
        giftCount = GiftDataMgr.getInstance().getGiftCount();
        setCountText(GiftDataMgr.getInstance().getGiftCount());
        refreshBalances();
    }

    /**
     * Chooses between the join view and the renew text from the cached noble info: a max level of
     * 100 or more shows renew and hides join, and anything lower does the reverse. With no cached
     * info, both keep their current visibility. The level's icon is loaded asynchronously and
     * placed left of the renew text.
     */
    private void updateNobleInfo() {
        GetUserNobleInfoRsp nobleInfoRsp = NoblePref.getNobleInfo();
        if (nobleInfoRsp != null) {
            NobleLevelConfig config = NobleCenter.getInstance().getNobleLevelConfig(nobleInfoRsp.getMaxNobleLevel());
            if (config != null) {
                GlideImageLoader.loadDrawable(config.getSIcon(), (Callback<Drawable>) drawable -> applyRenewDrawables(drawable));
            }
            joinVipView.setVisibility(nobleInfoRsp.getMaxNobleLevel() >= 100 ? GONE : VISIBLE);
            renewVipText.setVisibility(nobleInfoRsp.getMaxNobleLevel() < 100 ? GONE : VISIBLE);
            renewVipText.setText(R.string.nobleman_renewal);
        }
    }

    /**
     * Uses the intrinsic-bounds variant, so the loaded icon and the right arrow need no explicit
     * setBounds.
     */
    private void applyRenewDrawables(Drawable drawableLeft) {
        Drawable drawableRight = getResources().getDrawable(R.drawable.ic_arrow_right_gift_dialog_bottom);
        renewVipText.setCompoundDrawablesWithIntrinsicBounds(drawableLeft, null, drawableRight, null);
    }

    public void setRoomType(int roomType){
        this.roomType = roomType;
    }

    public void setCountText(int count) {
        countText.setText(String.valueOf(count));
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        LogUtils.tag("NikoGiftDialogBottomView").d("onAttachedToWindow");
        // Keeps the count label in step with the shared count property, switched to the main
        // thread.
        addDisposable(NikoGiftViewMgr.getInstance().getCountProperty().observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> setCountText(integer), error -> KLog.error(error.getMessage())));
        addDisposable(NikoGiftViewMgr.getInstance().getCountProperty().observeOn(AndroidSchedulers.mainThread())
                .subscribe(integer -> {
                    // Values 0 and 1 both show the give layout, and any other value is ignored.
                    switch (integer){
                        case 0:
                            setGiftGiveLayoutVisable(View.VISIBLE);
                            break;
                        case 1:
                            setGiftGiveLayoutVisable(View.VISIBLE);
                            break;
                        default:
                            break;
                    }
                }, error -> KLog.error(error.getMessage())));
        // Selected-item updates are applied only while the tab property reads 0, so a gift-tab
        // selection cannot redraw the bar while another tab is showing; the filter reads the tab
        // at emission time.
        addDisposable(NikoGiftViewMgr.getInstance().getPropsItemProperty().filter(o -> {
            return (int)NikoGiftViewMgr.getInstance().getTabProperty().getPropertiesValue() == 0;
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(propsItem -> updateGiftUi(propsItem), error -> KLog.error(error.getMessage())));
        // Same gating for bag packages, applied only on tab 2.
        addDisposable(NikoGiftViewMgr.getInstance().getGiftPackageProperty().filter(o -> {
            return (int)NikoGiftViewMgr.getInstance().getTabProperty().getPropertiesValue() == 2;
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(giftPackage -> updateBagUi(giftPackage), error -> KLog.error(error.getMessage())));

        // Noble-tab selections (tab 1) go through updateNobleUi, which passes tab 1 to
        // applyGiveCount.
        addDisposable(NikoGiftViewMgr.getInstance().getPropsItemSelectionProperty().filter(o -> (int)NikoGiftViewMgr.getInstance().getTabProperty().getPropertiesValue() == 1)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(propsItem -> updateNobleUi(propsItem), throwable -> KLog.error(throwable.getMessage())));
        // Unlike the other subscriptions, this one has no observeOn, so the tab handler runs on
        // whichever thread the tab property emits from.
        addDisposable(NikoGiftViewMgr.getInstance().getTabProperty().subscribe(new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                handleTabChange((Integer)o);
            }

            // Each branch shows the give layout and the diamond balance, hides the tool-use text,
            // saves the count left over from the previous tab and then redraws from the new tab's
            // stored selection; values other than 0, 1 and 2 change nothing. Case 1 redraws
            // through updateGiftUi, so the first draw after entering the noble tab takes the gift
            // path; later noble selections use updateNobleUi.
            public void handleTabChange(Integer o) throws Exception {
                LogUtils.tag("NikoGiftDialogBottomView").d("getGiftTab change count %s", o);
                // 根据不同的Tab 更新不同的ui
                switch (o){
                    case 2:
                        //背包
                        updateNobleInfo();
                        diamondText.setVisibility(VISIBLE);
                        giveLayout.setVisibility(View.VISIBLE);
                        toolUseText.setVisibility(GONE);
                        giveLayout.setVisibility(View.VISIBLE);
                        // The shared count still holds the tab being left, so it is saved into
                        // giftCount before updateBagUi overwrites the shared count with
                        // nobleCount.
                        giftCount = (int) NikoGiftViewMgr.getInstance().getCountProperty().getPropertiesValue();
                        LogUtils.tag("NikoGiftDialogBottomView").d("TAB_BAGGAGE count %s", giftCount);
                        updateBagUi(NikoGiftViewMgr.getInstance().getGiftPackageProperty().getPropertiesValue());
                        break;
                    case 1:
                        diamondText.setVisibility(VISIBLE);
                        updateNobleInfo();
                        toolUseText.setVisibility(GONE);
                        giveLayout.setVisibility(View.VISIBLE);

                        // Saves the outgoing count into nobleCount, the bag tab's slot;
                        // applyGiveCount then restores giftCount for this tab.
                        nobleCount = (int)NikoGiftViewMgr.getInstance().getCountProperty().getPropertiesValue();
                        LogUtils.tag("NikoGiftDialogBottomView").d("TAB_Noble count %s", nobleCount);

                        updateGiftUi(NikoGiftViewMgr.getInstance().getPropsItemSelectionProperty().getPropertiesValue());
                        break;
                    case 0:
                        diamondText.setVisibility(VISIBLE);
                        updateNobleInfo();
                        toolUseText.setVisibility(GONE);
                        giveLayout.setVisibility(View.VISIBLE);
                        nobleCount = (int)NikoGiftViewMgr.getInstance().getCountProperty().getPropertiesValue();
                        LogUtils.tag("NikoGiftDialogBottomView").d("TAB_GIFT count %s", nobleCount);
                        updateGiftUi(NikoGiftViewMgr.getInstance().getPropsItemProperty().getPropertiesValue());
                        break;
                }
            }
        }, new Consumer() {
            @Override
            public void accept(Object o) throws Exception {
                printError((Throwable) o);
            }

            public void printError(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * Same steps as updateGiftUi but tags the count with tab 1; a null selection disables the bar
     * and leaves the count untouched.
     */
    private void updateNobleUi(PropsItem propsItem){
        if (propsItem == null) {
            //没有选中的商品
            setClickable(false);
            return;
        }
        setClickable(true);
        // A missing or empty vEffectInfo is not magical; only the first entry's effect type
        // decides whether the gift is magical (1001).
        final boolean isMagical = propsItem.vEffectInfo != null && !propsItem.vEffectInfo.isEmpty() && propsItem.vEffectInfo.get(0).iEffectType == 1001;
        // Must follow setClickable(true), which re-enables countPanel; for a magical gift this
        // call then disables the panel and hides its arrow, and otherwise it enables both.
        setCountPanelEnabled(isMagical);

        applyGiveCount(1, propsItem.numEditable, isMagical);
        // 根据numEditable 设置
        if (!propsItem.numEditable){
            numNotEditable = true;
        }else {
            numNotEditable = false;
        }
        LogUtils.tag("NikoGiftDialogBottomView").d("updateGiftUI propsItem.numEditable %s", propsItem.numEditable);
    }
    /**
     * Applies a gift-tab selection. A null selection disables the bar. Otherwise the bar is
     * enabled, magical items are pinned to count 1 with the picker disabled, and other items get
     * giftCount restored.
     */
    private void updateGiftUi(PropsItem propsItem) {
        if (propsItem == null) {
            //没有选中的商品
            setClickable(false);
            return;
        }
        setClickable(true);
        final boolean isMagical = propsItem.vEffectInfo != null && !propsItem.vEffectInfo.isEmpty() && propsItem.vEffectInfo.get(0).iEffectType == 1001;
        setCountPanelEnabled(isMagical);
        applyGiveCount(0, propsItem.numEditable, isMagical);
        if (!propsItem.numEditable){
            numNotEditable = true;
        }else {
            numNotEditable = false;
        }
        LogUtils.tag("NikoGiftDialogBottomView").d("updateGiftUI propsItem.numEditable %s", propsItem.numEditable);
    }

    /**
     * A null package, or one whose userPackage id is -1, disables the bar without changing the
     * count; userPackage is dereferenced unchecked, so a non-null package must carry one.
     * Otherwise the count comes from nobleCount, or 1 for a magical item. When the package has no
     * propsItem, the picker stays enabled from setClickable and numNotEditable keeps its previous
     * value.
     */
    private void updateBagUi(GiftPackage giftPackage){
        if (giftPackage == null || giftPackage.userPackage.id == -1) {

            setClickable(false);

        } else {

            setClickable(true);
            final boolean isMagical = giftPackage.propsItem != null && giftPackage.propsItem.vEffectInfo != null && !giftPackage.propsItem.vEffectInfo.isEmpty() && giftPackage.propsItem.vEffectInfo.get(0).iEffectType == 1001;
            if (giftPackage.propsItem != null){
                setCountPanelEnabled(isMagical);
                // 根据numEditable 设置
                if (!giftPackage.propsItem.numEditable){
                    numNotEditable = true;
                }else {
                    numNotEditable = false;
                }
            }
            applyGiveCount(2, false, isMagical);
        }
    }

    /**
     * Disables the bar for a missing item or a base type of 4. Otherwise the label changes only
     * when the base id is non-zero: bUsing 1 shows Using and any other value shows Use; with id 0
     * the previous label stays.
     */
    private void updateToolUseText(ToolGoodsItem toolGoodsItem) {
        if (toolGoodsItem == null || toolGoodsItem.tBase.iType==4) {

            setClickable(false);

        } else {
            setClickable(true);
            if (toolGoodsItem.tBase.lId != 0){
                setClickable(true);

                if (toolGoodsItem.bUsing == 1){
                    toolUseText.setText("Using");
                }else {
                    toolUseText.setText("Use");
                }
            }

        }

    }

    /**
     * Created lazily because onDetachedFromWindow disposes and nulls the set; a disposed
     * CompositeDisposable disposes anything added to it, so a re-attached view needs a fresh one.
     */
    private void addDisposable(Disposable disposable) {
        if (disposables == null){
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        LogUtils.tag("NikoGiftDialogBottomView").d("onDetachedFromWindow");
        // Closes an open count picker so it does not outlive the view.
        if (countListDialog != null) {
            countListDialog.dismiss();
        }
        if (disposables != null){
            disposables.dispose();
            disposables = null;
        }
    }

    /**
     * Despite the parameter name, passing true disables the count panel and hides its arrow;
     * callers pass whether the item is magical, and magical gifts are fixed at one.
     */
    private void setCountPanelEnabled(boolean enabled) {
        if (enabled) {
            countPanel.setEnabled(false);
            countPanel.setClickable(false);
            arrowImage.setVisibility(GONE);
        } else {
            countPanel.setEnabled(true);
            countPanel.setClickable(true);
            arrowImage.setVisibility(VISIBLE);
        }
    }

    /**
     * 应用礼物数量  tab 0 gift 1 noble 2 bag
     */
    private void applyGiveCount(int tab, boolean numEditable, boolean isMagical) {
        // Magical items force count 1 into GiftDataMgr, the shared count property and the label.
        // Otherwise tabs 0 and 1 restore giftCount and tab 2 restores nobleCount; any other tab
        // leaves the count alone but still records currentTab and refreshes the balances. Example:
        // a non-magical bag item with nobleCount 5 sets all three to 5.
        if (isMagical) {
            GiftDataMgr.getInstance().setGiftCount(1);
            NikoGiftViewMgr.getInstance().getCountProperty().setPropertiesValue(1);
            countText.setText("1");
        } else{
            if (tab == 0 ) {
                GiftDataMgr.getInstance().setGiftCount(giftCount);
                NikoGiftViewMgr.getInstance().getCountProperty().setPropertiesValue(giftCount);
                countText.setText(String.valueOf(giftCount));
            }else if (tab == 2 ) {
                GiftDataMgr.getInstance().setGiftCount(nobleCount);
                NikoGiftViewMgr.getInstance().getCountProperty().setPropertiesValue(nobleCount);
                countText.setText(String.valueOf(nobleCount));
            }else if (tab == 1 ) {
                GiftDataMgr.getInstance().setGiftCount(giftCount);
                NikoGiftViewMgr.getInstance().getCountProperty().setPropertiesValue(giftCount);
                countText.setText(String.valueOf(giftCount));
            }
        }
        currentTab = tab;
        // Balances are refreshed here as well, in the same way as refreshBalances.
        diamondText.setText(NumberConvertUtil.formatThousands(PayManager.getInstance().getDiamond()));
        goldText.setText(NumberConvertUtil.formatCount(PayManager.getInstance().getGoldCoin()));
    }

    /**
     * Reads the diamond and gold balances from PayManager; diamonds use thousands formatting and
     * gold uses the count formatter.
     */
    public void refreshBalances() {
        diamondText.setText(NumberConvertUtil.formatThousands(PayManager.getInstance().getDiamond()));
        goldText.setText(NumberConvertUtil.formatCount(PayManager.getInstance().getGoldCoin()));
    }

    public void setOnGiveClickListener(OnGiveClickListener listener) {
        this.giveClickListener = listener;
    }

    /**
     * Does not call super, so the FrameLayout's own clickable flag stays as it was. Instead, the
     * flag gates give clicks, enables or disables giveText and countPanel, and dims toolUseText to
     * 0.4 and giveLayout to 0.3 alpha when off.
     */
    @Override
    public void setClickable(boolean clickable) {
        clickEnabled = clickable;
        giveText.setEnabled(clickable);
        if (clickable) {
            toolUseText.setAlpha(1f);
            giveLayout.setAlpha(1f);
        }else {
            toolUseText.setAlpha(0.4f);
            giveLayout.setAlpha(0.3f);
        }
        countPanel.setEnabled(clickable);
    }

    @Override
    public void onClick(final View view) {
        // Opens the count picker only when the current tab has a stored selection: tab 0 checks
        // the props item, 2 the gift package and 1 the noble selection.
        if (view == countPanel) {
            //礼物为空
           if ((int)(NikoGiftViewMgr.getInstance().getTabProperty().getPropertiesValue()) == 0 && NikoGiftViewMgr.getInstance().getPropsItemProperty().getPropertiesValue() == null ) {
                return;
            }
            if ((int)(NikoGiftViewMgr.getInstance().getTabProperty().getPropertiesValue()) == 2 && NikoGiftViewMgr.getInstance().getGiftPackageProperty().getPropertiesValue() == null) {
                return;
            }
            if ((int)(NikoGiftViewMgr.getInstance().getTabProperty().getPropertiesValue()) == 1 && NikoGiftViewMgr.getInstance().getPropsItemSelectionProperty().getPropertiesValue() == null) {
                return;
            }
            if (countListDialog != null) {
                countListDialog.dismiss();
            }
            //判断是否不可编辑
            countListDialog = new NikoGiftCountListDialog(getContext(), roomType, numNotEditable);
            countListDialog.setOnCountChangedListener(new NikoGiftCountListDialog.OnCountChangedListener() {
                @Override
                public void onCountChanged(int count) {
                    // A count of 0 leaves the label and the stored count unchanged, but the
                    // listener is still told the user acted.
                    if (count != 0) {
                        countText.setText(String.valueOf(count));
                        GiftDataMgr.getInstance().setGiftCount(count);
                        NikoGiftViewMgr.getInstance().getCountProperty().setPropertiesValue(count);
                    }
                    giveClickListener.onCountChangedByUser();
                }

            });
            countListDialog.setOnDismissListener(new PopupWindow.OnDismissListener() {

                @Override
                public void onDismiss() {
                    arrowImage.setImageResource(R.drawable.niko_gift_count_arrow_default);
                    giveClickListener.onCountDialogDismissed();
                }
            });
            // The arrow points up while the picker is open and is reset in the dismiss listener
            // above.
            countListDialog.showAt(view);
            arrowImage.setImageResource(R.drawable.niko_gift_count_arrow_up);
        } else if ( view == giveText || view == toolUseText) {
            // Both buttons send the same callback, and only after a selection has last enabled the
            // bar.
            if (giveClickListener != null && clickEnabled) {
                giveClickListener.onGiveClicked();
            }
        }else if (view == joinVipView || view == renewVipText){
            //开通/续费VIP
            if (!UserManager.isLogin()) {
                // Checks run in order: a logged-out user goes to the listener, room type 4 opens
                // the pay page without a room id, then non-guests get the noble pay page with the
                // current room id.
                if (giveClickListener != null) {
                    giveClickListener.onLoginRequired();
                }
            } else if (roomType == 4){
                //跳支付页面
                PayWebActivity.launch(getContext(), 2, 4,3);
            } else {
                //已登录且不是游客
                if (UserManager.isLogin() && !UserManager.isGuest()) {
                    PayWebActivity.launchNoble(getContext(), 17, 2,3,LivingRoomManager.getInstance().getRoomId());
                } else {
                    // Guests get the improve-login dialog, shown only if the top activity is an
                    // RxAppCompatActivity.
                    Activity activity = ActivityStack.getInstance().getCurrentActivity();
                    if (activity instanceof RxAppCompatActivity) {
                        GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) activity, new ClickFilter(), R.string.livingroom_send_gift_guest_improve, R.drawable.livingroom_guest_improve_bg);
                    }
                }
            }
        } else if (view == diamondText || view == goldText) {
            // Guests are sent to the improve-login dialog, with the source set first.
            if (UserManager.isGuest()) {
                Activity currentActivity = ActivityStack.getInstance().getCurrentActivity();
                if (currentActivity != null) {
                    GuestLoginManager.getInstance().setFromSource(GuestImproveLoginEnum.IMPROVE_FROM_LIVINGROOM_MC_UP.id);
                    GuestLoginManager.getInstance().showImproveLoginDialogFull((RxAppCompatActivity) currentActivity, new ClickFilter(), R.string.livingroom_start_live_guest_improve, R.drawable.livingroom_guest_improve_bg);
                }
            } else {
                //统计礼物弹窗内点击充值
                NikoGiftDialogStatisticsUtil.trackGiftPanelOtherClick(true, 5);
                // Picks the pay page parameters: room type 4 sends room id 0, a room whose info
                // has a game sends the game-room values and anything else the defaults; the last
                // argument is 1 for the diamond label and 2 for gold.
                long mRoomId = LivingRoomManager.getInstance().getRoomId();
                int function;
                int entrance;
                if(roomType == 4){
                    function = 8;
                    entrance = 4;
                    mRoomId = 0;
                }else if (LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue() != null && LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue().getGame() != null) {//游戏房跳转
                    function = 12;
                    entrance = 2;
                } else {
                    function = 2;
                    entrance = 2;
                }
                PayWebActivity.launchNoble(getContext(), function, entrance, view == diamondText ? 1 : 2,mRoomId);
            }
        }
    }




    /**
     * Callbacks to the dialog host: onGiveClicked from the give or tool-use button,
     * onCountChangedByUser after each picker choice, onCountDialogDismissed when the picker closes
     * and onLoginRequired when the VIP entry is tapped while logged out.
     */
    public interface OnGiveClickListener {
        void onGiveMessage(final String message);
        void onGiveClicked();
        void onCountChangedByUser();
        void onCountDialogDismissed();
        void onLoginRequired();
    }

    /**
     * With showGift, loads giftUrl first and only then shows the first-gift image, tags it with
     * text, drops the arrows from the balances and logs the show event; the callback skips all of
     * this if the view has detached in the meantime. Without showGift, it hides the image and puts
     * an arrow to the right of both balances.
     */
    public void updateBottomIconView(final boolean showGift, final String text, final String giftUrl) {
        if (showGift){

            GlideImageLoader.loadDrawable(giftUrl, new Callback() {
                @Override
                public void onCallback(Object object) {
                    onDrawableLoaded((Drawable)object);
                }

                public void onDrawableLoaded(Drawable drawable) {
                    LogUtils.d("updateBottomIconView download image complete");
                    if (NikoGiftDialogBottomView.this.isAttachedToWindow()){
                        firstGiftImage.setVisibility(View.VISIBLE);
                        firstGiftImage.setTag(com.dallevex.base.R.id.tag_second,text);

                        // 设置3个图标
                        Drawable diamond = getResources().getDrawable(R.drawable.gift_dialog_bottom_diamond72);
                        // setCompoundDrawables uses each drawable's own bounds, so they are set to
                        // its minimum size first; without them, the icon would have empty bounds
                        // and would not show.
                        diamond.setBounds(0, 0, diamond.getMinimumWidth(), diamond.getMinimumHeight());
                        diamondText.setCompoundDrawables(diamond,null,null,null);

                        Drawable gold = getResources().getDrawable(R.drawable.gift_dialog_bottom_gold72);
                        gold.setBounds(0, 0, gold.getMinimumWidth(), gold.getMinimumHeight());
                        goldText.setCompoundDrawables(gold,null,null,null);

                        GlideImageLoader.loadImage(firstGiftImage, giftUrl);

                        TrackerManager.getInstance().onEvent(EventEnum.PANEL_BOUNS_SHOW);
                    }
                }
            });
        }else {
            //隐藏
            firstGiftImage.setVisibility(View.GONE);
            Drawable arrow = getResources().getDrawable(R.drawable.ic_arrow_more);
            arrow.setBounds(0, 0, arrow.getMinimumWidth(), arrow.getMinimumHeight());

            Drawable diamond = getResources().getDrawable(R.drawable.gift_dialog_bottom_diamond72);
            diamond.setBounds(0, 0, diamond.getMinimumWidth(), diamond.getMinimumHeight());
            diamondText.setCompoundDrawables(diamond,null,arrow,null);

            Drawable gold = getResources().getDrawable(R.drawable.gift_dialog_bottom_gold72);
            gold.setBounds(0, 0, gold.getMinimumWidth(), gold.getMinimumHeight());
            goldText.setCompoundDrawables(gold,null,arrow,null);
        }
    }

    /**
     * Reached only from the count subscription, which passes VISIBLE.
     */
    private void setGiftGiveLayoutVisable(int visibility){
        giveLayout.setVisibility(visibility);
    }
}
