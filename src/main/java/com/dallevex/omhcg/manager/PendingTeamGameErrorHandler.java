/*
 * Looks up, through TeamGameMatch.queryTeamInfo, whether the user still has a pending team and
 * resolves it. A team whose groupId is nonzero is cancelled at once. When groupId is 0 the user is
 * asked in a dialog: choice 1 queries again and reopens TeamGameMatchActivity in Restore mode, and
 * any other choice leaves the team. Failures are logged, and only a failed second query also shows
 * a network-error toast.
 */
package com.dallevex.omhcg.manager;

import android.app.Activity;
import android.util.Pair;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.LoadingDialog;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.TeamInfo;
import com.dallevex.omhcg.ui.game.match.team.TeamGameMatchActivity;
import com.dallevex.omhcg.util.ToastUtil;
import com.dallevex.omhcg.view.util.DialogUtil;

import io.reactivex.functions.Consumer;

public class PendingTeamGameErrorHandler {

    private static final String TAG = "PendingTeamGameErrorHandler";

    /**
     * The activity is captured by every callback; it is checked for finishing or destroyed only
     * before the dialog is shown.
     */
    public void handlePendingGame(final Activity activity) {
        TeamGameMatch.queryTeamInfo(
                new Consumer<Pair<TeamInfo, Game>>() {
                    @Override
                    public void accept(final Pair<TeamInfo, Game> pending) throws Exception {
                        // A null TeamInfo means nothing is pending, so no action is taken.
                        if (pending.first != null) {
                            if (pending.first.groupId != 0L) {
                                leaveTeam(pending.first);
                            } else {
                                // 还在组队
                                if (activity.isFinishing() || activity.isDestroyed()) {
                                    return;
                                }
                                DialogUtil.showDialog(activity, false, 0, 0, R.string.msg_team_game_in_teaming, false, new Consumer<Integer>() {
                                    @Override
                                    public void accept(Integer integer) throws Exception {
                                        // Button value 1 restores the team screen; any other value
                                        // leaves the team.
                                        if (integer == 1) {
                                            LoadingDialog.show(activity);
                                            // State may change while the dialog is open, so it is
                                            // queried again; a nonzero groupId at this point is
                                            // only logged, not cancelled.
                                            TeamGameMatch.queryTeamInfo(new Consumer<Pair<TeamInfo, Game>>() {
                                                @Override
                                                public void accept(Pair<TeamInfo, Game> restorePending) throws Exception {
                                                    // The loading dialog is dismissed on both the
                                                    // success and error paths, so it never stays on
                                                    // screen.
                                                    LoadingDialog.dismiss();
                                                    if (restorePending.first != null) {
                                                        if (restorePending.first.groupId == 0L) {
                                                            // 还在组队, 恢复界面
                                                            TeamGameMatchActivity.launch(activity, restorePending.second, TeamGameMatchActivity.LaunchType.Restore);
                                                        } else {
                                                            LogUtils.tag(TAG).e("pending teamInfo(groupId=%s)", restorePending.first.groupId);
                                                        }
                                                    }

                                                }
                                            }, new Consumer<Throwable>() {
                                                @Override
                                                public void accept(Throwable throwable) throws Exception {
                                                    LoadingDialog.dismiss();
                                                    LogUtils.tag(TAG).e("queryTeamInfo failed: %s", throwable);
                                                    ToastUtil.showToast(R.string.network_error);
                                                }
                                            });
                                        } else {
                                            leaveTeam(pending.first);
                                        }
                                    }
                                });
                            }
                        }
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag(TAG).e("queryTeamInfo failed: %s", throwable);
                    }
                }
        );
    }

    /**
     * Success and failure are only logged; the caller is not told the outcome.
     */
    private void leaveTeam(final TeamInfo teamInfo) {
        // A team of a group battle is cancelled through the group; any other team is left.
        TeamGameMatch.cancelTeam(
                teamInfo,
                new Runnable() {
                    @Override
                    public void run() {
                        LogUtils.tag(TAG).i("leaveTeam (groupId=%s) ok", teamInfo.groupId);
                    }
                },
                new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.tag(TAG).e("leaveTeam failed: %s", throwable.getMessage());
                    }
                }
        );
    }


}
