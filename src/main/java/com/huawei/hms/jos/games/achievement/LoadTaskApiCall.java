/*
 * Turns an achievement-list response into an AnnotatedData of AchievementBuffer. When the status
 * code and error code are both 0, it first looks up the current player through a new
 * PlayersClientImpl built from the stored context and sign-in id. It then parses the body with
 * GameHmsClient.parseAchievementData, attaching the player if the lookup succeeds and null if it
 * fails. The stored isStale flag passes unchanged into the result, and the exit report to
 * HiAnalyticsClient is sent once, either inside whichever lookup callback runs or directly on the
 * error path.
 */
package com.huawei.hms.jos.games.achievement;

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

public class LoadTaskApiCall extends TaskApiCall<GameHmsClient, AnnotatedData<AchievementBuffer>> {

    private static final String TAG = "AchievementsTaskApiCall";

    /**
     * Copied into every AnnotatedData this call produces; this class never computes it.
     */
    private boolean isStale;

    private SignInHuaweiId signInHuaweiId;

    private Context context;

    public LoadTaskApiCall(String uri, String transactionId, Context context, SignInHuaweiId signInHuaweiId, boolean isStale,
            String resolutionOldApi) {
        super(uri, transactionId, resolutionOldApi);
        this.isStale = isStale;
        this.signInHuaweiId = signInHuaweiId;
        this.context = context;
    }

    @Override
    protected void doExecute(final GameHmsClient gameHmsClient, final ResponseErrorCode header, final String body,
            final TaskCompletionSource<AnnotatedData<AchievementBuffer>> taskCompletionSource) {
        HMSLog.i(TAG, "AchievementsTaskApiCall onResult " + header.getErrorCode());
        if ((header.getStatusCode() == 0) && (header.getErrorCode() == 0)) {
            // The player lookup is asynchronous, so doExecute returns before the task completes.
            // One of the two listeners completes it later.
            new PlayersClientImpl(context, signInHuaweiId).getCurrentPlayer().addOnSuccessListener(new OnSuccessListener<Player>() {
                @Override
                public void onSuccess(Player player) {
                    AchievementBuffer achievementBuffer = gameHmsClient.parseAchievementData(body, player);
                    // A null buffer from parsing marks failure. It becomes an ApiException with
                    // status code 7201 and the header's error reason, because the header's own
                    // error code is 0 on this path.
                    if (achievementBuffer != null) {
                        taskCompletionSource.setResult(new AnnotatedData<>(achievementBuffer, isStale));
                    } else {
                        Status status = new Status(7201, header.getErrorReason());
                        taskCompletionSource.setException(new ApiException(status));
                    }
                    // Sent only after the task is settled, so the header codes reported here are
                    // both 0.
                    HiAnalyticsClient.reportExit(gameHmsClient.getContext(), getUri(), getTransactionId(),
                            header.getStatusCode(), header.getErrorCode(),
                            Utils.getSDKVersionCode(gameHmsClient.getContext()));
                }
            }).addOnFailureListener(new OnFailureListener() {
                @Override
                public void onFailure(Exception e) {
                    // Without the current player, parse the achievements with no player attached
                    AchievementBuffer achievementBuffer = gameHmsClient.parseAchievementData(body, null);
                    if (achievementBuffer != null) {
                        taskCompletionSource.setResult(new AnnotatedData<>(achievementBuffer, isStale));
                    } else {
                        Status status = new Status(7201, header.getErrorReason());
                        taskCompletionSource.setException(new ApiException(status));
                    }
                    HiAnalyticsClient.reportExit(gameHmsClient.getContext(), getUri(), getTransactionId(),
                            header.getStatusCode(), header.getErrorCode(),
                            Utils.getSDKVersionCode(gameHmsClient.getContext()));
                }
            });
        } else {
            // Uses the header's own error code and reason, and no player lookup or parsing takes
            // place.
            taskCompletionSource
                    .setException(new ApiException(new Status(header.getErrorCode(), header.getErrorReason())));
            HiAnalyticsClient.reportExit(gameHmsClient.getContext(), getUri(), getTransactionId(),
                    header.getStatusCode(), header.getErrorCode(),
                    Utils.getSDKVersionCode(gameHmsClient.getContext()));
        }
    }
}
