/*
 * Declares the contract for a store billing service that payment code drives through RxJava
 * streams. init takes the hosting Activity and dispose is its counterpart. Product lookups, the
 * pay flow and consumption by token return Observables of the POKO beans or strings. isSupported
 * gives a Single with an int, and onActivityResult lets the host forward results and learn through
 * the boolean whether the call was taken.
 */
package com.dallevex.omhcg.payment.purchase;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.dallevex.omhcg.payment.server.bean.PurchasePOKO;
import com.dallevex.omhcg.payment.server.bean.SkuDetailsPOKO;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

@Keep
public interface PayService {

    /**
     * Int codes for the pay-flow stages, 0 to 5. SOURCE retention drops the annotation at compile
     * time, so only the constants reach runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface PayEvent {
        int PAY_EVENT_ORDER_CREATED = 0;
        int PAY_EVENT_PAY_STARTED = 1;
        int PAY_EVENT_PAY_SUCCESS = 2;
        int PAY_EVENT_PAY_FAILED = 3;
        int PAY_EVENT_PAY_CANCELLED = 4;
        int PAY_EVENT_VERIFIED = 5;
    }

    /**
     * The purchases list may be null, so check it before iterating.
     */
    interface CustomPurchasesUpdatedListener {

        boolean onPurchasesUpdated(int responseCode, @Nullable List<Purchase> purchases);
    }

    void setEntrance(int entrance);

    void init(Activity activity);

    void dispose();

    Observable<String> consumeasync(String token);

    Observable<List<SkuDetailsPOKO>> queryProductDetails(String type);

    Observable<List<SkuDetailsPOKO>> queryProductDetails(String type, List<String> skus);

    Observable<List<PurchasePOKO>> startPayFlowObservable(SkuDetailsPOKO skuDetails, String orderId);

    Single<Integer> isSupported();

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

}
