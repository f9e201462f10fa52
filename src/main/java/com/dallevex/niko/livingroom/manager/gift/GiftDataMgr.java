/*
 * Loads the gift catalogue and turns it into pages of at most eight gifts per category for the
 * gift panel. refreshGifts reads a serialized cached list first and the network list second,
 * merges each with the free gifts of the current anchor's country, and rebuilds the global
 * giftBeans and secondaryGiftBeans before emitting on giftUpdateSubject. The request methods fill
 * separate per-country maps for the anchor and noble gift lists, keyed by country code and split
 * by whether scenes is 4. Per-gift "new" flags are kept in a shared-preferences file and rewritten
 * on each catalogue change. The singleton also holds the selected gift, its count and a reusable
 * GiftDataEvent, and updateMaxNum pushes limit changes into every cached page.
 */
package com.dallevex.niko.livingroom.manager.gift;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.amazonaws.util.IOUtils;
import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.FP;
import com.duowan.ark.util.KLog;
import com.google.android.gms.common.util.CollectionUtils;
import com.dallevex.niko.livingroom.event.LivingSelectedGiftCountChanged;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.model.impl.LivingRoomModelImpl;
import com.dallevex.niko.usersystem.UserRegionLanguageMgr;
import com.dallevex.niko.usersystem.event.OnLanguageChangedEvent;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.PatternUtil;
import com.dallevex.omhcg.base.SharedPreferenceManager;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.language.LanguageUtil;
import com.dallevex.omhcg.hcg.GetFreeGiftRsp;
import com.dallevex.omhcg.hcg.GetGiftsListRsp;
import com.dallevex.omhcg.hcg.GetVipGiftsListRsp;
import com.dallevex.omhcg.hcg.PropsItem;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;
import com.dallevex.omhcg.view.guide.ViewInfo;

import huya.com.libcommon.bind.DependencyProperty;
import huya.com.libcommon.eventbus.EventBusManager;
import huya.com.libcommon.utils.RxUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.Subscribe;

public class GiftDataMgr {
    private static final String TAG = "GiftDataMgr";
    /**
     * Written under the class lock in getInstance and volatile so a thread that skips the lock
     * never sees a half-built manager.
     */
    private static volatile GiftDataMgr instance;

    /**
     * md5 of the last catalogue that was turned into pages, empty until the first one;
     * refreshGifts and loadNetworkGiftList skip work when a response carries the same value.
     */
    private String lastMd5 = "";
    /**
     * Flat list behind the current category pages, used by updateMaxNum and findTypeTwoGift;
     * refreshGifts and requestAnchorGifts each replace its contents.
     */
    private List<PropsItem> propsList = new ArrayList<>();
    /**
     * Unfiltered list from the last requestAnchorGifts, searched by findPropsItem; a copy-on-write
     * list lets that scan run while an io-thread callback clears and refills it.
     */
    private CopyOnWriteArrayList<PropsItem> allPropsItems = new CopyOnWriteArrayList<>();
    /**
     * Category index to paged gifts, built by refreshGifts from free gifts plus the catalogue;
     * getAnchorGiftBean falls back to it.
     */
    private SparseArray<GiftBean> giftBeans = new SparseArray<>();
    /**
     * Same paging but built from catalogue gifts only, without free gifts and without the
     * effect-info filter; getFilteredGiftBean derives its per-scene beans from category 0 here.
     */
    private SparseArray<GiftBean> secondaryGiftBeans = new SparseArray<>();
    /**
     * Gift id string to its raw showScenes string ("" when the gift has none), refilled whenever
     * clearCaches runs.
     */
    private HashMap<String, String> showScenesMap = new HashMap<>();
    /**
     * Per-scene results of getFilteredGiftBean keyed by the scene number as a string; emptied by
     * clearCaches so a new catalogue is filtered again.
     */
    private HashMap<String, GiftBean> giftBeanCache = new HashMap<>();

    /**
     * Country code to category pages from requestAnchorGifts for any scenes value other than 4.
     */
    private Map<String, SparseArray<GiftBean>> anchorGiftBeans = new HashMap<>();
    /**
     * Country code to category pages from requestAnchorGifts when scenes is 4.
     */
    private Map<String, SparseArray<GiftBean>> anchorVipGiftBeans = new HashMap<>();
    /**
     * Gift id string to a flag string, merged from the server setting by loadGiftFlags and parsed
     * by getGiftFlag.
     */
    private Map<String, String> giftFlags = new HashMap<>();
    /**
     * Kept at 1 or more by setGiftCount and reset to 1 by resetGiftState.
     */
    private int giftCount = 1;
    /**
     * Created lazily by getSelectedGiftProperty and dropped by resetGiftState, so setSelectedGift
     * does nothing between those calls.
     */
    private DependencyProperty<PropsItem> selectedGiftProperty;

    // Noble gift lists per country code
    private Map<String, SparseArray<GiftBean>> nobleGiftBeans = new HashMap<>();
    /**
     * Noble pages for scenes 4, keyed the same way as nobleGiftBeans.
     */
    private Map<String, SparseArray<GiftBean>> nobleAnchorGiftBeans = new HashMap<>();

    private List<ViewInfo> guideViewInfos = new ArrayList<>();
    /**
     * Set by updateGiftFlags from whether the first-load key is already stored in the flag
     * preferences.
     */
    private boolean isFirstLoad = true;
    /**
     * Gift interface update Observer
     */
    private final Subject<Boolean> giftUpdateSubject = PublishSubject.create();
    /**
     * Copied from the status of each noble-gift response; hasVipGifts reports value 1, and value 2
     * stops the noble list from being built.
     */
    private int vipStatus = 0;
    /**
     * One shared instance that updateGiftDataEvent mutates in place.
     */
    private GiftDataEvent giftDataEvent;

    private LivingRoomModelImpl model;
    /**
     * App language id captured at construction and refreshed on each refreshGifts call.
     */
    private String languageCode;


    /**
     * One category's gifts split into pages; pages is keyed 0 to pageCount - 1 and each page holds
     * at most the page size passed to paginateGifts.
     */
    public static class GiftBean {
        public SparseArray<List<PropsItem>> pages;
        public int pageCount;
        //Gift category
        public int category;

        public GiftBean() {
            pages = new SparseArray<>();
        }
    }

    /**
     * Registering on the event bus here is what lets onLanguageChanged receive language switches
     * for the life of the singleton.
     */
    private GiftDataMgr() {
        model = new LivingRoomModelImpl();
        languageCode = UserRegionLanguageMgr.getAppLanguageId();
        EventBusManager.register(this);
    }

    /**
     * Double-checked locking: the outer check avoids taking the lock once the instance exists, the
     * inner one stops two racing threads from both constructing it.
     */
    public static GiftDataMgr getInstance() {
        if (instance == null) {
            synchronized (GiftDataMgr.class) {
                if (instance == null) {
                    instance = new GiftDataMgr();
                }
            }
        }
        return instance;
    }

    /**
     * Gift categories,
     * Each category needs 2 lines and 4 gifts per line.
     */

    private void buildCategories(List<PropsItem> data, SparseArray<GiftBean> beans) {
        // Categories are numbered 0 to n - 1, where n is the number of distinct iClass values, and
        // each bean is paged by matching iClass to that index. With classes {0, 1} and 19 gifts in
        // class 0, category 0 gets 3 pages; an item whose iClass is n or higher matches no index
        // and lands on no page.
        if (data == null
                || beans == null)
            return;

        Set<Integer> categoryList = new HashSet<>();
        for (PropsItem item : data) {
            categoryList.add(item.iClass);
        }

        int categories = categoryList.size();

        // Existing entries in beans with the same keys are replaced by fresh beans, so their old
        // pages are not reused.
        for (int i = 0; i < categories; i++) {
            GiftBean giftBean = new GiftBean();
            giftBean.category = i;
            beans.put(i, giftBean);
        }

        for (int i = 0; i < categories; i++) {
            List<PropsItem> data2 = new ArrayList<>();
            for (PropsItem item : data) {
                if (item.iClass == i) {
                    data2.add(item);
                }
            }

            int max_in_line = 4;
            int max_line = 2;

            // 4 gifts per line times 2 lines gives the page size of 8.
            int max = max_in_line * max_line;
            paginateGifts(max, data2, beans.get(i));
        }
    }

    /**
     * Splits giftList in order into pages of pageSizeMax and stores them in bean.pages. With 19
     * gifts and a size of 8: 19 % 8 is 3, so pageCount is 19 / 8 + 1 = 3, and the pages are 0..7,
     * 8..15 and 16..18. An empty list gives pageCount 0 and adds no pages.
     */
    private void paginateGifts(int pageSizeMax, List<PropsItem> giftList, GiftBean bean) {
        SparseArray<List<PropsItem>> pages = bean.pages;
        if (pages == null)
            return;

        int listSize = giftList.size();
        int pageSize = listSize % pageSizeMax == 0 ? listSize / pageSizeMax : listSize / pageSizeMax + 1;
        bean.pageCount = pageSize;
        for (int j = 0; j < pageSize; j++) {
            List<PropsItem> list = new ArrayList<>();
            int start = j * pageSizeMax;
            // Clamps the last page to the list end so a short final page does not read past the
            // list.
            int end = start + pageSizeMax >= listSize ? listSize : start + pageSizeMax;
            for (int k = start; k < end; k++) {
                list.add(giftList.get(k));
            }
            pages.put(j, list);
        }
    }

    /**
     * Returns null when refreshGifts has not built that category.
     */
    public GiftBean getGiftBean(int category) {
        return giftBeans.get(category);
    }

    public GiftBean getSecondaryGiftBean(int category) {
        return secondaryGiftBeans.get(category);
    }

    /**
     * Gives category 0 of secondaryGiftBeans, narrowed to the gifts that may show in this scene,
     * and caches the result per scene until clearCaches runs. A gift is kept when it has no
     * showScenes entry, an empty one, or one that contains the scene number as a substring. With
     * showScenes "1,2", scene 2 keeps the gift and scene 3 drops it.
     */
    public GiftBean getFilteredGiftBean(int scene) {
        GiftBean fGiftBean = null;
        String sceneStr = String.valueOf(scene);

        fGiftBean = giftBeanCache.get(sceneStr);
        if (fGiftBean == null) {
            GiftBean secondaryGiftBean = getSecondaryGiftBean(0);//secondaryGiftBeans
            if (secondaryGiftBean != null) {
                // Without scene data no filtering is possible, so the secondary bean itself is
                // returned and cached rather than a copy.
                if (showScenesMap == null
                        || showScenesMap.size() == 0) {
                    fGiftBean = secondaryGiftBean;
                } else {
                    fGiftBean = new GiftBean();
                    fGiftBean.category = secondaryGiftBean.category;
                    fGiftBean.pages = new SparseArray<>();
                    List<PropsItem> list = new ArrayList<>();
                    for (int i = 0; i < secondaryGiftBean.pages.size(); i++) {
                        List<PropsItem> giftList = secondaryGiftBean.pages.get(i);
                        for (PropsItem item : giftList) {
                            String giftIdStr = String.valueOf(item.getIPropsId());
                            if (showScenesMap.containsKey(giftIdStr)) {
                                String showScenes = showScenesMap.get(giftIdStr);
                                if (!TextUtils.isEmpty(showScenes)
                                        && (showScenes == null || !showScenes.contains(sceneStr))) {
                                    continue;
                                } else {
                                    list.add(item);
                                }
                            } else {
                                list.add(item);
                            }
                        }
                    }
                    // The kept gifts from every page are joined and re-paged at 8, so removed
                    // gifts leave no gaps in the pages.
                    paginateGifts(8, list, fGiftBean);
                }
            }
            // Nothing is cached when secondaryGiftBeans has no category 0, so a later call tries
            // again once refreshGifts has built it.
            if (fGiftBean != null) {
                giftBeanCache.put(sceneStr, fGiftBean);
            }
        }

        return fGiftBean;
    }

    /**
     * Counts only the categories held in giftBeans, not the per-country maps.
     */
    public int getCategoryCount() {
        return giftBeans.size();
    }

    /**
     * Linear scan of the list from the last requestAnchorGifts; null entries are reported to the
     * tracker with the requested id and skipped, and the result is null when no id matches.
     */
    public PropsItem findPropsItem(int giftId) {
        Iterator<PropsItem> obItr = allPropsItems.iterator();
        while (obItr.hasNext()) {
            PropsItem item = obItr.next();
            if (item == null) {
                TrackerManager.getInstance().onEvent(EventEnum.EVENT_GIFT_ID_NULL, "giftId", String.valueOf(giftId));
                continue;
            }
            if (item.iPropsId == giftId) {
                return item;
            }
        }
        return null;
    }

    public Subject<Boolean> getGiftUpdateSubject() {
        return giftUpdateSubject;
    }


    /**
     * True only after a noble-gift response has set vipStatus to 1.
     */
    public boolean hasVipGifts() {
        return vipStatus == 1;
    }

    /**
     * Get the gift list with VIP gift category
     */

    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void requestNobleGifts(final int scenes) {
        // Scenes 4 keys the request and the stored result by the app's country code, and any other
        // scenes value uses the current anchor's country; getAnchorNobleGiftBean picks the same
        // key.
        String countryCode;
        if (scenes == 4) {
            countryCode = LanguageUtil.getCountryCode();
        } else {
            countryCode = LivingRoomManager.getInstance().getCurrentAnchorCountryCode();
        }
        final String finalCountryCode = countryCode;
        // retry(2) resubscribes up to twice on error before the error consumer logs it.
        model.getVipGiftsList2(finalCountryCode)
                .subscribeOn(Schedulers.io())
                .retry(2)
                .subscribe(new Consumer<GetVipGiftsListRsp>() {
                    @Override
                    public void accept(GetVipGiftsListRsp giftsListRsp) throws Exception {
                        if (giftsListRsp != null) {
                            vipStatus = giftsListRsp.status;
                        }
                        // An empty list or status 2 leaves any pages already stored for this
                        // country as they were.
                        if (giftsListRsp != null && !giftsListRsp.getVPropsItemList().isEmpty() && vipStatus != 2) {
                            List<PropsItem> nobleGiftList = new ArrayList<>();
                            for (PropsItem item : giftsListRsp.getVPropsItemList()) {
                                if (item != null) {
                                    LogUtils.tag(TAG).d("getNobleGiftsListByCountryCode from %s ipropsId %s item.showScenes %s",
                                            scenes, item.iPropsId, item.showScenes);
                                    // Scenes 4 keeps gifts whose showScenes is empty or contains
                                    // "5"; other scenes keep those that are empty or contain "4".
                                    // The test is a substring match on the raw string.
                                    if (scenes == 4) {
                                        if (!TextUtils.isEmpty(item.showScenes)
                                                && (!item.showScenes.contains(String.valueOf(5)))
                                                ) {
                                            continue;
                                        } else {
                                            nobleGiftList.add(item);
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(item.showScenes)
                                                && (!item.showScenes.contains(String.valueOf(4)))
                                                ) {
                                            continue;
                                        } else {
                                            nobleGiftList.add(item);
                                        }
                                    }

                                }
                            }
                            LogUtils.d("getNobleGiftsListByCountryCode size" + nobleGiftList.size());

                            // A fresh array is built and then put into the map, so lookups see
                            // either the old pages or the complete new ones.
                            SparseArray<GiftBean> nobleConfirmGiftBeans = new SparseArray<>();
                            buildNobleCategories(nobleGiftList, nobleConfirmGiftBeans);
                            if (scenes == 4) {
                                nobleAnchorGiftBeans.put(finalCountryCode, nobleConfirmGiftBeans);
                            } else {
                                nobleGiftBeans.put(finalCountryCode, nobleConfirmGiftBeans);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("GiftDataMgr-->getNobleGiftsListByCountryCode error:" + throwable.getMessage());
                    }
                });
    }

    /**
     * Every noble gift goes into a single bean at category key 1, split into pages of 8, so
     * lookups for other categories in the noble maps return null.
     */
    private void buildNobleCategories(List<PropsItem> data, SparseArray<GiftBean> beans) {
        if (data == null
                || beans == null) {
            return;
        }
        GiftBean giftBean = new GiftBean();
        giftBean.category = 1;
        beans.put(1, giftBean);

        int max_in_line = 4;
        paginateGifts(max_in_line * 2, data, beans.get(1));
    }

    @SuppressLint({"RxLeakedSubscription", "CheckResult"})
    public void requestAnchorGifts(final int scenes) {

        // Same country choice as requestNobleGifts: app country for scenes 4, anchor country
        // otherwise.
        String countryCode;
        if (scenes == 4) {
            countryCode = LanguageUtil.getCountryCode();
        } else {
            countryCode = LivingRoomManager.getInstance().getCurrentAnchorCountryCode();
        }

        final String finalCountryCode = countryCode;
        // zip pairs the first catalogue response with the first free-gift response, so both
        // requests must emit before the pages are rebuilt.
        Observable.zip(model.getGiftsListByType(finalCountryCode), model.getFreeGift2(finalCountryCode),
                new BiFunction<GetGiftsListRsp, TafResponse<GetFreeGiftRsp>, List<PropsItem>>() {
                    @Override
                    public List<PropsItem> apply(GetGiftsListRsp giftsListRsp, TafResponse<GetFreeGiftRsp> getFreeGiftRspTafResponse) throws Exception {
                        // Free gifts go first so they appear at the start of the first page.
                        List<PropsItem> zipList = new ArrayList<>();
                        if (getFreeGiftRspTafResponse != null
                                && getFreeGiftRspTafResponse.isSuccess()
                                && getFreeGiftRspTafResponse.getData() != null
                                && !CollectionUtils.isEmpty(getFreeGiftRspTafResponse.getData().vPropsItemList)) {
                            for (PropsItem item : getFreeGiftRspTafResponse.getData().vPropsItemList) {
                                if (item != null) {
                                    zipList.add(item);
                                }
                            }
                        }

                        // Clearing here drops show-scene entries and filtered beans of the
                        // previous list before cacheShowScenes refills the map from this one.
                        clearCaches();
                        // When the catalogue is empty, allPropsItems keeps its earlier contents
                        // and only the free gifts are paged.
                        if (giftsListRsp != null && !CollectionUtils.isEmpty(giftsListRsp.getVPropsItemList())) {
                            allPropsItems.clear();
                            allPropsItems.addAll(giftsListRsp.getVPropsItemList());
                            for (PropsItem item : giftsListRsp.getVPropsItemList()) {
                                if (item != null) {
                                    LogUtils.tag(TAG).d("requestDataByAnchorCountryCode from %s ipropsId %s item.showScenes %s", scenes, item.iPropsId, item.showScenes);
                                    cacheShowScenes(item);
                                    // Scenes 4 keeps catalogue gifts whose showScenes is empty or
                                    // contains "2"; other scenes keep those that are empty or
                                    // contain "1".
                                    if (scenes == 4) {
                                        if (!TextUtils.isEmpty(item.showScenes)
                                                && (!item.showScenes.contains(String.valueOf(2)))
                                                ) {
                                            continue;
                                        } else {
                                            zipList.add(item);
                                        }
                                    } else {
                                        if (!TextUtils.isEmpty(item.showScenes)
                                                && (!item.showScenes.contains(String.valueOf(1)))
                                                ) {
                                            continue;
                                        } else {
                                            zipList.add(item);
                                        }
                                    }

                                }
                            }
                        }
                        return zipList;
                    }
                })
                .subscribeOn(Schedulers.io())
                .retry(2)
                .subscribe(new Consumer<List<PropsItem>>() {
                    @Override
                    public void accept(List<PropsItem> giftsList) throws Exception {
                        SparseArray<GiftBean> countryGiftBeans = new SparseArray<>();
                        // propsList is replaced here as well, so updateMaxNum and findTypeTwoGift
                        // now see this country's list.
                        propsList.clear();
                        propsList.addAll(giftsList);
                        buildCategories(giftsList, countryGiftBeans);
                        if (scenes == 4) {
                            anchorVipGiftBeans.put(finalCountryCode, countryGiftBeans);
                        } else {
                            anchorGiftBeans.put(finalCountryCode, countryGiftBeans);
                        }

                        LogUtils.tag(TAG).d("GiftDataMgr-->requestDataByAnchorCountryCode success:" + countryGiftBeans.size());

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.error("GiftDataMgr-->requestDataByAnchorCountryCode error:" + throwable.getMessage());
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void requestCountryGifts() {
        // No request is made while the anchor country is unknown.
        final String countryCode = LivingRoomManager.getInstance().getCurrentAnchorCountryCode();
        if (countryCode == null) {
            LogUtils.tag(TAG).d("GiftDataMgr-->requestDataByAnchorCountryCode returned,countryCode:" + countryCode);
            return;
        }
        LogUtils.tag(TAG).d("GiftDataMgr-->requestDataByAnchorCountryCode countryCode:" + countryCode);
        model.getFreeGift2(countryCode).subscribeOn(Schedulers.io())
                .subscribe(new Consumer<TafResponse<GetFreeGiftRsp>>() {
                    @Override
                    public void accept(TafResponse<GetFreeGiftRsp> getFreeGiftRspTafResponse) throws Exception {
                        if (getFreeGiftRspTafResponse != null) {
                            if (getFreeGiftRspTafResponse.isSuccess()) {
                            } else {
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("GiftDataMgr-->requestDataByAnchorCountryCode error:" + throwable.getMessage());
                    }
                });
    }


    /**
     * Only the non-scene-4 anchor map is cleared; anchorVipGiftBeans and the noble maps keep their
     * entries.
     */
    public void clearAnchorGifts() {
        anchorGiftBeans.clear();
    }

    /**
     * Looks up the per-country pages for the same country the request methods use and, if there
     * are none, falls back to the global giftBeans entry for the category.
     */
    public GiftBean getAnchorGiftBean(int scenes, int category) {
        LogUtils.tag(TAG).d("GiftDataMgr-->getGiftBean,countryCode:" + null);
        String countryCode = scenes == 4 ? LanguageUtil.getCountryCode() : LivingRoomManager.getInstance().getCurrentAnchorCountryCode();
        GiftBean giftBean = getInstance().getGiftBeanByCountry(scenes, countryCode, category);
        if (giftBean == null) {
            LogUtils.tag(TAG).d("GiftDataMgr-->getGiftBeanByAnchorCountryCode is null");
            giftBean = getInstance().getGiftBean(category);
        }

        return giftBean;
    }


    /**
     * Unlike getAnchorGiftBean there is no fallback, so the result is null until requestNobleGifts
     * has stored pages for this country and category.
     */
    public GiftBean getAnchorNobleGiftBean(int scenes, int category) {
        LogUtils.tag(TAG).d("GiftDataMgr-->getGiftBean,countryCode:" + null);
        String countryCode = scenes == 4 ? LanguageUtil.getCountryCode() : LivingRoomManager.getInstance().getCurrentAnchorCountryCode();
        GiftBean giftBean = getInstance().getNobleGiftBeanByCountry(scenes, countryCode, category);
        if (giftBean == null) {
            LogUtils.tag(TAG).d("GiftDataMgr-->getNobleGiftBeanByAnchorCountryCode is null");
        }

        return giftBean;
    }

    /**
     * Returns null when the country has no entry or its array has no bean for the category; the
     * containsKey check keeps a missing country from dereferencing a null array.
     */
    public GiftBean getGiftBeanByCountry(int scenes, String country, int category) {

        LogUtils.tag(TAG).d("GiftDataMgr-->getGiftBeanByAnchorCountryCode,countryCode:" + country + "  category:" + category);
        if (scenes == 4) {
            if (anchorVipGiftBeans.containsKey(country)) {
                return anchorVipGiftBeans.get(country).get(category);
            }
        } else {
            if (anchorGiftBeans.containsKey(country)) {
                return anchorGiftBeans.get(country).get(category);
            }
        }
        return null;
    }

    /**
     * Same lookup as getGiftBeanByCountry over the noble maps, where only category 1 is ever
     * filled.
     */
    public GiftBean getNobleGiftBeanByCountry(int scenes, String country, int category) {
        LogUtils.tag(TAG).d("GiftDataMgr-->getGiftBeanByAnchorCountryCode,countryCode:" + country + "  category:" + category);
        if (scenes == 4) {
            if (nobleAnchorGiftBeans.containsKey(country)) {
                return nobleAnchorGiftBeans.get(country).get(category);
            }
        } else {
            if (nobleGiftBeans.containsKey(country)) {
                return nobleGiftBeans.get(country).get(category);
            }
        }
        return null;
    }

    /**
     * Synchronize the maximum number of gifts to the list
     */
    public void syncMaxNum(PropsItem item) {
        if (item == null) {
            return;
        }
        updateMaxNum(item.iPropsId, item.iMaxNum);
    }

    /**
     * Update max_num association for gifts
     */
    public void updateMaxNum(int iPropsId, int iMaxNum) {
        // The selected gift is updated first so the current selection shows the new limit even if
        // it belongs to no cached page.
        if (selectedGiftProperty != null
                && selectedGiftProperty.getPropertiesValue() != null
                && selectedGiftProperty.getPropertiesValue().iPropsId == iPropsId) {
            selectedGiftProperty.getPropertiesValue().iMaxNum = iMaxNum;
        }

        //Gift category
        for (int i = 0, len = giftBeans.size(); i < len; i++) {
            GiftBean giftBean = giftBeans.get(i);
            if (giftBean == null || giftBean.pages.size() <= 0)
                continue;

            //Get the gift list of each page
            for (int j = 0, pagesSize = giftBean.pages.size(); j < pagesSize; j++) {
                List<PropsItem> props = giftBean.pages.get(j);
                if (CollectionUtils.isEmpty(props))
                    continue;
                for (PropsItem item : props) {
                    if (item.iPropsId == iPropsId) {
                        LogUtils.tag(TAG).d("update iMaxNum " + item.iMaxNum);
                        item.iMaxNum = iMaxNum;
                        // Gift ids are unique within a page, so the loop stops at the first match;
                        // the same object can also sit in propsList, and setting it twice leaves
                        // the same value.
                        break;
                    }
                }
            }
        }

        for (PropsItem item : propsList) {
            if (item.iPropsId == iPropsId) {
                item.iMaxNum = iMaxNum;
                LogUtils.tag(TAG).d("update iMaxNum 1   " + item.iMaxNum);
                break;
            }
        }

        //Update the per-country gift packages of scene 4
        for (SparseArray<GiftBean> val : anchorVipGiftBeans.values()) {
            if (val == null || val.size() <= 0) {
                continue;
            }
            //Gift category
            for (int i = 0, len = val.size(); i < len; i++) {
                GiftBean giftBean = val.get(i);
                if (giftBean == null || giftBean.pages.size() <= 0)
                    continue;

                //Get the gift list of each page
                for (int j = 0, pagesSize = giftBean.pages.size(); j < pagesSize; j++) {
                    List<PropsItem> props = giftBean.pages.get(j);
                    if (CollectionUtils.isEmpty(props))
                        continue;
                    for (PropsItem item : props) {
                        if (item.iPropsId == iPropsId) {
                            LogUtils.tag(TAG).d("update iMaxNum " + item.iMaxNum);
                            item.iMaxNum = iMaxNum;
                            break;
                        }
                    }
                }
            }
        }

        //Update the per-country gift packages of the other scenes
        for (SparseArray<GiftBean> val : anchorGiftBeans.values()) {
            if (val == null || val.size() <= 0) {
                continue;
            }
            //Gift category
            for (int i = 0, len = val.size(); i < len; i++) {
                GiftBean giftBean = val.get(i);
                if (giftBean == null || giftBean.pages.size() <= 0)
                    continue;

                //Get the gift list of each page
                for (int j = 0, pagesSize = giftBean.pages.size(); j < pagesSize; j++) {
                    List<PropsItem> props = giftBean.pages.get(j);
                    if (CollectionUtils.isEmpty(props))
                        continue;
                    for (PropsItem item : props) {
                        if (item.iPropsId == iPropsId) {
                            LogUtils.tag(TAG).d("update iMaxNum " + item.iMaxNum);
                            item.iMaxNum = iMaxNum;
                            break;
                        }
                    }
                }
            }
        }
    }

    private Disposable giftDisposable;
    private Disposable dataDisposable;

    /**
     * Pull the gift list from the server and update the gift cache
     */
    @SuppressLint("CheckResult")
    public synchronized void refreshGifts() {
        if (giftDisposable != null && !giftDisposable.isDisposed()) {
            giftDisposable.dispose();
        }

        String countryCode = LivingRoomManager.getInstance().getCurrentAnchorCountryCode();
        // Taken fresh because a language change triggers this method.
        languageCode = UserRegionLanguageMgr.getAppLanguageId();

        //get the normal data source
        Observable<Pair<List<PropsItem>, List<PropsItem>>> normalGiftObservable = Observable.concat(loadGiftList(), loadNetworkGiftList())
                //zip with the free gifts of the anchor's country
                .zipWith(model.getFreeGift2(countryCode),
                        new BiFunction<GetGiftsListRsp, TafResponse<GetFreeGiftRsp>, Pair<List<PropsItem>, List<PropsItem>>>() {
                            @Override
                            public Pair<List<PropsItem>, List<PropsItem>> apply(GetGiftsListRsp giftsListRsp, TafResponse<GetFreeGiftRsp> getFreeGiftRspTafResponse) throws Exception {
                                List<PropsItem> zipList = new ArrayList<PropsItem>();
                                // Work is done only for a new md5; with an unchanged md5 the
                                // branch below returns null for both halves, which are skipped.
                                if (giftsListRsp != null && (TextUtils.isEmpty(lastMd5) || !lastMd5.equals(giftsListRsp.sMd5))) {
                                    // Storing the md5 before returning means a network response
                                    // with the same md5 as the cached one yields the null pair and
                                    // rebuilds nothing a second time.
                                    lastMd5 = giftsListRsp.sMd5;
                                    if (getFreeGiftRspTafResponse != null
                                            && getFreeGiftRspTafResponse.isSuccess()
                                            && getFreeGiftRspTafResponse.getData() != null
                                            && !CollectionUtils.isEmpty(getFreeGiftRspTafResponse.getData().vPropsItemList)) {
                                        for (PropsItem item : getFreeGiftRspTafResponse.getData().vPropsItemList) {
                                            if (item != null) {
                                                zipList.add(item);
                                            }
                                        }
                                    }

                                    // Show scenes are rebuilt only from this catalogue, so entries
                                    // of removed gifts are dropped and filtered beans are
                                    // recomputed.
                                    clearCaches();
                                    List<PropsItem> data = new ArrayList<PropsItem>();
                                    if (!CollectionUtils.isEmpty(giftsListRsp.vPropsItemList)) {
                                        for (PropsItem item : giftsListRsp.getVPropsItemList()) {
                                            if (item != null) {
                                                data.add(item);
                                                cacheShowScenes(item);
                                            }
                                        }
                                        zipList.addAll(data);
                                    }
                                    // The first list is free gifts followed by catalogue gifts and
                                    // feeds giftBeans; the second is the catalogue alone and feeds
                                    // secondaryGiftBeans.
                                    return new Pair<>(zipList, data);
                                } else {
                                    return new Pair<>(null, null);
                                }
                            }
                        });
        normalGiftObservable
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Consumer<Pair<List<PropsItem>, List<PropsItem>>>() {
                    @Override
                    public void accept(Pair<List<PropsItem>, List<PropsItem>> listListPair) throws Exception {
                        if (listListPair.first != null) {
                            Iterator<PropsItem> it = listListPair.first.iterator();
                            // Gifts without effect info are removed from the giftBeans list only;
                            // the secondary list still contains them.
                            while (it.hasNext()) {
                                PropsItem curr = it.next();
                                if (curr.vEffectInfo == null || curr.vEffectInfo.isEmpty()) {
                                    KLog.warn("PropsItem id:" + curr.iPropsId + " effectInfo is null!");
                                    it.remove();
                                }
                            }
                            // New-gift flags are computed from the list after that removal, so
                            // gifts dropped there get no flag.
                            updateGiftFlags(listListPair.first);
                            //Gift categories, each page holds 8 gifts
                            propsList.clear();
                            propsList.addAll(listListPair.first);
                            buildCategories(propsList, giftBeans);
                        }
                        if (listListPair.second != null) {
                            secondaryGiftBeans.clear();
                            buildCategories(listListPair.second, secondaryGiftBeans);
                        }
                        // Emitted for every pair, including the null pair of an unchanged md5, so
                        // listeners are told even when no pages changed.
                        giftUpdateSubject.onNext(true);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        KLog.error("GiftDataMgr-->refreshGifts error:" + throwable.getMessage());
                    }
                });


    }

    private Observable<GetGiftsListRsp> loadGiftList() {
        // On the first run the bundled default list is copied into the files dir so later runs
        // have a cache to read before the network answers. A failed copy deletes the partial file,
        // and readGiftCache then reads the asset directly.
        return Observable.create(emitter -> {
            File file = new File(BaseApp.getInstance().getFilesDir(), GIFT_LIST_CACHE_FILE);
            if (!file.exists()) {
                FileOutputStream output = null;
                try {
                    file.createNewFile();
                    output = new FileOutputStream(file);
                    InputStream input = BaseApp.getInstance().getAssets().open("default_giftlist");
                    IOUtils.copy(input, output);
                    output.flush();
                } catch (Exception e) {
                    e.printStackTrace();
                    try {
                        if (file.exists()) {
                            file.delete();
                        }
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } finally {
                    if (output != null) {
                        try {
                            output.flush();
                            output.close();
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }
                }
            }
            emitter.onNext(file);
            emitter.onComplete();
        })
                .map(file -> readGiftCache((File) file))
                .onErrorResumeNext((Function<Throwable, ObservableSource<GetGiftsListRsp>>) throwable -> handleCacheError(throwable));
    }

    /**
     * The file holds one Java-serialized GetGiftsListRsp; if it is missing the same object is read
     * from the asset. The stream is closed in finally whether the read works or throws.
     */
    private static GetGiftsListRsp readGiftCache(File file) throws Exception {
        ObjectInputStream ois = null;
        GetGiftsListRsp rsp = null;
        try {
            if (file.exists()) {
                ois = new ObjectInputStream(new FileInputStream(file));
            } else {
                ois = new ObjectInputStream(BaseApp.getInstance().getAssets().open("default_giftlist"));
            }
            rsp = (GetGiftsListRsp) ois.readObject();
            LogUtils.tag(TAG).d("getLocalCache ok");
            LogUtils.tag(TAG).d(rsp);
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
        return rsp;
    }

    /**
     * An InvalidClassException means the stored object no longer matches the current class, so the
     * file is deleted and the next loadGiftList copies the asset again; every error ends in an
     * empty observable.
     */
    private static ObservableSource handleCacheError(Throwable throwable) throws Exception {
        KLog.warn(TAG, throwable);
        Throwable error = throwable;
        if (error instanceof InvalidClassException) {
            File file = new File(BaseApp.getInstance().getFilesDir(), GIFT_LIST_CACHE_FILE);
            // 删除不匹配的缓存文件
            if (file.exists()) {
                KLog.warn(TAG, "delete old file:" + file.delete());
            }
        }
        return Observable.empty();
    }

    private Observable<GetGiftsListRsp> loadNetworkGiftList() {
        // When the md5 differs from the one already paged, the response is serialized over the
        // cache file for the next start. A failed write is logged and the response is still passed
        // on, so the pages are built either way.
        return model.getGiftsList2(null).map(new Function<GetGiftsListRsp, GetGiftsListRsp>() {
            @Override
            public GetGiftsListRsp apply(GetGiftsListRsp giftsListRsp) throws Exception {
                if (TextUtils.isEmpty(lastMd5) || !lastMd5.equalsIgnoreCase(giftsListRsp.sMd5)) {
                    LogUtils.tag(TAG).d("getNetworkData ok");
                    LogUtils.tag(TAG).d(giftsListRsp);

                    ObjectOutputStream oos = null;
                    try {
                        File file = new File(BaseApp.getInstance().getFilesDir(), GIFT_LIST_CACHE_FILE);
                        if (!file.exists()) {
                            file.createNewFile();
                        }

                        oos = new ObjectOutputStream(new FileOutputStream(file));
                        oos.writeObject(giftsListRsp);
                        oos.flush();
                    } catch (Exception e) {
                        e.printStackTrace();
                        KLog.warn(TAG, e);
                    } finally {
                        if (oos != null) {
                            try {
                                oos.close();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
                return giftsListRsp;
            }
        }).retryWhen(RxUtil.retryWithDelay(Integer.MAX_VALUE, 3000, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                KLog.warn(TAG, throwable);
            }
        }));
    }

    /**
     * Rebuilds the flag preferences for the given list. Presence of the first-load key marks a
     * later load. On the first load every gift is stored as seen; later, known ids keep their
     * stored flag and unknown ids are stored as new and set hasNewGift. With stored {first-load
     * key, 10:false, 11:true} and list [10, 12], the result is {10:false, 12:true,
     * hasNewGift:true} and 11 drops out.
     */
    private void updateGiftFlags(List<PropsItem> list) {
        // According to the marked content of the gift, modify the state of the data source
        Map<String, ?> local = SharedPreferenceManager.getAll(GIFT_NEW_DATA_FILE);
        if (local.containsKey(KEY_FIRST_LOAD_GIFT)) {
            isFirstLoad = false;
        } else {
            isFirstLoad = true;
        }

        HashMap<String, Boolean> saveData = new HashMap<>();
        // Mark first load over
        saveData.put(KEY_FIRST_LOAD_GIFT, isFirstLoad);

        // Mark each gift id as unread
        if (list != null && list.size() > 0) {
            // New before
            boolean hasNewGift = false;

            // Seeding from the stored value keeps an unseen-gift marker raised by an earlier load
            // even if this load adds nothing.
            if (local.containsKey(KEY_HAS_NEW_GIFT)) {
                hasNewGift = (Boolean) local.get(KEY_HAS_NEW_GIFT);
            }

            // Mark each gift
            for (int i = 0; i < list.size(); i++) {
                // local gift id
                String giftId = "" + list.get(i).iPropsId;
                if (isFirstLoad) {
                    //If it is the first time to load the gift, all the gifts are marked read
                    saveData.put(giftId, false);
                } else {
                    // If it is not the first loading, judge whether there is a new gift
                    // Whether there is this local gift
                    if (local.containsKey(giftId)) {
                        // If there is, take out the local record
                        saveData.put(giftId, (Boolean) local.get(giftId));
                    } else {
                        // If there is no such record, a new gift is added and marked as unread
                        saveData.put(giftId, true);
                        hasNewGift = true;
                    }
                }
            }
            // Whether there are new gifts
            saveData.put(KEY_HAS_NEW_GIFT, hasNewGift);
        }

        // Clearing before writing removes ids no longer in the list; with an empty list the
        // hasNewGift key is not written again, so it is gone afterwards.
        SharedPreferenceManager.clearPreferences(GIFT_NEW_DATA_FILE);
        // Save to local gift update status
        SharedPreferenceManager.setBooleans(GIFT_NEW_DATA_FILE, saveData);
        // Each rebuild restarts the one-day window that isGiftNew measures from.
        SharedPreferenceManager.setLong(GIFT_NEW_DATA_FILE, KEY_GIFT_DATE_SAVE_TIME, System.currentTimeMillis());
    }

    /**
     * A gift with no stored flag reads as not new. Saved at time t and checked at t + 25 h, the
     * gap of 90,000,000 ms exceeds 86,400,000 ms, so a flagged gift reads as not new.
     */
    public boolean isGiftNew(int id) {
        final boolean def = false;
        boolean isNew = SharedPreferenceManager.getBoolean(GIFT_NEW_DATA_FILE, id + "", def);
        boolean isPastOneDay = false;
        // A gift only counts as new within one day after the flags were last saved
        if (isNew) {
            final long def2 = 0L;
            long lastDate = SharedPreferenceManager.getLong(GIFT_NEW_DATA_FILE, KEY_GIFT_DATE_SAVE_TIME, def2);
            long currentTimeDuration = System.currentTimeMillis() - lastDate;
            long oneDayDuration = 24 * 60 * 60 * 1000L;
            if (currentTimeDuration > oneDayDuration) {
                isPastOneDay = true;
            }
        }
        // A gap of exactly one day still counts as new, because only a strictly greater gap sets
        // isPastOneDay.
        return isNew == true && isPastOneDay == false ? true : false;
    }

    public boolean isNormalGift(PropsItem item) {
        return hasGiftType(item, 1);
    }
    public boolean isTypeTwoGift(PropsItem item){
        return  hasGiftType(item , 2);
    }
    public boolean isTypeFourGift(PropsItem item){
        return  hasGiftType(item , 4);
    }
    /**
     * Returns the first type-2 gift in propsList order, or null, so the result depends on which
     * list last replaced propsList.
     */
    public PropsItem findTypeTwoGift(){
        for(PropsItem item : propsList){
            if(isTypeTwoGift(item)){
                return item;
            }
        }
        return null;
    }
    /**
     * False for a null item or an empty type list; each Integer is unboxed for the comparison.
     */
    public boolean hasGiftType(PropsItem item, int type) {
        if (item != null && !FP.empty(item.vGiftTypes)) {
            for (Integer giftType : item.vGiftTypes) {
                if (giftType == type) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean hasNewGift() {
        return SharedPreferenceManager.getBoolean(GIFT_NEW_DATA_FILE, KEY_HAS_NEW_GIFT, false);
    }

    /**
     * Writes false under the gift id key, which isGiftNew then reads as not new; the hasNewGift
     * key is left alone and is cleared by clearNewGiftFlag.
     */
    public void markGiftSeen(String id) {
        SharedPreferenceManager.setBoolean(GIFT_NEW_DATA_FILE, id, false);
    }

    public void clearNewGiftFlag() {
        SharedPreferenceManager.setBoolean(GIFT_NEW_DATA_FILE, KEY_HAS_NEW_GIFT, false);
    }

    /**
     * Created on first call so that setSelectedGift and updateMaxNum have a property to update.
     */
    public DependencyProperty<PropsItem> getSelectedGiftProperty() {
        if (selectedGiftProperty == null) {
            selectedGiftProperty = DependencyProperty.create();
        }
        return selectedGiftProperty;
    }

    public int getGiftCount() {
        return giftCount;
    }

    public void setSelectedGift(PropsItem pProps) {
        if (selectedGiftProperty != null)
            selectedGiftProperty.setPropertiesValue(pProps);
    }

    /**
     * Counts of zero or less become 1, so setGiftCount(0) stores and posts 1.
     */
    public void setGiftCount(int count) {
        if (count <= 0) {
            count = 1;
        }
        giftCount = count;
        EventBusManager.post(new LivingSelectedGiftCountChanged(giftCount));
    }

    /**
     * Dropping the property means the next getSelectedGiftProperty creates a new one; holders of
     * the old property stop receiving selections.
     */
    public void resetGiftState() {
        giftCount = 1;
        NikoGiftViewMgr.release();
        selectedGiftProperty = null;
    }


    /**
     * Receive the language switch event, clear the per-country gift lists and reload the gifts
     */
    @Subscribe
    public void onLanguageChanged(OnLanguageChangedEvent event) {
        anchorGiftBeans.clear();
        anchorVipGiftBeans.clear();
        refreshGifts();
    }

    /**
     * Merges the server setting's JSON object into giftFlags: keys present in the setting replace
     * earlier values and other keys are kept. A parse error is printed and leaves the map as it
     * was.
     */
    public void loadGiftFlags() {
        String giftFlagStr = ServerGlobalSettingManager.getInstance().getSetting("live_room_gift_setting");
        if (!StringUtil.isEmpty(giftFlagStr)) {
            try {
                Map<String, String> giftFlagMap = GsonUtil.fromJson(giftFlagStr, HashMap.class);
                if (giftFlagMap != null) {
                    this.giftFlags.putAll(giftFlagMap);
                }
                LogUtils.d("giftFlagMap :" + giftFlags.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the server-configured flag of the gift, or -1 if there is none
     */
    public int getGiftFlag(int id) {
        int iFlag = -1;
        String key = String.valueOf(id);
        String value = giftFlags.get(key);
        // Only an all-digit string is parsed; a missing, empty or non-numeric value gives -1.
        if (!TextUtils.isEmpty(value) && PatternUtil.isDigits(value)) {
            iFlag = Integer.parseInt(value);
        }
        return iFlag;
    }

    private void cacheShowScenes(PropsItem item) {
        // Id 0 is skipped, so such a gift has no entry and getFilteredGiftBean shows it in every
        // scene.
        if (item == null || item.getIPropsId() == 0) {
            return;
        }
        String scenes = item.getShowScenes();
        if (TextUtils.isEmpty(scenes)) {
            scenes = "";
        }
        // cache the scenes, empty if the gift has none
        showScenesMap.put(String.valueOf(item.getIPropsId()), scenes);
    }

    public GiftDataEvent getGiftDataEvent() {
        return giftDataEvent;
    }

    /**
     * Reuses one event, created with 3 on first call, and overwrites its id and count, so a caller
     * holding an earlier result sees the new values.
     */
    public GiftDataEvent updateGiftDataEvent(int propsId, int giftCount) {
        if (giftDataEvent == null) {
            giftDataEvent = new GiftDataEvent(3);
        }
        giftDataEvent.propsId = propsId;
        giftDataEvent.giftCount = giftCount;
        return giftDataEvent;
    }

    /**
     * The next updateGiftDataEvent then creates a new instance instead of changing the one callers
     * already hold.
     */
    public void clearGiftDataEvent() {
        giftDataEvent = null;
    }

    /**
     * Must run before cacheShowScenes refills the map for a new list, or show-scene entries of
     * removed gifts would remain and filtered beans would keep the old pages.
     */
    private void clearCaches() {
        if (showScenesMap != null) {
            showScenesMap.clear();
        }
        if (giftBeanCache != null) {
            giftBeanCache.clear();
        }
    }

    /**
     * Name of the serialized catalogue file in the app's files dir, shared by the cache reader,
     * writer and error handler.
     */
    private static final String GIFT_LIST_CACHE_FILE = "giftListCache";
    /**
     * Preference file that stores gift ids as keys next to the first-load, has-new and save-time
     * keys below.
     */
    public static final String GIFT_NEW_DATA_FILE = "gift_is_new_data.dat";
    public static final String KEY_FIRST_LOAD_GIFT = "isFirstLoadGift";
    public static final String KEY_HAS_NEW_GIFT = "hasNewGift";
    public static final String KEY_GIFT_DATE_SAVE_TIME = "KEY_GIFT_DATE_SAVE_TIME";
}
