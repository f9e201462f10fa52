/*
 * Stand-in for the Google Play Billing client 2.x (the registry serves only 4.0.0 and later, whose
 * SkuDetails.getIntroductoryPriceCycles is an int and whose ConsumeParams has no developer payload).
 * There is no store here, so the client answers unpaid: setup reports BILLING_UNAVAILABLE and every
 * other call SERVICE_DISCONNECTED. Only a test's own call to setTestStore puts a store behind it,
 * which then lists the test's products, buys them, keeps and consumes the purchases.
 * Callbacks arrive on the main thread, as from the real client.
 */
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class BillingClient {

    public static final class BillingResponseCode {
        public static final int SERVICE_TIMEOUT = -3;
        public static final int FEATURE_NOT_SUPPORTED = -2;
        public static final int SERVICE_DISCONNECTED = -1;
        public static final int OK = 0;
        public static final int USER_CANCELED = 1;
        public static final int SERVICE_UNAVAILABLE = 2;
        public static final int BILLING_UNAVAILABLE = 3;
        public static final int ITEM_UNAVAILABLE = 4;
        public static final int DEVELOPER_ERROR = 5;
        public static final int ERROR = 6;
        public static final int ITEM_ALREADY_OWNED = 7;
        public static final int ITEM_NOT_OWNED = 8;

        private BillingResponseCode() {
        }
    }

    public static final class SkuType {
        public static final String INAPP = "inapp";
        public static final String SUBS = "subs";

        private SkuType() {
        }
    }

    /** A store that a test sets up: its products, and the purchases not consumed yet. */
    public static final class TestStore {
        private final List<SkuDetails> products = new ArrayList<>();
        private final List<Purchase> owned = new ArrayList<>();
        private int orders;

        public TestStore addProduct(SkuDetails skuDetails) {
            products.add(skuDetails);
            return this;
        }

        public synchronized List<Purchase> getOwned() {
            return new ArrayList<>(owned);
        }

        synchronized List<SkuDetails> find(String type, List<String> skus) {
            List<SkuDetails> found = new ArrayList<>();
            for (SkuDetails details : products) {
                if (details.getType().equals(type) && skus.contains(details.getSku())) {
                    found.add(details);
                }
            }
            return found;
        }

        synchronized Purchase buy(SkuDetails details, String accountId) throws JSONException {
            for (Purchase purchase : owned) {
                if (purchase.getSku().equals(details.getSku())) {
                    return null;
                }
            }
            orders++;
            JSONObject json = new JSONObject();
            json.put("orderId", "TEST." + orders);
            json.put("productId", details.getSku());
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("purchaseToken", "test-token-" + orders + "-" + details.getSku());
            json.put("obfuscatedAccountId", accountId == null ? "" : accountId);
            // The purchase carries an empty signature, while purchases from Google Play come
            // signed.
            Purchase purchase = new Purchase(json.toString(), "");
            owned.add(purchase);
            return purchase;
        }

        synchronized boolean consume(String purchaseToken) {
            for (Purchase purchase : owned) {
                if (purchase.getPurchaseToken().equals(purchaseToken)) {
                    owned.remove(purchase);
                    return true;
                }
            }
            return false;
        }

        synchronized List<Purchase> owned(String type) {
            List<Purchase> list = new ArrayList<>();
            for (Purchase purchase : owned) {
                for (SkuDetails details : products) {
                    if (details.getSku().equals(purchase.getSku()) && details.getType().equals(type)) {
                        list.add(purchase);
                    }
                }
            }
            return list;
        }
    }

    private static volatile TestStore testStore;

    /** For tests only: puts a store behind every client (null takes it away again). */
    public static void setTestStore(TestStore store) {
        testStore = store;
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;
        private boolean pendingPurchases;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder enablePendingPurchases() {
            pendingPurchases = true;
            return this;
        }

        public Builder setListener(PurchasesUpdatedListener listener) {
            this.listener = listener;
            return this;
        }

        public BillingClient build() {
            if (context == null) {
                throw new IllegalArgumentException("Please provide a valid Context.");
            }
            if (listener == null) {
                throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            }
            if (!pendingPurchases) {
                throw new IllegalArgumentException("Support for pending purchases must be enabled.");
            }
            return new BillingClient(listener);
        }
    }

    private final PurchasesUpdatedListener purchasesUpdatedListener;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private TestStore store;

    private BillingClient(PurchasesUpdatedListener listener) {
        this.purchasesUpdatedListener = listener;
    }

    private static BillingResult result(int code, String message) {
        return new BillingResult(code, message);
    }

    private static BillingResult disconnected() {
        return result(BillingResponseCode.SERVICE_DISCONNECTED, "Service disconnected.");
    }

    public boolean isReady() {
        return store != null;
    }

    public void startConnection(final BillingClientStateListener listener) {
        store = testStore;
        final BillingResult outcome = store != null ? result(BillingResponseCode.OK, "")
                : result(BillingResponseCode.BILLING_UNAVAILABLE, "No billing store on this device.");
        // Nothing in this stub ever calls onBillingServiceDisconnected. The real client calls it
        // when its connection to the Play service drops.
        mainHandler.post(() -> listener.onBillingSetupFinished(outcome));
    }

    public void endConnection() {
        store = null;
    }

    public void querySkuDetailsAsync(final SkuDetailsParams params, final SkuDetailsResponseListener listener) {
        final TestStore s = store;
        mainHandler.post(() -> {
            if (s == null) {
                listener.onSkuDetailsResponse(disconnected(), null);
            } else {
                listener.onSkuDetailsResponse(result(BillingResponseCode.OK, ""),
                        s.find(params.getSkuType(), params.getSkusList()));
            }
        });
    }

    /** Shows the store's purchase screen; the purchase itself reaches the PurchasesUpdatedListener. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        // No purchase screen appears and nobody confirms anything: the store records the purchase
        // at once, and the listener receives it on the next pass of the main looper. The real
        // client opens Google Play's purchase screen, where the user may cancel.
        final TestStore s = store;
        if (s == null) {
            return disconnected();
        }
        SkuDetails details = params.getSkuDetails();
        if (details == null) {
            return result(BillingResponseCode.DEVELOPER_ERROR, "SKU details can't be null.");
        }
        final Purchase purchase;
        try {
            purchase = s.buy(details, params.getAccountId());
        } catch (JSONException e) {
            return result(BillingResponseCode.ERROR, e.toString());
        }
        mainHandler.post(() -> {
            if (purchase == null) {
                purchasesUpdatedListener.onPurchasesUpdated(
                        result(BillingResponseCode.ITEM_ALREADY_OWNED, "Item is already owned."), null);
            } else {
                List<Purchase> list = new ArrayList<>();
                list.add(purchase);
                purchasesUpdatedListener.onPurchasesUpdated(result(BillingResponseCode.OK, ""), list);
            }
        });
        return result(BillingResponseCode.OK, "");
    }

    public void consumeAsync(final ConsumeParams params, final ConsumeResponseListener listener) {
        final TestStore s = store;
        mainHandler.post(() -> {
            if (s == null) {
                listener.onConsumeResponse(disconnected(), params.getPurchaseToken());
            } else if (s.consume(params.getPurchaseToken())) {
                listener.onConsumeResponse(result(BillingResponseCode.OK, ""), params.getPurchaseToken());
            } else {
                listener.onConsumeResponse(result(BillingResponseCode.ITEM_NOT_OWNED, "Item is not owned."),
                        params.getPurchaseToken());
            }
        });
    }

    public Purchase.PurchasesResult queryPurchases(String skuType) {
        TestStore s = store;
        if (s == null) {
            return new Purchase.PurchasesResult(disconnected(), null);
        }
        return new Purchase.PurchasesResult(result(BillingResponseCode.OK, ""), s.owned(skuType));
    }
}
