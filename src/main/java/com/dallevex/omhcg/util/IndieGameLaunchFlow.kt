/*
 * Launches an indie game, downloading it first when GameInfoManager reports it is not available.
 * launch (or start, which also sets autoStart) stores the context, game, params, origin and source
 * in fields. startNext then either opens the game directly or shows a DownloadDialog and
 * subscribes to the download's progress pairs. On completion, openGame hands an IndieGameContext
 * to GameLauncher and records tracking events. The lateinit fields are shared by all these steps,
 * so launch must run before anything else, and one dialog is reused across launches on the same
 * instance.
 */
package com.dallevex.omhcg.util

import android.annotation.SuppressLint
import android.content.Context
import com.dallevex.omhcg.base.BaseActivity
import com.dallevex.omhcg.hcg.Game
import com.dallevex.omhcg.model.game.GameInfoManager
import com.dallevex.omhcg.ui.common.DownloadDialog
import com.dallevex.omhcg.ui.game.GameContext
import com.dallevex.omhcg.ui.game.GameLauncher
import com.dallevex.omhcg.ui.game.IndieGameContext
import com.dallevex.omhcg.util.report.EventEnum
import com.dallevex.omhcg.util.report.TrackerManager
import com.trello.rxlifecycle2.android.ActivityEvent
import io.reactivex.disposables.Disposable
import org.apache.commons.lang3.tuple.MutablePair

/**
 *  Indie 游戏闪开 流程
 */
class IndieGameLaunchFlow {
    private lateinit var context: Context
    private var downloadDialog: DownloadDialog? = null
    private var downloadDisposable: Disposable? = null
    private lateinit var mGame: Game
    private lateinit var params: String
    private var source: String? = null
    private lateinit var from: String
    private var autoStart = false


    private fun startNext() {
        if (GameInfoManager.getInstance().isAvailable(mGame)) {
            openGame()
        } else {
            showDownloadDialog()
            // When the context is a BaseActivity, the download stream is bound to its lifecycle so
            // the subscription ends at DESTROY; otherwise the plain observable is subscribed.
            downloadDisposable = GameInfoManager.getInstance().downloadGame(mGame)
                    .let { ob ->
                        ((context as? BaseActivity)?.run { ob.compose<MutablePair<Long, Long>>(bindUntilEvent(ActivityEvent.DESTROY)) }
                                ?: ob)
                    }
                    .doOnDispose {
                    }
                    .subscribe({ pair: MutablePair<Long, Long> ->
                        downloadDialog?.also {
                            // Progress is left over right scaled to a percent, computed in Long
                            // before truncating, e.g. 30 of 120 gives 25; updates reach the dialog
                            // only when autoStart is set and the dialog is visible.
                            if (autoStart && it.isShowing) {
                                it.setProgress((100 * pair.left!! / pair.right!!).toInt())
                            }
                        }
                    }, {
                        // The error path only shows a toast: the dialog is left as it is and
                        // openGame is not called.
                        ToastUtil.showToast3(it.message)
                    })
                    {
                        downloadDialog?.also {
                            if (autoStart && it.isShowing) {
                                it.setProgress(100)
                                it.dismiss()
                            }
                        }
                        // The game is opened on completion whatever autoStart or the dialog state
                        // is.
                        openGame()
                    }
        }
    }

    private fun showDownloadDialog() {
        // The dialog is built once per flow instance; later calls reset its progress to 0 and show
        // it again, and cancelling from it disposes the pending download.
        if (downloadDialog == null) {
            downloadDialog = DownloadDialog(context, mGame).apply {
                setCallback(object : DownloadDialog.Callback {
                    override fun onFinish() {}
                    override fun onCancel() {
                        disposeDownload()
                    }
                })
            }
        } else {
            downloadDialog?.setProgress(0)
        }
        downloadDialog?.show()
    }

    private fun disposeDownload() {
        downloadDisposable?.takeIf { !it.isDisposed }?.run {
            dispose()
        }
    }


    @SuppressLint("CheckResult")
    fun start(context: Context, game: Game, params: String, from: String, source: String?, autoStart: Boolean) {
        // autoStart stays on the instance, so calling launch alone keeps the previous value (false
        // by default).
        this.autoStart = autoStart
        launch(context, game, params, from, source)
    }

    @SuppressLint("CheckResult")
    fun launch(context: Context, game: Game, params: String, from: String, source: String?) {
        this.context = context
        this.mGame = game
        this.params = params
        this.from = from
        this.source = source
        startNext()
    }

    private fun openGame() {
        val context = IndieGameContext().apply {
            this.game = mGame
            this.launchParams = this@IndieGameLaunchFlow.params
            this.source = this@IndieGameLaunchFlow.source
        }
        GameLauncher.getInstance().launch(this.context, context)
        TrackerManager.getInstance().onEvent(EventEnum.indiegame_game_open, "gameId", mGame.gameId.toString(), "from", from)
        // Invite joins are tracked with type "1" for app invites and "2" for deep links; other
        // sources send no join-room event.
        if (GameContext.Source.APPINVITE.desc == source) {
            TrackerManager.getInstance().onEvent(EventEnum.indiegame_joinroom_invite, "game", mGame.gameId.toString(), "type", "1")
        } else if (GameContext.Source.DEEPLINK.desc == source) {
            TrackerManager.getInstance().onEvent(EventEnum.indiegame_joinroom_invite, "game", mGame.gameId.toString(), "type", "2")
        }
    }
}
