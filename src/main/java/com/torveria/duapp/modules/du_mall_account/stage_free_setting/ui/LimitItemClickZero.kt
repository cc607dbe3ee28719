/*
 * Returns the constant 0, which select uses as the other container_type tracking value.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

internal fun LimitItemClickZero() = 0
