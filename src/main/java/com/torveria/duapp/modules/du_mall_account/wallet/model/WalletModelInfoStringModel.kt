package com.torveria.duapp.modules.du_mall_account.wallet.model

import com.google.gson.JsonElement

/**
 * 模块字符串内容信息
 *
 * */
class WalletModelInfoStringModel(

    /**
     * 模块名称
     * */
    val moduleName: String? = null,

    /**
     * 模块视图类型
     * */
    val moduleViewType: String? = null,

    /**
     * 模块数据内容(字符串格式)
     * */
    val data: JsonElement? = null,

    /**
     * 模块数据内容
     * */
    val moduleDataMap: WalletModuleDataMap? = null
)
