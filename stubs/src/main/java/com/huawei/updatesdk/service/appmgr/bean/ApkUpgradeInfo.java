/*
 * Stand-in for the HMS SDK (not served by the registry), update SDK: what an update check found for a package.
 */
package com.huawei.updatesdk.service.appmgr.bean;

import java.io.Serializable;

public class ApkUpgradeInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private String package_;
    private int versionCode_;
    private String version_;
    private int size_;

    public ApkUpgradeInfo(String package_, int versionCode_, String version_, int size_) {
        this.package_ = package_;
        this.versionCode_ = versionCode_;
        this.version_ = version_;
        this.size_ = size_;
    }

    public String getPackage_() {
        return package_;
    }

    public int getVersionCode_() {
        return versionCode_;
    }

    public String getVersion_() {
        return version_;
    }

    public int getSize_() {
        return size_;
    }

    @Override
    public String toString() {
        return "ApkUpgradeInfo{package_=" + package_ + ", versionCode_=" + versionCode_
                + ", version_=" + version_ + ", size_=" + size_ + "}";
    }
}
