package com.torveria.duapp.modules.du_mall_common.model.correction

/**
 * @Description 基础类型
 */
abstract class BaseSelectedModel(val buttonName: String? = null)
