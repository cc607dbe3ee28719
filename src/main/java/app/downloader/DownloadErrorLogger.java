/*
 * Receives the download library's logger callbacks and forwards them on. Errors and cause-tagged
 * failures go to DownloadMonitorHelper.reportDownloadError. Exceptions and header errors become BM
 * reports under app_du_download with a parameter map. Info lines go to the DuPump log, and
 * warnings go to the monitor's debug log.
 */
package app.downloader;

import android.text.TextUtils;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.DownloadMonitorHelper;
import com.torveria.duapp.libs.bpm.BM;
import com.torveria.duapp.libs.downloader.exception.HeaderErrorException;

import java.util.HashMap;
import java.util.Map;

import app.log2.AppLogger;
import downloadlog.DownloadLogger;

public final class DownloadErrorLogger extends DownloadLogger.Listener {

    @Override
    public void onError(String message, Exception e) {
        DownloadMonitorHelper.reportDownloadError(message, e, EndCause.ERROR);
    }

    @Override
    public void onException(String message, Exception e) {
        // String2 holds the exception's simple class name, String3 the caller's message, and
        // String4 the exception message, which a HashMap accepts even when null. String5 holds the
        // downloader config summary.
        final HashMap<String, String> params = new HashMap<>();
        params.put("String2", e.getClass().getSimpleName());
        params.put("String3", message);
        params.put("String4", e.getMessage());
        params.put("String5", DuDownloader.getDownloadConfigSummary());
        BM.app().d("app_du_download", e, params, false);
    }

    @Override
    public void onHeaderError(HeaderErrorException ex, Map headers) {
        final HashMap<String, String> params = new HashMap<>();
        params.put("String2", ex.getClass().getSimpleName());
        params.put("String3", "");
        params.put("String4", ex.getMessage());
        params.put("String5", DuDownloader.getDownloadConfigSummary());
        // The host header is added as String6 only when headers exist and the value is non-empty;
        // String3 stays empty because no message arrives here.
        if (headers != null) {
            final String host = (String) headers.get("host");
            if (!TextUtils.isEmpty(host)) {
                params.put("String6", host);
            }
        }
        BM.app().d("app_du_download", ex, params, false);
    }

    @Override
    public void d(String filename, final String message) {
        // nothing now
    }

    @Override
    public void d(String message, Exception e, EndCause cause) {
        DownloadMonitorHelper.reportDownloadError(message, e, cause);
    }

    @Override
    public void i(String cause, String filename) {
        final String message = androidx.camera.core.impl.utils.b_2.b(cause, ":", filename);
        // Logged only once DownloadMonitorHelper.logger is set; otherwise the joined message is
        // dropped.
        if (DownloadMonitorHelper.logger != null) {
            AppLogger.tag("DuPump").info(message);
        }
    }

    @Override
    public void w(String cause, String filename) {
        DownloadMonitorHelper.logDebug(cause + ":" + filename);
    }
}
