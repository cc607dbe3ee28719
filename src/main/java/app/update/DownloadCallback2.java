/*
 * Listener for one package download. onPrepare is called directly from the worker's run before the
 * file is created, while onExists, onVerified, onComplete and onFailure are posted to the main
 * thread.
 */
package app.update;

import com.torveria.duapp.libs.update.model.Update;

import app.dialog.util.UpdateConfig;

import java.io.File;

public interface DownloadCallback2 {
    void onStart();

    void onProgress(long total, long progress);

    void onComplete(File file);

    /**
     * 下载前检测到新版本文件已存在且校验通过时触发
     */
    void onExists();

    /**
     * 新版本文件下载完成并校验通过后触发
     */
    void onVerified(File file);

    void onFailure(Throwable t);

    void onPrepare(Update update, UpdateConfig config);
}
