package com.torveria.duapp.modules.router.service;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * ARouter provider interface for the search module: the mall tab of the search results, the
 * banner height and brand-zone visibility that search views lay out by, and the calls the
 * search widgets make once their views exist.
 */
public interface ISearchService extends IProvider {
    Fragment getMallSearchFragment();

    int getBannerHeight();

    boolean shouldHideBrandZone();

    void onViewCreated();

    void onBannerSlotViewCreated();

    void onRechargeViewInit();

    void onViewInitialized();
}
