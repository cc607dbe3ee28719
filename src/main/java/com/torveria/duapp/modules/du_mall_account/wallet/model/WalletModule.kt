package com.torveria.duapp.modules.du_mall_account.wallet.model

/**
 * 模块信息
 *
 * */
class WalletModule<T>(

    /**
     * 模块名称
     * */
    val moduleName: String? = null,

    /**
     * 模块视图类型
     * */
    val moduleViewType: String? = null,

    /**
     * 模块数据内容
     * */
    val data: T? = null
)
