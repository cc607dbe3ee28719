/*
 * Restarts the app when a dialog button is clicked. It saves the app status store, then starts its
 * own package's launch intent from the given download activity if one exists, then kills the
 * current process and calls System.exit. The relaunch is started before the kill because no code
 * runs after it.
 */
package com.torveria.duapp.libs.du_hawk.debug;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Process;

import app.crash.AppStatusManager;

import com.l1l.PrivacyApiAsm;
import com.torveria.duapp.common.dialog.commondialog.CommonDialog2;

public final class HawkDebugRestartListener implements CommonDialog2.CommonDialogButtonListener {
    public final HawkDebugDownloadActivity activity;

    public HawkDebugRestartListener(HawkDebugDownloadActivity hawkDebugDownloadActivity) {
        this.activity = hawkDebugDownloadActivity;
    }

    @Override
    public final void onClick(CommonDialog2 commonDialog2) {
        HawkDebugDownloadActivity hawkDebugDownloadActivity = this.activity;
        AppStatusManager.getInstance().statusStore.save();
        PackageManager packageManager = hawkDebugDownloadActivity.getPackageManager();
        Intent launchIntentForPackage = PrivacyApiAsm.getLaunchIntentForPackage(packageManager, hawkDebugDownloadActivity.getPackageName());
        if (launchIntentForPackage != null) {
            launchIntentForPackage.addFlags(335544320);
            hawkDebugDownloadActivity.startActivity(launchIntentForPackage);
        }
        Process.killProcess(Process.myPid());
        System.exit(10);
        // Reached only if System.exit returns, which a halting JVM does not.
        throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
    }
}
