/*
 * Shows a horizontal list of drift bottles, an energy counter with a recovery countdown, and
 * buttons to filter by sex, open BottleWishEditActivity and show BottleInstrudutionDialog.
 * initData starts four looping slide animations, sets up the list and its scroll listener, and
 * fires the first page load. loadBottles then pages results from BottleModelHelper, six bottles
 * per adapter item, with a trailing loading item while more may come. Energy lives in the static
 * userEnergy, which page loads, onResume refreshes and the consumed-bottle event update before
 * updateVitalityView redraws it and restarts the countdown.
 */
package com.dallevex.omhcg.ui.bottle;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.apkfuns.logutils.LogUtils;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.niko.common.utils.RxClickUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseActivity;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.base.model.CommonEvent;
import com.dallevex.omhcg.base.toolbar.StatusBarUtil;
import com.dallevex.omhcg.hcg.GetBottlesRsp;
import com.dallevex.omhcg.hcg.GetUserEnergyRsp;
import com.dallevex.omhcg.hcg.UserEnergy;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.bottle.adapter.BottleAdapter;
import com.dallevex.omhcg.ui.bottle.bean.BottleWrapperBean;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.DateTime;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.UIUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DBottleActivity extends BaseActivity implements View.OnClickListener {
    /**
     * This static is set from every successful energy or bottle response and lowered by the
     * consumed-bottle event. The countdown changes it each second, and onDestroy sets it to null.
     */
    public static UserEnergy userEnergy;
    /**
     * Holds the ids already charged through event code 62, so a repeated event for the same id
     * does not take energy twice.
     */
    public static Set<Long> consumedBottleIds = new HashSet<>();
    public static Set<Long> seenBottleIds = new HashSet<>();
    @Bind(R.id.iv_island)
    ImageView iv_island;
    @Bind(R.id.iv_cloud1)
    ImageView iv_cloud1;
    @Bind(R.id.iv_cloud2)
    ImageView iv_cloud2;
    @Bind(R.id.iv_yacht)
    ImageView iv_yacht;
    @Bind(R.id.iv_starfish)
    ImageView iv_starfish;
    @Bind(R.id.tv_vitality)
    TextView tv_vitality;
    @Bind(R.id.rv_list)
    RecyclerView rv_list;
    @Bind(R.id.tv_throw_bottle)
    TextView tv_throw_bottle;
    @Bind(R.id.tv_time)
    TextView tv_time;

    BottleAdapter bottleAdapter;

    public ObjectAnimator cloud1Animator;
    public ObjectAnimator cloud2Animator;
    public ObjectAnimator islandAnimator;
    public ObjectAnimator yachtAnimator;

    /**
     * The 1-based page to request next. It goes up after a page that added items, and a filter
     * change resets it to 1 so the next response replaces the list.
     */
    int pageIndex = 1;
    /**
     * The sex filter sent with each request: 0 all, 1 male, 2 female, as FilterSexDialog maps its
     * radio buttons. It is stored under the bottle_sex_filter preference.
     */
    int sexFilter = 0;
    /**
     * Becomes false once a page comes back short, empty or failed. It blocks load-more calls but
     * not a first-page load.
     */
    boolean hasMore = true;
    /**
     * True while a request is in flight; loadBottles refuses to start another until the matching
     * response or error clears it.
     */
    boolean loading;

    /**
     * Goes up with each request. A callback whose captured seq differs belongs to a superseded
     * request and is ignored entirely, leaving loading untouched.
     */
    int loadSeq;

    /**
     * Comes from the response or from events 63 and 64. It picks the button label and the tracking
     * value, 2 with a bottle and 1 without.
     */
    boolean hasBottle;

    /**
     * Makes the show event fire only for the first successful page response.
     */
    boolean firstShow = true;

    /**
     * Handle for the one-second ticker; stopCountdown disposes it, so the screen keeps at most one
     * ticker reference.
     */
    Disposable countdownDisposable;

    /**
     * Holds the string form of UserManager.getSex(), which is sent as the from value in the filter
     * tracking events.
     */
    private String userId;

    public static void start(Context context) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, DBottleActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bottle;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetches only when energy is known and below its maximum; a full or unknown value is
        // left as it is.
        if (userEnergy != null && userEnergy.energy < userEnergy.maxEnergy) {
            removeNetworkTip();
        }
    }

    /**
     * Despite its name, this only refetches energy and redraws it on success. Errors are ignored,
     * and bindUntilEvent(DESTROY) drops a result that arrives after the activity is destroyed.
     */
    private void removeNetworkTip() {
        BottleModelHelper.getUserEnergy().compose(this.<TafResponse<GetUserEnergyRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CustomObserver<TafResponse<GetUserEnergyRsp>>() {
                    @Override
                    public void handleResult(TafResponse<GetUserEnergyRsp> rsp) {
                        if (rsp != null && rsp.isSuccess() && rsp.getData() != null) {
                            userEnergy = rsp.getData().energy;
                            updateVitalityView();
                        }
                    }

                    @Override
                    public void showError(Throwable e) {

                    }
                });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // A negative stored value is clamped to 0, which means all.
        sexFilter = Math.max(PrefUtil.getInstance().getInt("bottle_sex_filter"), 0);
        hasMore = true;
        pageIndex = 1;
        LogUtils.tag("bottlesex").d("initView get sex : " + sexFilter);
        // The sets are static, so they are cleared here to give each screen instance a fresh
        // start.
        consumedBottleIds.clear();
        seenBottleIds.clear();
        StatusBarUtil.setTranslucent((Activity) this, (View) null);
        float screenWidth = ScreenUtil.getScreenWidth();
        // Each animator slides its view across the full screen width from just off one edge. A
        // repeat count of -1 is ValueAnimator.INFINITE, so they loop until cancelled. The clouds
        // and island move right and the yacht moves left, with durations from 20 to 50 seconds.
        cloud1Animator = ObjectAnimator.ofFloat(iv_cloud1, "translationX", -ScreenUtil.dp2px(150), screenWidth);
        cloud1Animator.setDuration(50000);
        cloud1Animator.setRepeatCount(-1);
        cloud2Animator = ObjectAnimator.ofFloat(iv_cloud2, "translationX", -ScreenUtil.dp2px(150), screenWidth);
        cloud2Animator.setDuration(30000);
        cloud2Animator.setRepeatCount(-1);
        islandAnimator = ObjectAnimator.ofFloat(iv_island, "translationX", -ScreenUtil.dp2px(250), screenWidth);
        islandAnimator.setDuration(40000);
        islandAnimator.setRepeatCount(-1);
        yachtAnimator = ObjectAnimator.ofFloat(iv_yacht, "translationX", screenWidth, -ScreenUtil.dp2px(300));
        yachtAnimator.setDuration(20000);
        yachtAnimator.setRepeatCount(-1);

        cloud1Animator.start();
        cloud2Animator.start();
        islandAnimator.start();
        yachtAnimator.start();

        UIUtil.addPressScaleEffect(findViewById(R.id.tv_throw_bottle));

        // Horizontal list in which each adapter item holds up to six bottles or is the trailing
        // loading item.
        rv_list.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        bottleAdapter = new BottleAdapter();
        rv_list.setAdapter(bottleAdapter);

        rv_list.addOnScrollListener(new ScrollListener((LinearLayoutManager) rv_list.getLayoutManager()));
        loadBottles(false, false);
        userId = String.valueOf(UserManager.getSex());
    }

    /**
     * A load-more is refused once hasMore is false, and any call is refused while another request
     * is in flight. A first-page load with loadMore false ignores hasMore.
     */
    private void loadBottles(final boolean loadMore, final boolean scrollTop) {
        if (!hasMore && loadMore || loading) {
            return;
        }
        loading = true;
        // Captured so the callbacks can tell whether a newer request has started since this one.
        final int seq = ++loadSeq;
        BottleModelHelper.getBottles(pageIndex, sexFilter).compose(this.<TafResponse<GetBottlesRsp>>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new CustomObserver<TafResponse<GetBottlesRsp>>() {
                    @Override
                    public void handleResult(TafResponse<GetBottlesRsp> rsp) {
                        if (seq != loadSeq) {
                            return;
                        }
                        loading = false;
                        if (rsp != null && rsp.isSuccess() && rsp.getData() != null) {
                            userEnergy = rsp.getData().energy;
                            updateVitalityView();
                            hasBottle = rsp.getData().hasBottle;
                            if (firstShow) {
                                firstShow = false;
                                // Sends 2 when the user has a bottle and 1 otherwise.
                                TrackerManager.getInstance().onEvent(EventEnum.MSGBOTTLE_SHOW, "res", hasBottle ? "2" : "1");
                            }
                            tv_throw_bottle.setText(hasBottle ? getString(R.string.change_bottle) : getString(R.string.btn_throw_bottle));
                            if (!CollectionUtils.isEmpty(rsp.getData().list)) {
                                List<BottleWrapperBean> wrapperBeans = new ArrayList<>();
                                List tempList = new ArrayList<>();
                                BottleWrapperBean wrapperBean = new BottleWrapperBean();
                                // group the bottles into pages of six
                                for (int i = 1, size = rsp.getData().list.size(); i <= size; i++) {
                                    tempList.add(rsp.getData().list.get(i - 1));
                                    // i counts from 1, so an item closes after every sixth bottle
                                    // and after the last one. For example, 14 bottles become items
                                    // of 6, 6 and 2.
                                    if (i > 0 && i % 6 == 0 || i == size) {
                                        wrapperBean.bottles = tempList;
                                        wrapperBeans.add(wrapperBean);
                                        wrapperBean = new BottleWrapperBean();
                                        tempList = new ArrayList<>();
                                    }
                                }
                                // On the first page the adapter data is replaced, and pageIndex
                                // moves to 2 so the next load-more asks for page 2.
                                if (pageIndex == 1) {
                                    pageIndex++;
                                    // More than six bottles means more than one item, so a loading
                                    // item of type 1 is appended for the scroll listener to
                                    // trigger on. With six or fewer bottles there is no loading
                                    // item.
                                    if (rsp.getData().list.size() > 6) {
                                        BottleWrapperBean loadBean = new BottleWrapperBean();
                                        loadBean.type = 1;
                                        wrapperBeans.add(loadBean);
                                    }
                                    bottleAdapter.setData(wrapperBeans);
                                    bottleAdapter.notifyDataSetChanged();
                                    if (scrollTop) {
                                        rv_list.scrollToPosition(0);
                                    }
                                    if (rsp.getData().list.size() > 6) {
                                        rv_list.scrollBy(ScreenUtil.dp2px(60), 0);
                                    }
                                } else {
                                    // Later pages are inserted before the last item, the loading
                                    // item, so it stays at the end. Example: with 4 items (3 pages
                                    // plus loading) and 2 new pages, these land at positions 3 and
                                    // 4 and the loading item moves to 5.
                                    if (wrapperBeans.size() > 0) {
                                        int oldCount = bottleAdapter.getItemCount();
                                        bottleAdapter.getData().addAll(bottleAdapter.getItemCount() - 1, wrapperBeans);
                                        bottleAdapter.notifyItemRangeInserted(oldCount - 1, wrapperBeans.size());
                                        pageIndex++;
                                    } else {
                                        bottleAdapter.setLoading(false);
                                        hasMore = false;
                                        bottleAdapter.notifyItemChanged(bottleAdapter.getItemCount() - 1);
                                    }
                                }

                                // A response of fewer than 24 bottles is taken as the last page:
                                // the last item is set to its finished state and further load-more
                                // is blocked. For example, 30 bottles keep paging, while 20 end
                                // it.
                                if (rsp.getData().list.size() < 24) {
                                    bottleAdapter.setLoading(false);
                                    hasMore = false;
                                    bottleAdapter.notifyItemChanged(bottleAdapter.getItemCount() - 1);
                                }
                            } else {
                                // An empty first page clears the list; an empty later page only
                                // ends paging on the last item.
                                if (pageIndex == 1) {
                                    bottleAdapter.setData((List<BottleWrapperBean>) null);
                                    bottleAdapter.notifyDataSetChanged();
                                    hasMore = false;
                                } else {
                                    bottleAdapter.setLoading(false);
                                    hasMore = false;
                                    bottleAdapter.notifyItemChanged(bottleAdapter.getItemCount() - 1);
                                }
                            }
                        } else {
                            // A failed response, or one without data, is handled the same way as
                            // an empty list.
                            if (pageIndex == 1) {
                                bottleAdapter.setData((List<BottleWrapperBean>) null);
                                bottleAdapter.notifyDataSetChanged();
                                hasMore = false;
                            } else {
                                bottleAdapter.setLoading(false);
                                hasMore = false;
                                bottleAdapter.notifyItemChanged(bottleAdapter.getItemCount() - 1);
                            }
                        }
                    }

                    @Override
                    public void showError(Throwable e) {
                        // Errors only release the in-flight flag. hasMore and pageIndex are kept,
                        // so a later scroll to the loading item tries the same page again.
                        if (seq != loadSeq) {
                            return;
                        }
                        loading = false;
                    }
                });
    }

    /**
     * Shows energy as current/max, for example 3/5, and runs the countdown only while it is below
     * max. Unknown energy shows -/- and hides the timer.
     */
    private void updateVitalityView() {
        if (userEnergy == null) {
            tv_vitality.setText("-/-");
            tv_time.setVisibility(View.GONE);
        } else {
            tv_vitality.setText(StringUtils.formatString("%d/%d", userEnergy.energy, userEnergy.maxEnergy));
            if (userEnergy.energy < userEnergy.maxEnergy) {
                startCountdown();
            } else {
                tv_time.setVisibility(View.GONE);
            }
        }
    }

    @SuppressLint("CheckResult")
    private void startCountdown() {
        // The old ticker is disposed first, because this runs on every redraw below max, including
        // from inside the ticker itself.
        stopCountdown();
        // A remaining time of zero or less is replaced by a full recovery period.
        userEnergy.remainTime = userEnergy.remainTime > 0 ? userEnergy.remainTime : userEnergy.recoverPeriodTime;
        tv_time.setVisibility(View.VISIBLE);
        // remainTime is in seconds and is formatted as milliseconds minus one, so 60 seconds is
        // passed as 59999.
        tv_time.setText(DateTime.formatDurationHms(userEnergy.remainTime * 1000 - 1));
        countdownDisposable = Observable.interval(1000, 1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each tick takes one second off. At zero, one energy point is recovered
                        // and the timer resumes at recoverPeriodTime - 1; for example, a
                        // 300-second period resumes at 299. At max, energy is capped and the
                        // ticker is stopped. updateVitalityView then hides the timer, or restarts
                        // the ticker from the time just set if energy is still below max.
                        userEnergy.remainTime--;
                        LogUtils.tag("DBottleActivity").d("remainTime :" + userEnergy.remainTime + "format:" + DateTime.formatDurationHms(userEnergy.remainTime));
                        tv_time.setText(DateTime.formatDurationHms(userEnergy.remainTime * 1000 - 1));
                        if (userEnergy.remainTime <= 0) {
                            userEnergy.remainTime = userEnergy.recoverPeriodTime - 1;
                            if (++userEnergy.energy >= userEnergy.maxEnergy) {
                                userEnergy.energy = userEnergy.maxEnergy;
                                stopCountdown();
                            }
                            updateVitalityView();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                });
    }

    private void stopCountdown() {
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
            countdownDisposable = null;
        }
    }

    /**
     * All four bound views share this handler and are told apart by id. A click is dropped when
     * RxClickUtils.isFastClick(500) reports a fast repeat.
     */
    @OnClick({R.id.toolbar_iv_left, R.id.iv_filter, R.id.tv_throw_bottle, R.id.v_vitality})
    @Override
    public void onClick(View v) {
        if (RxClickUtils.isFastClick(500)) {
            return;
        }
        switch (v.getId()) {
            case R.id.toolbar_iv_left:
                finish();
                break;
            case R.id.iv_filter:
                FilterSexDialog dialog = new FilterSexDialog();
                dialog.setListener(new FilterSexDialog.Listener() {
                    @Override
                    public void onSexSelected(int sex) {
                        // A new filter restarts paging from page 1, sets the loading item back to
                        // its loading state, and clears loading so an in-flight request cannot
                        // block the reload. That request's late response is then discarded by the
                        // loadSeq check.
                        pageIndex = 1;
                        sexFilter = sex;
                        hasMore = true;
                        bottleAdapter.setLoading(true);
                        loading = false;
                        PrefUtil.getInstance().putInt("bottle_sex_filter", sexFilter);
                        LogUtils.tag("bottlesex").d("save sex : " + sexFilter);
                        TrackerManager.getInstance().onEvent(EventEnum.MSGBOTTLE_GENDER_CHANGE, "from", userId, "res", String.valueOf(sexFilter));
                        loadBottles(false, true);
                    }
                });
                dialog.show(getSupportFragmentManager(), FilterSexDialog.class.getName());
                TrackerManager.getInstance().onEvent(EventEnum.MSGBOTTLE_GENDER_CLICK, "from", userId);
                break;
            case R.id.tv_throw_bottle:
                BottleWishEditActivity.start(this);
                TrackerManager.getInstance().onEvent(EventEnum.MSGBOTTLE_BOTTLE_EDIT, "res", hasBottle ? "2" : "1");
                break;
            case R.id.v_vitality:
                hideNetworkTip();
                break;
            default:
                break;
        }
    }


    @Override
    protected void onDestroy() {
        // The animators repeat forever, so they are cancelled here. userEnergy is static and is
        // set to null to drop this screen's value.
        cancelAnimator(cloud1Animator);
        cancelAnimator(cloud2Animator);
        cancelAnimator(islandAnimator);
        cancelAnimator(yachtAnimator);
        userEnergy = null;
        super.onDestroy();
    }

    private void cancelAnimator(ObjectAnimator animator) {
        if (animator != null) {
            if (animator.isRunning()) {
                animator.cancel();
            }
        }
    }

    /**
     * Despite its name, this only shows BottleInstrudutionDialog.
     */
    public void hideNetworkTip() {
        new BottleInstrudutionDialog().show(getSupportFragmentManager(), BottleInstrudutionDialog.class.getName());
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CommonEvent event) {
        // Code 63 clears hasBottle and code 64 sets it, each switching the button label. Code 62
        // carries a bottle id as a Long and costs one energy point the first time that id arrives.
        if (event.code == 63) {
            hasBottle = false;
            tv_throw_bottle.setText(getString(R.string.btn_throw_bottle));
        } else if (event.code == 64) {
            hasBottle = true;
            tv_throw_bottle.setText(getString(R.string.change_bottle));
        } else if (event.code == 62) {
            // The id is recorded even when energy is unknown, so a later duplicate never charges.
            // Reaching exactly 0 sends the extra empty-energy event.
            if (event.data != null && !consumedBottleIds.contains((Long) event.data)) {
                if (userEnergy != null) {
                    userEnergy.energy--;
                    TrackerManager.getInstance().onEvent(EventEnum.MSGBOTTLE_ENERGY);
                    if (userEnergy.energy == 0) {
                        TrackerManager.getInstance().onEvent(EventEnum.MSGBOTTLE_ENERGY_EMPTY);
                    }
                }
                updateVitalityView();
                consumedBottleIds.add((Long) event.data);
            }
        }
    }

    /**
     * Triggers a load-more when scrolling stops with the last adapter item laid out and that item
     * is of type 1. A list that ends on a page of bottles never loads more.
     */
    public class ScrollListener extends RecyclerView.OnScrollListener {

        public final LinearLayoutManager layoutManager;

        public ScrollListener(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            int lastPosition = layoutManager.findLastVisibleItemPosition();
            // load the next page once the trailing loading item is fully reached
            if (lastPosition == bottleAdapter.getItemCount() - 1 && newState == RecyclerView.SCROLL_STATE_IDLE && layoutManager.findViewByPosition(lastPosition) != null) {
                if (bottleAdapter.getItem(lastPosition).type == 1) {
                    loadBottles(true, false);
                }
            }
        }
    }
}
