/*
 * Holds the config, package file and update set through its setters, and starts the system package
 * installer for that file. install needs the file and update set first: a null file fails before
 * the try, and installer errors are reported rather than thrown. notifyComplete shows the
 * configured view and calls the callback's onCancel.
 */
package app.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;

import app.dialog.util.ActivityStack;
import app.dialog.util.UpdateConfig;

import com.torveria.duapp.libs.update.AppUpdateEvent;
import com.torveria.duapp.libs.update.model.Update;

import java.io.File;
import java.util.HashMap;

public abstract class InstallHandler {
    public UpdateConfig config;
    public File file;
    public Update update;

    //创建升级安装前的dialog提示
    public abstract Dialog createDialog(Activity activity);

    //创建升级安装前的dialog提示
    public DialogFragment createDialogFragment() {
        return null;
    }

    public final void install() {
        Context context = ActivityStack.INSTANCE.context;
        String path = file.getAbsolutePath();
        Update update = this.update;
        try {
            Intent intent = new Intent();
            // Needed because the context may not be an activity, and starting an activity from a
            // non-activity context requires a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            File apk = new File(path);
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // 7.0及以上需通过FileProvider提供安装包
                if (TextUtils.isEmpty(ProviderConfig.authority)) {
                    ProviderConfig.authority = "update.plugin." + context.getPackageName() + ".UpdateInstallProvider";
                }
                uri = FileProvider.getUriForFile(context, ProviderConfig.authority, apk);
                // Grants the installer access to the file behind the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            } else {
                uri = Uri.fromFile(apk);
            }
            intent.setDataAndType(uri, "application/vnd.android.package-archive");
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            HashMap<String, String> map = new HashMap<>();
            map.put("event", "install_error");
            // Forced updates are reported as updateType 2 and all others as 1.
            map.put("updateType", update.isForced() ? "2" : "1");
            AppUpdateEvent.reportEvent(map);
        }
    }

    public final void notifyComplete() {
        // Each step is skipped when the config lacks a view or a callback, and the callback is
        // told onCancel, not onComplete.
        if (config.getView() != null) {
            config.getView().show();
        }
        if (config.getCallback() != null) {
            config.getCallback().onCancel();
        }
    }


    public final void setConfig(UpdateConfig config) {
        this.config = config;
    }

    public final void setFile(File file) {
        this.file = file;
    }

    public final void setUpdate(Update update) {
        this.update = update;
    }
}
