/*
 * Zero-argument function that always returns 0 as a nullable Int.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

internal class StagesSecretFreePaymentSettingActivityInitView33 : Function0<Int?> {
  override fun invoke(): Int? {
    return 0
  }
}
