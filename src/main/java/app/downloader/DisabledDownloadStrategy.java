package app.downloader;

import com.liulishuo.okdownload.core.download.DownloadStrategy;

/**
 * okdownload's strategy with multi-block (parallel range) downloads turned off: each file comes
 * over one connection.
 */
public final class DisabledDownloadStrategy extends DownloadStrategy {

    @Override
    public boolean isUseMultiBlock(boolean isAcceptRange) {
        return false;
    }
}
