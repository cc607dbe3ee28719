package com.torveria.duapp.modules.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 商城对外能力
 */
public interface IMallService extends IProvider {

    /**
     * Preload, prefetch and refresh are separate calls; callers pick the one that applies.
     */
    void preloadMall();

    void prefetchMall();

    void refreshMall();

    void showMallHome();

    /**
     * 打开商城频道
     */
    void openMall();

    /**
     * 重置商城
     */
    void resetMall();

    /** Opens the mall's "more" page. */
    void openMorePage();

    /** Opens the mall's "more subscriptions" page. */
    void openMoreSubscribePage();
}
