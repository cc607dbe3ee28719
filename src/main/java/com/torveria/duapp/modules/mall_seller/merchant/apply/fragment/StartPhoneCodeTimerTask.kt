/*
 * Wraps the fragment's timerDown as a no-argument function so it can be passed as a task.
 */
package com.torveria.duapp.modules.mall_seller.merchant.apply.fragment

class StartPhoneCodeTimerTask(
    private val merchantIdentificationNewFragment2: MerchantIdentificationNewFragment2
) : () -> Unit {
    override fun invoke() {
        merchantIdentificationNewFragment2.timerDown()
    }
}
