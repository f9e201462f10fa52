/*
 * Reads size, orientation, duration and file length for local image and video files. Files with a
 * known image suffix are measured by decoding only their bounds. Any other file is treated as a
 * video: its metadata is read, and its first frame is saved as a cover JPEG under the app's files
 * directory. getMediaInfoList runs that per-path logic on the io scheduler. Failures never
 * propagate: a broken file still gives a MediaInfo entry, filled in as far as it got.
 */
package com.dallevex.niko.common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;

import com.duowan.ark.util.KLog;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.util.MD5Util;

import huya.com.libcommon.utils.BitmapUtil;
import huya.com.libcommon.utils.FileUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MediaUtil {

    public static MediaInfo getMediaInfo(String path) {
        MediaInfo mediaInfo = new MediaInfo();
        try {
            // A path without a dot makes lastIndexOf return -1 and substring throw; the catch
            // below then returns a default MediaInfo whose path is still empty.
            String suffix = path.substring(path.lastIndexOf("."));

            if (suffix.equalsIgnoreCase(".jpg")
                    || suffix.equalsIgnoreCase(".jpeg")
                    || suffix.equalsIgnoreCase(".png")
                    || suffix.equalsIgnoreCase(".gif")
                    || suffix.equalsIgnoreCase(".bmp")
                    || suffix.equalsIgnoreCase(".webp")) {
                //image
                BitmapFactory.Options options = new BitmapFactory.Options();
                // Only width and height are decoded, so no pixel memory is allocated for the
                // image.
                options.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(path, options);
                mediaInfo.orientation = BitmapUtil.getOrientation(path);
                // For a 90 or 270 rotation the stored dimensions are swapped: a 4000x3000 photo
                // with orientation 90 is reported as 3000 wide and 4000 high.
                if (mediaInfo.orientation == 0 || mediaInfo.orientation == 180) {
                    mediaInfo.width = options.outWidth;
                    mediaInfo.height = options.outHeight;
                } else {
                    mediaInfo.width = options.outHeight;
                    mediaInfo.height = options.outWidth;
                }

            } else {
                //video
                boolean isCoverDirExist = new File(VIDEO_COVER_DIR).isDirectory() || new File(VIDEO_COVER_DIR).mkdirs();
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                retriever.setDataSource(path);
                // Parsing a missing metadata value throws, which jumps to the catch and leaves the
                // remaining fields at their defaults.
                mediaInfo.width = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                mediaInfo.height = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                mediaInfo.duration = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
                mediaInfo.orientation = Integer.parseInt(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                Bitmap videoConver = retriever.getFrameAtTime();
                if (isCoverDirExist) {
                    // The cover is named after the MD5 of the source path, so measuring the same
                    // video again writes to the same file.
                    String coverPath = VIDEO_COVER_DIR + File.separator + MD5Util.md5String(path) + ".jpg";
                    BitmapUtil.saveBitmap(BaseApp.getInstance(), coverPath, videoConver);
                    mediaInfo.coverPath = coverPath;
                }
                retriever.release();
            }
            // path and fileSize are set only after every branch succeeded, so an empty path marks
            // an entry that failed partway.
            mediaInfo.path = path;
            mediaInfo.fileSize = FileUtil.getFileLength(mediaInfo.path);

        } catch (Exception e) {
            KLog.error("getMediaInfo:" + e.getMessage());
        }

        return mediaInfo;
    }

    public static Observable<List<MediaInfo>> getMediaInfoList(final List<String> paths) {
        return Observable.create(new ObservableOnSubscribe<List<MediaInfo>>() {
            @Override
            public void subscribe(ObservableEmitter<List<MediaInfo>> e) throws Exception {
                List<MediaInfo> mediaInfoList = new ArrayList<>();
                // The output keeps the input order and has one entry per path, failures included,
                // so indices match the input list.
                for (String path : paths) {
                    MediaInfo mediaInfo = getMediaInfo(path);
                    mediaInfoList.add(mediaInfo);
                }
                e.onNext(mediaInfoList);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io());
    }


    public static class MediaInfo {
        public String path = "";
        public int width;
        public int height;
        public int duration;
        public int orientation;
        public long fileSize;
        public String coverPath = "";
    }

    //视频封面图片缓存地址
    private final static String VIDEO_COVER_DIR = BaseApp.getInstance().getFilesDir().getAbsolutePath() + File.separator + "video_cover_folder";

}
