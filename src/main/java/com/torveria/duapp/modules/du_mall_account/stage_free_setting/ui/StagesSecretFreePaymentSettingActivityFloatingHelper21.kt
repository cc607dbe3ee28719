package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

import com.torveria.duapp.modules.financialstagesdk.helper.floating.FloatingRatioHeightContainer

/**
 * Each invoke builds a new container with ratio 0f. It never returns null despite the nullable
 * type.
 */
internal class StagesSecretFreePaymentSettingActivityFloatingHelper21(
    private val activity: StagesSecretFreePaymentSettingActivity) : Function0<FloatingRatioHeightContainer?> {
  override fun invoke(): FloatingRatioHeightContainer? {
    return FloatingRatioHeightContainer(activity, ratio = 0f, true)
  }
}
