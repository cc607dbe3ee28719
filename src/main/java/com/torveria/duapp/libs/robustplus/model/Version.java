/*
 * Holds the build and patch version strings for the running app in static fields set by init. A
 * full patch version is buildVersion + "." + patch number; split cuts at the last '.', so the
 * build part may hold dots of its own. Before init runs, buildVersion() and
 * trimFlavorBuildVersion() return null and patchVersion() returns 0.
 */
package com.torveria.duapp.libs.robustplus.model;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import app.robust.monitor.RobustLog;

import com.torveria.duapp.libs.robustplus.core.InstallService;

/**
 * 补丁版本相关工具
 *
 * 完整的补丁版本
 * */
public class Version {

    private static String robustBuildVersion;
    private static long patchVersion;

    /***
     * 不拼接渠道前缀的构建版本
     */
    private static String robustTrimFlavorBuildVersion;

    /**
     * 获取当前构建版本
     * */
    public static String buildVersion() {
        return robustBuildVersion;
    }

    /**
     * 拆分完整的补丁版本
     *
     * @return 第一位为构建版本, 第二位为补丁序号
     * */
    private static String[] split(String fullVersion) {
        try {
            int splitAt = fullVersion.lastIndexOf(".");
            if (splitAt >= 0) {
                return new String[] {fullVersion.substring(0, splitAt), fullVersion.substring(splitAt + 1)};
            } else {
                RobustLog.logMessage("fullVersion syntax " + fullVersion + " unsupported, not found '.'");
                return null;
            }
        } catch (Exception e) {
            RobustLog.logMessage("fullVersion syntax " + fullVersion + " unsupported");
            return null;
        }
    }

    /**
     * 获取补丁序号
     *
     * @param fullVersion 补丁版本
     * @return 补丁序号
     * */
    public static String fullToPatch(String fullVersion) {
        String []splits = split(fullVersion);
        // Anything without a dot maps to patch number "0".
        if (splits == null || splits.length < 2) return "0";
        return splits[1];
    }

    /**
     * 获取完整的补丁版本
     * 版本格式为： buildVersion.patchVersion
     * */
    public static String fullVersion() {
        return buildVersion() + "." + patchVersion();
    }

    public static void init(Context context, String buildNumber, String brand) {
        // A snapshot taken at init; realVersion() asks InstallService again on each call.
        patchVersion = InstallService.REAL_PATCH_VERSION();
        RobustLog.log("patchVersion = " + patchVersion());
        try {
            // 非数字则回退为 0
            Long.parseLong(buildNumber);
        } catch (Exception e) {
            RobustLog.logMessage("buildNumber非法 " + buildNumber);
            buildNumber = "0";
        }
        try {
            final PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            robustTrimFlavorBuildVersion = robustBuildVersion = pi.versionName + '.' + buildNumber;
            if (!TextUtils.isEmpty(brand)) {
                robustBuildVersion = brand + '-' + pi.versionName + '.' + buildNumber;
            }
        } catch (Throwable e) {
            RobustLog.logMessage(e.getMessage());
            // If the package info cannot be read, a fixed placeholder build is used, still with
            // the brand prefix when one is given.
            robustTrimFlavorBuildVersion = robustBuildVersion = "0.00.0.0";
            if (!TextUtils.isEmpty(brand)) {
                robustBuildVersion = brand + '-' + robustBuildVersion;
            }
        }
        RobustLog.logError("robustBuildVersion = " + robustBuildVersion
                + ", robustTrimFlavorBuildVersion: " + robustTrimFlavorBuildVersion);
    }

    public static long patchVersion() {
        return patchVersion;
    }

    public static long realVersion() {
        return InstallService.REAL_PATCH_VERSION();
    }

    /**
     * 与 {@link #buildVersion()} 的区别在于不拼接渠道前缀
     */
    public static String trimFlavorBuildVersion() {
        return robustTrimFlavorBuildVersion;
    }
}
