package com.torveria.duapp.common.extension

/** A copy of the list to iterate while the original may still change; empty for null. */
fun <T> List<T>?.safeList(): List<T> = this?.toList() ?: emptyList()
