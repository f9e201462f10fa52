package com.dallevex.omhcg.util;

/***
 * 各厂商ROM版本号对应的系统属性键
 */
public interface IRomPermissionVersionKey {
    /**
     * 小米 MIUI 版本号属性
     */
    String MIUI_VERSION_PROP = "ro.miui.ui.version.name";
    /**
     * 华为 EMUI 版本号属性
     */
    String EMUI_VERSION_PROP = "ro.build.version.emui";
    /**
     * vivo 系统版本号属性
     */
    String VIVO_VERSION_PROP = "ro.vivo.os.version";
}
