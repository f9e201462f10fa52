/*
 * Store screen with diamond, integral and gold tabs, each a StoreFragment page in a non-swiping
 * pager switched by a radio group. initData builds the pager, wires the buttons and registers
 * balance listeners, and onDestroy unregisters them. The selected tab sets currentType, and
 * removeNetworkTip shows that type's balance from a cached value or a fetch. Cached balances are
 * kept current by BalanceManager and PayManager callbacks. When CacheManager.autoGreet is set, the
 * integral tab is hidden and the pager has two pages.
 */
package com.dallevex.omhcg.ui.store;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.hcg.UserBalance;
import com.dallevex.omhcg.manager.BalanceManager;
import com.dallevex.omhcg.model.cache.CacheManager;
import com.dallevex.omhcg.payment.listener.BalanceUpdateListener;
import com.dallevex.omhcg.payment.purchase.PayManager;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.competition.EarnGoldActivity;
import com.dallevex.omhcg.ui.login.user.thirdlogin.ThirdLoginUtil;
import com.dallevex.omhcg.ui.web.OmhcgWebActvitiy;
import com.dallevex.omhcg.ui.web.PayWebActivity;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.NoScrollViewPager;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public class StoreActivity extends BaseActivity implements BalanceManager.BalanceListener {

    /**
     * Values for the "from" extra; TYPE_DIAMOND_ENTRY is the default when the extra is absent, and
     * TYPE_2 hides the right toolbar icon.
     */
    public static final int TYPE_DIAMOND_ENTRY = 1;
    public static final int TYPE_2 = 2;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    @Bind(R.id.txt_gold_count)
    TextView txt_gold_count;
    @Bind(R.id.txt_earn_gold)
    TextView txt_earn_gold;
    @Bind(R.id.radio_group)
    RadioGroup radio_group;
    @Bind(R.id.viewpager)
    NoScrollViewPager viewpager;
    @Bind(R.id.toolbar_iv_right)
    View toolbar_iv_right;
    @Bind(R.id.balance_layout)
    View layoutBalance;
    @Bind(R.id.tv_detail)
    View detailView;
    @Bind(R.id.rb_integral)
    View rbIntegral;
    int from;
    // 7: 钻石, 10: 积分, 1: 金币
    private int currentType = 7;
    /**
     * Last known diamond balance, updated by the PayManager listener.
     */
    private long balance;
    /**
     * A value of -1 means the balance is not known yet, which makes removeNetworkTip fetch it
     * instead of showing the cache.
     */
    private long goldBalance = -1;
    private long integralBalance = -1;
    /**
     * Sent as the "type" query parameter of the detail page; kept in step with the selected tab.
     */
    private String payType = "diamond";
    /**
     * Fixed when the activity object is created; two pages (diamond, gold) with autoGreet,
     * otherwise three.
     */
    private int pageCount = CacheManager.autoGreet ? 2 : 3;
    /**
     * Left at 0, so diamond is always the first page.
     */
    private int diamondPage;
    private int integralPage = 1;
    private int goldPage = 2;
    /**
     * Pending balance fetch, disposed before each new fetch and in onDestroy so an old response
     * cannot overwrite the text for another tab.
     */
    Disposable balanceDisposable;
    /**
     * Fragments keyed by pager position, filled in instantiateItem, so onNewIntent can push a new
     * "from" value to live pages.
     */
    Map<Integer, StoreFragment> fragments = new HashMap<>();

    /**
     * A null context returns without starting anything.
     */
    public static void start(Context context, int from) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, StoreActivity.class);
        intent.putExtra("from", from);
        context.startActivity(intent);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            from = intent.getIntExtra("from", TYPE_DIAMOND_ENTRY);
            for (StoreFragment fragment : fragments.values()) {
                if (fragment != null) {
                    fragment.setFrom(from);
                }
            }
            hideNetworkTip();
            removeNetworkTip();
        }
    }

    private void hideNetworkTip() {
        if (from == TYPE_2) {
            toolbar_iv_right.setVisibility(View.GONE);
        } else {
            toolbar_iv_right.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Disposes any earlier fetch first. Diamond is always read from PayManager. Integral or gold
     * come from the cache when known and are fetched otherwise. Example: the first switch to gold
     * with goldBalance -1 starts a fetch, and the response stores the balance and shows it; later
     * switches use the cached value.
     */
    private void removeNetworkTip() {
        RxUtils.dispose(balanceDisposable);
        if (currentType == 7) {
            balance = PayManager.getInstance().getDiamond();
            txt_gold_count.setText(String.valueOf(balance));
        } else if (currentType == 10 && integralBalance > -1) {
            txt_gold_count.setText(String.valueOf(integralBalance));
        } else if (currentType == 1 && goldBalance > -1) {
            txt_gold_count.setText(String.valueOf(goldBalance));
        } else {
            balanceDisposable = BalanceManager.getInstance().fetchBalance(currentType).subscribe(new Consumer() {
                @Override
                public void accept(Object value) throws Exception {
                    handleBalance((TafResponse)value);
                }

                // Failed responses leave the text and cache as they were; the cache slot is chosen
                // by currentType at the time the response arrives.
                public void handleBalance(TafResponse<UserBalance> response) throws Exception {
                    if (response.isSuccess()) {
                        if (currentType == 10) {
                            integralBalance = response.getData().balance;
                        } else if (currentType == 1) {
                            goldBalance = response.getData().balance;
                        }
                        txt_gold_count.setText(String.valueOf(response.getData().balance));
                    }
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_store;
    }

    private void showIntegralTip() {
        // Transparent dialog with a close button, sized 272dp wide and as tall as its content.
        final Dialog dialog = new Dialog(this, R.style.dialogTransparent_no_anim);
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_store_integral_tip, null);
        view.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        Window window = dialog.getWindow();
        window.setLayout(ScreenUtil.dpToPx(272), WindowManager.LayoutParams.WRAP_CONTENT);
        dialog.show();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        initToolbarById(R.string.gold_store);
        if (getIntent() != null) {
            from = getIntent().getIntExtra("from", TYPE_DIAMOND_ENTRY);
        }
        // With autoGreet, gold moves to position 1 and integral to position 2, beyond the two-page
        // count, so the integral page is never created. Without it, the diamond background is set
        // here for the initial tab.
        if (CacheManager.autoGreet) {
            integralPage = 2;
            goldPage = 1;
        } else {
            integralPage = 1;
            goldPage = 2;
            layoutBalance.setBackgroundResource(R.drawable.bg_store_diamond);
        }
        // The integral button is hidden whenever its page does not exist.
        rbIntegral.setVisibility(CacheManager.autoGreet ? View.GONE : View.VISIBLE);
        setRightIconClick(R.drawable.bag_selector, new Consumer() {
            @Override
            public void accept(Object value) throws Exception {
                handleBagClick((View)value);
            }

            public void handleBagClick(View view) throws Exception {
                // 道具商城查看背包点击
                TrackerManager.getInstance()
                              .onEvent(EventEnum.GOLDCOIN_MALL_BACKPACK_CLICK);
                MyBagActivity.launchFromStore(StoreActivity.this, true);
            }
        });
        hideNetworkTip();
        detailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                OmhcgWebActvitiy.launchWeb(StoreActivity.this, BaseConfig.payDetailUrl + "?type=" + payType);
            }
        });
        // What the earn button does depends on the tab on screen; the tracker's "type" value is 1
        // for diamond, 2 for integral and 3 for gold.
        txt_earn_gold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (currentType == 10) {
                    showIntegralTip();
                    TrackerManager.getInstance().onEvent(EventEnum.GOLDCOIN_MALL_GETCOIN_CLICK, "type", "2");
                } else if (currentType == 1) {
                    TrackerManager.getInstance().onEvent(EventEnum.GOLDCOIN_MALL_GETCOIN_CLICK, "type", "3");
                    EarnGoldActivity.start(StoreActivity.this);
                } else if (currentType == 7) {
                    TrackerManager.getInstance().onEvent(EventEnum.GOLDCOIN_MALL_GETCOIN_CLICK, "type", "1");
                    PayWebActivity.launch(StoreActivity.this, 33, 1, 1);
                }
            }
        });
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return pageCount;
            }

            @NotNull
            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // super.instantiateItem returns a fragment the fragment manager already holds for
                // this position, or one from getItem. Recording it here therefore covers restored
                // pages as well as new ones.
                StoreFragment fragment = (StoreFragment)super.instantiateItem(container, position);
                LogUtils.tag("devuser")
                        .d("StoreActivity-" + fragment);
                fragments.put(position, fragment);
                return fragment;
            }

            @Override
            public Fragment getItem(int position) {
                // Each position is matched against the page indices set in initData; with
                // autoGreet, position 1 equals goldPage and yields a gold fragment.
                if (position == diamondPage) {
                    return StoreFragment.newInstance(7, from);
                } else if (position == integralPage) {
                    return StoreFragment
                            .newInstance(10, from);
                } else if (position == goldPage) {
                    return StoreFragment.newInstance(1, from);
                }
                return null;
            }
        });
        // Keeping every page off-screen alive means fragments are not destroyed and recreated when
        // tabs switch.
        viewpager.setOffscreenPageLimit(pageCount);
        radio_group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_diamond:
                        currentType = 7;
                        viewpager.setCurrentItem(diamondPage, false);
                        payType = "diamond";
                        txt_earn_gold.setVisibility(View.VISIBLE);
                        txt_earn_gold.setText(R.string.btn_store_earn_diamond);
                        txt_earn_gold.setBackgroundResource(R.drawable.store_earn_diamond_bg);
                        // The pageCount check picks the three-tab or two-tab background variant.
                        layoutBalance.setBackgroundResource(
                                pageCount == 3 ? R.drawable.bg_store_diamond : R.drawable.bg_store_diamond2);
                        break;
                    case R.id.rb_integral:
                        currentType = 10;
                        viewpager.setCurrentItem(integralPage, false);
                        txt_earn_gold.setVisibility(View.VISIBLE);
                        txt_earn_gold.setText(R.string.btn_store_earn_integral);
                        txt_earn_gold.setBackgroundResource(R.drawable.store_earn_integral_bg);
                        layoutBalance.setBackgroundResource(R.drawable.bg_store_integral);
                        payType = "score";
                        break;
                    case R.id.rb_gold:
                        currentType = 1;
                        viewpager.setCurrentItem(goldPage, false);
                        txt_earn_gold.setVisibility(View.VISIBLE);
                        txt_earn_gold.setText(R.string.btn_store_earn_gold);
                        txt_earn_gold.setBackgroundResource(R.drawable.store_earn_gold_bg);
                        layoutBalance.setBackgroundResource(
                                pageCount == 3 ? R.drawable.bg_store_gold : R.drawable.bg_store_gold2);
                        payType = "gold";
                        break;
                }
                // Shows the balance for the newly selected type, from cache or a fresh fetch.
                removeNetworkTip();
            }
        });
        // These registrations are paired with the removals in onDestroy.
        BalanceManager.getInstance().addListener(this);
        PayManager.getInstance().addOnBalanceUpdateListener(balanceListener);
        removeNetworkTip();
    }

    @Override
    public void onBalanceChanged(long gold, long diamond, long integral) {
        if (currentType == 10) {
            integralBalance = integral;
            txt_gold_count.setText(String.valueOf(integralBalance));
        } else if (currentType == 1) {
            goldBalance = gold;
            txt_gold_count.setText(String.valueOf(goldBalance));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        BalanceManager.getInstance()
                      .removeListener(this);
        PayManager.getInstance().removeOnBalanceUpdateListener(balanceListener);
        RxUtils.dispose(balanceDisposable);
        super.onDestroy();
    }

    /**
     * Diamond changes are stored always but shown only on the diamond tab. Gold changes only
     * refresh the cache, which the next removeNetworkTip on the gold tab displays.
     */
    private BalanceUpdateListener balanceListener = new BalanceUpdateListener() {
        @Override
        public void onDiamondChanged(long diamond) {
            balance = diamond;
            if (currentType == 7) {
                txt_gold_count.setText(String.valueOf(balance));
            }
        }

        @Override
        public void onGoldCoinChanged(long gold) {
            goldBalance = gold;
        }

        @Override
        public void onDiamondVipChanged(long vip) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        ThirdLoginUtil.getInstance().onActivityResult(requestCode, resultCode, data);
    }
}
