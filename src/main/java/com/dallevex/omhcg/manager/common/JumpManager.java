package com.dallevex.omhcg.manager.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.base.StringUtils;
import com.dallevex.omhcg.hcg.CompetitionDetailReq;
import com.dallevex.omhcg.hcg.CompetitionDetailRsp;
import com.dallevex.omhcg.hcg.HcgRspCode;
import com.dallevex.omhcg.model.retrofit.RetrofitManager;
import com.dallevex.omhcg.model.server.CompetitionApi;
import com.dallevex.omhcg.ui.common.TafDataObserver;
import com.dallevex.omhcg.ui.competition.CompetitionActivity;
import com.dallevex.omhcg.ui.competition.CompetitionSignUpActivity;
import com.dallevex.omhcg.ui.login.user.persistence.UserManager;
import com.dallevex.omhcg.ui.main.MainActivity;
import com.dallevex.omhcg.ui.main.SplashActivity;
import com.dallevex.omhcg.util.report.EventEnum;
import com.dallevex.omhcg.util.report.TrackerManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.annotation.Nonnull;

public final class JumpManager {
    public static final String TAG = "JumpHelper";


    /**
     * A null or finishing activity or a null uri ends the call with no navigation and no finish.
     */
    public static void handleUri(Activity activity, @Nonnull Uri uri) {
        if (activity == null || activity.isFinishing() || uri == null) {
            return;
        }
        String scheme = uri.getScheme();
        String host = uri.getHost();
        LogUtils.tag(TAG).d(StringUtils.formatString("scheme : %s, host: %s", scheme, host));
        // Stays false unless a competition request is actually sent; this flag alone decides
        // whether the MainActivity fallback below runs.
        boolean isSucess = false;
        if (TextUtils.equals(scheme, "poko")) {
            // Game links return early, so they never reach the fallback and MainActivity is not
            // started twice.
            if (isGameUri(uri)) {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(uri);
                activity.startActivity(intent);
                activity.finish();
                return;
            } else if (TextUtils.equals(host, "competition")) {  // poko://competition?competitionId=... carries the competition ID
                String competitionId = uri.getQueryParameter("competitionId");
                LogUtils.tag(TAG).d("competitionId :" + competitionId);
                Long parsedCompetitionId = parseCompetitionId(competitionId);
                // For example, competitionId=42 becomes 42L and the request is sent, while
                // competitionId=12a or a missing parameter parses to null and the link falls
                // through to MainActivity.
                if (!TextUtils.isEmpty(competitionId) && parsedCompetitionId != null) {
                    isSucess = true;
                    TrackerManager.getInstance().onEvent(EventEnum.DEV_COMPETITION_SHARE, "from", "web");
                    // The loader is shown before the request and is dismissed either in
                    // showErrorCode or, with a delay, in onComplete.
                    LoadingDialog.show(activity);
                    CompetitionDetailReq competitionDetailReq = new CompetitionDetailReq();
                    competitionDetailReq.tId = UserManager.getUserIdModel();
                    competitionDetailReq.competitionId = parsedCompetitionId;
                    RetrofitManager.getInstance()
                            .create(CompetitionApi.class)
                            .competitionDetail(competitionDetailReq)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new TafDataObserver<CompetitionDetailRsp>() {
                                // the no-competition dialog is up: its buttons finish the activity
                                private boolean noCompetition;

                                @Override
                                public void showErrorCode(int errorCode) {
                                    // Only code 1106 closes the loader here and offers the
                                    // no-competition dialog.
                                    if (errorCode == HcgRspCode._KMRC_COMPETITION_IS_NOT_EXIST) {
                                        LoadingDialog.dismiss();
                                        noCompetition = true;
                                        showNoCompetitionDialog(activity);
                                    }
                                }

                                @Override
                                public void onData(CompetitionDetailRsp o) {
                                    // Reads o.competitionInfo.gameId, so the response must carry
                                    // competitionInfo; the activity is finished later in
                                    // onComplete, not here.
                                    showDetail(o);
                                }

                                public void showDetail(CompetitionDetailRsp o) {
                                    CompetitionSignUpActivity.startCompetitionWithDetail(activity,
                                            o, o.competitionInfo.gameId, "");
                                }

                                @Override
                                public void onComplete() {
                                    LoadingDialog.dismissDelayed();
                                    // While the no-competition dialog is up, finishing is left to
                                    // its buttons, so the dialog stays until the user picks one.
                                    if (!noCompetition) {
                                        activity.finish();
                                    }
                                }
                            });
                }
            }
        }

        // Fallback for any other scheme or host, or a competition link without a numeric ID: the uri goes
        // to MainActivity and this activity finishes.
        if (!isSucess) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(uri);
            activity.startActivity(intent);
            activity.finish();
        }


    }

    public static boolean isGameUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        String host = uri.getHost();
        return TextUtils.equals(scheme, "poko")
                &&
                (TextUtils.equals(host, "game")
                        || TextUtils.equals(host, "invite")
                        || TextUtils.equals(host, "gamecup")
                        || TextUtils.equals(host, "teamgame")
                        || TextUtils.equals(host, "checkin")
                        || TextUtils.equals(host, "activity")
                );
    }

    /**
     * Unlike handleUri, it works from any Context and finishes nothing.
     */
    public static void openSplash(Context context, Uri uri) {
        Intent mainIntent = new Intent(context, SplashActivity.class);
        mainIntent.setAction(Intent.ACTION_VIEW);
        mainIntent.setData(uri);
        context.startActivity(mainIntent);
    }

    /**
     * Returns null instead of throwing for null as well as non-numeric text, because Long.valueOf
     * throws NumberFormatException in both cases.
     */
    private static Long parseCompetitionId(String value) {
        try {
            return Long.valueOf(value);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Both buttons dismiss the dialog and finish the activity; only confirm then opens
     * CompetitionActivity with the argument "7".
     */
    private static void showNoCompetitionDialog(Activity activity) {
        Dialog dialog = new Dialog(activity, R.style.dialogTransparent_no_anim);
        dialog.setContentView(R.layout.layout_no_competition_dialog);
        TextView cancel = dialog.findViewById(R.id.cancel);
        TextView confirm = dialog.findViewById(R.id.confirm);

        cancel.setOnClickListener(view -> onCancelClicked(dialog, activity, view));
        confirm.setOnClickListener(view -> onConfirmClicked(dialog, activity, view));

        dialog.show();
    }

    private static void onCancelClicked(Dialog dialog, Activity activity, View view) {
        dialog.dismiss();
        activity.finish();
    }

    private static void onConfirmClicked(Dialog dialog, Activity activity, View view) {
        dialog.dismiss();
        activity.finish();
        // finish() only schedules the close, so the activity can still start CompetitionActivity
        // after it.
        CompetitionActivity.start(activity, "7");
    }

}
