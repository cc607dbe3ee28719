/*
 * Lifecycle callback built with a null activity. initDataAction ignores each entry's index and
 * runs every callback that is a Callback2; it skips the others.
 */
package com.torveria.duapp.modules.du_mall_account.growth.callback

import callback2.Callback2
import com.torveria.duapp.modules.du_mall_account.growth.callback.base.DiscountLimitedBaseViewCallback

class DiscountCommonCallback protected constructor() :
    DiscountLimitedBaseViewCallback(null) {
    private val initDataAction: (List<IndexedValue<DiscountLimitedBaseViewCallback>>) -> Unit =
        { callbacks ->
            callbacks.forEach { (_, callback) ->
                if (callback is Callback2) {
                    callback.run()
                }
            }
        }

    override fun onDestroy() {
        throw NullPointerException()
    }

    override fun onStop() {
        throw NullPointerException()
    }

    override fun onPageHidden() {
        throw NullPointerException()
    }
}
