/*
 * Stand-in for HUAWEI IAP of the HMS SDK (not served by the registry): the IAP client. Without HMS Core there is no store, so the app is unpaid: every
 * call fails with an IapApiException carrying the availability code (SERVICE_MISSING), and a
 * purchase result is only what the result intent itself carries.
 */
package com.huawei.hms.iap;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.api.HuaweiApiAvailability;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

public final class Iap {
    private Iap() {
    }

    /**
     * The context is unused here, while the real client reaches HMS Core through it.
     */
    public static IapClient getIapClient(Context context) {
        return new NoStoreClient();
    }

    private static final class NoStoreClient implements IapClient {
        private static <T> Task<T> noStore() {
            return TaskCompletionSource.failed(new IapApiException(
                    new Status(HuaweiApiAvailability.SERVICE_MISSING, "HMS Core is not installed")));
        }

        @Override
        public Task<IsEnvReadyResult> isEnvReady() {
            return noStore();
        }

        @Override
        public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
            return noStore();
        }

        @Override
        public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
            return noStore();
        }

        @Override
        public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
            return noStore();
        }

        @Override
        public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
            return noStore();
        }

        @Override
        public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
            PurchaseResultInfo info = new PurchaseResultInfo();
            if (data == null) {
                info.setReturnCode(-1);
                info.setErrMsg("no result");
                return info;
            }
            info.setReturnCode(data.getIntExtra("returnCode", -1));
            info.setErrMsg(data.getStringExtra("errMsg"));
            info.setInAppPurchaseData(data.getStringExtra("inAppPurchaseData"));
            info.setInAppDataSignature(data.getStringExtra("inAppDataSignature"));
            return info;
        }
    }
}
