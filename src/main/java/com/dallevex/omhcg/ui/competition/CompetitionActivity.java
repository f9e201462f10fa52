/*
 * Shows the competition center: a toolbar with back, rules and store icons, an optional award
 * banner, and a list that is either a two-column grid of competitions or a vertical list of
 * competition types. initData wires the clicks and asks CompetitionManager for the list. onResume
 * registers a listener that receives either the response or a failure and switches between the
 * loading tip, the content and the failure layout. onStop and onDestroy unregister that listener,
 * and the refresh button repeats the same request. Tracking events record banner shows and clicks
 * along with the source string the activity was started with.
 */
package com.dallevex.omhcg.ui.competition;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.BaseConfig;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.base.toolbar.StatusBarUtil;
import com.dallevex.omhcg.hcg.CompetitionListRsp;
import com.dallevex.omhcg.hcg.CompetitionTypeData;
import com.dallevex.omhcg.hcg.SimpleCompetitionInfo;
import com.dallevex.omhcg.manager.CompetitionManager;
import com.dallevex.omhcg.ui.adapter.CompetitionAdapter;
import com.dallevex.omhcg.ui.adapter.CompetitionComboAdapter;
import com.dallevex.omhcg.ui.store.StoreActivity;
import com.dallevex.omhcg.ui.store.StoreManager;
import com.dallevex.omhcg.ui.web.OmhcgWebActvitiy;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.LinkUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.LoadingTip;

import java.util.ArrayList;
import java.util.Map;

public class CompetitionActivity extends BaseActivity {
    @Bind(R.id.toolbar_iv_left)
    ImageView toolbar_iv_left;
    @Bind(R.id.toolbar_iv_store)
    ImageView toolbar_iv_store;
    @Bind(R.id.toolbar_iv_rule)
    ImageView toolbar_iv_rule;
    @Bind(R.id.image)
    ImageView image;
    @Bind(R.id.rv_flow)
    RecyclerView rv_flow;

    @Bind(R.id.loadedTip)
    LoadingTip loadedTip;
    @Bind(R.id.content_layout)
    View content_layout;
    @Bind(R.id.load_fail_layout)
    View load_fail_layout;
    @Bind(R.id.tv_refresh)
    View tv_refresh;

    /**
     * Created anew on every onResume and registered with the manager; the same instance is removed
     * in onStop and onDestroy.
     */
    CompetitionManager.CompetitionListener competitionListener;
    /**
     * jumpUrl holds the banner link from the latest response and is read when the banner is
     * clicked; source is the launch origin attached to show events.
     */
    String jumpUrl, source;
    /**
     * Each adapter is built on its first use and then reused, so its layout manager, and the
     * grid's spacing decoration, are set only once.
     */
    CompetitionAdapter competitionAdapter;
    CompetitionComboAdapter competitionComboAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_competition;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Missing or empty extras fall back to "8", and source is not reassigned afterwards, so
        // show events always carry a non-empty from value.
        source = getIntent().getStringExtra("source");
        if (TextUtils.isEmpty(source)) {
            source = "8";
        }

        // The status bar is painted with getStatusBarColor, which is transparent here.
        StatusBarUtil.setColor(this, getStatusBarColor());
        StatusBarUtil.applyStatusBarStyle(this);

        toolbar_iv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar_iv_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String lang = LanguageUtil.getSystemLanguageCode();
                if (lang != null) {
                    lang = lang.toLowerCase();
                }

                // Opens the rules page URL from BaseConfig in the in-app web activity, then logs
                // the click.
                OmhcgWebActvitiy.launchWeb(CompetitionActivity.this, BaseConfig.competitionRuleUrl);
                TrackerManager.getInstance().onEvent(EventEnum.BATTLECENTER_DESC_CLICK);
            }
        });
        toolbar_iv_store.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StoreActivity.start(CompetitionActivity.this, 3);
                TrackerManager.getInstance().onEvent(EventEnum.BATTLECENTER_MALL_CLICK);
            }
        });
        // Retry on the failure layout sends the list request again; the response goes to whatever
        // listener onResume registered.
        tv_refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideNetworkTip();
            }
        });
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback receives a map that is passed on as event parameters; a null or
                // empty map logs the click without parameters.
                LinkUtil.openUrl(CompetitionActivity.this, jumpUrl, new Callback() {
                    @Override
                    public void onCallback(Object map) {
                        trackBannerClick((Map<String, String>) map);
                    }
                    public void trackBannerClick(Map<String, String> map) {
                        if (map != null && map.size() > 0) {
                            TrackerManager.getInstance().onEvent(EventEnum.BATTLECENTER_BANNER_CLICK, map);
                        } else {
                            TrackerManager.getInstance().onEvent(EventEnum.BATTLECENTER_BANNER_CLICK);
                        }
                    }
                });
            }
        });
        UIUtil.addPressScaleEffect(image);
        UIUtil.addPressScaleEffect(toolbar_iv_rule);
        UIUtil.addPressScaleEffect(toolbar_iv_store);
        rv_flow.setNestedScrollingEnabled(false);
        // The loading tip shows until the first answer; onCompetitionListLoaded and onFailure both
        // hide it.
        loadedTip.setLoadingTip(LoadingTip.LoadStatus.loading);
        hideNetworkTip();
    }

    /**
     * Fills the grid with competitions. The first call adds the spacing decoration, a two-column
     * grid and a new adapter. Later calls only replace the data and refresh, so the decoration is
     * never added twice.
     */
    private void showCompetitions(ArrayList<SimpleCompetitionInfo> list) {
        if (competitionAdapter == null) {
            rv_flow.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Even adapter positions sit in the left column and get a 15dp outer left gap
                    // and a 4dp inner right gap; odd positions mirror that. For positions 0 and 1
                    // the two inner gaps add up to 8dp between the columns. A view without a
                    // position gives -1, and -1 % 2 is -1, so it takes the odd branch.
                    int pos = parent.getChildAdapterPosition(view);
                    if (pos % 2 == 0) {
                        outRect.left = ScreenUtil.dp2px(15);
                        outRect.right = ScreenUtil.dp2px(4);
                    } else {
                        outRect.left = ScreenUtil.dp2px(4);
                        outRect.right = ScreenUtil.dp2px(15);
                    }
                    // Top and bottom gaps of 4dp each give 8dp between rows.
                    outRect.top = ScreenUtil.dp2px(4);
                    outRect.bottom = ScreenUtil.dp2px(4);
                }
            });
            rv_flow.setLayoutManager(new GridLayoutManager(this, 2));
            competitionAdapter = new CompetitionAdapter(true, 2);
            competitionAdapter.setData(list);
            rv_flow.setAdapter(competitionAdapter);
        } else {
            competitionAdapter.setData(list);
            competitionAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Shows competition types in a vertical list. The first call sets the layout manager and
     * adapter; later calls hand the new list to the existing adapter.
     */
    private void showCombos(ArrayList<CompetitionTypeData> competitionTypeList) {
        if (competitionComboAdapter == null) {
            rv_flow.setLayoutManager(new LinearLayoutManager(CompetitionActivity.this, LinearLayoutManager.VERTICAL, false));
            competitionComboAdapter = new CompetitionComboAdapter(this, competitionTypeList);
            rv_flow.setAdapter(competitionComboAdapter);
        } else {
            competitionComboAdapter.setDataAndUpdate(competitionTypeList);
        }
    }


    @Override
    protected int getStatusBarColor() {
        return Color.TRANSPARENT;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The rule icon's right margin is 43.5dp while the store icon is visible and 6.5dp when it
        // is gone. This is checked on every resume, so a change in store availability shows when
        // the user returns. The parameters are set back on the view so the new margin takes
        // effect.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) toolbar_iv_rule.getLayoutParams();
        if (StoreManager.getInstance().isCoinStoreEnabled()) {
            toolbar_iv_store.setVisibility(View.VISIBLE);
            params.rightMargin = ScreenUtil.dp2px(43.5f);
        } else {
            toolbar_iv_store.setVisibility(View.GONE);
            params.rightMargin = ScreenUtil.dp2px(6.5f);
        }
        toolbar_iv_rule.setLayoutParams(params);
        competitionListener = new CompetitionManager.CompetitionListener(2) {
            @Override
            public void onCompetitionListLoaded(CompetitionListRsp competitionListRsp) {
                loadedTip.setVisibility(View.GONE);
                content_layout.setVisibility(View.VISIBLE);
                load_fail_layout.setVisibility(View.GONE);
                // The choice between grid and type list follows the manager's hasCompetitions, not
                // the contents of this response.
                if (CompetitionManager.getInstance().hasCompetitions()) {
                    showCompetitions(competitionListRsp.competitionList);
                } else {
                    showCombos(competitionListRsp.competitionTypeList);
                }
                // A banner image makes the banner visible, and its click is enabled only when the
                // response also carries a jump URL. Every branch logs a show event tagged with the
                // source, either directly or through the callback of reportBannerShow.
                if (!StringUtil.isEmpty(competitionListRsp.bigAwardImage)) {
                    GlideImageLoader.loadRoundedCorners(image, competitionListRsp.bigAwardImage, 10);
                    image.setVisibility(View.VISIBLE);
                    jumpUrl = competitionListRsp.jumpUrl;
                    if (TextUtils.isEmpty(jumpUrl)) {
                        image.setEnabled(false);
                        TrackerManager.getInstance().onEvent(EventEnum.BATTLECENTER_SHOW, "from", source);
                    } else {
                        image.setEnabled(true);
                        // The map handed to this callback gets the from key added before the show
                        // event is logged with it.
                        UIUtil.reportBannerShow(0, jumpUrl, new Callback() {
                            @Override
                            public void onCallback(Object object) {
                                trackBannerShow((Map<String, String>) object);
                            }
                            public void trackBannerShow(Map<String, String> map) {
                                map.put("from", source);
                                TrackerManager.getInstance().onEvent(EventEnum.BATTLECENTER_SHOW, map);
                            }
                        });
                    }
                } else {
                    image.setVisibility(View.GONE);
                    TrackerManager.getInstance().onEvent(EventEnum.BATTLECENTER_SHOW, "from", source);
                }
            }

            @Override
            public void onFailure() {
                loadedTip.setVisibility(View.GONE);
                content_layout.setVisibility(View.GONE);
                load_fail_layout.setVisibility(View.VISIBLE);
            }
        };
        CompetitionManager.getInstance().setListener(competitionListener);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Unregistering here stops updates while the activity is not visible; onResume registers a
        // fresh listener.
        CompetitionManager.getInstance().removeListener(competitionListener);
    }

    private void setupHorizontalList(RecyclerView chatHeadList) {
        chatHeadList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                int itemPosition = parent.getChildAdapterPosition(view);
                if (itemPosition == 0) {//第1个的左边
                    outRect.left = ScreenUtil.dp2px(15);
                } else {
                    outRect.left = ScreenUtil.dp2px(4);
                }
                outRect.right = ScreenUtil.dp2px(4);
            }
        });
        chatHeadList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener last created in onResume once more as the activity is destroyed.
        CompetitionManager.getInstance().removeListener(competitionListener);
    }

    /**
     * Only sends the competition list request; the result arrives through the registered listener.
     */
    private void hideNetworkTip() {
        CompetitionManager.getInstance().requestCompetitionList();
    }


    /**
     * Starts the activity with the given value as the "source" extra; initData turns null or empty
     * into "8".
     */
    public static void start(Context context, String source) {
        Intent intent = new Intent(context, CompetitionActivity.class);
        intent.putExtra("source", source);
        context.startActivity(intent);
    }


}
