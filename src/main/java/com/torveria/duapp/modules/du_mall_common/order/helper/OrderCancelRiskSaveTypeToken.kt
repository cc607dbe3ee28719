/*
 * Captures LinkedHashMap<String, List<Any>> for Gson, so parsed entries keep their JSON key order.
 */
package com.torveria.duapp.modules.du_mall_common.order.helper

import com.google.gson.reflect.TypeToken

class OrderCancelRiskSaveTypeToken: TypeToken<LinkedHashMap<String, List<Any>>>()
