package com.torveria.duapp.common.base.delegate.utils;

import app.debug.EnvFlags;
import downloader.DownloadConfig;

public final class DebugConfig implements DownloadConfig {
    /**
     * Read once at class initialization, so later changes to EnvFlags.enabled are not seen.
     */
    public static final boolean DEBUG = EnvFlags.enabled;
}
