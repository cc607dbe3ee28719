package com.torveria.duapp.modules.du_mall_common.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Description : Mall Home interface
 */
interface IMallHomeService : IProvider {
}
