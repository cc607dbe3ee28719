package com.torveria.duapp.common.base.delegate.tasks.optimize.monitor;

import com.facebook.imagepipeline.producers.NetworkFetcher;
import com.facebook.imagepipeline.producers.PriorityNetworkFetcher;
import com.torveria.duapp.libs.duimageloaderview.DuImage;
import com.torveria.duapp.libs.whiteCyneZa.infoProvider.InfoProviderRegistry.MapInfoProvider;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class NetworkFetcherInfoProvider implements MapInfoProvider {

    @NotNull
    @Override
    public Map<String, String> getSecondaryInfo() {
        NetworkFetcher fetcher = DuImage.Companion.getPipelineConfig().getNetworkFetcher();
        if (fetcher instanceof PriorityNetworkFetcher) {
            return ((PriorityNetworkFetcher<?>) fetcher).getLowPriorityRequestCount();
        }
        return new LinkedHashMap<>();
    }

    @NotNull
    @Override
    public Map<String, String> getPrimaryInfo() {
        NetworkFetcher fetcher = DuImage.Companion.getPipelineConfig().getNetworkFetcher();
        if (fetcher instanceof PriorityNetworkFetcher) {
            return ((PriorityNetworkFetcher<?>) fetcher).getHiPriorityRequestCount();
        }
        return new LinkedHashMap<>();
    }
}
