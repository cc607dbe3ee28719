package com.torveria.duapp.modules.router.service.preload

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 预拉取账单中心对外服务
 *
 */
interface IBillCenterPreloadService : IProvider
