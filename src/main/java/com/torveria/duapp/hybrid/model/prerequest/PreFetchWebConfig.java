package com.torveria.duapp.hybrid.model.prerequest;

import androidx.annotation.Keep;

import java.util.List;

/**
 * One page whose APIs are prefetched: url may hold the * wildcard in its path.
 */
@Keep
public class PreFetchWebConfig {
    private String url;
    private List<PreFetchApiInfo> preFetchApiList;

    public String getUrl() {
        return url;
    }

    public List<PreFetchApiInfo> getPreFetchApiList() {
        return preFetchApiList;
    }
}
