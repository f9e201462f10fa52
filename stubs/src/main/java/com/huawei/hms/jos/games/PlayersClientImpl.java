/*
 * Stand-in for the HMS game SDK (not served by the registry): the players client. Plain: the current player is the signed-in
 * HUAWEI ID; without one the task fails with status 7018 (not signed in).
 */
package com.huawei.hms.jos.games;

import android.content.Context;

import com.huawei.hmf.tasks.Task;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;

public class PlayersClientImpl {
    public static final int NOT_SIGNED_IN = 7018;

    private final SignInHuaweiId signInHuaweiId;

    /**
     * The context is dropped here, while the SDK's client uses it to reach HMS Core; this one
     * never calls HMS Core.
     */
    public PlayersClientImpl(Context context, SignInHuaweiId signInHuaweiId) {
        this.signInHuaweiId = signInHuaweiId;
    }

    public Task<Player> getCurrentPlayer() {
        if (signInHuaweiId == null || signInHuaweiId.getOpenId() == null) {
            return TaskCompletionSource.failed(new ApiException(new Status(NOT_SIGNED_IN, "not signed in")));
        }
        return TaskCompletionSource.succeeded(
                new PlayerEntity(signInHuaweiId.getOpenId(), signInHuaweiId.getDisplayName()));
    }
}
