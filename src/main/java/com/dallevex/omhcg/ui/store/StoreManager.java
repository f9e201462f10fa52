/*
 * Wraps the coin store's server calls: it lists and describes SKUs, buys them, queries orders, and
 * reads, uses, deletes and syncs the user's package items. A successful purchase records its order
 * id against the SKU id in pendingOrders and arms a single five-second timer that queries every
 * pending order. A websocket order notice and a polled query both end by removing that entry and
 * telling every registered StoreListener, so each order is reported at most once. The instance
 * must come from getInstance, which creates pendingOrders and starts the notice subscription that
 * the other methods rely on. Network work runs on the io scheduler and results arrive on the main
 * thread, and calls bound to a fragment stop delivering once it is destroyed.
 */
package com.dallevex.omhcg.ui.store;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.util.Pair;
import android.util.SparseArray;

import com.apkfuns.logutils.LogUtils;
import com.duowan.taf.jce.JceStruct;
import com.google.gson.reflect.TypeToken;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.BaseFragment;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.hcg.CoinStoreOrderStatusNotice;
import com.dallevex.omhcg.hcg.GetUserPackageByTypeReq;
import com.dallevex.omhcg.hcg.GetUserPackageByTypeRsp;
import com.dallevex.omhcg.hcg.PurchaseReq;
import com.dallevex.omhcg.hcg.PurchaseRsp;
import com.dallevex.omhcg.hcg.QueryPurchaseOrderReq;
import com.dallevex.omhcg.hcg.QueryPurchaseOrderRsp;
import com.dallevex.omhcg.hcg.RsyncUserPackageStatusReq;
import com.dallevex.omhcg.hcg.Sku;
import com.dallevex.omhcg.hcg.SkuDetailReq;
import com.dallevex.omhcg.hcg.SkuDetailRsp;
import com.dallevex.omhcg.hcg.SkuListReq;
import com.dallevex.omhcg.hcg.SkuListRsp;
import com.dallevex.omhcg.hcg.UserPackageInfo;
import com.dallevex.omhcg.hcg.UserPackageReq;
import com.dallevex.omhcg.hcg.UserPackageRsp;
import com.dallevex.omhcg.manager.BalanceManager;
import com.dallevex.omhcg.manager.GiftBagManager;
import com.dallevex.omhcg.manager.ServerGlobalSettingManager;
import com.dallevex.omhcg.model.entity.BagEntity;
import com.dallevex.omhcg.model.entity.BagGameGoods;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.rxjava.CustomObserver;
import com.dallevex.omhcg.model.server.StoreApi;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.websocket.RxWebSocket;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class StoreManager {
    
    /**
     * Keys of the SparseArray returned by loadUserPackages; TAB_ALL, TAB_ITEM and TAB_GAME each
     * get a list there.
     */
    public static final int TAB_ALL = 0;
    public static final int TAB_ITEM = 1;
    public static final int TAB_GAME = 2;
    public static final int TAB_EXTRA = 3;
    public static final int TYPE_LIMIT = 31;

    public static final int CODE_SPECIAL_ONE = 10002;
    public static final int CODE_SPECIAL_TWO = 10003;

    private static final String LOG_TAG = "StoreManager";

    /**
     * Created lazily by getInstance, whose creation step also runs subscribeOrderNotices; the
     * other members depend on that having happened.
     */
    private static StoreManager instance;

    /**
     * Listeners are invoked on the main thread from the notice and query callbacks; adding the
     * same listener twice keeps a single entry.
     */
    private Set<StoreListener> listeners = new HashSet<>();

    /**
     * Maps a server order id to the SKU bought. An entry lives from a successful purchase2 until
     * the first notice, query result or query error for that order removes it. Being a
     * ConcurrentHashMap lets the timer thread iterate the keys while main-thread callbacks remove
     * entries.
     */
    private Map<String, Long> pendingOrders;
    /**
     * The one armed query timer, or null or disposed when none is pending.
     */
    private Disposable timerDisposable;

    /**
     * onOrderNotice fires for a websocket notice about a pending order, whatever its status, or
     * for a polled status of 2. onOrderCompleted fires when polling returns any other outcome or
     * the query fails.
     */
    public interface StoreListener{
        void onOrderCompleted(long skuId);
        void onOrderNotice(Long skuId, Pair<CoinStoreOrderStatusNotice, UserPackageInfo> noticePair);
    }

    /**
     * The thread that creates the instance also starts its notice subscription inside the lock, so
     * later callers reuse that single subscription.
     */
    public static StoreManager getInstance(){
        if(instance == null){
            synchronized (StoreManager.class){
                if(instance == null){
                    instance = new StoreManager();
                    instance.subscribeOrderNotices();
                }
            }
        }
        return instance;
    }

    /**
     * Creates pendingOrders and subscribes to CoinStoreOrderStatusNotice messages for the life of
     * the process. extData JSON is parsed on the io scheduler. Empty or unparsable extData gives a
     * null second element instead of an error, so the notice is still dispatched on the main
     * thread.
     */
    @SuppressLint("CheckResult")
    private void subscribeOrderNotices() {
        pendingOrders = new ConcurrentHashMap<>();
        RxWebSocket.observe(CoinStoreOrderStatusNotice.class)
                .observeOn(Schedulers.io())
                .map(new Function<CoinStoreOrderStatusNotice, Pair<CoinStoreOrderStatusNotice, UserPackageInfo>>() {
                    @Override
                    public Pair<CoinStoreOrderStatusNotice, UserPackageInfo> apply(CoinStoreOrderStatusNotice coinStoreOrderStatusNotice) throws Exception {
                        UserPackageInfo extData = null;
                        if(!StringUtil.isEmpty(coinStoreOrderStatusNotice.extData)) {
                            try{
                                extData = GsonUtil.fromJson(coinStoreOrderStatusNotice.extData, UserPackageInfo.class);
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        }
                        return new Pair(coinStoreOrderStatusNotice, extData);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Pair<CoinStoreOrderStatusNotice, UserPackageInfo>>() {
                    @Override
                    public void accept(Pair<CoinStoreOrderStatusNotice, UserPackageInfo> userPackageInfo) throws Exception {
                        LogUtils.tag(LOG_TAG).d("notice : " + userPackageInfo);
                        // Order ids are logged only outside release builds.
                        if(!BaseApp.getInstance().isReleaseBuild() && userPackageInfo != null && userPackageInfo.first != null){
                            LogUtils.tag(LOG_TAG).i(StringUtils.formatString("CoinStoreOrderStatusNotice : orderId:%s", userPackageInfo.first.orderId));
                        }

                        // Notices for orders that are not in pendingOrders are dropped there,
                        // whether already handled by polling or not bought through purchase2 in
                        // this process.
                        dispatchOrderNotice(userPackageInfo);
                    }
                });
    }

    /**
     * Null is ignored, and a listener stays registered and referenced until removeListener is
     * called with it.
     */
    public void addListener(StoreListener listener) {
        if(listener != null){
            listeners.add(listener);
        }
    }

    public void removeListener(StoreListener listener) {
        if(listener != null){
            listeners.remove(listener);
        }
    }

    /**
     * Requests one page of up to 100 SKUs from the given store in category 0 and hands the
     * observer only SKUs of the listed goods types. A failed response, null data or an empty list
     * all reach the observer as an empty list rather than an error.
     */
    @SuppressLint("CheckResult")
    public void loadSkuList(BaseFragment fragment, int storeId, int pageIndex, CustomObserver<List<Sku>> observer){

        SkuListReq req = new SkuListReq();
        req.setCategoryId(0);
        req.storeId = storeId;
        req.pageIndex = pageIndex;
        req.pageSize = 100;
        req.setUserId(UserManager.getUserIdModel());
        RetrofitManager.getInstance().create(StoreApi.class)
                .getSkuListByPage(req)
                .subscribeOn(Schedulers.io())
                .compose(fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .map(new Function<TafResponse<SkuListRsp>, List<Sku>>() {
                    @Override
                    public List<Sku> apply(TafResponse<SkuListRsp> skuListRspTafResponse) throws Exception {
                        // keep only the supported goods types
                        if (skuListRspTafResponse.isSuccess() && skuListRspTafResponse.getData() != null && skuListRspTafResponse.getData().skuList != null && skuListRspTafResponse.getData().skuList.size() > 0) {
                            // Filters the response list in place through the iterator's remove.
                            // For example, a page holding goods types 7, 3 and 23 comes back
                            // holding only the 7 and 23 entries.
                            Iterator i = skuListRspTafResponse.getData().skuList.iterator();
                            while(i.hasNext()) {
                                Sku sku = (Sku) i.next();
                                if (sku.goodsType != 7 && sku.goodsType != 1 && sku.goodsType != 9 && sku.goodsType != 21 && sku.goodsType != 27 && sku.goodsType != 23 && sku.goodsType != 28 && sku.goodsType != 26 && sku.goodsType != 29 && sku.goodsType != 25) {
                                    i.remove();
                                }
                            }
                            return skuListRspTafResponse.getData().skuList;
                        }else {
                            return new ArrayList<>();
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);


    }

    /**
     * Buys one SKU. For a successful response with data, the doOnNext side effects run on the io
     * thread before the observer's main-thread callback, so the balance is already updated and the
     * order already queued for polling when the observer sees the response.
     */
    public void purchase2(BaseFragment fragment,  final long skuId, final CustomObserver<TafResponse<PurchaseRsp>> observer){

        PurchaseReq purchaseReq = new PurchaseReq();
        purchaseReq.setUserId(UserManager.getUserIdModel());
        purchaseReq.setSkuId(skuId);
        RetrofitManager.getInstance().create(StoreApi.class)
                .purchase(purchaseReq)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<TafResponse<PurchaseRsp>>() {
                    @Override
                    public void accept(TafResponse<PurchaseRsp> purchaseRspTafResponse) throws Exception {
                        LogUtils.tag(LOG_TAG).d(StringUtils.formatString("purchase : %d, code:%d", skuId, purchaseRspTafResponse.getCode()));
                        if(purchaseRspTafResponse.isSuccess() && purchaseRspTafResponse.getData() != null ){
                            if(!BaseApp.getInstance().isReleaseBuild()){
                                LogUtils.tag(LOG_TAG).i(StringUtils.formatString("purchase : %d, code:%d, orderId:%s", skuId, purchaseRspTafResponse.getCode(), purchaseRspTafResponse.getData().orderId));

                            }

                            BalanceManager.getInstance().updateCoinBalance(purchaseRspTafResponse.getData().balance);
                            // The entry is stored before the timer is armed so the timer's sweep
                            // finds this order; a repeated orderId would overwrite its SKU.
                            pendingOrders.put(purchaseRspTafResponse.getData().orderId, skuId);
                            // Re-arming resets the delay: purchases at 0 s and 3 s produce one
                            // sweep at 8 s that queries both orders.
                            scheduleOrderQuery();
                        }
                    }
                })
                .compose(fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * Fetches one SKU's detail and passes the raw TafResponse to the observer unchecked, so
     * success handling is up to the observer.
     */
    public void loadSkuDetail(BaseFragment fragment, final long skuId, final CustomObserver<TafResponse<SkuDetailRsp>> observer){

        SkuDetailReq skuDetailReq = new SkuDetailReq();
        skuDetailReq.setUserId(UserManager.getUserIdModel());
        skuDetailReq.setSkuId(skuId);
        RetrofitManager.getInstance().create(StoreApi.class)
                .getSkuDetail(skuDetailReq)
                .subscribeOn(Schedulers.io())
                .compose(fragment.bindUntilEvent(FragmentEvent.DESTROY))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe( observer );
    }

    /**
     * Disposes the armed timer, if any, so that at most one sweep is ever pending.
     */
    private void cancelOrderTimer(){
        if(timerDisposable != null && !timerDisposable.isDisposed()){
            timerDisposable.dispose();
            timerDisposable = null;
        }
    }

    /**
     * Queries all pending orders after a delay of five seconds.
     */
    @SuppressLint("CheckResult")
    private void scheduleOrderQuery(){
        cancelOrderTimer();

        // Observable.timer emits once on RxJava's computation scheduler, so queryOrder2 is called
        // from that thread for each order pending at that moment. Every outcome of queryOrder2
        // removes its entry, so each swept order is queried once and not polled again.
        timerDisposable = Observable.timer(5000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // Each query's callback removes entries from pendingOrders on the main
                        // thread, possibly while this loop is still running.
                        for(String orderId : pendingOrders.keySet()){
                            queryOrder2(orderId);
                        }
                    }
                });

    }

    /**
     * Asks the server for one order's status. Status 2 is turned into a CoinStoreOrderStatusNotice
     * and dispatched just like a websocket notice. Any other status, a failed response or a
     * network error removes the order and reports onOrderCompleted. If a websocket notice already
     * removed the entry, no listener is called.
     */
    @SuppressLint("CheckResult")
    public void queryOrder2(final String orderId){
        QueryPurchaseOrderReq queryPurchaseOrderReq = new QueryPurchaseOrderReq();
        queryPurchaseOrderReq.setUserId(UserManager.getUserIdModel());
        queryPurchaseOrderReq.setOrderId(orderId);
        RetrofitManager.getInstance().create(StoreApi.class)
                .queryOrder(queryPurchaseOrderReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CustomObserver<TafResponse<QueryPurchaseOrderRsp>>() {
                    @Override
                    public void handleResult(TafResponse<QueryPurchaseOrderRsp> data) {
                        LogUtils.tag(LOG_TAG).d(StringUtils.formatString("queryOrder %s, code:%d", orderId, data.getCode()));
                        if(data.isSuccess() && data.getData() != null && data.getData().status == 2){

                            UserPackageInfo userPackageInfo = null;
                            // Unparsable extData leaves the package info null, as in
                            // subscribeOrderNotices.
                            if (!StringUtil.isEmpty(data.getData().extData)){
                                try{
                                    userPackageInfo = GsonUtil.fromJson(data.getData().extData, UserPackageInfo.class);
                                }catch (Exception e){
                                    e.printStackTrace();
                                }
                            }
                            // Only orderId, status and extData are copied into the notice; its
                            // other fields keep their defaults.
                            CoinStoreOrderStatusNotice notice = new CoinStoreOrderStatusNotice();
                            notice.orderId = data.getData().orderId;
                            notice.status = data.getData().status;
                            notice.extData = data.getData().extData;
                            dispatchOrderNotice(new Pair(notice, userPackageInfo));
                        }else {
                            //处理结束
                            Long skuId = pendingOrders.remove(orderId);
                            // A null result means the order was already handled, so listeners are
                            // not told twice.
                            if(skuId != null) {
                                for(StoreListener listener : listeners){
                                    listener.onOrderCompleted(skuId);
                                }
                            }
                        }
                    }

                    @Override
                    public void showError(Throwable error) {
                        // A network error is handled like a status other than 2: the order is
                        // dropped and reported complete, with no retry.
                        Long skuId = pendingOrders.remove(orderId);
                        if(skuId != null) {
                            for(StoreListener listener : listeners){
                                listener.onOrderCompleted(skuId);
                            }
                        }
                    }
                });
    }

    /**
     * Removes the notice's order from pendingOrders and, only if it was there, passes the SKU id
     * and the pair to every listener. The pair and its first element must be non-null, because
     * first.orderId is read unguarded. Both notice paths call this on the main thread.
     */
    public void dispatchOrderNotice(Pair<CoinStoreOrderStatusNotice, UserPackageInfo> userPackageInfo){

        Long skuId = pendingOrders.remove(userPackageInfo.first.orderId);
        if(skuId != null) {
            for (StoreListener listener : listeners) {
                listener.onOrderNotice(skuId, userPackageInfo);
            }
        }

    }
    
    /**
     * Returns a cold Observable: the request is sent only on subscribe, runs on io and delivers on
     * the main thread. The map sorts each package into the TAB_ALL, TAB_ITEM and TAB_GAME lists,
     * and a failed or empty response gives three empty lists.
     */
    @SuppressLint("CheckResult")
    public Observable<SparseArray<List<BagEntity>>> loadUserPackages(int goodsType) {

        GetUserPackageByTypeReq userPackageReq = new GetUserPackageByTypeReq();
        userPackageReq.setGoodsType(goodsType);
        userPackageReq.setTId(UserManager.getUserIdModel());
        return RetrofitManager.getInstance().create(StoreApi.class)
                .getUserPackageByType(userPackageReq)
                .map(new Function<TafResponse<GetUserPackageByTypeRsp>, SparseArray<List<BagEntity>>>() {
                    @Override
                    public SparseArray<List<BagEntity>> apply(TafResponse<GetUserPackageByTypeRsp> userPackageRspTafResponse) throws Exception {

                        SparseArray<List<BagEntity>> sparseArray = new SparseArray<>();
                        List<BagEntity> allList = new ArrayList<>();
                        List<BagEntity> itemList = new ArrayList<>();
                        List<BagEntity> gameList = new ArrayList<>();
                        if(userPackageRspTafResponse.isSuccess() && userPackageRspTafResponse.getData() != null && userPackageRspTafResponse.getData().packageGoods != null && userPackageRspTafResponse.getData().packageGoods.size() > 0){
                            for (int i = 0; i < userPackageRspTafResponse.getData().packageGoods.size(); i++){
                                UserPackageInfo u = userPackageRspTafResponse.getData().packageGoods.get(i);
                                // Type 1 is kept only if extData parses to a game with gameId
                                // above 0 and the expiry is above 0 or exactly -1. Type 1 without
                                // extData falls through to the later branches and is dropped
                                // there.
                                if (u.goodsInfo.type == 1 && !StringUtil.isEmpty(u.goodsInfo.extData)) {
                                    BagGameGoods extData = GsonUtil.fromJson(u.goodsInfo.extData, new TypeToken<BagGameGoods>() {}.getType());
                                    BagEntity bagEntity = new BagEntity(u, extData);
                                    if (extData != null && extData.gameId > 0 && (u.userPackage.expireDate > 0 || u.userPackage.expireDate == -1)) {
                                        allList.add(bagEntity);
                                        gameList.add(bagEntity);
                                    }
                                } else if (u.goodsInfo.type == 7) {
                                    BagEntity bagEntity = new BagEntity(u, null);
                                    allList.add(bagEntity);
                                    itemList.add(bagEntity);

                                } else if (u.goodsInfo.type == 9) {
                                    allList.add(new BagEntity(u, null));

                                } else if (u.goodsInfo.type == 19 && u.userPackage.useStatus == 2) {
                                    allList.add(new BagEntity(u, null));

                                } else if (u.goodsInfo.type != 21 && u.goodsInfo.type != 25 && u.goodsInfo.type != 26 && u.goodsInfo.type != 27 && u.goodsInfo.type != 28 && u.goodsInfo.type != 29) {
                                    if (u.goodsInfo.type == 23 && !StringUtil.isEmpty(u.goodsInfo.extData)) {
                                        BagGameGoods extData = GsonUtil.fromJson(u.goodsInfo.extData, new TypeToken<BagGameGoods>() {}.getType());
                                        allList.add(new BagEntity(u, extData));
                                    }
                                } else {
                                    allList.add(new BagEntity(u, null));
                                }
                            }
                        }

                        // Keys are appended in ascending order, as append expects. TAB_EXTRA gets
                        // no entry, so get(TAB_EXTRA) on the result returns null.
                        sparseArray.append(TAB_ALL, allList);
                        sparseArray.append(TAB_ITEM, itemList);
                        sparseArray.append(TAB_GAME, gameList);

                        return sparseArray;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds a request to use one unit of goodsId. itemId is set only when positive and extData
     * only when non-empty, and otherwise the request's defaults are sent. Nothing goes out until
     * the caller subscribes.
     */
    @SuppressLint("CheckResult")
    public Observable<TafResponse<UserPackageRsp>> useUserPackage2(int useStatus, long goodsId, long itemId, String extData) {
        UserPackageReq userPackageReq = new UserPackageReq();
        userPackageReq.useStatus = useStatus;
        userPackageReq.amount = 1;
        userPackageReq.goodsId = goodsId;
        if(itemId > 0){
            userPackageReq.itemId = itemId;
        }
        if(!TextUtils.isEmpty(extData)){
            userPackageReq.extData = extData;
        }
        userPackageReq.setTId( UserManager.getUserIdModel());

        return RetrofitManager.getInstance().create(StoreApi.class)
                .useUserPackage(userPackageReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Asks the server to delete one unit of the given package entry, identified by its goods id
     * and its package id. userPackageInfo and both of its parts must be non-null. Like the other
     * returned Observables, this one sends nothing until subscribed.
     */
    @SuppressLint("CheckResult")
    public Observable<TafResponse<JceStruct>> deleteUserPackage(UserPackageInfo userPackageInfo) {
        LogUtils.tag(LOG_TAG).d("delUserPackage");
        UserPackageReq userPackageReq = new UserPackageReq();
        userPackageReq.amount = 1;
        userPackageReq.goodsId = userPackageInfo.goodsInfo.id;
        userPackageReq.itemId = userPackageInfo.userPackage.id;
        userPackageReq.setTId( UserManager.getUserIdModel());

        return RetrofitManager.getInstance().create(StoreApi.class)
                .delUserPackage(userPackageReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
    /**
     * 同步用户道具状态
     */
    @SuppressLint("CheckResult")
    public void syncUserPackageStatus(){
        // The preference is stored only after a successful sync, and once stored, later calls
        // return at once. An empty id list or a failed call leaves it unset, so the next call
        // tries again.
        if(PrefUtil.getInstance().getBooleanWithDefault("rsyncUserPackageStatus", false)){
            return;
        }
        // The bag id lookup starts from an io thread; the sync request is made in its callback and
        // its result is handled on the main thread.
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                GiftBagManager.getInstance().getBagGoodsIds(new Callback<List<Long>>() {
                    @Override
                    public void onCallback(List<Long> longs) {
                        if(longs == null || longs.size() < 1){
                            return;
                        }

                        RsyncUserPackageStatusReq req = new RsyncUserPackageStatusReq();
                        req.goodsIds = new ArrayList<>();
                        req.goodsIds.addAll(longs);
                        req.setTId(UserManager.getUserIdModel());
                        RetrofitManager.getInstance().create(StoreApi.class)
                                .rsyncUserPackageStatus(req)
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new CustomObserver<TafResponse<JceStruct>>() {
                                    @Override
                                    public void handleResult(TafResponse<JceStruct> data) {
                                        LogUtils.tag(LOG_TAG).d("getUseGoodsIdList-code:" + data.getCode());
                                        if(data.isSuccess()){
                                            PrefUtil.getInstance().putBoolean("rsyncUserPackageStatus", true);
                                        }
                                    }
                                });
                    }
                });
            }
        });
    }

    /**
     * Reads the "coin_store_switch" server setting.
     * @return true if its status is 1
     */
    public boolean isCoinStoreEnabled() {
        String json = ServerGlobalSettingManager.getInstance().getSetting("coin_store_switch");
        LogUtils.tag(LOG_TAG).d("coin_store_switch json %s", json);
        // An empty or missing setting, JSON that fails to parse, or JSON without an integer status
        // all give false. For example, {"status":1} gives true and {"status":0} gives false.
        if(!TextUtils.isEmpty(json)){
            int status = 0;
            try{
                JSONObject jsonObject = new JSONObject(json);
                status = jsonObject.getInt("status");
            }catch (Exception e){
                e.printStackTrace();
                return false;
            }

            return status == 1;
        }
        return false;
    }
}
