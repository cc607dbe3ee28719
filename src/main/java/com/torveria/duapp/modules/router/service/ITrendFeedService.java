package com.torveria.duapp.modules.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 发现服务接口
 */
public interface ITrendFeedService extends IProvider {
    /**
     * Single refresh hook for the feed; it returns nothing to confirm completion.
     */
    void refreshFeed();

    /** Drops the feed that a search result page filled, when that page closes. */
    void clearSearchFeed();
}
