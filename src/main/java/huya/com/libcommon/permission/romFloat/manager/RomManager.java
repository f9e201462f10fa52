/*
 * A process-wide singleton that routes overlay-permission checks and requests to a handler chosen
 * from the ROM type stored in preferences. Detection runs on an RxJava io thread and writes the
 * type, plus a version for some ROMs, through RomPreferenceManager. Until a type is stored,
 * checking returns false and applying only starts detection. After that, getRomFactory maps the
 * type to a handler, which is cached in mIRomFloatPermission and returned on every later call.
 */
package huya.com.libcommon.permission.romFloat.manager;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import huya.com.libcommon.permission.romFloat.CommonRom;
import huya.com.libcommon.permission.romFloat.HuaWeiRom;
import huya.com.libcommon.permission.romFloat.MeiZuRom;
import huya.com.libcommon.permission.romFloat.MiUIRom;
import huya.com.libcommon.permission.romFloat.OppoRom;
import huya.com.libcommon.permission.romFloat.QiKuRom;
import huya.com.libcommon.permission.romFloat.VivoRom;
import huya.com.libcommon.permission.romFloat.base.FloatExtraInfoBean;
import huya.com.libcommon.permission.romFloat.base.IRomPermissionVersionKey;
import huya.com.libcommon.permission.romFloat.base.IRomTypeInfo;
import huya.com.libcommon.utils.RomUtil;

import io.reactivex.schedulers.Schedulers;

import org.jetbrains.annotations.NotNull;

/**
 * 所有rom处理的统一管理以及处理类
 */

public class RomManager implements IRomManager {

    /**
     * Guards the first creation of the handler and is separate from the class lock used by
     * getInstance.
     */
    private static final Object sRomLock = new Object();
    private static volatile RomManager mInstance = null;
    /**
     * Written only by the two public permission methods and never cleared. Once it is set, a
     * different stored type no longer changes the handler.
     */
    private volatile IRomPermissionVersionKey mIRomFloatPermission;

    private RomManager() {
    }

    public static RomManager getInstance() {
        if (mInstance == null) {
            synchronized (RomManager.class) {
                if (mInstance == null) {
                    mInstance = new RomManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * mobileRomType must not be null, because a switch on a null String throws
     * NullPointerException; both callers exclude null and empty values first. New handlers are
     * returned without being stored here, and the callers do the assignment.
     */
    private IRomPermissionVersionKey getRomFactory(@NotNull String mobileRomType) {
        if (mIRomFloatPermission == null) {
            synchronized (sRomLock) {
                if (mIRomFloatPermission == null) {
                    // FLYME, HUAWEI and OPPO get their own handler on every API level. Example: a
                    // stored "vivo" yields VivoRom on API 22 but CommonRom on API 23, and "other"
                    // or an unknown string always yields CommonRom.
                    switch (mobileRomType) {
                        case IRomTypeInfo.HUAWEI:
                            return new HuaWeiRom();
                        case IRomTypeInfo.FLYME:
                            return new MeiZuRom();
                        case IRomTypeInfo.OPPO:
                            return new OppoRom();
                        default: {
                            //none-op
                        }
                    }
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                        switch (mobileRomType) {
                            case IRomTypeInfo.VIVO:
                                return new VivoRom();
                            case IRomTypeInfo.XIAOMI:
                                return new MiUIRom();
                            case IRomTypeInfo.QIKU:
                                return new QiKuRom();
                            default: {
                                return new CommonRom();
                            }
                        }
                    } else {
                        return new CommonRom();
                    }

                }
            }
        }
        return mIRomFloatPermission;
    }

    @Override
    public boolean checkFloatPermission(Context context) {
        // On a fresh install this first check returns false even when the permission is granted,
        // because detection has only just been queued.
        String recordedType = RomPreferenceManager.getMobileRomType();
        if (TextUtils.isEmpty(recordedType)) {
            checkAndRecordRomInfo();
            return false;
        } else {
            mIRomFloatPermission = getRomFactory(recordedType);
            return mIRomFloatPermission.checkFloatPermission(context);
        }
    }

    @Override
    public void applyFloatPermission(Activity activity, int requestCode, boolean showTipBefore, FloatExtraInfoBean bean) {
        // Without a stored type the request is dropped, so no dialog or settings page appears on
        // this call.
        String recordedType = RomPreferenceManager.getMobileRomType();
        if (TextUtils.isEmpty(recordedType)) {
            checkAndRecordRomInfo();
        } else {
            mIRomFloatPermission = getRomFactory(recordedType);
            mIRomFloatPermission.applyFloatPermission(activity, requestCode, showTipBefore, bean);
        }
    }

    @Override
    public void checkAndRecordRomInfo() {
        // Returns at once; the stored type is seen only by calls made after the runnable finishes.
        Schedulers.io().scheduleDirect(new CheckAndRecordRomInfoRunnable());
    }

    private class CheckAndRecordRomInfoRunnable implements Runnable {

        @Override
        public void run() {
            String mobileRomType = RomPreferenceManager.getMobileRomType();
            String mobileRomVersionCode = RomPreferenceManager.getMobileRomVersionCode();
            // Types stored without a version are detected again each time this runs, since only
            // HUAWEI and XIAOMI write a version. Checks run in the order FLYME, HUAWEI, OPPO, then
            // XIAOMI, QIKU and VIVO, and the first match wins.
            if (TextUtils.isEmpty(mobileRomType) || TextUtils.isEmpty(mobileRomVersionCode)) {
                boolean isMeizuRom = RomUtil.checkIsMeizuRom();
                if (isMeizuRom) {
                    RomPreferenceManager.setMobileRomType(IRomTypeInfo.FLYME);
                    return;
                }

                boolean isHuaweiRom = RomUtil.checkIsHuaweiRom();
                if (isHuaweiRom) {
                    RomPreferenceManager.setMobileRomType(IRomTypeInfo.HUAWEI);
                    RomPreferenceManager.setMobileRomVersionCode(RomUtil.getEmuiVersion());
                    return;
                }

                boolean isOppoRom = RomUtil.checkIsOppoRom();
                if (isOppoRom) {
                    RomPreferenceManager.setMobileRomType(IRomTypeInfo.OPPO);
                    return;
                }

                // Mirrors the API split in getRomFactory, which maps these three types to
                // CommonRom on API 23 and above anyway.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    boolean isXiaomiRom = RomUtil.checkIsMiUiRom();
                    if (isXiaomiRom) {
                        RomPreferenceManager.setMobileRomType(IRomTypeInfo.XIAOMI);
                        RomPreferenceManager.setMobileRomVersionCode(String.valueOf(RomUtil.getMiuiVersion()));
                        return;
                    }
                    boolean isQikuRom = RomUtil.checkIs360Rom();
                    if (isQikuRom) {
                        RomPreferenceManager.setMobileRomType(IRomTypeInfo.QIKU);
                        return;
                    }
                    boolean isVivoRom = RomUtil.checkIsVivoRom();
                    if (isVivoRom) {
                        RomPreferenceManager.setMobileRomType(IRomTypeInfo.VIVO);
                        return;
                    }
                }

                RomPreferenceManager.setMobileRomType(IRomTypeInfo.OTHER_MOBILE_ROM);
            }
        }
    }
}
