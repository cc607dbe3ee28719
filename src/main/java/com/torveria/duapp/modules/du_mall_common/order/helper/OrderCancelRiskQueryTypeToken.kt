/*
 * Captures Map<String, List<Any>> so Gson can read JSON into that full generic type.
 */
package com.torveria.duapp.modules.du_mall_common.order.helper

import com.google.gson.reflect.TypeToken

class OrderCancelRiskQueryTypeToken : TypeToken<Map<String, List<Any>>>()
