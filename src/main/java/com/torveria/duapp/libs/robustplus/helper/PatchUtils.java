/*
 * Checks the on-disk patch folder and turns a patch name into a Patch. loadPatch looks for
 * name.jar in FilePaths.getVersionDir(), reads the sibling name.config through Attribute.tryCreate
 * and attaches any name.error record. canHotInstall then judges that metadata against the
 * installed patch number.
 */
package com.torveria.duapp.libs.robustplus.helper;

import app.robust.monitor.RobustLog;

import com.torveria.duapp.libs.robustplus.core.InstallService;
import com.torveria.duapp.libs.robustplus.model.Attribute;
import com.torveria.duapp.libs.robustplus.model.Patch;
import com.torveria.duapp.libs.robustplus.model.Version;

import java.io.File;

public final class PatchUtils {

    /**
     * 判断保存补丁文件的目录是否存在且为目录，不是目录的话就删除
     */
    public static boolean isPatchDirValid() {
        String dir = FilePaths.getVersionDir();
        File file = new File(dir);
        if(!file.exists()) {
            RobustLog.log("no dir found: " + dir);
            return false;
        }
        // A plain file sitting at the folder's path is deleted, and this call still reports false.
        if (!file.isDirectory()) {
            RobustLog.log("dir error: " + dir);
            file.delete();
            return false;
        }
        return true;
    }

    /**
     * 返回是否可热安装
     * @param attribute 补丁元信息
     *
     * */
    public static boolean canHotInstall(Attribute attribute) {
        try {
            // Takes the text after the last '.', e.g. "4.10.0.123.5" gives 5; with no dot it is
            // "0", and a non-numeric tail throws and ends in false below.
            long patchNum = Long.parseLong(Version.fullToPatch(attribute.getTargetVersion()));
            // 如果该补丁不是落后于实际补丁版本
            if (InstallService.REAL_PATCH_VERSION() < patchNum) {
                return "1".equals(attribute.getHotAvailable());
            } else {
                RobustLog.log("target <= real version, skip hot install");
            }
        } catch (Throwable e) {
            e.printStackTrace();
            RobustLog.logMessage(e.getLocalizedMessage());
        }
        return false;
    }

    /**
     * 根据补丁版本名，创建一个补丁实例
     * 如果得到不符合要求的补丁版本，返回 null
     *
     * @param patchName 补丁版本名
     */
    public static Patch loadPatch(String patchName) {
        String target = FilePaths.getVersionDir() + File.separator + patchName;
        File fJar = new File(target + ".jar");
        boolean exists = fJar.exists();
        if (exists && !fJar.isDirectory()&& Patch.isPatchFile(target + ".jar")) {
            Attribute attribute = Attribute.tryCreate(target + ".config");
            if (attribute == null) {
                RobustLog.logMessage("attribute is null");
                return null;
            }
            if (!attribute.available()) {
                RobustLog.logMessage("attribute not available");
                return null;
            }
            if (!attribute.getBuildVersion().equals(Version.buildVersion())) {
                RobustLog.logMessage("buildVersion not match");
                return null;
            }
            RobustLog.log("new patch on " + target);
            // Error.tryCreate returns null when no .error file exists, so the Patch may carry a
            // null error.
            return new Patch(
                    attribute,
                    new File(target + ".jar"),
                    com.torveria.duapp.libs.robustplus.model.Error.tryCreate(target + ".error")
            );
        } else {
            RobustLog.logMessage(fJar + " not found");
        }
        return null;
    }
}
