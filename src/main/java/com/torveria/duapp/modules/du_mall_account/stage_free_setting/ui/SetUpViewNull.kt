/*
 * Returns null, typed as Nothing?, so it fits any nullable result.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

internal fun SetUpViewNull() = null
