package com.torveria.duapp.modules.du_mall_common.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 收藏相关服务接口
 */
interface IMallFavoriteService : IProvider {
    /**
     * 刷新收藏列表
     */
    fun refreshFavorites()
}
