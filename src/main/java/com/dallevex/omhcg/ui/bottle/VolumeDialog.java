/*
 * Bottom-anchored, transparent dialog fragment with two seek bars: one drives the device's music
 * stream volume and the other the Cocos2d-x engine volume through native calls. onCreate loads the
 * native library named in the manifest so those calls can link. onViewCreated seeds both bars from
 * the current volumes and only then attaches listeners that write every progress change back.
 * onCreateDialog and onStart shape the window. Both directions of conversion treat progress as a
 * 0–100 percentage.
 */
package com.dallevex.omhcg.ui.bottle;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.AudioManager;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.SeekBar;

import butterknife.Bind;

import com.apkfuns.logutils.LogUtils;
import com.dallevex.omhcg.R;
import com.dallevex.omhcg.base.BaseApp;
import com.dallevex.omhcg.util.ScreenUtil;

import huya.com.libcommon.presenter.AbsBasePresenter;
import huya.com.libcommon.widget.dialog.NikoBaseDialogFragment;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;

import java.util.concurrent.TimeUnit;

import org.cocos2dx.lib.Cocos2dxHelper;

public class VolumeDialog extends NikoBaseDialogFragment {
    /**
     * Filled in by the generated ViewBinder when the view is bound, and nulled again on unbind.
     */
    @Bind(R.id.sb_voice_volume)
    SeekBar sb_voice_volume;
    @Bind(R.id.sb_game_volume)
    SeekBar sb_game_volume;
    private static final String TAG = "VolumeDialog";
    public VolumeDialog() {
    }

    /**
     * No presenter is created; the dialog talks to AudioManager and the native engine directly.
     */
    @Override
    protected AbsBasePresenter createPresenter() {
        return null;
    }

    @Override
    protected View getLoadingTargetView() {
        return null;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run in onCreate, before the dialog is built, for the no-title, transparent
        // full-screen style to apply.
        setStyle(STYLE_NO_TITLE, R.style.Dialog_Transparent_FullScreen);
        try {
            PackageManager packageManager = BaseApp.getContext().getPackageManager();
            ApplicationInfo applicationInfo = packageManager
                    .getApplicationInfo(BaseApp.getContext().getPackageName(), PackageManager.GET_META_DATA);
            // The library name comes from the manifest meta-data key android.app.lib_name. On a
            // failed package lookup the trace is printed and the native calls below later raise
            // UnsatisfiedLinkError, which each of them catches.
            String libName = applicationInfo.metaData.getString("android.app.lib_name");
            System.loadLibrary(libName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The view is inflated without attaching it; the dialog fragment places it in the dialog
        // window itself.
        return inflater.inflate(R.layout.volume_dialog, container, false);
    }

    @Override
    public void onViewCreated(@android.support.annotation.NonNull View view,
                              @android.support.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AudioManager audioMgr = (AudioManager) BaseApp.getContext().getSystemService(Context.AUDIO_SERVICE);
        if (audioMgr != null) {
            // Integer percentage of the music stream: current 7 of max 15 gives 7 * 100 / 15 = 46.
            int curVolume = audioMgr.getStreamVolume(AudioManager.STREAM_MUSIC);
            int maxVolume = audioMgr.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            sb_voice_volume.setProgress(curVolume * 100 / maxVolume);
        }

        try {
            float nativeGetVolume = Cocos2dxHelper.nativeGetVolume();
            // Scales the engine's float volume to the bar range, so 0.5 becomes progress 50.
            sb_game_volume.setProgress((int) (nativeGetVolume * 100)); // 0-1
        } catch (UnsatisfiedLinkError e) {
            e.printStackTrace();
        }
        // Logs the engine volume again after two seconds on the main thread; an
        // UnsatisfiedLinkError from this call is caught.
        AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
            @Override
            public void run() {
                try {
                    LogUtils.d("nativeGetVolume:" + Cocos2dxHelper.nativeGetVolume());
                } catch (UnsatisfiedLinkError e) {
                    e.printStackTrace();
                }
            }
        }, 2000, TimeUnit.MILLISECONDS);


        // Listeners are attached after the initial setProgress calls, so seeding the bars does not
        // write the volumes back. Each listener ignores fromUser, so any later programmatic
        // progress change also sets the volume.
        sb_voice_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                AudioManager audiomanager = (AudioManager) BaseApp.getContext().getSystemService(Context.AUDIO_SERVICE);
                if (null != audiomanager) {
                    try {
                        //调整多媒体音量
                        int max = audiomanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                        //此处设为正常模式以实现多媒体模式
                        audiomanager.setMode(AudioManager.MODE_NORMAL);
                        // Maps the percentage back to a stream step with integer division:
                        // progress 46 with max 15 gives 690 / 100 = 6.
                        int value = progress * max / 100;
                        LogUtils.tag(TAG).d("setVolume music %s", value);
                        audiomanager.setStreamVolume(
                                AudioManager.STREAM_MUSIC, //音频流类型
                                value, //音量值
                                0); //标志位，传0即可
                    } catch (Exception e) {
                        LogUtils.tag(TAG).e(e);
                    }
                }

            }
        });
        // Converts progress to the engine's 0–1 range, so 50 becomes 0.5. This only runs when the
        // audio service is available, even though only the native setter is called.
        sb_game_volume.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                AudioManager audiomanager = (AudioManager) BaseApp.getContext().getSystemService(Context.AUDIO_SERVICE);
                if (null != audiomanager) {
                    float progressFloat = ((float) progress) / 100f;
                    try {
                        LogUtils.tag(TAG).d("setVolume game %s", progressFloat);
                        Cocos2dxHelper.nativeSetVolume(progressFloat);
                    } catch (Exception e) {
                        LogUtils.tag(TAG).e(e);
                    } catch (UnsatisfiedLinkError e) {
                        e.printStackTrace();
                    }

                }
            }
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    @NonNull
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog can be closed with back or by touching outside it. The transparent window
        // background lets the layout's own shape show, and the window resizes for the soft
        // keyboard.
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        Window window = dialog.getWindow();
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        if (window != null) {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are set after super.onStart, once the dialog window exists. They pin
        // the dialog to the bottom edge at full width and 143 dp high.
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ScreenUtil.dpToPx(143);
        getDialog().getWindow().setAttributes(params);
    }
}
