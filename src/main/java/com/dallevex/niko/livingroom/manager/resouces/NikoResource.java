/*
 * Base for on-disk gift effect resources rooted at rootPath, with images and animations
 * subfolders. Subclasses supply local and remote md5 lists. mergeResourceList reconciles them into
 * the entries that still need fetching, and replaceResource deletes an entry's old files before
 * passing it to NikoResourceManager for download to resolvePath. Paths come from resolvePath,
 * which defaults to GiftResourceUtil, and archive entries count as present when their extracted
 * folder exists. loadBitmap adds a soft-reference cache keyed by url.
 */
package com.dallevex.niko.livingroom.manager.resouces;

import android.graphics.Bitmap;

import com.dallevex.niko.common.utils.NinePatchUtils;
import com.dallevex.niko.livingroom.bean.GiftAnimationEffectPath;
import com.dallevex.niko.livingroom.bean.GiftEffectResourceMd5List;
import com.dallevex.niko.livingroom.manager.gift.GiftResourceUtil;

import huya.com.libcommon.utils.CommonUtil;
import huya.com.libcommon.utils.FileUtil;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

abstract class NikoResource {
    /**
     * Soft references let the VM clear bitmaps when memory runs low; a cleared entry just causes a
     * reload from disk.
     */
    private Map<String, SoftReference<Bitmap>> refs = new HashMap<>();
    String rootPath;
    String imagesDir;
    String animationsDir;

    public NikoResource(String rootPath) {
        this.rootPath = rootPath;
        this.imagesDir = rootPath + File.separator + "images";
        this.animationsDir = rootPath + File.separator + "animations";
    }

    /**
     * onReady is called only after every listed directory has been created or found, so subclasses
     * can rely on the folders in that hook.
     */
    private void createDirs(String... dirs) {
        for (String dir : dirs) {
            File f = new File(dir);
            if (!f.exists()) {
                f.mkdirs();
            }
        }
        onReady();
    }

    private <T> List<T> orEmpty(List<T> source) {
        return source == null ? new ArrayList<T>() : source;
    }

    /**
     * Changes both lists in place. Local entries not contained in remote are removed and their
     * files deleted, and remote entries already present locally with an existing file and the same
     * md5 are removed. Example: local [a md5 1, b] and remote [a md5 1, c], with a's file present,
     * gives [c] and deletes b's files. A missing remote list prunes every local entry and returns
     * null; a missing local list returns all of remote's data.
     */
    private List<GiftEffectResourceMd5List.Data> mergeResourceList(GiftEffectResourceMd5List local, GiftEffectResourceMd5List remote) {
        List<GiftEffectResourceMd5List.Data> diff = null;
        if (local != null && local.data != null) {
            for (Iterator<GiftEffectResourceMd5List.Data> iterator = local.data.iterator(); iterator.hasNext(); ) {
                GiftEffectResourceMd5List.Data item = iterator.next();
                if (remote != null && remote.data != null && remote.data.contains(item)) {
                    continue;
                }
                iterator.remove();
                deleteResource(item.filename);
            }
            if (remote == null || remote.data == null) {
                return null;
            }
            for (Iterator<GiftEffectResourceMd5List.Data> it = remote.data.iterator(); it.hasNext(); ) {
                GiftEffectResourceMd5List.Data res = it.next();
                if (local.data.contains(res)) {
                    boolean existed = isResourceExists(res.filename);
                    if (existed && res.md5.equals(local.data.get(local.data.indexOf(res)).md5)) {
                        it.remove();
                    }
                }
            }
            diff = remote.data;
        } else {
            if (remote != null) {
                diff = remote.data;
            } else {
                diff = null;
            }
        }
        // Duplicates are collapsed through a HashSet, so Data's equals and hashCode decide
        // uniqueness and the original order is lost.
        if (diff != null) {
            Set<GiftEffectResourceMd5List.Data> set = new HashSet<>();
            for (GiftEffectResourceMd5List.Data item : diff) {
                set.add(item);
            }
            diff = new ArrayList<>(set);

        }
        return diff;
    }

    /**
     * Returns null when the resource is not on disk; otherwise points at images and data.json
     * inside the folder named after the resolved path without its extension.
     */
    public GiftAnimationEffectPath getEffectPath(String url) {
        boolean isResourceExists = isResourceExists(url);
        if (!isResourceExists) {
            return null;
        } else {
            GiftAnimationEffectPath res = new GiftAnimationEffectPath();
            String path = resolvePath(url);
            String parent = path.substring(0, path.lastIndexOf("."));
            res.imagesFolder = parent + File.separator + "images";
            res.json = parent + File.separator + "data.json";
            return res;
        }
    }

    /**
     * A cache miss or a cleared reference falls back to decoding the file. Load exceptions are
     * swallowed and give null, and a null result is never cached.
     */
    public Bitmap loadBitmap(String url) {
        String localPath = resolvePath(url);
        Bitmap bitmap = null;
        if (refs.containsKey(url)) {
            SoftReference<Bitmap> bmpRef = refs.get(url);
            bitmap = bmpRef == null ? null : bmpRef.get();
        }
        if (bitmap == null) {
            if (!CommonUtil.isEmpty(localPath)) {
                File f = new File(localPath);
                if (f.exists()) {
                    try {
                        bitmap = NinePatchUtils.loadBitmap(localPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        if (bitmap != null) {
            refs.put(url, new SoftReference<Bitmap>(bitmap));
        }
        return bitmap;
    }

    abstract GiftEffectResourceMd5List loadLocalMd5List();

    abstract GiftEffectResourceMd5List loadRemoteMd5List();

    protected void onReady() {
    }

    public static boolean isArchive(String url) {
        return url.endsWith(".zip") || url.endsWith(".rar");
    }

    protected String resolvePath(String url) {
        return GiftResourceUtil.getLocalPath(url);
    }

    /**
     * Archives are judged by their extracted folder, which is the path minus its extension; other
     * urls are judged by the file itself.
     */
    protected boolean isResourceExists(String url) {
        String localPath = resolvePath(url);
        if (isArchive(url)) {
            String parent = localPath.substring(0, localPath.lastIndexOf("."));
            return FileUtil.isDirExists(parent);
        } else {
            return FileUtil.isFileExists(localPath);
        }
    }

    /**
     * For archives only the extracted folder is removed, not the archive file at the resolved
     * path.
     */
    private void deleteResource(String url) {
        String localPath = resolvePath(url);
        if (isArchive(url)) {
            String unzipDir = localPath.substring(0, localPath.lastIndexOf("."));
            FileUtil.delFolder(unzipDir);
        } else {
            FileUtil.deleteFile(localPath);
        }
    }

    /**
     * The old files are deleted before the download is requested, so the entry reads as absent
     * until NikoResourceManager writes it again.
     */
    private GiftEffectResourceMd5List.Data replaceResource(GiftEffectResourceMd5List.Data res) {
        deleteResource(res.filename);
        NikoResourceManager.getInstance().downloadResource(res, resolvePath(res.filename));
        return res;
    }
}
