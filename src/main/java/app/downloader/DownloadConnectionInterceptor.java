/*
 * okdownload connection factory that hands off to the OkHttp3 factory. Before that, it checks
 * image URLs under two Md5Config switches and reports any URL that carries the dw=android marker
 * to the download monitor.
 */
package app.downloader;

import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.connection.DownloadConnection;
import com.liulishuo.okdownload.core.connection.DownloadOkHttp3Connection;
import com.torveria.duapp.common.base.delegate.tasks.optimize.monitor.DownloadMonitorHelper;

import java.io.IOException;

import app.download3.Md5Config;
import app.log2.AppLogger;
import downloadcore.DownloadConfig;

public final class DownloadConnectionInterceptor extends DownloadOkHttp3Connection.Factory {

    @Override
    public DownloadConnection create(String url) throws IOException {
        // The image-URL check runs only while both Md5Config.enableImageRewrite and enableCrop are
        // true.
        if (Md5Config.enableImageRewrite && Md5Config.enableCrop) {
            String imageCdnHost = DownloadFileUtils.imageCdnHost;
            if (((url != null && url.contains("x-oss-process")) || DownloadFileUtils.isImagexCdnUrl(url)) && !url.contains("")) {
                url = url + "&dw=android";
                if (DownloadConfig.enabled) {
                    String message = url;
                    if (DownloadMonitorHelper.logger != null) {
                        AppLogger.tag("DuPump").info(message);
                    }
                }
            }
        }
        // Reported with EndCause.COMPLETED and an IllegalStateException holding the URL; the
        // connection is still created afterwards, and a null URL skips the report.
        if (url != null && url.contains("dw=android")) {
            DownloadMonitorHelper.reportDownloadError("", new IllegalStateException(url), EndCause.COMPLETED);
        }
        return super.create(url);
    }
}
