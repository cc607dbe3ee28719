package com.torveria.duapp.modules.router.service.mall

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 品牌封面图对外服务接口
 */
interface IMallBrandCoverService : IProvider
