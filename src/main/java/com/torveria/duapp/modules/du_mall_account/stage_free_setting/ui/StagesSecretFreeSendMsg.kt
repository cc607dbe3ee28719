/*
 * Calls the success callback with the given model when one is provided. The code has no failure
 * path.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

import com.torveria.duapp.modules.du_mall_account.stage_free_setting.model.StagesSecretFreeSmsSendModel

internal fun StagesSecretFreeSendMsg(
    param: StagesSecretFreeSmsSendModel,
    success: ((StagesSecretFreeSmsSendModel) -> Unit)?
) {
    success?.invoke(param)
}
