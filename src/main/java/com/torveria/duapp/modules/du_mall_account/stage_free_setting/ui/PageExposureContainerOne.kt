/*
 * Returns the constant 1 for callers that need it as a function reference.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

internal fun PageExposureContainerOne() = 1
