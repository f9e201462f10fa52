/*
 * Keeps a local copy of the splash ad list in step with the server and manages the image files it
 * points to. updateSplashAds fetches the server list through the model and compares it with the
 * list stored in splash_update.json. It downloads images that are new or whose cached file is
 * gone, then writes the merged, sorted list back. trimCache then shrinks the external cache folder
 * by deleting the oldest files and their list entries. Every network call blocks the calling
 * thread, and the flags field is instance state rewritten for each ad.
 */
package com.dallevex.niko.common.config.presenter;

import com.google.gson.Gson;
import com.dallevex.niko.common.config.model.IConfigUpdateModel;
import com.dallevex.niko.common.config.model.impl.ConfigUpdateModelImpl;
import com.dallevex.niko.common.config.serviceapi.request.ConfigUpdateRequest;
import com.dallevex.niko.common.config.serviceapi.response.AdFileBean;
import com.dallevex.niko.common.config.serviceapi.response.SplashAdBean;
import com.dallevex.niko.common.config.serviceapi.response.SplashAdDataBean;
import com.dallevex.omhcg.base.BaseApp;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.CommonViewUtil;
import huya.com.libcommon.utils.GsonUtil;

import io.reactivex.annotations.NonNull;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import okio.BufferedSource;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 启动页广告配置的更新与缓存整理
 */
public class ConfigUpdatePresenter {

    /**
     * Bit flags kept in flags: EXISTS means the server ad matches a local ad by image URL, MISSING
     * means that local ad's image file is gone.
     */
    private int FLAG_EXISTS = 0x00000004;
    private int FLAG_MISSING = 0x00000008;

    /**
     * Trimming starts only when the cache folder is above this many whole megabytes; sizes are
     * truncated, so 30.9 MB counts as 30 and does not trigger it.
     */
    private static final int MAX_CACHE_SIZE_MB = 30;

    /**
     * Deletion stops as soon as the folder is at or below this many whole megabytes.
     */
    private static final int CLEAN_TARGET_MB = 10;

    /**
     * Reset to 0 for each server ad, so its bits only describe the ad currently being merged.
     */
    private int flags = 0;

    private IConfigUpdateModel model;

    private Gson gson;

    private String configFilePath;

    private String cacheDir;

    public ConfigUpdatePresenter() {
        model = new ConfigUpdateModelImpl();
        gson = GsonUtil.getInstance();
        // Ends with a separator so a file name can be appended directly; the config file lives in
        // the same folder as the images.
        cacheDir = BaseApp.getContext().getExternalCacheDir().getAbsolutePath() + File.separator;
        configFilePath = BaseApp.getContext().getExternalCacheDir().getAbsolutePath() + File.separator + "splash_update.json";
    }

    /** Brings the cached configuration (today: the splash ads) up to date; runs on the caller's thread. */
    public void updateConfig(ConfigUpdateRequest request) {
        updateSplashAds(request);
    }

    public void updateSplashAds(ConfigUpdateRequest request) {
        try {
            Call<SplashAdBean> call = model.checkAdUpdate2(request);
            // Blocks until the server answers; a missing body or missing data throws below and
            // ends in the catch, leaving the stored config unchanged.
            Response<SplashAdBean> response = call.execute();
            SplashAdBean net = response.body();

            String json = CommonUtil.readStringFromFile(configFilePath);
            // When the stored file yields no object, local is null and every server ad is treated
            // as new.
            SplashAdBean local = gson.fromJson(json, SplashAdBean.class);

            List<SplashAdDataBean> netAds = net.getData();//网络广告集合
            List<SplashAdDataBean> localAds = null;//本地广告集合
            if (null != local) {
                localAds = local.getData();
            }
            SplashAdBean saveData = new SplashAdBean();//计算完新广告集合（包含原有服务器返回的状态）
            saveData.setCode(net.getCode());
            List<SplashAdDataBean> saveAdList = new ArrayList<>();
            for (SplashAdDataBean oneNetAd : netAds) {
                boolean needInsert = false;
                flags = 0;
                if (null != localAds && localAds.size() > 0) {//只要本地不为空就一定去重
                    for (SplashAdDataBean oneLocalAd : localAds) {
                        // Ads are matched by image URL, ignoring case; the first matching local ad
                        // decides the outcome because of the break below.
                        if (oneLocalAd.getImgUrl().equalsIgnoreCase(oneNetAd.getImgUrl())) {//本地与网络有重复
                            flags |= FLAG_EXISTS;//bit运算设置数字标识
                        }
                        if ((flags & FLAG_EXISTS) == FLAG_EXISTS) {//同一个广告在本地存在
                            needInsert = true;
                            // Checks the path saved with the local entry, not the path built from
                            // the current URL.
                            boolean isLocalResExist = new File(oneLocalAd.getImgSavePath()).exists();//是否本地有效
                            if (!isLocalResExist) {
                                flags |= FLAG_MISSING;//本地资源文件不存在
                            }
                            break;
                        }
                    }
                    String fileName = getFileNameFromUrl(oneNetAd);
                    if (!needInsert) {//广告不在本地有缓存
                        addAdToList(saveAdList, oneNetAd, fileName);
                    } else {//广告在本地有缓存
                        if ((flags & FLAG_MISSING) == FLAG_MISSING) {//本地缓存文件缺失，重新下载图片
                            addAdToList(saveAdList, oneNetAd, fileName);
                        } else {
                            // The cached file is reused without downloading; the path is rebuilt
                            // from cacheDir and the URL's file name.
                            oneNetAd.setImgSavePath(cacheDir + fileName);//更新本地路径
                            saveAdList.add(oneNetAd);
                        }
                    }
                } else {//本地原先是空
                    addAdToList(saveAdList, oneNetAd, getFileNameFromUrl(oneNetAd));
                }
            }

            // If no ad survived (for example every download failed), the old config file is left
            // as it was rather than overwritten with an empty list.
            if (saveAdList.size() > 0) {
                // Uses SplashAdDataBean's natural ordering, so the saved file is always sorted.
                Collections.sort(saveAdList);
                saveData.setData(saveAdList);
                String jsonSave = gson.toJson(saveData, SplashAdBean.class);
                CommonUtil.writeStringToFile(jsonSave, configFilePath);// 写入文件
            }

            // Runs after every successful merge, even when nothing was saved; an exception earlier
            // skips it.
            trimCache();//每次结束都整理一下数据保证尺寸大小，缓存空间足够

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Downloads the ad's image and adds the ad with its new save path; a failed or unsuccessful
     * download drops the ad from the saved list.
     */
    private void addAdToList(List<SplashAdDataBean> saveAdList, SplashAdDataBean oneNetAd, String fileName) throws IOException {
        boolean isUpdate;
        try {
            isUpdate = downloadFile(oneNetAd.getImgUrl(), fileName);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        if (isUpdate) {
            oneNetAd.setImgSavePath(cacheDir + fileName);
            saveAdList.add(oneNetAd);
        }
    }

    @NonNull
    private String getFileNameFromUrl(SplashAdDataBean oneNetAd) {
        // Takes everything after the last slash: a/b/pic.png gives pic.png, and a URL with no
        // slash gives the whole string; any query string stays in the name.
        int lastIndex = oneNetAd.getImgUrl().lastIndexOf("/");
        return oneNetAd.getImgUrl().substring(lastIndex + 1);
    }


    /**
     * Returns true only when the response succeeds and the whole body is copied to cacheDir plus
     * fileName. A failure to open or write the file returns false, while an IOException from
     * executing the call propagates to the caller.
     */
    private boolean downloadFile(String url, String fileName) throws IOException {
        Call<ResponseBody> call = model.downloadAdResource2(url);

        RandomAccessFile saveRandomAccessFile;

        BufferedSource source;

        boolean result = false;
        String downloadPath = cacheDir + fileName; //获取下载文件的地址

        Response<ResponseBody> response = call.execute();
        if (response.isSuccessful()) {
            source = response.body().source();
            saveRandomAccessFile = null;
            try {

                // Mode rws makes every write reach storage, content and metadata, before
                // returning.
                try {
                    //构建一个随机访问的文件对象，"rws"是指对该文件读或写，对内容或元数据同步更新
                    saveRandomAccessFile = new RandomAccessFile(downloadPath, "rws");
                } catch (IOException e) {
                    e.printStackTrace();
                    return result;
                }
                //移动到文件开头
                saveRandomAccessFile.seek(0);
                //用于存放读取到的字节
                byte[] buffer = new byte[1024 * 32];

                // Copies 32 KB at a time; read returns -1 when the stream is exhausted.
                int len;
                //每次读取一个buffer,返回byte的长度，当等于-1时表示已经read完毕
                while ((len = source.read(buffer)) != -1) {
                    //写入一个buffer
                    saveRandomAccessFile.write(buffer, 0 /*offset*/, len /*写入的长度*/);
                }
                saveRandomAccessFile.close();

            } catch (IOException e) {
                e.printStackTrace();
                return result;
            } finally {

                // Closes the network source and the file even after an early return.
                try {

                    if (source != null) {
                        source.close();
                    }

                    if (saveRandomAccessFile != null) {
                        saveRandomAccessFile.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Measures the whole external cache folder, not only ad images, so any file other than
     * splash_update.json is a deletion candidate.
     */
    private void trimCache() {
        try {
            if (CommonUtil.isEmpty(cacheDir)) {
                return;
            }
            File cacheFile = new File(cacheDir);
            // Example: a 35.7 MB folder becomes 35, which is above 30 and starts trimming.
            long fileSize = CommonViewUtil.getFolderSize(cacheFile) / 1024 / 1024;
            List<AdFileBean> oldFiles = new ArrayList<>();
            if (fileSize > MAX_CACHE_SIZE_MB) {
                if (cacheFile.isDirectory()) {
                    File[] subFiles = cacheFile.listFiles();
                    for (int i = 0; i < subFiles.length; i++) {
                        File subFile = subFiles[i];
                        long lastModifieTime = CommonViewUtil.getFileLastModifiedTime(subFile.getAbsolutePath());//最后修改时间
                        String absolutePath = subFile.getAbsolutePath();//绝对路径
                        boolean isJsonConfigFile = "splash_update.json".equalsIgnoreCase(subFiles[i].getName());
                        if (!isJsonConfigFile) {//不是配置文件
                            AdFileBean adFile = new AdFileBean();
                            adFile.setLastModified(lastModifieTime);
                            adFile.setAbsolutePath(absolutePath);
                            oldFiles.add(adFile);
                        }
                    }
                    // Oldest first, via AdFileBean's ordering by last-modified time.
                    Collections.sort(oldFiles);//按修改时间从早到晚排序
                }
                deleteOldestFiles(oldFiles, cacheFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Deletes files oldest first, re-measuring before each one, and removes list entries whose
     * save path equals a deleted file. Example: a 35 MB folder of 8 MB files goes to 27, 19, 11,
     * then 3 before the check stops it. The pruned list is then written back to the config file.
     */
    private void deleteOldestFiles(List<AdFileBean> oldFiles, File cacheFile) {
        try {
            String localJson = CommonUtil.readStringFromFile(BaseApp.getContext().getExternalCacheDir().getAbsolutePath() + File.separator + "splash_update.json");
            SplashAdBean localBean = GsonUtil.getInstance().fromJson(localJson, SplashAdBean.class);
            for (AdFileBean oneFile : oldFiles) {//按修改时间从早到晚遍历
                // Without a readable config, no file is deleted.
                if (null == localBean) {
                    continue;
                }
                long fileSize = CommonViewUtil.getFolderSize(cacheFile) / 1024 / 1024;
                if (fileSize <= CLEAN_TARGET_MB) {
                    break;
                }
                for (Iterator<SplashAdDataBean> it = localBean.getData().iterator(); it.hasNext(); ) {
                    SplashAdDataBean value = it.next();
                    boolean isExistsFile = value.getImgSavePath().equalsIgnoreCase(oneFile.getAbsolutePath());
                    if (isExistsFile) {//路径相同

                        it.remove();//删除集合中的找到的
                    }
                }
                CommonViewUtil.deleteFile(oneFile.getAbsolutePath());//删除集合中找到本地图片文件
            }

            String jsonSave = gson.toJson(localBean, SplashAdBean.class);
            CommonUtil.writeStringToFile(jsonSave, configFilePath);//写入文件
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
