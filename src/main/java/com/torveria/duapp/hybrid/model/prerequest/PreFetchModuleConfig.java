package com.torveria.duapp.hybrid.model.prerequest;

import androidx.annotation.Keep;

import java.util.List;

/**
 * The H5 API prefetch settings (ProgramsInfo.preFetchConfig): prefetching runs only when rate is
 * 1, over the pages in preFetchWebList.
 */
@Keep
public class PreFetchModuleConfig {
    private int rate;
    private List<PreFetchWebConfig> preFetchWebList;

    public int getRate() {
        return rate;
    }

    public List<PreFetchWebConfig> getPreFetchWebList() {
        return preFetchWebList;
    }
}
