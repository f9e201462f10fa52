/*
 * Turns a load-events response into an AnnotatedData wrapping an EventBuffer. When both response
 * codes are zero, it first asks a PlayersClientImpl for the current player and then parses the
 * body with that player. If the player lookup fails, it parses without a player. Nonzero codes
 * fail the task at once. On each path the exit is reported to analytics only after the task is
 * settled; on the success path both the settling and the report happen later, inside the
 * listeners. The isStale flag is passed unchanged into every result.
 */
package com.huawei.hms.jos.games.event;

import android.content.Context;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.TaskCompletionSource;
import com.huawei.hms.common.ApiException;
import com.huawei.hms.common.internal.ResponseErrorCode;
import com.huawei.hms.common.internal.TaskApiCall;
import com.huawei.hms.jos.games.AnnotatedData;
import com.huawei.hms.jos.games.GameHmsClient;
import com.huawei.hms.jos.games.Player;
import com.huawei.hms.jos.games.PlayersClientImpl;
import com.huawei.hms.support.api.client.Status;
import com.huawei.hms.support.api.game.util.Utils;
import com.huawei.hms.support.api.hwid.SignInHuaweiId;
import com.huawei.hms.support.hianalytics.HiAnalyticsClient;
import com.huawei.hms.support.log.HMSLog;

public class EventLoadTaskApiCall extends TaskApiCall<GameHmsClient, AnnotatedData<EventBuffer>> {
    private static final String TAG = "AchievementsTaskApiCall";

    /**
     * The sign-in identity and context are held only to build the PlayersClientImpl when a
     * successful response arrives.
     */
    private SignInHuaweiId signInHuaweiId;

    private Context context;

    /**
     * Copied into each AnnotatedData result as given by the caller; this class never changes it.
     */
    private boolean isStale;

    public EventLoadTaskApiCall(String uri, String transactionId, Context context, SignInHuaweiId signInHuaweiId,
            boolean isStale, String packageName) {
        super(uri, transactionId, packageName);
        this.isStale = isStale;
        this.signInHuaweiId = signInHuaweiId;
        this.context = context;
    }

    @Override
    protected void doExecute(final GameHmsClient gameHmsClient, final ResponseErrorCode rsp, final String rspBody,
            final TaskCompletionSource<AnnotatedData<EventBuffer>> taskCompletionSource) {
        HMSLog.i(TAG, "EventLoadTaskApiCall onResult " + rsp.getErrorCode());
        // Parsing is attempted only when both the status code and the error code are zero.
        // Otherwise the else branch fails the task with the error code and reason.
        if (rsp.getStatusCode() == 0 && rsp.getErrorCode() == 0) {
            // The task stays pending until one of the two listeners below runs.
            new PlayersClientImpl(context, signInHuaweiId).getCurrentPlayer()
                    .addOnSuccessListener(new OnSuccessListener<Player>() {
                        @Override
                        public void onSuccess(Player player) {
                            com.huawei.hms.jos.games.event.EventBuffer eventBuffer = gameHmsClient
                                    .parseEventData(rspBody, player);

                            // The player found by the lookup goes into the parse, and the
                            // AnnotatedData pairs the buffer with isStale.
                            taskCompletionSource.setResult(new AnnotatedData(eventBuffer, isStale));
                            HiAnalyticsClient.reportExit(gameHmsClient.getContext(), getUri(), getTransactionId(),
                                    rsp.getStatusCode(), rsp.getErrorCode(),
                                    Utils.getSDKVersionCode(gameHmsClient.getContext()));
                        }
                    }).addOnFailureListener(new OnFailureListener() {
                        @Override
                        public void onFailure(Exception e) {
                            // Without a player, the body is still parsed with a null player, so a
                            // successful load can still yield events.
                            com.huawei.hms.jos.games.event.EventBuffer eventBuffer = gameHmsClient
                                    .parseEventData(rspBody, null);

                            if (eventBuffer != null) {
                                taskCompletionSource.setResult(new AnnotatedData(eventBuffer, isStale));
                            } else {
                                // Both response codes are zero on this path, so the fixed code
                                // 7201 is used instead, while the reason text comes from the
                                // response.
                                Status status = new Status(7201, rsp.getErrorReason());
                                taskCompletionSource.setException(new ApiException(status));
                            }
                            HiAnalyticsClient.reportExit(gameHmsClient.getContext(), getUri(), getTransactionId(),
                                    rsp.getStatusCode(), rsp.getErrorCode(),
                                    Utils.getSDKVersionCode(gameHmsClient.getContext()));
                        }
                    });
        } else {
            // Nonzero codes: the task fails with the response's own code and reason, and no player
            // lookup is made.
            taskCompletionSource.setException(new ApiException(new Status(rsp.getErrorCode(), rsp.getErrorReason())));
            HiAnalyticsClient.reportExit(gameHmsClient.getContext(), getUri(), getTransactionId(), rsp.getStatusCode(),
                    rsp.getErrorCode(), Utils.getSDKVersionCode(gameHmsClient.getContext()));
        }
    }
}
