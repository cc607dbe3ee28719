package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import com.torveria.duapp.libs.whiteCyneZa.infoProvider.InfoProviderRegistry.MapInfoProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * The white-screen report's request counts of the image network fetcher. They came from the
 * modified Fresco's PriorityNetworkFetcher (getHiPriorityRequestCount/getLowPriorityRequestCount);
 * the served Fresco 2.5.0 keeps its queues package-private, so both sections stay empty.
 */
public final class NetworkFetcherInfoProvider implements MapInfoProvider {

    @NotNull
    @Override
    public Map<String, String> getSecondaryInfo() {
        return new LinkedHashMap<>();
    }

    @NotNull
    @Override
    public Map<String, String> getPrimaryInfo() {
        return new LinkedHashMap<>();
    }
}
