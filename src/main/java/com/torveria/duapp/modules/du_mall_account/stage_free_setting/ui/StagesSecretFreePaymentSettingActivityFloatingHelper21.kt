package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

import com.torveria.duapp.modules.financialstagesdk.helper.floating.FloatingRatioHeightContainer

/**
 * The floating helper's container factory: each invoke builds a new container with ratio 0f.
 */
internal class StagesSecretFreePaymentSettingActivityFloatingHelper21(
    private val activity: StagesSecretFreePaymentSettingActivity) : Function0<FloatingRatioHeightContainer> {
  override fun invoke(): FloatingRatioHeightContainer {
    return FloatingRatioHeightContainer(activity, heightRatio = 0f, keepTopBar = true)
  }
}
