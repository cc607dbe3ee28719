package com.torveria.duapp.modules.du_mall_common.router.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * description:  开发者模式
 */
interface IMallDeveloperService: IProvider
