/*
 * On each call, supplies the free-payment model's current title, or an empty string when the model
 * or its title is null.
 */
package com.torveria.duapp.modules.du_mall_account.stage_free_setting.ui

internal class SetUpViewTitle(val entered: StagesSecretFreePaymentSettingActivity) : Function0<String> {

    override fun invoke(): String {
        return entered.freeModel?.title.orEmpty()
    }
}
