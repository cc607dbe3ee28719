package com.torveria.duapp.modules.router.service;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;
import com.torveria.duapp.modules.router.model.DuTrendActionEventForFeedRefreshRecordModel;

public interface ITrendService extends IProvider {
    /**
     * 判断社区页面是否可见
     * @return true: 可见 false:不可见
     */
    boolean isTrendVisible();
    /**
     * 获取社区关注fragment
     */
    Fragment getFollowFragment();
    /**
     * 获取社区主题fragment
     */
    Fragment getTrendFragment();
    /**
     * 获取社区推荐fragment
     */
    Fragment getRecommendFragment();

    /**
     * The explicit public modifier changes nothing, since interface methods are always public.
     */
    public void refreshTrend();

    /** Whether the community's teen mode is on. */
    boolean isTeensModeOn();

    /** Records a refresh of a feed (the search results' feed tabs report theirs). */
    void recordFeedRefresh(DuTrendActionEventForFeedRefreshRecordModel model);
}
