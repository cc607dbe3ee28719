package com.torveria.duapp.modules.du_mall_common.helper

import com.google.gson.reflect.TypeToken

/**
 * 用于Map通用字段的类型转换
 */
class ExistingMapTypeToken : TypeToken<Map<String, Any>>()
