/*
 * Opens the permission pages of several vendor ROMs or the system app-details page, and tests the
 * microphone by recording. gotoPermissionSetting picks one intent by the first matching RomUtil
 * check, confirms that some activity resolves it and starts it, reporting each failure as false.
 * checkAVPermission opens an AudioRecord, starts it, reads once and always stops and releases it.
 */
package huya.com.libcommon.permission;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.net.Uri;
import android.provider.Settings;

import com.duowan.ark.util.KLog;

import huya.com.libcommon.utils.RomUtil;

/**
 * Opens the pages where the user grants permissions, and checks the microphone on systems
 * without runtime permissions.
 */
public class PermissionTool {

    private static final String TAG = "PermissionTool";

    private PermissionTool() {
    }

    /**
     * Opens the ROM's own permission manager for this app (MIUI, EMUI, Flyme, ColorOS,
     * Funtouch). False when this ROM has none that can be opened.
     */
    public static boolean gotoPermissionSetting(Activity activity) {
        if (activity == null) {
            return false;
        }
        String packageName = activity.getPackageName();
        Intent intent = null;
        // The checks run in this order and the first matching ROM wins; each ROM's intent carries
        // the package under the extra key that ROM uses.
        if (RomUtil.checkIsMiUiRom()) {
            intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
            intent.putExtra("extra_pkgname", packageName);
        } else if (RomUtil.checkIsHuaweiRom()) {
            // The Huawei and ColorOS intents name a component and carry no package extra.
            intent = new Intent();
            intent.setComponent(new ComponentName("com.huawei.systemmanager",
                    "com.huawei.permissionmanager.ui.MainActivity"));
        } else if (RomUtil.checkIsMeizuRom()) {
            intent = new Intent("com.meizu.safe.security.SHOW_APPSEC");
            intent.putExtra("packageName", packageName);
        } else if (RomUtil.checkIsOppoRom()) {
            intent = new Intent();
            intent.setComponent(new ComponentName("com.coloros.safecenter",
                    "com.coloros.safecenter.permission.PermissionManagerActivity"));
        } else if (RomUtil.checkIsVivoRom()) {
            intent = new Intent();
            intent.setComponent(new ComponentName("com.vivo.permissionmanager",
                    "com.vivo.permissionmanager.activity.SoftPermissionDetailActivity"));
            intent.putExtra("packagename", packageName);
        }
        // No known ROM matched, so there is no page to open.
        if (intent == null) {
            return false;
        }
        // NEW_TASK lets the page start as a task of its own, apart from the calling activity's
        // stack.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Resolving the intent first returns false when the ROM version lacks that component,
        // instead of relying on the exception from startActivity.
        if (activity.getPackageManager().queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY).isEmpty()) {
            return false;
        }
        // Even a resolvable page can fail to start, for example when the component is not
        // exported; that also gives false.
        try {
            activity.startActivity(intent);
            return true;
        } catch (Exception e) {
            KLog.error(TAG, "permission page failed", e);
            return false;
        }
    }

    /**
     * Opens the system's details page of the package.
     */
    public static void gotoAppDetailSetting(Activity activity, String packageName) {
        if (activity == null) {
            return;
        }
        // The URI has the form package:<name>, which selects the app whose details page opens.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            activity.startActivity(intent);
        } catch (Exception e) {
            KLog.error(TAG, "app details page failed", e);
            // Starting the page failed, so the user sees the shared jump-failed toast.
            PermissionUtils.showFailedToJumpToast();
        }
    }

    /**
     * Whether the microphone can really record: starts a short recording and reads from it
     * (before Android 6 a refused permission only shows this way).
     */
    public static boolean checkAVPermission() {
        int sampleRate = 44100;
        // 44100 Hz mono 16-bit PCM; a result of zero or below means the device does not support
        // this setup, and the method returns false.
        int bufferSize = AudioRecord.getMinBufferSize(sampleRate, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        if (bufferSize <= 0) {
            return false;
        }
        AudioRecord record = null;
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, sampleRate, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, bufferSize);
            // An AudioRecord that failed to initialise, for example because the microphone was
            // refused, is reported as no permission.
            if (record.getState() != AudioRecord.STATE_INITIALIZED) {
                return false;
            }
            record.startRecording();
            // Some systems let startRecording return without really recording, so the recording
            // state is checked as well.
            if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
                return false;
            }
            // The minimum buffer size is in bytes and each 16-bit sample takes two, so 3584 bytes
            // become 1792 shorts; one read of more than zero samples counts as working.
            short[] buffer = new short[bufferSize / 2];
            return record.read(buffer, 0, buffer.length) > 0;
        } catch (Exception e) {
            KLog.error(TAG, "microphone check failed", e);
            return false;
        } finally {
            // Runs on every early return in the try block as well, so the recorder is always
            // released; stop throws when recording never started, and that case is ignored.
            if (record != null) {
                try {
                    record.stop();
                } catch (IllegalStateException ignored) {
                    // never started
                }
                record.release();
            }
        }
    }
}
