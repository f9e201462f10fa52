/*
 * Shows a rotating banner of server-recommended items inside a live room and reports their
 * impressions and clicks. Each constructor inflates the layout and sends one recommendation
 * request. When a non-empty list comes back, setupData builds an adapter over a self-scrolling
 * pager and fills the dot indicator. Auto-scroll may only run while the view is in a window, so
 * the network reply and the attach/detach callbacks share the attached flag and the viewPager
 * field. Clicks go to an optional Listener after the tracking event is sent.
 */
package com.dallevex.niko.common.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.hcg.CommonRecom;
import com.dallevex.omhcg.hcg.GetCommonRecomReq;
import com.dallevex.omhcg.hcg.GetCommonRecomRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.AudioLiveApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.RxThreadComposeUtil;
import com.dallevex.omhcg.util.ScreenUtil;
import com.dallevex.omhcg.util.imageloader.GlideImageLoader;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.banner.SmoothAutoScrollViewPager;
import com.dallevex.omhcg.view.banner.SmoothBaseBannerAdapter;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class LiveRoomBannerView extends RelativeLayout {
    SmoothAutoScrollViewPager viewPager;
    /**
     * Recommendation ids already reported as shown by this view instance, so each id raises
     * ROOM_FLOATING_SHOW at most once however often the banner cycles back to it.
     */
    private ArrayList<Long> shownRecomIds = new ArrayList<>();

    /**
     * Set in onAttachedToWindow and cleared in onDetachedFromWindow; lets setupData tell whether
     * it can start scrolling at once when the reply arrives.
     */
    private boolean attached;

    public interface Listener {
        void onRecomClick(CommonRecom bean);
    }

    Listener listener;

    /**
     * Every constructor inflates the layout and fires the request, so each new instance costs one
     * network call.
     */
    public LiveRoomBannerView(Context context) {
        super(context);
        requestBanner(context);
    }

    public LiveRoomBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        requestBanner(context);
    }

    public LiveRoomBannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs,defStyleAttr);
        requestBanner(context);
    }

    public LiveRoomBannerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        requestBanner(context);
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @SuppressLint("CheckResult")
    private void requestBanner(final Context context) {
        // Inflation must come before the request because setupData later looks up the pager and
        // dot layout among these inflated children.
        LayoutInflater.from(context).inflate(R.layout.living_room_banner_view, this, true);

        GetCommonRecomReq request = new GetCommonRecomReq();
        // Requests the recommendation set with code 7 for the current user id.
        request.recomCode = 7;
        request.setTId(UserManager.getUserIdModel());
        RetrofitManager.getInstance().create(AudioLiveApi.class)
                .getCommonRecom(request)
                .compose(RxThreadComposeUtil.create())
                .subscribe(new Consumer<TafResponse<GetCommonRecomRsp>>() {
                    @Override
                    public void accept(TafResponse<GetCommonRecomRsp> beanTafResponse) throws Exception {
                        // All three checks must pass: a failed response, missing data, or an empty
                        // or null list each hide the banner.
                        if (beanTafResponse.isSuccess()
                                && beanTafResponse.getData() != null
                                && !CollectionUtils.isEmpty(beanTafResponse.getData().list)) {
                            setVisibility(VISIBLE);
                            setupData(beanTafResponse.getData().list);
                        } else {
                            // INVISIBLE rather than GONE, so the banner keeps its space in the
                            // parent layout.
                            setVisibility(INVISIBLE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A network or parsing error is treated like an empty result.
                        setVisibility(INVISIBLE);
                    }
                });


    }

    private void setupData(List<CommonRecom> datas) {
        // The pager is found only here, so it stays null until a non-empty reply arrives, and the
        // attach/detach hooks check for that.
        viewPager = (SmoothAutoScrollViewPager) findViewById(R.id.viewpager);
        LinearLayout dotLayout = (LinearLayout) findViewById(R.id.ad_dot);
        // Local copy of the field that was just assigned; both refer to the same pager.
        SmoothAutoScrollViewPager viewPager = this.viewPager;
        SmoothBaseBannerAdapter<CommonRecom> adapter = new SmoothBaseBannerAdapter<CommonRecom>(getContext(), this.viewPager) {

            @Override
            public View createItemView(CommonRecom bean) {
                return createImageView(bean);
            }

            @Override
            protected void onExpose(CommonRecom bean) {
                recordExposure(bean);
            }

            @Override
            protected void onItemClick(CommonRecom bean, int position) {
                handleClick(bean, position);
            }

            // Returns null for a null bean; otherwise an image view loading the cover image
            // through Glide.
            public View createImageView(CommonRecom bean) {
                if (bean == null) {
                    return null;
                }
                ImageView iv = new ImageView(context);
                iv.setScaleType(ImageView.ScaleType.FIT_CENTER);
                GlideImageLoader.loadImage(iv, (Object) bean.coverImage);
                return iv;
            }

            protected void recordExposure(CommonRecom bean) {
                // Skips null beans and ids already in shownRecomIds; recomId is a boxed Long here,
                // so contains compares by value.
                if (bean == null || shownRecomIds.contains(bean.recomId)) {
                    return;
                } else {
                    shownRecomIds.add(bean.recomId);
                    TrackerManager.getInstance().onEvent(EventEnum.ROOM_FLOATING_SHOW, "res", bean.recomId + "");
                }
            }

            // The click event is tracked even when no listener is set.
            protected void handleClick(CommonRecom bean, int pisition) {
                TrackerManager.getInstance().onEvent(EventEnum.ROOM_FLOATING_CLICK, "res", bean.recomId + "");
                if (listener != null)
                    listener.onRecomClick(bean);
            }

            @Override
            protected void onPageChanged(int index) {
                // Keeps the dot indicator in step with the page the pager shows.
                updateDots(dotLayout, index);
            }

            @Override
            protected int getDotMargin() {
                return ScreenUtil.dpToPx(1.5f);
            }

            @Override
            protected int getNormalDotRes() {
                return R.drawable.icon_banner_dot_nor_live;
            }

            @Override
            protected int getSelectedDotRes() {
                return R.drawable.icon_banner_dot_pre_live;
            }
        };
        viewPager.setAdapter(adapter);
        // Cycles through the items with a 5000 interval, and pauses auto-scroll while the user
        // touches the pager.
        viewPager.setInterval(5000);
        viewPager.setCycle(true);
        viewPager.setBorderAnimation(true);
        viewPager.setStopScrollWhenTouch(true);
        viewPager.setSlideBorderMode(1);
        adapter.setData(datas);
        // Creates one dot per recommendation, using the dot resources and the 1.5dp margin
        // supplied above.
        adapter.initDots(dotLayout, datas.size());
        adapter.notifyDataSetChanged();
        // With more than one item the pager starts at a large multiple of the real count, for
        // example 3 items start at 300, leaving room to swipe backward; a single item stays at
        // position 0.
        if (adapter.getRealCount() > 1) {
            viewPager.setCurrentItem(adapter.getRealCount() * 100);
        }
        // If the reply arrives before attach, scrolling is instead started by onAttachedToWindow.
        if (attached) viewPager.startAutoScroll();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Covers the case where data arrived while the view was detached.
        if (null != viewPager) viewPager.startAutoScroll();
    }

    @Override
    protected void onDetachedFromWindow() {
        // The flag is cleared and scrolling stopped before the superclass detaches the view.
        attached = false;
        if (null != viewPager) viewPager.stopAutoScroll();
        super.onDetachedFromWindow();
    }
}
