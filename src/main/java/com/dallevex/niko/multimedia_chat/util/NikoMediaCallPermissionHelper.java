/*
 * Asks for camera and microphone permissions through RxPermissionHelper and reports one boolean to
 * a caller-supplied listener. The listener is stored in a shared field, so each async callback
 * reports to whichever listener the latest request set. A media request checks the camera first.
 * If the camera is granted, the audio check follows inside the camera callback, so audio is asked
 * for only after a camera grant. A denied audio request also opens a dialog: either a rationale
 * dialog that re-requests, or a settings dialog that opens the app's details page. Below Android M
 * the camera counts as granted and audio uses PermissionTool.checkAVPermission.
 */
package com.dallevex.niko.multimedia_chat.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.dallevex.omhcg.base.permission.PermissionDialog;

import huya.com.libcommon.permission.PermissionTool;
import huya.com.libcommon.permission.PermissionUtils;
import huya.com.libcommon.permission.PermissionValue;
import huya.com.libcommon.permission.RxPermissionHelper;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class NikoMediaCallPermissionHelper {

    private OnPermissionListener listener;

    private RxPermissionHelper permissionHelper;

    private Activity activity;
    private FragmentManager fragmentManager;

    public NikoMediaCallPermissionHelper(FragmentActivity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;

        permissionHelper = new RxPermissionHelper(activity);
    }

    public void requestMediaPermissions(OnPermissionListener listener) {
        // A null listener makes the call return without checking or requesting anything, and the
        // previously stored listener is kept.
        if (listener == null) {
            return;
        }
        // Stored so the asynchronous result callbacks can reach it. A second request made before
        // the first resolves replaces it.
        this.listener = listener;

        boolean hasCamera = hasCameraPermission();
        boolean hasAudio = hasAudioPermission();

        if (hasCamera && hasAudio) {
            this.listener.onResult(true);
        } else if (!hasCamera) {
            requestCameraPermission();
        } else {
            requestRecordAudioPermission();
        }
    }

    public void requestAudioPermission(OnPermissionListener listener) {
        if (listener == null) {
            return;
        }
        this.listener = listener;

        if (hasAudioPermission()) {
            this.listener.onResult(true);
        } else {
            requestRecordAudioPermission();
        }
    }

    @SuppressLint({"RxLeakedSubscription", "RxSubscribeOnError", "CheckResult"})
    private void requestRecordAudioPermission() {
        // The single-string overload emits one PermissionValue, which is why accept casts to
        // PermissionValue, not a List.
        permissionHelper.requestNoRationale(android.Manifest.permission.RECORD_AUDIO)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object permissionValue) throws Exception {
                        handleAudioResult((PermissionValue) permissionValue);
                    }

                    public void handleAudioResult(PermissionValue permissionValue) throws Exception {
                        int type = permissionValue.type;
                        // Type 1 is the only outcome reported as true; types 2, 3 and 4 report
                        // false, and any other type reports nothing.
                        if (type == 1) {
                            listener.onResult(true);

                        } else if (type == 3) {
                            listener.onResult(false);
                            // The rationale dialog's confirm re-runs this request, so a listener
                            // can receive false now and true later.
                            showRationaleDialog(activity);

                        } else if (type == 4 || type == 2) {
                            listener.onResult(false);
                            showSettingsDialog(activity);

                        }
                    }
                });
    }

    @SuppressLint({"RxLeakedSubscription", "RxSubscribeOnError"})
    private void requestCameraPermission() {
        String[] permissions = new String[]{android.Manifest.permission.CAMERA};
        // The array overload emits a List, hence the List cast in accept.
        permissionHelper.requestNoRationale(permissions)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object permissionValue) throws Exception {
                        handleCameraResult((List<PermissionValue>) permissionValue);
                    }

                    public void handleCameraResult(List<PermissionValue> permissionValue) throws Exception {
                        // Only element 0 is read because exactly one permission, CAMERA, was
                        // requested.
                        int type = permissionValue.get(0).type;
                        if (type == 1) {

                            // Audio is re-checked here, so a camera grant yields true immediately
                            // only when the microphone is already allowed.
                            if (hasAudioPermission()) {
                                listener.onResult(true);

                            } else {
                                // 没权限，开启一个音频的权限申请
                                requestRecordAudioPermission();
                            }
                        } else if (type == 3) {
                            // Unlike the audio path, a camera denial reports false without showing
                            // any dialog.
                            listener.onResult(false);

                        } else if (type == 4 || type == 2) {
                            listener.onResult(false);
                        }

                    }
                });
    }

    /**
     * Returns CAMERA before RECORD_AUDIO, including only the flags set. With both flags false it
     * returns an empty array.
     */
    private String[] getPermissions(boolean isRequestCamera, boolean isRequestAudio) {
        List<String> permissions = new ArrayList<>();

        if (isRequestCamera) {
            permissions.add(android.Manifest.permission.CAMERA);
        }

        if (isRequestAudio) {
            permissions.add(android.Manifest.permission.RECORD_AUDIO);
        }

        String[] array = new String[permissions.size()];
        permissions.toArray(array);
        return array;
    }

    public boolean hasAudioPermission() {
        boolean has = false;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            has = PermissionUtils.hasSelfPermissions(activity, android.Manifest.permission.RECORD_AUDIO);
        } else {
            // Below M the result comes from PermissionTool.checkAVPermission rather than the
            // runtime-permission check.
            has = PermissionTool.checkAVPermission();
        }
        return has;
    }

    public boolean hasCameraPermission() {
        boolean has = false;
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            has = PermissionUtils.hasSelfPermissions(activity, android.Manifest.permission.CAMERA);
        } else {
            has = true;
        }
        return has;
    }

    public void showRationaleDialog(Context context) {
        new PermissionDialog(context)
                .show(9, new PermissionDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        requestRecordAudioPermission();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public void showSettingsDialog(Context context) {

        new PermissionDialog(context)
                .show(10, new PermissionDialog.DialogClickListener() {
                    @Override
                    public void onConfirm() {
                        try {
                            Intent intent = new Intent(
                                    android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                            // The "package" scheme with this app's package name points the
                            // settings screen at this app's own details page. Any exception from
                            // startActivity is swallowed, so the listener sees only the earlier
                            // false.
                            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
                            context.startActivity(intent);
                        } catch (Exception ignored) {

                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public interface OnPermissionListener {
        void onResult(boolean result);
    }
}
