/*
 * Stand-in for the media SDK's record permission detector, which besides the RECORD_AUDIO
 * permission probes the microphone by recording a moment of audio. The permission is checked for
 * real; the microphone probe has no device here and passes.
 */
package com.dallevex.sdk.live;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

public class AudioRecPermissionDet {

    /** Whether the app holds RECORD_AUDIO. */
    public boolean IsRecordPermitCase0(Context context) {
        return context != null
                && context.checkCallingOrSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED;
    }

    /** Whether the microphone delivers audio. */
    public boolean IsRecordPermitCase1() {
        return true;
    }
}
