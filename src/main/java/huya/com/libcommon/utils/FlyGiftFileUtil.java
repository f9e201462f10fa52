/*
 * Caches fly-screen gift images in an internal "flygift" folder, with each file named by the
 * gift's resource id. saveFlyGiftFile downloads every missing file through Glide and copies it
 * into place, and getFlyGiftFilePath gives the same location to callers that read the files. The
 * download blocks on get(), so the save must run off the main thread.
 */
package huya.com.libcommon.utils;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.duowan.Show.SendHeartRes;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

public final class FlyGiftFileUtil {
    private static final String FILE_FOLDER = "flygift";
    private static final String FILE_PREFIX = "fly_gift_";

    /**
     * 保存飞屏礼物资源文件
     *
     * @param context 上下文
     * @param giftList 飞屏礼物资源列表
     * @throws IOException 保存或拷贝出错
     * @throws ExecutionException 通过Glide下载图片表情文件错误
     * @throws InterruptedException 通过Glide下载图片表情文件错误
     */
    public static void saveFlyGiftFile(Context context,
                                       List<SendHeartRes> giftList) throws IOException,
            ExecutionException,
            InterruptedException {
        if (giftList == null || giftList.isEmpty()) {
            return;
        }
        File parentDir = new File(context.getFilesDir(), FILE_FOLDER);
        // mkdir only creates the last level; that works here because the parent is the app's files
        // directory.
        if (!parentDir.exists() && !parentDir.mkdir()) {
            // 无法创建飞屏礼物资源文件夹
            throw new IOException("Create " + parentDir.getAbsolutePath() + " failed!");
        }

        for (SendHeartRes gift : giftList) {
            File destFile = new File(getFlyGiftFilePath(context, gift));
            // An existing file is never refreshed, so a resource id that is already cached keeps
            // its old image even if sResUrl changes.
            if (!destFile.exists()) {
                File srcFile = Glide.with(context)
                        .load(gift.sResUrl)
                        .downloadOnly(Integer.MIN_VALUE, Integer.MIN_VALUE)
                        .get();
                if (srcFile != null) {
                    // 图片有可能下载失败
                    FileUtil.copyFile(srcFile, destFile);
                }
            }
        }
    }

    public static String getFlyGiftFilePath(Context context, SendHeartRes gift) {
        return getFlyGiftFilePath(context, gift.iResId);
    }

    public static String getFlyGiftFilePath(Context context, int resId) {
        // Gives the path that saveFlyGiftFile writes to; for example, resId 12 maps to
        // <filesDir>/flygift/12.
        return context.getFilesDir().getAbsolutePath() + "/" + FILE_FOLDER + "/" + resId;
    }

}
