/*
 * Keeps the gift effect resources on disk in step with a server list of file names and MD5 values.
 * After observeNetwork runs, each change in network availability either releases the download
 * manager or initialises it and calls syncResources. syncResources fetches the remote list and
 * queues downloads. The remote list is then saved to the database as the local list, and the next
 * sync compares against it: with nothing stored, every remote entry is downloaded; otherwise only
 * known entries whose file is missing or whose MD5 changed are downloaded, and entries the server
 * dropped are deleted. loadBitmap separately decodes downloaded images and keeps them in a soft
 * cache.
 */
package com.dallevex.niko.livingroom.manager.gift;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.apkfuns.logutils.LogUtils;
import com.duowan.ark.util.FP;
import com.duowan.ark.util.KLog;
import com.dallevex.niko.common.utils.Constant;
import com.dallevex.niko.common.utils.NinePatchUtils;
import com.dallevex.niko.livingroom.bean.GiftEffectResourceMd5List;
import com.dallevex.niko.livingroom.manager.gift.download.NikoResourceDownloadManager;
import com.dallevex.niko.livingroom.model.impl.LivingRoomModelImpl;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.base.StringUtil;
import com.dallevex.omhcg.model.db.dao.GiftEffectResourceBeanDao;
import com.dallevex.omhcg.model.db.table.GiftEffectResourceBean;

import huya.com.libcommon.network.NetworkManager;
import huya.com.libcommon.utils.FileUtil;
import huya.com.libcommon.utils.GsonUtil;
import huya.com.libcommon.utils.ThreadUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;
import java.lang.ref.SoftReference;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okio.BufferedSource;
import okio.Okio;
import okio.Source;

public class GiftEffectResourceMgr {
    private final static String TAG = GiftEffectResourceMgr.class.getName();
    /**
     * Double-checked locking in getInstance relies on this field being volatile, so no thread sees
     * a partly built instance.
     */
    private static volatile GiftEffectResourceMgr instance;
    private final LivingRoomModelImpl model = new LivingRoomModelImpl();

    /**
     * Subscription of the pending MD5 list request; requestLastResource disposes it before
     * starting another, so only the newest response is handled.
     */
    private Disposable disposable;
    /**
     * Filled by syncResources from the database; computeResourceUpdates removes stale entries from
     * its data list in place.
     */
    private GiftEffectResourceMd5List localList;//当前存储的本地列表
    private GiftEffectResourceMd5List remoteList;//当前从拉取的最新列表
    /**
     * Decoded bitmaps keyed by resource file name; soft references let the runtime reclaim them
     * under memory pressure, after which loadBitmap decodes the file again.
     */
    private Map<String, SoftReference<Bitmap>> bitmapCache = new HashMap<>();

    private GiftEffectResourceMgr() {
    }

    public static GiftEffectResourceMgr getInstance() {
        if (instance == null) {
            synchronized (GiftEffectResourceMgr.class) {
                if (instance == null) {
                    instance = new GiftEffectResourceMgr();
                }
            }
        }
        return instance;
    }

    /**
     * The work runs on a background thread. The two resource directories are created and the
     * bundled default effect is unpacked before the subscription starts. Network type events are
     * mapped to a plain available flag, and distinctUntilChanged drops repeats, so switching
     * between two connected network types does not start another sync.
     */
    public void observeNetwork() {
        ThreadUtils.runOnOtherThread(new Runnable() {
            @Override
            public void run() {
                ensureDirectory(Constant.GIFT_RESOURCE_DIR);
                ensureDirectory(Constant.GIFT_EFFECT_DIR);
                GiftResourceUtil.preloadDefaultEffect();
                NetworkManager.getNetworkTypePublishSubject()
                        .map((integer) -> NetworkManager.isNetworkAvailable(BaseApp.getContext()))
                        .distinctUntilChanged()
                        .subscribe((b) -> onNetworkChanged(b), (e) -> onNetworkError(e));
            }

            private void onNetworkChanged(Boolean isNetworkAvailable) throws Exception {
                LogUtils.tag(TAG).i("isNetworkAvailable:" + isNetworkAvailable);
                if (!isNetworkAvailable) {//网络不可用，暂停下载
                    NikoResourceDownloadManager.getInstance().release();
                } else {//网络可用，启动下载任务
                    NikoResourceDownloadManager.getInstance().init();
                    GiftEffectResourceMgr.this.syncResources();
                }
            }

            private void onNetworkError(Throwable e) throws Exception {

            }
        });

    }

    /**
     * mkdirs also creates any missing parent folders.
     */
    private void ensureDirectory(String path) {
        File file = new File(path);
        if (!file.exists()) {
            file.mkdirs();
        }
    }

    /**
     * Called on each network recovery. It returns without fetching while the download manager's
     * isReady reports true; otherwise it reloads the local list from the database and chooses a
     * full or a compared update.
     */
    public void syncResources() {
        //第一步，拉取下载任务在运行时不在请求
        if (NikoResourceDownloadManager.getInstance().isReady()) {
            return;
        }
        //第二步，读取本地资源列表
        localList = getLocalResourceList();
        // getLocalResourceList never returns null, so an empty local list also forces the full
        // download; the compare path would download nothing for it.
        if (localList == null || FP.empty(localList.data)) {
            //不拉取本地最近资源MD5，强制更新全部资源
            requestLastResource(true);
        } else {
            //比较本地的资源MD5列表与远端的资源MD5列表，看看是否有已更新的资源
            requestLastResource(false);
        }
    }

    /**
     * With isRefreshAll true, every remote entry is downloaded; with false, the response goes to
     * computeResourceUpdates. In both cases the response then replaces the stored local list. A
     * failed fetch is only logged, which leaves the local state as it was.
     */
    private void requestLastResource(final boolean isRefreshAll) {
        LogUtils.tag(TAG).i("requestLastResource");
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = model.fetchGiftEffectMd5List(new Consumer<GiftEffectResourceMd5List>() {

            @Override
            public void accept(GiftEffectResourceMd5List giftEffectResourceMd5List) throws Exception {
                onResourceListReceived(giftEffectResourceMd5List);
            }

            public void onResourceListReceived(GiftEffectResourceMd5List resp) throws Exception {
                LogUtils.tag(TAG).i(resp);
                remoteList = resp;
                //非强制刷新所有下载资源，获取需要被删除的资源列表和需要重新下载的资源列表
                if (isRefreshAll) {
                    downloadResources(resp.data);
                } else {
                    computeResourceUpdates(resp);
                }
                //保存最新的资源到本地资源列表
                GiftEffectResourceMgr.this.saveLocalList(resp);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                onFetchFailed(throwable);
            }

            public void onFetchFailed(Throwable e) throws Exception {
                KLog.error(TAG, e);
            }
        });
    }

    /**
     * Example: local has a.zip=ab12 and b.svga=cd34, and remote has a.zip=AB12 and c.webp=ef56. If
     * contains finds no b.svga entry in the remote list, that entry is removed from localList and
     * its file deleted. a.zip matches when letter case is ignored, so it is skipped if its folder
     * exists. c.webp has no local MD5 and is skipped. The result is an empty download list.
     */
    private void computeResourceUpdates(GiftEffectResourceMd5List resp) {
        List<GiftEffectResourceMd5List.Data> needDownloadList = new ArrayList<>();
        List<GiftEffectResourceMd5List.Data> needDeleteLocalList = new ArrayList<>();
        if (localList != null && localList.data != null) {

            Iterator<GiftEffectResourceMd5List.Data> iterator = localList.data.iterator();
            while (iterator.hasNext()) {
                GiftEffectResourceMd5List.Data item = iterator.next();
                // Membership uses the equals of the Data type, so that type decides which fields
                // must match.
                if (!resp.data.contains(item)) {//拉取的列表中不包含该元素
                    needDeleteLocalList.add(item);//添加到删除列表
                    // Removing through the iterator avoids a ConcurrentModificationException. It
                    // also shrinks the shared localList field, so the MD5 map built below sees
                    // only the surviving entries.
                    iterator.remove();//清除该元素
                    GiftResourceUtil.deleteResource(item.filename);//删除本地文件
                }
            }

            //剩下的就是可能更新的列表
            Map<String, String> md5Map = new HashMap<>(localList.data.size());
            for (GiftEffectResourceMd5List.Data data : localList.data) {
                md5Map.put(data.filename, data.md5);
            }

            for (GiftEffectResourceMd5List.Data item : resp.data) {
                final String key = item.filename;
                String oldMd5 = md5Map.get(key);
                if (StringUtil.isEmpty(oldMd5)) {
                    //本地列表中没有该资源，本次不下载
                    continue;
                }
                // A missing file or folder on disk, or an MD5 that differs when letter case is
                // ignored, falls through to the add below; only an equal MD5 with the resource
                // present skips it.
                if (!GiftResourceUtil.isResourceExists(key)) {
                    //本地文件被删除但未删除列表
                } else if (!TextUtils.equals(oldMd5.toUpperCase(), item.md5.toUpperCase())) {
                    //资源文件已更新,需要重新下载

                } else {//MD5值相同不需要下载
                    continue;
                }
                // Keeps a remote entry that appears twice from being queued twice, again judged by
                // equals.
                if (!needDownloadList.contains(item)) {
                    needDownloadList.add(item);
                }
            }

        }
        KLog.info("deleteLocalList is " + needDeleteLocalList.size() + ",updateList is " + needDownloadList.size());
        downloadResources(needDownloadList);
    }

    /**
     * A null or empty list returns before the download manager is initialised, so nothing starts
     * when no resource changed.
     */
    private void downloadResources(List<GiftEffectResourceMd5List.Data> downloadList) {

        if (downloadList == null || downloadList.isEmpty()) {
            return;
        }

        //开始下载
        NikoResourceDownloadManager.getInstance().init();
        NikoResourceDownloadManager.getInstance().executeList(downloadList, true);
    }

    /**
     * Replaces the whole stored table by calling clearAll and then saveAll. A null or empty
     * response returns first, so the previous local list survives instead of being wiped. A
     * database error is logged and the method returns normally.
     */
    private synchronized void saveLocalList(GiftEffectResourceMd5List resp) {
        if (resp == null || FP.empty(resp.data)) {
            KLog.info("saveLocalJson is empty!");
            return;
        }
        List<GiftEffectResourceBean> tmp = new ArrayList<>();
        for (GiftEffectResourceMd5List.Data data : resp.data) {
            GiftEffectResourceBean bean = new GiftEffectResourceBean();
            bean.md5 = data.md5;
            bean.filename = data.filename;
            tmp.add(bean);
        }
        try {
            KLog.info("saveLocalJson size is " + tmp.size());
            GiftEffectResourceBeanDao.getInstance().clearAll();
            GiftEffectResourceBeanDao.getInstance().saveAll(tmp);
        } catch (Exception e) {
            KLog.error(e.getMessage());
        }
    }

    private synchronized void deleteLocalResources(List<GiftEffectResourceMd5List.Data> list) {
        if (FP.empty(list)) {
            KLog.info("deleteLocalResourceList is empty!");
            return;
        }

    }

    /**
     * Copies the filename and md5 of each database row into a new Data entry; a database exception
     * is logged and leaves the data list empty.
     */
    private synchronized GiftEffectResourceMd5List getLocalResourceList() {

        GiftEffectResourceMd5List localList = new GiftEffectResourceMd5List();
        localList.data = new ArrayList<>();
        List<GiftEffectResourceBean> list = null;
        try {
            list = GiftEffectResourceBeanDao.getInstance().getAll();
            KLog.info("getLocalResourceList size is " + list.size());
        } catch (Exception e) {
            KLog.error(e.getMessage());
        }
        if (list != null && list.size() > 0) {
            for (GiftEffectResourceBean bean : list) {
                GiftEffectResourceMd5List.Data data = new GiftEffectResourceMd5List.Data();
                data.filename = bean.filename;
                data.md5 = bean.md5;
                localList.data.add(data);
            }
        }

        return localList;
    }

    /**
     * Reads the whole list file as UTF-8 JSON. A missing file gives null, and a read or parse
     * error is printed and also gives null; both streams are closed in finally.
     */
    private GiftEffectResourceMd5List readResourceListFromFile() {
        GiftEffectResourceMd5List resourceList = null;

        File file = new File(Constant.GIFT_RESOURCE_LIST_FILE);
        if (!file.exists()) {
            return null;
        }
        Source source = null;
        BufferedSource bufferedSource = null;

        try {
            source = Okio.source(file);
            bufferedSource = Okio.buffer(source);

            String json = bufferedSource.readString(Charset.forName("UTF-8"));
            resourceList = GsonUtil.fromJson(json, GiftEffectResourceMd5List.class);

        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            FileUtil.closeIO(bufferedSource);
            FileUtil.closeIO(source);
        }

        return resourceList;
    }

    /**
     * Checks the soft cache first. When the name was never stored or its bitmap was reclaimed, the
     * file at the resource's local path is decoded. Decode exceptions are swallowed and give null,
     * which is not cached, so the next call tries again.
     */
    public Bitmap loadBitmap(String filename) {

        String localPath = GiftResourceUtil.getLocalPath(filename);

        Bitmap bitmap = null;
        if (bitmapCache.containsKey(filename)) {
            SoftReference<Bitmap> reference = bitmapCache.get(filename);
            bitmap = reference.get();
        }
        if (bitmap == null) {
            try {
                bitmap = NinePatchUtils.decodeBitmap(localPath);
            } catch (Exception ignore) {
            }

        }
        if (bitmap != null) {
            bitmapCache.put(filename, new SoftReference<Bitmap>(bitmap));
        }

        return bitmap;
    }


}
