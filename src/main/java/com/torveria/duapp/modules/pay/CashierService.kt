/*
 * Registers this ICashierService under the "/pay/cashier/service" ARouter path; its init only
 * calls the interface's default implementation.
 */
package com.torveria.duapp.modules.pay

import android.content.Context
import com.alibaba.android.arouter.facade.annotation.Route
import com.torveria.duapp.modules.router.service.ICashierService

@Route(path = "/pay/cashier/service")
class CashierService : ICashierService {
    private val map = HashMap<Any, Any>()

    override fun init(context: Context?) {
        super.init(context)
    }
}
