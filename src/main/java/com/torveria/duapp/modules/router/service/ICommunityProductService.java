package com.torveria.duapp.modules.router.service;

import com.alibaba.android.arouter.facade.template.IProvider;

/**
 * 商品服务
 */
public interface ICommunityProductService extends IProvider {

}
