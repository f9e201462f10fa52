/*
 * Builds feedback reports as ReportInfo objects tagged FEEDBACK. Each public factory starts from
 * generateBaseFeedbackInfo, which assigns a random UUID as crashId, copies the activity history,
 * builds the report data and attaches the log file and extra files from CrashFileProvider. The
 * overloads then optionally add a screenshot of a given activity or caller-supplied files. The
 * screenshot is saved as a JPEG named after crashId, linking it to the report by id.
 */
package com.yy.sdk.crashreport.feedback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import com.yy.sdk.crashreport.ActivityHistory;
import com.yy.sdk.crashreport.CrashFileProvider;
import com.yy.sdk.crashreport.ReportBuilder;
import com.yy.sdk.crashreport.ReportInfo;
import com.yy.sdk.crashreport.ReportLogger;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

public class FeedbackInfo extends ReportInfo {
    private static final String TAG = "FeedbackReport";

    public static FeedbackInfo generateFeedbackInfo(int version, String description) {
        return generateBaseFeedbackInfo(version, description);
    }

    public static FeedbackInfo generateFeedbackInfo(int version, String description,
                                                    Activity activity) {
        FeedbackInfo feedbackInfo = generateBaseFeedbackInfo(version, description);
        // Must run after the base build, because the screenshot file name comes from the crashId
        // set there.
        String screenShotFile = getScreenshot(feedbackInfo.crashId, activity);
        if (screenShotFile != null && screenShotFile.length() > 0) {
            feedbackInfo.fileList.add(screenShotFile);
        }
        return feedbackInfo;
    }

    public static FeedbackInfo generateFeedbackInfo(int version, String description,
                                                    String... fileList) {
        FeedbackInfo feedbackInfo = generateBaseFeedbackInfo(version, description);
        // Null entries and paths not on disk are dropped; passing null and a missing path adds
        // nothing beyond the base files.
        for (String file : fileList) {
            if (file != null && new File(file).exists()) {
                feedbackInfo.fileList.add(file);
            }
        }
        return feedbackInfo;
    }

    private static FeedbackInfo generateBaseFeedbackInfo(int version, String description) {
        FeedbackInfo result = new FeedbackInfo();
        result.crashId = UUID.randomUUID().toString();
        result.history = ActivityHistory.INSTANCE.getHistory();
        result.nyyData = ReportBuilder.build(result.crashId, "FEEDBACK", System.currentTimeMillis(), description, version);

        String logFilePath = CrashFileProvider.getLogFilePath();
        // An empty log path means there is no log file to attach.
        if (logFilePath.length() > 0) {
            result.fileList.add(logFilePath);
        }
        List<String> extraFilePaths = CrashFileProvider.getExtraFilePaths();
        if (extraFilePaths != null && !extraFilePaths.isEmpty()) {
            result.fileList.addAll(extraFilePaths);
        }
        return result;
    }

    private static String getScreenshot(String crashId, Activity activity) {

        Bitmap buffer = null;
        View dp = activity.findViewById(android.R.id.content).getRootView();
        // The current drawing-cache flag is saved so the root view can be returned to it after
        // capture.
        boolean isOriginalCacheEnable = dp.isDrawingCacheEnabled();
        dp.setDrawingCacheEnabled(true);
        buffer = dp.getDrawingCache();

        // For a crashId of abc the file is the screenshot directory followed by abc.jpg.
        String path = ReportBuilder.getScreenshotDir() + File.separator + crashId + ".jpg";
        File jpg = new File(path);
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(jpg);
            // Quality 100 asks for the highest JPEG quality.
            buffer.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            fileOutputStream.flush();
        } catch (FileNotFoundException e) {
            ReportLogger.log(TAG, "create screenshot failed", e);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closing in finally releases the stream even when compression or flush threw.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // The original flag is restored whether or not the write succeeded.
        dp.setDrawingCacheEnabled(isOriginalCacheEnable);
        return path;
    }
}
