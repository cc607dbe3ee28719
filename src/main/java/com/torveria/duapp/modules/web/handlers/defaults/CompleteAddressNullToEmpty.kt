package com.torveria.duapp.modules.web.handlers.defaults

// 地址字段为空时替换为空串
internal val CompleteAddressNullToEmpty: (String?) -> String = { it ?: "" }
