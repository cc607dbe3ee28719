/*
 * Exposes whether the wallet data has already been preloaded, through the router.
 */
package com.torveria.duapp.modules.router.service.preload

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 我的钱包预拉取
 *
 */
interface IMyWalletPreloadService : IProvider {

    fun isPreloaded(): Boolean
}
