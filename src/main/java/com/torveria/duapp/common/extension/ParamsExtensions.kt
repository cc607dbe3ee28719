@file:JvmName("ParamsExtensionsExtKt")

package com.torveria.duapp.common.extension

import api.model.JsonParamsBody

fun pairsToParams(vararg pairs: Pair<String, Any?>): JsonParamsBody = ParamsExtensionsKt.pairsToParams(*pairs)

fun Map<String, Any?>.mapToParams(): JsonParamsBody = ParamsExtensionsKt.mapToParams(this)

@JvmName("mapToParamsOf")
fun mapToParams(map: Map<String, Any?>): JsonParamsBody = ParamsExtensionsKt.mapToParams(map)
