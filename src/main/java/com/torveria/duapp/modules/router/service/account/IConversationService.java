package com.torveria.duapp.modules.router.service.account;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 *
 * 登录，会话相关接口
 *
 */

public interface IConversationService extends IProvider {

}
