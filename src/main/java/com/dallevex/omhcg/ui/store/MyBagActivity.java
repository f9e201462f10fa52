/*
 * Shows the user's bag as three pager tabs, kept in step with a radio group, and shows coin and
 * ticket balances above them. The launch methods can set "categoryId" and "fromStore" extras;
 * initData and onNewIntent read these to pick the starting tab and to show or hide goto_layout.
 * The pager adapter records each BagFragment it instantiates in fragments. loadBagData then
 * fetches all package lists in one call, hands list i to tab i and reports a show event.
 * BalanceManager pushes balances to onBalanceChanged from addListener in initData until
 * removeListener in onDestroy. onUseStatusChanged copies a use-status change from one tab to the
 * tab that lists the same item.
 */
package com.dallevex.omhcg.ui.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.manager.BalanceManager;
import com.dallevex.omhcg.model.entity.BagEntity;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class MyBagActivity extends BaseActivity implements BalanceManager.BalanceListener, BagFragment.Listener {

    public static final String TAG = "MyBagActivity";
    /**
     * Each tab constant is at once a pager position, a radio-group child index, a key in fragments
     * and a key in the SparseArray that loadUserPackages returns.
     */
    public static final int TAB_ALL = 0;
    public static final int TAB_CALL_CHARGE = 1;
    public static final int TAB_SKIN = 2;
    @Bind(R.id.txt_gold_count)
    TextView txt_gold_count;
    @Bind(R.id.txt_ticket_count)
    TextView txt_ticket_count;
    @Bind(R.id.txt_signup)
    View txt_signup;
    @Bind(R.id.txt_gold_store)
    View txt_gold_store;
    @Bind(R.id.radio_group)
    RadioGroup radio_group;
    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    @Bind(R.id.viewpager)
    ViewPager viewpager;
    @Bind(R.id.goto_layout)
    View goto_layout;
    /**
     * Filled by instantiateItem, keyed by pager position. It is empty until the pager has laid out
     * its pages.
     */
    Map<Integer, BagFragment> fragments = new HashMap<>();
    /**
     * Used as both a pager position and a radio-group child index, so it is expected to be 0, 1 or
     * 2.
     */
    int categoryId;
    boolean fromStore;

    /**
     * When called from a MyBagActivity, this reuses that activity's own intent, so its categoryId
     * and fromStore extras carry over. From any other context the intent has no extras, which
     * gives TAB_ALL and fromStore false. A null context does nothing.
     */
    public static void launch(Context context) {
        if (context == null)
            return;
        Intent intent;
        if (context instanceof MyBagActivity) {
            intent = ((MyBagActivity) context).getIntent();
            intent.setClass(context, MyBagActivity.class);
        } else {
            intent = new Intent(context, MyBagActivity.class);
        }

        context.startActivity(intent);
    }

    /**
     * Sets no categoryId, so the bag opens on TAB_ALL.
     */
    public static void launchFromStore(Context context,boolean fromStore) {
        if (context == null)
            return;
        Intent intent = new Intent(context, MyBagActivity.class);
        intent.putExtra("fromStore", fromStore);
        context.startActivity(intent);
    }


    public static void launchWithCategory(Context context, int categoryId,boolean fromStore) {
        if (context == null)
            return;
        Intent intent = new Intent(context, MyBagActivity.class);
        intent.putExtra("categoryId", categoryId);
        intent.putExtra("fromStore", fromStore);
        context.startActivity(intent);
        LogUtils.tag("devuser").d("categoryId:" + categoryId);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_bag;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Missing extras fall back to TAB_ALL and false.
        categoryId = getIntent().getIntExtra("categoryId", TAB_ALL);
        fromStore = getIntent().getBooleanExtra("fromStore", false);
        // Shows goto_layout unless the bag was opened from the store. onResume sets the same
        // visibility from the coin-store flag, so whichever runs last wins.
        hideNetworkTip();
        LogUtils.tag("devuser").d("categoryId:" + categoryId);
        initToolbarById(R.string.title_bag);
        txt_gold_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreActivity.start(MyBagActivity.this, 2);
                TrackerManager.getInstance().onEvent(EventEnum.BACKPACK_PAGE_MALL_CLICK);
            }
        });

        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            @NotNull
            public Object instantiateItem(ViewGroup container, int position) {
                // The super call returns a fragment the FragmentManager already holds, or else one
                // from getItem. Setting the listener and map entry here covers both cases, which
                // getItem alone would not.
                BagFragment fragment = (BagFragment) super.instantiateItem(container, position);
                fragment.setListener(MyBagActivity.this);
                LogUtils.tag("devuser").d("StoreActivity-" + fragment);
                fragments.put(position, fragment);
                return fragment;
            }

            @Override
            public Fragment getItem(int position) {
                // Positions 0, 1 and 2 map to newInstance with the same value. getCount caps
                // positions at 3, so the null branch is not reached.
                return position == TAB_ALL ? BagFragment.newInstance(TAB_ALL) : position == 1 ? BagFragment.newInstance(TAB_CALL_CHARGE) : position == 2 ? BagFragment.newInstance(2) : null;
            }

            @Override
            public int getCount() {
                return 3;
            }
        });
        // A limit of 3 is more than the two neighbours any page can have, so all three tabs stay
        // instantiated. This keeps every tab in fragments when handleResult runs.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setCurrentItem(categoryId, false);

        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // A radio check moves the pager, and onPageSelected checks the radio back.
                // Checking a button that is already checked does not fire this listener again, so
                // the two do not loop.
                switch (checkedId) {
                    case R.id.rb_all:
                        viewpager.setCurrentItem(0, false);
                        break;
                    case R.id.rb_call_charge:
                        viewpager.setCurrentItem(1, false);
                        break;
                    case R.id.rb_skin:
                        viewpager.setCurrentItem(2, false);
                        break;
                }
            }
        });
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            // Assumes the radio group's children are in the same order as the pager positions.
            @Override
            public void onPageSelected(int position) {
                ((RadioButton) radio_group.getChildAt(position)).setChecked(true);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        ((RadioButton) radio_group.getChildAt(categoryId)).setChecked(true);
        BalanceManager.getInstance().addListener(this);
        // Asked for after the first layout, when the pager has made its pages, so the answer is
        // not dropped.
        viewpager.post(() -> loadBagData(true));
        // Runs after addListener, so the refreshed balances reach onBalanceChanged.
        BalanceManager.getInstance().refreshBalance(true);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checked on every resume, so a change to the coin-store flag shows up when the user
        // returns to this screen.
        if (StoreManager.getInstance().isCoinStoreEnabled()){
            goto_layout.setVisibility(View.VISIBLE);
        }else{
            goto_layout.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // Reads the extras again and reselects the tab, then reloads the data. It passes
            // false, so the current lists stay visible without the loading tip.
            categoryId = intent.getIntExtra("categoryId", TAB_ALL);
            fromStore = intent.getBooleanExtra("fromStore", false);
            hideNetworkTip();
            LogUtils.tag("devuser").d("categoryId:" + categoryId + "， intent：" + intent);
            ((RadioButton) radio_group.getChildAt(categoryId)).setChecked(true);
            loadBagData(false);
            BalanceManager.getInstance().refreshBalance(true);
        }
    }

    private void hideNetworkTip() {
        // goto_layout is hidden when fromStore is true and shown otherwise.
        if(fromStore){
            goto_layout.setVisibility(View.GONE);
        }else{
            goto_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * showLoading controls only whether the loading tip appears first. bindUntilEvent(DESTROY)
     * ends the subscription when the activity is destroyed, so the callbacks never touch the views
     * of a destroyed activity.
     */
    private void loadBagData(boolean showLoading) {
        if (showLoading)
            loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        StoreManager.getInstance().loadUserPackages(0)
                .compose(this.<SparseArray<List<BagEntity>>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CustomObserver<SparseArray<List<BagEntity>>>() {
                    @Override
                    public void handleResult(SparseArray<List<BagEntity>> data) {
                        // Both handleResult and showError hide the tip.
                        loadedTip.setVisibility(View.GONE);
                        // If no fragment has registered yet, the data is dropped and no event is
                        // reported.
                        if (fragments != null && fragments.size() > 0) {
                            StringBuilder phonecardBuilder = new StringBuilder();
                            StringBuilder itemBuilder = new StringBuilder();
                            // SparseArray.get returns null for a missing key, so a tab whose list
                            // is absent receives null.
                            for (int i = 0; i < 3; i++) {
                                BagFragment fragment = fragments.get(i);
                                if (fragment != null) {
                                    fragment.setBagList(data.get(i));
                                }
                            }
                            // Report the bag contents: item ids from tab 0, phone card amounts from tab 1
                            if (data.get(0).size() > 0) {
                                // Example: items with goods ids 5 and 9 build "5,9,", and the
                                // trailing comma is then removed to give "5,9".
                                for (BagEntity bagEntity : data.get(0)) {
                                    itemBuilder.append(bagEntity.userPackageInfo.goodsInfo.id);
                                    itemBuilder.append(",");
                                }
                            }
                            if (itemBuilder.length() > 0) {
                                itemBuilder.deleteCharAt(itemBuilder.length() - 1);
                            }
                            // Phone-card amounts are joined the same way as the item ids, from
                            // list 1 instead of list 0.
                            if (data.get(1).size() > 0) {
                                for (BagEntity bagEntity : data.get(1)) {
                                    phonecardBuilder.append(bagEntity.userPackageInfo.goodsInfo.amount);
                                    phonecardBuilder.append(",");
                                }
                            }
                            if (phonecardBuilder.length() > 0) {
                                phonecardBuilder.deleteCharAt(phonecardBuilder.length() - 1);
                            }
                            // Example: coins 120, tickets 3, phone cards of amount 10 and 30, and
                            // no items give {"coin":120,"ticket":3,"phonecard":[10,30],"item":[]}.
                            String json = StringUtils.formatString("{\"coin\":%d,\"ticket\":%d,\"phonecard\":[%s],\"item\":[%s]}",
                                    BalanceManager.getInstance().getCoinBalance(),
                                    BalanceManager.getInstance().getTicketBalance(),
                                    phonecardBuilder.toString(),
                                    itemBuilder.toString());
                            // "from" is "1" when the bag was opened from the store and "2"
                            // otherwise.
                            TrackerManager.getInstance().onEvent(EventEnum.BACKPACK_PAGE_SHOW,
                                    "from", fromStore ? "1":"2",
                                    "assets", json);
                            LogUtils.tag("MyBagActivity").d("json:" + json);
                        }
                    }

                    @Override
                    public void showError(Throwable e) {
                        // On error the tabs keep whatever lists they already had.
                        loadedTip.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onBalanceChanged(long coinBalance, long ticketBalance, long diamondBalance) {
        // Called by BalanceManager while this activity is registered as a listener.
        txt_gold_count.setText(String.valueOf(coinBalance));
        txt_ticket_count.setText(String.valueOf(ticketBalance));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters from the BalanceManager singleton, which would otherwise keep calling back
        // into this destroyed activity.
        BalanceManager.getInstance().removeListener(this);
    }

    @Override
    public void onUseStatusChanged(int tab, BagEntity bagEntity, int status) {
        // Entries without package or goods info are ignored.
        if (bagEntity == null || bagEntity.userPackageInfo == null || bagEntity.userPackageInfo.goodsInfo == null)
            return;
        // Mirror the change in the other tab that lists the same item
        BagFragment targetFragment = null;
        // From TAB_ALL, goods type 7 is copied to TAB_CALL_CHARGE and type 1 to TAB_SKIN. Other
        // types have no second tab, so nothing is copied.
        if (tab == TAB_ALL) {
            if (bagEntity.userPackageInfo.goodsInfo.type == 7) {
                targetFragment = fragments.get(TAB_CALL_CHARGE);
            } else if (bagEntity.userPackageInfo.goodsInfo.type == 1) {
                targetFragment = fragments.get(TAB_SKIN);
            }
        } else {
            // A change made in either category tab is copied back to TAB_ALL.
            targetFragment = fragments.get(TAB_ALL);
        }
        // The target is null if that tab has not been instantiated yet, and then the change is not
        // copied.
        if (targetFragment != null) {
            targetFragment.updateUseStatus(bagEntity, status);
        }
    }
}
