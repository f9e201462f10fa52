/*
 * Sends reports from a single-thread executor, so uploads run one at a time, in the order they
 * were queued, and never on the caller's thread. Both upload methods only queue a call to post.
 * post builds a multipart form with the type, the app id, the report as JSON and each existing
 * file as file0, file1 and so on, then passes the outcome to the callback. genEncryptedFile
 * rewrites a file with AES in CBC mode through a temporary .enc file.
 */
package com.yy.sdk.crashreport;

import com.dallevex.omhcg.util.OkHttpUtil;
import com.google.gson.Gson;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Sends reports to the crash server: a multipart POST of the report (JSON), its type and its
 * files, on the uploader's own thread.
 */
public class ReportUploader {

    private static final String TAG = "ReportUploader";
    static final String SERVER_URL = "https://crash-report.example/api/upload";
    private static final MediaType OCTET = MediaType.parse("application/octet-stream");
    private static final Gson GSON = new Gson();
    private static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Because there is a single thread, a slow upload delays every later one, and callbacks run on
     * this thread.
     */
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    /**
     * Derived from the app's shared client through newBuilder, with a longer write timeout for
     * large files.
     */
    private static final OkHttpClient CLIENT = OkHttpUtil.getClient().newBuilder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build();

    /**
     * The server's answer: the report id it gave, whether the HTTP exchange worked, the HTTP
     * status and the answer text.
     */
    public interface Callback {
        void onResult(String reportId, boolean isHttpUploadOk, int code, String resultContent);
    }

    private ReportUploader() {
    }

    public static void exec(Runnable runnable) {
        EXECUTOR.execute(runnable);
    }

    /**
     * Sends a custom error with its zipped stack file.
     */
    public static void uploadCustomError(final ReportInfo info, final String filePath, final Callback callback) {
        exec(new Runnable() {
            @Override
            public void run() {
                // A one-element list; a null filePath is skipped in post.
                post(info, "customerror", Arrays.asList(filePath), callback);
            }
        });
    }

    /**
     * Sends log files of a report; type names what they are ("3" logs of a custom error).
     */
    public static void uploadFiles(final ReportInfo info, final List<String> files, final String type,
                                   final Callback callback) {
        exec(new Runnable() {
            @Override
            public void run() {
                post(info, type, files, callback);
            }
        });
    }

    static void post(ReportInfo info, String type, List<String> files, Callback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("type", type)
                .addFormDataPart("appId", ReportUtils.getAppId())
                .addFormDataPart("info", GSON.toJson(info));
        // attached counts only files that exist, so part names stay consecutive: with paths a
        // (missing), b and c, b becomes file0 and c file1.
        int attached = 0;
        for (String path : files) {
            if (path == null) {
                continue;
            }
            File file = new File(path);
            if (file.isFile()) {
                body.addFormDataPart("file" + attached, file.getName(), RequestBody.create(OCTET, file));
                attached++;
            }
        }
        Request request = new Request.Builder().url(SERVER_URL).post(body.build()).build();
        try (Response response = CLIENT.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            // Any HTTP status counts as a finished exchange and the callback judges the code; only
            // an IOException gives false, with code -1 and the exception's message.
            String content = responseBody == null ? "" : responseBody.string();
            if (callback != null) {
                callback.onResult(info.crashId, true, response.code(), content);
            }
        } catch (IOException e) {
            Log.e(TAG, "upload of " + info.crashId + " failed", e);
            if (callback != null) {
                callback.onResult(info.crashId, false, -1, String.valueOf(e.getMessage()));
            }
        }
    }

    /**
     * Encrypts the file in place (AES/CBC/PKCS5Padding; key and IV from the SHA-256 of the app
     * id), so only the crash server of that app can read it.
     */
    public static boolean genEncryptedFile(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return false;
        }
        File encrypted = new File(path + ".enc");
        try {
            // SHA-256 yields 32 bytes: the first 16 become the AES-128 key and the last 16 the IV,
            // so the same app id always gives the same key and IV.
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(ReportUtils.getAppId().getBytes(UTF_8));
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOfRange(hash, 0, 16), "AES"),
                    new IvParameterSpec(Arrays.copyOfRange(hash, 16, 32)));
            // Output goes to path + ".enc" first; the original is replaced only after the whole
            // file has been encrypted.
            try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(encrypted)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // update may return null while it holds bytes back for the next full block.
                    byte[] chunk = cipher.update(buffer, 0, n);
                    if (chunk != null) {
                        out.write(chunk);
                    }
                }
                // doFinal writes the last block with PKCS5 padding; e.g. a 20-byte file grows to
                // 32 bytes.
                out.write(cipher.doFinal());
            }
            // true only when the original was deleted and the .enc file was renamed onto its name.
            return file.delete() && encrypted.renameTo(file);
        } catch (Exception e) {
            Log.e(TAG, "encrypt " + path + " failed", e);
            // On any failure the partial .enc file is removed and false is returned; the original
            // is deleted only after encryption has finished.
            encrypted.delete();
            return false;
        }
    }
}
