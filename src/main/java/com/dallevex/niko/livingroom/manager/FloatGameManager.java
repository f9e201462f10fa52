/*
 * Opens a game in a floating dialog over an activity, downloading the game first when it is not
 * available. start looks the game up by id and shows FloatGameDialog at once if it is available.
 * Otherwise it may show a DownloadDialog and subscribes to the download: progress updates the
 * dialog and completion opens the float game. The download is bound to the activity's DESTROY
 * event and can be cancelled from the download dialog. release dismisses the float dialog, cancels
 * the download and clears the activity, game, dialog and callback references.
 */
package com.dallevex.niko.livingroom.manager;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.niko.livingroom.game.FloatGameDialog;
import com.dallevex.omhcg.base.RxAppCompatActivity;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.manager.HallInfoManager;
import com.dallevex.omhcg.model.game.GameInfoManager;
import com.dallevex.omhcg.ui.common.DownloadDialog;
import com.dallevex.omhcg.util.Callback;
import com.dallevex.omhcg.util.RxUtils;
import com.dallevex.omhcg.util.ToastUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import org.apache.commons.lang3.tuple.MutablePair;

public class FloatGameManager {
    private static final String LOG_TAG = "FloatGameManager";

    private int gameId;
    private Game game;

    private RxAppCompatActivity activity;
    private String gameFrom;
    /**
     * Handed to the float dialog as its dismiss callback.
     */
    private Callback callback;
    private Disposable downloadDisposable;
    private DownloadDialog downloadDialog;
    private boolean showDownloadProgress;
    private FloatGameDialog floatGameDialog;

    public FloatGameManager(RxAppCompatActivity activity, int gameId,String gameFrom,
                            boolean showDownloadProgress, Callback callback) {
        this.activity = activity;
        this.gameId = gameId;
        this.gameFrom = gameFrom;
        this.showDownloadProgress = showDownloadProgress;
        this.callback = callback;
    }

    /**
     * An unknown gameId only logs an error; no dialog is shown and the callback is never passed
     * on.
     */
    public void start() {
        game = HallInfoManager.getInstance().getGame(gameId);
        if(game == null) {
            LogUtils.tag(LOG_TAG).e("game not found");
            return;
        }
        if (GameInfoManager.getInstance().isAvailable(game)) {
            showFloatGame();
            return;
        }

        if(showDownloadProgress) {
            showDownloadDialog();
        }
        // Cancels the download from any earlier start, so repeated calls keep one subscription.
        RxUtils.dispose(downloadDisposable);
        downloadDisposable = GameInfoManager.getInstance().downloadGame(game)
                .compose(activity.bindUntilEvent(ActivityEvent.DESTROY))
                .doOnDispose(new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                })
                .subscribe(new Consumer<MutablePair<Long, Long>>() {
                    @Override
                    public void accept(MutablePair<Long, Long> pair) throws Exception {
                        LogUtils.tag("nadiee").d("download:%s, total:%s", pair.left, pair.right);
                        if (showDownloadProgress && downloadDialog != null && downloadDialog.isShowing()) {
                            // Percentage from left (done) and right (total) in long arithmetic;
                            // for example, 512 of 2048 gives 25.
                            downloadDialog.setProgress((int)(pair.left * 100 / pair.right));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed download only shows a toast; the float game is not opened and
                        // the download dialog is left as it is.
                        ToastUtil.showToast3(throwable.getMessage());
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        if (showDownloadProgress && downloadDialog != null && downloadDialog.isShowing()) {
                            downloadDialog.setProgress(100);
                        }
                        //show floatGame
                        showFloatGame();
                    }
                });
    }

    private void showFloatGame() {
        // A new dialog on each call, shown under the class name as its tag.
        floatGameDialog = FloatGameDialog.newInstance(gameId, gameFrom);
        floatGameDialog.setDismissCallback(callback);
        floatGameDialog.show(activity.getSupportFragmentManager(), FloatGameDialog.class.getName());
    }

    /**
     * The dialog is created once and reused, with its progress reset to 0 on later starts;
     * cancelling it disposes the running download.
     */
    private void showDownloadDialog() {
        if(downloadDialog == null) {
            downloadDialog = new DownloadDialog(activity, game);
            downloadDialog.setCallback(new DownloadDialog.Callback() {
                @Override
                public void onFinish() {

                }

                @Override
                public void onCancel() {
                    disposeDownload();
                }
            });
        }else {
            downloadDialog.setProgress(0);
        }
        downloadDialog.show();
    }


    private void disposeDownload() {
        if(downloadDisposable != null && !downloadDisposable.isDisposed()) {
            downloadDisposable.dispose();
        }
    }

    public void release() {

        LogUtils.tag(LOG_TAG).d("finish");
        // Dismisses only when the dialog is attached to a fragment manager.
        if (floatGameDialog != null && floatGameDialog.isAdded()) {
            LogUtils.tag(LOG_TAG).d("finish dismiss float game");
            floatGameDialog.dismiss();
            floatGameDialog= null;
        }
        disposeDownload();
        this.game = null;
        this.downloadDialog = null;
        this.activity = null;
        callback = null;
    }

    public interface OnDownloadSuccessListener {
        void onDownloadSuccess(Game game);
    }
}
