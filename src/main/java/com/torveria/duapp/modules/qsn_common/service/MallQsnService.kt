package com.torveria.duapp.modules.qsn_common.service

import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.modules.router.service.mall.IMallQsnService

/**
 * 商城 Qsn 模块的路由服务，init 使用接口的默认实现
 *
 * @see IMallQsnService
 */
@Route(path = "/mallQsn/qsn_service")
class MallQsnService : IMallQsnService {
}
