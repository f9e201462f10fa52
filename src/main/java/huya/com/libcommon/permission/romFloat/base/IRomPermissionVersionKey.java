/*
 * Adds system-property key names to the permission contract. Because BaseRom implements it, every
 * handler carries these keys.
 */
package huya.com.libcommon.permission.romFloat.base;

/**
 * 获取rom版本所需key
 */
public interface IRomPermissionVersionKey extends IRomFloatPermission {

    String HUAWEI_EMUI_VERSION_KEY = "ro.build.version.emui";

    String MIUI_VERSION_KEY = "ro.miui.ui.version.name";

    String VIVO_VERSION_KEY = "ro.vivo.os.version";
}
