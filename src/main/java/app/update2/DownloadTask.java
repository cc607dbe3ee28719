/*
 * Runnable download job that takes a listener, an update config and update data through setters,
 * and can be cancelled.
 */
package app.update2;

import app.dialog.util.UpdateConfig;
import app.update.DownloadCallback2;

import com.torveria.duapp.libs.update.model.Update;

public interface DownloadTask extends Runnable {

    void setDownloadListener(DownloadCallback2 downloadListener);

    void setConfig(UpdateConfig updateConfig);

    void setUpdate(Update update);

    void cancel();
}
