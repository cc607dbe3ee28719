package com.torveria.duapp.modules.du_mall_common.extension

/** Kotlin entry point for TraceExtensionsKt.traceSection. */
fun <T> traceSection(name: String, block: () -> T): T = TraceExtensionsKt.traceSection(name, block)
