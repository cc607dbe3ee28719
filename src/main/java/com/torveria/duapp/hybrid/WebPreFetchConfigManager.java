package com.torveria.duapp.hybrid;

import com.torveria.duapp.hybrid.model.prerequest.PreFetchModuleConfig;
import com.torveria.duapp.hybrid.request.ProgramsInfo;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The H5 prefetch settings: the preFetchConfig of the programs info that HtmlCacheManager holds.
 * Listeners hear each new config that HtmlCacheManager.setProgramsInfo receives.
 */
public final class WebPreFetchConfigManager {
    private static final WebPreFetchConfigManager instance = new WebPreFetchConfigManager();

    /** Told each time a new prefetch config arrives. */
    public interface ConfigUpdateListener {
        void onConfigUpdate(PreFetchModuleConfig config);
    }

    private final CopyOnWriteArrayList<ConfigUpdateListener> listeners = new CopyOnWriteArrayList<>();

    public static WebPreFetchConfigManager getInstance() {
        return instance;
    }

    /** The current config, or null while no programs info (or no prefetch part of it) is known. */
    public PreFetchModuleConfig getConfig() {
        ProgramsInfo info = HtmlCacheManager.getInstance().getProgramsInfo();
        return info == null ? null : info.preFetchConfig;
    }

    public void addConfigUpdateListener(ConfigUpdateListener listener) {
        listeners.add(listener);
    }

    /** A null config (programs info without a prefetch part) is not passed on. */
    void onConfigUpdated(PreFetchModuleConfig config) {
        if (config == null) {
            return;
        }
        for (ConfigUpdateListener listener : listeners) {
            listener.onConfigUpdate(config);
        }
    }
}
