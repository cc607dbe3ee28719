/*
 * Returns the constant 1, which select uses as one container_type tracking value.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

internal fun LimitItemClickOne() = 1
