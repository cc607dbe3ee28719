package app.downloader;

import downloadstrategy.DownloadStrategy;

public final class DisabledDownloadStrategy extends DownloadStrategy {

    @Override
    public boolean isAllowed(boolean wifiRequired) {
        return false;
    }
}
