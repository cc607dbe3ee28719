/*
 * startReport launches its work on the IO dispatcher in GlobalScope, so it runs apart from any
 * caller's lifecycle and the call returns at once.
 */
package com.torveria.duapp.modules.du_mall_common.ad

import com.torveria.duapp.modules.du_mall_common.api.CommonProductFacade
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DuAdFetchTask {

    fun startReport() {
        GlobalScope.launch(Dispatchers.IO) {
            val facade = CommonProductFacade
            val value = AdFetchConfig.value
            throw NullPointerException()
        }
    }
}
