/*
 * Maps a fetch result onto the activity's page state: Loading, Success and ErrorResult each call
 * one show method, and any other state changes nothing.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

import com.torveria.duapp.modules.du_mall_common.api.ApiResult

internal fun StagesSecretFreePaymentSettingActivity.handleFetchState(state: ApiResult<*>) {
    when (state) {
        is ApiResult.Loading -> {
            showNoNetwork()
        }

        is ApiResult.Success -> {
            showEmpty()
        }

        is ApiResult.ErrorResult -> {
            showLoading()
        }

        else -> {}
    }
}
