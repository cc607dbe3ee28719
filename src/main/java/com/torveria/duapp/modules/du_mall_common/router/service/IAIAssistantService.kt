package com.torveria.duapp.modules.du_mall_common.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Description : AI 助手服务协议
 */
interface IAIAssistantService : IProvider {
}
