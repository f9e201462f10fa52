/*
 * Process-wide model for the viewer's backpack: it fetches gift packages into an observable
 * property, and builds requests that spend baggage goods or change a tool good's use status.
 * getInstance lazily builds one shared instance, whose constructor creates the Retrofit service
 * and seeds both properties with empty lists. fetchBackpackPackages subscribes itself and tracks
 * the subscription in a composite disposable, while the two consume methods hand back unstarted
 * observables for the caller to run. The private sorters put the most recently gained goods first,
 * with tool goods tie-broken by type through computeSortKey.
 */
package com.dallevex.niko.livingroom.model.impl;

import android.widget.Toast;

import com.duowan.Show.BaggageGoodsItem;
import com.duowan.Show.ConsumeBaggageGoodsReq;
import com.duowan.Show.ConsumeBaggageGoodsRsp;
import com.duowan.Show.ConsumeToolGoodsReq;
import com.duowan.Show.ConsumeToolGoodsRsp;
import com.duowan.Show.ToolGoodsItem;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.livingroom.manager.LivingRoomManager;
import com.dallevex.niko.livingroom.model.INikoBackpackListModel;
import com.dallevex.niko.livingroom.serviceapi.api.NikoBackpackListService;
import com.dallevex.niko.usersystem.UserRegionLanguageMgr;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.hcg.GetUserGiftPackageReq;
import com.dallevex.omhcg.hcg.GetUserGiftPackageRsp;
import com.dallevex.omhcg.hcg.GiftPackage;
import com.dallevex.omhcg.hcg.LiveRoomRsp;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.taf.TafResponse;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;

import huya.com.libcommon.bind.DependencyProperty;
import huya.com.libcommon.http.udb.util.UdbUtil;
import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.RxThreadComposeUtil;
import huya.com.libcommon.utils.Singleton;
import huya.com.libcommon.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class NikoBackpackListModel implements INikoBackpackListModel {

    /**
     * Holds the lazily created single instance; newInstance ignores its Void argument, so
     * getInstance passes null.
     */
    private static Singleton<NikoBackpackListModel, Void> instanceHolder =
            new Singleton<NikoBackpackListModel, Void>() {
                @Override
                protected NikoBackpackListModel newInstance(Void arg) {
                    return new NikoBackpackListModel();
                }
            };

    private NikoBackpackListService backpackService;

    /**
     * Exposed through getToolGoodsProperty; this class only seeds it with an empty list.
     */
    private DependencyProperty<ArrayList<ToolGoodsItem>> toolGoodsProperty;

    /**
     * Latest gift packages from a successful fetch; it starts as an empty list rather than null,
     * and a failed or empty response leaves the previous list in place.
     */
    private DependencyProperty<ArrayList<GiftPackage>> giftPackageProperty;

    /**
     * Owns the fetch subscriptions; disposeAll nulls it and addDisposable recreates it, so the
     * singleton can fetch again after being disposed.
     */
    private CompositeDisposable disposables;

    public static NikoBackpackListModel getInstance() {
        return instanceHolder.getInstance(null);
    }

    private NikoBackpackListModel() {
        this.backpackService = RetrofitManager.getInstance().create(NikoBackpackListService.class);
        this.disposables = new CompositeDisposable();
        this.toolGoodsProperty = DependencyProperty.create();
        this.giftPackageProperty = DependencyProperty.create();
        this.giftPackageProperty.setPropertiesValue(new ArrayList<GiftPackage>());
        this.toolGoodsProperty.setPropertiesValue(new ArrayList<ToolGoodsItem>());
    }

    /**
     * Cancels every pending fetch. Nulling the field matters because a disposed
     * CompositeDisposable immediately disposes anything added to it later, which would cancel the
     * next fetch as soon as it started.
     */
    public void disposeAll() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    protected final void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }

        disposables.add(disposable);
    }

    public DependencyProperty<ArrayList<ToolGoodsItem>> getToolGoodsProperty() {
        return toolGoodsProperty;
    }

    public DependencyProperty<ArrayList<GiftPackage>> getGiftPackageProperty() {
        return giftPackageProperty;
    }

    @Override
    public void refreshBackpack() {
        // Only updates giftPackageProperty; with a null callback, deliverGiftPackages does nothing
        // when the call ends.
        fetchBackpackPackages(null);
    }

    @Override
    public void fetchBackpackPackages(Consumer<ArrayList<GiftPackage>> callback) {
        // The request is built from the current room's anchor country, the logged-in user and the
        // app language; client type and version are fixed values.
        String anchorCountryCode = LivingRoomManager.getInstance().getCurrentAnchorCountryCode();
        GetUserGiftPackageReq getUserGiftPackageReq = new GetUserGiftPackageReq();
        getUserGiftPackageReq.tId = UserManager.getUserIdModel();
        getUserGiftPackageReq.sAnchorCountryCode = anchorCountryCode;
        getUserGiftPackageReq.sLang = UserRegionLanguageMgr.getAppLanguageId();
        getUserGiftPackageReq.sClientType = "200";
        getUserGiftPackageReq.iVersion = 2;
        // doFinally runs after success, error or disposal, so a non-null callback is called every
        // time with the property's current value: the fresh list on success, otherwise whatever it
        // held before, such as the empty seed list if no fetch has succeeded yet.
        addDisposable(backpackService.getUserGiftPackage(getUserGiftPackageReq)
                .compose(RxThreadComposeUtil.<TafResponse<GetUserGiftPackageRsp>>applySchedulers())
                .doFinally(() -> deliverGiftPackages(callback))
                .subscribe(new Consumer<TafResponse<GetUserGiftPackageRsp>>() {
                               @Override
                               public void accept(TafResponse<GetUserGiftPackageRsp> response) throws Exception {
                                   if (response.isSuccess() && response.getData() != null) {
                                       giftPackageProperty.setPropertiesValue(response.getData().getGiftPackages());
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On error the property is left unchanged; the toast and log are
                                // the only reaction besides the doFinally delivery.
                                ToastUtil.show(R.string.network_error, Toast.LENGTH_SHORT);
                                KLog.error(throwable.getMessage());
                            }
                        }));
    }

    private void deliverGiftPackages(Consumer<ArrayList<GiftPackage>> callback) throws Exception {
        if (callback != null) {
            callback.accept(giftPackageProperty.getPropertiesValue());
        }
    }

    /**
     * Sorts in place by descending computeSortKey, so the newest gain time comes first and type
     * breaks ties; null or single-item lists are left as they are.
     */
    private void sortToolGoods(ArrayList<ToolGoodsItem> toolGoods) {
        if (toolGoods == null || toolGoods.size() <= 1) {
            return;
        }

        Collections.sort(toolGoods, new Comparator<ToolGoodsItem>() {
            @Override
            public int compare(ToolGoodsItem left, ToolGoodsItem right) {
                // Right minus left gives descending order; for example, keys 1003 and 1001 put the
                // 1003 item first.
                return (int) (computeSortKey(right.tBase.iLastGainTime, right.tBase.iType)
                        - computeSortKey(left.tBase.iLastGainTime, left.tBase.iType));
            }
        });
    }

    /**
     * Sorts in place by gain time alone, newest first, with no type tie-break.
     */
    private void sortBaggageGoods(ArrayList<BaggageGoodsItem> baggageGoods) {
        if (baggageGoods == null || baggageGoods.size() <= 1) {
            return;
        }

        Collections.sort(baggageGoods, new Comparator<BaggageGoodsItem>() {
            @Override
            public int compare(BaggageGoodsItem left, BaggageGoodsItem right) {
                return right.tBase.iLastGainTime - left.tBase.iLastGainTime;
            }
        });
    }

    @Override
    public Observable<ConsumeBaggageGoodsRsp> consumeBaggageGoods(long receiverUid, long presenterUid, long goodsId, int goodsCount) {
        LiveRoomRsp liveRoomRsp = LivingRoomManager.getInstance().getRoomInfoProperty().getPropertiesValue();
        // Returns null instead of an Observable, after a failure toast, when room info is missing
        // or the room or anchor id is zero, so callers must check for null before subscribing.
        if (liveRoomRsp == null) {
            ToastUtil.showShort(R.string.gift_consume_failed);
            KLog.error("consumeBaggageGoods error 1");
            return null;
        }

        if (liveRoomRsp.getLId() == 0 || liveRoomRsp.getLAnchorId() == 0) {
            ToastUtil.showShort(R.string.gift_consume_failed);
            KLog.error("consumeBaggageGoods error 2");
            return null;
        }

        ConsumeBaggageGoodsReq req = new ConsumeBaggageGoodsReq();
        req.tId = UdbUtil.createRequestUserId();
        req.iClientType = 200;
        req.lRoomHostUid = liveRoomRsp.getLAnchorId();
        req.lRoomId = LivingRoomManager.getInstance().getRoomId();
        req.lPresenterUid = presenterUid;
        req.sSenderNick = UserManager.getNickName();
        req.sPresenterNick = liveRoomRsp.getSAnchorName();
        req.sMid = CommonUtil.getAndroidId(BaseApp.getInstance());
        req.lGoodsId = goodsId;
        req.iCount = goodsCount;
        req.lTimestamp = System.currentTimeMillis();
        req.iRoomType = LivingRoomManager.getInstance().getLivingType();
        // Returned unstarted and without schedulers; the caller subscribes, picks threads and
        // handles errors.
        return backpackService.consumeBaggageGoods(req);
    }

    @Override
    public Observable<ConsumeToolGoodsRsp> consumeToolGoods(long goodsId, boolean consume) {
        ConsumeToolGoodsReq req = new ConsumeToolGoodsReq();
        req.tId = UdbUtil.createRequestUserId();
        req.lGoodsId = goodsId;
        // Use status is 1 when consume is true and 0 otherwise; as with consumeBaggageGoods, the
        // call is not started here.
        req.iUseStatus = consume ? 1 : 0;
        return backpackService.consumeToolGoods(req);
    }

    /**
     * Packs gain time and type into one key, lastGainTime * 10 plus a rank from 0 to 3. Because
     * the rank stays below 10, gain time decides the order and the rank only orders items gained
     * at the same time. For example, at time 100 type 3 gives 1003, type 1 gives 1002, type 2
     * gives 1001, and any other type keeps 0 and gives 1000.
     */
    private long computeSortKey(int lastGainTime, int toolGoodsType) {
        int sortIndex = 0;
        switch (toolGoodsType) {
            case 2:
                sortIndex = 1; //it has a lower priority.
                break;
            case 1:
                sortIndex = 2; //it has a higher priority.
                break;
            case 3:
                sortIndex = 3; //it has the highest priority.
                break;
        }

        return lastGainTime * 10 + sortIndex;
    }
}
