package app.update2;

import app.dialog.util.UpdateConfig;
import app.listener.DownloadListener;

import com.torveria.duapp.libs.update.model.Update;

/**
 * A Runnable download whose listener, config and update are given through setters.
 */
public interface DownloadTask extends Runnable {

    void setDownloadListener(DownloadListener downloadListener);

    void setConfig(UpdateConfig updateConfig);

    void setUpdate(Update update);

    void cancel();
}
