/*
 * Always yields an empty action that does nothing when called.
 */
package com.torveria.duapp.modules.du_mall_common.extension

inline fun DoIfLoginAction(): (() -> Unit)? = {}
