/*
 * Tracks which game builds are installed locally and which newer builds the server offers, and
 * drives their downloads. Installed records are loaded from an ObjectBox store into an in-memory
 * map. Bundled asset entries, websocket notices and game-list refreshes feed a map of newest
 * builds and a queue of pending games. A user-started download gets a Downloader that relays
 * progress to its subscribers; when no such download runs and the pause count is zero, pending
 * games are fetched one at a time in the background. GameDownloadManager reports back through
 * onProgress, onFailure and onSuccess, and onSuccess records the new build as installed.
 */
package com.dallevex.omhcg.model.game;

import android.annotation.SuppressLint;
import android.content.res.AssetManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.LongSparseArray;
import android.util.SparseArray;

import com.apkfuns.logutils.LogUtils;
import com.crashlytics.android.Crashlytics;
import com.duowan.ark.util.StringUtils;
import com.google.gson.reflect.TypeToken;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.model.NetworkEvent;
import com.dallevex.omhcg.hcg.Game;
import com.dallevex.omhcg.hcg.GameNotice;
import com.dallevex.omhcg.manager.GameListManager;
import com.dallevex.omhcg.model.db.DBManager;
import com.dallevex.omhcg.model.db.table.LocalGameInfo;
import com.dallevex.omhcg.model.entity.LocalGameAsset;
import com.dallevex.omhcg.util.EventBusUtil;
import com.dallevex.omhcg.util.GamePathUtils;
import com.dallevex.omhcg.util.GsonUtil;
import com.dallevex.omhcg.util.NetworkUtils;
import com.dallevex.omhcg.util.PackageUtil;
import com.dallevex.omhcg.util.PrefUtil;
import com.dallevex.websocket.RxWebSocket;

import io.objectbox.Box;
import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.apache.commons.io.FileUtils;
import org.apache.commons.lang3.tuple.MutablePair;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Download callbacks arrive here carrying a Game, and each is routed by gameId to the background
 * downloader, the user Downloader, or both.
 */
public class GameInfoManager implements GameDownloadManager.Listener {

    private static final String TAG = "GameInfoManager";
    /**
     * Created by the first getInstance call. Creating it has side effects: it registers on
     * EventBus, reads the store and bundled assets, and subscribes to websocket streams.
     */
    private static GameInfoManager instance;

    /**
     * Passes this manager as the listener, so the transfers it runs report back through
     * onProgress, onFailure and onSuccess.
     */
    private GameDownloadManager downloadManager = new GameDownloadManager(this);

    /**
     * The single background download in flight, or null. trySilentDownload returns early while it
     * is set, so at most one runs at a time.
     */
    private Downloader silentDownloader;

    /**
     * Stays null until loadLocalAssets first runs. After that it is a list of the entries read
     * from games/index.json, which may be empty.
     */
    private List<LocalGameAsset> localAssets;

    private final SparseArray<Game> newestGames = new SparseArray<>(); // gameId -> Game
    /**
     * Keyed by LocalGameInfo.id, which saveInstallInfo sets to the gameId.
     */
    private final LongSparseArray<LocalGameInfo> localGameInfos = new LongSparseArray<>(); // gameId -> localGameInfo
    /**
     * Holds only user-started downloads. While it has any entry, trySilentDownload starts nothing.
     */
    private SparseArray<Downloader> downloaders = new SparseArray<>(); // gameId -> downloader
    /**
     * Created lazily and never removed, so a subscriber that arrives late still gets the last
     * status, STATE_IDLE or STATE_ACTIVE.
     */
    private SparseArray<BehaviorSubject<Integer>> statusSubjects = new SparseArray<>(); // gameId -> subject
    private SparseArray<BehaviorSubject<MutablePair<Long, Long>>> progressSubjects = new SparseArray<>(); // gameId -> subject
    /**
     * Queue for background downloads. queuePendingGame keeps one entry per gameId, and
     * cancelSilentDownload puts an interrupted game back at the front.
     */
    private List<Game> pendingGames = new ArrayList<>();

    /**
     * Works as a counter: background downloads run only at 0. Starting at 1, the first
     * resumeSilentDownload enables them. Two pauses raise it to 3, and then three resumes are
     * needed.
     */
    private int pauseCount = 1; // 默认暂停
    private boolean connected = false; // websocket has connected
    /**
     * Used with connected so that the game list is refetched only on a reconnect after a drop. The
     * first true only sets connected; a later false sets this flag; the next true clears it and
     * fetches.
     */
    private boolean reconnectPending = false; // already disconnected before

    private CompositeDisposable disposables = new CompositeDisposable();

    private List<SilentDownloadListener> silentListeners = new CopyOnWriteArrayList<>();

    public static final int STATE_IDLE = 0;
    public static final int STATE_ACTIVE = 1;

    /**
     * Lazy singleton with double-checked locking on the class object.
     */
    public static GameInfoManager getInstance() {
        if (instance == null) {
            synchronized (GameInfoManager.class) {
                if (instance == null) {
                    instance = new GameInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * ensureDirs runs first so that later file paths resolve. The installed records load
     * synchronously, so lookups work as soon as the constructor returns. The asset index is read
     * on the io scheduler, and its entries are enqueued back on the main thread.
     */
    private GameInfoManager() {
        GamePathUtils.ensureDirs();
        EventBus.getDefault().register(this);
        loadLocalGameInfos();
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                loadLocalAssets();
                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                    @Override
                    public void run() {
                        enqueueLocalAssets();
                    }
                });
            }
        });
        // Notices whose appVerCode is above this app's version code are ignored. For example,
        // appVerCode 120 against an installed app at 118 is dropped. Types 9, 1 and 4 record the
        // build as newest and queue it, trying a background download. Types 2 and 3 drop the game
        // from the newest map and the queue, and force-cancel a background download of it. Types 1
        // to 4 then each post their own event code with the game; type 9 posts none.
        disposables.add(RxWebSocket.observe(GameNotice.class)
                .subscribe(new Consumer<GameNotice>() {
                    @Override
                    public void accept(GameNotice update) throws Exception {
                        LogUtils.tag(TAG).i("gameUpdateNotice type %s game.appVerCode %s", update.type, update.game.appVerCode);
                        if (update.game.appVerCode > PackageUtil.getVersionCode()) { // 大版本号不超过
                            return;
                        }
                        if (update.type == 9 || update.type == 1 || update.type == 4) {
                            updateNewestGameList(update.game);
                            queuePendingGame(update.game, true);
                        } else if (update.type == 2 || update.type == 3) {
                            newestGames.remove(update.game.gameId);
                            // The break straight after remove ends the loop before its iterator is
                            // used again on the changed list.
                            for (Game game : pendingGames) {
                                if (game.gameId == update.game.gameId) {
                                    pendingGames.remove(game);
                                    break;
                                }
                            }
                            if (silentDownloader != null && silentDownloader.game.gameId == update.game.gameId) {
                                // force is true so that the cancelled game is not put back into
                                // the pending queue.
                                cancelSilentDownload(true);
                            }
                        }
                        if (update.type == 2) {
                            EventBusUtil.sendEvent(24, update.game);
                        } else if (update.type == 1) {
                            EventBusUtil.sendEvent(22, update.game);
                        } else if (update.type == 3) {
                            EventBusUtil.sendEvent(25, update.game);
                        } else if (update.type == 4) {
                            EventBusUtil.sendEvent(23, update.game);
                        }
                    }
                }));
        disposables.add(RxWebSocket.observeConnected()
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean connected) throws Exception {
                        return !connected;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        // Only a drop after a successful connection marks a reconnect as pending.
                        // A false value before any connection is ignored.
                        if (connected) {
                            reconnectPending = true;
                            LogUtils.tag(TAG).i("websocket disconnected");
                        }
                    }
                }));
        disposables.add(RxWebSocket.observeConnected()
                .filter(new Predicate<Boolean>() {
                    @Override
                    public boolean test(Boolean connected) throws Exception {
                        return connected;
                    }
                })
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        connected = true;
                        if (reconnectPending) {
                            reconnectPending = false;
                            LogUtils.tag(TAG).i("websocket connected, refresh game list");
                            // The fetched list first refreshes the newest-build map, then merges
                            // into the pending queue. mergePendingGames tries one background
                            // download at the end. Fetch errors are only logged.
                            GameListManager.getInstance().fetchGames().subscribe(new Consumer<List<Game>>() {
                                @Override
                                public void accept(List<Game> games) throws Exception {
                                    updateNewestGameList(games);
                                    mergePendingGames(games);
                                }
                            }, new Consumer<Throwable>() {
                                @Override
                                public void accept(Throwable throwable) throws Exception {
                                    LogUtils.tag(TAG).e(throwable);
                                }
                            });
                        }
                    }
                }));
    }

    /**
     * Double-checked so that the index file is read once. If open or parse fails, or the parser
     * returns null, the empty list stays and the file is not read again.
     */
    private List<LocalGameAsset> loadLocalAssets() {
        if (localAssets == null) {
            synchronized (this) {
                if (localAssets == null) {
                    localAssets = new ArrayList<>();
                    final AssetManager assets = BaseApp.getInstance().getAssets();
                    try {
                        InputStream is = assets.open("games/index.json");
                        Reader reader = new InputStreamReader(is);
                        List<LocalGameAsset> list = GsonUtil.fromJson(reader, new TypeToken<List<LocalGameAsset>>() {
                        }.getType());
                        if (list != null) {
                            localAssets.addAll(list);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        return localAssets;
    }

    /**
     * Each bundled entry goes to downloadManager.download with its asset name and without a
     * Downloader entry, so status subjects are untouched. onSuccess still records the install.
     */
    private void enqueueLocalAssets() {
        List<LocalGameAsset> assets = loadLocalAssets();
        if (assets != null) {
            for (LocalGameAsset game : assets) {
                startAssetDownload(game.game, game.asset);
            }
        }
    }

    private void updateNewestGameList(List<Game> games) {
        for (Game game : games) {
            updateNewestGameList(game);
        }
    }

    /**
     * For example, with version 5 installed, a build with version 5 is skipped. A build with
     * version 7 replaces a stored 6. A build with version 6 leaves a stored 7 in place.
     */
    private void updateNewestGameList(Game game) {
        // 1. skip games installed with same ver code or newer
        // 2. keep only the newest ver code per game
        Game oldGame = newestGames.get(game.gameId);
        LocalGameInfo localGameInfo = localGameInfos.get(game.gameId);
        if (localGameInfo != null && localGameInfo.gameVerCode >= game.gameVerCode) {
            return;
        }
        if (oldGame == null || oldGame.gameVerCode < game.gameVerCode) {
            LogUtils.tag(TAG).i("updateNewestGameList %s %s %s", game.gameId, game.gameVerCode, game.matchVerCode);
            newestGames.put(game.gameId, game);
        }
    }

    /**
     * The decision reads the stored wifi preference. When it is off, a running background download
     * goes back to the front of the queue, and listeners are told it paused.
     */
    public void onAutoDownloadChanged(boolean autoDownload) {
        if (PrefUtil.getInstance().isDownloadGameWithWifi()) {
            trySilentDownload();
        } else {
            cancelSilentDownload(false);
            for (SilentDownloadListener listener : silentListeners) {
                listener.onSilentPaused();
            }
        }
    }

    /**
     * Runs on the main thread. With no network, the background download is requeued and listeners
     * are told it paused. Otherwise the queue is tried again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(NetworkEvent event) {
        if (!NetworkUtils.isNetworkAvailable(BaseApp.getInstance())) {
            cancelSilentDownload(false);
            for (SilentDownloadListener listener : silentListeners) {
                listener.onSilentPaused();
            }
        } else {
            trySilentDownload();
        }
    }

    /**
     * A new gameId is appended. An existing one is replaced only by a higher gameVerCode: queued 3
     * then given 5 replaces it, while queued 5 then given 3 changes nothing. A download is tried
     * only when the queue actually changed and tryDownload is true.
     */
    private void queuePendingGame(Game game, boolean tryDownload) {
        boolean pending = true;
        boolean updated = false;
        for (int i = 0; i < pendingGames.size(); i++) {
            final Game g = pendingGames.get(i);
            if (g.gameId == game.gameId) {
                pending = false;
                // update ver
                if (g.gameVerCode < game.gameVerCode) {
                    pendingGames.set(i, game);
                    updated = true;
                }
                break;
            }
        }
        if (pending) {
            pendingGames.add(game);
            updated = true;
        }
        // try to silent download
        if (tryDownload && updated) {
            trySilentDownload();
        }
    }

    /**
     * Merges without trying per game, then tries once, so a large list starts at most one
     * background download here.
     */
    public void mergePendingGames(List<Game> games) {
        for (Game game : games) {
            queuePendingGame(game, false);
        }
        trySilentDownload();
    }

    /**
     * Copies every stored record into the map, keyed by its id.
     */
    private synchronized void loadLocalGameInfos() {
        List<LocalGameInfo> list = getLocalGameBox().query().build().find();
        for (LocalGameInfo info : list) {
            localGameInfos.put(info.id, info);
        }
    }

    /**
     * The map is emptied at once, so getGameFile returns null immediately. The store records and
     * the games directory are removed later on the io scheduler. A directory delete failure is
     * only printed.
     */
    public void clearAllGames() {
        localGameInfos.clear();
        Schedulers.io().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                getLocalGameBox().removeAll();
                File dir = GamePathUtils.getGamesDir();
                try {
                    FileUtils.deleteDirectory(dir);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private Box<LocalGameInfo> getLocalGameBox() {
        return DBManager.getInstance().getCommonBox(LocalGameInfo.class);
    }

    public LocalGameInfo getLocalGameInfo(long gameId) {
        return localGameInfos.get(gameId);
    }

    /**
     * 检查本地游戏版本是否不低于最新的匹配版本
     */
    public synchronized boolean isAvailable(Game game) {
        if (game == null) {
            return false;
        }
        LogUtils.tag(TAG).d("isAvailable param %s %s %s", game.gameId, game.gameVerCode, game.matchVerCode);
        final LocalGameInfo info = getLocalGameInfo(game.gameId);
        if (info == null) {
            return false;
        }
        LogUtils.tag(TAG).d("isAvailable local %s %s", info.id, info.gameVerCode);
        // Compares against the newest known build's matchVerCode, not its gameVerCode. Installed
        // version 5 with a newest build at version 8 and matchVerCode 5 counts as available.
        return info.gameVerCode >= getLatestGame(game).matchVerCode;
    }

    /**
     * Counts only user-started downloads. A background download of the same game returns false.
     */
    public boolean isDownloading(Game game) {
        return downloaders.indexOfKey(game.gameId) >= 0;
    }

    private boolean isNewest(Game game) {
        LogUtils.tag(TAG).d("isNewest param %s %s %s", game.gameId, game.gameVerCode, game.matchVerCode);
        final LocalGameInfo info = getLocalGameInfo(game.gameId);
        if (info == null) {
            return false;
        }
        LogUtils.tag(TAG).d("isNewest local %s %s", info.id, info.gameVerCode);
        // Stricter than isAvailable because it uses gameVerCode. With version 5 installed and a
        // newest build at 8, this is false even when matchVerCode is 5.
        return info.gameVerCode >= (getLatestGame(game)).gameVerCode;
    }

    /**
     * Returns 0 when the game has no installed record.
     */
    public int getLocalVerCode(int gameId) {
        final LocalGameInfo localGameInfo = getLocalGameInfo(gameId);
        if (localGameInfo == null) {
            return 0;
        }
        return localGameInfo.gameVerCode;
    }

    /**
     * Builds the path from the recorded filename. It returns null when there is no record and does
     * not check that the file exists.
     */
    public File getGameFile(long gameId) {
        final LocalGameInfo info = getLocalGameInfo(gameId);
        if (info == null) {
            return null;
        }
        return GamePathUtils.getGameFile(gameId, info.filename);
    }

    public String getGameFilePath(long gameId) {
        final File file = getGameFile(gameId);
        return file != null ? file.getAbsolutePath() : null;
    }

    public String getGameMd5(long gameId) {
        final LocalGameInfo info = getLocalGameInfo(gameId);
        if (info == null) {
            return null;
        }
        return info.gameMd5;
    }

    /**
     * A new subject starts at 0, the same value as STATE_IDLE.
     */
    public BehaviorSubject<Integer> getStatusSubject(int gameId) {
        BehaviorSubject<Integer> subject = statusSubjects.get(gameId);
        if (subject == null) {
            subject = BehaviorSubject.createDefault(0);
            statusSubjects.put(gameId, subject);
        }
        return subject;
    }

    /**
     * The pair holds (downloaded, total) and starts at (0, 0) until Downloader.start or
     * emitProgress sets it.
     */
    public BehaviorSubject<MutablePair<Long, Long>> getProgressSubject(int gameId) {
        BehaviorSubject<MutablePair<Long, Long>> subject = progressSubjects.get(gameId);
        if (subject == null) {
            subject = BehaviorSubject.createDefault(MutablePair.of(0L, 0L));
            progressSubjects.put(gameId, subject);
        }
        return subject;
    }

    /**
     * Returns the stored build only when it is strictly newer than the one passed in. Otherwise it
     * returns the argument.
     */
    private Game getLatestGame(Game game) {
        int gameId = game.gameId;
        final Game newGame = newestGames.get(gameId);
        return (newGame != null && game.gameVerCode < newGame.gameVerCode) ? newGame : game;
    }

    /**
     * The destination name is the last path segment of downloadUrl, so a path ending in
     * /7/pack.zip gives pack.zip. localFile is the currently installed file, or null.
     */
    private void startAssetDownload(Game game, String asset) {
        final int gameId = game.gameId;
        final Uri uri = Uri.parse(game.downloadUrl);
        final String fileName = uri.getLastPathSegment();
        final File destFile = GamePathUtils.getGameFile(gameId, fileName);
        final File localFile = getGameFile(gameId);
        LogUtils.tag(TAG).d("downloadGameFromAsset id=%s ver=%s", gameId, game.gameVerCode);
        downloadManager.download(game, "", asset, localFile, destFile);
    }

    /**
     * A game already available completes at once with no progress items. Otherwise the newest
     * known build is used, or a bundled asset whose version reaches that build's matchVerCode. An
     * empty URL yields an error. The returned Observable relays progress to each subscriber. When
     * a subscriber terminates or disposes, cancelDownload runs, but the transfer stops only after
     * every subscriber is gone.
     */
    public Observable<MutablePair<Long, Long>> downloadGame(Game game) {
        LogUtils.tag(TAG).d("downloadGame %s", game.toString());
        if (isAvailable(game)) {
            return Completable.complete().toObservable();
        }

        Game newestGame = getLatestGame(game);
        String asset = "";
        List<LocalGameAsset> assets = loadLocalAssets();
        if (!assets.isEmpty()) {
            for (LocalGameAsset localGameAsset : assets) {
                if (localGameAsset.game.gameId == newestGame.gameId) {
                    // For example, if the newest build's matchVerCode is 3 and the bundled build
                    // is version 4, the bundled copy is used instead of a network download.
                    if (localGameAsset.game.gameVerCode >= newestGame.matchVerCode) {
                        newestGame = localGameAsset.game;
                        asset = localGameAsset.asset;
                    }
                    break;
                }
            }
        }

        if (TextUtils.isEmpty(newestGame.downloadUrl)) {
            return Observable.error(new RuntimeException("download url is empty"));
        }

        final int gameId = newestGame.gameId;
        final Uri uri = Uri.parse(newestGame.downloadUrl);
        final String fileName = uri.getLastPathSegment();
        final File destFile = GamePathUtils.getGameFile(gameId, fileName);
        final File localFile = getGameFile(gameId);
        LogUtils.tag(TAG).d("downloadGame %s %s %s", gameId, newestGame.gameVerCode, newestGame.matchVerCode);

        Downloader downloader = downloaders.get(gameId);
        if (downloader == null) {
            downloader = new Downloader();
            downloader.game = newestGame;
            // Registering the Downloader before cancelSilentDownload below matters. If the
            // background download was fetching this same game, the gameId is now in downloaders,
            // so its transfer is not cancelled and its callbacks reach this Downloader.
            downloaders.put(gameId, downloader);
        }
        // Called on every request, even when a Downloader for this gameId already exists.
        downloadManager.download(newestGame, "", asset, localFile, destFile);
        // 开始下载
        downloader.start(false);
        if (silentDownloader != null) {
            cancelSilentDownload(false);
        }
        final Downloader target = downloader;
        // Each subscription adds its emitter to the shared Downloader, so several callers can
        // watch one transfer.
        return Observable.create(new ObservableOnSubscribe<MutablePair<Long, Long>>() {
            @Override
            public void subscribe(ObservableEmitter<MutablePair<Long, Long>> emitter) throws Exception {
                target.addEmitter(emitter);
            }
        }).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
            }
        }).doFinally(new Action() {
            @Override
            public void run() throws Exception {
                cancelDownload(gameId);
            }
        });
    }

    /**
     * Unless force is set, the game returns to the front of the queue to be resumed first. The
     * transfer is cancelled only when no user download of the same game has taken it over.
     * Listeners are told in either case.
     */
    private void cancelSilentDownload(boolean force) {
        if (silentDownloader != null) {
            if (!force) {
                pendingGames.add(0, silentDownloader.game);
            }
            if (downloaders.indexOfKey(silentDownloader.game.gameId) == -1) {
                LogUtils.tag(TAG).d("real cancel silent download %s", silentDownloader.game.gameId);
                downloadManager.cancel(silentDownloader.game.gameId);
            }
            silentDownloader = null;
            for (SilentDownloadListener listener : silentListeners) {
                listener.onSilentCancelled();
            }
        }
    }

    /**
     * Each pause must be matched by a resume before background downloads restart.
     */
    public void pauseSilentDownload() {
        pauseCount += 1;
        cancelSilentDownload(false);
        LogUtils.tag(TAG).d("pauseSilentDownload %d", pauseCount);
    }

    /**
     * Clamped at 0, so extra resumes cannot build credit that would absorb later pauses.
     */
    public void resumeSilentDownload() {
        pauseCount -= 1;
        if (pauseCount < 0) {
            pauseCount = 0;
        }
        if (pauseCount == 0) {
            trySilentDownload();
        }
        LogUtils.tag(TAG).d("resumeSilentDownload %d", pauseCount);
    }

    /**
     * Checks run in order: a running background download, any user download, an empty queue
     * (listeners told idle), a nonzero pause count, the wifi preference off, then no network. Only
     * after all pass is the head of the queue taken. A game that cannot start is dropped and the
     * next one is tried. Each call removes one entry, so the recursion ends when the queue is
     * empty.
     */
    private void trySilentDownload() {
        if (silentDownloader != null) {
            return;
        }
        if (downloaders.size() > 0) {
            return;
        }
        if (pendingGames.isEmpty()) {
            for (SilentDownloadListener listener : silentListeners) {
                listener.onSilentIdle();
            }
            return;
        }
        if (pauseCount > 0) {
            return;
        }
        if (!PrefUtil.getInstance().isDownloadGameWithWifi()) {
            return;
        }
        if (!NetworkUtils.isNetworkAvailable(BaseApp.getInstance())) {
            return;
        }
        Game nextGame = pendingGames.remove(0);
        if (!silentDownloadGame(nextGame)) {
            trySilentDownload();
        }
    }

    /**
     * Called from the Observable's doFinally. The transfer is cancelled and the entry removed only
     * when every subscriber has disposed. After that, background downloading may resume.
     */
    private void cancelDownload(int gameId) {
        Downloader downloader = downloaders.get(gameId);
        if (downloader != null && downloader.allDisposed()) {
            downloadManager.cancel(gameId);
            downloader.stop();
            downloaders.remove(gameId);
            trySilentDownload();
        }
    }

    /**
     * A build not newer than the installed one is ignored. The map is updated at once, and the
     * store write runs on the single scheduler, so it stays in order with removeLocalGame. If the
     * filename changed, the old file is scheduled for deletion when the VM exits rather than
     * removed now.
     */
    private void saveInstallInfo(Game game, String fileName) {
        LogUtils.tag(TAG).d("update install info new %s %s %s", game.gameId, game.gameVerCode, game.matchVerCode);
        final LocalGameInfo localGameInfo = localGameInfos.get(game.gameId);
        File deleteFile = null;
        if (localGameInfo != null) {
            LogUtils.tag(TAG).d("update install info old %s %s", localGameInfo.id, localGameInfo.gameVerCode);
            if (localGameInfo.gameVerCode >= game.gameVerCode) {
                return;
            }
            if (!StringUtils.equal(localGameInfo.filename, fileName)) {
                deleteFile = GamePathUtils.getGameFile(game.gameId, localGameInfo.filename);
            }
        }
        final File finalDeleteFile = deleteFile;
        final LocalGameInfo info = new LocalGameInfo();
        info.id = game.gameId;
        info.ename = game.ename;
        info.coverImage = game.coverImage;
        info.playEmode = game.playEmode;
        info.downloadUrl = game.downloadUrl;
        info.gameSize = game.gameSize;
        info.gameMd5 = game.gameMd5;
        info.gameVerName = game.gameVerName;
        info.gameVerCode = game.gameVerCode;
        info.landscape = game.landscape;

        info.filename = fileName;

        localGameInfos.put(info.id, info);

        Schedulers.single().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                getLocalGameBox().put(info);
                if (finalDeleteFile != null) {
                    try {
                        FileUtils.forceDeleteOnExit(finalDeleteFile);
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Returns false when the installed build is already the newest or no URL is known, so that
     * trySilentDownload moves on. Here a bundled asset must reach the newest build's gameVerCode,
     * which is stricter than the matchVerCode test in downloadGame. start(true) leaves the status
     * and progress subjects untouched.
     */
    @SuppressLint("CheckResult")
    private boolean silentDownloadGame(final Game game) {
        if (isNewest(game)) {
            LogUtils.tag(TAG).d("silentDownload isNewest = true");
            return false;
        }
        Game newestGame = getLatestGame(game);
        String asset = "";
        List<LocalGameAsset> assets = loadLocalAssets();
        if (!assets.isEmpty()) {
            for (LocalGameAsset localGameAsset : assets) {
                if (localGameAsset.game.gameId == newestGame.gameId) {
                    if (localGameAsset.game.gameVerCode >= newestGame.gameVerCode) {
                        newestGame = localGameAsset.game;
                        asset = localGameAsset.asset;
                    }
                    break;
                }
            }
        }
        if (TextUtils.isEmpty(newestGame.downloadUrl)) {
            return false;
        }

        final LocalGameInfo localGameInfo = getLocalGameInfo(newestGame.gameId);
        final File sourceFile;
        final File destFile;
        if (localGameInfo == null) {
            sourceFile = null;
        } else {
            sourceFile = GamePathUtils.getGameFile(newestGame.gameId, localGameInfo.filename);
        }

        final Uri uri = Uri.parse(newestGame.downloadUrl);
        final String fileName = uri.getLastPathSegment();
        destFile = GamePathUtils.getGameFile(newestGame.gameId, fileName);

        LogUtils.tag(TAG).d("silentDownloadGame %s %s %s", newestGame.gameId, newestGame.gameVerCode, newestGame.matchVerCode);
        downloadManager.download(newestGame, "", asset, sourceFile, destFile);

        silentDownloader = new Downloader();
        silentDownloader.game = newestGame;
        silentDownloader.start(true);
        for (SilentDownloadListener listener : silentListeners) {
            listener.onSilentStarted(newestGame);
        }
        return true;
    }

    /**
     * Returns a new list each time, so callers can change it without touching the map.
     */
    public List<LocalGameInfo> getAllLocalGames() {
        List<LocalGameInfo> ret = new ArrayList<>();
        for (int i = 0; i < localGameInfos.size(); i++) {
            ret.add(localGameInfos.valueAt(i));
        }
        return ret;
    }

    /**
     * Only user downloads relay progress. A background transfer has no entry in downloaders, so
     * its progress is dropped.
     */
    @Override
    public void onProgress(Game game, long progress, long total) {
        Downloader downloader = downloaders.get(game.gameId);
        if (downloader != null) {
            downloader.emitProgress(progress, total);
        }
    }

    /**
     * Both holders are cleared before trying the queue again, so the failed game is not retried in
     * this call; it was already removed from the queue.
     */
    @Override
    public void onFailure(Game game, Throwable t) {
        LogUtils.tag(TAG).e("onError %s %s %s", game.gameId, game.gameVerCode, game.matchVerCode);
        if (silentDownloader != null && silentDownloader.game.gameId == game.gameId) {
            silentDownloader.emitError(t);
            silentDownloader.stop();
            silentDownloader = null;
        }
        Downloader downloader = downloaders.get(game.gameId);
        if (downloader != null) {
            downloader.emitError(t);
            downloader.stop();
            downloaders.remove(game.gameId);
        }
        trySilentDownload();
    }

    @Override
    public void onSuccess(Game game, File file) {
        LogUtils.tag(TAG).d("onSuccess %s %s %s %s", game.gameId, game.gameVerCode, game.matchVerCode, file.getAbsolutePath());
        Crashlytics.log("downloadGame success id=" + game.gameId + ", ver=" + game.gameVerCode + ", path=" + file.getAbsolutePath());
        // The install is saved before subscribers get onComplete, so an isAvailable check from a
        // completion handler already sees the new build.
        saveInstallInfo(game, file.getName());
        if (silentDownloader != null && silentDownloader.game.gameId == game.gameId) {
            silentDownloader.emitComplete();
            silentDownloader.stop();
            silentDownloader = null;
        }
        Downloader downloader = downloaders.get(game.gameId);
        if (downloader != null) {
            downloader.emitComplete();
            downloader.stop();
            downloaders.remove(game.gameId);
        }
        trySilentDownload();
    }

    public void addSilentListener(SilentDownloadListener listener) {
        silentListeners.add(listener);
    }

    public void removeSilentListener(SilentDownloadListener listener) {
        silentListeners.remove(listener);
    }

    /**
     * Fans one transfer's events out to the emitters of every downloadGame subscriber, and mirrors
     * its state into the per-game status and progress subjects.
     */
    class Downloader {

        Game game;
        List<ObservableEmitter<MutablePair<Long, Long>>> emitters = new CopyOnWriteArrayList<>();

        /**
         * Only a user start from the idle state resets progress to (0, gameSize) and sets
         * STATE_ACTIVE. A second start while active, or a background start, changes nothing.
         */
        void start(boolean silent) {
            BehaviorSubject<Integer> statusSubject = getStatusSubject(game.gameId);
            if (statusSubject.getValue() == 0 && !silent) {
                getProgressSubject(game.gameId).onNext(MutablePair.of(0L, (long) game.gameSize));
                statusSubject.onNext(STATE_ACTIVE);
                LogUtils.tag(TAG).d("Downloader.start %s", game.gameId);
            }
        }

        boolean hasSubscribers() {
            return !emitters.isEmpty();
        }

        /**
         * Drops all emitters and sets STATE_IDLE. It is called after the emitters are completed,
         * failed or cancelled.
         */
        void stop() {
            emitters.clear();
            BehaviorSubject<Integer> statusSubject = getStatusSubject(game.gameId);
            statusSubject.onNext(STATE_IDLE);
            LogUtils.tag(TAG).d("Downloader.stop %s", game.gameId);
        }

        /**
         * The progress subject is updated even when no emitter is left, so UI bound to it keeps
         * moving.
         */
        void emitProgress(long progress, long total) {
            final MutablePair<Long, Long> item = MutablePair.of(progress, total);
            getProgressSubject(game.gameId).onNext(item);
            for (ObservableEmitter<MutablePair<Long, Long>> emitter : emitters) {
                if (!emitter.isDisposed()) {
                    emitter.onNext(item);
                }
            }
        }

        void emitComplete() {
            for (ObservableEmitter<MutablePair<Long, Long>> emitter : emitters) {
                if (!emitter.isDisposed()) {
                    emitter.onComplete();
                }
            }
        }

        void emitError(Throwable e) {
            for (ObservableEmitter<MutablePair<Long, Long>> emitter : emitters) {
                if (!emitter.isDisposed()) {
                    emitter.onError(e);
                }
            }
        }

        void addEmitter(ObservableEmitter<MutablePair<Long, Long>> emitter) {
            emitters.add(emitter);
        }

        /**
         * Returns true for an empty emitter list, so a Downloader with no subscribers can be
         * cancelled.
         */
        boolean allDisposed() {
            for (ObservableEmitter<MutablePair<Long, Long>> emitter : emitters) {
                if (!emitter.isDisposed()) {
                    return false;
                }
            }
            return true;
        }
    }

    /**
     * Callbacks for background download state, called from onAutoDownloadChanged, onEvent,
     * cancelSilentDownload, trySilentDownload and silentDownloadGame.
     */
    public interface SilentDownloadListener {

        void onSilentStarted(Game game);

        void onSilentCancelled();

        void onSilentPaused();

        void onSilentIdle();
    }

    public void addNewestGame(Game newestGame) {
        updateNewestGameList(newestGame);
    }

    /**
     * The map entry goes at once, and the store record is removed later on the single scheduler.
     * The file on disk is left in place.
     */
    public void removeLocalGame(int deleteGame) {
        localGameInfos.remove(deleteGame);
        final int gameId = deleteGame;
        Schedulers.single().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                getLocalGameBox().remove(gameId);
            }
        });
    }


    /** The installed version code of the game, which the game hosts pass on as its type; 0 if not installed. */
    public int getGameCategory(int gameId) {
        return getLocalVerCode(gameId);
    }

    /**
     * Forgets the installed copy of the game (its files are reported unusable), so the next launch
     * downloads it again.
     */
    public void resetGameResource(int gameId) {
        // Only the map entry and store record are removed. getGameFile then returns null until a
        // new install is saved.
        removeLocalGame(gameId);
    }
}
